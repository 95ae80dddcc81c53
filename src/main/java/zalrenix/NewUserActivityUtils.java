package zalrenix;

/**
 * 新用户活动的公共方法
 */
public class NewUserActivityUtils {

    /** 分享出去的活动页地址，取自远程配置 RadioConfig/NewUserActivityShareUrl */
    public static String getShareUrl() {
        return RadioContext.getInstance().getConfigManager().getString("RadioConfig",
                "NewUserActivityShareUrl", "https://static.example/new_user_activity.html");
    }
}
