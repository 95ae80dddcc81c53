// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.sdk.manager;

import com.tencent.qqmini.sdk.core.proxy.ProxyManager;
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy;

/** The logged-in user as the host's MiniAppProxy reports it. */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() { return INSTANCE; }

    private MiniAppProxy proxy() { return ProxyManager.get(MiniAppProxy.class); }

    public int getLoginType() { MiniAppProxy p = proxy(); return p == null ? 0 : p.getLoginType(); }
    public String getAppId() { MiniAppProxy p = proxy(); return p == null ? null : p.getAppId(); }
    public String getPayOpenId() { MiniAppProxy p = proxy(); return p == null ? null : p.getPayOpenId(); }
    public String getAccount() { MiniAppProxy p = proxy(); return p == null ? null : p.getAccount(); }
}
