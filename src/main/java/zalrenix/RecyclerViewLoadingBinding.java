/*
 * Binds a MessageListViewModel to a frame that holds a loading indicator and a pull-to-refresh
 * recycler view. Only the model's loading observable is watched. Setting the model or a change in
 * that observable sets a dirty bit, and executeBindings reads and clears the flags under the lock,
 * re-registers the observable and passes its value to FrameLoadingBindings.bindShowLoading. The
 * recycler view is exposed to callers but never updated here.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

public class RecyclerViewLoadingBinding extends FrameLoadingBinding2
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static
    {
        // The recycler view is found by its id and placed in slot 2 of the three-slot array that
        // mapBindings builds.
        viewIdMap.put(R.id.recycler_view, 2);
    }
    // Dirty bits: 1 loading, 2 view model, 4 full rebind.
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;

    public RecyclerViewLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private RecyclerViewLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // localFieldCount is 1 because only the loading observable is registered, in slot 0.
        super(bindingComponent, root, 1, (FrameLoading)bindings[1], (RadioPullToRefreshRecycleView)bindings[2]);
        loadingView.setTag(null);
        rootLayout = (FrameLayout)bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 4 marks a full rebind. Since the only mask used is 7, any single bit leads to
            // the same update.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        boolean flag;
        synchronized (this)
        {
            flag = mDirtyFlags != 0L;
        }
        return flag;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        // Only variable id 24 is accepted, and other ids return false. A non-MessageListViewModel
        // object fails the cast.
        if (24 == variableId)
        {
            setViewModel((MessageListViewModel)variable);
        } else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MessageListViewModel viewModel)
    {
        mViewModel = viewModel;
        synchronized (this)
        {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
        case 0:
            return onChangeLoading((ObservableBoolean)object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean loading, int fieldId)
    {
        // fieldId 0 signals that the whole value changed, and true asks the base class to rebind.
        // Other ids return false.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 1L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        boolean viewModelLoadingBoolean;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableBoolean viewModelLoading = null;
        MessageListViewModel viewModel = mViewModel;
        viewModelLoadingBoolean = false;
        // Mask 7 covers all three bits, so loading is re-read whether the field, the model or
        // everything changed. With a null model the registration is dropped and the indicator
        // receives false.
        if ((7L & dirtyFlags) != 0L)
        {
            if (viewModel != null)
            {
                // The observable comes from a getter, so the one registered is whatever getLoading
                // returns during this pass.
                viewModelLoading = viewModel.getLoading();
            } else
            {
                viewModelLoading = null;
            }
            updateRegistration(0, viewModelLoading);
            if (viewModelLoading != null)
            {
                viewModelLoadingBoolean = viewModelLoading.get();
            } else
            {
                viewModelLoadingBoolean = false;
            }
        }
        if ((7L & dirtyFlags) != 0L)
        {
            FrameLoadingBindings.bindShowLoading(loadingView, viewModelLoadingBoolean);
        }
    }
}
