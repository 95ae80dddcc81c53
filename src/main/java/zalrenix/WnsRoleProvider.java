/*
 * Supplies live roles, each a named bitrate range, either from a fixed default table or parsed
 * from a configuration string. Roles are stored from highest to lowest quality, and an Audience
 * role with zero bitrate is always appended last. getHighRole picks the first role on devices with
 * enough RAM and otherwise the last non-audience role, and getAudienceRole returns the final
 * entry. fromConfig logs a parse failure and falls back to the default table.
 */
package zalrenix;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * iLive wns角色配置
 *
 */
public class WnsRoleProvider implements LiveRoleProvider
{
    /**
     * Ordered from highest quality to lowest; the last element is always Audience, and each
     * ordinal equals its index.
     */
    RoleConfig[] roles;

    private WnsRoleProvider()
    {
        roles = new RoleConfig[5];
        roles[0] = new RoleConfig("Vip", 800, 1500, 0);
        roles[1] = new RoleConfig("Common", 600, 1500, 1);
        roles[2] = new RoleConfig("Moderate", 400, 800, 2);
        roles[3] = new RoleConfig("Lowest", 200, 600, 3);
        roles[4] = new RoleConfig("Audience", 0, 0, 4);
    }

    private WnsRoleProvider(@NonNull String wnsConfig) throws IllegalArgumentException
    {
        // Each match is a word, whitespace, and a digits-dash-digits range. Example: "Vip 800-1500
        // Common 600-1500" yields Vip with ordinal 0 and Common with ordinal 1, and then Audience
        // gets ordinal 2.
        Pattern p = Pattern.compile("((\\w+)\\s(\\d+)\\-(\\d+))+");
        Matcher m = p.matcher(wnsConfig);
        List<RoleConfig> roleConfigs = new ArrayList<>();
        //提取角色
        while (m.find())
        {
            if (m.groupCount() == 4)
            {
                // Group 2 is the name and groups 3 and 4 are the range bounds. The ordinal given
                // below is the list size before adding, so it follows the order of appearance.
                String roleName = m.group(2);
                try
                {
                    int lowerBitRate = Integer.parseInt(m.group(3));
                    int higherBitRate = Integer.parseInt(m.group(4));
                    //配置文件按照顺序输出，角色顺序可以看作是高清到低清的顺序
                    roleConfigs.add(new RoleConfig(roleName, lowerBitRate, higherBitRate, roleConfigs.size()));
                } catch (NumberFormatException e)
                {
                    // A digit run too large for an int fails here, and fromConfig catches the
                    // exception and uses the default table.
                    throw new IllegalArgumentException("bitrate parse failed for role:" + roleName + " wnsConfig:" + wnsConfig, e);
                }
            }
        }
        //配置错误
        if (roleConfigs.size() == 0)
        {
            // A string with no matching entry is rejected rather than producing a provider that
            // holds only the Audience role.
            throw new IllegalArgumentException("wnsConfig parse filed [" + wnsConfig + "]");
        }
        // The array is sized before Audience is added, so it ends up exactly as long as the list,
        // and toArray fills it in place.
        roles = new RoleConfig[roleConfigs.size() + 1];
        //最后添加一个观众角色
        roleConfigs.add(new RoleConfig("Audience", 0, 0, roleConfigs.size()));
        roleConfigs.toArray(roles);
    }


    @NonNull
    public static LiveRoleProvider createDefault()
    {
        return new WnsRoleProvider();
    }

    @NonNull
    public static LiveRoleProvider fromConfig(@NonNull String wnsConfig)
    {
        WnsRoleProvider provider;
        try
        {
            provider = new WnsRoleProvider(wnsConfig);
        } catch (IllegalArgumentException e)
        {
            Logger3.error("AvLiveDefaultRoleProvider", "getWnsRoleProvider: wnsConfig=" + wnsConfig, e);
            provider = new WnsRoleProvider();
        }
        return provider;
    }

    @NonNull
    @Override
    public Role getHighRole()
    {
        // With only one configured role, both branches return roles[0], since roles.length - 2 is
        // then 0.
        if (LiveHardwareDetector.getTotalRam() >= 1400)
        {
            return roles[0];
        } else
        {
            //这里返回低端机角色，总是在最后一个，观众角色的前一个
            return roles[roles.length - 2];
        }
    }

    @NonNull
    @Override
    public Role getAudienceRole()
    {
        // Audience is always present, so the array has at least two entries.
        return roles[roles.length - 1];
    }

    final class RoleConfig implements Role
    {
        //角色名
        String roleName;
        //码率下界
        int lowerBitRate;
        //码率上界
        int higherBitRate;

        int ordinal;

        public RoleConfig(String roleName, int lowerBitRate, int higherBitRate, int ordinal)
        {
            this.roleName = roleName;
            this.lowerBitRate = lowerBitRate;
            this.higherBitRate = higherBitRate;
            this.ordinal = ordinal;
        }

        @Override
        public String getRoleName()
        {
            return roleName;
        }

        @Override
        public String toString()
        {
            return roleName + "{" +
                "lowerBitRate=" + lowerBitRate +
                ", higherBitRate=" + higherBitRate +
                ", ordinal=" + ordinal +
                '}';
        }
    }
}
