/*
 * Builds a report record for a page and passes the element key as data key 1 and the report id as
 * key 2 through putIfNotNull.
 */
package zalrenix;

import EVBEBEX.ReportRecord;

import androidx.annotation.NonNull;

public final class ReportRecordFactory extends ReportRecordFactory2 {
	@NonNull
	public static ReportRecord createReport(int pageId, String elementKey, String reportId) {
		final ReportRecord record = ReportFieldUtil.createRecord(pageId);
		ReportFieldUtil.putIfNotNull(record.data, 1, elementKey);
		ReportFieldUtil.putIfNotNull(record.data, 2, reportId);
		return record;
	}
}
