package zalrenix;

import android.content.Context;

/**
 * View model that needs only a Context (for resources and dialogs).
 */
public class ContextViewModel {
    private final Context context;

    public ContextViewModel(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
