/*
 * Binds a BroadcastItemViewModel to a search row with an avatar, two text lines, a tag text and a
 * spacer. Six observable fields of the item are tracked as local fields 0 to 5, with dirty bits
 * 0x1 through 0x20; setItem sets 0x40 and invalidateAll sets 0x80. b() snapshots the bits,
 * re-reads only the fields whose masks match, and writes only those views, so a single field
 * change touches a single group of views. There are no included layouts and no views found by id.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class SearchTextItemBinding extends AbstractSearchItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final TextView tagText;
    
    public SearchTextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests six binding slots, passing null include and id tables.
        this(bindingComponent, root, a(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    

    private SearchTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 content layout, 1 spacer, 2 avatar, 3 subtitleText, 4 titleText, 5 the tag text
        // kept by this subclass. The local field count 6 matches ids 0 to 5 in a(int, Object,
        // int).
        super(bindingComponent, root, 6
            , (AsyncImageView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (Space) bindings[1]
            );
        this.avatarImage.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.tagText = (TextView) bindings[5];
        this.tagText.setTag(null);
        this.spacer.setTag(null);
        a(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 lies in every 0xc0-based mask, so the next b() re-reads every field. Replacing
            // any pending field bits loses nothing, since all of them are covered.
            mDirtyFlags = 0x80L;
        }
        c();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only variable id 24, the same id that setItem passes to notifyPropertyChanged;
        // any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            
            case 24: {
                setItem((BroadcastItemViewModel) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable BroadcastItemViewModel item) {
        this.item = item;
        synchronized(this) {
            // 0x40 is also in every field mask, so a new item causes all six fields to be read
            // again and passed to a under their ids.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

        
    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        // Local id to bit: 0 visibility 0x1, 1 name 0x2, 2 playingShow 0x4, 3 placeholder 0x8, 4
        // location 0x10, 5 cover 0x20. Only fieldId 0 is treated as a change.
        switch (localFieldId) {
            case 0 :
                return onChangeCount((ObservableInt) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<CharSequence>) object, fieldId);
            case 2 :
                return onChangeSubtitle((ObservableField<CharSequence>) object, fieldId);
            case 3 :
                return onChangeAvatar((ObservableField<DrawableTransformation>) object, fieldId);
            case 4 :
                return onChangeTag((ObservableField<CharSequence>) object, fieldId);
            case 5 :
                return onChangeAvatarUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler ORs its bit under the lock; several changes before the next b() merge into one
     * rebind.
     */
    private boolean onChangeCount(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeTitle(ObservableField<CharSequence> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<CharSequence> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeAvatar(ObservableField<DrawableTransformation> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeTag(ObservableField<CharSequence> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeAvatarUrl(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        return false;
    }
    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swap the flags to 0 under the lock so that updates arriving during the writes below
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt spaceVisibilityField = null;
        CharSequence tag = null;
        CharSequence title = null;
        int spaceVisibility = 0;
        BroadcastItemViewModel item = this.item;
        CharSequence subtitle;
        DrawableTransformation itemEDecorator;
        String avatarUrl;
        int tagVisibility;

        // 0xff covers all eight bits; with none set, every local keeps its default and no write
        // mask below matches.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: only the visibility field changed, so dirtyFlags is 0x1. 0x1 & 0xc1 is
            // non-zero and every other mask gives 0, so only the spacer is rewritten.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (item != null) {
                        spaceVisibilityField = item.visibility;
                    }
                    a(0, spaceVisibilityField);


                    // A null item or field leaves spaceVisibility at 0, the value of View.VISIBLE.
                    if (spaceVisibilityField != null) {
                        spaceVisibility = spaceVisibilityField.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    ObservableField<CharSequence> titleField = null;
                    if (item != null) {
                        titleField = item.name;
                    }
                    a(1, titleField);


                    if (titleField != null) {
                        title = titleField.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    ObservableField<CharSequence> subtitleField = null;
                    if (item != null) {
                        subtitleField = item.playingShow;
                    }
                    a(2, subtitleField);


                    subtitle = (subtitleField != null) ? subtitleField.get() : null;
            } else {
                    subtitle = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    ObservableField<DrawableTransformation> avatarDecoratorField = null;
                    if (item != null) {
                        avatarDecoratorField = item.placeholder;
                    }
                    a(3, avatarDecoratorField);


                    // The placeholder value feeds both avatar decorator bindings.
                    itemEDecorator = (avatarDecoratorField != null) ? avatarDecoratorField.get() : null;
            } else {
                    itemEDecorator = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    ObservableField<CharSequence> viewModelRightContent = null;
                    if (item != null) {
                        viewModelRightContent = item.location;
                    }
                    a(4, viewModelRightContent);


                    tag = (viewModelRightContent != null) ? viewModelRightContent.get() : null;
                    // tag, which is null when the item or field is missing, is passed to
                    // BindingUtils.emptyToGone, and the result sets tagText's visibility.
                    tagVisibility = BindingUtils.emptyToGone(tag);
            } else {
                    tagVisibility = 0;
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    ObservableField<String> avatarUrlField = null;
                    if (item != null) {
                        avatarUrlField = item.cover;
                    }
                    a(5, avatarUrlField);


                    // The cover string is the image source loaded into the avatar below.
                    avatarUrl = (avatarUrlField != null) ? avatarUrlField.get() : null;
            } else {
                    avatarUrl = null;
            }
        } else {
            itemEDecorator = null;
            avatarUrl = null;
            subtitle = null;
            spaceVisibility = 0;
            title = null;
            tagVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0xc8L) != 0) {

            // Each write below runs only when its field's mask matched in the read phase, so null
            // defaults from skipped branches are never applied.
            AsyncImageViewBindings.bindDecorator(this.avatarImage, itemEDecorator);
            AsyncImageViewBindings.bindDefaultDecorator(this.avatarImage, itemEDecorator);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // radio_default_avatar_big is passed as the default drawable for the avatar load.
            AsyncImageViewBindings.bindLoadWithDefault(this.avatarImage, avatarUrl, R.drawable.radio_default_avatar_big);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, subtitle);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, title);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.tagText, tag);
            // Text and visibility of the tag change together, from the same location read.
            this.tagText.setVisibility(tagVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Spacer visibility follows the item's visibility ObservableInt.
            this.spacer.setVisibility(spaceVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
