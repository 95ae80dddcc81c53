package zalrenix;

import com.tencent.radio.R;

/**
 * Mini-program share channel drawables; each field is the app R drawable of the same name.
 */
public final class DrawableResources {
    public static final int mini_sdk_about = R.drawable.mini_sdk_about;
    public static final int mini_sdk_browser_report = R.drawable.mini_sdk_browser_report;
    public static final int mini_sdk_channel_qq = R.drawable.mini_sdk_channel_qq;
    public static final int mini_sdk_channel_qzone = R.drawable.mini_sdk_channel_qzone;
    public static final int mini_sdk_channel_wx_friend = R.drawable.mini_sdk_channel_wx_friend;
    public static final int mini_sdk_channel_wx_moment = R.drawable.mini_sdk_channel_wx_moment;
}
