/*
 * Sends comment-list and bullet-screen requests for a show, routes their results back to the
 * caller's listener, and keeps per-account draft mappings in preferences. Each request runs as a
 * RequestTask tagged with an id (23001 or 23003 for comments, 23002 for bullet screens), with this
 * service as the task listener. onTaskDone picks the log label by id, and dispatchResult attaches
 * the response and forwards the result. The draft helpers store a show-to-comment id mapping and
 * its reverse, both under the current account's uid.
 */
package zalrenix;

import EVBEBEX.CommonInfo;

import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.danmu.service.request.GetBulletScreenRequest;
import com.tencent.radio.danmu.service.request.GetCommentRequest;

public class RadioCommentService implements AccountBizService, RequestTaskListener {

    @Override
    public void start(AppAccount account) {
        // Only logs, because the service has no fields to set up.
        Logger3.verbose("RadioCommentService", "Service begins");
    }

    @Override
    public void onComplete() {
        Logger3.verbose("RadioCommentService", "Service ends");
    }


    /**
     * 获取评论列表
     */
    public void getCommentList(CommonInfo commonInfo, String showID, boolean needUserRelation,
                              BizResultListener listener) {
        //检测空串
        if (TextUtils.isEmpty(showID)) {
            // An empty or null showID returns without sending a request, so the listener is never
            // called.
            Logger3.warn("RadioCommentService", "getCommentList() showID is empty");
            return;
        }

        GetCommentRequest request = new GetCommentRequest(commonInfo, showID, needUserRelation);
        final int requestID = 23001;
        new RequestTask(requestID, request, listener)
                .setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * 获取播放器使用的评论列表
     */
    public void getMoreCommentListForPlayer2(CommonInfo commonInfo, String showID, boolean needUserRelation,
                                            BizResultListener listener) {
        //检测空串
        if (TextUtils.isEmpty(showID)) {
            Logger3.warn("RadioCommentService", "getMoreCommentListForPlayer() showID is empty");
            return;
        }

        GetCommentRequest request = new GetCommentRequest(commonInfo, showID, needUserRelation);
        // This builds the same request as getCommentList. Only the ID differs, and onTaskResult
        // handles 23001 and 23003 the same way.
        final int requestID = 23003;
        new RequestTask(requestID, request, listener)
                .setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }


    /**
     * 获取弹幕
     */
    public void getDanmu2(CommonInfo commonInfo, String showID, int unixTimestamp,
                         boolean needUserRelation, BizResultListener listener) {
        //检测空串
        if (TextUtils.isEmpty(showID)) {
            Logger3.warn("RadioCommentService", "getDanmu() showID is empty");
            return;
        }

        GetBulletScreenRequest request = new GetBulletScreenRequest(commonInfo, showID, unixTimestamp,
                needUserRelation);
        final int requestID = 23002;
        RequestTask reqTask = new RequestTask(requestID, request, listener);
        // The start time travels in the task extras and is copied into the result, so the listener
        // receives the time it asked for.
        reqTask.getExtras().putInt("key_start_time", unixTimestamp);
        reqTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    private void dispatchResult(RequestTask reqTask, RequestResult result, String taskName) {
        // Copies every task extra into the result first, so keys such as key_start_time reach the
        // listener whether or not the request succeeded.
        result.putAll(reqTask.getExtras());

        if (result.getSucceed()) {
            JceStruct rsp = result.getResponse().getBusiRsp();
            if (rsp != null) {
                // On success the response body becomes the result data; a null body is only
                // logged, and the result is still sent without data.
                result.setData(rsp);
            } else {
                Logger3.error("RadioCommentService", taskName + " rsp is null");
            }
        } else {
            Logger3.error("RadioCommentService", taskName + " result failed, code=" +
                    result.getResultCode() + " msg=" + result.getResultMsg());
        }

        // Sent in every case, including failures, so callers must check the result's success flag.
        reqTask.sendBizResult(result);
    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> workerTask, RequestResult result) {
        switch (workerTask.getId()) {
            case 23001:
            case 23003:
                dispatchResult((RequestTask) workerTask, result, "onGetComment()");
                break;

            case 23002:
                dispatchResult((RequestTask) workerTask, result, "onGetDanmu()");
                break;

            // Unknown ids are ignored, and no result is sent for them.
            default:
                break;
        }
    }

    public static String getDraftCommentId(String showId) {
        // Preferences are scoped to the current account uid, and an unknown show gives the
        // empty-string default.
        return RadioContext.getInstance().getAccountPrefs().getPrefs(RadioContext.getInstance().getAccountContext().getUid())
           .getString("draft_comment_id_" + showId, "");
    }

    /**
     * Paired with setDraftShowId to keep both directions of the mapping; the two directions are
     * written separately.
     */
    public static void setDraftCommentId(String showId, String commentId) {
        RadioContext.getInstance().getAccountPrefs().getPrefs(RadioContext.getInstance().getAccountContext().getUid())
            .edit()
            .putString("draft_comment_id_" + showId, commentId)
            .apply();
    }

    public static String getDraftShowId(String commentId) {
        return RadioContext.getInstance().getAccountPrefs().getPrefs(RadioContext.getInstance().getAccountContext().getUid())
           .getString("draft_show_id_" + commentId, "");
    }

    public static void setDraftShowId(String commentId, String showId) {
        RadioContext.getInstance().getAccountPrefs().getPrefs(RadioContext.getInstance().getAccountContext().getUid())
            .edit()
            .putString("draft_show_id_" + commentId, showId)
            .apply();
    }
}
