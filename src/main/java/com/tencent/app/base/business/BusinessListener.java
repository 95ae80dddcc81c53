package com.tencent.app.base.business;

import com.tencent.app.account.AppAccount;

/**
 * 业务对账号登录、登出的响应
 */
public interface BusinessListener {
    void onLogin(AppAccount account);

    void onLogout();
}
