/*
 * Holds the integer id of the default channel label string resource.
 */
package zalrenix;

public final class ResourceIds3 {

    public static final class StringResources {
        public static final int system_default_channel = 2131822961;

        public StringResources() {
        }
    }
}
