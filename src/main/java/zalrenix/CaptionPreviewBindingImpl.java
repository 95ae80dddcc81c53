/*
 * Implements the caption preview binding, which has no bound variables. The public constructor has
 * mapBindings collect the root LinearLayout and two id-mapped children into a three-slot array.
 * The private constructor then hands those slots to the parent's fields. The dirty-flag word only
 * records whether a full rebind is still pending, so executeBindings only has to reset it.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;

public class CaptionPreviewBindingImpl extends CaptionPreviewBinding
{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  static
  {
    // mapBindings puts the view with this id in array slot 1 (cast to RecyclerView) and the next
    // one in slot 2 (cast to ImageView), so these numbers must match the casts in the private
    // constructor.
    VIEW_IDS.put(R.id.caption_list, 1);
    VIEW_IDS.put(R.id.close_button, 2);
  }

  public CaptionPreviewBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 3, INCLUDED_LAYOUTS, VIEW_IDS));
  }

  private CaptionPreviewBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Zero observable local fields, so this binding keeps no observer registrations.
    super(paramDataBindingComponent, paramView, 0, (RecyclerView)paramArrayOfObject[1], (ImageView)paramArrayOfObject[2]);
    this.mboundView0 = ((LinearLayout)paramArrayOfObject[0]);
    this.mboundView0.setTag(null);
    // Ties the root view to this binding so the library can find it from the view later.
    setRootTag(paramView);
    // Sets the dirty word to 1 and schedules the first pass, overwriting the -1 initial value.
    invalidateAll();
  }

  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // The flags are read and reset under the same lock invalidateAll uses. This layout binds no
      // values, so only the reset matters.
      long l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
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
    return true;
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return this.mDirtyFlags != 0L;
    }
  }
}
