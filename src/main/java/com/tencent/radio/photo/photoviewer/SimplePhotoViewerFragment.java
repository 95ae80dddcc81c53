/*
 * Shows a list of image URLs as full-screen swipeable pages, and lets the user save the current
 * page's image to device storage. The URL list and the savable flag come from the fragment
 * arguments and are read once, right after the pager is built in onCreateView. A single tap closes
 * the fragment. A long press, enabled only when savable is set, opens an action sheet whose one
 * item hands the current URL to a background save. That save first copies the image from the
 * loader's cache, falls back to a download, and then asks the media scanner to index the new file.
 */
package com.tencent.radio.photo.photoviewer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.component.graphics.drawable.ScaleDrawable;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.pictureflow.MultiTransformImageView;
import com.tencent.radio.common.widget.pictureflow.ViewPager;

import zalrenix.ActionSheet;
import zalrenix.BannerTips;
import zalrenix.DigestUtils;
import zalrenix.DisplayUtils;
import zalrenix.FileDownloader;
import zalrenix.FileUtils2;
import zalrenix.ImageGestureDetector;
import zalrenix.ImageLoader2;
import zalrenix.Logger3;
import zalrenix.MiniProcessSetup;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.ScaleTransformation;
import zalrenix.StatusBarUtils;
import zalrenix.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SimplePhotoViewerFragment extends RadioBaseFragment {
    private static final String TAG = "SimplePhotoViewerFragment";

    private static final String KEY_URLS = "key_urls";
    private static final String KEY_SAVABLE = "key_savable";

    /**
     * Backing list for the pager adapter, kept as one final instance. It is cleared and refilled
     * in place, then the adapter is told the data changed.
     */
    private final ArrayList<String> urls = new ArrayList<>();
    /**
     * Filled only once, when the action sheet is first built, so the save item is never added
     * twice.
     */
    private List<String> menuItems;

    private ActionSheet optionsDialog;

    private PhotoPagerAdapter adapter;
    private ViewPager viewPager;

    /**
     * Read from KEY_SAVABLE; each page created afterwards uses it to switch its long-press on or
     * off.
     */
    private boolean savable;

    public SimplePhotoViewerFragment() {
        menuItems = new ArrayList<>(1);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.radio_photo_viewer_simple, null);
        initViews(root);
        // Must run after initViews, because it uses viewPager, which initViews looks up from the
        // inflated layout.
        onCountdownFinished();
        return root;
    }

    private void initViews(View root) {
        StatusBarUtils.makeStatusBarTransparent(getActivity());
        viewPager = (ViewPager) root.findViewById(R.id.image_viewpager);
    }

    private void onCountdownFinished() {
        adapter = new PhotoPagerAdapter();
        // The adapter is attached while urls may still be empty; notifyDataSetChanged below then
        // makes the pager pick up the filled list.
        viewPager.setAdapter(adapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            ArrayList<String> urlList = bundle.getStringArrayList(KEY_URLS);
            if (urlList != null) {
                urls.clear();
                urls.addAll(urlList);
                adapter.notifyDataSetChanged();
            }
            savable = bundle.getBoolean(KEY_SAVABLE);
        }
    }

    /**
     * Builds one image view per URL and also acts as every page's gesture listener, so taps and
     * long presses from any page arrive here.
     */
    class PhotoPagerAdapter extends ViewPager.PagerAdapter implements ImageGestureDetector.GestureListener {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so an identity check
            // is enough to match a view to its page.
            return view == object;
        }

        @Override
        public void destroyItem(View view, int position, Object object) {
            if (object instanceof View) {
                ((ViewGroup) view).removeView((View) object);
            }
        }

        @Override
        public Object instantiateItem(View view, int position) {
            // Each page is a new view sized to the screen, scaled to match the width and centred.
            // It shows the default cover until the URL image loads.
            MultiTransformImageView ret = new MultiTransformImageView(getActivity());
            ret.setViewPager(viewPager);
            ret.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ret.getTransformer().setSize(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenHeight());
            ret.getTransformer().setTransformation(new ScaleTransformation(ScaleDrawable.ScaleType.MATCH_WIDTH_CENTER));
            ret.setOnGestureListener(this);
            ret.setIsLongpressEnabled(savable);
            ret.setTransformEnabled(true);
            ret.setImageResource(R.drawable.radio_cover_default);
            // The bounds check keeps an out-of-range position showing the placeholder instead of
            // throwing.
            if (position >= 0 && position < getCount()) {
                ret.setImageUrl(urls.get(position));
            }
            ((ViewGroup) view).addView(ret);
            return ret;
        }

        @Override
        public void startUpdate(View container) {

        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public boolean onDown(final MotionEvent event) {
            return false;
        }

        @Override
        public boolean onUp(final MotionEvent event) {
            return false;
        }

        @Override
        public boolean onSingleTap(final MotionEvent event) {
            SimplePhotoViewerFragment.this.finish();
            return true;
        }

        @Override
        public boolean onLongPressStart(MotionEvent event) {
            // Ignores the press when the pager's current index has no URL, for example on an empty
            // list, and returns false so the event is not consumed.
            if (viewPager.getCurrentItem() < 0 || viewPager.getCurrentItem() >= getCount()) {
                return false;
            }
            onFakeShowsEmpty();
            return true;
        }
    }

    private void onFakeShowsEmpty() {
        AppBaseActivity context = (AppBaseActivity) getActivity();
        if (context != null) {
            // The sheet is built lazily and reused; later long presses only reset the selection
            // and show it again.
            if (optionsDialog == null) {
                optionsDialog = new ActionSheet(context);
                optionsDialog.setBottomTitle(RadioUtil.getString3(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsDialog.dismiss();
                    }
                });
                menuItems.add(RadioUtil.getString3(R.string.save_to_phone));
                optionsDialog.setItems(menuItems, -1);
                optionsDialog.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsDialog.dismiss();
                        isContentRoot();
                    }
                });
            }
            // -1 clears any highlighted item before the sheet is shown.
            optionsDialog.setSelectedIndex(-1);
            optionsDialog.showInActivity(context);
        }
    }

    /**
     * Guards against an out-of-range index again, because the list may have changed since the
     * sheet opened.
     */
    private void isContentRoot() {
        int currentItem = viewPager.getCurrentItem();
        if (currentItem < 0 || currentItem >= urls.size()) {
            return;
        }
        // Refuses to save when the reported free external space is below 1024 * 1024 in the unit
        // StorageUtils uses, and shows the save-failed tip instead.
        if (StorageUtils.getExternalAvailableSize() < 1024 * 1024) {
            BannerTips.showWarningTip(getActivity(), RadioUtil.getString3(R.string.save_failed));
            Logger3.error(TAG, "No space left for saving image");
        } else {
            String url = urls.get(currentItem);
            // The URL is captured here on the calling thread, so a later page change does not
            // affect which image is saved.
            RadioContext.getInstance().getIoExecutor().execute(
                    () -> saveImage(url));
        }
    }

    private static void saveImage(String imageUrl) {
        Context context = RadioContext.getInstance().getContext();

        // generate dest file dir
        File destDir = popOrFinish();
        // A missing directory gets one mkdir call, which creates only the last path level. A null
        // directory or a failed mkdir ends the save with the failure tip.
        if (destDir == null || !destDir.exists() && !destDir.mkdir()) {
            BannerTips.showWarningTip(context, RadioUtil.getString3(R.string.save_failed));
            Logger3.error(TAG, "Generate the destDir failed");
            return;
        }

        String destFileName = generateFileName(imageUrl);
        File destFile = new File(destDir, destFileName);
        // Tries the image loader's cached copy first. If there is no cached file or the copy
        // fails, the code falls through to a fresh download into the same destination file.
        File cachedFile = ImageLoader2.getInstance(context).getCachedFile(imageUrl, null);
        boolean succeedCopy = cachedFile != null && FileUtils2.copyFile(cachedFile, destFile);
        if (succeedCopy) {
            notifyMediaScan(destFile.getAbsolutePath());
            BannerTips.showPlainTip(context, RadioUtil.getString3(R.string.save_image_succeed));
            return;
        }

        FileDownloader downloader = MiniProcessSetup.getDownloader(context);
        // use download mechanism
        downloader.submit(imageUrl,
                new String[] {destFile.getAbsolutePath()},
                true,
                new FileDownloader.ProgressListener() {
                    @Override
                    public void onProgressUpdate(String task, long progress, float pct) {
                    }

                    @Override
                    public void onBytesReceived(String task, long bytesReceived) {
                        // Runs the same media-scan and success tip as the cache-copy path, so
                        // either route ends with the file indexed.
                        notifyMediaScan(destFile.getAbsolutePath());
                        BannerTips.showPlainTip(context, RadioUtil.getString3(R.string.save_image_succeed));
                    }

                    @Override
                    public void onTaskStart(String extra) {
                        BannerTips.showWarningTip(context, RadioUtil.getString3(R.string.save_failed));
                        Logger3.error(TAG, "Download image failed, msg = " + extra);
                    }
                });
    }

    static void notifyMediaScan(String imagePath) {
        scanMediaFile(imagePath);
    }

    private static void scanMediaFile(String imagePath) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.parse("file://" + imagePath);
        intent.setData(contentUri);
        Context context = RadioContext.getInstance().getContext();
        context.sendBroadcast(intent);
    }

    private static File popOrFinish() {
        File destDir = null;
        // On Lollipop and later, the first of the app's external media directories is used; a null
        // or empty array leaves the result null. Older versions use the public Pictures directory.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Context context = RadioContext.getInstance().getContext();
            File[] dirs = context.getExternalMediaDirs();
            if (dirs != null && dirs.length > 0) {
                destDir = dirs[0];
            }
        } else {
            destDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }
        return destDir;
    }

    private static String generateFileName(String url) {
        // Hashing the URL together with the current time gives each save a new name, so saving the
        // same image twice creates two files. If the hash comes back empty, the bare timestamp is
        // used instead. The extension is always .jpg.
        String md5 = DigestUtils.md5(url + System.currentTimeMillis());
        if (TextUtils.isEmpty(md5)) {
            md5 = String.valueOf(System.currentTimeMillis());
        }
        return md5 + ".jpg";
    }
}
