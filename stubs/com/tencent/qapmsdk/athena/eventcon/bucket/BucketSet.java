// Stand-in for the QAPM SDK's BucketSet (Tencent, not served): the bucket keys sent with events.
package com.tencent.qapmsdk.athena.eventcon.bucket;

import java.util.LinkedHashSet;
import java.util.Set;

public class BucketSet {
    private final Set<String> keys = new LinkedHashSet<>();

    public Set<String> keySet() {
        return keys;
    }

    public void addKey(String key) {
        keys.add(key);
    }

    public void remove(String key) {
        keys.remove(key);
    }

    public void clear() {
        keys.clear();
    }
}
