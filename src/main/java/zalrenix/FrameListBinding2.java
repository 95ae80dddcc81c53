/*
 * Drives a frame holding a loading view, an empty view and a recycler list from an
 * AvLiveEffectViewModel. The model's load state picks which of the three is visible, and the model
 * also supplies the list's adapter, its layout manager and the empty view's retry click. Changes
 * only set bits in dirtyFlags under the object lock and request a rebind. executeBindings takes
 * and clears those bits, updates visibility for any change, and re-wires the list and listener
 * only for a new model or a full bind. A single ListClickListener is created lazily and reused
 * across models.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.widget.FrameLoading;

public class FrameListBinding2 extends RecyclerListBinding5
{
    /**
     * Forwards a click on the empty view to the current model's onRetryClick. One instance is kept
     * in clickListener and re-pointed at each model.
     */
    public static class ListClickListener
        implements View.OnClickListener
    {

        private AvLiveEffectViewModel viewModel;

        @Override
        public void onClick(View view)
        {
            viewModel.onRetryClick(view);
        }

        /**
         * Returns null when given null, so a caller would attach no listener rather than one
         * holding a null model. executeBindings only calls this with a non-null model.
         */
        public ListClickListener setViewModel(AvLiveEffectViewModel model)
        {
            viewModel = model;
            if (model == null)
                return null;
            else
                return this;
        }
    }


    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_MAP = null;
    /**
     * Created on the first bind that has a model, then reused for every later model.
     */
    private ListClickListener clickListener;
    /**
     * Bit 0 marks a load-state change, bit 1 a new model and bit 2 a full bind. Access is guarded
     * by synchronized(this).
     */
    private long dirtyFlags;
    @NonNull
    private final FrameLayout emptyView;
    @NonNull
    private final FrameLoading loadingView;
    @NonNull
    private final FrameLayout rootLayout;

    public FrameListBinding2(@Nullable DataBindingComponent databindingcomponent, @NonNull View view)
    {
        // Four views are found: 0 the root, 1 the loading view, 2 the empty view and 3 the
        // recycler.
        this(databindingcomponent, view, mapBindings(databindingcomponent, view, 4, INCLUDES, VIEWS_MAP));
    }

    private FrameListBinding2(DataBindingComponent databindingcomponent, View view, Object aobj[])
    {
        // The 1 is the single observable slot, used for the load state.
        super(databindingcomponent, view, 1, (RecyclerView)aobj[3]);
        dirtyFlags = -1L;
        rootLayout = (FrameLayout)aobj[0];
        rootLayout.setTag(null);
        loadingView = (FrameLoading)aobj[1];
        loadingView.setTag(null);
        emptyView = (FrameLayout)aobj[2];
        emptyView.setTag(null);
        recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j)
    {
        switch (i)
        {
        default:
            return false;

        case 0:
            return onStateChange((ObservableInt)obj, j);
        }
    }

    @Override
    public void executeBindings()
    {
        long l;
        synchronized (this)
        {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        int emptyVisibility = 0;
        ObservableInt observableint = null;
        ListClickListener listclicklistener = null;
        int listVisibility = 0;
        AtmosphereSoundAdapter adapter = null;
        boolean showLoading = false;
        AvLiveEffectViewModel model = viewModel;
        LinearLayoutManager linearlayoutmanager;
        // Mask 7 covers bits 0 to 2, so any pending change re-reads the load state.
        if ((7L & l) != 0L)
        {
            if (model != null)
                observableint = model.getLoadState();
            updateRegistration(0, observableint);
            // A null model or field leaves the state at 0, so the loading view shows.
            int state;
            if (observableint != null)
                state = observableint.get();
            else
                state = 0;
            // State 0 shows the loading view, 1 the list and 2 the empty view.
            boolean showList = state == 1;
            showLoading = state == 0;
            boolean showEmpty = state == 2;
            if ((7L & l) != 0L)
            {
                if (showList)
                    l |= 64L;
                else
                    l |= 32L;
            }
            if ((7L & l) != 0L)
            {
                if (showEmpty)
                    l |= 16L;
                else
                    l |= 8L;
            }
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so hidden views keep their space. For
            // example, state 2 gives the list 4 and the empty view 0, and showLoading is false. A
            // state outside 0 to 2 hides all three.
            listVisibility = showList ? 0 : 4;
            emptyVisibility = showEmpty ? 0 : 4;
            // Mask 6 is bits 1 and 2, so the listener, adapter and layout manager are fetched only
            // for a new model or a full bind. A null model leaves all three null.
            if ((6L & l) != 0L && model != null)
            {
                ListClickListener listener;
                if (clickListener == null)
                {
                    listener = new ListClickListener();
                    clickListener = listener;
                } else
                {
                    listener = clickListener;
                }
                listclicklistener = listener.setViewModel(model);
                adapter = model.getAdapter();
                // createLayoutManager is called again on every such pass, and its result replaces
                // the recycler's layout manager.
                linearlayoutmanager = model.createLayoutManager();
            } else
            {
                linearlayoutmanager = null;
            }
        } else
        {
            linearlayoutmanager = null;
        }
        if ((7L & l) != 0L)
        {
            // bindShowLoading receives true only for state 0.
            FrameLoadingBindings.bindShowLoading(loadingView, showLoading);
            emptyView.setVisibility(emptyVisibility);
            recyclerView.setVisibility(listVisibility);
        }
        // With a null model this clears the empty view's listener and the recycler's layout
        // manager and adapter.
        if ((6L & l) != 0L)
        {
            emptyView.setOnClickListener(listclicklistener);
            recyclerView.setLayoutManager(linearlayoutmanager);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 2 alone passes both mask 7 and mask 6, so a full bind refreshes visibility and
            // re-wires the list.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    private boolean onStateChange(ObservableInt observableint, int i)
    {
        // Only change id 0, the id ObservableInt reports on set, marks bit 0. A state change alone
        // (l = 1) passes mask 7 but not mask 6, so only the three visibilities change.
        if (i == 0)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        boolean flag = true;
        // Only variable id 24 is accepted, the id setViewModel also announces.
        if (24 == i)
            setViewModel((AvLiveEffectViewModel)obj);
        else
            flag = false;
        return flag;
    }

    @Override
    public void setViewModel(@Nullable AvLiveEffectViewModel model)
    {
        viewModel = model;
        synchronized (this)
        {
            // Bit 1 passes masks 7 and 6, so the state is re-read and the list and listener are
            // re-wired from the new model.
            dirtyFlags = dirtyFlags | 2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
}
