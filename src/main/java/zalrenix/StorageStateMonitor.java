/*
 * Watches system media broadcasts for file-scheme storage and turns each one into a mounted flag
 * and an optional toast. It then sends a mounted or unmounted broadcast. That broadcast carries a
 * fresh storage path list computed on the IO executor, using the same action strings and extra key
 * DownloadStorageManager registers for. shouldNotify throttles sending: a broadcast goes out only
 * when the mounted state changes or more than 5 seconds have passed since the last one.
 * recheckStorage sends a check broadcast with the current state.
 */
package zalrenix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.R;

public class StorageStateMonitor {

    private static final LazySingleton<StorageStateMonitor, ObjectUtils.Null> singletonHolder
            = new LazySingleton<StorageStateMonitor, ObjectUtils.Null>() {
        @Override
        protected StorageStateMonitor create(ObjectUtils.Null arg) {
            return new StorageStateMonitor();
        }
    };

    /**
     * In milliseconds, compared with the difference between server-time readings.
     */
    private static final long TIME_THRESHOLD = 5000;

    /**
     * Last known state, written only by shouldNotify, including when no broadcast is sent.
     */
    private boolean mounted = false;

    /**
     * Starts at 0, so the first event passes the time test once server time exceeds 5,000 ms.
     */
    private long lastNotifyTime = 0;

    private BroadcastReceiver mediaStateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            int stringId = 0;
            // Starts from the last state, so CHECKING and unlisted actions keep it unchanged.
            boolean currentMounted = mounted;

            String action = intent.getAction();
            switch (action) {
            case Intent.ACTION_MEDIA_EJECT:
                currentMounted = false;
                break;
            case Intent.ACTION_MEDIA_MOUNTED:
                currentMounted = true;
                // A mounted message goes through showTip; unmounted messages go through
                // showInfoTip.
                stringId = R.string.sd_mounted_success;
                break;
            case Intent.ACTION_MEDIA_UNMOUNTABLE:
                currentMounted = false;
                break;
            case Intent.ACTION_MEDIA_BAD_REMOVAL:
                currentMounted = false;
                break;
            case Intent.ACTION_MEDIA_SHARED:
                currentMounted = false;
                stringId = R.string.sd_abort;
                break;
            case Intent.ACTION_MEDIA_CHECKING:
                stringId = R.string.sd_checking;
                break;
            case Intent.ACTION_MEDIA_NOFS:
                currentMounted = false;
                stringId = R.string.sd_unkonw;
                break;
            case Intent.ACTION_MEDIA_REMOVED:
                currentMounted = false;
                stringId = R.string.sd_abort;
                break;
            case Intent.ACTION_MEDIA_UNMOUNTED:
                currentMounted = false;
                stringId = R.string.sd_unmount;
                break;
            }
            // Logs the state from before this event, not currentMounted.
            Logger3.warn("Local-RadioStorageMonitor", "SDCard state changed, mounted = "
                    + mounted + ", action = " + action);
            // A stringId of 0 means no toast, as for EJECT, UNMOUNTABLE and BAD_REMOVAL.
            if (stringId > 0) {
                if (currentMounted) {
                    ToastUtils.showTip(AppRuntime.getInstance().getContext(), 0, stringId, 1000);
                } else {
                    ToastUtils.showInfoTip(AppRuntime.getInstance().getContext(), stringId);
                }
            }
            // CHECKING while mounted therefore sends the mounted action.
            String broadCastAction = currentMounted ? "com.tencent.radio.com.constant.RadioBroadCastEvent.Storage_storage_mounted"
                    : "com.tencent.radio.com.constant.RadioBroadCastEvent.Storage_storage_unmounted";
            notifyStorageChanged(currentMounted, broadCastAction);
        }

    };

    public static StorageStateMonitor getInstance() {
        return singletonHolder.get(ObjectUtils.NULL);
    }

    private StorageStateMonitor() {
    }

    public void init(Context context) {
        registerMediaReceiver(context);
    }

    private void notifyStorageChanged(boolean currentMounted, String action) {
        // Worked example: last send at 10,000 and now 14,000 gives 4,000, not over 5,000, so it is
        // sent only if the state changed.
        long time = TimeCheckManager.getInstance().getServerTimeMillis();
        if (shouldNotify(currentMounted, time)) {
            // Updated only when a broadcast is sent, so the window is measured from the last send.
            lastNotifyTime = time;
            AppContext.getInstance().getIoExecutor().execute(() -> {
                // paths may be null; receivers then keep their current list.
                String[] paths = DefaultDownloadDirProvider.getStoragePaths();
                Intent intent = new Intent(action);
                intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.Storage_storage_list", paths);
                AppRuntime.getInstance().getBroadcastContext().sendBroadcast(intent);
            });
        }
    }

    public void recheckStorage() {
        // Passing the current state means stateChanged is false, so only the 5-second window
        // decides.
        notifyStorageChanged(mounted, "com.tencent.radio.com.constant.RadioBroadCastEvent.Storage_storage_check");
    }

    public void registerMediaReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_CHECKING);
        filter.addAction(Intent.ACTION_MEDIA_NOFS);
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_SHARED);
        filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTABLE);
        filter.addAction(Intent.ACTION_MEDIA_EJECT);
        // Media broadcasts carry a file URI, so without this scheme the filter would match none of
        // them.
        filter.addDataScheme("file");
        context.registerReceiver(mediaStateReceiver, filter);
    }

    // 挂载状态变化或距上次通知超过阈值时才通知
    private boolean shouldNotify(boolean currentMounted, long time) {
        boolean stateChanged = (currentMounted != mounted);
        // Stored before the time test, so a change that is throttled is still recorded.
        mounted = currentMounted;
        boolean needNotify = (time - lastNotifyTime) > TIME_THRESHOLD;
        return stateChanged || needNotify;
    }
}
