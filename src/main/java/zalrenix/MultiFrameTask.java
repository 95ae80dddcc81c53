/*
 * Decodes a GIF into a FrameSequence of still frames with GifDecoder, scaling each frame down by
 * the request's sample size. It falls back to a single-bitmap LocalBitmapTask decode when fallback
 * is forced, when a local file exceeds 10 MB, when no frames are read, or when decoding throws.
 */
package zalrenix;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class MultiFrameTask extends ImageTask
{
	private final Context context;

	@Override
	public Object call() throws Exception
	{
		return execute();
	}

	public MultiFrameTask(Context context, ImageStore store, ImageRequest request)
	{
		super(store, request);
		this.context = context;
	}
	
	@Override
	public ImageTaskResult execute()
	{
		ImageTaskResult result = new ImageTaskResult();
		if(Thread.currentThread().isInterrupted())
			return result;
		ImageRequest request = getRequest();
		if(request.forceFallback)
			return fallbackDecode();
		if(request.source instanceof ImageSource.FileSource)
		{
			// Files larger than 10 MB are decoded as a still bitmap.
			long maxGifSize = 10485760L;
			// The same size test as in GifTask: a 12 MB file yields 10485760 and falls back, while
			// a missing file has length 0 and proceeds.
			long fileSize = maxGifSize <= 0L ? 0L : (maxGifSize < (new File(request.source.getUri())).length() ? maxGifSize : 0L);
			if(fileSize > 0L)
				return fallbackDecode();
		}
		FrameSequence frameSeq = null;
		try
		{
			float scale = request.sampleSize;
			ArrayList gifFrames = new ArrayList(); 
			GifDecoder gifDecoder = new GifDecoder(false);
			// Frames are collected only when read returns 0. Any other value leaves the list
			// empty, and the task falls back.
			if(gifDecoder.read(request.source.openStream()) == 0){
				for(GifDecoder.GifFrame f = gifDecoder.nextFrame(); f != null; f = gifDecoder.nextFrame())
					gifFrames.add(f);
			}

			if(!gifFrames.isEmpty())
			{
				frameSeq = new FrameSequence();
				for(Iterator iterator = gifFrames.iterator(); iterator.hasNext();)
				{
					GifDecoder.GifFrame f = (GifDecoder.GifFrame)iterator.next();
					Bitmap bitmap = f.bitmap;
					// Each side is divided by the sample size and rounded to the nearest pixel, so
					// a 101x51 frame at sampleSize 2 becomes 51x26. A sample size of 1 or less
					// leaves scaled null and keeps the frame as it is.
					Bitmap scaled = scale > 1.0F ? Bitmap.createScaledBitmap(bitmap, (int)((float)bitmap.getWidth() / scale + 0.5F), (int)((float)bitmap.getHeight() / scale + 0.5F), false) : null;
					Bitmap frame;
					if(scaled != null && scaled != bitmap)
					{
						// The unscaled original is recycled once a distinct scaled copy exists, so
						// only one bitmap per frame stays alive.
						bitmap.recycle();
						frame = scaled;
					} else
					{
					    frame = bitmap;
					}
					frameSeq.addFrame(new FrameSequence.Frame(frame, f.durationMs));
				}
			}
		}
		catch(Throwable ex)
		{
			result.setError(ex);
			// A partly built sequence is discarded on any error so the fallback runs; the
			// fallback's result then replaces this one, including the error set here.
			frameSeq = null;
		}
		if(frameSeq == null)
			result = fallbackDecode();
		else
			result.setResult(frameSeq);
		return result;
	}
	
	private ImageTaskResult fallbackDecode()
	{
		return (new LocalBitmapTask(context, getStore(), getRequest())).execute();
	}
}
