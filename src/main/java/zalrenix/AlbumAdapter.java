/*
 * Feeds a list adapter from an in-memory album list, inflating each row with data binding. Each
 * row keeps its AlbumItemViewModel2 in the view's tag, so recycled rows are rebound rather than
 * inflated again. setAlbums replaces the list and refreshes the views, and getAlbum guards the
 * index. The selected album is only held here for callers to set and read.
 */
package zalrenix;

import EVBEBEX.Album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AlbumAdapter extends BaseAdapter
{
	private final List<Album> albums = new ArrayList<>();

	private RadioBaseFragment fragment;
	private Album selectedAlbum;

	private LayoutInflater inflater;

	public AlbumAdapter(RadioBaseFragment fragment)
	{
		this.fragment = fragment;
		this.inflater = LayoutInflater.from(fragment.getContext());
	}

	public void setAlbums(final Collection<Album> items)
	{
		// Null or empty input returns early and keeps the previous list, so this method cannot
		// clear the adapter.
		if (ResourceUtils.isCollectionEmpty(items))
		{
			return;
		}
		albums.clear();
		albums.addAll(items);
		notifyDataSetChanged();
	}

	public Album getAlbum(int position)
	{
		// Out-of-range positions return null, and getView then skips binding.
		if (position < 0 || position >= albums.size())
		{
			return null;
		}
		return albums.get(position);
	}

	@Override
	public int getCount()
	{
		return albums.size();
	}

	@Override
	public Object getItem(final int position)
	{
		return getAlbum(position);
	}

	@Override
	public long getItemId(final int position)
	{
		// Ids are just positions, so they change whenever setAlbums reorders or replaces the list.
		return position;
	}

	@Override
	public View getView(final int position, final View v, final ViewGroup parent)
	{
		View view = v;
		AlbumItemViewModel2 viewModel = null;

		if (null == view)
		{
			final CoverBinding3 binding = DataBindingUtil.inflate(inflater, R.layout.radio_ugc_select_album_item, parent, false);
			viewModel = new AlbumItemViewModel2(this, fragment);
			binding.setViewModel(viewModel);
			view = binding.getRoot();
			binding.executePendingBindings();
			// The else branch reads this tag back on recycle; without it the cast would yield null
			// and bindAlbum would fail.
			view.setTag(viewModel);
		}
		else
		{
			viewModel = (AlbumItemViewModel2) view.getTag();
		}

		final Album album = getAlbum(position);
		if (null != album)
		{
			viewModel.bindAlbum(album);
		}

		return view;
	}

	public void setSelectedAlbum(final Album album)
	{
		this.selectedAlbum = album;
	}

	public Album getSelectedAlbum()
	{
		return this.selectedAlbum;
	}

}
