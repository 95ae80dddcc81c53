package zalrenix;

import com.tencent.radio.R;

/**
 * Resource ids used by the com.tencent.app classes; each field is the app R field of the same name.
 */
public final class AppResources {
    public static final class Styleable {
        public static final int[] IntroDaysAndRoses = R.styleable.IntroDaysAndRoses;
        public static final int[] PayUnitButton = R.styleable.PayUnitButton;
    }

    public static final class color {
        public static final int background_material_dark = R.color.background_material_dark;
    }

    public static final class id {
        public static final int navigate_back = R.id.navigate_back;
        public static final int navigate_forward = R.id.navigate_forward;
        public static final int refresh = R.id.refresh;
        public static final int webview = R.id.webview;
        public static final int webview_toolbar = R.id.webview_toolbar;
    }

    public static final class layout {
        public static final int app_brownser = R.layout.app_brownser;
    }

    public static final class string {
        public static final int clear_app_data = R.string.clear_app_data;
        public static final int enter_app = R.string.enter_app;
        public static final int fail_to_send_log = R.string.fail_to_send_log;
        public static final int landscape_view = R.string.landscape_view;
        public static final int network_unavailable = R.string.network_unavailable;
        public static final int portrait_view = R.string.portrait_view;
        public static final int qq_unaccessible_unknown = R.string.qq_unaccessible_unknown;
        public static final int safe_mode_tips = R.string.safe_mode_tips;
        public static final int safe_mode_title = R.string.safe_mode_title;
        public static final int send = R.string.send;
        public static final int sending = R.string.sending;
        public static final int succeed_to_send_log = R.string.succeed_to_send_log;
        public static final int wechat_not_installed = R.string.wechat_not_installed;
    }
}
