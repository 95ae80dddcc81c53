/*
 * Stateless helpers for adverts: validity checks that compare server time in seconds with an
 * advert's window and counters, bit tests on a show's advert rights, and URL selection that tries
 * a preferred image size before falling back to any stored URL. It also builds report records for
 * shows and clicks, and launches another app from a scheme or a package name.
 */
package zalrenix;

import EVBEBEX.AdvertiseInfo;
import EVBEBEX.GlobalAdvertInfo;
import EVBEBEX.Picture;
import EVBEBEX.PictureURL;
import EVBEBEX.ReportRecord;
import EVBEBEX.VideoURL;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告相关功能函数类
 */
public final class AdvertUtil {

    private static final String TAG = "AdvertUtil";

    /**
     * Returns false for null. The window is inclusive at both ends, so with start 900 and end 1000
     * a server time of 1000 s is still valid. The exposure and click limits apply only when
     * advCommomType is not 0.
     */
    public static boolean isAdvertiseValid(@Nullable AdvertiseInfo advert) {
        boolean isValid = false;
        if (advert != null) {
            // Milliseconds are divided down to whole seconds because the advert's start and end
            // times are compared as seconds.
            long serverTimeSeconds = TimeCheckManager.getInstance().getServerTimeMillis() / 1000;
            isValid = serverTimeSeconds >= advert.advertStartTime &&
                    serverTimeSeconds <= advert.advertEndTime;

            if (advert.advCommomType == 0) {
                isValid = checkTimeValidity(advert, isValid);
            } else {
                isValid = isWithinLimits(advert, isValid);
            }
        }

        return isValid;
    }

    /**
     * 时间有效性验证
     * */
    private static boolean checkTimeValidity(@NonNull AdvertiseInfo advert, boolean isValid) {
        // The time result passes through unchanged; this step only logs a rejection.
        if (!isValid) {
            Logger3.warn("AdvertUtil", "ad " + advert.advertID + " is not valid. ");
        }

        return isValid;
    }

    /**
     * 限定条件验证（曝光次数、点击次数、时间）
     * */
    private static boolean isWithinLimits(@NonNull AdvertiseInfo advert, boolean isValid) {
        // Strict comparisons: with maxExposeCount 5, an exposeCount of 5 already fails, and a
        // limit of 0 rejects any non-negative count.
        final boolean exposeCountValid = advert.exposeCount < advert.maxExposeCount;
        final boolean clickCountValid = advert.clickCount < advert.maxClickCount;
        final boolean timeValid = isValid;
        // All three flags are kept separately so the warning below can show which condition
        // failed.
        isValid = exposeCountValid && clickCountValid && timeValid;
        if (!isValid) {
            Logger3.warn("AdvertUtil", "ad " + advert.advertID + " is not valid. "
                    + "\nexposeCountValid:" + exposeCountValid
                    + "\nclickCountValid:" + clickCountValid
                    + "\ntimeValid:" + timeValid
            );
        }

        return isValid;
    }

    /**
     * Only the inclusive time window applies to global adverts; no exposure or click limits are
     * checked.
     */
    public static boolean isGlobalAdvertValid(@Nullable GlobalAdvertInfo advert) {
        boolean isValid = false;
        if (advert != null) {
            long serverTimeSeconds = TimeCheckManager.getInstance().getServerTimeMillis() / 1000;
            final boolean timeValid = serverTimeSeconds >= advert.startTime &&
                    serverTimeSeconds <= advert.endTime;
            isValid = timeValid;
            if (!isValid) {
                Logger3.warn(TAG, "global ad " + advert.advertId + " is not valid. "
                        + "\ntimeValid:" + timeValid);
            }
        }

        return isValid;
    }

    public static boolean isType3Advert(AdvertiseInfo advertiseInfo) {
        return advertiseInfo != null && advertiseInfo.type == 3;
    }

    public static boolean isType4Advert(AdvertiseInfo advertiseInfo) {
        return advertiseInfo != null && advertiseInfo.type == 4;
    }

    public static boolean isDisplayTimeReached(AdvertiseInfo advertiseInfo, long playTime) {
        // playTime is in milliseconds and is cut to whole seconds. With a limit of 15, 14999 ms
        // gives 14 and fails, while 15000 ms passes.
        return advertiseInfo != null && playTime / 1000 >= advertiseInfo.displayTimeLimit;
    }


    /**
     * Both right checks need this bit. Play also needs 4 and download also needs 8, so a value of
     * 6 allows play only and 10 allows download only.
     */
    private static final int AD_PLAY_RIGHT = 0x2;

    public static boolean hasAdvertPlayRight(@Nullable IProgram program) {
        final int advertiseRight = getAdvertPlayRight(program);

        return (advertiseRight & AD_PLAY_RIGHT) != 0
                && (advertiseRight & 4) != 0;
    }

    public static boolean hasAdvertDownloadRight(@Nullable IProgram program) {
        final int advertiseRight = getAdvertPlayRight(program);

        return (advertiseRight & AD_PLAY_RIGHT) != 0
                && (advertiseRight & 8) != 0;
    }

    private static int getAdvertPlayRight(@Nullable IProgram program) {
        int advertRight = 0;
        // Yields 0 when there is no show or no advertRight, which makes both right checks false.
        ProgramShow show = ProgramShow.from(program);
        if (show != null && show.getShowInfo().advertRight != null) {
            advertRight = show.getShowInfo().advertRight.advertPlayRight;
        } else {
            Logger3.debug(TAG, "getAdvertiseRight, but show advertRight is null");
        }

        return advertRight;
    }

    /**
     * Returns null under the same conditions in which getAdvertPlayRight falls back to 0.
     */
    @Nullable
    public static String getDevideRatio(@Nullable IProgram program) {
        String devideRatio = null;
        ProgramShow show = ProgramShow.from(program);
        if (show != null && show.getShowInfo().advertRight != null) {
            devideRatio = show.getShowInfo().advertRight.devideRatio;
        }

        return devideRatio;
    }

    /**
     * Walks the URL map in its own iteration order and returns the first non-empty URL. A null
     * entry keeps the previous value, and when nothing is usable the result is null or an empty
     * string.
     */
    public static String getVideoUrl(@NonNull AdvertiseInfo advertiseInfo) {
        String videoUrl = null;
        if (advertiseInfo.advertVideo != null && advertiseInfo.advertVideo.urls != null) {
            for (VideoURL videoURL : advertiseInfo.advertVideo.urls.values()) {
                if (videoURL != null) {
                    videoUrl = videoURL.url;
                }
                if (!TextUtils.isEmpty(videoUrl)) {
                    return videoUrl;
                }
            }
        }
        return videoUrl;
    }

    public static String getCoverUrl(@NonNull AdvertiseInfo advertiseInfo) {
        // Only a null from the sized lookup triggers the fallback scan; an empty string from it is
        // returned unchanged.
        String finalUrl = RadioUtil.getPictureUrlByType(advertiseInfo.advertCover,
                ImageChooseStrategy.ImageType.TYPE_SCREEN_WIDE);
        if (finalUrl == null && advertiseInfo.advertCover != null && advertiseInfo.advertCover.urls != null) {
            for (PictureURL pictureURL : advertiseInfo.advertCover.urls.values()) {
                if (pictureURL != null) {
                    finalUrl = pictureURL.url;
                }
                if (!TextUtils.isEmpty(finalUrl)) {
                    return finalUrl;
                }
            }
        }
        return finalUrl;
    }

    public static String getLogoUrl(@NonNull AdvertiseInfo advertiseInfo) {
        // Same scheme as getCoverUrl, but preferring the thumbnail size.
        String finalUrl = RadioUtil.getPictureUrlByType(advertiseInfo.advertLogo,
                ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL);
        if (finalUrl == null && advertiseInfo.advertLogo != null && advertiseInfo.advertLogo.urls != null) {
            for (PictureURL pictureURL : advertiseInfo.advertLogo.urls.values()) {
                if (pictureURL != null) {
                    finalUrl = pictureURL.url;
                }
                if (!TextUtils.isEmpty(finalUrl)) {
                    return finalUrl;
                }
            }
        }
        return finalUrl;
    }

    /**
     * Null when gdtMultiPic is null or empty. Otherwise the list skips pictures with no usable
     * URL, so it can be shorter than the source or even empty.
     */
    @Nullable
    public static List<String> getMultiPicUrls(@NonNull AdvertiseInfo advertiseInfo) {
        List<String> picUrls = null;
        if (advertiseInfo.gdtMultiPic != null && !advertiseInfo.gdtMultiPic.isEmpty()) {
            picUrls = new ArrayList<>();
            for (Picture picture : advertiseInfo.gdtMultiPic) {
                String finalUrl = RadioUtil.getPictureUrlByType(picture,
                        ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW);
                if (finalUrl == null && picture != null && picture.urls != null) {
                    for (PictureURL pictureURL : picture.urls.values()) {
                        if (pictureURL != null) {
                            finalUrl = pictureURL.url;
                        }
                        if (!TextUtils.isEmpty(finalUrl)) {
                            // Leaves only the inner scan; the outer loop goes on to the next
                            // picture.
                            break;
                        }
                    }
                }
                if (!TextUtils.isEmpty(finalUrl)) {
                    picUrls.add(finalUrl);
                }
            }
        }
        return picUrls;
    }

    public static void reportAdvertShow(String advertId, String pageType, String viewType) {
        // Show and click reports fill the same three fields and differ only in the record id given
        // to createRecord.
        ReportRecord record = ReportFieldUtil.createRecord(30);
        ReportFieldUtil.putIfNotNull(record.data, 59, advertId);
        ReportFieldUtil.putIfNotNull(record.data, 1, pageType);
        ReportFieldUtil.putIfNotNull(record.data, 2, viewType);
        BizReportManager.getInstance().addRecord(record);
    }

    public static void reportAdvertClick(String advertId, String pageType, String viewType) {
        ReportRecord record = ReportFieldUtil.createRecord(28);
        ReportFieldUtil.putIfNotNull(record.data, 59, advertId);
        ReportFieldUtil.putIfNotNull(record.data, 1, pageType);
        ReportFieldUtil.putIfNotNull(record.data, 2, viewType);
        BizReportManager.getInstance().addRecord(record);
    }

    /**
     * A scheme wins over a package name, and the package then only restricts which app handles it.
     * With only a package, its launch intent is used, which the package manager returns as null
     * when the package has no launchable activity. Any exception, such as no matching activity, is
     * logged and gives false.
     */
    public static boolean launchApp(@NonNull Context context, @Nullable final String schema, @Nullable final String pkg) {
        Intent intent = null;

        try {
            // 由schema唤起（如指定pkg，则限定到该包）
            if (!TextUtils.isEmpty(schema)) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schema));
                // 如果指定唤起某个包
                if (!TextUtils.isEmpty(pkg)) {
                    intent.setPackage(pkg);
                }
            }
            // 只由pkg唤起
            else if (!TextUtils.isEmpty(pkg)) {
                intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
            }

            // 存在这样的intent才直接尝试启动
            if (intent != null) {
                // Needed because the given Context may not be an Activity, and starting an
                // activity from such a context without this flag throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            } else {
                Logger3.warn(TAG, "launchApp: failed pkg=" + pkg);
            }
        } catch (Exception ex) {
            Logger3.error(TAG, "launchApp: failed package not found schema=" + schema + " package=" + pkg);
        }
        return false;
    }
}
