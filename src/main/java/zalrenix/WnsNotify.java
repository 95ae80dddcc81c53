/*
 * Sends events to a client Messenger and sends push data to the app's own package as intents. The
 * sendEvent overloads fill in defaults and end in one method that packs the event code, an
 * argument and up to two extras into a Message. Nothing is sent until setMessenger has stored a
 * Messenger. The push methods start a service, and one of them also broadcasts and reports a
 * failure statistic per message when that fails.
 */
package zalrenix;

import android.content.Intent;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.io.Serializable;

public class WnsNotify {
    private static Messenger messenger = null;

    public static final boolean sendEvent(int event) {
        return sendEvent(event, 0, null);
    }

    public static final boolean sendEvent(int event, int arg1) {
        return sendEvent(event, arg1, null);
    }

    public static final boolean sendEvent(int event, int arg1, Object extra) {
        return sendEvent(event, arg1, extra, null);
    }

    /**
     * Returns true only when a Messenger is set and send did not throw.
     */
    public static boolean sendEvent(int event, int arg1, Object extra, String extra2) {
        Message msg;
        boolean ret = false;
        Messenger messenger = getMessenger();
        if (messenger != null) {
            msg = Message.obtain();
            msg.what = event;
            msg.arg1 = arg1;
            if (extra != null) {
                // String, Integer and Long are checked before Serializable because all three are
                // Serializable. An Integer goes in arg2, and any other type that is not
                // Serializable is dropped.
                if (extra instanceof String) {
                    msg.getData().putString("event.extra", extra.toString());
                } else if (extra instanceof Integer) {
                    msg.arg2 = ((Integer) extra).intValue();
                } else if (extra instanceof Long) {
                    msg.getData().putLong("event.extra", ((Long) extra).longValue());
                } else if (extra instanceof Serializable) {
                    msg.getData().putSerializable("event.extra", (Serializable) extra);
                }
            }
            if (extra2 != null) {
                msg.getData().putString("event.extra2", extra2);
            }
            try {
                messenger.send(msg);
                ret = true;
            } catch (RemoteException e) {
                Logger3.error("WnsNotify", "sendEvent failed", e);
            }
        } else {
            Logger3.info("WnsNotify", "sendEvent messenger is null , event=" + event + ",arg1=" + arg1 + "obj="
                    + extra + ",ext=" + extra2);
        }
        return ret;
    }

    static void setMessenger(Messenger messenger) {
        WnsNotify.messenger = messenger;
    }

    public static Messenger getMessenger() {
        return messenger;
    }

    public static void sendPushWithExtras(PushMessage[] messages, long uin) {
        boolean deliverFlag = false;
        // The action is PushServer.threadName and the package is set to this app's, so only this
        // app receives the intent.
        Intent intent = new Intent(PushServer.threadName);
        intent.setPackage(Global.getPackageName());
        PushMessage.writeToIntent(intent, messages);
        intent.putExtra("uin", uin);
        try {
            Global.startService(intent);
            // If startService throws, the broadcast is not sent either.
            Global.sendBroadcast(intent);
        } catch (Exception e) {
            Logger3.error("WnsNotify", "", e);
            deliverFlag = true;
        }
        if (deliverFlag) {
            try {
                int length = messages.length;
                // One failure statistic is reported and committed per message, then flushed once;
                // errors while reporting are only printed.
                for (int i = 0; i < length; i++) {
                    Statistic statistic = ReportManager.getInstance().obtainStatistic();
                    statistic.setValue(9, Long.valueOf(uin));
                    statistic.setValue(10, "wns.push.fail");
                    statistic.setValue(12, Integer.valueOf(0));
                    statistic.setValue(11, Integer.valueOf(620));
                    ReportManager.getInstance().report(statistic);
                    ReportManager.getInstance().commit();
                }
                ReportManager.getInstance().flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the service with push type 3, the data and the expired flag. Unlike
     * sendPushWithExtras, it does not broadcast and reports no statistic on failure.
     */
    public static void sendPushData(String data, boolean flag) {
        Intent intent = new Intent(PushServer.threadName);
        intent.setPackage(Global.getPackageName());
        intent.putExtra("push.type", 3);
        intent.putExtra("push.data", data);
        intent.putExtra("push.expired", flag);
        try {
            Global.startService(intent);
        } catch (Exception e) {
            Logger3.error("WnsNotify", "", e);
        }
    }
}
