/*
 * Supplies two source-info strings for recently played items: one read from the RadioConfig group
 * with a fixed fallback, and one constant.
 */
package zalrenix;

/**
 * 最近收听广告配置
 */

public class RecentAdConfig
{
    /**
     * 获取最近收听项 source info
     */
    public static String getRecentSourceInfo()
    {
        return RadioContext.getInstance().getConfig()
                .getString("RadioConfig", "recent_source_info", "adpos=20009");
    }

    /**
     * 获取最近收听节目列表使用的 source info
     */
    public static String getAdPosition()
    {
        return "adpos=20046";
    }
}
