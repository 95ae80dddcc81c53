package zalrenix;

import EVBEBEX.DoAddShowReq;
import EVBEBEX.DoAddShowRsp;
import EVBEBEX.GPS;
import EVBEBEX.ScriptLyricItem;

import androidx.annotation.Nullable;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.radio.upload.task.RadioUploadAvatarTask;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Account service for user covers and pictures: the local files of album covers the user picked
 * (so a cover shows before its upload is visible), the avatar upload, and adding a show once its
 * cover has been uploaded.
 */
public class AlbumCoverCache implements AccountBizService {

    private static final String TAG = "AlbumCoverCache";

    /** Biz id of the avatar upload result. */
    public static final int REQUEST_UPLOAD_AVATAR = 2007;
    /** Biz id of the add-show result. */
    public static final int REQUEST_ADD_SHOW = 2008;

    private final ConcurrentHashMap<String, String> coverPaths = new ConcurrentHashMap<>();

    public static String getCoverKey(String albumId) {
        return "album_cover_" + albumId;
    }

    @Nullable
    public String getCachedPath(String key) {
        return key == null ? null : coverPaths.get(key);
    }

    public void putCachedPath(String key, String localPath) {
        if (key != null && localPath != null) {
            coverPaths.put(key, localPath);
        }
    }

    /**
     * Uploads localPath as the current user's avatar; the result arrives at listener as biz id
     * 2007. Returns the running task (cancel it to stop), or null when no user is signed in.
     */
    @Nullable
    public RequestTask upload(String localPath, BizResultListener listener) {
        String uid = AppRuntime.getInstance3().getAccountContext().getUserId();
        if (uid == null) {
            Logger3.warn(TAG, "upload() no user");
            return null;
        }
        RadioUploadAvatarTask task = new RadioUploadAvatarTask(REQUEST_UPLOAD_AVATAR, uid, localPath, listener);
        task.execute();
        return task;
    }

    /**
     * Adds the show whose cover was uploaded to coverUrl. The local fake show (fakeId, audio,
     * lyrics) stays with the upload outbox; the request carries the show fields.
     */
    public RequestTask addShow(String fakeId, String name, String desc, String albumId, String coverUrl,
                               String scriptId, String audioPath, int authority, GPS gps, int duration,
                               ArrayList<ScriptLyricItem> lyricItems, String activityId,
                               @Nullable BizResultListener listener, boolean verify) {
        Logger3.info(TAG, "addShow() fakeId = " + fakeId + ", albumId = " + albumId + ", items = "
                + (lyricItems == null ? 0 : lyricItems.size()) + ", verify = " + verify);
        DoAddShowReq req = new DoAddShowReq(null, name, desc, coverUrl, albumId, authority, scriptId, gps, duration,
                null, activityId);
        RequestTask task = new RequestTask(REQUEST_ADD_SHOW,
                new TransferRequest("DoAddShow", TransferRequest.Type.WRITE, req, DoAddShowRsp.class), listener);
        task.getExtras().putString("fakeShowId", fakeId);
        task.getExtras().putString("audioPath", audioPath);
        task.execute();
        return task;
    }

    @Override
    public void onAccountLogin(AppAccount account) {
        coverPaths.clear();
    }
}
