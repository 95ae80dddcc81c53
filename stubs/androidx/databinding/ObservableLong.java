// Stand-in for the androidx data-binding runtime (databinding-runtime, not served on Maven Central), written from its callers: ObservableLong.
package androidx.databinding;

import java.io.Serializable;

/** A long that notifies its observers when set to another value. */
public class ObservableLong extends BaseObservable implements Serializable {
    private long mValue;

    public ObservableLong(long value) {
        mValue = value;
    }

    public ObservableLong() {
    }

    public long get() {
        return mValue;
    }

    public void set(long value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
