// Stand-in for the danmaku SDK's DanmakuContext (Tencent, not served): the engine's configuration, built by
// create()...build(); settings() is the shared display settings. Nothing is drawn.
package zalrenix;

public class DanmakuContext {
    private static final DanmakuSettings SETTINGS = new DanmakuSettings();

    public final boolean duplicateMergingEnabled;
    public final BaseDanmakuAdapter adapter;
    public final DanmakuTimeProvider timeProvider;

    private DanmakuContext(Builder b) {
        this.duplicateMergingEnabled = b.duplicateMergingEnabled;
        this.adapter = b.adapter;
        this.timeProvider = b.timeProvider;
    }

    public static Builder create() {
        return new Builder();
    }

    public static DanmakuSettings settings() {
        return SETTINGS;
    }

    public static final class Builder {
        private boolean duplicateMergingEnabled;
        private BaseDanmakuAdapter adapter;
        private DanmakuTimeProvider timeProvider;

        public Builder setDuplicateMergingEnabled(boolean enabled) {
            this.duplicateMergingEnabled = enabled;
            return this;
        }

        public Builder setDanmakuRenderer(BaseDanmakuAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setTimeProvider(DanmakuTimeProvider timeProvider) {
            this.timeProvider = timeProvider;
            return this;
        }

        public DanmakuContext build() {
            return new DanmakuContext(this);
        }
    }
}
