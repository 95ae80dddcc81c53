/*
 * Binds an AdvertTextViewModel to an ad card. Its title observable is passed with the image view
 * to ImageBindingAdapter.bindLoad, its subtitle observable becomes the label's text, and a click
 * on the poster calls the view model's onAdClick. setViewModel, changes to either observable and
 * invalidateAll each only set a bit in mDirtyFlags and request a rebind. The bits are 1 for title,
 * 2 for subtitle, 4 for the view model and 8 for a full invalidation. executeBindings later reads
 * and clears them and updates only the views whose mask matches.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qq.e.tg.nativ.widget.NativeAdContainer;
import com.tencent.component.widget.AsyncImageView;

public class GdtAdCardBinding extends AdPosterBinding implements ClickHandler.ClickCallback
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private final View.OnClickListener mClickListener;
  private long mDirtyFlags = -1L;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  static
  {
    sIncludes = null;
    sViewsWithIds = null;
  }
  
  public GdtAdCardBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // mapBindings fills four slots: 0 ad container, 1 image, 2 label and 3 poster. The private
    // constructor casts each slot to its view type.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 4, sIncludes, sViewsWithIds));
  }
  
  private GdtAdCardBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 2 is the number of observable slots: id 0 for title and id 1 for subtitle, as used by
    // updateRegistration in executeBindings.
    super(paramDataBindingComponent, paramView, 2, (ImageView)paramArrayOfObject[3], (NativeAdContainer)paramArrayOfObject[0], (AsyncImageView)paramArrayOfObject[1], (TextView)paramArrayOfObject[2]);
    this.poster.setTag(null);
    this.adContainer.setTag(null);
    this.image.setTag(null);
    this.label.setTag(null);
    setRootTag(paramView);
    this.mClickListener = new ClickHandler(this, 1);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // This assigns rather than ORs, because bit 8 lies inside both 0xD and 0xE, so one pass
      // after it rebinds everything.
      this.mDirtyFlags = 8L;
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
    boolean bool = true;
    if (24 == paramInt) {
      setViewModel((AdvertTextViewModel)paramObject);
    } else {
      bool = false;
    }
    return bool;
  }
  
  public void setViewModel(@Nullable AdvertTextViewModel paramAdvertTextViewModel)
  {
    this.adData = paramAdvertTextViewModel;
    synchronized (this)
    {
      // Bit 4 matches 0xD and 0xE but not 8. With flags 4 the image reloads and the label resets,
      // but the click listener is not reattached.
      this.mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    switch (paramInt1)
    {
    case 0: 
      return onChangeTitle((ObservableField)paramObject, paramInt2);
    case 1: 
      return onChangeDesc((ObservableField)paramObject, paramInt2);
    default: 
      return false;
    }
  }
  
  private boolean onChangeTitle(ObservableField<String> paramObservableField, int paramInt)
  {
    // Property id 0 is the whole-value change that ObservableField reports on set. Other ids
    // return false and schedule nothing.
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeDesc(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      // The flags are read and cleared under the lock, so a change that arrives during this pass
      // sets fresh bits for the next pass.
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    AdvertTextViewModel localAdvertTextViewModel = this.adData;
    String str1;
    String str2;
    if ((0xF & l) != 0L)
    {
      if ((0xD & l) != 0L)
      {
        ObservableField<String> localObservableField1;
        if (localAdvertTextViewModel != null) {
          localObservableField1 = localAdvertTextViewModel.title;
        } else {
          localObservableField1 = null;
        }
        // This moves slot 0's listener to the current title observable, or drops it when there is
        // none, so later set calls reach onChangeTitle.
        updateRegistration(0, localObservableField1);
        if (localObservableField1 != null) {
          str1 = localObservableField1.get();
        } else {
          str1 = null;
        }
      }
      else
      {
        str1 = null;
      }
      if ((0xE & l) != 0L)
      {
        ObservableField<String> localObservableField2;
        if (localAdvertTextViewModel != null) {
          localObservableField2 = localAdvertTextViewModel.subtitle;
        } else {
          localObservableField2 = null;
        }
        updateRegistration(1, localObservableField2);
        if (localObservableField2 != null) {
          str2 = localObservableField2.get();
        } else {
          str2 = null;
        }
      }
      else
      {
        str2 = null;
      }
    }
    else
    {
      str1 = null;
      str2 = null;
    }
    // Only a full invalidation attaches the click listener.
    if ((8L & l) != 0L) {
      this.poster.setOnClickListener(this.mClickListener);
    }
    if ((0xD & l) != 0L) {
      ImageBindingAdapter.bindLoad(this.image, str1);
    }
    if ((l & 0xE) != 0L) {
      TextViewBindingAdapter.setText(this.label, str2);
    }
  }
  
  @Override
  public final void onItemClick(int paramInt, View paramView)
  {
    // With no view model set, a click does nothing.
    AdvertTextViewModel localAdvertTextViewModel = this.adData;
    if (localAdvertTextViewModel != null) {
      localAdvertTextViewModel.onAdClick();
    }
  }
}
