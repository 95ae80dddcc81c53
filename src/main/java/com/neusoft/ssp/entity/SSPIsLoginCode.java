/*
 * Int flags for login state: 0 not logged in, 1 logged in.
 */
package com.neusoft.ssp.entity;

public class SSPIsLoginCode {
    /**
     * 未登录
     */
    public static final int NoLogin = 0;

    /**
     * 已登录
     */
    public static final int Login = 1;
}
