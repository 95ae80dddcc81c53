/*
 * Groups the argument holders, result callbacks and query types that LoginManager passes to and
 * from its login service. LoginArgs, AuthArgs and LogoutArgs are Parcelable: each writes its
 * fields and an optional extras Bundle in a fixed order that its CREATOR reads back.
 * LoginCallback, AuthCallback and LogoutCallback each route a short method a to a descriptive one
 * through a default method, so an implementer writes only the descriptive method. KeyValue and
 * SigQuery carry lookup keys that LoginManager turns into a SessionState for getSessionState.
 */
package com.tencent.component.account.login;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public interface LoginBasic {

    /**
     * Key and value pair that LoginManager.sendRequest turns into a SessionState, with the key
     * first and the value second.
     */
    public static final class KeyValue {
        public String key;
        public String value;
    }

    /**
     * Carries credentials and account identity into LoginManager.login, whose success path passes
     * this same object to the LoginListener.
     */
    public static final class LoginArgs implements Parcelable {

        public String username;
        public String password;
        public String appId;
        /** 登录的账号 id（uid） */
        public String accountId;
        /** 账号类型，如 "wechat"、"qq"、"anonymous" */
        public String accountType;
        /**
         * Stays null until getExtras or a() is called, or until a parcel supplies a bundle.
         */
        private volatile Bundle extras;

        /**
         * 同 {@link #getExtras()}
         */
        public Bundle a() {
            return getExtras();
        }

        /**
         * Creates the Bundle on the first call using double-checked locking on the volatile field;
         * later calls return the same instance without locking.
         */
        public Bundle getExtras() {
            if (extras != null) {
                return extras;
            }
            synchronized (this) {
                if (extras != null) {
                    return extras;
                } else {
                    extras = new Bundle();
                    return extras;
                }
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match createFromParcel: username, password, appId, accountId, accountType, extras.
            dest.writeString(username);
            dest.writeString(password);
            dest.writeString(appId);
            dest.writeString(accountId);
            dest.writeString(accountType);
            // Writes the field directly, so extras that were never requested are sent as null
            // instead of being created here.
            dest.writeBundle(extras);
        }

        public static final Creator<LoginArgs> CREATOR = new Creator<LoginArgs>() {

            @Override
            public LoginArgs createFromParcel(Parcel in) {
                LoginArgs args = new LoginArgs();
                args.username = in.readString();
                args.password = in.readString();
                args.appId = in.readString();
                args.accountId = in.readString();
                args.accountType = in.readString();
                // A null bundle read here leaves extras null, and getExtras creates one later on
                // demand.
                args.extras = in.readBundle();
                return args;
            }

            @Override
            public LoginArgs[] newArray(int size) {
                return new LoginArgs[size];
            }

        };

    }

    public static final class AuthArgs implements Parcelable {

        public String appId;
        public String username;
        public String token;
        public long expireTime;
        /** 授权的账号 id（openid） */
        public String id;
        /** 授权类型："wechat" 或 "qq" */
        public String type;
        private volatile Bundle extras;

        /**
         * 同 {@link #getExtras()}
         */
        public Bundle a() {
            return getExtras();
        }

        public Bundle getExtras() {
            if (extras != null) {
                return extras;
            }
            synchronized (this) {
                if (extras != null) {
                    return extras;
                } else {
                    extras = new Bundle();
                    return extras;
                }
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * createFromParcel reads the same six fields and then extras, in this same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Unlike LoginArgs, appId comes before username here, so the reader must follow this
            // class's own order.
            dest.writeString(appId);
            dest.writeString(username);
            dest.writeString(token);
            // expireTime is written as a long between token and id and read back with readLong at
            // the same position.
            dest.writeLong(expireTime);
            dest.writeString(id);
            dest.writeString(type);
            dest.writeBundle(extras);
        }

        public static final Creator<AuthArgs> CREATOR = new Creator<AuthArgs>() {

            @Override
            public AuthArgs createFromParcel(Parcel in) {
                AuthArgs args = new AuthArgs();
                args.appId = in.readString();
                args.username = in.readString();
                args.token = in.readString();
                args.expireTime = in.readLong();
                args.id = in.readString();
                args.type = in.readString();
                args.extras = in.readBundle();
                return args;
            }

            @Override
            public AuthArgs[] newArray(int size) {
                return new AuthArgs[size];
            }

        };

    }

    public static final class LogoutArgs implements Parcelable {

        public String accountId;
        private volatile Bundle extras;

        /**
         * 同 {@link #getExtras()}
         */
        public Bundle a() {
            return getExtras();
        }

        public Bundle getExtras() {
            if (extras != null) {
                return extras;
            }
            synchronized (this) {
                if (extras != null) {
                    return extras;
                } else {
                    extras = new Bundle();
                    return extras;
                }
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the account id and the extras are written, and createFromParcel reads them in
            // this order.
            dest.writeString(accountId);
            dest.writeBundle(extras);
        }

        public static final Creator<LogoutArgs> CREATOR = new Creator<LogoutArgs>() {

            @Override
            public LogoutArgs createFromParcel(Parcel in) {
                LogoutArgs args = new LogoutArgs();
                args.accountId = in.readString();
                args.extras = in.readBundle();
                return args;
            }

            @Override
            public LogoutArgs[] newArray(int size) {
                return new LogoutArgs[size];
            }

        };

    }

    public static interface LoginCallback extends c_2 {

        public void onLoginResult(int errorCode, Bundle data);

        /**
         * Routes the short callback name to onLoginResult, so LoginManager can call a on a c_2
         * while implementers write only onLoginResult.
         */
        @Override
        default void a(int errorCode, Bundle data) {
            onLoginResult(errorCode, data);
        }

    }

    public static interface AuthCallback extends a {

        public void onAuthResult(int errorCode, Bundle data);

        /**
         * Same routing as LoginCallback: a call to a reaches onAuthResult.
         */
        @Override
        default void a(int errorCode, Bundle data) {
            onAuthResult(errorCode, data);
        }

    }

    public static interface LogoutCallback extends d {

        public void onLogout();

        /**
         * Lets a caller holding a d trigger onLogout.
         */
        @Override
        default void a() {
            onLogout();
        }

    }

    /**
     * 授权结果回调：errorCode 为 0 表示成功
     */
    public static interface a {

        public void a(int errorCode, Bundle data);

    }

    /**
     * 登录结果回调：errorCode 为 0 表示成功
     */
    public static interface c_2 {

        public void a(int errorCode, Bundle data);

    }

    /**
     * 登出完成回调
     */
    public static interface d {

        public void a();

    }

    /**
     * Adds nothing to d, so an implementation still supplies a().
     */
    public static interface LogoutListener extends d {
    }

    /**
     * 查询会话信息：a 为所要信息的类名（如登录票据类），b 为账号 id。
     */
    public static final class SessionState {
        public String a;
        public String b;

        public SessionState() {
        }

        /**
         * Stores type in a and accountId in b; LoginManager passes the class name or key first and
         * the account id or value second.
         */
        public SessionState(String type, String accountId) {
            this.a = type;
            this.b = accountId;
        }
    }

    /**
     * 查询账号的登录票据
     */
    public static final class SigQuery {
        /**
         * querySig passes sigClassName as the SessionState's first field and accountId as its
         * second.
         */
        public String accountId;
        public String sigClassName;
    }

}
