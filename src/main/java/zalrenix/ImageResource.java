/*
 * Defines what every decoded image offers: its size in bytes, conversion to a Drawable for a
 * requested size, and whether it is recycled or permanent.
 */
package zalrenix;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public abstract class ImageResource
{
	public abstract int getSize();

	public abstract Drawable toDrawable(Resources resource, int imageWidth, int imageHeight);

	public abstract boolean isRecycled();

	public abstract boolean isPermanent();

}
