/*
 * Dispatches numbered commands that arrive as a pair of Bundles. Arguments are read from data, and
 * the command calls DualSimService, ModuleBridge, LicenceSdkEnv, GuidModule, Logger9 or
 * KingCardManager2, with any answer written into out. Two commands install listeners that later
 * push values back through PushSender, passing the out bundle captured when the listener was set.
 * One command stores a binder in a static field and another returns it, so that value is shared by
 * all instances. Known commands return 0, unknown ones return 5, and a throw is printed and also
 * returns 0.
 */
package zalrenix;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;

public final class RemoteCallStub implements CommandHandler {
    /**
     * Null until command 1073741828 stores a binder; being static, it is visible to 1073741829 on
     * any instance.
     */
    private static IBinder bridgeBinder = null;

    @Override
    public final int handle(int action, Bundle data, final Bundle out) {
        try {
            switch (action) {
                case 805306372:
                    int adapterId = data.getInt("adapterId");
                    int paramType = data.getInt("type");
                    Object result = null;
                    // The type value picks the argument form: 1 passes params as an int, 2 as a
                    // boolean, and anything else calls invoke with only the adapter id.
                    if (paramType == 1) {
                        int intValue = data.getInt("params");
                        result = ServiceLocator.get(DualSimService.class).invoke(adapterId, Integer.valueOf(intValue));
                    } else if (paramType == 2) {
                        boolean boolValue = data.getBoolean("params");
                        result = ServiceLocator.get(DualSimService.class).invoke(adapterId, Boolean.valueOf(boolValue));
                    } else {
                        result = ServiceLocator.get(DualSimService.class).invoke(adapterId);
                    }
                    // Only Integer, Boolean, ArrayList and String results are copied into out
                    // under "result"; null or any other type leaves out unchanged.
                    if (result instanceof Integer) {
                        out.putInt("result", ((Integer) result).intValue());
                    } else if (result instanceof Boolean) {
                        out.putBoolean("result", ((Boolean) result).booleanValue());
                    } else if (result instanceof ArrayList) {
                        out.putIntegerArrayList("result", (ArrayList) result);
                    } else if (result instanceof String) {
                        out.putString("result", (String) result);
                    }
                    break;
                case 805306373:
                    String url = data.getString("url");
                    String html = data.getString("message");
                    ModuleBridge bridge = ServiceLocator.get(ModuleBridge.class);
                    // "ret" is written only when a ModuleBridge is registered; otherwise out stays
                    // empty and the command still returns 0.
                    if (bridge != null) {
                        out.putBoolean("ret", bridge.checkUrl(url, html));
                        break;
                    }
                    break;
                case 805306375:
                    ModuleBridge bridge2 = ServiceLocator.get(ModuleBridge.class);
                    if (bridge2 != null) {
                        // The listener keeps a reference to out and forwards each value under
                        // "data" with codes 6 and 805306374. Send failures are printed and
                        // dropped.
                        bridge2.setResultListener(new ModuleBridge.ResultListener() {
                            @Override
                            public final void onResult(String value) {
                                try {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("data", value);
                                    ServiceLocator.get(PushSender.class).send(6, 805306374, bundle, out);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        break;
                    }
                    break;
                case 805306376:
                    ModuleBridge bridge3 = ServiceLocator.get(ModuleBridge.class);
                    if (bridge3 != null) {
                        // Removes the listener installed by 805306375.
                        bridge3.clearResultListener();
                        break;
                    }
                    break;
                case 1073741825:
                    boolean hasPermi = data.getBoolean("hasPermission");
                    LicenceSdkEnv.setHasPermission(hasPermi);
                    ServiceLocator.get(GuidModule.class).refresh();
                    break;
                case 1073741827:
                    // Every later log report is forwarded under codes 7 and 1073741826 with "-bg"
                    // appended to its tag, so tag "net" arrives as "net-bg".
                    Logger9.setReportCallback(new Logger9.ReportCallback() {
                        @Override
                        public final void report(int priority, String tag, String msg) {
                            try {
                                Bundle bundle = new Bundle();
                                bundle.putInt("priority", priority);
                                bundle.putString("tag", tag + "-bg");
                                bundle.putString("message", msg);
                                ServiceLocator.get(PushSender.class).send(7, 1073741826, bundle, out);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
                case 1073741828:
                    // Bundle.getBinder and putBinder exist from API 18, so on older releases the
                    // binder is neither stored nor returned.
                    if (Build.VERSION.SDK_INT >= 18) {
                        bridgeBinder = data.getBinder("bridge");
                    }
                    break;
                case 1073741829:
                    if (bridgeBinder != null && Build.VERSION.SDK_INT >= 18) {
                        out.putBinder("bridge", bridgeBinder);
                        break;
                    }
                    break;
                case 536870914:
                    // Null data skips the notification and the command still returns 0.
                    if (data != null) {
                        String msgType = data.getString("msgType");
                        boolean immediate = data.getBoolean("immediate", false);
                        // A missing "extra" entry passes null on to notifyCheck.
                        Intent extra = (Intent) data.getParcelable("extra");
                        KingCardManager2.getInstance().notifyCheck(msgType, immediate, extra);
                        break;
                    }
                    break;
                case 536870913:
                    // The state is written only when out is non-null.
                    if (out != null) {
                        out.putParcelable("state", KingCardManager2.getInstance().getResult());
                        break;
                    }
                    break;
                default:
                    // 5 marks an action this handler does not recognise.
                    return 5;
            }
            return 0;
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }
    }
}
