/*
 * Declares how a caller obtains a DRM session for a playback looper and its init data, and how it
 * hands that session back.
 */
package zalrenix;

import android.annotation.TargetApi;
import android.os.Looper;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSession;

/**
 * Manages a DRM session.
 */
@TargetApi(16)
public interface DrmSessionManager<T extends DrmSession2> {

  DrmSession acquireSession(Looper playbackLooper, DrmInitData drmInitData);

  void releaseSession(DrmSession drmSession);

}
