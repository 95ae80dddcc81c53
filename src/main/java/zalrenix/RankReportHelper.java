/*
 * Builds DoReportV2Record events for the rank screens and hands them to BizReportManager.reportV2.
 * The public methods fix the event code and fields and go through three private builders.
 * sendReportWithCol uses buildRecordType1 and adds col_id, sendReportV2 uses buildRecord, and
 * sendReportWithType passes an extra from-type to buildRecord. Each builder then adds the item
 * type and id. The category and column reports return without sending when a required argument is
 * null. They put the category name in reserve1, the position in reserve2 and the column ID in
 * col_id.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.RankCategory;
import EVBEBEX.RankListColumn;
import EVBEBEX.UserInfo;

public class RankReportHelper {
    /**
     * The argument variant passes a null type and uses its two arguments as item type and item id;
     * the default variant sets type "1" and no item.
     */
    public static void reportEvent94WithArgs( String par1, String par2) {
        sendReportV2("94", null, par1, par2);
    }
    public static void reportEvent94Default() {
        sendReportV2("94", "1", null, null);
    }

    public static void reportEvent96() {
        sendReportWithCol("96", null, null, null, null);
    }

    public static void reportEvent311(String par1) {
        sendReportV2("311", par1, null, null);
    }

    /**
     * Events 24 and 26 share type "1" and item type "6" but use different builders;
     * RankBannerHandler sends them for banner clicks and exposures.
     */
    public static void reportEvent24(String par1) {
        sendReportWithCol("24", "1", null, "6", par1);
    }

    public static void reportEvent26(String par1) {
        sendReportV2("26", "1", "6", par1);
    }

    /**
     * Events 97 and 98 each have two variants that differ only in builder: Default uses
     * buildRecordType1 with a null col_id, and Short uses buildRecord.
     */
    public static void reportEvent97Default() {
        sendReportWithCol("97", null, null, "2", null);
    }
    public static void reportEvent97Short() {
        sendReportV2("97", null, "2", null);
    }

    public static void reportEvent98Default() {
        sendReportWithCol("98", null, null, "1", null);
    }
    public static void reportEvent98Short() {
        sendReportV2("98", null, "1", null);
    }

    public static void reportEvent311Default() {
        sendReportWithCol("311", "1", null, null, null);
    }

    /**
     * Events 10 and 11 both use from-type "311" and item type "3"; the second argument becomes the
     * item id.
     */
    public static void reportEvent10(String entrance, String relateEntrance) {
        sendReportWithType("10", "311", entrance, "3", relateEntrance);
    }

    public static void reportEvent11(String entrance, String showSessionId) {
        sendReportWithType("11", "311", entrance, "3", showSessionId);
    }

    private static void sendReportWithCol(String event, String type, String colID, String itemType, String itemID) {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1(event, type);
        ReportFieldUtil.putField(record, "col_id", colID);
        ReportFieldUtil.putItemType(record, itemType, itemID);
        BizReportManager.getInstance().reportV2(record);
    }

    private static void sendReportV2(String event, String type, String itemType, String itemID) {
        DoReportV2Record record = ReportRecordFactory2.buildRecord(event, type);
        ReportFieldUtil.putItemType(record, itemType, itemID);
        BizReportManager.getInstance().reportV2(record);
    }

    private static void sendReportWithType(String event, String fromType, String type, String itemType, String itemID) {
        DoReportV2Record record = ReportRecordFactory2.buildRecord(event, fromType, type);
        ReportFieldUtil.putItemType(record, itemType, itemID);
        BizReportManager.getInstance().reportV2(record);
    }


    public static void reportCategoryClick(RankCategory category) {
        if (category == null) {
            return;
        }
        // Event 868 uses the type-1 builder with an empty type string and carries only the
        // category name.
        final DoReportV2Record record = ReportRecordFactory2.buildRecordType1("868", "");
        ReportFieldUtil.putField(record, "reserve1", category.name);
        BizReportManager.getInstance().reportV2(record);
    }


    public static void reportColumnExpose(RankCategory category, RankListColumn column, int pos) {
        if (category == null || column == null) {
            return;
        }
        // Column exposure uses the type-1 builder with "869"/"1". The column click uses the plain
        // builder with "869"/"2", and item clicks use the plain builder with "869"/"1" plus op
        // fields.
        final DoReportV2Record record = ReportRecordFactory2.buildRecordType1("869", "1");
        ReportFieldUtil.putField(record, "reserve1", category.name);
        ReportFieldUtil.putIntField(record, "reserve2", pos);
        ReportFieldUtil.putField(record, "col_id", column.columnID);
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportAlbumClick(RankCategory category, RankListColumn column, int pos, Album album) {
        if (category == null || column == null || album == null) {
            return;
        }
        sendColumnOpReport(category, column, pos, "1", album.albumID);
    }

    public static void reportAnchorClick(RankCategory category, RankListColumn column, int pos, UserInfo userInfo) {
        // Anchor clicks report item type "3" with anchorID, while user clicks report "32" with
        // uid; both need a non-null user.
        if (category == null || column == null || userInfo == null || userInfo.user == null) {
            return;
        }
        sendColumnOpReport(category, column, pos, "3", userInfo.user.anchorID);
    }

    public static void reportUserClick(RankCategory category, RankListColumn column, int pos, UserInfo userInfo) {
        if (category == null || column == null || userInfo == null || userInfo.user == null) {
            return;
        }
        sendColumnOpReport(category, column, pos, "32", userInfo.user.uid);
    }

    public static void reportColumnClick(RankCategory category, RankListColumn column, int pos) {
        if (category == null || column == null) {
            return;
        }
        final DoReportV2Record record = ReportRecordFactory2.buildRecord("869", "2");
        ReportFieldUtil.putField(record, "reserve1", category.name);
        ReportFieldUtil.putIntField(record, "reserve2", pos);
        ReportFieldUtil.putField(record, "col_id", column.columnID);
        BizReportManager.getInstance().reportV2(record);
    }

    /**
     * Adds op_item_type and op_item_id on top of the same reserve1, reserve2 and col_id fields
     * used by the column reports.
     */
    private static void sendColumnOpReport(RankCategory category, RankListColumn column, int pos, String item_type, String item_id) {
        final DoReportV2Record record = ReportRecordFactory2.buildRecord("869", "1");
        ReportFieldUtil.putField(record, "reserve1", category.name);
        ReportFieldUtil.putIntField(record, "reserve2", pos);
        ReportFieldUtil.putField(record, "col_id", column.columnID);
        ReportFieldUtil.putField(record, "op_item_type", item_type);
        ReportFieldUtil.putField(record, "op_item_id", item_id);
        BizReportManager.getInstance().reportV2(record);
    }
}
