/*
 * Binds the universal settings page: a scroll view whose content column holds thirty-one included
 * layouts (setting item rows and line spacers), plus an exit-process row and a close text found by
 * id. A view model set through setModel supplies one SettingItemViewModel per item row, and
 * executeBindings copies each into its included binding. The only observed value is the visibility
 * of the model's itemModel31, which drives the spacer in slot 30. A long of dirty bits, shared by
 * the change callbacks, setModel and invalidateAll, tells executeBindings which steps to repeat.
 * Lifecycle owner and invalidation are forwarded to every included binding.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class RadioSettingUniversalBinding
  extends SettingPageBinding
{
  /**
   * Thirty-five slots cover the root scroll view (0), the content column (1), the included layouts
   * (2 to 32) and the two views with ids (33 and 34). mapBindings is given the same count.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(35);
  /**
   * Maps the exit-process row and close text ids to slots 33 and 34; neither sits inside an
   * include.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Dirty bits: 0x1 and 0x2 come from the first and second item bindings, 0x4 from the observed
   * visibility, 0x8 from setModel and 0x10 from invalidateAll. Starting at -1 sets all of them, so
   * the first pass runs every branch.
   */
  private long mDirtyFlags = -1L;
  /**
   * Root of the inflated tree, held in slot 0.
   */
  @NonNull
  private final ScrollView mboundView0;
  /**
   * Each mboundViewN field holds the included binding found in slot N; the number is the slot, not
   * a count of item rows.
   */
  @Nullable
  private final RadioSettingItemBinding mboundView10;
  @Nullable
  private final RadioSettingItemBinding mboundView11;
  @Nullable
  private final RadioSettingItemBinding mboundView12;
  @Nullable
  private final RadioSettingLineSpaceBinding mboundView13;
  @Nullable
  private final RadioSettingItemBinding mboundView14;
  @Nullable
  private final RadioSettingItemBinding mboundView15;
  @Nullable
  private final RadioSettingLineSpaceBinding mboundView16;
  @Nullable
  private final RadioSettingItemBinding mboundView17;
  @Nullable
  private final RadioSettingItemBinding mboundView18;
  @Nullable
  private final RadioSettingItemBinding mboundView19;
  @Nullable
  private final RadioSettingItemBinding mboundView2;
  @Nullable
  private final RadioSettingLineSpaceBinding mboundView20;
  @Nullable
  private final RadioSettingItemBinding mboundView21;
  @Nullable
  private final RadioSettingItemBinding mboundView22;
  @Nullable
  private final RadioSettingLineSpaceBinding mboundView23;
  @Nullable
  private final RadioSettingItemBinding mboundView24;
  @Nullable
  private final RadioSettingItemBinding mboundView25;
  @Nullable
  private final RadioSettingItemBinding mboundView26;
  @Nullable
  private final RadioSettingItemBinding mboundView27;
  @Nullable
  private final RadioSettingLineSpaceBinding mboundView3;
  @Nullable
  private final RadioSettingLineSpaceBinding mboundView30;
  @Nullable
  private final RadioSettingItemBinding mboundView31;
  @Nullable
  private final RadioSettingLineSpaceBinding mboundView32;
  @Nullable
  private final RadioSettingItemBinding mboundView4;
  @Nullable
  private final RadioSettingItemBinding mboundView5;
  @Nullable
  private final RadioSettingItemBinding mboundView6;
  @Nullable
  private final RadioSettingItemBinding mboundView7;
  @Nullable
  private final RadioSettingItemBinding mboundView8;
  @Nullable
  private final RadioSettingLineSpaceBinding mboundView9;
  
  static
  {
    // The layout names, slot numbers and layout ids are parallel arrays read position by position,
    // all under slot 1, the content column. For example, position 0 puts an item layout in slot 2,
    // position 1 a spacer in slot 3 and position 30 a spacer in slot 32. Changing one array
    // without the others inflates the wrong layout or breaks the casts in the constructor.
    sIncludes.setIncludes(1, new String[] { "radio_setting_item_layout", "radio_setting_line_space", "radio_setting_item_layout", "radio_setting_item_layout", "radio_setting_item_layout", "radio_setting_item_layout", "radio_setting_item_layout", "radio_setting_line_space", "radio_setting_item_layout", "radio_setting_item_layout", "radio_setting_item_layout", "radio_setting_line_space", "radio_setting_item_layout", "radio_setting_item_layout", "radio_setting_line_space", "radio_setting_item_layout", "radio_setting_item_layout", "radio_setting_item_layout", "radio_setting_line_space", "radio_setting_item_layout", "radio_setting_item_layout", "radio_setting_line_space", "radio_setting_item_layout", "radio_setting_item_layout", "radio_setting_item_layout", "radio_setting_item_layout", "radio_setting_item_layout", "radio_setting_item_layout", "radio_setting_line_space", "radio_setting_item_layout", "radio_setting_line_space" }, new int[] { 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32 }, new int[] { R.layout.radio_setting_item_layout, R.layout.radio_setting_line_space, R.layout.radio_setting_item_layout, R.layout.radio_setting_item_layout, R.layout.radio_setting_item_layout, R.layout.radio_setting_item_layout, R.layout.radio_setting_item_layout, R.layout.radio_setting_line_space, R.layout.radio_setting_item_layout, R.layout.radio_setting_item_layout, R.layout.radio_setting_item_layout, R.layout.radio_setting_line_space, R.layout.radio_setting_item_layout, R.layout.radio_setting_item_layout, R.layout.radio_setting_line_space, R.layout.radio_setting_item_layout, R.layout.radio_setting_item_layout, R.layout.radio_setting_item_layout, R.layout.radio_setting_line_space, R.layout.radio_setting_item_layout, R.layout.radio_setting_item_layout, R.layout.radio_setting_line_space, R.layout.radio_setting_item_layout, R.layout.radio_setting_item_layout, R.layout.radio_setting_item_layout, R.layout.radio_setting_item_layout, R.layout.radio_setting_item_layout, R.layout.radio_setting_item_layout, R.layout.radio_setting_line_space, R.layout.radio_setting_item_layout, R.layout.radio_setting_line_space });
    
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.setting_exit_process, 33);
    sViewsWithIds.put(R.id.setting_close, 34);
  }
  
  public RadioSettingUniversalBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // mapBindings walks the inflated view and returns one object per slot, a view for plain slots
    // and a binding for includes, which the private constructor then casts.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 35, sIncludes, sViewsWithIds));
  }
  
  private RadioSettingUniversalBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 3 is the number of local observable slots, matching ids 0 to 2 in onFieldChange. Slot 29
    // becomes firstItem and slot 28 secondItem, so firstItem comes after secondItem in include
    // order.
    super(paramDataBindingComponent, paramView, 3, (RadioSettingItemBinding)paramArrayOfObject[29], (RadioSettingItemBinding)paramArrayOfObject[28], (LinearLayout)paramArrayOfObject[1], (TextView)paramArrayOfObject[34], (RelativeLayout)paramArrayOfObject[33]);
    this.mboundView0 = ((ScrollView)paramArrayOfObject[0]);
    // The root's tag is cleared, like the content column's below, before setRootTag links the root
    // to this binding.
    this.mboundView0.setTag(null);
    this.mboundView2 = ((RadioSettingItemBinding)paramArrayOfObject[2]);
    // Each included binding is cast from its slot and passed to b. Each cast must match the layout
    // set for that slot in the static block, or construction fails with ClassCastException.
    b(this.mboundView2);
    this.mboundView3 = ((RadioSettingLineSpaceBinding)paramArrayOfObject[3]);
    b(this.mboundView3);
    this.mboundView12 = ((RadioSettingItemBinding)paramArrayOfObject[12]);
    b(this.mboundView12);
    this.mboundView13 = ((RadioSettingLineSpaceBinding)paramArrayOfObject[13]);
    b(this.mboundView13);
    this.mboundView14 = ((RadioSettingItemBinding)paramArrayOfObject[14]);
    b(this.mboundView14);
    this.mboundView15 = ((RadioSettingItemBinding)paramArrayOfObject[15]);
    b(this.mboundView15);
    this.mboundView16 = ((RadioSettingLineSpaceBinding)paramArrayOfObject[16]);
    b(this.mboundView16);
    this.mboundView17 = ((RadioSettingItemBinding)paramArrayOfObject[17]);
    b(this.mboundView17);
    this.mboundView19 = ((RadioSettingItemBinding)paramArrayOfObject[19]);
    b(this.mboundView19);
    this.mboundView18 = ((RadioSettingItemBinding)paramArrayOfObject[18]);
    b(this.mboundView18);
    this.mboundView20 = ((RadioSettingLineSpaceBinding)paramArrayOfObject[20]);
    b(this.mboundView20);
    this.mboundView21 = ((RadioSettingItemBinding)paramArrayOfObject[21]);
    b(this.mboundView21);
    this.mboundView4 = ((RadioSettingItemBinding)paramArrayOfObject[4]);
    b(this.mboundView4);
    this.mboundView22 = ((RadioSettingItemBinding)paramArrayOfObject[22]);
    b(this.mboundView22);
    this.mboundView23 = ((RadioSettingLineSpaceBinding)paramArrayOfObject[23]);
    b(this.mboundView23);
    this.mboundView24 = ((RadioSettingItemBinding)paramArrayOfObject[24]);
    b(this.mboundView24);
    this.mboundView25 = ((RadioSettingItemBinding)paramArrayOfObject[25]);
    b(this.mboundView25);
    this.mboundView26 = ((RadioSettingItemBinding)paramArrayOfObject[26]);
    b(this.mboundView26);
    this.mboundView27 = ((RadioSettingItemBinding)paramArrayOfObject[27]);
    b(this.mboundView27);
    this.mboundView30 = ((RadioSettingLineSpaceBinding)paramArrayOfObject[30]);
    b(this.mboundView30);
    this.mboundView31 = ((RadioSettingItemBinding)paramArrayOfObject[31]);
    b(this.mboundView31);
    this.mboundView32 = ((RadioSettingLineSpaceBinding)paramArrayOfObject[32]);
    b(this.mboundView32);
    this.mboundView5 = ((RadioSettingItemBinding)paramArrayOfObject[5]);
    b(this.mboundView5);
    this.mboundView6 = ((RadioSettingItemBinding)paramArrayOfObject[6]);
    b(this.mboundView6);
    this.mboundView7 = ((RadioSettingItemBinding)paramArrayOfObject[7]);
    b(this.mboundView7);
    this.mboundView8 = ((RadioSettingItemBinding)paramArrayOfObject[8]);
    b(this.mboundView8);
    this.mboundView9 = ((RadioSettingLineSpaceBinding)paramArrayOfObject[9]);
    b(this.mboundView9);
    this.mboundView10 = ((RadioSettingItemBinding)paramArrayOfObject[10]);
    b(this.mboundView10);
    this.mboundView11 = ((RadioSettingItemBinding)paramArrayOfObject[11]);
    b(this.mboundView11);
    // The content column's tag is cleared here, because the base constructor only stores the
    // reference.
    this.contentLayout.setTag(null);
    setRootTag(paramView);
    // invalidateAll sets the dirty bits to 0x10 and schedules the first pass.
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      // Flags are copied and cleared under the lock, so changes that arrive while views are
      // updated set fresh bits and trigger another pass instead of being lost.
      l1 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    SettingItemViewModel itemModel15 = null;
    SettingItemViewModel itemModel22 = null;
    SettingItemViewModel itemModel31 = null;
    SettingItemViewModel itemModel18 = null;
    SettingItemViewModel itemModel27 = null;
    SettingItemViewModel itemModel4 = null;
    SettingItemViewModel itemModel12 = null;
    SettingItemViewModel itemModel8 = null;
    SettingItemViewModel itemModel25 = null;
    SettingItemViewModel itemModel29 = null;
    SettingItemViewModel itemModel28 = null;
    SettingItemViewModel itemModel11 = null;
    SettingItemViewModel itemModel17 = null;
    SettingItemViewModel itemModel2 = null;
    SettingItemViewModel itemModel26 = null;
    ObservableInt state = null;
    SettingItemViewModel itemModel24 = null;
    SettingItemViewModel itemModel19 = null;
    SettingItemViewModel itemModel7 = null;
    SettingItemViewModel itemModel6 = null;
    SettingItemViewModel itemModel10 = null;
    SettingItemViewModel itemModel5 = null;
    SettingItemViewModel itemModel21 = null;
    // Stays 0, View.VISIBLE, when the model, itemModel31 or its visibility field is null, so the
    // spacer in slot 30 is shown in those cases.
    int i = 0;
    // The model is read once into a local, so a setModel call during this pass affects only the
    // next pass.
    RadioSettingViewModel localRadioSettingViewModel = this.model;
    SettingItemViewModel itemModel14 = null;
    // 0x18: model set or full rebind; 0x4: the observed item state changed
    if ((0x1C & l1) != 0L)
    {
      // Item models are re-read only when the model changed (0x8) or everything was invalidated
      // (0x10); a visibility change alone (0x4) skips them.
      if (((0x18 & l1) != 0L) && (localRadioSettingViewModel != null))
      {
        itemModel15 = localRadioSettingViewModel.itemModel15;
        itemModel22 = localRadioSettingViewModel.itemModel22;
        itemModel18 = localRadioSettingViewModel.itemModel18;
        itemModel27 = localRadioSettingViewModel.itemModel27;
        itemModel4 = localRadioSettingViewModel.itemModel4;
        itemModel12 = localRadioSettingViewModel.itemModel12;
        itemModel8 = localRadioSettingViewModel.itemModel8;
        itemModel25 = localRadioSettingViewModel.itemModel25;
        itemModel29 = localRadioSettingViewModel.itemModel29;
        itemModel28 = localRadioSettingViewModel.itemModel28;
        itemModel11 = localRadioSettingViewModel.itemModel11;
        itemModel17 = localRadioSettingViewModel.itemModel17;
        itemModel2 = localRadioSettingViewModel.itemModel2;
        itemModel26 = localRadioSettingViewModel.itemModel26;
        itemModel24 = localRadioSettingViewModel.itemModel24;
        itemModel19 = localRadioSettingViewModel.itemModel19;
        itemModel7 = localRadioSettingViewModel.itemModel7;
        itemModel6 = localRadioSettingViewModel.itemModel6;
        itemModel10 = localRadioSettingViewModel.itemModel10;
        itemModel5 = localRadioSettingViewModel.itemModel5;
        itemModel21 = localRadioSettingViewModel.itemModel21;
        itemModel14 = localRadioSettingViewModel.itemModel14;
      }
      // itemModel31 is read outside the 0x18 check because its visibility is needed even when only
      // bit 0x4 is set.
      if (localRadioSettingViewModel != null) {
        itemModel31 = localRadioSettingViewModel.itemModel31;
      }
      if (itemModel31 != null) {
        state = itemModel31.visibility;
      }
      // Registration slot 2 is pointed at the current visibility object, or cleared when it is
      // null. A replaced model or itemModel31 therefore stops the old ObservableInt from reaching
      // onChangeConfigMapProgress.
      updateRegistration(2, state);
      if (state != null) {
        i = state.get();
      }
    }
    else
    {
      itemModel14 = null;
    }
    // Included bindings receive item models only on 0x8 or 0x10, and with a null model every one
    // gets null. Example: setModel(m) sets 0x8, so this block and the visibility block both run. A
    // later change to m.itemModel31.visibility sets only 0x4, so only the spacer's visibility is
    // reapplied.
    if ((0x18 & l1) != 0L)
    {
      this.mboundView2.setViewModel(itemModel2);
      this.mboundView12.setViewModel(itemModel12);
      this.mboundView14.setViewModel(itemModel14);
      this.mboundView15.setViewModel(itemModel15);
      this.mboundView17.setViewModel(itemModel17);
      this.mboundView19.setViewModel(itemModel19);
      this.mboundView18.setViewModel(itemModel18);
      this.mboundView21.setViewModel(itemModel21);
      this.mboundView4.setViewModel(itemModel4);
      this.mboundView22.setViewModel(itemModel22);
      this.mboundView24.setViewModel(itemModel24);
      this.mboundView25.setViewModel(itemModel25);
      this.mboundView26.setViewModel(itemModel26);
      this.mboundView27.setViewModel(itemModel27);
      // Slot 31 gets the same itemModel31 whose visibility feeds the spacer in slot 30.
      this.mboundView31.setViewModel(itemModel31);
      this.mboundView5.setViewModel(itemModel5);
      this.mboundView6.setViewModel(itemModel6);
      this.mboundView7.setViewModel(itemModel7);
      this.mboundView8.setViewModel(itemModel8);
      this.mboundView10.setViewModel(itemModel10);
      this.mboundView11.setViewModel(itemModel11);
      this.firstItem.setViewModel(itemModel29);
      this.secondItem.setViewModel(itemModel28);
    }
    if ((0x1C & l1) != 0L) {
      // Only the spacer in slot 30 follows itemModel31's visibility; the row in slot 31 is not
      // hidden here.
      this.mboundView30.getRoot().setVisibility(i);
    }
    // After this binding's own updates, a is called on every included binding, spacers too, in
    // slot order, with secondItem and firstItem at their slots 28 and 29.
    a(this.mboundView2);
    a(this.mboundView3);
    a(this.mboundView4);
    a(this.mboundView5);
    a(this.mboundView6);
    a(this.mboundView7);
    a(this.mboundView8);
    a(this.mboundView9);
    a(this.mboundView10);
    a(this.mboundView11);
    a(this.mboundView12);
    a(this.mboundView13);
    a(this.mboundView14);
    a(this.mboundView15);
    a(this.mboundView16);
    a(this.mboundView17);
    a(this.mboundView18);
    a(this.mboundView19);
    a(this.mboundView20);
    a(this.mboundView21);
    a(this.mboundView22);
    a(this.mboundView23);
    a(this.mboundView24);
    a(this.mboundView25);
    a(this.mboundView26);
    a(this.mboundView27);
    a(this.secondItem);
    a(this.firstItem);
    a(this.mboundView30);
    a(this.mboundView31);
    a(this.mboundView32);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    // Own dirty bits are checked under the lock first, then each included binding in slot order;
    // the first one with pending work ends the search with true. Bits 0x1 and 0x2, which
    // executeBindings never tests, still make this return true until the next pass clears them.
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    if ((this.mboundView2.hasPendingBindings()) || (this.mboundView3.hasPendingBindings())) {
      return true;
    }
    if ((this.mboundView4.hasPendingBindings()) || (this.mboundView5.hasPendingBindings())) {
      return true;
    }
    if ((this.mboundView6.hasPendingBindings()) || (this.mboundView7.hasPendingBindings())) {
      return true;
    }
    if ((this.mboundView8.hasPendingBindings()) || (this.mboundView9.hasPendingBindings())) {
      return true;
    }
    if ((this.mboundView10.hasPendingBindings()) || (this.mboundView11.hasPendingBindings())) {
      return true;
    }
    if ((this.mboundView12.hasPendingBindings()) || (this.mboundView13.hasPendingBindings())) {
      return true;
    }
    if ((this.mboundView14.hasPendingBindings()) || (this.mboundView15.hasPendingBindings())) {
      return true;
    }
    if ((this.mboundView16.hasPendingBindings()) || (this.mboundView17.hasPendingBindings())) {
      return true;
    }
    if ((this.mboundView18.hasPendingBindings()) || (this.mboundView19.hasPendingBindings())) {
      return true;
    }
    if ((this.mboundView20.hasPendingBindings()) || (this.mboundView21.hasPendingBindings())) {
      return true;
    }
    if ((this.mboundView22.hasPendingBindings()) || (this.mboundView23.hasPendingBindings())) {
      return true;
    }
    if ((this.mboundView24.hasPendingBindings()) || (this.mboundView25.hasPendingBindings())) {
      return true;
    }
    if ((this.mboundView26.hasPendingBindings()) || (this.mboundView27.hasPendingBindings())) {
      return true;
    }
    if ((this.secondItem.hasPendingBindings()) || (this.firstItem.hasPendingBindings())) {
      return true;
    }
    if ((this.mboundView30.hasPendingBindings()) || (this.mboundView31.hasPendingBindings())) {
      return true;
    }
    if (this.mboundView32.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns rather than ORs, so earlier bits are dropped. 0x10 alone is enough because it
      // satisfies both the 0x18 and 0x1C checks in executeBindings.
      this.mDirtyFlags = 16L;
    }
    // Every included binding, spacers too, is invalidated before this binding requests its own
    // rebind.
    this.mboundView2.invalidateAll();
    this.mboundView3.invalidateAll();
    this.mboundView4.invalidateAll();
    this.mboundView5.invalidateAll();
    this.mboundView6.invalidateAll();
    this.mboundView7.invalidateAll();
    this.mboundView8.invalidateAll();
    this.mboundView9.invalidateAll();
    this.mboundView10.invalidateAll();
    this.mboundView11.invalidateAll();
    this.mboundView12.invalidateAll();
    this.mboundView13.invalidateAll();
    this.mboundView14.invalidateAll();
    this.mboundView15.invalidateAll();
    this.mboundView16.invalidateAll();
    this.mboundView17.invalidateAll();
    this.mboundView18.invalidateAll();
    this.mboundView19.invalidateAll();
    this.mboundView20.invalidateAll();
    this.mboundView21.invalidateAll();
    this.mboundView22.invalidateAll();
    this.mboundView23.invalidateAll();
    this.mboundView24.invalidateAll();
    this.mboundView25.invalidateAll();
    this.mboundView26.invalidateAll();
    this.mboundView27.invalidateAll();
    this.secondItem.invalidateAll();
    this.firstItem.invalidateAll();
    this.mboundView30.invalidateAll();
    this.mboundView31.invalidateAll();
    this.mboundView32.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // The first argument is the local registration id: 0 and 1 for the first and second item
    // bindings, 2 for the visibility ObservableInt registered in executeBindings. Unknown ids
    // return false.
    switch (paramInt1)
    {
    case 0: 
      return onChangeFirstItem((RadioSettingItemBinding)paramObject, paramInt2);
    case 1: 
      return onChangeSecondItem((RadioSettingItemBinding)paramObject, paramInt2);
    case 2: 
      return onChangeConfigMapProgress((ObservableInt)paramObject, paramInt2);
    default: 
      return false;
    }
  }
  
  private boolean onChangeFirstItem(RadioSettingItemBinding paramRadioSettingItemBinding, int paramInt)
  {
    // Only field id 0, a change of the whole object, marks bit 0x1; any other id returns false and
    // leaves the flags alone.
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeSecondItem(RadioSettingItemBinding paramRadioSettingItemBinding, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeConfigMapProgress(ObservableInt paramObservableInt, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        // Bit 0x4 makes the next pass re-read itemModel31's visibility and reapply it to the
        // spacer without pushing item models again.
        this.mDirtyFlags |= 0x4;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    // Only variable id 24 is accepted, the same id setModel announces through
    // notifyPropertyChanged. A value of another type fails the cast with ClassCastException.
    if (24 == paramInt)
    {
      setModel((RadioSettingViewModel)paramObject);
      return true;
    }
    return false;
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner paramLifecycleOwner)
  {
    // The owner is forwarded to each included binding after this one, so all of them observe with
    // the same owner.
    super.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView2.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView3.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView4.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView5.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView6.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView7.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView8.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView9.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView10.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView11.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView12.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView13.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView14.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView15.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView16.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView17.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView18.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView19.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView20.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView21.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView22.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView23.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView24.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView25.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView26.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView27.setLifecycleOwner(paramLifecycleOwner);
    this.secondItem.setLifecycleOwner(paramLifecycleOwner);
    this.firstItem.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView30.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView31.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView32.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public void setModel(@Nullable RadioSettingViewModel paramRadioSettingViewModel)
  {
    // The field is written outside the lock; the 0x8 bit set next is what makes executeBindings
    // copy the new item models out.
    this.model = paramRadioSettingViewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x8;
    }
    notifyPropertyChanged(24);
    // requestRebind schedules executeBindings rather than running it here, so several setModel
    // calls before the pass collapse into one update with the last model.
    super.requestRebind();
  }
}
