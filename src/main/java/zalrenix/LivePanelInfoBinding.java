/*
 * Binds a FollowUserViewModel to a row with a cover image, a title view and two text views,
 * reusing the root, title, cover and item members of CoverTextBinding2. Five observables of the
 * item are registered in local slots 0 to 4: an int that drives root visibility, a description, a
 * followed flag, an avatar URL and a nickname. Each change sets one of bits 0x1 to 0x10, a new
 * item sets 0x20 and a full invalidation sets 0x40. executeBindings consumes the bits under the
 * lock, reads only the observables whose bits are set, and updates just the views tied to them.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class LivePanelInfoBinding extends CoverTextBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The ll_info_layout view is found by id and stored in slot 5; the other views are located
        // through binding tags.
        viewIdMap.put(R.id.ll_info_layout, 5);
    }

    // views
    @NonNull
    private final TextView primaryText;
    @NonNull
    private final TextView secondaryText;
    // listeners
    private ItemClickListener clickListenerCache;

    private long dirtyFlags = -1;

    public LivePanelInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The six slots are 0 the root RelativeLayout, 1 the cover image, 2 and 3 the two text
        // views, 4 the title TextView and 5 the info layout.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includedLayouts, viewIdMap));
    }

    private LivePanelInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are reserved, one per registered observable of the item.
        super(bindingComponent, root, 5
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[5]
                , (AsyncImageView) bindings[1]
        );
        this.root.setTag(null);
        this.title.setTag(null);
        this.primaryText = (TextView) bindings[2];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView) bindings[3];
        this.secondaryText.setTag(null);
        this.cover.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is the full-invalidation bit. Besides being part of every other mask, it alone
            // gates the clip-size setup in executeBindings.
            dirtyFlags = 0x40L;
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
        // The item is bound under this variable id, and other ids return false.
        if (24 == variableId) {
            setItem((FollowUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FollowUserViewModel item) {
        this.item = item;
        synchronized(this) {
            // 0x20 marks a new item, and every item-dependent mask (0x60, 0x61, 0x62, 0x64, 0x68,
            // 0x70) includes it.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings: 0 is
        // item.getVisibility(), 1 the description, 2 followed, 3 avatarUrl and 4 nickname, and
        // each cast must match that type.
        switch (localFieldId) {
            case 0 :
                return onChangeCountField((ObservableInt) object, fieldId);
            case 1 :
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVisibleFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSubtitleField((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeAvatarField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountField(ObservableInt CountField, int fieldId) {
        // Only the catch-all field id marks slot 0 dirty through bit 0x1; specific field ids are
        // ignored.
        if (fieldId == com.tencent.radio.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleField(ObservableField<String> TitleField, int fieldId) {
        if (fieldId == com.tencent.radio.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleFlag(ObservableBoolean VisibleFlag, int fieldId) {
        if (fieldId == com.tencent.radio.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleField(ObservableField<String> SubtitleField, int fieldId) {
        // Slot 3 holds item.getAvatarUrl(), so bit 0x8 reloads the cover under mask 0x68.
        if (fieldId == com.tencent.radio.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvatarField(ObservableField<String> AvatarField, int fieldId) {
        // Slot 4 holds item.getNickname(), so bit 0x10 refreshes the primary text under mask 0x70.
        if (fieldId == com.tencent.radio.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are taken and cleared under the lock, so changes that arrive during the pass
        // stay queued for the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int itemCountVisible = 0;
        int secondVisible = 0;
        String titleSubtitle = null;
        ObservableField<String> itemDescription = null;
        DrawableTransformation itemPresenter = null;
        android.view.View.OnClickListener itemClickListener = null;
        ObservableInt itemCount = null;
        ObservableBoolean itemFollowed = null;
        boolean itemFollowedGet = false;
        ObservableField<String> itemAvatarUrl = null;
        String itemAvatarUrlGet = null;
        ObservableField<String> itemNickname = null;
        String itemNicknameOnlyGet = null;
        ItemClickListener itemClickListenerCache = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // The presenter, the item's click listener and the follow-click wrapper depend only on
            // the item reference. A null item leaves all three null, which clears both click
            // listeners below.
            if (((dirtyFlags & 0x60L) != 0) && (item != null)) {
                // read item.presenter
                itemPresenter = item.getPresenter();
                if (clickListenerCache == null) {
                    clickListenerCache = new ItemClickListener();
                }
                // The wrapper is allocated once and then re-pointed at each new item.
                itemClickListenerCache = clickListenerCache.setModel(item);
                // read item.clickListener
                itemClickListener = item.getClickListener();
            }
            if (((dirtyFlags & 0x61L) != 0)) {


                // read item.count
                itemCount = ((item != null) ? item.getVisibility() : null);
                // The int is applied directly as the root's visibility, so it must hold a View
                // constant; a null item or field leaves 0, which is View.VISIBLE.
                updateRegistration(0, itemCount);


                if (itemCount != null) {
                    // read item.count.get()
                    itemCountVisible = itemCount.get();
                }
            }
            if (((dirtyFlags & 0x62L) != 0)) {


                // read item.description
                itemDescription = ((item != null) ? item.getDescription() : null);
                updateRegistration(1, itemDescription);


                if (itemDescription != null) {
                    // read item.description.get()
                    titleSubtitle = itemDescription.get();
                }
            }
            // Example: followed true gives View.GONE for the title view, while false or missing
            // gives View.VISIBLE, so the title shows only while not followed.
            if (((dirtyFlags & 0x64L) != 0)) {


                // read item.followed
                itemFollowed = ((item != null) ? item.getFollowed() : null);
                updateRegistration(2, itemFollowed);


                if (itemFollowed != null) {
                    // read item.followed.get()
                    itemFollowedGet = itemFollowed.get();
                }
                if((dirtyFlags & 0x64L) != 0) {
                    if(itemFollowedGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read item.followed.get() ? View.GONE : View.VISIBLE
                    secondVisible = ((itemFollowedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if (((dirtyFlags & 0x68L) != 0)) {


                // read item.avatarUrl
                itemAvatarUrl = ((item != null) ? item.getAvatarUrl() : null);
                updateRegistration(3, itemAvatarUrl);


                if (itemAvatarUrl != null) {
                    // read item.avatarUrl.get()
                    itemAvatarUrlGet = itemAvatarUrl.get();
                }
            }
            if (((dirtyFlags & 0x70L) != 0)) {


                // read item.nickname
                itemNickname = ((item != null) ? item.getNickname() : null);
                updateRegistration(4, itemNickname);


                if (itemNickname != null) {
                    // read item.nickname.get()
                    itemNicknameOnlyGet = itemNickname.get();
                }
            }
        }
        // The root forwards clicks to the item's own listener, while the title routes them to
        // onFollowClick through the cached wrapper. Both decorator bindings receive the same
        // presenter.
        if ((dirtyFlags & 0x60L) != 0) {

            this.root.setOnClickListener(itemClickListener);
            this.title.setOnClickListener(itemClickListenerCache);
            AsyncImageViewBindings.bindDecorator(this.cover, itemPresenter);
            AsyncImageViewBindings.bindDefaultDecorator(this.cover, itemPresenter);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                this.root.setVisibility(itemCountVisible);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                this.title.setVisibility(secondVisible);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The nickname goes to the primary text, and is null when the item or field is
            // missing.
            TextViewBindingAdapter.setText(this.primaryText, itemNicknameOnlyGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.secondaryText, titleSubtitle);
        }
        // No bit other than a full invalidation sets 0x40, so the cover's square clip, sized by
        // the live_panel_avatar dimension, is applied only then and does not depend on the item.
        if ((dirtyFlags & 0x40L) != 0) {

            AsyncImageViewBindings.bindClipSize(this.cover, this.cover.getResources().getDimension(R.dimen.live_panel_avatar), this.cover.getResources().getDimension(R.dimen.live_panel_avatar));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // A null URL, from a missing item or field, is still passed along with
            // radio_default_avatar_big as the default image.
            AsyncImageViewBindings.bindLoadWithDefault(this.cover, itemAvatarUrlGet, R.drawable.radio_default_avatar_big);
        }
    }

    /**
     * Forwards clicks to onFollowClick of the bound item. setModel returns null for a null item,
     * so the title is left with no listener.
     */
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private FollowUserViewModel model;
        public ItemClickListener setModel(FollowUserViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            model.onFollowClick(arg0);
        }
    }
}
