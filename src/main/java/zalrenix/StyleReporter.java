/*
 * Contract for reporters that send exposure, button-click and stored-parameter click reports.
 */
package zalrenix;

import EVBEBEX.Button;

import androidx.annotation.Nullable;

public interface StyleReporter
{
    /**
     * Interface fields are implicitly static final, so this is always null.
     */
    String NO_SOURCE = null;
    void reportExpose(ListExposureReporter.ExposureChecker checker, int viewHash, int pos);
    void reportButtonClick(@Nullable Button button);
    void appendClickParam();
}
