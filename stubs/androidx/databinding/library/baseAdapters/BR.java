// Stand-in for the androidx data-binding adapters library's generated BR (databinding-adapters, not served on Maven Central), written from its callers.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
