// Stand-in for the GDT / Tangram ad SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.e.tg.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.qq.e.tg.cfg.VideoOption;
import com.qq.e.tg.nativ.widget.NativeAdContainer;
import java.util.List;

/** One native ad. The stand-in never serves one, so no instance reaches the app. */
public interface NativeUnifiedADData {
    String getTitle();
    String getDesc();
    String getIconUrl();
    String getImgUrl();
    int getAdPatternType();
    int getAdShowType();
    boolean isVideoAd();
    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams adLogoParams, List<View> clickViews);
    void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener);
    void setNativeAdEventListener(NativeADEventListener listener);
    void pauseVideo();
    void resumeVideo();
    void stopVideo();
    void destroy();
}
