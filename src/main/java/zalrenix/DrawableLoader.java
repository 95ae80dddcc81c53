/*
 * Loads an image for a url into a DrawableTarget and reports the outcome to an optional Callback.
 * load stores the url and callback, and loadIfNecessary decides whether to keep the current
 * ImageRequest or start a new one through ImageLoader2, showing a placeholder while the image is
 * pending. Results of asynchronous requests come back through WeakRequestListener, which ignores
 * events for any request other than currentRequest. Placeholder and error drawables are resolved
 * from a string that is either a resource name or an image address. Most paths assert the main
 * thread, since currentRequest and the shared TypedValue have no other guard.
 */
package zalrenix;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;

import com.tencent.component.utils.ObjectUtils;

import java.lang.ref.WeakReference;

public class DrawableLoader
{
    private final Context context;
    private final DrawableTarget target;
    /**
     * One mutable builder reused for every load; each load snapshots it into a new LoadRequest.
     */
    private final LoadOptions options = new LoadOptions();
    private Callback callback;
    /**
     * The request whose events are honoured; null when nothing is in flight or when the last load
     * was empty or synchronous.
     */
    private ImageRequest currentRequest;
    /**
     * Created once, so every request started by this loader reports to the same listener.
     */
    private final RequestListener requestListener = new WeakRequestListener(this);
    private String url;
    /**
     * Reused by loadDrawableFromResource instead of being allocated for each placeholder; sharing
     * it relies on that method asserting the main thread.
     */
    private final TypedValue typedValue = new TypedValue();

    public DrawableLoader(Context context, DrawableTarget target)
    {
        // The context that was passed in is not kept; only its application context is.
        this.context = context.getApplicationContext();
        this.target = target;
    }

    public LoadOptions getOptions()
    {
        return this.options;
    }

    /**
     * Returns false only when a synchronous load yields no drawable; asynchronous failures arrive
     * later through the callback.
     */
    public boolean load(String uri, Callback loadCallback)
    {
        this.url = uri;
        this.callback = loadCallback;
        return loadIfNecessary();
    }

    /**
     * Only a pending request is cancelled; a finished one stays current, so loading the same url
     * and size again is skipped.
     */
    public void cancel()
    {
        cancelIfNecessary();
    }

    public void reset()
    {
        // Clearing currentRequest even when it has finished makes the next load start a fresh
        // request.
        cancelIfNecessary();
        this.currentRequest = null;
    }

    public DrawableTarget getTarget()
    {
        return this.target;
    }

    @Override
    public void finalize()
            throws Throwable
    {
        // Cancels a still-pending request directly, with no cancellation callback.
        super.finalize();
        if ((this.currentRequest != null) && (this.currentRequest.isPending()))
        {
            this.currentRequest.cancel();
            this.currentRequest = null;
        }
    }

    private boolean loadIfNecessary()
    {
        assertUiThread("loadIfNecessary");
        ImageRequest request = null;

        boolean succeeded = true;
        // A new request starts when there is none, the last one finished, or the url or requested
        // size differs; otherwise the current request is kept. For example, loading the same url
        // at 100x100 while a 100x100 request is pending does nothing and returns true.
        if ((this.currentRequest == null) ||
                (this.currentRequest.isFinished()) ||
                (!ObjectUtils.equals(url, this.currentRequest.getUrl())) ||
                (options.width2 != this.currentRequest.getOptions().getWidth()) ||
                (options.height2 != this.currentRequest.getOptions().getHeight()))
        {
            // A pending request is cancelled first so that its late events no longer match
            // currentRequest.
            cancelIfNecessary();

            final LoadRequest loadRequest = buildLoadRequest();
            // A null or empty url starts nothing: the placeholder is shown and currentRequest ends
            // up null.
            if (TextUtils.isEmpty(url))
            {
                showPlaceholder(loadRequest, true);
            }
            else
            {
                notifyLoadStart();
                if (!loadRequest.synchronous)
                {
                    // The request may already be complete when loadImage returns, so the
                    // placeholder is shown only while it is still pending.
                    request = resolveLoader(loadRequest).loadImage(url, requestListener, loadRequest);
                    if (request.isPending())
                    {
                        showPlaceholder(loadRequest, true);
                    }
                }
                else
                {
                    // The synchronous path waits for the loader's result; currentRequest stays
                    // null because request is never assigned on this path.
                    Drawable drawable = resolveLoader(loadRequest).loadImageSync(url, loadRequest).getDrawable();
                    if (drawable != null)
                    {
                        notifyTarget(drawable, true);
                        notifyDrawableSet(drawable);
                    }
                    else
                    {
                        // The placeholder goes in first, then failure is reported as onDrawableSet
                        // with a null drawable.
                        showPlaceholder(loadRequest, true);
                        notifyLoadFailed();
                        succeeded = false;
                    }
                }
            }
            this.currentRequest = request;
        }
        return succeeded;
    }

    private void cancelIfNecessary()
    {
        assertUiThread("cancelIfNecessary");
        // Only a pending request is cancelled and announced; requests in any other state are left
        // as they are.
        if ((this.currentRequest != null) && (this.currentRequest.isPending()))
        {
            this.currentRequest.cancel();
            this.currentRequest = null;
            notifyLoadCancelled();
        }
    }

    private LoadRequest buildLoadRequest()
    {
        // recycleSource is forced to true on the shared options before each snapshot; the cast is
        // needed because LoadOptions extends the raw Builder.
        return ((LoadOptions) this.options.setRecycleSource(true)).create();
    }

    private ImageLoader2 resolveLoader(LoadRequest request)
    {
        // A null loader in the options falls back to the ImageLoader2 instance for the application
        // context.
        ImageLoader2 loader = request.loader;
        if (loader == null)
        {
            loader = ImageLoader2.getInstance(this.context);
        }
        return loader;
    }

    private void showPlaceholder(LoadRequest request, boolean immediately)
    {
        // A null or empty placeholder yields no drawable, and the target is then left unchanged.
        Drawable drawable = loadDrawableFromString(resolveLoader(request), request.placeholder, request.placeholderOptions);
        if (drawable != null)
        {
            this.target.onDrawableReady(drawable, immediately);
        }
    }

    private void showErrorDrawable(LoadRequest request, boolean immediately)
    {
        Drawable drawable = loadDrawableFromString(resolveLoader(request), request.errorPlaceholder, request.errorOptions);
        if (drawable != null)
        {
            this.target.onDrawableReady(drawable, immediately);
        }
    }

    private Drawable loadDrawableFromString(ImageLoader2 loader, String placeholder, DisplayOptions options)
    {
        Drawable drawable = null;
        // A string that names a drawable resource maps to a non-zero id; any other non-empty
        // string goes to the loader as an image address.
        int resId = ResourceUtils.getResourceId(placeholder);
        if (resId != 0)
        {
            drawable = loadDrawableFromResource(loader, resId, options);
        }
        else if (!TextUtils.isEmpty(placeholder))
        {
            drawable = loader.loadPlaceholderSync(placeholder, options).getDrawable();
        }
        return drawable;
    }

    private Drawable loadDrawableFromResource(ImageLoader2 loader, int resId, DisplayOptions options)
    {
        assertUiThread("loadResourceSync");
        TypedValue value = typedValue;
        // Passing true resolves references, so value describes the final resource; colour types
        // carry no file name and skip the loader.
        context.getResources().getValue(resId, value, true);
        boolean isColor = value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
        if (!isColor && value.string != null)
        {
            String resName = value.string.toString();
            // bitmap files go through the image loader, xml and nine-patch drawables are inflated directly
            if (!resName.endsWith(".xml") && !resName.endsWith(".9.png"))
            {
                return loader.loadResourceSync(resId, options).getDrawable();
            }
        }
        // Colours, xml drawables and nine-patches are inflated here, and the options'
        // transformation, if any, is then applied by calling transform directly.
        Drawable drawable = this.context.getResources().getDrawable(resId);
        DrawableTransformation transformation = options.getTransformation();
        if (transformation != null)
        {
            drawable = transformation.transform(drawable);
        }
        return drawable;
    }

    private void notifyTarget(Drawable drawable, boolean immediately)
    {
        // A null target or a null drawable is ignored.
        if ((this.target != null) && (drawable != null))
        {
            this.target.onDrawableReady(drawable, immediately);
        }
    }

    private void notifyDrawableSet(Drawable drawable)
    {
        if (this.callback != null)
        {
            this.callback.onDrawableSet(this, drawable);
        }
    }

    private void notifyProgress(float progress)
    {
        if (this.callback != null)
        {
            this.callback.onProgress(this, progress);
        }
    }

    private void notifyLoadStart()
    {
        if (this.callback != null)
        {
            this.callback.onLoadStart(this);
        }
    }

    /**
     * Failure has no callback of its own; it is reported as onDrawableSet with a null drawable.
     */
    private void notifyLoadFailed()
    {
        if (this.callback != null)
        {
            this.callback.onDrawableSet(this, null);
        }
    }

    private void notifyLoadCancelled()
    {
        if (this.callback != null)
        {
            this.callback.onLoadCancelled(this);
        }
    }

    private static void assertUiThread(String method)
    {
        // Throws instead of logging, so calling load, cancel or reset off the main thread fails at
        // once.
        if (!MainThreadUtils.isMainThread())
        {
            throw new RuntimeException(method + " can ONLY be called within ui thread!");
        }
    }

    public static abstract interface Callback
    {
        public abstract void onLoadStart(DrawableLoader loader);

        public abstract void onProgress(DrawableLoader loader, float progress);

        /**
         * Receives null when a load fails, on both the synchronous path and the request-listener
         * path.
         */
        public abstract void onDrawableSet(DrawableLoader loader, Drawable drawable);

        public abstract void onLoadCancelled(DrawableLoader loader);
    }

    public static abstract interface DrawableTarget
    {
        /**
         * immediately is true for placeholders and synchronous results, false for error drawables,
         * and passed on from the image loader for asynchronous results.
         */
        public abstract void onDrawableReady(Drawable drawable, boolean immediately);
    }

    // holds the loader weakly so that pending requests do not keep it alive
    static final class WeakRequestListener
            implements RequestListener
    {
        /**
         * Each callback first resolves this reference and does nothing once it has been cleared.
         */
        private final WeakReference<DrawableLoader> loaderRef;

        public WeakRequestListener(DrawableLoader loader)
        {
            this.loaderRef = new WeakReference<>(loader);
        }

        @Override
        public void onRequestFailed(ImageRequest request)
        {
            DrawableLoader loader = this.loaderRef.get();
            // Events from a request that is no longer current are ignored, so a replaced request
            // cannot overwrite the target.
            if ((loader != null) && (request == loader.currentRequest))
            {
                // The cast assumes the request was started with a LoadRequest as its options,
                // which is what loadIfNecessary passes.
                loader.showErrorDrawable((DrawableLoader.LoadRequest)request.getOptions(), false);
                loader.notifyLoadFailed();
            }
        }

        @Override
        public void onRequestProgress(ImageRequest request, float progress)
        {
            DrawableLoader loader = this.loaderRef.get();
            if ((loader != null) && (request == loader.currentRequest))
            {
                loader.notifyProgress(progress);
            }
        }

        @Override
        public void onRequestLoaded(ImageRequest request, boolean immediately)
        {
            DrawableLoader loader = this.loaderRef.get();
            // A request that is not current is ignored unless it reports an immediate result;
            // loadIfNecessary stores the request only after loadImage returns, so a result
            // delivered during that call is accepted through this exception.
            if ((loader == null) || ((request != loader.currentRequest) && (!immediately)))
            {
                return;
            }
            loader.notifyTarget(request.getDrawable(), immediately);
            loader.notifyDrawableSet(request.getDrawable());
        }

        @Override
        public void onRequestCancelled(ImageRequest request)
        {
            DrawableLoader loader = this.loaderRef.get();
            if ((loader != null) && (request == loader.currentRequest))
            {
                // Clearing currentRequest lets the next load start over instead of keeping a
                // cancelled request.
                loader.currentRequest = null;
                loader.notifyLoadCancelled();
            }
        }
    }

    /**
     * Builder of per-load settings, turned into a LoadRequest by create; because it extends the
     * raw Builder, inherited setters return Builder and are cast back.
     */
    public static class LoadOptions extends DisplayOptions.Builder
    {
        ImageLoader2 loader;
        boolean synchronous = false;
        String placeholder = null;
        DrawableTransformation placeholderTransformation = null;
        String errorPlaceholder = null;
        DrawableTransformation errorTransformation = null;
        /**
         * Copies of the requested size, so loadIfNecessary can compare them with the current
         * request's size without building options.
         */
        int width2 = -1;
        int height2 = -1;

        @Override
        public DisplayOptions.Builder size(int width, int height)
        {
            // Routed through setSize so the copied size and the inherited size stay equal.
            return setSize(width, height);
        }

        @Override
        public DisplayOptions build()
        {
            return create();
        }

        public LoadOptions setSynchronous(boolean enabled)
        {
            this.synchronous = enabled;
            return (LoadOptions)self();
        }

        public LoadOptions setPlaceholderResource(int placeholderResId)
        {
            // Resource id 0 clears the placeholder; any other id is stored by its resource name.
            return setPlaceholder(placeholderResId == 0 ? null : ResourceUtils.getResourceName(placeholderResId));
        }

        public LoadOptions setPlaceholder(String placeholder)
        {
            this.placeholder = placeholder;
            return (LoadOptions)self();
        }

        public LoadOptions setPlaceholderTransformation(DrawableTransformation placeholderTransformation)
        {
            this.placeholderTransformation = placeholderTransformation;
            return (LoadOptions)self();
        }

        public LoadOptions setErrorResource(int errorResId)
        {
            // Same rule as for the placeholder: id 0 clears the error drawable.
            return setErrorPlaceholder(errorResId == 0 ? null : ResourceUtils.getResourceName(errorResId));
        }

        public LoadOptions setErrorPlaceholder(String errorPlaceholder)
        {
            this.errorPlaceholder = errorPlaceholder;
            return (LoadOptions)self();
        }

        public LoadOptions setErrorTransformation(DrawableTransformation errorTransformation)
        {
            this.errorTransformation = errorTransformation;
            return (LoadOptions)self();
        }

        public LoadOptions setSize(int width, int height)
        {
            this.width2 = width;
            this.height2 = height;
            // super.size runs the Builder version directly, not the override above, so there is no
            // recursion.
            return (LoadOptions)super.size(width, height);
        }

        // 调用方使用的另几个名字
        public LoadOptions setDefaultImage(int resId)
        {
            return setPlaceholderResource(resId);
        }

        public LoadOptions setClipSize(int width, int height)
        {
            return setSize(width, height);
        }

        public LoadOptions setImageSize(int width, int height)
        {
            return setSize(width, height);
        }

        public LoadOptions setProcessor(BitmapTransform processor)
        {
            return (LoadOptions)setKeyGenerator(processor);
        }

        public LoadOptions setDecorator(DrawableTransformation decorator)
        {
            return (LoadOptions)setTransformation(decorator);
        }

        public LoadOptions setImageProcessor(DrawableTransformation processor)
        {
            return setDecorator(processor);
        }

        public LoadOptions setDefaultImageDecorator(DrawableTransformation decorator)
        {
            return setPlaceholderTransformation(decorator);
        }

        public LoadOptions setDefaultImageProcessor(DrawableTransformation processor)
        {
            return setPlaceholderTransformation(processor);
        }

        public LoadOptions setAnimationEnabled(boolean enabled)
        {
            return (LoadOptions)setFadeIn(enabled);
        }

        public LoadRequest create()
        {
            // Each call snapshots the current settings; the builder can be changed afterwards.
            return new LoadRequest(this);
        }
    }

    /**
     * The display options of one load, plus its loader, its synchronous flag, and the strings and
     * display options of its placeholder and error drawables.
     */
    public static class LoadRequest extends DisplayOptions
    {
        final ImageLoader2 loader;
        final boolean synchronous;
        final String placeholder;
        final DisplayOptions placeholderOptions;
        final String errorPlaceholder;
        final DisplayOptions errorOptions;

        protected LoadRequest(DrawableLoader.LoadOptions builder)
        {
            // super runs first, so this request keeps the caller's key generator and
            // transformation before the builder is changed for the derived options.
            super(builder);
            this.loader = builder.loader;
            this.synchronous = builder.synchronous;
            this.placeholder = builder.placeholder;
            // Placeholder options share every builder setting, size included, but drop the key
            // generator and use the placeholder transformation; the error options below are built
            // the same way with the error transformation.
            this.placeholderOptions = new DisplayOptions(builder.setKeyGenerator(null).setTransformation(builder.placeholderTransformation));
            this.errorPlaceholder = builder.errorPlaceholder;
            this.errorOptions = new DisplayOptions(builder.setKeyGenerator(null).setTransformation(builder.errorTransformation));
            // restore the builder to the options of this request
            builder.setKeyGenerator(getKeyGenerator()).setTransformation(getTransformation());
        }
    }
}
