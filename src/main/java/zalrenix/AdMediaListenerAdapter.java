package zalrenix;

import com.qq.e.comm.util.AdError;
import com.qq.e.tg.nativ.NativeADMediaListener;

/**
 * NativeADMediaListener with no-op callbacks; callers override only the events they need.
 */
public class AdMediaListenerAdapter implements NativeADMediaListener {
    @Override public void onVideoInit() {}
    @Override public void onVideoLoading() {}
    @Override public void onVideoReady() {}
    @Override public void onVideoLoaded(int videoDuration) {}
    @Override public void onVideoStart() {}
    @Override public void onVideoPause() {}
    @Override public void onVideoResume() {}
    @Override public void onVideoCompleted() {}
    @Override public void onVideoError(AdError error) {}
    @Override public void onVideoStop() {}
    @Override public void onVideoClicked() {}
}
