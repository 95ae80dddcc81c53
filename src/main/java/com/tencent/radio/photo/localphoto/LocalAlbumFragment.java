/*
 * Hosts a photo picker that swaps child list fragments into R.id.photolist according to a
 * PageStatus state (recent photos, album list, single album) and can lay a preview fragment on
 * top. It owns the shared selection state: selectedImages in pick order, selectedIndexMap with
 * each image's 1-based badge number, and bucketSelectCounts keyed by a hash of each image's parent
 * directory. Public methods such as selectImage, deselectImage, isSelected, getBucketCount and
 * createBadgeDrawable read and change that state. onCreateView reads the limit and any preselected
 * images from the launching Intent, then restoreLastState picks the first page from the
 * SharedPreferences values that onDestroy wrote. Results go back through TaskActivityLauncher,
 * with the selected list added to the launching Intent.
 */
package com.tencent.radio.photo.localphoto;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.component.utils.image.BucketInfo;
import com.tencent.component.utils.image.LocalImageInfo;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.BubblePopupWindow;

import zalrenix.ResultHost;
import zalrenix.TaskActivityLauncher;
import zalrenix.MediaStoreUtils;
import zalrenix.ResourceUtils;
import zalrenix.ToastUtils;
import zalrenix.LocalImageSelection;
import zalrenix.TimeCheckManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LocalAlbumFragment extends RadioBaseFragment implements ResultHost
{
    /**
     * A bubble popup built from one inflated layout. The whole content view is the click target,
     * and the listener reads back the selection stored here at the moment of the click.
     */
    static class AlbumPopupWindow extends BubblePopupWindow
    {
        View contentView;

        LocalImageSelection selectedItem;

        AlbumPopupWindow(Context context, View.OnClickListener listener)
        {
            super(context);

            contentView = LayoutInflater.from(context).inflate(R.layout.radio_local_album_popup, null);
            setContentView2(contentView);

            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            setFocusable(true);
            setWatchOutside(true);

            contentView.setOnClickListener(listener);
        }

        public void setSelectedItem(LocalImageSelection item)
        {
            selectedItem = item;
        }

        public LocalImageSelection getSelectedItem()
        {
            return selectedItem;
        }
    }

    /**
     * The ordinals are stored in SharedPreferences under exit_album_state, so reordering these
     * constants changes what restoreLastState reads back.
     */
    public enum PageStatus
    {
        PAGE_RECENT,
        PAGE_ALBUM_LIST,
        PAGE_SINGLE_ALBUM,
        PAGE_PREVIEW,
    }

    // 1: single select, 2: multiple select
    private int selectMode = 2;
    /**
     * Comes from the intent. A value of 1 forces single-select, and values of 0 or below mean no
     * limit in checkSelectLimit.
     */
    private int maxSelectCount = 1;
    /**
     * While this is true, the preview and OK buttons stay disabled as long as nothing is selected.
     */
    private boolean disableFinishWhenEmpty = true;
    /**
     * Order matters: an image at index i shows badge number i + 1.
     */
    private ArrayList<LocalImageInfo> selectedImages = new ArrayList<>();
    /**
     * Maps each selected image to its 1-based position in selectedImages. removeSelectedImage
     * shifts later entries down so the numbers stay contiguous.
     */
    private HashMap<LocalImageInfo, Integer> selectedIndexMap = new HashMap<>();
    /**
     * Counts selected images per directory, keyed by hashKey of the parent path. A key is removed
     * when its count reaches zero, so an absent key means 0.
     */
    private HashMap<String, Integer> bucketSelectCounts = new HashMap<>();
    /**
     * Holds the page to return to when the preview overlay closes.
     */
    private PageStatus lastPageStatus = PageStatus.PAGE_RECENT;
    private PageStatus pageStatus = PageStatus.PAGE_RECENT;
    private LocalPhotoPreviewFragment previewFragment;
    private BaseLocalAlbumFragment contentFragment;
    private List<BucketInfo> bucketInfos = null;
    /**
     * Holds the scroll position per bucket id, saved when leaving a single album so openAlbum can
     * restore it. It is kept only for the life of this fragment instance.
     */
    private HashMap<String, Integer> bucketScrollPositions = new HashMap<>();
    // 时间线聚类参数（秒、秒、米、张），单个相册页读取
    int clusterTimeThreshold = 300;
    int clusterMaxTimeSpan = 3600;
    int clusterDistanceThreshold = 5000;
    int clusterMinSize = 2;
    private View rootView;
    private Button prevButton;
    private Button okButton;
    private Button switchModeButton;
    private FrameLayout switchModeLayout;
    private AlbumPopupWindow morePopup;
    private View operationPanel;
    private View.OnClickListener itemClickListener;
    private ArrayList<LocalImageInfo> recentImages;
    private ImageView placeholderView;

    boolean fromPhotoGuide = false;
    /**
     * Holds the last mode returned by toggleMode. It is 0 until the first toggle.
     */
    private int listMode = 0;

    public int         cacheSeconds    = 5 * 60;
    public int         maxAgeSeconds   = 3600;
    public int         maxDelayMillis  = 5 * 1000;
    public int         defaultColumnCount = 2;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.radio_local_album_activity, null);

        // initViews must run first, because handleIntentArgs hides the prev and OK buttons and
        // switchPage enables the mode-switch views. updateFinishButton runs last so that it sees
        // the preselected images.
        initViews();
        handleIntentArgs();
        updateFinishButton();

        return rootView;
    }

    private void initViews()
    {
        setNavigateUp(true);
        setHasOptionsMenu(true);
        prevButton = (Button) rootView.findViewById(R.id.local_photo_prev);
        prevButton.setOnClickListener(clickListener);
        okButton = (Button) rootView.findViewById(R.id.local_photo_ok);
        okButton.setOnClickListener(clickListener);
        switchModeButton = (Button) rootView.findViewById(R.id.switch_mode);
        switchModeButton.setOnClickListener(clickListener);
        switchModeLayout = (FrameLayout) rootView.findViewById(R.id.switch_mode_layout);
        switchModeLayout.setOnClickListener(clickListener);
        operationPanel = rootView.findViewById(R.id.operation_panel);
    }

    /**
     * This field initializer runs when the instance is created, so the listener is already set
     * when initViews attaches it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            switch (v.getId()) {
                case R.id.local_photo_prev:
                    previewSelected();
                    break;
                case R.id.local_photo_ok:
                    finishWithResult();
                    break;
                case R.id.switch_mode:
                case R.id.switch_mode_layout:
                    toggleSwitchMode();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * switchPage clears this on the album list page, so the menu item leading to the album list is
     * not inflated there. It is only read when the menu is rebuilt.
     */
    private boolean menuEnabled = true;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);

        if (menuEnabled)
        {
            inflater.inflate(R.menu.group_local_album_menu, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            case R.id.localalbum:
                backToAlbumList();
                break;
            default:
                break;
        }
        // The result of super is returned even after the album item is handled, so the base class
        // still processes every item.
        return super.onOptionsItemSelected(item);
    }

    private void handleIntentArgs()
    {
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // With no extra the default of 1 gives single-select. For values of 0 or below neither
            // branch runs, so selectMode stays at 2 (multi-select) and there is no limit.
            maxSelectCount = intent.getIntExtra("SelectPhotoTask_input_max", 1);
            if (maxSelectCount == 1) {
                selectMode = 1;
            } else if (maxSelectCount > 1) {
                selectMode = 2;
            }
            // The buttons are hidden in single-select because picking one image finishes at once
            // through selectImage.
            if (selectMode == 1) {
                prevButton.setVisibility(View.GONE);
                okButton.setVisibility(View.GONE);
            }

            fromPhotoGuide = intent.getBooleanExtra("SelectPhotoTask_from_photo_guide", false);

            // filterInvalidImages removes bad entries from this list in place.
            ArrayList<LocalImageInfo> tempList = intent.getParcelableArrayListExtra("SelectPhotoTask_input_images");
            int filteredCount = filterInvalidImages(tempList);
            // Network images that were filtered out still count against the limit. For example, a
            // maximum of 9 with 2 network URLs leaves 7. The result is floored at 1 so that at
            // least one pick is possible.
            if (selectMode == 2 && filteredCount > 0 && maxSelectCount > 0) {
                maxSelectCount -= filteredCount;
                if (maxSelectCount < 1) {
                    maxSelectCount = 1;
                }
            }
            // In multi-select every surviving image is added, up to the limit. In single-select
            // only the first image is preselected.
            if (tempList != null && tempList.size() > 0) {
                if (isMultiSelectMode()) {
                    addSelectedImages(tempList);
                } else if (tempList.size() > 0) {
                    LocalImageInfo info = tempList.get(0);
                    if (info != null) {
                        addSelectedImage(info);
                    }
                }
            }

            recentImages = intent.getParcelableArrayListExtra("recent_images");
        }

        // Runs after preselection because addSelectedImages and addSelectedImage do not update
        // bucket counts.
        recountBuckets();

        restoreLastState();
    }

    private void restoreLastState()
    {
        // A photo-guide launch opens on the recent page, and onDestroy does not save state for it
        // either.
        if (fromPhotoGuide) {
            switchPage(PageStatus.PAGE_RECENT, false, null, 0);
        } else {
            long time;
            SharedPreferences pref = getActivity().getSharedPreferences("local_album", Context.MODE_PRIVATE);
            int status = pref.getInt("exit_album_state", PageStatus.PAGE_RECENT.ordinal());
            long exitTime = pref.getLong("exit_album_time", 0L);

            if (exitTime != 0) {
                time = TimeCheckManager.getInstance().getCurrentTime() - exitTime;
            } else {
                time = 0;
            }

            // Saved state is used only if the picker closed less than 5 minutes (300000 ms) ago. A
            // missing time, or a negative elapsed time from a clock moved backwards, falls back to
            // the recent page.
            if (exitTime == 0 || time > 5 * 60 * 1000 || time < 0) {
                switchPage(PageStatus.PAGE_RECENT, false, null, 0);
                return;
            }

            // If the picker was closed on the album list, it reopens on the recent page instead.
            if (status == PageStatus.PAGE_ALBUM_LIST.ordinal()) {
                switchPage(PageStatus.PAGE_RECENT, false, null, 0);
            } else {
                Cursor c = null;
                try {
                    // If the query returns any image in the range from the exit time to now, the
                    // recent page is shown so those new photos are visible.
                    c = MediaStoreUtils.queryImages(getActivity(), 20480, exitTime, TimeCheckManager.getInstance().getCurrentTime());
                    if (c != null && c.getCount() > 0) {
                        switchPage(PageStatus.PAGE_RECENT, false, null, 0);
                        return;
                    }
                } catch (Throwable e) {
                    // query failed, fall back to the saved album
                } finally {
                    if (c != null) {
                        c.close();
                    }
                }
                // The saved id is a serialized BucketInfo. An empty id means the saved page had no
                // bucket, so the recent page opens at the saved scroll position.
                String albumId = pref.getString("exit_album_id", "");
                int pos = pref.getInt("exit_album_pos", 0);
                if (TextUtils.isEmpty(albumId)) {
                    switchPage(PageStatus.PAGE_RECENT, false, null, pos);
                    return;
                }
                BucketInfo info = BucketInfo.deserialize(albumId);
                // If deserializing gives null, the recent page opens instead.
                if (info != null) {
                    switchPage(PageStatus.PAGE_SINGLE_ALBUM, false, info, pos);
                } else {
                    switchPage(PageStatus.PAGE_RECENT, false, null, pos);
                }
            }
        }
    }

    /**
     * Removes entries in place when the path is empty, is a network URL, or names a missing file,
     * and returns only the number of network URLs. For example, [empty, http URL, missing file,
     * existing file] leaves one entry and returns 1. A null or empty list returns 0.
     */
    private int filterInvalidImages(ArrayList<LocalImageInfo> tempList)
    {
        int networkUrlCount = 0;

        if (tempList == null || tempList.size() <= 0) {
            return networkUrlCount;
        }
        Iterator<LocalImageInfo> iterator = tempList.iterator();
        while (iterator.hasNext()) {
            LocalImageInfo info = iterator.next();
            if (TextUtils.isEmpty(info.getPath())) {
                iterator.remove();
            } else if (URLUtil.isNetworkUrl(info.getPath())) {
                iterator.remove();
                networkUrlCount++;
            } else {
                File file = new File(info.getPath());
                if (!file.exists()) {
                    iterator.remove();
                }
            }
        }
        return networkUrlCount;
    }

    protected void showLoading()
    {
        if (placeholderView != null) {
            placeholderView.setVisibility(View.VISIBLE);
        }
    }

    protected void hideLoading()
    {
        if (placeholderView != null) {
            placeholderView.setVisibility(View.GONE);
        }
    }

    /**
     * Each call creates a new child fragment and puts it into R.id.photolist. The album list page
     * disables mode switching, hides the operation panel and turns the menu off, while the other
     * pages turn these back on. The scroll position is not passed on the album list page. The
     * finish button is refreshed at the end because its state depends on the selection.
     */
    protected void switchPage(final PageStatus status, boolean enableAnim, final BucketInfo albumInfo, final int scrollToPosition)
    {
        setHasOptionsMenu(true);
        pageStatus = status;
        menuEnabled = true;
        if (status == PageStatus.PAGE_RECENT) {
            contentFragment = new LocalClusterPhotoListFragment();
            if (fromPhotoGuide) {
                ((LocalClusterPhotoListFragment) contentFragment).setLoadType(1);
            }
            switchModeLayout.setEnabled(true);
            switchModeButton.setEnabled(true);
            operationPanel.setVisibility(View.VISIBLE);
            contentFragment.setScrollPosition(scrollToPosition);
            replaceFragment(contentFragment, R.anim.group_slide_in_from_right, R.anim.group_slide_out_to_left, enableAnim);
            setTitle("最近照片");
        } else if (status == PageStatus.PAGE_ALBUM_LIST) {
            contentFragment = new LocalAlbumListFragment();
            ((LocalAlbumListFragment) contentFragment).setBucketList(bucketInfos);
            replaceFragment(contentFragment, R.anim.group_slide_in_from_left, R.anim.group_slide_out_to_right, enableAnim);
            setTitle("相册列表");
            switchModeLayout.setEnabled(false);
            switchModeButton.setEnabled(false);
            operationPanel.setVisibility(View.GONE);
            menuEnabled = false;
        } else if (status == PageStatus.PAGE_SINGLE_ALBUM) {
            contentFragment = new LocalClusterPhotoListFragment();
            // A bucket with the id recent_id is not set on the fragment, so it lists images the
            // same way the recent page does.
            if (albumInfo != null && !albumInfo.getId().equals("recent_id")) {
                contentFragment.setBucketInfo(albumInfo);
            }
            contentFragment.setScrollPosition(scrollToPosition);
            replaceFragment(contentFragment, R.anim.group_slide_in_from_right, R.anim.group_slide_out_to_left, enableAnim);
            // With a null albumInfo the title is not changed.
            if (albumInfo != null) {
                setTitle(albumInfo.getName());
            }
            switchModeLayout.setEnabled(true);
            switchModeButton.setEnabled(true);
            operationPanel.setVisibility(View.VISIBLE);
        }
        updateFinishButton();
    }

    public void setBucketInfos(List<BucketInfo> bucketInfos)
    {
        this.bucketInfos = bucketInfos;
    }

    public ArrayList<LocalImageInfo> getSelectedImages()
    {
        return selectedImages;
    }

    public int getListMode()
    {
        return listMode;
    }

    public ArrayList<LocalImageInfo> getRecentImages()
    {
        return recentImages;
    }

    private boolean hasSelectedImages()
    {
        return selectedImages.size() > 0;
    }

    public boolean isMultiSelectMode()
    {
        return selectMode == 2;
    }

    /**
     * The button label shows the count when there is a selection. For example, 3 selected formats
     * local_album_selected_count with 3; otherwise the plain finish label is shown.
     */
    private void updateFinishButton()
    {
        if (disableFinishWhenEmpty && !hasSelectedImages()) {
            prevButton.setEnabled(false);
            okButton.setEnabled(false);
        } else {
            okButton.setEnabled(true);
            prevButton.setEnabled(true);
        }

        int count = selectedImages.size();
        if (count > 0) {
            String textValue = String.format(getResources().getString(R.string.local_album_selected_count), count);
            okButton.setText(textValue);
        } else {
            okButton.setText(getResources().getString(R.string.local_album_finish));
        }
    }

    /**
     * Called before each add, so the test uses >=. With a maximum of 9 and 9 already selected, the
     * 10th is refused with a toast. A limit of 0 or below never refuses.
     */
    protected boolean checkSelectLimit()
    {
        int maxLimit = this.maxSelectCount;
        if (maxLimit > 0 && selectedImages.size() >= maxLimit) {
            String message = String.format(ResourceUtils.getString3(R.string.reach_photo_max_select_n), maxLimit);
            ToastUtils.showInfoTip(getActivity(), message);
            return false;
        }
        return true;
    }

    /**
     * Add images to selected images list.
     * @param selectedList may be null
     */
    public void addSelectedImages(List<LocalImageInfo> selectedList)
    {
        // Stops at the first image that the limit refuses and skips duplicates. Each new image
        // gets its 1-based position in the index map; bucket counts are not touched here.
        if (selectedList != null && selectedList.size() > 0) {
            for (LocalImageInfo info : selectedList) {
                if (!checkSelectLimit()) {
                    return;
                }
                if (!selectedImages.contains(info)) {
                    selectedImages.add(info);
                    selectedIndexMap.put(info, selectedImages.size());
                }
            }
        }
    }

    /**
     * The new fragment is tagged with its class name and targets this fragment so it can reach
     * back to the shared state. commitAllowingStateLoss lets the change run even after the state
     * is saved, but the change may be lost if the activity is restored.
     */
    protected void replaceFragment(Fragment newFragment, int enterAnim, int outAnim,
                                   boolean enableAnim)
    {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (enableAnim) {
            transaction.setCustomAnimations(enterAnim, outAnim);
        }

        newFragment.setTargetFragment(this, 0);

        transaction.replace(R.id.photolist, newFragment, newFragment.getClass().getName());

        if (!transaction.isEmpty()) {
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Get count of selected photos in a BucketInfo.
     * @param info photo holder
     * @return the count
     */
    public int getBucketCount(BucketInfo info)
    {
        Integer count = bucketSelectCounts.get(info.getId());
        if (count == null) {
            return 0;
        }
        return count;
    }

    /**
     * Check whether the photo selected or not
     * @param photo photo holder
     * @return true if photo is selected, else false
     */
    public boolean isSelected(LocalImageInfo photo)
    {
        return selectedImages.contains(photo);
    }

    /**
     * Create select tip drawable for the photo.
     * @param photo photo holder
     * @return null if not selected, else a drawable contains select number.
     */
    public LayerDrawable createBadgeDrawable(LocalImageInfo photo)
    {
        // Builds two layers: a background, and a bitmap the same size with the white number drawn
        // on it. The preview page uses a different background. The text size is 3/5 of the width.
        // For example, at width 50 the text size is 30 and a single digit is drawn at x=16 with
        // its baseline at y=35. Returns null in single-select or for unselected images.
        Integer cur = selectedIndexMap.get(photo);
        LayerDrawable d = null;

        if (isMultiSelectMode() && cur != null) {
            Drawable[] layers = new Drawable[2];
            if (pageStatus == PageStatus.PAGE_PREVIEW) {
                layers[0] = getResources().getDrawable(R.drawable.btn_select_nochoice_60);
            } else {
                layers[0] = getResources().getDrawable(R.drawable.btn_circle_blue38);
            }
            int width = layers[0].getIntrinsicWidth();
            int height = layers[0].getIntrinsicHeight();

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(Color.WHITE);
            p.setTextSize(3.0f * width / 5);
            // Numbers 1 to 9 are one digit and start further right. Larger numbers start at 0.8/5
            // of the width so two digits still fit.
            if (cur != null && cur >= 0 && cur < 10) {
                canvas.drawText(String.valueOf(cur), 1.6f * width / 5, 3.5f * width / 5, p);
            } else {
                canvas.drawText(String.valueOf(cur), 0.8f * width / 5, 3.5f * width / 5, p);
            }

            layers[1] = new BitmapDrawable(bitmap);
            d = new LayerDrawable(layers);
        }
        return d;
    }

    /**
     * Deselect a photo.
     */
    public boolean deselectImage(LocalImageInfo photo)
    {
        // The bucket count and the button are updated only when the image was really in the
        // selection.
        boolean changed = false;
        if (removeSelectedImage(photo)) {
            changed = true;
            updateBucketCount(photo, 0);
            updateFinishButton();
        }
        return changed;
    }

    /**
     * Keeps the index map contiguous after a removal. For example, with A, B, C at 1, 2, 3,
     * removing B leaves A at 1 and C at 2.
     */
    private boolean removeSelectedImage(LocalImageInfo photo)
    {
        boolean changed = false;
        if (selectedImages.remove(photo)) {
            changed = true;
            int position = selectedIndexMap.remove(photo);
            Iterator<Map.Entry<LocalImageInfo, Integer>> it = selectedIndexMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<LocalImageInfo, Integer> entry = it.next();
                if (entry.getValue() > position) {
                    entry.setValue(entry.getValue() - 1);
                }
            }
        }
        return changed;
    }

    /**
     * Select a photo.
     */
    public boolean selectImage(LocalImageInfo photo)
    {
        // In single-select a successful pick ends the picker at once with the result.
        boolean changed = false;
        if (addSelectedImage(photo)) {
            changed = true;
            updateBucketCount(photo, 1);
            updateFinishButton();
            // return automatically if is single select
            if (!isMultiSelectMode()) {
                finishWithResult();
            }
        }
        return changed;
    }

    /**
     * In single-select an image that is not yet selected first clears the whole selection, so the
     * limit check then passes against the emptied list and the new pick replaces the old one.
     * Returns false if the image is already selected or the limit refuses it.
     */
    private boolean addSelectedImage(LocalImageInfo photo)
    {
        boolean changed = false;
        if (!selectedImages.contains(photo)) {
            if (!isMultiSelectMode()) {
                selectedImages.clear();
                bucketSelectCounts.clear();
                selectedIndexMap.clear();
            }
            if (checkSelectLimit()) {
                if (selectedImages.add(photo)) {
                    changed = true;
                    selectedIndexMap.put(photo, selectedImages.size());
                }
            }
        }
        return changed;
    }

    /**
     * Lower-cases with Locale.US so that paths differing only in case give the same key, then
     * returns the string hash as a decimal string. The path must not be null, or toLowerCase
     * throws.
     */
    public static String hashKey(String path)
    {
        return String.valueOf(path.toLowerCase(Locale.US).hashCode());
    }

    /**
     * Update selected count group by bucket
     */
    public void recountBuckets()
    {
        for (int i = 0; i < selectedImages.size(); i++) {
            File f = new File(selectedImages.get(i).getPath());
            String key = hashKey(f.getParent());
            Integer count = bucketSelectCounts.get(key);
            if (count == null) {
                bucketSelectCounts.put(key, 1);
            } else {
                bucketSelectCounts.put(key, count + 1);
            }
        }
    }

    /**
     * A type of 0 decrements and removes the key when the count is 1 or below; any other type
     * increments. For example, a count of 1 with type 0 removes the key.
     */
    public void updateBucketCount(LocalImageInfo photo, int type)
    {
        File f = new File(photo.getPath());
        String key = hashKey(f.getParent());
        Integer count = bucketSelectCounts.get(key);
        if (count == null) {
            count = 0;
        }
        if (type == 0) {
            if (count <= 1) {
                bucketSelectCounts.remove(key);
            } else {
                bucketSelectCounts.put(key, count - 1);
            }
        } else {
            bucketSelectCounts.put(key, count + 1);
        }
    }

    /**
     * Adds the preview on top of R.id.local_album_root instead of replacing, so the content
     * fragment stays underneath. previewSelected passes type 0 and the popup passes type 1. The
     * current page is saved into lastPageStatus so hidePreview can return to it.
     */
    public void showPreview(int type, ArrayList<LocalImageInfo> images, final int currentPosition)
    {
        previewFragment = new LocalPhotoPreviewFragment();
        previewFragment.setCurrentPosition(currentPosition);
        previewFragment.setImages(images, type == 0);
        previewFragment.setTargetFragment(this, 0);

        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.group_scale_in, 0);

        transaction.add(R.id.local_album_root, previewFragment);
        transaction.commitAllowingStateLoss();

        lastPageStatus = pageStatus;
        pageStatus = PageStatus.PAGE_PREVIEW;
        setTitle("预览");
        setHasOptionsMenu(false);
    }

    /**
     * Restores the page saved by showPreview and refreshes the content fragment after the overlay
     * is removed.
     */
    public void hidePreview()
    {
        if (previewFragment != null) {
            FragmentManager manager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setCustomAnimations(0, R.anim.group_scale_out);
            transaction.remove(previewFragment);
            transaction.commitAllowingStateLoss();

            previewFragment = null;
        }

        pageStatus = lastPageStatus;

        if (contentFragment != null) {
            contentFragment.refresh();
        }
    }

    /**
     * The listener is created once and reused, while a new popup is built on each call. The
     * listener reads morePopup at click time, so it uses the latest popup.
     */
    public void showMorePopup(LocalImageSelection data, View anchorView)
    {
        if (itemClickListener == null) {
            itemClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    if (morePopup != null) {
                        dismissMorePopup();
                        // The selection is read from morePopup after dismissing; the field still
                        // points at the same popup.
                        previewPopupSelection(morePopup.getSelectedItem());
                    }
                }
            };
        }
        morePopup = new AlbumPopupWindow(getActivity(), itemClickListener);
        morePopup.setSelectedItem(data);
        morePopup.showAsDropDown(anchorView);
    }

    public void dismissMorePopup()
    {
        if (morePopup != null) {
            morePopup.dismiss();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onDestroy()
    {
        // Photo-guide sessions are not saved, which matches restoreLastState ignoring saved state
        // for them.
        if (!fromPhotoGuide) {
            saveExitState();
        }
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed()
    {
        // Back is always consumed. From the preview it closes the overlay and restores the title
        // and menu, from a single album it goes to the album list, and from any other page it
        // cancels the picker.
        if (pageStatus == PageStatus.PAGE_PREVIEW) {
            hidePreview();
            if (pageStatus == PageStatus.PAGE_SINGLE_ALBUM && contentFragment.getBucketInfo() != null) {
                setTitle(contentFragment.getBucketInfo().getName());
            } else {
                setTitle("最近照片");
            }
            setHasOptionsMenu(true);
        } else if (pageStatus == PageStatus.PAGE_SINGLE_ALBUM) {
            backToAlbumList();
        } else {
            cancelSelect();
        }
        return true;
    }

    public void backToAlbumList()
    {
        // The recent page has no bucket, so no scroll position is stored for it.
        int lastPos = contentFragment.getScrollPosition();
        BucketInfo info = contentFragment.getBucketInfo();
        if (info != null) {
            bucketScrollPositions.put(info.getId(), lastPos);
        }
        switchPage(PageStatus.PAGE_ALBUM_LIST, true, null, 0);
    }

    public void openAlbum(BucketInfo info)
    {
        Integer pos = bucketScrollPositions.get(info.getId());
        int scrollPos = pos != null ? pos.intValue() : 0;
        switchPage(PageStatus.PAGE_SINGLE_ALBUM, true, info, scrollPos);
    }

    public void finishWithResult()
    {
        TaskActivityLauncher.finishWithResult(this, buildOutputIntent());
    }

    public void cancelSelect()
    {
        TaskActivityLauncher.cancelWithResult(this, null);
    }

    public void previewSelected()
    {
        showPreview(0, selectedImages, 0);
    }

    private void previewPopupSelection(LocalImageSelection data)
    {
        if (data != null) {
            showPreview(1, data.images, data.index);
        }
    }

    private void toggleSwitchMode()
    {
        // Only cluster list fragments have modes. Mode 1 shows the event icon, and any other mode
        // shows the grid icon.
        if (contentFragment != null && contentFragment instanceof LocalClusterPhotoListFragment) {
            LocalClusterPhotoListFragment clusterFragment = (LocalClusterPhotoListFragment) contentFragment;
            int mode = clusterFragment.toggleMode();
            if (mode == 1) {
                switchModeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.group_selectphoto_btn_event));
            } else {
                switchModeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.group_selectphoto_btn_grid));
            }
            listMode = mode;
        }
    }

    /**
     * Returns the current selection with a flag set, unless the selection is already at the limit;
     * in that case checkSelectLimit shows a toast and nothing is returned.
     */
    public void selectFromSystem()
    {
        if (checkSelectLimit()) {
            Intent data = buildOutputIntent();
            data.putExtra("SelectPhotoTask_selectFromSystem", true);
            TaskActivityLauncher.finishWithResult(this, data);
        }
    }

    /**
     * Writes into the activity's own launching Intent, so the result carries every input extra as
     * well as the output list.
     */
    private Intent buildOutputIntent()
    {
        Intent data = getActivity().getIntent();
        data.putParcelableArrayListExtra("SelectPhotoTask_output_images", selectedImages);
        return data;
    }

    /**
     * Stores the page ordinal and the exit time. The album id and scroll position are written only
     * for pages other than the album list, so leaving from the list keeps the earlier values,
     * which restoreLastState does not read for that state. apply writes in the background.
     */
    private void saveExitState()
    {
        SharedPreferences pref = getActivity().getSharedPreferences("local_album", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("exit_album_state", pageStatus.ordinal());
        editor.putLong("exit_album_time", TimeCheckManager.getInstance().getCurrentTime());

        if (pageStatus != PageStatus.PAGE_ALBUM_LIST) {
            BucketInfo info = contentFragment.getBucketInfo();
            if (info != null) {
                editor.putString("exit_album_id", info.serialize());
            } else {
                editor.putString("exit_album_id", "");
            }
            editor.putInt("exit_album_pos", contentFragment.getScrollPosition());
        }

        editor.apply();
    }
}
