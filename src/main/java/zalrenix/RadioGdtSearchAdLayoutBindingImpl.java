/*
 * Maps the views of the search ad layout into the seven fields of its parent type and binds no
 * data to them. Its flags only ever carry bit 1, which invalidateAll sets. executeBindings clears
 * that bit without touching any view, so a binding pass only ends the pending state.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qq.e.tg.nativ.MediaView;
import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class RadioGdtSearchAdLayoutBindingImpl
  extends RadioGdtSearchAdLayoutBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private long mDirtyFlags = -1L;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  static
  {
    sIncludes = null;
    // These views are found by id rather than by tag, and each id is given its slot in the
    // mapBindings array. Slot 0 is left for the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.advertise_icon, 1);
    sViewsWithIds.put(R.id.adt_pic, 2);
    sViewsWithIds.put(R.id.advertise_play, 3);
    sViewsWithIds.put(R.id.advertise_title, 4);
    sViewsWithIds.put(R.id.advertise_name, 5);
    sViewsWithIds.put(R.id.search_ad_video_player, 6);
  }
  
  public RadioGdtSearchAdLayoutBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 7, sIncludes, sViewsWithIds));
  }
  
  private RadioGdtSearchAdLayoutBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The slots reach the constructor out of order: 2 is the picture, 1 the icon, 5 the name, 3
    // the play icon, 4 the title, 6 the media view and 0 the root.
    super(paramDataBindingComponent, paramView, 0, (AsyncImageView)paramArrayOfObject[2], (ImageView)paramArrayOfObject[1], (TextView)paramArrayOfObject[5], (ImageView)paramArrayOfObject[3], (TextView)paramArrayOfObject[4], (MediaView)paramArrayOfObject[6], (ConstraintLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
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
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      long l = this.mDirtyFlags;
      if (l != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    // Returns true for any id and keeps nothing.
    return true;
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // The constructor passes 0 observable slots, so nothing is ever registered whose changes would
    // need handling.
    return false;
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
    }
  }
}
