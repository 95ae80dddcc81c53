/*
 * Builds and sends the live-room network requests, plus local database reads and writes, each
 * tagged with a numeric task id. Network tasks run with this object as their callback, so every
 * reply comes back through onTaskDone. onTaskDone routes a reply by task id to a specific handler
 * or to a default path that copies the task extras and unwraps the response data, then forwards
 * the result to the task's listener. The user-signature reply is cached per account in shared
 * preferences, and getCachedUserSig reads it back with an expiry check. Database queries report to
 * dbExecutor instead, and database writes run with no callback.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoDeleteAppointRoomReq;
import EVBEBEX.DoDeleteAppointRoomRsp;
import EVBEBEX.DoLiveAppointmentReq;
import EVBEBEX.DoModifyLiveShowRoomInfoReq;
import EVBEBEX.DoModifyLiveShowRoomInfoRsp;
import EVBEBEX.GetForbiddenUserListReq;
import EVBEBEX.GetForbiddenUserListRsp;
import EVBEBEX.GetHotUGCMusicReq;
import EVBEBEX.GetHotUGCMusicRsp;
import EVBEBEX.GetLiveShowRoomInfoReq;
import EVBEBEX.GetLiveShowRoomInfoRsp;
import EVBEBEX.GetMyRoomListReq;
import EVBEBEX.GetMyRoomListRsp;
import EVBEBEX.GetOperLiveShowListReq;
import EVBEBEX.GetOperLiveShowListRsp;
import EVBEBEX.GetRoomIDReq;
import EVBEBEX.GetRoomIDRsp;
import EVBEBEX.GetSoundEffectPageReq;
import EVBEBEX.GetSoundEffectPageRsp;
import EVBEBEX.GetUserSigReq;
import EVBEBEX.GetUserSigRsp;
import EVBEBEX.LivePlayStartReq;
import EVBEBEX.LivePlayStartRsp;

import ZALMEFEN.GetCommentListReq;
import ZALMEFEN.GetCommentListRsp;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.NetworkResponse;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.R;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.videolive.model.LiveListAnchorBiz;
import com.tencent.radio.videolive.model.LiveListBiz;
import com.tencent.radio.videolive.service.AVLiveImageUploadTask;

public class AvLiveRequester implements WorkerTask.Callback<RequestResult>, AccountBizService {

    /**
     * Callback for the database query tasks, so their results are not routed through onTaskDone's
     * id switch.
     */
    private BizTaskResultSender dbExecutor = new BizTaskResultSender();

    /**
     * Creates a CommonInfo when none is given and forces isRefresh to 1, which changes the
     * caller's object too. The reply, id 33001, goes to onGetUserSigResult, which caches a
     * non-empty signature.
     */
    public void requestUserSig(CommonInfo common, BizResultListener listener) {
        if (common == null) {
            common = new CommonInfo();
        }
        common.isRefresh = 1;
        // The active account uid sent here is the same uid that onGetUserSigResult later uses to
        // pick the preferences file.
        GetUserSigReq request = new GetUserSigReq(common, RadioContext.getInstance().getAccountManager().getActiveUid());

        final TransferRequest transferRequest = new TransferRequest("GetUserSig", TransferRequest.Type.READ, request,
                GetUserSigRsp.class);
        RequestTask task = new RequestTask(33001, transferRequest, listener);
        task.setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this);
        Logger3.i("AvLiveService", "getUserSig() is executing");
    }

    // GetRoomID from server
    public void requestRoomId(CommonInfo common, BizResultListener listener) {
        if (common == null) {
            common = new CommonInfo();
        }
        common.isRefresh = 1;
        // Only the common info is set; the other request fields are null or 0. The reply, id
        // 33002, has no case in onTaskDone, so it takes the default path.
        GetRoomIDReq request = new GetRoomIDReq(common, null, null, 0, null);

        final TransferRequest transferRequest = new TransferRequest("GetRoomID", TransferRequest.Type.READ, request,
                GetRoomIDRsp.class);
        RequestTask task = new RequestTask(33002, transferRequest, listener);
        task.setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this);
        Logger3.i("AvLiveService", "getRoomID() is executing");
    }

    /**
     * The request type is stored in the extras because id 33007 falls to onTaskDone's default
     * path. That path copies the extras into the result, so the listener can tell which kind of
     * modification the reply answers.
     */
    public void modifyLiveShowRoomInfo(@NonNull DoModifyLiveShowRoomInfoReq request, @Nullable BizResultListener listener) {
        final TransferRequest transferRequest = new TransferRequest("DoModifyLiveShowRoomInfo",
                TransferRequest.Type.WRITE, request, DoModifyLiveShowRoomInfoRsp.class);
        RequestTask task = new RequestTask(33007, transferRequest, listener);
        task.getExtras().put("KEY_ROOM_MODIFY_TYPE", request.type);
        task.setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this);
    }

    public void reportPlayStart(@NonNull LivePlayStartReq request, @Nullable BizResultListener listener) {
        final TransferRequest transferRequest = new TransferRequest("LivePlayStart",
                TransferRequest.Type.WRITE, request, LivePlayStartRsp.class);
        // Id 33012 has no case in onTaskDone, so the listener gets the unwrapped response data
        // through the default path.
        new RequestTask(33012, transferRequest, listener)
                .setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this);
    }

    /**
     * Builds a type 1 modification with no common info. It uses id 33017 rather than 33007 and
     * puts nothing in the extras, so its result carries no KEY_ROOM_MODIFY_TYPE.
     */
    public void modifyRoomTypeById(String roomId, @Nullable BizResultListener listener) {
        DoModifyLiveShowRoomInfoReq request = new DoModifyLiveShowRoomInfoReq();
        request.commonInfo = null;
        request.roomID = roomId;
        request.type = 1;

        final TransferRequest transferRequest = new TransferRequest("DoModifyLiveShowRoomInfo",
                TransferRequest.Type.WRITE, request, DoModifyLiveShowRoomInfoRsp.class);
        new RequestTask(33017, transferRequest, listener)
                .setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this);
    }

    /**
     * The common info is passed as given, including null, and the reply is handled by the default
     * path of onTaskDone.
     */
    public void deleteAppointRoom(@NonNull String roomId, @Nullable CommonInfo common, @Nullable BizResultListener listener) {
        final TransferRequest transferRequest = new TransferRequest("DoDeleteAppointRoom",
                TransferRequest.Type.READ, new DoDeleteAppointRoomReq(common, roomId), DoDeleteAppointRoomRsp.class);
        new RequestTask(33011, transferRequest, listener)
                .setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this);
    }

    /**
     * Returns null after showing a warning tip when ImageValidator rejects the path. Otherwise it
     * returns the started task, which also reports back through onTaskDone under id 33005.
     */
    @Nullable
    public AVLiveImageUploadTask uploadCoverImage(@NonNull String filePath, @Nullable BizResultListener listener) {
        if (!ImageValidator.isValidImage(filePath)) {
            Logger3.d("AvLiveService", "imagePath is invalid, imagePath= " + filePath);
            BannerTips.showWarningTip(RadioContext.getInstance().getContext(), R.string.radio_image_upload_fail_for_no_cover);
            return null;
        }
        AVLiveImageUploadTask task = new AVLiveImageUploadTask(33005,
                filePath, "qiefmliveshow", listener);
        task.setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this);
        return task;
    }

    public void getLiveShowRoomInfo(String roomId, int type, CommonInfo common,
                                    BizResultListener listener) {
        if (common == null) {
            common = new CommonInfo();
        }

        GetLiveShowRoomInfoReq request = new GetLiveShowRoomInfoReq(common, roomId, type,
                RadioContext.getInstance().getAccountManager().getActiveUid(), 0, 0);

        final TransferRequest transferRequest = new TransferRequest("GetLiveShowRoomInfo",
                TransferRequest.Type.READ, request, GetLiveShowRoomInfoRsp.class);
        // Sets a timeout of 20000 on this request alone; no other request here changes its
        // timeout.
        transferRequest.setTimeout(20000);
        RequestTask task = new RequestTask(33003,
                transferRequest, listener);
        task.setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this);
    }

    public void getForbiddenUserList(String roomId, CommonInfo common, BizResultListener listener) {
        // Unlike getLiveShowRoomInfo, a null common is not replaced here and is passed to the
        // request as is.
        GetForbiddenUserListReq request = new GetForbiddenUserListReq(common, roomId,
                RadioContext.getInstance().getAccountManager().getActiveUid());

        final TransferRequest transferRequest = new TransferRequest("GetForbiddenUserList",
                TransferRequest.Type.READ, request, GetForbiddenUserListRsp.class);
        RequestTask task = new RequestTask(33008,
                transferRequest, listener);
        task.setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this);
    }

    /**
     * Sends an appointment with last argument 1, while cancelLiveRoomReserve sends 3. Both use id
     * 33013, so onDoAppointmentResult tells them apart only by the key_is_do_reserve extra and
     * reads the room from key_room_id.
     */
    public void reserveLiveRoom(String roomId, BizResultListener listener) {
        DoLiveAppointmentReq request = new DoLiveAppointmentReq(null,
                1, roomId, null, 1);
        TransferRequest transferRequest = new TransferRequest("DoLiveAppointment",
                TransferRequest.Type.WRITE, request, DoDeleteAppointRoomRsp.class);

        RequestTask task = new RequestTask(33013, transferRequest, listener);
        task.getExtras().put("key_is_do_reserve", true);
        task.getExtras().put("key_room_id", roomId);

        task.setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this);
    }

    /**
     * Mirror of reserveLiveRoom: last argument 3 and key_is_do_reserve set to false, so the event
     * posted on success carries false for this room.
     */
    public void cancelLiveRoomReserve(String roomId, BizResultListener listener) {
        DoLiveAppointmentReq request = new DoLiveAppointmentReq(null,
                1, roomId, null, 3);
        TransferRequest transferRequest = new TransferRequest("DoLiveAppointment",
                TransferRequest.Type.WRITE, request, DoDeleteAppointRoomRsp.class);

        RequestTask task = new RequestTask(33013, transferRequest, listener);
        task.getExtras().put("key_is_do_reserve", false);
        task.getExtras().put("key_room_id", roomId);
        task.setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this);
    }

    /**
     * isRefresh is not sent to the server; the request is built with 0. It travels in the extras,
     * and onGetLiveShowListResult copies only isRefresh into the result, so the listId extra stays
     * on the task.
     */
    public void getOperLiveShowList(String listId, CommonInfo common, boolean isRefresh,
                                    BizResultListener listener) {
        GetOperLiveShowListReq request = new GetOperLiveShowListReq(common, listId, 0);
        final TransferRequest transferRequest = new TransferRequest("GetOperLiveShowList",
                TransferRequest.Type.READ, request,
                GetOperLiveShowListRsp.class);
        RequestTask task = new RequestTask(33018,
                transferRequest, listener);
        task.getExtras().putBoolean("isRefresh", isRefresh);
        task.getExtras().putString("listId", listId);
        task.setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this);
    }

    public void getOperLiveShowListFromDb2(String listId, BizResultListener listener) {
        RadioDBQueryTask task = new RadioDBQueryTask(33020, LiveListBiz.class,
                listener);
        // Parameterised selection of LiveListBiz rows whose listId equals the argument; the result
        // goes to dbExecutor, not onTaskDone.
        task.setSelection(task.newSelection().where("listId=?", listId))
                .setPriority(BizTask.PRIORITY_NORMAL)
                .execute(dbExecutor);
        Logger3.i("AvLiveService", "getOperLiveShowListFromDb() is executing, listId = " + listId);
    }

    /**
     * A null argument does nothing. The write runs with no callback. An IllegalStateException from
     * the save is logged and swallowed, and the lambda returns 0 either way, so callers cannot
     * tell whether the save happened.
     */
    public void saveOperLiveShowListToDb(LiveListBiz liveListBiz) {
        if (liveListBiz != null) {
            RadioDBWriteTask task = new RadioDBWriteTask(33019, null, () -> {
                try {
                    RadioContext.getInstance().getDbService().save(liveListBiz, 5);
                }
                catch (IllegalStateException e) {
                    Logger3.e("AvLiveService", "saveIssueForDB save " + e.getMessage());
                }
                return 0;
            });
            task.setPriority(BizTask.PRIORITY_NORMAL).execute();
        }
    }

    /**
     * Same pattern as getOperLiveShowList, but id 33021 has no case in onTaskDone. The default
     * path therefore copies both isRefresh and userId from the extras into the result.
     */
    public void getMyRoomList(String userId, CommonInfo common, boolean isRefresh,
                              BizResultListener listener) {
        GetMyRoomListReq request = new GetMyRoomListReq(common, userId, 0);
        final TransferRequest transferRequest = new TransferRequest("GetMyRoomList",
                TransferRequest.Type.READ, request,
                GetMyRoomListRsp.class);
        RequestTask task = new RequestTask(33021,
                transferRequest, listener);
        task.getExtras().putBoolean("isRefresh", isRefresh);
        task.getExtras().putString("userId", userId);
        task.setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this);
    }

    public void getAnchorLiveShowListFromDb2(String userId, BizResultListener listener) {
        RadioDBQueryTask task = new RadioDBQueryTask(33023,
                LiveListAnchorBiz.class,
                listener);
        // Parameterised selection of LiveListAnchorBiz rows for this userId, answered through
        // dbExecutor.
        task.setSelection(task.newSelection().where("userId=?", userId))
                .setPriority(BizTask.PRIORITY_NORMAL)
                .execute(dbExecutor);
        Logger3.i("AvLiveService", "getAnchorLiveShowListFromDb() is executing, userId = " + userId);
    }

    /**
     * Null input is ignored. A failed save is only logged, as in saveOperLiveShowListToDb.
     */
    public void saveAnchorLiveShowListToDb(LiveListAnchorBiz liveListAnchorBiz) {
        if (liveListAnchorBiz != null) {
            RadioDBWriteTask task = new RadioDBWriteTask(33022, null, () -> {
                try {
                    RadioContext.getInstance().getDbService().save(liveListAnchorBiz, 5);
                }
                catch (IllegalStateException e) {
                    Logger3.e("AvLiveService", "saveAnchorLiveShowListToDb save " + e.getMessage());
                }
                return 0;
            });
            task.setPriority(BizTask.PRIORITY_NORMAL).execute();
        }
    }

    public void getSoundEffectPage(@Nullable CommonInfo commonInfo, int pgNum, @Nullable BizResultListener listener) {
        // The page number is passed straight into the request; the reply, id 33015, is unwrapped
        // by the default path.
        GetSoundEffectPageReq req = new GetSoundEffectPageReq(commonInfo, pgNum);
        final TransferRequest transferRequest = new TransferRequest("GetSoundEffectPage", TransferRequest.Type.READ,
                req, GetSoundEffectPageRsp.class);
        RequestTask task = new RequestTask(33015, transferRequest, listener);
        task.setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this);
    }

    public void getHotUgcMusic(@Nullable CommonInfo commonInfo, @Nullable BizResultListener listener) {
        GetHotUGCMusicReq req = new GetHotUGCMusicReq(commonInfo);
        final TransferRequest transferRequest = new TransferRequest("GetHotUGCMusic", TransferRequest.Type.READ,
                req, GetHotUGCMusicRsp.class);
        RequestTask task = new RequestTask(33024, transferRequest, listener);
        task.setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this);
    }

    public void getCommentList(String topicId, long lastCommentTime, int wantedCount, @Nullable CommonInfo commonInfo, @Nullable BizResultListener listener) {
        // Pages by lastCommentTime and wantedCount; every other request field is null or 0. The
        // reply, id 33030, takes the default path.
        final TransferRequest transferRequest = new TransferRequest("GetCommentList", TransferRequest.Type.READ,
                new GetCommentListReq(commonInfo, topicId, lastCommentTime, null, null, null, wantedCount, (byte) 0, null, null), GetCommentListRsp.class);
        new RequestTask(33030, transferRequest, listener)
                .setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this);
    }

    /**
     * No per-account state is held here. Cached signatures live in per-uid preferences, so nothing
     * needs clearing on a switch.
     */
    @Override
    public void onAccountChanged(AppAccount account) {

    }

    /**
     * Every result reaches its listener after the switch, including failures. For example, a 33021
     * reply carries isRefresh and userId plus the response data. A 33018 reply carries only
     * isRefresh plus data, and only when it succeeded.
     */
    @Override
    public void onTaskDone(WorkerTask<RequestResult> task, RequestResult result) {
        switch (task.getId()) {
            case 33001:
                onGetUserSigResult(result);
                break;

            case 33018:
                onGetLiveShowListResult((RequestTask) task, result);
                break;

            case 33013:
                onDoAppointmentResult((RequestTask) task, result);
                break;

            default:
                // Extras are merged first so request-side keys reach the listener. Data is set
                // only when a response exists, so a call that got no response leaves the data
                // empty.
                result.putAll(((RequestTask) task).getExtras());
                NetworkResponse response = result.getResponse();
                if (response != null) {
                    result.setData(response.getData());
                }
                break;
        }
        ((RequestTask) task).sendBizResult(result);
    }

    @Override
    public void onComplete() {

    }

    /**
     * Merges the extras whatever the outcome. On success it posts an event with the room id and
     * reserve flag, so other parts of the app can update their state for that room, and sets the
     * data. On failure it only logs, leaving the data unset.
     */
    private void onDoAppointmentResult(RequestTask task, RequestResult result) {
        result.putAll(task.getExtras());
        DoDeleteAppointRoomRsp rsp = result.getResponse() != null ? (DoDeleteAppointRoomRsp) result.getResponse().getBusiRsp() : null;
        if (rsp != null && result.getSucceed()) {
            boolean isReserve = task.getExtras().getBoolean("key_is_do_reserve", false);
            String roomId = task.getExtras().getString("key_room_id");
            EventBus.getInstance().postNormal(new RadioEventModels.StringFlagHolder.Flag(roomId, isReserve));
            result.setData(rsp);
        }
        else {
            Logger3.d("AvLiveService", "onDoAppointment fail, code = " + result.getResultCode()
                    + ", msg = " + result.getResultMsg());
        }
    }

    /**
     * Unlike the default path, this does not merge the extras. A successful reply with an empty
     * signature leaves the data unset and logs nothing.
     */
    private void onGetUserSigResult(RequestResult result) {
        GetUserSigRsp rsp = result.getResponse() != null ? (GetUserSigRsp) result.getResponse().getBusiRsp() : null;
        if (rsp != null && result.getSucceed()) {
            if (!TextUtils.isEmpty(rsp.userSig)) {
                final String uid = RadioContext.getInstance().getAccountManager().getActiveUid();
                final SharedPreferences sp = AppContext.getInstance().getPreferenceProvider().getUserPreferences(uid);
                // The signature and its write time are stored under the two keys that
                // getCachedUserSig reads. The timestamp taken at reply time starts the expiry
                // window.
                sp.edit().putString("key_user_sig", rsp.userSig).apply();
                sp.edit().putLong("key_user_sig_timestamp", System.currentTimeMillis()).apply();
                if (AppConfig.getInstance().getApp().isDebugBuild()) {
                    Logger3.i("AvLiveService", "onGetUserSig: usrSig updated");
                }
                result.setData(rsp);
            }
        }
        else {
            LegacyLogger.e("AvLiveService",
                    "onGetUserSig() result failed, code=" + result.getResultCode() + " msg=" + result
                            .getResultMsg());
        }
    }

    private void onGetLiveShowListResult(RequestTask task, RequestResult result) {
        GetOperLiveShowListRsp rsp = result.getResponse() != null ? (GetOperLiveShowListRsp) result.getResponse().getBusiRsp() : null;
        if (rsp != null && result.getSucceed()) {
            // If the extra is missing, isRefresh defaults to true, so the listener treats the page
            // as a refresh.
            result.putBoolean("isRefresh", task.getExtras().getBoolean("isRefresh", true));
            result.setData(rsp);
        }
        else {
            Logger3.d("AvLiveService", "onGetLiveShowList fail, code = " + result.getResultCode()
                    + ", msg = " + result.getResultMsg());
        }
    }

    /**
     * Returns the stored signature only when it is non-empty and younger than TokenExpireTime,
     * given in seconds with a default of 604800. For example, with the default, the limit is
     * 604,800,000 ms, so a signature written 691,200,000 ms ago is expired and null is returned. A
     * missing timestamp reads as -1, which makes the age larger than the limit.
     */
    public static String getCachedUserSig(String uid) {
        final SharedPreferences sp = AppContext.getInstance().getPreferenceProvider().getUserPreferences(uid);
        String userSig = sp.getString("key_user_sig", null);
        long timestamp = sp.getLong("key_user_sig_timestamp", -1L);
        // The 1000L makes the multiplication long arithmetic, so a large configured number of
        // seconds cannot overflow int.
        long maxExpiredTime = AppContext.getInstance().getConfigManager().getInt("RadioLiveRoom", "TokenExpireTime", 604800) * 1000L;
        boolean isTokenExpired = System.currentTimeMillis() - timestamp > maxExpiredTime;
        return !TextUtils.isEmpty(userSig) && !isTokenExpired ? userSig : null;
    }
}
