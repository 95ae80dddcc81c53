package zalrenix;

import android.view.View;
import android.widget.ImageView;

/**
 * Adapters of the live show rows: the reserve button shows its reserved state as selected, and
 * the level icon picks the drawable level of the anchor's level.
 */
public final class LiveViewBindingAdapters {
    private LiveViewBindingAdapters() {
    }

    public static void setReserved(View button, boolean reserved) {
        button.setSelected(reserved);
    }

    /** Shows the level's image; level 0 or less hides the icon. */
    public static void setLevel(ImageView icon, int level) {
        icon.setVisibility(level > 0 ? View.VISIBLE : View.GONE);
        icon.setImageLevel(Math.max(0, level));
    }
}
