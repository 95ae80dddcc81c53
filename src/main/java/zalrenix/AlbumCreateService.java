package zalrenix;

import EVBEBEX.DoAddAlbumReq;
import EVBEBEX.DoAddShowReq;
import EVBEBEX.DoEditAlbumReq;
import EVBEBEX.DoEditShowReq;
import EVBEBEX.GPS;
import EVBEBEX.ScriptLyricItem;
import EVBEBEX.VerifyContent;

import androidx.annotation.Nullable;

import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.upload.task.RadioUploadUGCAddCoverTask;
import com.tencent.radio.upload.task.RadioUploadUGCTask;

import java.util.ArrayList;

/**
 * Account service for user uploads that create or change albums and shows. Each call uploads a
 * local file (cover or audio) with the request it completes bonded to it; the upload server runs
 * the request and the upload result carries its response (see RadioUploadUGCRequest: type 0 show
 * picture, 1 show audio, 2 new album, 3 show edit, 5 album edit). The last argument of each call
 * says whether the listener is held strongly.
 */
public class AlbumCreateService implements AccountBizService, WorkerTask.Callback {

    private static final String TAG = "AlbumCreateService";

    public static final int REQUEST_CREATE_ALBUM = 3019;
    public static final int REQUEST_ADD_SHOW = 3020;
    public static final int REQUEST_EDIT_ALBUM = 3021;
    public static final int REQUEST_SHOW_COVER = 3022;

    public void createAlbum(String uuid, String name, String desc, String categoryIds, String coverPath,
                            @Nullable BizResultListener listener, boolean strongRef) {
        DoAddAlbumReq req = new DoAddAlbumReq(null, name, desc, "", categoryIds);
        start(new RadioUploadUGCTask(REQUEST_CREATE_ALBUM, uuid, 2, coverPath, false, WupCodec.encode(req), listener, strongRef), null);
    }

    public void editAlbum(ArrayList<Integer> fields, String albumID, String name, String desc, String categoryIds,
                          String coverPath, @Nullable BizResultListener listener, boolean strongRef) {
        DoEditAlbumReq req = new DoEditAlbumReq(null, fields, albumID, name, categoryIds, desc);
        start(new RadioUploadUGCTask(REQUEST_EDIT_ALBUM, albumID, 5, coverPath, false, WupCodec.encode(req), listener, strongRef), albumID);
    }

    /** Uploads a new local cover for an existing show; the show's other fields are edited afterwards. */
    public void uploadShowCover(String showID, String localCover, @Nullable BizResultListener listener, boolean strongRef) {
        ArrayList<Integer> fields = new ArrayList<>();
        fields.add(2);
        DoEditShowReq req = new DoEditShowReq(null, fields, showID);
        start(new RadioUploadUGCTask(REQUEST_SHOW_COVER, showID, 3, localCover, false, WupCodec.encode(req), listener, strongRef), null);
    }

    /**
     * Uploads the local cover first, as an outbox task: once it is stored, the task's outbox success
     * (RadioUploadUGCAddCoverTask.onSuccess) adds the show with it.
     */
    public void uploadUGCPictureAddShow(String fakeID, String coverPath, String name, String desc, String albumID,
                                        String scriptID, String audioPath, int authority, GPS gps, int duration,
                                        ArrayList<ScriptLyricItem> lyricItems, String activityId,
                                        @Nullable BizResultListener listener, boolean strongRef) {
        OutboxManager2.getInstance().enqueue(new RadioUploadUGCAddCoverTask(REQUEST_ADD_SHOW, 0, fakeID, coverPath, true, null,
                name, desc, albumID, scriptID, audioPath, authority, gps, duration, lyricItems, activityId, listener, strongRef));
    }

    /** Uploads the audio with the add-show request; cover is a cover id or a network URL. */
    public void uploadUGCAudioAddShow(String fakeID, String name, String desc, String albumID, String cover,
                                      String scriptID, String audioPath, int authority, GPS gps, int duration,
                                      ArrayList<ScriptLyricItem> lyricItems, String activityId,
                                      @Nullable BizResultListener listener, boolean strongRef) {
        DoAddShowReq req = new DoAddShowReq(null, name, desc, cover, albumID, authority, scriptID, gps, duration,
                lyricItems == null ? null : new VerifyContent(1, lyricItems), activityId);
        Logger3.info(TAG, "uploadUGCAudioAddShow() fakeID = " + fakeID + ", lyrics = " + (lyricItems == null ? 0 : lyricItems.size()));
        start(new RadioUploadUGCTask(REQUEST_ADD_SHOW, fakeID, 1, audioPath, false, WupCodec.encode(req), listener, strongRef), null);
    }

    @SuppressWarnings("unchecked")
    private void start(RequestTask task, @Nullable String albumID) {
        if (albumID != null) {
            task.getExtras().putString("KEY_ALBUM_ID", albumID);
        }
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /** The extras go back with the result; a succeeded upload carries the bonded request's response as data. */
    @Override
    public void onTaskDone(WorkerTask task, Object result) {
        if (!(task instanceof RequestTask) || !(result instanceof RequestResult)) {
            return;
        }
        RequestResult requestResult = (RequestResult) result;
        requestResult.putAll(((RequestTask) task).getExtras());
        if (requestResult.getSucceed() && requestResult.getResponse() != null) {
            requestResult.setData(requestResult.getResponse().getData());
        } else {
            Logger3.warn(TAG, "task " + task.getId() + " failed, code = " + requestResult.getResultCode() + "; msg = " + requestResult.getResultMsg());
        }
        ((RequestTask) task).sendBizResult(requestResult);
    }
}
