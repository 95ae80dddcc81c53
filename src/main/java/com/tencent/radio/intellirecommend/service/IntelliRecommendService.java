/*
 * Backs intelligent recommendations with three stores: a network fetch of album play-end
 * recommendations, account database records of album and anchor recommendation state and play
 * counts, and account preferences for the last play time and the popup count. Each operation is
 * tagged with its own numeric id. Network requests report back to this service: onTaskDone copies
 * the task's extras into the result and attaches the business response before sending it on.
 * Database queries, the play-count write and the most-played query finish through the shared
 * DbResultCallback, which likewise merges the task's extras (album or anchor id) into the
 * DBResult. This lets listeners tell which id a result belongs to. The two mark methods run
 * without that callback.
 */
package com.tencent.radio.intellirecommend.service;

import EVBEBEX.CommonInfo;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.NetworkResponse;
import com.tencent.component.db.Db;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.intellirecommend.model.AlbumRecommendInfo;
import com.tencent.radio.intellirecommend.model.AnchorRecommendInfo;
import com.tencent.radio.intellirecommend.request.GetAlbumPlayEndRequest;

import zalrenix.AccountBizService;
import zalrenix.AppContext;
import zalrenix.AppRuntime;
import zalrenix.BizResultListener;
import zalrenix.Logger3;
import zalrenix.RequestTaskListener;
import zalrenix.SelectBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能推荐业务
 */
public final class IntelliRecommendService implements AccountBizService, RequestTaskListener
{
    private static final String TAG = "IntelliRecommendLogic";

    /**
     * Preference keys; the values are stored per account through getPreferences.
     */
    private static final String KEY_LAST_PLAY_TIME = "intelli_recommend_LAST_PLAY_TIME";
    private static final String KEY_PLAY_RECOMMEND_COUNT = "intelli_recommend_PLAY_RECOMMEND_COUNT";

    /**
     * Shared by every task that needs its extras merged into the DBResult before delivery.
     */
    private DbResultCallback dbCallback = new DbResultCallback();

    /**
     * No per-account data is cached in memory. Each call looks up the account database or account
     * preferences again, so there is nothing to reset here.
     */
    @Override
    public void onAccountChanged(AppAccount account)
    {
    }

    @Override
    public void onComplete()
    {
    }

    /**
     * 电台播完电台推荐
     */
    public boolean fetchAlbumPlayEnd(CommonInfo commonInfo, @NonNull String albumId, @Nullable String showId,
                                     @NonNull BizResultListener listener)
    {
        // showId is not sent with this request; it only rides along in the extras. The method
        // returns true at once, and the response arrives later through onTaskDone.
        GetAlbumPlayEndRequest req = new GetAlbumPlayEndRequest(commonInfo, albumId);

        RequestTask task = new RequestTask(25001, req, listener);
        // These extras reach the listener only when onTaskDone gets a non-null response.
        task.getExtras().put("KEY_EXTRA_ALBUM_ID", albumId);
        task.getExtras().put("KEY_EXTRA_SHOW_ID", showId);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        return true;
    }

    /**
     * 电台播完电台推荐
     */
    public boolean fetchAlbumPlayEndWithFlag(CommonInfo commonInfo, String albumId, String showId, BizResultListener listener,
                                             boolean notificationFlag)
    {
        // Here showId is sent inside the request itself, and no extras are set, so the result
        // carries no album or show id keys.
        GetAlbumPlayEndRequest req = new GetAlbumPlayEndRequest(commonInfo, albumId, showId);
        RequestTask task = new RequestTask(25001, req,
                listener, notificationFlag);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        return true;
    }

    /**
     * 查询指定专辑的推荐数据
     */
    public void queryAlbumRecommend(@NonNull String albumId, @NonNull BizResultListener listener)
    {
        RadioDBQueryTask task = new RadioDBQueryTask(25004,
                AlbumRecommendInfo.class, listener);
        task.getExtras().put("KEY_EXTRA_ALBUM_ID", albumId);

        // albumId is bound as a query parameter; the listener sees it again through the extras
        // that dbCallback merges in.
        SelectBuilder builder = task.newSelection().where("albumID=?", albumId);
        task.setSelection(builder).setPriority(BizTask.PRIORITY_NORMAL)
                .execute(dbCallback);
    }

    /**
     * 标识已经推荐
     */
    public void markAlbumRecommended(@NonNull final AlbumRecommendInfo info, @Nullable BizResultListener listener)
    {
        // The flag is set on the caller's object before the write runs, so it stays true in memory
        // even if the database write fails.
        info.recommended = true;
        (new RadioDBWriteTask(25006, listener, () ->
        {
            // updateColumns writes only the recommended column, leaving play counts untouched. A
            // missing account database (IllegalStateException) is logged and swallowed.
            try
            {
                // 更新类的置为已推荐
                AppRuntime.getInstance().getAccountDb()
                        .updateColumns(info, new String[]{"recommended"});
            }
            catch (IllegalStateException eDB)
            {
                Logger3.error(TAG, "markAlbumRecommended update " + eDB.getMessage());
            }

            // Executed without dbCallback, so no extras are merged into this task's result.
            return 0;
        }, false)).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * 查询指定主播推荐数据
     */
    public void queryAnchorRecommend(@NonNull String anchorId, @NonNull BizResultListener listener)
    {
        RadioDBQueryTask task = new RadioDBQueryTask(25005,
                AnchorRecommendInfo.class, listener);
        task.getExtras().put("KEY_EXTRA_ANCHOR_ID", anchorId);

        // Same pattern as queryAlbumRecommend, keyed by anchor id.
        SelectBuilder builder = task.newSelection().where("anchorID=?", anchorId);
        task.setSelection(builder).setPriority(BizTask.PRIORITY_NORMAL)
                .execute(dbCallback);
    }

    /**
     * 推荐完毕，标识已推荐
     */
    public void markAnchorRecommended(@NonNull final AnchorRecommendInfo info, @Nullable BizResultListener listener)
    {
        // Unlike the album variant, the whole object is saved, not just the recommended column.
        info.recommended = true;
        (new RadioDBWriteTask(25007, listener, () ->
        {
            try
            {
                // 更新类的置为已推荐
                AppRuntime.getInstance().getAccountDb()
                        .save(info);
            }
            catch (IllegalStateException eDB)
            {
                Logger3.error(TAG, "markAnchorRecommended saveOrUpdate " + eDB.getMessage());
            }

            return 0;
        }, false)).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * 添加一次播放
     */
    public void increaseAlbumPlayCount(@NonNull final String albumId, @NonNull final String anchorId,
                                       @Nullable BizResultListener listener)
    {
        (new RadioDBWriteTask(25003, listener, () ->
        {
            // If the account database is unavailable, the play is not counted, and the task still
            // returns normally.
            Db db;

            try
            {
                db = AppRuntime.getInstance().getAccountDb();
            }
            catch (IllegalStateException eDB)
            {
                Logger3.error(TAG, "increaseAlbumPlayCountInDB " + eDB.getMessage());
                return 0;
            }

            // 先取出来
            AlbumRecommendInfo info = (AlbumRecommendInfo) db.findFirst(
                    new SelectBuilder(AlbumRecommendInfo.class).where("albumID=?", albumId));

            // 若原来存在，则 +1
            if (info != null)
            {
                // Existing row: for example, playCount 2 becomes 3, which makes the album eligible
                // for queryMostPlayedAlbums.
                ++info.playCount;
            }
            else
            {
                // No row yet: a new record is created, and its starting count comes from the
                // AlbumRecommendInfo constructor.
                info = new AlbumRecommendInfo(albumId, anchorId);
            }

            // The same save call persists both the incremented record and the newly created one.
            db.save(info);

            return 0;
        }, false)).setPriority(BizTask.PRIORITY_NORMAL).execute(dbCallback);
    }

    /**
     * 查询指定主播下边被播放最多的专辑，以及自身专辑
     */
    public void queryMostPlayedAlbums(@NonNull String anchorId, @NonNull String albumId, @NonNull BizResultListener listener)
    {
        // The ids go into the extras so dbCallback copies them into the result for the listener.
        MostPlayedAlbumsDBTask task = new MostPlayedAlbumsDBTask(anchorId, albumId, listener);
        task.getExtras().putString("KEY_EXTRA_ANCHOR_ID", anchorId);
        task.getExtras().putString("KEY_EXTRA_ALBUM_ID", albumId);
        task.setPriority(BizTask.PRIORITY_NORMAL).execute(dbCallback);
    }

    public int getCollectUpLimit()
    {
        // Falls back to 3 when RadioConfig has no such key.
        return AppContext.getInstance().getConfigManager().getInt("RadioConfig", "RecommendCollectUpLimit", 3);
    }

    public int getPopWindowFrequency()
    {
        // Falls back to 2 when RadioConfig has no such key.
        return AppContext.getInstance().getConfigManager().getInt("RadioConfig", "RecommendPopWindowFrequency", 2);
    }

    /**
     * 上次播放时间
     * @param lastPlayTime 上次播放时间
     */
    public void setLastPlayTime(long lastPlayTime)
    {
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        getPreferences().edit().putLong(KEY_LAST_PLAY_TIME, lastPlayTime).apply();
    }

    /**
     * 上次播放时间
     */
    public long getLastPlayTime()
    {
        // Returns 0 when no play time has been stored for this account.
        return getPreferences().getLong(KEY_LAST_PLAY_TIME, 0L);
    }

    /**
     * 设置播放成功记录的时候弹窗个数
     * @param playRecommendCount 播放成功记录的时候弹窗个数
     */
    public void setPlayRecommendCount(int playRecommendCount)
    {
        getPreferences().edit().putInt(KEY_PLAY_RECOMMEND_COUNT, playRecommendCount).apply();
    }

    /**
     * 播放成功记录的时候弹窗个数
     */
    public int getPlayRecommendCount()
    {
        return getPreferences().getInt(KEY_PLAY_RECOMMEND_COUNT, 0);
    }

    private SharedPreferences getPreferences()
    {
        // Resolved on every call from the current account id, so each account keeps its own values
        // and an account switch takes effect immediately.
        return AppRuntime.getInstance().getPreferenceManager()
                .getAccountPreferences(AppRuntime.getInstance().getAccountContext().getAccountId());
    }

    /**
     * 从数据库中查询出指定主播下边被播放最多 (最多两个) 专辑
     */
    static final class MostPlayedAlbumsDBTask extends BizTask<DBResult>
    {
        /**
         * Leaves both ids null, so onExecute reports "param empty".
         */
        public MostPlayedAlbumsDBTask()
        {
        }

        public MostPlayedAlbumsDBTask(String anchorId, String albumId, BizResultListener listener)
        {
            super(25008, listener, false);

            mAlbumID = albumId;
            mAnchorID = anchorId;
        }

        @Override
        public void onExecute()
        {
            DBResult result = new DBResult(25008);

            // An empty or null id fails the task without touching the database.
            if (TextUtils.isEmpty(mAlbumID) || TextUtils.isEmpty(mAnchorID))
            {
                result.setSucceed(false);
                result.setResultMsg("param empty");
            }
            else
            {
                try
                {
                    AlbumRecommendInfo entryCurrentAlbum = null;

                    // Each lookup has its own try, so an unavailable database in one lookup does
                    // not stop the other.
                    try {
                        // 取自身专辑数据
                        Db db = AppRuntime.getInstance().getAccountDb();
                        entryCurrentAlbum = (AlbumRecommendInfo) db.findFirst(new SelectBuilder(AlbumRecommendInfo.class)
                                .where("albumID=?", mAlbumID));
                    } catch (IllegalStateException eDB) {
                        Logger3.error(TAG, "onExecute findFirst " + eDB.getMessage());
                    }

                    List<AlbumRecommendInfo> list = null;

                    try {
                        // 取其他播放量最高的专辑
                        Db db = AppRuntime.getInstance().getAccountDb();
                        // Selects up to two other albums of the same anchor with at least three
                        // plays, highest count first.
                        list = db.findAll(new SelectBuilder(AlbumRecommendInfo.class)
                                .where("anchorID = ?", mAnchorID)
                                .where("albumId != ?", mAlbumID)
                                .where("playCount >= ?", 3)
                                .orderBy("playCount DESC")
                                .limit(2));
                    } catch (IllegalStateException eDB) {
                        Logger3.error(TAG, "onExecute findAll " + eDB.getMessage());
                    }

                    // 若没有自身专辑数据，则现建一个
                    if (entryCurrentAlbum == null)
                    {
                        // Placeholder with zero plays, so the current album is always present in
                        // the result.
                        entryCurrentAlbum = new AlbumRecommendInfo(mAlbumID, mAnchorID);
                        entryCurrentAlbum.playCount = 0;
                    }

                    if (list == null)
                    {
                        // Capacity 1 is enough for the single entry added next.
                        list = new ArrayList<>(1);
                    }

                    // 加在最前边
                    list.add(0, entryCurrentAlbum);

                    // The list holds one to three entries with the current album first. For
                    // example, two qualifying albums with 7 and 4 plays give [current, 7-play,
                    // 4-play].
                    result.setDataList(list);
                    result.setSucceed(true);
                }
                catch (Exception e)
                {
                    // Any other failure is reported with the exception's class name and message.
                    result.setSucceed(false);
                    result.setResultMsg(e.getClass().getCanonicalName() + " msg:" + e.getMessage());
                    Logger3.error(TAG, "getMostPlayedAlbums failed", e);
                }
            }

            // Reached on every path, including empty ids and caught exceptions, so the task always
            // finishes with a result.
            scheduleFinish(result.getSucceed(), result);
        }

        private String mAnchorID;
        private String mAlbumID;
    }

    /**
     * Merges the finished task's extras into its DBResult, then sends it to the task's
     * BizResultListener. It casts the task to BizTask, so it is only given BizTask subclasses.
     */
    static class DbResultCallback implements WorkerTask.OnTaskFinishedListener<DBResult>
    {
        private DbResultCallback()
        {
        }

        @Override
        public void onTaskFinished(WorkerTask<DBResult> workerTask, DBResult dbResult)
        {
            dbResult.putAll(((BizTask) workerTask).getExtras());
            ((BizTask) workerTask).sendBizResult(dbResult);
        }
    }

    /**
     * When the response is null, neither extras nor data are attached, but the result is still
     * sent so the listener always hears back.
     */
    @Override
    public void onTaskDone(WorkerTask<RequestResult> workerTask, RequestResult requestResult)
    {
        RequestTask task = (RequestTask) workerTask;

        NetworkResponse resp = requestResult.getResponse();
        if (resp != null)
        {
            requestResult.putAll(task.getExtras());
            requestResult.setData(resp.getBusiRsp());
        }

        task.sendBizResult(requestResult);
    }
}
