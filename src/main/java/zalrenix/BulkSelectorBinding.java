/*
 * Binds a BuyBulkViewModel to the bulk-selection layout and keeps the checkbox two-way synced with
 * the model's selectAll flag. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind; executeBindings later snapshots those bits, pushes just the affected model
 * values into the views, then runs the included pinned-item binding. Each pass re-registers the
 * observables through updateRegistration, so a change to selectAll, loading, selectedText or
 * hasNoPay comes back through onFieldChange as a new dirty bit. User toggles of the checkbox flow
 * the other way, through the inverse listener, into selectAll.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;

@SuppressWarnings({"unchecked", "deprecation"})
public class BulkSelectorBinding extends BulkSelectorBaseBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots; the RelativeLayout in slot 3 contains the pinned-top item
        // layout, whose binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(3, 
            new String[] {"radio_select_show_in_bulk_item_pin_top"},
            new int[] {6},
            new int[] {R.layout.radio_select_show_in_bulk_item_pin_top});
        // These views are looked up by id rather than by binding tag: the header layout goes to
        // slot 7 and the summary title to slot 8, and the constructor hands them to the base as
        // rootLayout and titleText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_layout, 7);
        sViewsWithIds.put(R.id.buy_bulk_summary_title, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final RelativeLayout mboundView3;
    // Binding of the included pinned-top item; it receives pinTopModel and is invalidated, rebound
    // and given the lifecycle owner along with this binding.
    @Nullable
    private final AbstractSelectItemBinding mboundView6;
    // Inverse Binding Event Handlers
    private InverseBindingListener checkBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the checkbox reports a checked-state change; if the model or its selectAll is
        // null the change is dropped. The listener is attached only on passes where the 0x20
        // full-invalidate bit is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.check.get()
            //         is viewModel.check.set(checkBox.isChecked())
            // checkBox.isChecked()
            boolean checkBoxIsChecked = false;
            // viewModel
            BuyBulkViewModel viewModel = mViewModel;
            // viewModel.check
            ObservableBoolean viewModelC = null;

            // The view is the source of truth here, so its state is read before any null checks on
            // the model.
            checkBoxIsChecked = checkBox.isChecked();
            if (viewModel != null) {

                viewModelC = viewModel.selectAll;
                if (viewModelC != null) {

                    viewModelC.set(checkBoxIsChecked);
                }
            }
        }
    };

    // This is the public entry point: mapBindings walks the inflated root into nine slots using
    // the include and id tables above, then the private constructor distributes them.
    public BulkSelectorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    // Slot order matters: slots 2 (checkbox), 8 (title), 4 (list), 7 (header layout) and 5
    // (loading view) go to the base, and 4 is the count of observable ids 0 to 3 that
    // onFieldChange handles. Clearing the tags afterwards removes the markers used during mapping.
    // The closing invalidateAll overwrites the all-ones field default with 0x20, so the first pass
    // binds every view and attaches the checkbox listener.
    private BulkSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (CheckBox) bindings[2]
            , (TextView) bindings[8]
            , (ExpandableListView) bindings[4]
            , (ConstraintLayout) bindings[7]
            , (FrameLoading) bindings[5]
            );
        this.checkBox.setTag(null);
        this.listView.setTag(null);
        this.loadingView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (AbstractSelectItemBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        setRootTag(root);
        invalidateAll();
    }

    // Sets only the 0x20 bit, which every mask in executeBindings includes, so the next pass
    // rebinds all views and reattaches the checkbox listener; the included binding is invalidated
    // too.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        mboundView6.invalidateAll();
        requestRebind();
    }

    // Returns true if this binding has dirty bits or the included pinned-item binding still has
    // work.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Only variable id 24 is recognized, and its value is cast to BuyBulkViewModel, so a non-null
    // object of another type under that id throws ClassCastException. Any other id returns false
    // and changes nothing.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((BuyBulkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Sets bit 0x10, which masks 0x30, 0x31, 0x32, 0x34 and 0x38 all include, so setting a model
    // or null re-reads every field of it on the next pass; the listener-only mask 0x20 is not
    // triggered.
    @Override
    public void setViewModel(@Nullable BuyBulkViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    // Passes the owner on to the included binding so both observe the same lifecycle.
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    // localFieldId is the id given to updateRegistration in executeBindings: 0 is selectAll, 1
    // loading, 2 selectedText and 3 hasNoPay, and each maps to one dirty bit from 0x1 to 0x8.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheck((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelEnable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means that every property changed
    private boolean onChangeViewModelCheck(ObservableBoolean ViewModelCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnable(ObservableBoolean ViewModelEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // Copies and clears the flags under the lock, so changes arriving mid-pass set fresh bits for
    // the following pass instead of being lost.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitleGet = null;
        ObservableBoolean viewModelCheck = null;
        boolean viewModelLoadingGet = false;
        boolean viewModelCheckGet = false;
        boolean viewModelEnableGet = false;
        ShowGroupViewModel viewModelG = null;
        ObservableField<String> viewModelTitle = null;
        SelectShowAdapter viewModelF = null;
        ObservableBoolean viewModelEnable = null;
        BuyBulkViewModel viewModel2 = mViewModel;
        AbsListView.OnScrollListener viewModelH = null;
        ObservableBoolean viewModelLoading = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x30 means the model was replaced or everything was invalidated; only then are
            // the adapter, the pinned model and the scroll listener re-read, since they are not
            // registered for change callbacks here.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel2 != null) {
                        // read viewModel.adapter
                        viewModelF = viewModel2.adapter;
                        // read viewModel.showGroupViewModel
                        viewModelG = viewModel2.pinTopModel;
                        // read viewModel.scrollListener
                        viewModelH = viewModel2.scrollListener;
                    }
            }
            // Worked case: a selectAll change sets only 0x1, so 0x31 matches while 0x30, 0x32,
            // 0x34 and 0x38 do not, and the pass only re-reads selectAll and updates the checkbox
            // state.
            if ((dirtyFlags & 0x31L) != 0) {


                    if (viewModel2 != null) {
                        // read viewModel.check
                        viewModelCheck = viewModel2.selectAll;
                    }
                    // Re-registration moves the listener to the current selectAll object, or drops
                    // it when that object is null, so callbacks from a replaced model's observable
                    // stop reaching this binding.
                    updateRegistration(0, viewModelCheck);


                    if (viewModelCheck != null) {
                        // read viewModel.check.get()
                        viewModelCheckGet = viewModelCheck.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel2 != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel2.loading;
                    }
                    updateRegistration(1, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel2 != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel2.selectedText;
                        }
                        updateRegistration(2, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel2 != null) {
                            // read viewModel.enable
                            viewModelEnable = viewModel2.hasNoPay;
                        }
                        updateRegistration(3, viewModelEnable);


                        if (viewModelEnable != null) {
                            // read viewModel.enable.get()
                            viewModelEnableGet = viewModelEnable.get();
                        }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // When the model or hasNoPay is null, the default false disables the checkbox.
            this.checkBox.setEnabled(viewModelEnableGet);
        }
        // A null model leaves viewModelCheckGet false, so the checkbox is shown unchecked.
        if ((dirtyFlags & 0x31L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelCheckGet);
        }
        // The listener is attached only on full invalidation; its onChange writes into whatever
        // mViewModel is at that moment, so it needs no reattaching when the model changes.
        if ((dirtyFlags & 0x20L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener)null, checkBoxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The model itself serves as the click listener; with a null model the click listener,
            // scroll listener and adapter are all cleared.
            this.checkBox.setOnClickListener(viewModel2);
            this.listView.setOnScrollListener(viewModelH);
            this.listView.setAdapter(viewModelF);
            this.mboundView6.setItem(viewModelG);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The loading indicator follows viewModel.loading, and this value is false when the
            // model or field is unavailable.
            FrameLoadingBindings.bindShowLoading(this.loadingView, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // mboundView1 shows selectedText; a null model or field sets null text.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        // Runs the included binding after it received pinTopModel above, so it binds the new item
        // in this same pass.
        executeBindingsOn(mboundView6);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.check
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.enable
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
