/*
 * Binds one comment row to a CommentViewModel2: nine views are mapped, fifteen observable fields
 * of the view model are watched, and each watched change sets one bit in dirtyFlags. setData,
 * invalidateAll and onFieldChange only set bits and request a rebind; executeBindings later takes
 * and clears the bits under the lock, re-reads only the groups whose bits are set and pushes the
 * results into the views. Taps on the root, avatar and footer come back through indexed listeners
 * into onItemClick and onItemLongClick, while the like icon uses an ItemClickListener bound to the
 * current view model.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

/**
 * Implements both indexed callbacks so the four listener objects made in the constructor can all
 * report back to this one binding, told apart only by their source id.
 */
public class CommentItemBinding2 extends BaseCommentBinding implements IndexedClickListener.IndexedClickCallback,IndexedLongClickListener.IndexedLongClickCallback {

    /**
     * With both of these null, mapBindings maps no included layouts and no extra views by id, so
     * the nine entries of bindings are the only views this class touches.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Holds bindings[0], the row's root; it gets the content description and the row click and
     * long-click listeners.
     */
    @NonNull
    private final ConstraintLayout constraintRoot;

    /**
     * The four listener objects are made once in the constructor and only handed to setters
     * afterwards, so the same instances serve every rebind.
     */
    @Nullable
    private final View.OnClickListener avatarClickListener;

    @Nullable
    private final View.OnClickListener rootClickListener;

    @Nullable
    private final View.OnClickListener footerClickListener;

    @Nullable
    private final View.OnLongClickListener rootLongClickListener;

    /**
     * Made lazily on the first pass that binds the like icon with non-null data, then kept and
     * rebound to whichever view model is current.
     */
    private ItemClickListener clickHandler;

    /**
     * Bits 0x1 to 0x4000 stand for local fields 0 to 14, 0x8000 for a new data object and 0x10000
     * for a full invalidate. The -1 start value is replaced by invalidateAll before the
     * constructor returns.
     */
    private long dirtyFlags = -1L;
    public CommentItemBinding2(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // The 9 is the number of views put into bindings, indices 0 to 8, which the private
        // constructor then casts one by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    private CommentItemBinding2(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // 15 is the number of local observable fields, one per registration id 0 to 14 in
        // executeBindings; the casts must follow the parameter order of the base constructor, or a
        // view lands in the wrong field or the cast fails.
        super(bindingComponent, root, 15
                , (ImageView) bindings[5]
                , (AsyncImageView) bindings[3]
                , (AsyncImageView) bindings[1]
                , (TextView) bindings[8]
                , (ImageView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.descriptionImage.setTag(null);
        this.avatarView.setTag(null);
        this.contentView.setTag(null);
        this.hotIcon.setTag(null);
        this.likeCountView.setTag(null);
        this.likeIcon.setTag(null);
        this.footerView.setTag(null);
        this.timeView.setTag(null);

        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        avatarClickListener = new IndexedClickListener(this, 3);
        // The ids tie each listener to a branch of the callbacks: 1 is a root tap, 3 an avatar
        // tap, 4 a footer tap and 2 a root long press.
        rootClickListener = new IndexedClickListener(this, 1);
        footerClickListener = new IndexedClickListener(this, 4);
        rootLongClickListener = new IndexedLongClickListener(this, 2);
        // Besides marking everything dirty, this requests the first rebind, and that pass runs
        // every group, including the setup gated on 0x10000 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of or-ing drops pending field bits, but 0x10000 is in every group
            // mask, so the next pass still refreshes everything.
            dirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the binding id of the data variable; any other id leaves data alone and returns
        // false. A value that is not a CommentViewModel2 fails the cast with ClassCastException.
        if (24 == variableId) {
            setData((CommentViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable CommentViewModel2 Data) {
        // Bit 0x8000 is in every group mask of executeBindings, so a new view model re-reads all
        // fields and updateRegistration moves each listener from the old object's observables to
        // the new one's.
        this.data = Data;
        synchronized(this) {
            dirtyFlags |= 0x8000L;
        }
        // Observers of this binding learn of the new data under the same id 24 that setVariable
        // accepts.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Each local field id is the registration id used in executeBindings, so each cast must
        // match the type registered under that id. Go by the registration, not the handler name:
        // id 3 is data.timeText and id 7 is data.nickname.
        switch (localFieldId) {
            case 0 :
                return onAvatarChanged((ObservableField<DrawableTransformation>) object, fieldId);
            case 1 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onAlphaChanged((androidx.databinding.ObservableFloat) object, fieldId);
            case 3 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onLikedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onTimeChanged((ObservableField<String>) object, fieldId);
            case 8 :
                return onStatusChanged((ObservableField<String>) object, fieldId);
            case 9 :
                return onTextAlphaChanged((androidx.databinding.ObservableFloat) object, fieldId);
            case 10 :
                return onContentChanged((ObservableField<CharSequence>) object, fieldId);
            case 11 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 12 :
                return onCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onFooterChanged((ObservableField<CharSequence>) object, fieldId);
            case 14 :
                return onExpandedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An id outside 0 to 14 reports no change, so no rebind follows.
        return false;
    }
    /**
     * Each handler sets the single bit 1 << localFieldId, here 0x1 for data.avatarSource, and only
     * for property id 0, the id an observable field or primitive reports when its value is set;
     * returning true lets the base class schedule a rebind.
     */
    private boolean onAvatarChanged(ObservableField<DrawableTransformation> AvatarField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 re-reads data.isReplyable, which switches root click and long click on or off.
     */
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean EnabledField, int fieldId) {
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
    /**
     * Bit 0x4 re-reads data.timeAlpha and applies it to the like icon's alpha.
     */
    private boolean onAlphaChanged(androidx.databinding.ObservableFloat AlphaField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads data.timeText for the time view.
     */
    private boolean onNameChanged(ObservableField<String> NameField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads data.description, which becomes the root's content description.
     */
    private boolean onDescriptionChanged(ObservableField<String> DescriptionField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 drives the data.isLiked group: like drawable, selected state and like count color.
     */
    private boolean onSelectedChanged(androidx.databinding.ObservableBoolean SelectedField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 drives the data.isSent group, which sets the like icon's listener and clickability.
     */
    private boolean onLikedChanged(androidx.databinding.ObservableBoolean LikedField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 re-reads data.nickname and reloads the avatar image from it.
     */
    private boolean onTimeChanged(ObservableField<String> TimeField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 re-reads data.vipIcon for the description image's source and visibility.
     */
    private boolean onStatusChanged(ObservableField<String> StatusField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 re-reads data.contentAlpha, which sets the like count view's alpha.
     */
    private boolean onTextAlphaChanged(androidx.databinding.ObservableFloat TextAlphaField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x400 re-reads data.contentText for the content view.
     */
    private boolean onContentChanged(ObservableField<CharSequence> ContentField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x800 re-reads data.likeCountText for the like count view.
     */
    private boolean onSubtitleChanged(ObservableField<String> SubtitleField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x1000 re-reads data.replyVisibility, which is applied to the hot icon's visibility.
     */
    private boolean onCountChanged(androidx.databinding.ObservableInt CountField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2000 is data.nicknameText; it shares its group with 0x4000, so the footer is
     * reformatted when either changes.
     */
    private boolean onFooterChanged(ObservableField<CharSequence> FooterField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4000 is data.isSelf, the flag half of the footer formatter's input.
     */
    private boolean onExpandedChanged(androidx.databinding.ObservableBoolean ExpandedField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a field that changes while this
            // pass runs sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int descriptionImageVisibility = 0;
        ObservableField<DrawableTransformation> avatarField = null;
        int hotIconVisibility = 0;
        CharSequence contentFieldGet = null;
        Drawable likeDrawable = null;
        boolean isLikedFieldGet = false;
        String descriptionFieldGet = null;
        int likeCountTextColor = 0;
        String timeFieldGet = null;
        boolean enabledFieldGet = false;
        String avatarUrl = null;
        float alphaFieldGet = 0f;
        CommentViewModel2 data = this.data;
        // Locals without an initializer get a value on every path, including the else branches,
        // because Java requires them definitely assigned before the view updates read them.
        boolean sentFieldGet;
        boolean avatarUrlEmpty;
        CharSequence footerText;
        float textAlphaFieldGet;
        String likeCountFieldGet;
        ItemClickListener likeClickListener;
        DrawableTransformation avatarFieldGet;
        String vipIconFieldGet;

        // Each group tests its own bit together with 0x8000 and 0x10000. For example a change to
        // isLiked sets 0x20: 0x20 & 0x18020 is non-zero so that group runs, while 0x20 & 0x18400
        // is zero so contentText is not re-read.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            if ((dirtyFlags & 0x18001L) != 0) {
                if (data != null) {
                    // read data.avatarSource
                    avatarField = data.avatarSource;
                }
                // updateRegistration points listener id 0 at the current observable, or drops it
                // when data is null, so later changes arrive in onFieldChange under this id.
                updateRegistration(0, avatarField);
                if (avatarField != null) {
                    avatarFieldGet = avatarField.get();
                } else {
                    avatarFieldGet = null;
                }
            } else {
                // Defaults set when a group is skipped are never written to views, because each
                // view update tests the same mask as the group that fills its value.
                avatarFieldGet = null;
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                ObservableBoolean enabledField;
                if (data != null) {
                    // read data.isReplyable
                    enabledField = data.isReplyable;
                } else {
                    enabledField = null;
                }
                // With null data enabledFieldGet stays false, so the root is made neither
                // clickable nor long-clickable below.
                updateRegistration(1, enabledField);
                if (enabledField != null) {
                    enabledFieldGet = enabledField.get();
                }
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                ObservableFloat alphaField;
                if (data != null) {
                    // read data.timeAlpha
                    alphaField = data.timeAlpha;
                } else {
                    alphaField = null;
                }
                updateRegistration(2, alphaField);
                if (alphaField != null) {
                    alphaFieldGet = alphaField.get();
                }
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                ObservableField<String> timeField;
                if (data != null) {
                    // read data.timeText
                    timeField = data.timeText;
                } else {
                    timeField = null;
                }
                updateRegistration(3, timeField);
                if (timeField != null) {
                    timeFieldGet = timeField.get();
                }
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                ObservableField<String> descriptionField;
                if (data != null) {
                    // read data.description
                    descriptionField = data.description;
                } else {
                    descriptionField = null;
                }
                updateRegistration(4, descriptionField);
                if (descriptionField != null) {
                    descriptionFieldGet = descriptionField.get();
                }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                ObservableBoolean isLikedField;
                if (data != null) {
                    // read data.isLiked
                    isLikedField = data.isLiked;
                } else {
                    isLikedField = null;
                }
                updateRegistration(5, isLikedField);
                if (isLikedField != null) {
                    isLikedFieldGet = isLikedField.get();
                }
                if((dirtyFlags & 0x18020L) != 0) {
                    if(isLikedFieldGet) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    } else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                // Liked picks skinBt1 and not liked skinBt2, for both the drawable tint and the
                // count text color; with null data isLikedFieldGet stays false and the not-liked
                // theme is used.
                int likeTintAttr = isLikedFieldGet ? R.attr.skinBt1 : R.attr.skinBt2;
                likeCountTextColor = isLikedFieldGet ? ThemeUtils.getThemeColor(getRoot().getContext(), R.attr.skinBt1) : ThemeUtils.getThemeColor(getRoot().getContext(), R.attr.skinBt2);
                likeDrawable = ThemeUtils.getThemeDrawable(getRoot().getContext(), R.drawable.radio_selector_comment_like, likeTintAttr);
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                ObservableBoolean sentField;
                if (data != null) {
                    // read data.isSent
                    sentField = data.isSent;
                    // The listener is only made when data is present, and bind points it at the
                    // current view model on every pass of this group.
                    if (clickHandler == null) {
                        clickHandler = new ItemClickListener();
                    }
                    likeClickListener = clickHandler.bind(data);
                } else {
                    likeClickListener = null;
                    sentField = null;
                }
                // With null data both the like listener and its clickable flag end up cleared
                // below.
                updateRegistration(6, sentField);
                if (sentField != null) {
                    sentFieldGet = sentField.get();
                } else {
                    sentFieldGet = false;
                }
            } else {
                sentFieldGet = false;
                likeClickListener = null;
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                ObservableField<String> nicknameField;
                if (data != null) {
                    // read data.nickname
                    nicknameField = data.nickname;
                } else {
                    nicknameField = null;
                }
                updateRegistration(7, nicknameField);
                if (nicknameField != null) {
                    // The value of data.nickname is kept in avatarUrl and later loaded into
                    // avatarView as its image source.
                    avatarUrl = nicknameField.get();
                } else {
                    avatarUrl = null;
                }
                // TextUtils.isEmpty is true for both null and empty text; null data gives null
                // here, so the default drawable name is loaded instead.
                avatarUrlEmpty = TextUtils.isEmpty(avatarUrl);
                if((dirtyFlags & 0x18080L) != 0) {
                    if(avatarUrlEmpty) {
                            dirtyFlags |= 0x400000L;
                    } else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                avatarUrlEmpty = false;
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                ObservableField<String> vipIconField;
                if (data != null) {
                    // read data.vipIcon
                    vipIconField = data.vipIcon;
                } else {
                    vipIconField = null;
                }
                updateRegistration(8, vipIconField);
                if (vipIconField != null) {
                    vipIconFieldGet = vipIconField.get();
                } else {
                    vipIconFieldGet = null;
                }
                // read BindingUtils.emptyToGone(data.vipIcon.get())
                descriptionImageVisibility = BindingUtils.emptyToGone(vipIconFieldGet);
            } else {
                vipIconFieldGet = null;
                descriptionImageVisibility = 0;
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                ObservableFloat textAlphaField;
                if (data != null) {
                    // read data.contentAlpha
                    textAlphaField = data.contentAlpha;
                } else {
                    textAlphaField = null;
                }
                updateRegistration(9, textAlphaField);
                if (textAlphaField != null) {
                    textAlphaFieldGet = textAlphaField.get();
                } else {
                    textAlphaFieldGet = 0f;
                }
            } else {
                textAlphaFieldGet = 0f;
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                ObservableField<CharSequence> contentField;
                if (data != null) {
                    // read data.contentText
                    contentField = data.contentText;
                } else {
                    contentField = null;
                }
                updateRegistration(10, contentField);
                if (contentField != null) {
                    contentFieldGet = contentField.get();
                } else {
                    contentFieldGet = null;
                }
            } else {
                contentFieldGet = null;
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                ObservableField<String> likeCountField;
                if (data != null) {
                    // read data.likeCount
                    likeCountField = data.likeCountText;
                } else {
                    likeCountField = null;
                }
                updateRegistration(11, likeCountField);
                if (likeCountField != null) {
                    likeCountFieldGet = likeCountField.get();
                } else {
                    likeCountFieldGet = null;
                }
            } else {
                likeCountFieldGet = null;
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                ObservableInt countField;
                if (data != null) {
                    // read data.replyVisibility
                    countField = data.replyVisibility;
                } else {
                    countField = null;
                }
                updateRegistration(12, countField);
                if (countField != null) {
                    // The int goes straight to hotIcon.setVisibility; with null data it falls back
                    // to 0, which is View.VISIBLE.
                    hotIconVisibility = countField.get();
                } else {
                    hotIconVisibility = 0;
                }
            } else {
                hotIconVisibility = 0;
            }
            // Both observables of this group are registered, so a change to either sets 0x2000 or
            // 0x4000, and the mask 0x1e000 holds both.
            if ((dirtyFlags & 0x1e000L) != 0) {
                ObservableField<CharSequence> footerField;
                ObservableBoolean expandedField;
                if (data != null) {
                    // read data.nicknameText
                    footerField = data.nicknameText;
                    // read data.isSelf
                    expandedField = data.isSelf;
                } else {
                    expandedField = null;
                    footerField = null;
                }
                // With null data both registrations are cleared and the formatter gets null text
                // and false.
                updateRegistration(13, footerField);
                updateRegistration(14, expandedField);
                // read CommentTextFormatter.format(data.nicknameText.get(), data.isSelf.get())
                footerText = CommentTextFormatter.format(footerField != null ? footerField.get() : null, expandedField != null ? expandedField.get() : false);
            } else {
                footerText = null;
            }
        } else {
            footerText = null;
            textAlphaFieldGet = 0f;
            avatarUrlEmpty = false;
            sentFieldGet = false;
            likeCountFieldGet = null;
            alphaFieldGet = 0f;
            avatarUrl = null;
            likeClickListener = null;
            avatarFieldGet = null;
            enabledFieldGet = false;
            timeFieldGet = null;
            likeCountTextColor = 0;
            descriptionFieldGet = null;
            isLikedFieldGet = false;
            likeDrawable = null;
            vipIconFieldGet = null;
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            // fall back to the default image when no url is set
            if (avatarUrlEmpty) {
                avatarUrl = ResourceUtils.getResourceName(R.drawable.ic_default);
            }
        } else {
            avatarUrl = null;
        }
        // Only 0x10000 opens this block, so it runs after invalidateAll but not after setData;
        // nothing in it reads data.
        if ((dirtyFlags & 0x10000L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.hotIcon, ThemeUtils.getThemeDrawable(getRoot().getContext(), R.drawable.ic_hot_comment, R.attr.skinT13));
            this.avatarView.setOnClickListener(this.avatarClickListener);
            // Width and height both use comment_avatar_size, so the avatar is clipped to a square.
            AsyncImageViewBindings.bindClipSize(this.avatarView, this.avatarView.getResources().getDimension(R.dimen.comment_avatar_size), this.avatarView.getResources().getDimension(R.dimen.comment_avatar_size));
            this.contentView.setMovementMethod(SpanLinkMovementMethod.create());
            // TextView.setMovementMethod with a non-null method turns focusable, clickable and
            // long-clickable on, so these three calls must come after it to turn them back off.
            this.contentView.setClickable(false);
            this.contentView.setFocusable(false);
            this.contentView.setLongClickable(false);
            this.footerView.setOnClickListener(this.footerClickListener);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            this.hotIcon.setVisibility(hotIconVisibility);
        }
        // View.setContentDescription needs API 4, and setAlpha below needs API 11, so both updates
        // are skipped for older build SDK values.
        if ((dirtyFlags & 0x18010L) != 0 && getBuildSdkInt() >= 4) {

            this.constraintRoot.setContentDescription(descriptionFieldGet);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            // These adapters attach the listener and set clickable or long-clickable to the flag,
            // so while isReplyable is false the root keeps its listeners but is not clickable.
            ViewBindingAdapter.setOnClick(this.constraintRoot, this.rootClickListener, enabledFieldGet);
            ViewBindingAdapter.setOnLongClick(this.constraintRoot, this.rootLongClickListener, enabledFieldGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            this.descriptionImage.setVisibility(descriptionImageVisibility);
            AsyncImageViewBindings.bindLoad(this.descriptionImage, vipIconFieldGet);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            AsyncImageViewBindings.bindDecorator(this.avatarView, avatarFieldGet);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            AsyncImageViewBindings.bindLoad(this.avatarView, avatarUrl);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            TextViewBindingAdapter.setText(this.contentView, contentFieldGet);
        }
        if ((dirtyFlags & 0x18004L) != 0 && getBuildSdkInt() >= 11) {

            this.likeIcon.setAlpha(alphaFieldGet);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.likeIcon, likeDrawable);
            ViewBindings.bindSelected(this.likeIcon, isLikedFieldGet);
            this.likeCountView.setTextColor(likeCountTextColor);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            // The like icon is clickable only while isSent is true; with null data the listener
            // passed here is null.
            ViewBindingAdapter.setOnClick(this.likeIcon, likeClickListener, sentFieldGet);
        }
        if ((dirtyFlags & 0x18200L) != 0 && getBuildSdkInt() >= 11) {

            // The like count takes its alpha from contentAlpha, while the like icon above takes
            // timeAlpha.
            this.likeCountView.setAlpha(textAlphaFieldGet);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            TextViewBindingAdapter.setText(this.likeCountView, likeCountFieldGet);
        }
        if ((dirtyFlags & 0x1e000L) != 0) {

            TextViewBindingAdapter.setText(this.footerView, footerText);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            TextViewBindingAdapter.setText(this.timeView, timeFieldGet);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId, View args) {
        boolean dataNotNull = false;
        CommentViewModel2 dataNotNull2;
            // A root tap (1) runs onShareClick, while avatar (3) and footer (4) taps both run
            // onAvatarClick; every branch does nothing when data is null, and other ids are
            // ignored.
            switch(sourceId) {
                case 1: {
                    CommentViewModel2 data = this.data;
                    // data != null
                    boolean dataJavaLangObjectNull = false;



                    dataJavaLangObjectNull = (data != null);
                    if (dataJavaLangObjectNull) {



                        data.onShareClick();
                    }
                    break;
                }
                case 4: {
                    dataNotNull2 = this.data;

                    if ((dataNotNull2 != null)) {
                        dataNotNull = true;
                    } else {
                        dataNotNull = false;
                    }
                    if (dataNotNull) {

                        dataNotNull2.onAvatarClick();
                    }
                    break;
                }
                case 3: {
                    dataNotNull2 = this.data;

                    if ((dataNotNull2 != null)) {
                        dataNotNull = true;
                    } else {
                        dataNotNull = false;
                    }
                    if (dataNotNull) {

                        dataNotNull2.onAvatarClick();
                    }
                    break;
                }
            }
    }


    @Override
    public final boolean onItemLongClick(int sourceId, View polls) {
        CommentViewModel2 data = this.data;
        // data != null
        boolean dataJavaLangObjectNull = false;



        if (data != null) {
            dataJavaLangObjectNull = true;
        }
        boolean result;
        if (dataJavaLangObjectNull) {
            result = data.onLongClick();
        } else {
            result = false;
        }
        return result;
    }


    /**
     * One instance per binding serves the like icon and is repointed at each new view model, so it
     * never holds more than the latest item.
     */
    public static class ItemClickListener implements View.OnClickListener {
        private CommentViewModel2 item;
        /**
         * Returning null for a null item makes the adapter attach no listener; otherwise the same
         * instance comes back.
         */
        public ItemClickListener bind(CommentViewModel2 item) {
            this.item = item;
            return item == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // item is the last value bound, and the listener is only attached while that value was
            // non-null.
            this.item.onLikeClick(arg0);
        }
    }
}
