/*
 * Static helpers for a networked media component, grouped by nested class: connection state names,
 * a "showsize" reader, random sampling, a change-detecting cache, process importance and memory,
 * key expiry, time formatting, URL rewriting and parsing, response checks that return an ErrorInfo
 * or null, and network type names. Shared state is NetUtils' Random and LruCache and
 * TimeFormatter's per-thread formatter. RadioKeyUtils samples its logging through NetUtils,
 * checkContentLength reads ContentLengthUtils, getHostName and getPort parse getHost's result, and
 * parseQuery decodes through decodePercent.
 */
package zalrenix;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.text.TextUtils;
import android.util.LruCache;
import android.webkit.URLUtil;

import com.tencent.component.mediasource.common.ErrorInfo;
import com.tencent.component.report.RadioKeyData;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

public class ComponentUtils
{
  public static class ConnectionState
  {
    /**
     * Values 0 to 3 map to the four names; any other value, such as 4 or -1, gives "UNKNOWN".
     */
    public static String getStateName(int paramInt)
    {
      String str;
      switch (paramInt)
      {
      case 0:
        str = "DISCONNECTED";
        break;
      case 1:
        str = "CONNECTING";
        break;
      case 2:
        str = "CONNECTED";
        break;
      case 3:
        str = "DISCONNECTING";
        break;
      default:
        str = "UNKNOWN";
        break;
      }
      return str;
    }
  }

  public static class ContentLengthUtils
  {
    /**
     * Yields 0 when the map is null or empty, the key is missing or empty, or the value is not a
     * valid long (for example "12a", which is also logged). Negative values such as "-5" are
     * returned as they are.
     */
    public static long getShowSize(Map<String, String> paramMap)
    {
      long l = 0L;
      if ((paramMap != null) && (!paramMap.isEmpty()))
      {
        String str = paramMap.get("showsize");
        if (!TextUtils.isEmpty(str))
        {
          try
          {
            l = Long.parseLong(str);
          }
          catch (NumberFormatException localNumberFormatException)
          {
            Logger3.error("ComponentUtils.Show", "getShowSizeFromUrl, " + localNumberFormatException.getMessage());
            l = 0L;
          }
        }
      }
      return l;
    }
  }

  public static class NetUtils
  {
    private static Random random = new Random();
    /**
     * Holds the last value per key for putIfChanged, at most 50 keys; once a key is evicted as
     * least recently used, its next value counts as changed again.
     */
    private static volatile LruCache<String, String> cache = new LruCache(50);

    /**
     * Hits with probability paramInt/100. nextInt(100) gives 0 to 99, so an argument of 5 hits on
     * 0 to 4, about one call in twenty. An argument of 0 or less never hits, and 100 or more
     * always does.
     */
    public static boolean isRandomPercentHit(int paramInt)
    {
      return random.nextInt(100) < paramInt;
    }

    public static boolean isRandomPerMilleHit(int paramInt)
    {
      return random.nextInt(1000) < paramInt;
    }

    /**
     * Returns false when the cached value equals the new one, and TextUtils.equals also treats two
     * nulls as equal. Otherwise it stores the value and returns true, including the first time a
     * key is seen. LruCache throws NullPointerException for a null key, or for a null value that
     * has to be stored.
     */
    public static boolean putIfChanged(String paramString1, String paramString2)
    {
      boolean bool = true;
      if (TextUtils.equals(cache.get(paramString1), paramString2)) {
        bool = false;
      }
      else {
        cache.put(paramString1, paramString2);
      }
      return bool;
    }

    public static int nextRandom(int paramInt)
    {
      return random.nextInt(paramInt);
    }
  }

  public static class ProcessUtils
  {
    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses3(Context paramContext)
    {
      return ((ActivityManager)paramContext.getSystemService("activity")).getRunningAppProcesses();
    }

    /**
     * Finds the entry whose pid is this process's and returns its importance, or -1 when the list
     * is null or has no such entry.
     */
    public static int getCurrentImportance(List<ActivityManager.RunningAppProcessInfo> paramList)
    {
      int i = android.os.Process.myPid();
      if (paramList != null)
      {
        Iterator localIterator = paramList.iterator();
        while (localIterator.hasNext())
        {
          ActivityManager.RunningAppProcessInfo localRunningAppProcessInfo = (ActivityManager.RunningAppProcessInfo)localIterator.next();
          if ((localRunningAppProcessInfo != null) && (localRunningAppProcessInfo.pid == i)) {
            return localRunningAppProcessInfo.importance;
          }
        }
      }
      return -1;
    }

    /**
     * Picks the first entry with this app's uid whose process name equals the application's main
     * process name, then asks ActivityManager for that pid's memory and returns its total private
     * dirty size in kilobytes. Returns 0 when no entry matches or no memory info comes back.
     */
    public static int getProcessPrivateDirty(Context paramContext, List<ActivityManager.RunningAppProcessInfo> paramList)
    {
      int i = android.os.Process.myUid();
      int j = -1;
      if (paramList != null)
      {
        Iterator localIterator = paramList.iterator();
        while (localIterator.hasNext())
        {
          ActivityManager.RunningAppProcessInfo localRunningAppProcessInfo = (ActivityManager.RunningAppProcessInfo)localIterator.next();
          if ((localRunningAppProcessInfo != null) && (localRunningAppProcessInfo.uid == i) && (TextUtils.equals(localRunningAppProcessInfo.processName, paramContext.getApplicationInfo().processName)))
          {
            j = localRunningAppProcessInfo.pid;
            break;
          }
        }
      }
      if (j > 0)
      {
        Debug.MemoryInfo[] arrayOfMemoryInfo = ((ActivityManager)paramContext.getSystemService("activity")).getProcessMemoryInfo(new int[] { j });
        if ((arrayOfMemoryInfo != null) && (arrayOfMemoryInfo.length > 0)) {
          return arrayOfMemoryInfo[0].getTotalPrivateDirty();
        }
      }
      return 0;
    }
  }

  public static class RadioKeyUtils
  {
    /**
     * The key is available when it exists and paramLong is not after mEffectiveTime, so equal
     * times still count; a null key gives false. The expired case is always logged, and the
     * available case only in about 5% of calls.
     */
    public static boolean isKeyAvailable(RadioKeyData paramRadioKeyData, long paramLong)
    {
      boolean bool = false;
      if (paramRadioKeyData != null)
      {
        if (paramLong > paramRadioKeyData.mEffectiveTime)
        {
          Logger3.info("ComponentUtils.RadioKey", "key is out of time, " + DateUtils2.formatDateTime(paramRadioKeyData.mEffectiveTime));
        }
        else
        {
          if (ComponentUtils.NetUtils.isRandomPercentHit(5)) {
            Logger3.info("ComponentUtils.RadioKey", "key is available, effectiveTime = " + DateUtils2.formatDateTime(paramRadioKeyData.mEffectiveTime));
          }
          bool = true;
        }
      }
      return bool;
    }
  }

  public static class TimeFormatter
  {
    /**
     * SimpleDateFormat is not thread-safe, so each thread builds its own on first use through
     * initialValue. formatTime then gives text like "13:05:09.042" in the default time zone.
     */
    private static ThreadLocal<SimpleDateFormat> formatter = new ThreadLocal()
    {
      protected SimpleDateFormat createFormatter()
      {
        return new SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA);
      }

      @Override
      protected Object initialValue()
      {
        return createFormatter();
      }
    };

    public static String formatTime(long paramLong)
    {
      return formatter.get().format(new Date(paramLong));
    }
  }

  public static class UrlUtils
  {
    public static String appendVkey(String paramString1, String paramString2, String paramString3)
    {
      if (URLUtil.isNetworkUrl(paramString1))
      {
        StringBuilder localStringBuilder = new StringBuilder(paramString1);
        if ((!paramString1.contains("?vkey=")) && (!paramString1.contains("&vkey=")))
        {
          String str = "vkey=" + paramString2 + "&guid=" + paramString3;
          int i = paramString1.indexOf('#');
          String base = i == -1 ? paramString1 : paramString1.substring(0, i);
          localStringBuilder = new StringBuilder(base);
          if (base.contains("?"))
          {
            if (!base.endsWith("&")) {
              localStringBuilder.append("&");
            }
          }
          else
          {
            localStringBuilder.append("?");
          }
          localStringBuilder.append(str);
          if (i != -1) {
            localStringBuilder.append(paramString1.substring(i));
          }
        }
        paramString1 = localStringBuilder.toString();
      }
      return paramString1;
    }

    public static String replaceHost(String paramString1, String paramString2)
    {
      StringBuilder localStringBuilder = new StringBuilder();
      if (!TextUtils.isEmpty(paramString1))
      {
        int i = paramString1.indexOf("http://");
        if ((i >= 0) && (i + "http://".length() < paramString1.length()))
        {
          localStringBuilder.append("http://");
          localStringBuilder.append(paramString2);
          localStringBuilder.append("/");
          localStringBuilder.append(paramString1.substring(i + "http://".length()));
        }
        else
        {
          int j = paramString1.indexOf("https://");
          if (j >= 0)
          {
            localStringBuilder.append("https://");
            localStringBuilder.append(paramString2);
            localStringBuilder.append("/");
            localStringBuilder.append(paramString1.substring(j + "https://".length()));
          }
          else
          {
            localStringBuilder.append(paramString1);
          }
        }
      }
      return localStringBuilder.toString();
    }

    /**
     * Fails only when both sizes are positive and differ: a showsize of 1000 with a Content-Length
     * of 1200 gives ErrorInfo 105. A missing showsize (0) or a non-positive length passes, and
     * success returns null. The result is logged every time.
     */
    public static ErrorInfo checkContentLength(Map<String, String> paramMap, long paramLong)
    {
      boolean bool = true;
      long l = ComponentUtils.ContentLengthUtils.getShowSize(paramMap);
      if ((l > 0L) && (paramLong > 0L) && (l != paramLong)) {
        bool = false;
      }
      Logger3.info("ComponentUtils.Net", "checkContentLength " + bool + ", Content-Length = " + paramLong + ", showSize = " + l);
      ErrorInfo localErrorInfo = null;
      if (!bool) {
        localErrorInfo = new ErrorInfo(105, "Content-Length = " + paramLong + ", showSize = " + l);
      }
      return localErrorInfo;
    }

    /**
     * Passes, returning null, only when the entity's Content-Type is non-empty and
     * StringUtils.equalsIgnoreCase accepts it against "audio/" or "application/octet-stream". A
     * null response, a missing entity or header, or any other type gives 106.
     */
    public static ErrorInfo checkContentType(HttpResponse paramHttpResponse)
    {
      ErrorInfo localErrorInfo = null;
      if (paramHttpResponse == null)
      {
        localErrorInfo = new ErrorInfo(106, "response is null");
        return localErrorInfo;
      }
      HttpEntity localHttpEntity = paramHttpResponse.getEntity();
      Header localHeader;
      String str;
      if ((localHttpEntity != null) && ((localHeader = localHttpEntity.getContentType()) != null))
      {
        str = localHeader.getValue();
        if ((!TextUtils.isEmpty(str)) && ((StringUtils.equalsIgnoreCase(str, "audio/")) || (StringUtils.equalsIgnoreCase(str, "application/octet-stream")))) {
          return localErrorInfo;
        }
        LegacyLogger.d("ComponentUtils.Net", "checkContentType fail, serverConentType = " + str);
      }
      else
      {
        LegacyLogger.d("ComponentUtils.Net", "checkContentType fail, header is null");
        str = null;
      }
      localErrorInfo = new ErrorInfo(106, "content type error, " + str);
      return localErrorInfo;
    }

    public static ErrorInfo checkResponseHeader(HttpResponse paramHttpResponse)
    {
      ErrorInfo localErrorInfo = null;
      if (paramHttpResponse == null)
      {
        localErrorInfo = new ErrorInfo(107, "response is null");
        return localErrorInfo;
      }
      Header[] arrayOfHeader = paramHttpResponse.getAllHeaders();
      if ((arrayOfHeader == null) || (arrayOfHeader.length == 0))
      {
        LegacyLogger.d("ComponentUtils.Net", "checkResponseHeader fail, headers is null");
        localErrorInfo = new ErrorInfo(107, "headers length is 0");
      }
      else
      {
        localErrorInfo = null;
      }
      return localErrorInfo;
    }

    public static boolean isIpAddress(String paramString)
    {
      if ((TextUtils.isEmpty(paramString)) || (paramString.length() < 7) || (paramString.length() > 15))
        return false;
      return Pattern.compile("([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}").matcher(paramString).find();
    }

    /**
     * Replaces the value after the first "name=" up to the next "&" or the end, so "a?x=1&y=2"
     * with x and 9 gives "a?x=9&y=2". An empty URL or new value, or a name that is not found,
     * leaves the URL unchanged.
     */
    public static String replaceQueryParam(String paramString1, String paramString2, String paramString3)
    {
      String str = paramString1;
      if ((!TextUtils.isEmpty(str)) && (!TextUtils.isEmpty(paramString3)))
      {
        int i = str.indexOf(paramString2 + "=");
        if (i != -1)
        {
          StringBuilder localStringBuilder = new StringBuilder();
          localStringBuilder.append(str.substring(0, i)).append(paramString2 + "=").append(paramString3);
          int j = str.indexOf("&", i);
          if (j != -1) {
            localStringBuilder.append(str.substring(j));
          }
          str = localStringBuilder.toString();
        }
      }
      return str;
    }

    public static String getHost(String paramString)
    {
      String localHost = null;
      if (!TextUtils.isEmpty(paramString))
      {
        String str1 = "http://";
        int i = paramString.indexOf("http://");
        if (i == -1)
        {
          str1 = "https://";
          i = paramString.indexOf("https://");
        }
        String str2 = paramString.substring(i + str1.length());
        int j = str2.indexOf("/");
        if (j != -1) {
          localHost = str2.substring(0, j);
        }
      }
      return localHost;
    }

    public static String getHostName(String paramString)
    {
      String str = getHost(paramString);
      if (!TextUtils.isEmpty(str))
      {
        int i = str.lastIndexOf(":");
        if (i != -1)
          str = str.substring(0, i);
      }
      else
      {
        str = null;
      }
      return str;
    }

    /**
     * Returns the text after the last ":" of getHost's result, so "h:8080" gives "8080"; a host
     * without ":", or no host, gives null. Integer.valueOf only logs a non-numeric port, which is
     * still returned.
     */
    public static String getPort(String paramString)
    {
      String str = getHost(paramString);
      if (!TextUtils.isEmpty(str))
      {
        int i = str.lastIndexOf(":");
        if ((i != -1) && (i + 1 <= str.length()))
        {
          str = str.substring(i + 1);
          try
          {
            Integer.valueOf(str);
          }
          catch (NumberFormatException localNumberFormatException)
          {
            Logger3.error("ComponentUtils.Net", "getPort error, " + localNumberFormatException.getMessage());
          }
        }
        else
        {
          str = null;
        }
      }
      else
      {
        str = null;
      }
      return str;
    }

    /**
     * Splits on "&", skipping empty tokens, and cuts each token at its first "=". Keys are decoded
     * and trimmed, values are only decoded, and a token without "=" maps to "". "a=1&b=x%20y&c"
     * gives {a=1, b=x y, c=}, and a repeated key keeps its last value.
     */
    public static Map<String, String> parseQuery(String paramString)
    {
      HashMap localHashMap = new HashMap();
      StringTokenizer localStringTokenizer = new StringTokenizer(paramString, "&");
      while (localStringTokenizer.hasMoreTokens())
      {
        String str1 = localStringTokenizer.nextToken();
        int i = str1.indexOf('=');
        if (i >= 0)
        {
          String str2 = decodePercent(str1.substring(0, i)).trim();
          String str3 = decodePercent(str1.substring(i + 1));
          localHashMap.put(str2, str3);
        }
        else
        {
          localHashMap.put(decodePercent(str1).trim(), "");
        }
      }
      return (Map<String, String>)localHashMap;
    }

    /**
     * URLDecoder also turns "+" into a space. This returns null only if UTF8 is unsupported, and a
     * malformed "%" sequence throws IllegalArgumentException to the caller.
     */
    public static String decodePercent(String paramString)
    {
      String localDecoded = null;
      try
      {
        localDecoded = URLDecoder.decode(paramString, "UTF8");
      }
      catch (UnsupportedEncodingException localUnsupportedEncodingException)
      {
        Logger3.info("ComponentUtils.Net", "decodePercent fail, ", localUnsupportedEncodingException);
      }
      return localDecoded;
    }

    /**
     * Labels the code that NetworkUtils2.getNetworkType returns for the application; -1 and any
     * code outside -2 to 4 both give "Unknown".
     */
    public static String getNetworkTypeName()
    {
      String str;
      switch (NetworkUtils2.getNetworkType(AppContext.getInstance().getApplication()))
      {
      case -2:
        str = "None";
        break;
      case -1:
        str = "Unknown";
        break;
      case 0:
        str = "WiFi";
        break;
      case 1:
        str = "Unknown Mobile";
        break;
      case 2:
        str = "2G";
        break;
      case 3:
        str = "3G";
        break;
      case 4:
        str = "4G";
        break;
      default:
        str = "Unknown";
        break;
      }
      return str;
    }
  }
}
