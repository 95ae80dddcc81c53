/*
 * Keeps local play and recommendation records for albums and anchors, and fetches album play-end
 * data from the server. Each public query or write wraps its work in a BizTask that runs on a
 * worker. Database work goes through RadioDBQueryTask, RadioDBWriteTask or the nested most-played
 * task. The network call goes through a RequestTask that completes in onTaskDone. The shared
 * resultCallback copies each task's extras into its result before passing it to the caller's
 * BizCallback, so callers can tell which album or anchor a result belongs to. The last play time
 * and the recommendation count live in per-account shared preferences.
 */
package com.tencent.radio.intelli_recommend.service;

import EVBEBEX.CommonInfo;

import android.content.SharedPreferences;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.tencent.app.AppRuntime;
import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizCallback;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.BusinessListener;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestResultListener;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.NetworkResponse;
import com.tencent.component.db.DbManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.thread.WorkerTask;
import com.tencent.component.utils.LogUtil;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.RadioAppHolder;
import com.tencent.radio.intelli_recommend.model.AlbumRecommendInfo;
import com.tencent.radio.intelli_recommend.model.AnchorRecommendInfo;
import com.tencent.radio.intelli_recommend.request.GetAlbumPlayEndRequest;

import java.util.ArrayList;
import java.util.List;

public final class IntelliRecommendService implements BusinessListener, RequestResultListener {

    /**
     * Only tasks that extend BizTask may complete here, since the cast fails for any other
     * WorkerTask. Copying the extras first lets the BizCallback read the album or anchor ID next
     * to the data.
     */
    private class TaskResultCallback implements WorkerTask.Callback<DBResult> {
        @Override
        public void onTaskDone (WorkerTask<DBResult> task, DBResult result) {
            result.putAll(((BizTask)task).getExtras());
            ((BizTask)task).sendBizResult(result);
        }
    }

    /**
     * Builds the list behind a recommendation: the current album's record first, then up to two
     * other albums by the same anchor.
     */
    private static final class MostPlayedAlbumsDBTask extends BizTask<DBResult> {
        private String mAlbumID;

        private String mAnchorID;

        @SuppressWarnings("unused")
        public MostPlayedAlbumsDBTask() {
        }

        public MostPlayedAlbumsDBTask(String anchorID, String albumID, BizCallback bizCallback) {
            super(2508, bizCallback, false);
            mAlbumID = albumID;
            mAnchorID = anchorID;
        }

        @Override
        protected void onExecute () {
            DBResult result = new DBResult(2508);

            // Both IDs are needed for the two queries. If either is empty, the task finishes at
            // once as failed and never touches the database.
            if (TextUtils.isEmpty(mAlbumID) || TextUtils.isEmpty(mAnchorID)) {
                result.setSucceed(false);
                result.setResultMsg("param empty");
                scheduleFinish(result.getSucceed(), result);
                return;
            }

            try {
                List<AlbumRecommendInfo> albumRecommendInfoList = null;
                AlbumRecommendInfo findRecord = null;
                try {
                    // A database that is not ready throws IllegalStateException. Each lookup
                    // catches it on its own, so a failure leaves only that piece null and the task
                    // still succeeds with what remains.
                    Selector selector = new Selector(AlbumRecommendInfo.class).where("albumID=?", mAlbumID);
                    findRecord = (AlbumRecommendInfo) RadioAppHolder.getInstance().getDbManager().findFirst(selector);
                } catch (IllegalStateException e) {
                    LogUtil.e(LOG_TAG, "onExecute findFirst " + e.getMessage());
                }

                try {
                    // Selects other albums by the same anchor, skipping the current one so it
                    // cannot appear twice. Only albums played three or more times qualify, highest
                    // count first, and at most two are kept.
                    albumRecommendInfoList = RadioAppHolder.getInstance().getDbManager().findAll(
                            (Selector) new Selector(AlbumRecommendInfo.class)
                                    .where("anchorID = ?", mAnchorID)
                                    .where("albumId != ?", mAlbumID)
                                    .where("playCount >= ?", 3)
                                    .orderBy("playCount DESC")
                    .limit(2));
                } catch (IllegalStateException e) {
                    LogUtil.e(LOG_TAG, "onExecute findAll " + e.getMessage());
                }


                // An album without a row is returned as a record held only in memory. Its
                // playCount is reset from the constructor's 1 to 0, so it reads as never played.
                if (findRecord == null) {
                    //is it neccessary to insert into db
                    findRecord = new AlbumRecommendInfo(mAlbumID, mAnchorID);
                    findRecord.playCount = 0;
                }

                if(albumRecommendInfoList == null) {
                    albumRecommendInfoList = new ArrayList<>(1);
                }
                // Index 0 is always the current album. Example: the anchor has A played 5 times, B
                // 4 times and C 3 times, and the current album D has no row. The list becomes
                // [D(0), A(5), B(4)], and C is cut by the limit of two.
                albumRecommendInfoList.add(0, findRecord);

                result.setDataList(albumRecommendInfoList);
                result.setSucceed(true);
            }
            catch (Exception e) {
                result.setSucceed(false);
                result.setResultMsg(e.getClass().getCanonicalName() + " msg:" + e.getMessage());
                LogUtil.d(LOG_TAG, "getMostPlayedAlbums failed", e);
            }

            scheduleFinish(result.getSucceed(), result);
        }
    }

    private static final String LOG_TAG = "IntelliRecommendLogic";

    /**
     * sp中保存上次播放时间的键
     */
    private static final String INT_LAST_PLAY_TIME = "intelli_recommend_LAST_PLAY_TIME";

    /**
     * sp中保存推荐播放次数的键
     */
    private static final String INT_PLAY_RECOMMEND_COUNT = "intelli_recommend_PLAY_RECOMMEND_COUNT";

    /**
     * One stateless instance serves every query task and saveAlbumPlayRecord.
     */
    private TaskResultCallback resultCallback = new TaskResultCallback();

    /**
     * Always returns true. The server reply arrives later through onTaskDone, which attaches the
     * album and program IDs stored here as extras.
     */
    public boolean requestAlbumPlayEnd (CommonInfo commonInfo, @NonNull String albumID,
                                        @Nullable String programID, @NonNull BizCallback callback) {
        GetAlbumPlayEndRequest request = new GetAlbumPlayEndRequest(commonInfo, albumID);
        RequestTask task = new RequestTask(2501,
                request, callback);
        task.getExtras().put("KEY_EXTRA_ALBUM_ID", albumID);
        task.getExtras().put("KEY_EXTRA_SHOW_ID", programID);
        task.setPriority(BizTask.PRIORITY_NORMAL).execute(this);
        return true;
    }

    /**
     * Reads the row keyed by albumID. The ID is also stored in extras, so the callback result
     * carries it.
     */
    public void queryAlbumRecommendInfo (@NonNull String albumID, @NonNull BizCallback bizCallback) {
        RadioDBQueryTask dbQueryTask = new RadioDBQueryTask(2504, AlbumRecommendInfo.class, bizCallback);
        dbQueryTask.getExtras().put("KEY_EXTRA_ALBUM_ID", albumID);
        dbQueryTask.setSelection(dbQueryTask.newSelection().where("albumID=?", albumID))
                .setPriority(BizTask.PRIORITY_NORMAL).execute(resultCallback);
    }

    /**
     * The flag is set on the passed object before the write is scheduled, so the caller's object
     * shows recommended even if the write later fails.
     */
    public void markAlbumRecommended (@NonNull AlbumRecommendInfo albumRecommendInfo, @Nullable BizCallback bizCallback) {
        albumRecommendInfo.recommended = true;

        RadioDBWriteTask writeTask = new RadioDBWriteTask(2506,
                bizCallback, () -> updateAlbumRecommendedInDB(albumRecommendInfo), false);
        writeTask.setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * Writes only the recommended column. Returns 0 whether or not the update ran, and a database
     * that is not ready is only logged.
     */
    private static int updateAlbumRecommendedInDB (@NonNull AlbumRecommendInfo albumRecommendInfo) {
        try {
            RadioAppHolder.getInstance().getDbManager().update(albumRecommendInfo, new String[] {"recommended"});
        } catch (IllegalStateException e) {
            LogUtil.e(LOG_TAG, "markAlbumRecommended update " + e.getMessage());
        }

        return 0;
    }

    public void queryAnchorRecommendInfo (@NonNull String anchorID, @NonNull BizCallback bizCallback) {
        RadioDBQueryTask dbQueryTask = new RadioDBQueryTask(2505, AnchorRecommendInfo.class, bizCallback);
        dbQueryTask.getExtras().put("KEY_EXTRA_ANCHOR_ID", anchorID);
        dbQueryTask.setSelection(dbQueryTask.newSelection().where("anchorID=?", anchorID))
                .setPriority(BizTask.PRIORITY_NORMAL).execute(resultCallback);
    }

    public void markAnchorRecommended (@NonNull AnchorRecommendInfo anchorRecommendInfo, @Nullable BizCallback bizCallback) {
        anchorRecommendInfo.recommended = true;

        RadioDBWriteTask writeTask = new RadioDBWriteTask(2507,
                bizCallback, () -> saveAnchorRecommendedInDB(anchorRecommendInfo), false);
        writeTask.setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    private static int saveAnchorRecommendedInDB (@NonNull  AnchorRecommendInfo anchorRecommendInfo) {
        try {
            // Unlike the album mark, this uses saveOrUpdate, so an anchor without a row gets one.
            RadioAppHolder.getInstance().getDbManager().saveOrUpdate(anchorRecommendInfo);
        }
        catch (IllegalStateException e) {
            LogUtil.e(LOG_TAG, "markAnchorRecommended saveOrUpdate " + e.getMessage());
        }

        return 0;
    }

    /**
     * Counts one play of the album on a worker. Unlike the two mark methods, its completion goes
     * through resultCallback.
     */
    public void saveAlbumPlayRecord(@NonNull String albumID, @NonNull String anchorID, @Nullable BizCallback bizCallback) {
        RadioDBWriteTask writeTask = new RadioDBWriteTask(2503,
                bizCallback, () -> increaseAlbumPlayCountInDB(albumID, anchorID), false);
        writeTask.setPriority(BizTask.PRIORITY_NORMAL).execute(resultCallback);
    }

    /**
     * The first play inserts a row with playCount 1 from the constructor, and each later call adds
     * one. After the third call the album reaches the minimum of three that queryMostPlayedAlbums
     * requires. Only fetching the DbManager is guarded here; errors from findFirst or saveOrUpdate
     * are not caught in this method.
     */
    private static int increaseAlbumPlayCountInDB(@NonNull String albumID, @NonNull String anchorID) {
        DbManager dbManager = null;

        try {
            dbManager = RadioAppHolder.getInstance().getDbManager();
        } catch (IllegalStateException e) {
            LogUtil.e(LOG_TAG, "increaseAlbumPlayCountInDB " + e.getMessage());
            return 0;
        }


        Selector selector = new Selector(AlbumRecommendInfo.class).where("albumID=?", albumID);
        AlbumRecommendInfo findRecord = (AlbumRecommendInfo) dbManager.findFirst(selector);
        if (findRecord == null) {
            //is it neccessary to insert into db
            findRecord = new AlbumRecommendInfo(albumID, anchorID);
        } else {
            findRecord.playCount++;
        }

        dbManager.saveOrUpdate(findRecord);
        return 0;
    }

    public void queryMostPlayedAlbums(@NonNull String anchorID, @NonNull String albumID, @NonNull BizCallback bizCallback) {
        MostPlayedAlbumsDBTask dbTask = new MostPlayedAlbumsDBTask(anchorID, albumID, bizCallback);
        // The IDs go into extras so the callback can tell which album the returned list belongs
        // to.
        dbTask.getExtras().putString("KEY_EXTRA_ANCHOR_ID", anchorID);
        dbTask.getExtras().putString("KEY_EXTRA_ALBUM_ID", albumID);
        dbTask.setPriority(BizTask.PRIORITY_NORMAL).execute(resultCallback);
    }


    /**
     * Read from the RadioConfig server settings, falling back to 3 when the key is absent.
     */
    public int getRecommendCollectUpLimit () {
        return AppRuntime.getInstance().getServerConfig().getInt("RadioConfig", "RecommendCollectUpLimit", 3);
    }

    /**
     * Falls back to 2 when the server setting is absent.
     */
    public int getRecommendPopWindowFrequency () {
        return AppRuntime.getInstance().getServerConfig().getInt("RadioConfig", "RecommendPopWindowFrequency", 2);
    }

    /**
     * Written with apply, so reads in this process see the new value before it reaches disk.
     */
    public void setLastPlayTime (long lastPlayTime) {
        getPreferences().edit().putLong(INT_LAST_PLAY_TIME, lastPlayTime).apply();
    }

    /**
     * Returns 0 until a value has been stored for the active account; the recommendation count
     * below behaves the same way.
     */
    public long getLastPlayTime () {
        return getPreferences().getLong(INT_LAST_PLAY_TIME, 0);
    }

    public void setPlayRecommendCount (int playRecommendCount) {
        getPreferences().edit().putInt(INT_PLAY_RECOMMEND_COUNT, playRecommendCount).apply();
    }

    public int getPlayRecommendCount () {
        return getPreferences().getInt(INT_PLAY_RECOMMEND_COUNT, 0);
    }

    @Override
    public void onLogin(AppAccount account) {

    }

    @Override
    public void onLogout() {

    }

    /**
     * Completion of the play-end RequestTask. Extras and the server's business reply are copied
     * only when a network response exists. Without one, the caller still receives the result, but
     * with no data or IDs attached.
     */
    @Override
    public void onTaskDone(WorkerTask<RequestResult> task, RequestResult requestResult) {
        RequestTask requestTask = (RequestTask) task;
        NetworkResponse response = requestResult.getResponse();
        if (response != null) {
            // 将Task的属性转移到结果对象中
            requestResult.putAll(requestTask.getExtras());
            // 设置业务回包
            requestResult.setData(response.getBusiRsp());
        }

        requestTask.sendBizResult(requestResult);
    }

    /**
     * Preferences are chosen by the active account ID, so each account keeps its own last play
     * time and recommendation count.
     */
    private SharedPreferences getPreferences() {
        return RadioAppHolder.getInstance().getPreferenceManager()
                .getPreferences(RadioAppHolder.getInstance().getAccountManager().getActiveAccountId());
    }
}
