/*
 * Gives one access point to the splash data held by the SplashDataProvider listener of
 * SplashScreenRequester, looking the provider up afresh on each call. It builds the splash
 * drawable from the file path that SplashCacheManager gives for the current entry.
 * reportSplashState scans the entries whose window is open and reports one status code together
 * with the last failing bannerId.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.SplashScreen;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.component.utils.ObjectUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.List;

/**
 * Reads splash data from the SplashDataProvider registered with SplashScreenRequester. Getters return
 * null when that processor is absent.
 */
public class SplashScreenManager {
    private static final LazySingleton<SplashScreenManager, ObjectUtils.Null> instanceHolder =
            new LazySingleton<SplashScreenManager, ObjectUtils.Null>() {
                @Override
                protected SplashScreenManager create(ObjectUtils.Null unused) {
                    return new SplashScreenManager();
                }
            };

    private volatile boolean initialized = false;

    public static SplashScreenManager getInstance() {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    private SplashScreenManager() {
    }

    @Nullable
    public SplashScreen getCurrentSplash() {
        SplashDataProvider processor = SplashScreenRequester.getInstance().getListener(SplashDataProvider.class);
        if (processor != null) {
            return processor.getCurrentSplashScreen();
        }
        return null;
    }

    public Drawable getValidSplashDrawable() {
        BitmapDrawable result = null;
        SplashDataProvider processor = SplashScreenRequester.getInstance().getListener(SplashDataProvider.class);
        if (processor != null) {
            SplashScreen splash = processor.getCurrentSplashScreen();
            if (splash != null) {
                String path = SplashCacheManager.getInstance().getCachedFilePath(splash);
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    // The target height excludes the status bar. A 1080x2400 screen with a status
                    // bar of 80 targets 1080x2320.
                    Bitmap bitmap = decodeSampledBitmap(path, DisplayUtils.getScreenWidth(),
                                                        DisplayUtils.getScreenHeight() - StatusBarUtils.getStatusBarHeight());
                    if (bitmap != null) {
                        result = new BitmapDrawable(RadioContext.getInstance().getResources(), bitmap);
                    }
                }
            }
            // Logged only when a provider exists, whether or not a drawable was produced.
            Logger3.i("SplashScreenMrg", "getValidSplashDrawable=" + (result != null));
        }
        return result;
    }

    /**
     * The sample size is the smaller floored ratio, at least 1. A 2160x4640 file for 1080x2320
     * gives ratios 2 and 2, so the sample size is 2. A 720x1280 file gives 0 and 0, clamped to 1.
     * The bounds pass uses its own stream, and any failure returns null.
     */
    private static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        // First decode with inJustDecodeBounds=true to check dimensions
        options.inJustDecodeBounds = true;

        Bitmap bitmap = null;
        BufferedInputStream is = null;
        BufferedInputStream tempInput = null;
        try {
            tempInput = new BufferedInputStream(new FileInputStream(path));
            BitmapFactory.decodeStream(tempInput, null, options);
            options.inJustDecodeBounds = false;

            int widthScale = options.outWidth / reqWidth;
            int heightScale = options.outHeight / reqHeight;

            int inSampleSize = Math.min(widthScale, heightScale);
            options.inSampleSize = inSampleSize >= 1 ? inSampleSize : 1;
            is = new BufferedInputStream(new FileInputStream(path));
            bitmap = BitmapFactory.decodeStream(is, null, options);

        } catch (Throwable e) {
            Logger3.e("SplashScreenMrg", "decodeBitmapWithSize " + e.getMessage());
        } finally {
            IoUtils.closeQuietly(tempInput);
            IoUtils.closeQuietly(is);
        }

        return bitmap;
    }

    public List<SplashScreen> getSplashScreens() {
        SplashDataProvider processor = SplashScreenRequester.getInstance().getListener(SplashDataProvider.class);
        return processor == null ? null : processor.getSplashScreens();
    }

    public HashMap<String, Integer> getDisplayTimes() {
        SplashDataProvider processor = SplashScreenRequester.getInstance().getListener(SplashDataProvider.class);
        if (processor != null) {
            return processor.getDisplayTimes();
        }
        return null;
    }

    /**
     * The status reflects the last problem seen in list order. It is 3 when a video has reached
     * its display limit and 2 when a non-empty cache path has no file, and it stays 0 when no
     * check fails. Example: video A shown 3 times with a limit of 3 sets 3, then image B whose
     * file is missing sets 2 with bannerId B.
     */
    public void reportSplashState() {
        List<SplashScreen> splashScreens = getSplashScreens();
        HashMap<String, Integer> displayTimes = getDisplayTimes();
        String status = "0";
        String failedBannerId = "";
        int currentTime = (int) (TimeCheckManager.getInstance().getServerTimeMillis() / 1000L);
        int needDisplayCount = 0;
        if (!RadioUtil.isCollectionEmpty(splashScreens)) {
            for (SplashScreen splashScreen : splashScreens) {
                // Same exclusive window as elsewhere: only entries strictly between start and end
                // are counted.
                if (splashScreen == null || !(splashScreen.startTimestamp < currentTime && currentTime < splashScreen.endTimestamp)) {
                    continue;
                }

                needDisplayCount++;

                if (splashScreen.splashScreensType == 1) {
                    // A null map counts as 0 displays, as does a bannerId that is missing from the
                    // map.
                    Integer displayed = displayTimes != null ? displayTimes.get(splashScreen.bannerId) : Integer.valueOf(0);
                    int displayTime = displayed != null ? displayed : 0;
                    // A video at or past its limit skips the file check. A limit of 0 sets status
                    // 3 even with no displays.
                    if (displayTime >= splashScreen.displayTimes) {
                        failedBannerId = splashScreen.bannerId;
                        status = "3";
                        continue;
                    }
                }

                String path = SplashCacheManager.getInstance().getCachedFilePath(splashScreen);
                // An empty path, for example from an empty URL, is not treated as a missing file.
                if (!TextUtils.isEmpty(path) && !new File(path).exists()) {
                    failedBannerId = splashScreen.bannerId;
                    status = "2";
                }
            }
        } else {
            Logger3.i("SplashScreenMrg", "splashScreens is null");
        }
        // Code 4 is sent only when no entry was in its window, which overrides any status. The
        // failing bannerId goes into the field named sound_effect_id and stays empty when none
        // failed.
        DoReportV2Record record = ReportRecordFactory2.buildRecord("1002", needDisplayCount <= 0 ? "4" : status, null);
        ReportFieldUtil.putField(record, "sound_effect_id", failedBannerId);
        BizReportManager.getInstance().reportV2(record);
    }

    public void markDisplayed(String bannerId) {
        SplashDataProvider processor = SplashScreenRequester.getInstance().getListener(SplashDataProvider.class);
        if (processor != null) {
            // Without a provider, the display is not recorded anywhere.
            processor.recordDisplay(bannerId);
        }
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public interface Callback {
        void onCompleted();
    }

}
