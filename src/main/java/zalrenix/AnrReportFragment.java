/*
 * Debug page titled ANRReport, placed with Order.TOP, whose dump writes ANR traces into the given
 * printer through LogReader.
 */
package zalrenix;

import android.util.Printer;

import com.tencent.app.debug.SimpleDebugFragment;

public class AnrReportFragment extends SimpleDebugFragment {
    @Override
    public String getTitle() {
        return "ANRReport";
    }

    @Override
    public Order getOrder() {
        return Order.TOP;
    }

    @Override
    public void dump(Printer printer) {
        LogReader.printAnrTraces(printer, true);
    }
}
