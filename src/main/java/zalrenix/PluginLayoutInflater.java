package zalrenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.component.plugin.Plugin;

/**
 * Inflater of a plugin's layouts: views are built in the plugin's context, so custom view classes
 * load through the plugin's class loader and resources come from the plugin. Bare tag names are
 * looked up in android.widget, android.webkit and android.view.
 */
public class PluginLayoutInflater extends LayoutInflater {
    private static final String[] PREFIXES = {"android.widget.", "android.webkit.", "android.view."};

    private final Plugin plugin;

    public PluginLayoutInflater(Context context, Plugin plugin) {
        super(context);
        this.plugin = plugin;
    }

    @Override
    protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
        for (String prefix : PREFIXES) {
            try {
                View view = createView(name, prefix, attrs);
                if (view != null) {
                    return view;
                }
            } catch (ClassNotFoundException ignored) {
            }
        }
        return super.onCreateView(name, attrs);
    }

    @Override
    public LayoutInflater cloneInContext(Context newContext) {
        return new PluginLayoutInflater(newContext, plugin);
    }
}
