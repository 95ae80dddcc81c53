/*
 * Binds an AlbumVipPayViewModel to a guide panel of text views, layouts, a buy button and an icon,
 * using one long as the dirty mask shared by the field callbacks and the binding pass. When one of
 * sixteen observable fields changes, it sets its own bit under the object lock. setViewModel and
 * invalidateAll set two higher bits that appear in every guard mask, so either one recomputes
 * every view. executeBindings takes and clears the mask, reads and re-registers only the fields
 * whose bits are set, then writes each view under the same guard. Taps on the buy button and the
 * guide layout reach the view model through two reusable listener objects.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

/**
 * Binds the vip buy guide layout to an AlbumVipPayViewModel view model and redraws only the views
 * whose inputs changed since the last pass. It also owns an included count-down binding, which
 * follows its invalidation, lifecycle owner and execution.
 */
public class VipBuyGuideBinding extends VipGuideBindingBase
{
  /**
   * Nineteen slots, the same count passed to mapBindings; slot 17 receives the included count-down
   * binding registered in the static block.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
  /**
   * Maps a view id to its slot in the bindings array, so mapBindings stores that view by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Created on the first pass that has a non-null view model and reused afterwards; each pass
   * calls bind with the current view model instead of allocating a new listener.
   */
  private VipBuyGuideBinding.PrimaryClickListener mSecondClickHandler;
  /**
   * Same caching as the field above, for the listener set on the guide layout.
   */
  private VipBuyGuideBinding.SecondaryClickListener mFirstClickHandler;
  @NonNull
  private final ConstraintLayout mRootView;
  @NonNull
  private final View mBackgroundView;
  @NonNull
  private final Button mBuyButton;
  /**
   * Read unconditionally by hasPendingBindings, invalidateAll, setLifecycleOwner and
   * executeBindings, so the layout has to produce it in slot 17.
   */
  @Nullable
  private final RadioCountDownBinding mCountDownLayout;
  @NonNull
  private final TextView mTitleView;
  @NonNull
  private final ImageView mVipIcon;
  // Bits 0x1-0x8000 track the observable fields, 0x10000 the view model and 0x20000 the initial bind.
  private long mDirtyFlags = -1L;
  
  /**
   * The include under the view in slot 8 is radio_count_down_layout and fills slot 17; the view
   * with id iv_vip_qq fills slot 18, which becomes the first view handed to the base constructor.
   */
  static
  {
    sIncludes.setIncludes(8, new String[] { "radio_count_down_layout" }, new int[] { 17 }, new int[] { R.layout.radio_count_down_layout });
    sViewsWithIds.put(R.id.iv_vip_qq, 18);
  }
  
  /**
   * mapBindings walks the inflated tree and returns the 19-slot array that the private constructor
   * casts into typed views.
   */
  public VipBuyGuideBinding(@Nullable DataBindingComponent component, @NonNull View view)
  {
    this(component, view, mapBindings(component, view, 19, sIncludes, sViewsWithIds));
  }
  
  /**
   * 16 is the number of observable fields this binding registers, matching local ids 0 to 15 in
   * updateRegistration and onFieldChange.
   */
  private VipBuyGuideBinding(DataBindingComponent component, View view, Object[] bindings)
  {
    super(component, view, 16, (ImageView)bindings[18], (View)bindings[10], (LinearLayout)bindings[8], (RelativeLayout)bindings[7], (RelativeLayout)bindings[13], (TextView)bindings[9], (TextView)bindings[11], (TextView)bindings[16], (TextView)bindings[3], (TextView)bindings[5], (TextView)bindings[4], (TextView)bindings[14], (TextView)bindings[6]);
    // The tags served only as markers for mapBindings, so each bound view has its tag cleared
    // after setup.
    this.openedSubscribedView.setTag(null);
    this.mRootView = ((ConstraintLayout)bindings[0]);
    this.mRootView.setTag(null);
    this.mBackgroundView = ((View)bindings[1]);
    this.mBackgroundView.setTag(null);
    this.mBuyButton = ((Button)bindings[12]);
    this.mBuyButton.setTag(null);
    this.mTitleView = ((TextView)bindings[15]);
    this.mTitleView.setTag(null);
    this.mVipIcon = ((ImageView)bindings[2]);
    this.mVipIcon.setTag(null);
    this.mCountDownLayout = ((RadioCountDownBinding)bindings[17]);
    // Marks the included binding as contained by this one, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.mCountDownLayout);
    this.countDownContainer.setTag(null);
    this.statusLayout.setTag(null);
    this.guideLayout.setTag(null);
    this.openedTextView.setTag(null);
    this.subscribedTextView.setTag(null);
    this.guideOpenTextView.setTag(null);
    this.countTextView.setTag(null);
    this.bracketTextView.setTag(null);
    this.secondLabelTextView.setTag(null);
    this.buttonTextView.setTag(null);
    this.subtitleTextView.setTag(null);
    // setRootTag links the root view to this binding; invalidateAll then replaces the starting
    // all-ones mask with only the initial-bind bit and requests the first pass.
    setRootTag(view);
    invalidateAll();
  }
  
  /**
   * Like every onChange handler below, it reacts only to fieldId 0, the id an observable field
   * reports for a change of its whole value. It sets this field's bit under the lock and returns
   * true so a rebind is scheduled; any other id returns false and leaves the mask alone.
   */
  private boolean onChangeAlpha(ObservableFloat field, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2000L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeBackground(ObservableField<Drawable> field, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Bit 0x100 feeds both the count-down container visibility and the combined status visibility.
   */
  private boolean onChangeBought(ObservableBoolean field, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x100L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeBracketText(ObservableField<String> field, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeButtonText(ObservableField<String> field, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x800L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeCountText(ObservableField<String> field, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x8000L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeFree(ObservableBoolean field, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Bit 0x2 recomputes the root's top margin from the panel height.
   */
  private boolean onChangeOffset(ObservableInt field, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Bit 0x10 is in the guard masks of the opened text, the opened-and-subscribed view and the
   * status layout, so one change redraws all three.
   */
  private boolean onChangeOpened(ObservableBoolean field, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeSecondLabel(ObservableField<String> field, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeShowButton(ObservableBoolean field, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x200L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Bit 0x400 guards the subscribed text and, through wider masks, the status layout and the
   * opened-and-subscribed view.
   */
  private boolean onChangeSubscribed(ObservableBoolean field, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x400L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeSubtitle(ObservableField<String> field, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeTitleText(ObservableField<String> field, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1000L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Bit 0x80 drives both the count text size and the second label visibility.
   */
  private boolean onChangeVipOnly(ObservableBoolean field, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x80L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Bit 0x4000 redraws the buy button's text, click listener and clickable state together.
   */
  private boolean onChangeBuyState(ObservableBoolean field, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4000L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Works in three phases: compute values from the fields the snapshot selects, fill in values
   * that the combined visibilities still need, then write the views and finally run the included
   * binding.
   */
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    // The snapshot and reset use the same lock as the onChange handlers, so a change that arrives
    // mid-pass sets a fresh bit for the next pass instead of being wiped unseen.
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    int openedVisibility = 0;
    float alpha = 0.0F;
    String titleText = null;
    String countText = null;
    ObservableField<String> bracketField = null;
    CountdownTipViewModel countdownTip = null;
    String buyButtonText = null;
    SecondaryClickListener guideClickListener = null;
    String secondLabel = null;
    // Read once into a local so every block of this pass works from the same view model reference.
    AlbumVipPayViewModel viewModel = this.mViewModel;
    int countTextSize = 0;
    int vipIconVisibility = 0;
    boolean buyEnabled = false;
    String buttonText = null;
    int bracketVisibility = 0;
    int topOffset = 0;
    String bracketString;
    boolean opened;
    PrimaryClickListener buyClickListener;
    String subtitle;
    int boughtVisibility;
    int notFreeVisibility;
    boolean bought;
    int subscribedVisibility;
    int buyButtonVisibility;
    Drawable background;
    int secondLabelVisibility;
    ObservableBoolean openedField;
    ObservableBoolean subscribedField;
    boolean subscribed;
    // 0x3ffff covers all eighteen tracked bits; when none is set, the else branch gives every
    // local a default value.
    if ((0x3ffffL & dirtyFlags) != 0L)
    {
      if ((0x30001L & dirtyFlags) != 0L)
      {
        if (viewModel != null) {
          bracketField = viewModel.getOriginPriceText();
        }
        // updateRegistration moves the listener for local id 0 to the field just read, or drops it
        // when the field is null, so later changes to that field reach onFieldChange with id 0.
        updateRegistration(0, bracketField);
        String bracketValue;
        if (bracketField != null) {
          bracketValue = bracketField.get();
        } else {
          bracketValue = null;
        }
        // The string resource formats the raw value, but the visibility below is derived from the
        // raw value, not from the formatted text.
        bracketString = this.bracketTextView.getResources().getString(R.string.brackets_wrapper, bracketValue);
        bracketVisibility = BindingUtils.emptyToGone(bracketValue);
      }
      else
      {
        bracketString = null;
      }
      // Guarded only by the view model and initial bits, because neither value comes from an
      // observable field; with a null view model both stay null and are written as null at the
      // end.
      if ((0x30000L & dirtyFlags) != 0L && viewModel != null)
      {
        countdownTip = viewModel.getCountDown();
        SecondaryClickListener listener;
        if (this.mFirstClickHandler == null)
        {
          listener = new SecondaryClickListener();
          this.mFirstClickHandler = listener;
        }
        else
        {
          listener = this.mFirstClickHandler;
        }
        guideClickListener = listener.bind(viewModel);
      }
      if ((0x30002L & dirtyFlags) != 0L)
      {
        ObservableInt offsetField;
        if (viewModel != null) {
          offsetField = viewModel.getPanelHeight();
        } else {
          offsetField = null;
        }
        updateRegistration(1, offsetField);
        // A panel height of 300 with 24 dp converting to 72 px gives a top margin of 372; a null
        // view model or field leaves only the 24 dp part.
        topOffset = (offsetField != null ? offsetField.get() : 0) + DisplayUtils.dpToPx(24.0F);
      }
      if ((0x30004L & dirtyFlags) != 0L)
      {
        ObservableField<String> subtitleField;
        if (viewModel != null) {
          subtitleField = viewModel.getSaveText();
        } else {
          subtitleField = null;
        }
        updateRegistration(2, subtitleField);
        if (subtitleField != null) {
          subtitle = subtitleField.get();
        } else {
          subtitle = null;
        }
      }
      else
      {
        subtitle = null;
      }
      if ((0x30008L & dirtyFlags) != 0L)
      {
        ObservableField<String> secondLabelField;
        if (viewModel != null) {
          secondLabelField = viewModel.getLimitPriceText();
        } else {
          secondLabelField = null;
        }
        updateRegistration(3, secondLabelField);
        if (secondLabelField != null) {
          secondLabel = secondLabelField.get();
        }
      }
      // The mask also holds the subscribed bit because the opened-and-subscribed view needs the
      // current opened value whenever the subscription flag changes.
      if ((0x30410L & dirtyFlags) != 0L)
      {
        if (viewModel != null) {
          openedField = viewModel.getSpecialOffer();
        } else {
          openedField = null;
        }
        updateRegistration(4, openedField);
        if (openedField != null) {
          opened = openedField.get();
        } else {
          opened = false;
        }
        if ((0x30410L & dirtyFlags) != 0L)
        {
          if (opened) {
            dirtyFlags = 0x80000000L | dirtyFlags;
          } else {
            dirtyFlags = 0x40000000L | dirtyFlags;
          }
        }
        // The opened text's visibility depends on this flag alone, so it uses the narrower mask
        // without the subscribed bit.
        if ((0x30010L & dirtyFlags) != 0L) {
          openedVisibility = BindingUtils.booleanToVisibility(opened);
        }
      }
      else
      {
        openedField = null;
        opened = false;
      }
      // Text, listener and clickable state of the buy button change together, so one block covers
      // all three under the purchased-flag and view model bits.
      if ((0x34000L & dirtyFlags) != 0L)
      {
        ObservableBoolean buyStateField;
        if (viewModel != null)
        {
          PrimaryClickListener listener;
          if (this.mSecondClickHandler == null)
          {
            listener = new PrimaryClickListener();
            this.mSecondClickHandler = listener;
          }
          else
          {
            listener = this.mSecondClickHandler;
          }
          buyClickListener = listener.bind(viewModel);
          buyStateField = viewModel.getPurchasedFlag();
        }
        else
        {
          buyStateField = null;
          buyClickListener = null;
        }
        updateRegistration(14, buyStateField);
        boolean hasBought;
        if (buyStateField != null) {
          hasBought = buyStateField.get();
        } else {
          hasBought = false;
        }
        if ((0x34000L & dirtyFlags) != 0L)
        {
          if (hasBought) {
            dirtyFlags |= 0x200000L;
          } else {
            dirtyFlags |= 0x100000L;
          }
        }
        // A purchased flag of true gives the has_buy text and buyEnabled false; a null view model
        // gives the buy text, buyEnabled true and no listener.
        buyButtonText = hasBought ? this.mBuyButton.getResources().getString(R.string.has_buy) : this.mBuyButton.getResources().getString(R.string.buy);
        buyEnabled = !hasBought;
      }
      else
      {
        buyClickListener = null;
      }
      if ((0x30020L & dirtyFlags) != 0L)
      {
        ObservableBoolean freeField;
        if (viewModel != null) {
          freeField = viewModel.getVipFree();
        } else {
          freeField = null;
        }
        updateRegistration(5, freeField);
        boolean free;
        if (freeField != null) {
          free = freeField.get();
        } else {
          free = false;
        }
        // Both visibilities come from the same free flag, so the icon follows the flag while the
        // guide layout and subtitle follow its negation.
        vipIconVisibility = BindingUtils.booleanToVisibility(free);
        notFreeVisibility = BindingUtils.booleanToVisibility(!free);
      }
      else
      {
        notFreeVisibility = 0;
      }
      if ((0x30040L & dirtyFlags) != 0L)
      {
        ObservableField<Drawable> backgroundField;
        if (viewModel != null) {
          backgroundField = viewModel.getPanelBackground();
        } else {
          backgroundField = null;
        }
        updateRegistration(6, backgroundField);
        if (backgroundField != null) {
          background = backgroundField.get();
        } else {
          background = null;
        }
      }
      else
      {
        background = null;
      }
      if ((0x30080L & dirtyFlags) != 0L)
      {
        ObservableBoolean vipOnlyField;
        if (viewModel != null) {
          vipOnlyField = viewModel.getFreeVisible();
        } else {
          vipOnlyField = null;
        }
        updateRegistration(7, vipOnlyField);
        boolean vipOnly;
        if (vipOnlyField != null) {
          vipOnly = vipOnlyField.get();
        } else {
          vipOnly = false;
        }
        if ((0x30080L & dirtyFlags) != 0L)
        {
          if (vipOnly) {
            dirtyFlags = 0x2000000L | dirtyFlags;
          } else {
            dirtyFlags = 0x1000000L | dirtyFlags;
          }
        }
        boolean notVipOnly = !vipOnly;
        // The smaller count text is used for vip-only items and for dense screens up to 1080 px.
        boolean smallCountText;
        // Example: a vip-only item is always small; otherwise a 1080 px wide screen at density 3.0
        // is small, at exactly 2.75 it is not because the test is strict, and any width over 1080
        // is not.
        if (vipOnly) {
          smallCountText = true;
        } else if (DisplayUtils.getScreenWidth() <= 1080) {
          if (DisplayUtils.getDensity() > 2.75) {
            smallCountText = true;
          } else {
            smallCountText = false;
          }
        } else {
          smallCountText = false;
        }
        if ((0x30080L & dirtyFlags) != 0L)
        {
          if (smallCountText) {
            dirtyFlags |= 0x800000L;
          } else {
            dirtyFlags |= 0x400000L;
          }
        }
        secondLabelVisibility = BindingUtils.booleanToVisibility(notVipOnly);
        // 19 sp for the small case and 23 sp otherwise, converted to pixels before it is applied
        // at the end.
        countTextSize = smallCountText ? DisplayUtils.spToPx(19.0F) : DisplayUtils.spToPx(23.0F);
      }
      else
      {
        secondLabelVisibility = 0;
      }
      // The mask spans the opened and subscribed bits too, because the status layout combines all
      // three flags; bought is kept for that later combination.
      if ((0x30510L & dirtyFlags) != 0L)
      {
        ObservableBoolean boughtField;
        if (viewModel != null) {
          boughtField = viewModel.getCountDownVisible();
        } else {
          boughtField = null;
        }
        updateRegistration(8, boughtField);
        if (boughtField != null) {
          bought = boughtField.get();
        } else {
          bought = false;
        }
        if ((0x30510L & dirtyFlags) != 0L)
        {
          if (bought) {
            dirtyFlags |= 0x20000000L;
          } else {
            dirtyFlags |= 0x10000000L;
          }
        }
        // Only the bought bit or a full rebind redraws the count-down container; a change to
        // opened or subscribed alone leaves it untouched.
        if ((0x30100L & dirtyFlags) != 0L) {
          boughtVisibility = BindingUtils.booleanToVisibility(bought);
        } else {
          boughtVisibility = 0;
        }
      }
      else
      {
        boughtVisibility = 0;
        bought = false;
      }
      if ((0x30200L & dirtyFlags) != 0L)
      {
        ObservableBoolean showButtonField;
        if (viewModel != null) {
          showButtonField = viewModel.getShowVipFlag();
        } else {
          showButtonField = null;
        }
        updateRegistration(9, showButtonField);
        // A null view model or field counts as false.
        buyButtonVisibility = BindingUtils.booleanToVisibility(showButtonField != null ? showButtonField.get() : false);
      }
      else
      {
        buyButtonVisibility = 0;
      }
      if ((0x30400L & dirtyFlags) != 0L)
      {
        if (viewModel != null) {
          subscribedField = viewModel.getCouponSupported();
        } else {
          subscribedField = null;
        }
        updateRegistration(10, subscribedField);
        if (subscribedField != null) {
          subscribed = subscribedField.get();
        } else {
          subscribed = false;
        }
        subscribedVisibility = BindingUtils.booleanToVisibility(subscribed);
      }
      else
      {
        subscribedVisibility = 0;
        subscribedField = null;
        subscribed = false;
      }
      if ((0x30800L & dirtyFlags) != 0L)
      {
        ObservableField<String> buttonTextField;
        if (viewModel != null) {
          buttonTextField = viewModel.getUnitText();
        } else {
          buttonTextField = null;
        }
        updateRegistration(11, buttonTextField);
        if (buttonTextField != null) {
          buttonText = buttonTextField.get();
        } else {
          buttonText = null;
        }
      }
      else
      {
        buttonText = null;
      }
      if ((0x31000L & dirtyFlags) != 0L)
      {
        ObservableField<String> titleTextField;
        if (viewModel != null) {
          titleTextField = viewModel.getPurchaseLabel();
        } else {
          titleTextField = null;
        }
        updateRegistration(12, titleTextField);
        if (titleTextField != null) {
          titleText = titleTextField.get();
        } else {
          titleText = null;
        }
      }
      else
      {
        titleText = null;
      }
      // Without a field the alpha falls back to 0.0, which makes the root fully transparent once
      // it is written.
      if ((0x32000L & dirtyFlags) != 0L)
      {
        ObservableFloat alphaField;
        if (viewModel != null) {
          alphaField = viewModel.getPanelAlpha();
        } else {
          alphaField = null;
        }
        updateRegistration(13, alphaField);
        if (alphaField != null) {
          alpha = alphaField.get();
        } else {
          alpha = 0.0F;
        }
      }
      else
      {
        alpha = 0.0F;
      }
      if ((0x38000L & dirtyFlags) != 0L)
      {
        ObservableField<String> countTextField;
        if (viewModel != null) {
          countTextField = viewModel.getPriceText();
        } else {
          countTextField = null;
        }
        updateRegistration(15, countTextField);
        if (countTextField != null) {
          countText = countTextField.get();
        }
      }
    }
    else
    {
      // Nothing tracked changed, so these defaults only give each local a value; none of them
      // reaches a view in this case.
      subtitle = null;
      topOffset = 0;
      boughtVisibility = 0;
      notFreeVisibility = 0;
      bought = false;
      subscribedVisibility = 0;
      buyButtonVisibility = 0;
      subscribedField = null;
      background = null;
      secondLabelVisibility = 0;
      subscribed = false;
      buyClickListener = null;
      openedField = null;
      bracketString = null;
      opened = false;
    }
    // Bit 0x10000000 is set above when bought is false. Example: if only the bought bit (0x100) is
    // dirty, the opened block was skipped and opened is still false, yet the status layout now
    // depends on opened. So the field is registered and read here.
    if ((0x10000000L & dirtyFlags) != 0L)
    {
      if (viewModel != null) {
        openedField = viewModel.getSpecialOffer();
      }
      updateRegistration(4, openedField);
      if (openedField != null) {
        opened = openedField.get();
      }
      if ((0x30410L & dirtyFlags) != 0L)
      {
        if (opened) {
          dirtyFlags |= 0x80000000L;
        } else {
          dirtyFlags |= 0x40000000L;
        }
      }
    }
    boolean boughtOrOpened;
    // Bought true yields true without consulting opened; bought false yields the opened flag, read
    // either in its own block or in the late read above.
    if ((0x30510L & dirtyFlags) != 0L)
    {
      if (bought) {
        boughtOrOpened = true;
      } else {
        boughtOrOpened = opened;
      }
      if ((0x30510L & dirtyFlags) != 0L)
      {
        if (boughtOrOpened) {
          dirtyFlags |= 0x8000000L;
        } else {
          dirtyFlags |= 0x4000000L;
        }
      }
    }
    else
    {
      boughtOrOpened = false;
    }
    // Subscribed is needed when opened is true, for the opened-and-subscribed view, or when
    // neither bought nor opened holds, for the status layout. The marker bits set above trigger a
    // read here so the value is present even when only the opened or bought bit was dirty.
    if ((0x84000000L & dirtyFlags) != 0L)
    {
      if (viewModel != null) {
        subscribedField = viewModel.getCouponSupported();
      }
      updateRegistration(10, subscribedField);
      if (subscribedField != null) {
        subscribed = subscribedField.get();
      }
    }
    // The status layout shows when any of bought, opened or subscribed holds; for example bought
    // and opened false with subscribed true gives booleanToVisibility(true).
    int statusVisibility = (0x30510L & dirtyFlags) != 0L ? BindingUtils.booleanToVisibility(boughtOrOpened ? true : subscribed) : 0;
    // Needs both opened and subscribed; opened false gives booleanToVisibility(false) without
    // consulting subscribed.
    int openedSubscribedVisibility = (0x30410L & dirtyFlags) != 0L ? BindingUtils.booleanToVisibility(!opened ? false : subscribed) : 0;
    if ((0x30410L & dirtyFlags) != 0L) {
      this.openedSubscribedView.setVisibility(openedSubscribedVisibility);
    }
    // View.setAlpha exists from API 11 on, so older builds skip the alpha.
    if ((0x32000L & dirtyFlags) != 0L && getBuildSdkInt() >= 11) {
      this.mRootView.setAlpha(alpha);
    }
    if ((0x30002L & dirtyFlags) != 0L) {
      ViewBindings.bindMarginTop(this.mRootView, topOffset);
    }
    if ((0x30040L & dirtyFlags) != 0L) {
      ViewBindingAdapter.setBackground(this.mBackgroundView, background);
    }
    if ((0x34000L & dirtyFlags) != 0L)
    {
      TextViewBindingAdapter.setText(this.mBuyButton, buyButtonText);
      // This adapter sets the listener and then the clickable flag, so after purchase the button
      // keeps its listener but is not clickable.
      ViewBindingAdapter.setOnClick(this.mBuyButton, buyClickListener, buyEnabled);
    }
    if ((0x30200L & dirtyFlags) != 0L) {
      this.mBuyButton.setVisibility(buyButtonVisibility);
    }
    if ((0x31000L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.mTitleView, titleText);
    }
    if ((0x30020L & dirtyFlags) != 0L)
    {
      this.mVipIcon.setVisibility(vipIconVisibility);
      this.guideLayout.setVisibility(notFreeVisibility);
      this.subtitleTextView.setVisibility(notFreeVisibility);
    }
    // Written only on a new view model or a full rebind; the count-down binding receives its view
    // model before executeBindingsOn runs it below.
    if ((0x30000L & dirtyFlags) != 0L)
    {
      this.mCountDownLayout.setViewModel(countdownTip);
      this.guideLayout.setOnClickListener(guideClickListener);
    }
    if ((0x30100L & dirtyFlags) != 0L) {
      this.countDownContainer.setVisibility(boughtVisibility);
    }
    if ((0x30510L & dirtyFlags) != 0L) {
      this.statusLayout.setVisibility(statusVisibility);
    }
    if ((0x30010L & dirtyFlags) != 0L) {
      this.openedTextView.setVisibility(openedVisibility);
    }
    if ((0x30400L & dirtyFlags) != 0L) {
      this.subscribedTextView.setVisibility(subscribedVisibility);
    }
    // Only the initial-bind bit guards these two calls because their inputs are constants, so they
    // are applied once per full rebind.
    if ((0x20000L & dirtyFlags) != 0L)
    {
      TextViewBindingAdapter.setDrawableRight(this.guideOpenTextView, ThemeUtils.getTintedDrawable(R.drawable.album_detail_top_guide_arrow, ResourceUtils.getColor(R.color.album_vip_guide_open_text_color), true));
      TextViewBindings.bindPaintFlag(this.bracketTextView, 17);
    }
    if ((0x30080L & dirtyFlags) != 0L)
    {
      TextViewBindingAdapter.setTextSize(this.countTextView, countTextSize);
      this.secondLabelTextView.setVisibility(secondLabelVisibility);
    }
    if ((0x38000L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.countTextView, countText);
    }
    if ((0x30001L & dirtyFlags) != 0L)
    {
      TextViewBindingAdapter.setText(this.bracketTextView, bracketString);
      this.bracketTextView.setVisibility(bracketVisibility);
    }
    if ((0x30008L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.secondLabelTextView, secondLabel);
    }
    if ((0x30800L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.buttonTextView, buttonText);
    }
    if ((0x30004L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.subtitleTextView, subtitle);
    }
    // Runs the included binding last, after this pass may have handed it a new view model.
    executeBindingsOn(this.mCountDownLayout);
  }
  
  /**
   * Checks this binding's own bits under the lock first; the included binding is asked only when
   * they are clear.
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
    return this.mCountDownLayout.hasPendingBindings();
  }
  
  /**
   * Sets only the initial-bind bit; since every guard mask contains 0x20000, that one bit
   * recomputes all values. The included binding is invalidated before the rebind request.
   */
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 131072L;
    }
    this.mCountDownLayout.invalidateAll();
    requestRebind();
  }
  
  /**
   * localFieldId is the id given to updateRegistration for the field that fired; ids outside 0 to
   * 15 return false, and each case casts object to that id's observable type.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId)
    {
    default: 
      return false;
    case 0: 
      return onChangeBracketText((ObservableField)object, fieldId);
    case 1: 
      return onChangeOffset((ObservableInt)object, fieldId);
    case 2: 
      return onChangeSubtitle((ObservableField)object, fieldId);
    case 3: 
      return onChangeSecondLabel((ObservableField)object, fieldId);
    case 4: 
      return onChangeOpened((ObservableBoolean)object, fieldId);
    case 5: 
      return onChangeFree((ObservableBoolean)object, fieldId);
    case 6: 
      return onChangeBackground((ObservableField)object, fieldId);
    case 7: 
      return onChangeVipOnly((ObservableBoolean)object, fieldId);
    case 8: 
      return onChangeBought((ObservableBoolean)object, fieldId);
    case 9: 
      return onChangeShowButton((ObservableBoolean)object, fieldId);
    case 10: 
      return onChangeSubscribed((ObservableBoolean)object, fieldId);
    case 11: 
      return onChangeButtonText((ObservableField)object, fieldId);
    case 12: 
      return onChangeTitleText((ObservableField)object, fieldId);
    case 13: 
      return onChangeAlpha((ObservableFloat)object, fieldId);
    case 14: 
      return onChangeBuyState((ObservableBoolean)object, fieldId);
    case 15: 
      return onChangeCountText((ObservableField)object, fieldId);
    }
  }
  
  /**
   * The included binding gets the same owner, so both follow the same lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner owner)
  {
    super.setLifecycleOwner(owner);
    this.mCountDownLayout.setLifecycleOwner(owner);
  }
  
  /**
   * Only variable id 24 is handled, and its value must be an AlbumVipPayViewModel or the cast
   * throws ClassCastException; any other id returns false to show it was not consumed.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean handled = true;
    if (24 == variableId) {
      setViewModel((AlbumVipPayViewModel)variable);
    } else {
      handled = false;
    }
    return handled;
  }
  
  /**
   * Stores the reference, sets the view model bit, notifies listeners of property 24 and requests
   * a rebind; the new model's fields are registered only in the next executeBindings pass.
   */
  public void setViewModel(@Nullable AlbumVipPayViewModel viewModel)
  {
    this.mViewModel = viewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x10000L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  /**
   * Forwards taps on the buy button to the view model's onPayClick; the instance is cached in
   * mSecondClickHandler.
   */
  public static class PrimaryClickListener
    implements View.OnClickListener
  {
    private AlbumVipPayViewModel viewModel;
    
    /**
     * Returns null for a null view model, so the button then receives no listener rather than one
     * whose onClick would call into null.
     */
    public PrimaryClickListener bind(AlbumVipPayViewModel viewModel)
    {
      this.viewModel = viewModel;
      if (viewModel == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View view)
    {
      this.viewModel.onPayClick(view);
    }
  }
  
  /**
   * Forwards taps on the guide layout to the view model's onShareClick; the instance is cached in
   * mFirstClickHandler.
   */
  public static class SecondaryClickListener
    implements View.OnClickListener
  {
    private AlbumVipPayViewModel viewModel;
    
    /**
     * Same contract as PrimaryClickListener.bind: a null view model gives back null.
     */
    public SecondaryClickListener bind(AlbumVipPayViewModel viewModel)
    {
      this.viewModel = viewModel;
      if (viewModel == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View view)
    {
      this.viewModel.onShareClick(view);
    }
  }
}
