/*
 * Builds the cache settings screen: setting rows that show cache sizes per category, each
 * clickable to confirm and clear that category. Sizes are read once in the constructor from the
 * media, image and download services, kept in fields, and rendered as row subtitles by
 * refreshCacheSizes. A click opens a confirmation dialog whose positive button calls executeClear.
 * That method zeroes the affected fields, starts the deletion on the IO executor, shows a toast
 * and refreshes the subtitles. Clearing everything also stops playback and exits the app after the
 * deletions.
 */
package zalrenix;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class CacheSettingViewModel extends FragmentViewModel
{
    private SettingItemViewModel totalItem;

    private SettingItemViewModel showCacheItem;

    private SettingItemViewModel imageCacheItem;

    private SettingItemViewModel downloadItem;

    private SettingItemViewModel clearAllItem;

    /**
     * Sum of the five category sizes; it is recomputed from the fields in loadCacheSizes and
     * refreshCacheSizes rather than kept up to date incrementally.
     */
    private long totalCacheSize;//理论上的缓存总大小

    private long showCacheSize;//节目列表缓存

    /**
     * Shown together with manualDownloadSize in the download row subtitle, and both are zeroed by
     * the download clear.
     */
    private long localCacheSize;//本地缓存

    private long imageCacheSize;//图片缓存

    private long manualDownloadSize;//下载缓存

    /**
     * Counted only in the total row; no row of its own shows it.
     */
    private long otherCacheSize;//其他项缓存

    /**
     * Holds the most recently shown confirmation dialog so dismissDialog and the positive button
     * can close it; each showConfirmDialog call replaces it.
     */
    private RadioAlertDialog dialog;

    public CacheSettingViewModel(RadioBaseFragment fragment)
    {
        super(fragment);

        initTotalItem();
        initShowItem();
        initImageItem();
        initDownloadItem();
        initClearAllItem();

        // The items must exist before refreshCacheSizes, which writes their subtitles, and the
        // sizes must be loaded first so the subtitles show real values.
        loadCacheSizes();
        refreshCacheSizes();
    }

    private void loadCacheSizes()
    {
        showCacheSize = MediaServiceManager.getInstance().getCacheCapacity2();
        imageCacheSize = SettingService.getImageCacheSize(fragment.getActivity());
        localCacheSize = DownloadManager2.getInstance().getCategoryBytesFiltered(1, true);
        manualDownloadSize = DownloadManager2.getInstance().getCategoryBytes(2);
        otherCacheSize = DownloadManager2.getInstance().getCategoryBytes(3);
        totalCacheSize = showCacheSize + imageCacheSize + localCacheSize + manualDownloadSize + otherCacheSize;
    }

    private void initShowItem()
    {
        showCacheItem = new SettingItemViewModel(fragment);
        showCacheItem.setTitle(RadioUtil.getString3(R.string.setting_cache_show))
                .setOnClickListener(v -> {
                    showConfirmDialog(SHOW_ITEM, fragment.getActivity());
                });
    }

    private void initTotalItem()
    {
        totalItem = new SettingItemViewModel(fragment);
        totalItem.setTitle(RadioUtil.getString3(R.string.setting_cache_total))
                .setTitleVisible(false);

        // The total row hides its title and divider and carries only the approximate total in its
        // subtitle.
        totalItem.setDividerVisible(false);
    }

    private void initImageItem()
    {
        imageCacheItem = new SettingItemViewModel(fragment);
        imageCacheItem.setTitle(RadioUtil.getString3(R.string.setting_cache_image))
                .setOnClickListener(v -> {
                    showConfirmDialog(IMAGE_ITEM, fragment.getActivity());
                });
    }

    private void initDownloadItem()
    {
        downloadItem = new SettingItemViewModel(fragment);
        downloadItem.setTitle(RadioUtil.getString3(R.string.local_custom_download))
                .setOnClickListener(v -> {
                    showConfirmDialog(DOWNLOAD_ITEM, fragment.getActivity());
                });
    }

    private void initClearAllItem()
    {
        clearAllItem = new SettingItemViewModel(fragment);
        clearAllItem.setTitle(RadioUtil.getString3(R.string.setting_clear_all))
                .setOnClickListener(v -> {
                    showConfirmDialog(CLEAR_ALL_ITEM, fragment.getActivity());
                });

        int show = RadioContext.getInstance().getConfig().getInt("RadioConfig",
                "SECONDARY_NEED_SHOW_CLEAR_ALL", 0);
        // The clear-all row is shown only when the config value is 1; the default 0 keeps it
        // hidden.
        clearAllItem.setVisibility(show == 1 ? View.VISIBLE : View.GONE);
    }

    public SettingItemViewModel getTotalItem()
    {
        return totalItem;
    }

    public SettingItemViewModel getShowItem()
    {
        return showCacheItem;
    }

    public SettingItemViewModel getImageItem()
    {
        return imageCacheItem;
    }

    public SettingItemViewModel getDownloadItem()
    {
        return downloadItem;
    }

    public SettingItemViewModel getClearAllItem()
    {
        return clearAllItem;
    }

    private void showConfirmDialog(int category, Context context)
    {
        dialog = new RadioAlertDialog(context);
        dialog.setCustomMessage(getConfirmMessage(category));
        // The lambda reads the dialog field at click time and dismisses whichever dialog is stored
        // there after starting the clear.
        dialog.setPositiveButton(R.string.yes, v -> {
            executeClear(category);
            DialogUtils.dismissDialog(dialog);
        });
        dialog.setNegativeButton(R.string.no, null);
        dialog.show();
    }

    private String getConfirmMessage(int category)
    {
        String message = "";
        switch(category)
        {
        case SHOW_ITEM:
            message = RadioUtil.getString3(R.string.setting_cache_show_msg);
            break;
        case IMAGE_ITEM:
            message = RadioUtil.getString3(R.string.setting_cache_image_msg);
            break;
        case DOWNLOAD_ITEM:
            message = RadioUtil.getString3(R.string.setting_cache_download_manual_msg);
            break;
        case CLEAR_ALL_ITEM:
            message = RadioUtil.getString3(R.string.setting_cache_clear_all_msg);
            break;
        }

        return message;
    }

    /**
     * Example: with only 10 MB of show cache and 4 MB of images, clearing images sets
     * imageCacheSize to 0, so the total subtitle drops from 10 MB plus 4 MB to 10 MB at once,
     * before the IO task has finished deleting.
     */
    private void executeClear(int category)
    {
        switch(category)
        {
        case SHOW_ITEM:
            showCacheSize = 0;
            // The size is zeroed on this thread before the task runs, so the refresh at the end of
            // executeClear shows zero immediately.
            RadioContext.getInstance().getIoExecutor().execute(() -> clearShowCache());
            showClearSuccessToast();
            break;
        case IMAGE_ITEM:
            imageCacheSize = 0;
            RadioContext.getInstance().getIoExecutor().execute(() -> clearImageCache());
            showClearSuccessToast();
            break;
        case DOWNLOAD_ITEM:
            localCacheSize = 0;
            manualDownloadSize = 0;
            RadioContext.getInstance().getIoExecutor().execute(() -> clearDownloadCache());
            showClearSuccessToast();
            break;
        case CLEAR_ALL_ITEM:
            // Playback is stopped here, on the calling thread, before any deletion is queued.
            PlayControllerImpl.getInstance().stop(true);
            showCacheSize = 0;
            imageCacheSize = 0;
            localCacheSize = 0;
            manualDownloadSize = 0;
            // The four clears run one after another in a single IO task, and the app exit follows
            // only after all of them return.
            RadioContext.getInstance().getIoExecutor().execute(() -> {
                clearShowCache();
                clearImageCache();
                clearDownloadCache();
                clearOtherCache();

                // 退出应用
                UiHandler.postDelayed(getContext2(), 500L);
                RadioContext.getInstance().exitApp();
            });
            showClearSuccessToast();
            break;
        }

        // Runs for every category, including clear-all, right after the fields are zeroed.
        refreshCacheSizes();
    }

    private void clearShowCache()
    {
        CacheUtils.INSTANCE.clearShowCache();
    }

    private void clearImageCache()
    {
        FragmentActivity activity = fragment.getActivity();
        // This runs on the IO executor; if the fragment has no activity by then, the image cache
        // is left as it is.
        if(activity != null)
        {
            CacheUtils.INSTANCE.clearImageCache(activity);
        }
    }

    private void clearDownloadCache()
    {
        CacheUtils.INSTANCE.clearDownloads();
    }

    private void clearOtherCache()
    {
        CacheUtils.INSTANCE.clearDatabase();
    }

    private void showClearSuccessToast()
    {
        BannerTips.showTip(getContext2(), 0, RadioUtil.getString3(R.string.local_clear_success), 1000);
    }

    private void refreshCacheSizes()
    {
        totalCacheSize = showCacheSize + imageCacheSize + localCacheSize + manualDownloadSize + otherCacheSize;
        totalItem.setSubtitle(String.format(RadioUtil.getString3(R.string.setting_cache_approximate), DataSizeFormatter.formatSize(totalCacheSize)));
        showCacheItem.setSubtitle(DataSizeFormatter.formatSize(showCacheSize));
        imageCacheItem.setSubtitle(DataSizeFormatter.formatSize(imageCacheSize));
        downloadItem.setSubtitle(DataSizeFormatter.formatSize(localCacheSize + manualDownloadSize));
    }

    public void dismissDialog()
    {
        DialogUtils.dismissDialog(dialog);
    }

    private static final int SHOW_ITEM = 1;

    private static final int IMAGE_ITEM = 2;

    private static final int DOWNLOAD_ITEM = 4;

    private static final int CLEAR_ALL_ITEM = 5;
}
