/*
 * Binds one list-row layout to an AlbumItemViewModel: a cover image, two text lines, a toggle,
 * several icons, a tag strip, a RecyclerView and three included sub-bindings. Observable fields of
 * the view model are registered in 39 numbered slots, and a change to one sets that slot's bit in
 * a dirty mask and schedules a rebind. executeBindings later copies and clears the mask, then
 * re-reads and re-applies only the values whose bits are set. Replacing the view model sets bit 39
 * and invalidateAll sets bit 40, and the field-reading steps test both bits, so either one
 * refreshes the whole row. The toggle is two-way, so user changes are written back to the view
 * model's isVisible. Clicks go through small reusable listener classes that call view-model
 * methods.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.covertag.MultiTagIconView;

import java.util.List;

/**
 * The view fields used below without a local declaration, such as icon, toggle, cover,
 * recyclerList and viewModel, belong to PictureLeftTextRightBinding, which receives fourteen views
 * through the super call.
 */
public class RadioPltrSubDescItemBinding extends PictureLeftTextRightBinding {
  /**
   * Describes the layouts included inside the view at binding slot 6; mapBindings uses it to
   * create their bindings in slots 15, 16 and 17 of its 20-entry result.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Views located by resource id rather than by binding tag: the barrier is stored in slot 18 and
   * right_extra_function in slot 19 of the mapBindings array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The capacity 20 matches the slot count the public constructor passes to mapBindings.
    sIncludes =
            new ViewDataBinding.IncludedLayouts(20);
    // The same layout is named three times, so the row holds three sub-bindings of one type, later
    // given the descLowerLeft, descLowerMiddle and descLowerRight models.
    sIncludes.setIncludes(6,
            new String[] {"radio_pltr_sub_desc_item", "radio_pltr_sub_desc_item", "radio_pltr_sub_desc_item"},
            new int[] {15, 16, 17},
            new int[] {com.tencent.radio.R.layout.radio_pltr_sub_desc_item, com.tencent.radio.R.layout.radio_pltr_sub_desc_item, com.tencent.radio.R.layout.radio_pltr_sub_desc_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.tencent.radio.R.id.text_right_barrier, 18);
    sViewsWithIds.put(com.tencent.radio.R.id.right_extra_function, 19);
  }
  // views
  @NonNull
  private final ConstraintLayout mRootLayout;
  /**
   * Taken from slot 14; its click listener and its visibility, which follows isSecondaryEnabled,
   * are set in executeBindings.
   */
  @NonNull
  private final ImageView mIconImage;
  /**
   * Taken from slot 3; it receives chargeIconMark's tag list and small-size flag.
   */
  @NonNull
  private final MultiTagIconView mTagIconView;
  /**
   * The three sub-bindings from slots 15 to 17. Each is linked with setContainedBinding and
   * receives this binding's invalidateAll, pending-binding queries and lifecycle owner, and each
   * runs at the end of every pass.
   */
  @Nullable
  private final PlayTimerPanelBindingBase mIncludedBinding1;
  @Nullable
  private final PlayTimerPanelBindingBase mIncludedBinding2;
  @Nullable
  private final PlayTimerPanelBindingBase mIncludedBinding3;
  // listeners
  private PlayClickListener mCallback2;
  /**
   * Each mCallback field is created on first use in executeBindings and then reused; setValue
   * points it at the current view model before it is handed to a view.
   */
  private ShareClickListener mCallback3;
  private DownloadClickListener mCallback4;
  private ContentClickListener mCallback5;
  private MoreClickListener mCallback6;
  private ContentLongClickListener mCallback7;
  /**
   * Reverse half of the toggle's two-way binding. It is attached to the toggle only in a pass that
   * sees the invalidateAll bit, through CompoundButtonBindingAdapter.setListeners.
   */
  private InverseBindingListener mCheckedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Writes the toggle's checked state back to viewModel.isVisible
      boolean isVisibleGet = toggle.isChecked();
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      AlbumItemViewModel viewModel = RadioPltrSubDescItemBinding.this.viewModel;
      // viewModel.isVisible
      ObservableBoolean viewModelIsVisible = null;
      // viewModel.isVisible != null
      boolean viewModelIsVisibleJavaLangObjectNull = false;
      viewModelJavaLangObjectNull = (viewModel) != (null);
      // With no view model, or a view model whose isVisible is null, the toggle's new state is
      // dropped and stored nowhere.
      if (viewModelJavaLangObjectNull) {


        viewModelIsVisible = viewModel.isVisible;

        viewModelIsVisibleJavaLangObjectNull = (viewModelIsVisible) != (null);
        if (viewModelIsVisibleJavaLangObjectNull) {




          // Setting the ObservableBoolean notifies slot 7, so the next pass marks 0x80 and calls
          // setChecked with this same value.
          viewModelIsVisible.set(isVisibleGet);
        }
      }
    }
  };
  // dirty flags
  private long mDirtyFlags = -1L;
  /**
   * mDirtyFlags uses bits 0 to 38 for the observable slots, bit 39 for setViewModel and bit 40 for
   * invalidateAll. mDirtyFlags1 is only ever zeroed, because the pass builds its derived bits in a
   * local copy. Both start at all ones until the constructor's invalidateAll resets them.
   */
  private long mDirtyFlags1 = -1L;

  /**
   * Finds the 20 views and sub-bindings of the inflated root using binding tags, sIncludes and
   * sViewsWithIds, then passes the array to the private constructor.
   */
  public RadioPltrSubDescItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private RadioPltrSubDescItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // 39 is the number of observable slots, matching ids 0 to 38 in updateRegistration and
    // onFieldChange. Each cast selects the view stored in one slot of the mapBindings array.
    super(bindingComponent, root, 39
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ToggleButton) bindings[12]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[7]
        , (com.tencent.component.widget.AsyncImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (RecyclerView) bindings[9]
        , (android.widget.FrameLayout) bindings[19]
        , (android.widget.TextView) bindings[13]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[8]
        , (Barrier) bindings[18]
        );
    // mapBindings found these views through their binding tags; clearing each tag afterwards
    // leaves View.setTag free for other code.
    this.icon.setTag(null);
    this.toggle.setTag(null);
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    this.cover.setTag(null);
    this.actionIcon.setTag(null);
    this.recyclerList.setTag(null);
    // Slot 0 is the layout root; it takes the row's padding, margins, background, visibility and
    // content click handlers.
    this.mRootLayout = (ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mIconImage = (android.widget.ImageView) bindings[14];
    this.mIconImage.setTag(null);
    this.mTagIconView = (com.tencent.radio.common.widget.covertag.MultiTagIconView) bindings[3];
    this.mTagIconView.setTag(null);
    this.mIncludedBinding1 = (PlayTimerPanelBindingBase) bindings[15];
    // setContainedBinding links each included binding to this one as its container.
    setContainedBinding(this.mIncludedBinding1);
    this.mIncludedBinding2 = (PlayTimerPanelBindingBase) bindings[16];
    setContainedBinding(this.mIncludedBinding2);
    this.mIncludedBinding3 = (PlayTimerPanelBindingBase) bindings[17];
    setContainedBinding(this.mIncludedBinding3);
    this.titleText.setTag(null);
    this.itemLayout.setTag(null);
    this.subtitleText.setTag(null);
    this.countText.setTag(null);
    this.moreIcon.setTag(null);
    // Stores this binding on the root view so it can be looked up from the view; invalidateAll
    // then schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Only bit 40 is set. It belongs to the mask of every field-read step inside the first guard
    // of executeBindings, so one pass re-reads the whole view model. Bit 40 alone also gates the
    // one-time drawable and toggle-listener setup.
    synchronized(this) {
        mDirtyFlags = 0x10000000000L;
        mDirtyFlags1 = 0x0l;
    }
    // The included bindings are invalidated as well, so they also rebind fully when
    // executeBindingsOn runs them.
    mIncludedBinding1.invalidateAll();
    mIncludedBinding2.invalidateAll();
    mIncludedBinding3.invalidateAll();
    // requestRebind schedules executeBindings rather than running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The two flag words are read under the same lock that writes them; the included bindings are
    // asked only after that, so true means this row or any sub-row still has work.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      if (mDirtyFlags1 != 0) {
        return true;
      }
    }
    if (mIncludedBinding1.hasPendingBindings()) {
        return true;
    }
    if (mIncludedBinding2.hasPendingBindings()) {
        return true;
    }
    if (mIncludedBinding3.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 24 is the variable id this binding also passes to notifyPropertyChanged for the view
      // model. It is a separate numbering from the slot ids in onFieldChange, where slot 24 is
      // titleLines. A value that is not an AlbumItemViewModel makes the cast throw
      // ClassCastException.
      if (24 == variableId) {
        setViewModel((AlbumItemViewModel) variable);
      }
      else {
        // Returning false tells the caller that this layout has no variable with that id.
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AlbumItemViewModel ViewModel) {
    // Only bit 39 is marked here; the new view model's fields are read and registered by
    // updateRegistration in the next pass.
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8000000000l;
    }
    // Tells callbacks registered on this binding that the view-model variable changed.
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The owner is forwarded to the three included bindings so that their lifecycle-aware
    // observation follows the same owner.
    super.setLifecycleOwner(lifecycleOwner);
    mIncludedBinding1.setLifecycleOwner(lifecycleOwner);
    mIncludedBinding2.setLifecycleOwner(lifecycleOwner);
    mIncludedBinding3.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Called when an observable registered under localFieldId notifies. The switch routes by slot
    // to the handler that marks that slot's bit. Each unchecked cast relies on the slot having
    // been registered with the type named here. An unknown slot returns false, so no rebind is
    // scheduled.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsVisibleDescLowerRightVisibleGet((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelMarginRight((ObservableInt) object, fieldId);
      case 2 :
        return onChangeViewModelDesc((ObservableField<CharSequence>) object, fieldId);
      case 3 :
        return onChangeViewModelIsPictureVisible((ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeViewModelTitle((ObservableField<CharSequence>) object, fieldId);
      case 5 :
        return onChangeViewModelMarginTop((ObservableInt) object, fieldId);
      case 6 :
        return onChangeViewModelMarginLeft((ObservableInt) object, fieldId);
      case 7 :
        return onChangeViewModelIsVisible((ObservableBoolean) object, fieldId);
      case 8 :
        return onChangeViewModelIsChargeVisible((ObservableBoolean) object, fieldId);
      case 9 :
        return onChangeViewModelIsPrimaryEnabled((ObservableBoolean) object, fieldId);
      case 10 :
        return onChangeViewModelPaddingRight((ObservableInt) object, fieldId);
      case 11 :
        return onChangeViewModelDescLowerLeftVisibleGet((ObservableBoolean) object, fieldId);
      case 12 :
        return onChangeViewModelPictureCorner((ObservableField<DrawableTransformation>) object, fieldId);
      case 13 :
        return onChangeViewModelPaddingBottom((ObservableInt) object, fieldId);
      case 14 :
        return onChangeViewModelPaddingTop((ObservableInt) object, fieldId);
      case 15 :
        return onChangeViewModelTintState((ObservableInt) object, fieldId);
      case 16 :
        return onChangeViewModelImageClickListener((ObservableField<View.OnClickListener>) object, fieldId);
      case 17 :
        return onChangeViewModelDescLines((ObservableInt) object, fieldId);
      case 18 :
        return onChangeViewModelSubRowMargin((ObservableInt) object, fieldId);
      case 19 :
        return onChangeViewModelPaddingLeft((ObservableInt) object, fieldId);
      case 20 :
        return onChangeViewModelStatus((ObservableInt) object, fieldId);
      case 21 :
        return onChangeViewModelBottomIconList((ObservableField<RadioTextTagAdapter>) object, fieldId);
      case 22 :
        return onChangeViewModelChargeIconMarkSmallSizeGet((ObservableBoolean) object, fieldId);
      case 23 :
        return onChangeViewModelSubtitleWidth((ObservableInt) object, fieldId);
      case 24 :
        return onChangeViewModelTitleLines((ObservableInt) object, fieldId);
      case 25 :
        return onChangeViewModelIsSecondaryVisible((ObservableBoolean) object, fieldId);
      case 26 :
        return onChangeViewModelMarginBottom((ObservableInt) object, fieldId);
      case 27 :
        return onChangeViewModelIsSelected((ObservableBoolean) object, fieldId);
      case 28 :
        return onChangeViewModelDescLowerMiddleVisibleGet((ObservableBoolean) object, fieldId);
      case 29 :
        return onChangeViewModelHasBottomIcon((ObservableBoolean) object, fieldId);
      case 30 :
        return onChangeViewModelPictureWidth((ObservableInt) object, fieldId);
      case 31 :
        return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
      case 32 :
        return onChangeViewModelHasPrimaryButton((ObservableBoolean) object, fieldId);
      case 33 :
        return onChangeViewModelIsHighlighted((ObservableBoolean) object, fieldId);
      case 34 :
        return onChangeViewModelIsSecondaryEnabled((ObservableBoolean) object, fieldId);
      case 35 :
        return onChangeViewModelChargeIconMarkTagItems((ObservableField<List<MultiTagIconView.TagItem>>) object, fieldId);
      case 36 :
        return onChangeViewModelPictureUrl((ObservableField<String>) object, fieldId);
      case 37 :
        return onChangeViewModelTitleRightIconUrl((ObservableField<String>) object, fieldId);
      case 38 :
        return onChangeViewModelDescLowerLeftText((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 is the whole-value notification an observable sends from set; any other fieldId
   * returns false. Bit 0x1 is in the masks that recompute descLowerMiddle and descLowerLeft
   * visibility, so the derived bits that decide whether descLowerRight.visible is re-read get
   * rebuilt.
   */
  private boolean onChangeViewModelIsVisibleDescLowerRightVisibleGet(ObservableBoolean ViewModelIsVisibleDescLowerRightVisibleGet, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2, which is 1 << 1, affects only the root's right margin.
   */
  private boolean onChangeViewModelMarginRight(ObservableInt ViewModelMarginRight, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 refreshes countText's text and its visibility together.
   */
  private boolean onChangeViewModelDesc(ObservableField<CharSequence> ViewModelDesc, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x8 re-reads isPictureVisible and rebinds the root's click and long-click listeners with
   * it as their clickable flag.
   */
  private boolean onChangeViewModelIsPictureVisible(ObservableBoolean ViewModelIsPictureVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x10 re-reads the title, which feeds both bindRightTextWithIcon on subtitleText and the
   * accessibility description built with descLowerLeft's text.
   */
  private boolean onChangeViewModelTitle(ObservableField<CharSequence> ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x20 updates the root's top margin.
   */
  private boolean onChangeViewModelMarginTop(ObservableInt ViewModelMarginTop, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x40 updates the root's left margin.
   */
  private boolean onChangeViewModelMarginLeft(ObservableInt ViewModelMarginLeft, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x80 pushes isVisible into the toggle's checked state; values written by mCheckedListener
   * return this way as well.
   */
  private boolean onChangeViewModelIsVisible(ObservableBoolean ViewModelIsVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x100 recomputes subtitleText's color, choosing between two skin attributes.
   */
  private boolean onChangeViewModelIsChargeVisible(ObservableBoolean ViewModelIsChargeVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x200 recomputes the cover's content description, its accessibility importance and
   * actionIcon's visibility, all from isPrimaryEnabled.
   */
  private boolean onChangeViewModelIsPrimaryEnabled(ObservableBoolean ViewModelIsPrimaryEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x400 updates the root's right padding.
   */
  private boolean onChangeViewModelPaddingRight(ObservableInt ViewModelPaddingRight, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x800 re-reads descLowerLeft.visible, which feeds rightIcon and itemLayout visibility but
   * not moreIcon, because 0x800 is absent from the moreIcon mask 0x18010000001.
   */
  private boolean onChangeViewModelDescLowerLeftVisibleGet(ObservableBoolean ViewModelDescLowerLeftVisibleGet, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x800l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x1000 reapplies the cover's corner decorator and default decorator.
   */
  private boolean onChangeViewModelPictureCorner(ObservableField<DrawableTransformation> ViewModelPictureCorner, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2000 updates the root's bottom padding.
   */
  private boolean onChangeViewModelPaddingBottom(ObservableInt ViewModelPaddingBottom, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4000 updates the root's top padding.
   */
  private boolean onChangeViewModelPaddingTop(ObservableInt ViewModelPaddingTop, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x8000 is in the mask 0x1a000008010, so a tint change also re-reads the title and
   * titleRightIconUrl and calls bindRightTextWithIcon with all three values.
   */
  private boolean onChangeViewModelTintState(ObservableInt ViewModelTintState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x10000 replaces the toggle's click listener with the view model's current
   * imageClickListener, which may be null.
   */
  private boolean onChangeViewModelImageClickListener(ObservableField<View.OnClickListener> ViewModelImageClickListener, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x20000 updates countText's maximum line count.
   */
  private boolean onChangeViewModelDescLines(ObservableInt ViewModelDescLines, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x40000 applies one top margin to recyclerList, itemLayout and countText.
   */
  private boolean onChangeViewModelSubRowMargin(ObservableInt ViewModelSubRowMargin, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x80000 updates the root's left padding.
   */
  private boolean onChangeViewModelPaddingLeft(ObservableInt ViewModelPaddingLeft, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x100000 passes status straight to the root's setVisibility.
   */
  private boolean onChangeViewModelStatus(ObservableInt ViewModelStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x200000 swaps the RecyclerView adapter for the view model's current bottomIconList.
   */
  private boolean onChangeViewModelBottomIconList(ObservableField<RadioTextTagAdapter> ViewModelBottomIconList, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x400000 re-reads only chargeIconMark's small-size flag; the tag list has its own slot,
   * 35, and its own bit.
   */
  private boolean onChangeViewModelChargeIconMarkSmallSizeGet(ObservableBoolean ViewModelChargeIconMarkSmallSizeGet, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x800000 sets titleText's width.
   */
  private boolean onChangeViewModelSubtitleWidth(ObservableInt ViewModelSubtitleWidth, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x800000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x1000000 sets subtitleText's maximum line count. Slot 24 here is unrelated to variable id
   * 24 in setVariable.
   */
  private boolean onChangeViewModelTitleLines(ObservableInt ViewModelTitleLines, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1000000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2000000 switches icon between VISIBLE and GONE.
   */
  private boolean onChangeViewModelIsSecondaryVisible(ObservableBoolean ViewModelIsSecondaryVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2000000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4000000 updates the root's bottom margin.
   */
  private boolean onChangeViewModelMarginBottom(ObservableInt ViewModelMarginBottom, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4000000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x8000000 picks the root's background color from the selected state.
   */
  private boolean onChangeViewModelIsSelected(ObservableBoolean ViewModelIsSelected, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8000000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x10000000 re-reads descLowerMiddle.visible, which feeds moreIcon, rightIcon and
   * itemLayout visibility.
   */
  private boolean onChangeViewModelDescLowerMiddleVisibleGet(ObservableBoolean ViewModelDescLowerMiddleVisibleGet, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10000000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x20000000 updates recyclerList's visibility.
   */
  private boolean onChangeViewModelHasBottomIcon(ObservableBoolean ViewModelHasBottomIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20000000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x40000000 resizes the cover, using the one width for both dimensions.
   */
  private boolean onChangeViewModelPictureWidth(ObservableInt ViewModelPictureWidth, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40000000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x80000000 refreshes titleText's text and visibility and countText's right margin, which
   * all depend on the subtitle.
   */
  private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80000000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x100000000 switches leftIcon between VISIBLE and GONE.
   */
  private boolean onChangeViewModelHasPrimaryButton(ObservableBoolean ViewModelHasPrimaryButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100000000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x200000000 updates the toggle's visibility.
   */
  private boolean onChangeViewModelIsHighlighted(ObservableBoolean ViewModelIsHighlighted, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200000000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x400000000 switches mIconImage between VISIBLE and GONE.
   */
  private boolean onChangeViewModelIsSecondaryEnabled(ObservableBoolean ViewModelIsSecondaryEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400000000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x800000000 rebinds the tag list on mTagIconView; the chargeIconMark object itself is
   * never observed, only its two observable fields.
   */
  private boolean onChangeViewModelChargeIconMarkTagItems(ObservableField<List<MultiTagIconView.TagItem>> ViewModelChargeIconMarkTagItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x800000000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x1000000000 reloads the cover from the current pictureUrl, with the default cover
   * drawable.
   */
  private boolean onChangeViewModelPictureUrl(ObservableField<String> ViewModelPictureUrl, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1000000000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2000000000 re-reads titleRightIconUrl together with the title and tintState for
   * bindRightTextWithIcon.
   */
  private boolean onChangeViewModelTitleRightIconUrl(ObservableField<String> ViewModelTitleRightIconUrl, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2000000000l;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4000000000, which is 1 << 38, re-reads descLowerLeft's text and rebuilds subtitleText's
   * accessibility description. The title is re-read in the same pass because this bit is also in
   * the title mask 0x1e000008010.
   */
  private boolean onChangeViewModelDescLowerLeftText(ObservableField<String> ViewModelDescLowerLeftText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4000000000l;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    long dirtyFlags1;
    // The flags are copied and zeroed under the lock, so a field that changes while views are
    // being updated marks a new bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
      dirtyFlags1 = mDirtyFlags1;
      mDirtyFlags1 = 0;
    }
    // Locals with initializers keep these defaults when a field is null or its read step is
    // skipped; the Java compiler requires every branch below to assign the remaining locals.
    int viewModelPaddingTop = 0;
    ObservableInt viewModelMarginRightField = null;
    boolean viewModelIsVisible = false;
    ShareClickListener viewModelShareClick = null;
    String subtitleContentDescription = null;
    View.OnClickListener viewModelImageClickListener = null;
    RadioTextTagAdapter viewModelBottomIconList = null;
    boolean descLowerLeftVisible = false;
    int titleTextVisibility = 0;
    int viewModelTintState = 0;
    CharSequence viewModelTitle = null;
    int coverImportantForAccessibility = 0;
    int leftIconVisibility = 0;
    int iconImageVisibility = 0;
    int subtitleTextColor = 0;
    DrawableTransformation viewModelPictureCorner = null;
    int viewModelMarginLeft = 0;
    AlbumItemViewModel viewModel = this.viewModel;
    String coverContentDescription = null;
    int viewModelPaddingRight = 0;
    String viewModelTitleRightIconUrl = null;
    int viewModelDescLines = 0;
    int actionIconVisibility = 0;
    int viewModelMarginTop = 0;
    List<MultiTagIconView.TagItem> chargeIconTagItems = null;
    boolean viewModelIsPictureVisible = false;
    ObservableBoolean descLowerMiddleVisibleField = null;
    MoreClickListener viewModelMoreClick = null;
    DownloadClickListener viewModelDownloadClick = null;
    TagViewModel2 viewModelDescLowerRight = null;
    int viewModelMarginRight;
    int countTextVisibility;
    PlayClickListener viewModelPlayClick;
    int viewModelPaddingLeft;
    int viewModelStatus;
    int iconVisibility;
    int rootBackgroundColor;
    TagViewModel2 viewModelDescLowerMiddle;
    boolean descLowerMiddleVisible;
    int viewModelMarginBottom;
    CharSequence viewModelDesc;
    boolean chargeIconSmallSize;
    TagViewModel2 viewModelDescLowerLeft;
    int viewModelPaddingBottom;
    ContentLongClickListener viewModelContentLongClick;
    int viewModelSubRowMargin;
    ContentClickListener viewModelContentClick;
    String viewModelPictureUrl;
    int viewModelTitleLines;
    int toggleVisibility;
    int viewModelSubtitleWidth;
    int viewModelPictureWidth;
    int countTextMarginRight;
    int recyclerListVisibility;
    String viewModelSubtitle;

    // 0x1ffffffffff covers bits 0 to 40. The field reads below are gated by masks such as
    // 0x18000000002, meaning bit 40 (invalidateAll), bit 39 (setViewModel) or bit 1 (the
    // marginRight slot).
    if ((dirtyFlags & 0x1ffffffffffL) != 0) {
        if ((dirtyFlags & 0x18000000002L) != 0) {
            // read viewModel.marginRight
            if (viewModel != null) {
                viewModelMarginRightField = viewModel.marginRight;
            }
            // updateRegistration observes this object under slot 1 and replaces whatever slot 1
            // watched before; a null argument leaves the slot with nothing to observe.
            updateRegistration(1, viewModelMarginRightField);
            viewModelMarginRight = viewModelMarginRightField != null ? viewModelMarginRightField.get() : 0;
        } else {
            viewModelMarginRight = 0;
        }
        if ((dirtyFlags & 0x18000000004L) != 0) {
            // read viewModel.desc
            ObservableField<CharSequence> viewModelDescField = viewModel != null ? viewModel.desc : null;
            updateRegistration(2, viewModelDescField);
            viewModelDesc = viewModelDescField != null ? viewModelDescField.get() : null;
            // BindingUtils.emptyToGone turns the description into countText's visibility, which is
            // applied together with the text further down.
            countTextVisibility = BindingUtils.emptyToGone(viewModelDesc);
        } else {
            viewModelDesc = null;
            countTextVisibility = 0;
        }
        // Runs only when the view model was replaced or everything was invalidated, and only for a
        // non-null model. Otherwise the share, more and download listeners keep their null
        // initializers and the play listener is set to null.
        if ((dirtyFlags & 0x18000000000L) != 0 && viewModel != null) {
            if (mCallback3 == null) {
                mCallback3 = new ShareClickListener();
            }
            // For a non-null model setValue returns the listener itself, so one instance is reused
            // across passes with only its target swapped.
            viewModelShareClick = mCallback3.setValue(viewModel);
            if (mCallback2 == null) {
                mCallback2 = new PlayClickListener();
            }
            viewModelPlayClick = mCallback2.setValue(viewModel);
            if (mCallback6 == null) {
                mCallback6 = new MoreClickListener();
            }
            viewModelMoreClick = mCallback6.setValue(viewModel);
            if (mCallback4 == null) {
                mCallback4 = new DownloadClickListener();
            }
            viewModelDownloadClick = mCallback4.setValue(viewModel);
            viewModelDescLowerRight = viewModel.descLowerRight;
        } else {
            viewModelPlayClick = null;
        }
        // The content click and long-click listeners are prepared in this step because they are
        // applied together with isPictureVisible, so both are ready whenever slot 3 changes.
        if ((dirtyFlags & 0x18000000008L) != 0) {
            // read viewModel.isPictureVisible
            ObservableBoolean viewModelIsPictureVisibleField;
            if (viewModel != null) {
                viewModelIsPictureVisibleField = viewModel.isPictureVisible;
                if (mCallback5 == null) {
                    mCallback5 = new ContentClickListener();
                }
                viewModelContentClick = mCallback5.setValue(viewModel);
                if (mCallback7 == null) {
                    mCallback7 = new ContentLongClickListener();
                }
                viewModelContentLongClick = mCallback7.setValue(viewModel);
            } else {
                viewModelContentLongClick = null;
                viewModelContentClick = null;
                viewModelIsPictureVisibleField = null;
            }
            updateRegistration(3, viewModelIsPictureVisibleField);
            if (viewModelIsPictureVisibleField != null) {
                viewModelIsPictureVisible = viewModelIsPictureVisibleField.get();
            }
        } else {
            viewModelContentLongClick = null;
            viewModelContentClick = null;
        }
        // The title is read whenever the title, tintState, titleRightIconUrl or descLowerLeft's
        // text changes, because both of its consumers, bindRightTextWithIcon and
        // buildAccessibilityDesc, need it next to those values.
        if ((dirtyFlags & 0x1e000008010L) != 0) {
            // read viewModel.title
            ObservableField<CharSequence> viewModelTitleField = viewModel != null ? viewModel.title : null;
            updateRegistration(4, viewModelTitleField);
            if (viewModelTitleField != null) {
                viewModelTitle = viewModelTitleField.get();
            }
        }
        if ((dirtyFlags & 0x18000000020L) != 0) {
            // read viewModel.marginTop
            ObservableInt viewModelMarginTopField = viewModel != null ? viewModel.marginTop : null;
            updateRegistration(5, viewModelMarginTopField);
            if (viewModelMarginTopField != null) {
                viewModelMarginTop = viewModelMarginTopField.get();
            }
        }
        if ((dirtyFlags & 0x18000000040L) != 0) {
            // read viewModel.marginLeft
            ObservableInt viewModelMarginLeftField = viewModel != null ? viewModel.marginLeft : null;
            updateRegistration(6, viewModelMarginLeftField);
            if (viewModelMarginLeftField != null) {
                viewModelMarginLeft = viewModelMarginLeftField.get();
            }
        }
        if ((dirtyFlags & 0x18000000080L) != 0) {
            // read viewModel.isVisible
            ObservableBoolean viewModelIsVisibleField = viewModel != null ? viewModel.isVisible : null;
            updateRegistration(7, viewModelIsVisibleField);
            if (viewModelIsVisibleField != null) {
                viewModelIsVisible = viewModelIsVisibleField.get();
            }
        }
        if ((dirtyFlags & 0x18000000100L) != 0) {
            // read viewModel.isChargeVisible
            ObservableBoolean viewModelIsChargeVisibleField = viewModel != null ? viewModel.isChargeVisible : null;
            updateRegistration(8, viewModelIsChargeVisibleField);
            boolean viewModelIsChargeVisible = viewModelIsChargeVisibleField != null ? viewModelIsChargeVisibleField.get() : false;
            if ((dirtyFlags & 0x18000000100L) != 0) {
                if (viewModelIsChargeVisible) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
            // Charge-visible rows give subtitleText the skin color skinT13, other rows skinT12;
            // both are resolved against the root's context.
            subtitleTextColor = viewModelIsChargeVisible
                    ? ThemeUtils.getSkinColor(getRoot().getContext(), R.attr.skinT13)
                    : ThemeUtils.getSkinColor(getRoot().getContext(), R.attr.skinT12);
        }
        if ((dirtyFlags & 0x18000000200L) != 0) {
            // read viewModel.isPrimaryEnabled
            ObservableBoolean viewModelIsPrimaryEnabledField = viewModel != null ? viewModel.isPrimaryEnabled : null;
            updateRegistration(9, viewModelIsPrimaryEnabledField);
            boolean viewModelIsPrimaryEnabled = viewModelIsPrimaryEnabledField != null ? viewModelIsPrimaryEnabledField.get() : false;
            if ((dirtyFlags & 0x18000000200L) != 0) {
                if (viewModelIsPrimaryEnabled) {
                    dirtyFlags = 0x400000000000L | dirtyFlags | 0x1000000000000000L | 0x4000000000000000L;
                } else {
                    dirtyFlags = 0x200000000000L | dirtyFlags | 0x800000000000000L | 0x2000000000000000L;
                }
            }
            // When isPrimaryEnabled is true the cover is exposed to accessibility with the play
            // string. When it is false the cover is hidden from accessibility, has no description,
            // and actionIcon becomes GONE.
            coverImportantForAccessibility = viewModelIsPrimaryEnabled
                    ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO;
            if (viewModelIsPrimaryEnabled) {
                coverContentDescription = ResourceUtils.getString(R.string.play);
            } else {
                coverContentDescription = null;
            }
            actionIconVisibility = viewModelIsPrimaryEnabled ? View.VISIBLE : View.GONE;
        }
        // chargeIconMark is read here but never observed; its smallSize and tagItems observables
        // are registered in slots 22 and 35, each under its own narrower mask.
        if ((dirtyFlags & 0x18800400000L) != 0) {
            // read viewModel.chargeIconMark
            TagViewModel viewModelChargeIconMark = viewModel != null ? viewModel.chargeIconMark : null;
            if ((dirtyFlags & 0x18000400000L) != 0) {
                ObservableBoolean chargeIconSmallSizeField = viewModelChargeIconMark != null ? viewModelChargeIconMark.getSmallSize() : null;
                updateRegistration(22, chargeIconSmallSizeField);
                chargeIconSmallSize = chargeIconSmallSizeField != null ? chargeIconSmallSizeField.get() : false;
            } else {
                chargeIconSmallSize = false;
            }
            if ((dirtyFlags & 0x18800000000L) != 0) {
                ObservableField<List<MultiTagIconView.TagItem>> chargeIconTagItemsField = viewModelChargeIconMark != null ? viewModelChargeIconMark.getTagItems() : null;
                updateRegistration(35, chargeIconTagItemsField);
                if (chargeIconTagItemsField != null) {
                    chargeIconTagItems = chargeIconTagItemsField.get();
                }
            }
        } else {
            chargeIconSmallSize = false;
        }
        if ((dirtyFlags & 0x18000000400L) != 0) {
            // read viewModel.paddingRight
            ObservableInt viewModelPaddingRightField = viewModel != null ? viewModel.paddingRight : null;
            updateRegistration(10, viewModelPaddingRightField);
            if (viewModelPaddingRightField != null) {
                viewModelPaddingRight = viewModelPaddingRightField.get();
            }
        }
        if ((dirtyFlags & 0x18000001000L) != 0) {
            // read viewModel.pictureCorner
            ObservableField<DrawableTransformation> viewModelPictureCornerField = viewModel != null ? viewModel.pictureCorner : null;
            updateRegistration(12, viewModelPictureCornerField);
            if (viewModelPictureCornerField != null) {
                viewModelPictureCorner = viewModelPictureCornerField.get();
            }
        }
        if ((dirtyFlags & 0x18000002000L) != 0) {
            // read viewModel.paddingBottom
            ObservableInt viewModelPaddingBottomField = viewModel != null ? viewModel.paddingBottom : null;
            updateRegistration(13, viewModelPaddingBottomField);
            viewModelPaddingBottom = viewModelPaddingBottomField != null ? viewModelPaddingBottomField.get() : 0;
        } else {
            viewModelPaddingBottom = 0;
        }
        if ((dirtyFlags & 0x18000004000L) != 0) {
            // read viewModel.paddingTop
            ObservableInt viewModelPaddingTopField = viewModel != null ? viewModel.paddingTop : null;
            updateRegistration(14, viewModelPaddingTopField);
            if (viewModelPaddingTopField != null) {
                viewModelPaddingTop = viewModelPaddingTopField.get();
            }
        }
        // tintState and titleRightIconUrl are read together because bindRightTextWithIcon takes
        // both plus the title; the mask adds bits 37, 15 and 4 to bits 39 and 40.
        if ((dirtyFlags & 0x1a000008010L) != 0) {
            // read viewModel.tintState and viewModel.titleRightIconUrl
            ObservableInt viewModelTintStateField;
            ObservableField<String> viewModelTitleRightIconUrlField;
            if (viewModel != null) {
                viewModelTintStateField = viewModel.tintState;
                viewModelTitleRightIconUrlField = viewModel.titleRightIconUrl;
            } else {
                viewModelTitleRightIconUrlField = null;
                viewModelTintStateField = null;
            }
            updateRegistration(15, viewModelTintStateField);
            updateRegistration(37, viewModelTitleRightIconUrlField);
            if (viewModelTintStateField != null) {
                viewModelTintState = viewModelTintStateField.get();
            }
            if (viewModelTitleRightIconUrlField != null) {
                viewModelTitleRightIconUrl = viewModelTitleRightIconUrlField.get();
            }
        }
        if ((dirtyFlags & 0x18000010000L) != 0) {
            // read viewModel.imageClickListener
            ObservableField<View.OnClickListener> viewModelImageClickListenerField = viewModel != null ? viewModel.imageClickListener : null;
            updateRegistration(16, viewModelImageClickListenerField);
            if (viewModelImageClickListenerField != null) {
                viewModelImageClickListener = viewModelImageClickListenerField.get();
            }
        }
        if ((dirtyFlags & 0x18000020000L) != 0) {
            // read viewModel.descLines
            ObservableInt viewModelDescLinesField = viewModel != null ? viewModel.descLines : null;
            updateRegistration(17, viewModelDescLinesField);
            if (viewModelDescLinesField != null) {
                viewModelDescLines = viewModelDescLinesField.get();
            }
        }
        if ((dirtyFlags & 0x18000040000L) != 0) {
            // read viewModel.subRowMargin
            ObservableInt viewModelSubRowMarginField = viewModel != null ? viewModel.subRowMargin : null;
            updateRegistration(18, viewModelSubRowMarginField);
            viewModelSubRowMargin = viewModelSubRowMarginField != null ? viewModelSubRowMarginField.get() : 0;
        } else {
            viewModelSubRowMargin = 0;
        }
        if ((dirtyFlags & 0x18000080000L) != 0) {
            // read viewModel.paddingLeft
            ObservableInt viewModelPaddingLeftField = viewModel != null ? viewModel.paddingLeft : null;
            updateRegistration(19, viewModelPaddingLeftField);
            viewModelPaddingLeft = viewModelPaddingLeftField != null ? viewModelPaddingLeftField.get() : 0;
        } else {
            viewModelPaddingLeft = 0;
        }
        if ((dirtyFlags & 0x18000100000L) != 0) {
            // read viewModel.status
            ObservableInt viewModelStatusField = viewModel != null ? viewModel.status : null;
            updateRegistration(20, viewModelStatusField);
            viewModelStatus = viewModelStatusField != null ? viewModelStatusField.get() : 0;
        } else {
            viewModelStatus = 0;
        }
        if ((dirtyFlags & 0x18000200000L) != 0) {
            // read viewModel.bottomIconList
            ObservableField<RadioTextTagAdapter> viewModelBottomIconListField = viewModel != null ? viewModel.bottomIconList : null;
            updateRegistration(21, viewModelBottomIconListField);
            if (viewModelBottomIconListField != null) {
                viewModelBottomIconList = viewModelBottomIconListField.get();
            }
        }
        if ((dirtyFlags & 0x18000800000L) != 0) {
            // read viewModel.subtitleWidth
            ObservableInt viewModelSubtitleWidthField = viewModel != null ? viewModel.subtitleWidth : null;
            updateRegistration(23, viewModelSubtitleWidthField);
            viewModelSubtitleWidth = viewModelSubtitleWidthField != null ? viewModelSubtitleWidthField.get() : 0;
        } else {
            viewModelSubtitleWidth = 0;
        }
        if ((dirtyFlags & 0x18001000000L) != 0) {
            // read viewModel.titleLines
            ObservableInt viewModelTitleLinesField = viewModel != null ? viewModel.titleLines : null;
            updateRegistration(24, viewModelTitleLinesField);
            viewModelTitleLines = viewModelTitleLinesField != null ? viewModelTitleLinesField.get() : 0;
        } else {
            viewModelTitleLines = 0;
        }
        if ((dirtyFlags & 0x18002000000L) != 0) {
            // read viewModel.isSecondaryVisible
            ObservableBoolean viewModelIsSecondaryVisibleField = viewModel != null ? viewModel.isSecondaryVisible : null;
            updateRegistration(25, viewModelIsSecondaryVisibleField);
            boolean viewModelIsSecondaryVisible = viewModelIsSecondaryVisibleField != null ? viewModelIsSecondaryVisibleField.get() : false;
            if ((dirtyFlags & 0x18002000000L) != 0) {
                if (viewModelIsSecondaryVisible) {
                    dirtyFlags1 |= 0x1L;
                } else {
                    dirtyFlags |= 0x8000000000000000L;
                }
            }
            iconVisibility = viewModelIsSecondaryVisible ? View.VISIBLE : View.GONE;
        } else {
            iconVisibility = 0;
        }
        if ((dirtyFlags & 0x18004000000L) != 0) {
            // read viewModel.marginBottom
            ObservableInt viewModelMarginBottomField = viewModel != null ? viewModel.marginBottom : null;
            updateRegistration(26, viewModelMarginBottomField);
            viewModelMarginBottom = viewModelMarginBottomField != null ? viewModelMarginBottomField.get() : 0;
        } else {
            viewModelMarginBottom = 0;
        }
        if ((dirtyFlags & 0x18008000000L) != 0) {
            // read viewModel.isSelected
            ObservableBoolean viewModelIsSelectedField = viewModel != null ? viewModel.isSelected : null;
            updateRegistration(27, viewModelIsSelectedField);
            boolean viewModelIsSelected = viewModelIsSelectedField != null ? viewModelIsSelectedField.get() : false;
            if ((dirtyFlags & 0x18008000000L) != 0) {
                if (viewModelIsSelected) {
                    dirtyFlags1 |= 0x4L;
                } else {
                    dirtyFlags1 |= 0x2L;
                }
            }
            // Selected rows use the skin color skinB9 as background and other rows the transparent
            // color resource; the color becomes a drawable only when it is applied to the root.
            rootBackgroundColor = viewModelIsSelected
                    ? ThemeUtils.getSkinColor(getRoot().getContext(), R.attr.skinB9)
                    : ResourceUtils.getColor(R.color.transparent);
        } else {
            rootBackgroundColor = 0;
        }
        // descLowerMiddle is kept in a local because it is also the second included binding's
        // model. The bits 0x100000000000 (visible) and 0x80000000000 (hidden) record the result
        // for the later descLowerRight decision.
        if ((dirtyFlags & 0x18010000001L) != 0) {
            // read viewModel.descLowerMiddle.visible
            viewModelDescLowerMiddle = viewModel != null ? viewModel.descLowerMiddle : null;
            descLowerMiddleVisibleField = viewModelDescLowerMiddle != null ? viewModelDescLowerMiddle.getVisible() : null;
            updateRegistration(28, descLowerMiddleVisibleField);
            descLowerMiddleVisible = descLowerMiddleVisibleField != null ? descLowerMiddleVisibleField.get() : false;
            if ((dirtyFlags & 0x18010000001L) != 0) {
                if (descLowerMiddleVisible) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
            if ((dirtyFlags & 0x400000000000000L) != 0) {
                if (descLowerMiddleVisible) {
                    dirtyFlags1 |= 0x10L;
                } else {
                    dirtyFlags1 |= 0x8L;
                }
            }
        } else {
            viewModelDescLowerMiddle = null;
            descLowerMiddleVisible = false;
        }
        if ((dirtyFlags & 0x18020000000L) != 0) {
            // read viewModel.hasBottomIcon
            ObservableBoolean viewModelHasBottomIconField = viewModel != null ? viewModel.hasBottomIcon : null;
            updateRegistration(29, viewModelHasBottomIconField);
            // hasBottomIcon goes through BindingUtils.booleanToVisibility, unlike the icons in
            // this method that use VISIBLE or GONE directly.
            recyclerListVisibility = BindingUtils.booleanToVisibility(viewModelHasBottomIconField != null ? viewModelHasBottomIconField.get() : false);
        } else {
            recyclerListVisibility = 0;
        }
        if ((dirtyFlags & 0x18040000000L) != 0) {
            // read viewModel.pictureWidth
            ObservableInt viewModelPictureWidthField = viewModel != null ? viewModel.pictureWidth : null;
            updateRegistration(30, viewModelPictureWidthField);
            viewModelPictureWidth = viewModelPictureWidthField != null ? viewModelPictureWidthField.get() : 0;
        } else {
            viewModelPictureWidth = 0;
        }
        if ((dirtyFlags & 0x18080000000L) != 0) {
            // read viewModel.subtitle
            ObservableField<String> viewModelSubtitleField = viewModel != null ? viewModel.subtitle : null;
            updateRegistration(31, viewModelSubtitleField);
            viewModelSubtitle = viewModelSubtitleField != null ? viewModelSubtitleField.get() : null;
            titleTextVisibility = BindingUtils.emptyToGone(viewModelSubtitle);
            // TextUtils.isEmpty treats null and an empty string alike, so a missing subtitle also
            // gives countText a right margin of 0.
            boolean subtitleEmpty = TextUtils.isEmpty(viewModelSubtitle);
            if ((dirtyFlags & 0x18080000000L) != 0) {
                if (subtitleEmpty) {
                    dirtyFlags |= 0x40000000000000L;
                } else {
                    dirtyFlags |= 0x20000000000000L;
                }
            }
            // Margin is 0 when there is no subtitle. Otherwise it is the pixel value
            // DisplayUtils.dpToPx returns for 10 dp.
            countTextMarginRight = subtitleEmpty ? 0 : DisplayUtils.dpToPx(10.0F);
        } else {
            countTextMarginRight = 0;
            titleTextVisibility = 0;
            viewModelSubtitle = null;
        }
        if ((dirtyFlags & 0x18100000000L) != 0) {
            // read viewModel.hasPrimaryButton
            ObservableBoolean viewModelHasPrimaryButtonField = viewModel != null ? viewModel.hasPrimaryButton : null;
            updateRegistration(32, viewModelHasPrimaryButtonField);
            boolean viewModelHasPrimaryButton = viewModelHasPrimaryButtonField != null ? viewModelHasPrimaryButtonField.get() : false;
            if ((dirtyFlags & 0x18100000000L) != 0) {
                if (viewModelHasPrimaryButton) {
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
            leftIconVisibility = viewModelHasPrimaryButton ? View.VISIBLE : View.GONE;
        } else {
            leftIconVisibility = 0;
        }
        if ((dirtyFlags & 0x18200000000L) != 0) {
            // read viewModel.isHighlighted
            ObservableBoolean viewModelIsHighlightedField = viewModel != null ? viewModel.isHighlighted : null;
            updateRegistration(33, viewModelIsHighlightedField);
            toggleVisibility = BindingUtils.booleanToVisibility(viewModelIsHighlightedField != null ? viewModelIsHighlightedField.get() : false);
        } else {
            toggleVisibility = 0;
        }
        // descLowerLeft is read for three uses: its visibility, its text for the accessibility
        // description, and as the first included binding's model. Mask 0x1c010000811 joins the
        // slots they depend on, 0, 4, 11, 28 and 38, with bits 39 and 40.
        if ((dirtyFlags & 0x1c010000811L) != 0) {
            // read viewModel.descLowerLeft
            viewModelDescLowerLeft = viewModel != null ? viewModel.descLowerLeft : null;
            // Visibility is re-read whenever any of the three descLower visibilities changes
            // (slots 0, 11 and 28), because the combined rightIcon and itemLayout values below
            // need it.
            if ((dirtyFlags & 0x18010000801L) != 0) {
                ObservableBoolean descLowerLeftVisibleField = viewModelDescLowerLeft != null ? viewModelDescLowerLeft.getVisible() : null;
                updateRegistration(11, descLowerLeftVisibleField);
                descLowerLeftVisible = descLowerLeftVisibleField != null ? descLowerLeftVisibleField.get() : false;
                if ((dirtyFlags & 0x18010000801L) != 0) {
                    // A visible left item sets bits 58 and 56, a hidden one bits 57 and 55. Bit 58
                    // later decides whether rightIcon looks at the middle and right items, and bit
                    // 58 or 55 triggers the middle re-read in the 0x480000000000000 step.
                    if (descLowerLeftVisible) {
                        dirtyFlags = 0x400000000000000L | (0x100000000000000L | dirtyFlags);
                    } else {
                        dirtyFlags = 0x200000000000000L | (0x80000000000000L | dirtyFlags);
                    }
                }
            } else {
                descLowerLeftVisible = false;
            }
            if ((dirtyFlags & 0x1c000000010L) != 0) {
                ObservableField<String> descLowerLeftTextField = viewModelDescLowerLeft != null ? viewModelDescLowerLeft.getText() : null;
                updateRegistration(38, descLowerLeftTextField);
                // The accessibility text is built from the title and descLowerLeft's text, and
                // either of them may be null here.
                subtitleContentDescription = AlbumItemViewModel.buildAccessibilityDesc(viewModelTitle,
                        descLowerLeftTextField != null ? descLowerLeftTextField.get() : null);
            } else {
                subtitleContentDescription = null;
            }
        } else {
            viewModelDescLowerLeft = null;
            descLowerLeftVisible = false;
            subtitleContentDescription = null;
        }
        if ((dirtyFlags & 0x18400000000L) != 0) {
            // read viewModel.isSecondaryEnabled
            ObservableBoolean viewModelIsSecondaryEnabledField = viewModel != null ? viewModel.isSecondaryEnabled : null;
            updateRegistration(34, viewModelIsSecondaryEnabledField);
            boolean viewModelIsSecondaryEnabled = viewModelIsSecondaryEnabledField != null ? viewModelIsSecondaryEnabledField.get() : false;
            if ((dirtyFlags & 0x18400000000L) != 0) {
                if (viewModelIsSecondaryEnabled) {
                    dirtyFlags |= 0x4000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000L;
                }
            }
            iconImageVisibility = viewModelIsSecondaryEnabled ? View.VISIBLE : View.GONE;
        } else {
            iconImageVisibility = 0;
        }
        if ((dirtyFlags & 0x19000000000L) != 0) {
            // read viewModel.pictureUrl
            ObservableField<String> viewModelPictureUrlField = viewModel != null ? viewModel.pictureUrl : null;
            updateRegistration(36, viewModelPictureUrlField);
            viewModelPictureUrl = viewModelPictureUrlField != null ? viewModelPictureUrlField.get() : null;
        } else {
            viewModelPictureUrl = null;
        }
    } else {
        viewModelMarginBottom = 0;
        viewModelDesc = null;
        viewModelDescLowerRight = null;
        chargeIconSmallSize = false;
        viewModelDescLowerLeft = null;
        viewModelPaddingLeft = 0;
        viewModelStatus = 0;
        viewModelDownloadClick = null;
        viewModelMoreClick = null;
        descLowerMiddleVisibleField = null;
        viewModelDescLowerMiddle = null;
        viewModelPaddingBottom = 0;
        viewModelContentLongClick = null;
        rootBackgroundColor = 0;
        viewModelIsPictureVisible = false;
        viewModelSubRowMargin = 0;
        chargeIconTagItems = null;
        viewModelMarginTop = 0;
        viewModelContentClick = null;
        iconVisibility = 0;
        viewModelPictureUrl = null;
        actionIconVisibility = 0;
        viewModelDescLines = 0;
        viewModelTitleLines = 0;
        viewModelTitleRightIconUrl = null;
        viewModelPaddingRight = 0;
        coverContentDescription = null;
        toggleVisibility = 0;
        viewModelSubtitleWidth = 0;
        viewModelMarginLeft = 0;
        viewModelPictureCorner = null;
        viewModelPictureWidth = 0;
        countTextMarginRight = 0;
        recyclerListVisibility = 0;
        viewModelMarginRight = 0;
        viewModelPlayClick = null;
        countTextVisibility = 0;
        descLowerMiddleVisible = false;
        viewModelSubtitle = null;
    }
    // Bit 58 or 55 means descLowerLeft's visibility was computed in this pass, so
    // descLowerMiddle.visible is read again after it, letting the two be combined into
    // dirtyFlags1.
    if ((dirtyFlags & 0x480000000000000L) != 0) {
        // read viewModel.descLowerMiddle.visible
        if (viewModel != null) {
            viewModelDescLowerMiddle = viewModel.descLowerMiddle;
        }
        if (viewModelDescLowerMiddle != null) {
            descLowerMiddleVisibleField = viewModelDescLowerMiddle.getVisible();
        }
        updateRegistration(28, descLowerMiddleVisibleField);
        if (descLowerMiddleVisibleField != null) {
            descLowerMiddleVisible = descLowerMiddleVisibleField.get();
        }
        if ((dirtyFlags & 0x18010000001L) != 0) {
            if (descLowerMiddleVisible) {
                dirtyFlags |= 0x100000000000L;
            } else {
                dirtyFlags |= 0x80000000000L;
            }
        }
        // Bit 58 (left visible) together with a hidden middle item gives dirtyFlags1 bit 0x8, the
        // case in which rightIcon's value depends on descLowerRight.visible.
        if ((dirtyFlags & 0x400000000000000L) != 0) {
            if (descLowerMiddleVisible) {
                dirtyFlags1 = 0x10L | dirtyFlags1;
            } else {
                dirtyFlags1 = 0x8L | dirtyFlags1;
            }
        }
    }
    // descLowerLeft.visible || descLowerMiddle.visible
    boolean descLowerLeftOrMiddleVisible;
    // Bit 0x40000000000 records that the left or middle item is visible and 0x20000000000 that
    // neither is; in the second case itemLayout's value depends on descLowerRight.
    if ((dirtyFlags & 0x18010000801L) != 0) {
        if (descLowerLeftVisible) {
            descLowerLeftOrMiddleVisible = true;
        } else {
            descLowerLeftOrMiddleVisible = descLowerMiddleVisible;
        }
        if ((dirtyFlags & 0x18010000801L) != 0) {
            if (descLowerLeftOrMiddleVisible) {
                dirtyFlags |= 0x40000000000L;
            } else {
                dirtyFlags |= 0x20000000000L;
            }
        }
    } else {
        descLowerLeftOrMiddleVisible = false;
    }
    boolean descLowerRightVisible;
    // descLowerRight.visible is read and observed in slot 0 only when some result needs it. That
    // is bit 44 (middle visible, for moreIcon), bit 41 (left and middle hidden, for itemLayout) or
    // dirtyFlags1 bit 0x8 (left visible and middle hidden, for rightIcon). Otherwise it stays
    // false and slot 0 keeps its earlier registration.
    if ((dirtyFlags & 0x120000000000L) == 0 && (dirtyFlags1 & 0x8L) == 0) {
        descLowerRightVisible = false;
    } else {
        // read viewModel.descLowerRight.visible
        if (viewModel != null) {
            viewModelDescLowerRight = viewModel.descLowerRight;
        }
        ObservableBoolean descLowerRightVisibleField = viewModelDescLowerRight != null ? viewModelDescLowerRight.getVisible() : null;
        updateRegistration(0, descLowerRightVisibleField);
        descLowerRightVisible = descLowerRightVisibleField != null ? descLowerRightVisibleField.get() : false;
    }
    // Example: with the left and middle items hidden and the right one visible, itemLayout gets
    // booleanToVisibility(true), while moreIcon gets booleanToVisibility(false) because the middle
    // item is hidden.
    int itemLayoutVisibility = (dirtyFlags & 0x18010000801L) != 0
            ? BindingUtils.booleanToVisibility(descLowerLeftOrMiddleVisible ? true : descLowerRightVisible) : 0;
    int moreIconVisibility = (dirtyFlags & 0x18010000001L) != 0
            ? BindingUtils.booleanToVisibility(descLowerMiddleVisible ? descLowerRightVisible : false) : 0;
    // rightIcon gets false unless the left item is visible; if it is, the value is true when the
    // middle or right item is visible. Example: left visible, middle hidden and right hidden gives
    // booleanToVisibility(false).
    int rightIconVisibility = (dirtyFlags & 0x18010000801L) != 0
            ? BindingUtils.booleanToVisibility(!descLowerLeftVisible ? false
                    : (dirtyFlags & 0x400000000000000L) != 0 ? (descLowerMiddleVisible ? true : descLowerRightVisible) : false)
            : 0;
    if ((dirtyFlags & 0x18000000000L) != 0) {
        // icon calls onMoreClick, leftIcon (the download icon) calls onDownloadClick, cover calls
        // onButtonClick and mIconImage calls onUnlikeClick, by way of the listener classes below.
        this.icon.setOnClickListener(viewModelShareClick);
        this.leftIcon.setOnClickListener(viewModelMoreClick);
        this.cover.setOnClickListener(viewModelDownloadClick);
        this.mIconImage.setOnClickListener(viewModelPlayClick);
        // The three included bindings receive descLowerLeft, descLowerMiddle and descLowerRight as
        // models only when bit 39 or 40 is set.
        this.mIncludedBinding1.setModel(viewModelDescLowerLeft);
        this.mIncludedBinding2.setModel(viewModelDescLowerMiddle);
        this.mIncludedBinding3.setModel(viewModelDescLowerRight);
    }
    // Bit 40 alone gates this step, so the skinned drawables for icon and leftIcon and the
    // toggle's reverse listener are set after invalidateAll but not after a view-model swap.
    if ((dirtyFlags & 0x10000000000L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.icon,
                ThemeUtils.getSkinDrawable(getRoot().getContext(), R.drawable.ic_arrow_down_gary, R.attr.skinBt2));
        // Passing a null OnCheckedChangeListener leaves mCheckedListener as the only reaction when
        // the user toggles.
        CompoundButtonBindingAdapter.setListeners(this.toggle, (CompoundButton.OnCheckedChangeListener) null, mCheckedListener);
        ImageViewBindingAdapter.setImageDrawable(this.leftIcon,
                ThemeUtils.getSkinDrawable(getRoot().getContext(), R.drawable.ic_download_yellow, R.attr.skinBt1));
    }
    if ((dirtyFlags & 0x18002000000L) != 0) {
        this.icon.setVisibility(iconVisibility);
    }
    if ((dirtyFlags & 0x18000000080L) != 0) {
        // CompoundButtonBindingAdapter.setChecked skips the call when the toggle already has that
        // state, so a value written back by mCheckedListener does not start another round.
        CompoundButtonBindingAdapter.setChecked(this.toggle, viewModelIsVisible);
    }
    if ((dirtyFlags & 0x18200000000L) != 0) {
        this.toggle.setVisibility(toggleVisibility);
    }
    if ((dirtyFlags & 0x18000010000L) != 0) {
        this.toggle.setOnClickListener(viewModelImageClickListener);
    }
    if ((dirtyFlags & 0x18100000000L) != 0) {
        this.leftIcon.setVisibility(leftIconVisibility);
    }
    if ((dirtyFlags & 0x18010000801L) != 0) {
        this.rightIcon.setVisibility(rightIconVisibility);
        this.itemLayout.setVisibility(itemLayoutVisibility);
    }
    if ((dirtyFlags & 0x18000001000L) != 0) {
        ImageBindingAdapter.bindDecorator(this.cover, viewModelPictureCorner);
        ImageBindingAdapter.bindDefaultDecorator(this.cover, viewModelPictureCorner);
    }
    if ((dirtyFlags & 0x18000000200L) != 0) {
        // Build-level guards on each call; setImportantForAccessibility exists only from API level
        // 16.
        if (getBuildSdkInt() >= 4) {
            this.cover.setContentDescription(coverContentDescription);
        }
        if (getBuildSdkInt() >= 16) {
            this.cover.setImportantForAccessibility(coverImportantForAccessibility);
        }
        this.actionIcon.setVisibility(actionIconVisibility);
    }
    if ((dirtyFlags & 0x18040000000L) != 0) {
        // Example: a pictureWidth of 120 passes 120 as both width and height to each adapter,
        // giving a square cover.
        ImageBindingAdapter.bindImageSize(this.cover, viewModelPictureWidth, viewModelPictureWidth);
        LayoutBindingAdapter.setSize(this.cover, viewModelPictureWidth, viewModelPictureWidth);
    }
    if ((dirtyFlags & 0x19000000000L) != 0) {
        // The cover_default drawable is passed along with the URL, and this happens even when the
        // URL is null.
        ImageBindingAdapter.bindLoadWithDefault(this.cover, viewModelPictureUrl, R.drawable.radio_cover_default);
    }
    if ((dirtyFlags & 0x18020000000L) != 0) {
        this.recyclerList.setVisibility(recyclerListVisibility);
    }
    if ((dirtyFlags & 0x18000200000L) != 0) {
        this.recyclerList.setAdapter(viewModelBottomIconList);
    }
    if ((dirtyFlags & 0x18000040000L) != 0) {
        LayoutBindingAdapter.setMarginTop(this.recyclerList, viewModelSubRowMargin);
        LayoutBindingAdapter.setMarginTop(this.itemLayout, viewModelSubRowMargin);
        LayoutBindingAdapter.setMarginTop(this.countText, viewModelSubRowMargin);
    }
    if ((dirtyFlags & 0x18000002000L) != 0) {
        ViewBindingAdapter.setPaddingBottom(this.mRootLayout, viewModelPaddingBottom);
    }
    if ((dirtyFlags & 0x18000004000L) != 0) {
        ViewBindingAdapter.setPaddingTop(this.mRootLayout, viewModelPaddingTop);
    }
    if ((dirtyFlags & 0x18000000400L) != 0) {
        ViewBindingAdapter.setPaddingRight(this.mRootLayout, viewModelPaddingRight);
    }
    if ((dirtyFlags & 0x18000080000L) != 0) {
        ViewBindingAdapter.setPaddingLeft(this.mRootLayout, viewModelPaddingLeft);
    }
    if ((dirtyFlags & 0x18000000020L) != 0) {
        LayoutBindingAdapter.setMarginTop(this.mRootLayout, viewModelMarginTop);
    }
    if ((dirtyFlags & 0x18004000000L) != 0) {
        LayoutBindingAdapter.setMarginBottom(this.mRootLayout, viewModelMarginBottom);
    }
    if ((dirtyFlags & 0x18000000040L) != 0) {
        LayoutBindingAdapter.setMarginLeft(this.mRootLayout, viewModelMarginLeft);
    }
    if ((dirtyFlags & 0x18000000002L) != 0) {
        LayoutBindingAdapter.setMarginRight(this.mRootLayout, viewModelMarginRight);
    }
    if ((dirtyFlags & 0x18008000000L) != 0) {
        // Converters.convertColorToDrawable wraps the color int in a ColorDrawable for the root's
        // background.
        ViewBindingAdapter.setBackground(this.mRootLayout, Converters.convertColorToDrawable(rootBackgroundColor));
    }
    if ((dirtyFlags & 0x18000100000L) != 0) {
        // status is used directly as a View visibility value, and its default of 0 equals
        // View.VISIBLE.
        this.mRootLayout.setVisibility(viewModelStatus);
    }
    if ((dirtyFlags & 0x18000000008L) != 0) {
        // When isPictureVisible is false the root is bound with both listeners but marked as not
        // clickable.
        ViewBindingAdapter.setOnClick(this.mRootLayout, viewModelContentClick, viewModelIsPictureVisible);
        ViewBindingAdapter.setOnLongClick(this.mRootLayout, viewModelContentLongClick, viewModelIsPictureVisible);
    }
    if ((dirtyFlags & 0x18400000000L) != 0) {
        this.mIconImage.setVisibility(iconImageVisibility);
    }
    if ((dirtyFlags & 0x18800000000L) != 0) {
        MultiTagIconBindings.bindTagItemList(this.mTagIconView, chargeIconTagItems);
    }
    if ((dirtyFlags & 0x18000400000L) != 0) {
        MultiTagIconBindings.bindTagSmallSize(this.mTagIconView, chargeIconSmallSize);
    }
    if ((dirtyFlags & 0x18080000000L) != 0) {
        // titleText shows viewModel.subtitle, while subtitleText below shows viewModel.title.
        TextViewBindingAdapter.setText(this.titleText, viewModelSubtitle);
        this.titleText.setVisibility(titleTextVisibility);
        LayoutBindingAdapter.setMarginRight(this.countText, countTextMarginRight);
    }
    if ((dirtyFlags & 0x18000800000L) != 0) {
        // TextView.setWidth takes pixels, so subtitleWidth is read as a pixel width.
        this.titleText.setWidth(viewModelSubtitleWidth);
    }
    if ((dirtyFlags & 0x18001000000L) != 0) {
        this.subtitleText.setMaxLines(viewModelTitleLines);
    }
    if ((dirtyFlags & 0x18000000100L) != 0) {
        this.subtitleText.setTextColor(subtitleTextColor);
    }
    // The description is rebuilt only when the title or descLowerLeft's text changes, and only on
    // builds that pass the API level 4 guard.
    if ((dirtyFlags & 0x1c000000010L) != 0 && getBuildSdkInt() >= 4) {
        this.subtitleText.setContentDescription(subtitleContentDescription);
    }
    if ((dirtyFlags & 0x1a000008010L) != 0) {
        TextViewBindings.bindRightTextWithIcon(this.subtitleText, viewModelTitle, viewModelTitleRightIconUrl, viewModelTintState);
    }
    if ((dirtyFlags & 0x18000020000L) != 0) {
        this.countText.setMaxLines(viewModelDescLines);
    }
    if ((dirtyFlags & 0x18000000004L) != 0) {
        TextViewBindingAdapter.setText(this.countText, viewModelDesc);
        this.countText.setVisibility(countTextVisibility);
    }
    if ((dirtyFlags & 0x18010000001L) != 0) {
        this.moreIcon.setVisibility(moreIconVisibility);
    }
    // Included bindings run last, after setModel above, so they bind the models given in this same
    // pass.
    executeBindingsOn(mIncludedBinding1);
    executeBindingsOn(mIncludedBinding2);
    executeBindingsOn(mIncludedBinding3);
  }

  // Listener Stub Implementations
  public static class ContentClickListener implements View.OnClickListener {
    /**
     * Target of the root's content click; onClick forwards the clicked view to its onPrimaryClick.
     */
    private AlbumItemViewModel value;
    public ContentClickListener setValue(AlbumItemViewModel value) {
      this.value = value;
      // Returning null for a null model means the view is given no listener at all, which is why
      // onClick can use value without checking it.
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onPrimaryClick(arg0);
    }
  }
  /**
   * Kept in mCallback2; setValue runs only on a view-model swap or a full invalidation, so its
   * target never changes when a single field changes.
   */
  public static class PlayClickListener implements View.OnClickListener {
    private AlbumItemViewModel value;
    public PlayClickListener setValue(AlbumItemViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onUnlikeClick(arg0);
    }
  }
  /**
   * The view model is stored by reference, so onClick calls the model set at the last setValue,
   * with whatever state it has at click time.
   */
  public static class ShareClickListener implements View.OnClickListener {
    private AlbumItemViewModel value;
    public ShareClickListener setValue(AlbumItemViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onMoreClick(arg0);
    }
  }
  /**
   * Kept in mCallback6; like the other click classes, one instance serves every rebind of this
   * row.
   */
  public static class MoreClickListener implements View.OnClickListener {
    private AlbumItemViewModel value;
    public MoreClickListener setValue(AlbumItemViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onDownloadClick(arg0);
    }
  }
  /**
   * Used for long presses on the root; the view model's onLongClick result is returned, so the
   * view model decides whether the press is consumed.
   */
  public static class ContentLongClickListener implements View.OnLongClickListener {
    private AlbumItemViewModel value;
    public ContentLongClickListener setValue(AlbumItemViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public boolean onLongClick(View arg0) {
      return this.value.onLongClick(arg0);
    }
  }
  /**
   * Kept in mCallback4 and created only once, the first time a non-null view model is bound with
   * bit 39 or 40 set.
   */
  public static class DownloadClickListener implements View.OnClickListener {
    private AlbumItemViewModel value;
    public DownloadClickListener setValue(AlbumItemViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onButtonClick(arg0);
    }
  }
}
