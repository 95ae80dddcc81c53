package zalrenix;

/**
 * R as read by zalrenix files that do not import the app R; each field is the app R field of the
 * same name.
 */
public final class R {
    public static final class id {
        public static final int webView = com.tencent.radio.R.id.webView;
    }

    public static final class styleable {
        public static final int[] AsyncImageView = com.tencent.radio.R.styleable.AsyncImageView;
        public static final int AsyncImageView_autoClip = com.tencent.radio.R.styleable.AsyncImageView_autoClip;
        public static final int AsyncImageView_autoRelease = com.tencent.radio.R.styleable.AsyncImageView_autoRelease;
        public static final int AsyncImageView_defaultImage = com.tencent.radio.R.styleable.AsyncImageView_defaultImage;
        public static final int AsyncImageView_defaultImageScaleType = com.tencent.radio.R.styleable.AsyncImageView_defaultImageScaleType;
        public static final int AsyncImageView_failImage = com.tencent.radio.R.styleable.AsyncImageView_failImage;
        public static final int AsyncImageView_failImageScaleType = com.tencent.radio.R.styleable.AsyncImageView_failImageScaleType;
    }
}
