// Stand-in for WnsRepository's PageStatus (Tencent, not served): the state of a paged list's boundary.
package com.tencent.wnsrepository;

public enum PageStatus {
    IDLE, EMPTY, COMPLETED
}
