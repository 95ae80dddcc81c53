package zalrenix;

import android.content.Context;
import android.content.Intent;

/**
 * 首页的 Intent，同 {@link RadioIntents#getMainIntent}
 */
public final class MainIntents {
    private MainIntents() {
    }

    public static Intent getMainIntent(Context context) {
        return RadioIntents.getMainIntent(context);
    }
}
