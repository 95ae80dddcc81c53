/*
 * Holds the live room's role state and lazily supplies the LiveRoleProvider. The provider is built
 * on first request from the "RadioLiveRoom"/"LiveRoles" configuration value, or from the built-in
 * defaults when that value is empty, and is reused afterwards. setRole and clearRole always update
 * the selected role and the current role together.
 */
package zalrenix;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Live role provider holder
 *
 */
public class RoleProviderHolder
{
    private LiveRoleProvider roleProvider;

    /**
     * 当前选中的角色
     */
    @Nullable
    private volatile LiveRoleProvider.Role selectedRole;

    /**
     * 当前使用角色
     */
    @Nullable
    private volatile LiveRoleProvider.Role currentRole;

    public void setRole(@NonNull final LiveRoleProvider.Role role)
    {
        this.selectedRole = role;
        this.currentRole = role;
    }

    public void clearRole()
    {
        this.selectedRole = null;
        this.currentRole = null;
    }

    @NonNull
    public LiveRoleProvider getRoleProvider()
    {
        // fromConfig falls back to the default table when parsing fails, so this never returns
        // null.
        if (roleProvider == null)
        {
            String wnsConfig = AppContext.getInstance().getConfigManager().getConfig("RadioLiveRoom", "LiveRoles", null);
            if (!TextUtils.isEmpty(wnsConfig))
            {
                roleProvider = WnsRoleProvider.fromConfig(wnsConfig);
            }else{
                roleProvider = WnsRoleProvider.createDefault();
            }
        }
        return roleProvider;
    }
}
