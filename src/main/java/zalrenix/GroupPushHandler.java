/*
 * Forwards each push's raw business buffer over a Messenger to a service in the same package,
 * binding lazily on the first push. handlePush and bindService share the instance monitor.
 * bindService waits on it for up to 20 seconds while onServiceConnected stores the service
 * Messenger and calls notifyAll, and the wait releases the lock that callback needs. A failed send
 * unbinds, so the next push binds again, and handleAsync moves the whole work onto the shared
 * executor.
 */
package zalrenix;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

public class GroupPushHandler implements PushHandler2 {

    /**
     * Set by the connection callbacks and cleared by unbindService; volatile because the callbacks
     * and handlePush can run on different threads.
     */
    volatile boolean bound;
    final Messenger replyMessenger = new Messenger(new ReplyHandler());

    final ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            Logger7.debug("GroupPushHandler", "onServiceConnected");
            // Assigned before bound is set and before waiters are woken, so a caller that sees
            // bound true also sees the messenger.
            serviceMessenger = new Messenger(service);
            bound = true;
            synchronized (GroupPushHandler.this) {
                GroupPushHandler.this.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger7.debug("GroupPushHandler", "onServiceDisconnected");
            bound = false;
            serviceMessenger = null;

        }
    };
    Messenger serviceMessenger = null;

    Context context = Global.getContext();

    /**
     * The holder class defers creating the instance, and so the Global.getContext() read, until
     * getInstance is first called.
     */
    private static final class InstanceHolder {
        private static final GroupPushHandler INSTANCE = new GroupPushHandler();
    }

    private GroupPushHandler() {
    }

    public static GroupPushHandler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void handleAsync(final QmfDownstream stream, final Callback callback) {
        ExecutorHolder.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The callback fires only when the message was handed to the service; on any
                // failure it is never called.
                if (handlePush(stream))
                    if (callback != null) {
                        callback.onComplete();
                    }
            }
        });
    }

    @Override
    public synchronized boolean handlePush(QmfDownstream stream) {
        if (stream == null) {
            Logger7.info("GroupPushHandler", "stream == null");
            return false;
        }
        if (stream.BusiBuff == null) {
            Logger7.info("GroupPushHandler", "stream.BusiBuff == null");
            return false;
        }

        // Binds if needed, which can block this thread for up to 20 seconds.
        if (bindService() == false) {
            Logger7.error("GroupPushHandler", "!init()");
            return false;
        }

        // The service receives the buffer, uid and command under the keys data, uid and cmd.
        Message msg = Message.obtain();
        msg.getData().putByteArray("data", stream.BusiBuff);
        msg.getData().putString("uid", stream.uid);
        msg.getData().putString("cmd", stream.ServiceCmd);

        try {
            serviceMessenger.send(msg);
        } catch (Exception e) {
            Logger7.error("GroupPushHandler", "handlePush() send error. "
                    + e.getMessage());
            // Dropping the binding makes the next handlePush bind again instead of reusing the
            // messenger that just failed.
            unbindService();
            Logger7.info("GroupPushHandler", "handlePush() ipc cmd=" + stream.ServiceCmd);
            return false;

        }

        return true;
    }

    synchronized boolean bindService() {
        if (!bound) {
            Logger7.debug("GroupPushHandler", "start bindService");
            Intent intent = new Intent("com.tencent.group.service.GroupPushService");
            // Setting the package limits the action to a service inside this app.
            intent.setPackage(context.getPackageName());
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                Logger7.error("GroupPushHandler", "bindService returned false");
                return false;
            }
            try {
                // Releases the monitor while waiting; the result is judged by bound afterwards, so
                // a timeout or interrupt without a connection returns false.
                wait(1000 * 20);
            } catch (InterruptedException e) {
                Logger7.error("GroupPushHandler", "group handler bind failed", e);
            }
            Logger7.debug("GroupPushHandler", "end bindService mBound = " + bound);
            if (bound) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public void unbindService() {
        if (bound) {
            context.unbindService(connection);
            bound = false;
        }
    }

    /**
     * Every reply goes to the default Handler behaviour.
     */
    static class ReplyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default: {
                    super.handleMessage(msg);
                }
            }
        }
    }

}
