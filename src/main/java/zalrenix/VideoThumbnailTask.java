/*
 * Produces a thumbnail bitmap for a video file as an image task. execute first extracts a frame
 * from the file with ThumbnailUtils. When that gives nothing or throws, it looks the path up in
 * the external MediaStore and loads the stored thumbnail for the matching video id. Errors from
 * either attempt go to setError, and a bitmap from either attempt is wrapped as a BitmapResource.
 */
package zalrenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.provider.MediaStore;

public final class VideoThumbnailTask extends ImageTask
{
  private static final String[] PROJECTION = { "DISTINCT _id", "_data" };
  private final Context context;

  @Override
  public Object call()
    throws Exception
  {
    return execute();
  }

  public VideoThumbnailTask(Context paramContext, ImageStore paramImageStore, ImageRequest paramImageRequest)
  {
    super(paramImageStore, paramImageRequest);
    Preconditions2.checkArgument(paramContext != null);
    this.context = paramContext;
  }

  @Override
  public ImageTaskResult execute()
  {
    ImageTaskResult localImageTaskResult = new ImageTaskResult();
    // An interrupted thread gets an empty result with neither a bitmap nor an error set.
    if (!Thread.currentThread().isInterrupted()) {
      ImageRequest localImageRequest = getRequest();
      Bitmap localBitmap;
      try
      {
        localBitmap = createVideoThumbnail(localImageRequest.source);
      }
      catch (Throwable localThrowable1)
      {
        localImageTaskResult.setError(localThrowable1);
        localBitmap = null;
      }
      // Fall back to the media store thumbnail when direct extraction gave nothing.
      if (localBitmap == null) {
        try
        {
          localBitmap = queryVideoThumbnail(localImageRequest.source);
        }
        catch (Throwable localThrowable2)
        {
          localImageTaskResult.setError(localThrowable2);
        }
      }
      if (localBitmap != null) {
        localImageTaskResult.setResult(new BitmapResource(localBitmap));
      }
    }
    return localImageTaskResult;
  }

  @SuppressLint({"NewApi"})
  private Bitmap createVideoThumbnail(ImageSource paramImageSource)
  {
    Bitmap localBitmap;
    // Only file sources are tried, and only on Froyo (API 8) or later, where ThumbnailUtils
    // exists. Other sources yield null, which sends execute to the media store fallback.
    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) && ((paramImageSource instanceof ImageSource.FileSource))) {
      localBitmap = ThumbnailUtils.createVideoThumbnail(paramImageSource.getUri(), 1);
    }
    else {
      localBitmap = null;
    }
    return localBitmap;
  }

  /**
   * Paths that StorageUtils.isInternalPath accepts are skipped, because the query covers only
   * external video. Returns null when no row matches, and the cursor is closed in finally even if
   * the thumbnail load throws.
   */
  private Bitmap queryVideoThumbnail(ImageSource paramImageSource)
  {
    Bitmap localBitmap = null;
    if ((paramImageSource instanceof ImageSource.FileSource))
    {
      String str = paramImageSource.getUri();
      if (!StorageUtils.isInternalPath(str))
      {
        Cursor localCursor = null;
        try
        {
          localCursor = queryVideoIdByPath(str);
          if ((localCursor != null) && (localCursor.getCount() > 0))
          {
            int i = localCursor.getColumnIndex("_id");
            if ((i != -1) && (localCursor.moveToFirst())) {
              localBitmap = MediaStore.Video.Thumbnails.getThumbnail(this.context.getContentResolver(), localCursor.getLong(i), 1, null);
            }
          }
        }
        finally
        {
          if (localCursor != null) {
            localCursor.close();
          }
        }
      }
    }
    return localBitmap;
  }

  private Cursor queryVideoIdByPath(String paramString)
  {
    // The selection "_data=? COLLATE NOCASE" matches the path case-insensitively and binds it as
    // an argument instead of splicing it into the SQL.
    String str = "_data" + '=' + "?" + " COLLATE NOCASE";
    return this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PROJECTION, str, new String[] { paramString }, null);
  }
}
