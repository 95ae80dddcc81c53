/*
 * Shows the device's photo buckets as a list so the user can pick one, plus a footer row that
 * hands off to the system picker. Buckets come either from setBucketList or from a background load
 * started in onResume. The load sorts them and puts a recent-photos entry first. The list is
 * shared with the target LocalAlbumFragment through setBucketInfos. That fragment also opens the
 * chosen bucket, supplies per-bucket selected counts and drives the loading indicator.
 */
package com.tencent.radio.photo.localphoto;

import zalrenix.StatusBarUtils;
import android.app.Activity;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.thread.UIAsyncTask;
import com.tencent.component.utils.image.BucketInfo;
import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

import zalrenix.BucketUtils;
import zalrenix.LocalImageStore;
import zalrenix.ToastUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class LocalAlbumListFragment extends BaseLocalAlbumFragment {
	private ListView listView;
	private AlbumAdapter adapter;
	private List<BucketInfo> bucketList = null;
	private LayoutInflater inflater;
	private int coverWidth;
	private int coverHeight;
	/**
	 * Used only to build cameraPathHash below.
	 */
	private static String cameraPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/DCIM/Camera";
	/**
	 * Bucket names are compared against this decimal hash of the lower-cased camera path, so the
	 * camera bucket is found by name equality in the comparator.
	 */
	private static String cameraPathHash = String.valueOf(cameraPath.toLowerCase(Locale.US).hashCode());
	private LocalAlbumFragment albumFragment;
	/**
	 * When true, buckets are loaded through LocalImageStore, otherwise through BucketUtils.
	 */
	private boolean useAlternateSource = true;
	
	public void setBucketList(List<BucketInfo> list) {
		bucketList = list;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View root = inflater.inflate(getLayoutId(), container, false);
		// The target fragment must be a LocalAlbumFragment, or this cast throws.
		albumFragment = (LocalAlbumFragment) getTargetFragment();
		bindViews(root);
		return root;
	}
	
	
	protected int getLayoutId() {
		return R.layout.radio_local_album_fragment;
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initDimens();
		initAdapter();
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshList();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void bindViews(View root) {
		StatusBarUtils.applyTitleBarPadding(root);
		listView = (ListView) root.findViewById(R.id.album_list);

		listView.setOnItemClickListener(new BucketClickListener());
	}
	
	class BucketClickListener implements AdapterView.OnItemClickListener {

		private BucketClickListener() {
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			BucketInfo info;
			info = adapter.getBucket(position);
			// getBucket returns null for any position outside the list, so such rows, empty
			// buckets and buckets without a path all get the empty-bucket tip instead of opening.
			if (info == null || info.getCount() <= 0 || info.getPath()==null || info.getPath().length()==0) {
				ToastUtils.showInfoTip(getActivity(),
						R.string.this_bucket_is_empty);
				return;
			}

			albumFragment = (LocalAlbumFragment) getTargetFragment();
			albumFragment.openAlbum(info);
		}

	}
	
	private void initDimens() {
		Resources resources = getResources();
		coverWidth = resources.getDimensionPixelSize(R.dimen.network_album_cover_width);
		// Covers are square: height copies the width dimension.
		coverHeight = coverWidth;
	}
	
	private void initAdapter() {
		inflater = getActivity().getLayoutInflater();
		adapter = new AlbumAdapter();
	}
	
	@Override
	public void refreshView() {
		if (adapter!=null) {
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Runs on every resume. A null list triggers a load, while a list supplied via setBucketList
	 * is attached directly. The adapter check keeps the footer from being added a second time.
	 */
	private void refreshList() {
		if (bucketList == null) {
			loadBuckets();
		} else if (listView.getAdapter() == null) {
			// The footer is added before setAdapter, which older ListView versions require.
			listView.addFooterView(createFooterView());
			listView.setAdapter(adapter);
		}
	}
	
	private void loadBuckets() {
		if (albumFragment!=null) {
			// The loading indicator is hidden again in showBuckets once the background result
			// arrives.
			albumFragment.showLoading();
		}
		new UIAsyncTask() {
			@Override
			public Object doInBackground(Object[] params) {
				// The list built here is handed to showBuckets through onPostExecute.
				return loadBucketsInBackground(params);
			}

			@Override
			public void onPostExecute(Object params) {
				showBuckets((List<BucketInfo>)params);
			}

			protected List<BucketInfo> loadBucketsInBackground(Object...  params) {
				List<BucketInfo> lst = null;
				if (useAlternateSource==true) {
					lst = LocalImageStore.getBucketList(getActivity());
				} else {
					lst = BucketUtils.getBucketInfos(getActivity());
				}
				if (lst!=null) {
					// Sorting happens before the recent entry is inserted, so that entry stays at
					// index 0 whatever its cover time.
					sortBuckets(lst);
					if (lst.size()>0) {
						Cursor c = null;
						try {
							// Prepend a "recent photos" entry whose cover is the latest image
							c = LocalImageStore.queryLatestImages(getActivity(), 1);
							if (c != null && c.getCount()>0) {
								c.moveToPosition(0);
								String imagePath = c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA));
								BucketInfo recents = new BucketInfo("recent_id", "最近照片");
								recents.setCover(imagePath, 0l);
								lst.add(0, recents);
							}
						} catch (Throwable e) {
							
						} finally {
							if (c!=null) {
								c.close();
							}
						}
					}
				}
				return lst;
			}

			protected void showBuckets(List<BucketInfo> lst) {
				bucketList = lst;
				// The first result attaches footer and adapter. Later reloads only notify the
				// existing adapter, because getCount and getBucket read bucketList directly.
				if (listView.getAdapter() == null) {
					listView.addFooterView(createFooterView());
					listView.setAdapter(adapter);
				} else {
					refreshView();
				}
				if (albumFragment!=null) {
					albumFragment.setBucketInfos(lst);
					albumFragment.hideLoading();
				}
			}
		}.execute(new Object[] {});
	}
	
	private View createFooterView() {
		LinearLayout footerView = (LinearLayout) inflater.inflate(R.layout.radio_listpage_photo_item_select_item, null);
		footerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (albumFragment!=null) {
					// Selecting from the system is delegated entirely to the album fragment.
					albumFragment.selectFromSystem();
				}
			}
		});
		return footerView;
	}

	static class AlbumViewHolder {
		AsyncImageView cover;
		TextView title;
		TextView count;
		TextView selectedCount;
		LinearLayout selectCountLayout;
	}

	class AlbumAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// A null list counts as empty, so the adapter can be attached before any load
			// finishes.
			return bucketList == null ? 0 : bucketList.size();
		}

		@Override
		public Object getItem(int position) {
			return getBucket(position);
		}

		public BucketInfo getBucket(int position) {
			BucketInfo ret = null;
			if (bucketList != null && position >= 0
					&& position < bucketList.size()) {
				ret = bucketList.get(position);
			}

			return ret;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View ret = null;
			AlbumViewHolder holder = null;

			// Standard holder pattern: child views are looked up once per inflated row and cached
			// in the tag.
			if (convertView == null) {
				ret = inflater.inflate(
						R.layout.radio_listpage_photo_item_albumitem,
						null);
				holder = new AlbumViewHolder();
				holder.cover = (AsyncImageView) ret
						.findViewById(R.id.album_item_cover);
				holder.title = (TextView) ret.findViewById(R.id.album_item_title);
				holder.count = (TextView) ret.findViewById(R.id.album_item_count);
				holder.selectedCount = (TextView) ret.findViewById(R.id.album_selected_item_count);
				holder.selectCountLayout = (LinearLayout) ret.findViewById(R.id.album_select_count);
				ret.setTag(holder);
			} else {
				ret = convertView;
				holder = (AlbumViewHolder) ret.getTag();
			}

			BucketInfo bucket = getBucket(position);
			if (bucket != null) {
				holder.title.setText(bucket.getPath());
				// The recent entry is matched by the id given to its constructor. Its count is
				// hidden with INVISIBLE so the row layout keeps the same spacing.
				if (bucket.getName().equals("recent_id")) {
					holder.count.setVisibility(View.INVISIBLE);
				} else {
					holder.count.setVisibility(View.VISIBLE);
					holder.count.setText(String.format(Locale.US, " (%d)", bucket.getCount()));
				}
				
				// Size and clip are reapplied on every bind, so recycled rows always load the
				// cover at the square cover size.
				LinearLayout.LayoutParams coverParams = new LinearLayout.LayoutParams(coverWidth, coverHeight);
				holder.cover.setLayoutParams(coverParams);
				holder.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
				holder.cover.getDisplayOptions().setPlaceholderResource(R.drawable.group_ic_image_loading_normal);
				holder.cover.getDisplayOptions().setClipSize(coverWidth, coverHeight);

				holder.cover.loadImage(bucket.getCoverPath());

				if (albumFragment!=null) {
					int selectedCount = albumFragment.getBucketCount(bucket);
					// The badge is hidden when the album fragment reports zero or fewer selected
					// images in this bucket.
					if (selectedCount <= 0) {
						holder.selectCountLayout.setVisibility(View.GONE);
					} else {
						holder.selectCountLayout.setVisibility(View.VISIBLE);
						holder.selectedCount.setText(Integer.toString(selectedCount));
					}
				}
			}

			return ret;
		}
	}
	
	
	public static void sortBuckets(List<BucketInfo> lst) {
		if (lst!=null) {
			Collections.sort(lst, bucketComparator);
		}
	}
	
	// Camera bucket first, then newest cover first
	private static Comparator<BucketInfo> bucketComparator = new Comparator<BucketInfo>() {
		@Override
		public int compare(BucketInfo lhs, BucketInfo rhs) {
			
			// Returning -1 for a camera lhs sorts the camera bucket ahead of every other bucket.
			int ret = -1;
			
			if (lhs.getName().equals(cameraPathHash)) {
				return ret;
			}
			if (rhs.getName().equals(cameraPathHash)) {
				return 1;
			}

			long left = lhs.getCoverTime();
			long right = rhs.getCoverTime();
			// Cover times are compared ascending and then negated, giving newest first. For
			// example left=100 and right=200 gives -1, negated to 1, so lhs goes after rhs.
			ret = left < right ? -1 : (left == right ? 0 : 1);
			ret = 0-ret;
			return ret;
		}
		
	};
}
