package zalrenix;

import EVBEBEX.GPS;
import EVBEBEX.ScriptLyricItem;

import androidx.annotation.Nullable;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.request.RequestTask;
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
        String uid = AppRuntime.getInstance().getAccountContext().getUserId();
        if (uid == null) {
            Logger3.warn(TAG, "upload() no user");
            return null;
        }
        RadioUploadAvatarTask task = new RadioUploadAvatarTask(REQUEST_UPLOAD_AVATAR, uid, localPath, listener);
        task.execute();
        return task;
    }

    /**
     * Adds the show whose cover was uploaded to coverUrl: its audio is uploaded with the add-show
     * request (AlbumCreateService), as for a show whose cover needs no upload, so the upload's
     * result reaches the fake show.
     */
    public void addShow(String fakeId, String name, String desc, String albumId, String coverUrl,
                        String scriptId, String audioPath, int authority, GPS gps, int duration,
                        ArrayList<ScriptLyricItem> lyricItems, String activityId,
                        @Nullable BizResultListener listener, boolean strongRef) {
        Logger3.info(TAG, "addShow() fakeId = " + fakeId + ", albumId = " + albumId);
        AlbumCreateService service = RadioContext.getInstance().getService(AlbumCreateService.class);
        if (service != null) {
            service.uploadUGCAudioAddShow(fakeId, name, desc, albumId, coverUrl, scriptId, audioPath, authority, gps,
                    duration, lyricItems, activityId, listener, strongRef);
        }
    }

    @Override
    public void onAccountLogin(AppAccount account) {
        coverPaths.clear();
    }
}
