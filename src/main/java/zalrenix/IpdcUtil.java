/*
 * Static helpers for address selection: naming the current network, parsing address lists from
 * JSON, setting host request headers, judging whether a stored collection is still fresh,
 * attaching proxy settings to structs and deriving per-resource cache keys from URLs. A network id
 * combines the connection type with the Wi-Fi BSSID or the mobile APN code, and isWifiNetwork
 * reads back its prefix. Both JSON parsers skip duplicates by equals and stop at the first
 * malformed entry, keeping what they have. getCacheKeyFromUrl produces the keys that
 * IpSpeedCollection uses for its per-URL exclusions.
 */
package zalrenix;

import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.RemoteException;
import android.text.TextUtils;

import com.tencent.component.ipc.ProxyConfig;
import com.tencent.component.ipdc.IpSpeedStruct;
import com.tencent.wns.config.Operator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HeaderIterator;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IpdcUtil
{
    public static String getNetworkId()
    {
        String netWorkId;
        NetworkInfo networkInfo = NetworkUtils.getActiveNetworkInfo(AppContext.getInstance().getApplication());
        // With no active network the id is the fixed string "NONE".
        if (networkInfo == null)
        {
            netWorkId = "NONE";
        }
        else if (networkInfo.getType() == 1)
        {
            // The network's extra info is the fallback when the WifiManager lookup fails or
            // returns nothing.
            String bssid = networkInfo.getExtraInfo();
            try
            {
                WifiManager wifiMgr = (WifiManager)AppContext.getInstance().getApplication().getApplicationContext().getSystemService("wifi");
                WifiInfo wifiInfo = null;
                if (wifiMgr != null)
                    wifiInfo = wifiMgr.getConnectionInfo();
                if (wifiInfo != null)
                    bssid = wifiInfo.getBSSID();
            }
            catch (Exception e)
            {
                Logger3.info("IPDC-Util", "getNetworkId exception, " + e.getMessage());
            }
            // Example: BSSID b gives "WIFI-b", and a null BSSID gives "WIFI-null".
            netWorkId = "WIFI-" + bssid;
        }
        else
        {
            // Other connection types are keyed by the APN code; for example, code 2 gives
            // "MOBILE-2".
            byte apn = getCurrentApn();
            netWorkId = "MOBILE-" + String.valueOf(apn);
        }
        return netWorkId;
    }

    public static boolean isWifiNetwork(String networkId)
    {
        boolean flag = false;
        // Only the prefix written by getNetworkId is checked.
        if ((!TextUtils.isEmpty(networkId)) && (networkId.startsWith("WIFI")))
            flag = true;
        return flag;
    }

    public static void setHostHeaders(HttpRequest httpRequest, IpSpeedStruct struct)
    {
        // Nothing changes when the struct has no host.
        if ((struct == null) || (httpRequest == null) || (struct.host == null))
            return;
        String hostHeaderValue = struct.host;
        boolean hostSet = false;
        boolean onlineHostSet = false;
        HeaderIterator iterator = httpRequest.headerIterator();
        while (iterator.hasNext())
        {
            Header header = iterator.nextHeader();
            // Existing Host and x-online-host headers, matched case-insensitively, are overwritten
            // with struct.host under their original name spelling. Headers that are absent are
            // added after the loop.
            if ("Host".equalsIgnoreCase(header.getName()))
            {
                httpRequest.setHeader(header.getName(), hostHeaderValue);
                hostSet = true;
            }
            if ("x-online-host".equalsIgnoreCase(header.getName()))
            {
                httpRequest.setHeader(header.getName(), hostHeaderValue);
                onlineHostSet = true;
            }
        }
        if (!hostSet)
            httpRequest.setHeader("Host", hostHeaderValue);
        if (!onlineHostSet)
            httpRequest.setHeader("x-online-host", hostHeaderValue);
    }

    public static int parseServiceType(String url)
    {
        int serviceType = -1;
        if (TextUtils.isEmpty(url))
            return serviceType;
        // The key is only matched after an '&', so showidtype as the first query parameter after
        // '?' yields -1.
        String ipKey = "&showidtype=";
        int start = url.indexOf(ipKey);
        if (start == -1)
            return serviceType;
        start += ipKey.length();
        // Example: "...?a=1&showidtype=3&b=2" yields 3, while a missing, empty or non-numeric
        // value yields -1.
        int ipEnd = url.indexOf("&", start);
        String type;
        if (ipEnd == -1)
            type = url.substring(start);
        else
            type = url.substring(start, ipEnd);
        if (TextUtils.isEmpty(type))
            return serviceType;
        try
        {
            serviceType = Integer.parseInt(type);
        }
        catch (NumberFormatException e)
        {
            Logger3.info("IPDC-Util", "getServiceType fail, e = " + e.toString());
        }
        return serviceType;
    }

    public static ArrayList<IpSpeedStruct> parseCdnIpList(String cdnIpListString)
    {
        // Returns null for empty input, but an empty list for an empty JSON array.
        if (TextUtils.isEmpty(cdnIpListString))
            return null;
        ArrayList<IpSpeedStruct> ipStructList = new ArrayList<>();
        try
        {
            JSONArray jsonArray = new JSONArray(cdnIpListString);
            for (int i = 0; i < jsonArray.length(); i++)
            {
                IpSpeedStruct struct = parseCdnStruct(jsonArray.getJSONObject(i));
                // Duplicates by equals are skipped. parseCdnStruct returns null for an empty apn,
                // and such nulls are kept at most once because contains(null) succeeds after the
                // first.
                if (ipStructList.contains(struct))
                    continue;
                ipStructList.add(struct);
            }
        }
        catch (JSONException | NumberFormatException e)
        {
            // The list filled up to the failing entry is still returned.
            Logger3.error("IPDC-Util", "getIpListFromCdnString, " + e.toString());
        }
        return ipStructList;
    }

    public static ArrayList<IpSpeedStruct> parseIpListFromJson(String jsonString, byte apn)
    {
        if (TextUtils.isEmpty(jsonString))
            return null;
        ArrayList<IpSpeedStruct> ipList = new ArrayList<>();
        try
        {
            JSONObject jsonObject = new JSONObject(jsonString);
            // A missing "host" or "ips" key throws JSONException, which gives an empty list.
            String host = jsonObject.getString("host");
            JSONArray jsonArray = jsonObject.getJSONArray("ips");
            if (jsonArray != null)
            {
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    // Entries for other APNs come back as null, and at most one null is kept.
                    IpSpeedStruct ipSpeedStruct = parseIpStruct(jsonArray.getJSONObject(i), apn, host);
                    if (ipList.contains(ipSpeedStruct))
                        continue;
                    ipList.add(ipSpeedStruct);
                }
            }
        }
        catch (JSONException | NumberFormatException e)
        {
            Logger3.error("IPDC-Util", "getIpListFromJsonString, " + e.toString());
        }
        return ipList;
    }

    private static IpSpeedStruct parseIpStruct(JSONObject jsonObject, byte apn, String host)
        throws JSONException
    {
        String apnString = jsonObject.getString("apn");
        IpSpeedStruct struct = null;
        // Only entries whose apn equals the current APN code are built. A non-numeric apn throws
        // NumberFormatException, which ends the caller's loop.
        if ((!TextUtils.isEmpty(apnString)) && (Byte.valueOf(apnString).byteValue() == apn))
        {
            struct = new IpSpeedStruct();
            struct.host = host;
            struct.ip = jsonObject.getString("ip");
            struct.port = jsonObject.getString("port");
            struct.apn = apnString;
            struct.isTencent = jsonObject.optInt("istx", 0) == 1;
        }
        return struct;
    }

    private static IpSpeedStruct parseCdnStruct(JSONObject jsonObject)
        throws JSONException
    {
        IpSpeedStruct struct = null;
        String apnString = jsonObject.getString("apn");
        if (!TextUtils.isEmpty(apnString))
        {
            struct = new IpSpeedStruct();
            struct.host = null;
            // CDN entries keep their address in cdn and leave host null. The URL parsers and
            // findIpByAddress read cdn when ip is not set.
            struct.cdn = jsonObject.getString("ip");
            struct.port = jsonObject.getString("port");
            struct.apn = apnString;
            int i = jsonObject.optInt("istx", 0);
            boolean bool = false;
            if (i == 1)
                bool = true;
            struct.isTencent = bool;
        }
        return struct;
    }

    public static byte getCurrentApn()
    {
        try
        {
            byte currentApn = ServiceAccessHelper.getInstance().getCurrentApn3();
            return currentApn;
        }
        catch (RemoteException e)
        {
            Logger3.error("IPDC-Util", "getCurrentApn, " + e.getMessage());
        }
        // A RemoteException falls back to the unknown-operator code.
        return Operator.Unknown.operatorCode();
    }

    public static boolean isCollectionEffective(String nowNetworkId, int serviceType, boolean nowContainsProxy)
    {
        boolean effective = false;
        // A collection stored with a different proxy state is never effective, and nothing is
        // logged in that case.
        if (nowContainsProxy == IpdcStorage.getContainsProxy(nowNetworkId, serviceType))
        {
            long initTime = IpdcStorage.getInitTime(nowNetworkId, serviceType);
            // The default window is 21600000 ms (6 hours), read from config under
            // AudioDirectIP/IpdcEffectiveTime.
            long effectiveLength = ServiceAccessHelper.getInstance().getConfigLong3("AudioDirectIP", "IpdcEffectiveTime", 21600000L);
            long currentTime = ServiceAccessHelper.getInstance().currentTimeMillis2();
            // Example: initTime 1000 and currentTime 21600999 give 21599999 elapsed, which is
            // still effective; one millisecond later it is not. An initTime of -1 is never
            // effective.
            if ((initTime != -1L) && (currentTime - initTime < effectiveLength))
                effective = true;
            if (!effective)
                Logger3.warn(buildCollectionKey("IPDC-Util", serviceType), "collection is unEffective, networkId = " + nowNetworkId + ", currentTime = " + DateFormatter.format(currentTime) + ", initTime = " + DateFormatter.format(initTime) + ", effectiveTimeLength = " + effectiveLength);
        }
        return effective;
    }

    public static String buildCollectionKey(String tag, int serviceType)
    {
        // Example: ("IPDC-Util", 3) gives "3_IPDC-Util".
        return serviceType + "_" + tag;
    }

    public static Collection<IpSpeedStruct> applyProxyConfig(ProxyConfig proxyConfig, int serviceType, ArrayList<IpSpeedStruct> structs)
    {
        Collection<IpSpeedStruct> newList;
        // A null config strips every proxy. Types 4 and 3 take the reverse proxy, and all other
        // types take the forward proxy and its headers. The isDirectEnabled result decides whether
        // structs with isTencent set also get a proxy-free copy.
        if (proxyConfig == null)
            newList = applyProxy(structs, null, null, null, false);
        else if (serviceType == 4)
            newList = applyProxy(structs, proxyConfig.getReverseProxy(), null, null, proxyConfig.isDirectEnabled(3));
        else if (serviceType == 3)
            newList = applyProxy(structs, proxyConfig.getReverseProxy(), null, null, proxyConfig.isDirectEnabled(2));
        else
            newList = applyProxy(structs, null, proxyConfig.getProxyHost(), proxyConfig.getProxyHeaders(), proxyConfig.isDirectEnabled(1));
        return newList;
    }

    private static Collection<IpSpeedStruct> applyProxy(ArrayList<IpSpeedStruct> structs, String reverseProxy, HttpHost proxy, Map<String, String> proxyHeader, boolean exclusive)
    {
        // An insertion-ordered set keeps one of each equal struct and preserves the input order.
        LinkedHashSet<IpSpeedStruct> newList = new LinkedHashSet<>();
        for (IpSpeedStruct struct : structs)
        {
            // Tencent IPs additionally get an entry without any proxy.
            if (exclusive && struct.isTencent)
            {
                // The proxy-free copy is added ahead of the proxied entry for the same struct.
                IpSpeedStruct direct = struct.clone();
                direct.proxy = null;
                direct.proxyPort = 0;
                direct.reverseProxy = null;
                direct.proxyHeaders = null;
                newList.add(direct);
            }
            // Input structs are modified in place, not copied, and a null reverseProxy clears any
            // earlier one.
            struct.reverseProxy = reverseProxy;
            if (proxy != null)
            {
                struct.proxy = proxy.getHostName();
                struct.proxyPort = proxy.getPort();
                struct.proxyHeaders = proxyHeader;
            }
            else
            {
                struct.proxy = null;
                struct.proxyPort = 0;
                struct.proxyHeaders = null;
            }
            newList.add(struct);
        }
        return newList;
    }

    public static String getCacheKeyFromUrl(String url)
    {
        // Returns null for empty input.
        if (TextUtils.isEmpty(url))
            return null;
        String lastKey = "?";
        int lastKeyIndex = url.indexOf(lastKey);
        if (lastKeyIndex != -1)
        {
            url = url.substring(0, lastKeyIndex);
            int collenctionKeyIndex = url.lastIndexOf("/");
            if (collenctionKeyIndex != -1)
                url = RadioEventManager.toCacheKey(url.substring(collenctionKeyIndex + 1));
        }
        return url;
    }
}
