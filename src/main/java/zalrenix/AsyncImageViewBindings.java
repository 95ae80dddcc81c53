/*
 * Data Binding adapters that push layout attributes into an AsyncImageView, either as settings on
 * its display options object or as image loads. Decorators, processor, clip size and default image
 * change that options object. Load starts a request at once. bindLoadWithDefault may defer its
 * load through the main thread, and uses the per-view token map so that only the newest deferred
 * request for a view runs.
 */
package zalrenix;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;

import com.tencent.component.widget.AsyncImageView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Widget数据绑定
 */
public class AsyncImageViewBindings {

    // Latest load request per view for bindLoadWithDefault; only touched on the main thread.
    private static final Map<AsyncImageView, Object> sLatestLoad = new WeakHashMap<>();

    /**
     * Writes the decorator into the view's display options; the alias setImageTransformation
     * routes here too.
     */
    @BindingAdapter("decorator")
    public static void bindDecorator(AsyncImageView imageView, DrawableTransformation decorator) {
        imageView.getDisplayOptions().setDecorator(decorator);
    }

    /**
     * Sets the decorator used for the default image. setPlaceholderTransformation and
     * bindCoverImage both route here.
     */
    @BindingAdapter("defaultImageDecorator")
    public static void bindDefaultDecorator(AsyncImageView imageView, DrawableTransformation decorator) {
        imageView.getDisplayOptions().setDefaultImageDecorator(decorator);
    }

    // 绑定类使用的另几个名字
    public static void setImageTransformation(AsyncImageView imageView, DrawableTransformation decorator) {
        bindDecorator(imageView, decorator);
    }

    public static void setPlaceholderTransformation(AsyncImageView imageView, DrawableTransformation decorator) {
        bindDefaultDecorator(imageView, decorator);
    }

    /**
     * Despite its name, this only sets the default image decorator and starts no load.
     */
    public static void bindCoverImage(AsyncImageView imageView, DrawableTransformation decorator) {
        bindDefaultDecorator(imageView, decorator);
    }

    /**
     * Starts a load at once, without the default image or the deferral that bindLoadWithDefault
     * uses.
     */
    public static void bindImageUrl(AsyncImageView imageView, String url) {
        bindLoad(imageView, url);
    }

    /**
     * 载入的图片按各角半径切圆角；null不切
     */
    public static void setBackgroundCornerRadii(AsyncImageView imageView, CornerRadii radii) {
        // Shares the processor slot with bindProcessor; whichever of the two runs last decides
        // what is set.
        imageView.getDisplayOptions().setProcessor(radii);
    }

    /**
     * 默认图按同样的各角半径遮罩；null不遮罩
     */
    public static void setDefaultBackgroundCorner(AsyncImageView imageView, CornerRadii radii) {
        // The radii array is fetched once, at bind time, and captured by the decorator. A null
        // CornerRadii, or a null array from it, clears the default decorator.
        final float[] r = radii != null ? radii.getRadii() : null;
        imageView.getDisplayOptions().setDefaultImageDecorator(r == null ? null : new DrawableTransformation() {
            @Override
            public Drawable transform(Drawable source) {
                // Each default drawable passed through is wrapped in a new MaskDrawable that uses
                // the captured radii.
                return new MaskDrawable(source, r);
            }
        });
    }

    @BindingAdapter({"clipWidth", "clipHeight"})
    public static void bindClipSize(AsyncImageView imageView, float clipWidth, float clipHeight) {
        // The casts truncate toward zero, so 120.9f becomes 120 and -0.5f becomes 0.
        imageView.getDisplayOptions().setClipSize((int) clipWidth, (int) clipHeight);
    }

    @BindingAdapter("processor")
    public static void bindProcessor(AsyncImageView imageView, BitmapTransform processor) {
        // Shares the processor slot with setBackgroundCornerRadii; the later call decides which
        // one is set.
        imageView.getDisplayOptions().setProcessor(processor);
    }

    @BindingAdapter("load")
    public static void bindLoad(AsyncImageView imageView, String url) {
        // Loads right away and never touches the token map. A deferred load that
        // bindLoadWithDefault queued earlier for this view can therefore still run after this one.
        imageView.loadImage(url);
    }

    @BindingAdapter("callback")
    public static void bindCallback(AsyncImageView imageView, DrawableLoader.Callback callback) {
        // Replaces the view's load listener; a null callback is passed straight through.
        imageView.setLoadListener(callback);
    }

    @BindingAdapter({"load", "defaultImage"})
    public static void bindLoadWithDefault(AsyncImageView imageView, String url, @DrawableRes int res) {
        // The default image is set before either branch, so it is in place even when the load is
        // deferred.
        imageView.getDisplayOptions().setDefaultImage(res);
        // A fresh Object serves as an identity token. The == check below tells this call apart
        // from any later call for the same view.
        final Object token = new Object();
        // Storing the token replaces the token of any earlier call, which makes that earlier
        // call's queued load skip itself.
        sLatestLoad.put(imageView, token);
        // When a layout pass is pending, the image loads straight away; otherwise the load is
        // posted to the main thread's queue.
        if (imageView.isLayoutRequested()) {
            imageView.loadImage(url);
        } else {
            MainThreadUtils.postToMain(() -> {
                // Runs only if no later bindLoadWithDefault call for this view has replaced the
                // token. For example, binding url A and then url B before the post runs loads only
                // B.
                if (sLatestLoad.get(imageView) == token) {
                    imageView.loadImage(url);
                }
            });
        }
    }

    @BindingAdapter("foreground")
    @SuppressLint("NewApi")
    public static void bindForegroundResource(AsyncImageView imageView, int res) {
        // Zero or a negative id clears the foreground instead of resolving a resource, so 0 can be
        // bound to mean none.
        if (res > 0) {
            imageView.setForeground(RadioUtil.getDrawable2(res));
        } else {
            imageView.setForeground(null);
        }
    }

    /**
     * Shares the foreground attribute with bindForegroundResource. Data Binding picks one adapter
     * or the other by whether the bound value is an int or a Drawable.
     */
    @SuppressLint("NewApi")
    @BindingAdapter("foreground")
    public static void bindForegroundDrawable(AsyncImageView imageView, Drawable drawable) {
        // A null drawable clears the foreground, as a zero id does in the int adapter.
        imageView.setForeground(drawable);
    }
}
