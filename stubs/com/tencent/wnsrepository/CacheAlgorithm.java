// Stand-in for WnsRepository's CacheAlgorithm (Tencent, not served): how a paged source combines cache and network.
package com.tencent.wnsrepository;

public enum CacheAlgorithm {
    SEQUENTIAL, CONCURRENT, CONCURRENT_LAZY
}
