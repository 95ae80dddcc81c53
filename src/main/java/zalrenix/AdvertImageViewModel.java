/*
 * Loads the image for one ad slot into an observable drawable for data binding. loadAd first asks
 * TianShuAdvertManager for an already held item for this position and, if there is none, requests
 * one with the caller's listener. onBusinessResult extracts an item from a business result and
 * takes the same display path as a held item. Display reports an exposure for the slot, then loads
 * the image URL without caching; the loader callback sets the drawable and restarts any animation.
 */
package zalrenix;

import TianShu.AdItem;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.tencent.app.base.business.BizResult;

public class AdvertImageViewModel {
    public final ObservableField<Drawable> image = new ObservableField<>();

    private final Context context;
    private final long positionId;

    public AdvertImageViewModel(Context context, long positionId) {
        this.context = context;
        this.positionId = positionId;
    }

    public void loadAd(BizResultListener callback) {
        AdItem adItem = null;
        // Only ids 429 and 430 have getters for a held item, so any other id always goes straight
        // to a request.
        if (positionId == 429L) {
            adItem = TianShuAdvertManager.INSTANCE.getAd429();
        } else if (positionId == 430L) {
            adItem = TianShuAdvertManager.INSTANCE.getAd430();
        }

        if (adItem == null) {
            TianShuAdvertManager.INSTANCE.requestTianShuAd(positionId, callback);
        } else {
            showAdItem(adItem);
        }
    }

    public void onClick(View v) {
        if (context != null) {
            TianShuAdvertManager.INSTANCE.handleAdClick(context, positionId);
        }
    }

    private void showAdItem(AdItem adItem) {
        String imageUrl = TianShuAdvertManager.INSTANCE.getImageUrl(adItem);
        // An empty or null URL shows nothing and also skips the exposure report.
        if (!TextUtils.isEmpty(imageUrl)) {
            if (positionId == 429L) {
                TianShuAdvertManager.INSTANCE.reportAd429(true);
            } else if (positionId == 430L) {
                TianShuAdvertManager.INSTANCE.reportAd430(true);
            }

            ImageOptions.LoadOptions options = new ImageOptions.LoadOptions().setCacheable(false);
            RadioContext.getInstance().getImageLoader().loadImage(imageUrl, new WeakListenerProxy(imageLoadCallback), options.create());
        }
    }

    public void onBusinessResult(BizResult result) {
        AdItem adItem = TianShuAdvertManager.INSTANCE.extractAd(positionId, result);
        showAdItem(adItem);
    }

    private NoOpRequestListener imageLoadCallback = new NoOpRequestListener() {
        @Override
        public void onRequestLoaded(ImageRequest request, boolean isImmediate) {
            Drawable drawable = request.getDrawable();
            image.set(drawable);
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                // Stopping first makes start rewind to frame 0, because start on an
                // AnimationDrawable that is already running leaves it where it is.
                animationDrawable.stop();
                animationDrawable.start();
            }
        }
    };
}
