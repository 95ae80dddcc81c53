/*
 * Binds a StyleCountDownVM to a header made of a root LinearLayout, a nested LinearLayout, a title
 * TextView and an included count-down layout. executeBindings reads up to three observables:
 * visible in slot 0, title in slot 1 and visibility in slot 2. Each one is guarded by its own
 * dirty bit (1, 2 and 4); bit 8 marks a new model and bit 16 a full invalidate. The model's
 * count-down tip object is passed to the included RadioCountDownBinding. That included binding is
 * kept in step: invalidateAll, setLifecycleOwner and hasPendingBindings forward to it, and every
 * pass ends by running its bindings.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class CountDownHeaderBinding extends CountDownHeaderBindingBase
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(4);

  @Nullable
  private static final SparseIntArray VIEW_IDS = null;

  @Nullable
  private final RadioCountDownBinding mboundView21;

  @NonNull
  private final LinearLayout mboundView3;

  @NonNull
  private final LinearLayout mboundView4;
  private long mDirtyFlags = -1L;

  static
  {
    // The include sits inside the view in slot 2 (mboundView4), and its binding lands in array
    // slot 3, which the private constructor casts to RadioCountDownBinding.
    INCLUDED_LAYOUTS.setIncludes(2, new String[] { "radio_count_down_layout" }, new int[] { 3 }, new int[] { R.layout.radio_count_down_layout });
  }

  public CountDownHeaderBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 4, INCLUDED_LAYOUTS, VIEW_IDS));
  }

  private CountDownHeaderBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Three observable slots, one for each observed model field; array slot 1 is the title view
    // and slot 0 is the root.
    super(paramDataBindingComponent, paramView, 3, (TextView)paramArrayOfObject[1]);
    this.titleText.setTag(null);
    this.mboundView3 = ((LinearLayout)paramArrayOfObject[0]);
    this.mboundView3.setTag(null);
    this.mboundView4 = ((LinearLayout)paramArrayOfObject[2]);
    this.mboundView4.setTag(null);
    this.mboundView21 = ((RadioCountDownBinding)paramArrayOfObject[3]);
    // Marks the included binding as contained by this one, so its rebinds are driven from this
    // binding's passes.
    setContainedBinding(this.mboundView21);
    setRootTag(paramView);
    invalidateAll();
  }

  private boolean onChangeCountDownFlag(ObservableBoolean paramObservableBoolean, int paramInt)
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

  private boolean onChangeCountDownValue(ObservableInt paramObservableInt, int paramInt)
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

  private boolean onChangeTitleField(ObservableField<String> paramObservableField, int paramInt)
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
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ObservableBoolean localObservableBoolean = null;
    StyleCountDownVM localStyleCountDownVM = this.viewModel;
    int m;
    CountdownTipViewModel localCountdownTipViewModel;
    int j;
    String str;
    if ((l & 0x1F) != 0L)
    {
      // 0x19 = 16 | 8 | 1, so the visible flag is read again on a full invalidate, a new model or
      // a change to that flag; a null model or flag counts as false.
      if ((l & 0x19) != 0L)
      {
        if (localStyleCountDownVM != null)
          localObservableBoolean = localStyleCountDownVM.getVisible();
        updateRegistration(0, localObservableBoolean);
        // booleanToVisibility turns the flag into the value later given to
        // mboundView4.setVisibility.
        m = BindingUtils.booleanToVisibility(localObservableBoolean != null ? localObservableBoolean.get() : false);
      }
      else
      {
        m = 0;
      }
      // 0x1A = 16 | 8 | 2, the title's bits. For example, a title change alone gives l = 2, so
      // only this block and the setText below run.
      if ((l & 0x1A) != 0L)
      {
        ObservableField<String> localObservableField;
        if (localStyleCountDownVM != null)
          localObservableField = localStyleCountDownVM.getTitle();
        else
          localObservableField = null;
        updateRegistration(1, localObservableField);
        if (localObservableField != null)
          str = localObservableField.get();
        else
          str = null;
      }
      else
      {
        str = null;
      }
      // The count-down item is not observed here, so it is refreshed only on bit 8 or 16 (mask
      // 0x18).
      localCountdownTipViewModel = (l & 0x18) != 0L && localStyleCountDownVM != null ? localStyleCountDownVM.getCountDown() : null;
      // 0x1C = 16 | 8 | 4; a missing model or field yields 0, which setVisibility treats as
      // View.VISIBLE.
      if ((l & 0x1C) != 0L)
      {
        ObservableInt localObservableInt;
        if (localStyleCountDownVM != null)
          localObservableInt = localStyleCountDownVM.getVisibility();
        else
          localObservableInt = null;
        updateRegistration(2, localObservableInt);
        if (localObservableInt != null)
          j = localObservableInt.get();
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
      // With no bits set none of the guarded setters below run, so these defaults only satisfy
      // Java's definite-assignment rule.
      j = 0;
      m = 0;
      localCountdownTipViewModel = null;
      str = null;
    }
    if ((l & 0x1A) != 0L)
      TextViewBindingAdapter.setText(this.titleText, str);
    // The root layout takes its visibility straight from the model's int, while mboundView4 below
    // takes the converted boolean.
    if ((l & 0x1C) != 0L)
      this.mboundView3.setVisibility(j);
    if ((l & 0x19) != 0L)
      this.mboundView4.setVisibility(m);
    if ((l & 0x18) != 0L)
      this.mboundView21.setItem(localCountdownTipViewModel);
    // Runs on every pass, so pending changes inside the included layout are applied whenever this
    // binding executes.
    executeBindingsOn(this.mboundView21);
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 16 forces every guarded block in executeBindings to run; the included binding is also
      // invalidated so it rebinds fully too.
      this.mDirtyFlags = 16L;
    }
    this.mboundView21.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Slot numbers match the updateRegistration calls: 0 is the visible flag, 1 the title and 2
    // the visibility int.
    switch (paramInt1)
    {
    case 0:
      return onChangeCountDownFlag((ObservableBoolean)paramObject, paramInt2);
    case 1:
      return onChangeTitleField((ObservableField)paramObject, paramInt2);
    case 2:
      return onChangeCountDownValue((ObservableInt)paramObject, paramInt2);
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
      setViewModel((StyleCountDownVM)paramObject);
    else
      bool = false;
    return bool;
  }

  @Override
  public void setViewModel(@Nullable StyleCountDownVM paramStyleCountDownVM)
  {
    this.viewModel = paramStyleCountDownVM;
    synchronized (this)
    {
      // Bit 8 alone makes executeBindings read all three observables and the count-down item
      // again, because each mask includes it.
      this.mDirtyFlags |= 8L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner paramLifecycleOwner)
  {
    super.setLifecycleOwner(paramLifecycleOwner);
    // Forwarded so the included layout uses the same lifecycle owner as this one.
    this.mboundView21.setLifecycleOwner(paramLifecycleOwner);
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Pending work in either this binding or the included one counts.
      if (this.mDirtyFlags != 0L)
        return true;
    }
    return this.mboundView21.hasPendingBindings();
  }
}
