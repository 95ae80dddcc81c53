/*
 * Provides lyric helpers for playback metadata. They check whether a show carries lyrics, pull
 * lyric text out of a lyric pack, and write lyrics into a media metadata builder. The metadata key
 * is resolved once by reflection, only on MIUI from Lollipop onward, and cached in a static field.
 * Every later call reads that cached value, and a null key turns the metadata path into a no-op.
 */
package zalrenix;

import EVBEBEX.Lyric;
import EVBEBEX.ShowInfo;

import android.annotation.SuppressLint;
import android.media.MediaMetadata;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.tencent.component.utils.Pack;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 歌词工具类。
 */
public class LyricUtils
{
    private static final String miuiLyricKey;

    static
    {
        // The key stays null unless the device check and API level pass and the reflective call
        // succeeds. A reflection failure is logged and leaves it null instead of failing class
        // loading.
        String key = null;
        if (FeatureConfig.isMiui() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            try
            {
                Method method = MediaMetadata.class.getMethod("getKeyFromMetadataEditorKey", int.class);
                if (method != null)
                {
                    method.setAccessible(true);
                    key = (String) method.invoke(null, 1000);
                }
            }
            catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e)
            {
                Logger3.error("LyricUtils", "can't get meta key for miui lyric");
            }
        }
        miuiLyricKey = key;
    }

    /**
     * 当前Show是否有歌词。
     * @param si show数据
     * @return true 有歌词；false 没有歌词
     */
    public static boolean hasLyric(@Nullable ShowInfo si)
    {
        return si != null && si.lyric != null && si.lyric.flag != 0;
    }

    /**
     * 取出歌词全文，依次尝试 KEY_LYRIC、KEY_QLYRIC、KEY_TRANS_LYRIC。
     * @param lyric 需要解析的歌词
     * @return 第一个非空的歌词文本，没有则返回null
     */
    @Nullable
    @WorkerThread
    public static String getLyricText(@Nullable Lyric lyric)
    {
        if (lyric != null && lyric.flag != 0)
        {
            // Null and empty strings are both skipped through TextUtils.isEmpty. For example, an
            // empty KEY_LYRIC with KEY_QLYRIC set returns the KEY_QLYRIC text, and a zero flag
            // skips building the pack at all.
            Pack<String> pack = PlayerInfoService.buildLyricPack(lyric, null);
            String lyricStr = pack.getString("KEY_LYRIC");
            if (!TextUtils.isEmpty(lyricStr))
            {
                return lyricStr;
            }

            lyricStr = pack.getString("KEY_QLYRIC");
            if (!TextUtils.isEmpty(lyricStr))
            {
                return lyricStr;
            }

            lyricStr = pack.getString("KEY_TRANS_LYRIC");
            if (!TextUtils.isEmpty(lyricStr))
            {
                return lyricStr;
            }
        }
        return null;
    }

    public static boolean isMiuiLyricSupported()
    {
        return miuiLyricKey != null;
    }

    /**
     * 将歌词写入Metadata。
     *
     * @param builder 构造Metadata使用的数据
     * @param lyric   待设置的lyric字符串
     */
    @SuppressLint("NewApi")
    public static boolean putLyric(@NonNull MediaMetadataCompat.Builder builder, @Nullable String lyric)
    {
        boolean effect = false;
        // Once the key is non-null, isMiuiLyricSupported is true as well, so the lyric is written
        // whenever the key exists, even a null or empty one. The result therefore only tells
        // whether the key was available.
        if (miuiLyricKey != null && (!TextUtils.isEmpty(lyric) || isMiuiLyricSupported()))
        {
            effect = true;
            builder.putString(miuiLyricKey, normalizeLineEndings(lyric));
        }
        return effect;
    }

    private static String normalizeLineEndings(String lyric)
    {
        // Bare newlines become CRLF only when the text holds no CRLF at all; for example, "a\nb"
        // becomes "a\r\nb". Text that already has any CRLF, and null or empty text, is returned
        // unchanged.
        if (!TextUtils.isEmpty(lyric) && !lyric.contains("\r\n"))
        {
            return lyric.replace("\n", "\r\n");
        }
        else
        {
            return lyric;
        }
    }
}
