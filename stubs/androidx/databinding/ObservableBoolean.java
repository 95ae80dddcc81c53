// Stand-in for the androidx data-binding runtime (databinding-runtime, not served on Maven Central), written from its callers: ObservableBoolean.
package androidx.databinding;

import java.io.Serializable;

/** A boolean that notifies its observers when set to another value. */
public class ObservableBoolean extends BaseObservable implements Serializable {
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public ObservableBoolean() {
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
