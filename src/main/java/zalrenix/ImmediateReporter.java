/*
 * Sends the record from buildExposeRecord straight to ListExposureReporter.report when
 * reportImmediately is called, with no checker, view hash or position.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

public class ImmediateReporter extends BaseStyleReporter {
    public ImmediateReporter(String eventId, String reserve2Value) {
        super(eventId, reserve2Value);
    }

    public void reportImmediately() {
        DoReportV2Record report = buildExposeRecord();
        ListExposureReporter.getInstance().report(report);
    }
}
