package zalrenix;

import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * 网页插件引擎：创建插件并把页面的调用交给它们。
 * A page calls the app by loading (or prompting) a url "jsbridge://<package>/<method>?p=<json>"
 * (or "jsbridge://<package>/<method>/<arg>/<arg>..."); each plugin is offered the call in turn
 * until one takes it. The json's "callback" names the page function that gets the answer.
 */
public class WebViewController {
    private static final String TAG = "WebViewController";
    private static final String SCHEME = "jsbridge";

    private final WebViewHost host;
    private final List<BasePlugin> plugins = new ArrayList<>();
    private final List<Class<?>> created = new ArrayList<>();

    public WebViewController(WebViewHost host) {
        this.host = host;
    }

    public WebViewHost getHost() {
        return host;
    }

    public void registerPlugins(PluginInfo[] infos) {
        if (infos == null) {
            return;
        }
        for (PluginInfo info : infos) {
            if (info != null) {
                createPlugin(info.pluginClass);
            }
        }
    }

    /** the plugin of that class (or a subclass) that this page runs, or null */
    @SuppressWarnings("unchecked")
    public <T extends BasePlugin> T getPlugin(Class<T> pluginClass) {
        createRegisteredPlugins();
        for (BasePlugin plugin : plugins) {
            if (pluginClass.isInstance(plugin)) {
                return (T) plugin;
            }
        }
        return null;
    }

    /** @return whether url was a bridge call (then it is never loaded, even when no plugin took it) */
    public boolean handleRequest(String url) {
        if (TextUtils.isEmpty(url) || !url.regionMatches(true, 0, SCHEME + "://", 0, SCHEME.length() + 3)) {
            return false;
        }
        createRegisteredPlugins();
        Uri uri = Uri.parse(url);
        String pkgName = uri.getHost();
        List<String> segments = uri.getPathSegments();
        if (TextUtils.isEmpty(pkgName) || segments.isEmpty()) {
            Logger3.warn(TAG, "bad bridge url: " + url);
            return true;
        }
        String method = segments.get(0);
        String[] args;
        String p = uri.getQueryParameter("p");
        if (p != null) {
            args = new String[] {p};
        } else {
            args = segments.subList(1, segments.size()).toArray(new String[0]);
        }
        String pageUrl = host.getWebView() == null ? null : host.getWebView().getUrl();
        if (!AuthorizeRegistry.isAuthorized(host.getActivity(), pageUrl, pkgName + "." + method)) {
            Logger3.warn(TAG, "page " + pageUrl + " may not call " + pkgName + "." + method);
            return true;
        }
        for (BasePlugin plugin : new ArrayList<>(plugins)) {
            try {
                if (plugin.handleJsRequest(url, pkgName, method, args)) {
                    return true;
                }
            } catch (Exception e) {
                Logger3.error(TAG, "plugin " + plugin.getClass().getName() + " failed on " + url, e);
            }
        }
        Logger3.warn(TAG, "no plugin for " + pkgName + "." + method);
        return true;
    }

    public void destroy() {
        for (BasePlugin plugin : plugins) {
            try {
                plugin.onDestroy();
            } catch (Exception e) {
                Logger3.error(TAG, "onDestroy failed: " + plugin.getClass().getName(), e);
            }
        }
        plugins.clear();
    }

    private void createRegisteredPlugins() {
        for (Class<? extends BasePlugin> pluginClass : WebPluginRegistry.getRegistered()) {
            createPlugin(pluginClass);
        }
    }

    /** one instance per class; classes without a no-argument constructor (e.g. inner classes) are skipped */
    private void createPlugin(Class<?> pluginClass) {
        if (pluginClass == null || created.contains(pluginClass)) {
            return;
        }
        created.add(pluginClass);
        try {
            Constructor<?> constructor = pluginClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            BasePlugin plugin = (BasePlugin) constructor.newInstance();
            plugin.runtime = host;
            plugin.onCreate();
            plugins.add(plugin);
        } catch (Exception e) {
            Logger3.warn(TAG, "can not create plugin " + pluginClass.getName() + ": " + e);
        }
    }
}
