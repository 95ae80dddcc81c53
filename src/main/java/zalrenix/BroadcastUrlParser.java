/*
 * Builds the final playback URL for a live broadcast program from settings injected through its
 * setters. resolveUrl can rewrite the program URL for IP direct connection. It then swaps the live
 * vkey into the URL using a regex from RadioKeyManager. Finally it can route the URL through a
 * reverse proxy host with the cached key appended. The setters and resolveUrl share instance
 * fields, so settings must be in place before resolveUrl runs, and getResolvedHost reflects only
 * the latest call.
 */
package zalrenix;

import EVBEBEX.BroadcastInfo;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.component.ipdc.IpSpeedStruct;
import com.tencent.component.report.RadioKeyData;
import com.tencent.radio.keytransfer.VKeyExpireException;
import com.tencent.radio.playback.model.program.IProgram;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BroadcastUrlParser implements ProgramUrlResolver
{
    private String proxy;
    private int ipSpeedMode;
    private IpSpeedStruct ipSpeedStruct;
    private BroadcastInfo broadcastInfo;

    private String resolvedHost;

    @Override
    public String resolveUrl(IProgram orgProgram, boolean immediately) throws VKeyExpireException
    {
        // Cleared first so that a host from an earlier call is never reported when this call gets
        // no IP direct connection hit.
        resolvedHost = null;
        String url = null;
        if (orgProgram != null)
        {
            url = orgProgram.getUrl();
            if (ipSpeedStruct != null)
            {
                // The rewriter is picked by ipSpeedMode. resolvedHost is set only when the struct
                // carries a literal IP address and a non-empty host.
                url = IpSpeedUtils.UrlParserFactory.getParser(ipSpeedMode).rewriteUrl(ipSpeedStruct, url);
                if (!TextUtils.isEmpty(ipSpeedStruct.ip) && IpAddressUtils.isIpAddress(ipSpeedStruct.ip)
                        && !TextUtils.isEmpty(ipSpeedStruct.host))
                {
                    resolvedHost = ipSpeedStruct.host;
                }
            }
            if (!TextUtils.isEmpty(url))
            {
                final String vkey = RadioKeyManager.getInstance().getLiveVkey();
                final String reg = RadioKeyManager.getInstance().getLiveVkeyRE();
                if (TextUtils.isEmpty(vkey) || TextUtils.isEmpty(reg))
                {
                    Logger.error("BroadcastUrlParser", "vkey or reg is empty, vkey = " + vkey + "; reg = " + reg);
                }
                // Both the vkey and its regex must be non-empty. Otherwise the URL keeps its old
                // key and no show id type is appended.
                if (!TextUtils.isEmpty(reg) && !TextUtils.isEmpty(vkey))
                {
                    url = RadioUtil.appendShowIdType(replaceVKey(Pattern.compile(reg), url, vkey), ipSpeedMode);
                }

                // When an IP speed struct is present, only its own reverseProxy is used, and the
                // proxy field is ignored even when that reverseProxy is null.
                if (ipSpeedStruct != null)
                {
                    if (ipSpeedStruct.reverseProxy != null)
                    {
                        url = applyReverseProxy(url, ipSpeedStruct.reverseProxy);
                    }
                }
                else if (proxy != null)
                {
                    url = applyReverseProxy(url, proxy);
                }
            }
        }
        return url;
    }

    public void setProxy(String proxy)
    {
        this.proxy = proxy;
    }

    /**
     * 返回IP直连命中时原链接的host
     *
     * @return null-未命中，or 原链接的host
     */
    public String getResolvedHost()
    {
        return resolvedHost;
    }

    public void setBroadcastInfo(@Nullable BroadcastInfo broadcastInfo)
    {
        this.broadcastInfo = broadcastInfo;
    }

    public void setIpSpeedStruct(IpSpeedStruct ipSpeedStruct)
    {
        this.ipSpeedStruct = ipSpeedStruct;
    }

    public void setIpSpeedMode(int type)
    {
        this.ipSpeedMode = type;
    }

    // 取不到RadioKeyData时返回原链接
    private String applyReverseProxy(String inOriUrl, String proxy)
    {
        String url = inOriUrl;
        String proxyUrl = ComponentUtils.UrlUtils.replaceHost(inOriUrl, proxy);
        RadioKeyData keyData = RadioKeyManager.getInstance().getCachedKey();
        if (keyData != null)
        {
            url = ComponentUtils.UrlUtils.appendVkey(proxyUrl, keyData.mRadioKey, keyData.mUid);
        }
        else
        {
            Logger.error("BroadcastUrlParser", "can not get RadioKeyData");
        }

        return url;
    }

    // 替换vkey
    private static String replaceVKey(Pattern pattern, String url, String vkey)
    {
        // Only the first match counts, and String.replace then swaps every literal occurrence of
        // its group 1 text in the URL. For example, regex vkey=([^&]*) on ?vkey=OLD&x=1 with vkey
        // NEW gives ?vkey=NEW&x=1.
        Matcher matcher = pattern.matcher(url);
        boolean matchMixUrl = matcher.find() && matcher.groupCount() > 0;

        if (matchMixUrl)
        {
            url = url.replace(matcher.group(1), vkey);
        }

        return url;
    }
}
