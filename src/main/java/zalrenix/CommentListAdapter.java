/*
 * Feeds a pinned-section comment list from one flat list of rows: an optional latest header
 * followed by its comments, then an optional total header followed by its comments. setData
 * rebuilds the rows, while appendData, addComment and the local broadcast receiver change them in
 * place, and each change ends with notifyDataSetChanged. The two header rows are single objects
 * reused across reloads, so their count fields are the running numbers shown in the titles, and
 * removals drop a header once its count reaches zero. getView binds comment rows and header rows
 * through two data-binding layouts, and only header types are pinned.
 */
package zalrenix;

import EVBEBEX.ShowComment;
import EVBEBEX.ShowInfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.radio.R;
import com.tencent.radio.broadcast.category.widget.PinnedSectionListView;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.Iterator;

public class CommentListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
	private RadioBaseFragment fragment;
	private ArrayList<CommentItem> items = new ArrayList<>();
	private ShowInfo showInfo;
	/**
	 * contains and indexOf find these headers by identity, since CommentItem does not override
	 * equals, and their count fields are changed in place.
	 */
	private CommentItem latestHeader = new CommentItem(0, CommentItem.TITLE_LATEST);
	private CommentItem totalHeader = new CommentItem(0, CommentItem.TITLE_TOTAL);

	public CommentListAdapter(@NonNull RadioBaseFragment fragment, ShowInfo showInfo) {
		this.fragment = fragment;
		this.showInfo = showInfo;
		registerReceiver();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	/**
	 * A non-empty input gets the latest header at index 0 with its count set to the input size, so
	 * 5 comments give 6 rows. The new list drops the total header, so the next append or
	 * addComment adds it again after these rows.
	 */
	public void setData(ArrayList<CommentItem> albums) {
		items = new ArrayList<>();
		if (RadioUtil.isCollectionEmpty(albums)) {
			Logger.d("CommentAdapter", "setData() empty");
		} else {
			Logger.d("CommentAdapter", "setData() is executing, data size is " + albums.size());
			latestHeader.count = albums.size();
			items.add(0, latestHeader);
			items.addAll(albums);
		}
		notifyDataSetChanged();
	}

	/**
	 * The total header is added once, at the current end, before the first appended batch; later
	 * batches go after it and leave its count alone, which setCommentCount supplies.
	 */
	public void appendData(ArrayList<CommentItem> albums) {
		if (RadioUtil.isCollectionEmpty(albums)) {
			return;
		}
		if (!items.contains(totalHeader)) {
			items.add(totalHeader);
		}
		items.addAll(albums);
		notifyDataSetChanged();
	}

	/**
	 * The new comment goes directly under the total header, at the top of that section, and raises
	 * its count; with no total header yet, the header is first appended at the end.
	 */
	public void addComment(CommentItem item) {
		if (item == null) {
			Logger.w("CommentAdapter", "addData() data is null");
			return;
		}
		if (!items.contains(totalHeader)) {
			items.add(totalHeader);
		}
		totalHeader.count++;
		items.add(items.indexOf(totalHeader) + 1, item);
		notifyDataSetChanged();
	}

	public void setCommentCount(int count) {
		totalHeader.count = count;
		notifyDataSetChanged();
	}

	/**
	 * ListView hands back convertView only for the same view type, so a binding found here belongs
	 * to the matching layout and its view model is reused; new comment views get reply and profile
	 * report records.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final CommentItem item = getItemAt(position);
		final int type = getItemViewType(position);
		if (type == CommentItem.BODY_LATEST || type == CommentItem.BODY_TOTAL) {
			BaseCommentBinding binding = (BaseCommentBinding) DataBindingUtil.getBinding(convertView);
			CommentViewModel2 viewModel;
			if (binding == null) {
				viewModel = new CommentViewModel2(fragment);
				viewModel.setReplyListener(ReportRecordFactory2.wrapRecord("332", "2"));
				viewModel.setProfileListener(ReportRecordFactory2.wrapRecord("332", "3"));
				binding = (BaseCommentBinding) DataBindingUtil.inflate(LayoutInflater.from(fragment.getActivity()), R.layout.radio_comment_item, null, false);
				binding.setData(viewModel);
				convertView = binding.getRoot();
			} else {
				viewModel = binding.getData();
			}
			// A missing row or comment clears the view model so a recycled view shows nothing
			// stale; the delete listener is set only for real comments.
			if (item == null || item.comment == null) {
				viewModel.setData((ShowComment) null, (ShowInfo) null);
			} else {
				viewModel.setData(item.comment, showInfo);
				viewModel.setDeleteListener(() -> {
					removeCommentById(item.comment.commentID);
				});
			}
			binding.executePendingBindings();
		} else if (type == CommentItem.TITLE_LATEST || type == CommentItem.TITLE_TOTAL) {
			BaseTextBinding binding = (BaseTextBinding) DataBindingUtil.getBinding(convertView);
			CommentTitleViewModel viewModel;
			if (binding == null) {
				viewModel = new CommentTitleViewModel(fragment);
				binding = (BaseTextBinding) DataBindingUtil.inflate(LayoutInflater.from(fragment.getActivity()), R.layout.radio_comment_category, null, false);
				binding.setData(viewModel);
				convertView = binding.getRoot();
			} else {
				viewModel = binding.getData();
			}
			if (item == null) {
				Logger.e("CommentAdapter", "commentItem is null");
			} else {
				viewModel.updateTitle(type, item.count);
			}
			binding.executePendingBindings();       //设置完立即刷新
		}
		return convertView;
	}

	/**
	 * Every row with this comment id is removed through the iterator, so the loop can delete while
	 * walking, and each removal lowers its header count before empty headers are dropped.
	 */
	private void removeCommentById(String commentId) {
		if (TextUtils.isEmpty(commentId)) {
			return;
		}
		for (Iterator<CommentItem> iterator = items.iterator(); iterator.hasNext(); ) {
			CommentItem item = iterator.next();
			if (item.comment != null && TextUtils.equals(item.comment.commentID, commentId)) {
				iterator.remove();
				decrementCount(item);
			}
		}
		removeEmptyHeaders();
		notifyDataSetChanged();
	}

	private void removeComment(CommentItem item) {
		if (items.remove(item)) {
			decrementCount(item);
			removeEmptyHeaders();
			notifyDataSetChanged();
		}
	}

	private void removeEmptyHeaders() {
		if (totalHeader.count == 0) {
			items.remove(totalHeader);
		}
		if (latestHeader.count == 0) {
			items.remove(latestHeader);
		}
	}

	/**
	 * Counts never go below zero, and header rows leave both counts unchanged.
	 */
	private void decrementCount(CommentItem item) {
		if (item != null) {
			if (item.type == CommentItem.BODY_TOTAL) {
				if (totalHeader.count > 0) {
					totalHeader.count--;
				}
			} else if (item.type == CommentItem.BODY_LATEST) {
				if (latestHeader.count > 0) {
					latestHeader.count--;
				}
			}
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public CommentItem getItemAt(int index) {
		if (index < 0 || index >= items.size()) {
			return null;
		}
		return items.get(index);
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		return viewType == CommentItem.TITLE_LATEST || viewType == CommentItem.TITLE_TOTAL;
	}


	/**
	 * Gives -1 outside the list, else the row's type code 0 to 3, which fits the four types of
	 * getViewTypeCount.
	 */
	@Override
	public int getItemViewType(int position) {
		CommentItem item = getItemAt(position);
		return item != null ? item.type : -1;
	}

	@Override
	public int getViewTypeCount() {
		return 4;
	}


	/**
	 * Index of the total header when present, else the last row index, which is -1 for an empty
	 * list.
	 */
	public int getFooterPosition() {
		return items.contains(totalHeader) ? items.indexOf(totalHeader) : items.size() - 1;
	}


	/*
	广播接收
	 */

	private void registerReceiver() {
		// Runs from the constructor; commentBroadcastReceiver is already set by then because field
		// initializers run before the constructor body. The owner must call unregisterReceiver to
		// stop updates.
		IntentFilter intent1 = new IntentFilter();
		intent1.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment");
		LocalBroadcastManager.getInstance(fragment.getActivity()).registerReceiver(this.commentBroadcastReceiver, intent1);
	}

	public void unregisterReceiver() {
		LocalBroadcastManager.getInstance(fragment.getActivity()).unregisterReceiver(this.commentBroadcastReceiver);
	}

	private BroadcastReceiver commentBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A failed operation with a non-empty message shows a tip only while the fragment is
			// active; the id and client key are passed on whether or not it succeeded.
			if ("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment".equals(intent.getAction())) {
				String commentId = intent.getStringExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment_id");
				String commentKey = intent.getStringExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment_client_key");
				String msg = intent.getStringExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment_client_msg");
				if (!intent.getBooleanExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_comment_succeed", false)
						&& !TextUtils.isEmpty(msg) && fragment.isActive()) {
					BannerTips.showTip(fragment.getActivity(), 1, msg, 1000);
				}
				updateCommentId(commentId, commentKey);
			}
		}
	};

	/**
	 * Only the first row with a matching client key is changed: a non-empty id becomes its comment
	 * id, an empty id removes the row. The break is required, since removeComment edits the list
	 * and continuing the for-each loop would throw ConcurrentModificationException.
	 */
	private void updateCommentId(String commentId, String clientKey) {
		for (CommentItem item : items) {
			if (TextUtils.equals(item.clientKey, clientKey) && item.comment != null) {
				if (!TextUtils.isEmpty(commentId)) {
					item.comment.commentID = commentId;
					notifyDataSetChanged();
				} else {
					removeComment(item);
				}
				break;
			}
		}
	}

	/**
	 * Empties the rows but leaves both header counts as they are.
	 */
	public void clearItems() {
		items.clear();
		notifyDataSetChanged();
	}

	public void setShowInfo(ShowInfo showInfo) {
		this.showInfo = showInfo;
	}
}
