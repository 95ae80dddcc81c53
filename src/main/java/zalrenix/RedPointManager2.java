/*
 * Keeps red-dot flags as bits in redFlag, recomputed from AppUpdateService: bit 4 follows
 * isShowNewUpgrade and bit 8 follows hasUnseenNewVersion. Recompute requests can be debounced on a
 * main-thread Handler, while refreshNow, clearFlags and refreshAndNotify act on the caller thread.
 * Only clearFlags and the notify message post the shared change event through EventBus. Reads and
 * writes that combine bits of redFlag hold lock.
 */
package zalrenix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.radio.update.AppUpdateService;

public class RedPointManager2
{
    private static final String logTag = RedPointManager.INSTANCE.isDebugEnabled() + "SettingRedPointManager";
    private volatile int redFlag;
    private final byte[] lock = new byte[0];

    /**
     * One event instance is reused for every notification, so listeners receive the same object
     * each time.
     */
    private RadioEventModels.Setting.RedPointChanged redPointEvent = new RadioEventModels.Setting.RedPointChanged();

    private static final int MSG_NOTIFY_RED_POINT_FLAG_CHANGE = 1;
    private static final int MSG_GET_RED_POINT_NOW = 2;
    /**
     * Both messages run on the main looper, so a delayed recompute happens there whichever thread
     * scheduled it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case MSG_GET_RED_POINT_NOW:
                    doGetRedPoint2();
                    break;
                case MSG_NOTIFY_RED_POINT_FLAG_CHANGE:
                    notifyRedPointChange();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 延时请求红点
     */
    public void requestRedPointDelayed()
    {
        // Waits 2000 ms; a second call inside that window replaces the pending request rather than
        // adding another.
        sendDelayedRefresh(2000);
    }

    public void reset()
    {
        // Drops every pending recompute and notify message, then zeroes the flags without posting
        // an event.
        handler.removeCallbacksAndMessages(null);
        redFlag = 0;
    }

    /**
     * True if any one argument has all of its bits set; e.g. with redFlag 4, hasFlag(4, 8) is true
     * but hasFlag(12) is false, because 12 & 4 is 4. Passing no arguments gives false.
     */
    public boolean hasFlag(int... flags)
    {
        boolean result = false;

        synchronized (lock)
        {
            int redFlagLocal = redFlag;
            for (int flag : flags)
            {
                if ((flag & redFlagLocal) == flag)
                {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * 请求立即刷新红点事件
     */
    public void refreshNow()
    {
        handler.removeMessages(MSG_GET_RED_POINT_NOW);
        doGetRedPoint2();
    }

    /**
     * 延时请求刷新红点事件
     */
    private void sendDelayedRefresh(long delayTime)
    {
        handler.removeMessages(MSG_GET_RED_POINT_NOW);
        handler.sendEmptyMessageDelayed(MSG_GET_RED_POINT_NOW, delayTime);
    }

    /**
     * 清除缓存中的红点标示
     */
    public void clearFlags(int... flags)
    {
        boolean flagChanged = false;

        int length = flags.length;
        synchronized (lock)
        {
            for (int i = 0; i < length; i++)
            {
                int currentFlag = flags[i];

                // Clears the bits without touching the others; e.g. redFlag 12 with flag 4 gives
                // 8.
                int newFlag = redFlag & ~currentFlag;
                if (newFlag != redFlag)
                {
                    Logger.i(logTag, "clear flag: " + currentFlag);
                    redFlag = newFlag;
                    flagChanged = true;
                }
                // Runs for every argument even when its bit was already clear, so the stored state
                // in AppUpdateService is cleared regardless. Only the exact values 4 and 8 have
                // stored state to clear.
                clearCachedFlag(currentFlag);
            }
        }

        // The event is posted on this thread, and only when some bit actually changed.
        if (flagChanged)
        {
            notifyRedPointChange();
        }
    }

    /**
     * 清除缓存数据
     *
     * @param type 红点所对应的标志位
     */
    private void clearCachedFlag(int type)
    {
        Logger.i(logTag, "clearRedPointInCache() type = " + type);
        switch (type)
        {
            case 4:
                clearAppUpdateCache();
                break;
            case 8:
                clearAppUpdateRedPoint();
                break;
        }
    }

    private void doGetRedPoint2()
    {
        Logger.d(logTag, "doGetRedPoint() now, redFlag = " + redFlag);
        updateRedFlags();
    }

    /**
     * 刷新红点标志并通知红点事件
     */
    public void refreshAndNotify()
    {
        // Recomputes on the caller thread, then queues the notification on the main thread, which
        // posts the event after the flags are updated.
        updateRedFlags();

        handler.sendEmptyMessage(MSG_NOTIFY_RED_POINT_FLAG_CHANGE);
    }

    private void updateRedFlags()
    {
        synchronized (lock)
        {

            if (AppUpdateService.isShowNewUpgrade())
            {
                redFlag = redFlag | 4;
            }
            else
            {
                redFlag = redFlag & ~4;
            }

            if (AppUpdateService.hasUnseenNewVersion())
            {
                redFlag = redFlag | 8;
            }
            else
            {
                redFlag = redFlag & ~8;
            }
        }
    }

    /**
     * 清除app更新标示
     */
    private void clearAppUpdateRedPoint()
    {
        AppUpdateService.clearNewSettingVersion();
    }

    /**
     * 在缓存中清除版本更新的标识
     */
    private void clearAppUpdateCache()
    {
        AppUpdateService.clearShowNewFlag();
    }

    private void notifyRedPointChange()
    {
        int currentFlag = redFlag;
        Logger.d(logTag, "notifyRedPointFlagChange() redFlag = " + currentFlag);
        EventBus.getInstance().postNormal(redPointEvent);

        if (RedPointManager.INSTANCE.isDebugEnabled())
        {
            Logger.i(logTag, "notifySettingPointFlag");
        }
    }

}
