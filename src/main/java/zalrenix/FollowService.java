/*
 * Sends the signed-in user's write actions to the server and applies their results on completion.
 * The actions are collect and uncollect, recommend, subscribe, follow, and comment operations.
 * Each public action first calls checkLogin; when signed out it opens the sign-in screen and
 * returns false without sending anything. Otherwise it builds a request and wraps it in a
 * RequestTask with a request id and extras, then either runs it with execute(this) or queues it on
 * taskRunner with this as the callback. onTaskDone routes each finished task by id to a handler,
 * which copies the extras into the result and updates models, loader flags, player state or local
 * broadcasts. Only after the handler runs is the result passed on to the caller's listener.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.AlbumCollection;
import EVBEBEX.AlbumInfo;
import EVBEBEX.BroadcastInfo;
import EVBEBEX.CommonInfo;
import EVBEBEX.DoCommentReq;
import EVBEBEX.DoCommentRsp;
import EVBEBEX.DoDelCommentReq;
import EVBEBEX.DoDelCommentRsp;
import EVBEBEX.DoLikeCommentReq;
import EVBEBEX.DoLikeCommentRsp;
import EVBEBEX.DoSubscribeRsp;
import EVBEBEX.IssueInfo;
import EVBEBEX.ModifyCommentReq;
import EVBEBEX.ModifyCommentRsp;
import EVBEBEX.ShowComment;
import EVBEBEX.ShowInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.R;
import com.tencent.radio.albumdetail.request.DoLikeAlbumCommentRequest;
import com.tencent.radio.playback.model.ShowHistoryBiz;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.intelli.ShowListAlbum;
import com.tencent.radio.playback.model.intelli.ShowListAnchor;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.ugc.request.DeleteCommentRequest;
import com.tencent.radio.ugc.request.DoCollectRequest;
import com.tencent.radio.ugc.request.DoCommentRequest;
import com.tencent.radio.ugc.request.DoFollowRequest;
import com.tencent.radio.ugc.request.DoSubscribeRequest;

import java.util.ArrayList;

/**
 * 喜欢，点赞, 订阅, 评论相关服务。
 */
public class FollowService implements AccountBizService, RequestTaskListener {
    /**
     * Tag for every log line written here.
     */
    private static final String TAG = "RadioWriteService";

    /**
     * Each send path stamps one of these ids on its RequestTask, and onTaskDone switches on it.
     * REQUEST_ID_DO_RECOMMEND has no case there, so recommend results reach the listener with no
     * local processing.
     */
    private static final int REQUEST_ID_DO_LIKE = 3001;
    private static final int REQUEST_ID_DO_FOLLOW = 3002;
    private static final int REQUEST_ID_DO_SUBSCRIBE = 3003;
    private static final int REQUEST_ID_DO_COMMENT2 = 3004;
    private static final int REQUEST_ID_DO_COLLECT = 3005;
    private static final int REQUEST_ID_LIKE_COMMENT = 3006;
    private static final int REQUEST_ID_DELETE_COMMENT = 3007;
    private static final int REQUEST_ID_ALBUM_COMMENT = 3008;
    private static final int REQUEST_ID_DELETE_ALBUM_COMMENT = 3009;
    private static final int REQUEST_ID_MODIFY_ALBUM_COMMENT = 3010;
    private static final int REQUEST_ID_LIKE_ALBUM_COMMENT = 3011;
    /**
     * Recommend requests reuse DoCollectRequest but carry their own id, so onCollectDone never
     * sees them.
     */
    private static final int REQUEST_ID_DO_RECOMMEND = 42004;

    // 收藏对象类型
    private static final int OBJ_TYPE_SHOW = 1;
    /**
     * Object type codes are sent as objType in DoCollectRequest and stored under KEY_COLLECT_TYPE.
     * Both getCollectKey and onCollectDone switch on them, so a new type must be added to both
     * switches.
     */
    private static final int OBJ_TYPE_ALBUM = 2;
    private static final int OBJ_TYPE_BROADCAST = 3;
    private static final int OBJ_TYPE_ISSUE = 4;

    // 收藏操作类型
    private static final int COLLECT_ADD = 0;
    /**
     * Operation codes: add and delete go through doCollect, while recommend and cancel-recommend
     * go through doRecommend. KEY_IS_TICKED is true only when the operation is COLLECT_ADD.
     */
    private static final int COLLECT_DEL = 1;
    private static final int COLLECT_RECOMMEND = 2;
    private static final int COLLECT_CANCEL_RECOMMEND = 3;

    /**
     * Flag sent with a collect-album request when the auto-subscribe setting is on for the current
     * account; every other collect sends 0.
     */
    private static final int ALBUM_AUTO_SUBSCRIBE = 1;

    /**
     * Extras keys carry state from the send side to the completion side. Each handler copies the
     * extras into the result with putAll, so both the handler and the caller's listener can read
     * them.
     */
    private static final String KEY_IS_TICKED = "KEY_IS_TICKED";
    private static final String KEY_COLLECT_TYPE = "KEY_COLLECT_TYPE";
    private static final String KEY_COLLECT_SHOWINFO = "KEY_COLLECT_SHOWINFO";
    private static final String KEY_COLLECT_ALBUM = "KEY_COLLECT_ALBUM";
    private static final String KEY_COLLECT_BROADCAST = "KEY_COLLECT_BROADCAST";
    private static final String KEY_COLLECT_ISSUE = "KEY_COLLECT_ISSUE";
    private static final String KEY_FOLLOW_ANCHOR_ID = "KEY_FOLLOW_ANCHOR_ID";
    private static final String KEY_CLIENT_KEY = "KEY_CLIENT_KEY";
    private static final String KEY_COMMENT_AUTO_HINT_RESULT = "KEY_COMMENT_AUTO_HINT_RESULT";
    private static final String KEY_ALBUM_COMMENT_ID = "KEY_ALBUM_COMMENT_ID";
    private static final String KEY_ALBUM_SCORE = "KEY_ALBUM_SCORE";
    private static final String KEY_MODIFY_ALBUM_COMMENT = "KEY_MODIFY_ALBUM_COMMENT";
    private static final String KEY_DO_LIKE_COMMENT_ID = "KEY_DO_LIKE_COMMENT_ID";
    /**
     * Put on the sign-in intent that checkLogin starts.
     */
    private static final String KEY_SHOW_WITHOUT_CHECK_LOGIN = "key_show_without_check_login";

    /**
     * Comment, delete, modify and like tasks go through this runner via enqueue with
     * setCallback(this); collect, recommend, subscribe and follow tasks call execute(this)
     * instead.
     */
    OutboxManager taskRunner = OutboxManager2.getInstance();

    /**
     * The only instance field is taskRunner, so an account change needs no local reset.
     */
    @Override
    public void onAccountChanged(AppAccount account) {
        //nothing to do.
    }

    @Override
    public void onComplete() {
        //nothing to do.
    }

    /**
     * Returns false, sending nothing, when RadioUtil.hasShow rejects the show; otherwise the
     * result is doCollect's login check outcome.
     */
    public boolean collectShow(@NonNull Context context, CommonInfo commonInfo, ShowInfo showInfo, BizResultListener listener, String channelId) {
        return RadioUtil.hasShow(showInfo) && doCollect(context, commonInfo, showInfo, listener, channelId,
                OBJ_TYPE_SHOW, showInfo.show.showID, COLLECT_ADD, 0);
    }

    /**
     * The auto-subscribe setting is read for the current account on every call, so a setting
     * change applies to the next collect without restarting.
     */
    public boolean collectAlbum(@NonNull Context context, CommonInfo commonInfo, Album album, BizResultListener listener, String channelId) {
        // Example: with auto-subscribe enabled, flag = ALBUM_AUTO_SUBSCRIBE (1) goes into
        // DoCollectRequest; with it disabled, the flag is 0.
        int autoSubscribeFlag = SettingService.isAutoSubscribeEnabled(RadioContext.instance().getAccountContext().getUin()) ? ALBUM_AUTO_SUBSCRIBE : 0;
        return null != album && doCollect(context, commonInfo, album, listener, channelId,
                OBJ_TYPE_ALBUM, album.albumID, COLLECT_ADD, autoSubscribeFlag);
    }

    /**
     * A null broadcast short-circuits to false before any login check or request.
     */
    public boolean collectBroadcast(@NonNull Context context, CommonInfo commonInfo, BroadcastInfo broadcastInfo, BizResultListener listener, String channelId) {
        return null!=broadcastInfo && doCollect(context, commonInfo, broadcastInfo, listener, channelId,
                OBJ_TYPE_BROADCAST, broadcastInfo.broadcastId, COLLECT_ADD, 0);
    }

    /**
     * The IssueInfo is stored in the extras and later marked collected in place by
     * applyIssueCollect.
     */
    public boolean collectIssue(@NonNull Context context, CommonInfo commonInfo, IssueInfo issueInfo, BizResultListener listener, String channelId) {
        return null!=issueInfo && doCollect(context, commonInfo, issueInfo, listener, channelId,
                OBJ_TYPE_ISSUE, issueInfo.issueID, COLLECT_ADD, 0);
    }

    /**
     * Uncollect always sends flag 0 and stores KEY_IS_TICKED false, so the completion handler sets
     * isCollected to 0.
     */
    public boolean uncollectShow(@NonNull Context context, CommonInfo commonInfo, ShowInfo showInfo, BizResultListener listener, String channelId) {
        return RadioUtil.hasShow(showInfo) && doCollect(context, commonInfo, showInfo, listener, channelId,
                OBJ_TYPE_SHOW, showInfo.show.showID,
                COLLECT_DEL, 0);
    }

    /**
     * Unlike collectAlbum, uncollecting an album never sends the auto-subscribe flag.
     */
    public boolean uncollectAlbum(@NonNull Context context, CommonInfo commonInfo, Album album, BizResultListener listener, String channelId) {
        return null != album && doCollect(context, commonInfo, album, listener, channelId,
                OBJ_TYPE_ALBUM, album.albumID,
                COLLECT_DEL, 0);
    }

    /**
     * Same null guard as collectBroadcast, with COLLECT_DEL as the operation.
     */
    public boolean uncollectBroadcast(@NonNull Context context, CommonInfo commonInfo, BroadcastInfo broadcastInfo, BizResultListener listener, String channelId) {
        return null!=broadcastInfo && doCollect(context, commonInfo, broadcastInfo, listener, channelId, OBJ_TYPE_BROADCAST,
                broadcastInfo.broadcastId, COLLECT_DEL, 0);
    }

    /**
     * Same null guard as collectIssue, with COLLECT_DEL as the operation.
     */
    public boolean uncollectIssue(@NonNull Context context, CommonInfo commonInfo, IssueInfo issueInfo, BizResultListener listener, String channelId) {
        return null!=issueInfo && doCollect(context, commonInfo, issueInfo, listener, channelId,
                OBJ_TYPE_ISSUE, issueInfo.issueID, COLLECT_DEL, 0);
    }

    /**
     * A topic is uncollected as an issue. A fresh IssueInfo is built from topicID, and that new
     * object, not albumCollection, gets its isCollected flag cleared and is broadcast on success.
     */
    public boolean uncollectTopic(@NonNull Context context, CommonInfo commonInfo, AlbumCollection albumCollection, BizResultListener listener, String channelId) {
        if (albumCollection != null) {
            IssueInfo info = new IssueInfo(albumCollection.topicID);
            return doCollect(context, commonInfo, info, listener, channelId,
                    OBJ_TYPE_ISSUE, info.issueID, COLLECT_DEL, 0);
        }
        // A null collection returns false without checking login.
        return false;
    }

    /**
     * Recommend calls send no CommonInfo and no channel, and store no extras. The listener
     * receives the raw result, because onTaskDone has no case for REQUEST_ID_DO_RECOMMEND.
     */
    public boolean recommendAlbum(@NonNull Context context, Album album, BizResultListener listener) {
        return album != null && doRecommend(context, listener, OBJ_TYPE_ALBUM, album.albumID, COLLECT_RECOMMEND);
    }

    /**
     * Topics are recommended under OBJ_TYPE_ISSUE, using topicID as the object id.
     */
    public boolean recommendTopic(@NonNull Context context, AlbumCollection albumCollection, BizResultListener listener) {
        return albumCollection != null && doRecommend(context, listener, OBJ_TYPE_ISSUE, albumCollection.topicID, COLLECT_RECOMMEND);
    }

    public boolean recommendBroadcast(@NonNull Context context, BroadcastInfo broadcastInfo, BizResultListener listener) {
        return broadcastInfo != null && doRecommend(context, listener, OBJ_TYPE_BROADCAST, broadcastInfo.broadcastId, COLLECT_RECOMMEND);
    }

    /**
     * Cancelling reuses the same path as recommending, with COLLECT_CANCEL_RECOMMEND as the
     * operation.
     */
    public boolean cancelRecommendAlbum(@NonNull Context context, Album album, BizResultListener listener) {
        return album != null && doRecommend(context, listener, OBJ_TYPE_ALBUM, album.albumID, COLLECT_CANCEL_RECOMMEND);
    }

    public boolean cancelRecommendTopic(@NonNull Context context, AlbumCollection albumCollection, BizResultListener listener) {
        return albumCollection != null && doRecommend(context, listener, OBJ_TYPE_ISSUE, albumCollection.topicID, COLLECT_CANCEL_RECOMMEND);
    }

    public boolean cancelRecommendBroadcast(@NonNull Context context, BroadcastInfo broadcastInfo, BizResultListener listener) {
        return broadcastInfo != null && doRecommend(context, listener, OBJ_TYPE_BROADCAST, broadcastInfo.broadcastId, COLLECT_CANCEL_RECOMMEND);
    }

    /**
     * Shared body of every collect and uncollect call. The target must be of the class matching
     * objType, because the completion handler casts the stored object back by type. Returns true
     * once the task has started, not when the server succeeds.
     */
    private boolean doCollect(Context context, CommonInfo commonInfo, @NonNull Object target, BizResultListener listener, String channelId,
                              int objType, String objID, int op, int flag) {
        // 如果未登陆先跳转至登录页面
        if (!checkLogin(context)) {
            // Signed-out callers get false here; checkLogin has already launched the sign-in
            // screen.
            return false;
        }

        final DoCollectRequest doCollectRequest = new DoCollectRequest(commonInfo, objType, objID, op, channelId, flag);
        // Retry is enabled on every write request built in this class.
        doCollectRequest.setRetryEnabled(true);

        final RequestTask requestTask = new RequestTask(REQUEST_ID_DO_COLLECT, doCollectRequest, listener);
        // Stored as a boolean. Example: COLLECT_ADD stores true and COLLECT_DEL stores false,
        // which applyXxxCollect turns into isCollected 1 or 0.
        requestTask.getExtras().put(KEY_IS_TICKED, op == COLLECT_ADD);
        // onCollectDone reads this back with default 0, and 0 matches no type case.
        requestTask.getExtras().put(KEY_COLLECT_TYPE, objType);
        // Example: objType 2 stores the Album under KEY_COLLECT_ALBUM, and applyAlbumCollect reads
        // that same key and casts it to Album.
        requestTask.getExtras().put(getCollectKey(objType), target);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL);
        // execute(this) registers this service as the completion callback, so onTaskDone runs
        // before the listener is notified.
        requestTask.execute(this);

        return true;
    }

    /**
     * Same login gate and task setup as doCollect, but it stores no extras, so no local model is
     * updated after a recommend.
     */
    private boolean doRecommend(Context context, BizResultListener listener,
                                int objType, String objID, int op) {
        // 如果未登陆先跳转至登录页面
        if (!checkLogin(context)) {
            return false;
        }

        // Commonly null for CommonInfo and channel, with flag 0; only type, id and operation vary.
        final DoCollectRequest doCollectRequest = new DoCollectRequest(null, objType, objID, op, null, 0);
        doCollectRequest.setRetryEnabled(true);

        final RequestTask requestTask = new RequestTask(REQUEST_ID_DO_RECOMMEND, doCollectRequest, listener);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL);
        requestTask.execute(this);

        return true;
    }

    /**
     * Maps an object type to the extras key holding its target. An unknown type yields an empty
     * string key.
     */
    private static String getCollectKey(int objType) {
        String key = "";
        switch (objType) {
            case OBJ_TYPE_ALBUM:
                key = KEY_COLLECT_ALBUM;
                break;
            case OBJ_TYPE_BROADCAST:
                key = KEY_COLLECT_BROADCAST;
                break;
            case OBJ_TYPE_ISSUE:
                key = KEY_COLLECT_ISSUE;
                break;
            case OBJ_TYPE_SHOW:
                key = KEY_COLLECT_SHOWINFO;
                break;
        }
        return key;
    }

    /**
     * Subscribes the album; returns false only when signed out.
     */
    public boolean subscribe(Context context, CommonInfo commonInfo, String albumID, BizResultListener listener, String channelId) {
        // 如果未登陆先跳转至登录页面
        if (!checkLogin(context)) {
            return false;
        }

        // The true argument marks a subscribe. The matching KEY_IS_TICKED true is what makes
        // onSubscribeDone add the returned albums locally.
        final DoSubscribeRequest doSubscribeRequest = new DoSubscribeRequest(commonInfo, albumID, true, channelId);
        doSubscribeRequest.setRetryEnabled(true);

        final RequestTask requestTask = new RequestTask(REQUEST_ID_DO_SUBSCRIBE, doSubscribeRequest, listener);
        requestTask.getExtras().put(KEY_IS_TICKED, true);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL);
        requestTask.execute(this);

        return true;
    }

    /**
     * Unsubscribe uses the same request id as subscribe; the two are told apart only by
     * KEY_IS_TICKED.
     */
    public boolean unsubscribe(Context context, CommonInfo commonInfo, String albumID, BizResultListener listener, String channelId) {
        // 如果未登陆先跳转至登录页面
        if (!checkLogin(context)) {
            return false;
        }

        final DoSubscribeRequest doSubscribeRequest = new DoSubscribeRequest(commonInfo, albumID, false, channelId);
        doSubscribeRequest.setRetryEnabled(true);

        final RequestTask requestTask = new RequestTask(REQUEST_ID_DO_SUBSCRIBE, doSubscribeRequest, listener);
        // With false stored here, onSubscribeDone does only its null-response check and adds no
        // albums.
        requestTask.getExtras().put(KEY_IS_TICKED, false);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL);
        requestTask.execute(this);

        return true;
    }

    /**
     * Follows an anchor. The anchor id is kept in the extras so that postFollowEvent can name it
     * on success.
     */
    public boolean follow(Context context, CommonInfo commonInfo, String anchorID, BizResultListener listener, String channelId) {
        // 如果未登陆先跳转至登录页面
        if (!checkLogin(context)) {
            return false;
        }

        final DoFollowRequest doFollowRequest = new DoFollowRequest(commonInfo, anchorID, true, channelId);
        doFollowRequest.setRetryEnabled(true);

        final RequestTask requestTask = new RequestTask(REQUEST_ID_DO_FOLLOW, doFollowRequest, listener);
        requestTask.getExtras().put(KEY_IS_TICKED, true);
        requestTask.getExtras().put(KEY_FOLLOW_ANCHOR_ID, anchorID);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL);
        requestTask.execute(this);

        return true;
    }

    /**
     * Mirror of follow, with false for both the request flag and KEY_IS_TICKED.
     */
    public boolean unfollow(Context context, CommonInfo commonInfo, String anchorID, BizResultListener listener, String channelId) {
        // 如果未登陆先跳转至登录页面
        if (!checkLogin(context)) {
            return false;
        }

        final DoFollowRequest doFollowRequest = new DoFollowRequest(commonInfo, anchorID, false, channelId);
        doFollowRequest.setRetryEnabled(true);

        final RequestTask requestTask = new RequestTask(REQUEST_ID_DO_FOLLOW, doFollowRequest, listener);
        requestTask.getExtras().put(KEY_IS_TICKED, false);
        requestTask.getExtras().put(KEY_FOLLOW_ANCHOR_ID, anchorID);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL);
        requestTask.execute(this);

        return true;
    }

    /**
     * Posts a comment or a reply. clientKey is echoed in the completion broadcast, so a receiver
     * can match the result to its pending comment. autoHintResult decides whether a success or
     * failure toast is shown.
     */
    public boolean comment(Context context, CommonInfo commonInfo, int objType, String objID, String replyUID, String replyCommentID, String content, String clientKey, boolean autoHintResult,
                           BizResultListener listener) {
        // 如果未登陆先跳转至登录页面
        if (!checkLogin(context)) {
            return false;
        }

        final DoCommentRequest doCommentRequest = new DoCommentRequest(commonInfo, objType, objID, replyUID, replyCommentID, content, clientKey);
        doCommentRequest.setRetryEnabled(true);

        final RequestTask requestTask = new RequestTask(REQUEST_ID_DO_COMMENT2, doCommentRequest, listener);
        // Stored with putString and putBoolean, so onCommentDone can read them back with the typed
        // getters.
        requestTask.getExtras().putString(KEY_CLIENT_KEY, clientKey);
        requestTask.getExtras().putBoolean(KEY_COMMENT_AUTO_HINT_RESULT, autoHintResult);
        // Queued tasks get the callback set explicitly, because enqueue does not take a listener
        // argument here.
        requestTask.setCallback(this);
        taskRunner.enqueue(requestTask);

        return true;
    }

    /**
     * 删除评论
     */
    public boolean deleteComment(Context context, CommonInfo commonInfo, String objID, String commentID, BizResultListener listener) {
        // 如果未登陆先跳转至登录页面
        if (!checkLogin(context)) {
            return false;
        }

        final DeleteCommentRequest deleteCommentRequest = new DeleteCommentRequest(commonInfo, objID, commentID);
        deleteCommentRequest.setRetryEnabled(true);

        final RequestTask requestTask = new RequestTask(REQUEST_ID_DELETE_COMMENT, deleteCommentRequest, listener);
        requestTask.setCallback(this);
        taskRunner.enqueue(requestTask);

        return true;
    }

    /**
     * 发布专辑评论
     */
    public boolean postAlbumComment(Context context, CommonInfo commonInfo, int objType, String objID,
                                    String content, String clientKey, double score,
                                    BizResultListener listener) {
        // 如果未登陆先跳转至登录页面
        if (!checkLogin(context)) {
            return false;
        }

        // Album comments are built directly as a DoCommentReq carrying the score and client key,
        // rather than through DoCommentRequest.
        final DoCommentReq doCommentReq = new DoCommentReq(
                commonInfo, null, objType, content, null, null, clientKey,
                score, objID, 1, null, 0);
        // Sent under the command name DoComment as a write request, with DoCommentRsp as the
        // expected reply type. onAlbumCommentDone casts the reply to that type.
        final TransferRequest request = new TransferRequest("DoComment",
                TransferRequest.Type.WRITE, doCommentReq, DoCommentRsp.class);

        request.setRetryEnabled(true);
        final RequestTask requestTask = new RequestTask(REQUEST_ID_ALBUM_COMMENT, request, listener);
        // The client key reaches the listener through putAll; onAlbumCommentDone itself does not
        // read it.
        requestTask.getExtras().putString(KEY_CLIENT_KEY, clientKey);
        requestTask.setCallback(this);
        taskRunner.enqueue(requestTask);

        return true;
    }

    /**
     * 删除专辑评论
     */
    public boolean deleteAlbumComment(Context context, CommonInfo commonInfo, String objID, String commentID,
                                      String thirdID, BizResultListener listener) {
        // 如果未登陆先跳转至登录页面
        if (!checkLogin(context)) {
            return false;
        }

        // Deletes an album comment identified by object, comment and third id.
        final DoDelCommentReq doDelCommentReq = new DoDelCommentReq(commonInfo, objID, commentID, thirdID, 1);
        final TransferRequest request = new TransferRequest("DoDelComment",
                TransferRequest.Type.WRITE, doDelCommentReq, DoDelCommentRsp.class);

        request.setRetryEnabled(true);
        final RequestTask requestTask = new RequestTask(REQUEST_ID_DELETE_ALBUM_COMMENT, request, listener);
        // Kept because the delete response does not supply the id, yet the completion broadcast
        // must name the deleted comment.
        requestTask.getExtras().putString(KEY_ALBUM_COMMENT_ID, commentID);
        requestTask.setCallback(this);
        taskRunner.enqueue(requestTask);

        return true;
    }

    public boolean modifyAlbumComment(Context context, CommonInfo commonInfo, String objID, String commentID, double score,
                                      String thirdID, ShowComment showComment, BizResultListener listener) {
        // 如果未登陆先跳转至登录页面
        if (!checkLogin(context)) {
            return false;
        }

        // Sends a new score for an existing comment. The reply is cast to ModifyCommentRsp in
        // onModifyAlbumCommentDone2.
        final ModifyCommentReq modifyCommentReq = new ModifyCommentReq(commonInfo, objID, commentID, score, thirdID, 1);
        final TransferRequest request = new TransferRequest("ModifyComment",
                TransferRequest.Type.READ, modifyCommentReq, ModifyCommentRsp.class);

        request.setRetryEnabled(true);
        final RequestTask requestTask = new RequestTask(REQUEST_ID_MODIFY_ALBUM_COMMENT, request, listener);
        // The whole ShowComment travels in the extras and is serialized into the completion
        // broadcast.
        requestTask.getExtras().put(KEY_MODIFY_ALBUM_COMMENT, showComment);
        requestTask.setCallback(this);
        taskRunner.enqueue(requestTask);

        return true;
    }

    /**
     * 给评论点赞
     */
    public boolean likeComment(Context context, CommonInfo commonInfo, String albumId, String commentId,
                               BizResultListener listener) {
        // 如果未登陆先跳转至登录页面
        if (!checkLogin(context)) {
            return false;
        }

        // Likes a comment by album and comment id; the other fields are left null or 0.
        final DoLikeCommentReq req = new DoLikeCommentReq(commonInfo, albumId, commentId,
                null, 0, null, 0);
        final TransferRequest transferRequest = new TransferRequest("DoLikeComment",
                TransferRequest.Type.READ, req, DoLikeCommentRsp.class);

        transferRequest.setRetryEnabled(true);
        final RequestTask task = new RequestTask(REQUEST_ID_LIKE_COMMENT, transferRequest, listener);
        task.setCallback(this);
        // The liked comment id reaches the listener through putAll, letting the caller find the
        // matching row.
        task.getExtras().put(KEY_DO_LIKE_COMMENT_ID, commentId);
        taskRunner.enqueue(task);
        return true;
    }

    /**
     * 给专辑评论点赞
     */
    public boolean likeAlbumComment(Context context, CommonInfo commonInfo, String albumId,
                                    String commentId, String thirdId, BizResultListener listener) {
        // 如果未登陆先跳转至登录页面
        if (!checkLogin(context)) {
            return false;
        }
        // Uses a dedicated request class and stores no extras.
        final DoLikeAlbumCommentRequest request = new DoLikeAlbumCommentRequest(
                commonInfo, albumId, commentId, thirdId);
        request.setRetryEnabled(true);

        final RequestTask requestTask = new RequestTask(REQUEST_ID_LIKE_ALBUM_COMMENT, request, listener);
        requestTask.setCallback(this);
        taskRunner.enqueue(requestTask);

        return true;
    }

    /**
     * Completion callback for every task started here. The cast assumes only RequestTasks are
     * delivered, which holds for every path in this class.
     */
    @Override
    public void onTaskDone(WorkerTask<RequestResult> task, RequestResult result) {
        RequestTask requestTask = (RequestTask) task;
        int requestId = requestTask.getId();
        // Tasks with an id not listed, such as recommend, skip local handling and go straight to
        // sendBizResult.
        switch (requestId) {
            case REQUEST_ID_DO_LIKE:
                onLikeDone(requestTask, result);
                break;
            case REQUEST_ID_DO_FOLLOW:
                onFollowDone(requestTask, result);
                break;
            case REQUEST_ID_DO_SUBSCRIBE:
                onSubscribeDone(requestTask, result);
                break;
            case REQUEST_ID_DO_COMMENT2:
                onCommentDone(requestTask, result);
                break;
            case REQUEST_ID_DO_COLLECT:
                onCollectDone(requestTask, result);
                break;
            case REQUEST_ID_LIKE_COMMENT:
                onLikeCommentDone(requestTask, result);
                break;
            case REQUEST_ID_DELETE_COMMENT:
                onDeleteCommentDone2(requestTask, result);
                break;
            case REQUEST_ID_ALBUM_COMMENT:
                onAlbumCommentDone(requestTask, result);
                break;
            case REQUEST_ID_LIKE_ALBUM_COMMENT:
                onLikeAlbumCommentDone(requestTask, result);
                break;
            case REQUEST_ID_DELETE_ALBUM_COMMENT:
                onDeleteAlbumCommentDone2(requestTask, result);
                break;
            case REQUEST_ID_MODIFY_ALBUM_COMMENT:
                onModifyAlbumCommentDone2(requestTask, result);
                break;
            default:
                break;
        }

        // Called after the handler, so the listener sees the copied extras and any fields the
        // handler added or changed, such as succeed set to false.
        requestTask.sendBizResult(result);
    }

    /**
     * Copies extras only; a missing response is logged and nothing else changes.
     */
    private void onLikeDone(RequestTask task, RequestResult result) {
        result.putAll(task.getExtras());
        if (result.getResponse() == null) {
            LegacyLogger.warn(TAG, "onDoLikeDone() response == null");
            return;
        }
    }

    /**
     * A missing response is forced to failure and shown as a tip with the result message. On
     * success the response body becomes the result data, a follow event is posted, and
     * AlbumDetailLoader is told to refresh its follow and feed data. A server failure is only
     * logged.
     */
    private void onFollowDone(RequestTask task, RequestResult result) {
        result.putAll(task.getExtras());
        if (result.getResponse() == null) {
            result.setSucceed(false);
            ToastUtils.showTip(RadioContext.instance().getApplication(), 2, result.getResultMsg(), 1000);
            LegacyLogger.warn(TAG, "onDoFollowDone() response == null");
        } else if (result.getSucceed()) {
            result.setData(result.getResponse().getBusiRsp());
            postFollowEvent(result);
            AlbumDetailLoader.setNeedRefreshFollow(true);
            AlbumDetailLoader.setNeedRefreshFeed(true);
            LegacyLogger.verbose(TAG, "onDoFollowDone() success");
        } else {
            LegacyLogger.verbose(TAG, "onDoFollowDone() failed");
        }
    }

    /**
     * Finishes a comment. commentId stays an empty string on failure or when no response body
     * arrives. The comment broadcast is sent in every case, so receivers always learn the outcome
     * for the clientKey.
     */
    private void onCommentDone(RequestTask task, RequestResult result) {
        result.putAll(task.getExtras());
        String clientMsg = result.getResultMsg();
        String clientKey = task.getExtras().getString(KEY_CLIENT_KEY);
        String commentId = "";

        if (!result.getSucceed()) {
            LegacyLogger.warn(TAG, "onDoCommentDone() failed " + result.getResultMsg());
        } else {
            DoCommentRsp response = null;
            if (result.getResponse() == null) {
                LegacyLogger.warn(TAG, "onDoCommentDone() response == null");
            } else {
                response = (DoCommentRsp) result.getResponse().getBusiRsp();
            }
            // Example: a successful reply with commentID "c1" broadcasts "c1"; a successful result
            // with a null body broadcasts "".
            commentId = response != null ? response.commentID : "";
        }

        // The toast appears only when the caller passed autoHintResult true; the default false
        // covers a missing key.
        if (task.getExtras().getBoolean(KEY_COMMENT_AUTO_HINT_RESULT, false)) {
            showCommentToast(result);
        }

        sendCommentBroadcast(result.getSucceed(), commentId, clientKey, clientMsg);
    }

    /**
     * Finishes an album comment without a broadcast. On success with a body, the new comment id
     * and score are added to the result for the listener.
     */
    private void onAlbumCommentDone(RequestTask task, RequestResult result) {
        result.putAll(task.getExtras());

        if (!result.getSucceed()) {
            LegacyLogger.warn(TAG, "onDoAlbumCommentDone() failed " + result.getResultMsg());
        } else {
            DoCommentRsp response = null;
            if (result.getResponse() == null) {
                LegacyLogger.warn(TAG, "onDoCommentDone() response == null");
            } else {
                response = (DoCommentRsp) result.getResponse().getBusiRsp();
            }
            if (response != null) {
                String albumCommentId = response.commentID;
                // The server score is a double narrowed to float, for example 4.5 becomes 4.5f,
                // and the listener reads it under KEY_ALBUM_SCORE.
                float score = (float) response.score;
                result.put(KEY_ALBUM_COMMENT_ID, albumCommentId);
                result.put(KEY_ALBUM_SCORE, score);
            }
        }
    }

    /**
     * Chooses comment or reply wording from the request's replyUID: an empty or null replyUID
     * means a top-level comment. It casts the request data to DoCommentReq, so it suits only the
     * comment() path.
     */
    private void showCommentToast(RequestResult result) {
        if (TextUtils.isEmpty(((DoCommentReq) result.getRequest().getData()).replyUID)) {
            ToastUtils.showPlainTip(RadioContext.instance().getApplication(),
                    result.getSucceed() ? R.string.comment_succeed : R.string.comment_failed);
        } else {
            ToastUtils.showPlainTip(RadioContext.instance().getApplication(),
                    result.getSucceed() ? R.string.reply_succeed : R.string.reply_failed);
        }
    }

    /**
     * Copies extras, including KEY_DO_LIKE_COMMENT_ID, for the listener; a missing response is
     * only logged.
     */
    private void onLikeCommentDone(RequestTask task, RequestResult result) {
        result.putAll(task.getExtras());
        if (result.getResponse() == null) {
            LegacyLogger.warn(TAG, "onDoLikeCommentDone() response == null");
            return;
        }
    }

    /**
     * Same as onLikeCommentDone, except no extras were stored for album comment likes.
     */
    private void onLikeAlbumCommentDone(RequestTask task, RequestResult result) {
        result.putAll(task.getExtras());
        if (result.getResponse() == null) {
            LegacyLogger.warn(TAG, "onDoLikeCommentDone() response == null");
            return;
        }
    }

    /**
     * Nothing beyond copying extras and logging a missing response; the listener decides what to
     * do with the result.
     */
    private void onDeleteCommentDone2(RequestTask task, RequestResult result) {
        result.putAll(task.getExtras());
        if (result.getResponse() == null) {
            LegacyLogger.warn(TAG, "onDeleteCommentDone() response == null");
        }
    }

    /**
     * Reports every deletion by broadcast, whether or not it succeeded. The score defaults to 0f
     * and is replaced only when a response body is present, so receivers must check the succeed
     * flag before trusting the score.
     */
    private void onDeleteAlbumCommentDone2(RequestTask task, RequestResult result) {
        result.putAll(task.getExtras());
        String clientMsg = result.getResultMsg();
        String albumCommentId = task.getExtras().getString(KEY_ALBUM_COMMENT_ID);
        float score = 0f;
        if (result.getResponse() == null) {
            LegacyLogger.warn(TAG, "onDeleteAlbumCommentDone() response == null");
        } else {
            DoDelCommentRsp response = (DoDelCommentRsp) result.getResponse().getBusiRsp();
            if (response != null) {
                score = (float) response.score;
                result.put(KEY_ALBUM_SCORE, score);
            }
        }
        // The comment id comes from the extras stored in deleteAlbumComment, not from the
        // response.
        sendDeleteAlbumCommentBroadcast(result.getSucceed(), albumCommentId, clientMsg, score);
    }

    /**
     * Same shape as the delete handler. The broadcast carries the ShowComment that was stored when
     * the modify request was sent.
     */
    private void onModifyAlbumCommentDone2(RequestTask task, RequestResult result) {
        result.putAll(task.getExtras());
        String clientMsg = result.getResultMsg();
        ShowComment showComment = (ShowComment) task.getExtras().get(KEY_MODIFY_ALBUM_COMMENT);
        float score = 0f;
        if (result.getResponse() == null) {
            LegacyLogger.warn(TAG, "onModifyAlbumCommentDone() response == null");
        } else {
            ModifyCommentRsp response = (ModifyCommentRsp) result.getResponse().getBusiRsp();
            if (response != null) {
                score = (float) response.score;
                result.put(KEY_ALBUM_SCORE, score);
            }
        }
        sendModifyAlbumCommentBroadcast(result.getSucceed(), showComment, clientMsg, score);
    }

    /**
     * Finishes subscribe and unsubscribe. A missing response becomes a failure with a tip. For a
     * subscribe with a body, the returned albums are added locally; an unsubscribe with a response
     * needs no further work here.
     */
    private void onSubscribeDone(RequestTask task, RequestResult result) {
        result.putAll(task.getExtras());
        if (result.getResponse() == null) {
            result.setSucceed(false);
            ToastUtils.showTip(RadioContext.instance().getApplication(), 2, result.getResultMsg(), 1000);
            LegacyLogger.warn(TAG, "onDoSubscribeDone() response == null");
        } else if (task.getExtras().getBoolean(KEY_IS_TICKED, false)) {
            //handle订阅返回结果，添加到记录中
            DoSubscribeRsp rsp = (DoSubscribeRsp) result.getResponse().getBusiRsp();
            if (rsp == null) {
                LegacyLogger.warn(TAG, "onDoSubscribeDone rsp is null");
                // A null body returns without logging the album-list warning below.
                return;
            }

            ArrayList<AlbumInfo> albumlist = rsp.Albums;
            // Only a non-empty album list is handed to AlbumListManager. A null or empty list is
            // just logged.
            if (null != albumlist && !albumlist.isEmpty()) {
                // Returns right after, so the warning below is logged only for a null or empty
                // list.
                AlbumListManager.getInstance().addAlbumsAndDownload(albumlist, true);
                return;
            }

            LegacyLogger.warn(TAG, "albumlist is null");
        }
    }

    /**
     * Finishes collect and uncollect. A missing response is forced to failure with a tip. A
     * successful result is routed by the stored object type; a server failure with a response gets
     * no local update.
     */
    private void onCollectDone(RequestTask task, RequestResult result) {
        result.putAll(task.getExtras());
        if (result.getResponse() == null) {
            result.setSucceed(false);
            ToastUtils.showTip(RadioContext.instance().getApplication(), 2, result.getResultMsg(), 1000);
            LegacyLogger.warn(TAG, "onDoCollectDone() response == null");
        } else if (result.getSucceed()) { // 对返回数据的处理（成功）
            // The type comes from the extras copied in by putAll above, so that copy must happen
            // first.
            switch (result.getInt(KEY_COLLECT_TYPE, 0)) {
                case OBJ_TYPE_SHOW:
                    applyShowCollect(result);
                    break;
                case OBJ_TYPE_ALBUM:
                    applyAlbumCollect(result);
                    break;
                case OBJ_TYPE_BROADCAST:
                    applyBroadcastCollect(result);
                    break;
                case OBJ_TYPE_ISSUE:
                    applyIssueCollect(result);
                    break;
            }
        }
    }

    /**
     * Marks the album collect list for refresh even when no Album was stored. It then sets
     * isCollected on the caller's own Album object, broadcasts it, and updates matching shows in
     * the play list on the main thread.
     */
    private void applyAlbumCollect(RequestResult result) {
        AlbumDetailLoader.setNeedRefreshCollectAlbum(true);
        final Album albumInfo = (Album) result.get(KEY_COLLECT_ALBUM);
        final boolean isTicked = result.getBoolean(KEY_IS_TICKED, false);
        if (null != albumInfo) {
            if (isTicked) {
                albumInfo.isCollected = 1;
            } else {
                albumInfo.isCollected = 0;
            }

            sendAlbumCollectBroadcast(albumInfo, isTicked);

            // Play list objects are touched only on the main thread; albumInfo is captured by the
            // lambda and read there.
            MainThreadUtils.runOnMain(() -> {
                IntelliShowList intelliShowList = PlayManager.getController().getIntelliShowList();
                // 专辑或主播列表只更新第一个匹配的节目
                boolean updateAll = !(intelliShowList instanceof ShowListAlbum || intelliShowList instanceof ShowListAnchor);

                // Items that are not shows are skipped; so are shows without an album.
                for (IProgram iProgram : intelliShowList.getAvailableDataList().getCurrentShadow()) {
                    ProgramShow show = ProgramShow.from(iProgram);
                    if (show == null) {
                        continue;
                    }

                    // TextUtils.equals treats two null ids as equal, so a null albumID on both
                    // sides also matches.
                    if (show.getShowInfo().album != null && TextUtils.equals(show.getShowInfo().album.albumID, albumInfo.albumID)) {
                        show.getShowInfo().album.isCollected = albumInfo.isCollected;
                        if (!updateAll) {
                            break;
                        }
                    }
                }

            });
        }
    }

    /**
     * Sets isCollected from KEY_IS_TICKED when a BroadcastInfo was stored. The broadcast and event
     * are sent whether or not one was found.
     */
    private void applyBroadcastCollect(RequestResult result) {
        BroadcastInfo broadcastInfo = (BroadcastInfo) result.get(KEY_COLLECT_BROADCAST);
        boolean isTicked = result.getBoolean(KEY_IS_TICKED, false);
        if (null != broadcastInfo) {
            if (isTicked) {
                broadcastInfo.isCollected = 1;
            } else {
                broadcastInfo.isCollected = 0;
            }
        }
        sendBroadcastCollectBroadcast(broadcastInfo, isTicked);
    }

    /**
     * Also marks the collect list for refresh. Here the broadcast is sent only when an IssueInfo
     * is present.
     */
    private void applyIssueCollect(RequestResult result) {
        AlbumDetailLoader.setNeedRefreshCollectAlbum(true);
        IssueInfo issueInfo = (IssueInfo) result.get(KEY_COLLECT_ISSUE);
        boolean isTicked = result.getBoolean(KEY_IS_TICKED, false);
        if (null != issueInfo) {
            if (isTicked) {
                issueInfo.isCollected = 1;
            } else {
                issueInfo.isCollected = 0;
            }
            sendIssueCollectBroadcast(issueInfo, isTicked);
        }
    }

    /**
     * Posts the anchor id and the followed or unfollowed state to the event bus, both read back
     * from the copied extras.
     */
    private void postFollowEvent(RequestResult result) {
        boolean isTicked = result.getBoolean(KEY_IS_TICKED, false);
        String anchorID = result.getString(KEY_FOLLOW_ANCHOR_ID);

        EventBus.getInstance().postNormal(new RadioEventModels.AlbumHolder.NameFlag(anchorID, isTicked));
    }

    /**
     * Requires both the ShowInfo and its show. It updates the flag in place, broadcasts it, and
     * records a history entry stamped with server time. It then syncs the playing program and the
     * album list on the main thread, updates the collect state in AlbumDetailLoader, and asks
     * PlayerInfoService to reload the show details.
     */
    private void applyShowCollect(RequestResult result) {
        final ShowInfo showInfo = (ShowInfo) result.get(KEY_COLLECT_SHOWINFO);
        final boolean isTicked = result.getBoolean(KEY_IS_TICKED, false);
        if (null != showInfo && null != showInfo.show) {
            if (isTicked) {
                showInfo.show.isCollected = 1;
            } else {
                showInfo.show.isCollected = 0;
            }
            sendShowCollectBroadcast(showInfo, isTicked);
            // 更新播放中节目或节目的收藏标识
            PlayManager.getController().setShowHistoryBiz(new ShowHistoryBiz(TimeCheckManager.getInstance().getServerTimeMillis(), new ProgramShow(showInfo)));

            // Player access is moved to the main thread, as in applyAlbumCollect.
            MainThreadUtils.runOnMain(() -> {
                IProgram iProgram = PlayManager.getController().getPlayProgram();
                // Only the program now playing is changed, and only when its id matches the
                // collected show.
                if (iProgram != null && RadioUtil.isSameProgramId(showInfo.show.showID, iProgram)) {
                    iProgram.setCollected(showInfo.show.isCollected == 1);
                }

                // The updater is an optional ability of the current list and is skipped when
                // absent.
                AlbumShowUpdater updater = PlayManager.getController().getIntelliShowList().getAbility(AlbumShowUpdater.class);
                if (updater != null) {
                    updater.updateShowInAlbum(new ProgramShow(showInfo));
                }
            });

            // 更新收藏案目的状态
            AlbumDetailLoader userProfileService = (AlbumDetailLoader) RadioContext.instance().getAccountService(AlbumDetailLoader.class);
            // The null third argument is passed as given.
            userProfileService.updateCollectState(isTicked, showInfo, null);

            // Detail reload is skipped when the service is unavailable.
            PlayerInfoService playerInfoService = (PlayerInfoService) RadioContext.instance().getAccountService(PlayerInfoService.class);
            if (playerInfoService != null) {
                playerInfoService.queryShowDetail(showInfo);
            }
        }
    }

    /**
     * Broadcasts stay inside the app through the local broadcast manager; this one carries the
     * updated ShowInfo as an extra.
     */
    private static void sendShowCollectBroadcast(final ShowInfo show, final boolean isCollectTicked) {
        Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_state_show");
        intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_collection_state_show", show);
        RadioContext.instance().getLocalBroadcastManager().sendBroadcast(intent);
    }

    /**
     * Receivers get the Album object after isCollected has been set.
     */
    private static void sendAlbumCollectBroadcast(final Album album, final boolean isCollectTicked) {
        Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_state_album");
        intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_collection_state_album", album);
        RadioContext.instance().getLocalBroadcastManager().sendBroadcast(intent);
    }

    /**
     * Notifies receivers in two ways: the local broadcast and an event bus post that carries the
     * collected state.
     */
    private static void sendBroadcastCollectBroadcast(final BroadcastInfo broadcastInfo,
                                                      final boolean isCollectTicked) {
        Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_broadcast_state");
        intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_collection_state_broadcast", broadcastInfo);
        RadioContext.instance().getLocalBroadcastManager().sendBroadcast(intent);
        EventBus.getInstance().postNormal(new RadioEventModels.BroadcastHolder.BroadcastData(broadcastInfo, isCollectTicked));
    }

    /**
     * The IssueInfo extra already has its new isCollected value.
     */
    private static void sendIssueCollectBroadcast(final IssueInfo issue,
                                                  final boolean isCollectTicked) {
        Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_state_issue");
        intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_collection_state_issue", issue);
        RadioContext.instance().getLocalBroadcastManager().sendBroadcast(intent);
    }

    /**
     * Carries success, server comment id, client key and message, so a receiver can settle the
     * pending comment with the same client key.
     */
    private static void sendCommentBroadcast(boolean succeed, String commentId, String clientKey, String clientMsg) {
        Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment");
        intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment_succeed", succeed);
        intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment_id", commentId);
        intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment_client_key", clientKey);
        intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment_client_msg", clientMsg);
        RadioContext.instance().getLocalBroadcastManager().sendBroadcast(intent);
    }

    /**
     * The score is included even on failure, as 0f when no response body was received.
     */
    private static void sendDeleteAlbumCommentBroadcast(boolean succeed, String albumCommentId, String clientMsg, float score) {
        Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_delete_album_comment");
        intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment_succeed", succeed);
        intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment_client_msg", clientMsg);
        intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_album_comment_id", albumCommentId);
        intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_album_score", score);
        RadioContext.instance().getLocalBroadcastManager().sendBroadcast(intent);
    }

    /**
     * The ShowComment is encoded to bytes with WupCodec and attached through a Bundle; receivers
     * must decode it with the same codec.
     */
    private static void sendModifyAlbumCommentBroadcast(boolean succeed, ShowComment showComment, String clientMsg, float score) {
        Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_modify_album_comment");
        intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment_succeed", succeed);
        intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment_client_msg", clientMsg);
        intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_album_score", score);
        Bundle bundle = new Bundle();
        bundle.putByteArray("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_album_album_comment", WupCodec.encode(showComment));
        intent.putExtras(bundle);
        RadioContext.instance().getLocalBroadcastManager().sendBroadcast(intent);
    }

    // 判断是否登录，如果没有，跳转到登录页面
    private boolean checkLogin(Context context) {
        // 判断是否是登录状态
        final boolean isLoggedIn = RadioContext.instance().getAccountContext().isLoggedIn();
        // Returns true at once when signed in. Otherwise it starts the sign-in screen and returns
        // false, which every public action passes back to its caller.
        if (isLoggedIn) {
            return true;
        } else {
            final Intent loginIntent = AppIntents.createAuthIntent(context);
            loginIntent.putExtra(KEY_SHOW_WITHOUT_CHECK_LOGIN, true);
            // NEW_TASK is needed because the given Context may not be an Activity, and starting an
            // activity from a non-Activity context requires this flag.
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(loginIntent);
            return false;
        }
    }
}
