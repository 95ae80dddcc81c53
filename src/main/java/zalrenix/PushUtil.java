/*
 * Queues push intents onto a worker thread and then filters and dispatches them there. postIntent
 * wraps the server and intent in a Pair for a shared Handler, whose handleMessage calls
 * dispatchIntent. For type 1, messages are filtered against two per-uin watermarks, a push time in
 * OptionsPreferences and an add time in PushFilter, then sent to the server, and both watermarks
 * move forward when this succeeds. Messages with flag bit 0x1 skip both filters and are left out
 * of both maxima. Type 3 sets push enablement and type 2 releases the server.
 */
package zalrenix;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class PushUtil {
  /**
   * Built by the first postIntent on that server's worker looper, then reused for every later
   * call, whichever server it comes from.
   */
  private static volatile PushHandler sHandler;

  static final class PushHandler extends Handler {
    public PushHandler(Looper looper) {
      super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
      case 0:
        PushUtil.dispatchIntent((PushServer)((Pair)msg.obj).first, (Intent)((Pair)msg.obj).second);
        break;
      default:
        super.handleMessage(msg);
        break;
      }
    }
  }

  private static long getLastPushTime(long paramLong) {
    // The key is "last_push_time" followed by the uin, so each uin has its own watermark; with
    // none stored it is 0, so only times at or below 0 are dropped.
    return OptionsPreferences.getLong("last_push_time" + paramLong, 0L);
  }

  // Flagged pushes are never dropped by the time filters.
  public static boolean hasFlag(PushMessage paramPushMessage) {
    return (paramPushMessage != null) && ((paramPushMessage.getFlag() & 0x1) != 0);
  }

  private static void setLastPushTime(long paramLong1, long paramLong2) {
    OptionsPreferences.putLong("last_push_time" + paramLong1, paramLong2).commit();
  }

  public static void dispatchIntent(PushServer paramPushServer, Intent paramIntent)
  {
    // A null intent, or one whose action differs from PushServer.threadName, is logged and
    // ignored.
    if ((paramIntent == null) || (!PushServer.threadName.equals(paramIntent.getAction())))
    {
      Logger8.log(4, "PushUtil", "recv unknown intent = " + paramIntent, null);
      return;
    }
    try
    {
      int i = paramIntent.getIntExtra("push.type", 0);
      if (i == 1) {
        long l1 = paramIntent.getLongExtra("uin", 0L);
        PushMessage[] arrayOfPushMessage1 = PushMessage.fromIntent(paramIntent);
        // The maximum comes from the unfiltered array, so it counts messages the filters then
        // drop; it is -1 when the array is empty or all flagged.
        long l2 = maxPushTime(arrayOfPushMessage1);
        int j = arrayOfPushMessage1.length;
        PushMessage[] arrayOfPushMessage2 = filterByCacheTime(arrayOfPushMessage1, l1);
        Logger8.log(4, "PushUtil", "cache filterByCacheTime dupcount = " + j + ", push count=" + (j - arrayOfPushMessage2.length), null);
        int k = arrayOfPushMessage2.length;
        // The add-time key is the uin followed by "mainShare", for example uin 123 gives
        // "123mainShare".
        PushMessage[] arrayOfPushMessage3 = filterByAddTime(arrayOfPushMessage2, l1 + "mainShare", paramPushServer);
        Logger8.log(4, "PushUtil", "filterByAddTime push count=" + (k - arrayOfPushMessage3.length), null);
        boolean bool = paramPushServer.dispatch(arrayOfPushMessage3);
        // Watermarks advance only if the maximum is positive and either dispatch returned true or
        // nothing was left to send. For example, three messages all at or below the stored time
        // leave an empty array, so they are acknowledged anyway. Otherwise nothing is saved and
        // the same messages pass the filters next time.
        if ((l2 > 0L) && ((bool) || (arrayOfPushMessage3.length == 0))) {
          updateLastPushTime(l2, l1);
          // Taken over the dispatched messages only; an empty array gives -1, which saveAddTime
          // ignores.
          saveAddTime(maxAddTime(arrayOfPushMessage3), l1 + "mainShare");
          Logger8.log(4, "PushUtil", "acking push time = " + l2 + ",uin=" + l1, null);
          paramPushServer.getPushInfo().updateLastPushTime(l2, l1);
        } else {
          Logger8.log(4, "PushUtil", "didn't send ack to wns, ack=" + bool + ",pushes.len=" + arrayOfPushMessage3.length + ", time = " + l2, null);
        }
      }
      else if (i == 3) {
        paramPushServer.setPushEnabled(paramIntent.getStringExtra("push.data"), paramIntent.getBooleanExtra("push.expired", false));
      } else if (i == 2) {
        paramPushServer.release();
      }
    }
    catch (Throwable localThrowable) {
      // Anything thrown is logged at level 16 and swallowed; if it happens before the update, the
      // watermarks keep their old values.
      Logger8.log(16, "PushUtil", "", localThrowable);
    }
  }

  public static PushMessage[] filterByAddTime(PushMessage[] paramArrayOfPushMessage, String paramString, PushServer paramPushServer)
  {
    long l1 = PushFilter.getInstance().getPushTime(paramString);
    List localArrayList = new ArrayList();
    for (int i = 0; i < paramArrayOfPushMessage.length; i++) {
      // A message is kept if flagged or if its add time is strictly greater than the stored one;
      // each dropped message is reported through sendPush.
      if ((!hasFlag(paramArrayOfPushMessage[i])) && (paramArrayOfPushMessage[i].getAddTime() <= l1)) {
        DebugLogger.info("PushUtil", "filterByAddTime push.time =" + paramArrayOfPushMessage[i].getAddTime() + ",lastTime=" + l1);
        paramPushServer.sendPush("push.filter.addtime", "ret", "0");
      } else {
        localArrayList.add(paramArrayOfPushMessage[i]);
      }
    }
    return (PushMessage[])localArrayList.toArray(new PushMessage[0]);
  }

  public static PushMessage[] filterByCacheTime(PushMessage[] paramArrayOfPushMessage, long paramLong)
  {
    long l = getLastPushTime(paramLong);
    List localArrayList = new ArrayList();
    for (int i = 0; i < paramArrayOfPushMessage.length; i++) {
      // Equal times are dropped: with 100 stored, times 99 and 100 go and 101 stays.
      if ((!hasFlag(paramArrayOfPushMessage[i])) && (paramArrayOfPushMessage[i].getTime() <= l)) {
        DebugLogger.info("PushUtil", "filterByCacheTime push.time =" + paramArrayOfPushMessage[i].getTime() + ",lastTime=" + l);
      } else {
        localArrayList.add(paramArrayOfPushMessage[i]);
      }
    }
    return (PushMessage[])localArrayList.toArray(new PushMessage[0]);
  }

  public static long maxAddTime(PushMessage[] paramArrayOfPushMessage) {
    // Starting at -1 means an empty or all-flagged array returns -1.
    long l1 = -1L;
    for (PushMessage localPushMessage : paramArrayOfPushMessage) {
      if ((!hasFlag(localPushMessage)) && (l1 < localPushMessage.getAddTime())) {
        l1 = localPushMessage.getAddTime();
      }
    }
    return l1;
  }

  public static long maxPushTime(PushMessage[] paramArrayOfPushMessage) {
    long l1 = -1L;
    for (PushMessage localPushMessage : paramArrayOfPushMessage) {
      if ((!hasFlag(localPushMessage)) && (l1 < localPushMessage.getTime())) {
        l1 = localPushMessage.getTime();
      }
    }
    return l1;
  }

  public static void postIntent(PushServer paramPushServer, Intent paramIntent)
  {
    HandlerThread localHandlerThread;
    if (sHandler == null) {
      // The worker thread is read only while the handler does not yet exist.
      localHandlerThread = paramPushServer.getWorkerThread();
      if (localHandlerThread == null) {
        throw new IllegalArgumentException("please implement IPushClient.getPushHandleThread() with non-null return");
      }
      sHandler = new PushHandler(localHandlerThread.getLooper());
    }
    Message localMessage = sHandler.obtainMessage(0);
    localMessage.obj = new Pair(paramPushServer, paramIntent);
    localMessage.sendToTarget();
  }

  public static void saveAddTime(long paramLong, String paramString) {
    // The stored add time only ever increases; a smaller or equal value is ignored.
    if (PushFilter.getInstance().getPushTime(paramString) < paramLong)
      PushFilter.getInstance().setPushTime(paramString, paramLong);
  }

  public static void updateLastPushTime(long paramLong1, long paramLong2)
  {
    // Same only-forward rule for the push time, so an older ack cannot lower the watermark.
    if (getLastPushTime(paramLong2) < paramLong1)
      setLastPushTime(paramLong2, paramLong1);
  }
}
