/*
 * Binds one anchor cell to its item view model. The nickname becomes the title, the logo URL is
 * loaded into the avatar, the followed flag picks the follow icon's image and label, and two
 * further flags set the visibility of the cell and of the icon. Each observable is registered
 * under its own local field id, and its change callback only sets a dirty bit; executeBindings
 * later reads only the values whose bits are set and writes only the views they feed. Clicks on
 * the container and on the icon reach the view model through two reusable listener objects.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class AnchorListGridItemBindingImpl extends AnchorListGridItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Created on first bind and reused afterwards; each bind only swaps the view model it forwards
     * clicks to.
     */
    private AvatarClickListenerViewModelOnClickAndroidViewViewOnClickListener mAvatarClickListener;

    private FollowClickListenerViewModelOnClickAndroidViewViewOnClickListener mFollowClickListener;

    /**
     * Bits: 0x1 followed flag, 0x2 nickname, 0x4 the getHasUser flag, 0x8 the getFollowEnabled
     * flag, 0x10 the getLogoUrl field, 0x20 a new view model, 0x40 a full invalidation.
     */
    private long mDirtyFlags = -1;

    public AnchorListGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Four views are mapped from the layout, while the superclass receives 5 as the local
        // field count because it counts tracked observables, not views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AnchorListGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the container, 1 the avatar, 2 the title and 3 the icon, an order that differs
        // from the constructor's parameter order.
        super(bindingComponent, root, 5
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (AsyncImageView) bindings[1]
        );
        this.container.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.avatar.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x40 is set, yet every mask in executeBindings includes it, so the next pass
            // recomputes every view; it is also the only bit that applies the avatar clip size.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((AnchorListItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AnchorListItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the slots passed to updateRegistration: 0 the followed flag, 1 the
        // nickname, 2 the getHasUser flag, 3 the getFollowEnabled flag and 4 the getLogoUrl field.
        switch (localFieldId) {
            case 0:
                return onChangeIsFollowed((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeNickname((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeIsVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeBadgeCount((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeDescription((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsFollowed(ObservableBoolean isFollowed, int fieldId) {
        // As in every handler here, only fieldId 0, a change of the whole observable, marks the
        // cell dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNickname(ObservableField<String> nickname, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsVisible(ObservableBoolean isVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBadgeCount(ObservableBoolean badgeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescription(ObservableField<String> description, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelAvatarClickListener = null;
        int containerVisibility = 0;
        boolean viewModelIsFollowed = false;
        java.lang.String iconContentDescCustomViewModelDescriptionViewModelIsFollowedRadioProfileBtnHasFollowRadioProfileBtnFollow = null;
        Drawable iconAndroidDrawableBtnFollowSelectedSquaregoldAndroidDrawableBtnFollowNormalSquaregold = null;
        android.view.View.OnClickListener viewModelFollowClickListener = null;
        DrawableTransformation viewModelDecorator = null;
        boolean viewModelHasUser = false;
        ObservableField<String> viewModelNickname = null;
        ObservableBoolean viewModelHasUser1 = null;
        ObservableBoolean viewModelIsFollowed1 = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelNicknameGet = null;
        ObservableBoolean viewModelBadgeCount = null;
        int viewModelBadgeCountGet = 0;
        AnchorListItemViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelDescription1 = null;

        // 0x7f is the union of all seven bits, so any pending change enters; each inner block then
        // tests its own mask, such as 0x61 for the followed flag, a new view model or full
        // invalidation.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isFollowed
                    viewModelIsFollowed1 = viewModel.getFollowed();
                }
                // Registering null drops the observer on the previous view model's flag, so that
                // model's changes stop reaching this cell.
                updateRegistration(0, viewModelIsFollowed1);


                // With no view model or no flag, viewModelIsFollowed stays false, so the icon
                // falls back to the not-followed drawable and label.
                if (viewModelIsFollowed1 != null) {
                    // read viewModel.isFollowed.get()
                    viewModelIsFollowed = viewModelIsFollowed1.get();
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelIsFollowed) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                    }
                }


                // read viewModel.isFollowed.get() ? @string/profile_btn_has_follow : @string/profile_btn_follow
                iconContentDescCustomViewModelDescriptionViewModelIsFollowedRadioProfileBtnHasFollowRadioProfileBtnFollow = (viewModelIsFollowed) ? icon.getResources().getString(
                        R.string.profile_btn_has_follow) : icon.getResources()
                        .getString(R.string.profile_btn_follow);
                // read viewModel.isFollowed.get() ? @drawable/btn_follow_selected_squaregold : @drawable/btn_follow_normal_squaregold
                iconAndroidDrawableBtnFollowSelectedSquaregoldAndroidDrawableBtnFollowNormalSquaregold = (viewModelIsFollowed) ? getDrawableFromResource(icon,
                        R.drawable.btn_follow_selected_squaregold) : getDrawableFromResource(icon, R.drawable.btn_follow_normal_squaregold);
            }
            // Runs for a nickname change, a new view model or full invalidation; a null view model
            // or field leaves the title text null.
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nickname
                    viewModelNickname = viewModel.getNickname();
                }
                updateRegistration(1, viewModelNickname);


                if (viewModelNickname != null) {
                    // read viewModel.nickname.get()
                    viewModelNicknameGet = viewModelNickname.get();
                }
            }
            // Listeners and the decorator are read only when the view model object changes or
            // everything is invalidated. With a null view model they stay null, so the writes
            // below remove both click listeners and pass a null decorator.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {

                // read viewModel::onItemClick
                if (mAvatarClickListener == null) {
                    mAvatarClickListener = new AvatarClickListenerViewModelOnClickAndroidViewViewOnClickListener();
                }
                // The same listener instance comes back each time, now pointing at this view
                // model.
                viewModelAvatarClickListener = mAvatarClickListener.setValue(viewModel);
                // read viewModel.presenter
                viewModelDecorator = viewModel.getPresenter();
                // read viewModel::onFollowClick
                if (mFollowClickListener == null) {
                    mFollowClickListener = new FollowClickListenerViewModelOnClickAndroidViewViewOnClickListener();
                }
                viewModelFollowClickListener = mFollowClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasUser
                    viewModelHasUser1 = viewModel.getHasUser();
                }
                updateRegistration(2, viewModelHasUser1);


                // A missing flag counts as false; the flag then yields 0 (VISIBLE) or 4
                // (INVISIBLE), so a cell without a user still keeps its place in the row.
                if (viewModelHasUser1 != null) {
                    // read viewModel.hasUser.get()
                    viewModelHasUser = viewModelHasUser1.get();
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModelHasUser) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                // read viewModel.hasUser.get() ? 0 : 4
                containerVisibility = (viewModelHasUser) ? 0 : 4;
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.badgeCount
                    viewModelBadgeCount = viewModel.getFollowEnabled();
                }
                updateRegistration(3, viewModelBadgeCount);


                // True gives 0 (VISIBLE) and false gives 8 (GONE); if the field itself is null the
                // value stays 0 and the icon is shown.
                if (viewModelBadgeCount != null) {
                    // read viewModel.badgeCount.get()
                    viewModelBadgeCountGet = viewModelBadgeCount.get() ? 0 : 8;
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription1 = viewModel.getLogoUrl();
                }
                updateRegistration(4, viewModelDescription1);


                // The string read here is the logo URL; it stays null when the view model or field
                // is missing, and bindLoadWithDefault receives it as is.
                if (viewModelDescription1 != null) {
                    // read viewModel.description.get()
                    viewModelDescription = viewModelDescription1.get();
                }
            }
        }
        // Click listeners and decorators depend only on the view model object, so a change in any
        // observable field leaves them untouched.
        if ((dirtyFlags & 0x60L) != 0) {

            this.container.setOnClickListener(viewModelAvatarClickListener);
            this.icon.setOnClickListener(viewModelFollowClickListener);
            ImageBindingAdapter.bindDecorator(this.avatar, viewModelDecorator);
            ImageBindingAdapter.bindDefaultDecorator(this.avatar, viewModelDecorator);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The content description is set only when the build SDK level is at least 4, while
            // the drawable is set on every follow-state pass.
            if (getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(iconContentDescCustomViewModelDescriptionViewModelIsFollowedRadioProfileBtnHasFollowRadioProfileBtnFollow);
            }
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconAndroidDrawableBtnFollowSelectedSquaregoldAndroidDrawableBtnFollowNormalSquaregold);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.icon.setVisibility(viewModelBadgeCountGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.title, viewModelNicknameGet);
        }
        // The clip size uses one dimension for both width and height and reads no data, so it runs
        // only on full invalidation (0x40) and never after a setViewModel alone (0x20).
        if ((dirtyFlags & 0x40L) != 0) {

            ImageBindingAdapter.bindClipSize(this.avatar,
                    this.avatar.getResources().getDimension(R.dimen.anchor_list_header_recommend_anchor_length),
                    this.avatar.getResources().getDimension(R.dimen.anchor_list_header_recommend_anchor_length));
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Example: a new logo URL raises 0x10, which matches 0x70 here and reloads the avatar
            // with the big default avatar as fallback, while the title, icon and visibility blocks
            // are all skipped.
            ImageBindingAdapter.bindLoadWithDefault(this.avatar, viewModelDescription,
                    R.drawable.radio_default_avatar_big);
        }
    }

    /**
     * Forwards clicks to onItemClick of the stored view model; setValue returns null for a null
     * view model, so the caller then installs no listener at all.
     */
    public static class AvatarClickListenerViewModelOnClickAndroidViewViewOnClickListener implements android.view.View.OnClickListener {

        private AnchorListItemViewModel value;

        public AvatarClickListenerViewModelOnClickAndroidViewViewOnClickListener setValue(
                AnchorListItemViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClick(arg0);
        }
    }

    /**
     * Same pattern as the avatar listener, forwarding clicks to onFollowClick.
     */
    public static class FollowClickListenerViewModelOnClickAndroidViewViewOnClickListener implements android.view.View.OnClickListener {

        private AnchorListItemViewModel value;

        public FollowClickListenerViewModelOnClickAndroidViewViewOnClickListener setValue(
                AnchorListItemViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFollowClick(arg0);
        }
    }
}
