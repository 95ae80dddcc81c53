/*
 * Keeps a first-in, first-out cache of native ads from NativeUnifiedAD for one placement and tops
 * it up in the background. loadAds requests only the shortfall up to a target count. The loading
 * flag blocks further requests until onADLoaded or onNoAD clears it. pollAd hands out the oldest
 * cached ad and immediately asks for a refill, and subclasses supply the placement id.
 */
package zalrenix;

import android.text.TextUtils;

import androidx.annotation.GuardedBy;

import com.qq.e.comm.util.AdError;
import com.qq.e.tg.nativ.NativeADUnifiedListener;
import com.qq.e.tg.nativ.NativeUnifiedAD;
import com.qq.e.tg.nativ.NativeUnifiedADData;

import java.util.LinkedList;
import java.util.List;

public abstract class GdtAdvertDataProvider implements NativeADUnifiedListener {
    /**
     * Every read or change of adCache synchronizes on this object.
     */
    protected final Object lock = new Object();
    @GuardedBy("mLock")
    protected LinkedList<NativeUnifiedADData> adCache = new LinkedList<>();
    protected volatile boolean loading;

    private final NoOpRequestListener imageLoadListener = new NoOpRequestListener();
    private final NativeUnifiedAD nativeAd;

    public GdtAdvertDataProvider() {
        nativeAd = new NativeUnifiedAD(RadioContext.getInstance().getContext(), "YOUR_GDT_APP_ID", getPlacementId(),
                this);
        nativeAd.setVideoPlayPolicy(getVideoPlayPolicy());
        nativeAd.setVideoADContainerRender(1);
    }

    public void preloadAds() {
        loadAds(getPreloadCount());
    }

    public final void loadAds(int count) {
        if (loading) {
            return;
        }

        int size;
        synchronized (lock) {
            size = adCache.size();
            if (size >= count) {
                return;
            }
        }

        loading = true;

        // With count 3 and one ad cached, 2 ads are requested.
        final int request = count - size;

        RadioContext.getInstance().getExecutor().execute(() -> {
            // The SDK call runs on the shared executor, and its results arrive through this
            // object's onADLoaded or onNoAD.
            nativeAd.loadData(request, AdRequestParams.buildLoadAdParams());
        });
    }

    public void clearAndReload() {
        synchronized (lock) {
            adCache.clear();
        }
        // If a load is already in flight, this preload returns at once and the cache is refilled
        // only by that pending request.
        preloadAds();
    }

    public NativeUnifiedADData pollAd() {
        NativeUnifiedADData ret = null;
        synchronized (lock) {
            if (!adCache.isEmpty()) {
                ret = adCache.pop();
            }
        }

        // A refill is requested after every poll, including one that found the cache empty.
        preloadAds();

        return ret;
    }

    @Override
    public final void onADLoaded(List<NativeUnifiedADData> ads) {
        int size = RadioUtil.getCollectionSize(ads);
        Logger3.debug("GdtAdvertDataProvider", "onADLoaded: size=" + size);

        if (size > 0) {
            synchronized (lock) {
                adCache.addAll(ads);
            }

            for (NativeUnifiedADData ad : ads) {
                String imgUrl = ad.getImgUrl();
                if (!TextUtils.isEmpty(imgUrl)) {
                    // Starts fetching each new ad's image when the ad is loaded rather than when
                    // it is displayed.
                    RadioContext.getInstance().getImageLoader().loadImage(imgUrl, imageLoadListener,
                            new DisplayOptions.Builder().build());
                }
            }
        }

        // Cleared on both success and failure so the next loadAds can issue a request.
        resetLoading();
    }

    @Override
    public final void onNoAD(AdError adError) {
        Logger3.error("GdtAdvertDataProvider", "onNoAD:" + adError);
        resetLoading();
    }

    public void resetLoading() {
        loading = false;
    }

    protected int getVideoPlayPolicy() {
        return 1;
    }

    abstract String getPlacementId();

    protected int getPreloadCount() {
        return 1;
    }
}
