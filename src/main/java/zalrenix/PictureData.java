/*
 * Loads an image by URL for a requester and converts it into a Base64 JPEG string. loadPicture
 * records url, tag and requester and starts the load through the image loader. The listener turns
 * a loaded drawable into a bitmap, then into Base64, sets loaded and posts. A failed load clears
 * loaded and posts, so the requester hears back either way.
 */
package zalrenix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;

public class PictureData extends SspDataBase {
    private String base64Image;
    private Drawable drawable;
    private ImageLoader2 imageLoader;
    /**
     * Kept in a field so this object holds on to the listener for as long as it lives.
     */
    private final RequestListener imageListener = new NoOpRequestListener() {
        @Override
        public void onRequestLoaded(ImageRequest request, boolean immediately) {
            PictureData.this.drawable = request.getDrawable();
            Logger3.info("SSPPictureData", "onImageLoaded() mDrawable == null is " + (PictureData.this.drawable == null));
            // When the request yields no drawable, nothing is posted and loaded keeps its earlier
            // value.
            if (PictureData.this.drawable != null) {
                PictureData.this.base64Image = PictureData.bitmapToBase64(PictureData.this.drawableToBitmap(PictureData.this.drawable));
                // The drawable is dropped once encoded; only the Base64 string is kept.
                PictureData.this.drawable = null;
                PictureData.this.loaded = true;
                PictureData.this.postResult();
            }
        }

        @Override
        public void onRequestFailed(ImageRequest request) {
            PictureData.this.loaded = false;
            PictureData.this.postResult();
        }
    };
    private boolean loaded;
    private String tag;
    private String url;

    public PictureData() {
        this.type = "TYPE_PICTURE_DATA";
    }

    public void loadPicture(Object from, String tag, String url) {
        // An empty or null url is ignored entirely, so no result is posted.
        if (!TextUtils.isEmpty(url)) {
            this.url = url;
            this.tag = tag;
            setData(from);
            // The loader is fetched once and reused by later calls.
            if (this.imageLoader == null) {
                this.imageLoader = AppContext.getInstance().getImageLoader();
            }
            this.imageLoader.loadImage(url, new WeakListenerProxy(this.imageListener), null);
        }
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Bitmap.Config config;
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // PixelFormat.OPAQUE is -1, so only opaque drawables get RGB_565; any drawable with
        // transparency keeps alpha in ARGB_8888.
        if (drawable.getOpacity() != -1) {
            config = Bitmap.Config.ARGB_8888;
        } else {
            config = Bitmap.Config.RGB_565;
        }
        // Uses the drawable's intrinsic size, which createBitmap needs to be positive.
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 100 drops any alpha channel from the bitmap.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // The bitmap is recycled here, so callers must not use it after this returns.
        bitmap.recycle();
        return Base64Codec.encode(baos.toByteArray(), 0);
    }

    public String getBase64Image() {
        return this.base64Image;
    }

    public String getUrl() {
        return this.url;
    }

    public String getTag() {
        return this.tag;
    }

    public boolean isLoaded() {
        return this.loaded;
    }
}
