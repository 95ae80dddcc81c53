/*
 * Creates and binds the rank list's row holders. createViewHolder first asks the wrapped delegate
 * and keeps its holder only when it is a subclass of GenericViewHolder. Otherwise it inflates a
 * data-bound anchor, album or fans layout for view type 3, 1 or 5, and gives any other type a
 * blank GenericViewHolder. Binding forwards data and position only to GenericViewHolder instances
 * and ignores other holders.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;

public class RankListDelegateAdapter extends AdapterDelegate
{
	private ItemDataHolder cachedWrapper;

	@Override
	public void bindItemWithData( int position, RecyclerView.ViewHolder holder, ItemDataHolder rvItemData)
	{
		if(holder instanceof GenericViewHolder)
		{
			GenericViewHolder gholder = (GenericViewHolder)holder;
			gholder.bindData(rvItemData);
		}
	}
	@Override
	public void bindViewHolder(RecyclerView.ViewHolder holder, int pos)
	{
		if( holder instanceof GenericViewHolder)
		{
			((GenericViewHolder)holder).bindPosition(pos);
		}
	}
	@Override
	public ItemDataHolder wrapItem( Object item)
	{
		// A single ItemDataHolder is reused, and each call overwrites the data of the one returned
		// before it, so a returned wrapper must be used before the next call.
		if(cachedWrapper == null) {cachedWrapper = new ItemDataHolder(item);}
		else
		{
			cachedWrapper.setData(item);
		}
		return cachedWrapper;
	}
	@Override
	public RecyclerView.ViewHolder createViewHolder(int viewType, ViewGroup parent)
	{
		RecyclerView.ViewHolder holder = null;

		// a holder of the plain GenericViewHolder type from the base delegate is ignored
		if( wrapper!=null) {
			GenericViewHolder tholder = (GenericViewHolder)wrapper.createViewHolder(viewType,parent);
			// The cast assumes the wrapped delegate returns a GenericViewHolder or a subclass. An
			// exact GenericViewHolder, detected by comparing class names, counts as no result.
			holder = (GenericViewHolder.class.getName().equals(tholder.getClass().getName()))? null : tholder;
		}

		if(holder ==null)
		{
			switch(viewType)
			{
				case 3:
				{
					// The binding is stored on the holder, so binding code can reach it later
					// without inflating again.
					final ViewDataBinding binding =
							DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
									R.layout.radio_ranklist_anchor_item, parent, false);
					holder = new RankAnchorViewHolder(binding.getRoot());
					((RankAnchorViewHolder) holder).binding = binding;
					break;
				}
				case 1:
				{
					final ViewDataBinding binding =
							DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
									R.layout.radio_ranklist_album_item, parent, false);
					holder = new RankAlbumViewHolder(binding.getRoot());
					((RankAlbumViewHolder) holder).binding = binding;
					break;
				}
				case 5:
				{
					final ViewDataBinding binding =
							DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
									R.layout.radio_ranklist_fans_item, parent, false);
					holder = new RankFansViewHolder(binding.getRoot());
					((RankFansViewHolder) holder).binding = binding;
					break;
				}
			}
		}

		// The fallback to an empty View means the method never returns null.
		if( holder==null) {
			View v = new View(parent.getContext());
			holder = new GenericViewHolder(v);
		}

		return holder;
	}
};
