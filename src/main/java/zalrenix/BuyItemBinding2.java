/*
 * Binds a BuyItemData view model to a buy-item screen: a title text, an advert icon and eight
 * included sub-layouts inside a container view. Observable fields on the view model report changes
 * through onFieldChange, which sets bits in mDirtyFlags. setViewModel and invalidateAll set the
 * view-model and full-rebind bits and request a rebind. executeBindings then snapshots and clears
 * the bits, reads only the values those bits cover, and writes the matching views. It ends by
 * running each included binding's own pending work, and mDirtyFlags is only read or written under
 * a lock on the binding.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.pay.ui.viewmodel.BuyItemSelectPurchaseAreaVM;

public class BuyItemBinding2
  extends BuyItemBaseBinding
{
  /**
   * Twelve view slots; the static block marks which of them are included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Cached across rebinds so a new advert view model reuses the same listener; it is created on
   * the first pass that finds an advert image view model.
   */
  private BuyItemClickListener mAdvertImageClickListener;
  // Dirty bits: 1 title bar, 2 switch enabled, 4 switch view shown, 8 count,
  // 0x10 vip option, 0x20 advert image, 0x40 view model, 0x80 full rebind.
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView2;
  @Nullable
  private final RadioBuyItemFooterBinding mboundView5;
  @Nullable
  private final BuyItemSelectPurchaseAreaBinding mboundView6;
  @Nullable
  private final BindableItemBinding mboundView7;
  @Nullable
  private final ArrowItemBinding mboundView8;
  @Nullable
  private final BaseCheckBinding mboundView9;
  @Nullable
  private final CountDownContainerBinding mboundView10;
  @Nullable
  private final BottomPanelBinding mboundView11;
  
  static
  {
    // The eight included layouts sit inside view index 2, the inner LinearLayout, and take binding
    // slots 4 to 11 in the same order as the layout names and resource ids.
    sIncludes.setIncludes(2, new String[] { "radio_buy_item_view_title_bar", "radio_buy_item_list_anthology", "radio_buy_item_select_purchase_area", "radio_qq_memeber_discount_view", "radio_buy_item_list_child", "radio_auto_buy_item", "radio_qq_member_pay_guide_layout", "radio_buy_item_bottom_purchase_panel" }, new int[] { 4, 5, 6, 7, 8, 9, 10, 11 }, new int[] { R.layout.radio_buy_item_view_title_bar, R.layout.radio_buy_item_list_anthology, R.layout.radio_buy_item_select_purchase_area, R.layout.radio_qq_memeber_discount_view, R.layout.radio_buy_item_list_child, R.layout.radio_auto_buy_item, R.layout.radio_qq_member_pay_guide_layout, R.layout.radio_buy_item_bottom_purchase_panel });
    // No views are looked up by id alone.
    sViewsWithIds = null;
  }
  
  public BuyItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // mapBindings walks the root view and returns the 12 views and included bindings, indexed as
    // sIncludes lays them out.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  
  private BuyItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Six observable slots, 0 to 5, match the cases in onFieldChange; entries 4, 3 and 1 of the
    // mapped array are the title bar, title text and action icon.
    super(bindingComponent, root, 6, (BuyItemTitleBarBinding)bindings[4], (TextView)bindings[3], (ImageView)bindings[1]);
    // Clearing the tags removes the markers mapBindings used to find these views.
    this.titleText.setTag(null);
    this.actionIcon.setTag(null);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView2 = ((LinearLayout)bindings[2]);
    this.mboundView2.setTag(null);
    this.mboundView5 = ((RadioBuyItemFooterBinding)bindings[5]);
    setContainedBinding(this.mboundView5);
    this.mboundView6 = ((BuyItemSelectPurchaseAreaBinding)bindings[6]);
    setContainedBinding(this.mboundView6);
    this.mboundView7 = ((BindableItemBinding)bindings[7]);
    setContainedBinding(this.mboundView7);
    this.mboundView8 = ((ArrowItemBinding)bindings[8]);
    setContainedBinding(this.mboundView8);
    this.mboundView9 = ((BaseCheckBinding)bindings[9]);
    setContainedBinding(this.mboundView9);
    this.mboundView10 = ((CountDownContainerBinding)bindings[10]);
    setContainedBinding(this.mboundView10);
    this.mboundView11 = ((BottomPanelBinding)bindings[11]);
    setContainedBinding(this.mboundView11);
    // Tags the root with this binding so the binding can later be looked up from the view.
    setRootTag(root);
    // Leaves only the full-rebind bit 0x80 set, so the first executeBindings pass writes every
    // view.
    invalidateAll();
  }
  
  /**
   * Slot 0 handler. Only fieldId 0, a whole-object change, marks bit 0x01 and returns true; other
   * ids return false and request no rebind. Bit 0x01 is outside every mask executeBindings tests,
   * so it only causes a pass that runs the included bindings.
   */
  private boolean onChangeCopy2titleBar(BuyItemTitleBarBinding titleBar, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Each handler below follows the same rule: only fieldId 0 marks its bit, and returning true
   * tells the base class the change needs a rebind.
   */
  private boolean onChangeViewModelAutoPurchaseSwitchEnabled(ObservableBoolean switchEnabled, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeViewModelAutoPurchaseSwitchViewShown(ObservableBoolean switchViewShown, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeViewModelCount(ObservableInt count, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 8L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeViewModelVipOptionSelected(ObservableBoolean vipOptionSelected, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 16L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Slot 5 watches the advert image field; its bit 0x20 recomputes both the drawable and the
   * icon's visibility.
   */
  private boolean onChangeViewModelVisible(ObservableField<Drawable> image, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 32L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Each mask below is the set of dirty bits a value depends on. For example, a count change sets
   * 0x08, which matches only the outer 0xFE and 0xC8, so only the child list's position is
   * rewritten.
   */
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Snapshot and clear under the lock, so changes that arrive while views are written set new
      // bits for the next pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    AnthologyData anthologyVM = null;
    AutoPurchaseSwitchViewModel autoBuyVM = null;
    boolean switchViewShown = false;
    BottomPanelData bottomPanelData = null;
    TitleBarViewModel titleBarVM = null;
    BuyItemSelectPurchaseAreaVM purchaseAreaVM = null;
    BuyItemClickListener advertClickListener = null;
    AlbumItemViewModel childListVM = null;
    int advertVisibility = 0;
    String title = null;
    QqMemberGuideVM memberGuideVM = null;
    Drawable advertDrawable = null;
    int count = 0;
    // Read once, so the whole pass works on one view model.
    BuyItemData viewModel = this.mViewModel;
    MemberDiscountViewModel memberDiscountVM;
    // 0xFE is every bit except the title bar's 0x01; when only that bit is set, no view-model
    // values are read.
    if ((0xFEL & dirtyFlags) != 0L)
    {
      // Sub-view-models are re-read only when the view model is replaced or on a full rebind. With
      // a null view model they stay null, and the included bindings are handed null below.
      if ((0xC0L & dirtyFlags) != 0L && viewModel != null)
      {
        anthologyVM = viewModel.anthologyVM;
        autoBuyVM = viewModel.autoBuyVM;
        bottomPanelData = viewModel.bottomPanelData;
        titleBarVM = viewModel.titleBarVM;
        childListVM = viewModel.childListVM;
        memberGuideVM = viewModel.memberGuideVM;
        memberDiscountVM = viewModel.memberDiscountVM;
      }
      else
      {
        // Java requires memberDiscountVM to be assigned on every path before its use below.
        memberDiscountVM = null;
      }
      if ((0xE0L & dirtyFlags) != 0L)
      {
        AdvertImageViewModel advertImageVM;
        if (viewModel != null) {
          advertImageVM = viewModel.advertImageVM;
        } else {
          advertImageVM = null;
        }
        // The cached listener is rebound to the current advert view model, and bind returns the
        // listener itself because the model here is non-null.
        if ((0xC0L & dirtyFlags) != 0L && advertImageVM != null)
        {
          BuyItemClickListener listener;
          if (this.mAdvertImageClickListener == null)
          {
            listener = new BuyItemClickListener();
            this.mAdvertImageClickListener = listener;
          }
          else
          {
            listener = this.mAdvertImageClickListener;
          }
          advertClickListener = listener.bind(advertImageVM);
        }
        ObservableField<Drawable> imageField;
        if (advertImageVM != null) {
          imageField = advertImageVM.image;
        } else {
          imageField = null;
        }
        // Moves slot 5's observer to the current image field, or drops it when the field is null,
        // so later image changes set bit 0x20.
        updateRegistration(5, imageField);
        if (imageField != null) {
          advertDrawable = imageField.get();
        }
        boolean noImage = advertDrawable == null;
        if ((0xE0L & dirtyFlags) != 0L)
        {
          if (noImage) {
            dirtyFlags |= 0x2000L;
          } else {
            dirtyFlags |= 0x1000L;
          }
        }
        // 8 is View.GONE and 0 is View.VISIBLE, so a missing drawable hides the icon entirely.
        advertVisibility = noImage ? 8 : 0;
      }
      // 0xD6 covers both switch bits and the VIP bit, the inputs to the title height and text.
      if ((0xD6L & dirtyFlags) != 0L)
      {
        if (viewModel != null) {
          purchaseAreaVM = viewModel.purchaseAreaVM;
        }
        ObservableBoolean switchViewShownField;
        if (purchaseAreaVM != null) {
          // The auto-buy view model's isSwitchEnabled field is read into switchViewShown and
          // registered in slot 2; it is read only when a purchase area view model exists.
          switchViewShownField = viewModel.autoBuyVM.isSwitchEnabled;
        } else {
          switchViewShownField = null;
        }
        updateRegistration(2, switchViewShownField);
        if (switchViewShownField != null) {
          switchViewShown = switchViewShownField.get();
        }
        // 0x400 marks the not-shown case, and the height code below tests it to decide whether to
        // read the slot 1 field.
        if ((0xC6L & dirtyFlags) != 0L)
        {
          if (switchViewShown) {
            dirtyFlags |= 0x800L;
          } else {
            dirtyFlags |= 0x400L;
          }
        }
        if ((0xD4L & dirtyFlags) != 0L)
        {
          ObservableBoolean vipOptionField;
          if (purchaseAreaVM != null) {
            vipOptionField = purchaseAreaVM.vipOptionSelected;
          } else {
            vipOptionField = null;
          }
          updateRegistration(4, vipOptionField);
          // A missing VIP field counts as not selected.
          boolean vipOptionSelected = vipOptionField != null ? vipOptionField.get() : false;
          if (viewModel != null) {
            // The title depends on both flags, which is why mask 0xD4 includes the VIP bit 0x10
            // and the shown bit 0x04.
            title = viewModel.getTitleText(vipOptionSelected, switchViewShown);
          }
        }
      }
      if ((0xC8L & dirtyFlags) != 0L)
      {
        ObservableInt countField;
        if (viewModel != null) {
          countField = viewModel.count;
        } else {
          countField = null;
        }
        updateRegistration(3, countField);
        if (countField != null) {
          count = countField.get();
        }
      }
    }
    else
    {
      memberDiscountVM = null;
      autoBuyVM = null;
    }
    int titleHeight;
    // When the switch view is not shown, the height is 82 dp if the switch is enabled and 132 dp
    // if not; the check below overrides it with 182 dp when the view is shown. For example, shown
    // true gives 182 dp, and shown false with enabled false gives 132 dp.
    if ((0x400L & dirtyFlags) != 0L)
    {
      if (viewModel != null) {
        autoBuyVM = viewModel.autoBuyVM;
      }
      ObservableBoolean switchEnabledField;
      if (autoBuyVM != null) {
        switchEnabledField = autoBuyVM.isSwitchEnabled;
      } else {
        switchEnabledField = null;
      }
      // A change through slot 1 sets bit 0x02, which lies in mask 0xC6, so the height is
      // recomputed.
      updateRegistration(1, switchEnabledField);
      boolean switchEnabled;
      if (switchEnabledField != null) {
        switchEnabled = switchEnabledField.get();
      } else {
        switchEnabled = false;
      }
      if ((0x400L & dirtyFlags) != 0L)
      {
        if (switchEnabled) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
      // Heights are given in dp and converted to pixels.
      titleHeight = switchEnabled ? DisplayUtils.dpToPx(82.0F) : DisplayUtils.dpToPx(132.0F);
    }
    else
    {
      titleHeight = 0;
    }
    if ((0xC6L & dirtyFlags) != 0L)
    {
      if (switchViewShown) {
        titleHeight = DisplayUtils.dpToPx(182.0F);
      }
    }
    else
    {
      // The height is only written when 0xC6 matches, so this zero never reaches the view.
      titleHeight = 0;
    }
    // Hands the sub-view-models to the title bar, the icon's click listener and the seven other
    // included bindings; all are null when the view model is null.
    if ((0xC0L & dirtyFlags) != 0L)
    {
      this.titleBarBinding.setItem(titleBarVM);
      this.actionIcon.setOnClickListener(advertClickListener);
      this.mboundView5.setViewModel(anthologyVM);
      this.mboundView6.setViewModel(purchaseAreaVM);
      this.mboundView7.setViewModel(memberDiscountVM);
      this.mboundView8.setItem(childListVM);
      this.mboundView9.setViewModel(autoBuyVM);
      this.mboundView10.setItem(memberGuideVM);
      this.mboundView11.setViewModel(bottomPanelData);
    }
    if ((0xC6L & dirtyFlags) != 0L) {
      this.titleText.setHeight(titleHeight);
    }
    if ((0xD4L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, title);
    }
    if ((0xE0L & dirtyFlags) != 0L)
    {
      this.actionIcon.setVisibility(advertVisibility);
      ImageViewBindingAdapter.setImageDrawable(this.actionIcon, advertDrawable);
    }
    if ((0xC8L & dirtyFlags) != 0L) {
      this.mboundView8.setPosition(count);
    }
    // Included bindings run on every pass, so their own pending changes are flushed even when none
    // of this binding's bits matched.
    executeBindingsOn(this.titleBarBinding);
    executeBindingsOn(this.mboundView5);
    executeBindingsOn(this.mboundView6);
    executeBindingsOn(this.mboundView7);
    executeBindingsOn(this.mboundView8);
    executeBindingsOn(this.mboundView9);
    executeBindingsOn(this.mboundView10);
    executeBindingsOn(this.mboundView11);
  }
  
  /**
   * True if this binding has dirty bits or if any of its eight included bindings does.
   */
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    return this.titleBarBinding.hasPendingBindings() || this.mboundView5.hasPendingBindings() || this.mboundView6.hasPendingBindings() || this.mboundView7.hasPendingBindings() || this.mboundView8.hasPendingBindings() || this.mboundView9.hasPendingBindings() || this.mboundView10.hasPendingBindings() || this.mboundView11.hasPendingBindings();
  }
  
  /**
   * Replaces all bits with 0x80, invalidates every included binding, then schedules a rebind.
   */
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 128L;
    }
    this.titleBarBinding.invalidateAll();
    this.mboundView5.invalidateAll();
    this.mboundView6.invalidateAll();
    this.mboundView7.invalidateAll();
    this.mboundView8.invalidateAll();
    this.mboundView9.invalidateAll();
    this.mboundView10.invalidateAll();
    this.mboundView11.invalidateAll();
    requestRebind();
  }
  
  /**
   * A change from registration slot N sets bit 1 << N through its handler; for example, slot 4,
   * the VIP option, sets 0x10. Unknown slots return false.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId)
    {
    case 0: 
      return onChangeCopy2titleBar((BuyItemTitleBarBinding)object, fieldId);
    case 1: 
      return onChangeViewModelAutoPurchaseSwitchEnabled((ObservableBoolean)object, fieldId);
    case 2: 
      return onChangeViewModelAutoPurchaseSwitchViewShown((ObservableBoolean)object, fieldId);
    case 3: 
      return onChangeViewModelCount((ObservableInt)object, fieldId);
    case 4: 
      return onChangeViewModelVipOptionSelected((ObservableBoolean)object, fieldId);
    case 5: 
      return onChangeViewModelVisible((ObservableField)object, fieldId);
    default: 
      return false;
    }
  }
  
  /**
   * Only id 24, the same id setViewModel announces, is accepted; any other id returns false. The
   * object must be a BuyItemData or null, otherwise the cast throws.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    if (24 == variableId)
    {
      setViewModel((BuyItemData)variable);
      return true;
    }
    return false;
  }
  
  /**
   * Only stores the model and marks bit 0x40; the views change later, when executeBindings runs.
   */
  @Override
  public void setViewModel(@Nullable BuyItemData viewModel)
  {
    this.mViewModel = viewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  /**
   * The included bindings receive the same lifecycle owner as this one.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    this.titleBarBinding.setLifecycleOwner(lifecycleOwner);
    this.mboundView5.setLifecycleOwner(lifecycleOwner);
    this.mboundView6.setLifecycleOwner(lifecycleOwner);
    this.mboundView7.setLifecycleOwner(lifecycleOwner);
    this.mboundView8.setLifecycleOwner(lifecycleOwner);
    this.mboundView9.setLifecycleOwner(lifecycleOwner);
    this.mboundView10.setLifecycleOwner(lifecycleOwner);
    this.mboundView11.setLifecycleOwner(lifecycleOwner);
  }
  
  /**
   * Reusable click adapter that forwards clicks to the advert image view model. bind returns null
   * for a null model, so the icon gets no listener rather than one whose onClick would dereference
   * null.
   */
  public static class BuyItemClickListener
    implements View.OnClickListener
  {
    private AdvertImageViewModel value;
    
    public BuyItemClickListener bind(AdvertImageViewModel viewModel)
    {
      this.value = viewModel;
      if (viewModel == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View view)
    {
      this.value.onClick(view);
    }
  }
}
