/*
 * Sends the network requests behind recorded shows (scripts, album lists, background music,
 * publish pages, edits, deletes, appeals, and the Qzone background-music setting) and caches some
 * replies in the per-account database. It also keeps pending local uploads (FakeShow rows) and
 * their progress, status and cover id. Each request method wraps its request in a RequestTask with
 * a numeric id and runs it with this object as listener. onTaskDone picks a handler by that id for
 * caching, banners or event posts, then forwards the result to the caller's listener. Database
 * queries report to the shared DbResultCallback, which for three ids loads a FakeShow, applies
 * values carried in the task extras and saves it back. accountId is set by onLogin or setAccount
 * and is read by the per-account preference and cache methods; before that it is null.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GPS;
import EVBEBEX.GetRecordScriptDetailReq;
import EVBEBEX.GetRecordScriptDetailRsp;
import EVBEBEX.GetRecordScriptPageRsp;
import EVBEBEX.GetSimpleAlbumListRsp;
import EVBEBEX.ScriptLyricItem;
import EVBEBEX.User;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.R;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.ugc.model.FakeShow;
import com.tencent.radio.ugc.model.GetScriptDetailBiz;
import com.tencent.radio.ugc.model.GetScriptPageBiz;
import com.tencent.radio.ugc.model.GetSimpleAlbumBiz;
import com.tencent.radio.ugc.model.UgcCommonInfo;
import com.tencent.radio.ugc.request.AppealShowRequest;
import com.tencent.radio.ugc.request.DeleteShowRequest;
import com.tencent.radio.ugc.request.EditShowRequest;
import com.tencent.radio.ugc.request.GetBackgroundMusicRequest;
import com.tencent.radio.ugc.request.GetPublishPageRequest;
import com.tencent.radio.ugc.request.GetScriptPageRequest;
import com.tencent.radio.ugc.request.GetScriptSecondaryCategoryRequest;
import com.tencent.radio.ugc.request.GetSimpleAlbumListRequest;
import com.tencent.radio.ugc.request.SetQzoneBgMusicRequest;
import com.tencent.radio.upload.task.RadioUploadUGCTask;

import zalrenix.RadioEventModels.RecordEvents.IdCountEvent;
import zalrenix.RadioEventModels.RecordEvents.IdEvent;
import zalrenix.RadioEventModels.RecordEvents.StringEvent;
import zalrenix.RadioEventModels.RecordEvents.TitlePair;
import zalrenix.RadioEventModels.RecordEvents.IdPair;
import zalrenix.RadioEventModels.RecordEvents.InfoEvent;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Every RequestTask built here runs with this object as its listener, so all network replies pass
 * through onTaskDone before reaching the caller. Login notifications arrive through
 * AccountBizService.
 */
public class AlbumSelector implements WorkerTask.OnTaskDoneListener, AccountBizService {
    /**
     * Id of the logged-in account. It is stored as the uid of cached script-page and
     * simple-album-list rows, used in the where-clause of getScriptPageFromDB, and used to pick
     * the per-account preference file for the headset-tip flag.
     */
    private String accountId;
    /**
     * One-shot request to set the next republished show as Qzone background music.
     * setNeedChangeBgMusicForQzone arms it, redoPublishFromFakeShow2 copies it onto the show and
     * clears it, and setAccount clears it when a different QQ number logs in.
     */
    private boolean needChangeBgMusicForQzone;
    /**
     * QQ number the background-music request belongs to. It is compared with the current user's
     * uQQ in setAccount and copied into FakeShow.passedInQQUin when the flag is consumed.
     */
    private long bgMusicUin;
    /**
     * One listener instance shared by every database query task in this class; it post-processes
     * ids 3029, 3030 and 3036 and forwards all results.
     */
    private DbResultCallback dbCallback;

    public AlbumSelector() {
        // Holds -1 until setBgMusicUin supplies a number, so an armed flag with no uin set is
        // dropped by setAccount once any user with a different uQQ is current.
        bgMusicUin = -1;
        dbCallback = new DbResultCallback();
    }

    @Override
    public void onLogin(Object value) {
        // The value is cast straight to AppAccount; any other type throws ClassCastException here.
        setAccount(((AppAccount) value));
    }

    /**
     * Nothing is reset on logout; accountId and the background-music flag keep their values until
     * the next setAccount.
     */
    @Override
    public void onLogout() {
    }

    /**
     * accountId changes at once, but the background-music check runs later on the main thread,
     * with 500 passed as the delay. Example: bgMusicUin 100 and the new user's uQQ 200 clears the
     * flag; uQQ 100 keeps it. If no current user is available yet, the flag is left as it was.
     */
    public void setAccount(AppAccount account) {
        accountId = account.getId();
        MainThreadUtils.postDelayedToMain(new Runnable() {
            @Override
            public void run() {
                User myself = RadioContext.getInstance().getAccountContext().getCurrentUser();
                if (needChangeBgMusicForQzone) {
                    if (myself != null) {
                        if (needChangeBgMusicForQzone && myself.uQQ != bgMusicUin) {
                            // clear
                            Logger3.debug("RadioUgcService", "Clear mNeedChangeBGMusicForQzone for using different uin to login (" + " " + myself.uQQ + "), desired is " + bgMusicUin);
                            needChangeBgMusicForQzone = false;
                        }
                    }
                }
            }
        }, 500L);
    }

    /**
     * True only when the stored value is exactly 1; a missing key counts as 1, and any other
     * number, such as 0 or 2, disables it.
     */
    public static boolean isWxVoiceEnabled() {
        return RadioContext.getInstance().getConfig().getInt("RadioConfig", "EnableWXVoice", 1) == 1;
    }

    /**
     * Stored in the global preferences, so the setting is shared by all accounts on the device.
     */
    public static void setFeedbackEnabled(boolean enabled) {
        RadioContext.getInstance().getPreferenceManager().getGlobalPreferences().edit().putBoolean("radio_ugc_feedback", enabled).apply();
    }

    /**
     * Defaults to true until setFeedbackEnabled(false) has been written.
     */
    public static boolean isFeedbackEnabled() {
        return RadioContext.getInstance().getPreferenceManager().getGlobalPreferences().getBoolean("radio_ugc_feedback", true);
    }

    /**
     * The reply is routed by id 3037 to onQzoneBgMusicResult, which only logs failures, and is
     * then passed to the listener.
     */
    public void setQzoneBgMusic(String showID, long uin, BizResultListener listener) {
        SetQzoneBgMusicRequest request = new SetQzoneBgMusicRequest(showID, uin);
        RequestTask task = new RequestTask(3037, request, listener);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug("RadioUgcService", "setQzoneBGMusic() showID = " + showID + " ; uin = " + uin);
    }

    /**
     * On success onSimpleAlbumListResult caches the reply under accountId, not under the uid
     * argument, whenever the server's noUpdate is 0.
     */
    public void getSimpleAlbumList2(CommonInfo commonInfo, String uid, String specUin, BizResultListener listener) {
        GetSimpleAlbumListRequest request = new GetSimpleAlbumListRequest(commonInfo, uid, specUin);
        RequestTask task = new RequestTask(3031, request, listener);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug("RadioUgcService", "getSimpleAlbumList() uid = " + uid);
    }

    /**
     * A null commonInfo counts as a refresh. onScriptPageResult caches only refresh replies and
     * copies this flag into the result so the listener can read it.
     */
    public void getScriptPage2(CommonInfo commonInfo, BizResultListener listener) {
        GetScriptPageRequest request = new GetScriptPageRequest(commonInfo);
        RequestTask task = new RequestTask(3012, request, listener);
        task.getExtras().putBoolean("KEY_IS_REFRESH", commonInfo == null || commonInfo.isRefresh == 1);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug("RadioUgcService", "getScriptPage()");

    }

    /**
     * Replies are not cached; a failure shows a banner with the server message before the listener
     * gets the result.
     */
    public void getScriptSecondaryCategory2(CommonInfo commonInfo, String categoryID, boolean wantScripts, BizResultListener listener) {
        GetScriptSecondaryCategoryRequest request = new GetScriptSecondaryCategoryRequest(commonInfo, categoryID, wantScripts);
        RequestTask task = new RequestTask(3013, request, listener);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        Logger3.debug("RadioUgcService", "getScriptSecondaryCategory() categoryID = " + categoryID);
    }

    /**
     * With a null or empty scriptID no task is created, so the listener is never called and only
     * the log line runs.
     */
    public void getScriptDetail2(CommonInfo commonInfo, String scriptID, BizResultListener listener) {
        if (!TextUtils.isEmpty(scriptID)) {
            GetRecordScriptDetailReq req = new GetRecordScriptDetailReq(commonInfo, scriptID);
            // The request is built as a READ TransferRequest naming the command and the response
            // class that the reply is parsed into.
            TransferRequest request = new TransferRequest("GetRecordScriptDetail", TransferRequest.Type.READ, req,
                    GetRecordScriptDetailRsp.class);
            RequestTask task = new RequestTask(3014, request, listener);
            // Same refresh rule as getScriptPage2: only refresh replies are cached by
            // onScriptDetailResult.
            task.getExtras().putBoolean("KEY_IS_REFRESH", commonInfo == null || commonInfo.isRefresh == 1);
            task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        }
        Logger3.debug("RadioUgcService", "getScriptDetail() scriptID = " + scriptID);
    }

    /**
     * Written to the current account's preferences, so another account still sees the tips.
     */
    public void disableHeadsetTips() {
        RadioContext.getInstance().getPreferenceManager().getAccountPreferences(accountId).edit().putBoolean("radio_ugc_SHOW_HEADSET_TIPS", false).apply();
    }

    /**
     * Defaults to true until disableHeadsetTips runs for this accountId.
     */
    public boolean shouldShowHeadsetTips() {
        return RadioContext.getInstance().getPreferenceManager().getAccountPreferences(accountId).getBoolean("radio_ugc_SHOW_HEADSET_TIPS", true);
    }

    public void deleteShow2(String showID, String albumID, boolean isFakeShow, BizResultListener listener) {
        // Playback stops whenever getPlayState returns 1 for this show. This happens before
        // the showID check, so it also runs for an empty id.
        if (PlayControllerImpl.getInstance().getPlayState(showID) == 1) {
            PlayControllerImpl.getInstance().stop(false);
        }

        // An empty showID sends nothing and never calls the listener.
        if (!TextUtils.isEmpty(showID)) {
            DeleteShowRequest request = new DeleteShowRequest((CommonInfo) null, showID);
            RequestTask task = new RequestTask(3024, request, listener);
            // These extras are copied into the result by onDeleteShowResult, so the listener sees
            // the ids and the fake-show flag it asked about.
            task.getExtras().putString("KEY_SHOW_ID", showID);
            task.getExtras().putString("KEY_ALBUM_ID", albumID);
            task.getExtras().putBoolean("KEY_IS_FAKE_SHOW", isFakeShow);
            task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        }
        Logger3.debug("RadioUgcService", "deleteShow() showID = " + showID);
    }

    /**
     * Same as deleteShow2 with the show marked as not fake.
     */
    public void deleteShow3(String showID, String albumID, BizResultListener listener) {
        deleteShow2(showID, albumID, false, listener);
    }

    /**
     * An empty showID sends nothing and never calls the listener; the id is kept in extras for
     * onAppealShowResult.
     */
    public void appealShow2(String showID, BizResultListener listener) {
        if (!TextUtils.isEmpty(showID)) {
            AppealShowRequest request = new AppealShowRequest((CommonInfo) null, showID);
            RequestTask task = new RequestTask(3035, request, listener);
            task.getExtras().putString("KEY_SHOW_ID", showID);
            task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        }
        Logger3.debug("RadioUgcService", "appealShow() showID = " + showID);
    }

    /**
     * fieldList must be non-null because contains is called on it. With an empty showID nothing
     * happens and the listener is never called.
     */
    public void editShow2(CommonInfo commonInfo, String showID, final String showName, final String localCover, final int authority, final String desc, final ArrayList<Integer> fieldList, final boolean isFakeShow, final BizResultListener listener) {
        if (!TextUtils.isEmpty(showID)) {
            // Field 2 in fieldList selects the cover path: the edit waits for the cover upload and
            // runs only if that upload succeeds.
            if (fieldList.contains(2)) {
                // 先交给上传服务处理本地封面，成功后再修改节目
                AlbumCreateService service = RadioContext.getInstance().getService(AlbumCreateService.class);
                // If the upload service is not registered, the edit is silently skipped and the
                // listener is never called.
                if (null != service) {
                    service.uploadShowCover(showID, localCover, new BizResultListener() {
                        @Override
                        public void onBizResult(BizResult result) {
                            if (result.getSucceed()) {
                                // The local cover path is passed on here so it lands in the task
                                // extras and reaches listeners through the InfoEvent.
                                doEditShow(commonInfo, showID, showName, authority, desc, fieldList, isFakeShow, localCover, listener);
                            } else {
                                // 封面处理失败
                                listener.onBizResult(result);
                            }
                        }
                    }, true);
                }
            } else {
                // 直接修改节目
                doEditShow(commonInfo, showID, showName, authority, desc, fieldList, isFakeShow, null, listener);
            }
        }
        Logger3.debug("RadioUgcService", "editShow() showID = " + showID + "; authority = " + authority);
    }

    /**
     * The request's fourth argument is always null here; the cover path travels only in the extras
     * as KEY_LOCAL_COVER, which is null on the direct path. onEditShowResult reads these extras
     * back to build the InfoEvent.
     */
    private void doEditShow(CommonInfo commonInfo, String showID, final String showName, final int authority, final String desc, final ArrayList<Integer> fieldList, final boolean isFakeShow, String localCover, final BizResultListener listener) {
        EditShowRequest request = new EditShowRequest(commonInfo, showID, showName, null, authority, desc, fieldList);
        RequestTask task = new RequestTask(3023, request, listener);
        task.getExtras().putString("KEY_SHOW_ID", showID);
        task.getExtras().putString("KEY_SHOW_NAME", showName);
        task.getExtras().putBoolean("KEY_IS_FAKE_SHOW", isFakeShow);
        task.getExtras().putInt("KEY_AUTHORITY", authority);
        task.getExtras().putString("KEY_DESC", desc);
        task.getExtras().putString("KEY_LOCAL_COVER", localCover);
        // Id 3023 routes the reply to onEditShowResult before the listener receives it.
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * An empty scriptID sends nothing. Id 3025 has no handler in onTaskDone, so the result goes
     * straight to the listener.
     */
    public void getBackgroundMusic2(CommonInfo commonInfo, String scriptID, int recordType, BizResultListener listener) {
        if (!TextUtils.isEmpty(scriptID)) {
            GetBackgroundMusicRequest request = new GetBackgroundMusicRequest(commonInfo, scriptID, recordType);
            RequestTask task = new RequestTask(3025, request, listener);
            task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        }
        Logger3.debug("RadioUgcService", "getBackgroundMusic() scriptID = " + scriptID + "; recordType = " + recordType);
    }

    /**
     * Same empty-id rule; id 3026 is also forwarded to the listener without post-processing.
     */
    public void getPublishPage2(CommonInfo commonInfo, String scriptID, int recordType, BizResultListener listener) {
        if (!TextUtils.isEmpty(scriptID)) {
            GetPublishPageRequest request = new GetPublishPageRequest(commonInfo, scriptID, recordType);
            RequestTask task = new RequestTask(3026, request, listener);
            task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        }
        Logger3.debug("RadioUgcService", "getPublishPage() scriptID = " + scriptID + "; recordType = " + recordType);
    }

    /**
     * Retries publishing a saved local show. The cover and audio are checked first; then either
     * the upload starts or, on a mobile network without confirmation, the show is saved and a
     * confirm dialog is opened. Both of these paths return 0.
     */
    public int redoPublishFromFakeShow2(@NonNull final FakeShow show, boolean isConfirm) {
        int result;

        /*
         * -2: uploadService null
         * -1: resource invalid
         *  0: no error
         */
        AlbumCreateService service = getUgcUploadService();
        if (null != service) {
            // A null coverUrl makes this false, so the show is treated as already uploaded; the
            // cover sent is then coverID, or null if that is empty too.
            boolean isRemoteCover = (null != show.coverUrl && !URLUtil.isNetworkUrl(show.coverUrl) && TextUtils.isEmpty(show.coverID));// cover为本地路径且没有coverID时
            // Example: coverUrl "/sdcard/a.jpg" with no coverID gives false, so the picture starts
            // at 0% and must pass the file check. A network URL or a set coverID gives true, 100%
            // and no file check.
            boolean isAlreadyDownLoad = (isRemoteCover ? false : true);
            show.uploadPercentPic = isAlreadyDownLoad ? 100 : 0;
            show.uploadPercentAudio = 0;
            // The location is taken at retry time and replaces whatever the show stored before.
            show.gps = GpsLocator.getInstance().getCurrentGps("type_geo");

            // An already uploaded cover is not checked on disk; only a local file path is
            // validated.
            boolean isCoverValid = isAlreadyDownLoad ? true : ImageValidator.isFileValid(show.coverUrl);
            boolean isAudioValid = ImageValidator.isFileValid(show.audioUrl);
            if (!isCoverValid) {
                result = -1;
                Logger3.warn("RadioUgcService", "redoPublishFromFakeShow() fail, cover image is invalid, path = " + show.coverUrl);
                BannerTips.showWarningTip(RadioContext.getInstance().getContext(), R.string.radio_ugc_upload_fail_for_no_cover);
            } else if (!isAudioValid) {
                result = -1;
                Logger3.warn("RadioUgcService", "redoPublishFromFakeShow() fail, audio file is invalid, path = " + show.audioUrl);
                BannerTips.showWarningTip(RadioContext.getInstance().getContext(), R.string.radio_ugc_upload_fail_for_no_audio);
            } else {
                // Set before the network check, so the deferred-confirmation branch also returns
                // 0.
                result = 0;
                boolean isMobileNetWorkTipOn = NetworkUtils2.isMobileNetwork(RadioContext.getInstance().getContext());

                // Uploads start when the user has confirmed or when the connection is not mobile;
                // otherwise confirmation is requested first.
                if (isConfirm || !isMobileNetWorkTipOn) {
                    // Consumes the one-shot request: only the first show republished after arming
                    // it carries the Qzone flag and uin.
                    if (needChangeBgMusicForQzone) {
                        show.needChangeBgMusicForQzone = true;
                        show.passedInQQUin = bgMusicUin;
                        needChangeBgMusicForQzone = false;
                    }

                    // The new status is saved and posted with the fake id so listeners can refresh
                    // that show's entry.
                    show.status = 4;
                    updateFakeShow(show, null);

                    EventBus.getInstance().postNormal(new IdCountEvent(show.fakeID, show.status));

                    if (isAlreadyDownLoad) {
                        // 封面已有coverID或网络地址，只上传音频
                        String cover = TextUtils.isEmpty(show.coverID) ? show.coverUrl : show.coverID;
                        doUploadAudioAddShow2(service, show.fakeID, cover, show.audioUrl, show.name, show.desc, show.albumID, show.scriptID, show.authority, show.duration, show.gps, show.lyricItems, show.activityId);
                    } else {
                        Logger3.debug("RadioUgcService", "already have network url, exec uploadUGCPictureAddShow() fakeID = " + show.fakeID + " ; image = " + show.coverUrl + " ; audio = " + show.audioUrl + " ; name = " + show.name + " ; album = " + show.albumID + " ; script = " + show.scriptID + " ; authority = " + show.authority + " ; duration = " + show.duration);
                        // Local cover path: the picture is uploaded together with the show data.
                        service.uploadUGCPictureAddShow(show.fakeID, show.coverUrl, show.name, show.desc, show.albumID, show.scriptID, show.audioUrl, show.authority, show.gps, show.duration, show.lyricItems, show.activityId, null,
                                false);
                    }

                    return result;
                } else {// 未确认发布,保存后弹出确认窗口
                    // Saved without a status change so the dialog, opened later with the same show
                    // object, works on the stored record.
                    updateFakeShow(show, null);
                    MainThreadUtils.postDelayedToMain(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = UgcProfileUtils.createGlobalDialogIntentWithType(22, show, false, null);
                            RadioContext.getInstance().getContext().startActivity(intent);
                        }
                    }, 1000L);
                }
            }
        } else {
            result = -2;
        }
        return result;
    }

    /**
     * Reorders the arguments into the order uploadUGCAudioAddShow expects: the image path comes
     * after albumID, and gps comes before duration.
     */
    private void doUploadAudioAddShow2(@NonNull AlbumCreateService service, String fakeID, String imagePath, String audioFilePath, String showName, String showIntro, String albumID, String scriptID, int authority, int duration, GPS gps, ArrayList<ScriptLyricItem> lyricList, String activityId) {
        service.uploadUGCAudioAddShow(fakeID, showName, showIntro, albumID, imagePath, scriptID, audioFilePath, authority, gps, duration, lyricList, activityId,
                null, false);
        Logger3.debug("RadioUgcService", "doUploadAudioAddShow(), fakeID = " + fakeID + " ; image = " + imagePath + " ; audio = " + audioFilePath + " ; name = " + showName + " ; album = " + albumID + " ; script = " + scriptID + " ; authority = " + authority + " ; duration = " + duration);
    }

    /**
     * Each handler runs before sendBizResult, so values it writes into the result, such as copied
     * extras or KEY_IS_REFRESH, are visible to the caller's listener. Ids without a case are
     * forwarded unchanged. Any exception, including a failed cast, is logged and skips
     * sendBizResult, so that listener is never told.
     */
    @Override
    public void onTaskDone(WorkerTask aSender, Object aResult) {
        try {
            switch (aSender.getId()) {
                case 3012:
                    onScriptPageResult((RequestTask) aSender, (RequestResult) aResult);
                    break;
                case 3013:
                    onScriptSecondaryCategoryResult((RequestTask) aSender, (RequestResult) aResult);
                    break;
                case 3014:
                    onScriptDetailResult((RequestTask) aSender, (RequestResult) aResult);
                    break;
                case 3023:
                    onEditShowResult(((RequestTask) aSender), (RequestResult) aResult);
                    break;
                case 3024:
                    onDeleteShowResult(((RequestTask) aSender), (RequestResult) aResult);
                    break;
                case 3035:
                    onAppealShowResult(((RequestTask) aSender), (RequestResult) aResult);
                    break;
                case 3031:
                    onSimpleAlbumListResult((RequestTask) aSender, (RequestResult) aResult);
                    break;
                case 3037:
                    onQzoneBgMusicResult((RequestTask) aSender, (RequestResult) aResult);
                    break;
                default:
            }
            ((RequestTask) aSender).sendBizResult((RequestResult) aResult);
        } catch (Exception e) {
            Logger3.error("RadioUgcService", "onTaskDone failed");
        }
    }

    /**
     * A null result is ignored here, though onTaskDone still forwards it.
     */
    private void onScriptPageResult(RequestTask sender, RequestResult result) {
        if (result != null) {
            if (result.getSucceed()) {
                GetRecordScriptPageRsp rsp = (GetRecordScriptPageRsp) result.getResponse().getBusiRsp();
                boolean isRefresh = sender.getExtras().getBoolean("KEY_IS_REFRESH", false);
                // Cached only when the request was a refresh and the server reports noUpdate 0.
                // The row is keyed by accountId, which getScriptPageFromDB later matches.
                if (rsp != null && isRefresh && rsp.commonInfo != null && rsp.commonInfo.noUpdate == 0) {
                    // 保存到数据库
                    GetScriptPageBiz biz = new GetScriptPageBiz();
                    biz.uid = accountId;
                    biz.rsp = rsp;
                    RadioContext.getInstance().getAccountDb().save(biz, 5);

                }
                result.putBoolean("KEY_IS_REFRESH", isRefresh);
            } else {
                BannerTips.broadcastTip(2, result.getResultMsg(), 1000, null, null);
                Logger3.warn("RadioUgcService", "getScriptPage() failed, code = " + result.getResultCode() + "; msg = " + result.getResultMsg());
            }
        }
    }

    /**
     * Caches by the script id in the reply, not by the requested id, and needs rsp.script to be
     * non-null; refresh and noUpdate rules match onScriptPageResult.
     */
    private void onScriptDetailResult(RequestTask sender, RequestResult result) {
        if (result != null) {
            if (result.getSucceed()) {
                GetRecordScriptDetailRsp rsp = ((GetRecordScriptDetailRsp) result.getResponse().getBusiRsp());
                boolean isRefresh = sender.getExtras().getBoolean("KEY_IS_REFRESH", false);
                if (rsp != null && isRefresh && rsp.commonInfo != null && rsp.commonInfo.noUpdate == 0 && rsp.script != null) {
                    // 保存到数据库
                    GetScriptDetailBiz biz = new GetScriptDetailBiz();
                    biz.scriptID = rsp.script.scriptID;
                    biz.rsp = rsp;
                    RadioContext.getInstance().getAccountDb().save(biz, 5);
                }
                result.putBoolean("KEY_IS_REFRESH", isRefresh);
            } else {
                BannerTips.broadcastTip(2, result.getResultMsg(), 1000, null, null);
                Logger3.warn("RadioUgcService", "getScriptDetail() failed, code = " + result.getResultCode() + "; msg = " + result.getResultMsg());
            }
        }
    }

    /**
     * Success needs no local work; only failures show the banner and log.
     */
    private void onScriptSecondaryCategoryResult(RequestTask sender, RequestResult result) {
        if (result != null) {
            if (!result.getSucceed()) {
                BannerTips.broadcastTip(2, result.getResultMsg(), 1000, null, null);
                Logger3.warn("RadioUgcService", "getScriptSecondaryCategory() failed, code = " + result.getResultCode() + "; msg = " + result.getResultMsg());
            }
        }
    }

    /**
     * Rebuilds the edited values from the task extras. The event is posted only when both the id
     * and the name are non-empty.
     */
    private void onEditShowResult(RequestTask sender, RequestResult result) {
        if (result != null) {
            if (result.getSucceed()) {
                final String showID = sender.getExtras().getString("KEY_SHOW_ID");
                final String showName = sender.getExtras().getString("KEY_SHOW_NAME");
                final boolean isFakeShow = sender.getExtras().getBoolean("KEY_IS_FAKE_SHOW", false);
                final int authority = sender.getExtras().getInt("KEY_AUTHORITY", 0);
                final String desc = sender.getExtras().getString("KEY_DESC");
                final String cover = sender.getExtras().getString("KEY_LOCAL_COVER");
                if (!TextUtils.isEmpty(showID) && !TextUtils.isEmpty(showName)) {
                    InfoEvent event = new InfoEvent(showID, showName, isFakeShow, authority, desc, cover);
                    // The player is updated on the main thread, while the same event object is
                    // posted from the thread running this callback.
                    MainThreadUtils.runOnMain(() -> PlayControllerImpl.getInstance().onUpdateShowAlbum(event));
                    EventBus.getInstance().postNormal(event);
                }
            } else {
                BannerTips.broadcastTip(2, result.getResultMsg(), 1000, null, null);
                Logger3.warn("RadioUgcService", "editShow() failed, code = " + result.getResultCode() + "; msg = " + result.getResultMsg());
            }
        }
    }

    /**
     * On success every extra (show id, album id, fake flag) is copied into the result for the
     * listener. albumID may be null in the posted IdPair.
     */
    private void onDeleteShowResult(RequestTask sender, RequestResult result) {
        if (result != null) {
            if (result.getSucceed()) {
                result.putAll(sender.getExtras());
                final String showID = sender.getExtras().getString("KEY_SHOW_ID");
                final String albumID = sender.getExtras().getString("KEY_ALBUM_ID");
                if (!TextUtils.isEmpty(showID)) {
                    IdPair pair = new IdPair(showID, albumID);
                    MainThreadUtils.runOnMain(() -> PlayControllerImpl.getInstance().onDeleteProgram(pair));
                    EventBus.getInstance().postNormal(pair);
                }
            } else {
                BannerTips.broadcastTip(2, result.getResultMsg(), 1000, null, null);
                Logger3.warn("RadioUgcService", "deleteShow() failed, code = " + result.getResultCode() + "; msg = " + result.getResultMsg());
            }
        }
    }

    /**
     * On success the show id extra is copied into the result, and a StringEvent with that id is
     * posted when it is non-empty.
     */
    private void onAppealShowResult(RequestTask sender, RequestResult result) {
        if (result != null) {
            if (result.getSucceed()) {
                result.putAll(sender.getExtras());
                final String showID = sender.getExtras().getString("KEY_SHOW_ID");
                if (!TextUtils.isEmpty(showID)) {
                    StringEvent event = new StringEvent(showID);
                    EventBus.getInstance().postNormal(event);
                }
            } else {
                BannerTips.broadcastTip(2, result.getResultMsg(), 1000, null, null);
                Logger3.warn("RadioUgcService", "onAppealShow() failed, code = " + result.getResultCode() + "; msg = " + result.getResultMsg());
            }
        }
    }

    /**
     * Unlike the script handlers there is no refresh check: any successful reply with noUpdate 0
     * replaces the cached list for accountId.
     */
    private void onSimpleAlbumListResult(RequestTask aSender, RequestResult aResult) {
        if (aResult != null) {
            if (aResult.getSucceed()) {
                GetSimpleAlbumListRsp rsp = (GetSimpleAlbumListRsp) aResult.getResponse().getData();
                if (rsp != null && rsp.commonInfo != null && rsp.commonInfo.noUpdate == 0) {
                    // 保存到数据库
                    GetSimpleAlbumBiz biz = new GetSimpleAlbumBiz();
                    biz.uid = accountId;
                    biz.rsp = rsp;
                    RadioContext.getInstance().getAccountDb().save(biz, 5);

                }
            } else {
                BannerTips.broadcastTip(2, aResult.getResultMsg(), 1000, null, null);
                Logger3.warn("RadioUgcService", "getSimpleAlbumList() failed, code = " + aResult.getResultCode() + "; msg = " + aResult.getResultMsg());
            }
        }
    }

    /**
     * Only failures are logged; a success has no local side effect.
     */
    private void onQzoneBgMusicResult(RequestTask sender, RequestResult result) {
        if (!result.getSucceed()) {
            Logger3.warn("RadioUgcService", "setQzoneBGMusic() failed, code = " + result.getResultCode() + "; msg = " + result.getResultMsg());
        }
    }

    /**
     * Cached rows are written with uid = accountId by onSimpleAlbumListResult, so only that value
     * finds the cached list. Id 3032 has no special handling in DbResultCallback.
     */
    public void getSimpleAlbumListFromDB(String uid, BizResultListener listener) {
        RadioDBQueryTask request = new RadioDBQueryTask(3032, GetSimpleAlbumBiz.class, listener);
        request.setSelection((request.newSelection()).where("uid=?", uid)).setPriority(RadioDBQueryTask.PRIORITY_NORMAL).execute(dbCallback);
    }

    /**
     * Reads the row saved by onScriptPageResult for the current accountId.
     */
    public void getScriptPageFromDB(BizResultListener listener) {
        RadioDBQueryTask request = new RadioDBQueryTask(3015, GetScriptPageBiz.class, listener);
        request.setSelection((request.newSelection()).where("uid=?", accountId)).setPriority(RadioDBQueryTask.PRIORITY_NORMAL).execute(dbCallback);
    }

    /**
     * A null id only logs an error and the listener is never called; an empty string still runs
     * the query.
     */
    public void getScriptDetailFromDB(String scriptID, BizResultListener listener) {
        if (scriptID == null) {
            Logger3.error("RadioUgcService", "getScriptDetailPageFromDB() can not receive a null scriptID");
        } else {
            RadioDBQueryTask request = new RadioDBQueryTask(3016, GetScriptDetailBiz.class, listener);
            request.setSelection((request.newSelection()).where("scriptID=?", scriptID)).setPriority(RadioDBQueryTask.PRIORITY_NORMAL).execute(dbCallback);
        }
    }

    /**
     * Fire-and-forget write with no listener. An IllegalStateException from the save is logged and
     * swallowed, and the callable always returns 0.
     */
    public void saveCommonInfo(final String fakeShowID, final CommonInfo info) {
        RadioDBWriteTask request = new RadioDBWriteTask(3033, null, new Callable<Object>() {
            @Override
            public Object call() {
                try {
                    RadioContext.getInstance().getAccountDb().save(new UgcCommonInfo(fakeShowID, info), 5);
                } catch (IllegalStateException e) {
                    Logger3.error("RadioUgcService", "updateFakeShow save " + e.getMessage());
                }
                return 0;
            }
        });
        request.setPriority(RadioDBWriteTask.PRIORITY_NORMAL).execute();

    }

    /**
     * createEmptyInfo is handed to the query task unchanged. Id 3034 is not handled by
     * DbResultCallback, so the row goes straight to the listener.
     */
    public void getCommonInfoFromDB(String fakeShowID, BizResultListener listener, boolean createEmptyInfo) {
        RadioDBQueryTask request = new RadioDBQueryTask(3034, UgcCommonInfo.class, false, listener, createEmptyInfo);
        request.setSelection((request.newSelection()).where("fakeID=?", fakeShowID)).setPriority(RadioDBQueryTask.PRIORITY_NORMAL).execute(dbCallback);
    }

    /**
     * No where-clause, so every FakeShow row is selected. It shares id 3027 with
     * getFakeShowFromDB, and both results are forwarded without post-processing.
     */
    public void getAllFakeShows(BizResultListener listener) {
        RadioDBQueryTask request = new RadioDBQueryTask(3027, FakeShow.class, false, listener);
        request.setSelection(request.newSelection()).setPriority(RadioDBQueryTask.PRIORITY_NORMAL).execute(dbCallback);
    }

    public void getFakeShowFromDB(String fakeShowID, BizResultListener listener) {
        RadioDBQueryTask request = new RadioDBQueryTask(3027, FakeShow.class, false, listener);
        request.setSelection((request.newSelection()).where("fakeID=?", fakeShowID)).setPriority(RadioDBQueryTask.PRIORITY_NORMAL).execute(dbCallback);
    }

    /**
     * The save runs inside the write task's callable. On success the callable itself calls the
     * listener with KEY_FAKE_SHOW_ID. On an IllegalStateException the listener gets nothing from
     * the callable.
     */
    public void updateFakeShow(final FakeShow show, final BizResultListener listener) {
        Callable<Object> job = new Callable<Object>() {
            @Override
            public Object call() {
                try {
                    RadioContext.getInstance().getAccountDb().save(show, 5);
                    DBResult result = new DBResult(3028);
                    result.setSucceed(true);
                    if (listener != null) {
                        result.putString("KEY_FAKE_SHOW_ID", show.fakeID);
                        listener.onBizResult(result);
                    }
                } catch (IllegalStateException e) {
                    Logger3.error("RadioUgcService", "updateFakeShow save " + e.getMessage());
                }
                return 0;
            }
        };
        // The same listener is also given to the write task, whose own use of it is outside this
        // class.
        RadioDBWriteTask request = new RadioDBWriteTask(3028, listener, job);
        request.setPriority(RadioDBWriteTask.PRIORITY_NORMAL).execute();
    }

    /**
     * The delete runs on the write task, but cancelling uploads happens right away on the calling
     * thread, without waiting for the delete. When requested, the IdEvent is posted before the
     * listener is called.
     */
    public void deleteFakeShow(final String fakeShowID, boolean cancelUpload, final boolean sendBroadcast, final BizResultListener listener) {
        Callable<Object> job = new Callable<Object>() {
            @Override
            public Object call() {
                try {
                    RadioContext.getInstance().getAccountDb().delete(new DeleteQuery(FakeShow.class).where("fakeID=?", fakeShowID));
                    DBResult result = new DBResult(3028);
                    result.setSucceed(true);
                    if (sendBroadcast) {
                        IdEvent event = new IdEvent(fakeShowID);
                        EventBus.getInstance().postNormal(event);
                    }
                    if (listener != null) {
                        result.putString("KEY_FAKE_SHOW_ID", fakeShowID);
                        listener.onBizResult(result);
                    }
                } catch (IllegalStateException e) {
                    Logger3.error("RadioUgcService", "deleteFakeShow save " + e.getMessage());
                }
                return 0;
            }
        };
        RadioDBWriteTask request = new RadioDBWriteTask(3028, listener, job);
        request.setPriority(RadioDBWriteTask.PRIORITY_NORMAL).execute();

        if (cancelUpload) {
            // Matches only upload tasks whose fake id equals the data argument, here fakeShowID;
            // every other task in the outbox is left alone.
            TaskFilter filter = (task, data) -> {
                if (task instanceof RadioUploadUGCTask) {
                    return TextUtils.equals(((RadioUploadUGCTask) task).getFakeID(), (String) data);
                }
                return false;
            };
            OutboxManager2.getInstance().cancelMatching(filter, fakeShowID);
        }
    }

    /**
     * deleteCache is passed as cancelUpload; no event is posted and no listener is called.
     */
    public void deleteFakeShow(final String fakeShowID, boolean deleteCache) {
        deleteFakeShow(fakeShowID, deleteCache, false, null);
    }

    /**
     * Two steps: this query loads the row, and DbResultCallback hands it to
     * onUploadProgressDbResult, which applies the percentages stored in the extras and saves. A
     * negative value leaves that percentage unchanged; for example (-1, 40) keeps the picture
     * value and sets audio to 40.
     */
    public void updateUploadProgress(String fakeShowID, final int percentPic, final int percentAudio) {
        RadioDBQueryTask request = new RadioDBQueryTask(3029, FakeShow.class, false, null);
        request.getExtras().putInt("KEY_UPLOAD_PROGRESS_PIC", percentPic);
        request.getExtras().putInt("KEY_UPLOAD_PROGRESS_AUDIO", percentAudio);
        request.setSelection((request.newSelection()).where("fakeID=?", fakeShowID)).setPriority(RadioDBQueryTask.PRIORITY_NORMAL).execute(dbCallback);
    }

    /**
     * Follows the same load-then-save path through onFakeShowStatusDbResult. A negative status
     * keeps the stored one, but errorCode is always overwritten.
     */
    public void updateFakeShowStatus(String fakeShowID, int status, int errorCode) {
        RadioDBQueryTask request = new RadioDBQueryTask(3030, FakeShow.class, false, null);
        request.getExtras().putInt("KEY_FAKE_SHOW_STATUS", status);
        request.getExtras().putInt("KEY_FAKE_SHOW_ERROR_CODE", errorCode);
        request.setSelection((request.newSelection()).where("fakeID=?", fakeShowID)).setPriority(RadioDBQueryTask.PRIORITY_NORMAL).execute(dbCallback);
    }

    /**
     * An empty coverId sends no query; otherwise onFakeShowCoverDbResult stores it and posts a
     * TitlePair.
     */
    public void updateFakeShowCoverId(String fakeShowID, String coverId) {
        if (!TextUtils.isEmpty(coverId)) {
            RadioDBQueryTask request = new RadioDBQueryTask(3036, FakeShow.class, false, null);
            request.getExtras().putString("KEY_FAKE_SHOW_COVER_ID", coverId);
            request.setSelection((request.newSelection()).where("fakeID=?", fakeShowID)).setPriority(RadioDBQueryTask.PRIORITY_NORMAL).execute(dbCallback);
        }
    }

    /**
     * -1 is the default when an extra is missing, so only values of 0 or more replace the stored
     * percentages.
     */
    private void onUploadProgressDbResult(BizTask<DBResult> dbTask, DBResult result) {
        if (result.getSucceed()) {
            FakeShow show = (FakeShow) result.getData();
            if (show != null) {
                int percentPic = dbTask.getExtras().getInt("KEY_UPLOAD_PROGRESS_PIC", -1);
                int percentAudio = dbTask.getExtras().getInt("KEY_UPLOAD_PROGRESS_AUDIO", -1);
                if (percentPic >= 0) {
                    show.uploadPercentPic = percentPic;
                }
                if (percentAudio >= 0) {
                    show.uploadPercentAudio = percentAudio;
                }
                // Written directly on the callback thread, not through a RadioDBWriteTask.
                RadioContext.getInstance().getAccountDb().save(show, 5);
            }
        }
    }

    private void onFakeShowStatusDbResult(BizTask<DBResult> dbTask, DBResult result) {
        if (result.getSucceed()) {
            FakeShow show = (FakeShow) result.getData();
            if (show != null) {
                int status = dbTask.getExtras().getInt("KEY_FAKE_SHOW_STATUS", -1);
                if (status >= 0) {
                    show.status = status;
                }
                // Default 0 when the extra is missing, so the error code is cleared whenever none
                // is given.
                show.errorCode = dbTask.getExtras().getInt("KEY_FAKE_SHOW_ERROR_CODE", 0);
                RadioContext.getInstance().getAccountDb().save(show, 5);
            }
        }
    }

    private void onFakeShowCoverDbResult(BizTask<DBResult> dbTask, DBResult result) {
        if (result.getSucceed()) {
            FakeShow show = (FakeShow) result.getData();
            if (show != null) {
                String coverId = dbTask.getExtras().getString("KEY_FAKE_SHOW_COVER_ID");
                if (!TextUtils.isEmpty(coverId)) {
                    show.coverID = coverId;
                    // The TitlePair is posted only when save does not return -1.
                    long id = RadioContext.getInstance().getAccountDb().save(show, 5);
                    if (id != -1) {
                        EventBus.getInstance().postNormal(new TitlePair(show.fakeID, coverId));
                    }
                }
            }
        }
    }

    /**
     * May return null when the service is not registered, in which case redoPublishFromFakeShow2
     * returns -2.
     */
    private static AlbumCreateService getUgcUploadService() {
        return RadioContext.getInstance().getService(AlbumCreateService.class);
    }

    /**
     * Arms or disarms the one-shot Qzone background-music request used by the next republish.
     */
    public void setNeedChangeBgMusicForQzone(boolean bNeed) {
        needChangeBgMusicForQzone = bNeed;
    }

    /**
     * Pair with setNeedChangeBgMusicForQzone; setAccount compares this value with the logged-in
     * user's uQQ.
     */
    public void setBgMusicUin(long uin) {
        bgMusicUin = uin;
    }

    /**
     * Non-static inner class, so it can call the outer object's private DB handlers.
     */
    public class DbResultCallback implements WorkerTask.OnTaskDoneListener<DBResult> {

        @Override
        public void onTaskDone(WorkerTask<DBResult> dbTask, DBResult result) {
            // Progress, status and cover-id updates are applied before sendBizResult. Every other
            // id, such as the cache reads, is forwarded unchanged.
            switch (dbTask.getId()) {
                case 3029:
                    onUploadProgressDbResult((BizTask<DBResult>) dbTask, result);
                    break;

                case 3030:
                    onFakeShowStatusDbResult((BizTask<DBResult>) dbTask, result);
                    break;

                case 3036:
                    onFakeShowCoverDbResult((BizTask<DBResult>) dbTask, result);
                    break;

                default:
            }

            ((BizTask) dbTask).sendBizResult(result);
        }
    }
}
