/*
 * Binds a RankItemViewModel2 to one list row. Its observable fields drive two text views, two
 * image views, an async-loaded background image, the row's visibility and a click listener. Each
 * change source owns one bit of mDirtyFlags: bits 1 to 1024 follow the eleven observed fields by
 * slot number, 2048 marks a new view model and 4096 a full invalidation. Setters and field
 * callbacks only set bits and request a rebind. executeBindings then takes and clears the bits,
 * re-reads and re-registers only the fields whose bits are set, and writes those values into the
 * views.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

/**
 * The views it writes, such as avatarImage and levelText, are not declared here; the constructor
 * hands them to the UserInfoPanelBinding base class from the bindings array.
 */
public class AlbumItemBinding2 extends UserInfoPanelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * One click listener per binding, created on the first rebind that has a view model; later
     * rebinds reuse it and only swap its view model.
     */
    private ItemClickListener mCallback;
    /**
     * Pending-change bits, read and written only inside synchronized (this), because field
     * callbacks can set bits while executeBindings is taking them.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mRootView;

    static {
        sIncludedLayouts = null;
        // Maps the two ids that need a view reference but carry no binding expression to slots 6
        // and 7, after the tagged views at 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.album_item, 6);
        sViewsWithIds.put(R.id.right_text_wrapper, 7);
    }

    public AlbumItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 views: indices 0 to 5 come from binding tags and 6 and 7
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludedLayouts, sViewsWithIds));
    }

    private AlbumItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed up is the number of observable slots, matching slots 0 to 10 used by
        // updateRegistration.
        super(bindingComponent, root, 11, (RelativeLayout) bindings[6], (AsyncImageView) bindings[1], (AsyncImageView) bindings[3], (TextView) bindings[4], (RelativeLayout) bindings[7], (TextView) bindings[5], (ImageView) bindings[2]);
        this.mDirtyFlags = -1;
        // The views were found through their binding tags, so the tags are cleared once mapping is
        // done.
        this.avatarImage.setTag(null);
        this.backgroundImage.setTag(null);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        this.nameText.setTag(null);
        this.levelText.setTag(null);
        this.badgeImage.setTag(null);
        // Links this binding to the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 4096 so that the first pass writes every view, including the clip size, which
        // only that bit triggers.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because every group mask in executeBindings
            // includes 4096, so every view is rewritten.
            this.mDirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // 24 is the view model's variable id. Any other id returns false so the caller can
            // tell that this layout has no such variable.
            case 24:
                setViewModel((RankItemViewModel2) variable);
                return true;
            default:
                return false;
        }
    }

    @Override // zalrenix.UserInfoPanelBinding
    public void setViewModel(@Nullable RankItemViewModel2 viewModel) {
        // The field is stored before the bit is set, so a pass that sees 2048 reads the new model.
        // 2048 is in every field mask, so each slot's registration moves to the new model's
        // fields.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        // Tells observers of this binding that variable 24 has changed.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 rankText, 1
        // primaryText, 2 secondaryText, 3 extraText, 4 cornerInfo, 5 tertiaryText,
        // 6 visibility, 7 description (cover URL), 8 coverDrawable, 9 topBackground, 10 rankVisible.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField) object, fieldId);
            case 1:
                return onSubtitleChanged((ObservableField) object, fieldId);
            case 2:
                return onDescriptionChanged((ObservableField) object, fieldId);
            case 3:
                return onNameChanged((ObservableField) object, fieldId);
            case 4:
                return onAvatarChanged((ObservableField) object, fieldId);
            case 5:
                return onLabelChanged((ObservableField) object, fieldId);
            case 6:
                return onCountChanged((ObservableInt) object, fieldId);
            case 7:
                return onTextChanged((ObservableField) object, fieldId);
            case 8:
                return onImageChanged((ObservableField) object, fieldId);
            case 9:
                return onIconChanged((ObservableField) object, fieldId);
            case 10:
                return onFlagChanged((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleChanged(ObservableField<String> observableField, int fieldId) {
        // These observables report a change of their whole value with field id 0. Any other id is
        // ignored and returns false, so no rebind is scheduled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is slot 0 (rankText). Returning true makes the binding schedule a rebind.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onSubtitleChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onDescriptionChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onNameChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Typed DrawableTransformation to match cornerInfo, which feeds the background image's
     * decorators.
     */
    private boolean onAvatarChanged(ObservableField<DrawableTransformation> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onLabelChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * The row visibility arrives as an ObservableInt in slot 6, marked with bit 64.
     */
    private boolean onCountChanged(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onTextChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onImageChanged(ObservableField<Drawable> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onIconChanged(ObservableField<Drawable> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onFlagChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // rankVisible (slot 10, bit 1024) shares the background load with description; see the
            // 7296 group.
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the bits under the lock means a change arriving during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<String> titleDescription = null;
        String titleDescriptionString = null;
        ObservableField<String> subDescription = null;
        String subDescriptionString = null;
        boolean flag = false;
        int visibility = 0;
        ObservableInt countVisibility = null;
        ObservableField<DrawableTransformation> avatar = null;
        ObservableField<String> description = null;
        ObservableField<String> labelField = null;
        String label = null;
        ObservableField<String> textDescription = null;
        ObservableField<String> nameField = null;
        String name = null;
        ObservableField<Drawable> image = null;
        ObservableField<Drawable> icon = null;
        DrawableTransformation avatarDrawable = null;
        String textDescriptionString = null;
        int imageDefaultResId = 0;
        Drawable imageDrawable = null;
        Drawable iconDrawable = null;
        int titleDescriptionVisibility = 0;
        String nameString = null;
        // Read once into a local, so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        RankItemViewModel2 viewModel = this.viewModel;
        ItemClickListener itemClickListener = null;
        // 8191 covers all 13 bits from 1 to 4096. The reads below run only if something changed,
        // and the view writes after this block test the same masks again.
        if ((8191 & dirtyFlags) != 0) {
            // 6145 = 4096 + 2048 + 1: a full invalidation, a new model or a rankText change.
            if ((dirtyFlags & 6145) != 0) {
                titleDescription = viewModel != null ? viewModel.rankText : null;
                updateRegistration(0, titleDescription);
                titleDescriptionString = titleDescription != null ? titleDescription.get() : null;
                boolean titleDescriptionEmpty = TextUtils.isEmpty(titleDescriptionString);
                if ((dirtyFlags & 6145) != 0) {
                    if (titleDescriptionEmpty) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                // TextUtils.isEmpty treats null and "" alike. For example, rankText "3" gives 0
                // (VISIBLE), while null or "" gives 8 (GONE), which hides levelText.
                titleDescriptionVisibility = titleDescriptionEmpty ? 8 : 0;
            }
            // Each block below follows the same pattern with its own bit: 6146 adds 2
            // (primaryText), 6148 adds 4, 6152 adds 8, 6160 adds 16 and 6176 adds 32. With no view
            // model each value is null and the slot is registered with null.
            if ((dirtyFlags & 6146) != 0) {
                subDescription = viewModel != null ? viewModel.primaryText : null;
                // Registering before reading ties slot 1 to the field whose value is about to be
                // shown, so its later changes come back through onFieldChange.
                updateRegistration(1, subDescription);
                subDescriptionString = subDescription != null ? subDescription.get() : null;
            }
            if ((dirtyFlags & 6148) != 0) {
                description = viewModel != null ? viewModel.secondaryText : null;
                updateRegistration(2, description);
                // secondaryText goes into nameString and becomes nameText's content description,
                // not its visible text.
                nameString = description != null ? description.get() : null;
            }
            if ((dirtyFlags & 6152) != 0) {
                nameField = viewModel != null ? viewModel.extraText : null;
                updateRegistration(3, nameField);
                name = nameField != null ? nameField.get() : null;
            }
            if ((dirtyFlags & 6160) != 0) {
                avatar = viewModel != null ? viewModel.cornerInfo : null;
                updateRegistration(4, avatar);
                avatarDrawable = avatar != null ? avatar.get() : null;
            }
            if ((dirtyFlags & 6176) != 0) {
                labelField = viewModel != null ? viewModel.tertiaryText : null;
                updateRegistration(5, labelField);
                label = labelField != null ? labelField.get() : null;
            }
            // Only a new model or a full invalidation (6144) rebuilds the listener. With a null
            // model itemClickListener stays null, and the root's click listener is set to null.
            if ((dirtyFlags & 6144) != 0) {
                if (viewModel != null) {
                    if (this.mCallback == null) {
                        this.mCallback = new ItemClickListener();
                        itemClickListener = this.mCallback;
                    } else {
                        itemClickListener = this.mCallback;
                    }
                    // setViewModel returns the listener itself here, because viewModel is non-null
                    // in this branch.
                    itemClickListener = itemClickListener.setViewModel(viewModel);
                }
            }
            if ((6208 & dirtyFlags) != 0) {
                countVisibility = viewModel != null ? viewModel.visibility : null;
                updateRegistration(6, countVisibility);
                // A missing model or field yields 0, which is View.VISIBLE, so the row stays
                // shown.
                visibility = countVisibility != null ? countVisibility.get() : 0;
            }
            // 7296 = 4096 + 2048 + 1024 (rankVisible) + 128 (description). A change to either
            // field reloads the cover, since both feed one load call.
            if ((7296 & dirtyFlags) != 0) {
                textDescription = viewModel != null ? viewModel.description : null;
                ObservableBoolean observableBoolean = viewModel != null ? viewModel.rankVisible : null;
                updateRegistration(7, textDescription);
                updateRegistration(10, observableBoolean);
                textDescriptionString = textDescription != null ? textDescription.get() : null;
                flag = observableBoolean != null ? observableBoolean.get() : false;
                if ((dirtyFlags & 7296) != 0) {
                    if (flag) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                // For example, rankVisible true picks radio_default_avatar as the fallback image,
                // while false or a missing field picks radio_cover_default.
                if (flag) {
                    imageDefaultResId = R.drawable.radio_default_avatar;
                } else {
                    imageDefaultResId = R.drawable.radio_cover_default;
                }
            }
            // 6400 = 4096 + 2048 + 256 (coverDrawable); 6656 below adds 512 (topBackground)
            // instead.
            if ((dirtyFlags & 6400) != 0) {
                image = viewModel != null ? viewModel.coverDrawable : null;
                updateRegistration(8, image);
                imageDrawable = image != null ? image.get() : null;
            }
            if ((6656 & dirtyFlags) != 0) {
                icon = viewModel != null ? viewModel.topBackground : null;
                updateRegistration(9, icon);
                iconDrawable = icon != null ? icon.get() : null;
            }
        }
        // Each write below reuses its group's mask, so a view is touched only when one of its
        // inputs, the model or the invalidation bit changed. Values from skipped groups keep their
        // null defaults but are never written.
        if ((dirtyFlags & 6400) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.avatarImage, imageDrawable);
        }
        // setContentDescription needs SDK level 4, hence the build check. tertiaryText describes
        // avatarImage.
        if ((dirtyFlags & 6176) != 0 && getBuildSdkInt() >= 4) {
            this.avatarImage.setContentDescription(label);
        }
        if ((dirtyFlags & 6160) != 0) {
            // Both decorator adapters receive the same cornerInfo value.
            AsyncImageViewBindings.bindDecorator(this.backgroundImage, avatarDrawable);
            AsyncImageViewBindings.bindDefaultDecorator(this.backgroundImage, avatarDrawable);
        }
        if ((dirtyFlags & 4096) != 0) {
            // Runs only on invalidation, because the size comes from a resource and does not
            // depend on the model. The same dimension is passed for both size arguments.
            AsyncImageViewBindings.bindClipSize(this.backgroundImage, this.backgroundImage.getResources().getDimension(R.dimen.anchor_rank_avatar_size), this.backgroundImage.getResources().getDimension(R.dimen.anchor_rank_avatar_size));
        }
        if ((dirtyFlags & 7296) != 0) {
            // Loads the URL string from description, with the fallback resource chosen by
            // rankVisible.
            AsyncImageViewBindings.bindLoadWithDefault(this.backgroundImage, textDescriptionString, imageDefaultResId);
        }
        if ((dirtyFlags & 6144) != 0) {
            this.mRootView.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 6208) != 0) {
            this.mRootView.setVisibility(visibility);
        }
        if ((dirtyFlags & 6146) != 0) {
            // primaryText is the visible text of nameText.
            TextViewBindingAdapter.setText(this.nameText, subDescriptionString);
        }
        if ((dirtyFlags & 6148) != 0 && getBuildSdkInt() >= 4) {
            this.nameText.setContentDescription(nameString);
        }
        if ((dirtyFlags & 6145) != 0) {
            // Text and visibility come from the same rankText read, so an empty rank hides
            // levelText instead of showing it blank.
            TextViewBindingAdapter.setText(this.levelText, titleDescriptionString);
            this.levelText.setVisibility(titleDescriptionVisibility);
        }
        if ((dirtyFlags & 6152) != 0 && getBuildSdkInt() >= 4) {
            // extraText becomes levelText's content description.
            this.levelText.setContentDescription(name);
        }
        if ((dirtyFlags & 6656) != 0) {
            // topBackground fills badgeImage, and null clears it.
            ImageViewBindingAdapter.setImageDrawable(this.badgeImage, iconDrawable);
        }
    }

    /**
     * Forwards a row click to the current view model. The binding keeps one instance and points it
     * at each new model.
     */
    public static class ItemClickListener implements View.OnClickListener {
        private RankItemViewModel2 viewModel;

        // Returns null when there is no view model, so no listener gets set.
        public ItemClickListener setViewModel(RankItemViewModel2 viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Through this binding, the listener is attached only after a non-null model was set
            // on it.
            this.viewModel.onItemClick(view);
        }
    }
}
