/*
 * Binds a BeautifyFilterViewModel to a bar of two selectable image buttons, a ViewAnimator, a
 * SelectedBar position control and a RecyclerView. Three observables from the model (selected
 * index, beautify level and a visibility flag) are registered, and each marks its own dirty bit.
 * The adapter, layout manager, item decoration and SelectedBar listener are taken from the model
 * only when the model itself is replaced or everything is invalidated. The two image buttons
 * report clicks through onItemClick with indexes 1 and 2, and picks on the SelectedBar reach the
 * model through SelectedBarListener.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.videolive.widget.SelectedBar;

public class SelectedBarBinding extends SelectedBarBindingBase implements IndexedClickListener.IndexedClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final SelectedBar mSelectedBar;
    @NonNull
    private final RecyclerView mRecycler;
    @NonNull
    private final ImageView mImage2;
    // variables
    private SelectedBarListener mSelectedBarListener;
    // OnClickListener
    private final View.OnClickListener mPrevClickListener;
    /**
     * Both click listeners are built once in the constructor and attached only on a full rebind.
     */
    private final View.OnClickListener mNextClickListener;

    /**
     * Bits: 0x1 selected index, 0x2 beautify level, 0x4 visibility flag, 0x8 model replaced, 0x10
     * full rebind. It is -1 until the constructor's invalidateAll sets it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public SelectedBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six binding slots: 0 container, 1 animator, 2 SelectedBar, 3 RecyclerView, 4 and 5 the
        // two image views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SelectedBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable registrations, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[0]
                , (ViewAnimator) bindings[1]
        );
        this.mImage.setTag(null);
        this.mContainer.setTag(null);
        this.mAnimator.setTag(null);
        this.mSelectedBar = (SelectedBar) bindings[2];
        this.mSelectedBar.setTag(null);
        this.mRecycler = (RecyclerView) bindings[3];
        this.mRecycler.setTag(null);
        this.mImage2 = (ImageView) bindings[5];
        this.mImage2.setTag(null);

        this.setRootTag(root);
        // listeners
        mPrevClickListener = new IndexedClickListener(this, 1);
        // Indexes 1 and 2 are the cases onItemClick switches on. executeBindings attaches 1 to
        // mImage and 2 to mImage2.
        mNextClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask of executeBindings, so all views are written. Unlike
            // setViewModel, this also re-attaches the click listeners and the point count.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 24 is the id for viewModel here too; other ids return false.
        if (24 == variableId) {
            setViewModel((BeautifyFilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BeautifyFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in every data mask but is not 0x10. A new model therefore refreshes all
            // model-driven views without re-attaching the constant click listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The indexes follow updateRegistration: 0 getSelectedIndex, 1 getBeautifyLevel, 2
        // getVisible. A true return schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeSelectedIndex((ObservableInt) object, fieldId);
            case 1:
                return onChangeCurrentPosition((ObservableInt) object, fieldId);
            case 2:
                return onChangeEmpty((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedIndex(ObservableInt SelectedIndex, int fieldId) {
        // Only fieldId 0, the whole-value change notification, marks the bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentPosition(ObservableInt CurrentPosition, int fieldId) {
        // Registration 1 is the beautify level, which feeds the SelectedBar position.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmpty(ObservableBoolean Empty, int fieldId) {
        // Registration 2 is the getVisible flag, which feeds the container visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during this pass set new bits and are
        // picked up by the next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        ObservableInt selectedIndex = null;
        int selectedIndexInt1 = 0;
        BeautifyFilterViewModel viewModel = mViewModel;
        int currentPositionGet = 0;
        boolean emptyGet = false;
        boolean selectedIndexInt1Int1 = false;
        RecyclerView.ItemDecoration viewModelCreateItemDecoration = null;
        ObservableBoolean empty = null;
        SelectedBarListener selectedBarListener = null;
        int emptyViewGONEViewVISIBLE = 0;
        RecyclerView.Adapter viewModelGetAdapter = null;
        ObservableInt currentPosition = null;
        boolean selectedIndexInt1Int0 = false;
        RecyclerView.LayoutManager viewModelCreateLayoutManager = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                // Runs on 0x8 or 0x10. getAdapter, createItemDecoration and createLayoutManager
                // are called again on every such pass, and their results replace whatever the
                // RecyclerView held.
                if ((dirtyFlags & 0x18L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getAdapter()
                            viewModelGetAdapter = viewModel.getAdapter();
                        }
                        if (viewModel != null) {
                            // read viewModel.createItemDecoration()
                            viewModelCreateItemDecoration = viewModel.createItemDecoration();
                        }
                        if (viewModel != null) {
                            // read viewModel.createLayoutManager()
                            viewModelCreateLayoutManager = viewModel.createLayoutManager();
                        }
                        if (viewModel != null) {
                            // read createOnSelectedBarListener(viewModel)
                            selectedBarListener = (((mSelectedBarListener == null) ? (mSelectedBarListener = new SelectedBarListener()) : mSelectedBarListener)).setValue(viewModel);
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getSelectedIndex()
                            selectedIndex = viewModel.getSelectedIndex();
                        }
                        // Registers whatever getSelectedIndex returns at index 0. A null model
                        // registers null, which drops the previous subscription.
                        updateRegistration(0, selectedIndex);


                        // Example: index 1 makes selectedIndexInt1Int1 true and
                        // selectedIndexInt1Int0 false, so mImage2 is selected and the animator
                        // shows child 1. A null model or field leaves 0, which selects mImage and
                        // child 0. Any other index selects neither image.
                        if (selectedIndex != null) {
                            // read viewModel.getSelectedIndex().get()
                            selectedIndexInt1 = selectedIndex.get();
                        }
                        // read viewModel.getSelectedIndex().get() == 1
                        selectedIndexInt1Int1 = (selectedIndexInt1) == (1);
                        // read viewModel.getSelectedIndex().get() == 0
                        selectedIndexInt1Int0 = (selectedIndexInt1) == (0);
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        // getBeautifyLevel feeds the SelectedBar's current position; a null model
                        // or field gives 0.
                        if (viewModel != null) {
                            // read viewModel.getBeautifyLevel()
                            currentPosition = viewModel.getBeautifyLevel();
                        }
                        updateRegistration(1, currentPosition);


                        if (currentPosition != null) {
                            // read viewModel.getBeautifyLevel().get()
                            currentPositionGet = currentPosition.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        // True from getVisible shows the container. False, or a null model or
                        // field, hides it with GONE.
                        if (viewModel != null) {
                            // read viewModel.getVisible()
                            empty = viewModel.getVisible();
                        }
                        updateRegistration(2, empty);


                        if (empty != null) {
                            // read viewModel.getVisible().get()
                            emptyGet = empty.get();
                        }
                        if((dirtyFlags & 0x1cL) != 0) {
                            if(emptyGet) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                    // read viewModel.getVisible().get() ? View.VISIBLE : View.GONE
                    emptyViewGONEViewVISIBLE = emptyGet ? View.VISIBLE : View.GONE;
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // These settings do not depend on the model, so they run only on a full rebind;
                // the bar is given 6 points.
                this.mImage.setOnClickListener(mPrevClickListener);
                this.mSelectedBar.setPointNum(6);
                this.mImage2.setOnClickListener(mNextClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                this.mImage.setSelected(selectedIndexInt1Int0);
                this.mAnimator.setDisplayedChild(selectedIndexInt1);
                this.mImage2.setSelected(selectedIndexInt1Int1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                this.mContainer.setVisibility(emptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // Runs on 0x2, 0x8 or 0x10, pushing the beautify level read above.
                this.mSelectedBar.setCurrentPosition(currentPositionGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // Replacing the model swaps the bar listener, adapter, layout manager and
                // decoration together. With a null model all four are passed null.
                this.mSelectedBar.setOnSelectedBarListener(selectedBarListener);
                this.mRecycler.setAdapter(viewModelGetAdapter);
                this.mRecycler.setLayoutManager(viewModelCreateLayoutManager);
                RecyclerViewBindings.bindItemDecoration(this.mRecycler, viewModelCreateItemDecoration);
        }
    }
    @Override
    public final void onItemClick(int position, View view) {
        // Case 1 comes from mImage and resets the selection; case 2 comes from mImage2 and calls
        // onFilterTabSelected. With no model bound the click is ignored.
        switch(position) {
            case 1: {
                BeautifyFilterViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.resetSelection();
                }
                break;
            }
            case 2: {
                BeautifyFilterViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onFilterTabSelected();
                }
                break;
            }
        }
    }

    /**
     * One instance is kept in mSelectedBarListener and retargeted by setValue on each model
     * change. A null model yields null, so the bar gets no listener.
     */
    public static class SelectedBarListener implements SelectedBar.OnSelectedBarListener{
        private BeautifyFilterViewModel value;
        public SelectedBarListener setValue(BeautifyFilterViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onPositionSelected(int arg0) {
                    // Forwards the bar's chosen position unchanged to onFilterSelected.
                    this.value.onFilterSelected(arg0);
        }
    }
}
