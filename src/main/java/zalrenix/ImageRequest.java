/*
 * One image load keyed by url and cache key, carrying its listener, display options and result.
 * The loader moves it through integer states: 0 pending, 1 ready with a drawable, 2 finished with
 * an error code, and 3 cancelled. Public fields carry decode parameters. Equality covers only the
 * url, cache key, listener and options, never the state or the result.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.tencent.component.utils.ObjectUtils;

public class ImageRequest
{
    private final String cacheKey;
    private final RequestListener listener;
    private final DisplayOptions options;
    private Drawable drawable;
    private Throwable error;
    private int state = 0;
    /**
     * -1 marks failure for isFailed; 1 is the value isSucceeded expects.
     */
    private int errorCode = -1;
    private final String url;
    /** Decode parameters of the image tasks (LocalBitmapTask, GifTask ...). */
    public ImageSource source;
    public int sampleSize = 1;
    public boolean forceFallback;
    public android.graphics.Bitmap.Config config = android.graphics.Bitmap.Config.ARGB_8888;

    ImageRequest(String url, String cacheKey, RequestListener listener, DisplayOptions options)
    {
        // A null or empty url or cache key is rejected through Preconditions2.checkArgument at
        // construction.
        Preconditions2.checkArgument(!TextUtils.isEmpty(url));
        Preconditions2.checkArgument(!TextUtils.isEmpty(cacheKey));
        this.url = url;
        this.cacheKey = cacheKey;
        this.listener = listener;
        this.options = options;
    }

    public final String getUrl()
    {
        return this.url;
    }

    public final String getCacheKey()
    {
        return this.cacheKey;
    }

    public final RequestListener getListener()
    {
        return this.listener;
    }

    public final DisplayOptions getOptions()
    {
        return this.options;
    }

    public boolean isPending()
    {
        return this.state == 0;
    }

    final void setDrawable(Drawable drawable)
    {
        // A non-null drawable moves the request to ready (1), which isFinished does not count;
        // null finishes it at once with errorCode -1, so isFailed becomes true.
        if (drawable != null)
        {
            this.state = 1;
            this.drawable = drawable;
        }
        else
        {
            this.state = 2;
            this.errorCode = -1;
        }
    }

    public final boolean isReady()
    {
        return this.state == 1;
    }

    public final Drawable getDrawable()
    {
        return this.drawable;
    }

    final void setFinished(int errorCode)
    {
        this.state = 2;
        this.errorCode = errorCode;
    }

    final void setFinishedWithError(int errorCode, Throwable error)
    {
        setFinished(errorCode);
        this.error = error;
    }

    public final boolean isFinished()
    {
        return this.state == 2;
    }

    public final boolean isSucceeded()
    {
        // Success needs both the finished state and errorCode 1; a request that setDrawable has
        // only made ready is not yet succeeded.
        return (isFinished()) && (this.errorCode == 1);
    }

    public final boolean isFailed()
    {
        return (isFinished()) && (this.errorCode == -1);
    }

    public final int getErrorCode()
    {
        return this.errorCode;
    }

    public final Throwable getError()
    {
        return this.error;
    }

    public void cancel()
    {
        // Sets the cancelled state unconditionally, even on a finished request, which then no
        // longer reports isFinished.
        this.state = 3;
    }

    public final boolean isCancelled()
    {
        return this.state == 3;
    }

    @Override
    public int hashCode()
    {
        // A 31-multiplier hash seeded with 17 (17 * 31 = 527), over the same four fields that
        // equals compares.
        return (((ObjectUtils.hashCode(this.url) + 527) * 31 + ObjectUtils.hashCode(this.cacheKey)) * 31 + ObjectUtils.hashCode(this.listener)) * 31 + ObjectUtils.hashCode(this.options);
    }

    @Override
    public boolean equals(Object object)
    {
        if (this != object)
        {
            if ((object == null) || (!(object instanceof ImageRequest)))
            {
                return false;
            }
            ImageRequest other = (ImageRequest)object;
            if ((!ObjectUtils.equals(this.url, other.url)) ||(!ObjectUtils.equals(this.cacheKey, other.cacheKey)) || (!ObjectUtils.equals(this.listener, other.listener)) ||
                    (!ObjectUtils.equals(this.options, other.options)))
            {
                return false;
            }
        }
        return true;
    }
}
