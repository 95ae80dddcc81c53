/*
 * Debug page titled LeakReport, placed with Order.TOP, that dumps LeakTracer's report for the
 * application into the printer, with no periodic refresh.
 */
package zalrenix;

import android.util.Printer;

import com.tencent.app.debug.SimpleDebugFragment;
import com.tencent.component.debug.LeakTracer;

public class LeakReportFragment extends SimpleDebugFragment {
    @Override
    public String getTitle() {
        return "LeakReport";
    }

    @Override
    public Order getOrder() {
        return Order.TOP;
    }

    @Override
    public void dump(Printer printer) {
        LeakTracer.getInstance(AppContext.getInstance().getApplication()).dump(printer);
    }
}
