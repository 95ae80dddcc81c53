package zalrenix;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's image loader. An image URL (http(s), file path or file://, asset://, drawable://<id>
 * or a resource name) is fetched into a disk cache (network images only), decoded down to the size
 * the display options ask for, passed through their processor and transformation, and kept in a
 * memory cache bounded in bytes. Listeners are called on the main thread.
 */
public class ImageLoader2 extends ImageLoader {
    private static final String TAG = "ImageLoader2";

    /** Told about every request that finishes, e.g. for sampling load statistics. */
    public interface LoadListener {
        void onRequestFinished(ImageRequest request);
    }

    private static volatile ImageLoader2 instance;

    private final Context context;
    private final File diskDir;
    private final LruCache2<String, Drawable> memoryCache;
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<LoadListener> loadListeners = new CopyOnWriteArrayList<>();

    public static ImageLoader2 getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageLoader2.class) {
                if (instance == null) {
                    instance = new ImageLoader2(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    protected ImageLoader2(Context context) {
        this.context = context;
        this.diskDir = new File(context.getCacheDir(), "image");
        long capacity = Math.max(4L << 20, Runtime.getRuntime().maxMemory() / 8);
        this.memoryCache = new LruCache2<String, Drawable>(capacity) {
            @Override
            protected long sizeOf(String key, Drawable value) {
                return byteSize(value);
            }
        };
    }

    public void register(LoadListener listener) {
        if (listener != null) {
            loadListeners.addIfAbsent(listener);
        }
    }

    // ---- loading ----

    /**
     * Starts loading url. The result is ready at once when the image is in the memory cache (the
     * listener then gets onRequestLoaded with immediately = true before this returns).
     */
    public LoadImageResult loadImage(String url, RequestListener listener, DisplayOptions options) {
        final LoadImageResult request = newRequest(url, listener, options);
        if (request == null) {
            return null;
        }
        Drawable cached = memoryCache.get(request.getCacheKey());
        if (cached != null) {
            request.setDrawable(cached);
            request.setFinished(1);
            if (listener != null) {
                listener.onRequestLoaded(request, true);
            }
            notifyFinished(request);
            return request;
        }
        executor.execute(() -> {
            if (request.isCancelled()) {
                deliverCancelled(request);
                return;
            }
            final Drawable drawable = decode(request);
            mainHandler.post(() -> deliver(request, drawable));
        });
        return request;
    }

    public LoadImageResult load(String url, RequestListener listener, DisplayOptions options) {
        return loadImage(url, listener, options);
    }

    /** Memory-cache lookup only, on the calling thread; getDrawable() is null on a miss. */
    public LoadImageResult get(String url, DisplayOptions options) {
        LoadImageResult request = new LoadImageResult(url, cacheKey(url, options), null, options);
        Drawable drawable = memoryCache.get(request.getCacheKey());
        if (drawable != null) {
            request.setDrawable(drawable);
            request.setFinished(1);
        }
        return request;
    }

    public void preload(String url, DisplayOptions options) {
        loadImage(url, null, options);
    }

    /** Loads on the calling thread; the result is finished (check getDrawable for null). */
    public LoadImageResult loadImageSync(String url, DisplayOptions options) {
        LoadImageResult request = newRequest(url, null, options);
        if (request == null) {
            return null;
        }
        Drawable drawable = memoryCache.get(request.getCacheKey());
        if (drawable == null) {
            drawable = decode(request);
        }
        finish(request, drawable);
        notifyFinished(request);
        return request;
    }

    public LoadImageResult loadPlaceholderSync(String placeholder, DisplayOptions options) {
        return loadImageSync(placeholder, options);
    }

    public LoadImageResult loadResourceSync(int resId, DisplayOptions options) {
        return loadImageSync("drawable://" + resId, options);
    }

    public LoadImageResult loadDrawable(int resId, DisplayOptions options) {
        return loadResourceSync(resId, options);
    }

    /**
     * Fetches url into the disk cache without decoding it. Returns false when the file is already
     * there (no callback follows), true when a download was started.
     */
    public boolean downloadImage(final String url, final ImageDownloadListener listener, DisplayOptions options) {
        if (TextUtils.isEmpty(url) || !isNetworkUrl(url)) {
            return false;
        }
        if (diskFile(url).isFile()) {
            return false;
        }
        executor.execute(() -> {
            boolean ok = fetch(url, listener) != null;
            if (listener != null) {
                mainHandler.post(() -> {
                    if (ok) {
                        listener.onDownloadSucceed(url);
                    } else {
                        listener.onDownloadFailed(url);
                    }
                });
            }
        });
        return true;
    }

    /** The disk cache file of a network image, or null when it has not been downloaded. */
    public File getCachedFile(String url, DisplayOptions options) {
        if (TextUtils.isEmpty(url) || !isNetworkUrl(url)) {
            return null;
        }
        File file = diskFile(url);
        return file.isFile() ? file : null;
    }

    /** Drops the url's decoded image from the memory cache. */
    public void removeFromCache(String url, DisplayOptions options) {
        if (!TextUtils.isEmpty(url)) {
            memoryCache.remove(cacheKey(url, options));
        }
    }

    /** Deletes the url's downloaded file from the disk cache. */
    public void removeFromDiskCache(String url, DisplayOptions options) {
        File file = getCachedFile(url, options);
        if (file != null) {
            file.delete();
        }
    }

    /** Empties the memory cache. */
    public void trim() {
        memoryCache.evictAll();
    }

    public long getCacheSize() {
        return memoryCache.size();
    }

    public long getCacheCapacity() {
        return memoryCache.maxSize();
    }

    // ---- internals ----

    private LoadImageResult newRequest(String url, RequestListener listener, DisplayOptions options) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return new LoadImageResult(url, cacheKey(url, options), listener, options);
    }

    static String cacheKey(String url, DisplayOptions options) {
        if (options == null) {
            return url;
        }
        StringBuilder key = new StringBuilder(url).append('#').append(options.getWidth()).append('x').append(options.getHeight());
        if (options.getKeyGenerator() != null) {
            key.append('#').append(options.getKeyGenerator().getKey());
        }
        if (options.getTransformation() != null) {
            key.append('#').append(options.getTransformation().getClass().getName());
        }
        return key.toString();
    }

    private void deliver(LoadImageResult request, Drawable drawable) {
        if (request.isCancelled()) {
            deliverCancelled(request);
            return;
        }
        finish(request, drawable);
        RequestListener listener = request.getListener();
        if (listener != null) {
            if (drawable != null) {
                listener.onRequestLoaded(request, false);
            } else {
                listener.onRequestFailed(request);
            }
        }
        notifyFinished(request);
    }

    private void deliverCancelled(LoadImageResult request) {
        mainHandler.post(() -> {
            RequestListener listener = request.getListener();
            if (listener != null) {
                listener.onRequestCancelled(request);
            }
            notifyFinished(request);
        });
    }

    private void finish(LoadImageResult request, Drawable drawable) {
        if (drawable != null) {
            request.setDrawable(drawable);
            request.setFinished(1);
            memoryCache.put(request.getCacheKey(), drawable);
        } else {
            request.setFinished(-1);
        }
    }

    private void notifyFinished(ImageRequest request) {
        for (LoadListener listener : loadListeners) {
            listener.onRequestFinished(request);
        }
    }

    /** Opens, decodes and processes the image of the request; null when that fails. */
    private Drawable decode(ImageRequest request) {
        String url = request.getUrl();
        DisplayOptions options = request.getOptions();
        try {
            Drawable drawable;
            int resId = resourceId(url);
            if (resId != 0) {
                drawable = context.getResources().getDrawable(resId, context.getTheme());
                if (drawable instanceof BitmapDrawable && options != null && options.getKeyGenerator() != null) {
                    drawable = new BitmapDrawable(context.getResources(),
                            options.getKeyGenerator().process(((BitmapDrawable) drawable).getBitmap()));
                }
            } else {
                File file = null;
                if (isNetworkUrl(url)) {
                    file = diskFile(url);
                    if (!file.isFile()) {
                        if (options instanceof ImageOptions && !((ImageOptions) options).isNetworkAllowed()) {
                            return null;
                        }
                        file = fetch(url, null);
                    }
                    if (file == null) {
                        return null;
                    }
                }
                Bitmap bitmap = decodeBitmap(url, file, options);
                if (bitmap == null) {
                    return null;
                }
                if (options != null && options.getKeyGenerator() != null) {
                    bitmap = options.getKeyGenerator().process(bitmap);
                }
                drawable = new BitmapDrawable(context.getResources(), bitmap);
            }
            if (drawable != null && options != null && options.getTransformation() != null) {
                drawable = options.getTransformation().transform(drawable);
            }
            return drawable;
        } catch (Throwable e) {
            Logger.w(TAG, "load failed: " + url, e);
            if (request instanceof LoadImageResult) {
                ((LoadImageResult) request).setFinishedWithError(-1, e);
            }
            return null;
        }
    }

    private Bitmap decodeBitmap(String url, File networkFile, DisplayOptions options) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream in = open(url, networkFile);
        try {
            BitmapFactory.decodeStream(in, null, bounds);
        } finally {
            IoUtils.closeQuietly(in);
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        if (options != null) {
            decode.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, options.getWidth(), options.getHeight());
            Bitmap.Config config = options.getRawOptions().bitmapConfig;
            if (config != null) {
                decode.inPreferredConfig = config;
            }
        }
        in = open(url, networkFile);
        try {
            return BitmapFactory.decodeStream(in, null, decode);
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    /**
     * The largest power of two that keeps the decoded image at least as big as the requested size
     * (a size of 0 or less leaves that side unconstrained).
     */
    static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
        int sample = 1;
        if (width <= 0 || height <= 0 || (reqWidth <= 0 && reqHeight <= 0)) {
            return sample;
        }
        while ((reqWidth <= 0 || width / (sample * 2) >= reqWidth)
                && (reqHeight <= 0 || height / (sample * 2) >= reqHeight)) {
            sample *= 2;
        }
        return sample;
    }

    private InputStream open(String url, File networkFile) throws IOException {
        if (networkFile != null) {
            return new FileInputStream(networkFile);
        }
        if (url.startsWith("file://")) {
            return new FileInputStream(url.substring("file://".length()));
        }
        if (url.startsWith("asset://")) {
            return context.getAssets().open(url.substring("asset://".length()));
        }
        return new FileInputStream(url);
    }

    private int resourceId(String url) {
        if (url.startsWith("drawable://")) {
            try {
                return Integer.parseInt(url.substring("drawable://".length()));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        if (url.indexOf('/') > 0 && url.indexOf(':') > 0 && !url.contains("://")) {
            // a resource name such as "com.example:drawable/name"
            Resources res = context.getResources();
            return res.getIdentifier(url, null, null);
        }
        return 0;
    }

    private static boolean isNetworkUrl(String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    private File diskFile(String url) {
        return new File(diskDir, md5(url));
    }

    /** Downloads url into the disk cache; returns the file, or null on failure. */
    private File fetch(String url, ImageDownloadListener listener) {
        File target = diskFile(url);
        File tmp = new File(diskDir, target.getName() + ".tmp" + Thread.currentThread().getId());
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            FileUtils2.ensureDirectory(diskDir);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(20000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                Logger.w(TAG, "download " + url + " failed, http " + code);
                return null;
            }
            long total = connection.getContentLength();
            in = connection.getInputStream();
            out = new FileOutputStream(tmp);
            byte[] buffer = new byte[8192];
            long written = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                written += n;
                if (listener != null && total > 0) {
                    final long w = written;
                    mainHandler.post(() -> listener.onDownloadProgress(url, w, w / (float) total));
                }
            }
            out.close();
            out = null;
            return FileUtils2.moveFile(tmp, target) ? target : null;
        } catch (IOException e) {
            Logger.w(TAG, "download " + url + " failed", e);
            return null;
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
            tmp.delete();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return String.valueOf(s.hashCode());
        }
    }

    private static long byteSize(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap().getAllocationByteCount();
        }
        return Math.max(1, drawable.getIntrinsicWidth()) * (long) Math.max(1, drawable.getIntrinsicHeight()) * 4;
    }
}
