/*
 * Picks one easter egg whose server-time window is open and whose four image resources all carry
 * URLs, then turns that egg's cached image files into drawables for the full-screen and header
 * views. Eggs arrive from two places: a blob in the user database, read once at construction when
 * a preference flag says one exists, and onSplashDataLoaded, which selects an egg, persists the
 * whole list and asks EasterEggCacheManager to pre-download its images. The chosen egg lives in
 * currentEgg, which is only assigned while null, so the first valid egg stays until clearEgg
 * resets it. Every image lookup maps a URL to a local path through EasterEggCacheManager and
 * checks that the file exists before decoding.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.AdvertiseResource;
import EVBEBEX.GetSplashScreenRsp;
import EVBEBEX.StEasterEgg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.graphics.drawable.ScaleDrawable;
import com.tencent.radio.common.blob.BlobDAO;
import com.tencent.radio.common.blob.BlobType;
import com.tencent.radio.common.blob.ByteArrayJceStruct;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

/**
 * 彩蛋消息处理、包括本地磁盘的加载
 */
public class EasterEggProcessor implements SplashScreenRequester.SplashDataListener {

    /**
     * Null until selectValidEgg finds an egg. Later loads keep the existing value because cacheEgg
     * never replaces a non-null one.
     */
    private StEasterEgg currentEgg;

    public EasterEggProcessor() {
        // Restores an egg from the list saved by an earlier persistEggs call, so getCurrentEgg can
        // answer without waiting for onSplashDataLoaded.
        loadCachedEggs();
    }

    @Override
    public void onSplashDataLoaded(GetSplashScreenRsp rsp) {
        if (rsp != null) {
            Logger3.d("CaiDanProcessor", "onDataUpdate=" + rsp.easterEggs);
            // Selection runs before persistence. Because currentEgg keeps its first value, an egg
            // restored from disk stays chosen even if the new list would pick a different one.
            selectValidEgg(rsp.easterEggs);
            // A null or empty list deletes the stored blob and clears the flag, so the next
            // construction restores nothing.
            persistEggs(rsp.easterEggs);
            EasterEggCacheManager.getInstance().preDownload(rsp.easterEggs);
        }
    }

    private void loadCachedEggs() {
        // The flag lets construction skip the database read when the last persisted list was
        // empty.
        if (hasCaiDanData()) {
            UserBlobDBService userBlobDBService = RadioContext.getInstance().getService(UserBlobDBService.class);
            if (userBlobDBService != null) {
                BlobDAO blobDAO = userBlobDBService.getBlob(BlobType.NEW_CAI_DAN_DATA);
                ArrayList<StEasterEgg> cachedEggs = null;
                // The blob is cast to ByteArrayJceStruct. A missing row, blob or payload leaves
                // cachedEggs null, and nothing is selected.
                if (blobDAO != null && blobDAO.blob != null && ((ByteArrayJceStruct) blobDAO.blob).data != null) {
                    cachedEggs = SerializeUtil.deserializeFromBytes(((ByteArrayJceStruct) blobDAO.blob).data);
                }
                if (cachedEggs != null) {
                    selectValidEgg(cachedEggs);
                }
            }
        }
    }

    private void cacheEgg(StEasterEgg easterEgg) {
        // First egg wins: later calls leave an existing choice alone until clearEgg sets the field
        // back to null.
        if (currentEgg == null) {
            currentEgg = easterEgg;
        }
    }

    public StEasterEgg getCurrentEgg() {
        return currentEgg;
    }

    public boolean isInTimeRange() {
        boolean inTimeRange = false;
        if (currentEgg != null) {
            // Server time is converted to whole seconds to match the egg timestamps. Both bounds
            // are exclusive, so an egg with start 100 and end 200 is in range only from 101 to
            // 199.
            int current = (int) (TimeCheckManager.getInstance().getServerTimeMillis() / 1000L);
            inTimeRange = currentEgg.startTimestamp < current && current < currentEgg.endTimestamp;
        }

        return inTimeRange;
    }

    public void clearEgg() {
        if (currentEgg != null) {
            // The egg's cached big, android and header files are removed before it is dropped, so
            // areImagesReady reports false for those URLs afterwards.
            deleteEggImages(currentEgg);
        }
        currentEgg = null;
    }

    /**
     * Walks the list in order and stops at the first egg that is inside its window and has all
     * four URLs. Eggs whose window has ended lose their cached images along the way, while eggs
     * that have not started yet are left untouched. Example at current 150: an expired egg
     * [50,100] is purged, then a complete egg [100,200] is cached and the loop breaks, so expired
     * eggs after it keep their files.
     */
    private void selectValidEgg(ArrayList<StEasterEgg> easterEggs) {
        int current = (int) (TimeCheckManager.getInstance().getServerTimeMillis() / 1000L);
        if (!RadioUtil.isCollectionEmpty(easterEggs)) {
            for (StEasterEgg easterEgg : easterEggs) {
                if (easterEgg == null) {
                    continue;
                }
                boolean inTimeRange = easterEgg.startTimestamp < current && current < easterEgg.endTimestamp;
                if (inTimeRange) {
                    // An in-range egg that lacks any URL is skipped, and the search continues with
                    // the next egg.
                    if (isEggComplete(easterEgg)) {
                        cacheEgg(easterEgg);
                        break;
                    }
                } else {
                    // Only eggs that have ended are purged. When current equals endTimestamp,
                    // neither branch deletes anything, and future eggs keep their files for when
                    // their window opens.
                    if (current > easterEgg.endTimestamp) {
                        deleteEggImages(easterEgg);
                        Logger3.i("CaiDanProcessor", "Time not in correct range, bannerId:" + easterEgg.bannerId
                                + "\t currentTime" + current
                                + "\t startTime:" + easterEgg.startTimestamp
                                + "\t endTime:" + easterEgg.endTimestamp);
                    }
                }
            }
        } else {
            Logger3.i("CaiDanProcessor", "EasterEggs is null");
        }
    }

    /**
     * The whole list is stored, not just the chosen egg, so loadCachedEggs can rerun the selection
     * later against the time at that moment.
     */
    private void persistEggs(ArrayList<StEasterEgg> easterEggs) {
        UserBlobDBService userBlobDBService = RadioContext.getInstance().getService(UserBlobDBService.class);
        // Without the database service, nothing is written, not even the flag.
        if (userBlobDBService != null) {
            if (!RadioUtil.isCollectionEmpty(easterEggs)) {
                // The flag is set before serializing. If serializeToBytes returns null, the flag
                // reads true but no new blob is saved, and loadCachedEggs then finds whatever blob
                // is stored, if any.
                saveHasDataFlag(true);
                byte[] data = SerializeUtil.serializeToBytes(easterEggs);
                if (data != null) {
                    userBlobDBService.saveBlob(BlobType.NEW_CAI_DAN_DATA, new ByteArrayJceStruct(data));
                }
            } else {
                Logger3.i("CaiDanProcessor", "EasterEggs is null， clear the pre data");
                saveHasDataFlag(false);
                userBlobDBService.deleteBlob(BlobType.NEW_CAI_DAN_DATA);
            }
        }
    }

    /**
     * Written with apply(), so the preference is committed asynchronously. hasCaiDanData reads the
     * same key, defaulting to false.
     */
    private void saveHasDataFlag(boolean hasData) {
        RadioContext.getInstance().getPreferenceManager().getDefaultPreferences().edit()
                .putBoolean("DataProcessor_key_has_caidan_data", hasData).apply();
    }

    private boolean hasCaiDanData() {
        return RadioContext.getInstance().getPreferenceManager().getDefaultPreferences()
                .getBoolean("DataProcessor_key_has_caidan_data", false);
    }

    /**
     * type: 1 big image, 2 header image, 3 android image
     */
    private Drawable loadDrawable(String url, int type) {

        // Returns null when the URL is empty, the cache gives no path, or the file is missing.
        // Types 1 and 3 are downsampled toward the screen size, while type 2 is decoded at full
        // size and wrapped in a ScaleDrawable with FIT_CENTER.
        Drawable drawable = null;
        if (!TextUtils.isEmpty(url)) {
            String path = EasterEggCacheManager.getInstance().getCachedPath(url);
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    // Any type other than 1, 2 or 3 matches no case and leaves the result null.
                    switch (type) {
                        case 1:
                        case 3:
                            Bitmap bitmap = decodeSampledBitmap(path, DisplayUtils.getScreenWidth(), DisplayUtils.getScreenHeight());
                            drawable = new BitmapDrawable(RadioContext.getInstance().getResources(), bitmap);
                            break;
                        case 2:
                            Bitmap bitmap2 = decodeBitmap(path);
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(RadioContext.getInstance().getResources(), bitmap2);
                            drawable = new ScaleDrawable(bitmapDrawable, ScaleDrawable.ScaleType.FIT_CENTER);
                            break;
                    }
                } else {
                    Logger3.i("CaiDanProcessor", "file:" + path + "\t not exists");
                }
            }
        }

        return drawable;
    }

    /**
     * Maps the type code to the matching image of currentEgg and loads it. It returns null when
     * there is no egg or the type is unknown. Every egg that reaches currentEgg has passed
     * isEggComplete in selectValidEgg, which keeps these image fields non-null.
     */
    @Nullable
    private Drawable getDrawableForType(int type) {
        Drawable drawable = null;
        if (currentEgg == null) {
            Logger3.i("CaiDanProcessor", "stHolidayEgg is null");
        } else {
            switch (type) {
                case 1:
                    drawable = loadDrawable(currentEgg.bigImage.url, 1);
                    break;
                case 2:
                    drawable = loadDrawable(currentEgg.headerImage.url, 2);
                    break;
                case 3:
                    drawable = loadDrawable(currentEgg.androidImageUrl.url, 3);
                    break;
                default:
                    break;
            }
        }
        return drawable;
    }

    /**
     * True only when all three display images exist on disk. The pendant is not checked here;
     * callers get it as a URL through getPendantUrl.
     */
    public boolean areImagesReady() {
        return currentEgg != null && isImageCached(currentEgg.bigImage.url) && isImageCached(currentEgg.androidImageUrl.url)
                && isImageCached(currentEgg.headerImage.url);

    }

    @Nullable
    public Drawable getAdaptiveDrawable() {
        // Widths up to and including 1440 use the android image (type 3), and wider screens use
        // the big image (type 1). For example, 1080 picks type 3 and 1600 picks type 1.
        if (isSmallScreen()) {
            return getDrawableForType(3);
        } else {
            return getDrawableForType(1);
        }

    }

    /**
     * Decodes the file in two passes: the first reads only the dimensions, and the second decodes
     * with a sample size. The sample size is the smaller of the width and height ratios, floored
     * and at least 1. Example: a 3000x2000 file for a 1080x1920 target gives ratios 2 and 1, so
     * the sample size is 1.
     */
    private static Bitmap decodeSampledBitmap(@NonNull String imagePath, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        // RGB_565 uses two bytes per pixel instead of four and drops the alpha channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        // First decode with inJustDecodeBounds=true to check dimensions
        options.inJustDecodeBounds = true;

        Bitmap bitmap = null;
        BufferedInputStream is = null;
        BufferedInputStream tempInput = null;
        try {
            // The bounds pass consumes this stream, so a second stream is opened for the real
            // decode.
            tempInput = new BufferedInputStream(new FileInputStream(imagePath));
            BitmapFactory.decodeStream(tempInput, null, options);
            options.inJustDecodeBounds = false;

            int widthScale = options.outWidth / width;
            int heightScale = options.outHeight / height;

            int inSampleSize = Math.min(widthScale, heightScale);
            options.inSampleSize = inSampleSize >= 1 ? inSampleSize : 1;
            is = new BufferedInputStream(new FileInputStream(imagePath));
            bitmap = BitmapFactory.decodeStream(is, null, options);
        } catch (Throwable e) {
            Logger3.e("CaiDanProcessor", "decodeBitmapWithSize " + e.getMessage());
        } finally {
            // Both streams are closed whichever step failed.
            IoUtils.closeQuietly(tempInput);
            IoUtils.closeQuietly(is);
        }

        return bitmap;
    }

    /**
     * Full-resolution decode used for the header image. Any failure is logged and returns null.
     */
    private static Bitmap decodeBitmap(@NonNull String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        options.inJustDecodeBounds = false;

        Bitmap bitmap = null;
        BufferedInputStream is = null;
        try {
            is = new BufferedInputStream(new FileInputStream(imagePath));
            bitmap = BitmapFactory.decodeStream(is, null, options);
        } catch (Throwable e) {
            Logger3.e("CaiDanProcessor", "decodeBitmap:" + e.getMessage());
        } finally {
            IoUtils.closeQuietly(is);
        }

        return bitmap;
    }

    @Nullable
    public Drawable getHeaderDrawable() {
        return getDrawableForType(2);
    }

    public String getPendantUrl() {
        // Returns null when there is no egg or when the egg has no pendant resource.
        return currentEgg != null && currentEgg.pendantImage != null ? currentEgg.pendantImage.url : null;
    }

    public Action getAction() {
        return currentEgg != null ? currentEgg.action : null;
    }

    /**
     * A refresh only pre-downloads the images. Unlike onSplashDataLoaded, it neither reselects nor
     * persists.
     */
    @Override
    public void onSplashDataRefreshed(GetSplashScreenRsp rsp) {
        if (rsp != null) {
            EasterEggCacheManager.getInstance().preDownload(rsp.easterEggs);
        }
    }

    /**
     * The key is the image URL. The result is true only if the mapped path is non-empty and a file
     * exists there.
     */
    private static boolean isImageCached(String key) {
        String path = EasterEggCacheManager.getInstance().getCachedPath(key);
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isSmallScreen() {
        return DisplayUtils.getScreenWidth() <= 1440;
    }

    /**
     * All four resources, including the pendant, must carry a non-empty URL.
     */
    private static boolean isEggComplete(StEasterEgg easterEgg) {
        return hasUrl(easterEgg.bigImage) && hasUrl(easterEgg.androidImageUrl)
                && hasUrl(easterEgg.headerImage) && hasUrl(easterEgg.pendantImage);
    }

    private static boolean hasUrl(AdvertiseResource advertiseResource) {
        return advertiseResource != null && !TextUtils.isEmpty(advertiseResource.url);
    }

    /**
     * Deletes the cached files of the big, android and header images. A null egg is only logged.
     */
    private static void deleteEggImages(StEasterEgg easterEgg) {
        if (easterEgg != null) {
            deleteImage(easterEgg.bigImage);
            deleteImage(easterEgg.androidImageUrl);
            deleteImage(easterEgg.headerImage);
        } else {
            Logger3.i("CaiDanProcessor", "delete data is null");
        }
    }

    private static void deleteImage(AdvertiseResource advertiseResource) {
        if (advertiseResource != null && !TextUtils.isEmpty(advertiseResource.url)) {
            String cachedPath = EasterEggCacheManager.getInstance().getCachedPath(advertiseResource.url);
            if (!TextUtils.isEmpty(cachedPath)) {
                File file = new File(cachedPath);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

}
