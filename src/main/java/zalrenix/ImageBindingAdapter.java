package zalrenix;

import androidx.annotation.DrawableRes;

import com.tencent.component.widget.AsyncImageView;

/**
 * The name the generated bindings call AsyncImageViewBindings by; the forms below are the other
 * names those bindings use for the same adapters.
 */
public class ImageBindingAdapter extends AsyncImageViewBindings {

    public static void setImageUrl(AsyncImageView imageView, String url) {
        bindLoad(imageView, url);
    }

    public static void setImageUrl(AsyncImageView imageView, String url, @DrawableRes int res) {
        bindLoadWithDefault(imageView, url, res);
    }

    public static void bindImage(AsyncImageView imageView, String url) {
        bindLoad(imageView, url);
    }

    public static void bindImageUrl(AsyncImageView imageView, String url) {
        bindLoad(imageView, url);
    }

    public static void bindImageUrl(AsyncImageView imageView, String url, @DrawableRes int res) {
        bindLoadWithDefault(imageView, url, res);
    }

    public static void bindImageWithPlaceholder(AsyncImageView imageView, String url, @DrawableRes int res) {
        bindLoadWithDefault(imageView, url, res);
    }

    public static void loadWithDefault(AsyncImageView imageView, String url, @DrawableRes int res) {
        bindLoadWithDefault(imageView, url, res);
    }

    public static void loadGud(AsyncImageView imageView, String url) {
        bindLoad(imageView, url);
    }

    public static void setImageTransformation(AsyncImageView imageView, DrawableTransformation transformation) {
        bindDecorator(imageView, transformation);
    }

    public static void setTransformation(AsyncImageView imageView, DrawableTransformation transformation) {
        bindDecorator(imageView, transformation);
    }

    public static void setDecoration(AsyncImageView imageView, DrawableTransformation decoration) {
        bindDefaultDecorator(imageView, decoration);
    }

    public static void loadImage(AsyncImageView imageView, String url, @DrawableRes int res) {
        bindLoadWithDefault(imageView, url, res);
    }

    public static void bindImageEffectProcessor(AsyncImageView imageView, BitmapTransform processor) {
        bindProcessor(imageView, processor);
    }

    public static void setFallbackTransformation(AsyncImageView imageView, DrawableTransformation transformation) {
        bindDefaultDecorator(imageView, transformation);
    }

    public static void setClipSize(AsyncImageView imageView, float width, float height) {
        bindClipSize(imageView, width, height);
    }

    public static void setImageSize(AsyncImageView imageView, float width, float height) {
        bindClipSize(imageView, width, height);
    }

    public static void bindImageSize(AsyncImageView imageView, int width, int height) {
        bindClipSize(imageView, width, height);
    }
}
