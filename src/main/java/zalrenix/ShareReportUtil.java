/*
 * Builds share analytics records and queues them with BizReportManager. reportShareResult is the
 * main entry. It branches on the share scene of a BizOutShare, and for some scenes it queues a
 * legacy ReportRecord together with a v2 record, while for others it queues only a v2 record. It
 * then flushes the manager and returns the v2 record. The private create methods hold the
 * per-scene field layouts. The public report methods further down each build a single v2 record
 * from a success flag, a module type, an action id and a fixed last argument, and queue it without
 * flushing. getReportChannel maps a share target to a channel string.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.ReportRecord;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;
import EVBEBEX.User;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.share.BizOutShare;

public class ShareReportUtil {
    /**
     * Maps 0 to "1", 1 to "2", 2 to "3" and 4 to "5". The value 3 and any other value, including
     * negatives, give an empty string rather than null.
     */
    public static String getReportChannel(int shareTo) {
        String channel;
        switch (shareTo) {
            case 0:
                channel = "1";
                break;
            case 1:
                channel = "2";
                break;
            case 2:
                channel = "3";
                break;
            case 4:
                channel = "5";
                break;
            default:
                channel = "";
        }
        return channel;
    }

    /**
     * 分享结果上报
     *
     * @param errCode   错误码
     * @param shareTo   分享到哪里去
     * @param bizDatain 分享内容
     */
    @Nullable
    public static DoReportV2Record reportShareResult(int errCode, int shareTo, BizOutShare bizDatain) {
        DoReportV2Record v2Report = null;

        // A null share object is only logged: nothing is queued or flushed, and the method returns
        // null.
        if (null == bizDatain) {
            Logger3.warn("ShareReportUtil", "reportShare failed, bizOutShare is null");
        } else {
            ReportRecord record = null;

            // Scenes 0, 1, 5, 6 and 4 each queue two records, a legacy one and a v2 one. The later
            // branches queue a single v2 record or none.
            if (bizDatain.shareScene == 0) {
                // record 11
                record = createRecord11(errCode, bizDatain.reportKey, shareTo, bizDatain.reportValue);
                BizReportManager.getInstance().addRecord(record);

                // v2
                v2Report = createV2AlbumRecord(errCode, bizDatain.reportKey, shareTo, bizDatain.reportValue);
                BizReportManager.getInstance().addRecord(v2Report);
            } else if (bizDatain.shareScene == 1) {
                // record 10
                record = createRecord10(errCode, bizDatain.reportKey, shareTo, bizDatain.reportValue);
                BizReportManager.getInstance().addRecord(record);

                // v2
                v2Report = createV2ShowRecord(errCode, bizDatain.reportKey, shareTo, bizDatain.reportValue);
                BizReportManager.getInstance().addRecord(v2Report);
            } else if (bizDatain.shareScene == 5) {
                // record 6
                record = createRecord6(errCode, bizDatain.reportKey, shareTo, bizDatain.reportValue);
                BizReportManager.getInstance().addRecord(record);

                // v2
                v2Report = createV2AlbumRecord4(errCode, bizDatain.reportKey, shareTo, bizDatain.reportValue);
                BizReportManager.getInstance().addRecord(v2Report);
            } else if (bizDatain.shareScene == 6) {
                // record 45
                record = createRecord45(errCode, bizDatain.reportKey, shareTo, bizDatain.reportValue);
                BizReportManager.getInstance().addRecord(record);

                // v2
                v2Report = createV2BasicRecord(errCode, bizDatain.reportKey, shareTo, bizDatain.reportValue);
                BizReportManager.getInstance().addRecord(v2Report);
            } else if (bizDatain.shareScene == 4) {
                // record 46
                record = createRecord46(errCode, bizDatain.reportKey, shareTo, bizDatain.reportValue);
                BizReportManager.getInstance().addRecord(record);

                // v2
                v2Report = createV2AlbumRecord5(errCode, bizDatain.reportKey, shareTo, bizDatain.reportValue);
                BizReportManager.getInstance().addRecord(v2Report);
            } else if (bizDatain.shareScene == 15) {
                // Scene 15 reuses the record already prepared on the share object and adds only
                // reserves. Unlike the grouped scenes further down, it does not set op_result.
                v2Report = bizDatain.report;
                if (v2Report != null) {
                    ReportFieldUtil.putField(v2Report, "reserves", String.valueOf(shareTo));
                    BizReportManager.getInstance().addRecord(v2Report);
                } else {
                    Logger3.warn("ShareReportUtil", "reportShare record null, itemType=" + bizDatain.shareScene);
                }
            } else if (bizDatain.shareScene == 12) {
                // Scene 12 builds its v2 record inline with item type "2" and reportKey. Compared
                // with createV2ShowRecord it adds reserves but sets no sourceInfo and no show_id.
                v2Report = ReportRecordFactory2.buildRecord("42", null, String.valueOf(shareTo));
                ReportFieldUtil.putField(v2Report, "op_result", String.valueOf(errCode));
                ReportFieldUtil.putField(v2Report, "reserves", String.valueOf(shareTo));
                ReportFieldUtil.putItemType(v2Report, "2", bizDatain.reportKey);
                BizReportManager.getInstance().addRecord(v2Report);
            } else if (bizDatain.shareScene == 2) {
                v2Report = createV2OpRecord(errCode, bizDatain.reportKey, shareTo, bizDatain.reportValue);
                BizReportManager.getInstance().addRecord(v2Report);
            } else if (bizDatain.shareScene == 8
                    || bizDatain.shareScene == 7
                    || bizDatain.shareScene == 9
                    || bizDatain.shareScene == 10
                    || bizDatain.shareScene == 13
                    || bizDatain.shareScene == 11
                    || bizDatain.shareScene == 14
                    || bizDatain.shareScene == 16) {
                // These scenes also reuse the prepared record and write both op_result and
                // reserves into it. The value returned is therefore the same object that
                // bizDatain.report holds, and a null record is only logged.
                v2Report = bizDatain.report;
                if (v2Report != null) {
                    ReportFieldUtil.putField(v2Report, "op_result", String.valueOf(errCode));
                    ReportFieldUtil.putField(v2Report, "reserves", String.valueOf(shareTo));
                    BizReportManager.getInstance().addRecord(v2Report);
                } else {
                    Logger3.warn("ShareReportUtil", "reportShare record null, itemType=" + bizDatain.shareScene);
                }
            }

            // flush runs for every non-null share object, including a scene that matched no branch
            // and queued nothing; in that case the method returns null.
            BizReportManager.getInstance().flush();
            Logger3.debug("ShareReportUtil", "reportShare() called with: errCode = [" + errCode + "], shareTo = [" + shareTo + "], shareType = [" + bizDatain.shareScene + "]");
        }

        return v2Report;
    }

    /**
     * Queues one v2 entry record built from fixed arguments, and does not flush.
     */
    public static void reportShareEntry() {
        // v2 report
        DoReportV2Record v2Record = ReportRecordFactory2.buildRecord("24", "308", "6");
        BizReportManager.getInstance().addRecord(v2Record);
    }

    /**
     * 节目分享 #10
     *
     * @param errCode    int 错误码
     * @param itemId     String 节目ID
     * @param shareTo    int 分享到哪里去
     * @param sourceInfo String 来源
     * @return ReportRecord
     */
    @NonNull
    private static ReportRecord createRecord10(int errCode, String itemId, int shareTo, String sourceInfo) {
        // Legacy record 10 puts the item id under key 2, the target under key 18 and the source
        // under key 4. Record 11 uses key 1 and record 6 uses key 42 for the item id, while
        // records 45 and 46 leave the item id out; keys 18 and 4 are common to all five.
        ReportRecord record = ReportFieldUtil.createRecord(10);
        record.operationResult = errCode;
        ReportFieldUtil.putIfNotNull(record.data, 2, itemId);
        ReportFieldUtil.putIfNotNull(record.data, 18, String.valueOf(shareTo));
        ReportFieldUtil.putIfNotNull(record.data, 4, sourceInfo);
        return record;
    }

    /**
     * 节目分享 v2 #42
     *
     * @param errCode    int 错误码
     * @param itemId     String 节目ID
     * @param shareTo    int 分享到哪里去
     * @param sourceInfo String 来源
     * @return DoReportV2Record
     */
    @NonNull
    private static DoReportV2Record createV2ShowRecord(int errCode, String itemId, int shareTo, String sourceInfo) {
        // Every v2 share record starts from buildRecord with "42", a null second argument and the
        // target as a decimal string, so shareTo 2 gives "2". The builders differ only in the
        // fields and item type they add afterwards.
        DoReportV2Record record = ReportRecordFactory2
                .buildRecord("42", null, String.valueOf(shareTo));
        record.sourceInfo = sourceInfo;

        ReportFieldUtil.putField(record, "op_result", String.valueOf(errCode));
        ReportFieldUtil.putField(record, "show_id", itemId);
        // Item type "2" is used here. The album builders use "1", "4" and "5", the op builder uses
        // "3", and createV2BasicRecord sets none.
        ReportFieldUtil.putItemType(record, "2", itemId);

        return record;
    }

    /**
     * 节目集分享 #11
     *
     * @param errCode    int 错误码
     * @param itemId     String albumID
     * @param shareTo    int 分享到哪里去
     * @param sourceInfo String 来源
     * @return ReportRecord
     */
    @NonNull
    private static ReportRecord createRecord11(int errCode, String itemId, int shareTo, String sourceInfo) {
        ReportRecord record = ReportFieldUtil.createRecord(11);
        record.operationResult = errCode;
        ReportFieldUtil.putIfNotNull(record.data, 1, itemId);
        ReportFieldUtil.putIfNotNull(record.data, 18, String.valueOf(shareTo));
        ReportFieldUtil.putIfNotNull(record.data, 4, sourceInfo);
        return record;
    }

    /**
     * 专辑分享 v2 #42
     *
     * @param errCode    int 错误码
     * @param itemId     String albumID
     * @param shareTo    int 分享到哪里去
     * @param sourceInfo String 来源
     * @return DoReportV2Record
     */
    private static DoReportV2Record createV2AlbumRecord(int errCode, String itemId, int shareTo, String sourceInfo) {
        DoReportV2Record record = ReportRecordFactory2
                .buildRecord("42", null, String.valueOf(shareTo));
        record.sourceInfo = sourceInfo;
        ReportFieldUtil.putField(record, "op_result", String.valueOf(errCode));
        ReportFieldUtil.putField(record, "album_id", itemId);
        ReportFieldUtil.putItemType(record, "1", itemId);
        return record;
    }

    /**
     * 分享 v2 #42
     *
     * @param errCode    int 错误码
     * @param itemId     String
     * @param shareTo    int 分享到哪里去
     * @param sourceInfo String 来源
     * @return DoReportV2Record
     */
    private static DoReportV2Record createV2OpRecord(int errCode, String itemId, int shareTo, String sourceInfo) {
        DoReportV2Record record = ReportRecordFactory2
                .buildRecord("42", null, String.valueOf(shareTo));
        record.sourceInfo = sourceInfo;
        ReportFieldUtil.putField(record, "op_result", String.valueOf(errCode));
        // Unlike the album and show builders, no album_id or show_id field is written; itemId
        // appears only through the item type.
        ReportFieldUtil.putItemType(record, "3", itemId);
        return record;
    }

    /**
     * 专辑分享 #6
     *
     * @param errCode    int 错误码
     * @param itemId     String albumID
     * @param shareTo    int 分享到哪里去
     * @param sourceInfo String 来源
     */
    private static ReportRecord createRecord6(int errCode, String itemId, int shareTo, String sourceInfo) {
        ReportRecord record = ReportFieldUtil.createRecord(6);
        record.operationResult = errCode;
        ReportFieldUtil.putIfNotNull(record.data, 42, itemId);
        ReportFieldUtil.putIfNotNull(record.data, 18, String.valueOf(shareTo));
        ReportFieldUtil.putIfNotNull(record.data, 4, sourceInfo);
        return record;
    }

    /**
     * 专辑分享 v2 #42
     *
     * @param errCode    int 错误码
     * @param itemId     String albumID
     * @param shareTo    int 分享到哪里去
     * @param sourceInfo String 来源
     * @return DoReportV2Record
     */
    private static DoReportV2Record createV2AlbumRecord4(int errCode, String itemId, int shareTo, String sourceInfo) {
        DoReportV2Record record = ReportRecordFactory2
                .buildRecord("42", null, String.valueOf(shareTo));
        record.sourceInfo = sourceInfo;
        ReportFieldUtil.putField(record, "op_result", String.valueOf(errCode));
        ReportFieldUtil.putField(record, "album_id", itemId);
        ReportFieldUtil.putItemType(record, "4", itemId);
        return record;
    }

    /**
     * 分享 #46
     *
     * @param errCode    int 错误码
     * @param itemId     String
     * @param shareTo    int 分享到哪里去
     * @param sourceInfo String 来源
     */
    private static ReportRecord createRecord46(int errCode, String itemId, int shareTo, String sourceInfo) {
        ReportRecord record = ReportFieldUtil.createRecord(46);
        record.operationResult = errCode;
        // itemId is accepted but not stored in this record, and createRecord45 does the same.
        ReportFieldUtil.putIfNotNull(record.data, 18, String.valueOf(shareTo));
        ReportFieldUtil.putIfNotNull(record.data, 4, sourceInfo);
        return record;
    }

    /**
     * 专辑分享 v2 #42
     *
     * @param errCode    int 错误码
     * @param itemId     String albumID
     * @param shareTo    int 分享到哪里去
     * @param sourceInfo String 来源
     * @return DoReportV2Record
     */
    private static DoReportV2Record createV2AlbumRecord5(int errCode, String itemId, int shareTo, String sourceInfo) {
        DoReportV2Record record = ReportRecordFactory2
                .buildRecord("42", null, String.valueOf(shareTo));
        record.sourceInfo = sourceInfo;
        ReportFieldUtil.putField(record, "op_result", String.valueOf(errCode));
        ReportFieldUtil.putField(record, "album_id", itemId);
        ReportFieldUtil.putItemType(record, "5", itemId);
        return record;
    }

    /**
     * 分享 #45
     *
     * @param errCode    int 错误码
     * @param itemId     String
     * @param shareTo    int 分享到哪里去
     * @param sourceInfo String 来源
     */
    private static ReportRecord createRecord45(int errCode, String itemId, int shareTo, String sourceInfo) {
        ReportRecord record = ReportFieldUtil.createRecord(45);
        record.operationResult = errCode;
        ReportFieldUtil.putIfNotNull(record.data, 18, String.valueOf(shareTo));
        ReportFieldUtil.putIfNotNull(record.data, 4, sourceInfo);
        return record;
    }

    /**
     * 分享 v2 #42
     *
     * @param errCode    int 错误码
     * @param itemId     String
     * @param shareTo    int 分享到哪里去
     * @param sourceInfo String 来源
     * @return DoReportV2Record
     */
    private static DoReportV2Record createV2BasicRecord(int errCode, String itemId, int shareTo, String sourceInfo) {
        DoReportV2Record record = ReportRecordFactory2
                .buildRecord("42", null, String.valueOf(shareTo));
        // Sets no item type and ignores itemId, so a scene 6 result carries only op_result and
        // sourceInfo beyond whatever buildRecord adds.
        record.sourceInfo = sourceInfo;
        ReportFieldUtil.putField(record, "op_result", String.valueOf(errCode));
        return record;
    }

    @Nullable
    public static DoReportV2Record reportShareDefault(BizOutShare bizDatain) {
        // Shorthand for reportShareResult with errCode 0 and target 5; it returns the same v2
        // record, or null.
        return reportShareResult(0, 5, bizDatain);
    }

    public static void reportAlbumShare(boolean isSuccess, Album currentAlbum) {
        if (currentAlbum != null) {
            String actionId;
            // Ownership is checked first, so an owner's charged album still gets 10105. Otherwise
            // isCharge 1 selects 10103, and any other value selects 10104.
            if (RadioContext.getInstance().getAccountContext().isCurrentUser(currentAlbum.owner)) {
                actionId = "10105";
            } else if (currentAlbum.isCharge == 1) {
                actionId = "10103";
            } else {
                actionId = "10104";
            }
            reportAlbumShareTo(isSuccess, actionId, currentAlbum);
        }
    }

    public static void reportAlbumLinkShare(boolean isSuccess, Album currentAlbum) {
        if (currentAlbum != null) {
            // Always uses action id 10102, with no ownership or charge check.
            reportAlbumShareTo(isSuccess, "10102", currentAlbum);
        }
    }

    /**
     * 节目分享上报
     *
     * @param showInfo 节目
     */
    public static void reportShowShare(boolean isSuccess, String modulType, String actionId, ShowInfo showInfo) {
        // An empty or null module type defaults to "307". showInfo must be non-null, because its
        // fields are read without a check.
        if (TextUtils.isEmpty(modulType)) {
            modulType = "307";
        }

        // An action id supplied by the caller takes precedence. One is derived only when it is
        // empty and an album is present, checking owner, then charged, then free in the same order
        // as reportAlbumShare, but with 10106, 10107 and 10108. With no album and no action id,
        // the empty or null value is passed on unchanged.
        if (showInfo.album != null && TextUtils.isEmpty(actionId)) {
            if (RadioContext.getInstance().getAccountContext().isCurrentUser(showInfo.album.owner)) {//分享自己的节目
                actionId = "10106";
            } else if (showInfo.album.isCharge == 1) {//分享收费节目
                actionId = "10107";
            } else {//分享免费节目
                actionId = "10108";
            }
        }
        // The first argument is "1" on success and "2" on failure, and every public report method
        // below follows the same pattern.
        DoReportV2Record v2ReportRecord = ReportRecordFactory2.buildRecord(
                isSuccess ? "1" : "2",
                modulType,
                actionId,
                "dc00719");
        // op_item_type is "2", but op_item_id holds the album id rather than the show id; the show
        // id goes only to show_id.
        ReportFieldUtil.putField(v2ReportRecord, "op_item_type", "2");

        if (showInfo.album != null) {
            ReportFieldUtil.putField(v2ReportRecord, "op_item_id", showInfo.album.albumID);
            ReportFieldUtil.putField(v2ReportRecord, "album_id", showInfo.album.albumID);
        }

        if (showInfo.show != null) {
            ReportFieldUtil.putField(v2ReportRecord, "show_id", showInfo.show.showID);
        }

        BizReportManager.getInstance().addRecord(v2ReportRecord);
    }

    /**
     * 专辑分享上报
     *
     * @param album 专辑
     */
    public static void reportAlbumShareTo(boolean isSuccess, String actionId, Album album) {
        if (album != null) {
            // A null album queues nothing. The module "307" is fixed, and the album id is written
            // both as op_item_id and as album_id.
            DoReportV2Record v2ReportRecord = ReportRecordFactory2.buildRecord(
                    isSuccess ? "1" : "2",
                    "307",
                    actionId,
                    "dc00719");
            ReportFieldUtil.putField(v2ReportRecord, "op_item_type", "1");
            ReportFieldUtil.putField(v2ReportRecord, "op_item_id", album.albumID);
            ReportFieldUtil.putField(v2ReportRecord, "album_id", album.albumID);
            BizReportManager.getInstance().addRecord(v2ReportRecord);
        }
    }

    public static void reportSimpleShare(boolean isSuccess, String actionId) {
        DoReportV2Record v2ReportRecord = ReportRecordFactory2.buildRecord(
                isSuccess ? "1" : "2",
                "1001",
                actionId,
                "dc00719");
        // No item id is attached, so only the fixed module "1001" and item type "4" identify this
        // record.
        ReportFieldUtil.putField(v2ReportRecord, "op_item_type", "4");
        BizReportManager.getInstance().addRecord(v2ReportRecord);
    }

    /**
     * 用户信息分享上报
     *
     * @param isSuccess 是否成功调起外部分享
     * @param user      用户信息
     */
    public static void reportUserShare(boolean isSuccess, String actionId, User user) {
        // A null user queues nothing. Otherwise the anchor id is the item id, under item type "3".
        if (user != null) {
            DoReportV2Record v2ReportRecord = ReportRecordFactory2.buildRecord(
                    isSuccess ? "1" : "2",
                    "1101",
                    actionId,
                    "dc00719");
            ReportFieldUtil.putField(v2ReportRecord, "op_item_type", "3");
            ReportFieldUtil.putField(v2ReportRecord, "op_item_id", user.anchorID);
            BizReportManager.getInstance().addRecord(v2ReportRecord);
        }
    }

    /**
     * 节目分享上报
     *
     * @param isSuccess 是否成功调起外部分享
     * @param show      节目信息
     */
    public static void reportShowShareTo(boolean isSuccess, String actionId, Show show) {
        DoReportV2Record v2ReportRecord = ReportRecordFactory2.buildRecord(
                isSuccess ? "1" : "2",
                "87",
                actionId,
                "dc00719");
        ReportFieldUtil.putField(v2ReportRecord, "op_item_type", "2");
        // A null show still queues the record, carrying only the item type. With a show present,
        // op_item_id and show_id both hold its show id.
        if (show != null) {
            ReportFieldUtil.putField(v2ReportRecord, "op_item_id", show.showID);
            ReportFieldUtil.putField(v2ReportRecord, "album_id", show.albumID);
            ReportFieldUtil.putField(v2ReportRecord, "show_id", show.showID);
        }
        BizReportManager.getInstance().addRecord(v2ReportRecord);
    }

    /**
     * 分享结果上报--具体到moduleType
     *
     * @param isSuccess  boolean 调起分享是否成功
     * @param moduleType String  模块类型
     * @param actionType String  操作类型
     */
    public static void reportShareWithType(boolean isSuccess, String moduleType, String actionType) {
        // v2 report
        DoReportV2Record v2Record = ReportRecordFactory2.buildRecord(
                isSuccess ? "1" : "2",
                moduleType,
                actionType,
                "dc00719");
        // Item type is always "2" and no item id is added, whatever module type the caller passes.
        ReportFieldUtil.putField(v2Record, "op_item_type", "2");
        BizReportManager.getInstance().addRecord(v2Record);
    }
}
