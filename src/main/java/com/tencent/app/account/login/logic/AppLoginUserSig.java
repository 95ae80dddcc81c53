package com.tencent.app.account.login.logic;

import java.io.Serializable;

/**
 * 登录票据：账号类型、openId 及 A2、B2、B2Gt 票据（上传等请求携带）。
 */
public class AppLoginUserSig implements Serializable {
    private static final long serialVersionUID = 5286371027409582127L;

    private int mLoginType;
    private byte[] mOpenID;
    private byte[] mA2;
    private byte[] mB2;
    private byte[] mB2Gt;

    public AppLoginUserSig() {
    }

    public AppLoginUserSig(int loginType, byte[] openID, byte[] a2, byte[] b2, byte[] b2Gt) {
        mLoginType = loginType;
        mOpenID = openID;
        mA2 = a2;
        mB2 = b2;
        mB2Gt = b2Gt;
    }

    public int getLoginType() {
        return mLoginType;
    }

    public void setLoginType(int loginType) {
        mLoginType = loginType;
    }

    public byte[] getOpenID() {
        return mOpenID;
    }

    public void setOpenID(byte[] openID) {
        mOpenID = openID;
    }

    public byte[] getA2() {
        return mA2;
    }

    public void setA2(byte[] a2) {
        mA2 = a2;
    }

    public byte[] getB2() {
        return mB2;
    }

    public void setB2(byte[] b2) {
        mB2 = b2;
    }

    public byte[] getB2Gt() {
        return mB2Gt;
    }

    public void setB2Gt(byte[] b2Gt) {
        mB2Gt = b2Gt;
    }
}
