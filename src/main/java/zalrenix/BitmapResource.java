/*
 * Wraps one non-null Bitmap as an ImageResource whose size is its pixel byte count and which
 * reports itself permanent. toDrawable passes the resource to a nested drawable. That drawable
 * gets its intrinsic size by scaling the bitmap up to cover the requested width and height. The
 * width and height are packed into one long and then unpacked again.
 */
package zalrenix;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class BitmapResource extends ImageResource
{
    private final Bitmap bitmap;

    public BitmapResource(Bitmap bitmap)
    {
        Preconditions2.checkArgument(bitmap != null);
        this.bitmap = bitmap;
    }

    @Override
    public int getSize()
    {
        // A recycled bitmap counts as zero bytes; otherwise the size is rowBytes times height, so
        // any padding at the end of each row is included.
        if(bitmap.isRecycled())
            return 0;
        else
            return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public boolean isRecycled()
    {
        return bitmap.isRecycled();
    }

    @Override
    public boolean isPermanent()
    {
        // Permanent resources are the only kind TrackerManager tracks, so this makes every
        // BitmapResource eligible for tracking.
        return true;
    }

    @Override
    public Drawable toDrawable(Resources resources, int imageWidth, int imageHeight)
    {
        return new ResourceDrawable(resources, this, imageWidth, imageHeight);
    }

    public Bitmap getBitmap()
    {
        return bitmap;
    }

    static final class ResourceDrawable extends SizedBitmapDrawable
    {
        final BitmapResource source;

        public ResourceDrawable(Resources resources, BitmapResource source, int imageWidth, int imageHeight)
        {
            super(resources, source.getBitmap());
            this.source = source;
            // A null bitmap yields a packed 0, which unpacks to an intrinsic size of 0 by 0.
            long size = sizeOf(source.getBitmap(), imageWidth, imageHeight);
            setIntrinsicSize(unpackWidth(size), unpackHeight(size));
        }

        private long sizeOf(Bitmap bitmap, int i, int j)
        {
            if(bitmap == null)
                return 0L;
            else
                return scaledSize(bitmap.getWidth(), bitmap.getHeight(), i, j);
        }

        // Scales the source size up to cover the requested size; never scales down.
        protected static long scaledSize(int srcW, int srcH, int imageWidth, int imageHeight)
        {
            float scale;
            // With neither size requested the scale stays 1. Otherwise the cross products pick the
            // axis that needs more growth: for a 100x50 source and a 300x300 request, 300*50 is
            // not greater than 300*100, so the scale is 300/50 = 6 and the result is 600x300. A
            // 200x0 request gives a scale of 2 and 200x100.
            if(imageWidth <= 0 && imageHeight <= 0)
                scale = 1.0F;
            else
            if(imageWidth * srcH > imageHeight * srcW)
                scale = (float)imageWidth / srcW;
            else
                scale = (float)imageHeight / srcH;
            // A 40x40 request on that 100x50 source gives 0.8, which is clamped to 1, so the size
            // stays 100x50.
            if(scale < 1.0F)
                scale = 1.0F;
            srcW = (int)(srcW * scale);
            srcH = (int)(srcH * scale);
            return packSize(srcW, srcH);
        }

        protected static long packSize(int i, int j)
        {
            // Width fills the upper 32 bits and height the lower 32. The height is sign-extended
            // before the OR, so it must be non-negative or it overwrites the width bits.
            return (long)i << 32 | j;
        }

        protected static int unpackWidth(long l)
        {
            return (int)(l >>> 32);
        }

        protected static int unpackHeight(long l)
        {
            return (int)(l & -1L);
        }
    }
}
