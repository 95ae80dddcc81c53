package zalrenix;

/**
 * How a UPnP device's services are reached: its address (host:port) and the protocol it speaks
 * ("QPlay" or "DLNA").
 */
public class DeviceProtocolInfo {
    private final String address;
    private final String protocol;

    public DeviceProtocolInfo(String address, String protocol) {
        this.address = address;
        this.protocol = protocol;
    }

    public String getAddress() {
        return address;
    }

    public String getProtocol() {
        return protocol;
    }
}
