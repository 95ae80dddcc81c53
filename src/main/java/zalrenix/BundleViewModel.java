/*
 * Writes arguments and saves or restores state into a Bundle that other view models may share.
 * Each public final method wraps the bundle in a BundleWriter built from a prefix and passes it to
 * an overridable hook that does nothing by default. Values are keyed by the prefix plus a running
 * index, so a restore needs the same prefix and the same sequence of calls as the save.
 */
package zalrenix;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/*
    Base class for saving ViewModel state to, or restoring it from, a Bundle.
 */
public abstract class BundleViewModel {
    /**
     * Package-private, so only classes in this package can extend it directly.
     */
    BundleViewModel() {
    }

    public final void putArguments(@NonNull Bundle outBundle, String prefix) {
        onPutArguments(new BundleWriter(prefix, outBundle));
    }

    public final void putOptionalArguments(@Nullable Bundle outBundle, String prefix) {
        if (outBundle == null) {
            // Subclasses overriding onPutOptionalArguments must accept a null writer when no
            // bundle is given.
            onPutOptionalArguments(null);
        } else {
            onPutOptionalArguments(new BundleWriter(prefix, outBundle));
        }
    }

    protected void onPutArguments(@NonNull BundleWriter bundleWrapper) {
    }

    public final void saveState(@NonNull Bundle outState, String prefix) {
        onSaveState(new BundleWriter(prefix, outState));
    }

    /**
     * A null saved state reaches onRestoreState as a null writer.
     */
    public final void restoreState(@Nullable Bundle savedState, String prefix) {
        onRestoreState(savedState == null ? null : new BundleWriter(prefix, savedState));
    }

    protected void onSaveState(@NonNull BundleWriter writer) {
    }

    protected void onRestoreState(@Nullable BundleWriter writer) {
    }

    protected void onPutOptionalArguments(@Nullable BundleWriter bundleWrapper) {
    }

    /*
        Reads or writes Bundle values under sequential keys (prefix_0, prefix_1, ...),
        so reads must follow the same order and types as the writes.
     */
    public static final class BundleWriter {
        private final String prefix;
        private final Bundle bundle;
        private int index;

        BundleWriter(@NonNull String prefix, @NonNull Bundle bundle) {
            // String concatenation turns a null prefix into "null_", so a null prefix still yields
            // keys.
            this.prefix = prefix + "_";
            this.bundle = bundle;
            // Each new writer counts from 0, so the writer passed to onRestoreState reads from the
            // first key that onSaveState wrote.
            this.index = 0;
        }

        @NonNull
        private String nextKey() {
            // Takes the current index and then advances it; with prefix "pay_" and index 2, this
            // returns "pay_2" and leaves index at 3.
            StringBuilder stringBuilder = new StringBuilder();
            int i = this.index;
            this.index = i + 1;
            return stringBuilder.append(i).insert(0, this.prefix).toString();
        }

        public BundleWriter putBoolean(boolean val) {
            this.bundle.putBoolean(nextKey(), val);
            return this;
        }

        public BundleWriter putInt(int val) {
            this.bundle.putInt(nextKey(), val);
            return this;
        }

        public BundleWriter putLong(long val) {
            this.bundle.putLong(nextKey(), val);
            return this;
        }

        public BundleWriter putString(String val) {
            this.bundle.putString(nextKey(), val);
            return this;
        }

        public BundleWriter putParcelable(Parcelable val) {
            this.bundle.putParcelable(nextKey(), val);
            return this;
        }

        public BundleWriter putByteArray(byte[] val) {
            this.bundle.putByteArray(nextKey(), val);
            return this;
        }

        public BundleWriter putBundle(Bundle val) {
            this.bundle.putBundle(nextKey(), val);
            return this;
        }

        /**
         * Every get consumes a key just as a put does; if the type read differs from the type
         * written at that position, Bundle returns its default (false, 0 or null).
         */
        public boolean getBoolean() {
            return this.bundle.getBoolean(nextKey());
        }

        public int getInt() {
            return this.bundle.getInt(nextKey());
        }

        public long getLong() {
            return this.bundle.getLong(nextKey());
        }

        public String getString() {
            return this.bundle.getString(nextKey());
        }

        /**
         * The result is cast without a check to whatever type the caller expects.
         */
        public <T extends Parcelable> T getParcelable() {
            return this.bundle.getParcelable(nextKey());
        }

        public byte[] getByteArray() {
            return this.bundle.getByteArray(nextKey());
        }

        public Bundle getBundle() {
            return this.bundle.getBundle(nextKey());
        }
    }
}
