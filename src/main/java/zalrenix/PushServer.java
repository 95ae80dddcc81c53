/*
 * Contract for a push server that dispatches received push messages, sends pushes, switches push
 * on or off by name, exposes its worker thread and push info, and can be released.
 */
package zalrenix;

import android.os.HandlerThread;

public interface PushServer {
    /**
     * Built once from the package name, as "wns.push.to." followed by that name.
     */
    public static final String threadName = String.format("wns.push.to.%s", Global.getPackageName());

    boolean dispatch(PushMessage[] messages);

    WnsClient getPushInfo();

    HandlerThread getWorkerThread();

    void release();

    boolean sendPush(String account, String command, String content);

    void setPushEnabled(String name, boolean enabled);
}
