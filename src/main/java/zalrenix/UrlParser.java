/*
 * Rewrites a request URL so that its host points at the address in a chosen IpSpeedStruct, with
 * one strategy per service type. rewriteUrl first lets the subclass substitute the original host
 * in buildReplacement. It then replaces the last path segment before the query with
 * RadioEventManager.hostReplacement when shouldRewriteUrl accepts the struct. UrlParserFactory
 * picks the strategy from a LazySingleton holder, and unknown types get a parser that returns the
 * URL unchanged.
 */
package zalrenix;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.component.ipdc.IpSpeedStruct;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class UrlParser
{
    private static LazySingleton<PassthroughUrlParser, Void> passthroughParserPool = new LazySingleton<PassthroughUrlParser, Void>()
    {
        @Override
        protected PassthroughUrlParser create(Void arg)
        {
            return new PassthroughUrlParser();
        }
    };
    private static LazySingleton<HostUrlParser, Void> hostParserPool = new LazySingleton<HostUrlParser, Void>()
    {
        @Override
        protected HostUrlParser create(Void arg)
        {
            return new HostUrlParser();
        }
    };
    private static LazySingleton<IpUrlParser, Void> ipParserPool = new LazySingleton<IpUrlParser, Void>()
    {
        @Override
        protected IpUrlParser create(Void arg)
        {
            return new IpUrlParser();
        }
    };

    /**
     * A null struct, an empty URL or a URL whose host UrlUtils cannot read leaves the URL as
     * given.
     */
    public String rewriteUrl(IpSpeedStruct ipStruct, String sourceUrl)
    {
        String newUrl = sourceUrl;
        if ((ipStruct != null) && (!TextUtils.isEmpty(sourceUrl)))
        {
            String originHost = UrlUtils.getHost(sourceUrl);
            if (!TextUtils.isEmpty(originHost))
            {
                String src = buildReplacement(ipStruct, sourceUrl, originHost);
                newUrl = replaceHostInUrl(ipStruct, src);
            }
        }
        return newUrl;
    }

    private String replaceHostInUrl(IpSpeedStruct ipStruct, String src)
    {
        String newUrl = src;
        if ((!TextUtils.isEmpty(src)) && (RadioEventManager.getInstance().shouldRewriteUrl(ipStruct)))
        {
            String oldHost = extractHostFromUrl(src);
            if (!TextUtils.isEmpty(oldHost))
                newUrl = src.replace(oldHost, RadioEventManager.hostReplacement(oldHost));
        }
        return newUrl;
    }

    // Returns the path segment right before the query string, or null if there is none.
    private static String extractHostFromUrl(String src)
    {
        String errStr = null;
        if (!TextUtils.isEmpty(src))
        {
            int qm = src.indexOf("?");
            if (qm != -1)
            {
                int pos = src.lastIndexOf("/", qm);
                if (pos != -1)
                    errStr = src.substring(pos + 1, qm);
            }
        }
        return errStr;
    }

    /**
     * Returns src with originHost swapped for the struct's address, or src unchanged when the
     * struct has neither ip nor cdn.
     */
    protected abstract String buildReplacement(IpSpeedStruct ipStruct, String src, String originHost);

    static class HostUrlParser extends UrlParser
    {
        private HostUrlParser()
        {
        }

        @Override
        protected String buildReplacement(IpSpeedStruct ipStruct, String src, String originHost)
        {
            String host = "";
            if (!TextUtils.isEmpty(ipStruct.ip))
            {
                host = ipStruct.ip;
                if (!TextUtils.isEmpty(ipStruct.port))
                    host = host + ":" + ipStruct.port;
                // Example: ip "i", port "80" and host "h" give "i:80/h", so the original host name
                // moves into the path. When host equals ip, it is left out.
                if ((!TextUtils.isEmpty(ipStruct.host)) && (!TextUtils.equals(ipStruct.ip, ipStruct.host)))
                {
                    if (!TextUtils.isEmpty(host))
                        host = host + "/";
                    host = host + ipStruct.host;
                }
            }
            else if (!TextUtils.isEmpty(ipStruct.cdn))
            {
                host = ipStruct.cdn;
                if (!TextUtils.isEmpty(ipStruct.port))
                    host = host + ":" + ipStruct.port;
            }
            if (!TextUtils.isEmpty(host))
                src = src.replace(originHost, host);
            return src;
        }
    }

    static class IpUrlParser extends UrlParser
    {
        /**
         * Matches a dotted quad with each part from 0 to 255; one- and two-digit parts may have a
         * leading zero.
         */
        private static final Pattern ipAddressPattern = Pattern.compile("^(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])$");
        private static final Pattern blockIdPattern = Pattern.compile("&?useblockid=1|useblockid=1&");

        private IpUrlParser()
        {
        }

        @Override
        protected String buildReplacement(IpSpeedStruct ipStruct, String src, String originHost)
        {
            String host = "";
            if (!TextUtils.isEmpty(ipStruct.ip))
            {
                host = ipStruct.ip;
                if (!TextUtils.isEmpty(ipStruct.port))
                    host = host + ":" + ipStruct.port;
                // For literal IPv4 addresses only, the useblockid=1 parameter is stripped together
                // with an adjacent '&'. For example, "?a=1&useblockid=1&b=2" becomes "?a=1&b=2".
                if (ipAddressPattern.matcher(ipStruct.ip).find())
                {
                    Matcher matcher = blockIdPattern.matcher(src);
                    if (matcher.find())
                        src = src.replace(matcher.group(), "");
                }
            }
            else if (!TextUtils.isEmpty(ipStruct.cdn))
            {
                host = ipStruct.cdn;
                if (!TextUtils.isEmpty(ipStruct.port))
                    host = host + ":" + ipStruct.port;
            }
            if (!TextUtils.isEmpty(host))
                src = src.replace(originHost, host);
            return src;
        }
    }

    static class PassthroughUrlParser extends UrlParser
    {
        private PassthroughUrlParser()
        {
        }

        /**
         * This overrides the whole rewrite, so this parser's rewriteUrl never calls its
         * buildReplacement.
         */
        @Override
        public String rewriteUrl(IpSpeedStruct ipStruct, String sourceUrl)
        {
            return sourceUrl;
        }

        @Override
        protected String buildReplacement(IpSpeedStruct ipStruct, String src, String originHost)
        {
            return null;
        }
    }

    public static class UrlParserFactory
    {
        @NonNull
        public static UrlParser getParser(int serviceType)
        {
            UrlParser parser;
            // Never returns null. 0, 1 and 2 map to the host parser, 3 and 4 map to the IP parser,
            // and any other value logs a warning and gets the passthrough parser.
            switch (serviceType)
            {
            default:
                Logger3.warn("IPDCUrlParser", "getParser for unknown serviceType " + serviceType);
                parser = (UrlParser)UrlParser.passthroughParserPool.get(null);
                break;
            case 0:
            case 1:
            case 2:
                parser = (UrlParser)UrlParser.hostParserPool.get(null);
                break;
            case 3:
            case 4:
                parser = (UrlParser)UrlParser.ipParserPool.get(null);
            }
            return parser;
        }
    }
}
