/*
 * Binds a container of ten category item bindings to a hobby view model and a fragment. Each
 * setter records a dirty bit and asks for a rebind. executeBindings later snapshots and clears
 * those bits, reads the model's sub-category list, and pushes one list entry and the shared
 * fragment into each child. It then runs the children's own pending bindings. The list is
 * registered as observed field 9, so a list change sets bit 0x200 and triggers the same item pass.
 * Invalidation, the pending-binding check and the lifecycle owner are forwarded to every child.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.setting.hobby.ui.CategorySelectFragment;
import com.tencent.radio.setting.hobby.ui.ExpandLayout;

public class ViewAudioBookContainerBinding extends CategorySelectBinding {

    /**
     * Twelve binding slots: slot 0 is the root expand layout, slot 1 the inner constraint layout,
     * and slots 2 to 11 the included item layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    /**
     * Null because no extra views are looked up by id when the root view tree is mapped.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // the ten included item layouts live inside the constraint layout at binding index 1
        sIncludes.setIncludes(1,
                new String[]{"view_audio_book_item", "view_audio_book_item", "view_audio_book_item",
                "view_audio_book_item", "view_audio_book_item", "view_audio_book_item", "view_audio_book_item",
                "view_audio_book_item", "view_audio_book_item", "view_audio_book_item"},
                new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
                new int[]{R.layout.view_audio_book_item, R.layout.view_audio_book_item, R.layout.view_audio_book_item,
                R.layout.view_audio_book_item, R.layout.view_audio_book_item, R.layout.view_audio_book_item,
                R.layout.view_audio_book_item, R.layout.view_audio_book_item, R.layout.view_audio_book_item,
                R.layout.view_audio_book_item});
    }

    /**
     * Inner constraint layout from slot 1 that hosts the ten included items; it is kept so that
     * its mapping tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView1;

    // binding flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree into a 12-slot array using sIncludes, and the private
     * constructor then unpacks that array.
     */
    public ViewAudioBookContainerBinding(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ViewAudioBookContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 11 as the local field count, which matches observed ids 0 to 10 handled in
        // onFieldChange. The item bindings are handed up in slot order 2, 11, then 3 to 10.
        super(bindingComponent, root, 11
                , (ExpandLayout) bindings[0]
                , (CategoryItemBinding2) bindings[2]
                , (CategoryItemBinding2) bindings[11]
                , (CategoryItemBinding2) bindings[3]
                , (CategoryItemBinding2) bindings[4]
                , (CategoryItemBinding2) bindings[5]
                , (CategoryItemBinding2) bindings[6]
                , (CategoryItemBinding2) bindings[7]
                , (CategoryItemBinding2) bindings[8]
                , (CategoryItemBinding2) bindings[9]
                , (CategoryItemBinding2) bindings[10]
        );
        // Clears the tags that mapBindings used to locate these views. It then tags the root with
        // this binding and schedules a full first bind.
        this.expandLayout.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites every flag with 0x2000, the full-rebind bit. That bit falls in both masks, 0x3200
     * and 0x2800, so the next pass re-reads the list and re-pushes the fragment. Bits 0x1 to 0x400
     * belong to observed fields 0 to 10, 0x800 to the fragment and 0x1000 to the model.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2000L;
        }
        // Each child also gets a full invalidation, so its own next pass redraws everything, not
        // only the values this container hands it.
        this.optionOne.invalidateAll();
        this.optionThree.invalidateAll();
        this.optionFour.invalidateAll();
        this.optionFive.invalidateAll();
        this.optionSix.invalidateAll();
        this.optionSeven.invalidateAll();
        this.optionEight.invalidateAll();
        this.optionNine.invalidateAll();
        this.optionTen.invalidateAll();
        this.optionTwo.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or any of the ten children still has pending
     * work. The own check runs under the lock, and the child checks run after the lock is
     * released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (optionOne.hasPendingBindings()) {
            return true;
        }
        if (optionThree.hasPendingBindings()) {
            return true;
        }
        if (optionFour.hasPendingBindings()) {
            return true;
        }
        if (optionFive.hasPendingBindings()) {
            return true;
        }
        if (optionSix.hasPendingBindings()) {
            return true;
        }
        if (optionSeven.hasPendingBindings()) {
            return true;
        }
        if (optionEight.hasPendingBindings()) {
            return true;
        }
        if (optionNine.hasPendingBindings()) {
            return true;
        }
        if (optionTen.hasPendingBindings()) {
            return true;
        }
        if (optionTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 5 goes to setFragment and 24 to setModel. Any other id returns false, which
     * tells the caller the variable is not part of this layout. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setFragment((CategorySelectFragment) variable);
        } else if (24 == variableId) {
            setModel((HobbyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the fragment, sets bit 0x800 and notifies property 5. Only the 0x2800 block of
     * executeBindings reacts to this, so the model list is not read again.
     */
    @Override
    public void setFragment(@Nullable CategorySelectFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Sets bit 0x1000, which falls in mask 0x3200. The next pass therefore re-reads the
     * sub-category list and re-registers it as observed field 9.
     */
    @Override
    public void setModel(@Nullable HobbyViewModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Forwards the same owner to each child, so the children observe with the same lifecycle as
     * the container.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        optionOne.setLifecycleOwner(lifecycleOwner);
        optionThree.setLifecycleOwner(lifecycleOwner);
        optionFour.setLifecycleOwner(lifecycleOwner);
        optionFive.setLifecycleOwner(lifecycleOwner);
        optionSix.setLifecycleOwner(lifecycleOwner);
        optionSeven.setLifecycleOwner(lifecycleOwner);
        optionEight.setLifecycleOwner(lifecycleOwner);
        optionNine.setLifecycleOwner(lifecycleOwner);
        optionTen.setLifecycleOwner(lifecycleOwner);
        optionTwo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Runs when an observed field reports a change. Local ids 0 to 8 and 10 are cast to item
     * bindings and id 9 to the sub-category list. Any other id returns false, so no rebind is
     * requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItem0Changed((CategoryItemBinding2) object, fieldId);
            case 1:
                return onItem1Changed((CategoryItemBinding2) object, fieldId);
            case 2:
                return onItem2Changed((CategoryItemBinding2) object, fieldId);
            case 3:
                return onItem3Changed((CategoryItemBinding2) object, fieldId);
            case 4:
                return onItem4Changed((CategoryItemBinding2) object, fieldId);
            case 5:
                return onItem5Changed((CategoryItemBinding2) object, fieldId);
            case 6:
                return onItem6Changed((CategoryItemBinding2) object, fieldId);
            case 7:
                return onItem7Changed((CategoryItemBinding2) object, fieldId);
            case 8:
                return onItem8Changed((CategoryItemBinding2) object, fieldId);
            case 9:
                return onItemListChanged((ObservableArrayList<CategorySelectItem>) object, fieldId);
            case 10:
                return onItem10Changed((CategoryItemBinding2) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, a change to the whole object, counts here. It sets bit 0x1 and returns true
     * so the library schedules a rebind; any other id returns false.
     */
    private boolean onItem0Changed(CategoryItemBinding2 Item0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern with bit 0x2; each later handler uses the next power of two, from 0x4 for field
     * 2 up to 0x400 for field 10.
     */
    private boolean onItem1Changed(CategoryItemBinding2 Item1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onItem2Changed(CategoryItemBinding2 Item2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onItem3Changed(CategoryItemBinding2 Item3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onItem4Changed(CategoryItemBinding2 Item4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onItem5Changed(CategoryItemBinding2 Item5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onItem6Changed(CategoryItemBinding2 Item6, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onItem7Changed(CategoryItemBinding2 Item7, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onItem8Changed(CategoryItemBinding2 Item8, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change in the registered list sets 0x200, which is inside mask 0x3200, so all ten items
     * are read again from the list's current contents.
     */
    private boolean onItemListChanged(ObservableArrayList<CategorySelectItem> ItemList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onItem10Changed(CategoryItemBinding2 Item10, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags in one locked step. A setter that runs on another thread
     * after the snapshot then leaves its bit set for the following pass instead of losing it.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies both fields into locals once, so the whole pass works with one fragment and one
        // model even if a setter runs meanwhile.
        CategorySelectFragment fragment = this.fragment;
        CategorySelectItem optionEightItem = null;
        ObservableArrayList<CategorySelectItem> mModelSubCategoryItems = null;
        CategorySelectItem optionOneItem = null;
        CategorySelectItem optionNineItem = null;
        CategorySelectItem optionThreeItem = null;
        CategorySelectItem optionTwoItem = null;
        CategorySelectItem optionFourItem = null;
        CategorySelectItem optionFiveItem = null;
        CategorySelectItem optionSixItem = null;
        CategorySelectItem optionTenItem = null;
        CategorySelectItem optionSevenItem = null;
        HobbyViewModel model = this.model;

        // Entered on a full rebind, a model change or a list change. A null model yields a null
        // list, which drops the registration for field 9 and leaves every item null.
        if ((dirtyFlags & 0x3200L) != 0) {


            if (model != null) {
                // read model.subCategoryItems
                mModelSubCategoryItems = model.getSubCategoryItems();
            }


            // Points observed field 9 at the current list; an earlier, different list stops being
            // observed, so later changes report through onItemListChanged.
            updateRegistration(9, mModelSubCategoryItems);


            // A non-null list must hold at least ten entries, or get throws
            // IndexOutOfBoundsException. Option one takes entry 0, and option N for N from 3 to 10
            // takes entry N minus 2, so option five gets entry 3. Option two takes entry 9.
            if (mModelSubCategoryItems != null) {
                // read model.subCategoryItems.get(6)
                optionEightItem = mModelSubCategoryItems.get(6);
                // read model.subCategoryItems.get(8)
                optionTenItem = mModelSubCategoryItems.get(8);
                // read model.subCategoryItems.get(1)
                optionThreeItem = mModelSubCategoryItems.get(1);
                // read model.subCategoryItems.get(3)
                optionFiveItem = mModelSubCategoryItems.get(3);
                // read model.subCategoryItems.get(5)
                optionSevenItem = mModelSubCategoryItems.get(5);
                // read model.subCategoryItems.get(7)
                optionNineItem = mModelSubCategoryItems.get(7);
                // read model.subCategoryItems.get(0)
                optionOneItem = mModelSubCategoryItems.get(0);
                // read model.subCategoryItems.get(9)
                optionTwoItem = mModelSubCategoryItems.get(9);
                // read model.subCategoryItems.get(2)
                optionFourItem = mModelSubCategoryItems.get(2);
                // read model.subCategoryItems.get(4)
                optionSixItem = mModelSubCategoryItems.get(4);
            }
        }
        // Full rebind or fragment change: every child receives the same fragment, null included.
        if ((dirtyFlags & 0x2800L) != 0) {

            this.optionOne.setFragment(fragment);
            this.optionTwo.setFragment(fragment);
            this.optionThree.setFragment(fragment);
            this.optionFour.setFragment(fragment);
            this.optionFive.setFragment(fragment);
            this.optionSix.setFragment(fragment);
            this.optionSeven.setFragment(fragment);
            this.optionEight.setFragment(fragment);
            this.optionNine.setFragment(fragment);
            this.optionTen.setFragment(fragment);
        }
        // Uses the same mask as the read above, so items are pushed only when they were just read.
        // When only the fragment changed, the children keep their current items.
        if ((dirtyFlags & 0x3200L) != 0) {

            this.optionOne.setItem(optionOneItem);
            this.optionTwo.setItem(optionTwoItem);
            this.optionThree.setItem(optionThreeItem);
            this.optionFour.setItem(optionFourItem);
            this.optionFive.setItem(optionFiveItem);
            this.optionSix.setItem(optionSixItem);
            this.optionSeven.setItem(optionSevenItem);
            this.optionEight.setItem(optionEightItem);
            this.optionNine.setItem(optionNineItem);
            this.optionTen.setItem(optionTenItem);
        }
        // Runs each child's pending bindings now, so the values pushed above reach the child views
        // in this same pass.
        executeBindingsOn(optionOne);
        executeBindingsOn(optionThree);
        executeBindingsOn(optionFour);
        executeBindingsOn(optionFive);
        executeBindingsOn(optionSix);
        executeBindingsOn(optionSeven);
        executeBindingsOn(optionEight);
        executeBindingsOn(optionNine);
        executeBindingsOn(optionTen);
        executeBindingsOn(optionTwo);
    }

}
