/*
 * Drives a sound-list panel in which the mode picks the adapter. Mode 0 shows effect sounds in an
 * AtmosphereSoundAdapter, and any other mode shows background music in an AtmosphereBgmAdapter.
 * The presenter subscribes to the AtmosphereManager singleton for frequent-list changes; in BGM
 * mode it also subscribes to item add, remove, download and progress events and forwards them to
 * the adapter. loading stays true until refreshAdapter fills the list. release unsubscribes these
 * listeners and unregisters the extra AtmosphereListVM made for the timer panel's header list.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.videolive.logic.videocontroller.AVAtmosphereManager;
import com.tencent.radio.videolive.model.SoundItem;

import java.util.List;

public class AtmospherePresenter extends BaseViewModel implements AtmosphereManager.FrequentListListener, AtmosphereManager.SoundItemListener
{
    private int mode;
    private RecyclerView.Adapter<?> adapter;
    public final ObservableBoolean loading = new ObservableBoolean(true);
    public final AtmosphereListVM soundPanelPresenter;
    private final AtmosphereManager soundManager;

    public AtmospherePresenter(@NonNull RadioBaseFragment fragment, @NonNull AVAtmosphereManager.AtmosphereUseScene scene,
                               int mode, @NonNull PlayTimerPanelBinding timerPanelBinding)
    {
        super(fragment);
        this.mode = mode;
        this.soundManager = AtmosphereManager.getInstance();
        // When the singleton is null, no adapter is created and getAdapter returns null;
        // refreshAdapter then does nothing and loading stays true.
        if (soundManager != null)
        {
            soundManager.addFrequentListListener(this);
            if (this.mode == 0)
            {
                adapter = new AtmosphereSoundAdapter(fragment, scene);
            }
            else
            {
                adapter = new AtmosphereBgmAdapter(fragment, scene);
                // Only BGM mode listens for item events, which matches the mode check in release.
                soundManager.addItemListener(this);
            }

        }

        // This second list model always uses the effect-music scene, whatever scene was passed in,
        // and it is registered at once; release unregisters it.
        soundPanelPresenter = new AtmosphereListVM(fragment, timerPanelBinding.headerView.recyclerView,
                AVAtmosphereManager.AtmosphereUseScene.UGC_EFFECT_MUSIC, true, true);
        soundPanelPresenter.register();
    }

    public void refreshAdapter()
    {
        if (soundManager != null)
        {
            // The cast relies on the same mode check the constructor used to choose the adapter
            // type.
            if (this.mode == 0)
            {
                ((AtmosphereSoundAdapter) adapter).setItems(soundManager.getEffectList());
            }
            else
            {
                ((AtmosphereBgmAdapter) adapter).setItems(soundManager.getBgmList());
            }
            this.loading.set(false);
        }

    }

    public LinearLayoutManager createLayoutManager()
    {
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext2());
        // Recycling children on detach returns row views to the pool when the RecyclerView leaves
        // its window.
        manager2.setRecycleChildrenOnDetach(true);
        return manager2;
    }

    public RecyclerView.Adapter<?> getAdapter()
    {
        return adapter;
    }

    public void release()
    {
        if (soundManager != null)
        {
            soundManager.removeFrequentListListener(this);
            if (this.mode != 0)
            {
                soundManager.removeItemListener(this);
            }
        }
        soundPanelPresenter.unregister();
    }

    @Override
    public void onItemAdded(@NonNull SoundItem item)
    {
        // Only type-1 items reach the adapter; this listener is registered only in BGM mode, where
        // the adapter is an AtmosphereBgmAdapter.
        if (item.type == 1)
        {
            ((AtmosphereBgmAdapter) adapter).addItem(item);
        }
    }

    @Override
    public void onItemRemoved(@NonNull SoundItem soundItem, boolean flag)
    {
        // Removals are applied to the list only when the flag is true.
        if (flag && soundItem.type == 1 && adapter instanceof AtmosphereBgmAdapter)
        {
            ((AtmosphereBgmAdapter) adapter).removeItem(soundItem);
        }
    }

    @Override
    public void onItemDownloadFinished(@NonNull SoundItem soundItem, boolean flag)
    {
        if (soundItem.type == 1 && adapter instanceof AtmosphereBgmAdapter)
        {
            // A true flag refreshes the row in place; false drops the item from the list.
            if (flag)
            {
                ((AtmosphereBgmAdapter) adapter).updateItem(soundItem);
            }
            else
            {
                ((AtmosphereBgmAdapter) adapter).removeItem(soundItem);
            }
        }
    }

    @Override
    public void onItemProgress(@NonNull SoundItem soundItem, long j, long totalSize)
    {
        // Progress events refresh the matching row on every call, whatever the item's type.
        if (adapter instanceof AtmosphereBgmAdapter)
        {
            ((AtmosphereBgmAdapter) adapter).updateItem(soundItem);
        }
    }

    @Override
    public void onFrequentListChanged(List<SoundItem> list)
    {
        // The passed list is ignored; the adapter reloads from the manager's effect or BGM list,
        // depending on the mode.
        refreshAdapter();
    }
}
