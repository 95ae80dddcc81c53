package zalrenix;

import android.net.Uri;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A UPnP media renderer (DMR): the local one that DmrService publishes, or one found on the
 * network. Its UDN and name come from the description XML; its address from the location URL the
 * description was read from. A device that offers the QPlay service is a QPlay device; it is
 * verified once the QPlay check has passed.
 */
public class DmrDevice {
    private static final String QPLAY_SERVICE = "urn:schemas-tencent-com:service:QPlay:1";

    private String description;
    private String udn;
    private String name;
    private String location;
    private int port;
    private volatile boolean verified;
    private volatile boolean online = true;
    private final List<ActionListener> actionListeners = new CopyOnWriteArrayList<>();
    private final List<PresentationListener> presentationListeners = new CopyOnWriteArrayList<>();
    private final List<QueryListener> queryListeners = new CopyOnWriteArrayList<>();

    /** Publishes the local renderer; the renderer stack is a stand-in that announces nothing on the network. */
    public void start() {
        online = true;
    }

    public void stop() {
        online = false;
    }

    public void addActionListener(ActionListener listener) {
        actionListeners.add(listener);
    }

    public void addPresentationListener(PresentationListener listener) {
        presentationListeners.add(listener);
    }

    public void addQueryListener(QueryListener listener) {
        queryListeners.add(listener);
    }

    public void setDescription(String description) {
        this.description = description;
        this.udn = element(description, "UDN");
        this.name = element(description, "friendlyName");
    }

    public String getDescription() {
        return description;
    }

    private static String element(String xml, String tag) {
        if (xml == null) {
            return null;
        }
        Matcher m = Pattern.compile("<" + tag + ">\\s*([^<]*?)\\s*</" + tag + ">").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    public String getUdn() {
        return udn;
    }

    public String getDeviceId() {
        return udn;
    }

    public String getName() {
        return name;
    }

    /** The URL of the device description. */
    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }

    /** Where the device was announced from: its description URL. */
    public String getHost() {
        return location;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getPort() {
        int p = location == null ? -1 : Uri.parse(location).getPort();
        return p > 0 ? p : port;
    }

    public boolean isQPlay() {
        return description != null && description.contains(QPLAY_SERVICE);
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    /** Whether the QPlay check has passed. */
    public boolean getAttestation() {
        return verified;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isOnline() {
        return online;
    }

    private String host() {
        return location == null ? null : Uri.parse(location).getHost();
    }

    public Details getDetails() {
        return new Details(DeviceAddress.of(host()));
    }

    public Service getService() {
        String host = host();
        return new Service(host == null ? null : new DeviceProtocolInfo(host + ":" + getPort(), isQPlay() ? "QPlay" : "DLNA"));
    }

    /** The renderer service when the description lists a service of that type, else null. */
    public UpnpService getService(String serviceType) {
        return description != null && description.contains(serviceType) ? new UpnpService(this, serviceType) : null;
    }

    /** Identity details of the device. */
    public static class Details {
        private final DeviceAddress address;

        Details(DeviceAddress address) {
            this.address = address;
        }

        public DeviceAddress getAddress() {
            return address;
        }
    }

    /** The device's renderer service as a whole. */
    public static class Service {
        private final DeviceProtocolInfo serviceInfo;

        Service(DeviceProtocolInfo serviceInfo) {
            this.serviceInfo = serviceInfo;
        }

        public DeviceProtocolInfo getServiceInfo() {
            return serviceInfo;
        }
    }
}
