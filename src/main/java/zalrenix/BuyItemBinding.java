/*
 * Binds an AlbumDownloadViewModel to a download screen made of containers, a download button, a
 * loading frame and six included sub-bindings. Setting the view model, or a change in one of six
 * registered observables, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the flags, re-reads only the values whose bits are set, and writes them to the
 * views. Plain getters on the view model are re-read only when the view model is replaced or
 * everything is invalidated, and the included bindings get their items here and are executed at
 * the end of each pass.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;

public class BuyItemBinding extends AlbumDownloadBinding
{
  /**
   * Twelve binding slots: the root and containers use the low slots, and the static block assigns
   * slots 6 to 11 to included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Created on the first executeBindings that sees a view model, then reused and re-pointed at
   * each new view model.
   */
  private BuyItemBinding.ClickListener clickListener;
  /**
   * Bits 0x1, 0x2, 0x8, 0x10, 0x40 and 0x80 follow local fields 0, 1, 3, 4, 6 and 7; 0x4 and 0x20
   * follow fields 2 and 5; 0x100 marks a new view model and 0x200 a full invalidation. The initial
   * -1 is overwritten by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  private final FrameLayout frameContainer;
  @NonNull
  private final LinearLayout containerLayout;
  @Nullable
  private final ArrowItemBinding listChildBinding;
  @Nullable
  private final PurchaseTextBinding userMemberBinding;
  @Nullable
  private final CountDownContainerBinding payGuideBinding;
  @Nullable
  private final BottomPanelBinding bottomPanelBinding;
  
  static
  {
    // Layouts included under the view in slot 4 fill slots 8 to 11 in the listed order; the view
    // in slot 1 hosts slot 7 and the view in slot 2 hosts slot 6.
    sIncludes.setIncludes(4, new String[] { "radio_buy_item_list_child", "radio_album_download_user_member", "radio_qq_member_pay_guide_layout", "radio_buy_item_bottom_purchase_panel" }, new int[] { 8, 9, 10, 11 }, new int[] { R.layout.radio_buy_item_list_child, R.layout.radio_album_download_user_member, R.layout.radio_qq_member_pay_guide_layout, R.layout.radio_buy_item_bottom_purchase_panel });
    sIncludes.setIncludes(1, new String[] { "radio_album_download_voice_item" }, new int[] { 7 }, new int[] { R.layout.radio_album_download_voice_item });
    sIncludes.setIncludes(2, new String[] { "radio_album_download_selector_layout" }, new int[] { 6 }, new int[] { R.layout.radio_album_download_selector_layout });
    // No view is looked up by resource id, so every slot comes from the tags and includes that
    // mapBindings resolves.
    sViewsWithIds = null;
  }
  
  public BuyItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // mapBindings walks the inflated tree and returns the twelve-slot array that the private
    // constructor unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  
  private BuyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Eight local observer slots match the ids 0 to 7 dispatched in onFieldChange; slots 3 to 7 go
    // to the base class as its views and included bindings.
    super(bindingComponent, root, 8, (AlbumDownloadBinding2)bindings[6], (FrameLoading)bindings[5], (Button)bindings[3], (LinearLayout)bindings[4], (VoiceItemBinding)bindings[7]);
    // Clearing the tag removes the binding marker mapBindings used to find this view.
    this.frameLoading.setTag(null);
    this.rootLayout = ((RelativeLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.containerLayout = ((LinearLayout)bindings[1]);
    this.containerLayout.setTag(null);
    this.frameContainer = ((FrameLayout)bindings[2]);
    this.frameContainer.setTag(null);
    this.listChildBinding = ((ArrowItemBinding)bindings[8]);
    // Marks the included binding as contained by this one, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.listChildBinding);
    this.userMemberBinding = ((PurchaseTextBinding)bindings[9]);
    setContainedBinding(this.userMemberBinding);
    this.payGuideBinding = ((CountDownContainerBinding)bindings[10]);
    setContainedBinding(this.payGuideBinding);
    this.bottomPanelBinding = ((BottomPanelBinding)bindings[11]);
    setContainedBinding(this.bottomPanelBinding);
    this.downloadButton.setTag(null);
    this.contentLayout.setTag(null);
    setRootTag(root);
    // Ensures the first executeBindings runs every branch.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 0x200 is part of every mask tested in executeBindings, so the next pass recomputes and
      // writes every value.
      this.mDirtyFlags = 512L;
    }
    // Included bindings are invalidated as well, since their dirty state is kept separately from
    // this one.
    this.headerLayout.invalidateAll();
    this.bottomPlayLayout.invalidateAll();
    this.listChildBinding.invalidateAll();
    this.userMemberBinding.invalidateAll();
    this.payGuideBinding.invalidateAll();
    this.bottomPanelBinding.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in any included binding also counts, so callers wait for the whole tree.
    if ((!this.headerLayout.hasPendingBindings()) && (!this.bottomPlayLayout.hasPendingBindings()) && (!this.listChildBinding.hasPendingBindings()) && (!this.userMemberBinding.hasPendingBindings()) && (!this.payGuideBinding.hasPendingBindings()) && (!this.bottomPanelBinding.hasPendingBindings())) {
      return false;
    }
    return true;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Variable id 24 is the only one accepted; any other id returns false so the caller knows it
    // was not consumed.
    if (24 == variableId)
    {
      setViewModel((AlbumDownloadViewModel)variable);
      return true;
    }
    return false;
  }
  
  @Override
  public void setViewModel(@Nullable AlbumDownloadViewModel viewModel)
  {
    this.viewModel = viewModel;
    synchronized (this)
    {
      // 0x100 is in every mask of executeBindings, so a new view model re-reads all values and
      // re-registers each observable from it.
      this.mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
  {
    // The owner is passed down to every included binding so they observe with the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.headerLayout.setLifecycleOwner(lifecycleOwner);
    this.bottomPlayLayout.setLifecycleOwner(lifecycleOwner);
    this.listChildBinding.setLifecycleOwner(lifecycleOwner);
    this.userMemberBinding.setLifecycleOwner(lifecycleOwner);
    this.payGuideBinding.setLifecycleOwner(lifecycleOwner);
    this.bottomPanelBinding.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Each case marks one dirty bit only when the observable in that slot reports fieldId 0, the
    // whole-object change; any other id returns false and leaves the flags untouched.
    switch (localFieldId)
    {
    case 0: 
      return onChangeEnabledFlag((ObservableBoolean)object, fieldId);
    case 1: 
      return onChangeSelectedFlag((ObservableBoolean)object, fieldId);
    case 2: 
      return onChangeVoiceItem((VoiceItemBinding)object, fieldId);
    case 3: 
      return onChangeLoadingFlag((ObservableBoolean)object, fieldId);
    case 4: 
      return onChangeHiddenFlag((ObservableBoolean)object, fieldId);
    case 5: 
      return onChangeSelectorItem((AlbumDownloadBinding2)object, fieldId);
    case 6: 
      return onChangeTitleText((ObservableField)object, fieldId);
    case 7: 
      return onChangeTrialFlag((ObservableBoolean)object, fieldId);
    default: 
      return false;
    }
  }
  
  /**
   * Slot 0 is registered with getShowVipButton in executeBindings; bit 0x1 is in mask 0x301, which
   * drives contentLayout visibility.
   */
  private boolean onChangeEnabledFlag(ObservableBoolean observable, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Slot 4 holds getDownloadEnabled; bit 0x10 feeds mask 0x310, the download button's visibility.
   */
  private boolean onChangeHiddenFlag(ObservableBoolean observable, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Slot 3 holds getBottomBarVisible; bit 0x8 feeds mask 0x308, the download button's enabled
   * state.
   */
  private boolean onChangeLoadingFlag(ObservableBoolean observable, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Slot 1 holds getDownloadNotAvailable; bit 0x2 feeds mask 0x302, header visibility and the
   * loading frame.
   */
  private boolean onChangeSelectedFlag(ObservableBoolean observable, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Bit 0x20 is outside mask 0x3DB, so it triggers no recomputation here and only leads to the
   * executeBindingsOn calls.
   */
  private boolean onChangeSelectorItem(AlbumDownloadBinding2 binding, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Slot 6 holds getDownloadText; bit 0x40 feeds mask 0x340, the button text.
   */
  private boolean onChangeTitleText(ObservableField<String> observable, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Slot 7 holds getShowDownloadButton; bit 0x80 feeds mask 0x380, the bottom play layout's root
   * visibility.
   */
  private boolean onChangeTrialFlag(ObservableBoolean observable, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Bit 0x4 is outside mask 0x3DB, so like 0x20 it only leads to the executeBindingsOn calls.
   */
  private boolean onChangeVoiceItem(VoiceItemBinding binding, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Taking and clearing the flags under the lock means a change arriving during this pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ObservableBoolean showVipButton = null;
    BottomPanelData bottomPanelData = null;
    int footerVisibility = 0;
    BottomBarState bottomBarState = null;
    boolean retryEnabled = false;
    CouponSelectViewModel couponSelectViewModel = null;
    int retryVisibility = 0;
    int contentVisibility = 0;
    QqMemberGuideVM qqMemberGuideVM = null;
    ClickListener onClickListener = null;
    VipInfoState vipInfoState = null;
    int headerVisibility = 0;
    AlbumDownloadSelectorViewModel selectorViewModel = null;
    AlbumDownloadViewModel viewModel = this.viewModel;
    boolean downloadNotAvailable;
    String downloadText;
    // 0x3DB is every bit except 0x4 and 0x20; when only those are dirty nothing is recomputed and
    // the else branch fills the locals that are read later.
    if ((0x3DBL & dirtyFlags) != 0L)
    {
      if ((0x301L & dirtyFlags) != 0L)
      {
        if (viewModel != null) {
          showVipButton = viewModel.getShowVipButton();
        }
        // Re-registering on each pass keeps slot 0 attached to whichever observable the current
        // view model returns; a null view model leaves the slot with nothing to observe.
        updateRegistration(0, showVipButton);
        // Example: getShowVipButton flips, onFieldChange(0) sets 0x1, the next pass sees 0x3DB &
        // 0x1 and 0x301 & 0x1 both non-zero, computes this value and writes only contentLayout's
        // visibility.
        contentVisibility = BindingUtils.booleanToVisibility(showVipButton != null ? showVipButton.get() : false);
      }
      // These values come from plain getters, so they are read only under 0x300; with a null view
      // model they stay null and the calls below clear the included bindings and the button
      // listener.
      if (((0x300L & dirtyFlags) != 0L) && (viewModel != null))
      {
        bottomPanelData = viewModel.getBuyButtonHelper();
        bottomBarState = viewModel.getBottomBarState();
        couponSelectViewModel = viewModel.getCouponManager();
        qqMemberGuideVM = viewModel.getPurchaseHelper();
        ClickListener listener;
        // The listener is kept across passes so replacing the view model re-points it instead of
        // allocating another.
        if (this.clickListener == null)
        {
          listener = new ClickListener();
          this.clickListener = listener;
        }
        else
        {
          listener = this.clickListener;
        }
        // bind returns null when the view model is null, which removes the download button's click
        // listener.
        onClickListener = listener.bind(viewModel);
        vipInfoState = viewModel.getVipInfoState();
        selectorViewModel = viewModel.getDownloadSelectHelper();
      }
      if ((0x302L & dirtyFlags) != 0L)
      {
        ObservableBoolean notAvailable;
        if (viewModel != null) {
          notAvailable = viewModel.getDownloadNotAvailable();
        } else {
          notAvailable = null;
        }
        updateRegistration(1, notAvailable);
        if (notAvailable != null) {
          downloadNotAvailable = notAvailable.get();
        } else {
          downloadNotAvailable = false;
        }
        // The value is inverted, so the header's visibility comes from booleanToVisibility(false)
        // while downloads are unavailable.
        headerVisibility = BindingUtils.booleanToVisibility(!downloadNotAvailable);
      }
      else
      {
        // Set here only for definite assignment; outside 0x302 the value is never applied.
        downloadNotAvailable = false;
      }
      if ((0x308L & dirtyFlags) != 0L)
      {
        ObservableBoolean bottomBarVisible;
        if (viewModel != null) {
          bottomBarVisible = viewModel.getBottomBarVisible();
        } else {
          bottomBarVisible = null;
        }
        updateRegistration(3, bottomBarVisible);
        if (bottomBarVisible != null) {
          // With no observable, retryEnabled keeps its initial false, so the button is disabled.
          retryEnabled = bottomBarVisible.get();
        }
      }
      if ((0x310L & dirtyFlags) != 0L)
      {
        ObservableBoolean downloadEnabled;
        if (viewModel != null) {
          downloadEnabled = viewModel.getDownloadEnabled();
        } else {
          downloadEnabled = null;
        }
        updateRegistration(4, downloadEnabled);
        retryVisibility = BindingUtils.booleanToVisibility(downloadEnabled != null ? downloadEnabled.get() : false);
      }
      if ((0x340L & dirtyFlags) != 0L)
      {
        ObservableField<String> downloadTextField;
        if (viewModel != null) {
          downloadTextField = viewModel.getDownloadText();
        } else {
          downloadTextField = null;
        }
        updateRegistration(6, downloadTextField);
        if (downloadTextField != null) {
          downloadText = downloadTextField.get();
        } else {
          downloadText = null;
        }
      }
      else
      {
        // Not applied when 0x340 is clear, because the setText call below uses the same mask.
        downloadText = null;
      }
      if ((0x380L & dirtyFlags) != 0L)
      {
        ObservableBoolean showDownloadButton;
        if (viewModel != null) {
          showDownloadButton = viewModel.getShowDownloadButton();
        } else {
          showDownloadButton = null;
        }
        updateRegistration(7, showDownloadButton);
        footerVisibility = BindingUtils.booleanToVisibility(showDownloadButton != null ? showDownloadButton.get() : false);
      }
    }
    else
    {
      downloadNotAvailable = false;
      downloadText = null;
    }
    // The same flag drives both the header visibility and the loading frame, so the two always
    // change together.
    if ((dirtyFlags & 0x302L) != 0L)
    {
      this.headerLayout.getRoot().setVisibility(headerVisibility);
      FrameLoadingBindings.bindShowLoading(this.frameLoading, downloadNotAvailable);
    }
    // Replacing the view model passes new items to every included binding and a new listener to
    // the download button in one step.
    if ((dirtyFlags & 0x300L) != 0L)
    {
      this.headerLayout.setItem(selectorViewModel);
      this.listChildBinding.setItem(couponSelectViewModel);
      this.userMemberBinding.setItem(vipInfoState);
      this.payGuideBinding.setItem(qqMemberGuideVM);
      this.bottomPanelBinding.setViewModel(bottomPanelData);
      this.downloadButton.setOnClickListener(onClickListener);
      this.bottomPlayLayout.setItem(bottomBarState);
    }
    if ((dirtyFlags & 0x310L) != 0L) {
      this.downloadButton.setVisibility(retryVisibility);
    }
    if ((dirtyFlags & 0x308L) != 0L) {
      this.downloadButton.setEnabled(retryEnabled);
    }
    if ((dirtyFlags & 0x340L) != 0L) {
      TextViewBindingAdapter.setText(this.downloadButton, downloadText);
    }
    if ((dirtyFlags & 0x301L) != 0L) {
      this.contentLayout.setVisibility(contentVisibility);
    }
    if ((dirtyFlags & 0x380L) != 0L) {
      this.bottomPlayLayout.getRoot().setVisibility(footerVisibility);
    }
    // Running the included bindings after their items were set makes them show the new items
    // within this same pass.
    executeBindingsOn(this.headerLayout);
    executeBindingsOn(this.bottomPlayLayout);
    executeBindingsOn(this.listChildBinding);
    executeBindingsOn(this.userMemberBinding);
    executeBindingsOn(this.payGuideBinding);
    executeBindingsOn(this.bottomPanelBinding);
  }
  
  public static class ClickListener
    implements View.OnClickListener
  {
    private AlbumDownloadViewModel item;
    
    /**
     * Returns this for use as the click listener, or null for a null item so no listener is
     * attached.
     */
    public ClickListener bind(AlbumDownloadViewModel item)
    {
      this.item = item;
      if (item == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View view)
    {
      // Clicks are forwarded to the view model bound most recently.
      this.item.onClick(view);
    }
  }
}
