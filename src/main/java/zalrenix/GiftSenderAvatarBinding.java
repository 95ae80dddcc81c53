/*
 * Binds the avatar-row layout to a SilenceListItemVM. The item's nickname and avatar URL are
 * observed fields, while its click listener and image actions are plain reads. setItem and field
 * changes set dirty bits and request a rebind, and executeBindings takes the bits and updates only
 * the views they cover. The avatar clip size is applied only after a full invalidation.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class GiftSenderAvatarBinding extends GiftSenderAvatarBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Bits: 0x1 nickname, 0x2 avatar URL, 0x4 item, 0x8 full invalidation; the all-ones start
     * becomes 0x8 once the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public GiftSenderAvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, with no includes and no id-only views: root, avatar image, name text and
        // button, each found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private GiftSenderAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the nickname and 1 for the avatar URL.
        super(bindingComponent, root, 2
            , (Button) bindings[3], (AsyncImageView) bindings[1], (RelativeLayout) bindings[0]
            , (TextView) bindings[2]);
        this.confirmButton.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (24 == variableId) {
                setItem((SilenceListItemVM) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SilenceListItemVM item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onAvatarChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts. For example, a nickname change sets 0x1, and of the masks below only
     * 0xd contains it, so only the name text is reset and the image is not reloaded.
     */
    private boolean onNameChanged(ObservableField<String> NicknameField, int fieldId) {
        switch (fieldId) {
            // 0: the observable's whole value changed
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAvatarChanged(ObservableField<String> AvatarUrlField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so bits set during the pass cause
        // another one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> nameFieldGet = null;
        ObservableField<String> avatarUrlFieldGet = null;
        String nameFieldGetGet = null;
        String avatarUrlFieldGetGet = null;
        DrawableTransformation actions = null;
        SilenceListItemVM item = this.item;
        View.OnClickListener clickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // Actions and the click listener are not observed; they are re-read only for a new
                // item or a full invalidation.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (item != null) {
                            // read item.actions
                            actions = item.getActions();
                            // read item.clickListener
                            clickListener = item.getClickListener();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                        if (item != null) {
                            // read item.name
                            nameFieldGet = item.getNickname();
                        }
                    // Listener slot 0 follows the current nickname field; with a null item or
                    // field the text becomes null.
                    updateRegistration(0, nameFieldGet);

                        if (nameFieldGet != null) {
                            nameFieldGetGet = nameFieldGet.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (item != null) {
                            // read item.avatarUrl
                            avatarUrlFieldGet = item.getAvatarUrl();
                        }
                    // Slot 1 follows the avatar URL field; the URL stays null when the item or
                    // field is missing.
                    updateRegistration(1, avatarUrlFieldGet);

                        if (avatarUrlFieldGet != null) {
                            avatarUrlFieldGetGet = avatarUrlFieldGet.get();
                        }
                }
        }
        // Both decorator adapters receive the same actions object, which is null when there is no
        // item.
        if ((dirtyFlags & 0xcL) != 0) {
            this. confirmButton.setOnClickListener(clickListener);
            AsyncImageViewBindings.bindDecorator(this. avatarImage, actions);
            AsyncImageViewBindings.bindDefaultDecorator(this. avatarImage, actions);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Width and height both come from the gift_sender_avatar_size dimension; this runs
            // only when 0x8 is set, that is, after invalidateAll.
            AsyncImageViewBindings.bindClipSize(this. avatarImage, this. avatarImage.getResources().getDimension(R.dimen.gift_sender_avatar_size), this. avatarImage.getResources().getDimension(R.dimen.gift_sender_avatar_size));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs on a URL or item change, passing whatever URL was read (possibly null) along
            // with the radio_default_avatar drawable id.
            AsyncImageViewBindings.bindLoadWithDefault(this.avatarImage, avatarUrlFieldGetGet, R.drawable.radio_default_avatar);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameFieldGetGet);
        }
    }
}
