// Stand-in for the TuringFD SDK's Cassiopeia (Tencent, not served): a queue that keeps the last "limit" entries.
package com.tencent.turingfd.sdk.base;

import java.util.LinkedList;

public class Cassiopeia<T> {
    public final int limit;
    public final LinkedList<T> queue = new LinkedList<>();

    public Cassiopeia(int limit) {
        this.limit = limit;
    }

    public int size() {
        return queue.size();
    }

    public T getFirst() {
        return queue.getFirst();
    }

    public void offer(T value) {
        queue.offer(value);
        while (queue.size() > limit) {
            queue.poll();
        }
    }
}
