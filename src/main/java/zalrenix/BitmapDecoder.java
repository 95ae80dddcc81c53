/*
 * Decodes bitmaps with BitmapFactory from a path, descriptor, stream or byte array, using fresh
 * default options whenever the caller passes null. decodeFile opens the file and hands its
 * descriptor to decodeFileDescriptor. The bounds readers fill the caller's options with the image
 * size only.
 */
package zalrenix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapDecoder
{
  /**
   * Returns null both when opening or reading fails with an IOException and when BitmapFactory
   * cannot decode; the stream is closed in finally on every path.
   */
  public static Bitmap decodeFile(String paramString, BitmapFactory.Options paramOptions)
  {
    Bitmap localResult = null;
    FileInputStream localFileInputStream = null;
    try
    {
      localFileInputStream = new FileInputStream(paramString);
      Bitmap localBitmap = decodeFileDescriptor(localFileInputStream.getFD(), paramOptions);
      localResult = localBitmap;
      return localResult;
    }
    catch (IOException localIOException)
    {
      return localResult;
    }
    finally
    {
      IoUtils.closeQuietly(localFileInputStream);
    }
  }

  public static Bitmap decodeFileDescriptor(FileDescriptor paramFileDescriptor, BitmapFactory.Options paramOptions)
  {
    if (paramOptions == null) {
      paramOptions = new BitmapFactory.Options();
    }
    return BitmapFactory.decodeFileDescriptor(paramFileDescriptor, null, paramOptions);
  }

  public static Bitmap decodeStream(InputStream paramInputStream, BitmapFactory.Options paramOptions)
  {
    if (paramOptions == null) {
      paramOptions = new BitmapFactory.Options();
    }
    return BitmapFactory.decodeStream(paramInputStream, null, paramOptions);
  }

  public static Bitmap decodeByteArray(byte[] paramArrayOfByte, BitmapFactory.Options paramOptions)
  {
    if (paramOptions == null) {
      paramOptions = new BitmapFactory.Options();
    }
    return BitmapFactory.decodeByteArray(paramArrayOfByte, 0, paramArrayOfByte.length, paramOptions);
  }

  /**
   * Setting inJustDecodeBounds makes BitmapFactory only fill outWidth, outHeight and related
   * fields. Resetting it lets the same options drive a full decode next, but the stream has
   * already been read and must be reopened or reset first.
   */
  public static void readBounds(InputStream paramInputStream, BitmapFactory.Options paramOptions)
  {
    Preconditions2.checkArgument(paramOptions != null);
    paramOptions.inJustDecodeBounds = true;
    BitmapFactory.decodeStream(paramInputStream, null, paramOptions);
    paramOptions.inJustDecodeBounds = false;
  }

  public static void readBoundsFromBytes(byte[] paramArrayOfByte, BitmapFactory.Options paramOptions)
  {
    Preconditions2.checkArgument(paramOptions != null);
    paramOptions.inJustDecodeBounds = true;
    BitmapFactory.decodeByteArray(paramArrayOfByte, 0, paramArrayOfByte.length, paramOptions);
    paramOptions.inJustDecodeBounds = false;
  }
}
