/*
 * Debug page titled BatteryReport, placed with Order.TOP, whose dump prints PackageInfoHelper's
 * report for the application.
 */
package zalrenix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Printer;

import com.tencent.app.debug.SimpleDebugFragment;

/**
 * Debug page showing the battery report, refreshed every second while visible.
 */
public class BatteryReportFragment extends SimpleDebugFragment {
    /**
     * Message 0 refreshes the page, then schedules itself 1000 ms later, so one chain keeps
     * running until removeMessages(0). Each sendEmptyMessage starts a separate chain, so
     * startRefresh should run only after the previous chain has been stopped.
     */
    private final Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    refresh();
                    sendEmptyMessageDelayed(0, 1000);
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        startRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopRefresh();
    }

    @Override
    public String getTitle() {
        return "BatteryReport";
    }

    @Override
    public Order getOrder() {
        return Order.TOP;
    }

    @Override
    public void dump(Printer printer) {
        PackageInfoHelper.getInstance(AppContext.getInstance().getApplication()).dump(null, printer, true);
    }

    private void startRefresh() {
        refreshHandler.sendEmptyMessage(0);
    }

    private void stopRefresh() {
        refreshHandler.removeMessages(0);
    }
}
