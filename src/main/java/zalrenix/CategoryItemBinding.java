/*
 * Binds a CategoryItemViewModel to a category item layout: title and subtitle text, the grid
 * adapter, the root click listener, bottom padding and three visibilities. Each observable field
 * the model exposes is registered under a local id from 0 to 5. A change to one of them reaches
 * onFieldChange, which sets the matching dirty bit; setViewModel and invalidateAll set higher
 * bits. executeBindings then takes and clears the bits under the lock and touches only the views
 * whose bits are set, so an update flows from model field to dirty bit to scheduled rebind to
 * view.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.CustomGridView;

public class CategoryItemBinding extends AbstractCategoryItemBinding
{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray ids = null;

  // One bit per observed field; executeBindings() only refreshes what is marked here.
  private long dirtyFlags = -1L;

  @NonNull
  private final ImageView iconView;

  @NonNull
  private final LinearLayout rootLayout;

  public CategoryItemBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // mapBindings collects the five views of the layout into an array indexed by binding slot;
    // this layout needs no id table and no included layouts, so both tables are null.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 5, includes, ids));
  }

  private CategoryItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slot 2 becomes the title, slot 4 the grid and slot 1 the subtitle; 6 is the number of
    // observable fields this binding registers, matching local ids 0 to 5 in onFieldChange.
    super(paramDataBindingComponent, paramView, 6, (TextView)paramArrayOfObject[2], (CustomGridView)paramArrayOfObject[4], (TextView)paramArrayOfObject[1]);
    this.titleView.setTag(null);
    this.gridView.setTag(null);
    this.subtitleView.setTag(null);
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.iconView = ((ImageView)paramArrayOfObject[3]);
    this.iconView.setTag(null);
    // invalidateAll comes last, after every view field is assigned, so the first refresh applies
    // the whole model.
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 128 alone is enough for a full refresh, because every mask in executeBindings includes
      // 0x80 as well as 0x40.
      this.dirtyFlags = 128L;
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
    // 24 is the property id that setViewModel also passes to notifyPropertyChanged; any other id
    // returns false, telling the caller this binding does not hold that variable.
    if (24 == paramInt)
      setViewModel((CategoryItemViewModel)paramObject);
    else
      bool = false;
    return bool;
  }

  @Override
  public void setViewModel(@Nullable CategoryItemViewModel paramCategoryItemViewModel)
  {
    this.viewModel = paramCategoryItemViewModel;
    synchronized (this)
    {
      // Bit 64 is in every mask of executeBindings, so a new model re-reads and re-registers all
      // six fields. A null model makes them fall back to null text, zero padding and visibility 0.
      this.dirtyFlags |= 64L;
    }
    notifyPropertyChanged(24);
    // requestRebind schedules executeBindings instead of running it now, so several changes in a
    // row collapse into one refresh.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean bool;
    // The first argument is the local id given to updateRegistration, so 0 is the title field and
    // 5 the countText field; unknown ids return false.
    switch (paramInt1)
    {
    case 0:
      bool = onChangeTitle((ObservableField)paramObject, paramInt2);
      break;
    case 1:
      bool = onChangePaddingBottom((ObservableInt)paramObject, paramInt2);
      break;
    case 2:
      bool = onChangeIconVisibility((ObservableInt)paramObject, paramInt2);
      break;
    case 3:
      bool = onChangeVisibility((ObservableInt)paramObject, paramInt2);
      break;
    case 4:
      bool = onChangeTitleVisibility((ObservableInt)paramObject, paramInt2);
      break;
    case 5:
      bool = onChangeSubtitle((ObservableField)paramObject, paramInt2);
      break;
    default:
      bool = false;
      break;
    }
    return bool;
  }

  private boolean onChangeTitle(ObservableField<String> paramObservableField, int paramInt)
  {
    boolean bool;
    // Property id 0 means the observable as a whole changed, which is how ObservableField and
    // ObservableInt report a set; bit 1 then refreshes only the title text.
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  private boolean onChangePaddingBottom(ObservableInt paramObservableInt, int paramInt)
  {
    boolean bool;
    // Bit 2 drives the root's bottom padding, which is fed from the model's topMargin field.
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 2L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  private boolean onChangeIconVisibility(ObservableInt paramObservableInt, int paramInt)
  {
    boolean bool;
    // Bit 4 drives the icon's visibility, read from idVisibility.
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 4L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  private boolean onChangeVisibility(ObservableInt paramObservableInt, int paramInt)
  {
    boolean bool;
    // Bit 8 drives the root layout's visibility.
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 8L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  private boolean onChangeTitleVisibility(ObservableInt paramObservableInt, int paramInt)
  {
    boolean bool;
    // Bit 16 drives the title view's visibility, read from countVisibility.
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 16L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  private boolean onChangeSubtitle(ObservableField<String> paramObservableField, int paramInt)
  {
    boolean bool;
    // Bit 32 refreshes the subtitle text and its content description, both built from countText.
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 32L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      // The bits are taken and cleared in one locked step, so a change that arrives during the
      // refresh sets fresh bits and causes another pass instead of being lost.
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ObservableField<String> localObservableField1 = null;
    CategorySubAdapter localCategorySubAdapter = null;
    int i = 0;
    String str1 = null;
    String str2 = null;
    CategoryItemViewModel localCategoryItemViewModel = this.viewModel;
    int k;
    String str3;
    int m;
    int n;
    // With no bit set, the else branch leaves every value null or 0, and every mask below fails,
    // so no view is touched.
    if ((0xFF & l) != 0L)
    {
      // Each block re-reads one field and re-registers it under its local id, moving the listener
      // from the old model's field to the new one. For example, a title change gives l = 0x01,
      // which matches only this block and the setText call below.
      if ((l & 0xC1) != 0L)
      {
        if (localCategoryItemViewModel != null)
          localObservableField1 = localCategoryItemViewModel.title;
        updateRegistration(0, localObservableField1);
        if (localObservableField1 != null)
          str2 = localObservableField1.get();
      }
      // subList is never registered for changes, so it is read only on a model change or a full
      // refresh (0xC0).
      if ((l & 0xC0) != 0L && localCategoryItemViewModel != null)
        localCategorySubAdapter = localCategoryItemViewModel.subList;
      if ((l & 0xC2) != 0L)
      {
        ObservableInt localObservableInt1;
        if (localCategoryItemViewModel != null)
          localObservableInt1 = localCategoryItemViewModel.topMargin;
        else
          localObservableInt1 = null;
        updateRegistration(1, localObservableInt1);
        if (localObservableInt1 != null)
          i = localObservableInt1.get();
      }
      if ((l & 0xC4) != 0L)
      {
        ObservableInt localObservableInt2;
        if (localCategoryItemViewModel != null)
          localObservableInt2 = localCategoryItemViewModel.idVisibility;
        else
          localObservableInt2 = null;
        updateRegistration(2, localObservableInt2);
        if (localObservableInt2 != null)
          k = localObservableInt2.get();
        else
          k = 0;
      }
      else
        k = 0;
      if ((l & 0xC8) != 0L)
      {
        ObservableInt localObservableInt3;
        if (localCategoryItemViewModel != null)
          localObservableInt3 = localCategoryItemViewModel.visibility;
        else
          localObservableInt3 = null;
        updateRegistration(3, localObservableInt3);
        if (localObservableInt3 != null)
          m = localObservableInt3.get();
        else
          m = 0;
      }
      else
        m = 0;
      if ((l & 0xD0) != 0L)
      {
        ObservableInt localObservableInt4;
        if (localCategoryItemViewModel != null)
          localObservableInt4 = localCategoryItemViewModel.countVisibility;
        else
          localObservableInt4 = null;
        updateRegistration(4, localObservableInt4);
        if (localObservableInt4 != null)
          n = localObservableInt4.get();
        else
          n = 0;
      }
      else
        n = 0;
      if ((l & 0xE0) != 0L)
      {
        ObservableField<String> localObservableField2;
        if (localCategoryItemViewModel != null)
          localObservableField2 = localCategoryItemViewModel.countText;
        else
          localObservableField2 = null;
        updateRegistration(5, localObservableField2);
        if (localObservableField2 != null)
          str1 = localObservableField2.get();
        else
          str1 = null;
        // The content description is the R.string.btn_desc format filled with the countText value,
        // and it is rebuilt only when that value or the model changes.
        str3 = ResourceUtils.getFormattedString(R.string.btn_desc, new Object[] { str1 });
      }
      else
        str3 = null;
    }
    else
    {
      str3 = null;
      k = 0;
      str2 = null;
      m = 0;
      n = 0;
    }
    if ((0xD0 & l) != 0L)
      this.titleView.setVisibility(n);
    if ((0xC1 & l) != 0L)
      TextViewBindingAdapter.setText(this.titleView, str2);
    // Because the model itself is the click listener, a null model clears the root's listener and
    // the grid's adapter together.
    if ((0xC0 & l) != 0L)
    {
      this.gridView.setAdapter(localCategorySubAdapter);
      this.rootLayout.setOnClickListener(localCategoryItemViewModel);
    }
    if ((0xE0 & l) != 0L)
    {
      TextViewBindingAdapter.setText(this.subtitleView, str1);
      // setContentDescription is guarded by getBuildSdkInt(), so it runs only when the build
      // reports API level 4 or higher.
      if (getBuildSdkInt() >= 4)
        this.subtitleView.setContentDescription(str3);
    }
    if ((l & 0xC2) != 0L)
      ViewBindingAdapter.setPaddingBottom(this.rootLayout, i);
    if ((l & 0xC8) != 0L)
      this.rootLayout.setVisibility(m);
    if ((l & 0xC4) != 0L)
      this.iconView.setVisibility(k);
  }
}
