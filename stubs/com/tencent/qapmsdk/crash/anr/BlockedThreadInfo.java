// Stand-in for the QAPM SDK's BlockedThreadInfo (Tencent, not served): a thread and the thread it waits for.
package com.tencent.qapmsdk.crash.anr;

public class BlockedThreadInfo {
    public final int threadId;
    public final int blockThreadId;
    public final Thread thread;

    public BlockedThreadInfo(int threadId, int blockThreadId, Thread thread) {
        this.threadId = threadId;
        this.blockThreadId = blockThreadId;
        this.thread = thread;
    }
}
