// Stand-in for WnsRepository's Status (Tencent, not served): the state of a load.
package com.tencent.wnsrepository;

public enum Status {
    LOADING, SUCCESS, FAILED
}
