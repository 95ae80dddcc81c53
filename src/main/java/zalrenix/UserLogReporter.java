/*
 * Once the public IPs are known, builds a diagnostic report and posts it from a HandlerModule
 * background task named usertest. The report combines an automatic phone-number query, each local
 * interface's addresses, the public ipv4 and ipv6, the GUID and a probe response. It is sent
 * together with the phoneNumber, sign and timestamp given at construction. Every step sits inside
 * a catch that prints the Throwable, so onIpResult never throws.
 */
package zalrenix;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class UserLogReporter implements UserTestHelper.IpResultCallback {
    final UserTestHelper helper;
    final String phoneNumber;
    final String sign;
    final String timestamp;

    public UserLogReporter(UserTestHelper helper, String phoneNumber, String sign, String timestamp) {
        this.helper = helper;
        this.phoneNumber = phoneNumber;
        this.sign = sign;
        this.timestamp = timestamp;
    }

    @Override
    public final void onIpResult(final String ipv4, final String ipv6) {
        try {
            ServiceLocator.get(HandlerModule.class).execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        ErrorResult queryPhoneNumber = new PhoneNumberProvider().queryPhoneNumber();
                        List arrayList = new ArrayList();
                        LicenceSdkEnv.getAppContext();
                        for (Map.Entry entry : NetworkUtils3.getLocalIps().entrySet()) {
                            if (entry != null) {
                                arrayList.add(((String) entry.getKey()) + "-" + ((NetworkUtils3.IpInfo) entry.getValue()).ipv4 + "," + ((NetworkUtils3.IpInfo) entry.getValue()).ipv6);
                            }
                        }
                        StringBuffer stringBuffer = new StringBuffer();
                        Iterator it = arrayList.iterator();
                        // A comma is appended after every entry, so entries x and y become x,y,
                        // with a trailing comma; with no interfaces the string is empty.
                        while (it.hasNext()) {
                            stringBuffer.append((String) it.next()).append(",");
                        }
                        JSONObject jSONObject = new JSONObject();
                        // autoNumber holds the query's errorMessage field and autoError its
                        // errorCode. errorDetail is added only when detail exists, as five
                        // comma-joined values.
                        jSONObject.put("autoNumber", queryPhoneNumber.errorMessage);
                        jSONObject.put("autoError", queryPhoneNumber.errorCode);
                        if (queryPhoneNumber.detail != null) {
                            jSONObject.put("errorDetail", queryPhoneNumber.detail.networkCode + "," + queryPhoneNumber.detail.errCode + "," + queryPhoneNumber.detail.detailSource + "," + queryPhoneNumber.detail.ipAddr + "," + queryPhoneNumber.detail.subErrCode);
                        }
                        jSONObject.put("ipv4", ipv4);
                        jSONObject.put("ipv6", ipv6);
                        jSONObject.put("localIp", stringBuffer.toString());
                        jSONObject.put("guid", KingCardManager2.getInstance().getGuid());
                        // If the probe GET throws, str stays null, and because org.json's put
                        // removes a key whose value is null, the unicom key is left out of the
                        // posted body.
                        String str = null;
                        try {
                            str = HttpClientUtil.get("https://probe.example:9001", 5000);
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                        // The outer object carries the three constructor fields, the probe
                        // response and the nested log object.
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("phoneNumber", UserLogReporter.this.phoneNumber);
                        jSONObject2.put("sign", UserLogReporter.this.sign);
                        jSONObject2.put("timestamp", UserLogReporter.this.timestamp);
                        jSONObject2.put("unicom", str);
                        jSONObject2.put("log", jSONObject);
                        HttpClientUtil.post("https://api.example/activity/ltwk/ajax/saveUserLog", jSONObject2);
                    } catch (Throwable th2) {
                        th2.printStackTrace();
                    }
                }
            }, "usertest");
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
