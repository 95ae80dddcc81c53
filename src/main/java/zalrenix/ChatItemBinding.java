/*
 * Binds one MessageItemViewModel to a chat row of ten views. The class watches eight observable
 * fields of the model and records each change as a bit in a shared dirty mask. setInfo,
 * invalidateAll and the onFieldChange handlers only set bits and request a rebind. executeBindings
 * takes and clears the mask under the lock, re-registers listeners on the model's current fields,
 * derives visibilities, texts and an accessibility description, and writes only the views whose
 * bits are set. Bits 0–7 stand for local field slots 0–7, bit 8 (256) for a new model and bit 9
 * (512) for a full refresh; bits from 1024 up exist only inside one executeBindings pass.
 */
package zalrenix;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

/**
 * The seven view fields used here without being declared, and the info field, are inherited from
 * the superclass; this class adds the three ImageViews that only it sets visibility on.
 */
public class ChatItemBinding extends ProfileHeaderBinding3 {
    /**
     * Both are null, so mapBindings maps no included layouts and no views found by id alone, only
     * the ten tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray includedIds = null;
    @NonNull
    private final ImageView mineCheck;
    @NonNull
    private final ImageView receiveCheck;
    @NonNull
    private final ImageView pendingIcon;
    /**
     * Guarded by this. The constructor's invalidateAll overwrites the initial all-ones value with
     * 512 before any binding runs.
     */
    private long dirtyFlags = -1L;

    public ChatItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects ten views into an array, and the private constructor reads them
        // back by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, includedIds));
    }

    private ChatItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching local field ids 0–7 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 8, (AsyncImageView) bindings[5],
                (TextView) bindings[8],
                (RelativeLayout) bindings[7],
                (AsyncImageView) bindings[2],
                (TextView) bindings[4],
                (RelativeLayout) bindings[0],
                (TextView) bindings[1]);
        this.mineCheck = (ImageView) bindings[3];
        // Clears the tag left on each view after mapping, so tags hold nothing binding-related
        // once binding starts.
        this.mineCheck.setTag(null);
        this.receiveCheck = (ImageView) bindings[6];
        this.receiveCheck.setTag(null);
        this.pendingIcon = (ImageView) bindings[9];
        this.pendingIcon.setTag(null);
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        this.contentLayout.setTag(null);
        this.coverView.setTag(null);
        this.titleView.setTag(null);
        this.headerLayout.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Marks the whole layout dirty, so the first executeBindings fills every view, including
        // the one-time clip sizes.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 512 is part of every mask tested in executeBindings except
            // the two description bits, and those are derived inside the 781 block, so every write
            // still happens.
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a model change or a full refresh, means views are stale.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean containTag = true;
        // Only variable id 24 is handled; returning false for any other id tells the caller the
        // variable is not part of this layout.
        if (24 == variableId)
            setInfo((MessageItemViewModel) variable);
        else {
            containTag = false;
        }

        return containTag;
    }

    public void setInfo(@Nullable MessageItemViewModel info) {
        // The field is set before the bit, so the rebind reads the new model. Bit 256 then makes
        // every field block re-read and re-register on it.
        this.info = info;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration, and slot n sets bit 2^n. Unknown
     * slots return false and request no rebind.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean temp = false;
        switch (localFieldId) {
            case 0:
                temp = onBuilderChanged((ObservableField<SpannableStringBuilder>) object, fieldId);
                break;
            case 1:
                temp = onFlagOneChanged((ObservableBoolean) object, fieldId);
                break;
            case 2:
                temp = onReceiverNameChanged((ObservableField<String>) object, fieldId);
                break;
            case 3:
                temp = onMineSentChanged((ObservableBoolean) object, fieldId);
                break;
            case 4:
                temp = onAvatarChanged((ObservableField<DrawableTransformation>) object, fieldId);
                break;
            case 5:
                temp = onTitleChanged((ObservableField<String>) object, fieldId);
                break;
            case 6:
                temp = onSubtitleChanged((ObservableField<String>) object, fieldId);
                break;
            case 7:
                temp = onIconVisibleChanged((ObservableBoolean) object, fieldId);
        }

        return temp;
    }

    private boolean onBuilderChanged(ObservableField<SpannableStringBuilder> observableField, int fieldId) {
        boolean refreshRebind;
        // fieldId 0 means the whole observable changed, which is what set() on an ObservableField
        // or ObservableBoolean reports. Any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            refreshRebind = true;
        } else {
            refreshRebind = false;
        }
        return refreshRebind;
    }

    private boolean onFlagOneChanged(ObservableBoolean observable, int fieldId) {
        boolean refreshRebind;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            refreshRebind = true;
        } else {
            refreshRebind = false;
        }
        return refreshRebind;
    }

    /**
     * Slot 2 holds info.sourceTag, which is registered only while the receive description is being
     * built.
     */
    private boolean onReceiverNameChanged(ObservableField<String> observableField, int fieldId) {
        boolean refreshRebind;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            refreshRebind = true;
        } else {
            refreshRebind = false;
        }
        return refreshRebind;
    }

    private boolean onMineSentChanged(ObservableBoolean observable, int fieldId) {
        boolean refreshRebind;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            refreshRebind = true;
        } else {
            refreshRebind = false;
        }
        return refreshRebind;
    }

    private boolean onAvatarChanged(ObservableField<DrawableTransformation> observableField, int fieldId) {
        boolean refreshRebind;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            refreshRebind = true;
        } else {
            refreshRebind = false;
        }
        return refreshRebind;
    }

    private boolean onTitleChanged(ObservableField<String> observableField, int fieldId) {
        boolean refreshRebind;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            refreshRebind = true;
        } else {
            refreshRebind = false;
        }
        return refreshRebind;
    }

    /**
     * Slot 6 holds info.avatarUrl, as registered in executeBindings.
     */
    private boolean onSubtitleChanged(ObservableField<String> observableField, int fieldId) {
        boolean refreshRebind;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            refreshRebind = true;
        } else {
            refreshRebind = false;
        }
        return refreshRebind;
    }

    private boolean onIconVisibleChanged(ObservableBoolean observable, int fieldId) {
        boolean refreshRebind;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            refreshRebind = true;
        } else {
            refreshRebind = false;
        }
        return refreshRebind;
    }

    public void executeBindings() {
        int pendingIconVisibility = 0;
        long currentDirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            currentDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String avatarUrlGetString = null;
        boolean avatarUrlIsEmpty = false;
        String sourceTag = null;
        String fieldText = null;
        int fieldTime = 0;
        SpannableStringBuilder content = null;
        int mineCheckVisibility = 0;
        boolean isSelf = false;
        DrawableTransformation avatarTransformation = null;
        String resourceName = null;
        int receiveCheckVisibility = 0;
        ObservableField<SpannableStringBuilder> contentField = null;
        String mineDescription = null;
        String receiveDescription = null;
        String contentDescription = null;
        MessageItemViewModel info = this.info;
        // 1023 covers bits 0–9. Branch bits from 1024 up are ORed into the local copy below and
        // never stored back.
        if ((1023L & currentDirtyFlags) != 0L) {
            // 769 = 512|256|1: content is re-read on a full refresh, a new model, or a change to
            // its own field.
            if ((769L & currentDirtyFlags) != 0L) {
                if (info != null) {
                    contentField = info.content;
                }
                // Re-registering moves the listener to the current model's field, or drops it when
                // info or the field is null.
                updateRegistration(0, contentField);
                if (contentField != null) {
                    content = contentField.get();
                }
            }
            if ((770L & currentDirtyFlags) != 0L) {
                ObservableBoolean timeVisibleField = null;
                if (info != null) {
                    timeVisibleField = info.timeVisible;
                }
                updateRegistration(1, timeVisibleField);
                boolean timeVisible = false;
                if (timeVisibleField != null) {
                    timeVisible = timeVisibleField.get();
                }
                if ((770L & currentDirtyFlags) != 0L) {
                    if (timeVisible) {
                        // Records which visibility branch was taken, in local bits only.
                        currentDirtyFlags |= 2097152L;
                    } else {
                        currentDirtyFlags |= 1048576L;
                    }
                }
                // VISIBLE (0) when shown, otherwise GONE (8).
                fieldTime = timeVisible ? 0 : 8;
            }
            // 781 = 512|256|8|4|1. isSelf is also read when content or sourceTag changes, because
            // the description built later depends on all three.
            if ((781L & currentDirtyFlags) != 0L) {
                ObservableBoolean isSelfField = null;
                if (info != null) {
                    isSelfField = info.isSelf;
                }
                updateRegistration(3, isSelfField);
                if (isSelfField != null) {
                    isSelf = isSelfField.get();
                }
                if ((776L & currentDirtyFlags) != 0L) {
                    if (isSelf) {
                        currentDirtyFlags |= 131072L;
                        currentDirtyFlags |= 8192L;
                    } else {
                        currentDirtyFlags |= 65536L;
                        currentDirtyFlags |= 4096L;
                    }
                }
                // Chooses the description to build: 524288 for the sender's own message, 262144
                // for a received one.
                if ((781L & currentDirtyFlags) != 0L) {
                    if (isSelf) {
                        currentDirtyFlags |= 524288L;
                    } else {
                        currentDirtyFlags |= 262144L;
                    }
                }
                if ((776L & currentDirtyFlags) != 0L) {
                    // Example: isSelf true gives mineCheck GONE (8) and receiveCheck VISIBLE (0);
                    // false gives the reverse.
                    mineCheckVisibility = isSelf ? 8 : 0;
                    receiveCheckVisibility = isSelf ? 0 : 8;
                }
            }
            if ((784L & currentDirtyFlags) != 0L) {
                ObservableField<DrawableTransformation> avatarUserField = null;
                if (info != null) {
                    avatarUserField = info.avatarUser;
                }
                updateRegistration(4, avatarUserField);
                if (avatarUserField != null) {
                    avatarTransformation = avatarUserField.get();
                }
            }
            if ((800L & currentDirtyFlags) != 0L) {
                ObservableField<String> timeTextField = null;
                if (info != null) {
                    timeTextField = info.timeText;
                }
                updateRegistration(5, timeTextField);
                if (timeTextField != null) {
                    fieldText = timeTextField.get();
                }
            }
            if ((832L & currentDirtyFlags) != 0L) {
                ObservableField<String> avatarUrlField = null;
                if (info != null) {
                    avatarUrlField = info.avatarUrl;
                }
                updateRegistration(6, avatarUrlField);
                if (avatarUrlField != null) {
                    avatarUrlGetString = avatarUrlField.get();
                }
                // TextUtils.isEmpty is true for both null and "", so a missing model or field
                // falls back to the default image.
                avatarUrlIsEmpty = TextUtils.isEmpty(avatarUrlGetString);
                if ((832L & currentDirtyFlags) != 0L) {
                    if (avatarUrlIsEmpty) {
                        currentDirtyFlags |= 32768L;
                    } else {
                        currentDirtyFlags |= 16384L;
                    }
                }
            }
            if ((896L & currentDirtyFlags) != 0L) {
                ObservableBoolean sendFailedField = null;
                if (info != null) {
                    sendFailedField = info.sendFailed;
                }
                updateRegistration(7, sendFailedField);
                boolean sendFailed = false;
                if (sendFailedField != null) {
                    sendFailed = sendFailedField.get();
                }
                if ((896L & currentDirtyFlags) != 0L) {
                    if (sendFailed) {
                        currentDirtyFlags |= 2048L;
                    } else {
                        currentDirtyFlags |= 1024L;
                    }
                }
                // Visible on failure, otherwise INVISIBLE (4), which keeps the icon's space in the
                // layout.
                pendingIconVisibility = sendFailed ? 0 : 4;
            }
        }
        // Content is read again here because it may not have been read above. Example: only isSelf
        // changes (bit 8), so the 769 block is skipped and content is still null, but the 781
        // block sets 524288 or 262144, and this block fetches it.
        if ((786432L & currentDirtyFlags) != 0L) {
            if (info != null) {
                contentField = info.content;
            }
            updateRegistration(0, contentField);
            if (contentField != null) {
                content = contentField.get();
            }
            if ((524288L & currentDirtyFlags) != 0L) {
                // The localized "me" string and the content are formatted into the sender's
                // description.
                String resourceMe = this.headerLayout.getResources().getString(R.string.me);
                mineDescription = this.headerLayout.getResources()
                        .getString(R.string.message_chat_item_mine_send_description, resourceMe, content);
            }
        }
        // Because 262144 is inside 786432, content has already been read by the block above before
        // it is formatted here.
        if ((262144L & currentDirtyFlags) != 0L) {
            ObservableField<String> sourceTagField = null;
            if (info != null) {
                sourceTagField = info.sourceTag;
            }
            updateRegistration(2, sourceTagField);
            if (sourceTagField != null) {
                sourceTag = sourceTagField.get();
            }
            receiveDescription = this.headerLayout.getResources()
                    .getString(R.string.message_chat_item_receive_description, sourceTag, content);
        }
        // An empty URL loads whatever name ResourceUtils.getResourceName returns for
        // R.drawable.ic_default; otherwise the URL is used as is.
        if ((832L & currentDirtyFlags) != 0L) {
            if (avatarUrlIsEmpty) {
                resourceName = ResourceUtils.getResourceName(R.drawable.ic_default);
            } else {
                resourceName = avatarUrlGetString;
            }
        }
        // Uses the isSelf value read in the 781 block, which runs under the same mask.
        if ((781L & currentDirtyFlags) != 0L) {
            if (isSelf) {
                contentDescription = mineDescription;
            } else {
                contentDescription = receiveDescription;
            }
        }
        if ((776L & currentDirtyFlags) != 0L) {
            this.mineCheck.setVisibility(mineCheckVisibility);
            this.receiveCheck.setVisibility(receiveCheckVisibility);
            // avatarView and contentLayout follow receiveCheck, while coverView and titleView
            // follow mineCheck, so only one of the two groups is shown at a time.
            this.avatarView.setVisibility(receiveCheckVisibility);
            this.contentLayout.setVisibility(receiveCheckVisibility);
            this.coverView.setVisibility(mineCheckVisibility);
            this.titleView.setVisibility(mineCheckVisibility);
        }
        if ((896L & currentDirtyFlags) != 0L) {
            this.pendingIcon.setVisibility(pendingIconVisibility);
        }
        if ((768L & currentDirtyFlags) != 0L) {
            // The model itself is the click listener, so MessageItemViewModel must implement
            // View.OnClickListener; a null model clears the listener.
            this.avatarView.setOnClickListener(info);
            this.coverView.setOnClickListener(info);
        }
        if ((784L & currentDirtyFlags) != 0L) {
            AsyncImageViewBindings.bindDecorator(this.avatarView, avatarTransformation);
            AsyncImageViewBindings.bindDecorator(this.coverView, avatarTransformation);
        }
        if ((832L & currentDirtyFlags) != 0L) {
            AsyncImageViewBindings.bindLoad(this.avatarView, resourceName);
            AsyncImageViewBindings.bindLoad(this.coverView, resourceName);
        }
        // Only a full refresh sets 512, so the clip size is applied once from the avatar
        // dimension, as both width and height.
        if ((512L & currentDirtyFlags) != 0L) {
            AsyncImageViewBindings.bindClipSize(this.avatarView, this.avatarView.getResources()
                    .getDimension(R.dimen.my_panel_avatar_size), this.avatarView.getResources().getDimension(R.dimen.my_panel_avatar_size));
            AsyncImageViewBindings.bindClipSize(this.coverView, this.coverView.getResources().getDimension(R.dimen.my_panel_avatar_size), this.coverView.getResources().getDimension(R.dimen.my_panel_avatar_size));
        }
        if ((769L & currentDirtyFlags) != 0L) {
            // Both text views receive the same content, and only the visibility block above
            // decides which one the user sees.
            TextViewBindingAdapter.setText(this.nameView, content);
            TextViewBindingAdapter.setText(this.titleView, content);
        }
        if ((781L & currentDirtyFlags) != 0L) {
            // The description is applied only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.headerLayout.setContentDescription(contentDescription);
            }
        }
        if ((800L & currentDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, fieldText);
        }
        if ((770L & currentDirtyFlags) != 0L) {
            // Uses GONE or VISIBLE as derived from timeVisible in the 770 block.
            this.subtitleView.setVisibility(fieldTime);
        }
    }
}
