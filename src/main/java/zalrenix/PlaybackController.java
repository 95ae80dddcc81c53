package zalrenix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 锁屏播放页用：监听 Home 键（短按回桌面、长按/最近任务）
 */
public class PlaybackController {

    public interface Listener {
        void onHomePressed();

        void onHomeLongPressed();
    }

    /**
     * 投放设备的播放状态：0、1 停止，2 播放中，3 切换中
     */
    public interface PlayStateListener {
        void onPlayStateChanged(int state);
    }

    private Listener listener;
    private boolean registered;

    private final BroadcastReceiver homeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction()) || listener == null) {
                return;
            }
            String reason = intent.getStringExtra("reason");
            if ("homekey".equals(reason)) {
                listener.onHomePressed();
            } else if ("recentapps".equals(reason) || "assist".equals(reason)) {
                listener.onHomeLongPressed();
            }
        }
    };

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void init() {
        if (!registered) {
            AppContext.getInstance().getApplication().registerReceiver(homeReceiver,
                    new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            registered = true;
        }
    }

    public void release() {
        if (registered) {
            AppContext.getInstance().getApplication().unregisterReceiver(homeReceiver);
            registered = false;
        }
        listener = null;
    }
}
