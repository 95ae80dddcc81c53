/*
 * Drives the image rotation of one banner. It holds the banner's pictures, a weak link to its view
 * model and an index into the pictures. bindPictures starts an asynchronous load of the first
 * picture, and any outcome of that load sets loadFailed. Only after that does tryShowNext, called
 * from the group's ticker, show later pictures from the loader's cache. All state is guarded by
 * one lock, because load callbacks and ticker calls may arrive on different threads.
 */
package zalrenix;

import EVBEBEX.Picture;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.tencent.radio.R;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 轮播控件
 */
public class RadioImageSwitcherController {
    private static final String TAG = "RadioImageSwitcherController";

    /**
     * The picture to show next; it wraps modulo the list size.
     */
    private int currentIndex = 0;
    private List<Picture> pictures;
    /**
     * Weak, so the controller does not keep a recycled view model alive; once it is gone,
     * setDrawable and setAnimations only log.
     */
    private WeakReference<BannerItemViewModel> switcherRef;
    /**
     * Counts cache misses for the current picture and is reset by advanceIndex.
     */
    private int retryCount;
    private final Object lock = new byte[0];
    /**
     * Also set after a successful first load; while it is false, tryShowNext does nothing.
     */
    private boolean loadFailed;

    private RequestListener loadCallback = new RequestListener() {
        @Override
        public void onRequestFailed(ImageRequest request) {
            synchronized (lock) {
                loadFailed = true;
            }
            Logger3.error(TAG, "image cancel");
        }

        @Override
        public void onRequestCancelled(ImageRequest request) {
            synchronized (lock) {
                loadFailed = true;
            }
            Logger3.error(TAG, "image failed");
        }

        // Shows the loaded first picture, moves the index on to the next one, and opens the way
        // for tryShowNext.
        @Override
        public void onRequestLoaded(ImageRequest request, boolean fromCache) {
            synchronized (lock) {
                if (request != null) {
                    setDrawable(request.getDrawable());
                } else {
                    Logger3.error(TAG, "request null");
                }
                advanceIndex();
                loadFailed = true;
            }
        }

        @Override
        public void onRequestProgress(ImageRequest request, float progress) {
        }
    };

    private DisplayOptions options = new DisplayOptions.Builder<>()
            .setTransformation(new RoundedTransformation(RadioUtil.getDimensionPixelSize(R.dimen.category_round_radius_size)))
            .build();

    private ImageLoader2 imageLoader = RadioContext.getInstance().getImageLoader();

    private Animation fadeInAnim;
    private Animation fadeOutAnim;

    public RadioImageSwitcherController() {
        Context context = AppContext.getInstance().getApplication().getApplicationContext();

        fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.radio_image_switch_fade_in);
        fadeOutAnim = AnimationUtils.loadAnimation(context, R.anim.radio_image_switch_fade_out);
    }

    /**
     * switcherRef is set here, and getPictureUrl relies on that before loadFailed becomes true.
     * Once loadFailed is set, the first load is skipped until reset clears it.
     */
    public void bindPictures(BannerItemViewModel vm, @NonNull List<Picture> pictures) {
        synchronized (lock) {
            this.pictures = pictures;
            switcherRef = new WeakReference<>(vm);
            if (!loadFailed) {
                String url = getPictureUrl(0);
                // Animations are cleared so the first picture appears without a fade.
                clearAnimations();
                if (!TextUtils.isEmpty(url)) {
                    ImageLoader2 imageLoader = RadioContext.getInstance().getImageLoader();
                    imageLoader.load(url, new WeakListenerProxy(loadCallback), options);
                } else {
                    // With no URL there is nothing to wait for, so rotation may start at once.
                    loadFailed = true;
                    Logger3.error(TAG, "empty url");
                }
            }
        }
    }

    /**
     * Returns the controller to its unbound starting state and clears the shown image.
     */
    public void reset() {
        synchronized (lock) {
            currentIndex = 0;
            retryCount = 0;
            loadFailed = false;
            clearAnimations();
            setDrawable(null);
        }
    }

    /**
     * 尝试展示下一张轮播图
     * 1 存在可用图片展示
     * 1.1 同步获取到图片直接展示
     * 1.2 获取不到，则cache
     * 2 不存在可用图片(url为null或下载失败)，则尝试下一张
     */
    public boolean tryShowNext() {
        // Returns true only when the index moved on, which tells the group to go to the next
        // controller. Example: a picture that is not in the cache is preloaded on three calls
        // (retryCount 1, 2, 3) and skipped on the fourth.
        boolean showed = false;

        synchronized (lock) {
            if (loadFailed) {
                String url = getPictureUrl(currentIndex);
                if (TextUtils.isEmpty(url)) {
                    advanceIndex();
                    showed = true;
                } else if (retryCount >= 3) {
                    advanceIndex();
                    showed = true;
                }  else {
                    // A synchronous cache lookup, so the ticker thread never waits on the network.
                    LoadImageResult loadResult = imageLoader.get(url, options);
                    Drawable drawable = loadResult.getDrawable();
                    if (drawable != null) {
                        setFadeAnimations();
                        setDrawable(drawable);
                        advanceIndex();
                        showed = true;
                    } else {
                        // Starts a fetch so that a later call may find the picture in the cache.
                        imageLoader.preload(url, options);
                        retryCount++;
                    }
                }
            }
        }
        return showed;
    }

    private void setFadeAnimations() {
        setAnimations(fadeInAnim, fadeOutAnim);
    }

    private void clearAnimations() {
        setAnimations((Animation) null, null);
    }

    private String getPictureUrl(int index) {
        BannerItemViewModel viewModel = switcherRef.get();
        if (!RadioUtil.isCollectionEmpty(pictures) && index >= 0 && viewModel != null) {
            // For example, index 5 with 3 pictures gives picture 2.
            int realIndex = index % pictures.size();
            Picture picture = pictures.get(realIndex);
            // The larger of the view model's height and width decides the picture quality.
            int size = Math.max(viewModel.height.get(), viewModel.width.get());
            return RadioUtil.getPictureUrlByQuality(picture, size);
        }
        // Null for an empty list, a negative index or a collected view model, and tryShowNext
        // treats this as an empty URL.
        return null;
    }

    /**
     * Also clears the retry count, so each picture gets its own three retries.
     */
    private void advanceIndex() {
        retryCount = 0;
        if (RadioUtil.isCollectionEmpty(pictures)) {
            currentIndex = 0;
        } else {
            currentIndex = (currentIndex + 1) % pictures.size();
        }
    }

    private void setDrawable(Drawable drawable) {
        if (switcherRef != null) {
            BannerItemViewModel viewModel = switcherRef.get();
            if (viewModel != null) {
                viewModel.image.set(drawable);
            } else {
                Logger3.info(TAG, "weak.get is null");
            }
        } else {
            Logger3.info(TAG, "weak is null");
        }
    }

    private void setAnimations(Animation inAnim, Animation outAnim) {
        if (switcherRef != null) {
            BannerItemViewModel viewModel = switcherRef.get();
            if (viewModel != null) {
                viewModel.inAnimation.set(inAnim);
                viewModel.outAnimation.set(outAnim);
            } else {
                Logger3.info(TAG, "animation:weak.get is null");
            }
        } else {
            Logger3.info(TAG, "animation:weak is null");
        }
    }
}
