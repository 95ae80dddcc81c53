/*
 * Describes where image bytes come from: a file path, an app asset or a drawable resource, each
 * opening its own InputStream. Every source carries a URI and a cache key, and equality and hash
 * use only the cache key. For files the key adds length and modification time; for context-based
 * sources it adds package version data. So a rewritten file or an updated app yields a new key.
 * create chooses the subclass from the source string.
 */
package zalrenix;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class ImageSource implements GifDataSource
{
	private final String uri;
	private final String cacheKey;
	private final boolean cacheable;

	ImageSource(String uri, String cacheKey, boolean cacheable)
	{
		Preconditions2.checkArgument(!TextUtils.isEmpty(uri));
		this.uri = uri;
		this.cacheKey = cacheKey;
		this.cacheable = cacheable;
	}

	public final String getUri()
	{
		return uri;
	}

	public final String getCacheKey()
	{
		return cacheKey;
	}

	public final boolean isCacheable()
	{
		return cacheable;
	}

	@Override
	public String toString()
	{
		return uri;
	}

	public abstract InputStream openStream()
			throws IOException;

	@Override
	public InputStream getData() throws IOException
	{
		// Satisfies GifDataSource by opening a new stream from openStream on each call.
		return openStream();
	}

	@Override
	public int hashCode()
	{
		// Hash and equality go only by cache key, so two sources with different URIs but equal
		// keys count as the same source.
		return getCacheKey().hashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		if(this == obj)
			return true;
		if(!(obj instanceof ImageSource))
			return false;
		else
			return getCacheKey().equals(((ImageSource)obj).getCacheKey());
	}

	public static ImageSource create(Context context, String source)
	{
		// source must be non-empty, since charAt(0) throws on an empty string. A leading separator
		// or dot, as in /sdcard/a.png or ./a.png, gives a FileSource.
		char firstChar = source.charAt(0);
		if(firstChar == File.separatorChar || firstChar == '.')
			return new FileSource(source);
		if(StringUtils.equalsIgnoreCase(source, "asset://"))
		{
			String path = assetPath(source);
			return new AssetSource(context, source, path);
		}
		if(StringUtils.equalsIgnoreCase(source, "drawable://"))
		{
			int resId = drawableId(source);
			return new DrawableResourceSource(context, source, resId);
		} else
		{
			// Any string not matched above is also treated as a file path.
			return new FileSource(source);
		}
	}

	public static String assetPath(String source)
	{
		if(StringUtils.equalsIgnoreCase(source, "asset://"))
			return source.substring("asset://".length());
		else
			return null;
	}

	public static String drawableUri(int drawableId)
	{
		return "drawable://" + drawableId;
	}

	public static int drawableId(String source)
	{
		if(StringUtils.equalsIgnoreCase(source, "drawable://"))
			return NumberParser.parseInt(source.substring("drawable://".length()), 0);
		else
			return 0;
	}
	
	public static abstract class ContextSource extends ImageSource
	{
		private final Context context;

		ContextSource(Context context, String uri)
		{
			// The cache key is computed once here, so it reflects the package data at the time the
			// source is built.
			super(uri, buildCacheKey(context, uri), isPackageMissing(context, uri));
			this.context = context;
		}

		public final Context getContext()
		{
			return context;
		}

		protected static String buildCacheKey(Context context, String source)
		{
			PackageInfo pkgInfo = PackageUtils.getPackageInfo(context);
			// Without package info the key is the plain URI.
			if(pkgInfo != null)
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
				{
					source += "-" + pkgInfo.versionCode + "-" + pkgInfo.versionName + "-" + pkgInfo.lastUpdateTime;
				} else
				{
					File file = new File(pkgInfo.applicationInfo.sourceDir);
					source += "-" + pkgInfo.versionCode + "-" + pkgInfo.versionName + "-" + file.lastModified();
				}
			return source;
		}

		protected static boolean isPackageMissing(Context context, String uri)
		{
			return PackageUtils.getPackageInfo(context) == null;
		}
	}

	public static final class FileSource extends ImageSource
	{

		FileSource(String uri)
		{
			super(uri, fileCacheKey(uri), false);
		}

		@Override
		public InputStream openStream()
				throws IOException
		{
			return new FileInputStream(getUri());
		}

		private static String fileCacheKey(String uri)
		{
			StringBuilder sb = new StringBuilder(uri);
			File file = new File(uri);
			// A missing file keeps the bare URI as its key. For an existing 2048-byte file at
			// /sdcard/a.png the key becomes /sdcard/a.png-2048- followed by its modification time.
			if(file.exists())
			{
				sb.append('-').append(file.length());
				sb.append('-').append(file.lastModified());
			}
			return sb.toString();
		}
	}

	public static final class AssetSource extends ContextSource
	{

		private final String assetName;

		AssetSource(Context context, String uri, String assetName)
		{
			super(context, uri);
			// The asset name is checked only after super has already built the cache key.
			Preconditions2.checkArgument(!TextUtils.isEmpty(assetName));
			this.assetName = assetName;
		}

		@Override
		public InputStream openStream()
				throws IOException
		{
			return getContext().getAssets().open(assetName);
		}
	}
	
	public static final class DrawableResourceSource extends ContextSource
	{
		/**
		 * One TypedValue is shared by every instance, so it is only read and filled inside
		 * synchronized(VALUE).
		 */
		private static final TypedValue VALUE = new TypedValue();
		private final int resId;

		DrawableResourceSource(Context context, String uri, int resId)
		{
			super(context, uri);
			// Resource id 0 fails the precondition check.
			Preconditions2.checkArgument(resId != 0);
			this.resId = resId;
		}

		@Override
		public InputStream openStream()
				throws IOException
		{
			// Unsupported resource kinds throw UnsupportedOperationException here, before
			// openRawResource is reached.
			checkResourceSupported();
			return getContext().getResources().openRawResource(resId);
		}

		private void checkResourceSupported()
		{
			boolean supported = false;
			synchronized(VALUE)
			{
				TypedValue value = VALUE;
				// The final argument true resolves references, so the check sees the value the id
				// finally points to.
				getContext().getResources().getValue(resId, value, true);
				// Types 28..31 are color values, which cannot be opened as a stream.
				boolean isColor = value.type >= 28 && value.type <= 31;
				if(!isColor && value.string != null)
				{
					String asset = value.string.toString();
					// Only string-valued, non-color resources whose path ends in neither .xml nor
					// .9.png pass. A color value, or a value without a string, is rejected too.
					supported = !asset.endsWith(".xml") && !asset.endsWith(".9.png");
				}
				if(!supported)
					throw new UnsupportedOperationException("Resource #0x" + Integer.toHexString(resId) + " " + value + " is not supported yet.");
			}
		}
	}	
}
