// Stand-in for the mini-program SDK's ad protocol message NS_MINI_AD.MiniAppAd (Tencent, not served): the one field the host reads.
package NS_MINI_AD;

/** Messages of the mini-program ad service. */
public final class MiniAppAd {
    private MiniAppAd() { }

    /** A string field of a message. */
    public static final class StringField {
        private String value = "";

        public String get() { return value; }

        public void set(String value) { this.value = value == null ? "" : value; }
    }

    /** Reply of an ad request for the SDK: the ad JSON. */
    public static final class StGetAdForSdkRsp {
        public final StringField strAdRspJson = new StringField();
    }
}
