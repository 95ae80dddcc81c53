/*
 * Decodes a still bitmap for a request by trying sources in turn. It tries a file already in the
 * store, then an EXIF thumbnail when the sample size is at least 4, then the full source stream.
 * Each stage runs only while no bitmap has been found and the thread is not interrupted. A failure
 * is recorded as the result's error without stopping later stages. A bitmap not taken from the
 * store may be written back, and the bitmap found is wrapped in a BitmapResource. One
 * BitmapFactory.Options instance is reused across these decodes.
 */
package zalrenix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;

public final class LocalBitmapTask extends ImageTask
{
	private static final String PROJECTION[] = {"DISTINCT _id", "_data"};
	private BitmapFactory.Options options;

	private final Context context;

	@Override
	public Object call() throws Exception
	{
		return execute();
	}

	public LocalBitmapTask(Context context, ImageStore store, ImageRequest request)
	{
		super(store, request);
		this.context = context;
	}

	@Override
	public ImageTaskResult execute()
	{
		ImageTaskResult result;
		Bitmap fileBmp;
		ExifInterface exif;
		Bitmap bitmap;
		result = new ImageTaskResult();
		// An interrupted thread gets an empty result.
		if(Thread.currentThread().isInterrupted())
			return result;
		ImageRequest request = getRequest();
		fileBmp = null;
		try
		{
			fileBmp = decodeFile();
		}
		catch(Throwable e)
		{
			// Errors are only recorded. A later stage that fails overwrites this one, and a later
			// success keeps the earlier error alongside the result.
			result.setError(e);
        }
        
		exif = ImageDecoder.readExif(request.source);
		bitmap = fileBmp;
		if(fileBmp == null)
			try
			{
				if(!Thread.currentThread().isInterrupted())
					bitmap = decodeEmbeddedPlaceholder(exif);
			}
			catch(Throwable e)
			{
				result.setError(e);
			}
		// Only bitmaps not already served from the store are written back to it.
		boolean needSave = false;
		if(bitmap == null){
			needSave = true;
		}
		try
		{
			// The thumbnail is tried only for requests downsampled by 4 or more.
			if(bitmap == null && !Thread.currentThread().isInterrupted() && request.sampleSize >= 4)
				bitmap = decodeThumbnail(exif);
		}
		catch(Throwable e)
		{
			result.setError(e);
		}
		
		try
		{
			if(bitmap == null && !Thread.currentThread().isInterrupted())
				bitmap = decodeFullSize(exif);
		}
		catch(Throwable e)
		{
			result.setError(e);
		}
		
		if(bitmap == null)
			return result;
		// The bitmap is written back only when it came from the decode steps, the source is not
		// cacheable, and the request downsamples. For example, sampleSize 2 qualifies and 1 does
		// not.
		if(needSave && !request.source.isCacheable() && request.sampleSize > 1)
			saveToCache(bitmap);
		result.setResult(new BitmapResource(bitmap));
		
		return result;
	}

	private Bitmap decodeFile()
	{
		Bitmap bitmap = null;
		File file = getStore().getFile(getRequest());
		if(file != null)
		{
			// The store's file is decoded at sample size 1, with no further downsampling.
			BitmapFactory.Options options = getOptions(1);
			bitmap = ImageDecoder.decodeFile(file.getAbsolutePath(), options);
		}
		return bitmap;
	}

	private void saveToCache(Bitmap bitmap)
	{
		getStore().put(getRequest(), bitmap);
	}

	private Bitmap decodeEmbeddedPlaceholder(ExifInterface exif)
	{
		return null;
	}

	private Bitmap decodeThumbnail(ExifInterface exif)
	{
		if(exif == null)
			return null;
		ImageRequest request = getRequest();
		byte exifThumbBuf[] = null;
		BitmapFactory.Options origBounds = null;
		origBounds = ImageDecoder.decodeBounds(request.source, (byte[])null);
		// When no bounds come back for the source, the EXIF thumbnail bytes are loaded early and
		// their bounds are used instead.
		if(origBounds == null)
		{
			exifThumbBuf = exif.getThumbnail();
			origBounds = ImageDecoder.decodeBounds(request.source, exifThumbBuf);
		}
		if(origBounds == null)
			return null;
		BitmapFactory.Options desBounds = ImageDecoder.readBounds(request.source);
		
		// If readBounds returns null, both targets become -1, so the size comparison below cannot
		// reject the thumbnail.
		int desW = 0;
		if(desBounds == null)
		{
			desW = -1;
		} else
		{
			// The target is the source size divided by the sample size; a 4000x3000 image at
			// sampleSize 8 needs at least 500x375.
			desW = desBounds.outWidth / request.sampleSize;
		}
		int desH = 0;
		if(desBounds == null)
		{
			desH = -1;
		} else
		{
			desH = desBounds.outHeight / request.sampleSize;
		}
		// Bounds smaller than the target on either axis return null, which leaves the full-size
		// decode to run.
		if(origBounds.outWidth < desW || origBounds.outHeight < desH)
			return null;
		// The thumbnail bytes are read here only if the earlier branch did not load them; without
		// a thumbnail the method returns null.
		if(exifThumbBuf == null)
		{
			exifThumbBuf = exif.getThumbnail();
			if(exifThumbBuf == null)
				return null;
		}
		int sampleSize = ImageDecoder.computeSampleSize(origBounds, desW, desH, false, 0.0F, 0L);
		BitmapFactory.Options options = getOptions(sampleSize);
		Bitmap bmp = ImageDecoder.decodeByteArray(exifThumbBuf, options);
		if(bmp != null)
			bmp = BitmapCodec.applyExif(bmp, exif);
		return bmp;
	}

	private Bitmap decodeFullSize(ExifInterface exif)
			throws IOException
	{
		ImageRequest request = getRequest();
		BitmapFactory.Options options = getOptions(request.sampleSize);
		Bitmap originBmp = ImageDecoder.decodeStream(request.source, options);
		// Without EXIF data the decoded bitmap is returned unchanged.
		if(originBmp == null || exif == null)
			return originBmp;
		else
			return BitmapCodec.applyExif(originBmp, exif);
	}

	private BitmapFactory.Options getOptions(int sampleSize)
	{
		// Options are created once per task with the request's config, and RGB_565 also turns on
		// dithering. Only inSampleSize changes between calls, so each caller passes its own sample
		// size.
		if(options == null)
		{
			options = new BitmapFactory.Options();
			options.inPreferredConfig = getRequest().config;
			if(options.inPreferredConfig == Bitmap.Config.RGB_565)
				options.inDither = true;
		}
		options.inSampleSize = sampleSize;
		return options;
	}

}
