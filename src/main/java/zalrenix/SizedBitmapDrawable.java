/*
 * Bitmap drawable whose reported intrinsic size can be overridden.
 */
package zalrenix;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class SizedBitmapDrawable extends BitmapDrawable
{
  private int intrinsicHeight = -1;
  private int intrinsicWidth = -1;
  
  public SizedBitmapDrawable(Resources paramResources, Bitmap paramBitmap)
  {
    super(paramResources, paramBitmap);
  }
  
  /**
   * The override applies per dimension and only when positive: after setIntrinsicSize(0, 80) the
   * width comes from the bitmap and the height is 80.
   */
  public int getIntrinsicHeight()
  {
    if (this.intrinsicHeight > 0) {
      return this.intrinsicHeight;
    }
    return super.getIntrinsicHeight();
  }
  
  public int getIntrinsicWidth()
  {
    if (this.intrinsicWidth > 0) {
      return this.intrinsicWidth;
    }
    return super.getIntrinsicWidth();
  }
  
  public void setIntrinsicSize(int paramInt1, int paramInt2)
  {
    // Values are only stored; no invalidation or relayout is triggered.
    if ((this.intrinsicWidth != paramInt1) || (this.intrinsicHeight != paramInt2))
    {
      this.intrinsicWidth = paramInt1;
      this.intrinsicHeight = paramInt2;
    }
  }
}
