/*
 * Builds a PluginInfo for a package path by combining Android package data with name/value items
 * read from the package's plugin.xml asset. buildPluginInfo fetches the PackageInfo, optionally
 * replacing its signatures when flag bit 0x1 is set, loads the package Resources, SAX-parses
 * plugin.xml into a Bundle through PluginXmlHandler, then maps fixed meta-data keys onto
 * PluginInfo fields. If any step yields nothing the result is null, and it is also dropped unless
 * install path, name, plugin id and package name are all non-empty.
 */
package zalrenix;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.component.plugin.PluginInfo;

import java.io.InputStream;
import java.io.StringReader;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

final class PluginParser
{
    /**
     * Passes no flags, so signatures are never replaced on this path.
     */
    static PluginInfo parse(Context paramContext, String paramString)
    {
        return buildPluginInfo(paramContext, paramString, 0);
    }

    /**
     * Falls back to the default when the map or key is null or the key has no non-null value; for
     * example, an unmapped key returns the default unchanged.
     */
    private static <K, V> V getOrDefault(Map<K, V> paramMap, K paramK, V paramV)
    {
        if ((paramMap != null) && (paramK != null))
        {
            V localObject = paramMap.get(paramK);
            if (localObject != null) {
                paramV = localObject;
            }
        }
        return paramV;
    }

    /**
     * Null or empty text keeps the default; otherwise Boolean.valueOf applies, so only a
     * case-insensitive "true" gives TRUE and text such as "yes" gives FALSE.
     */
    private static Boolean toBoolean(String paramString, Boolean paramBoolean)
    {
        if (!isEmpty(paramString)) {
            paramBoolean = Boolean.valueOf(paramString);
        }
        return paramBoolean;
    }

    /**
     * A null bundle or empty key gives null instead of a lookup.
     */
    private static String getMetaData(Bundle paramBundle, String paramString)
    {
        if ((paramBundle != null) && (!TextUtils.isEmpty(paramString))) {
            return paramBundle.getString(paramString);
        }
        return null;
    }

    /**
     * The separator is a regular expression; null input or separator gives null, not an empty
     * array. Example: "a b" gives {"a","b"}, while "a  b" gives {"a","","b"}.
     */
    private static String[] split(String paramString1, String paramString2)
    {
        if ((paramString1 != null) && (paramString2 != null)) {
            return paramString1.split(paramString2);
        }
        return null;
    }

    static PluginInfo buildPluginInfo(Context paramContext, String paramString, int paramInt)
    {
        PluginInfo localPluginInfo = null;
        // An empty path returns null before any package lookup.
        if (TextUtils.isEmpty(paramString)) {
            return localPluginInfo;
        }
        PackageInfo localPackageInfo = getPackageInfo(paramContext, paramString, paramInt);
        ApplicationInfo localApplicationInfo;
        if (localPackageInfo == null) {
            localApplicationInfo = null;
        } else {
            localApplicationInfo = localPackageInfo.applicationInfo;
        }
        if ((localPackageInfo != null) && (localApplicationInfo != null))
        {
            Bundle localBundle = readPluginMetaData(paramContext, paramString);
            // A null bundle means plugin.xml could not be read or parsed, so no PluginInfo is
            // built.
            if (localBundle != null)
            {
                localPluginInfo = new PluginInfo();
                localPluginInfo.installPath = paramString;
                localPluginInfo.name = getMetaData(localBundle, "com.tencent.plugin.name");
                localPluginInfo.dao = getMetaData(localBundle, "com.tencent.plugin.dao");
                localPluginInfo.entryClass = getMetaData(localBundle, "com.tencent.plugin.entry");
                // Categories and requirements are space-separated lists; an absent key leaves the
                // array null.
                localPluginInfo.tags = split(getMetaData(localBundle, "com.tencent.plugin.categories"), " ");
                localPluginInfo.requires = split(getMetaData(localBundle, "com.tencent.plugin.requires"), " ");
                // The version bounds pass 0 to NumberParser as the fallback value.
                localPluginInfo.minFrameworkVersion = NumberParser.parseInt(getMetaData(localBundle, "com.tencent.plugin.minPlatformVersion"), 0);
                localPluginInfo.maxFrameworkVersion = NumberParser.parseInt(getMetaData(localBundle, "com.tencent.plugin.maxPlatformVersion"), 0);
                localPluginInfo.pluginId = getMetaData(localBundle, "com.tencent.plugin.id");
                localPluginInfo.packageName = localApplicationInfo.packageName;
                localPluginInfo.version = localPackageInfo.versionCode;
                localPluginInfo.labelRes = localApplicationInfo.labelRes;
                localPluginInfo.icon = localApplicationInfo.icon;
                localPluginInfo.theme = localApplicationInfo.theme;
                localPluginInfo.signatures = localPackageInfo.signatures;
                // The singleTop text is looked up in PluginOptionDefaults.singleTopValues; an
                // absent key or unmapped value gives launchMode 0.
                Integer localInteger = getOrDefault(PluginOptionDefaults.singleTopValues, getMetaData(localBundle, "com.tencent.plugin.options.singleTop"), Integer.valueOf(0));
                localPluginInfo.options.launchMode = localInteger != null ? localInteger.intValue() : 0;
                localPluginInfo.options.singleProcess = NumberParser.parseBoolean(getMetaData(localBundle, "com.tencent.plugin.options.singleProcess"), false);
                // liveUpdate stays null when unset, so it can be told apart from an explicit
                // false.
                localPluginInfo.options.liveUpdate = toBoolean(getMetaData(localBundle, "com.tencent.plugin.options.liveUpdate"), null);
                // The extendResources key feeds mergeHostResources.
                localPluginInfo.options.mergeHostResources = NumberParser.parseBoolean(getMetaData(localBundle, "com.tencent.plugin.options.extendResources"), false);
                if (!isValidPlugin(localPluginInfo)) {
                    localPluginInfo = null;
                }
            }
        }
        return localPluginInfo;
    }

    private static boolean isEmpty(CharSequence paramCharSequence)
    {
        return (paramCharSequence == null) || (paramCharSequence.length() == 0);
    }

    private static boolean isValidPlugin(PluginInfo paramPluginInfo)
    {
        return (paramPluginInfo != null) && (!isEmpty(paramPluginInfo.installPath)) && (!isEmpty(paramPluginInfo.name)) && (!isEmpty(paramPluginInfo.pluginId)) && (!isEmpty(paramPluginInfo.packageName));
    }

    private static PackageInfo getPackageInfo(Context paramContext, String paramString, int paramInt)
    {
        PackageInfo localPackageInfo = null;
        if (TextUtils.isEmpty(paramString)) {
            return localPackageInfo;
        }
        localPackageInfo = PackageUtils.getPackageInfo(paramContext, paramString, 0);
        // With flag bit 0x1 set, the signatures from the package lookup are replaced by those
        // SignatureUtils returns for the path.
        if ((localPackageInfo != null) && ((paramInt & 0x1) != 0)) {
            localPackageInfo.signatures = SignatureUtils.getSignatures(paramString, true);
        }
        return localPackageInfo;
    }

    private static Bundle readPluginMetaData(Context paramContext, String paramString)
    {
        Bundle localBundle = null;
        if (TextUtils.isEmpty(paramString)) {
            return localBundle;
        }
        // If the package Resources cannot be obtained, the method returns null without parsing.
        Resources localResources = PackageUtils.getResources(paramContext, paramString);
        if (localResources != null)
        {
            try
            {
                PluginXmlHandler localPluginXmlHandler = new PluginXmlHandler();
                // A fresh reader is built on each call; the handler matches elements by qualified
                // name.
                XMLReader localXMLReader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
                localXMLReader.setContentHandler(localPluginXmlHandler);
                // external entities in plugin.xml resolve to nothing
                localXMLReader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
                // try-with-resources closes the asset stream even when parsing throws.
                try (InputStream localInputStream = localResources.getAssets().open("plugin.xml"))
                {
                    localXMLReader.parse(new InputSource(localInputStream));
                }
                // Reached only after a successful parse; the bundle can still be empty if no named
                // item sat inside a plugin element.
                localBundle = localPluginXmlHandler.getResult();
            }
            catch (Throwable localThrowable)
            {
                // Any failure, such as a missing plugin.xml or malformed XML, is logged and the
                // method returns null.
                Logger3.error("PluginParser", "fail to parse meta-data for " + paramString, localThrowable);
            }
        }
        return localBundle;
    }

    /**
     * Collects the name and value attributes of item elements nested in a plugin element into one
     * Bundle per handler instance.
     */
    static final class PluginXmlHandler
            extends DefaultHandler
    {
        private final Bundle result = new Bundle();
        /**
         * True from a plugin start tag until its end tag; items are recorded only within that
         * span.
         */
        private boolean inPlugin;

        public PluginXmlHandler()
        {
            this.inPlugin = false;
        }

        public Bundle getResult()
        {
            return this.result;
        }

        private static boolean isEmpty(String paramString)
        {
            return (paramString == null) || (paramString.length() == 0);
        }

        @Override
        public void endElement(String paramString1, String paramString2, String paramString3)
                throws SAXException
        {
            // Tag names are compared case-insensitively, so "Plugin" also closes the section.
            if ("plugin".equalsIgnoreCase(paramString3)) {
                this.inPlugin = false;
            }
        }

        @Override
        public void startElement(String paramString1, String paramString2, String paramString3, Attributes paramAttributes)
                throws SAXException
        {
            if ("plugin".equalsIgnoreCase(paramString3)) {
                this.inPlugin = true;
            }
            // Items outside plugin are ignored. Example: <plugin><item
            // name="com.tencent.plugin.id" value="p1"/></plugin> stores "p1" under that key.
            if ((this.inPlugin) && ("item".equalsIgnoreCase(paramString3)))
            {
                // The namespace and local-name parameters are reused to hold the attribute values;
                // they are not needed after the element tests.
                paramString1 = paramAttributes.getValue("name");
                paramString2 = paramAttributes.getValue("value");
                // Items without a name are skipped; a missing value stores null, and a repeated
                // name overwrites the earlier value.
                if (!isEmpty(paramString1)) {
                    this.result.putString(paramString1, paramString2);
                }
            }
        }
    }
}
