/*
 * Implements StyleReporter with methods that send no report. Each one only logs a warning under
 * the tag "StyleReport" naming the call that was skipped.
 */
package zalrenix;

import EVBEBEX.Button;

public class EmptyStyleReporter implements StyleReporter
{
    @Override public void appendClickParam()
    {
        Logger3.warn("StyleReport", "appendClickReportParam empty");
    }

    @Override
    public void reportButtonClick(Button button)
    {
        Logger3.warn("StyleReport", "reportButtonClick empty");
    }

    @Override
    public void reportExpose(ListExposureReporter.ExposureChecker checker, int viewHash, int pos)
    {
        Logger3.warn("StyleReport", "reportExpose empty");
    }

}
