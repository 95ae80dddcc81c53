/*
 * Captures a snapshot of a cast-capable device's name, address, protocol and online flag, so it
 * can be passed around as a Parcelable without the device object. One constructor copies these
 * fields from a DmrDevice. writeToParcel and the Parcel constructor move the same four fields in a
 * fixed order.
 */
package com.tencent.component.media;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import zalrenix.DeviceProtocolInfo;
import zalrenix.DmrDevice;

/**
 * 手机设备支持QPlay投屏的设备信息的wrapper，不包含设备具体操作需要
 *
 */
public class QPlayDeviceWrapper implements Parcelable {

    public String deviceName; // 设备名字
    public String deviceAddress;// 设备地址
    public String deviceProtocol; // 设备协议类型
    public boolean online; // 设备是否可用 false不可用，否则可用

    /**
     * Throws NullPointerException for a null device. Address and protocol are filled only when the
     * device has a service whose info is a DeviceProtocolInfo; otherwise both stay null.
     */
    public QPlayDeviceWrapper(DmrDevice device) {
        if (device == null) {
            throw new NullPointerException("device could not be null.");
        }

        this.deviceName = device.getName();
        if ((device.getService() != null) && (device.getService().getServiceInfo() instanceof DeviceProtocolInfo)) {
            DeviceProtocolInfo serviceInfo = device.getService().getServiceInfo();
            this.deviceAddress = serviceInfo.getAddress();
            this.deviceProtocol = serviceInfo.getProtocol();
        }

        this.online = device.isOnline();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A null parcel writes nothing.
        if (out == null) {
            return;
        }

        // The order must match the Parcel constructor, which reads the four values back in this
        // sequence.
        out.writeString(deviceName);
        out.writeString(deviceAddress);
        out.writeString(deviceProtocol);
        out.writeInt(online ? 1 : 0);
    }

    public QPlayDeviceWrapper(Parcel source) {
        // A null parcel leaves every field null or false.
        if (source == null) {
            return;
        }

        deviceName = source.readString();
        deviceAddress = source.readString();
        deviceProtocol = source.readString();
        // Only exactly 1 reads as online.
        online = (source.readInt() == 1) ? true : false;
    }

    public static final Creator<QPlayDeviceWrapper> CREATOR = new Creator<QPlayDeviceWrapper>() {
        public QPlayDeviceWrapper readFromParcel(Parcel source) {
            return new QPlayDeviceWrapper(source);
        }

        public QPlayDeviceWrapper[] newArrayOf(int size) {
            return new QPlayDeviceWrapper[size];
        }

        @Override
        public QPlayDeviceWrapper createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public QPlayDeviceWrapper[] newArray(int size) {
            return newArrayOf(size);
        }
    };

    @Override
    public int hashCode() {
        // Combines all four fields with multiplier 37, and a null string adds 0.
        int result = 17;
        result = 37 * result + (deviceName != null ? deviceName.hashCode() : 0);
        result = 37 * result + (deviceAddress != null ? deviceAddress.hashCode() : 0);
        result = 37 * result + (deviceProtocol != null ? deviceProtocol.hashCode() : 0);
        result = 37 * result + (online ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if (other == null || !(other instanceof QPlayDeviceWrapper)) {
            return result;
        }

        QPlayDeviceWrapper otherDevice = (QPlayDeviceWrapper) other;
        // The name and the online flag are always compared, while address and protocol are
        // compared only when this object's value is non-null. Example: if this address is null and
        // the other's is set, the addresses are not checked and the two can still be equal.
        result = TextUtils.equals(this.deviceName, otherDevice.deviceName);
        if (this.deviceAddress != null) {
            result = result && TextUtils.equals(this.deviceAddress, otherDevice.deviceAddress);
        }

        if (this.deviceProtocol != null) {
            result = result && TextUtils.equals(this.deviceProtocol, otherDevice.deviceProtocol);
        }

        result = result && (this.online == otherDevice.online);
        return result;
    }
}
