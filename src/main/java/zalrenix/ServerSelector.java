/*
 * Defines the contract for server selection strategies: an initial batch of profiles, a
 * replacement after a failure, persistence and saving.
 */
package zalrenix;

import com.tencent.wns.session.ServerProfile;

public abstract class ServerSelector {
    public abstract ServerProfile[] getNextServer(ServerProfile serverProfile, int i);

    public abstract ServerProfile[] getServers(boolean z, boolean z2);

    public abstract boolean isPersistent();

    public abstract boolean save(ServerProfile serverProfile);
}
