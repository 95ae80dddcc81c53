/*
 * Int result codes for an operation: 0 success, 1 failure.
 */
package com.neusoft.ssp.entity;

public class SSPResultCode {
    /**
     * 成功
     */
    public static final int Success = 0;

    /**
     * 失败
     */
    public static final int Fail = 1;
}
