package zalrenix;

/**
 * Display options built with the plain builder (size, caching, transformation).
 */
public class ImageRequestOptions extends DisplayOptions {
    protected ImageRequestOptions(Builder builder) {
        super(builder);
    }

    public static class Builder extends DisplayOptions.Builder<Builder> {
        @Override
        public ImageRequestOptions build() {
            return new ImageRequestOptions(this);
        }
    }
}
