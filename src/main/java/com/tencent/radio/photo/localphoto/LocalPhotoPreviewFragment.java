/*
 * Shows a swipeable full-screen preview of a list of local images and lets the user toggle each
 * one's selection. Selection state lives in the target LocalAlbumFragment: toggles, the OK button,
 * back and single tap all go through it. setImages and setCurrentPosition need to be called before
 * the view is created, since bindViews attaches the adapter and jumps to currentPosition there.
 * Pages are built by PreviewPagerAdapter, which decodes at a size capped by screen or image bounds
 * and reuses page views through a small recycler.
 */
package com.tencent.radio.photo.localphoto;

import zalrenix.StatusBarUtils;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.tencent.component.utils.image.LocalImageInfo;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.pictureflow.MultiTransformImageView;
import com.tencent.radio.common.widget.pictureflow.ViewPager;

import zalrenix.ImageUtils;
import zalrenix.IoUtils;
import zalrenix.ImageGestureDetector;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class LocalPhotoPreviewFragment extends BaseLocalAlbumFragment {
	LayoutInflater inflater;
	private ViewPager pager;
	private PreviewPagerAdapter pagerAdapter;
	private Button pageNumberButton;
	private Button okButton;
	private ArrayList<LocalImageInfo> imageList;
	private int currentPosition;
	private int screenWidth;
	private int screenHeight;
	private View.OnClickListener selectClickListener;
	private LocalAlbumFragment albumFragment;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View root = inflater.inflate(getLayoutId(), container, false);
		
		this.inflater = inflater;
		albumFragment = (LocalAlbumFragment) getTargetFragment();
		bindViews(root);
		
		return root;
	}
	
	public void setCurrentPosition(int position) {
		currentPosition = position;
	}
	
	/**
	 * With makeCopy the fragment keeps its own shallow ArrayList copy, so later changes to the
	 * caller's list do not affect the pager. Without it the lists are shared.
	 */
	public void setImages(ArrayList<LocalImageInfo> list, boolean makeCopy) {
		if (makeCopy) {
			imageList = new ArrayList<LocalImageInfo>(list);
		} else {
			imageList = list;
		}
	}
	
	protected int getLayoutId() {
		return R.layout.radio_local_photo_fragment_preview;
	}
	
	public void bindViews(View root) {
		StatusBarUtils.applyTitleBarPadding(root);
		
		// Screen size is the default decode target for each page. It is replaced only for images
		// larger than 2048 px.
		screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
		screenHeight = getActivity().getResources().getDisplayMetrics().heightPixels;
	
		pager = (ViewPager) root.findViewById(R.id.image_ViewPager);
		
		pageNumberButton = (Button) root.findViewById(R.id.viewer_btm_num_btn);
		
		okButton = (Button) root.findViewById(R.id.local_photo_ok);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (albumFragment!=null) {
					albumFragment.finishWithResult();
				}
			}
		});
		
		Button rootButton = (Button) root.findViewById(R.id.prev_back);
		rootButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (albumFragment!=null) {
					albumFragment.hidePreview();
				}
			}
		});
		
		pager.setPageMargin(96);
		pagerAdapter = new PreviewPagerAdapter();
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(pagerAdapter);
		// Works only if setCurrentPosition was called before the view was created.
		pager.setCurrentItem(currentPosition);
		
		selectClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The tag is the image set in instantiateItem, and null for a page without one.
				LocalImageInfo info = (LocalImageInfo) view.getTag();
				if (info==null) {
					return;
				}
				if (albumFragment!=null) {
					if (isImageSelected(info)) {
						ImageView imageButton = (ImageView)view;
						imageButton.setImageResource(R.drawable.btn_select_normal_60);
						albumFragment.deselectImage(info);
					} else {
						// selectImage may refuse, in which case the icon is left unchanged.
						if (albumFragment.selectImage(info)) {
							ImageView imageButton = (ImageView)view;
							imageButton.setImageResource(R.drawable.btn_select_selected_60);
							boolean single = !albumFragment.isMultiSelectMode();
							if (!single) {
								// In multi-select mode all pages are rebuilt so every page's
								// button reflects the new selection.
								pagerAdapter.notifyDataSetChanged();
							}
						}
					}
					updateSelectedCount();
				}

			}
		};
		
		// Sets the initial OK label and enabled state before any toggle.
		updateSelectedCount();
	}

	class PreviewPagerAdapter extends ViewPager.PagerAdapter 
		implements ViewPager.OnPageChangeListener, ImageGestureDetector.TapListener, ImageGestureDetector.GestureListener {

		private ViewRecycler viewRecycler = new ViewRecycler();
		private int scrollState = 0;
		
		public PreviewPagerAdapter() {
		}
		
	
		@Override
		public int getCount() {
			return imageList == null ? 0 : imageList.size();
		}

		// Always recreate pages when the data set changes
		@Override
		public int getItemPosition(Object object) {
			return -2;
		}

		@Override
		public void startUpdate(View container) {
			
		}

		@Override
		public Object instantiateItem(View container, int position) {
			View rootView = null;
			// Reuses a recycled page when available and inflates only when the cache is empty.
			rootView = viewRecycler.obtainView();
			if (rootView == null) {
				rootView = inflater.inflate(R.layout.radio_local_photoviewer_item, null);
			}

			// The position tag is read back in onPageScrollStateChanged to tell the current page
			// from its neighbours.
			rootView.setTag(Integer.valueOf(position));
			MultiTransformImageView imageView;
			imageView = (MultiTransformImageView) rootView.findViewById(R.id.ImgViewPhoto);
			imageView.setViewPager(pager);
			
			((ViewGroup) container).addView(rootView);
			imageView.setOnGestureListener(this);
			imageView.setOnDoubleTapListener(this);
			imageView.setIsLongpressEnabled(true);
			imageView.setTransformEnabled(true);
			
			LocalImageInfo imageInfo = getImageInfo(position);
			ImageView selectedButton =  (ImageView) rootView.findViewById(R.id.image_selected_button);
			if (imageInfo!=null) {
				int reqWidth = screenWidth;
				int reqHeight = screenHeight;
	      		BufferedInputStream in = null;
	      		FileInputStream fin = null;
	      		BitmapFactory.Options opt = null;
	      		try {
	      			fin = new FileInputStream(imageInfo.getPath());
	      			in = new BufferedInputStream(fin);
	      			// Only the image bounds are read here, to pick a decode size. The full bitmap
	      			// is loaded afterwards by loadImage.
	      			opt = ImageUtils.decodeBounds(in);
	      			// Scale down very large images before decoding
	      			if (opt.outHeight > 2048 || opt.outWidth > 2048) { 
	      				// The divisor is at least 2 for any oversized image. For example 5000x3000
	      				// gives 5000/2048 + 2 = 4, so it decodes at 1250x750. 2049x1000 gives 1 +
	      				// 2 = 3, so 683x333.
	      				int imageScale = Math.max(opt.outHeight, opt.outWidth) / 2048 + 2; 
	      				reqWidth = opt.outWidth / imageScale; 
	      				reqHeight = opt.outHeight / imageScale; 
	      			}
	      		} catch (FileNotFoundException e) {
					e.printStackTrace();
				} finally {
					IoUtils.closeQuietly(fin);
				}
	      		

				imageView.getDisplayOptions().setClipSize(reqWidth, reqHeight);
				imageView.loadImage(imageInfo.getPath());
				
				if (isImageSelected(imageInfo)) {
					selectedButton.setImageResource(R.drawable.btn_select_selected_60);
				} else {
					selectedButton.setImageResource(R.drawable.btn_select_normal_60);
				}
	
				selectedButton.setOnClickListener(selectClickListener);
			}
			// Set even when imageInfo is null, which clears a stale tag left on a recycled page.
			selectedButton.setTag(imageInfo);
			return rootView;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewGroup)container).removeView((View) object);
			// The removed page goes back to the recycler for the next instantiateItem.
			viewRecycler.recycleView((View) object);
		}

		@Override
		public void finishUpdate(View container) {
			
		}

		@Override
		public boolean isViewFromObject(View rootView, Object object) {
			// Each page view is its own key object, as returned from instantiateItem.
			return rootView == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			
		}


		@Override
		public void onPageSelected(int position) {
			// Shows a 1-based position, for example the third of ten images reads 3 / 10.
			pageNumberButton.setText((position + 1) + " / " + getCount());
			
		}


		@Override
		public void onPageScrollStateChanged(int state) {
			scrollState = state;
			// Reset the zoom of pages that are no longer shown once scrolling stops
			if (state == 0) {
				int viewCount = pager.getChildCount();
				int currentPage = pager.getCurrentItem();
				for (int i=0; i<viewCount; i++) {

					View view = pager.getChildAt(i);
					Object tag = view.getTag();
					// Every page child carries an Integer position tag from instantiateItem.
					int imagePage = ((Integer) tag).intValue();
					if (imagePage != currentPage) {
						MultiTransformImageView imageView = (MultiTransformImageView) view.findViewById(R.id.ImgViewPhoto);
						if (imageView!=null) {
							if (imageView.getDrawable() != null) {
								// Only pages with a loaded drawable are reset.
								imageView.resetTransform();
							}
						}
					}
			
				}
			}
		}



		@Override
		public boolean onSingleTap(MotionEvent e) {
			if (albumFragment != null) albumFragment.hidePreview();
			// A single tap closes the preview and reports the tap as handled.
			return true;  
		}


		@Override
		public boolean onUp(MotionEvent e) {
			// The remaining gesture callbacks return false and leave those gestures unhandled
			// here.
			return false;
		}


		@Override
		public boolean onLongPressStart(MotionEvent e) {
			return false;
		}


		@Override
		public boolean onDoubleTap(MotionEvent e) {
			return false;
		}


		@Override
		public boolean onLongPress(MotionEvent e) {
			return false;
		}


		@Override
		public boolean onDown(MotionEvent e) {
			return false;
		}



		public LocalImageInfo getImageInfo(int position) {
			// Returns null only when no list was set.
			return imageList != null ? imageList.get(position) : null;
		}
		
		class ViewRecycler {
			/**
			 * Holds at most five detached page views, and views beyond that are dropped.
			 */
			private ArrayList<View> cache = new ArrayList<View>();
			public void recycleView(View view) {
				MultiTransformImageView imageView = (MultiTransformImageView) view.findViewById(R.id.ImgViewPhoto);
				// The drawable is released on every recycle, so no recycled page keeps its old
				// image.
				imageView.setImageDrawable(null);
				if (cache.size() < 5) {
					// Bounds are zeroed before a page is cached for reuse.
					view.layout(0, 0, 0, 0);
					cache.add(view);
				}
			}
			
			public View obtainView() {
				// Hands out cached pages oldest first, or null when empty.
				return cache.size() > 0 ? cache.remove(0) : null;
			}
			
		}
	}
	
	
	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private boolean isImageSelected(LocalImageInfo info) {
		if (albumFragment != null) {
			// Without a target fragment, every image reads as unselected.
			return albumFragment.isSelected(info);
		}

		return false;
	}
	
	private void updateSelectedCount() {
		if (albumFragment!=null) {
			int count = albumFragment.getSelectedImages().size();
			// OK is enabled only when at least one image is selected, and its label then includes
			// that count.
			if (count > 0) {
				String text = String.format(getResources().getString(R.string.local_album_selected_count), count);
				okButton.setText(text);
				okButton.setEnabled(true);
			} else {
				okButton.setText(getResources().getString(R.string.local_album_finish));
				okButton.setEnabled(false);
			}
		}
	}

}
