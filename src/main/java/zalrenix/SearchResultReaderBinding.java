/*
 * Binds a ReaderNovelItemViewModel to a search-result row: it shows the title, subtitle tag and
 * icon text with visibility from BindingUtils.emptyToGone, loads the cover from a URL with a
 * placeholder decorator, and forwards cover clicks to the model. Each of five ObservableFields on
 * the model has its own registration slot; a change sets a dirty bit, and executeBindings later
 * reads and clears the bits under the object lock and refreshes only the views whose mask matches.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class SearchResultReaderBinding extends SearchResultReaderBaseBinding implements ClickHandler.ClickCallback {

    /**
     * No included layouts, so mapBindings only needs the id map below besides the layout's binding
     * tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // mapBindings places the view with id reader_notice_hint at index 6 of the seven-slot
        // array; the other slots come from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reader_notice_hint, 6);
    }
    // views
    private final android.widget.LinearLayout contentLayout;
    private final android.widget.LinearLayout coverLayout;
    private final TextView noticeHint;
    // listeners
    private final View.OnClickListener coverClickListener;
    // runtime
    private long dirtyFlags = -1L;

    /**
     * Slots 4, 3 and 2 become the base tag, name and cover views and slot 6 the base noticeText,
     * while slot 5 becomes the local noticeHint. The 5 given as localFieldCount matches the five
     * slots used by updateRegistration.
     */
    private SearchResultReaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5,
                (TextView) bindings[4], (TextView) bindings[3], (AsyncImageView) bindings[2], (TextView) bindings[6]);
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.tagText.setTag(null);
        this.nameText.setTag(null);
        this.coverImage.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.coverLayout = (LinearLayout) bindings[1];
        this.coverLayout.setTag(null);
        this.noticeHint = (TextView) bindings[5];
        this.noticeHint.setTag(null);
        // Tags the root so this binding can be looked up from its view.
        setRootTag(root);
        // Callback id 1 comes back to onItemClick when the cover layout is clicked.
        coverClickListener = new ClickHandler(this, 1);

        // Forces the first executeBindings to apply every value and the one-time setup.
        invalidateAll();
    }

    public SearchResultReaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Bit 0x40 is part of every mask in executeBindings, so setting it alone runs every branch;
     * assigning instead of OR-ing is fine because it already covers all field bits.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit remains; executeBindings resets them to zero.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 24 is the only variable this layout accepts; any other id returns false, and a value that
     * is not a ReaderNovelItemViewModel makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setItem((ReaderNovelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ReaderNovelItemViewModel Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x20 is in the masks of all five fields but not in the 0x40 setup mask, so a new
            // item re-reads and re-registers every field without redoing the clip size or click
            // listener.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 title, 1 placeholder, 2 subTitle, 3
     * iconText, 4 coverUrl. Returns true only when a dirty bit was set.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNameChanged((ObservableField<CharSequence>) object, fieldId);
            case 1 :
                return onCoverChanged((ObservableField<DrawableTransformation>) object, fieldId);
            case 2 :
                return onTagChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onNoticeChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onCoverUrlChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the whole value, sets bit 0x1; any other property id is ignored
     * and reported as false.
     */
    private boolean onNameChanged(ObservableField<CharSequence> Name, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Same rule; bit 0x2 re-applies the placeholder decorators.
     */
    private boolean onCoverChanged(ObservableField<DrawableTransformation> Cover, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Same rule; bit 0x4 refreshes tagText from subTitle.
     */
    private boolean onTagChanged(ObservableField<String> Tag, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Same rule; bit 0x8 refreshes noticeHint from iconText.
     */
    private boolean onNoticeChanged(ObservableField<String> Notice, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Same rule; bit 0x10 reloads the cover image.
     */
    private boolean onCoverUrlChanged(ObservableField<String> CoverUrl, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and is applied on the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These stay null when the item or one of its fields is null, so the views are then bound
        // with null text and image values.
        ObservableField<CharSequence> Name = null;
        ObservableField<DrawableTransformation> Cover = null;
        ObservableField<String> Tag = null;
        ObservableField<String> Notice = null;
        ObservableField<String> CoverUrl = null;
        CharSequence nameGet0 = null;
        DrawableTransformation coverGet3 = null;
        String tagGet2 = null;
        String noticeGet5 = null;
        String coverUrlGet4 = null;
        int nameVisibility = 0;
        int tagVisibility = 0;
        int noticeVisibility = 0;
        ReaderNovelItemViewModel Item = this.item;

        // 0x7f covers all seven bits; with none set no field is read.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Example: a title change sets 0x1, and 0x1 & 0x61 is nonzero, so this block runs,
            // while 0x1 & 0x62 is zero, so the cover block is skipped.
            if ((dirtyFlags & 0x61L) != 0) {
                if (Item != null) {
                    Name = Item.title;
                }
                // Registering even a null field moves slot 0 to the current item's title, so an
                // old item's field stops marking this binding dirty.
                updateRegistration(0, Name);

                if (Name != null) {
                    nameGet0 = Name.get();
                }
                nameVisibility = BindingUtils.emptyToGone(nameGet0);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (Item != null) {
                    Cover = Item.placeholder;
                }
                updateRegistration(1, Cover);

                if (Cover != null) {
                    coverGet3 = Cover.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (Item != null) {
                    Tag = Item.subTitle;
                }
                updateRegistration(2, Tag);

                if (Tag != null) {
                    tagGet2 = Tag.get();
                }
                tagVisibility = BindingUtils.emptyToGone(tagGet2);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (Item != null) {
                    Notice = Item.iconText;
                }
                updateRegistration(3, Notice);

                if (Notice != null) {
                    noticeGet5 = Notice.get();
                }
                noticeVisibility = BindingUtils.emptyToGone(noticeGet5);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (Item != null) {
                    CoverUrl = Item.coverUrl;
                }
                updateRegistration(4, CoverUrl);

                if (CoverUrl != null) {
                    coverUrlGet4 = CoverUrl.get();
                }
            }
        }
        // Each view update reuses the mask of its read block, so a view is written only when its
        // value was re-read above.
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.tagText, tagGet2);
            this.tagText.setVisibility(tagVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameGet0);
            this.nameText.setVisibility(nameVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ImageBindingAdapter.bindDefaultDecorator(this.coverImage, coverGet3);
            ImageBindingAdapter.bindDecorator(this.coverImage, coverGet3);
        }
        // Only a full invalidation sets 0x40, so the clip size from the cover dimens and the cover
        // click listener are applied once rather than on every item change.
        if ((dirtyFlags & 0x40L) != 0) {
            ImageBindingAdapter.bindClipSize(this.coverImage,
                    this.coverImage.getResources().getDimension(R.dimen.search_result_reader_novel_cover_width),
                    this.coverImage.getResources().getDimension(R.dimen.search_result_reader_novel_cover_height));
            this.coverLayout.setOnClickListener(coverClickListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // radio_cover_default is handed to the adapter along with the URL, which is null when
            // there is no item or field.
            ImageBindingAdapter.bindLoadWithDefault(this.coverImage, coverUrlGet4, R.drawable.radio_cover_default);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.noticeHint, noticeGet5);
            this.noticeHint.setVisibility(noticeVisibility);
        }
    }

    /**
     * Reads item at click time, so after setItem(null) a click does nothing; callbackId is not
     * checked because only callback 1 exists.
     */
    @Override
    public final void onItemClick(int callbackId, android.view.View viewArg0) {
        ReaderNovelItemViewModel currentItem = this.item;

        if (currentItem != null) {
            currentItem.handleClick();
        }
    }

}
