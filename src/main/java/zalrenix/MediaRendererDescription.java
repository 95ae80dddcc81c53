/*
 * Describes a media renderer device for UPnP discovery. The constructor derives a device
 * identifier and per-service URL paths from deviceId. getDeviceBody fills a DeviceInfo with fixed
 * model data and four services, and the base class wraps the result in the root document.
 * setFriendlyName takes effect whenever it is called before rendering, because getDeviceBody reads
 * the name on each call.
 */
package zalrenix;

import android.text.TextUtils;

/**
 * UPnP MediaRenderer设备描述
 */
public class MediaRendererDescription extends UpnpDeviceDescription {

  private String udn = "";
  private String friendlyName = "";
  private String avTransportScpdUrl = "";
  private String avTransportControlUrl = "";
  private String avTransportEventUrl = "";
  private String renderingScpdUrl = "";
  private String renderingControlUrl = "";
  private String renderingEventUrl = "";
  private String connectionScpdUrl = "";
  private String connectionControlUrl = "";
  private String connectionEventUrl = "";

  /**
   * The local udn shadows the field. The field gets the "uuid:" prefix while the URL paths use the
   * bare value: deviceId "abc" gives udn "uuid:abc-dmr" and "/AVTransport/abc-dmr/control.xml".
   */
  public MediaRendererDescription(String deviceId) {
    String udn = deviceId + "-dmr";
    this.udn = "uuid:" + udn;

    avTransportScpdUrl = "/AVTransport/" + udn + "/scpd.xml";
    avTransportControlUrl = "/AVTransport/" + udn + "/control.xml";
    avTransportEventUrl = "/AVTransport/" + udn + "/event.xml";

    renderingScpdUrl = "/RenderingControl/" + udn + "/scpd.xml";
    renderingControlUrl = "/RenderingControl/" + udn + "/control.xml";
    renderingEventUrl = "/RenderingControl/" + udn + "/event.xml";

    connectionScpdUrl = "/ConnectionManager/" + udn + "/scpd.xml";
    connectionControlUrl = "/ConnectionManager/" + udn + "/control.xml";
    connectionEventUrl = "/ConnectionManager/" + udn + "/event.xml";
  }

  public void setFriendlyName(String friendName) {
    friendlyName = friendName;
  }

  @Override
  protected String getDeviceBody() {
    DeviceInfo deviceInfo = newDeviceInfo();
    deviceInfo.deviceType = "urn:schemas-upnp-org:device:MediaRenderer:1";
    // TextUtils.isEmpty treats null and "" alike, so an unset or blanked name falls back to
    // "Qrobot".
    deviceInfo.friendlyName = TextUtils.isEmpty(friendlyName) ? "Qrobot" : friendlyName;
    deviceInfo.manufacturer = "ExampleVendor";
    deviceInfo.manufacturerUrl = "http://www.device.example";
    deviceInfo.modelDescription = "Media Renderer Device";
    deviceInfo.modelName = "Qrobot2015";
    deviceInfo.modelNumber = "1.0";
    deviceInfo.udn = udn;
    deviceInfo.modelUrl = "http://www.device.example";
    deviceInfo.softwareCapability = "QPlay:2";

    // Services are added as qplayService, ConnectionManager, RenderingControl, then AVTransport.
    // ServiceList keeps them in an ArrayList, so the XML lists them in this order.
    deviceInfo.serviceList = newServiceList();
    deviceInfo.serviceList.addService(qplayService());
    deviceInfo.serviceList.addService(connectionManagerService());
    deviceInfo.serviceList.addService(renderingControlService());
    deviceInfo.serviceList.addService(avTransportService());

    return deviceInfo.toString();
  }

  private ServiceInfo2 avTransportService() {
    ServiceInfo2 serviceInfo = newServiceInfo();
    serviceInfo.serviceType = "urn:schemas-upnp-org:service:AVTransport:1";
    serviceInfo.serviceId = "urn:upnp-org:serviceId:AVTransport";

    serviceInfo.scpdUrl = avTransportScpdUrl;
    serviceInfo.controlUrl = avTransportControlUrl;
    serviceInfo.eventSubUrl = avTransportEventUrl;

    return serviceInfo;
  }

  private ServiceInfo2 renderingControlService() {
    ServiceInfo2 serviceInfo = newServiceInfo();
    serviceInfo.serviceType = "urn:schemas-upnp-org:service:RenderingControl:1";
    serviceInfo.serviceId = "urn:upnp-org:serviceId:RenderingControl";

    serviceInfo.scpdUrl = renderingScpdUrl;
    serviceInfo.controlUrl = renderingControlUrl;
    serviceInfo.eventSubUrl = renderingEventUrl;

    return serviceInfo;
  }

  private ServiceInfo2 connectionManagerService() {
    ServiceInfo2 serviceInfo = newServiceInfo();
    serviceInfo.serviceType = "urn:schemas-upnp-org:service:ConnectionManager:1";
    serviceInfo.serviceId = "urn:upnp-org:serviceId:ConnectionManager";

    serviceInfo.scpdUrl = connectionScpdUrl;
    serviceInfo.controlUrl = connectionControlUrl;
    serviceInfo.eventSubUrl = connectionEventUrl;

    return serviceInfo;
  }

  /**
   * Unlike the three standard services, these paths are fixed strings without the device
   * identifier, so every instance advertises the same URLs for this service.
   */
  private ServiceInfo2 qplayService() {
    ServiceInfo2 serviceInfo = newServiceInfo();
    serviceInfo.serviceType = "urn:schemas-tencent-com:service:QPlay:1";
    serviceInfo.serviceId = "urn:tencent-com:serviceId:QPlay";

    serviceInfo.scpdUrl = "/urn:tencent-com:serviceId:QPlay/scpd.xml";
    serviceInfo.controlUrl = "/urn:tencent-com:serviceId:QPlay/control.xml";
    serviceInfo.eventSubUrl = "/urn:tencent-com:serviceId:QPlay/event.xml";

    return serviceInfo;
  }
}
