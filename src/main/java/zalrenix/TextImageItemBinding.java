/*
 * Binds a BroadcastCategoryItemVM to a RelativeLayout item holding a text view and an image view.
 * The item's enabled flag drives the image visibility, its title drives the text and its
 * visibility int drives the whole item, while the view model itself becomes the item's click
 * listener. Each observable change or new view model sets a bit in dirtyFlags and requests a
 * rebind, and executeBindings later applies only the views whose bits are set.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextImageItemBinding extends TextImageBaseBinding
{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIds = null;
  private long dirtyFlags = -1L;

  @NonNull
  private final RelativeLayout rootLayout;

  public TextImageItemBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // Three slots are mapped: 0 the root layout, 1 the text view, 2 the image view; no layouts are
    // included.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 3, includedLayouts, viewIds));
  }

  private TextImageItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange.
    super(paramDataBindingComponent, paramView, 3, (TextView)paramArrayOfObject[1], (ImageView)paramArrayOfObject[2]);
    this.textView.setTag(null);
    this.imageView.setTag(null);
    this.rootLayout = ((RelativeLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 16 is in every apply mask, so the next pass rewrites all views; it also replaces the
      // -1 the field starts with.
      this.dirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      boolean bool;
      if (this.dirtyFlags != 0L)
        bool = true;
      else
        bool = false;
      return bool;
    }
  }

  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    if (24 == paramInt)
      setViewModel((BroadcastCategoryItemVM)paramObject);
    else
      bool = false;
    return bool;
  }

  @Override
  public void setViewModel(@Nullable BroadcastCategoryItemVM paramBroadcastCategoryItemVM)
  {
    this.viewModel = paramBroadcastCategoryItemVM;
    synchronized (this)
    {
      // Bit 8 is in every mask too, since each value is read from the view model.
      this.dirtyFlags |= 8L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean bool;
    switch (paramInt1)
    {
    case 0:
      bool = onChangeVisible((ObservableBoolean)paramObject, paramInt2);
      break;
    case 1:
      bool = onChangeText((ObservableField)paramObject, paramInt2);
      break;
    case 2:
      bool = onChangeContainerVisibility((ObservableInt)paramObject, paramInt2);
      break;
    default:
      bool = false;
      break;
    }
    return bool;
  }

  private boolean onChangeVisible(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    boolean bool;
    // Only a whole-object notification (property id 0) marks the enabled bit; any other property
    // id returns false.
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
        bool = true;
      }
    }
    else
    {
      bool = false;
    }
    return bool;
  }

  private boolean onChangeText(ObservableField<String> paramObservableField, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 2L;
        bool = true;
      }
    }
    else
    {
      bool = false;
    }
    return bool;
  }

  private boolean onChangeContainerVisibility(ObservableInt paramObservableInt, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 4L;
        bool = true;
      }
    }
    else
    {
      bool = false;
    }
    return bool;
  }

  @Override
  public void executeBindings()
  {
    long l3;
    synchronized (this)
    {
      // Copying and clearing the flags under the lock lets changes that arrive during binding
      // queue a fresh pass.
      l3 = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ObservableBoolean enabled = null;
    BroadcastCategoryItemVM localBroadcastCategoryItemVM = this.viewModel;
    int j;
    int i;
    String text;
    if ((l3 & 0x1FL) != 0L)
    {
      // Mask 0x19 is enabled, view model or full invalidation. For example, an enabled change
      // alone gives flags 1, so only this block runs, and the text and root visibility keep their
      // old values because their masks 0x1A and 0x1C fail below.
      if ((l3 & 0x19L) != 0L)
      {
        if (localBroadcastCategoryItemVM != null)
          enabled = localBroadcastCategoryItemVM.enabled;
        // Moves field id 0's listener onto the current observable, or drops it when the view model
        // or its field is null.
        updateRegistration(0, enabled);
        // A missing view model or field counts as false.
        i = BindingUtils.booleanToVisibility(enabled != null ? enabled.get() : false);
      }
      else
      {
        i = 0;
      }
      if ((l3 & 0x1AL) != 0L)
      {
        ObservableField<String> title;
        if (localBroadcastCategoryItemVM != null)
          title = localBroadcastCategoryItemVM.title;
        else
          title = null;
        updateRegistration(1, title);
        if (title != null)
          text = title.get();
        else
          text = null;
      }
      else
      {
        text = null;
      }
      if ((l3 & 0x1CL) != 0L)
      {
        ObservableInt visibility;
        if (localBroadcastCategoryItemVM != null)
          visibility = localBroadcastCategoryItemVM.visibility;
        else
          visibility = null;
        updateRegistration(2, visibility);
        // A null visibility observable leaves 0, which is View.VISIBLE, for the root layout.
        if (visibility != null)
          j = visibility.get();
        else
          j = 0;
      }
      else
      {
        j = 0;
      }
    }
    else
    {
      i = 0;
      j = 0;
      text = null;
    }
    if ((l3 & 0x1AL) != 0L)
      TextViewBindingAdapter.setText(this.textView, text);
    if ((l3 & 0x19L) != 0L)
      this.imageView.setVisibility(i);
    // Only a new view model or a full invalidation swaps the click listener; a null view model
    // removes it.
    if ((l3 & 0x18L) != 0L)
      this.rootLayout.setOnClickListener(localBroadcastCategoryItemVM);
    if ((l3 & 0x1CL) != 0L)
      this.rootLayout.setVisibility(j);
  }
}
