/*
 * Decodes a GIF request into a GifStreamImage resource. It falls back to a still-bitmap decode by
 * LocalBitmapTask when fallback is forced, when a local file exceeds 10 MB, or when building the
 * stream image fails.
 */
package zalrenix;

import android.content.Context;

import com.tencent.component.cache.image.image.GifStreamImage;

import java.io.File;

public final class GifTask extends ImageTask
{
	private final Context context;

	@Override
	public Object call() throws Exception
	{
		return execute();
	}

	public GifTask(Context context, ImageStore store, ImageRequest request)
	{
		super(store, request);
		this.context = context;
	}

	@Override
	public ImageTaskResult execute()
	{
		ImageTaskResult result = new ImageTaskResult();
		// An interrupted thread gets an empty result with neither a resource nor an error.
		if(Thread.currentThread().isInterrupted())
			return result;
		ImageRequest request = getRequest();
		if(request.forceFallback)
			return fallbackDecode();
		if(request.source instanceof ImageSource.FileSource)
		{
			// Files larger than 10 MB are decoded as a still bitmap.
			long maxGifSize = 10485760L;
			// The expression yields maxGifSize only when the file is longer than it. A 12 MB file
			// gives 10485760 and falls back, while a missing file has length 0 and goes on to the
			// stream decode.
			long fileSize = maxGifSize <= 0L ? 0L : (maxGifSize < (new File(request.source.getUri())).length() ? maxGifSize : 0L);
			if(fileSize > 0L)
				return fallbackDecode();
		}
		GifStreamImage streamImage = null;
		try
		{
			streamImage = new GifStreamImage(request.source, request.sampleSize);
		}
		catch(Throwable ex)
		{
			result.setError(ex);
		}
		// On failure the fallback's result replaces this one, so the error recorded above is not
		// returned.
		if(streamImage == null)
			result = fallbackDecode();
		else
			result.setResult(streamImage);
		return result;
	}

	private ImageTaskResult fallbackDecode()
	{
		return (new LocalBitmapTask(context, getStore(), getRequest())).execute();
	}

}
