/*
 * Keeps a script detail row in step with the RecordScriptItemViewModel held in the inherited item
 * field. Each of the model's seven observables is registered in its own local slot, and its change
 * callback ORs one bit into mDirtyFlags; setItem ORs 0x80 and invalidateAll sets 0x100. b() takes
 * and clears the bits and reads again only the observables whose group is dirty. It then writes
 * text, content descriptions, a right-side drawable, the cover height, the play-count visibility
 * and a click listener.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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
import com.tencent.radio.common.widget.textview.ExtendTextView;

/**
 * Binds a RecordScriptItemViewModel to a detail row. Seven observable fields each get one dirty bit (0x1
 * to 0x40), plus 0x80 for a new item and 0x100 for a full rebind.
 */
public class ScriptDetailBinding extends ScriptItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The label at index 8 and the second-line layout at index 7 are found by ID. The
        // constructor passes them to the base class, but b() never writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.second_line_layout, 7);
        sViewsWithIds.put(R.id.script_detail_label, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mRootView;
    /**
     * Created on the first pass that has a non-null item and reused afterwards; bind() points it
     * at the current item.
     */
    private ScriptDetailClickHandler mClickHandler;

    public ScriptDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: 0 is the root RelativeLayout, 1 to 6 are the tagged views, and 7
        // and 8 are the views found by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ScriptDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, one for each model field read in b(). The casts
        // must follow ScriptItemBinding's parameter order, so index 3 becomes categoryView and
        // index 8 becomes subtitleView.
        super(bindingComponent, root, 7
            , (TextView) bindings[3]
            , (AsyncImageView) bindings[1]
            , (ExtendTextView) bindings[6]
            , (Button) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[2]
            );
        this.categoryView.setTag(null);
        this.coverImage.setTag(null);
        this.descriptionView.setTag(null);
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        this.playButton.setTag(null);
        this.playCountView.setTag(null);
        this.titleView.setTag(null);
        a(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets only 0x100. That bit lies inside every group mask tested in
                // b(), so all views are rewritten.
                mDirtyFlags = 0x100L;
        }
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted; other ids return false.
        if (24 == variableId) {
            setItem((RecordScriptItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable RecordScriptItemViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // 0x80 is in every group mask. A new item therefore makes b() read all seven
            // observables again and move their registrations to the new item.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in b(): 0 is categoryName, 1
        // tagIcon, 2 title, 3 text, 4 recordCountText, 5 maxCount and 6 hasRecordCount.
        switch (localFieldId) {
            case 0 :
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onIconChanged((ObservableField<Drawable>) object, fieldId);
            case 2 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onPlayCountChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onCountChanged((ObservableInt) object, fieldId);
            case 6 :
                return onSelectedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onDescriptionChanged(ObservableField<String> ItemDescription, int fieldId) {
        switch (fieldId) {
            // Observable fields report a value change with field id 0. Other ids return false and
            // mark nothing.
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onIconChanged(ObservableField<Drawable> ItemIcon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> ItemTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> ItemSubtitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onPlayCountChanged(ObservableField<String> ItemPlayCount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onCountChanged(ObservableInt ItemCount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onSelectedChanged(ObservableBoolean ItemSelected, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void b() {
        // The flags are copied and cleared under the lock, so a change raised while views are
        // being updated is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ObservableField<String> ItemDescription = null;
        String StringFormatStringDescCategoryItemDescriptionGet = null;
        String ItemDescriptionGet = null;
        ObservableField<Drawable> ItemIcon = null;
        Drawable ItemIconGet = null;
        ObservableField<String> ItemTitle = null;
        String ItemTitleGet = null;
        ObservableField<String> ItemSubtitle = null;
        RecordScriptItemViewModel Item = item;
        String ItemDescriptionJavaLangStringStringDefault = null;
        ObservableField<String> ItemPlayCount = null;
        String StringFormatStringDescPlayCountItemPlayCountGet = null;
        String ItemPlayCountGet1 = null;
        ObservableInt ItemCount = null;
        int ItemCountGet = 0;
        ObservableBoolean ItemSelected = null;
        boolean ItemSelectedGet = false;
        int ItemSelectedVisibility = 0;
        ScriptDetailClickHandler viewModelOnViewClickScriptItemViewModel = null;

        // Every mask below is a subset of 0x1ff. With none of bits 0 to 8 set, the whole pass does
        // nothing.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // This is the group for categoryView: bit 0x1 (categoryName changed) plus 0x80 and
                // 0x100. Example: categoryName.set() alone gives 0x1. 0x1 & 0x181 is nonzero, but
                // 0x1 & 0x182 and every other group mask give 0, so only categoryView is
                // rewritten.
                if ((dirtyFlags & 0x181L) != 0) {
                        if (Item != null) {
                            // read item.description
                            ItemDescription = Item.categoryName;
                        }
                        updateRegistration(0, ItemDescription);
                        if (ItemDescription != null) {
                            // read item.description.get()
                            ItemDescriptionGet = ItemDescription.get();
                        }
                        // read @string/desc_category
                        StringFormatStringDescCategoryItemDescriptionGet = this.categoryView.getResources().getString(R.string.desc_category, ItemDescriptionGet);
                }


                if ((dirtyFlags & 0x182L) != 0) {
                        // tagIcon supplies the drawable on the right of titleView, not a separate
                        // image view.
                        if (Item != null) {
                            // read item.icon
                            ItemIcon = Item.tagIcon;
                        }
                        updateRegistration(1, ItemIcon);
                        if (ItemIcon != null) {
                            // read item.icon.get()
                            ItemIconGet = ItemIcon.get();
                        }
                }
                if ((dirtyFlags & 0x184L) != 0) {
                        if (Item != null) {
                            // read item.title
                            ItemTitle = Item.title;
                        }
                        updateRegistration(2, ItemTitle);
                        if (ItemTitle != null) {
                            // read item.title.get()
                            ItemTitleGet = ItemTitle.get();
                        }
                }


                // item.text fills descriptionView; a null item or a null field leaves the string
                // null.
                if ((dirtyFlags & 0x188L) != 0) {
                        if (Item != null) {
                            // read item.subtitle
                            ItemSubtitle = Item.text;
                        }
                        updateRegistration(3, ItemSubtitle);
                        if (ItemSubtitle != null) {
                            // read item.subtitle.get()
                            ItemDescriptionJavaLangStringStringDefault = ItemSubtitle.get();
                        }
                }


                // recordCountText gives playCountView its text, and through
                // R.string.desc_play_count it also gives the view its content description.
                if ((dirtyFlags & 0x190L) != 0) {
                        if (Item != null) {
                            // read item.playCount
                            ItemPlayCount = Item.recordCountText;
                        }
                        updateRegistration(4, ItemPlayCount);
                        if (ItemPlayCount != null) {
                            // read item.playCount.get()
                            ItemPlayCountGet1 = ItemPlayCount.get();
                        }
                        // read @string/desc_play_count
                        StringFormatStringDescPlayCountItemPlayCountGet = this.playCountView.getResources().getString(R.string.desc_play_count, ItemPlayCountGet1);
                }


                // maxCount becomes the cover image height through ViewBindings.bindHeight; with no
                // item it is 0.
                if ((dirtyFlags & 0x1a0L) != 0) {
                        if (Item != null) {
                            // read item.count
                            ItemCount = Item.maxCount;
                        }
                        updateRegistration(5, ItemCount);
                        if (ItemCount != null) {
                            // read item.count.get()
                            ItemCountGet = ItemCount.get();
                        }
                }


                // hasRecordCount decides whether playCountView is shown. A null item or null field
                // counts as false, so the view becomes GONE.
                if ((dirtyFlags & 0x1c0L) != 0) {
                        if (Item != null) {
                            // read item.selected
                            ItemSelected = Item.hasRecordCount;
                        }
                        updateRegistration(6, ItemSelected);
                        if (ItemSelected != null) {
                            // read item.selected.get()
                            ItemSelectedGet = ItemSelected.get();
                        }
                        if((dirtyFlags & 0x1c0L) != 0) {
                            if(ItemSelectedGet) {
                                    dirtyFlags |= 0x400L;
                            } else {
                                    dirtyFlags |= 0x200L;
                            }
                        }
                        // read getBoolean(item.selected) ? View.VISIBLE : View.GONE
                        ItemSelectedVisibility = ItemSelectedGet ? View.VISIBLE : View.GONE;
                }
        // The click listener depends only on the item, so it is bound again for 0x80 or 0x100 and
        // never for a field change. With a null item it stays null, and the button's listener is
        // cleared.
        if ((dirtyFlags & 0x180L) != 0) {
                if (Item != null) {
                    // read item.onViewClick
                    if (mClickHandler == null) {
                        mClickHandler = new ScriptDetailClickHandler();
                    }
                    viewModelOnViewClickScriptItemViewModel = mClickHandler;
                    // bind() returns the same handler with the item stored in it.
                    viewModelOnViewClickScriptItemViewModel = viewModelOnViewClickScriptItemViewModel.bind(Item);
                }
        }
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.categoryView, ItemDescriptionGet);
            // Content descriptions are set only when getBuildSdkInt() reports level 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.categoryView.setContentDescription(StringFormatStringDescCategoryItemDescriptionGet);
            }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            ViewBindings.bindHeight(this.coverImage, ItemCountGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // descriptionView is an ExtendTextView and gets setText directly rather than going
            // through TextViewBindingAdapter.
            this.descriptionView.setText(ItemDescriptionJavaLangStringStringDefault);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.playButton.setOnClickListener(viewModelOnViewClickScriptItemViewModel);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.playCountView, ItemPlayCountGet1);
            if (getBuildSdkInt() >= 4) {
                this.playCountView.setContentDescription(StringFormatStringDescPlayCountItemPlayCountGet);
            }
        }
        // The visibility and the text of playCountView come from different groups (0x1c0 and
        // 0x190). A hasRecordCount change therefore toggles visibility without rewriting the text.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.playCountView.setVisibility(ItemSelectedVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // titleView takes a right drawable from group 0x182 and its text from group 0x184.
            // Each is applied only when its own bits are set.
            TextViewBindingAdapter.setDrawableRight(this.titleView, ItemIconGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, ItemTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class ScriptDetailClickHandler implements View.OnClickListener{
        private RecordScriptItemViewModel item;
        /**
         * Storing the item and returning null for a null item lets the caller clear the listener
         * with the same call that arms it.
         */
        public ScriptDetailClickHandler bind(RecordScriptItemViewModel item) {
            this.item = item;
            return this.item == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the bound item's onViewClick. b() installs the handler
            // only after binding a non-null item.
            this.item.onViewClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.description
        flag 1 (0x2L): item.icon
        flag 2 (0x4L): item.title
        flag 3 (0x8L): item.subtitle
        flag 4 (0x10L): item.playCount
        flag 5 (0x20L): item.count
        flag 6 (0x40L): item.selected
        flag 7 (0x80L): item
        flag 8 (0x100L): null
        flag 9 (0x200L): getBoolean(item.selected) ? View.VISIBLE : View.GONE, false branch
        flag 10 (0x400L): getBoolean(item.selected) ? View.VISIBLE : View.GONE, true branch
    flag mapping end*/
}
