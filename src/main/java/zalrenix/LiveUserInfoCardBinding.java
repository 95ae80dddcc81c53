/*
 * Binds a user info card layout to a SilenceOperateVM. The model's title fills the name text, its
 * silenced flag picks the silence label's text, its message value goes to the avatar image loader,
 * and its actions drive the avatar decorators. setItem sets a dirty bit and requests a rebind,
 * while the observable callbacks only set a bit and return true. executeBindings later takes and
 * clears the bits under the lock and touches only the views whose bits are set. Each observable is
 * re-registered whenever its group runs, so a replaced or nulled item stops notifying this
 * binding.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class LiveUserInfoCardBinding extends GiftSenderItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views without binding expressions to their slot in the bindings array: the
     * divider lands in slot 4, the last of the five slots mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending work as bits: 1 title, 2 silenced, 4 message, 8 item, 16 full invalidate. The
     * setters and callbacks update it inside synchronized (this), and executeBindings swaps it out
     * there.
     */
    private long mDirtyFlags;
    /**
     * Created on the first bind that has an item and then reused, re-pointed at each new item
     * rather than replaced.
     */
    private SilenceClickListener mSilenceListener;
    @NonNull
    private final FrameLayout mRoot;
    @NonNull
    private final TextView mSilenceLabel;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 4);
    }

    public LiveUserInfoCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots filled by mapBindings: 0 root, 1 name text, 2 silence label, 3 avatar image, 4
        // divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LiveUserInfoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 reserves registration slots 0 to 2 for the title, silenced and message
        // observables passed to updateRegistration.
        super(bindingComponent, root, 3, (View) bindings[4], (AsyncImageView) bindings[3], (TextView) bindings[1]);
        // All bits stay set until invalidateAll below narrows the flags to the single
        // full-invalidate bit.
        this.mDirtyFlags = -1;
        this.mRoot = (FrameLayout) bindings[0];
        // Clears the binding tag the layout put on this view, now that mapBindings has resolved it
        // into a field.
        this.mRoot.setTag(null);
        this.mSilenceLabel = (TextView) bindings[2];
        this.mSilenceLabel.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. Bit 16 alone makes every group in executeBindings run,
            // since 16 is part of masks 24, 25, 26, 28 and 31, and it is the only bit that applies
            // the avatar clip size.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the variable id for the item; any other id returns false so the caller knows the
        // value was not taken.
        if (24 == variableId) {
            setItem((SilenceOperateVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable SilenceOperateVM Item) {
        // The field is written before the flag so the next pass sees the new item. A null item
        // leaves the click listener, name text and avatar value null and the label showing the
        // set-silence string.
        this.item = Item;
        synchronized (this) {
            // Bit 8 is part of masks 24, 25, 26 and 28, so a new item re-reads every property.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeSilenced((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeSubtitle((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // Only fieldId 0, the observable's whole-value change, marks the title dirty; any other
        // property id is ignored and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSilenced(ObservableBoolean Silenced, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing inside the lock means a change that arrives while the views are
            // being set marks a fresh bit for another pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DrawableTransformation actionsGet = null;
        String titleGet = null;
        String silenceLabelGetResourcesGetStringRRstringAvLiveCancelSilenceSubtitleGet = null;
        SilenceOperateVM item = this.item;
        SilenceClickListener itemTitleItem;
        String subtitleGet;
        // 31 is every field, item and invalidate bit; when none is set, nothing is read from the
        // item.
        if ((31 & dirtyFlags) != 0) {
            // Actions and the click listener depend only on which item is bound, so they are
            // recomputed on bit 8 or 16, not on observable changes.
            if ((dirtyFlags & 24) != 0 && item != null) {
                actionsGet = item.getActions();
                SilenceClickListener silenceListener;
                if (this.mSilenceListener == null) {
                    silenceListener = new SilenceClickListener();
                    this.mSilenceListener = silenceListener;
                } else {
                    silenceListener = this.mSilenceListener;
                }
                // The item is non-null here, so bind returns the shared listener, now aimed at the
                // current item.
                itemTitleItem = silenceListener.bind(item);
            } else {
                itemTitleItem = null;
            }
            // Example: a title change sets flags to 1. 25 & 1 is non-zero, so only this block and
            // the name text update run, while masks 24, 26 and 28 skip.
            if ((dirtyFlags & 25) != 0) {
                ObservableField<String> itemTitle;
                if (item != null) {
                    itemTitle = item.getTitle();
                } else {
                    itemTitle = null;
                }
                // Moves slot 0 onto the current title observable and drops the listener on any
                // previous one; a null argument only unregisters.
                updateRegistration(0, itemTitle);
                if (itemTitle != null) {
                    titleGet = itemTitle.get();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                ObservableBoolean silencedGet;
                if (item != null) {
                    silencedGet = item.getSilenced();
                } else {
                    silencedGet = null;
                }
                updateRegistration(1, silencedGet);
                boolean silenced;
                // A missing item or observable counts as not silenced.
                if (silencedGet != null) {
                    silenced = silencedGet.get();
                } else {
                    silenced = false;
                }
                if ((dirtyFlags & 26) != 0) {
                    if (silenced) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // Silenced shows the cancel-silence string, otherwise the set-silence string, both
                // read from the label's own resources.
                if (silenced) {
                    silenceLabelGetResourcesGetStringRRstringAvLiveCancelSilenceSubtitleGet = this.mSilenceLabel.getResources().getString(R.string.av_live_cancel_silence);
                } else {
                    silenceLabelGetResourcesGetStringRRstringAvLiveCancelSilenceSubtitleGet = this.mSilenceLabel.getResources().getString(R.string.av_live_set_silence);
                }
            }
            if ((dirtyFlags & 28) != 0) {
                ObservableField<String> itemMessage;
                if (item != null) {
                    // This message value is what the avatar image loader receives further down.
                    itemMessage = item.getMessage();
                } else {
                    itemMessage = null;
                }
                updateRegistration(2, itemMessage);
                if (itemMessage != null) {
                    subtitleGet = itemMessage.get();
                } else {
                    subtitleGet = null;
                }
            } else {
                subtitleGet = null;
            }
        } else {
            itemTitleItem = null;
            subtitleGet = null;
            silenceLabelGetResourcesGetStringRRstringAvLiveCancelSilenceSubtitleGet = null;
        }
        // With a null item, the label loses its click listener and both decorator calls receive
        // null actions.
        if ((dirtyFlags & 24) != 0) {
            this.mSilenceLabel.setOnClickListener(itemTitleItem);
            ImageBindingAdapter.bindDecorator(this.avatarImage, actionsGet);
            ImageBindingAdapter.bindDefaultDecorator(this.avatarImage, actionsGet);
        }
        if ((26 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mSilenceLabel, silenceLabelGetResourcesGetStringRRstringAvLiveCancelSilenceSubtitleGet);
        }
        if ((16 & dirtyFlags) != 0) {
            // Width and height use the same dimension resource. It is applied only on a full
            // invalidate because it does not depend on the item.
            ImageBindingAdapter.bindClipSize(this.avatarImage, this.avatarImage.getResources().getDimension(R.dimen.video_live_user_info_card_avatar_size), this.avatarImage.getResources().getDimension(R.dimen.video_live_user_info_card_avatar_size));
        }
        if ((dirtyFlags & 28) != 0) {
            // Passes the message value, null with no item or observable, together with a default
            // avatar drawable.
            ImageBindingAdapter.bindLoadWithDefault(this.avatarImage, subtitleGet, R.drawable.radio_default_avatar_big);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.nameText, titleGet);
        }
    }

    /**
     * Click forwarder kept as a single instance per binding; bind swaps its target so a rebind
     * does not allocate a new listener.
     */
    public static class SilenceClickListener implements View.OnClickListener {
        private SilenceOperateVM silenceOperateVM;

        public SilenceClickListener bind(SilenceOperateVM value) {
            this.silenceOperateVM = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener and clear the click.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Relies on bind having stored a non-null model, which holds whenever executeBindings
            // attached this listener to the label.
            this.silenceOperateVM.onConfirmClick(arg0);
        }
    }
}
