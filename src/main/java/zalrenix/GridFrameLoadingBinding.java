/*
 * Binds a NewsCustomPageViewModel to a layout with a loading view, a title, a CustomGridView, a
 * container and a clickable text. Three ObservableBooleans of the model are tracked. loading
 * decides whether the loading view or the title and container are shown, resetEnabled enables the
 * text, and confirmEnabled picks the text's color and enables the container. Setters and
 * observable callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings
 * consumes the bits and re-reads only the affected groups. The model itself is installed as the
 * text's click listener and the grid's item click listener.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.CustomGridView;
import com.tencent.radio.common.widget.FrameLoading;

public class GridFrameLoadingBinding extends AbstractGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =  null;

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final FrameLoading loadingView;
    @NonNull
    private final TextView emptyText;

    public GridFrameLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 loading view, 2 title, 3 grid, 4 container, 5 text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GridFrameLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 matches local ids 0, 1 and 2, one per tracked ObservableBoolean.
        super(bindingComponent, root, 3
            , (TextView) bindings[2]
            , (CustomGridView) bindings[3]
            , (RelativeLayout) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingView = (FrameLoading) bindings[1];
        this.loadingView.setTag(null);
        this.emptyText = (TextView) bindings[5];
        this.emptyText.setTag(null);
        this.titleText.setTag(null);
        this.gridView.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and lies in all four masks 0x19, 0x1a, 0x1c and
                // 0x18, so the next pass rebinds every view, listeners included.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
        boolean variableSet = true;
        // Only variable id 24 is handled; any other id returns false.
        if (24 == variableId) {
            setData((NewsCustomPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable NewsCustomPageViewModel data) {
        // 0x8 is also in every mask, so replacing the model re-registers all three observables and
        // rewires both click listeners.
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local id passed to updateRegistration back to the observable it watches: 0
        // resetEnabled, 1 loading, 2 confirmEnabled.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLoadingVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeGridSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyEnabled(ObservableBoolean data, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 falls only in mask 0x19, so this change just enables or disables the
                    // text.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingVisible(ObservableBoolean data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 falls only in mask 0x1a, so only the loading view, title and container
                    // visibilities are redone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGridSelected(ObservableBoolean data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 falls only in mask 0x1c, so only the text color and the container's
                    // enabled state are redone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int dataLoadingVisibleViewVISIBLEViewGONE = 0;
        int colorFromResource = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a change that lands during
            // this pass schedules a new one instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataEmptyEnabledGet = false;
        ObservableBoolean dataEmptyEnabled = null;
        int dataLoadingVisibleViewGONEViewVISIBLE = 0;
        boolean dataLoadingVisibleGet = false;
        NewsCustomPageViewModel data = this.data;
        boolean dataGridSelectedGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs when resetEnabled changed, the model was replaced or everything is refreshed:
            // 0x19 is 0x1 | 0x8 | 0x10.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read data != null ? data.emptyEnabled : null
                    dataEmptyEnabled = ((data) != (null))
                            ? data.resetEnabled
                            : null;
                // Points local id 0 at the current model's resetEnabled. With a null model the
                // registration is cleared and the text ends up disabled.
                updateRegistration(0, dataEmptyEnabled);


                if (dataEmptyEnabled != null) {
                    // read data.emptyEnabled.get()
                    dataEmptyEnabledGet = dataEmptyEnabled.get();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(dataEmptyEnabledGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read data != null ? data.loadingVisible : null
                    ObservableBoolean dataLoadingVisible = ((data) != (null))
                            ? data.loading
                            : null;
                // One flag gives two opposite visibilities. When loading is true, the loading view
                // gets 0 (VISIBLE) and the title and container get 8 (GONE); false swaps them.
                // With no model the flag reads false, so the title and container are shown.
                updateRegistration(1, dataLoadingVisible);


                if (dataLoadingVisible != null) {
                    // read data.loadingVisible.get()
                    dataLoadingVisibleGet = dataLoadingVisible.get();
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(dataLoadingVisibleGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read data.loadingVisible.get() ? View.VISIBLE : View.GONE
                    dataLoadingVisibleViewVISIBLEViewGONE = ((dataLoadingVisibleGet) ? (0) : (8));
                    // read data.loadingVisible.get() ? View.GONE : View.VISIBLE
                    dataLoadingVisibleViewGONEViewVISIBLE = ((dataLoadingVisibleGet) ? (8) : (0));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read data != null ? data.gridSelected : null
                    ObservableBoolean dataGridSelected = ((data) != (null))
                            ? data.confirmEnabled
                            : null;
                // Local id 2 follows confirmEnabled; a null model leaves the value false.
                updateRegistration(2, dataGridSelected);


                // The color is resolved through the text view, picking one of two color resources
                // by the flag.
                if (dataGridSelected != null) {
                    // read data.gridSelected.get()
                    dataGridSelectedGet = dataGridSelected.get();
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(dataGridSelectedGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read data.gridSelected.get() ? @color/radio_view_pager_selected : @color/radio_third_party_jump_color
                    colorFromResource = dataGridSelectedGet
                        ? getColorFromResource(this.emptyText, R.color.radio_view_pager_selected)
                        : getColorFromResource(this.emptyText, R.color.radio_third_party_jump_color);
            }
        }
        // Views are written only after every value is read, and each group only if its mask
        // matched. For example, a resetEnabled-only change (0x1) leaves visibilities and colors as
        // they are.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.loadingView.setVisibility(dataLoadingVisibleViewVISIBLEViewGONE);
            FrameLoadingBindings.bindShowLoading( this.loadingView, dataLoadingVisibleGet);
            this.titleText.setVisibility(dataLoadingVisibleViewGONEViewVISIBLE);
            this.containerLayout.setVisibility(dataLoadingVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.emptyText.setEnabled(dataEmptyEnabledGet);
        }
        // 0x18 is the model bit or full refresh only; the listeners depend on no observable. A
        // null model removes both listeners.
        if ((dirtyFlags & 0x18L) != 0) {

            // The model serves as the text's View.OnClickListener and the grid's
            // AdapterView.OnItemClickListener, so it must implement both.
            this.emptyText.setOnClickListener(data);
            this.gridView.setOnItemClickListener(data);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.emptyText.setTextColor(colorFromResource);
            this.containerLayout.setEnabled(dataGridSelectedGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.emptyEnabled
        flag 1 (0x2L): data.loadingVisible
        flag 2 (0x4L): data.gridSelected
        flag 3 (0x8L): data
        flag 4 (0x10L): null
        flag 5 (0x20L): !data.emptyEnabled
        flag 6 (0x40L): data.emptyEnabled
        flag 7 (0x80L): !data.loadingVisible
        flag 8 (0x100L): data.loadingVisible
        flag 9 (0x200L): !data.gridSelected
        flag 10 (0x400L): data.gridSelected
        flag 11 (0x800L): !data.loadingVisible
        flag 12 (0x1000L): data.loadingVisible
        flag 13 (0x2000L): !data.gridSelected
        flag 14 (0x4000L): data.gridSelected
    flag mapping end*/
}
