/*
 * Static helpers for the download path: they trim and parse URL strings, check that a show has an
 * id and a playable URL, order records by episode number, throttle progress updates, and validate
 * a finished file and an HTTP response. The methods keep no state of their own besides the two
 * shared comparators, so callers may use them in any order. The string helpers return null or
 * false on empty input rather than throwing. The response checks report problems through an
 * ErrorInfo or a flag.
 */
package zalrenix;

import EVBEBEX.Show;

import android.text.TextUtils;

import com.tencent.component.mediasource.common.ErrorInfo;
import com.tencent.radio.download.record.model.ShowRecordMeta;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

/**
 * 下载工具类
 */
public class DownloadUtils2
{
    /**
     * Keeps the text before the first "&", or all of it when there is none; for example "a=1&b=2"
     * gives "a=1". Empty or null input gives null.
     */
    public static String trimAfterAmpersand(String input)
    {
        return TextUtils.isEmpty(input) ? null : input.substring(0, input.indexOf("&") == -1 ? input.length() : input.indexOf("&"));
    }

    /**
     * A show counts as valid only when it is non-null, has a non-empty showID, and RadioUtil
     * yields a non-empty URL for the quality code it picks for that same show.
     */
    public static boolean isShowValid(Show show)
    {
        return show != null && !TextUtils.isEmpty(show.showID)
               && !TextUtils.isEmpty(RadioUtil.getShowUrlAtQuality(show, RadioUtil.getShowQualityCode(show)));
    }

    /**
     * 提取URL的host
     */
    public static String extractHost(String urlStr)
    {
        if (TextUtils.isEmpty(urlStr))
        {
            return null;
        }
        String httpStr = "http://";
        int httpIndex = urlStr.indexOf(httpStr);
        if (httpIndex == -1)
        {
            httpIndex = urlStr.indexOf("https://");
            httpStr = "https://";
        }
        String newStr = httpIndex == -1 ? urlStr : urlStr.substring(httpIndex + httpStr.length());
        int lastSlashIndex = newStr.indexOf("/");
        if (lastSlashIndex == -1)
        {
            return null;
        }
        return newStr.substring(0, lastSlashIndex);
    }

    /**
     * 提取URL的host，去掉port。
     */
    public static String extractHostWithoutPort(String urlStr)
    {
        String host = extractHost(urlStr);
        if (TextUtils.isEmpty(host))
        {
            return null;
        }
        // lastIndexOf drops only the final ":" and what follows it, so "h:8080" becomes "h"; a
        // host without a colon is returned as is.
        int index = host.lastIndexOf(":");
        host = index == -1 ? host : host.substring(0, index);
        return host;
    }

    /**
     * 判断host是否是ip地址
     */
    public static boolean isIpAddress(String host)
    {
        if (TextUtils.isEmpty(host))
        {
            return false;
        }
        if (6 >= host.length() || host.length() > 15)
        {
            return false;
        }
        final String ipRegex = "^([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}$";
        Pattern p = Pattern.compile(ipRegex);
        Matcher m = p.matcher(host);
        boolean flag = m.find();
        return flag;
    }

    /**
     * 提取url中的文件名
     */
    public static String extractFileName(String urlStr)
    {
        if (TextUtils.isEmpty(urlStr))
        {
            return null;
        }

        String fileName = urlStr;
        // Only a URL with a "?" is reduced: the query is cut off, and the part after the last "/"
        // is passed through RadioEventManager.formatFileName, so "a/b/song.mp3?k=1" yields
        // "song.mp3" before formatting. Without "?", the input is returned unchanged, path
        // included.
        int index = urlStr.indexOf("?");
        if (index != -1)
        {
            fileName = urlStr.substring(0, index);

            int pathIndex = fileName.lastIndexOf("/");
            if (pathIndex != -1)
            {
                fileName = fileName.substring(pathIndex + 1);
                fileName = RadioEventManager.formatFileName(fileName);
            }
        }
        return fileName;
    }

    /**
     * Both comparators subtract numInAlbum values; DESC puts the larger episode number first and
     * ASC the smaller.
     */
    private static final Comparator<ShowRecordMeta> DESC_BY_NUM = (lhs, rhs) -> rhs.numInAlbum - lhs.numInAlbum;
    private static final Comparator<ShowRecordMeta> ASC_BY_NUM = (lhs, rhs) -> lhs.numInAlbum - rhs.numInAlbum;

    /**
     * 将数据按照集数排序，order为0时降序，为1时升序
     */
    public static <T extends ShowRecordMeta> ArrayList<T> sortByNum(ArrayList<T> data, int order)
    {
        // Sorts the given list in place and returns that same list; null or empty input yields
        // null, and an order other than 0 or 1 returns the list unsorted.
        if (data == null || data.isEmpty())
        {
            return null;
        }

        if (order == 0)
        {
            Collections.sort(data, DESC_BY_NUM);
        }
        else if (order == 1)
        {
            Collections.sort(data, ASC_BY_NUM);
        }
        return data;
    }

    /**
     * Progress显示的规则：5%以内误差
     */
    public static boolean shouldUpdateProgress(long totalSizeBytes, long lastSizeBytes, long currentSizeBytes)
    {
        boolean needUpdate = false;
        if (lastSizeBytes == 0)
        {
            //第一次更新进度
            needUpdate = true;
        }
        else if (totalSizeBytes > 0)
        {
            // The percentage is computed in long arithmetic before the int cast. With total
            // 1,000,000, last 100,000 and current 160,000, the result is 60,000*100/1,000,000 = 6,
            // so the progress updates. A forward jump of more than 204,800 bytes (200 KB) also
            // updates when it stays under 5%. With a non-positive total and a non-zero last size
            // the result stays false.
            int diffProgressToLastByte = (int) Math.abs((currentSizeBytes - lastSizeBytes) * 100 / totalSizeBytes);
            //进度超过5%或新增超过200KB时，触发下载进度更新
            needUpdate = diffProgressToLastByte >= 5 || (currentSizeBytes - lastSizeBytes) > 200 * 1024;
        }
        return needUpdate;
    }

    /**
     * 检查下载文件大小和show size是否相等
     */
    public static boolean checkFileSize(String filePath, long showSize)
    {
        boolean ret = true;

        if (showSize <= 0)
        {
            //没有size数据，跳过该步骤
            ret = true;
            Logger3.warn("Local-LocalProxy-Utils", "checkDownloadFileSize, show.size = " + showSize);
        }
        else if (showSize >= 1073741824.0f)
        {
            ret = false;
            Logger3.warn("Local-LocalProxy-Utils", "checkDownloadFileSize, show.size = " + showSize);
        }
        else if (TextUtils.isEmpty(filePath))
        {
            ret = false;
        }
        else
        {
            File file = new File(filePath);
            // A missing path or a directory fails; otherwise the file's byte length must equal
            // showSize exactly.
            ret = file.exists() && file.isFile();
            if (ret)
            {
                long size = file.length();
                ret = size == showSize;
                if (!ret)
                {
                    Logger3.warn("Local-LocalProxy-Utils", "checkDownloadFileSize fail, show.size = " + showSize + ", file.size = " + size);
                }
            }
        }
        return ret;
    }

    /**
     * 检查response的contentType是否合法，不合法时返回错误信息。
     */
    public static ErrorInfo checkContentType(HttpResponse response)
    {
        // Returns null when the response passes and an ErrorInfo with code 106 otherwise, so
        // callers test for null to detect success.
        ErrorInfo ret = null;
        if (response == null)
        {
            ret = new ErrorInfo(106, "response is null");
        }
        else
        {
            boolean success = true;
            String serverConentType = null;
            HttpEntity entity = response.getEntity();
            Header header;
            // A missing entity or Content-Type header fails the check, and the error message then
            // carries a null type.
            if (entity != null && (header = entity.getContentType()) != null)
            {
                serverConentType = header.getValue();
                success = !TextUtils.isEmpty(serverConentType);
                if (success)
                {
                    //类型为"audio/"或"application/octet-stream"时合法
                    success = StringUtils.equalsIgnoreCase(serverConentType, "audio/")
                              || StringUtils.equalsIgnoreCase(serverConentType, "application/octet-stream");
                }

                if (!success)
                {
                    LegacyLogger.warn("Local-LocalProxy-Utils", "checkContentType fail, serverConentType = " + serverConentType);
                }
            }
            else
            {
                success = false;
                LegacyLogger.warn("Local-LocalProxy-Utils", "checkContentType fail, header is null");
            }

            if (!success)
            {
                ret = new ErrorInfo(106, "content type error, " + serverConentType);
            }
        }

        return ret;
    }

    /**
     * 检查response的server-check头是否和local的吻合
     */
    public static boolean checkServerCheck(HttpResponse response)
    {
        // This returns true on every path: a missing response or entity skips the check, an empty
        // configured value skips the comparison, and a mismatch is logged and then reset to true.
        boolean ret = true;

        if (response != null)
        {
            HttpEntity entity = response.getEntity();
            if (entity != null)
            {
                // The header is read from the response itself; the entity null check only decides
                // whether any comparison happens.
                Header header = response.getFirstHeader("Server-Check");
                String serverCheck = header != null ? header.getValue() : null;
                // The expected value comes from the RadioKeyManager singleton; TextUtils.equals
                // treats two nulls as equal, but an empty expected value never reaches it.
                String customServerCheck = RadioKeyManager.getInstance().getServerCheck();

                if (!TextUtils.isEmpty(customServerCheck))
                {
                    ret = TextUtils.equals(customServerCheck, serverCheck);
                }

                if (!ret)
                {
                    LegacyLogger.warn("Local-LocalProxy-Utils", "checkServerCheck fail, Server-Check = " + serverCheck
                                   + ", customServerCheck = " + customServerCheck);
                    //暂不校验serverCheck，只记录日志
                    ret = true;
                }
                else
                {
                    LegacyLogger.info("Local-LocalProxy-Utils", "checkServerCheck success, Server-Check = " + serverCheck
                                   + ", customServerCheck = " + customServerCheck);
                }
            }
        }

        return ret;
    }
}
