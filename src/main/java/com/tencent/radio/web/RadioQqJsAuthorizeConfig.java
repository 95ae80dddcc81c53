/*
 * Decides whether a page URL may call a named JavaScript method. Only http and https URLs pass the
 * scheme check, and their lowercased host is matched against an ordered table of host patterns,
 * each paired with the method patterns it allows.
 */
package com.tencent.radio.web;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Keep;

import zalrenix.BaseJsAuthorizeConfig;
import zalrenix.WildcardMatcher;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RadioQqJsAuthorizeConfig extends BaseJsAuthorizeConfig
{
    @Keep
    public RadioQqJsAuthorizeConfig(Context context)
    {

    }

    /**
     * Insertion order of the LinkedHashMap is the order in which matchAllowedRule tries host
     * patterns.
     */
    private static final Map<String, List<String>> allowedDomains;
    static
    {
        allowedDomains = new LinkedHashMap<>();
        // A single "*" method pattern, shared by the broad entries, stands for any method name.
        List<String> path = Collections.singletonList("*");

        // Hosts matching this pattern are allowed only methods matching "nextradio_gdt.*".
        // It is listed before the broader "*.radio.example" entry, since the first matching entry decides.
        allowedDomains.put("*.ads.radio.example", Collections.singletonList("nextradio_gdt.*"));
        allowedDomains.put("*.radio.example", path);
        allowedDomains.put("pub.img.example", path);
        allowedDomains.put("access.cloud.example", path);
    }

    @Override
    public boolean isAuthorized(String url, String methodName)
    {
        if (url == null)
        {
            return false;
        }

        // A null URL, file URLs and every scheme other than http or https, such as content or a
        // missing scheme, are all denied.
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("file".equalsIgnoreCase(scheme))
        {
            return false;
        }

        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
        {
            String host = uri.getHost();
            // Lowercasing with Locale.US keeps the result the same on every device locale, for
            // example on Turkish devices, where the default case rules change the letter i.
            host = (host == null) ? null : host.toLowerCase(Locale.US);
            return matchAllowedRule(allowedDomains, host, methodName);
        }

        return false;
    }

    private boolean matchAllowedRule(Map<String, List<String>> allowedRules, String host, String methodName)
    {
        if (allowedRules != null)
        {
            // Only the first entry whose host pattern matches is used, so a host gets the
            // method patterns of that entry alone.
            for (Map.Entry<String, List<String>> entry : allowedRules.entrySet())
            {
                // For example, a host in the ads subdomain takes the first entry, so a method
                // outside "nextradio_gdt.*" is refused even though the later "*.radio.example"
                // entry would allow any method.
                if (WildcardMatcher.matches(entry.getKey(), host))
                {
                    for (String method : entry.getValue())
                    {
                        if (WildcardMatcher.matches(method, methodName))
                        {
                            return true;
                        }
                    }
                    return false;
                }
            }
        }

        // Reached when no host pattern matches, or when the rule map is null.
        return false;
    }
}
