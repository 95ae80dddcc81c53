/*
 * Builds a list of candidate servers for one connection round and hands them out in order. The
 * list is built from a customize server's access address and from ports and endpoints held in
 * config. getServers clears the shared serverList and reloads ports from "freeAccPort". It adds
 * the access address on every port, then appends at most one optimum and one backup endpoint whose
 * apn equals the operator code. It returns the first two entries. getNextServer then hands out one
 * more entry per call through serverIndex, so getServers must run first to fill the list.
 */
package zalrenix;

import android.text.TextUtils;

import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.data.CustomizeServer;
import com.tencent.wns.session.ServerProfile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.PatternSyntaxException;

public class FreeFlow2ServerManager extends ServerSelector {
    /**
     * Supplies the access address and the operator whose code picks the matching apn entries.
     */
    CustomizeServer customizeServer;
    /**
     * Rebuilt on every getServers call; each endpoint puts two consecutive profiles into it.
     */
    private ArrayList<ServerProfile> serverList = new ArrayList();
    /**
     * Index of the next profile to hand out. getServers leaves it just past the entries it
     * returned, and getNextServer advances it by one.
     */
    private int serverIndex = 0;
    /**
     * Ports used with the access address. They are reloaded from config on every getServers call.
     */
    private int[] freePorts = null;

    public FreeFlow2ServerManager(CustomizeServer customizeServer) {
        this.customizeServer = customizeServer;
    }

    /**
     * Appends two profiles for the same host and port that differ only in the third constructor
     * argument (1, then 2). For example, ("host", 8080, op) grows the list by 2. The third
     * parameter is not read.
     */
    private void addServer(String str, int i, int i2) {
        ServerProfile serverProfile = new ServerProfile(str, i, 1, 9);
        ServerProfile serverProfile2 = new ServerProfile(str, i, 2, 9);
        if (this.serverList != null) {
            this.serverList.add(serverProfile);
            this.serverList.add(serverProfile2);
        }
    }

    /**
     * When the key is absent, freePorts keeps whatever an earlier call left, and falls back to the
     * defaults only if it is still null or empty.
     */
    private void initFreePorts() {
        String portConfig = (String) ConfigManager.a().e().a("freeAccPort", null);
        boolean valid;
        if (portConfig != null) {
            valid = false;
            String[] ports;
            try {
                ports = portConfig.split(",");
                valid = true;
            } catch (PatternSyntaxException e) {
                ports = null;
            }
            if (ports != null) {
                // The array is sized to the token count. One non-numeric token marks the whole
                // value invalid, so "8080,abc" yields the two defaults rather than just 8080. An
                // empty value splits into a single empty token, fails parsing, and also yields the
                // defaults.
                this.freePorts = new int[ports.length];
                int count = 0;
                for (String port : ports) {
                    try {
                        this.freePorts[count] = Integer.parseInt(port);
                        count++;
                    } catch (NumberFormatException e2) {
                        valid = false;
                        break;
                    }
                }
            }
        } else {
            valid = true;
        }
        // Fall back to the default ports when the config is missing or malformed
        if (this.freePorts == null || this.freePorts.length <= 0 || !valid) {
            this.freePorts = new int[2];
            this.freePorts[0] = 8080;
            this.freePorts[1] = 14000;
        }
    }

    /**
     * Reads "OptimumFreeIP" and adds only the first endpoint whose apn equals the operator code.
     * Any exception from the operator lookup or the iteration is logged and swallowed, and entries
     * already added stay in the list.
     */
    private void initOptimumServerList() {
        if (this.customizeServer == null || TextUtils.isEmpty(this.customizeServer.getAccAddress())) {
            Logger7.error("FreeFlow2ServerManager", "initOptimumServerList, mCustomizeServer == null or mCustomizeServer.getAccAddress() is empty!!!");
            return;
        }
        List list = getFreeServerList("OptimumFreeIP");
        if (list == null || list.isEmpty()) {
            Logger7.error("FreeFlow2ServerManager", "initOptimumServerList, getFreeServerList is empty.");
            return;
        }
        try {
            int operatorCode = this.customizeServer.getOperator().operatorCode();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ServerAddress apnEndpoint = (ServerAddress) it.next();
                if (operatorCode == apnEndpoint.apn) {
                    addServer(apnEndpoint.getIp(), apnEndpoint.getPort(), operatorCode);
                    // Returning here limits this step to one endpoint, which means two profiles.
                    return;
                }
            }
        } catch (Throwable th) {
            Logger7.error("FreeFlow2ServerManager", "initOptimumServerList, errmsg = " + th.getMessage());
        }
    }

    /**
     * Does the same as the optimum step but for "BackupFreeServer". Because it runs later, backup
     * entries come last in the fallback order.
     */
    private void initBackupServerList() {
        if (this.customizeServer == null || TextUtils.isEmpty(this.customizeServer.getAccAddress())) {
            Logger7.error("FreeFlow2ServerManager", "initBackupServerList, mCustomizeServer == null or mCustomizeServer.getAccAddress() is empty!!!");
            return;
        }
        List list = getFreeServerList("BackupFreeServer");
        if (list == null || list.isEmpty()) {
            Logger7.error("FreeFlow2ServerManager", "initBackupServerList, getFreeServerList is empty.");
            return;
        }
        try {
            int operatorCode = this.customizeServer.getOperator().operatorCode();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ServerAddress apnEndpoint = (ServerAddress) it.next();
                if (operatorCode == apnEndpoint.apn) {
                    addServer(apnEndpoint.getIp(), apnEndpoint.getPort(), operatorCode);
                    return;
                }
            }
        } catch (Throwable th) {
            Logger7.error("FreeFlow2ServerManager", "initBackupServerList, errmsg = " + th.getMessage());
        }
    }

    /**
     * Returns null for a missing or empty config value; otherwise parsing is left to
     * AppConstants.parseAddresses. Callers treat null and an empty list the same way.
     */
    private List<ServerAddress> getFreeServerList(String str) {
        String str2 = (String) ConfigManager.a().e().a(str, null);
        if (TextUtils.isEmpty(str2)) {
            Logger7.debug("FreeFlow2ServerManager", "configKey =" + str + ", value is empty.");
            return null;
        }
        return AppConstants.parseAddresses(str2);
    }

    /**
     * Both boolean parameters are ignored. Order in the list: access address on each port, then
     * optimum, then backup. Example: ports 8080,14000 plus one optimum match gives 6 entries. The
     * call returns entries 0 and 1, which are both the access address on 8080, and leaves
     * serverIndex at 2.
     */
    @Override
    public ServerProfile[] getServers(boolean z, boolean z2) {
        if (this.serverList != null) {
            this.serverList.clear();
        }
        initFreePorts();
        for (int port : this.freePorts) {
            addServer(this.customizeServer.getAccAddress(), port, this.customizeServer.getOperator().operatorCode());
        }
        initOptimumServerList();
        initBackupServerList();
        // Resetting the cursor makes every round start from the front of the rebuilt list.
        this.serverIndex = 0;
        if (this.serverList == null) {
            return new ServerProfile[0];
        }
        // The returned count is the smaller of 2 and the list size, so an empty list yields a
        // zero-length array.
        int size = this.serverList.size() - this.serverIndex;
        if (size > 2) {
            size = 2;
        }
        ServerProfile[] serverProfileArr = new ServerProfile[size];
        int i = 0;
        while (i < size) {
            serverProfileArr[i] = (ServerProfile) this.serverList.get(this.serverIndex);
            i++;
            this.serverIndex++;
        }
        return serverProfileArr;
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

    /**
     * Returns a one-element array holding the next unused profile, or null when the failed profile
     * is null, the network is down, or the list is used up. The fail reason is only logged.
     * Continuing the 6-entry example, later calls return indices 2 to 5 and then null.
     */
    @Override
    public ServerProfile[] getNextServer(ServerProfile serverProfile, int i) {
        ServerProfile[] serverProfiles = null;
        if (serverProfile == null) {
            Logger7.error("FreeFlow2ServerManager", "getNext serverProfile == null!!!");
        } else {
            Logger7.info("FreeFlow2ServerManager", "getNext failserver info:" + serverProfile + ",failReason = " + i);
            if (!NetworkUtil.isNetworkAvailable()) {
                Logger7.error("FreeFlow2ServerManager", "getNext Network is not available!!!");
            } else if (this.serverList == null || this.serverIndex >= this.serverList.size()) {
                Logger7.error("FreeFlow2ServerManager", "all server has been return.");
            } else {
                serverProfiles = new ServerProfile[]{(ServerProfile) this.serverList.get(this.serverIndex)};
                this.serverIndex++;
            }
        }
        return serverProfiles;
    }

    /**
     * Stores nothing; it only logs and returns false.
     */
    @Override
    public boolean save(ServerProfile serverProfile) {
        Logger7.debug("FreeFlow2ServerManager", "save");
        return false;
    }
}
