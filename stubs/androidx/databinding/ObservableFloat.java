// Stand-in for the androidx data-binding runtime (databinding-runtime, not served on Maven Central), written from its callers: ObservableFloat.
package androidx.databinding;

import java.io.Serializable;

/** A float that notifies its observers when set to another value. */
public class ObservableFloat extends BaseObservable implements Serializable {
    private float mValue;

    public ObservableFloat(float value) {
        mValue = value;
    }

    public ObservableFloat() {
    }

    public float get() {
        return mValue;
    }

    public void set(float value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
