/*
 * Builds a record with createRecord(3), puts "9" under key 40, the id under key 41 and the user id
 * under key 4 through putIfNotNull, and passes it to BizReportManager.addRecord.
 */
package zalrenix;

import EVBEBEX.ReportRecord;

public class RankStatReporter {
    public static void reportStat(int id, String userId) {
        ReportRecord record = ReportFieldUtil.createRecord(3);
        ReportFieldUtil.putIfNotNull(record.data, 40, "9");
        ReportFieldUtil.putIfNotNull(record.data, 41, String.valueOf(id));
        ReportFieldUtil.putIfNotNull(record.data, 4, userId);
        BizReportManager.getInstance().addRecord(record);
    }
}
