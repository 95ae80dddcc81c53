/*
 * Binds a MinePanelMyInfoViewModel onto a constraint-layout card of texts, images and an included
 * level layout, using the model's observable fields and click handlers. setViewModel,
 * invalidateAll and onFieldChange only set bits in mDirtyFlags under a lock. executeBindings then
 * takes and clears those bits and re-reads and re-registers only the observables whose own bit, or
 * the model or refresh bit, is set. After that it applies only the matching view updates. Six
 * nested listener objects are reused across binds and re-pointed at the current model whenever it
 * changes.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

/**
 * Binds MinePanelMyInfoViewModel onto the mine panel card. Dirty bits 0x1 to 0x200 belong to local
 * fields 0 to 9 and 0x100000 to local field 10 (loginTip). Bit 0x400 is the view model and 0x800 is a full refresh.
 */
public class MinePanelBindingImpl extends RadioCardBinding {
  /**
   * Nineteen view slots in all. The static block below declares slot 15 as an include under the
   * root and maps three guideline ids to slots 16 to 18.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(19);

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  static {
    // The include sits under slot 0, the root, and its binding lands in slot 15, which the
    // constructor casts to MineHeaderBinding.
    INCLUDED_LAYOUTS.setIncludes(0, new String[] {"radio_mine_level_layout"}, new int[] {15}, new int[] {R.layout.radio_mine_level_layout});
    VIEW_IDS = new SparseIntArray();
    // The guidelines are listed by view id. Their slots 16 to 18 are the Guideline entries passed
    // to the super constructor.
    VIEW_IDS.put(R.id.user_info_start_guideline, 16);
    VIEW_IDS.put(R.id.user_info_horizontal_center_guideline, 17);
    VIEW_IDS.put(R.id.end_guideline, 18);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * Slot 10. executeBindings shows it only while the model's followDot is true.
   */
  @NonNull
  private final android.widget.ImageView levelIcon;
  /**
   * Slot 14. It shares the logged-in visibility with coverImage and descView.
   */
  @NonNull
  private final androidx.constraintlayout.widget.Group groupContent;
  // listeners
  private zalrenix.MinePanelBindingImpl.AvatarClickListener mAvatarClickListener;

  /**
   * Each listener field starts null, is created on the first bind that has a model, and is then
   * kept and re-pointed by setValue on later binds.
   */
  private zalrenix.MinePanelBindingImpl.SettingsClickListener mSettingsClickListener;

  private zalrenix.MinePanelBindingImpl.FollowClickListener mFollowClickListener;

  private zalrenix.MinePanelBindingImpl.LongClickListener mLongClickListener;

  private zalrenix.MinePanelBindingImpl.ActionClickListener mActionListener;

  private zalrenix.MinePanelBindingImpl.SecondaryClickListener mSecondaryListener;

  /**
   * Uses the same slot count, 19, as INCLUDED_LAYOUTS, and hands the resulting array to the
   * private constructor, which casts each slot to its view type.
   */
  public MinePanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, a(bindingComponent, root, 19, INCLUDED_LAYOUTS, VIEW_IDS));
  }
  private MinePanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Eleven local fields, matching onFieldChange cases 0 to 10. Each index must stay in step with the
    // layout. A mismatched index shows up as a ClassCastException or as the wrong view.
    super(bindingComponent, root, 11
      , (android.widget.TextView) bindings[3]
      , (androidx.constraintlayout.widget.Guideline) bindings[18]
      , (com.tencent.component.widget.AsyncImageView) bindings[2]
      , (android.widget.ImageView) bindings[6]
      , (com.tencent.component.widget.AsyncImageView) bindings[1]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (zalrenix.MineHeaderBinding) bindings[15]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[11]
      , (androidx.constraintlayout.widget.Guideline) bindings[17]
      , (androidx.constraintlayout.widget.Guideline) bindings[16]
      , (android.widget.TextView) bindings[4]
      , (com.tencent.component.widget.AsyncImageView) bindings[5]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      );
    // Tags are cleared on every bound view except the three guidelines and the included binding.
    this.titleView.setTag(null);
    this.coverImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.levelIcon = (android.widget.ImageView) bindings[10];
    this.levelIcon.setTag(null);
    this.groupContent = (androidx.constraintlayout.widget.Group) bindings[14];
    this.groupContent.setTag(null);
    this.badgeImage.setTag(null);
    this.avatarImage.setTag(null);
    this.nameView.setTag(null);
    this.subtitleView.setTag(null);
    this.countView.setTag(null);
    this.timeView.setTag(null);
    this.descView.setTag(null);
    this.thumbImage.setTag(null);
    this.tagView.setTag(null);
    this.extraView.setTag(null);
    a(root);
    // invalidateAll runs last, once every view field is assigned. It replaces the all-ones initial
    // flags with the full-refresh bit 0x800.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing drops any pending field bits. Nothing is lost, because 0x800
        // is part of every mask that reads a model field (0xc02, 0xc04, 0x100c00, 0xd00, 0xe00 and
        // the rest).
        mDirtyFlags = 0x800L;
    }
    // The included level binding is reset as well, so a full refresh reaches its views too.
    includedLayout.invalidateAll();
    c();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here as well.
    if (includedLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only variable id 24 is accepted, the same id that setViewModel reports through
      // notifyPropertyChanged. Any other id returns false and stores nothing.
      if (24 == variableId) {
        setViewModel((MinePanelMyInfoViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MinePanelMyInfoViewModel viewModel) {
    // Setting the model only marks 0x400. The views change on the next executeBindings, where
    // 0x400 matches every model-reading mask, so every field is re-read and re-registered.
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(24);
    super.c();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included level binding follows the same lifecycle.
    includedLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Case N matches updateRegistration(N, ...) in executeBindings: 1 fansCount, 2 loginIcon, 3
    // loggedIn, 4 followDot, 5 vipIcon, 6 nickname, 7 showCount, 8 avatarUrl, 9 followCount, 10
    // loginTip.
    switch (localFieldId) {
      case 0 :
        return onLevelChanged((zalrenix.MineHeaderBinding) object, fieldId);
      case 1 :
        return onTitleChanged((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
      case 2 :
        return onAvatarChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
      case 3 :
        return onVipChanged((androidx.databinding.ObservableBoolean) object, fieldId);
      case 4 :
        return onOnlineChanged((androidx.databinding.ObservableBoolean) object, fieldId);
      case 5 :
        return onNicknameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 6 :
        return onSignatureChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 7 :
        return onGenderChanged((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
      case 8 :
        return onLocationChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 9 :
        return onLevelTextChanged((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
      case 10 :
        return onLoginTipChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler below accepts only fieldId 0 and then ORs in its local field's bit. Any other
   * property id returns false and marks nothing.
   */
  private boolean onLevelChanged(zalrenix.MineHeaderBinding Level, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.CharSequence> Title, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onAvatarChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> Avatar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onVipChanged(androidx.databinding.ObservableBoolean Vip, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onOnlineChanged(androidx.databinding.ObservableBoolean Online, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onNicknameChanged(androidx.databinding.ObservableField<java.lang.String> Nickname, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onSignatureChanged(androidx.databinding.ObservableField<java.lang.String> Signature, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onGenderChanged(androidx.databinding.ObservableField<java.lang.CharSequence> Gender, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onLocationChanged(androidx.databinding.ObservableField<java.lang.String> Location, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onLevelTextChanged(androidx.databinding.ObservableField<java.lang.CharSequence> LevelText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x100000 lies above 0x400, 0x800 and the bits 0x1000 to 0x80000 that executeBindings sets
   * on its local copy, so it overlaps none of them.
   */
  private boolean onLoginTipChanged(androidx.databinding.ObservableField<java.lang.String> LoginTip, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100000L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are taken and cleared under the lock, so a change reported while the views are
    // being updated sets a fresh bit for the next pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each local keeps its default (null, 0 or false) when its block is skipped, and is applied to
    // a view only under the same mask that assigns it.
    DrawableTransformation avatarStyle = null;
    int titleVisibility = 0;
    CharSequence viewModelShowCountGet = null;
    ActionClickListener actionClickListener = null;
    int viewModelVipIconGetEmptyToGone = 0;
    int followDotVisibility = 0;
    int loggedInVisibility = 0;
    SecondaryClickListener secondaryClickListener = null;
    LevelBadgeViewModel viewModelLevelViewModel = null;
    AvatarClickListener avatarClickListener = null;
    CharSequence viewModelFansCountGet = null;
    Drawable viewModelLoginIconGet = null;
    String viewModelNicknameGet = null;
    String viewModelLoginTipGet = null;
    SettingsClickListener settingsClickListener = null;
    FollowClickListener followClickListener = null;
    LongClickListener longClickListener = null;
    String viewModelVipIconGet = null;
    String viewModelAvatarUrlGet = null;
    boolean avatarUrlIsNull = false;
    CharSequence viewModelFollowCountGet = null;
    // The model is read once into a local, so the whole pass works on a single model.
    MinePanelMyInfoViewModel viewModel = this.viewModel;

    // 0x100ffe covers every field bit except 0x1. With no field change and no model change, nothing is
    // read.
    if ((dirtyFlags & 0x100ffeL) != 0) {
        // The listeners and the plain fields avatarStyle and levelViewModel are refreshed only on
        // a model change or a full refresh. With a null model they stay null, so the 0xc00 block
        // below sets null click listeners and passes null to the included binding.
        if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
            avatarStyle = viewModel.avatarStyle;
            // Each listener is allocated on first use and reused afterwards. setValue re-targets
            // it at the current model and returns it.
            actionClickListener = ((mActionListener == null) ? (mActionListener = new ActionClickListener()) : mActionListener).setValue(viewModel);
            secondaryClickListener = ((mSecondaryListener == null) ? (mSecondaryListener = new SecondaryClickListener()) : mSecondaryListener).setValue(viewModel);
            viewModelLevelViewModel = viewModel.levelViewModel;
            avatarClickListener = ((mAvatarClickListener == null) ? (mAvatarClickListener = new AvatarClickListener()) : mAvatarClickListener).setValue(viewModel);
            settingsClickListener = ((mSettingsClickListener == null) ? (mSettingsClickListener = new SettingsClickListener()) : mSettingsClickListener).setValue(viewModel);
            followClickListener = ((mFollowClickListener == null) ? (mFollowClickListener = new FollowClickListener()) : mFollowClickListener).setValue(viewModel);
            longClickListener = ((mLongClickListener == null) ? (mLongClickListener = new LongClickListener()) : mLongClickListener).setValue(viewModel);
        }
        // Each observable follows the same steps: take it from the model (null without one),
        // register it under its local field id so later changes come back through onFieldChange,
        // then read its value. Mask 0xc02 is the model bit, the refresh bit and fansCount's bit
        // 0x2.
        if ((dirtyFlags & 0xc02L) != 0) {
                ObservableField<CharSequence> fansCount = null;
                if (viewModel != null) {
                    fansCount = viewModel.fansCount;
                }
                updateRegistration(1, fansCount);
                if (fansCount != null) {
                    viewModelFansCountGet = fansCount.get();
                }
        }
        if ((dirtyFlags & 0xc04L) != 0) {
                ObservableField<Drawable> loginIcon = null;
                if (viewModel != null) {
                    loginIcon = viewModel.loginIcon;
                }
                updateRegistration(2, loginIcon);
                if (loginIcon != null) {
                    viewModelLoginIconGet = loginIcon.get();
                }
        }
        // Example: loggedIn true gives titleVisibility GONE and loggedInVisibility VISIBLE, so the
        // login-tip title hides and the cover, content group and descView show. False, or no
        // model, swaps them.
        if ((dirtyFlags & 0xc08L) != 0) {
                ObservableBoolean loggedIn = null;
                if (viewModel != null) {
                    loggedIn = viewModel.loggedIn;
                }
                updateRegistration(3, loggedIn);
                boolean viewModelLoggedInGet = false;
                if (loggedIn != null) {
                    viewModelLoggedInGet = loggedIn.get();
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                    if (viewModelLoggedInGet) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                    }
                }
                titleVisibility = viewModelLoggedInGet ? View.GONE : View.VISIBLE;
                loggedInVisibility = viewModelLoggedInGet ? View.VISIBLE : View.GONE;
        }
        // followDot is local field 4 (bit 0x10), and its value only picks levelIcon's visibility.
        if ((dirtyFlags & 0xc10L) != 0) {
                ObservableBoolean followDot = null;
                if (viewModel != null) {
                    followDot = viewModel.followDot;
                }
                updateRegistration(4, followDot);
                boolean followDotGet = false;
                if (followDot != null) {
                    followDotGet = followDot.get();
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                    if (followDotGet) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                followDotVisibility = followDotGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xc20L) != 0) {
                ObservableField<String> vipIcon = null;
                if (viewModel != null) {
                    vipIcon = viewModel.vipIcon;
                }
                updateRegistration(5, vipIcon);
                if (vipIcon != null) {
                    viewModelVipIconGet = vipIcon.get();
                }
                // BindingUtils.emptyToGone turns the icon string into the int visibility applied
                // to thumbImage below.
                viewModelVipIconGetEmptyToGone = BindingUtils.emptyToGone(viewModelVipIconGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
                ObservableField<String> nickname = null;
                if (viewModel != null) {
                    nickname = viewModel.nickname;
                }
                updateRegistration(6, nickname);
                if (nickname != null) {
                    viewModelNicknameGet = nickname.get();
                }
        }
        // loginTip is local field 10, so its mask pairs bit 0x100000 with the model and refresh
        // bits.
        if ((dirtyFlags & 0x100c00L) != 0) {
                ObservableField<String> loginTip = null;
                if (viewModel != null) {
                    loginTip = viewModel.loginTip;
                }
                updateRegistration(10, loginTip);
                if (loginTip != null) {
                    viewModelLoginTipGet = loginTip.get();
                }
        }
        if ((dirtyFlags & 0xc80L) != 0) {
                ObservableField<CharSequence> showCount = null;
                if (viewModel != null) {
                    showCount = viewModel.showCount;
                }
                updateRegistration(7, showCount);
                if (showCount != null) {
                    viewModelShowCountGet = showCount.get();
                }
        }
        if ((dirtyFlags & 0xd00L) != 0) {
                ObservableField<String> avatarUrl = null;
                if (viewModel != null) {
                    avatarUrl = viewModel.avatarUrl;
                }
                updateRegistration(8, avatarUrl);
                if (avatarUrl != null) {
                    viewModelAvatarUrlGet = avatarUrl.get();
                }
                // The null check is kept so the URL expression after this block can fall back to a
                // theme image. Without a model, avatarUrlIsNull is also true.
                avatarUrlIsNull = viewModelAvatarUrlGet == null;
                if ((dirtyFlags & 0xd00L) != 0) {
                    if (avatarUrlIsNull) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
        }
        if ((dirtyFlags & 0xe00L) != 0) {
                ObservableField<CharSequence> followCount = null;
                if (viewModel != null) {
                    followCount = viewModel.followCount;
                }
                updateRegistration(9, followCount);
                if (followCount != null) {
                    viewModelFollowCountGet = followCount.get();
                }
        }
    }
    // without an avatar URL the skin's default head image is shown
    String avatarImageUrl = (dirtyFlags & 0xd00L) != 0
        ? avatarUrlIsNull ? ImageUris.toUrl(ThemeUtils.resolveAttribute(getRoot().getContext(), R.attr.skin_bg_head_sculpture)) : viewModelAvatarUrlGet
        : null;
    // Listeners are reassigned on every model change or refresh, including null ones when the
    // model is null. titleView and avatarImage share actionClickListener, nameView and
    // subtitleView share secondaryClickListener, countView and timeView share
    // settingsClickListener, and tagView and extraView share followClickListener.
    if ((dirtyFlags & 0xc00L) != 0) {
        this.titleView.setOnClickListener(actionClickListener);
        this.badgeImage.setOnClickListener(avatarClickListener);
        this.avatarImage.setOnClickListener(actionClickListener);
        this.avatarImage.setOnLongClickListener(longClickListener);
        AsyncImageViewBindings.bindDecorator(this.avatarImage, avatarStyle);
        this.nameView.setOnClickListener(secondaryClickListener);
        this.subtitleView.setOnClickListener(secondaryClickListener);
        this.includedLayout.setItemModel(viewModelLevelViewModel);
        this.countView.setOnClickListener(settingsClickListener);
        this.timeView.setOnClickListener(settingsClickListener);
        this.tagView.setOnClickListener(followClickListener);
        this.extraView.setOnClickListener(followClickListener);
    }
    if ((dirtyFlags & 0x100c00L) != 0) {

            // titleView, shown while logged out, carries the login tip.
            TextViewBindingAdapter.setText(this.titleView, viewModelLoginTipGet);
    }
    // One logged-in value drives four views at once, and titleView always gets the opposite
    // visibility of the other three.
    if ((dirtyFlags & 0xc08L) != 0) {

            this.titleView.setVisibility(titleVisibility);
            this.coverImage.setVisibility(loggedInVisibility);
            this.groupContent.setVisibility(loggedInVisibility);
            this.descView.setVisibility(loggedInVisibility);
    }
    if ((dirtyFlags & 0xc04L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.coverImage, viewModelLoginIconGet);
    }
    // Clip sizes come from dimension resources, not from the model, so they are applied on a full
    // refresh (0x800) and not on a model change (0x400).
    if ((dirtyFlags & 0x800L) != 0) {

            AsyncImageViewBindings.bindClipSize(this.coverImage, this.coverImage.getResources().getDimension(R.dimen.my_panel_login_type_size), this.coverImage.getResources().getDimension(R.dimen.my_panel_login_type_size));
            AsyncImageViewBindings.bindClipSize(this.avatarImage, this.avatarImage.getResources().getDimension(R.dimen.my_panel_avatar_size_v2), this.avatarImage.getResources().getDimension(R.dimen.my_panel_avatar_size_v2));
    }
    // levelIcon is VISIBLE only when followDot is true. It is GONE when followDot is false or
    // there is no model.
    if ((dirtyFlags & 0xc10L) != 0) {

            this.levelIcon.setVisibility(followDotVisibility);
    }
    // avatarImageUrl is set only under this same 0xd00 mask. It is the model's avatarUrl, or the
    // theme's default head image URL when that value is null or there is no model.
    if ((dirtyFlags & 0xd00L) != 0) {

            AsyncImageViewBindings.bindLoad(this.avatarImage, avatarImageUrl);
    }
    if ((dirtyFlags & 0xc02L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, viewModelFansCountGet);
    }
    if ((dirtyFlags & 0xe00L) != 0) {

            TextViewBindingAdapter.setText(this.countView, viewModelFollowCountGet);
    }
    if ((dirtyFlags & 0xc40L) != 0) {

            TextViewBindingAdapter.setText(this.descView, viewModelNicknameGet);
    }
    if ((dirtyFlags & 0xc20L) != 0) {

            // The load and the visibility both come from the same vipIcon value read in this pass.
            AsyncImageViewBindings.bindLoad(this.thumbImage, viewModelVipIconGet);
            this.thumbImage.setVisibility(viewModelVipIconGetEmptyToGone);
    }
    if ((dirtyFlags & 0xc80L) != 0) {

            TextViewBindingAdapter.setText(this.tagView, viewModelShowCountGet);
    }
    a(includedLayout);
  }
    // Listener Stub Implementations
    public static class AvatarClickListener implements android.view.View.OnClickListener{
        private MinePanelMyInfoViewModel value;
        /**
         * Returns null for a null model, so the caller would set no listener rather than one with
         * no model to call.
         */
        public AvatarClickListener setValue(MinePanelMyInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onSettingsClick on the model and is attached to badgeImage.
            this.value.onSettingsClick(arg0); 
        }
    }
    public static class ActionClickListener implements android.view.View.OnClickListener{
        private MinePanelMyInfoViewModel value;
        public ActionClickListener setValue(MinePanelMyInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onProfileClick and is attached to titleView and avatarImage.
            this.value.onProfileClick(arg0); 
        }
    }
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private MinePanelMyInfoViewModel value;
        public SecondaryClickListener setValue(MinePanelMyInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onFansClick and is attached to nameView and subtitleView.
            this.value.onFansClick(arg0); 
        }
    }
    public static class FollowClickListener implements android.view.View.OnClickListener{
        private MinePanelMyInfoViewModel value;
        public FollowClickListener setValue(MinePanelMyInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onProductClick and is attached to tagView and extraView.
            this.value.onProductClick(arg0); 
        }
    }
    public static class SettingsClickListener implements android.view.View.OnClickListener{
        private MinePanelMyInfoViewModel value;
        public SettingsClickListener setValue(MinePanelMyInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onFollowClick and is attached to countView and timeView.
            this.value.onFollowClick(arg0); 
        }
    }
    public static class LongClickListener implements android.view.View.OnLongClickListener{
        private MinePanelMyInfoViewModel value;
        public LongClickListener setValue(MinePanelMyInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
            // Returns the model's result, which tells Android whether the long press on
            // avatarImage was consumed.
            return this.value.onMergeLogClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
