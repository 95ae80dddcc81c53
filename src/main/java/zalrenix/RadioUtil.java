package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.Album;
import EVBEBEX.AlbumInfo;
import EVBEBEX.Audio;
import EVBEBEX.AudioURL;
import EVBEBEX.BroadcastInfo;
import EVBEBEX.Lyric;
import EVBEBEX.Picture;
import EVBEBEX.RunningAlbumInfo;
import EVBEBEX.RunningShowInfo;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;
import EVBEBEX.User;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.ObservableField;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.common.model.shadowlist.ShadowList;
import com.tencent.radio.download.record.GlobalRecordWarnActivityDialog;
import com.tencent.radio.download.record.model.ShowRecordMeta;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.playback.ui.controller.IPlayController;

import java.io.File;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RadioUtil
{
    public static boolean isCollectionEmpty(@Nullable Collection<?> collection)
    {
        return collection == null || collection.isEmpty();
    }

    public static boolean isShadowEmpty(@Nullable Shadow<?> shadow)
    {
        return shadow == null || shadow.isEmpty();
    }

    public static boolean isShadowListEmpty(@Nullable ShadowList<?> shadowList)
    {
        return shadowList == null || shadowList.isEmpty();
    }

    public static boolean isMapEmpty(@Nullable Map<?, ?> map)
    {
        return map == null || map.isEmpty();
    }

    public static int getCollectionSize(Collection<?> collection)
    {
        return collection == null ? 0 : collection.size();
    }

    public static int getMapSize(Map<?, ?> map)
    {
        return map == null ? 0 : map.size();
    }

    @Nullable
    public static <T, V extends Collection<T>> V removeNullElements(@Nullable V v)
    {
        if (v == null)
        {
            return null;
        }

        Iterator<T> iterator = v.iterator();
        T t;
        while (iterator.hasNext())
        {
            t = iterator.next();
            if (t == null)
            {
                iterator.remove();
            }
        }
        return v;
    }

    @Nullable
    public static <T extends Collection<String>> T removeEmptyStrings(@Nullable T collection)
    {
        if (collection == null)
        {
            return null;
        }

        Iterator<String> iterator = collection.iterator();
        String str;
        while (iterator.hasNext())
        {
            str = iterator.next();
            if (TextUtils.isEmpty(str))
            {
                iterator.remove();
            }
        }
        return collection;
    }

    public static String getPictureUrlByType(Picture picture, ImageChooseStrategy.ImageType imageType)
    {
        int level = ImageChooseStrategy.chooseLevelForType(imageType);
        return getPictureUrlByCode(picture, level);
    }

    public static String getPictureUrlByQuality(Picture picture, int width)
    {
        int level = ImageChooseStrategy.levelForWidth(width);
        return getPictureUrlByCode(picture, level);
    }

    @Deprecated
    public static String getPictureUrlByCode(Picture picture, int level)
    {
        if (picture == null)
        {
            return null;
        }

        if (picture.urls == null)
        {
            return null;
        }

        if (picture.urls.isEmpty())
        {
            return null;
        }

        if (picture.urls.get((byte) level) == null)
        {
            return null;
        }

        if (TextUtils.isEmpty(picture.urls.get((byte) level).url))
        {
            return null;
        }

        return picture.urls.get((byte) level).url;
    }

    public static void setPictureUrls(Picture picture, String url)
    {
        if (picture == null || picture.urls == null || picture.urls.isEmpty())
        {
            return;
        }

        for (byte i : picture.urls.keySet())
        {
            picture.urls.get(i).url = url;
        }
    }

    public static int getAudioSize(Audio audio, byte quality)
    {
        if (audio == null || audio.urls == null)
        {
            return 0;
        }

        AudioURL url = audio.urls.get(quality);
        if (url == null || url.url == null)
        {
            return 0;
        }

        return url.size;
    }

    public static int getDefaultAudioSize(Audio audio)
    {
        byte quality = getDefaultQualityCode(audio, true);
        return getAudioSize(audio, quality);
    }

    @Nullable
    public static String getShowPlayUrl(Show show, byte quality)
    {
        Audio audio = (show == null ? null : show.audioURL);
        if (audio == null || audio.urls == null)
        {
            return null;
        }

        AudioURL url = audio.urls.get(quality);
        if (url == null || url.url == null)
        {
            return null;
        }

        String urlString = url.url;
        if (url.type == 0 || !UrlUtils.isUrl(url.url))
        {
            return urlString;
        }

        if (url.type == 2)
        {
            return urlString + buildShowUrlSuffix(show, quality);
        }
        return null;
    }

    public static String getAudioUrl(Audio audio, byte quality)
    {
        if (audio == null || audio.urls == null)
        {
            return null;
        }

        AudioURL url = audio.urls.get(quality);
        return url == null || url.url == null ? null : url.url;
    }

    public static byte getDefaultQualityCode(@Nullable Audio audio, boolean needStrongKey)
    {
        IPlayController.Quality quality = PlayerManager2.getInstance().getQuality();
        return getQualityCode(audio, quality, needStrongKey);
    }

    public static byte getShowQualityCode(Show show)
    {
        Audio audio = show.audioURL;
        boolean needStrongKey = !StrongKeyManager.isShowEligible(show);
        return getDefaultQualityCode(audio, needStrongKey);
    }

    public static String getShowUrlAuto(Show show, boolean needStrongKey)
    {
        byte qualityCode = getDefaultQualityCode(show.audioURL, needStrongKey);
        return getShowUrlAtQuality(show, qualityCode);
    }

    public static String getShowUrlAtQuality(Show show, byte quality)
    {
        return getShowUrl(show, quality, true);
    }

    @Nullable
    public static String getShowUrl(Show show, byte quality, boolean needStrongKey)
    {
        if (!isShowPlayable(show))
        {
            return null;
        }

        Audio audio = show.audioURL;
        if (audio == null || audio.urls == null)
        {
            return null;
        }

        String showUrl;
        showUrl = getShowUrlPreferLocal(show, quality);
        if (showUrl != null)
        {
            return showUrl;
        }

        AudioURL url = findAudioUrl(audio, quality);
        if (url == null || url.url == null)
        {
            return null;
        }

        showUrl = url.url;
        if (needStrongKey && (url.type != 0 && UrlUtils.isUrl(url.url)))
        {
            if (url.type == 2)
            {
                showUrl += buildShowUrlSuffix(show, quality);
            } else
            {
                showUrl = null;
            }
        }
        return showUrl;
    }

    public static String buildAudioUrl(@NonNull Audio sourceAudio, byte quality, @Nullable String url, boolean needStrongKey, Audio audio, int idType)
    {
        AudioURL audioUrl = findAudioUrl(sourceAudio, quality);
        if (audioUrl == null || audioUrl.url == null)
        {
            return null;
        }

        String builtUrl = audioUrl.url;
        if (audioUrl.type == 0 || !UrlUtils.isUrl(audioUrl.url))
        {
            return builtUrl;
        }
        if (audioUrl.type == 2)
        {
            builtUrl = builtUrl + buildUrlParams(url, needStrongKey, audio, idType, quality);
        } else
        {
            builtUrl = null;
        }
        return builtUrl;
    }

    private static String buildShowUrlSuffix(@Nullable Show show, byte quality)
    {
        if (show == null)
        {
            return buildUrlParams(null, false, null, -1, quality);
        }

        return buildUrlParams(show.showID, StrongKeyManager.isShowEligible(show), show.audioURL, show.idType, quality);
    }

    public static String buildUrlParams(String showId, boolean needStrongKey, Audio audio, int idType, byte quality)
    {
        String vKey = "";
        if (!needStrongKey)
        {
            RadioKeyManager mgr = RadioKeyManager.getInstance();
            vKey = vKey + "&vkey=" + mgr.getVkey();
        } else
        {
            if (!TextUtils.isEmpty(showId))
            {
                String vkey = StrongKeyManager.getInstance().getVkey(showId, quality);
                if (!TextUtils.isEmpty(vkey))
                {
                    vKey = vKey + "&vkey=" + vkey + "" + StrongKeyManager.generateUinParam();
                } else
                {
                    Logger3.debug("RadioUtil", "getUrlAppendParams, but strongVkey is null");
                }
            } else
            {
                Logger3.warn("RadioUtil", "getUrlAppendParams, but showId = " + showId);
            }
        }

        String vKeyUid = RadioKeyManager.getInstance().getUid();
        if (TextUtils.isEmpty(vKeyUid))
        {
            Logger3.warn("RadioUtil", "getUrlAppendParams but vKeyUid is null");
            vKeyUid = AppRuntime.getInstance().getAccountContext().getAccountId();
            if (TextUtils.isEmpty(vKeyUid))
            {
                Logger3.warn("RadioUtil", "getUrlAppendParams but vKeyUid and accountId are null!!");
            }
        }
        vKey = vKey + "&guid=" + vKeyUid;

        String rand = "";
        if (AppContext.getInstance().getConfigManager().getConfig("RadioDownload", "RandBackSuffix", 0) == 1)
        {
            rand = "&rand=" + TimeCheckManager.getInstance().currentTimeMillis();
        }
        vKey = vKey + rand;
        if (showId == null)
        {
            showId = "";
        } else
        {
            showId = "&showid=" + showId;
        }
        vKey = vKey + showId;
        int size = audio == null ? 0 : getAudioSize(audio, quality);
        String sizeStr = "";
        if (size != 0)
        {
            sizeStr = "&showsize=" + size;
        }
        vKey = vKey + sizeStr;

        String idTypeStr = "&showidtype=" + idType;
        vKey = vKey + idTypeStr;
        return vKey;
    }

    public static String appendShowIdType(String url, int idType)
    {
        if (URLUtil.isNetworkUrl(url))
        {
            if (url.contains("?"))
            {
                url = url + "&showidtype=" + idType;
            } else
            {
                url = url + "?showidtype=" + idType;
            }
        }
        return url;
    }

    @Nullable
    public static String appendQueryParams(@Nullable String url, String... paramList)
    {
        if (TextUtils.isEmpty(url) || !URLUtil.isNetworkUrl(url) || paramList.length <= 0)
        {
            return null;
        }

        int hash = url.indexOf('#');
        StringBuilder builder = new StringBuilder(hash < 0 ? url : url.substring(0, hash));
        for (String param : paramList)
        {
            if (builder.indexOf("?") >= 0)
            {
                builder.append("&");
            } else
            {
                builder.append("?");
            }
            builder.append(param);
        }

        return builder.append(hash < 0 ? "" : url.substring(hash)).toString();
    }


    @Nullable
    public static String appendVkeyParams(String url)
    {
        if (TextUtils.isEmpty(url) || !URLUtil.isNetworkUrl(url))
        {
            return null;
        }

        String vkeyParams = getVkeyParams();
        if (!TextUtils.isEmpty(vkeyParams) && !url.contains("?vkey=") &&
                !url.contains("&vkey="))
        {
            return appendQueryParams(url, vkeyParams);
        }
        return url;
    }

    public static String getVkeyParams()
    {
        String vKey = RadioKeyManager.getInstance().getVkey();
        String vkeyUid = RadioKeyManager.getInstance().getUid();
        String params = "";
        if (!TextUtils.isEmpty(vKey) && !TextUtils.isEmpty(vkeyUid))
        {
            params = "vkey=" + vKey + "&guid=" + vkeyUid;
        }
        return params;
    }

    public static String getPackageName3()
    {
        AppRuntime mgr = AppRuntime.getInstance();
        return mgr.getContext().getPackageName();
    }

    private static AudioURL findAudioUrl(Audio audio, byte quality)
    {
        if (audio == null || audio.urls == null)
        {
            return null;
        }

        AudioURL url = audio.urls.get(quality);
        if (url == null)
        {
            switch (quality)
            {
            case 5:
                url = audio.urls.get((byte) 2);
                break;
            case 3:
                url = audio.urls.get((byte) 0);
                break;
            case 4:
                url = audio.urls.get((byte) 1);
                break;
            default:
                break;
            }
        }
        return url;
    }

    private static String getShowUrlPreferLocal(@NonNull Show show, byte quality)
    {
        String localUrl = getLocalAudioPath(show, quality);
        if (localUrl != null)
        {
            return localUrl;
        }

        Audio audio = show.audioURL;
        if (audio == null || audio.urls == null || audio.urls.isEmpty())
        {
            return null;
        }

        String url = getAudioUrl(audio, quality);
        return resolveUrl(url);
    }

    public static String getLocalAudioPath(@NonNull Show show, byte quality)
    {
        if (!isShowPlayable(show))
        {
            return null;
        }

        ShowRecordMeta meta = DownloadManager2.getInstance().getRecordCopyById(show.showID);
        if (meta == null || meta.getStatus() != 3)
        {
            return null;
        }

        if (!isQualityMatch(meta.audioSpec, quality))
        {
            return null;
        }
        if (meta.isAudioAvailable())
        {
            return meta.getAudioPath();
        }

        if (!StorageSpaceManager.getInstance().hasMultipleStorages() && meta.isSDCardAudioPath())
        {
            return meta.getAudioPath();
        }
        return null;
    }

    public static String resolveUrl(String url)
    {
        MediaServiceManager manager = MediaServiceManager.getInstance();
        return manager.getCompleteCacheFile2(url);
    }

    public static Pair<String, String> resolveUrls(ArrayList<String> urls)
    {
        MediaServiceManager manager = MediaServiceManager.getInstance();
        return manager.getCompleteCacheFilePair(urls);
    }

    @SuppressWarnings("RedundantIfStatement")
    public static boolean isSameProgramId(String programId, IProgram program)
    {
        if (program == null)
        {
            return false;
        }

        if (!TextUtils.equals(programId, program.getID()))
        {
            return false;
        }
        return true;
    }

    public static boolean isSameProgram(IProgram first, IProgram second)
    {
        if (first == null || second == null)
        {
            return false;
        }

        return isSameProgramId(first.getID(), second);
    }

    public static boolean isSameAlbum(Album first, Album second)
    {
        if (first == null || second == null)
        {
            return false;
        }

        return TextUtils.equals(first.albumID, second.albumID);
    }

    public static boolean isSameShow(Show first, Show second)
    {
        if (first == null || second == null)
        {
            return false;
        }

        return TextUtils.equals(first.showID, second.showID);
    }

    public static boolean isSameShowInfo(ShowInfo first, ShowInfo second)
    {
        if (first == null || second == null)
        {
            return false;
        }

        return isSameShow(first.show, second.show);
    }

    public static boolean isSameShowId(String showId, ShowInfo second)
    {
        if (TextUtils.isEmpty(showId) || second == null || second.show == null)
        {
            return false;
        }

        return TextUtils.equals(showId, second.show.showID);
    }

    public static boolean isSameBroadcast(BroadcastInfo first, BroadcastInfo second)
    {
        if (first == null || second == null)
        {
            return false;
        }

        return TextUtils.equals(first.broadcastId, second.broadcastId);
    }

    public static boolean isSameShowList(IntelliShowList first, IntelliShowList second)
    {
        if (first == null || second == null)
        {
            return false;
        }

        return first.equals(second);
    }

    public static String getShowOwnerNickname(ShowInfo showInfo)
    {
        if (!hasShow(showInfo))
        {
            return null;
        }

        return getUserNickname(showInfo.show.owner);
    }

    public static String getUserNickname(User user)
    {
        return user == null ? null : user.nickname;
    }

    public static String getAlbumOwnerNickname(Album album)
    {
        return album == null || album.owner == null ? null : album.owner.nickname;
    }

    public static String getUserUid(User user)
    {
        return user == null || user.uid == null ? null : user.uid;
    }

    public static Drawable getDrawable2(@DrawableRes int drawableId)
    {
        AppRuntime runtime = AppRuntime.getInstance();
        return runtime.getResources().getDrawable(drawableId);
    }

    public static String getString3(@StringRes int resId)
    {
        AppRuntime runtime = AppRuntime.getInstance();
        return runtime.getResources().getString(resId);
    }

    public static String getFormattedString(@StringRes int resId, Object... formatArgs)
            throws Resources.NotFoundException
    {
        AppRuntime runtime = AppRuntime.getInstance();
        return runtime.getResources().getString(resId, formatArgs);
    }

    public static String[] getStringArray2(@ArrayRes int arrayId)
    {
        AppRuntime runtime = AppRuntime.getInstance();
        return runtime.getResources().getStringArray(arrayId);
    }

    public static int getDimensionPixelSize2(@DimenRes int id)
    {
        AppRuntime runtime = AppRuntime.getInstance();
        return runtime.getResources().getDimensionPixelSize(id);
    }

    @ColorInt
    public static int getColor2(@ColorRes int id)
    {
        AppRuntime runtime = AppRuntime.getInstance();
        return runtime.getResources().getColor(id);
    }

    public static ColorStateList getColorStateList2(@ColorRes int id)
    {
        AppRuntime runtime = AppRuntime.getInstance();
        return runtime.getResources().getColorStateList(id);
    }

    public static boolean isProgramStateValid(BizContainerFragment fragment)
    {
        return fragment != null && fragment.isActive();
    }

    public static ShowInfo createShowInfo(Show show, Album album, Lyric lyric)
    {
        ShowInfo showInfo = new ShowInfo();
        showInfo.show = show;
        showInfo.album = album;
        showInfo.lyric = lyric;
        return showInfo;
    }

    public static boolean isShowPresent(@Nullable Show show)
    {
        return show != null;
    }

    public static boolean hasShow(ShowInfo showInfo)
    {
        return showInfo != null && showInfo.show != null;
    }

    @SuppressWarnings("RedundantIfStatement")
    public static boolean isProgramValid(@Nullable IProgram program)
    {
        if (program == null)
        {
            return false;
        }

        switch (program.type())
        {
        case Show:
            ProgramShow programShow = ProgramShow.from(program);
            if (programShow == null || !programShow.checkValid() || !isShowPlayable(programShow.getShowInfo().show))
            {
                return false;
            }
            return true;
        case Broadcast:
            return program.checkValid();
        default:
            return false;
        }
    }

    public static boolean hasAlbum(ShowInfo showInfo)
    {
        return showInfo != null && showInfo.album != null;
    }

    public static boolean hasShowAndAlbum(ShowInfo showInfo)
    {
        return showInfo != null && showInfo.show != null && showInfo.album != null;
    }

    public static boolean isShowPlayable(@Nullable Show show)
    {
        return show != null && show.audioURL != null &&
                show.cover != null && !TextUtils.isEmpty(show.showID);
    }

    public static boolean hasAudioUrls(Audio audio)
    {
        return audio != null && audio.urls != null && audio.urls.size() > 0;
    }

    @Nullable
    public static String getShowId(ShowInfo showInfo)
    {
        return showInfo == null || showInfo.show == null ? null : showInfo.show.showID;
    }

    @Nullable
    public static String getShowIdOf(Show show)
    {
        return show == null ? null : show.showID;
    }

    @Nullable
    public static String getRunningShowId(RunningShowInfo info)
    {
        return info == null ? null : getShowId(info.showInfo);
    }

    public static int getShowDuration(ShowInfo showInfo)
    {
        return hasShow(showInfo) ? showInfo.show.duration : 0;
    }

    public static int getShowLyricStatus(ShowInfo showInfo)
    {
        return showInfo == null || showInfo.show == null ? 0 : showInfo.show.lyricstatus;
    }

    public static String getShowName(ShowInfo showInfo)
    {
        return showInfo == null || showInfo.show == null ? null : showInfo.show.name;
    }

    public static String getShowTitle(Show show)
    {
        return show == null ? null : show.name;
    }

    @Nullable
    public static String getAlbumOrShowId(ShowInfo showInfo)
    {
        if (showInfo != null)
        {
            if (showInfo.album != null)
            {
                return showInfo.album.albumID;
            } else if (showInfo.show != null)
            {
                return showInfo.show.albumID;
            }
        }
        return null;
    }

    public static String getShowAlbumName(ShowInfo showInfo)
    {
        return showInfo == null || showInfo.album == null ? null : showInfo.album.name;
    }

    public static String getAlbumName(Album album)
    {
        return album == null ? null : album.name;
    }

    public static String getAlbumInfoId(AlbumInfo info)
    {
        return info == null || info.album == null ? null : info.album.albumID;
    }

    public static String getRunningAlbumId(RunningAlbumInfo info)
    {
        return info == null || info.albumInfo == null || info.albumInfo.album == null
                ? null : info.albumInfo.album.albumID;
    }

    public static String getActionSourceInfo(Action action)
    {
        return action == null ? null : action.sourceInfo;
    }

    public static boolean hasControlBit1(ShowInfo showInfo)
    {
        return hasShow(showInfo) && (showInfo.show.iControl & 0x01) == 0x01;
    }

    public static boolean hasControlBit1Show(Show show)
    {
        return show != null && (show.iControl & 0x01) == 0x01;
    }

    public static boolean hasControlBit2(ShowInfo showInfo)
    {
        return hasShow(showInfo) && (showInfo.show.iControl & 0x02) == 0x02;
    }

    public static boolean hasControlBit4(ShowInfo showInfo)
    {
        return hasShow(showInfo) && BitFlagUtils.hasFlag(showInfo.show.iControl, 4);
    }

    public static boolean isOwnedByCurrentUser(@Nullable Show show)
    {
        return show != null && AppRuntime.getInstance().getAccountContext().isCurrentUser(show.owner);
    }

    public static boolean isAlbumPublished(@Nullable Album album)
    {
        return album != null && album.iStatus == 206;
    }

    public static boolean isAlbumOwnedByCurrentUser(@Nullable Album album)
    {
        return album != null && AppRuntime.getInstance().getAccountContext().isCurrentUser(album.owner);
    }

    public static boolean setDurationText(@NonNull TextView textView, long duration)
    {
        if (duration <= 0)
        {
            textView.setVisibility(View.GONE);
            return false;
        } else
        {
            textView.setVisibility(View.VISIBLE);
            textView.setText(formatCount(duration));
            return true;
        }
    }

    public static boolean setDurationField(@NonNull ObservableField<String> field, long duration)
    {
        if (duration <= 0)
        {
            field.set(null);
            return false;
        } else
        {
            field.set(formatCount(duration));
            return true;
        }
    }

    public static String formatCount(int count)
    {
        return formatCount((long) count);
    }

    public static Pair<String, String> formatCountPair(int count)
    {
        return formatCountPair((long) count);
    }

    public static Pair<String, String> formatCountPair(long count)
    {
        if (count < 10000)
        {
            return Pair.create(String.valueOf(count), "");
        } else if (count < 100000000)
        {
            float wanCount = count / 10000f;
            if (count % 10000 / 1000 > 0)
            {
                return Pair.create(new DecimalFormat("0.0").format(wanCount), getString3(R.string.profile_number_unit_wan));
            }
            return Pair.create(new DecimalFormat("0").format(wanCount), getString3(R.string.profile_number_unit_wan));
        } else
        {
            float yiCount = count / 100000000f;
            if (count % 100000000 / 10000000 > 0)
            {
                return Pair.create(new DecimalFormat("0.0").format(yiCount), getString3(R.string.profile_number_unit_yi));
            }
            return Pair.create(new DecimalFormat("0").format(yiCount), getString3(R.string.profile_number_unit_yi));
        }
    }

    public static String formatCount(long count)
    {
        String result;
        if (count < 10000)
        {
            result = String.valueOf(count);
        } else if (count < 100000000)
        {
            float wanCount = count / 10000f;
            if (count % 10000 / 1000 > 0)
            {
                result = new DecimalFormat("0.0").format(wanCount) + "";
            } else
            {
                result = new DecimalFormat("0").format(wanCount) + "";
            }
        } else
        {
            float yiCount = count / 100000000f;
            if (count % 100000000 / 10000000 > 0)
            {
                result = new DecimalFormat("0.0").format(yiCount) + "";
            } else
            {
                result = new DecimalFormat("0").format(yiCount) + "";
            }
        }
        return result;
    }

    public static boolean isProgramAvailableAtQuality(@NonNull IProgram program, int quality)
    {
        if (program.type() == IProgram.Type.Show)
        {
            ProgramShow programShow = ProgramShow.from(program);
            Show show = (programShow != null && programShow.checkValid() ? programShow.getShowInfo().show : null);
            if (isShowPlayable(show))
            {
                if (quality >= 0)
                {
                    String playUrl = getShowUrlPreferLocal(show, (byte) quality);
                    return !TextUtils.isEmpty(playUrl) && !UrlUtils.isUrl(playUrl);
                } else
                {
                    return isShowDownloaded(show);
                }
            }
        }

        return false;
    }

    public static boolean isShowInfoDownloaded(ShowInfo showInfo)
    {
        return hasShow(showInfo) && isShowDownloaded(showInfo.show);
    }

    public static boolean isShowDownloaded(Show show)
    {
        String playUrl = null;
        Audio audio = show.audioURL;
        if (audio == null || audio.urls == null)
        {
            return false;
        }

        if (isShowPlayable(show))
        {
            ShowRecordMeta meta = DownloadManager2.getInstance().getRecordCopyById(show.showID);
            if (meta != null && meta.getStatus() == 3)
            {
                if (meta.isAudioAvailable())
                {
                    playUrl = meta.getAudioPath();
                } else if (!StorageSpaceManager.getInstance().hasMultipleStorages() && meta.isSDCardAudioPath())
                {
                    playUrl = meta.getAudioPath();
                }
            }
        }

        byte priorities[] = new byte[]
                {
                        0, 1, 2, 3, 4, 5
                };
        int count = priorities.length;
        ArrayList<String> urls = new ArrayList<String>(count);
        for (int i = 0; playUrl == null && i < priorities.length; i++)
        {
            urls.add(getAudioUrl(audio, priorities[i]));
        }
        Pair<String, String> resolved = resolveUrls(urls);
        if (resolved != null)
        {
            playUrl = resolved.second;
        }

        return !TextUtils.isEmpty(playUrl) && !UrlUtils.isUrl(playUrl);
    }

    public static long secondsToMillis(int seconds)
    {
        return (long) seconds * 1000;
    }

    public static boolean isServerTimeSkewed(int serverSeconds)
    {
        if (serverSeconds > 0)
        {
            long serverTime = secondsToMillis(serverSeconds);
            TimeCheckManager timeService = TimeCheckManager.getInstance();
            long localTime = timeService.currentTimeMillis();
            return Math.abs(serverTime - localTime) >= 5 * DateUtils.MINUTE_IN_MILLIS;
        }
        return false;
    }

    public static String formatTimeRange(int start, int end)
    {
        String result;
        if (start > 0 && end > 0 && start < end)
        {
            StringBuilder builder = new StringBuilder();
            builder.append(" startTime=").append(DateUtils2.formatTime(secondsToMillis(start))).append(" ");
            builder.append("endTime=").append(DateUtils2.formatTime(secondsToMillis(end))).append("");
            result = builder.toString();
        } else
        {
            result = "time error";
        }

        return result;
    }

    public static String getPathSegment(String url)
    {
        if (TextUtils.isEmpty(url))
        {
            return "";
        }
        String[] split = url.split("/");
        return split == null || split.length < 4 ? "" : split[3];
    }

    public static void startRecordWarnDialog(Context context, ShowRecordMeta record)
    {
        Intent intent = new Intent(context, GlobalRecordWarnActivityDialog.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ShowRecord", record);
        intent.putExtras(bundle);
        intent.putExtra("dialog_type", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getInstance().getContext().startActivity(intent);
    }

    public static void startRecordWarnDialogNoMeta(Context context)
    {
        Intent intent = new Intent(context, GlobalRecordWarnActivityDialog.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        intent.putExtra("dialog_type", 2);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getInstance().getContext().startActivity(intent);
    }

    public static boolean isCurrentUser(String uid)
    {
        return TextUtils.equals(uid, AppContext.getInstance().getAccountManager().getUid());
    }

    public static boolean startActivityWithLoginCheck(@NonNull Context context)
    {
        return startActivityWithLoginCheck(context, (Intent) null);
    }

    public static boolean startActivityWithLoginCheck(@NonNull Context context, @Nullable Intent intent)
    {
        boolean isLogin = AppRuntime.getInstance().getAccountContext().isLogin();
        if (isLogin)
        {
            if (intent != null)
            {
                if (!(context instanceof Activity))
                {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        } else
        {
            Intent loginIntent = RadioIntents.getLoginIntent(context);
            loginIntent.putExtra("key_show_without_check_login", true);
            loginIntent.putExtra("key_intent_after_login", intent);
            if (!(context instanceof Activity))
            {
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(loginIntent);
        }
        return isLogin;
    }

    public static boolean isHeadsetConnected()
    {
        boolean connected = false;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null)
        {
            connected = adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
        }
        return connected;
    }

    public static boolean isA2dpConnected()
    {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null
                && adapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED;
    }

    public static boolean isWiredHeadsetOn2()
    {
        AppRuntime manager = AppRuntime.getInstance();
        AudioManager audioManager = (AudioManager) manager.getContext().getSystemService(Context.AUDIO_SERVICE);
        return audioManager.isWiredHeadsetOn();
    }

    public static boolean isNonEmptyString(String text)
    {
        return !TextUtils.isEmpty(text) && text.startsWith("");
    }

    public static boolean hasUserUid(User user)
    {
        return user != null && isNonEmptyString(user.uid);
    }

    public static boolean isTouchExplorationEnabled()
    {
        AppRuntime runtime = AppRuntime.getInstance();
        AccessibilityManager manager = (AccessibilityManager) runtime.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);

        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    public static Resources getAppResources()
    {
        return AppRuntime.getInstance().getContext().getResources();
    }

    public static String formatUploadTime(int showDate)
    {
        String text;
        TimeCheckManager timeService = TimeCheckManager.getInstance();
        int now = (int) (timeService.currentTimeMillis() / 1000);
        int minute = (now - showDate) / 60;
        if (minute < 0)
        {
            text = "";
        } else if (minute == 0)
        {
            text = AppRuntime.getInstance().getResources().getString(R.string.show_upload_time_just);
        } else if (minute < 60)
        {
            text = AppRuntime.getInstance().getResources().getString(R.string.show_upload_time_min, minute);
        } else if (minute < 24 * 60)
        {
            int hour = minute / 60;
            text = AppRuntime.getInstance().getResources().getString(R.string.show_upload_time_hours, hour);
        } else
        {
            text = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date((long) showDate * 1000));
        }
        return text;
    }

    // 将 ShowInfo 转换成 ProgramShow
    public static List<IProgram> toProgramList(List<ShowInfo> showInfoList)
    {
        List<IProgram> result = new ArrayList<>();
        if (!isCollectionEmpty(showInfoList))
        {
            for (ShowInfo info : showInfoList)
            {
                if (info != null)
                {
                    ProgramShow show = new ProgramShow(info);
                    result.add(show);
                }
            }
        }
        return result;
    }

    // 检查最后一个元素是否同一个节目
    public static boolean isLastProgram(@Nullable Shadow<IProgram> shadow, @Nullable IProgram program)
    {
        if (shadow != null && program != null && shadow.size() > 0)
        {
            return isSameProgram(shadow.get(shadow.size() - 1), program);
        }
        return false;
    }

    public static void removeFromParent(View view)
    {
        ViewParent parent = view.getParent();
        if (parent != null)
        {
            ((ViewGroup) parent).removeView(view);
        }
    }

    public static String formatDateKey(long millis)
    {
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(millis);

        Calendar now = Calendar.getInstance();

        StringBuilder sb = new StringBuilder();
        int year = target.get(Calendar.YEAR);
        int currentYear = now.get(Calendar.YEAR);
        if (year < currentYear)
        {
            sb.append(year).append("");
        }
        sb.append(target.get(Calendar.MONTH) + 1).append("");
        sb.append(target.get(Calendar.DAY_OF_MONTH)).append("");

        return sb.toString();
    }

    public static boolean isSameStringList(List<String> list1, List<String> list2)
    {
        if (list1 == list2)
        {
            return true;
        }
        if (list1 == null || list2 == null || list1.size() != list2.size())
        {
            return false;
        }
        for (int i = 0; i < list1.size(); i++)
        {
            String str1 = list1.get(i);
            String str2 = list2.get(i);
            if (!TextUtils.equals(str1, str2))
            {
                return false;
            }
        }
        return true;
    }

    public static IPlayController.Quality toQuality(int qualityCode)
    {
        IPlayController.Quality quality = IPlayController.Quality.NONE;
        switch (qualityCode)
        {
        case 0:
        case 3:
            quality = IPlayController.Quality.HIGH;
            break;
        case 1:
        case 4:
            quality = IPlayController.Quality.MEDIUM;
            break;
        case 2:
        case 5:
            quality = IPlayController.Quality.LOW;
            break;
        // 其余默认NONE
        default:
            break;
        }
        return quality;
    }

    public static byte getQualityCode(@Nullable Audio audio, IPlayController.Quality quality, boolean needStrongKey)
    {
        byte code;
        boolean compressed = !needStrongKey && (audio != null && audio.compressM4aFlag == 1) && MediaServiceManager.getInstance().isEnabled();

        switch (quality)
        {
        case HIGH:
            code = (byte) (compressed ? 3 : 0);
            break;
        case MEDIUM:
            code = (byte) (compressed ? 4 : 1);
            break;
        case LOW:
            code = (byte) (compressed ? 5 : 2);
            break;
        default:
            // 自动模式
            Context context = AppRuntime.getInstance().getContext();
            boolean isWiFi = NetworkUtils.isWifi(context);
            code = (byte) (isWiFi ? (compressed ? 3 : 0) : (compressed ? 5 : 2));
            break;
        }

        return code;
    }

    public static String formatScore(double score)
    {
        if (score > 0)
        {
            if (score >= 10)
            {
                score = 10;
                return String.valueOf((int) score);
            }
            return formatDecimal(1, score);
        }
        return "";
    }

    public static String formatDecimal(int digits, double score)
    {
        BigDecimal decimal = BigDecimal.valueOf(score);
        return decimal.setScale(digits, BigDecimal.ROUND_HALF_UP).toString();
    }

    @SuppressWarnings("SimplifiableIfStatement")
    private static boolean isQualityMatch(int qualityCode, int quality)
    {
        switch (qualityCode)
        {
        case 0:
        case 3:
            return quality == 0 || quality == 3;
        case 1:
        case 4:
            return quality == 1 || quality == 4;
        case 2:
        case 5:
            return quality == 2 || quality == 5;
        default:
            return false;
        }
    }

    public static int getIntPref(String key)
    {
        AppRuntime runtime = AppRuntime.getInstance();
        return runtime.getGlobalPreferences().getPreferences().getInt(key, 0);
    }

    public static void putIntPref(String key, int value)
    {
        AppRuntime runtime = AppRuntime.getInstance();
        runtime.getGlobalPreferences().getPreferences().edit().putInt(key, value).apply();
    }

    public static Drawable getSkinBackgroundDrawable(Context context)
    {
        return new ColorDrawable(ThemeUtils.getAttrColor(context, R.attr.skinB18));
    }

    public static String generateUuid()
    {
        return UUID.randomUUID().toString();
    }

    public static ArrayList<ShowInfo> toShowInfoList(RunningAlbumInfo runningAlbumInfo)
    {
        if (isCollectionEmpty(runningAlbumInfo.runningShowInfoList))
        {
            return null;
        }

        ArrayList<ShowInfo> showInfoList = new ArrayList<>();
        for (RunningShowInfo runningShowInfo : runningAlbumInfo.runningShowInfoList)
        {
            if (runningShowInfo.showInfo != null && hasShow(runningShowInfo.showInfo))
            {
                showInfoList.add(runningShowInfo.showInfo);
            }
        }
        return showInfoList;
    }

    @SuppressWarnings("RedundantIfStatement")
    public static boolean hasAlbumId(RunningAlbumInfo runningAlbumInfo)
    {
        if (runningAlbumInfo == null || runningAlbumInfo.albumInfo == null || runningAlbumInfo.albumInfo.album == null)
        {
            return false;
        }
        if (runningAlbumInfo.albumInfo.album.albumID == null)
        {
            return false;
        }
        return true;
    }

    public static String getRunningAlbumSourceInfo(RunningAlbumInfo runningAlbumInfo)
    {
        return runningAlbumInfo == null ||
                runningAlbumInfo.albumInfo == null ||
                runningAlbumInfo.albumInfo.album == null ? null : runningAlbumInfo.albumInfo.album.sourceInfo;
    }

    public static String getShowSourceInfo(ShowInfo showInfo)
    {
        return showInfo == null || showInfo.show == null ? null : showInfo.show.sourceInfo;
    }

    public static String getShowAlbumSourceInfo(ShowInfo showInfo)
    {
        return showInfo == null || showInfo.album == null ? null : showInfo.album.sourceInfo;
    }

    public static long getTotalDuration(RunningAlbumInfo albumInfo)
    {
        long duration = 0;
        if (albumInfo == null)
        {
            return 0;
        }
        if (albumInfo.runningShowInfoList == null || albumInfo.runningShowInfoList.isEmpty())
        {
            return 0;
        }
        for (RunningShowInfo info : albumInfo.runningShowInfoList)
        {
            if (info != null && hasShow(info.showInfo))
            {
                duration += info.showInfo.show.duration;
            }
        }
        return duration;
    }

    public static <T> T getAbility(Class<T> c)
    {
        IntelliShowList showList = PlayerManager2.getInstance().getIntelliShowList();
        return showList == null ? null : showList.getAbility(c);
    }

    public static void setAccessibilitySelected(@NonNull View view, final boolean status)
    {
        view.setAccessibilityDelegate(new View.AccessibilityDelegate()
        {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info)
            {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setSelected(status);
            }
        });
    }

    public static boolean hasEllipsis(@NonNull Layout layout)
    {
        int count = layout.getLineCount();
        if (count > 0 && layout.getEllipsisCount(count - 1) > 0)
        {
            return true;
        }
        return false;
    }

    public static void deleteStorageDirs(final String dirName, final boolean runInIOThread)
    {
        AppRuntime.getInstance().getExecutor().execute(() -> {
                Context context = AppRuntime.getInstance().getContext();
                //删除外置存储的文件
                final String dir = StorageUtils.getExternalDirPath(context, dirName, runInIOThread);
                if (!TextUtils.isEmpty(dir))
                {
                    FileUtils2.delete(new File(dir));
                    Logger3.i("RadioUtil", "deleteStorageDir success, path = " + dir);
                }

                //删除内置存储的文件
                final String systemDir = StorageUtils.getInternalDirPath(context, dirName, runInIOThread);
                if (!TextUtils.isEmpty(systemDir))
                {
                    FileUtils2.delete(new File(systemDir));
                    Logger3.i("RadioUtil", "deleteStorageDir success, path = " + systemDir);
                }
        });
    }

    @NonNull
    public static File getMiscCacheDir()
    {
        Context context = AppRuntime.getInstance().getContext();
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir != null)
        {
            return new File(cacheDir, "misc");
        }
        return new File(context.getCacheDir(), "misc");
    }

    @Nullable
    public static String extractRegexGroup(@Nullable String str, @NonNull String regex)
    {
        if (TextUtils.isEmpty(str))
        {
            return null;
        }

        Pattern pattern = Pattern.compile(regex + "");
        Matcher matcher = pattern.matcher(str);
        return matcher.find() ? matcher.group(1) : null;
    }

    @ColorInt
    public static int withAlpha(@ColorInt int color, int alpha)
    {
        if (alpha >= 0 && alpha <= 0xff)
        {
            color &= 0xffffff;
            color |= (alpha << 24);
        }
        return color;
    }

    public static void setVisibleOrGone(@NonNull View view, boolean visible)
    {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static String getDigestHex(String str)
    {
        if (str != null)
        {
            try
            {
                MessageDigest md5 = MessageDigest.getInstance("");
                byte[] digest = md5.digest(str.getBytes());
                // 将字节数组转换为16进制返回
                return toHexString(digest).toUpperCase();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static final char[] HEX_DIGITS = new char[] {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    private static String toHexString(byte[] bytes)
    {
        char[] cs = new char[2 * bytes.length];
        int len = 0;
        for (byte b : bytes)
        {
            int c = b;
            if (c < 0)
            {
                c += 0x100;
            }
            cs[len++] = HEX_DIGITS[c / 16];
            cs[len++] = HEX_DIGITS[c % 16];
        }
        return new String(cs);
    }


    @Nullable
    public static AppBaseActivity findAppBaseActivity(Context activityContext)
    {
        if (activityContext instanceof AppBaseActivity)
        {
            return (AppBaseActivity) activityContext;
        }

        Context curCtx = activityContext;
        while (curCtx instanceof ContextWrapper)
        {
            // context is ContextWrapper instance & not AppBaseActivity
            curCtx = ((ContextWrapper)curCtx).getBaseContext();
            if (curCtx instanceof AppBaseActivity)
            {
                //we have found it;
                AppBaseActivity base_activity = (AppBaseActivity) curCtx;
                return base_activity;
            }
        }

        return null;
    }

    // Names that callers use for members above, or for helpers that the tree has elsewhere.
    public static String getString(@StringRes int resId)
    {
        return getString3(resId);
    }

    public static String getString(@StringRes int resId, Object... formatArgs)
    {
        return getFormattedString(resId, formatArgs);
    }

    public static String getStringRes(@StringRes int resId)
    {
        return getString3(resId);
    }

    public static String formatString(@StringRes int resId, Object... formatArgs)
    {
        return getFormattedString(resId, formatArgs);
    }

    public static int getDimensionPixelSize(@DimenRes int id)
    {
        return getDimensionPixelSize2(id);
    }

    @ColorInt
    public static int getColor(@ColorRes int id)
    {
        return getColor2(id);
    }

    public static ColorStateList getColorStateList(@ColorRes int id)
    {
        return getColorStateList2(id);
    }

    public static Drawable getDrawable(@DrawableRes int drawableId)
    {
        return getDrawable2(drawableId);
    }

    public static Resources getResources()
    {
        return getAppResources();
    }

    public static Context getContext()
    {
        return AppRuntime.getInstance().getContext();
    }

    public static String getPackageName()
    {
        return getPackageName3();
    }

    public static String getImageUrl(Picture picture, ImageChooseStrategy.ImageType imageType)
    {
        return getPictureUrlByType(picture, imageType);
    }

    public static boolean isEmpty(@Nullable Collection<?> collection)
    {
        return isCollectionEmpty(collection);
    }

    public static boolean isEmpty(@Nullable Map<?, ?> map)
    {
        return isMapEmpty(map);
    }

    public static boolean isEmpty(@Nullable Shadow<?> shadow)
    {
        return isShadowEmpty(shadow);
    }

    public static boolean isEmpty(@Nullable ShadowList<?> shadowList)
    {
        return isShadowListEmpty(shadowList);
    }

    public static int size(Collection<?> collection)
    {
        return getCollectionSize(collection);
    }

    public static int size(Map<?, ?> map)
    {
        return getMapSize(map);
    }

    public static boolean isFragmentAlive(@Nullable BaseHostFragment fragment)
    {
        return fragment != null && fragment.isActive();
    }

    public static boolean isFragmentValid(@Nullable BaseHostFragment fragment)
    {
        return isFragmentAlive(fragment);
    }

    public static boolean isAlive(@Nullable BaseHostFragment fragment)
    {
        return isFragmentAlive(fragment);
    }

    public static void finishActivity(@Nullable Activity activity)
    {
        if (activity != null && !activity.isFinishing())
        {
            activity.finish();
        }
    }

    public static int emptyToGone(CharSequence text)
    {
        return BindingUtils.emptyToGone(text);
    }

    public static int nullToGone(Drawable drawable)
    {
        return BindingUtils.nullToGone(drawable);
    }

    public static int booleanToVisibility(boolean visible)
    {
        return BindingUtils.booleanToVisibility(visible);
    }

    public static String getSimpleCount(int count)
    {
        return formatCount(count);
    }

    public static String getMd5(String str)
    {
        return DigestUtils.md5(str);
    }

    public static boolean isWiredHeadsetOn()
    {
        return isWiredHeadsetOn2();
    }

    public static boolean isBluetoothA2dpOn()
    {
        return isA2dpConnected();
    }

    public static boolean isBluetoothScoOn()
    {
        return isHeadsetConnected();
    }

    // Control bit 2 forbids playing and bit 4 forbids sharing, as in ProgramShow.
    public static boolean noCopyrightForPlay(ShowInfo showInfo)
    {
        return hasControlBit2(showInfo);
    }

    public static boolean noCopyrightForShare(ShowInfo showInfo)
    {
        return hasControlBit4(showInfo);
    }

    public static boolean isValidShowInfo(ShowInfo showInfo)
    {
        return hasShow(showInfo);
    }

    // The report fields of a show: album id, show id and source info.
    @Nullable
    public static String getAlbumId(ShowInfo showInfo)
    {
        return getAlbumOrShowId(showInfo);
    }

    @Nullable
    public static String getAlbum(ShowInfo showInfo)
    {
        return getAlbumOrShowId(showInfo);
    }

    @Nullable
    public static String getShowData(ShowInfo showInfo)
    {
        return getShowId(showInfo);
    }

    @Nullable
    public static String getExtraData(ShowInfo showInfo)
    {
        return getShowSourceInfo(showInfo);
    }

    public static String getAlbumReportParam(RunningAlbumInfo albumInfo)
    {
        return getRunningAlbumId(albumInfo);
    }

    public static String getAlbumDesc(Album album)
    {
        return album == null ? null : album.desc;
    }

    public static boolean isEqual(Album first, Album second)
    {
        return isSameAlbum(first, second);
    }

    public static boolean isOwnAlbum(@Nullable Album album)
    {
        return isAlbumOwnedByCurrentUser(album);
    }

    // uploadFlag 1 marks an album that a user uploaded.
    public static boolean isUgcAlbum(@Nullable Album album)
    {
        return album != null && album.uploadFlag == 1;
    }

    public static byte getAudioQuality(Show show)
    {
        return getShowQualityCode(show);
    }

    public static byte getAudioSpec(@Nullable Audio audio, boolean needStrongKey)
    {
        return getDefaultQualityCode(audio, needStrongKey);
    }
}
