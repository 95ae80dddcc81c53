package zalrenix;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.radio.setting.GlobalActivityDialog;

/**
 * Wifi that needs a sign-in page first. The network layer reports it with the sign-in page address
 * as its message; the user is asked to authenticate once per wifi (SSID), until another wifi
 * connects.
 */
public class WifiAuthManager {
    private static final WifiAuthManager INSTANCE = new WifiAuthManager();

    private String promptedSsid;

    public static WifiAuthManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onUnavailableWifi(String authUrl) {
        String ssid = AccountUtils.getSsid();
        if (TextUtils.isEmpty(authUrl) || (promptedSsid != null && TextUtils.equals(ssid, promptedSsid))) {
            return;
        }
        promptedSsid = ssid;
        Context context = RadioContext.getInstance().getApplication().getApplicationContext();
        Intent intent = new Intent(context, GlobalActivityDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("dialog_type", 28);
        intent.putExtra("extra_url", authUrl);
        context.startActivity(intent);
    }

    /**
     * A network connected: a wifi other than the prompted one may prompt again.
     */
    public synchronized void checkAuth() {
        if (!TextUtils.equals(AccountUtils.getSsid(), promptedSsid)) {
            promptedSsid = null;
        }
    }
}
