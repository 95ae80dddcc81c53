/*
 * Shows the frequently used atmosphere sounds as a horizontal list that can optionally be dragged,
 * and keeps it in step with AtmosphereManager. The constructor wires a layout manager and a
 * DraggableSoundAdapter onto the given RecyclerView, plus an ItemTouchHelper when canMove is set.
 * register subscribes to the manager and loads its current list; unregister drops the
 * subscription. Each list the manager pushes goes through setSounds into the adapter, except while
 * a drag is in progress.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.videolive.logic.videocontroller.AVAtmosphereManager;
import com.tencent.radio.videolive.model.SoundItem;

import java.util.List;

public class AtmosphereListVM
    extends FragmentViewModel
    implements AtmosphereManager.FrequentListListener, SoundPanelPresenter
{
    public DraggableSoundAdapter adapter;

    public LinearLayoutManager layoutManager;

    public AtmosphereListVM(@NonNull RadioBaseFragment fragment, @NonNull RecyclerView recyclerView,
                            @NonNull AVAtmosphereManager.AtmosphereUseScene scene, boolean showAddButton,
                            boolean canMove)
    {
        super(fragment);

        layoutManager = new LinearLayoutManager(getContext2(), LinearLayoutManager.HORIZONTAL, false);
        // Lets the layout manager hand its children back to the recycler when the RecyclerView is
        // detached from the window.
        layoutManager.setRecycleChildrenOnDetach(true);

        adapter = new DraggableSoundAdapter(this.fragment, scene, showAddButton, layoutManager);

        final int divider = DisplayUtils.DP_10;
        // the tag marks a recycler view that already has the decoration
        final Object tag = recyclerView.getTag(R.id.recycler_view);
        // Only the first VM built for this RecyclerView adds the decoration; without the check,
        // each further VM on the same view would add another margin decoration.
        if (tag == null)
        {
            recyclerView.addItemDecoration(new MarginDecoration(0, divider, 0, divider));
            recyclerView.setTag(R.id.recycler_view, Boolean.TRUE);
        }

        if (canMove)
        {
            ItemDragCallback callback = new ItemDragCallback(adapter);
            ItemTouchHelper helper = new ItemTouchHelper(callback);
            helper.attachToRecyclerView(recyclerView);
        }
    }

    public void register()
    {
        final AtmosphereManager instance = AtmosphereManager.getInstance();
        if (instance != null)
        {
            instance.addFrequentListListener(this);
            // Loads the list the manager holds now, so the view is filled without waiting for a
            // change callback.
            setSounds(instance.getFrequentEffectList());
        }
    }

    public void unregister()
    {
        final AtmosphereManager instance = AtmosphereManager.getInstance();
        if (instance != null)
        {
            instance.removeFrequentListListener(this);
        }
    }

    @Override
    public void onFrequentListChanged(List<SoundItem> frequent)
    {
        // Lists that arrive while an item is being dragged are ignored rather than replacing the
        // adapter's items mid-drag.
        if (!adapter.isDragging())
        {
            setSounds(frequent);
        }
    }

    public void setSounds(List<SoundItem> frequent)
    {
        adapter.setItems(frequent);
    }

    public RecyclerView.Adapter<?> getAdapter()
    {
        return adapter;
    }

    public RecyclerView.LayoutManager getLayoutManager()
    {
        return layoutManager;
    }
}
