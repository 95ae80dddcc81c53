/*
 * Binds a CategoryItemViewModel4 to a clickable list row. The category name goes to one TextView,
 * the enabled flag toggles two TextViews in opposite ways, and the selected flag shows or hides a
 * third. Clicks on the root are forwarded to the model. Observer slots 0, 1 and 2 follow
 * categoryName, enabled and selected and set dirty bits 1, 2 and 4; setViewModel sets 8 and
 * invalidateAll sets 16. One DetailItemClickListener is created lazily and pointed at the current
 * model on each pass where bit 8 or 16 is set.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DetailItemBinding extends TextCardBindingBase
{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = null;
  /**
   * Reused across rebinds; created the first time a non-null model is bound.
   */
  private DetailItemClickListener clickHandler;
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  public DetailItemBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 5, INCLUDED_LAYOUTS, VIEW_IDS));
  }

  private DetailItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Three observable slots; all five views are kept in private fields rather than exposed.
    super(paramDataBindingComponent, paramView, 3);
    this.mboundView0 = ((RelativeLayout)paramArrayOfObject[0]);
    this.mboundView0.setTag(null);
    this.mboundView1 = ((TextView)paramArrayOfObject[1]);
    this.mboundView1.setTag(null);
    this.mboundView2 = ((TextView)paramArrayOfObject[2]);
    this.mboundView2.setTag(null);
    this.mboundView3 = ((TextView)paramArrayOfObject[3]);
    this.mboundView3.setTag(null);
    this.mboundView4 = ((TextView)paramArrayOfObject[4]);
    this.mboundView4.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  /**
   * Handles slot 2 (selected): field id 0 sets bit 4; other ids return false and request no
   * rebind.
   */
  private boolean onChangeOtherFlag(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Handles slot 1 (enabled): field id 0 sets bit 2.
   */
  private boolean onChangeStateFlag(ObservableBoolean paramObservableBoolean, int paramInt)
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

  /**
   * Handles slot 0 (categoryName): field id 0 sets bit 1.
   */
  private boolean onChangeTitleField(ObservableField<String> paramObservableField, int paramInt)
  {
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

  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ObservableField<String> localObservableField = null;
    int i = 0;
    int k = 0;
    int m = 0;
    String str = null;
    CategoryItemViewModel4 localCategoryItemViewModel4 = this.viewModel;
    DetailItemClickListener localDetailItemClickListener;
    // 0x1F covers every dirty bit; when none is set, the else branch's defaults are used and no
    // view is touched.
    if ((l & 0x1F) != 0L)
    {
      // 0x19 = 16 | 8 | 1, so the name is read on a full invalidate, a new model or a name change;
      // a null model or field leaves str null, which clears the text.
      if ((l & 0x19) != 0L)
      {
        if (localCategoryItemViewModel4 != null)
          localObservableField = localCategoryItemViewModel4.categoryName;
        updateRegistration(0, localObservableField);
        if (localObservableField != null)
          str = localObservableField.get();
      }
      if ((l & 0x1A) != 0L)
      {
        ObservableBoolean localObservableBoolean2;
        if (localCategoryItemViewModel4 != null)
          localObservableBoolean2 = localCategoryItemViewModel4.enabled;
        else
          localObservableBoolean2 = null;
        updateRegistration(1, localObservableBoolean2);
        boolean bool2;
        if (localObservableBoolean2 != null)
          bool2 = localObservableBoolean2.get();
        else
          bool2 = false;
        if ((l & 0x1A) != 0L)
        {
          if (bool2)
          {
            l |= 256L;
            l |= 1024L;
          }
          else
          {
            l |= 128L;
            l |= 512L;
          }
        }
        // 0 is View.VISIBLE and 4 is View.INVISIBLE. When enabled is true, k = 0 and m = 4, so
        // mboundView4 shows and mboundView3 hides; when it is false the two swap. A null flag
        // counts as false.
        k = bool2 ? 0 : 4;
        m = bool2 ? 4 : 0;
      }
      if ((l & 0x1C) != 0L)
      {
        ObservableBoolean localObservableBoolean1;
        if (localCategoryItemViewModel4 != null)
          localObservableBoolean1 = localCategoryItemViewModel4.selected;
        else
          localObservableBoolean1 = null;
        updateRegistration(2, localObservableBoolean1);
        boolean bool2;
        if (localObservableBoolean1 != null)
          bool2 = localObservableBoolean1.get();
        else
          bool2 = false;
        if ((l & 0x1C) != 0L)
        {
          if (bool2)
            l |= 64L;
          else
            l |= 32L;
        }
        // Selected shows mboundView2 (0); unselected or a null flag makes it View.INVISIBLE (4),
        // so it still takes its space in the layout.
        i = bool2 ? 0 : 4;
      }
      // 0x18 = 16 | 8, because the listener depends only on which model is bound, so field changes
      // leave it alone.
      if ((l & 0x18) != 0L && localCategoryItemViewModel4 != null)
      {
        DetailItemClickListener localClickHandler;
        if (this.clickHandler == null)
        {
          localClickHandler = new DetailItemClickListener();
          this.clickHandler = localClickHandler;
        }
        else
        {
          localClickHandler = this.clickHandler;
        }
        // withViewModel returns the same listener instance, now pointing at this model.
        localDetailItemClickListener = localClickHandler.withViewModel(localCategoryItemViewModel4);
      }
      else
      {
        // With no model the root gets a null listener, which removes any earlier click handler.
        localDetailItemClickListener = null;
      }
    }
    else
    {
      str = null;
      localDetailItemClickListener = null;
      m = 0;
    }
    // Each setter runs only if one of its inputs is dirty; for example, after enabled flips, l = 2
    // and only the pair of visibility calls under 0x1A runs.
    if ((0x18 & l) != 0L)
      this.mboundView0.setOnClickListener(localDetailItemClickListener);
    if ((0x19 & l) != 0L)
      TextViewBindingAdapter.setText(this.mboundView1, str);
    if ((0x1C & l) != 0L)
      this.mboundView2.setVisibility(i);
    if ((0x1A & l) != 0L)
    {
      this.mboundView3.setVisibility(m);
      this.mboundView4.setVisibility(k);
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 16 is in every mask in executeBindings, which forces a complete rebind.
      this.mDirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    switch (paramInt1)
    {
    case 0:
      return onChangeTitleField((ObservableField)paramObject, paramInt2);
    case 1:
      return onChangeStateFlag((ObservableBoolean)paramObject, paramInt2);
    case 2:
      return onChangeOtherFlag((ObservableBoolean)paramObject, paramInt2);
    default:
      return false;
    }
  }

  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    // Only variable id 24 is accepted; other ids return false.
    if (24 == paramInt)
      setViewModel((CategoryItemViewModel4)paramObject);
    else
      bool = false;
    return bool;
  }

  @Override
  public void setViewModel(@Nullable CategoryItemViewModel4 paramCategoryItemViewModel4)
  {
    this.viewModel = paramCategoryItemViewModel4;
    synchronized (this)
    {
      this.mDirtyFlags |= 8L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return this.mDirtyFlags != 0L;
    }
  }

  public static class DetailItemClickListener
    implements View.OnClickListener
  {
    private CategoryItemViewModel4 viewModel;

    /**
     * Stores the model and returns null for a null model, so the caller can pass the result
     * straight to setOnClickListener.
     */
    public DetailItemBinding.DetailItemClickListener withViewModel(CategoryItemViewModel4 paramCategoryItemViewModel4)
    {
      this.viewModel = paramCategoryItemViewModel4;
      return paramCategoryItemViewModel4 == null ? null : this;
    }

    @Override
    public void onClick(View paramView)
    {
      // Relies on withViewModel having stored a non-null model; executeBindings attaches this
      // listener only in that case.
      this.viewModel.onItemClick(paramView);
    }
  }
}
