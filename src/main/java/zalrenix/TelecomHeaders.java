/*
 * Builds telecom free-flow request headers from a parameter object, copies them onto an Apache
 * HTTP request and signs it. buildHeaders produces the map, and applyHeaders sets each entry and
 * then calls signRequest. signRequest adds a timestamp and an MD5 token computed from those
 * headers, then removes spkey from the request.
 */
package zalrenix;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.component.freeflow.TelecomFreeReqHeaderParam;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpRequest;

public final class TelecomHeaders
{
    @Nullable
    public static Map<String, String> buildHeaders(@Nullable TelecomFreeReqHeaderParam paramTelecomFreeReqHeaderParam)
    {
        // An absent or unavailable parameter is logged and yields null, which applyHeaders treats
        // as nothing to apply.
        if ((paramTelecomFreeReqHeaderParam == null) || (!paramTelecomFreeReqHeaderParam.isAvailable()))
        {
            Logger3.warn("TelecomFreeUtils", new StringBuilder().append("buildTelecomProxyHeaders: ")
                                                                .append(paramTelecomFreeReqHeaderParam == null ? "null" : paramTelecomFreeReqHeaderParam.toString())
                                                                .toString()
            );
            return null;
        }
        HashMap localHashMap = new HashMap();
        // isTelecom set to 1 is the marker signRequest checks before signing.
        localHashMap.put("isTelecom", "1");
        localHashMap.put("spid", paramTelecomFreeReqHeaderParam.getSpid());
        localHashMap.put("spkey", paramTelecomFreeReqHeaderParam.getSpkey());
        localHashMap.put("x-up-calling-line-id", paramTelecomFreeReqHeaderParam.getXUpCallingLineId());
        localHashMap.put("imsi", paramTelecomFreeReqHeaderParam.getImsi());
        return localHashMap;
    }

    public static void applyHeaders(@Nullable HttpRequest paramHttpRequest, @Nullable Map<String, String> paramMap)
    {
        if ((paramHttpRequest == null) || (paramMap == null))
            return;
        Iterator localIterator = paramMap.entrySet().iterator();
        while (localIterator.hasNext())
        {
            Map.Entry localEntry = (Map.Entry)localIterator.next();
            // setHeader replaces an existing header of the same name rather than adding a second
            // one.
            paramHttpRequest.setHeader((String)localEntry.getKey(), (String)localEntry.getValue());
        }
        signRequest(paramHttpRequest);
    }

    // Adds timestamp and token headers and strips the spkey header from telecom requests
    public static void signRequest(@Nullable HttpRequest paramHttpRequest)
    {
        // Requests whose isTelecom header is missing or not 1 are left untouched.
        if ((paramHttpRequest == null) || (!TextUtils.equals(getHeaderValue(paramHttpRequest, "isTelecom"), "1")))
            return;
        String str1 = getHeaderValue(paramHttpRequest, "spid");
        String str2 = getHeaderValue(paramHttpRequest, "spkey");
        String str3 = getHeaderValue(paramHttpRequest, "host");
        // An empty host is only logged; signing continues with it in the token input.
        if (TextUtils.isEmpty(str3))
            Logger3.warn("TelecomFreeUtils", "updateTelecomHeadersIfNeed, host is empty");
        String str4 = getHeaderValue(paramHttpRequest, "x-up-calling-line-id");
        // Seconds since the epoch: 12,345,678 ms gives 12345.
        String str5 = String.valueOf(System.currentTimeMillis() / 1000L);
        // Input order is spid, spkey, host, timestamp, line id; a missing header is concatenated
        // as the text null.
        String str6 = DigestUtils.md5(str1 + str2 + str3 + str5 + str4);
        paramHttpRequest.setHeader("timestamp", str5);
        paramHttpRequest.setHeader("token", str6);
        // spkey is used in the token, and its first header is then removed from the request.
        if (paramHttpRequest.containsHeader("spkey"))
            paramHttpRequest.removeHeader(paramHttpRequest.getFirstHeader("spkey"));
    }

    private static String getHeaderValue(HttpRequest paramHttpRequest, String paramString)
    {
        Header localHeader = paramHttpRequest.getFirstHeader(paramString);
        if (localHeader != null)
            return localHeader.getValue();
        return null;
    }
}
