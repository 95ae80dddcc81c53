/*
 * Binds the main tab screen's views to three view models, and stores a fragment reference, keeping
 * all pending work as bits in dirtyFlags. Setters and observable callbacks only OR bits into
 * dirtyFlags under the object lock and ask for a rebind. executeBindings later snapshots and
 * clears those bits, re-reads only the observables whose bits are set, moves its listeners onto
 * them, and writes only the affected views. Bits 0 to 17 follow the observables' local field ids;
 * 0x40000, 0x80000 and 0x200000 follow the tab, message and CaiDan view models; 0x400000 marks a
 * full refresh. Four small nested listeners, reused across passes, forward view clicks to the
 * current view model.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;
import com.tencent.radio.caidan.viewmodel.CaiDanViewModel;
import com.tencent.radio.common.widget.SafeViewPager;
import com.tencent.radio.common.widget.TabLayout;
import com.tencent.radio.main.MainTabFragment;
import com.tencent.radio.mine.model.MineMessageViewModel;

/**
 * Concrete binding for the FragmentMainTabBinding type; the base class holds the shared views and
 * the variable fields that the setters here assign.
 */
public class MainTabBindingImpl extends FragmentMainTabBinding {
  //将要绑定的View
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Maps view ids to binding slots for views located by id; only the view pager is listed, at slot
   * 14, which the constructor casts to SafeViewPager.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.main_tab_view_pager, 14);
  }
  /**
   * Root ConstraintLayout from slot 0; it and the three views below (slots 10, 13 and 2) are held
   * here rather than in the base class.
   */
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * From slot 10; receives the CaiDan click listener, the pendant translation and the indicator
   * visibility.
   */
  @NonNull
  private final View indicatorView;
  /**
   * From slot 13; shows the FloatingViewModel's time text and its showing flag, not anything from
   * CaiDanViewModel.
   */
  @NonNull
  private final TextView refreshLabelView;
  /**
   * From slot 2; receives translation, alpha and visibility derived from CaiDanViewModel.
   */
  @NonNull
  private final ConstraintLayout pendantContainer;

  /**
   * Listener objects are created the first time executeBindings needs them and then reused; later
   * passes only swap the view model they point at.
   */
  private CaiDanClickHandler caiDanClickHandler;
  private ItemPrimaryClickHandler itemPrimaryClickHandler;
  private ItemSecondaryClickHandler itemSecondaryClickHandler;

  private MessageClickHandler messageClickHandler;

  /**
   * Pending-update bits, read and written only inside synchronized(this); the constructor's
   * invalidateAll replaces this starting value with 0x400000 before any binding pass runs.
   */
  private long dirtyFlags = -1L;

  /**
   * mapBindings walks the view tree into a 15-slot array, indices 0 to 14, using viewsWithIds for
   * views found by id.
   */
  public MainTabBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
    this(component, view, mapBindings(component, view, 15, includedLayouts, viewsWithIds));
  }


  //绑定UI与数据
  private MainTabBindingImpl(DataBindingComponent component, View view, Object[] bindings)
  {
    // Passes 18 as the count of observable local fields, matching slots 0 to 17 in onFieldChange,
    // and hands the base class the views at slots 5, 12, 1, 3, 7, 6, 14, 11, 8, 9 and 4 in the
    // order its constructor takes them.
    super(component, view, 18, (TextView) bindings[5], (ImageView) bindings[12], (ImageView) bindings[1], (ImageView) bindings[3], (TabLayout) bindings[7], (ImageView) bindings[6], (SafeViewPager) bindings[14], (ImageView) bindings[11], (ImageView) bindings[8], (TextView) bindings[9], (TextView) bindings[4]);

    // Clears the tag each view carried so mapBindings could find it, so no bound view keeps that
    // marker.
    this.titleView.setTag(null);
    this.backView.setTag(null);
    this.searchView.setTag(null);
    this.menuView.setTag(null);
    this.tabLayout.setTag(null);
    this.messageView.setTag(null);
    this.rootLayout = ((ConstraintLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.indicatorView = ((View) bindings[10]);
    this.indicatorView.setTag(null);
    this.refreshLabelView = ((TextView) bindings[13]);
    this.refreshLabelView.setTag(null);
    this.pendantContainer = ((ConstraintLayout) bindings[2]);
    this.pendantContainer.setTag(null);
    this.leftIconView.setTag(null);
    this.rightIconView.setTag(null);
    this.unreadCountView.setTag(null);
    this.nameView.setTag(null);
    // Links this binding to the root view so the binding can be looked up from the view later.
    setRootTag(view);
    // Schedules the first full pass; without it no view would be written until a setter or
    // observable changed.
    invalidateAll();
  }

  //强制刷新数据
  @Override
  public void invalidateAll()
  {
    // Overwrites rather than ORs: 0x400000 alone suffices because every view-write mask in
    // executeBindings contains that bit, so the next pass rewrites every view.
    synchronized (this)
    {
      this.dirtyFlags = 4194304L;
    }
    // Called outside the lock so the rebind request does not run while holding this binding's
    // monitor.
    requestRebind();
  }

  //为ViewBinding域设置值
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Dispatches on the framework's variable id; false tells the caller this layout has no such
    // variable, and an object of the wrong type for a matched id fails with ClassCastException at
    // the cast.
    boolean variableSet = true;
    if (38 == variableId) {
      setTabViewModel((FloatingViewModel) variable);
    } else if (33 == variableId) {
      setMineMessageViewModel((MineMessageViewModel) variable);
    } else if (47 == variableId) {
      setMainTabFragment((MainTabFragment) variable);
    } else if (18 == variableId) {
      setCaiDanViewModel((CaiDanViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the fragment: it sets no dirty bit, sends no notification and requests no rebind,
   * so no view is rewritten by this call alone.
   */
  @Override
  public void setMainTabFragment(@Nullable MainTabFragment mainTabFragment)
  {
    this.mainTabFragment = mainTabFragment;
  }

  @Override
  public void setCaiDanViewModel(@Nullable CaiDanViewModel caiDanViewModel)
  {
    // The field is assigned before the bit so the pass triggered below reads the new model;
    // 0x200000 appears in every CaiDan mask, e.g. 0x600004 = 0x400000 | 0x200000 | 0x4 for the
    // menu translation.
    this.caiDanViewModel = caiDanViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x200000L;
    }
    // Lets observers of this binding hear that the variable changed, then schedules the pass that
    // consumes the bit set above.
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setTabViewModel(@Nullable FloatingViewModel floatingViewModel)
  {
    // Bit 0x40000 is in every FloatingViewModel mask, e.g. 0x440002 = 0x400000 | 0x40000 | 0x2 for
    // the back and left icon visibility.
    this.tabViewModel = floatingViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x40000L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  public void setMineMessageViewModel(@Nullable MineMessageViewModel mineMessageViewModel)
  {
    // Bit 0x80000 is in every message mask, e.g. 0x480040 for the unread text and 0x480000 for the
    // right icon's click listener.
    this.mineMessageViewModel = mineMessageViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x80000L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    // True while any bit is set, including bits from setters whose scheduled pass has not run yet.
    synchronized (this)
    {
      boolean pending;
      if (this.dirtyFlags != 0L) {
        pending = true;
      } else {
        pending = false;
      }
      return pending;
    }
  }

  /**
   * Called when an observable registered through updateRegistration changes; localFieldId is the
   * slot given there, and each case ORs bit 1 << localFieldId. Example: slot 6, the unread text,
   * sets 0x40, which only mask 0x480040 tests among the view writes, so just unreadCountView's
   * text is rewritten. Unknown slots return false.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean changed;
    switch (localFieldId)
    {
      case 0:
        changed = onChangeFloatingIcon((ObservableField) object, fieldId);
        break;
      case 1:
        changed = onChangeFloatingItemVisible((ObservableBoolean) object, fieldId);
        break;
      case 2:
        changed = onChangeMenuTranslationY((ObservableFloat) object, fieldId);
        break;
      case 3:
        changed = onChangePendantTranslationY((ObservableFloat) object, fieldId);
        break;
      case 4:
        changed = onChangeMenuDrawable((ObservableField) object, fieldId);
        break;
      case 5:
        changed = onChangeTitleAlpha((ObservableFloat) object, fieldId);
        break;
      case 6:
        changed = onChangeUnreadText((ObservableField) object, fieldId);
        break;
      case 7:
        changed = onChangeTabAlpha((ObservableFloat) object, fieldId);
        break;
      case 8:
        changed = onChangeMultiDigit((ObservableBoolean) object, fieldId);
        break;
      case 9:
        changed = onChangeCaiDanEnabled((ObservableBoolean) object, fieldId);
        break;
      case 10:
        changed = onChangeSearchDrawable((ObservableField) object, fieldId);
        break;
      case 11:
        changed = onChangeSearchAlpha((ObservableFloat) object, fieldId);
        break;
      case 12:
        changed = onChangePendantAlpha((ObservableFloat) object, fieldId);
        break;
      case 13:
        changed = onChangeFloatingLabel((ObservableField) object, fieldId);
        break;
      case 14:
        changed = onChangeFloatingLabelVisible((ObservableBoolean) object, fieldId);
        break;
      case 15:
        changed = onChangeNameText((ObservableField) object, fieldId);
        break;
      case 16:
        changed = onChangeTabVisibility((ObservableInt) object, fieldId);
        break;
      case 17:
        changed = onChangeUnreadVisible((ObservableBoolean) object, fieldId);
        break;
      default:
        changed = false;
        break;
    }
    return changed;
  }

  /**
   * Only fieldId 0, meaning the whole observable changed, counts: it sets 0x1 and returns true,
   * while any other id leaves the flags alone and returns false. The handlers below follow the
   * same pattern, each with the next bit; 0x1 feeds leftIconView's drawable.
   */
  private boolean onChangeFloatingIcon(ObservableField<Drawable> floatingIcon, int fieldId)
  {
    boolean changed;
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
        changed = true;
      }
    } else {
      changed = false;
    }
    return changed;
  }

  /**
   * Bit 0x2 feeds the visibility of backView and leftIconView.
   */
  private boolean onChangeFloatingItemVisible(ObservableBoolean itemVisible, int fieldId)
  {
    boolean changed;
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 2L;
        changed = true;
      }
    } else {
      changed = false;
    }
    return changed;
  }

  /**
   * Bit 0x4 feeds the shared translationY of menuView and nameView.
   */
  private boolean onChangeMenuTranslationY(ObservableFloat menuTranslationY, int fieldId)
  {
    boolean changed;
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 4L;
        changed = true;
      }
    } else {
      changed = false;
    }
    return changed;
  }

  /**
   * Bit 0x8 feeds the translationY of indicatorView and pendantContainer.
   */
  private boolean onChangePendantTranslationY(ObservableFloat pendantTranslationY, int fieldId)
  {
    boolean changed;
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 8L;
        changed = true;
      }
    } else {
      changed = false;
    }
    return changed;
  }

  private boolean onChangeMenuDrawable(ObservableField<Drawable> menuDrawable, int fieldId)
  {
    boolean changed;
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x10L;
        changed = true;
      }
    } else {
      changed = false;
    }
    return changed;
  }

  /**
   * Bit 0x20 feeds titleView's alpha.
   */
  private boolean onChangeTitleAlpha(ObservableFloat titleAlpha, int fieldId)
  {
    boolean changed;
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x20L;
        changed = true;
      }
    } else {
      changed = false;
    }
    return changed;
  }

  private boolean onChangeUnreadText(ObservableField<CharSequence> unreadText, int fieldId)
  {
    boolean changed;
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x40L;
        changed = true;
      }
    } else {
      changed = false;
    }
    return changed;
  }

  /**
   * Bit 0x80 feeds the shared alpha of tabLayout, messageView and rightIconView.
   */
  private boolean onChangeTabAlpha(ObservableFloat tabAlpha, int fieldId)
  {
    boolean changed;
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x80L;
        changed = true;
      }
    } else {
      changed = false;
    }
    return changed;
  }

  /**
   * Bit 0x100 feeds the right icon's margin and the unread badge background together.
   */
  private boolean onChangeMultiDigit(ObservableBoolean multiDigit, int fieldId)
  {
    boolean changed;
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x100L;
        changed = true;
      }
    } else {
      changed = false;
    }
    return changed;
  }

  /**
   * Bit 0x200 is in both 0x601200 and 0x600a00, so toggling the feature recomputes indicator,
   * pendant and search visibility.
   */
  private boolean onChangeCaiDanEnabled(ObservableBoolean caiDanEnabled, int fieldId)
  {
    boolean changed;
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x200L;
        changed = true;
      }
    } else {
      changed = false;
    }
    return changed;
  }

  private boolean onChangeSearchDrawable(ObservableField<Drawable> searchDrawable, int fieldId)
  {
    boolean changed;
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x400L;
        changed = true;
      }
    } else {
      changed = false;
    }
    return changed;
  }

  /**
   * Bit 0x800 feeds searchView's alpha and, through 0x600a00, its visibility.
   */
  private boolean onChangeSearchAlpha(ObservableFloat searchAlpha, int fieldId)
  {
    boolean changed;
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x800L;
        changed = true;
      }
    } else {
      changed = false;
    }
    return changed;
  }

  /**
   * Bit 0x1000 feeds pendantContainer's alpha and, through 0x601200, indicator and pendant
   * visibility.
   */
  private boolean onChangePendantAlpha(ObservableFloat pendantAlpha, int fieldId)
  {
    boolean changed;
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x1000L;
        changed = true;
      }
    } else {
      changed = false;
    }
    return changed;
  }

  private boolean onChangeFloatingLabel(ObservableField<String> floatingLabel, int fieldId)
  {
    boolean changed;
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x2000L;
        changed = true;
      }
    } else {
      changed = false;
    }
    return changed;
  }

  private boolean onChangeFloatingLabelVisible(ObservableBoolean labelVisible, int fieldId)
  {
    boolean changed;
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x4000L;
        changed = true;
      }
    } else {
      changed = false;
    }
    return changed;
  }

  private boolean onChangeNameText(ObservableField<String> nameText, int fieldId)
  {
    boolean changed;
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x8000L;
        changed = true;
      }
    } else {
      changed = false;
    }
    return changed;
  }

  /**
   * Bit 0x10000 feeds the visibility of titleView, tabLayout, messageView and rightIconView.
   */
  private boolean onChangeTabVisibility(ObservableInt tabVisibility, int fieldId)
  {
    boolean changed;
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x10000L;
        changed = true;
      }
    } else {
      changed = false;
    }
    return changed;
  }

  private boolean onChangeUnreadVisible(ObservableBoolean unreadVisible, int fieldId)
  {
    boolean changed;
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x20000L;
        changed = true;
      }
    } else {
      changed = false;
    }
    return changed;
  }

  //刷新数据
  @Override
  public void executeBindings()
  {
    // Copying and clearing the bits in one locked step means a change that arrives during this
    // pass sets fresh bits and triggers another pass instead of being lost.
    long flags;
    synchronized (this)
    {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // A local is recomputed only when its mask hits, and the view it feeds is written under that
    // same mask, so these defaults only stand in for values that are not written.
    MessageClickHandler messageClickListener = null;
    FloatingViewModel floatingViewModel = this.tabViewModel;
    CaiDanClickHandler caiDanClickListener = null;
    float pendantTranslationY = 0.0F;
    int unreadMargin = 0;
    ObservableField<Drawable> floatingIconField = null;
    Drawable searchDrawable = null;
    float tabAlpha = 0.0F;
    String floatingLabel = null;
    ItemPrimaryClickHandler primaryClickListener = null;
    String nameText = null;
    int unreadVisibility = 0;
    //消息Menu
    MineMessageViewModel mineMessageViewModel = this.mineMessageViewModel;
    ItemSecondaryClickHandler secondaryClickListener = null;
    CaiDanViewModel caiDanViewModel = this.caiDanViewModel;
    Drawable menuDrawable = null;
    float menuTranslationY = 0.0F;
    Drawable unreadBackground = null;
    int floatingItemVisibility = 0;
    CharSequence unreadText = null;
    int floatingLabelVisibility = 0;
    Drawable floatingIcon = null;

    //FloatingViewModel
    if ((0x446003L & flags) != 0L) {
      // Example: a new drawable in the image field sets only 0x1, so just this branch and
      // leftIconView's drawable write run. updateRegistration moves slot 0's listener onto the
      // current field, or drops it for null, so a replaced model's observable stops triggering
      // passes.
      if ((0x440001L & flags) != 0L) {
        if (floatingViewModel != null) {
          floatingIconField = floatingViewModel.getImage();
        }
        updateRegistration(0, floatingIconField);
        if (floatingIconField != null) {
          floatingIcon = floatingIconField.get();
        }
      }
      if ((0x440002L & flags) != 0L) {
        ObservableBoolean itemVisibleField;
        if (floatingViewModel != null) {
          itemVisibleField = floatingViewModel.getVisible();
        } else {
          itemVisibleField = null;
        }
        updateRegistration(1, itemVisibleField);
        boolean itemVisible;
        if (itemVisibleField != null) {
          itemVisible = itemVisibleField.get();
        } else {
          itemVisible = false;
        }
        // The high bits only mark in the local copy which branch was taken; VISIBLE (0) when
        // shown, otherwise INVISIBLE (4), so both icons keep their layout space while hidden.
        if ((0x440002L & flags) != 0L) {
          if (itemVisible) {
            flags |= 0x1000000000L;
          } else {
            flags |= 0x800000000L;
          }
        }
        floatingItemVisibility = itemVisible ? 0 : 4;
      } else {
        floatingItemVisibility = 0;
      }
      // Listeners are built only on a model change or full refresh; with a null model both stay
      // null, so the views' click listeners are cleared when written below.
      if ((0x440000L & flags) != 0L && floatingViewModel != null) {
        ItemPrimaryClickHandler primaryHandler;
        if (this.itemPrimaryClickHandler == null) {
          primaryHandler = new ItemPrimaryClickHandler();
          this.itemPrimaryClickHandler = primaryHandler;
        } else {
          primaryHandler = this.itemPrimaryClickHandler;
        }
        primaryClickListener = primaryHandler.setValue(floatingViewModel);
        ItemSecondaryClickHandler secondaryHandler;
        if (this.itemSecondaryClickHandler == null) {
          secondaryHandler = new ItemSecondaryClickHandler();
          this.itemSecondaryClickHandler = secondaryHandler;
        } else {
          secondaryHandler = this.itemSecondaryClickHandler;
        }
        secondaryClickListener = secondaryHandler.setValue(floatingViewModel);
      }
      if ((0x442000L & flags) != 0L) {
        ObservableField<String> floatingLabelField;
        if (floatingViewModel != null) {
          floatingLabelField = floatingViewModel.getTimeText();
        } else {
          floatingLabelField = null;
        }
        updateRegistration(13, floatingLabelField);
        if (floatingLabelField != null) {
          floatingLabel = floatingLabelField.get();
        } else {
          floatingLabel = null;
        }
      } else {
        floatingLabel = null;
      }
      // The label row uses INVISIBLE (4) when the showing flag is false or the model is null.
      if ((0x444000L & flags) != 0L) {
        ObservableBoolean labelVisibleField;
        if (floatingViewModel != null) {
          labelVisibleField = floatingViewModel.getShowing();
        } else {
          labelVisibleField = null;
        }
        updateRegistration(14, labelVisibleField);
        boolean labelVisible;
        if (labelVisibleField != null) {
          labelVisible = labelVisibleField.get();
        } else {
          labelVisible = false;
        }
        if ((0x444000L & flags) != 0L) {
          if (labelVisible) {
            flags |= 0x400000000000L;
          } else {
            flags |= 0x200000000000L;
          }
        }
        floatingLabelVisibility = labelVisible ? 0 : 4;
      }
    }

    //MineMessageViewModel 消息Menu
    if ((0x4a0140L & flags) != 0L) {
      if ((0x480000L & flags) != 0L && mineMessageViewModel != null) {
        MessageClickHandler messageHandler;
        if (this.messageClickHandler == null) {
          messageHandler = new MessageClickHandler();
          this.messageClickHandler = messageHandler;
        } else {
          messageHandler = this.messageClickHandler;
        }
        messageClickListener = messageHandler.setValue(mineMessageViewModel);
      }
      if ((0x480040L & flags) != 0L) {
        ObservableField<CharSequence> unreadTextField;
        if (mineMessageViewModel != null) {
          unreadTextField = mineMessageViewModel.getUnreadText();
        } else {
          unreadTextField = null;
        }
        updateRegistration(6, unreadTextField);
        if (unreadTextField != null) {
          unreadText = unreadTextField.get();
        } else {
          unreadText = null;
        }
      } else {
        unreadText = null;
      }
      if ((0x480100L & flags) != 0L) {
        ObservableBoolean multiDigitField;
        if (mineMessageViewModel != null) {
          multiDigitField = mineMessageViewModel.getMultiDigit();
        } else {
          multiDigitField = null;
        }
        updateRegistration(8, multiDigitField);
        boolean multiDigit;
        if (multiDigitField != null) {
          multiDigit = multiDigitField.get();
        } else {
          multiDigit = false;
        }
        if ((0x480100L & flags) != 0L) {
          if (multiDigit) {
            flags = 0x4000000L | flags | 0x400000000L;
          } else {
            flags = 0x2000000L | flags | 0x200000000L;
          }
        }
        // Two-digit counts get a wider right margin, 12dp against 7.5dp converted to pixels, and
        // the point_red_two background instead of point_red_one, loaded through unreadCountView.
        if (multiDigit) {
          unreadMargin = DisplayUtils.dpToPx(12.0F);
        } else {
          unreadMargin = DisplayUtils.dpToPx(7.5F);
        }
        unreadBackground = multiDigit ? getDrawableFromResource(this.unreadCountView, R.drawable.point_red_two) : getDrawableFromResource(this.unreadCountView, R.drawable.point_red_one);
      } else {
        // Reset when the multi-digit inputs are clean; harmless because the margin and background
        // are written only under the same 0x480100 mask.
        unreadBackground = null;
        unreadMargin = 0;
      }
      if ((0x4a0000L & flags) != 0L) {
        ObservableBoolean unreadVisibleField;
        if (mineMessageViewModel != null) {
          unreadVisibleField = mineMessageViewModel.getUnreadVisible();
        } else {
          unreadVisibleField = null;
        }
        updateRegistration(17, unreadVisibleField);
        boolean unreadVisible;
        if (unreadVisibleField != null) {
          unreadVisible = unreadVisibleField.get();
        } else {
          unreadVisible = false;
        }
        if ((0x4a0000L & flags) != 0L) {
          if (unreadVisible) {
            flags |= 0x40000000L;
          } else {
            flags |= 0x20000000L;
          }
        }
        // GONE (8), so a hidden badge takes no space, unlike the INVISIBLE left-side icons.
        unreadVisibility = unreadVisible ? 0 : 8;
      }
    }

    // Records in the local copy which way the light-status-bar check goes; the same check is
    // repeated when titleVisibility is computed.
    if ((0x610000L & flags) != 0L && (0x610000L & flags) != 0L) {
      if (StatusBarUtils.supportsLightStatusBar()) {
        flags |= 0x1000000L;
      } else {
        flags |= 0x800000L;
      }
    }

    //CaiDanViewModel
    int tabVisibility;
    boolean caiDanEnabled;
    float titleAlpha;
    ObservableFloat searchAlphaField;
    float searchAlpha;
    ObservableFloat pendantAlphaField;
    float pendantAlpha;
    // 0x619ebc is 0x400000 | 0x200000 plus the CaiDan field bits 0x10000, 0x8000, 0x1000, 0x800,
    // 0x400, 0x200, 0x80, 0x20, 0x10, 0x8 and 0x4.
    if ((0x619ebcL & flags) != 0L) {
      if ((0x600000L & flags) != 0L && caiDanViewModel != null) {
        CaiDanClickHandler caiDanHandler;
        if (this.caiDanClickHandler == null) {
          caiDanHandler = new CaiDanClickHandler();
          this.caiDanClickHandler = caiDanHandler;
        } else {
          caiDanHandler = this.caiDanClickHandler;
        }
        caiDanClickListener = caiDanHandler.setValue(caiDanViewModel);
      }
      if ((0x600004L & flags) != 0L) {
        ObservableFloat menuTranslationYField;
        if (caiDanViewModel != null) {
          menuTranslationYField = caiDanViewModel.getContentTranslationY();
        } else {
          menuTranslationYField = null;
        }
        updateRegistration(2, menuTranslationYField);
        if (menuTranslationYField != null) {
          menuTranslationY = menuTranslationYField.get();
        }
      }
      if ((0x600008L & flags) != 0L) {
        ObservableFloat pendantTranslationYField;
        if (caiDanViewModel != null) {
          pendantTranslationYField = caiDanViewModel.getHeaderTranslationY();
        } else {
          pendantTranslationYField = null;
        }
        updateRegistration(3, pendantTranslationYField);
        if (pendantTranslationYField != null) {
          pendantTranslationY = pendantTranslationYField.get();
        }
      }
      if ((0x600010L & flags) != 0L) {
        ObservableField<Drawable> menuDrawableField;
        if (caiDanViewModel != null) {
          menuDrawableField = caiDanViewModel.getAnimatedDrawable();
        } else {
          menuDrawableField = null;
        }
        updateRegistration(4, menuDrawableField);
        if (menuDrawableField != null) {
          menuDrawable = menuDrawableField.get();
        }
      }
      if ((0x600020L & flags) != 0L) {
        ObservableFloat titleAlphaField;
        if (caiDanViewModel != null) {
          titleAlphaField = caiDanViewModel.getPendantFade();
        } else {
          titleAlphaField = null;
        }
        updateRegistration(5, titleAlphaField);
        if (titleAlphaField != null) {
          titleAlpha = titleAlphaField.get();
        } else {
          // A null field leaves the title fully transparent, alpha 0.
          titleAlpha = 0.0F;
        }
      } else {
        titleAlpha = 0.0F;
      }
      if ((0x600080L & flags) != 0L) {
        ObservableFloat tabAlphaField;
        if (caiDanViewModel != null) {
          tabAlphaField = caiDanViewModel.getHeaderAlpha();
        } else {
          tabAlphaField = null;
        }
        updateRegistration(7, tabAlphaField);
        if (tabAlphaField != null) {
          tabAlpha = tabAlphaField.get();
        } else {
          tabAlpha = 0.0F;
        }
      } else {
        tabAlpha = 0.0F;
      }
      // The enabled flag is read when any of its dependants is dirty: 0x601a00 covers the enabled
      // bit 0x200, pendant alpha 0x1000 and search alpha 0x800.
      if ((0x601a00L & flags) != 0L) {
        ObservableBoolean caiDanEnabledField;
        if (caiDanViewModel != null) {
          caiDanEnabledField = caiDanViewModel.getShowPendant();
        } else {
          caiDanEnabledField = null;
        }
        updateRegistration(9, caiDanEnabledField);
        if (caiDanEnabledField != null) {
          caiDanEnabled = caiDanEnabledField.get();
        } else {
          caiDanEnabled = false;
        }
        // When enabled, sets 0x10000000 and 0x10000000000, the bits that make the pendant alpha be
        // re-read further down.
        if ((0x601200L & flags) != 0L) {
          if (caiDanEnabled) {
            flags = 0x10000000L | flags | 0x10000000000L;
          } else {
            flags = 0x8000000L | flags | 0x8000000000L;
          }
        }
        // When enabled, sets 0x100000000000 so the search alpha is re-read below.
        if ((0x600a00L & flags) != 0L) {
          if (caiDanEnabled) {
            flags |= 0x100000000000L;
          } else {
            flags |= 0x80000000000L;
          }
        }
      } else {
        caiDanEnabled = false;
      }
      if ((0x600400L & flags) != 0L) {
        ObservableField<Drawable> searchDrawableField;
        if (caiDanViewModel != null) {
          searchDrawableField = caiDanViewModel.getIndicatorDrawable();
        } else {
          searchDrawableField = null;
        }
        updateRegistration(10, searchDrawableField);
        if (searchDrawableField != null) {
          searchDrawable = searchDrawableField.get();
        } else {
          searchDrawable = null;
        }
      } else {
        searchDrawable = null;
      }
      if ((0x600800L & flags) != 0L) {
        if (caiDanViewModel != null) {
          searchAlphaField = caiDanViewModel.getIndicatorAlpha();
        } else {
          searchAlphaField = null;
        }
        updateRegistration(11, searchAlphaField);
        if (searchAlphaField != null) {
          searchAlpha = searchAlphaField.get();
        } else {
          searchAlpha = 0.0F;
        }
      } else {
        // Both reset so the later re-read starts from a null field when this mask missed.
        searchAlpha = 0.0F;
        searchAlphaField = null;
      }
      if ((0x601000L & flags) != 0L) {
        if (caiDanViewModel != null) {
          pendantAlphaField = caiDanViewModel.getPendantAlpha();
        } else {
          pendantAlphaField = null;
        }
        updateRegistration(12, pendantAlphaField);
        if (pendantAlphaField != null) {
          pendantAlpha = pendantAlphaField.get();
        } else {
          pendantAlpha = 0.0F;
        }
      } else {
        pendantAlpha = 0.0F;
        pendantAlphaField = null;
      }
      if ((0x608000L & flags) != 0L) {
        ObservableField<String> nameTextField;
        if (caiDanViewModel != null) {
          nameTextField = caiDanViewModel.getRefreshLabel();
        } else {
          nameTextField = null;
        }
        updateRegistration(15, nameTextField);
        if (nameTextField != null) {
          nameText = nameTextField.get();
        } else {
          nameText = null;
        }
      } else {
        nameText = null;
      }
      if ((0x610000L & flags) != 0L) {
        ObservableInt tabVisibilityField;
        if (caiDanViewModel != null) {
          tabVisibilityField = caiDanViewModel.getPendantVisibility();
        } else {
          tabVisibilityField = null;
        }
        updateRegistration(16, tabVisibilityField);
        if (tabVisibilityField != null) {
          tabVisibility = tabVisibilityField.get();
        } else {
          tabVisibility = 0;
        }
      } else {
        tabVisibility = 0;
      }
    } else {
      // No CaiDan input is dirty, so every value takes its default and none of the CaiDan view
      // writes run.
      tabVisibility = 0;
      caiDanEnabled = false;
      searchAlpha = 0.0F;
      titleAlpha = 0.0F;
      menuTranslationY = 0.0F;
      menuDrawable = null;
      pendantAlpha = 0.0F;
      pendantAlphaField = null;
      searchAlphaField = null;
    }
    // Example: on a full refresh with light status bar support and a pendant visibility of GONE
    // (8), the title is 8; without support it is GONE whatever the pendant visibility; when
    // 0x610000 misses, the 0 is never written.
    int titleVisibility = (0x610000L & flags) != 0L ? StatusBarUtils.supportsLightStatusBar() ? tabVisibility : 8 : 0;
    int showSearch;
    // The search alpha is re-read here because its earlier read can be skipped: a pass triggered
    // only by 0x200 hits 0x600a00 but not 0x600800, so searchAlpha would still be 0. Search shows
    // only when the alpha is above 0.
    if ((0x100000000000L & flags) != 0L) {
      if (caiDanViewModel != null) {
        searchAlphaField = caiDanViewModel.getIndicatorAlpha();
      }
      updateRegistration(11, searchAlphaField);
      if (searchAlphaField != null) {
        searchAlpha = searchAlphaField.get();
      }
      showSearch = searchAlpha > 0.0F ? 1 : 0;
    } else {
      showSearch = 0;
    }
    int showIndicator;
    int showPendant;
    // The pendant shows when its alpha is above 0, the indicator only above 0.5; e.g. alpha 0.3
    // with the feature enabled gives pendant VISIBLE and indicator GONE.
    if ((0x10010000000L & flags) != 0L) {
      if (caiDanViewModel != null) {
        pendantAlphaField = caiDanViewModel.getPendantAlpha();
      }
      updateRegistration(12, pendantAlphaField);
      if (pendantAlphaField != null) {
        pendantAlpha = pendantAlphaField.get();
      }
      showPendant = (0x10000000000L & flags) != 0L ? pendantAlpha > 0.0F ? 1 : 0 : 0;
      if ((0x10000000L & flags) != 0L) {
        showIndicator = pendantAlpha > 0.5 ? 1 : 0;
      } else {
        showIndicator = 0;
      }
    } else {
      showIndicator = 0;
      showPendant = 0;
    }
    int indicatorVisibility;
    int pendantVisibility;
    // A disabled feature hides both regardless of alpha; hidden means GONE (8).
    if ((0x601200L & flags) != 0L) {
      if (!caiDanEnabled) {
        showIndicator = 0;
      }
      if (!caiDanEnabled) {
        showPendant = 0;
      }
      if ((0x601200L & flags) != 0L) {
        if (showIndicator != 0) {
          flags = 0x40000000000L | flags;
        } else {
          flags = 0x20000000000L | flags;
        }
      }
      if ((0x601200L & flags) != 0L) {
        if (showPendant != 0) {
          flags |= 0x100000000L;
        } else {
          flags |= 0x80000000L;
        }
      }
      indicatorVisibility = showIndicator != 0 ? 0 : 8;
      pendantVisibility = showPendant != 0 ? 0 : 8;
    } else {
      indicatorVisibility = 0;
      pendantVisibility = 0;
    }
    int searchVisibility;
    // A disabled feature also hides search regardless of its alpha.
    if ((0x600a00L & flags) != 0L) {
      if (!caiDanEnabled) {
        showSearch = 0;
      }
      if ((0x600a00L & flags) != 0L) {
        if (showSearch != 0) {
          flags |= 0x4000000000L;
        } else {
          flags |= 0x2000000000L;
        }
      }
      searchVisibility = showSearch != 0 ? 0 : 8;
    } else {
      searchVisibility = 0;
    }

    // getBuildSdkInt() >= 11 guards the alpha and translation setters, which platform levels below
    // 11 do not provide.
    if ((0x600020L & flags) != 0L && getBuildSdkInt() >= 11) {
      this.titleView.setAlpha(titleAlpha);
    }
    if ((0x610000L & flags) != 0L) {
      this.titleView.setVisibility(titleVisibility);
      this.tabLayout.setVisibility(tabVisibility);
      this.messageView.setVisibility(tabVisibility);
      this.rightIconView.setVisibility(tabVisibility);
    }
    // Only invalidateAll sets 0x400000 on its own, so the title's height tracks the status bar
    // height and is set only on a full refresh.
    if ((0x400000L & flags) != 0L) {
      this.titleView.setHeight(StatusBarUtils.getStatusBarHeight());
    }
    if ((0x440002L & flags) != 0L) {
      this.backView.setVisibility(floatingItemVisibility);
      this.leftIconView.setVisibility(floatingItemVisibility);
    }
    // backView forwards to onClose and leftIconView to onFloatingClick; both become null when the
    // tab model is null.
    if ((0x440000L & flags) != 0L) {
      this.backView.setOnClickListener(secondaryClickListener);
      this.leftIconView.setOnClickListener(primaryClickListener);
    }
    if ((0x600400L & flags) != 0L) {
      ImageViewBindingAdapter.setImageDrawable(this.searchView, searchDrawable);
    }
    if ((0x600800L & flags) != 0L && getBuildSdkInt() >= 11) {
      this.searchView.setAlpha(searchAlpha);
    }
    if ((0x600a00L & flags) != 0L) {
      this.searchView.setVisibility(searchVisibility);
    }
    if ((0x600004L & flags) != 0L && getBuildSdkInt() >= 11) {
      this.menuView.setTranslationY(menuTranslationY);
      this.nameView.setTranslationY(menuTranslationY);
    }
    if ((0x600010L & flags) != 0L) {
      ImageViewBindingAdapter.setImageDrawable(this.menuView, menuDrawable);
    }
    if ((0x600080L & flags) != 0L && getBuildSdkInt() >= 11) {
      this.tabLayout.setAlpha(tabAlpha);
      this.messageView.setAlpha(tabAlpha);
      this.rightIconView.setAlpha(tabAlpha);
    }
    if ((0x600008L & flags) != 0L) {
      this.indicatorView.setTranslationY(pendantTranslationY);
      if (getBuildSdkInt() >= 11) {
        this.pendantContainer.setTranslationY(pendantTranslationY);
      }
    }
    // indicatorView forwards clicks to onIndicatorClick, or has no listener when the CaiDan model
    // is null.
    if ((0x600000L & flags) != 0L) {
      this.indicatorView.setOnClickListener(caiDanClickListener);
    }
    if ((0x601200L & flags) != 0L) {
      this.indicatorView.setVisibility(indicatorVisibility);
      this.pendantContainer.setVisibility(pendantVisibility);
    }
    if ((0x442000L & flags) != 0L) {
      TextViewBindingAdapter.setText(this.refreshLabelView, floatingLabel);
    }
    if ((0x444000L & flags) != 0L) {
      this.refreshLabelView.setVisibility(floatingLabelVisibility);
    }
    if ((0x601000L & flags) != 0L && getBuildSdkInt() >= 11) {
      this.pendantContainer.setAlpha(pendantAlpha);
    }
    if ((0x440001L & flags) != 0L) {
      ImageViewBindingAdapter.setImageDrawable(this.leftIconView, floatingIcon);
    }
    // rightIconView forwards clicks to onMessageClick, or has no listener when the message model
    // is null.
    if ((0x480000L & flags) != 0L) {
      this.rightIconView.setOnClickListener(messageClickListener);
    }
    if ((0x480100L & flags) != 0L) {
      ViewBindings.bindMarginRight(this.rightIconView, unreadMargin);
      ViewBindingAdapter.setBackground(this.unreadCountView, unreadBackground);
    }
    if ((0x480040L & flags) != 0L) {
      TextViewBindingAdapter.setText(this.unreadCountView, unreadText);
    }
    if ((0x4a0000L & flags) != 0L) {
      this.unreadCountView.setVisibility(unreadVisibility);
    }
    // nameView shows the refresh label text and moves with menuView's translation.
    if ((0x608000L & flags) != 0L) {
      TextViewBindingAdapter.setText(this.nameView, nameText);
    }
  }



  /**
   * Holds the FloatingViewModel for the left icon and forwards clicks to onFloatingClick.
   */
  public static class ItemPrimaryClickHandler implements View.OnClickListener
  {
    /**
     * The model clicks go to, replaced on every setValue.
     */
    private FloatingViewModel viewModel;

    @Override
    public void onClick(View view)
    {
      // executeBindings calls setValue only with a non-null model before installing this listener,
      // so the field is set by the time a click arrives.
      this.viewModel.onFloatingClick(view);
    }

    /**
     * Returns this so the result can be set straight onto a view, or null for a null model so the
     * view's listener is cleared.
     */
    public ItemPrimaryClickHandler setValue(FloatingViewModel value)
    {
      this.viewModel = value;
      return value == null ? null : this;
    }
  }


  /**
   * Installed on backView; forwards clicks to the FloatingViewModel's onClose.
   */
  public static class ItemSecondaryClickHandler implements View.OnClickListener
  {
    private FloatingViewModel viewModel;

    @Override
    public void onClick(View view)
    {
      this.viewModel.onClose(view);
    }

    public ItemSecondaryClickHandler setValue(FloatingViewModel value)
    {
      this.viewModel = value;
      return value == null ? null : this;
    }
  }


  /**
   * Installed on indicatorView; forwards clicks to the CaiDanViewModel's onIndicatorClick.
   */
  public static class CaiDanClickHandler implements View.OnClickListener {
    private CaiDanViewModel viewModel;

    @Override
    public void onClick(View view) {
      this.viewModel.onIndicatorClick(view);
    }

    /**
     * Same contract as the other handlers: this for a model, null to clear the listener.
     */
    public CaiDanClickHandler setValue(CaiDanViewModel value) {
      this.viewModel = value;
      return value == null ? null : this;
    }
  }


  /**
   * Installed on rightIconView; forwards clicks to the MineMessageViewModel's onMessageClick.
   */
  public static class MessageClickHandler implements View.OnClickListener
  {
    private MineMessageViewModel viewModel;

    @Override
    public void onClick(View view)
    {
      this.viewModel.onMessageClick(view);
    }

    public MessageClickHandler setValue(MineMessageViewModel value)
    {
      this.viewModel = value;
      return value == null ? null : this;
    }
  }

}
