/*
 * Binds a theme option row made of a root relative layout, an image and a text view, and binds no
 * data to them. Construction maps the inflated views into three slots, hands them to
 * ThemeOptionBinding and schedules a first pass. That pass only clears the dirty flag, so the
 * views keep whatever the layout or callers set on them.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

public class RadioSettingThemeItemBinding
  extends ThemeOptionBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the image and text view ids to slots 1 and 2; the root takes slot 0 without an entry.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;
  
  static
  {
    sViewsWithIds.put(R.id.setting_theme_image, 1);
    sViewsWithIds.put(R.id.theme_option_text, 2);
  }
  
  public RadioSettingThemeItemBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }
  
  private RadioSettingThemeItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slot 0, the root, becomes themeLayout; the 0 means no observable fields are registered.
    super(paramDataBindingComponent, paramView, 0, (ImageView)paramArrayOfObject[1], (RelativeLayout)paramArrayOfObject[0], (TextView)paramArrayOfObject[2]);
    this.themeLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      long l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    // Reports any variable id as accepted while storing nothing.
    return true;
  }
}
