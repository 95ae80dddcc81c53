/*
 * Supplies server profiles from a debug setting instead of a stored server list. The constructor
 * takes either one "host:port" string for every network or a JSON object with a Wi-Fi entry,
 * per-operator mobile entries and a default entry. getServers picks the entry for the current
 * network, splits it into host and port, and reloads the candidate port list. getNextServer then
 * hands out the same host on each remaining port in turn. Nothing is saved, and the selector
 * reports itself as not persistent.
 */
package zalrenix;

import com.tencent.base.os.info.ServiceProvider;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.session.ServerProfile;

import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Debug Server
 */

public class TestServerManager extends ServerSelector {
    /**
     * Filled by loadPorts and consumed in order by getNextServer through portIndex. Each
     * getServers call resets portIndex to 0.
     */
    private int[] ports = null;
    private int portIndex = 0;
    String host;
    int port;
    /**
     * Defaults to false for a plain string. In the JSON form it is true unless "try_port" says
     * otherwise.
     */
    private boolean tryPort;//启用多端口访问
    String wifiServer;//IP : PORT
    String cmccServer;//中国移动
    String unicomServer;//中国联通
    String telecomServer;//中国电信
    String defaultServer;//未知运营商

    public TestServerManager(String testServer) {
        if (testServer != null && testServer.startsWith("{")) {
            try {
                JSONObject debugJSONObject = new JSONObject(testServer);
                String wifi = debugJSONObject.getString("wifi");
                JSONObject mobileJSONObject = debugJSONObject.getJSONObject("mobile");
                String cmcc = mobileJSONObject.getString("cmcc");
                String unicom = mobileJSONObject.getString("unicom");
                String telecom = mobileJSONObject.getString("telecom");
                String def = debugJSONObject.getString("default");
                // The fields are assigned only after every getString succeeds. A missing key
                // therefore throws before any assignment, and the catch below leaves all five
                // null.
                wifiServer = wifi;
                cmccServer = cmcc;
                unicomServer = unicom;
                telecomServer = telecom;
                defaultServer = def;

                tryPort = true;
                if (debugJSONObject.has("try_port")) {
                    tryPort = debugJSONObject.getBoolean("try_port");
                }
            } catch (JSONException e) {
                wifiServer = null;
                cmccServer = null;
                unicomServer = null;
                telecomServer = null;
                defaultServer = null;
                Logger7.info("TestServerManager", "Debug IP Format Error : ", e);
            } catch (Exception e) {
                Logger7.info("TestServerManager", "Debug IP Format Error : ", e);
            }
        } else {
            // The same value, which may be null, serves every network type.
            wifiServer = testServer;
            cmccServer = testServer;
            unicomServer = testServer;
            telecomServer = testServer;
            defaultServer = testServer;
        }
    }


    @Override
    public boolean save(ServerProfile profile) {
        Logger7.info("TestServerManager", "save");
        return true;
    }

    @Override
    public ServerProfile[] getServers(boolean refresh, boolean force) {
        // Must run before getNextServer, which reads ports without a null check.
        loadPorts();

        String testServer = null;
        // Wi-Fi takes precedence over the operator lookup. Operators other than the three listed
        // use defaultServer.
        if (NetworkUtil.isWifi()) {
            testServer = this.wifiServer;
        } else {
            ServiceProvider operatorType = NetworkUtil.getServiceProvider();
            switch (operatorType) {
                case CHINA_MOBILE:
                    testServer = this.cmccServer;
                    break;

                case CHINA_UNICOM:
                    testServer = this.unicomServer;
                    break;

                case CHINA_TELECOM:
                    testServer = this.telecomServer;
                    break;

                default:
                    testServer = this.defaultServer;
                    break;
            }
        }

        ServerProfile[] profiles = null;
        if (testServer != null) {
            try {
                int idx = testServer.lastIndexOf(':');
                if (idx >= 0 && idx < testServer.length() - 1) {
                    host = testServer.substring(0, idx);
                    port = ByteUtils.parseIntOr(testServer.substring(idx + 1), 0);
                } else {
                    // A missing or trailing colon still yields one profile, with a null host and
                    // port 0.
                    Logger7.warn("TestServerManager", "Server Format Error, Change to Null Server");
                    host = null;
                    port = 0;
                }
            } catch (PatternSyntaxException e) {
                Logger7.debug("TestServerManager", "reset NullPointerException", e);
                return profiles;
            }
            profiles = new ServerProfile[1];
            profiles[0] = new ServerProfile(host, port, 1, 7);
            Logger7.info("TestServerManager", "reset " + profiles[0]);
        }
        return profiles;
    }

    @Override
    public ServerProfile[] getNextServer(ServerProfile key, int code) {
        Logger7.info("TestServerManager", "getNext");
        // Each call returns the key's host on the next configured port, keeping its protocol and
        // server type. It returns null when port trying is off, the key is null, or the ports run
        // out.
        if (key != null && tryPort) {
            if (portIndex < ports.length) {
                ServerProfile result = new ServerProfile(key.getServerIP(), ports[portIndex++], key.getProtocol(), key.getServerType());
                ServerProfile[] profiles = new ServerProfile[1];
                profiles[0] = result;
                return profiles;
            }
        }
        return null;
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

    private void loadPorts() {
        portIndex = 0;
        // "accPort" is read as a comma-separated list. For example, "80,443" yields {80, 443}.
        String portsString = (String) ConfigManager.a().e().a("accPort", null);
        boolean ok = true;
        // When the setting is absent, ports from an earlier call are kept.
        if (portsString != null) {
            String[] result = null;
            try {
                result = portsString.split(",");
            } catch (PatternSyntaxException e) {
                ok = false;
            }
            if (result != null) {
                ports = new int[result.length];
                int index = 0;
                for (String port : result) {
                    try {
                        ports[index++] = Integer.parseInt(port);
                    } catch (NumberFormatException e) {
                        // One non-numeric entry discards the whole list in favor of the defaults
                        // below.
                        ok = false;
                        break;
                    }
                }
            }
        }
        // The fallback list is 80, 443, 8080 and 14000.
        if (ports == null || ports.length <= 0 || !ok) {
            ports = new int[4];
            ports[0] = 80;
            ports[1] = 443;
            ports[2] = 8080;
            ports[3] = 14000;
        }
    }
}
