/*
 * Adapts a list of follow feeds to an AdapterView, with one data-bound item view model per row.
 * getView inflates the layout and creates a view model wired to the retry callback only when no
 * view is recycled. It then rebinds that model to the feed at the position, sets its image radius
 * and sends exposure reports. setFeeds replaces the list and appendFeeds extends it, and both
 * refresh the view. Recycled rows keep the model made at inflation, so the callback reaches only
 * rows inflated after it is set.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.FollowFeed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

public class FollowFeedAdapter extends BaseAdapter
{
	private ArrayList<FollowFeed> feeds;
	private boolean showAnchorInfo;
	private RadioBaseFragment fragment;
	public MineFollowListViewModel.FeedRetryTask callback;
	private ListExposureReporter.AdapterViewChecker hintView;

	public FollowFeedAdapter(RadioBaseFragment fragment, boolean showAnchorInfo)
	{
		this.fragment = fragment;
		this.showAnchorInfo = showAnchorInfo;
	}

	@Override
	public int getCount()
	{
		// Returns zero for a null or empty list, so the adapter works before setFeeds is called.
		return RadioUtil.isCollectionEmpty(feeds) ? 0 : feeds.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Out-of-range positions or a null list give null, which getView passes on to bindFeed.
		return position < 0 || feeds == null || position >= feeds.size() ? null : feeds.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View root;
		MineFragmentAnchorBindingBase binding;

		if (convertView == null)
		{
			binding = (MineFragmentAnchorBindingBase)
					DataBindingUtil.inflate(
					LayoutInflater.from(fragment.getContext()),
					R.layout.radio_mine_follow_feed_anchor_item, parent, false);

			MineFollowFeedViewModel viewModel = new MineFollowFeedViewModel(fragment, showAnchorInfo);

			// The callback is read only here, so calling setCallback after rows exist affects only
			// rows inflated later.
			viewModel.setFeedRetryTask(callback);

			binding.setViewModel(viewModel);

			root = binding.getRoot();
		}
		else
		{
			// A recycled view carries the binding and view model created for it earlier; only the
			// data is rebound below.
			binding = (MineFragmentAnchorBindingBase) DataBindingUtil.getBinding(convertView);
			root = convertView;
		}
		FollowFeed feed = (FollowFeed) getItem(position);

		//上报用户的曝光
		if (feed!= null && !RadioUtil.isCollectionEmpty(feed.itemLists) && feed.itemLists.get(0) != null && feed
				.itemLists.get(0).updateAlbum != null)
		{
			Album album = feed.itemLists.get(0).updateAlbum;
			CommonReportHelper.reportBroadcastFields(getHintView(parent), root.hashCode(), position,
					"345", "1", album.albumID, album.sourceInfo);
		}

		MineFollowFeedViewModel viewModel = binding.getViewModel();
		// The flag is true only for the last row, e.g. position 4 of 5 items.
		viewModel.bindFeed(feed, position == getCount() - 1);
		// The first row gets a 15dp radius and every other row gets 20dp.
		viewModel.imageRadius.set(position == 0 ?
				DisplayUtils.dpToPx(15F) : DisplayUtils.dpToPx(20F));

		binding.executePendingBindings();

		//添加上报曝光
		reportExposure();
		return root;
	}

	private void reportExposure()
	{
		DoReportV2Record record = ReportRecordFactory2.buildRecordType1("345","1");
		BizReportManager.getInstance().reportV2(record);
	}

	public void setFeeds(ArrayList<FollowFeed> feeds)
	{
		// A null argument becomes an empty list, so appendFeeds can add to it later.
		this.feeds = feeds == null ? new ArrayList<FollowFeed>() : feeds;
		notifyDataSetChanged();
	}

	public void appendFeeds(ArrayList<FollowFeed> feeds)
	{
		// Appending null does nothing. With no list yet, the given list itself becomes the backing
		// list.
		if (feeds == null)
			return;
		if (this.feeds == null)
		{
			setFeeds(feeds);
		}
		else
		{
			// Adds into the held list, which may be the same list the caller passed to setFeeds.
			this.feeds.addAll(feeds);
			notifyDataSetChanged();
		}
	}

	public void setCallback(MineFollowListViewModel.FeedRetryTask callback)
	{
		this.callback = callback;
	}

	/** Handed to the item view models, which save the list again after clearing a tip count. */
	public FollowFeedViewModel.FeedRefreshHelper refreshHelper;

	public void setRefreshHelper(FollowFeedViewModel.FeedRefreshHelper refreshHelper)
	{
		this.refreshHelper = refreshHelper;
	}

	//用于曝光上报
	private ListExposureReporter.AdapterViewChecker getHintView(ViewGroup parent)
	{
		if (hintView == null)
		{
			hintView = new ListExposureReporter.AdapterViewChecker((AdapterView)parent);
		}
		hintView.setView((AdapterView)parent);
		return hintView;
	}
}
