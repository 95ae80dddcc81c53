// Stand-in for the androidx data-binding runtime (databinding-runtime, not served on Maven Central), written from its callers: ObservableField.
package androidx.databinding;

import java.io.Serializable;

/** A value that notifies its observers when set to another value. */
public class ObservableField<T> extends BaseObservable implements Serializable {
    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
