package com.tencent.app.account;

import android.os.Parcel;

import com.tencent.component.account.Account;

/**
 * 应用的用户账号（账号 id 即用户 uid，类型如 "anonymous"），其余属性放在 extras 中。
 */
public class AppAccount extends Account {
    private static final long serialVersionUID = -3150447307468337436L;

    public AppAccount() {
        super();
    }

    public AppAccount(String id, String type) {
        super(id, type);
    }

    public AppAccount(Account other) {
        super(other);
    }

    protected AppAccount(Parcel in) {
        super(in);
    }

    public static final Creator<AppAccount> CREATOR = new Creator<AppAccount>() {
        @Override
        public AppAccount createFromParcel(Parcel parcel) {
            return new AppAccount(parcel);
        }

        @Override
        public AppAccount[] newArray(int size) {
            return new AppAccount[size];
        }
    };
}
