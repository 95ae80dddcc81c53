/*
 * Watches connectivity broadcasts and, once a network is connected, schedules a delayed refresh
 * that calls a service and then reads a stored command string. The receiver and the refresh
 * runnable share the public handler field. It is null until a caller sets it, and while it is null
 * the receiver's call throws, the catch swallows it and no refresh is scheduled. The class also
 * exposes an ActionListener for pushed commands: 8024 checks and parses its values, and 6047
 * writes up to five push settings into the config provider.
 */
package zalrenix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;

import kcsdkint.ConfigKeys;
import kcsdkint.ConfigResponse;
import kcsdkint.ResponsePacket;

public class NetworkChangeMonitor {

    private static volatile NetworkChangeMonitor   instance = null;

    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an action are ignored. Only CONNECTIVITY_ACTION broadcasts whose
            // network info reports connected have any effect; disconnect events do nothing.
            if (intent == null || intent.getAction() == null) {
                return;
            }
            try {
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {

                    NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);

                    if (networkInfo != null && networkInfo.isConnected()) {
                        // Removing the pending runnable before posting debounces the refresh:
                        // connect broadcasts at 0 s and 3 s lead to a single run at 8 s instead of
                        // two.
                        handler.removeCallbacks(refreshRunnable);
                        handler.postDelayed(refreshRunnable, 5000);
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    };

    public Handler handler = null;
    /**
     * Runs on the handler's thread. If the service refresh or the singleton access throws, it logs
     * and returns before the preferences are read.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                ServiceLocator.getService(ServiceProviderD.class).refresh();
                SafeSingleton.getInstance();
            } catch (Throwable e) {
                Logger9.logException();
                return;
            }
            try {
                Context c = LicenceSdkEnv.getAppContext();
                // MODE_MULTI_PROCESS makes the read pick up values written to this preferences
                // file by other processes.
                SharedPreferences preferences = c.getSharedPreferences("kcsdk", Context.MODE_MULTI_PROCESS);
                String cmd = preferences.getString("kcsdk_cmd", null);
                if (!TextUtils.isEmpty(cmd)) {
                    // The pattern splits on the literal "#$@", with the dollar sign escaped for
                    // the regex. A value such as 1#$@a#$@2#$@b gives four parts. Parts 0 and 2
                    // must parse as integers, or NumberFormatException is thrown and swallowed;
                    // other part counts are skipped.
                    String[] cmds = cmd.split("#\\$@");
                    if (cmds.length == 4) {
                        Integer.parseInt(cmds[0]);
                        Integer.parseInt(cmds[2]);
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    };

    private NetworkChangeMonitor() {
    }

    public static NetworkChangeMonitor getInstance() {
        if (instance == null) {
            synchronized (NetworkChangeMonitor.class) {
                if (instance == null) {
                    instance = new NetworkChangeMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * Applies pushed configuration commands.
     */
    public ActionListener listener = new ActionListener() {
        @Override
        public void onCommand(int command, long seq, long requestId, ResponsePacket pkt) {
            try {
                // The body is parsed once for either command. A parse failure reaches the catch
                // below, which only logs it, so no result code is sent.
                ConfigResponse resp = JsonParser.parse(pkt.body, new ConfigResponse());
                switch (command) {
                    case 8024:
                        // A failed check reports code 2 and stops. The second argument is 1 for
                        // this command and 5 for 6047, which reads indexes 0 to 4.
                        if (!ActionHelper.check(resp, 1)) {
                            ActionHelper.send(seq, requestId, pkt, 2);
                            return;
                        }
                        ArrayList<String> values = resp.values;
                        // The first value must parse as an integer, and so must the third when
                        // present. A non-numeric value throws into the catch, so no result is
                        // sent. The second and fourth values are read but not kept.
                        Integer.parseInt(values.get(0));
                        if (values.size() > 1) {
                            values.get(1);
                        }
                        if (values.size() > 2) {
                            Integer.parseInt(values.get(2));
                        }
                        if (values.size() > 3) {
                            values.get(3);
                        }
                        SafeSingleton.getInstance();
                        ActionHelper.send(seq, requestId, pkt, 1);
                        return;
                    case 6047:
                        if (!ActionHelper.check(resp, 5)) {
                            ActionHelper.send(seq, requestId, pkt, 2);
                            return;
                        }
                        // Values are positional: 0, 1 and 2 set PUSH_A, PUSH_B and PUSH_C, 3 sets
                        // the timeout, and 4 sets PUSH_D.
                        final String pushA = resp.values.get(0);
                        final String pushB = resp.values.get(1);
                        final String pushC = resp.values.get(2);
                        final String timeout = resp.values.get(3);
                        final String pushD = resp.values.get(4);

                        ConfigProvider config = ServiceLocator.getService(ConfigService.class).getConfig();
                        // A null or empty string leaves the stored flag untouched. Any other
                        // string becomes true only when it is exactly "1", so "0", "true" and " 1"
                        // all store false.
                        if (!TextUtils.isEmpty(pushA)) {
                            config.putBoolean(ConfigKeys.Flags.PUSH_A, "1".equals(pushA));
                        }
                        if (!TextUtils.isEmpty(pushB)) {
                            config.putBoolean(ConfigKeys.Flags.PUSH_B, "1".equals(pushB));
                        }
                        if (!TextUtils.isEmpty(pushC)) {
                            config.putBoolean(ConfigKeys.Flags.PUSH_C, "1".equals(pushC));
                        }
                        if (!TextUtils.isEmpty(timeout)) {
                            // The timeout is parsed as an int and widened to long, so "30" stores
                            // 30. A value beyond int range, such as "3000000000", throws before
                            // PUSH_D and the result report. Flags written before it stay written.
                            config.putLong(ConfigKeys.Flags.PUSH_TIMEOUT, Integer.parseInt(timeout));
                        }
                        if (!TextUtils.isEmpty(pushD)) {
                            config.putBoolean(ConfigKeys.Flags.PUSH_D, "1".equals(pushD));
                        }
                        ActionHelper.send(seq, requestId, pkt, 1);
                        return;
                }
            } catch (Throwable e) {
                Logger9.logException();
            }
        }

        @Override
        public void onCommandError(int command, long seq, long requestId, ResponsePacket pkt) {
        }
    };
}
