/*
 * Singleton entry point that forwards init, configuration, logging and permission calls to
 * KcSdkFacade. It also adapts Handler.Callback-based callers into PhoneInfoBridge, ILogPrint and
 * IOuterSharkInterface objects. Its one instance field is the outer shark interface, which it
 * stores and hands back unchanged.
 */
package pelmelix.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import zalrenix.KcSdkFacade;
import zalrenix.OuterSharkCallbackAdapter;

import dualsim.common.IKingCardInterface;
import dualsim.common.ILogPrint;
import dualsim.common.IOuterSharkInterface;
import dualsim.common.ISimInterface;
import dualsim.common.KcConfig;
import dualsim.common.PhoneInfoBridge;

public final class KcSdkManager {
  public static final String TAG = "KcSdk";
  /**
   * volatile so double-checked locking in getInstance publishes a fully built instance.
   */
  private static volatile KcSdkManager instance;
  private IOuterSharkInterface outerSharkInterface;

  private KcSdkManager() {}

  public final ISimInterface getDualSimManager(Context context) {
    return KcSdkFacade.getInstance().getSimInterface(context);
  }

  /**
   * Checks once without the lock and again inside it, so only one instance is ever created.
   */
  public static KcSdkManager getInstance() {
    if (instance == null) {
      synchronized (KcSdkManager.class) {
        if (instance == null) {
          instance = new KcSdkManager();
        }
      }
    }
    return instance;
  }

  public final IKingCardInterface getKingCardManager(Context context) {
    return KcSdkFacade.getInstance().getKingCardInterface(context);
  }

  public final IOuterSharkInterface getOuterSharkInterface() {
    return this.outerSharkInterface;
  }

  public final boolean init(Context context) {
    return KcSdkFacade.getInstance().initWithDefaults(context);
  }

  public final boolean init(Context context, boolean enabled)
  {
    return KcSdkFacade.getInstance().init(context, enabled, null);
  }

  public final boolean init(Context context, boolean enabled, PhoneInfoBridge bridge) {
    return KcSdkFacade.getInstance().init(context, enabled, bridge);
  }

  /**
   * The callback receives a Message whose obj is the requested key, and whatever it leaves in obj
   * is returned as the answer. A null callback means init runs with no bridge.
   */
  public final boolean initForShell(Context context, boolean enabled, final Handler.Callback callback)
  {
    PhoneInfoBridge bridge = null;
    if (callback != null)
    {
      bridge = new PhoneInfoBridge()
      {
        @Override
        public final Object getInfo(String info)
        {
          Message message = new Message();
          message.obj = info;
          callback.handleMessage(message);
          return message.obj;
        }
      };
    }
    return init(context, enabled, bridge);
  }

  public final void onPermissionStateChanged(boolean hasPermission)
  {
    KcSdkFacade.getInstance().setHasPermission(hasPermission);
  }

  public final void release()
  {
    KcSdkFacade.getInstance().stopService();
  }

  public final void setConfig(Bundle bundle)
  {
    // getInstance runs first even though the config call itself is static.
    KcSdkFacade.getInstance();
    KcSdkFacade.applyConfigBundle(bundle);
  }

  public final void setConfig(KcConfig config)
  {
    KcSdkFacade.getInstance().setConfig(config);
  }

  public final void setLogEnable(boolean enabled)
  {
    KcSdkFacade.getInstance();
    KcSdkFacade.setLogEnabled(enabled);
  }

  @Deprecated
  public final void setLogPrint(final Handler.Callback callback)
  {
    KcSdkFacade.getInstance().setLogPrint(new ILogPrint()
    {
      @Override
      public final void print(String text)
      {
        if (callback != null)
        {
          Message message = new Message();
          message.obj = text;
          callback.handleMessage(message);
        }
      }
    });
  }

  public final void setLogPrint(ILogPrint logPrint)
  {
    KcSdkFacade.getInstance().setLogPrint(logPrint);
  }

  @Deprecated
  public final void setOuterSharkInterface(Handler.Callback callback)
  {
    if (callback != null) {
      this.outerSharkInterface = new OuterSharkCallbackAdapter(callback);
    }
  }

  public final void setOuterSharkInterface(IOuterSharkInterface sharkInterface)
  {
    this.outerSharkInterface = sharkInterface;
  }

  public final void setPhoneInfoBridge(PhoneInfoBridge bridge)
  {
      KcSdkFacade.getInstance().setPhoneInfoBridge(bridge);
  }
}
