/*
 * Holds one endpoint probe: the address fields ip, host, port and apn, plus measured results such
 * as spend time, score, speed and finish time. An instance can travel through a Parcel, through
 * Java serialization or as a shallow clone. equals and hashCode use only ip and port when ip is
 * non-empty, and only host otherwise, so the measured fields never affect set or map lookups.
 */
package com.tencent.radio.ipdc;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.component.utils.Logger;
import com.tencent.component.utils.TimeUtils;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

import java.io.Serializable;

public class IpSpeedStruct implements Parcelable, Serializable, Cloneable
{
    private final static long serialVersionUID = 1L;

    /**
     * ip
     */
    public String ip;

    /**
     * 域名
     */
    public String host;

    /**
     * 端口
     */
    public String port;

    /**
     * apn
     */
    public String apn;

    /**
     * 耗费时间
     */
    public long spendTime;

    /**
     * 结构体标识
     */
    public int structFinger;

    /**
     * 分数
     */
    public long score;

    /**
     * 速度
     */
    public long speed;

    /**
     * 探测的结束时间
     */
    public long finishTime;

    public IpSpeedStruct()
    {
        // Class reference for the pre-verification workaround
        Class<NotDoVerifyClasses> noVerify = NotDoVerifyClasses.class;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and any change to the order in
     * one must be mirrored in the other. A null Parcel leaves every field at its default.
     */
    public IpSpeedStruct(Parcel in) {
        if(null != in) {
            ip = in.readString();
            host = in.readString();
            port = in.readString();
            apn = in.readString();
            spendTime = in.readLong();
            structFinger = in.readInt();
            score = in.readLong();
            speed = in.readLong();
            finishTime = in.readLong();
        }
        // Class reference for the pre-verification workaround
        Class<NotDoVerifyClasses> noVerify = NotDoVerifyClasses.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if(null != dest) {
            dest.writeString(ip);
            dest.writeString(host);
            dest.writeString(port);
            dest.writeString(apn);
            dest.writeLong(spendTime);
            dest.writeInt(structFinger);
            dest.writeLong(score);
            dest.writeLong(speed);
            dest.writeLong(finishTime);
        }
    }

    /**
     * Required by the Parcelable contract so Android can rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<IpSpeedStruct> CREATOR = new Creator<IpSpeedStruct>() {
        @Override
        public IpSpeedStruct createFromParcel(Parcel in) {
            return new IpSpeedStruct(in);
        }

        @Override
        public IpSpeedStruct[] newArray(int size) {
            return new IpSpeedStruct[size];
        }
    };

    @Override
    public IpSpeedStruct clone()
    {
        IpSpeedStruct o = null;

        try
        {
            // Object.clone copies every field and shares the strings, which is harmless because
            // String is immutable. Since the class implements Cloneable the catch is not expected
            // to run, but if it did the method would return null.
            o = (IpSpeedStruct)super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            Logger.e("IpSpeedStruct", e.getMessage());
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {

        // The branch depends on this instance's ip. When it is empty, the other instance must
        // also have an empty ip, and then only hosts are compared.
        if (null == o || !(o instanceof IpSpeedStruct)) {
            return false;
        }

        // 有ip/port为前提
        if (hasIp()) {

            return TextUtils.equals(ip, ((IpSpeedStruct) o).ip) && TextUtils.equals(port, ((IpSpeedStruct) o).port);

        } else {

            return !((IpSpeedStruct) o).hasIp() && TextUtils.equals(host, ((IpSpeedStruct) o).host);
        }
    }

    @Override
    public int hashCode() {

        // Mirrors equals. With an ip the value is (527 + ip hash) * 31 + port hash, wrapping on
        // int overflow. Without one it is 527 + host hash, so an instance with no ip and a null
        // host hashes to 527.
        int hashCode = 17 * 31;

        if (hasIp()) {

            hashCode += (ip != null ? ip.hashCode() : 0);

            hashCode *= 31;

            hashCode += (port != null ? port.hashCode() : 0);

        } else {

            hashCode += (host != null ? host.hashCode() : 0);
        }

        return hashCode;
    }

    /**
     * TextUtils.isEmpty treats null and the empty string alike, so both count as having no ip in
     * equals and hashCode.
     */
    private boolean hasIp()
    {
        return !TextUtils.isEmpty(ip);
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("ip:").append(ip).append(", ");
        sb.append("host:").append(host).append(", ");
        sb.append("port:").append(port).append(", ");
        sb.append("apn:").append(apn).append(", ");
        sb.append("spendTime:").append(spendTime).append(", ");
        sb.append("structFinger:").append(structFinger).append(", ");
        sb.append("score:").append(score).append(", ");
        sb.append("speed:").append(speed).append(", ");
        sb.append("finishTime:").append(TimeUtils.formatTime(finishTime)).append(": ").append(finishTime);
        return sb.toString();
    }

    /**
     * Lists only ip, host, port, apn and structFinger, leaving out spendTime, score, speed and
     * finishTime.
     */
    public String toInitString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("ip:").append(ip).append(", ");
        sb.append("host:").append(host).append(", ");
        sb.append("port:").append(port).append(", ");
        sb.append("apn:").append(apn).append(", ");
        sb.append("structFinger:").append(structFinger);
        return sb.toString();
    }
}
