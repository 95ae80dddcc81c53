/*
 * Declares the two live-room roles a caller can request, each reporting its own role name.
 */
package zalrenix;

import androidx.annotation.NonNull;

/**
 * role provider
 *
 */
public interface LiveRoleProvider
{
    @NonNull
    Role getHighRole();

    @NonNull
    Role getAudienceRole();

    interface Role
    {
        String getRoleName();
    }
}
