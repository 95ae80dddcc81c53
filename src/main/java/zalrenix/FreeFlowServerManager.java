/*
 * Parses a JSON text of free-flow endpoints once, at construction, into separate Wi-Fi and mobile
 * lists. On each getServers call it picks the list that matches whether the device is on Wi-Fi and
 * returns its first two entries. getNextServer then returns one more entry per call.
 * currentServers and serverIndex are the cursor shared by the two methods. Since only the
 * constructor fills the lists, the set of endpoints is fixed for the object's life.
 */
package zalrenix;

import com.tencent.wns.config.Operator;
import com.tencent.wns.session.ServerProfile;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreeFlowServerManager extends ServerSelector {
    /**
     * Set to null when the JSON is malformed, so getServers then returns an empty array.
     */
    private ArrayList<ServerProfile> wifiServers = new ArrayList();
    private ArrayList<ServerProfile> mobileServers = new ArrayList();
    /**
     * Chosen by getServers; until then getNextServer finds it null and returns null.
     */
    private ArrayList<ServerProfile> currentServers = null;
    private int serverIndex = 0;

    /**
     * Expects an object whose "ips" array holds entries with "ip", "port" and "apn". A null string
     * leaves both lists empty. A JSONException discards both lists, including entries parsed
     * before the bad element. Other exceptions are only logged, and the partial lists are kept.
     */
    public FreeFlowServerManager(String str) {
        if (str != null) {
            try {
                JSONArray jSONArray = new JSONObject(str).getJSONArray("ips");
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    addServer(jSONObject.getString("ip"), jSONObject.getInt("port"), jSONObject.getInt("apn"));
                }
            } catch (JSONException e) {
                this.wifiServers = null;
                this.mobileServers = null;
                Logger7.info("FreeFlowServerManager", "free flow IP Format Error : ", e);
            } catch (Exception e2) {
                Logger7.info("FreeFlowServerManager", "free flow IP Format Error : ", e2);
            }
        }
    }

    /**
     * An apn equal to the Unicom, CMCC or CMCT code goes to the mobile list, and the WIFI code
     * goes to the Wi-Fi list. Any other apn is logged and dropped, although its profiles are still
     * built. Each kept endpoint adds two profiles that differ only in the third constructor
     * argument.
     */
    private void addServer(String str, int i, int i2) {
        ArrayList arrayList = null;
        if (i2 == Operator.Unicom.operatorCode() || i2 == Operator.CMCC.operatorCode() || i2 == Operator.CMCT.operatorCode()) {
            arrayList = this.mobileServers;
        } else if (i2 == Operator.WIFI.operatorCode()) {
            arrayList = this.wifiServers;
        } else {
            Logger7.error("FreeFlowServerManager", "error ip info : ip:" + str + ", port:" + i + ", apn:" + i2);
        }
        ServerProfile serverProfile = new ServerProfile(str, i, 1, 9);
        ServerProfile serverProfile2 = new ServerProfile(str, i, 2, 9);
        if (arrayList != null) {
            arrayList.add(serverProfile);
            arrayList.add(serverProfile2);
        }
    }

    /**
     * Both boolean parameters are ignored. Example: a mobile list with 3 endpoints holds 6
     * profiles; off Wi-Fi this returns indices 0 and 1 and leaves serverIndex at 2.
     */
    @Override
    public ServerProfile[] getServers(boolean z, boolean z2) {
        this.serverIndex = 0;
        this.currentServers = null;
        if (NetworkUtil.isWifi()) {
            this.currentServers = this.wifiServers;
        } else {
            this.currentServers = this.mobileServers;
        }
        if (this.currentServers == null) {
            return new ServerProfile[0];
        }
        int size = this.currentServers.size() - this.serverIndex;
        if (size > 2) {
            size = 2;
        }
        ServerProfile[] serverProfileArr = new ServerProfile[size];
        for (int i = 0; i < size; i++) {
            serverProfileArr[i] = (ServerProfile) this.currentServers.get(this.serverIndex);
            this.serverIndex++;
        }
        return serverProfileArr;
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

    /**
     * Returns the next profile from the list chosen by the last getServers call, or null on a null
     * failed profile, no network, or an exhausted list. With 6 profiles, calls return indices 2 to
     * 5 and then null.
     */
    @Override
    public ServerProfile[] getNextServer(ServerProfile serverProfile, int i) {
        ServerProfile[] serverProfiles = null;
        if (serverProfile == null) {
            Logger7.error("FreeFlowServerManager", "getNext serverProfile == null!!!");
        } else {
            Logger7.info("FreeFlowServerManager", "getNext failserver info:" + serverProfile + ",failReason = " + i);
            if (!NetworkUtil.isNetworkAvailable()) {
                Logger7.error("FreeFlowServerManager", "getNext Network is not available!!!");
            } else if (this.currentServers == null || this.serverIndex >= this.currentServers.size()) {
                Logger7.error("FreeFlowServerManager", "all server has been return.");
            } else {
                serverProfiles = new ServerProfile[]{(ServerProfile) this.currentServers.get(this.serverIndex)};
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
        Logger7.debug("FreeFlowServerManager", "save");
        return false;
    }
}
