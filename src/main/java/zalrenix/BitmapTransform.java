/*
 * Base for keyed bitmap transforms, where subclasses supply process. Two transforms are equal only
 * when both their concrete class and their key match. transform wraps process with null handling
 * and optional recycling of the input.
 */
package zalrenix;

import android.graphics.Bitmap;

import com.tencent.component.utils.ObjectUtils;

public abstract class BitmapTransform
{
    private final String key;

    public BitmapTransform(String key)
    {
        this.key = key;
    }

    public final String getKey()
    {
        return key;
    }

    public abstract Bitmap process(Bitmap bitmap);

    @Override
    public int hashCode()
    {
        // Combines class and key in the 17*31 pattern (17*31 = 527), using the same two fields as
        // equals.
        return (ObjectUtils.hashCode(getClass()) + 527) * 31 + ObjectUtils.hashCode(key);
    }

    @Override
    public boolean equals(Object obj)
    {
        return ((obj instanceof BitmapTransform)) && (ObjectUtils.equals(getClass(), obj.getClass())) && (ObjectUtils.equals((Object)key, (Object)((BitmapTransform)obj).key));
    }

    final Bitmap transform(Bitmap bitmap, boolean recycle)
    {
        if(bitmap == null)
            return null;
        Bitmap desBitmap = process(bitmap);
        // When process returns null or the same instance, the input comes back unchanged and is
        // never recycled. The input is recycled only when a distinct new bitmap is returned and
        // recycle is set.
        if(desBitmap == null || desBitmap == bitmap)
        {
            return bitmap;
        } else
        {
            if(recycle && !bitmap.isRecycled())
                bitmap.recycle();
            return desBitmap;
        }
    }
}
