/*
 * Debug page titled CPUReport, placed with Order.TOP, whose dump prints CpuTracer's report for the
 * application, re-rendered every second between onResume and onPause.
 */
package zalrenix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Printer;

import com.tencent.app.debug.SimpleDebugFragment;

public class CpuReportFragment extends SimpleDebugFragment {
    /**
     * Message 0 refreshes, then re-sends itself after 1000 ms; the loop ends only when
     * removeMessages(0) clears the pending message, which onPause does.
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
        return "CPUReport";
    }

    @Override
    public Order getOrder() {
        return Order.TOP;
    }

    @Override
    public void dump(Printer printer) {
        CpuTracer.getInstance(AppContext.getInstance().getApplication()).dump(null, printer);
    }

    private void startRefresh() {
        refreshHandler.sendEmptyMessage(0);
    }

    private void stopRefresh() {
        refreshHandler.removeMessages(0);
    }
}
