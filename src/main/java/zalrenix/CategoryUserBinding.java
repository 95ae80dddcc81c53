/*
 * Binds a CategoryItemViewModel to a card laid out by ShadowLayoutBinding, setting text, colours,
 * backgrounds, image loads, visibilities, a margin and a click listener. Twelve observables on the
 * item each own one bit of mDirtyFlags; 0x1000 marks a new item and 0x2000 a full refresh.
 * executeBindings takes and clears the bits, re-reads and re-registers each flagged observable,
 * and derives visibilities, the badge margin and an avatar fallback from the raw values. It then
 * applies everything to the views. The item's data model and its click handling are not
 * observables, so they are refreshed only when the item itself is replaced or on a full refresh.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

/**
 * Reached from the outside through setItem or setVariable with id 24; every view update happens in
 * executeBindings.
 */
public class CategoryUserBinding extends ShadowLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the two views that take part only by id: left_shadow_view and right_shadow_view go to
     * slots 8 and 9 of the bindings array. They reach the superclass, but no expression is bound
     * to them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_shadow_view, 8);
        sViewsWithIds.put(R.id.right_shadow_view, 9);
    }

    /**
     * Built the first time an item is bound and reused afterwards; setItem re-points it at each
     * new item.
     */
    private ItemClickListener mItemClickListener;
    /**
     * Pending-change bits, guarded by this object's monitor. Bits 0x1 to 0x800 are, in order,
     * buttonBackground, nicknameText, buttonText, loggedIn, loginTypeIcon, vipIconUrl,
     * iconDrawable, titleColor, avatarUrl, descText, descColor and visible. 0x1000 is the item
     * variable and 0x2000 is a full refresh. The starting -1 is replaced by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1;

    public CategoryUserBinding(
            @Nullable
                    DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 7 are views found by their binding markers, and 8 and 9 are the shadow
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CategoryUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable local fields, matching cases 0 to 11 in onFieldChange.
        // Each cast slot is passed in the order the superclass constructor expects.
        super(bindingComponent, root, 12
                , (ConstraintLayout) bindings[0]
                , (View) bindings[8]
                , (AsyncImageView) bindings[3]
                , (TextView) bindings[7]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[6]
                , (AsyncImageView) bindings[5]
                , (View) bindings[9]
                , (TextView) bindings[4]
                , (AsyncImageView) bindings[2]
        );
        // Clears the binding markers on the mapped views now that they have been found.
        this.mboundView0.setTag(null);
        this.cover.setTag(null);
        this.title.setTag(null);
        this.bottomBar.setTag(null);
        this.subtitle.setTag(null);
        this.avatar.setTag(null);
        this.badge.setTag(null);
        this.background.setTag(null);
        setRootTag(root);
        // Schedules the first pass with only 0x2000 set, which is the only kind of pass that
        // applies the clip sizes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits, since 0x2000 on its own selects every branch in
            // executeBindings.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 24 is this layout's item; any other id returns false so the caller knows the
        // variable was not taken.
        if (24 == variableId) {
            setItem((CategoryItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable CategoryItemViewModel item) {
        this.mItem = item;
        synchronized (this) {
            // 0x1000 makes every branch re-read from the new item, including the data model and
            // click listener, which have no bit of their own.
            mDirtyFlags |= 0x1000L;
        }
        // Tells listeners of this binding's own item property about the change before the rebind
        // is scheduled.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in the matching updateRegistration call in
        // executeBindings; unknown ids return false and request no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeItemButtonBackground((ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1:
                return onChangeItemNicknameText((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeItemButtonText((ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeItemLoggedIn((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeItemLoginTypeIcon((ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5:
                return onChangeItemVipIconUrl((ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeItemIconDrawable((ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 7:
                return onChangeItemTitleColor((ObservableInt) object, fieldId);
            case 8:
                return onChangeItemAvatarUrl((ObservableField<java.lang.String>) object, fieldId);
            case 9:
                return onChangeItemDescText((ObservableField<java.lang.String>) object, fieldId);
            case 10:
                return onChangeItemDescColor((ObservableInt) object, fieldId);
            case 11:
                return onChangeItemVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only a notification with field id 0 sets this observable's bit and returns true so that a
     * rebind follows; other ids return false. All twelve handlers below follow the same rule, each
     * with its own bit.
     */
    private boolean onChangeItemButtonBackground(ObservableField<android.graphics.drawable.Drawable> ItemButtonBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemNicknameText(ObservableField<java.lang.String> ItemNicknameText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemButtonText(ObservableField<java.lang.String> ItemButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemLoggedIn(ObservableBoolean ItemLoggedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemLoginTypeIcon(ObservableField<android.graphics.drawable.Drawable> ItemLoginTypeIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemVipIconUrl(ObservableField<java.lang.String> ItemVipIconUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemIconDrawable(ObservableField<android.graphics.drawable.Drawable> ItemIconDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemTitleColor(ObservableInt ItemTitleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemAvatarUrl(ObservableField<java.lang.String> ItemAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemDescText(ObservableField<java.lang.String> ItemDescText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemDescColor(ObservableInt ItemDescColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Its bit 0x800 drives the visibility of mboundView0.
     */
    private boolean onChangeItemVisible(ObservableBoolean ItemVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Declared outside its branch because the avatar fallback after the batch reads it.
        boolean avatarEmpty = false;
        int androidxDatabindingViewDataBindingSafeUnboxItemDataModelVipIconVisibility = 0;
        DrawableTransformation itemDataModel = null;
        android.graphics.drawable.Drawable itemButtonBackgroundGet = null;
        android.graphics.drawable.Drawable itemLoginTypeIconGet = null;
        int itemDescColorGet = 0;
        CategoryItemViewModel item = mItem;
        java.lang.String itemVipIconUrlGet = null;
        java.lang.String itemAvatarUrlGet = null;
        java.lang.String itemDescTextGet = null;
        java.lang.String itemNicknameTextGet = null;
        java.lang.String itemButtonTextGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemLoggedInVisibility = 0;
        int itemTitleColorGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxItemVisibleVisibility = 0;
        int androidxDatabindingViewBindingAdaptersViewGetMarginRightViewBadgeAndroidBindingMarginRightItemVipIconUrlIntegerEmptyViewPxInt = 0;
        android.graphics.drawable.Drawable itemIconDrawableGet = null;
        ItemClickListener androidxDatabindingViewClickListenerSetItem = null;

        // 0x3fff is every field, item and refresh bit, and each inner mask is one field bit plus
        // 0x3000. Example: if only descColor notifies, dirtyFlags is 0x400, so only the 0x3400
        // branch runs here and only subtitle.setTextColor runs below.
        if ((dirtyFlags & 0x3fffL) != 0) {

            if ((dirtyFlags & 0x3001L) != 0) {

                ObservableField<Drawable> itemButtonBackground = null;
                if (item != null) {
                    itemButtonBackground = item.getButtonBackground();
                }
                updateRegistration(0, itemButtonBackground);
                if (itemButtonBackground != null) {
                    itemButtonBackgroundGet = itemButtonBackground.get();
                }
            }
            // Mask 0x3000 has no field bit because getDataModel and the click listener are plain
            // values, re-read only when the item is replaced or on a full refresh.
            if ((dirtyFlags & 0x3000L) != 0) {
                if (item != null) {
                    itemDataModel = item.getDataModel();

                    if (mItemClickListener == null) {
                        mItemClickListener = new ItemClickListener();
                    }
                    // item is non-null here, so setItem returns the shared listener. A null item
                    // skips this block and leaves the local null, which removes the title's
                    // listener further down.
                    androidxDatabindingViewClickListenerSetItem = mItemClickListener.setItem(item);
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                ObservableField<String> itemNicknameText = null;
                if (item != null) {
                    itemNicknameText = item.getNicknameText();
                }
                updateRegistration(1, itemNicknameText);
                if (itemNicknameText != null) {
                    itemNicknameTextGet = itemNicknameText.get();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                ObservableField<String> itemButtonText = null;
                if (item != null) {
                    itemButtonText = item.getButtonText();
                }
                updateRegistration(2, itemButtonText);
                if (itemButtonText != null) {
                    itemButtonTextGet = itemButtonText.get();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                ObservableBoolean itemLoggedIn = null;
                if (item != null) {
                    itemLoggedIn = item.getLoggedIn();
                }
                updateRegistration(3, itemLoggedIn);
                // A missing observable or item counts as false, so cover and background get
                // whatever visibility booleanToVisibility gives for false.
                boolean AndroidxDatabindingViewDataBindingSafeUnboxItemLoggedInGet = false;
                if (itemLoggedIn != null) {
                    AndroidxDatabindingViewDataBindingSafeUnboxItemLoggedInGet = itemLoggedIn.get();
                }
                androidxDatabindingViewDataBindingSafeUnboxItemLoggedInVisibility = BindingUtils.booleanToVisibility(AndroidxDatabindingViewDataBindingSafeUnboxItemLoggedInGet);
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                ObservableField<Drawable> itemLoginTypeIcon = null;
                if (item != null) {
                    itemLoginTypeIcon = item.getLoginTypeIcon();
                }
                updateRegistration(4, itemLoginTypeIcon);
                if (itemLoginTypeIcon != null) {
                    itemLoginTypeIconGet = itemLoginTypeIcon.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                ObservableField<String> itemVipIconUrl = null;
                if (item != null) {
                    itemVipIconUrl = item.getVipIconUrl();
                }
                updateRegistration(5, itemVipIconUrl);
                if (itemVipIconUrl != null) {
                    itemVipIconUrlGet = itemVipIconUrl.get();
                }
                // The VIP icon URL decides, through emptyToGone, the visibility of the view in the
                // avatar field.
                androidxDatabindingViewDataBindingSafeUnboxItemDataModelVipIconVisibility = BindingUtils.emptyToGone(itemVipIconUrlGet);
                // TextUtils.isEmpty treats null and zero-length alike, so a missing item or
                // observable takes the same path as a blank URL.
                boolean androidxDatabindingViewBindingAdaptersStringUtilsIsEmptyItemVipIconUrl = TextUtils.isEmpty(itemVipIconUrlGet);
                if ((dirtyFlags & 0x3020L) != 0) {
                    if (androidxDatabindingViewBindingAdaptersStringUtilsIsEmptyItemVipIconUrl) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // The badge's right margin is dpToPx(75.0F) when the VIP URL is empty and
                // dpToPx(118.0F) otherwise; a null URL therefore gives the 75 dp value.
                androidxDatabindingViewBindingAdaptersViewGetMarginRightViewBadgeAndroidBindingMarginRightItemVipIconUrlIntegerEmptyViewPxInt =
                        androidxDatabindingViewBindingAdaptersStringUtilsIsEmptyItemVipIconUrl ? DisplayUtils.dpToPx(75.0F) : DisplayUtils.dpToPx(118.0F);
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                ObservableField<Drawable> itemIconDrawable = null;
                if (item != null) {
                    itemIconDrawable = item.getIconDrawable();
                }
                updateRegistration(6, itemIconDrawable);
                if (itemIconDrawable != null) {
                    itemIconDrawableGet = itemIconDrawable.get();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                ObservableInt itemTitleColor = null;
                if (item != null) {
                    itemTitleColor = item.getTitleColor();
                }
                updateRegistration(7, itemTitleColor);
                if (itemTitleColor != null) {
                    itemTitleColorGet = itemTitleColor.get();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                ObservableField<String> itemAvatarUrl = null;
                if (item != null) {
                    itemAvatarUrl = item.getAvatarUrl();
                }
                updateRegistration(8, itemAvatarUrl);
                if (itemAvatarUrl != null) {
                    itemAvatarUrlGet = itemAvatarUrl.get();
                }
                // Computed here but used only after the batch, where an empty avatar URL is
                // replaced.
                avatarEmpty = TextUtils.isEmpty(itemAvatarUrlGet);
                if ((dirtyFlags & 0x3100L) != 0) {
                    if (avatarEmpty) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                ObservableField<String> itemDescText = null;
                if (item != null) {
                    itemDescText = item.getDescText();
                }
                updateRegistration(9, itemDescText);
                if (itemDescText != null) {
                    itemDescTextGet = itemDescText.get();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                ObservableInt itemDescColor = null;
                if (item != null) {
                    itemDescColor = item.getDescColor();
                }
                updateRegistration(10, itemDescColor);
                if (itemDescColor != null) {
                    itemDescColorGet = itemDescColor.get();
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                ObservableBoolean itemVisible = null;
                if (item != null) {
                    itemVisible = item.getVisible();
                }
                updateRegistration(11, itemVisible);
                boolean AndroidxDatabindingViewDataBindingSafeUnboxItemVisibleGet = false;
                if (itemVisible != null) {
                    AndroidxDatabindingViewDataBindingSafeUnboxItemVisibleGet = itemVisible.get();
                }
                // A missing observable or item counts as false for the root view's visibility.
                androidxDatabindingViewDataBindingSafeUnboxItemVisibleVisibility = BindingUtils.booleanToVisibility(AndroidxDatabindingViewDataBindingSafeUnboxItemVisibleGet);

            }
        }
        // batch finished
        if ((dirtyFlags & 0x3100L) != 0) {

            // an empty avatar url falls back to the skin's default head picture
            if (avatarEmpty) {
                itemAvatarUrlGet = ResourceUtils.getResourceId(ThemeUtils.getSkinValue(getRoot().getContext(), R.attr.skin_bg_head_sculpture));
            }
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            // The visible observable controls the whole card through its root view.
            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemVisibleVisibility);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.cover, itemLoginTypeIconGet);
        }
        // loggedIn drives two views at once, cover and background, with the same visibility value.
        if ((dirtyFlags & 0x3008L) != 0) {
            this.cover.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemLoggedInVisibility);
            this.background.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemLoggedInVisibility);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // The clip sizes come from fixed dimension resources, so they are applied only on a
            // full refresh (0x2000) and not when the item changes. The cover uses the login-type
            // size and the background uses the user-image size, each as both width and height.
            AsyncImageViewBindings.bindClipSize(this.cover, this.cover.getResources().getDimension(R.dimen.category_login_type_size), this.cover.getResources().getDimension(R.dimen.category_login_type_size));
            AsyncImageViewBindings.bindClipSize(this.background, this.background.getResources().getDimension(R.dimen.category_user_image_size), this.background.getResources().getDimension(R.dimen.category_user_image_size));
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // The view in the title field takes three independent sources, each on its own bit:
            // the button background here, the button text below and the click listener with the
            // item.
            ViewBindingAdapter.setBackground(this.title, itemButtonBackgroundGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            TextViewBindingAdapter.setText(this.title, itemButtonTextGet);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            this.title.setOnClickListener(androidxDatabindingViewClickListenerSetItem);
            // The background view's decorator is the item's data model, so it is refreshed only
            // together with the item.
            AsyncImageViewBindings.bindDecorator(this.background, itemDataModel);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            ViewBindingAdapter.setBackground(this.bottomBar, itemIconDrawableGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, itemDescTextGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // descColor is applied as a raw colour int, and is 0 when the observable is missing.
            this.subtitle.setTextColor(itemDescColorGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // One VIP URL feeds three effects: the image load into the avatar field, that view's
            // visibility and the badge's right margin. All three run under the same mask, so they
            // always change together.
            AsyncImageViewBindings.bindLoad(this.avatar, itemVipIconUrlGet);
            this.avatar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemDataModelVipIconVisibility);
            ViewBindings.bindMarginRight(this.badge, androidxDatabindingViewBindingAdaptersViewGetMarginRightViewBadgeAndroidBindingMarginRightItemVipIconUrlIntegerEmptyViewPxInt);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // The badge shows the nickname text and, in the next block, takes its colour from
            // titleColor.
            TextViewBindingAdapter.setText(this.badge, itemNicknameTextGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            this.badge.setTextColor(itemTitleColorGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            // Loads the avatar URL into background, or the skin fallback chosen above when the URL
            // was empty.
            AsyncImageViewBindings.bindLoad(this.background, itemAvatarUrlGet);
        }
    }

    /**
     * Forwards a click to the item it was last given, passing the clicked view along. One instance
     * is shared across item changes.
     */
    public static class ItemClickListener implements android.view.View.OnClickListener {
        private CategoryItemViewModel item;

        public ItemClickListener setItem(CategoryItemViewModel item) {
            this.item = item;
            // Returning null for a null item lets the caller clear the view's click listener with
            // the same call that would otherwise set it.
            return (item == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The binding attaches this listener only when setItem returned it, which happens only
            // with a non-null item.
            this.item.onClick(arg0);
        }
    }
}
