/*
 * Maps an item type to an ActionItemFactory through a ViewHolderFactoryRegistry created on first
 * use, and uses that factory to create holders or to fill an icon and a label. For a type with no
 * factory, createViewHolder returns a plain MoreItemViewHolder and bindView leaves the views
 * unchanged.
 */
package zalrenix;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewHolderProvider {

    private static ViewHolderFactoryRegistry registry;

    @NonNull
    public static MoreItemViewHolder createViewHolder(int type, final Context context, final int displayType) {
        final ActionItemFactory factory = getFactory(type);
        return factory != null ? factory.createHolder(context, displayType) : new MoreItemViewHolder(context);
    }

    public static void bindView(@NonNull Context context, int type, ImageView icon, TextView text) {
        final ActionItemFactory factory = getFactory(type);
        if (factory != null) {
            factory.bindView(context, icon, text);
        }
    }

    @Nullable
    private static ActionItemFactory getFactory(int type) {
        // The registry is built on the first lookup and reused for every later call.
        if (registry == null) {
            registry = new ViewHolderFactoryRegistry();
        }
        return registry.findFactory(type);
    }
}
