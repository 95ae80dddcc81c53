// Stand-in for the QAPM SDK's EventStorage (Tencent, not served): keeps the buckets in memory; reporting stand-in, so no event is ever
// stored for a later upload.
package com.tencent.qapmsdk.athena.eventcon.dispatch;

import com.tencent.qapmsdk.athena.eventcon.bucket.BucketSet;
import com.tencent.qapmsdk.athena.eventcon.event.EventRecord;

import java.util.ArrayList;

public class EventStorage {
    private static EventCallback callback;
    private static BucketSet buckets = new BucketSet();

    public static void setCallback(EventCallback eventCallback) {
        callback = eventCallback;
    }

    public static void saveBuckets(BucketSet set) {
        buckets = set;
    }

    public static BucketSet loadBuckets() {
        return buckets;
    }

    public static ArrayList<EventRecord> loadEvents() {
        return new ArrayList<>();
    }
}
