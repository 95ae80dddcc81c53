/*
 * Base for UPnP device descriptions: toXml builds the document around the device element that a
 * subclass returns from getDeviceBody. The nested DeviceInfo, ServiceList and ServiceInfo2 classes
 * each render their own fragment, and subclasses assemble these into that element. Every fragment
 * goes through a MessageFormat pattern in which {0} is replaced by the text of the given value.
 */
package zalrenix;

import android.text.TextUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Description of a UPnP Device
 *
 */
public abstract class UpnpDeviceDescription {

  private static volatile MessageFormat formatter;

  /**
   * Convert to valid xml string
   */
  public String toXml() {
    StringBuffer body = new StringBuffer();
    StringBuffer xml = new StringBuffer();

    body.append("<specVersion><major>1</major><minor>0</minor></specVersion>");
    body.append(getDeviceBody());

    xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
    // The call resolves to MessageFormat's static format(String, Object...), so the pattern
    // written here is the one used. The root declares the default device namespace and the extra
    // prefix needed by the X_QPlay_SoftwareCapability element.
    xml.append(getFormatter().format(
        "<root xmlns=\"urn:schemas-upnp-org:device-1-0\" xmlns:qq=\"http://www.tencent.com\">{0}</root>",
        body));

    return xml.toString();
  }

  protected ServiceInfo2 newServiceInfo() {
    return new ServiceInfo2();
  }

  protected ServiceList newServiceList() {
    return new ServiceList();
  }

  protected DeviceInfo newDeviceInfo() {
    return new DeviceInfo();
  }

  /**
   * 返回device标签的xml
   */
  protected abstract String getDeviceBody();

  /**
   * Lazy creation with double-checked locking, guarded by the volatile field and a lock on
   * MessageFormat.class.
   */
  private static MessageFormat getFormatter() {
    if (formatter == null) {
      synchronized (MessageFormat.class) {
        if (formatter == null) {
          formatter = new MessageFormat("");
        }
      }
    }

    return formatter;
  }

  public static class DeviceInfo {

    public String deviceType;
    public String friendlyName;
    public String manufacturer;
    public String manufacturerUrl;
    public String modelDescription;
    public String modelName;
    public String modelNumber;
    public String udn;
    public String modelUrl;
    public String softwareCapability;
    public ServiceList serviceList;

    /**
     * Writes each non-empty field as its element in a fixed order, appends the service list and
     * wraps everything in a device element. A null serviceList adds nothing.
     */
    @Override
    public String toString() {
      StringBuffer xml = new StringBuffer();

      appendField(xml, "<deviceType>{0}</deviceType>", deviceType);
      appendField(xml, "<friendlyName>{0}</friendlyName>", friendlyName);
      appendField(xml, "<manufacturer>{0}</manufacturer>", manufacturer);
      appendField(xml, "<manufacturerURL>{0}</manufacturerURL>", manufacturerUrl);
      appendField(xml, "<modelDescription>{0}</modelDescription>", modelDescription);
      appendField(xml, "<modelName>{0}</modelName>", modelName);
      appendField(xml, "<modelNumber>{0}</modelNumber>", modelNumber);
      appendField(xml, "<UDN>{0}</UDN>", udn);
      appendField(xml, "<modelURL>{0}</modelURL>", modelUrl);
      appendField(xml, "<qq:X_QPlay_SoftwareCapability>{0}</qq:X_QPlay_SoftwareCapability>",
          softwareCapability);
      if (serviceList != null) {
        xml.append(serviceList.toString());
      }

      return getFormatter().format("<device>{0}</device>", xml);
    }

    private void appendField(StringBuffer xml, String fieldName, String fieldValue) {
      // Null or empty values produce no element, so an unset modelNumber leaves out the
      // modelNumber element entirely.
      if (!TextUtils.isEmpty(fieldValue)) {
        xml.append(getFormatter().format(fieldName, fieldValue));
      }
    }

  }

  public static class ServiceList {

    public List<ServiceInfo2> services;

    /**
     * Creates the list on first use and returns this, so calls can be chained.
     */
    public ServiceList addService(ServiceInfo2 info) {
      if (services == null) {
        services = new ArrayList<>();
      }
      services.add(info);
      return this;
    }

    @Override
    public String toString() {
      String xml = "";

      // Returns an empty string when there are no services, so DeviceInfo then emits no
      // serviceList element.
      if (services != null && services.size() > 0) {
        StringBuffer buffer = new StringBuffer();
        for (ServiceInfo2 info : services) {
          buffer.append(info.toString());
        }

        xml = getFormatter().format("<serviceList>{0}</serviceList>", buffer);
      }

      return xml;
    }
  }

  public static class ServiceInfo2 {

    public String serviceType;
    public String serviceId;
    public String scpdUrl;
    public String controlUrl;
    public String eventSubUrl;

    /**
     * All five elements are always written. For a null field MessageFormat inserts the text null,
     * for example <controlURL>null</controlURL>.
     */
    @Override
    public String toString() {
      StringBuffer service = new StringBuffer();

      service.append(getFormatter().format("<serviceType>{0}</serviceType>", serviceType))
          .append(getFormatter().format("<serviceId>{0}</serviceId>", serviceId))
          .append(getFormatter().format("<SCPDURL>{0}</SCPDURL>", scpdUrl))
          .append(getFormatter().format("<controlURL>{0}</controlURL>", controlUrl))
          .append(getFormatter().format("<eventSubURL>{0}</eventSubURL>", eventSubUrl));

      return getFormatter().format("<service>{0}</service>", service);
    }
  }
}
