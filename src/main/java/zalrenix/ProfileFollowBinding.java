/*
 * Binds a profile card layout to a UserCardVM. Nickname, description, avatar URL, an anchor flag
 * and a followed flag each come from an observable on the model, which also supplies decorator
 * actions and the targets of three button listeners. setProfile sets a dirty bit and requests a
 * rebind, while the five observable callbacks only set a bit and return true. executeBindings
 * takes the bits under the lock, then re-reads and re-registers just the observables whose masks
 * match and writes only the affected views. The three listener instances are created once and
 * re-pointed at each new model.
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

public class ProfileFollowBinding extends ProfileCardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions mapped to array slots: divider to 7, horizontal divider to
     * 8.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 nickname, 2 anchor flag, 4 description, 8 followed, 16 avatar URL, 32 model, 64 full
     * invalidate. Each mask in executeBindings is a field bit plus 96, the model and invalidate
     * bits; for example 97 is the nickname mask and 127 matches any bit.
     */
    private long mDirtyFlags;
    /**
     * Each listener is created on the first bind that has a model and reused after that.
     */
    private ProfileClickListener mProfileListener;
    private ShareClickListener mShareListener;
    private ChatClickListener mChatListener;
    @NonNull
    private final FrameLayout mRoot;
    @NonNull
    private final TextView mProfileButton;
    @NonNull
    private final TextView mChatButton;
    @NonNull
    private final TextView mFollowButton;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.horizontal_divider, 8);
    }

    public ProfileFollowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 root, 1 profile button, 2 follow text, 3 name text, 4 chat button, 5
        // follow button, 6 avatar, 7 and 8 the dividers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ProfileFollowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five registration slots, 0 to 4, one for each observable read in executeBindings.
        super(bindingComponent, root, 5, (View) bindings[7], (View) bindings[8], (AsyncImageView) bindings[6],
              (TextView) bindings[3], (TextView) bindings[2]);
        // Every bit is set until invalidateAll below replaces the flags with bit 64.
        this.mDirtyFlags = -1;
        this.mRoot = (FrameLayout) bindings[0];
        // Clears the view's layout binding tag now that the view is held in a field.
        this.mRoot.setTag(null);
        this.mProfileButton = (TextView) bindings[1];
        this.mProfileButton.setTag(null);
        this.mChatButton = (TextView) bindings[4];
        this.mChatButton.setTag(null);
        this.mFollowButton = (TextView) bindings[5];
        this.mFollowButton.setTag(null);
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        this.followText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone satisfies every mask in executeBindings, since each of them includes
            // 64. It is also the only bit that applies the avatar clip size.
            this.mDirtyFlags = 64;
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
        // Only variable id 24 is accepted and routed to setProfile; any other id returns false.
        if (24 == variableId) {
            setProfile((UserCardVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfile(@Nullable UserCardVM profile) {
        // A null profile is accepted. The next pass clears the listeners and texts, makes the
        // profile button invisible and shows the follow label.
        this.mItem = profile;
        synchronized (this) {
            // Bit 32 is part of masks 96 through 112, so a new profile re-reads all five
            // observables.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNickname((ObservableField) object, fieldId);
            case 1:
                // Slot 1 is registered to the model's getAnchorFlag observable.
                return onChangeFollowed((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeSignature((ObservableField) object, fieldId);
            case 3:
                // Slot 3 is registered to the model's getFollowed observable.
                return onChangeFollowing((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeAvatarUrl((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeNickname(ObservableField<String> Nickname, int fieldId) {
        // fieldId 0 is the observable's whole-value change; other ids leave the flags alone and
        // return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeFollowed(ObservableBoolean observableBoolean, int fieldId) {
        // Same rule written as a switch: only fieldId 0 marks bit 2.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeSignature(ObservableField<String> Signature, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeFollowing(ObservableBoolean observableBoolean, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeAvatarUrl(ObservableField<String> AvatarUrl, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so a callback that fires while views are
            // being set marks new bits for a later pass rather than being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProfileClickListener profileClick = null;
        DrawableTransformation actionsGet = null;
        String descGet = null;
        ShareClickListener shareClick = null;
        ChatClickListener chatClick = null;
        UserCardVM item = this.mItem;
        String nicknameGet;
        String avatarGet;
        int followedGetInt;
        String followButtonGetResourcesGetStringRRstringProfileBtnHasFollowFollowingGet;
        // 127 covers all seven bits. With none set, every local stays null or 0, and no view is
        // touched because each write below has its own mask.
        if ((dirtyFlags & 127) != 0) {
            // Listeners and decorator actions depend only on which model is bound, so they are
            // rebuilt on bit 32 or 64; with a null model they stay null.
            if ((dirtyFlags & 96) != 0 && item != null) {
                ProfileClickListener profileListener;
                if (this.mProfileListener == null) {
                    profileListener = new ProfileClickListener();
                    this.mProfileListener = profileListener;
                } else {
                    profileListener = this.mProfileListener;
                }
                profileClick = profileListener.bind(item);
                actionsGet = item.getActions();
                ShareClickListener shareListener;
                if (this.mShareListener == null) {
                    shareListener = new ShareClickListener();
                    this.mShareListener = shareListener;
                } else {
                    shareListener = this.mShareListener;
                }
                shareClick = shareListener.bind(item);
                ChatClickListener chatListener;
                if (this.mChatListener == null) {
                    chatListener = new ChatClickListener();
                    this.mChatListener = chatListener;
                } else {
                    chatListener = this.mChatListener;
                }
                chatClick = chatListener.bind(item);
            }
            if ((dirtyFlags & 97) != 0) {
                ObservableField<String> itemNickname;
                if (item != null) {
                    itemNickname = item.getNickname();
                } else {
                    itemNickname = null;
                }
                updateRegistration(0, itemNickname);
                if (itemNickname != null) {
                    nicknameGet = itemNickname.get();
                } else {
                    nicknameGet = null;
                }
            } else {
                nicknameGet = null;
            }
            // Example: the anchor flag flips to true and sets bit 2. 98 & 2 is non-zero, so this
            // block re-reads the flag and the profile button's visibility is rewritten, while the
            // nickname, description, followed and avatar blocks skip.
            if ((dirtyFlags & 98) != 0) {
                ObservableBoolean itemAnchorFlag;
                if (item != null) {
                    itemAnchorFlag = item.getAnchorFlag();
                } else {
                    itemAnchorFlag = null;
                }
                // Moves slot 1 onto the current model's flag and drops the listener on any
                // previous one; null only unregisters.
                updateRegistration(1, itemAnchorFlag);
                boolean followedGet;
                if (itemAnchorFlag != null) {
                    followedGet = itemAnchorFlag.get();
                } else {
                    followedGet = false;
                }
                if ((dirtyFlags & 98) != 0) {
                    if (followedGet) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                // 0 is View.VISIBLE and 4 is View.INVISIBLE. The profile button shows when the
                // flag is true; otherwise it keeps its space but is not drawn. A missing model or
                // flag counts as false.
                followedGetInt = followedGet ? 0 : 4;
            } else {
                followedGetInt = 0;
            }
            if ((dirtyFlags & 100) != 0) {
                ObservableField<String> itemDesc;
                if (item != null) {
                    itemDesc = item.getDesc();
                } else {
                    itemDesc = null;
                }
                updateRegistration(2, itemDesc);
                if (itemDesc != null) {
                    // descGet stays null with no model or observable, which clears the text below.
                    descGet = itemDesc.get();
                }
            }
            if ((dirtyFlags & 104) != 0) {
                ObservableBoolean itemFollowed;
                if (item != null) {
                    itemFollowed = item.getFollowed();
                } else {
                    itemFollowed = null;
                }
                updateRegistration(3, itemFollowed);
                boolean followingGet;
                if (itemFollowed != null) {
                    followingGet = itemFollowed.get();
                } else {
                    followingGet = false;
                }
                if ((dirtyFlags & 104) != 0) {
                    if (followingGet) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                // Followed picks the has-follow string, otherwise the follow string, both read
                // from the follow button's resources.
                if (followingGet) {
                    followButtonGetResourcesGetStringRRstringProfileBtnHasFollowFollowingGet = this.mFollowButton.getResources().getString(R.string.profile_btn_has_follow);
                } else {
                    followButtonGetResourcesGetStringRRstringProfileBtnHasFollowFollowingGet = this.mFollowButton.getResources().getString(R.string.profile_btn_follow);
                }
            } else {
                followButtonGetResourcesGetStringRRstringProfileBtnHasFollowFollowingGet = null;
            }
            if ((dirtyFlags & 112) != 0) {
                ObservableField<String> itemAvatar;
                if (item != null) {
                    itemAvatar = item.getAvatar();
                } else {
                    itemAvatar = null;
                }
                updateRegistration(4, itemAvatar);
                if (itemAvatar != null) {
                    avatarGet = itemAvatar.get();
                } else {
                    avatarGet = null;
                }
            } else {
                avatarGet = null;
            }
        } else {
            avatarGet = null;
            nicknameGet = null;
            chatClick = null;
            shareClick = null;
            followedGetInt = 0;
            followButtonGetResourcesGetStringRRstringProfileBtnHasFollowFollowingGet = null;
        }
        // Button wiring: the profile button ends in the model's onShareClick, the chat button in
        // onProfileClick and the follow button in onFollowClick, through the listener classes
        // below.
        if ((dirtyFlags & 96) != 0) {
            this.mProfileButton.setOnClickListener(profileClick);
            this.mChatButton.setOnClickListener(chatClick);
            this.mFollowButton.setOnClickListener(shareClick);
            ImageBindingAdapter.bindDecorator(this.avatar, actionsGet);
            ImageBindingAdapter.bindDefaultDecorator(this.avatar, actionsGet);
        }
        // Visibility is rewritten when the anchor flag, the model or everything was invalidated.
        if ((98 & dirtyFlags) != 0) {
            this.mProfileButton.setVisibility(followedGetInt);
        }
        if ((104 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mFollowButton, followButtonGetResourcesGetStringRRstringProfileBtnHasFollowFollowingGet);
        }
        if ((64 & dirtyFlags) != 0) {
            // Same dimension for width and height. It is applied only on a full invalidate because
            // it does not depend on the model.
            ImageBindingAdapter.bindClipSize(this.avatar, this.avatar.getResources().getDimension(R.dimen.video_live_user_info_card_avatar_size), this.avatar.getResources().getDimension(R.dimen.video_live_user_info_card_avatar_size));
        }
        if ((dirtyFlags & 112) != 0) {
            // Passes the avatar URL, null with no model or observable, together with a default
            // avatar drawable.
            ImageBindingAdapter.bindLoadWithDefault(this.avatar, avatarGet, R.drawable.radio_default_avatar_big);
        }
        if ((dirtyFlags & 100) != 0) {
            // nameText receives the description value and followText the nickname, under masks 100
            // and 97.
            TextViewBindingAdapter.setText(this.nameText, descGet);
        }
        if ((97 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.followText, nicknameGet);
        }
    }

    /**
     * Chat button listener; clicks go to onProfileClick of the last bound model.
     */
    public static class ChatClickListener implements View.OnClickListener {
        private UserCardVM userCardVM;

        public ChatClickListener bind(UserCardVM value) {
            this.userCardVM = value;
            // Null for a null model, so the caller clears the view's click listener instead of
            // attaching one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Relies on bind having stored a non-null model, which holds whenever executeBindings
            // attached this listener.
            this.userCardVM.onProfileClick(arg0);
        }
    }

    /**
     * Follow button listener; clicks go to onFollowClick of the last bound model.
     */
    public static class ShareClickListener implements View.OnClickListener {
        private UserCardVM userCardVM;

        public ShareClickListener bind(UserCardVM value) {
            this.userCardVM = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.userCardVM.onFollowClick(arg0);
        }
    }

    /**
     * Profile button listener; clicks go to onShareClick of the last bound model.
     */
    public static class ProfileClickListener implements View.OnClickListener {
        private UserCardVM userCardVM;

        public ProfileClickListener bind(UserCardVM value) {
            this.userCardVM = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.userCardVM.onShareClick(arg0);
        }
    }
}
