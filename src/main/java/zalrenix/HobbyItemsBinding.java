/*
 * Binds a screen of nine selectable category cells and an included container layout to a
 * HobbyViewModel and a CategorySelectFragment. Setters and list-change callbacks only record bits
 * in mDirtyFlags and call c(). executeBindings later takes and clears those bits under the
 * object's lock and pushes only the affected values to the views. Cell N shows element N-1 of the
 * view model's observable category list. A click on cell N reaches onItemClick with id N, which
 * toggles that same element through the view model, and the fragment and view model are also
 * passed on to the included container binding.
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
import com.tencent.radio.setting.hobby.ui.HobbyItemView;

public class HobbyItemsBinding extends HobbyItemsBaseBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The count of 12 must match the one passed to mapBindings. setIncludes records that the
        // view in slot 0, the root, includes view_audio_book_container, and that the binding for
        // it goes into slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(
                0,
                new String[]{"view_audio_book_container"},
                new int[]{10},
                new int[]{R.layout.view_audio_book_container});
        // Views located by resource id rather than by binding tag. hi_audio_book lands in slot 11,
        // which the constructor hands to the base class first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hi_audio_book, 11);
    }

    /**
     * Bits of pending work: 0x1 means the category list changed, 0x2 the fragment was set, 0x4 the
     * view model was set, and 0x8 a full rebind was asked for. It starts as all ones, and the
     * constructor's invalidateAll replaces that with 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

    /**
     * Binding of the included container layout. It shares this binding's lifecycle owner, pending
     * state and invalidation, and receives the view model and fragment during executeBindings.
     */
    @Nullable
    private final CategorySelectBinding mAudioBookContainerBinding;

    // listeners
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated tree once and fills a 12-entry array indexed by the slot
     * numbers above; the private constructor then unpacks it.
     */
    public HobbyItemsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 11 goes first, and slots 1 to 9 become hobbyItem1 to hobbyItem9 in order. The 1 passed
     * to super is the count of observed local fields, here only the category list registered under
     * id 0.
     */
    private HobbyItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (HobbyItemView) bindings[11]
                , (HobbyItemView) bindings[1]
                , (HobbyItemView) bindings[2]
                , (HobbyItemView) bindings[3]
                , (HobbyItemView) bindings[4]
                , (HobbyItemView) bindings[5]
                , (HobbyItemView) bindings[6]
                , (HobbyItemView) bindings[7]
                , (HobbyItemView) bindings[8]
                , (HobbyItemView) bindings[9]
        );
        // Once mapBindings has filled the array, each mapped view's binding tag is reset to null.
        this.hobbyItem1.setTag(null);
        this.hobbyItem2.setTag(null);
        this.hobbyItem3.setTag(null);
        this.hobbyItem4.setTag(null);
        this.hobbyItem5.setTag(null);
        this.hobbyItem6.setTag(null);
        this.hobbyItem7.setTag(null);
        this.hobbyItem8.setTag(null);
        this.hobbyItem9.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mAudioBookContainerBinding = (CategorySelectBinding) bindings[10];
        b(this.mAudioBookContainerBinding);
        setRootTag(root);
        // listeners
        mCallback8 = new ClickHandler(this, 8);
        // Each ClickHandler gets this binding as its callback and the id of its cell, from 1 to 9.
        // onItemClick switches on those same ids, so mCallbackN must stay attached to hobbyItemN.
        mCallback9 = new ClickHandler(this, 9);
        mCallback6 = new ClickHandler(this, 6);
        mCallback2 = new ClickHandler(this, 2);
        mCallback7 = new ClickHandler(this, 7);
        mCallback4 = new ClickHandler(this, 4);
        mCallback3 = new ClickHandler(this, 3);
        mCallback5 = new ClickHandler(this, 5);
        mCallback1 = new ClickHandler(this, 1);
        // Runs last, after all listeners exist, so the first executeBindings sees bit 0x8,
        // attaches the nine listeners and binds everything once.
        invalidateAll();
    }

    /**
     * The flags are replaced rather than ORed, because 0x8 alone satisfies every mask in
     * executeBindings (0xd, 0xc and 0xa). The included binding is invalidated too so the full
     * rebind reaches it, and then c() is called.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        mAudioBookContainerBinding.invalidateAll();
        c();
    }

    /**
     * Reports pending work if any bit is set here or if the included container binding still has
     * pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mAudioBookContainerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps variable ids 5 and 24 to the typed setters. Any other id returns false and changes
     * nothing, and a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setFragment((CategorySelectFragment) variable);
        } else if (24 == variableId) {
            setViewModel((HobbyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the fragment and marks bit 0x2, which only the 0xa mask tests. So a new fragment is
     * passed on to the included binding but does not rebind the nine cells.
     */
    @Override
    public void setFragment(@Nullable CategorySelectFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.c();
    }

    /**
     * Bit 0x4 is in both the 0xd and 0xc masks, so the cells are rebound from the new model's list
     * and the included binding gets the model as well.
     */
    @Override
    public void setViewModel(@Nullable HobbyViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    /**
     * Passed on so the included binding observes with the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mAudioBookContainerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the category list registered in executeBindings. The field count of 1 makes
     * it the only one, so any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onListChanged((ObservableArrayList<CategorySelectItem>) object, fieldId);
        }
        return false;
    }

    /**
     * Any change reported with fieldId 0 marks bit 0x1, so the next executeBindings re-reads all
     * nine items. Other field ids are ignored and return false.
     */
    private boolean onListChanged(ObservableArrayList<CategorySelectItem> ECBinding_ListChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving while binding
        // runs sets fresh bits for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategorySelectItem CategorySelectItem2 = null;
        CategorySelectItem CategorySelectItem3 = null;
        CategorySelectItem CategorySelectItem4 = null;
        CategorySelectItem CategorySelectItem5 = null;
        CategorySelectItem CategorySelectItem6 = null;
        CategorySelectItem CategorySelectItem7 = null;
        CategorySelectItem CategorySelectItem8 = null;
        CategorySelectFragment fragment = this.fragment;
        ObservableArrayList<CategorySelectItem> ECNode_models = null;
        CategorySelectItem CategorySelectItem0 = null;
        CategorySelectItem CategorySelectItem1 = null;
        // The fragment and view model are read once into locals, so one pass works with a single
        // pair of values.
        HobbyViewModel ContainerPresenete = viewModel;
        // 0xd means the list changed, a new view model was set, or a full rebind was asked for.
        if ((dirtyFlags & 0xdL) != 0) {


            if (ContainerPresenete != null) {
                ECNode_models = ContainerPresenete.getCategoryItems();
            }
            // Registering after the read moves the observer to the current list, or drops it when
            // the model or list is null, so later list edits come back through onFieldChange.
            updateRegistration(0, ECNode_models);


            // A non-null list must hold at least nine entries, because indices 0 to 8 are read
            // without bounds checks. With no model or no list, every item stays null and each cell
            // is bound to null.
            if (ECNode_models != null) {
                CategorySelectItem0 = ECNode_models.get(0);
            }
            if (ECNode_models != null) {
                CategorySelectItem1 = ECNode_models.get(2);
            }
            if (ECNode_models != null) {
                CategorySelectItem2 = ECNode_models.get(4);
            }
            if (ECNode_models != null) {
                CategorySelectItem3 = ECNode_models.get(6);
            }
            if (ECNode_models != null) {
                CategorySelectItem4 = ECNode_models.get(8);
            }
            if (ECNode_models != null) {
                CategorySelectItem5 = ECNode_models.get(1);
            }
            if (ECNode_models != null) {
                CategorySelectItem6 = ECNode_models.get(3);
            }
            if (ECNode_models != null) {
                CategorySelectItem7 = ECNode_models.get(5);
            }
            if (ECNode_models != null) {
                CategorySelectItem8 = ECNode_models.get(7);
            }
        }
        // Cell N gets list index N-1. For example, hobbyItem2 gets CategorySelectItem5, read from
        // index 1, and hobbyItem9 gets CategorySelectItem4, read from index 8.
        if ((dirtyFlags & 0xdL) != 0) {
            this.hobbyItem1.bind(CategorySelectItem0);
            this.hobbyItem2.bind(CategorySelectItem5);
            this.hobbyItem3.bind(CategorySelectItem1);
            this.hobbyItem4.bind(CategorySelectItem6);
            this.hobbyItem5.bind(CategorySelectItem2);
            this.hobbyItem6.bind(CategorySelectItem7);
            this.hobbyItem7.bind(CategorySelectItem3);
            this.hobbyItem8.bind(CategorySelectItem8);
            this.hobbyItem9.bind(CategorySelectItem4);
        }
        // The listeners are final, so they are attached only on a full rebind, which the
        // constructor triggers.
        if ((dirtyFlags & 0x8L) != 0) {
            this.hobbyItem1.setOnClickListener(mCallback1);
            this.hobbyItem2.setOnClickListener(mCallback2);
            this.hobbyItem3.setOnClickListener(mCallback3);
            this.hobbyItem4.setOnClickListener(mCallback4);
            this.hobbyItem5.setOnClickListener(mCallback5);
            this.hobbyItem6.setOnClickListener(mCallback6);
            this.hobbyItem7.setOnClickListener(mCallback7);
            this.hobbyItem8.setOnClickListener(mCallback8);
            this.hobbyItem9.setOnClickListener(mCallback9);
        }
        // 0xc means the view model was set or a full rebind was asked for.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mAudioBookContainerBinding.setModel(ContainerPresenete);
        }
        // 0xa means the fragment was set or a full rebind was asked for.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mAudioBookContainerBinding.setFragment(fragment);
        }
        a(this.mAudioBookContainerBinding);
    }

    /**
     * The switch uses the ids 1 to 9 that the constructor gave the ClickHandlers. Case N reads the
     * view model's list at index N-1, the element executeBindings showed in that cell, and toggles
     * it. Nothing happens when the view model or its list is null, and an id outside 1 to 9
     * matches no case.
     */
    @Override
    public final void onItemClick(int model, android.view.View callbackArg_0) {
        switch (model) {
            case 1: {
                boolean hasCategoryItems = false;
                boolean hasViewModel = false;
                CategorySelectItem categoryItem = null;
                // The view model field is read once, so the null check and toggleCategory act on
                // the same object.
                HobbyViewModel ContainerPresenete = viewModel;
                ObservableArrayList<CategorySelectItem> categoryItems = null;

                hasViewModel = (ContainerPresenete) != (null);
                if (hasViewModel) {


                    categoryItems = ContainerPresenete.getCategoryItems();

                    // get(0) runs only for a non-null list and throws if the list is empty. The
                    // item itself may be null and is still passed to toggleCategory.
                    categoryItem = ((categoryItems == null) ? (null) : (categoryItems.get(0)));
                    hasCategoryItems = (categoryItems) != (null);
                }
                // hasCategoryItems can only be true when hasViewModel was, so ContainerPresenete
                // is non-null here.
                if (hasCategoryItems) {


                    ContainerPresenete.toggleCategory(categoryItem);
                }
                break;
            }
            // Id 2 comes from mCallback2 on hobbyItem2 and toggles index 1, the item that cell
            // shows.
            case 2: {
                boolean hasCategoryItems = false;
                boolean hasViewModel = false;
                CategorySelectItem categoryItem = null;
                HobbyViewModel ContainerPresenete = viewModel;
                ObservableArrayList<CategorySelectItem> categoryItems = null;

                hasViewModel = (ContainerPresenete) != (null);
                if (hasViewModel) {


                    categoryItems = ContainerPresenete.getCategoryItems();

                    categoryItem = ((categoryItems == null) ? (null) : (categoryItems.get(1)));
                    hasCategoryItems = (categoryItems) != (null);
                }
                if (hasCategoryItems) {


                    ContainerPresenete.toggleCategory(categoryItem);
                }
                break;
            }
            // Id 3 belongs to hobbyItem3 and toggles index 2, with the same null checks as case 1.
            case 3: {
                boolean hasCategoryItems = false;
                boolean hasViewModel = false;
                CategorySelectItem categoryItem = null;
                HobbyViewModel ContainerPresenete = viewModel;
                ObservableArrayList<CategorySelectItem> categoryItems = null;

                hasViewModel = (ContainerPresenete) != (null);
                if (hasViewModel) {


                    categoryItems = ContainerPresenete.getCategoryItems();

                    categoryItem = ((categoryItems == null) ? (null) : (categoryItems.get(2)));
                    hasCategoryItems = (categoryItems) != (null);
                }
                if (hasCategoryItems) {


                    ContainerPresenete.toggleCategory(categoryItem);
                }
                break;
            }
            // Id 4 belongs to hobbyItem4 and toggles index 3.
            case 4: {
                boolean hasCategoryItems = false;
                boolean hasViewModel = false;
                CategorySelectItem categoryItem = null;
                HobbyViewModel ContainerPresenete = viewModel;
                ObservableArrayList<CategorySelectItem> categoryItems = null;

                hasViewModel = (ContainerPresenete) != (null);
                if (hasViewModel) {


                    categoryItems = ContainerPresenete.getCategoryItems();

                    categoryItem = ((categoryItems == null) ? (null) : (categoryItems.get(3)));
                    hasCategoryItems = (categoryItems) != (null);
                }
                if (hasCategoryItems) {


                    ContainerPresenete.toggleCategory(categoryItem);
                }
                break;
            }
            // Id 5 belongs to hobbyItem5 and toggles index 4.
            case 5: {
                boolean hasCategoryItems = false;
                boolean hasViewModel = false;
                CategorySelectItem categoryItem = null;
                HobbyViewModel ContainerPresenete = viewModel;
                ObservableArrayList<CategorySelectItem> categoryItems = null;

                hasViewModel = (ContainerPresenete) != (null);
                if (hasViewModel) {


                    categoryItems = ContainerPresenete.getCategoryItems();

                    categoryItem = ((categoryItems == null) ? (null) : (categoryItems.get(4)));
                    hasCategoryItems = (categoryItems) != (null);
                }
                if (hasCategoryItems) {


                    ContainerPresenete.toggleCategory(categoryItem);
                }
                break;
            }
            // Id 6 belongs to hobbyItem6 and toggles index 5.
            case 6: {
                boolean hasCategoryItems = false;
                boolean hasViewModel = false;
                CategorySelectItem categoryItem = null;
                HobbyViewModel ContainerPresenete = viewModel;
                ObservableArrayList<CategorySelectItem> categoryItems = null;

                hasViewModel = (ContainerPresenete) != (null);
                if (hasViewModel) {


                    categoryItems = ContainerPresenete.getCategoryItems();

                    categoryItem = ((categoryItems == null) ? (null) : (categoryItems.get(5)));
                    hasCategoryItems = (categoryItems) != (null);
                }
                if (hasCategoryItems) {


                    ContainerPresenete.toggleCategory(categoryItem);
                }
                break;
            }
            // Id 7 belongs to hobbyItem7 and toggles index 6.
            case 7: {
                boolean hasCategoryItems = false;
                boolean hasViewModel = false;
                CategorySelectItem categoryItem = null;
                HobbyViewModel ContainerPresenete = viewModel;
                ObservableArrayList<CategorySelectItem> categoryItems = null;

                hasViewModel = (ContainerPresenete) != (null);
                if (hasViewModel) {


                    categoryItems = ContainerPresenete.getCategoryItems();

                    categoryItem = ((categoryItems == null) ? (null) : (categoryItems.get(6)));
                    hasCategoryItems = (categoryItems) != (null);
                }
                if (hasCategoryItems) {


                    ContainerPresenete.toggleCategory(categoryItem);
                }
                break;
            }
            // Id 8 belongs to hobbyItem8 and toggles index 7.
            case 8: {
                boolean hasCategoryItems = false;
                boolean hasViewModel = false;
                CategorySelectItem categoryItem = null;
                HobbyViewModel ContainerPresenete = viewModel;
                ObservableArrayList<CategorySelectItem> categoryItems = null;

                hasViewModel = (ContainerPresenete) != (null);
                if (hasViewModel) {


                    categoryItems = ContainerPresenete.getCategoryItems();

                    categoryItem = ((categoryItems == null) ? (null) : (categoryItems.get(7)));
                    hasCategoryItems = (categoryItems) != (null);
                }
                if (hasCategoryItems) {


                    ContainerPresenete.toggleCategory(categoryItem);
                }
                break;
            }
            // Id 9 belongs to hobbyItem9 and toggles index 8, the last one, so a list shorter than
            // nine makes this get throw.
            case 9: {
                boolean hasCategoryItems = false;
                boolean hasViewModel = false;
                CategorySelectItem categoryItem = null;
                HobbyViewModel ContainerPresenete = viewModel;
                ObservableArrayList<CategorySelectItem> categoryItems = null;

                hasViewModel = (ContainerPresenete) != (null);
                if (hasViewModel) {


                    categoryItems = ContainerPresenete.getCategoryItems();

                    categoryItem = ((categoryItems == null) ? (null) : (categoryItems.get(8)));
                    hasCategoryItems = (categoryItems) != (null);
                }
                if (hasCategoryItems) {


                    ContainerPresenete.toggleCategory(categoryItem);
                }
                break;
            }
        }
    }
}
