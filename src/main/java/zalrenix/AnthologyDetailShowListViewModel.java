/*
 * Drives the anthology detail list: it builds a ShowListAnthology for the anthology id, requests
 * its pages and feeds the adapter from the list's PlainShadow view. The list calls back
 * onDataChanged, which redraws the whole adapter, and a header row backed by
 * AnthologyDetailHeaderViewModel2 reads the same list through getShowListAnthology. A bus event
 * whose id matches the stored anthology scrolls to the top and rebuilds the list. setAnthology
 * must be called for that event ever to match, and release drops the list listener and the bus
 * registration.
 */
package zalrenix;

import EVBEBEX.Anthology;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.model.shadowlist.PlainShadow;
import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.intelli.ShowListAnthology;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class AnthologyDetailShowListViewModel extends FragmentViewModel implements IntelliShowList.DataChangeListener
{
	private final ShowListAdapter adapter;
	private ShowListAnthology showListAnthology;
	private AnthologyDetailHeaderViewModel2 headerViewModel;
	/**
	 * Set only by setAnthology, not by the constructor; while null, onBusEvent ignores every
	 * event.
	 */
	private Anthology anthology;

	public AnthologyDetailShowListViewModel(@NonNull RadioBaseFragment fragment, @NonNull Anthology anthology)
	{
		super(fragment);
		// The adapter and its header are built before loadAnthology, so onDataChanged finds the
		// adapter in place.
		this.adapter = new ShowListAdapter();
		initAdapter();

		loadAnthology(anthology);

		EventBus.getInstance().register(this);
	}

	/**
	 * Each call replaces showListAnthology with a new list for the anthology id, passing 30 to its
	 * constructor as given, registers this model for data changes, sets scene source type 1 and
	 * requests page 0.
	 */
	private void loadAnthology(@NonNull Anthology anthology)
	{
		ShowListAnthology showListAnthology = new ShowListAnthology(anthology.anthologyId, 30);
		this.showListAnthology = showListAnthology;
		showListAnthology.addDataChangeListener(this,true);
		showListAnthology.setAnthologySceneSourceType(1);
		loadPage(0);
	}

	/**
	 * Delivered on the main thread; only an event whose third value equals the stored anthology's
	 * id resets the list, first scrolling the RecyclerView, if attached, back to position 0.
	 */
	@Subscribe(a = EventMode.MAIN)
	public void onBusEvent(@NonNull RadioEventModels.TitleAuthorHolder.Triple event)
	{
		if (anthology != null && TextUtils.equals(event.third, anthology.anthologyId))
		{
			RecyclerView recyclerView = adapter.getRecyclerView();
			if (recyclerView != null)
			{
				recyclerView.scrollToPosition(0);
			}
			loadAnthology(anthology);
		}
	}

	@NonNull
	public ShowListAnthology getShowListAnthology()
	{
		return showListAnthology;
	}

	private void initAdapter()
	{
		headerViewModel = new AnthologyDetailHeaderViewModel2(fragment, this);
		// Every header view is inflated without a parent and bound to the one shared
		// headerViewModel.
		adapter.addHeaderView((inflater, parent) -> {
			DescBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext2()), R.layout.radio_album_detail_header_tips, null, false);
			headerBinding.setViewModel(headerViewModel);
			return headerBinding.getRoot();
		}, Integer.MIN_VALUE, null);
	}

	public void release()
	{
		// Removes the listener from the current list only, then leaves the bus.
		showListAnthology.removeDataChangeListener(this);
		headerViewModel.reportPlayClick();
		EventBus.getInstance().unregister(this);
	}

	public void loadPage(int page)
	{
		if (showListAnthology != null)
		{
			// Pages are requested in order with size 20 under this tag, passing the list's current
			// PlainShadow view.
			showListAnthology.tryLoadDataSequentially(page, 20, "AnthologyDetailShowViewModel", showListAnthology.getAvailableDataList().getShadow(PlainShadow.class));
		}
	}

	/**
	 * Any change, whatever it is, redraws every row.
	 */
	@Override
	public void onDataChanged(IntelliShowList listInfo)
	{
		adapter.notifyDataSetChanged();
	}

	public RecyclerView.Adapter<?> getAdapter()
	{
		return adapter;
	}

	public void setAnthology(@NonNull Anthology anthology)
	{
		this.anthology = anthology;
	}

	final class ShowListAdapter extends BaseRecyclerAdapter2
	{
		private ShowListAdapter()
		{
		}

		/**
		 * The casts in these overrides hold because onCreateItemViewHolder returns only
		 * ShowViewHolder instances.
		 */
		@Override
		public void onItemViewRecycled(RecyclerView.ViewHolder holder)
		{
			recycleShowViewHolder((ShowViewHolder) holder);
		}

		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position)
		{
			bindShowViewHolder((ShowViewHolder) holder, position);
		}

		@Override
		public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType)
		{
			return createShowViewHolder(parent, viewType);
		}

		public ShowViewHolder createShowViewHolder(ViewGroup parent, int viewType)
		{
			ProgramItemBindingBase binding = (ProgramItemBindingBase) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.radio_show_info_item, parent, false);
			// Each row gets its own view model, tagged with the fragment's simple class name.
			AnthologyShowInfoViewModel viewModel = new AnthologyShowInfoViewModel(AnthologyDetailShowListViewModel.this.fragment, AnthologyDetailShowListViewModel.this.fragment.getClass().getSimpleName());
			binding.setViewModel(viewModel);
			return new ShowViewHolder(binding.getRoot(), viewModel);
		}

		public void bindShowViewHolder(ShowViewHolder holder, int position)
		{
			// The position indexes the PlainShadow view directly; a null entry there makes the row
			// call loadAlbum on its view model instead of receiving data.
			Shadow<IProgram> shadow = showListAnthology.getAvailableDataList().getShadow(PlainShadow.class);
			if (shadow != null)
			{
				ProgramShow show = (ProgramShow) shadow.get(position);
				if (show != null)
				{
					// Each bind passes a new CurrentProgramHolder and the list's update show id.
					holder.itemViewModel.setData(show, showListAnthology, new CurrentProgramHolder(), showListAnthology.getUpdateShowId());
				}
				else
				{
					holder.itemViewModel.loadAlbum();
				}
			}
		}

		public void recycleShowViewHolder(ShowViewHolder holder)
		{
			// Recycling unregisters the row view model's listeners before the holder is reused.
			holder.itemViewModel.unregisterListeners();
		}

		@Override
		public int getDataItemCount()
		{
			// The row count comes from getCurrentShadow(), while bindShowViewHolder reads the
			// PlainShadow view at the same position.
			return showListAnthology.getAvailableDataList().getCurrentShadow().size();
		}
	}

	static final class ShowViewHolder extends RecyclerView.ViewHolder
	{
		public final AnthologyShowInfoViewModel itemViewModel;

		public ShowViewHolder(View itemView, AnthologyShowInfoViewModel itemViewModel)
		{
			super(itemView);
			this.itemViewModel = itemViewModel;
		}
	}
}
