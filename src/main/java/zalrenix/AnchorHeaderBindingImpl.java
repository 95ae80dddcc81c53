/*
 * Binds an AnchorListItemViewModel to an anchor list header: seven observables on the item are
 * pushed into text views, an avatar image, a follow button and one extra view. A change arrives
 * through onFieldChange or setItem, which ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock, reads again only the
 * observables whose bits are set, and writes only the views they affect. invalidateAll makes every
 * section run. Two cached click listener objects carry the current item to its click handlers.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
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
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class AnchorHeaderBindingImpl extends AnchorHeaderBindingBase
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Created once and reused on each rebind; bindItem puts in the current item instead of making
     * a new listener.
     */
    private AnchorHeaderBindingImpl.FollowClickListener followListener;
    /**
     * Bits 0x1 to 0x40 are the seven observables in registration slots 0 to 6, 0x80 is the item
     * variable and 0x100 is a full invalidation. Every mask in executeBindings except the
     * clip-size check includes 0x180, so a new item or invalidateAll reruns that section.
     */
    private long mDirtyFlags;
    /**
     * Eighth mapped view (array index 7) with no field in the base class; only its visibility is
     * bound, from getHasUser.
     */
    @NonNull
    private final View mboundView7;
    /**
     * Cached like followListener, but it forwards clicks to onFollowClick and is attached to
     * followButton.
     */
    private AnchorHeaderBindingImpl.ItemClickListener shareListener;
    
    static {
        // No included layouts and no id-only views are mapped, so the eight-slot array given to
        // the constructor holds just the layout's bound views.
        includedLayouts = null;
        viewsWithIds = null;
    }
    
    public AnchorHeaderBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, AnchorHeaderBindingImpl.includedLayouts, AnchorHeaderBindingImpl.viewsWithIds));
    }
    
    private AnchorHeaderBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 7 is the number of observable slots, matching registration ids 0 to 6 in
        // executeBindings and onFieldChange. Array indices 0 to 6 fill the base class views in its
        // parameter order.
        super(dataBindingComponent, view, 7, (RelativeLayout)array[0], (ImageView)array[6], (TextView)array[3], (TextView)array[4], (TextView)array[5], (TextView)array[2], (AsyncImageView)array[1]);
        // Starts with every bit set. invalidateAll below replaces this with the single bit 0x100,
        // which still selects every section.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.followButton.setTag(null);
        this.nicknameText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.avatarImage.setTag(null);
        (this.mboundView7 = (View)array[7]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        // Reading and resetting under the same lock the onChange methods use means a change during
        // this pass sets a new bit that stays for the next pass instead of being lost.
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each local keeps its default when its section is skipped. Values are written to views
        // only under the same mask that computed them, so a skipped default is never applied.
        ObservableBoolean followed = null;
        String contentDescription = null;
        int subtitleVisibility = 0;
        String description = null;
        AnchorHeaderBindingImpl.FollowClickListener followClickListener = null;
        String subtitle = null;
        DrawableTransformation transformation = null;
        Drawable buttonDrawable = null;
        int visible = 0;
        String nickname = null;
        // Read once into a local. A null item binds the not-followed button, null texts, an
        // invisible subtitle and extra view, no click listeners and a null avatar URL.
        final AnchorListItemViewModel item = this.item;
        ItemClickListener bindItem;
        String title;
        String avatar;
        // 0x1FF covers every bit set outside this method; with none set, nothing is computed again
        // and no view is written.
        if ((mDirtyFlags & 0x1FFL) != 0x0L) {
            // Runs once: both exits break after the avatar section, and the avatar falls through
            // to null when its field is missing or its bit is clear.
            while (true) {
                if ((mDirtyFlags & 0x181L) != 0x0L) {
                    if (item != null) {
                        followed = item.getFollowed();
                    }
                    // Registers slot 0 so changes to the followed flag reach onChangeFollowed.
                    this.updateRegistration(0, followed);
                    boolean isFollowed;
                    if (followed != null) {
                        isFollowed = followed.get();
                    }
                    else {
                        isFollowed = false;
                    }
                    // These higher bits only record, in the local copy, which branch was taken;
                    // they are never stored back into mDirtyFlags.
                    if ((mDirtyFlags & 0x181L) != 0x0L) {
                        if (isFollowed) {
                            mDirtyFlags |= 0x400L;
                            mDirtyFlags |= 0x4000L;
                        }
                        else {
                            mDirtyFlags |= 0x200L;
                            mDirtyFlags |= 0x2000L;
                        }
                    }
                    // With followed true the button gets the has-follow string and the selected
                    // drawable; false or a missing flag gives the follow string and the normal
                    // drawable.
                    contentDescription = (isFollowed ? this.followButton.getResources().getString(R.string.profile_btn_has_follow) : this.followButton.getResources().getString(R.string.profile_btn_follow));
                    buttonDrawable = (isFollowed ? getDrawableFromResource(this.followButton, R.drawable.btn_follow_selected_squaregold) : getDrawableFromResource(this.followButton, R.drawable.btn_follow_normal_squaregold));
                }
                // One local is reused by every ObservableField<String> section. It is assigned
                // only while item is non-null, so with a null item it stays null throughout.
                ObservableField<String> observableField = null;
                if ((mDirtyFlags & 0x182L) != 0x0L) {
                    if (item != null) {
                        observableField = item.getNickname();
                    }
                    this.updateRegistration(1, observableField);
                    if (observableField != null) {
                        nickname = observableField.get();
                    }
                }
                if ((mDirtyFlags & 0x184L) != 0x0L) {
                    if (item != null) {
                        observableField = item.getDesc();
                    }
                    this.updateRegistration(2, observableField);
                    if (observableField != null) {
                        description = observableField.get();
                    }
                }
                if ((mDirtyFlags & 0x188L) != 0x0L) {
                    ObservableBoolean visibleFlag = null;
                    if (item != null) {
                        visibleFlag = item.getHasUser();
                    }
                    this.updateRegistration(3, visibleFlag);
                    boolean isVisible = false;
                    if (visibleFlag != null) {
                        isVisible = visibleFlag.get();
                    }
                    if ((mDirtyFlags & 0x188L) != 0x0L) {
                        if (isVisible) {
                            mDirtyFlags |= 0x10000L;
                        }
                        else {
                            mDirtyFlags |= 0x8000L;
                        }
                    }
                    int visibility;
                    // 0 and 4 are View.VISIBLE and View.INVISIBLE, so the extra view keeps its
                    // layout space while hidden.
                    if (isVisible) {
                        visibility = 0;
                    }
                    else {
                        visibility = 4;
                    }
                    visible = visibility;
                }
                // Listeners and the presenter are produced only for a non-null item; otherwise the
                // nulls applied below remove any click listener set earlier.
                if ((mDirtyFlags & 0x180L) != 0x0L && item != null) {
                    AnchorHeaderBindingImpl.FollowClickListener followListener;
                    if (this.followListener == null) {
                        followListener = new AnchorHeaderBindingImpl.FollowClickListener();
                        this.followListener = followListener;
                    }
                    else {
                        followListener = this.followListener;
                    }
                    followClickListener = followListener.bindItem(item);
                    // The presenter is the transformation later passed to both avatar decorator
                    // adapters.
                    transformation = item.getPresenter();
                    AnchorHeaderBindingImpl.ItemClickListener shareListener;
                    if (this.shareListener == null) {
                        shareListener = new AnchorHeaderBindingImpl.ItemClickListener();
                        this.shareListener = shareListener;
                    }
                    else {
                        shareListener = this.shareListener;
                    }
                    bindItem = shareListener.bindItem(item);
                }
                else {
                    bindItem = null;
                }
                if ((mDirtyFlags & 0x190L) != 0x0L) {
                    if (item != null) {
                        observableField = item.getFansText();
                    }
                    this.updateRegistration(4, observableField);
                    if (observableField != null) {
                        title = observableField.get();
                    }
                    else {
                        title = null;
                    }
                }
                else {
                    title = null;
                }
                if ((mDirtyFlags & 0x1A0L) != 0x0L) {
                    if (item != null) {
                        observableField = item.getSpecialIcon();
                    }
                    this.updateRegistration(5, observableField);
                    if (observableField != null) {
                        subtitle = observableField.get();
                    }
                    // TextUtils.isEmpty treats null and "" alike, so either gives visibility 4
                    // (INVISIBLE), and any other string gives 0.
                    final boolean empty = TextUtils.isEmpty(subtitle);
                    if ((mDirtyFlags & 0x1A0L) != 0x0L) {
                        if (empty) {
                            mDirtyFlags |= 0x1000L;
                        }
                        else {
                            mDirtyFlags |= 0x800L;
                        }
                    }
                    int emptyVisibility;
                    if (empty) {
                        emptyVisibility = 4;
                    }
                    else {
                        emptyVisibility = 0;
                    }
                    subtitleVisibility = emptyVisibility;
                }
                if ((mDirtyFlags & 0x1C0L) != 0x0L) {
                    if (item != null) {
                        observableField = item.getLogoUrl();
                    }
                    this.updateRegistration(6, observableField);
                    if (observableField != null) {
                        avatar = observableField.get();
                        break;
                    }
                }
                // Reached when the avatar bit is clear or the item has no logo field; with the bit
                // set, bindLoadWithDefault then gets null.
                avatar = null;
                break;
            }
        }
        else {
            // Only for definite assignment; no view write below runs, because every check needs a
            // bit inside 0x1FF.
            bindItem = null;
            avatar = null;
            title = null;
        }
        // Container clicks call item.onItemClick, and followButton clicks call item.onFollowClick,
        // through the two cached listeners.
        if ((mDirtyFlags & 0x180L) != 0x0L) {
            this.container.setOnClickListener(followClickListener);
            this.followButton.setOnClickListener(bindItem);
            ImageBindingAdapter.bindDecorator(this.avatarImage, transformation);
            ImageBindingAdapter.bindDefaultDecorator(this.avatarImage, transformation);
        }
        if ((mDirtyFlags & 0x181L) != 0x0L) {
            ImageViewBindingAdapter.setImageDrawable(this.followButton, buttonDrawable);
            // The content description is applied only when the build SDK reported by the binding
            // is at least 4.
            if (this.getBuildSdkInt() >= 4) {
                this.followButton.setContentDescription(contentDescription);
            }
        }
        // A nickname change sets 0x2: 0x2 & 0x182 is nonzero, so nicknameText is updated, while
        // 0x2 & 0x181 is zero, so the follow button is left alone.
        if ((mDirtyFlags & 0x182L) != 0x0L) {
            TextViewBindingAdapter.setText(this.nicknameText, nickname);
        }
        if ((mDirtyFlags & 0x190L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((mDirtyFlags & 0x1A0L) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((mDirtyFlags & 0x184L) != 0x0L) {
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        // Runs only on a full invalidation (0x100 with no other bit), so setItem's 0x80 never
        // reapplies it. Width and height use the same dimension, giving a square clip.
        if ((mDirtyFlags & 0x100L) != 0x0L) {
            ImageBindingAdapter.bindClipSize(this.avatarImage, this.avatarImage.getResources().getDimension(R.dimen.anchor_list_header_recommend_anchor_length), this.avatarImage.getResources().getDimension(R.dimen.anchor_list_header_recommend_anchor_length));
        }
        if ((mDirtyFlags & 0x1C0L) != 0x0L) {
            // Loads the logo URL into the avatar and passes radio_default_avatar_big as the
            // default drawable.
            ImageBindingAdapter.bindLoadWithDefault(this.avatarImage, avatar, R.drawable.radio_default_avatar_big);
        }
        if ((mDirtyFlags & 0x188L) != 0x0L) {
            this.mboundView7.setVisibility(visible);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the local-only branch bits never stored back, means a
            // pass is still owed.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; dropping pending field bits is harmless because 0x100 is in
            // every mask and reruns all sections.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Case numbers are the registration slots given to updateRegistration in executeBindings;
        // an unknown slot returns false, so no rebind is requested.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeFollowed((ObservableBoolean)o, n2);
            }
            case 1: {
                return this.onChangeNickname((ObservableField<String>)o, n2);
            }
            case 2: {
                return this.onChangeDescription((ObservableField<String>)o, n2);
            }
            case 3: {
                return this.onChangeVisible((ObservableBoolean)o, n2);
            }
            case 4: {
                return this.onChangeTitle((ObservableField<String>)o, n2);
            }
            case 5: {
                return this.onChangeSubtitle((ObservableField<String>)o, n2);
            }
            case 6: {
                return this.onChangeAvatar((ObservableField<String>)o, n2);
            }
        }
    }
    
    // Each observable marks its own dirty bit only when the whole value changed (field id 0).
    private boolean onChangeFollowed(final ObservableBoolean followed, final int fieldId) {
        // Returning true reports that the change was handled, so the binding framework schedules
        // another executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeNickname(final ObservableField<String> nickname, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeDescription(final ObservableField<String> description, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeVisible(final ObservableBoolean visible, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeTitle(final ObservableField<String> title, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeSubtitle(final ObservableField<String> subtitle, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeAvatar(final ObservableField<String> avatar, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // 24 is the id used for item, the same one setItem passes to notifyPropertyChanged; any
        // other id is rejected with false.
        if (24 == n) {
            this.setItem((AnchorListItemViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    public void setItem(@Nullable final AnchorListItemViewModel item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x80 is in every field mask, so the next pass reads all seven observables from
            // the new item and registers them again.
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }
    
    /**
     * Forwards clicks to onItemClick on the bound item; executeBindings attaches it to the
     * container.
     */
    public static class FollowClickListener implements View.OnClickListener
    {
        private AnchorListItemViewModel item;
        
        /**
         * Returns null for a null item, so setOnClickListener removes the listener instead of
         * attaching one that would call through a null item.
         */
        public AnchorHeaderBindingImpl.FollowClickListener bindItem(final AnchorListItemViewModel item) {
            this.item = item;
            return (item == null) ? null : this;
        }
        
        @Override
        public void onClick(final View view) {
            // item is non-null whenever this listener came from bindItem, because a null item
            // returns null instead of this.
            this.item.onItemClick(view);
        }
    }
    
    /**
     * Forwards clicks to onFollowClick on the bound item; executeBindings attaches it to
     * followButton.
     */
    public static class ItemClickListener implements View.OnClickListener
    {
        private AnchorListItemViewModel item;
        
        /**
         * Same null rule as FollowClickListener.bindItem.
         */
        public AnchorHeaderBindingImpl.ItemClickListener bindItem(final AnchorListItemViewModel item) {
            this.item = item;
            return (item == null) ? null : this;
        }
        
        @Override
        public void onClick(final View view) {
            this.item.onFollowClick(view);
        }
    }
}
