/*
 * Binds a ClickableItemViewModel2 to a search-word tip row: the model's title goes to titleText
 * and its subtitle to searchWordTip, which also gets a click listener that forwards to the model.
 * Dirty bits track the title field (0x1), subtitle field (0x2), the item (0x4) and a full
 * invalidation (0x8); onFieldChange and setItem set them, and executeBindings clears them under
 * the lock and updates only what its masks select. One SearchWordClickListener is created lazily
 * and repointed at each new item.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class SearchWordTipBinding extends AbstractSearchTitleBinding {

    /**
     * No included layouts; mapBindings resolves the view below by id and the rest by layout tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view with id search_word_tip lands at index 3 of the four-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_word_tip, 3);
    }
    // views
    private final RelativeLayout rootLayout;
    private final TextView searchWordTip;

    /**
     * Created on the first bind with a non-null item and then reused; withPresenter only swaps its
     * target.
     */
    private SearchWordClickListener mClickListener;
    // runtime
    private long dirtyFlags = -1L;

    /**
     * Four slots: 0 to 2 from layout tags, 3 from the id map.
     */
    public SearchWordTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * localFieldCount 2 matches the two observable slots, title and subtitle; bindings[1] and
     * bindings[3] go to the base class and bindings[2] becomes the local searchWordTip.
     */
    private SearchWordTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2,
                (TextView) bindings[1], (TextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchWordTip = (TextView) bindings[2];
        this.searchWordTip.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Starts with every mask satisfied so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 belongs to masks 0xd, 0xe and 0xc, so it alone forces every branch.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 24 is the only variable; another id returns false, and a value that is not a
        // ClickableItemViewModel2 fails the cast.
        if (24 == variableId) {
            setItem((ClickableItemViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ClickableItemViewModel2 Item) {
        this.item = Item;
        synchronized (this) {
            // 0x4 is in all three masks, so a new item re-reads both fields and rebuilds the click
            // listener.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title field and slot 1 the subtitle field, matching the updateRegistration
        // calls.
        switch (localFieldId) {
            case 0 :
                return onWordChanged((ObservableField<CharSequence>) object, fieldId);
            case 1 :
                return onTipChanged((ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the whole value, sets bit 0x1; other ids return false.
     */
    private boolean onWordChanged(ObservableField<CharSequence> Word, int fieldId) {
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
     * Same rule as onWordChanged, marking bit 0x2.
     */
    private boolean onTipChanged(ObservableField<CharSequence> Tip, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so bits set during this pass trigger another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<CharSequence> word = null;
        CharSequence wordGet0 = null;
        ObservableField<CharSequence> tip = null;
        ClickableItemViewModel2 Item = this.item;
        SearchWordClickListener itemClickListener = null;
        CharSequence tipGet1 = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd means title, item or full invalidation; for example, a title change (0x1)
            // runs this block but not the 0xe subtitle block.
            if ((dirtyFlags & 0xdL) != 0) {

                if (Item != null) {
                    word = Item.title;
                }
                // Registering null when there is no item drops the previous item's title from slot
                // 0.
                updateRegistration(0, word);

                if (word != null) {
                    wordGet0 = word.get();
                }
            }
            // With a null item itemClickListener stays null, so the click listener on
            // searchWordTip is then cleared.
            if ((dirtyFlags & 0xcL) != 0 && Item != null) {

                if (mClickListener == null) {
                    mClickListener = new SearchWordClickListener();
                }
                // withPresenter returns the same instance, now pointing at Item.
                itemClickListener = mClickListener.withPresenter(Item);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (Item != null) {
                    tip = Item.subtitle;
                }
                updateRegistration(1, tip);

                if (tip != null) {
                    tipGet1 = tip.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.searchWordTip, tipGet1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.searchWordTip.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, wordGet0);
        }
    }

    /**
     * A reusable listener whose target is swapped by withPresenter; returning null for a null
     * presenter lets a caller set no listener rather than one whose click would dereference null.
     */
    public static class SearchWordClickListener implements android.view.View.OnClickListener {

        private ClickableItemViewModel2 setPresenter;

        public SearchWordClickListener withPresenter(ClickableItemViewModel2 presenter) {
            this.setPresenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // executeBindings only attaches this listener after withPresenter received a non-null
            // item.
            this.setPresenter.onItemClick(view);
        }
    }

}
