/*
 * Binds a CategoryItemViewModel4 to a clickable row of three TextViews. The category name goes in
 * one, and the enabled flag shows one of the other two while hiding the other. Clicks on the root
 * go to the model's onItemClick. Observer slot 0 tracks categoryName (bit 1) and slot 1 tracks
 * enabled (bit 2); setViewModel sets bit 4 and invalidateAll sets bit 8. One TextItemClickListener
 * is created lazily and pointed at the bound model whenever bit 4 or 8 is set.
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

public class TextItemBinding4 extends CardItemBindingBase
{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = null;
  /**
   * Kept across rebinds so no new listener is allocated on each bind.
   */
  private TextItemClickListener clickHandler;
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  public TextItemBinding4(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 4, INCLUDED_LAYOUTS, VIEW_IDS));
  }

  private TextItemBinding4(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Two observable slots, for the name field and the enabled flag.
    super(paramDataBindingComponent, paramView, 2);
    this.mboundView0 = ((RelativeLayout)paramArrayOfObject[0]);
    this.mboundView0.setTag(null);
    this.mboundView1 = ((TextView)paramArrayOfObject[1]);
    this.mboundView1.setTag(null);
    this.mboundView2 = ((TextView)paramArrayOfObject[2]);
    this.mboundView2.setTag(null);
    this.mboundView3 = ((TextView)paramArrayOfObject[3]);
    this.mboundView3.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  /**
   * Slot 1 (enabled): field id 0 sets bit 2; other ids return false and do not trigger a rebind.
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
   * Slot 0 (categoryName): field id 0 sets bit 1.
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
    int j = 0;
    String str = null;
    CategoryItemViewModel4 localCategoryItemViewModel4 = this.viewModel;
    TextItemClickListener localTextItemClickListener;
    if ((l & 0xF) != 0L)
    {
      // 0xD = 8 | 4 | 1, so the name is read on a full invalidate, a new model or a name change; a
      // null model or field leaves str null, which clears the text.
      if ((l & 0xD) != 0L)
      {
        if (localCategoryItemViewModel4 != null)
          localObservableField = localCategoryItemViewModel4.categoryName;
        // Registering again moves the observer to the new model's field, or clears slot 0 when
        // there is none.
        updateRegistration(0, localObservableField);
        if (localObservableField != null)
          str = localObservableField.get();
      }
      if ((l & 0xE) != 0L)
      {
        ObservableBoolean localObservableBoolean;
        if (localCategoryItemViewModel4 != null)
          localObservableBoolean = localCategoryItemViewModel4.enabled;
        else
          localObservableBoolean = null;
        updateRegistration(1, localObservableBoolean);
        boolean bool;
        if (localObservableBoolean != null)
          bool = localObservableBoolean.get();
        else
          bool = false;
        if ((l & 0xE) != 0L)
        {
          if (bool)
          {
            l |= 32L;
            l |= 128L;
          }
          else
          {
            l |= 16L;
            l |= 64L;
          }
        }
        // When enabled is true, i = 0 and j = 4, so mboundView3 is visible and mboundView2 is
        // View.INVISIBLE; false or a null flag swaps them.
        i = bool ? 0 : 4;
        j = bool ? 4 : 0;
      }
      // 0xC = 8 | 4, because the listener depends only on which model is bound, so name or enabled
      // changes leave it in place.
      if ((l & 0xC) != 0L && localCategoryItemViewModel4 != null)
      {
        TextItemClickListener localClickHandler;
        if (this.clickHandler == null)
        {
          localClickHandler = new TextItemClickListener();
          this.clickHandler = localClickHandler;
        }
        else
        {
          localClickHandler = this.clickHandler;
        }
        localTextItemClickListener = localClickHandler.withViewModel(localCategoryItemViewModel4);
      }
      else
      {
        // With no model the root gets a null listener, which removes any earlier click handler.
        localTextItemClickListener = null;
      }
    }
    else
    {
      str = null;
      localTextItemClickListener = null;
    }
    // For example, a name change alone gives l = 1; 0xC & 1 and 0xE & 1 are both 0, so only
    // setText runs.
    if ((0xC & l) != 0L)
      this.mboundView0.setOnClickListener(localTextItemClickListener);
    if ((0xD & l) != 0L)
      TextViewBindingAdapter.setText(this.mboundView1, str);
    if ((0xE & l) != 0L)
    {
      this.mboundView2.setVisibility(j);
      this.mboundView3.setVisibility(i);
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 8 is in every mask, so the next pass applies every view.
      this.mDirtyFlags = 8L;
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
      // Bit 4 makes executeBindings read both observables again and point the click listener at
      // the new model, since every mask includes it.
      this.mDirtyFlags |= 4L;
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

  public static class TextItemClickListener
    implements View.OnClickListener
  {
    private CategoryItemViewModel4 viewModel;

    /**
     * Returns null for a null model so the result can go straight to setOnClickListener.
     */
    public TextItemBinding4.TextItemClickListener withViewModel(CategoryItemViewModel4 paramCategoryItemViewModel4)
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
