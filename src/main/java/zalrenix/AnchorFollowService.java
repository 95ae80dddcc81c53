/*
 * Starts network requests and local database queries for program details, program ID lists, paged
 * program lists, skip-show lists, lyrics, show updates and audio URLs, and post-processes each
 * finished task before the caller's listener sees it. Request methods build a RequestTask or
 * RadioDBQueryTask with a numeric id and store the request parameters in the task extras. Network
 * tasks complete in this class's onTaskDone and database tasks in the inner DbResultHandler. Both
 * switch on the id to a handler that copies extras and response fields into the result under
 * string keys, then call sendBizResult. Server responses whose noUpdate flag is 0 or absent are
 * written back to the account or guest database so the FromDB queries can serve them later. Static
 * helpers count abnormal playback interruptions, report each one, and show a notice dialog with a
 * delay, throttled by values kept in shared preferences.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoLikeRsp;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.DoUnLikeRsp;
import EVBEBEX.GetAudioURLRsp;
import EVBEBEX.GetLyricReq;
import EVBEBEX.GetLyricRsp;
import EVBEBEX.GetShowIdListReq;
import EVBEBEX.GetShowIdListRsp;
import EVBEBEX.GetShowListPagingReq;
import EVBEBEX.GetShowListPagingRsp;
import EVBEBEX.GetShowReq;
import EVBEBEX.GetShowRsp;
import EVBEBEX.GetShowUpdateReq;
import EVBEBEX.GetShowUpdateRsp;
import EVBEBEX.GetSkipShowReq;
import EVBEBEX.GetSkipShowRsp;
import EVBEBEX.Lyric;
import EVBEBEX.QQMusicItem;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.privacy.aop.DeviceIdAspect;
import com.tencent.component.thread.WorkerTask;
import com.tencent.component.utils.Pack;
import com.tencent.qqmusic.business.lyricnew.QRCDesDecrypt;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.common.ui.LaunchActivity;
import com.tencent.radio.playback.model.GetSkipShowCommonInfo;
import com.tencent.radio.playback.model.LyricBiz;
import com.tencent.radio.playback.model.ShowBiz;
import com.tencent.radio.playback.model.ShowDetailBiz;
import com.tencent.radio.playback.model.ShowIDListBiz;
import com.tencent.radio.setting.GlobalActivityDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Service for getting program details, program ID lists and lyrics, with database caching.
 */
public class AnchorFollowService implements WorkerTask.TaskListener, AccountBizService
{
    private static final String TAG = "PlayerInfoService";
    /**
     * Shared completion listener for all the database queries started here. Those queries pass it
     * to execute(), so their results go through DbResultHandler and never reach the network
     * dispatcher in onTaskDone.
     */
    private DbResultHandler dbResultHandler = new DbResultHandler();

    /**
     * Completion listener for RadioDBQueryTask results. It adds request extras and decoded fields
     * to the DBResult before the caller's BizResultListener receives it.
     */
    class DbResultHandler implements WorkerTask.TaskListener<DBResult>
    {
        private DbResultHandler()
        {
        }

        @Override
        public void onTaskDone(WorkerTask<DBResult> task, DBResult result)
        {
            // The ids are the ones given to RadioDBQueryTask by the query methods. getShowFromDB2
            // uses 1002, the same number as the network GetShow task, but it runs on this handler,
            // so it lands in onGetShowFromDB2 and never in onGetShow2.
            switch(task.getId()) {
            case 1002:
                onGetShowFromDB2((BizTask<DBResult>)task, result);
                break;
            case 7022:
                onGetShowDetailFromDB((BizTask<DBResult>)task, result);
                break;
            case 7017:
                onGetShowIdListFromDB((BizTask<DBResult>)task, result);
                break;
            case 7012:
                ignoreDbResult((BizTask<DBResult>)task, result);
                break;
            case 7009:
                onGetSkipShowListFromDB3((BizTask<DBResult>)task, result);
                break;
            case 7025:
                onGetLyricFromDB((BizTask<DBResult>)task, result);
                break;
            // Unknown ids get no extra keys, but the result is still passed to sendBizResult after
            // the switch, so the callback still fires.
            default:
                break;
            }
            ((BizTask<DBResult>)task).sendBizResult(result);
        }
    }

    /**
     * Completion point for RequestTasks executed with this service as listener. Each case casts to
     * RequestTask and RequestResult, which holds for the tasks built by the request methods below.
     */
    @Override
    public void onTaskDone(WorkerTask task, Object taskResult)
    {
        // The ids match the request methods: 1002 getShow2, 7006 getSkipShowList2, 7029
        // getShowListPaging, 7024 getLyric2, 15 both ID-list requests, 7049 getShowUpdate.
        switch(task.getId()) {
        case 1002:
            onGetShow2((RequestTask)task, (RequestResult)taskResult);
            break;
        case 7006:
            onGetSkipShowList3((RequestTask)task, (RequestResult)taskResult);
            break;
        case 7029:
            onGetShowListPaging((RequestTask)task, (RequestResult)taskResult);
            break;
        case 7024:
            onGetLyric2((RequestTask)task, (RequestResult)taskResult);
            break;
        case 15:
            onGetShowIdList((RequestTask)task, (RequestResult)taskResult);
            break;
        case 7049:
            onCheckShowUpdate((RequestTask)task, (RequestResult)taskResult);
            break;
        case 7002:
            onDoLikeDone((RequestTask)task, (RequestResult)taskResult);
            break;
        case 7003:
            onGetAudioUrl((RequestTask)task, (RequestResult)taskResult);
            break;
        default:
            // An unrecognised id is only logged. The raw result is still sent to its callback
            // afterwards.
            Logger.w(TAG, "onTaskDone unknown task id=" + task.getId());
        }
        ((RequestTask)task).sendBizResult((RequestResult)taskResult);
    }

    /**
     * Passes the response data through as the result data, without checking success. It also
     * echoes the requested window so the caller can place the page. For example, index 20 and num
     * 10 give FROM_INDEX 20 and LENGTH 10, whatever count comes back. A missing extra reads as -1.
     */
    private void onGetShowListPaging(RequestTask task, RequestResult taskResult)
    {
        taskResult.setData(taskResult.getResponse().getData());
        taskResult.put("GET_SHOW_LIST_PAGING_FROM_INDEX", task.getExtras().getInt("GET_SHOW_LIST_PAGING_FROM_INDEX", -1));
        taskResult.put("GET_SHOW_LIST_PAGING_LENGTH", task.getExtras().getInt("GET_SHOW_LIST_PAGING_LENGTH", -1));
        taskResult.put("REQUEST_EXTRAS", task.getExtras().get("REQUEST_EXTRAS"));
    }

    /**
     * KEY_IS_LIKE selects the response type: true casts the body to DoLikeRsp, false or absent
     * casts it to DoUnLikeRsp. A null body is only logged, and a failed request does nothing here.
     */
    private void onDoLikeDone(RequestTask task, RequestResult taskResult)
    {
        if(taskResult.getSucceed()) {
            boolean like = task.getExtras().getBoolean("KEY_IS_LIKE", false);
            if(like) {
                DoLikeRsp rsp = (DoLikeRsp)taskResult.getResponse().getBusiRsp();
                if(rsp != null) {
                    CommonInfo common = rsp.commonInfo;
                }
                else {
                    Logger.e(TAG, "onDoLike() rsp is null");
                }
            }
            else {
                DoUnLikeRsp rsp = (DoUnLikeRsp)taskResult.getResponse().getBusiRsp();
                if(rsp != null) {
                    CommonInfo common = rsp.commonInfo;
                }
                else {
                    Logger.e(TAG, "onDoLike() rsp is null");
                }
            }
        }
    }

    /**
     * 处理获取节目列表的结果信息。
     *
     * @param task       异步拉取节目列表任务的任务对象。
     * @param taskResult 异步拉取节目列表任务的结果对象。
     */
    private void onGetShowIdList(RequestTask task, RequestResult taskResult)
    {
        if(taskResult.getSucceed()) {
            GetShowIdListRsp rsp = (GetShowIdListRsp)taskResult.getResponse().getBusiRsp();
            if(rsp != null) {
                // A null vecId is replaced with an empty list. Callers of KEY_RAW_ID_LIST and the
                // size log below then never see null.
                if(rsp.vecId == null) {
                    rsp.vecId = new ArrayList<String>();
                }
                String columnID = task.getExtras().getString("KEY_COLUMN_ID");
                String albumID = task.getExtras().getString("KEY_ALBUM_ID");
                String anchorId = task.getExtras().getString("KEY_ANCHOR_ID");
                int type = task.getExtras().getInt("KEY_SHOW_LIST_TYPE", 0);
                // The list and commonInfo are exposed on every non-null response, including one
                // that reports no change.
                taskResult.put("KEY_RAW_ID_LIST", rsp.vecId);
                taskResult.put("KEY_COMMON_INFO", rsp.commonInfo);
                // A missing commonInfo counts as needing an update, the same as noUpdate 0. Any
                // other noUpdate value leaves the cached row untouched.
                if(rsp.commonInfo == null || rsp.commonInfo.noUpdate == 0) {
                    //noUpdate == 0，表示需要更新
                    String key = null;
                    // Type 1 is set only by getShowIdListForAnchor2 and keys the row by anchor.
                    // Type 0 keys it by album and column. These match the keys read by
                    // getShowIdListFromDBForAnchor and getShowIdListFromDB.
                    if(type == 1) {
                        key = ShowIDListBiz.buildAnchorPrimaryKey(anchorId);
                    } else {
                        key = ShowIDListBiz.buildPrimaryKey(albumID, columnID);
                    }
                    // The old row is deleted synchronously on this thread, before saveShowIdList
                    // queues the new save on a write task. If the delete throws
                    // IllegalStateException, it is logged and the save is still queued.
                    try {
                        RadioContext.getInstance().getAccountDb().delete(new DeleteQuery(ShowIDListBiz.class).where("primaryKey" + "=?", key));
                    } catch(IllegalStateException ise) {
                        Logger.e(TAG, "onGetShowIDList delete " + ise.getMessage());
                    }
                    saveShowIdList(key, rsp);
                }
                Logger.d(TAG, "onGetShowIDList() succeeded returned list size is = "
                        + rsp.vecId.size() + " ; noUpdate is " + (rsp.commonInfo != null ? "" + (int)rsp.commonInfo.noUpdate : "null"));
            }
        }
    }

    /**
     * Handles id 7012 from getSkipShowCommonInfoFromDB. The query result reaches the callback
     * exactly as the database returned it.
     */
    private void ignoreDbResult(BizTask<DBResult> task, DBResult taskResult)
    {
        //do nothing
    }

    private void onGetSkipShowList3(RequestTask task, RequestResult taskResult)
    {
        if(taskResult.getSucceed()) {
            GetSkipShowRsp rsp = (GetSkipShowRsp)taskResult.getResponse().getBusiRsp();
            if(rsp != null) {
                String albumId = task.getExtras().getString("KEY_ALBUM_ID");
                // The map of ShowInfo becomes the result data, even when commonInfo is null and
                // nothing is cached.
                taskResult.setData(rsp.showList);
                taskResult.put("KEY_COMMON_INFO", rsp.commonInfo);
                CommonInfo common = rsp.commonInfo;
                if(common != null) {
                    // The album's common info is stored only when the server asks for an update.
                    // The album id from the extras keys the stored GetSkipShowCommonInfo, which
                    // getSkipShowCommonInfoFromDB later selects by albumID.
                    if(common.noUpdate == 0) {
                        //noUpdate == 0，表示需要更新
                        GetSkipShowCommonInfo commonInfo = new GetSkipShowCommonInfo();
                        commonInfo.commonInfo = common;
                        commonInfo.albumID = albumId;
                        try {
                            RadioContext.getInstance().getAccountDb().save(commonInfo, 5);
                        } catch(IllegalStateException ise) {
                            Logger.e(TAG, "onGetSkipShowList save " + ise.getMessage());
                        }
                    }
                    Map<String, ShowInfo> showMap = rsp.showList;
                    // Show rows are saved for noUpdate 0 and also for 1. So a response with
                    // noUpdate 1 refreshes the per-show cache but not the album's common info. Any
                    // other value saves nothing.
                    if(showMap != null && (common.noUpdate == 0 || common.noUpdate == 1)) {
                        saveShowInfos(showMap.values());
                        Logger.d(TAG, "onGetSkipShowList() succeeded returned list size is = " + showMap.size()
                                + " ; noUpdate is " + (int)common.noUpdate);
                    }
                }

                // Runs for every non-null response, including one without commonInfo. The album id
                // comes from the request extras, not from the response.
                PayCacheManager.getInstance().saveItemInfo(rsp.itemUserInfo, albumId, 0);
            } else {
                Logger.e(TAG, "onGetSkipShowList() rsp is null");
            }
        }
    }

    /**
     * 处理获取节目详情结果信息。
     *
     * @param task       节目详情拉取任务。
     * @param taskResult 节目详情拉取任务的结果。
     */
    private void onGetShow2(RequestTask task, RequestResult taskResult)
    {
        // These keys are set before the success check. Failed requests therefore still carry the
        // requested Show, its request time, and the from-server flag.
        taskResult.put("KEY_IS_FROM_SERVER", true);
        taskResult.put("KEY_REQUEST_SHOW", task.getExtras().get("KEY_REQUEST_SHOW"));
        taskResult.put("KEY_REQUEST_SHOW_TIME", task.getExtras().getLong("KEY_REQUEST_SHOW_TIME", 0));

        if(taskResult.getSucceed()) {
            GetShowRsp rsp = (GetShowRsp)taskResult.getResponse().getBusiRsp();
            // The detail keys need showInfo.show, because its showID is the cache key used by
            // saveShowDetail and by the showID selection in getShowFromDB2.
            if(rsp != null && rsp.showInfo != null && rsp.showInfo.show != null) {

                taskResult.put("KEY_SHOW_DETAIL", rsp.showInfo);
                taskResult.put("KEY_COMMON_INFO", rsp.commonInfo);
                taskResult.put("KEY_PROGRAM_TAG", rsp.programeHostTags);
                taskResult.put("KEY_ACTION_SHOW", rsp.actionShow);
                taskResult.put("KEY_MORE_PIC_LIST", rsp.morePicList);
                taskResult.put("KEY_LOCKSCREEN_PIC_LIST", rsp.lockscreenPicList);

                // The cached ShowDetailBiz is replaced only when noUpdate is 0 or commonInfo is
                // absent. Otherwise the earlier stored response stays in the account database.
                if(rsp.commonInfo == null || rsp.commonInfo.noUpdate == 0) {
                    saveShowDetail(new ShowDetailBiz(rsp.showInfo.show.showID, rsp));
                }

                if(rsp.showInfo.show != null) {
                    String albumID = rsp.showInfo.show.albumID;
                    // Pay info is cached under the album id of the returned show, not one taken
                    // from the request.
                    PayCacheManager.getInstance().saveItemInfo(rsp.itemUserInfo, albumID);
                    {
                        Logger.d(TAG, "onGetShow() result succeed, showID=" + rsp.showInfo.show.showID
                                + " showName=" + rsp.showInfo.show.name + " ; rawList size = " +
                                (rsp.albumShowIDList != null ? rsp.albumShowIDList.size() : 0) +
                                " ; noUpdate is " + (rsp.commonInfo != null ? "" + (int)rsp.commonInfo.noUpdate : "null")
                                + " ; auditionDuration=" + rsp.showInfo.show.auditionDuration
                                + " ; from server!!");
                    }
                }
            } else {
                Logger.e(TAG, "onGetShow() rsp or showInfo or showInfo.show is null");
            }
        } else {
            Logger.e(TAG, "onGetShow() result failed, code=" + taskResult.getResultCode() + " msg=" + taskResult.getResultMsg());
        }
    }


    private void onGetAudioUrl(RequestTask task, RequestResult taskResult)
    {
        // KEY_SHOW_AUDIO is set only for a successful response with a non-null audio. In every
        // other case the result passes through without it.
        if(taskResult.getSucceed()) {
            GetAudioURLRsp rsp = (GetAudioURLRsp)taskResult.getResponse().getBusiRsp();
            if(rsp != null && rsp.audio != null) {
                taskResult.put("KEY_SHOW_AUDIO", rsp.audio);
                Logger.d(TAG, "onGetAudioURLTaskDone() result succeed");
            } else {
                Logger.e(TAG, "onGetShow() rsp or show is null");
            }
        } else {
            Logger.e(TAG, "onGetAudioURLTaskDone() result failed, code=" + taskResult.getResultCode() + " msg=" + taskResult.getResultMsg());
        }
    }

    private void onGetLyric2(RequestTask task, RequestResult taskResult)
    {
        if(taskResult.getSucceed()) {
            GetLyricRsp rsp = (GetLyricRsp)taskResult.getResponse().getBusiRsp();

            // 填充传入参数及返回参数
            taskResult.putString("KEY_SHOW_ID", task.getExtras().getString("KEY_SHOW_ID"));
            // fillLyricResult both fills the lyric keys and decides whether to cache. A response
            // with noUpdate 1 therefore leaves the earlier stored LyricBiz unchanged.
            boolean isNeedSave = fillLyricResult(rsp, taskResult);

            if(isNeedSave) {
                //存储到数据库供缓存使用
                LyricBiz model = new LyricBiz();
                // The row is keyed by showId, the column that getLyricFromDB selects on.
                model.showId = task.getExtras().getString("KEY_SHOW_ID");
                model.lyricRsp = rsp;
                try {
                    RadioContext.getInstance().getAccountDb().save(model, 5);
                } catch(IllegalStateException ise) {
                    Logger.e(TAG, "onGetLyric save " + ise.getMessage());
                }
            }
        } else {
            Logger.e(TAG, "onGetLyric() result failed, code=" + taskResult.getResultCode() + " msg=" + taskResult.getResultMsg());
        }
    }

    /**
     * 构建从服务器返回的Lyric信息。
     *
     * @param rsp        服务端请求返回的结果。
     * @param taskResult 任务的返回结果。
     * @return 判定是否需要存储该数据到数据库。
     */
    private boolean fillLyricResult(GetLyricRsp rsp, BizResult taskResult)
    {
        // Shared by the server path and the database path (onGetLyricFromDB), so cached responses
        // are decoded the same way. For example, noUpdate 0 or no commonInfo adds the lyric pack
        // and returns true. noUpdate 1 adds only KEY_COMMON_INFO and returns false. A null rsp
        // adds nothing.
        boolean isNeedSave = false;
        if(rsp != null) {
            taskResult.put("KEY_COMMON_INFO", rsp.commonInfo);
            //noUpdate == 1，服务器要求无需更新
            if(rsp.commonInfo == null || rsp.commonInfo.noUpdate != 1) {
                Pack<String> pack = buildLyricPack(rsp.lyric, rsp.vecMusic);
                taskResult.putAll(pack);
                isNeedSave = true;
            }
        }
        return isNeedSave;
    }

    @NonNull
    public static Pack<String> buildLyricPack(@Nullable Lyric lyric, @Nullable ArrayList<QQMusicItem> novelVideoImages )
    {
        String lyricStr = null;
        String qlyricStr = null;
        String translaStr = null;

        Pack<String> pack = new Pack<>();

        if(lyric != null) {
            if((lyric.flag & 1) != 0) {
                lyricStr = lyric.lyricDetail;
            } else if((lyric.flag & 2) != 0) {
                lyricStr = QRCDesDecrypt.getInstance().doDecryptionLyric(lyric.lyricEncode);
            }

            if((lyric.flag & 4) != 0) {
                qlyricStr = lyric.lyricQRCDetail;
            } else if((lyric.flag & 8) != 0) {
                qlyricStr = QRCDesDecrypt.getInstance().doDecryptionLyric(lyric.lyricQRCEncode);
            }

            if((lyric.flag & 16) != 0) {
                translaStr = lyric.lyricTransla;
            } else if((lyric.flag & 32) != 0) {
                translaStr = QRCDesDecrypt.getInstance().doDecryptionLyric(lyric.lyricTranslaEncode);
            }
            // Only isnovel equal to 1 counts as a novel. When lyric is null this key is never
            // written, while the three lyric keys below are always written, possibly with null
            // values.
            pack.putBoolean("KEY_IS_NOVEL", lyric.isnovel == 1);
        }

        pack.putString("KEY_LYRIC", lyricStr);
        pack.putString("KEY_QLYRIC", qlyricStr);
        pack.putString("KEY_TRANS_LYRIC", translaStr);
        // The music item list is stored as given, null included.
        pack.put("KEY_LYRIC_SHOWLIST", novelVideoImages);

        return pack;
    }

    private void onCheckShowUpdate(RequestTask task, RequestResult taskResult)
    {
        if(taskResult.getSucceed()) {
            GetShowUpdateRsp rsp = (GetShowUpdateRsp)taskResult.getResponse().getBusiRsp();
            if(rsp != null) {
                // Copies every request extra, here KEY_SHOW_ID and KEY_SHOW_MD5 from
                // getShowUpdate, so the callback can tell which show and hash it checked. A null
                // body on success leaves the result bare.
                taskResult.putAll(task.getExtras());
                taskResult.setData(rsp);
                Logger.i(TAG, "onCheckShowUpdateDone result sucdeed");
            }
        } else {
            Logger.e(TAG, "onCheckShowUpdateDone() result failed,code = " + taskResult.getResultCode() +
                    "msg=" + taskResult.getResultMsg());
        }
    }

    private void onGetSkipShowListFromDB3(BizTask<DBResult> task, DBResult taskResult)
    {
        // Both skip-show DB queries use id 7009, so both arrive here. getSkipShowListFromDBByKey
        // puts no REQUEST_EXTRAS, so for it that key carries null.
        taskResult.put("KEY_ORIGINAL_REQUEST_SKIP_SHOW_LIST", task.getExtras().get("KEY_ORIGINAL_REQUEST_SKIP_SHOW_LIST"));
        taskResult.put("REQUEST_EXTRAS", task.getExtras().get("REQUEST_EXTRAS"));
        if(taskResult.getSucceed()) {
            Logger.d(TAG, "onGetSkipShowListFromDB() succeeded returned list size is = "
                    + (taskResult.getDataList() != null ? taskResult.getDataList().size() : 0));
        }
    }

    private void onGetLyricFromDB(BizTask<DBResult> task, DBResult taskResult)
    {
        // These extras are echoed even on failure. The lyric status falls back to 0 when absent.
        taskResult.putString("KEY_SHOW_ID", task.getExtras().getString("KEY_SHOW_ID"));
        taskResult.putString("KEY_SOURCE_INFO", task.getExtras().getString("KEY_SOURCE_INFO"));
        taskResult.putInt("KEY_SHOW_LYRIC_STATUS", task.getExtras().getInt("KEY_SHOW_LYRIC_STATUS", 0));
        if(taskResult.getSucceed()) {
            LyricBiz lyricObj = (LyricBiz)taskResult.getData();
            if(lyricObj != null) {
                fillLyricResult(lyricObj.lyricRsp, taskResult);
            }
        }
    }

    /**
     * Exposes the same two keys as the server path in onGetShowIdList, so callers can read both
     * alike. Here vecId is passed as it was stored.
     */
    private void onGetShowIdListFromDB(BizTask<DBResult> task, DBResult taskResult)
    {
        if(taskResult.getSucceed()) {
            ShowIDListBiz showIDListObj = (ShowIDListBiz)taskResult.getData();
            if(showIDListObj != null && showIDListObj.rsp != null) {
                taskResult.put("KEY_RAW_ID_LIST", showIDListObj.rsp.vecId);
                taskResult.put("KEY_COMMON_INFO", showIDListObj.rsp.commonInfo);
            }
        }
    }

    /**
     * Used by queryShowDetail, which passes a ShowInfo under KEY_REQUEST_SHOW and no callback.
     * When the ids match, the cached ShowInfo is replaced by the newer one and written back
     * synchronously, while the rest of the cached GetShowRsp is kept.
     */
    private void onGetShowDetailFromDB(BizTask<DBResult> task, DBResult taskResult)
    {
        if(taskResult.getSucceed()) {
            ShowDetailBiz showDetailObj = (ShowDetailBiz)taskResult.getData();
            if(showDetailObj != null && showDetailObj.mGetShowRsp != null) {

                ShowInfo newItem = (ShowInfo)task.getExtras().get("KEY_REQUEST_SHOW");
                if(RadioUtil.isSameShowId(showDetailObj.showID, newItem)) {
                    showDetailObj.mGetShowRsp.showInfo = newItem;
                    saveShowDetail(showDetailObj);
                }
                if(RadioUtil.hasShow(showDetailObj.mGetShowRsp.showInfo)) {
                    Logger.d(TAG, "onUpdateGetShowResult() result succeed, showID=" + showDetailObj.mGetShowRsp.showInfo.show.showID
                            + " showName=" + showDetailObj.mGetShowRsp.showInfo.show.name + " ; from DB!!");
                }
            }
        }
    }

    /**
     * Mirrors the keys of onGetShow2 so one callback can handle both sources. KEY_IS_FROM_SERVER
     * false is how a caller tells them apart.
     */
    private void onGetShowFromDB2(BizTask<DBResult> task, DBResult taskResult)
    {
        Show showId = (Show)task.getExtras().get("KEY_REQUEST_SHOW");
        taskResult.put("KEY_IS_FROM_SERVER", false);
        // DB查询的key
        taskResult.put("KEY_REQUEST_SHOW", showId);

        if(taskResult.getSucceed()) {
            ShowDetailBiz showDetailObj = (ShowDetailBiz)taskResult.getData();
            if(showDetailObj != null && showDetailObj.mGetShowRsp != null) {
                // The cached show takes the requesting Show's sourceInfo, so the result reflects
                // this request's source rather than the stored one.
                if((showId != null) && (showDetailObj.mGetShowRsp.showInfo != null) && (showDetailObj.mGetShowRsp.showInfo.show != null)) {
                    showDetailObj.mGetShowRsp.showInfo.show.sourceInfo = showId.sourceInfo;
                }

                // The keys are set only when a row was found. An empty query leaves just
                // KEY_IS_FROM_SERVER and KEY_REQUEST_SHOW.
                taskResult.put("KEY_SHOW_DETAIL", showDetailObj.mGetShowRsp.showInfo);
                taskResult.put("KEY_COMMON_INFO", showDetailObj.mGetShowRsp.commonInfo);
                taskResult.put("KEY_PROGRAM_TAG", showDetailObj.mGetShowRsp.programeHostTags);
                taskResult.put("KEY_ACTION_SHOW", showDetailObj.mGetShowRsp.actionShow);
                taskResult.put("KEY_MORE_PIC_LIST", showDetailObj.mGetShowRsp.morePicList);
                taskResult.put("KEY_LOCKSCREEN_PIC_LIST", showDetailObj.mGetShowRsp.lockscreenPicList);

                if(RadioUtil.hasShow(showDetailObj.mGetShowRsp.showInfo)) {
                    Logger.d(TAG, "onGetShowFromDB() result succeed, showID=" + showDetailObj.mGetShowRsp.showInfo.show.showID
                            + " showName=" + showDetailObj.mGetShowRsp.showInfo.show.name + " ; from DB!!");
                }
            }
        }
    }

    /**
     * Returns Build.MODEL directly. The JoinPoint argument is not read.
     */
    static final String readBuildModel(JoinPoint jp)
    {
        return Build.MODEL;
    }

    /**
     * Returns Build.BRAND directly. The JoinPoint argument is not read.
     */
    static final String readBuildBrand(JoinPoint jp)
    {
        return Build.BRAND;
    }

    // 读取 Build.MODEL / Build.BRAND 的织入连接点，由 DeviceIdAspect 拦截
    private static JoinPoint.StaticPart modelStaticPart = null;
    /**
     * Built once in the static block below. reportAbnormalStop turns each one into a runtime
     * JoinPoint for every report.
     */
    private static JoinPoint.StaticPart brandStaticPart = null;
    static {
        // Each makeSJP call registers a field-get join point on one android.os.Build String field,
        // so the DeviceIdAspect advice in reportAbnormalStop can receive it.
        Factory factory = new Factory("PlayerInfoService.java", AnchorFollowService.class);
        modelStaticPart = factory.makeSJP("field-get", factory.makeFieldSig("19", "MODEL", "android.os.Build", "java.lang.String"), 1179);
        brandStaticPart = factory.makeSJP("field-get", factory.makeFieldSig("19", "BRAND", "android.os.Build", "java.lang.String"), 1180);
    }

    @Override
    public void onAccountChanged(Object account) {
        // Bridges the untyped interface callback to the AppAccount overload. An argument of
        // another type throws ClassCastException.
        onAccountChanged((AppAccount)account);
    }

    /**
     * 获取某个账号下歌词信息
     *
     * @param commonInfo 公共请求信息
     * @param showID     获取节目歌词的节目id
     * @param showStatus 节目状态
     * @param sourceInfo 来源
     * @param callback   回调函数
     */
    public void getLyric2(CommonInfo commonInfo, @NonNull String showID, int showStatus, String sourceInfo, BizResultListener callback)
    {
        // Only status 0 and 2 reach the server. Any other status, for example 1, gets a synthetic
        // successful result holding an empty GetLyricRsp, posted to the main thread. This skips
        // onGetLyric2, so no lyric keys are set. This check runs before the showID check, so an
        // empty id with status 1 still gets that callback.
        if(showStatus != 0 && showStatus != 2) {
            Logger.d(TAG, "the showid =" + (showID != null ? showID : "null") + "  program not has Lyric, ingnore this request!");
            if(callback != null) {
                final BizResultListener cb = callback;
                MainThreadUtils.postToMain(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        BizResult result = new BizResult(7024);
                        result.setData(new GetLyricRsp());
                        result.setSucceed(true);
                        cb.onBizResult(result);
                    }
                });
            }
            return;
        }

        // An empty showID with status 0 or 2 returns without ever calling the callback.
        if(TextUtils.isEmpty(showID)) {
            Logger.e(TAG, "getLyric() showID is null, return");
            return;
        }

        GetLyricReq req = new GetLyricReq(commonInfo, showID, sourceInfo);
        TransferRequest transferRequest = new TransferRequest("GetLyric", TransferRequest.Type.READ, req, GetLyricRsp.class);
        // Executed with this service as listener, so completion goes through onTaskDone id 7024 to
        // onGetLyric2.
        RequestTask task = new RequestTask(7024, transferRequest, callback);
        task.getExtras().putString("KEY_SHOW_ID", showID);
        task.getExtras().putString("KEY_SOURCE_INFO", sourceInfo);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);

        Logger.d(TAG, "getLyric() is executing, showID=" + showID + " ; commonInfo is " + (commonInfo != null ? commonInfo.hashCode() : "null"));
    }

    /**
     * 从数据库获取某个账号下歌词信息
     *
     * @param callback 回调函数
     */
    public void getLyricFromDB(String showID, int showLyricStatus, String sourceInfo, BizResultListener callback)
    {
        // An empty showID returns without a query and without calling the callback.
        if(TextUtils.isEmpty(showID)) return;

        RadioDBQueryTask task = new RadioDBQueryTask(7025, LyricBiz.class, callback);
        task.getExtras().putString("KEY_SHOW_ID", showID);
        task.getExtras().putInt("KEY_SHOW_LYRIC_STATUS", showLyricStatus);
        task.getExtras().putString("KEY_SOURCE_INFO", sourceInfo);
        // Selects LyricBiz rows by showId, the key onGetLyric2 saves under, and finishes in
        // onGetLyricFromDB through dbResultHandler.
        task.setSelection(task.newSelection().where("showId" + "=?", showID)).setPriority(BizTask.PRIORITY_NORMAL).execute(dbResultHandler);

    }

    public void getShowUpdate(String showID, String md5, String sourceInfo, BizResultListener callback)
    {
        // No arguments are checked, so null ids are sent as given. The extras are copied into the
        // result by onCheckShowUpdate.
        GetShowUpdateReq req = new GetShowUpdateReq(md5, showID, sourceInfo);
        TransferRequest transferRequest = new TransferRequest("GetShowUpdate", TransferRequest.Type.READ, req, GetShowUpdateRsp.class);
        RequestTask task = new RequestTask(7049, transferRequest, callback);
        task.getExtras().putString("KEY_SHOW_ID", showID);
        task.getExtras().putString("KEY_SHOW_MD5", md5);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * 获取节目详细信息，tryDownload 为 false。
     *
     * @param commonInfo 公共请求信息
     * @param show       对应节目
     * @param sourceInfo 请求来源
     * @param callback   请求回调
     */
    public void getShowWithDefaultFlag(CommonInfo commonInfo, Show show, String sourceInfo, BizResultListener callback)
    {
        // Same as getShow2 with tryDownload false.
        getShow2(commonInfo, show, sourceInfo, callback, false);
    }

    /**
     * 获取节目详细信息。
     *
     * @param commonInfo 公共请求信息。
     * @param show       请求的节目唯一标识。
     * @param sourceInfo 请求源信息。
     * @param callback   请求结果回调。
     *                   <ul>
     *                   <li>KEY_REQUEST_SHOW，请求节目的{@code EVBEBEX.Show}对象</li>
     *                   <li>KEY_IS_FROM_SERVER，表明数据是否来自服务端，来自服务端（true），或者来自数据库（false）</li>
     *                   <li>KEY_COMMON_INFO，返回的请求公共信息</li>
     *                   <li>KEY_SHOW_DETAIL，返回的ShowInfo对象</li>
     *                   <li>KEY_PROGRAM_TAG，返回节目含有主播返回标签</li>
     *                   </ul>
     */
    public void getShow2(CommonInfo commonInfo, Show show, String sourceInfo, BizResultListener callback, boolean tryDownload)
    {

        if(show == null || TextUtils.isEmpty(show.showID)) {
            Logger.e(TAG, "getShow() showID is null");
            return;
        }

        // In debug mode the "aq;" marker is added to debugModeInfo at most once, on the caller's
        // CommonInfo, which is modified in place. A new CommonInfo is created if none was passed.
        // For example "x;" becomes "x;aq;", and a value already containing it is left unchanged.
        if(RadioAppDelegate.getInstance().getSessionConfig().isDebugMode()) {
            if(commonInfo == null) {
                commonInfo = new CommonInfo();
                commonInfo.debugModeInfo = "aq;";
            } else if(commonInfo.debugModeInfo == null) {
                commonInfo.debugModeInfo = "aq;";
            } else if(!commonInfo.debugModeInfo.contains("aq;")) {
                commonInfo.debugModeInfo += "aq;";
            }
        }

        // Sends both this request's sourceInfo and the Show's own sourceInfo.
        GetShowReq req = new GetShowReq(commonInfo, show.showID, sourceInfo, show.sourceInfo);
        TransferRequest transferRequest = new TransferRequest("GetShow", TransferRequest.Type.READ, req, GetShowRsp.class);
        RequestTask task = new RequestTask(1002, transferRequest, callback, tryDownload);
        task.getExtras().put("KEY_REQUEST_SHOW", show);
        // The start time is echoed back as KEY_REQUEST_SHOW_TIME by onGetShow2, so callers can
        // compare requests.
        task.getExtras().putLong("KEY_REQUEST_SHOW_TIME", System.currentTimeMillis());
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);

        Logger.d(TAG, "getShow() is executing, showID=" + show.showID + " ; commonInfo is " + (commonInfo != null ? commonInfo.hashCode() : "null"));
    }

    /**
     * 获取节目列表
     */
    public void getShowIdList2(CommonInfo commonInfo, String albumID, String columnID, BizResultListener callback)
    {
        // At least one of album or column id must be present. Otherwise the method returns without
        // a callback.
        if(TextUtils.isEmpty(albumID) && TextUtils.isEmpty(columnID)) {
            Logger.e(TAG, "getShowIdList() , albumID and columnID both are null.");
            return;
        }

        GetShowIdListReq req = new GetShowIdListReq(commonInfo, albumID, columnID, null, 0, 0);
        TransferRequest transferRequest = new TransferRequest("GetShowIdList", TransferRequest.Type.READ, req, GetShowIdListRsp.class);
        RequestTask task = new RequestTask(15, transferRequest, callback);

        //将一些信息带出，返回数据库后保存
        task.getExtras().putString("KEY_ALBUM_ID", albumID);
        task.getExtras().putString("KEY_COLUMN_ID", columnID);
        // Type 0 makes onGetShowIdList key the cached list by album and column.
        task.getExtras().putInt("KEY_SHOW_LIST_TYPE", 0);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger.d(TAG, "getShowIdList() is executing, albumID is " + albumID + " ; columnID is " + columnID);
    }

    /**
     * 获取主播的节目id列表
     */
    public void getShowIdListForAnchor2(CommonInfo commonInfo, String anchorId, BizResultListener callback)
    {
        if(TextUtils.isEmpty(anchorId)) {
            Logger.e(TAG, "getShowIdListForAnchor() , anchorId=null.");
            return;
        }

        // Unlike getShowIdList2, album and column are null and the anchor id is set.
        GetShowIdListReq req = new GetShowIdListReq(commonInfo, null, null, anchorId, 1, 0);
        TransferRequest transferRequest = new TransferRequest("GetShowIdList", TransferRequest.Type.READ, req, GetShowIdListRsp.class);
        RequestTask task = new RequestTask(15, transferRequest, callback);

        //将一些信息带出，返回数据库后保存
        task.getExtras().putString("KEY_ANCHOR_ID", anchorId);
        // Type 1 makes onGetShowIdList key the cached list by anchor.
        task.getExtras().putInt("KEY_SHOW_LIST_TYPE", 1);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger.d(TAG, "getShowIdListForAnchor() is executing, anchorId is " + anchorId);
    }

    public void getShowListPaging(@NonNull String cookie, int sourceType, int index, int num,
                                  String sourceValue, int flag, @Nullable Bundle extras,
                                  @Nullable BizResultListener callback)
    {
        // Parameters are copied into the request without checks. sourceValue goes to itemId and
        // flag to itemType.
        GetShowListPagingReq req = new GetShowListPagingReq();
        req.cookie = cookie;
        req.sourceType = sourceType;
        req.index = index;
        req.num = num;
        req.itemId = sourceValue;
        req.itemType = flag;

        TransferRequest transferRequest = new TransferRequest("GetShowListPaging", TransferRequest.Type.READ, req, GetShowListPagingRsp.class);
        RequestTask task = new RequestTask(7029, transferRequest, callback);
        // The window and the caller's Bundle are echoed back by onGetShowListPaging.
        task.getExtras().put("GET_SHOW_LIST_PAGING_FROM_INDEX", index);
        task.getExtras().put("GET_SHOW_LIST_PAGING_LENGTH", num);
        task.getExtras().put("REQUEST_EXTRAS", extras);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * 获取节目列表 Show详细信息
     *
     * @param commonInfo  公共请求信息。
     * @param albumID     专辑id。
     * @param showId      表示节目ID。
     * @param flag        请求标志位
     * @param showIDList  showID的list。
     * @param callback    回调函数。
     * @param sourceInfo  请求来源
     * @param isFreeAlbum 是否是免费专辑
     */
    public void getSkipShowList2(CommonInfo commonInfo, String albumID, String showId,
                                 boolean flag, ArrayList<String> showIDList, BizResultListener callback,
                                 String sourceInfo, boolean isFreeAlbum)
    {
        // A null list returns with no request and no callback. An empty list is still sent.
        if(showIDList == null) {
            Logger.d(TAG, "getSkipShowList() showIDList is null");
            return;
        }

        // Both booleans are encoded as bytes, 1 for true and 0 for false.
        TransferRequest transferRequest = new TransferRequest("GetSkipShow", TransferRequest.Type.READ,
                                                              new GetSkipShowReq(albumID, showId, flag ? (byte)1 : (byte)0, showIDList, commonInfo,
                                                                                 sourceInfo, isFreeAlbum ? (byte)1 : (byte)0, 0, 0), GetSkipShowRsp.class);

        RequestTask task = new RequestTask(7006, transferRequest, callback);
        // onGetSkipShowList3 needs the album id to key the stored common info and the pay cache.
        task.getExtras().put("KEY_ALBUM_ID", albumID);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);

        Logger.d(TAG, "getSkipShowList() is executing, commonInfo is " + commonInfo + " ; album id = " + albumID + " ; request list size is " + showIDList.size());
    }

    /**
     * 获取列表中所有节目列表中的节目。
     * 需要原始请求时的ID列表参数，否则传入空列表。
     *
     * @param idList   原始请求时的ID列表参数。
     * @param callback DB异步查询结果回调。
     */
    public void getSkipShowListFromDB(@NonNull ArrayList<String> idList, Bundle requestExtra, BizResultListener callback)
    {
        // An empty list starts no query, so the callback is never called.
        if(idList.size() > 0) {
            RadioDBQueryTask task = new RadioDBQueryTask(7009,
                                                         ShowBiz.class, true, callback);
            final StringBuilder query = new StringBuilder();
            query.append("showID IN(");
            Iterator<String> iter = idList.iterator();
            while(iter.hasNext()) {
                String str = iter.next();
                // Each id is quoted with inner single quotes doubled, and a null entry becomes the
                // text null. For example, ids a and b'c give showID IN('a','b''c').
                query.append("'").append(String.valueOf(str).replace("'", "''")).append("'");
                if(iter.hasNext()) {
                    query.append(",");
                }
            }
            query.append(")");

            task.getExtras().put("REQUEST_EXTRAS", requestExtra);
            // The list is passed back unchanged by onGetSkipShowListFromDB3.
            task.getExtras().put("KEY_ORIGINAL_REQUEST_SKIP_SHOW_LIST", idList);
            task.setSelection(task.newSelection().where(query.toString())).setPriority(BizTask.PRIORITY_NORMAL).execute(dbResultHandler);
        }
    }

    public void getSkipShowListFromDBByKey(String albumID, ArrayList<String> idList, BizResultListener callback)
    {
        // A null or empty list returns with no query and no callback.
        if(idList == null || idList.size() <= 0) {
            return;
        }

        RadioDBQueryTask task = new RadioDBQueryTask(7009,
                                                     ShowBiz.class, true, callback);
        final StringBuilder query = new StringBuilder();
        for(String str : idList) {
            if(query.length() > 0) {
                query.append(",");
            }
            // Matches on ShowBiz primary keys built from each show id and the album id, rather
            // than on the bare showID as getSkipShowListFromDB does.
            query.append("'").append(String.valueOf(ShowBiz.buildPrimaryKey(str, albumID)).replace("'", "''")).append("'");
        }
        //返回时，需要用到idList，所以传入一份对象的clone
        task.getExtras().put("KEY_ORIGINAL_REQUEST_SKIP_SHOW_LIST", idList.clone());
        task.setSelection(task.newSelection().where("primaryKey" + " IN(" + query.toString() + ")")).setPriority(BizTask.PRIORITY_NORMAL).execute(dbResultHandler);
    }

    /**
     * 保存节目列表中的节目信息至数据库。
     *
     * @param showInfos 节目列表对象。
     */
    public void saveShowInfos(final Collection<ShowInfo> showInfos)
    {
        // The write task reads the collection when it runs, not when it is queued. Entries missing
        // show or album are skipped. Rows go to the guest database, while show details and ID
        // lists go to the account database.
        new RadioDBWriteTask(7028, null, new RadioDBWriteTask.JobListener()
        {
            @Override
            public int execute()
            {
                ArrayList<ShowBiz> models = new ArrayList<ShowBiz>(showInfos.size());
                for(ShowInfo item : showInfos) {
                    if((item != null) && (item.show != null) && (item.album != null)) {
                        models.add(new ShowBiz(item.show.showID, item.album.albumID, item));
                    }
                }
                // The return value of saveAll becomes the task result.
                return RadioContext.getInstance().getGuestDb().saveAll(models, 5);
            }
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * 清理ShowBiz表缓存信息。保持缓存条目最多不超过1000条。
     * 当超过1000条之后，清理时间戳较旧的缓存条目，保证只有1000条数据。
     */
    public void trimShowBizCache()
    {
        // Counts ShowBiz rows in the guest database and trims only when the count is above 1000.
        new RadioDBWriteTask(7046, null, () -> {
            int count = RadioContext.getInstance().getGuestDb().count(new CountQuery(ShowBiz.class));
            Logger.i(TAG, "current ShowBiz count is " + count);
            if(count > 1000) {
                ShowBiz showBiz = (ShowBiz)RadioContext.getInstance().getGuestDb().query(new SelectBuilder(ShowBiz.class).orderBy("time" + " DESC").limit(1000));
                if(showBiz != null) {
                    // The comparison is inclusive, so rows whose time equals the boundary row's
                    // time are deleted along with it.
                    RadioContext.getInstance().getGuestDb().delete(new DeleteQuery(ShowBiz.class).where("time" + " <= " + showBiz.time));
                }
            }
            return 0;
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * Account switches only trigger the one-time cleanup of the old ShowBiz table.
     */
    public void onAccountChanged(final AppAccount account)
    {
        dropDeprecatedShowTable(account);
    }

    @Override
    public void onComplete()
    {
        // A completion callback reloads the intelligent play list.
        reloadPlayList();
    }

    /**
     * 删除老版本的废弃ShowBiz表。
     *
     * @param account 当前账号。
     */
    private void dropDeprecatedShowTable(final AppAccount account)
    {
        // Runs on the IO executor. The per-account preference flag limits the drop to once per
        // account. The flag is written only after dropTable returns, so an exception leaves it
        // unset and the drop is tried again on the next switch. ShowBiz rows written by
        // saveShowInfos and saveShowInfo live in the guest database and are not touched.
        RadioContext.getInstance().getIoExecutor().execute(() -> {
            if(account == null) {
                return;
            }
            SharedPreferences sp = AppContext.getInstance().getPreferenceProvider().getAccountSharedPreferences(account.getId());
            if(!sp.getBoolean("playback_drop_deprecated_showbiz_table", false)) {
                RadioContext.getInstance().getAccountDb().dropTable(new DropTableQuery(ShowBiz.class));
                sp.edit().putBoolean("playback_drop_deprecated_showbiz_table", true).apply();
                Logger.i(TAG, "drop ShowBiz table success, " + account.getId());
            }
        });
    }

    /**
     * 重新加载播放列表。
     */
    private void reloadPlayList()
    {
        Logger.i(TAG, "reloadPlayList");
        // Refreshes only when the intelligent show list offers the Refreshable2 ability. Otherwise
        // nothing happens beyond the log.
        Refreshable2 refreshable = PlayControllerImpl.getInstance().getIntelliShowList().getAbility(Refreshable2.class);
        if(refreshable != null) {
            refreshable.refreshData();
        }
    }

    /**
     * 保存ShowInfo到数据库。
     *
     * @param showID   节目id。
     * @param albumID  节目所属专辑id。
     * @param showInfo ShowInfo对象信息。
     */
    public void saveShowInfo(final String showID, final String albumID, final ShowInfo showInfo)
    {
        // Saves a single ShowBiz row to the guest database on a write task. The long save result
        // is cast to int as the task result.
        new RadioDBWriteTask(7027, null, new RadioDBWriteTask.JobListener()
        {
            @Override
            public int execute()
            {
                ShowBiz showBiz = new ShowBiz(showID, albumID, showInfo);
                long res = RadioContext.getInstance().getGuestDb().save(showBiz, 5);
                return (int)res;
            }
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * 从数据库查找节目详细信息。
     * <p>
     * 不检查showID是否有效。
     *
     * @param show     请求节目{@link Show}。
     * @param callback DB异步查询结果回调。
     */
    public void getShowFromDB2(Show show, BizResultListener callback)
    {
        // Only null is rejected, so an empty showID still runs a query.
        if(show == null || show.showID == null) {
            Logger.e(TAG, "getShowFromDB() show or showID is null");
            return;
        }

        // Id 1002 on dbResultHandler routes completion to onGetShowFromDB2.
        RadioDBQueryTask task = new RadioDBQueryTask(1002, ShowDetailBiz.class, callback);
        task.getExtras().put("KEY_REQUEST_SHOW", show);
        task.setSelection(task.newSelection().where("showID" + "=?", show.showID)).setPriority(BizTask.PRIORITY_NORMAL).execute(dbResultHandler);
    }

    /**
     * 在数据库中查询节目详细信息。
     *
     * @param showInfo 请求ShowInfo的key数据。
     */
    public void queryShowDetail(ShowInfo showInfo)
    {
        // Needs a ShowInfo with a show. There is no callback, so its only effect is the write-back
        // done in onGetShowDetailFromDB.
        if(RadioUtil.hasShow(showInfo)) {
            RadioDBQueryTask task = new RadioDBQueryTask(7022, ShowDetailBiz.class, null);
            task.getExtras().put("KEY_REQUEST_SHOW", showInfo);
            task.setSelection(task.newSelection().where("showID" + "=?", showInfo.show.showID)).setPriority(BizTask.PRIORITY_NORMAL).execute(dbResultHandler);
        }
    }

    /**
     * 从数据库检索节目IDList。
     *
     * @param columnID 栏目columnID
     * @param albumID  专辑albumID
     * @param callback DB异步查询结果回调。
     */
    public void getShowIdListFromDB(String columnID, String albumID, BizResultListener callback)
    {
        Logger.i(TAG, "getShowIDListFromDB() albumID is " + albumID);
        RadioDBQueryTask task = new RadioDBQueryTask(7017, ShowIDListBiz.class, callback);
        // The key is built with ShowIDListBiz.buildPrimaryKey(albumID, columnID), the same call
        // and argument order used in onGetShowIdList.
        task.setSelection(task.newSelection().where("primaryKey" + "=?", ShowIDListBiz.buildPrimaryKey(albumID, columnID))).setPriority(BizTask.PRIORITY_NORMAL).execute(dbResultHandler);
    }

    /**
     * 从数据库检索主播节目id列表。
     *
     * @param anchorId 主播id
     * @param callback DB异步查询结果回调。
     */
    public void getShowIdListFromDBForAnchor(String anchorId, BizResultListener callback)
    {
        Logger.i(TAG, "getShowIDListFromDB() anchorId is " + anchorId);
        RadioDBQueryTask task = new RadioDBQueryTask(7017, ShowIDListBiz.class, callback);
        // Looks up the row that onGetShowIdList stores for type 1 requests.
        task.setSelection(task.newSelection().where("primaryKey" + "=?", ShowIDListBiz.buildAnchorPrimaryKey(anchorId))).setPriority(BizTask.PRIORITY_NORMAL).execute(dbResultHandler);
    }

    /**
     * 保存节目列表至数据库。
     *
     * @param albumID 节目列表记录的主键。
     * @param rsp     节目列表对象。
     */
    public void saveShowIdList(String albumID, GetShowIdListRsp rsp)
    {
        if(rsp == null) {
            return;
        }

        // The first argument becomes the row key. onGetShowIdList passes the full built primary
        // key here, not a bare album id. The model is built on the calling thread and saved later
        // on the write task.
        final ShowIDListBiz listBiz = new ShowIDListBiz(albumID, rsp);
        new RadioDBWriteTask(7016, null, new RadioDBWriteTask.JobListener()
        {
            @Override
            public int execute()
            {
                try {
                    RadioContext.getInstance().getAccountDb().save(listBiz, 5);
                } catch(IllegalStateException ise) {
                    Logger.e(TAG, "saveShowIDListToDB save " + ise.getMessage());
                }
                // The task always returns 0, including when the save throws and is logged.
                return 0;
            }
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * 从数据库检索指定专辑的公共信息。
     *
     * @param albumID  专辑albumID
     * @param callback DB异步查询结果回调。
     */
    public void getSkipShowCommonInfoFromDB(String albumID, BizResultListener callback)
    {
        // An empty album id returns without a query and without calling the callback.
        if(TextUtils.isEmpty(albumID)) {
            return;
        }

        RadioDBQueryTask task = new RadioDBQueryTask(7012, GetSkipShowCommonInfo.class, callback);
        // Reads the rows that onGetSkipShowList3 stores. Id 7012 passes through ignoreDbResult
        // unchanged.
        task.setSelection(task.newSelection().where("albumID" + "=?", albumID)).setPriority(BizTask.PRIORITY_NORMAL).execute(dbResultHandler);
    }

    /**
     * 存储ShowDetailBiz对象至数据库。
     *
     * @param biz 需要存储的数据对象。
     */
    private void saveShowDetail(ShowDetailBiz biz)
    {
        // Writes synchronously on the calling thread. Both callers run inside task completion
        // handlers.
        try {
            RadioContext.getInstance().getAccountDb().save(biz, 5);
        } catch(IllegalStateException ise) {
            Logger.e(TAG, "saveShow save " + ise.getMessage());
        }
    }

    /**
     * 保存提示描述异常中断数量。
     *
     * @param count 异常中断数量。
     */
    private static void saveAbnormalInterruptCount(int count)
    {
        // The count persists across launches in the app-wide preferences and is never reset here.
        AppContext.getInstance().getPreferenceProvider().getSharedPreferences().edit()
                  .putInt("playback_abnormal_interrupt_count", count).apply();
    }

    /**
     * 获取保存的异常中断数量。
     *
     * @return 异常中断数量。
     */
    private static int getAbnormalInterruptCount()
    {
        // Returns 0 until the first notice has been counted.
        return AppContext.getInstance().getPreferenceProvider().getSharedPreferences()
                         .getInt("playback_abnormal_interrupt_count", 0);
    }

    /**
     * 保存异常中断提示日期。
     *
     * @param dateKey 日期字符串。
     */
    private static void saveAbnormalInterruptDate(String dateKey)
    {
        // Stores the key produced by getTodayKey for the day a notice was last shown.
        AppContext.getInstance().getPreferenceProvider().getSharedPreferences().edit()
                  .putString("playback_abnormal_interrupt_date", dateKey).apply();
    }

    /**
     * 获取保存的异常中断提示日期。
     *
     * @return 日期字符串。
     */
    private static String getAbnormalInterruptDate()
    {
        return AppContext.getInstance().getPreferenceProvider().getSharedPreferences()
                         .getString("playback_abnormal_interrupt_date", "");
    }

    /**
     * 检测异常中断。
     * <p>
     * 发生异常中断时汇报相关数据，并按次数上限和当日是否已提示决定是否显示提示。
     */
    public static void checkAbnormalInterrupt()
    {
        // 检测是否发生异常中断。
        boolean needShow = AudioPlayerProxy.getInstance().isAbnormalInterrupt();
        // The interruption is reported on every detection, before the limit and date checks decide
        // about the dialog.
        if(needShow) {
            // 未达到提示次数上限且今天尚未提示时，显示对话框。
            // 其他情况不显示，但仍然汇报异常中断相关数据。
            int count = getAbnormalInterruptCount();
            String date = getAbnormalInterruptDate();
            String dateKey = getTodayKey();
            // The limit comes from remote config and defaults to 3.
            int limit = AppContext.getInstance().getConfigManager().getConfigInt("RadioConfig",
                                                                               "AbnormalInterruptNoticeLimit", 3);
            // 汇报异常中断信息。
            reportAbnormalStop();
            // For example, with limit 3, count 2 and a stored date different from today's key, the
            // count becomes 3, the interruption flag is cleared and today's key is stored. The
            // notice is then posted. The next interruption finds count 3 and shows nothing. On
            // that branch the proxy flag is not cleared.
            if(count < limit && !TextUtils.equals(dateKey, date)) {
                Logger.i(TAG, "Abnormal interrupt happened.Show notice, count = " + count + ", limit = " + limit);
                count++;
                saveAbnormalInterruptCount(count);
                AudioPlayerProxy.getInstance().setAbnormalInterrupt(false);
                saveAbnormalInterruptDate(dateKey);
            } else {
                Logger.i(TAG, "Abnormal interrupt happened." +
                        "Do not show notice, because count = " + count + ", limit = " + limit
                        + ", today shown is " + TextUtils.equals(dateKey, date));
                // 无需要显示时，提前结束。
                needShow = false;
            }
        }
        // The notice is posted 2000 ms later through noticeRunnable, which makes further checks
        // before showing it.
        if(needShow) {
            // 延迟显示提示
            MainThreadUtils.postDelayedToMain(noticeRunnable, 2000L);
        }
    }

    /**
     * 显示异常中断提示消息。
     */
    static void showInterruptNotice()
    {
        showInterruptDialog();
    }

    /**
     * 显示异常中断提示对话框。
     */
    private static void showInterruptDialog()
    {
        // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called on a Context that is not
        // an Activity. The dialog type value selects the dialog content inside
        // GlobalActivityDialog.
        Intent intent = new Intent(RadioContext.getInstance().getContext(), GlobalActivityDialog.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("dialog_type", 10);
        RadioContext.getInstance().getContext().startActivity(intent);
        // A report record is added right after the dialog activity is started.
        BizReportManager.getInstance().addRecord(GlobalActivityDialog.ReportRecordBuilder.buildClickReport("1105"));
    }

    /**
     * 获取当前时间的日期字符串。
     *
     * @return 字符串。
     */
    private static String getTodayKey()
    {
        // Only the day of the month is used, so for example the 5th yields "5".
        return "" + (TimeFormatUtils.getCalendar().get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 汇报异常退出事件到DC。
     */
    private static void reportAbnormalStop()
    {
        // Builds one report record for the interruption and sends it through BizReportManager.
        Context context = RadioContext.getInstance().getContext();
        DoReportV2Record record = new DoReportV2Record();
        record.dcTablename = "dc01173";
        record.dcFields = new HashMap<>(20);
        // 读取并清除记录的进程重要性、主进程与守护Activity运行状态以及内存信息。
        SharedPreferences sp = context.getSharedPreferences(
                "com.tencent.component.common.PreferenceName.App", Context.MODE_PRIVATE);
        // Missing values read as -1, or as an empty string for the memory info.
        int myImportance = sp.getInt("com.tencent.component.common.PreferenceName.Appmy_process_importance", -1);
        int mainRunning = sp.getInt("com.tencent.component.common.PreferenceName.Appmain_process_running", -1);
        int guardRunning = sp.getInt("com.tencent.component.common.PreferenceName.Appguard_activity_running", -1);
        String memoryInfo = sp.getString("com.tencent.component.common.PreferenceName.Appapp_memory_info", "");
        // The four stored values are removed after reading, so a later report never resends stale
        // process or memory state.
        SharedPreferences.Editor editor = sp.edit();
        editor.remove("com.tencent.component.common.PreferenceName.Appmy_process_importance");
        editor.remove("com.tencent.component.common.PreferenceName.Appmain_process_running");
        editor.remove("com.tencent.component.common.PreferenceName.Appguard_activity_running");
        editor.remove("com.tencent.component.common.PreferenceName.Appapp_memory_info");
        editor.apply();
        ReportUtils.putField(record, "event_id", "3");
        ReportUtils.putField(record, "userid", RadioContext.getInstance().getAccountContext().getUserId());
        // Build.MODEL / Build.BRAND 的读取经 DeviceIdAspect 拦截
        JoinPoint modelJoinPoint = Factory.makeJP(modelStaticPart, null, null);
        DeviceIdAspect.SettingsSecure modelAspect = DeviceIdAspect.SettingsSecure.aspectOf();
        Object[] modelArgs = {modelJoinPoint};
        ReportUtils.putField(record, "s0", modelAspect.aopGetBuildModel(new BuildModelClosure(modelArgs).linkClosureAndJoinPoint(0)));
        JoinPoint brandJoinPoint = Factory.makeJP(brandStaticPart, null, null);
        DeviceIdAspect.SettingsSecure brandAspect = DeviceIdAspect.SettingsSecure.aspectOf();
        Object[] brandArgs = {brandJoinPoint};
        ReportUtils.putField(record, "s1", brandAspect.aopGetBuild(new BuildBrandClosure(brandArgs).linkClosureAndJoinPoint(0)));
        // s2 joins the device info and the stored memory text, with no separator.
        ReportUtils.putField(record, "s2", DebugUtils.getDeviceInfo(context) + memoryInfo);
        ReportUtils.putIntField(record, "s3", DebugUtils.getSecurityFlags(context));
        ReportUtils.putIntField(record, "s4", myImportance);
        ReportUtils.putField(record, "s5", String.valueOf(guardRunning));
        ReportUtils.putField(record, "s6", String.valueOf(mainRunning));
        BizReportManager.getInstance().reportV2(record);
        Logger.d(TAG, "reporting abnormal stop now...");
    }

    /**
     * While the app is in the foreground with a loaded program, the runnable shows the notice. If
     * the current activity is still LaunchActivity, it re-posts itself every 2000 ms until another
     * activity is current. If the app is in the background or no program is loaded, it shows
     * nothing and does not retry.
     */
    private static Runnable noticeRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            if(RadioContext.getInstance().getAppStateManager().isAppInForeground() &&
                    PlayControllerImpl.getInstance().getLoadedProgram() != null) {
                if(ActivityTracker.getInstance().getCurrentActivity() instanceof LaunchActivity) {
                    // 当前仍是LaunchActivity时，延迟显示提示信息
                    MainThreadUtils.postDelayedToMain(noticeRunnable, 2000L);
                } else {
                    showInterruptNotice();
                }
            }
        }
    };
}
