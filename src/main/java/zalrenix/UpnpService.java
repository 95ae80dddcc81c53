package zalrenix;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One UPnP service of a DmrDevice (by its type URN). getAction makes an ActionRequest whose
 * execute posts a SOAP control request to the service's control URL (read from the device
 * description) and stores the answer's out arguments. A published (local) service keeps its SCPD
 * text; an event subscription keeps its SID and timeout.
 */
public class UpnpService extends DmrDevice.Service {
    private final DmrDevice device;
    private final String serviceType;
    private String serviceDescription;
    private String sid;
    private int timeout;

    UpnpService(DmrDevice device, String serviceType) {
        super(device.getService() == null ? null : device.getService().getServiceInfo());
        this.device = device;
        this.serviceType = serviceType;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceDescription(String scpdXml) {
        this.serviceDescription = scpdXml;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /** The action of that name; null when the service's SCPD is known and lists no such action. */
    public ActionRequest getAction(String actionName) {
        if (actionName == null || (serviceDescription != null && !serviceDescription.contains("<name>" + actionName + "</name>"))) {
            return null;
        }
        return new ActionRequest(actionName, new ActionRequest.Invoker() {
            @Override
            public boolean invoke(ActionRequest request) {
                return sendControl(request);
            }
        });
    }

    /** The control URL of this service in the device description, made absolute. */
    String getControlUrl() {
        String xml = device.getDescription();
        int at = xml == null ? -1 : xml.indexOf(serviceType);
        if (at < 0 || device.getLocation() == null) {
            return null;
        }
        Matcher m = Pattern.compile("<controlURL>\\s*([^<]*?)\\s*</controlURL>").matcher(xml);
        if (!m.find(at)) {
            return null;
        }
        return Uri.parse(device.getLocation()).buildUpon().encodedPath(m.group(1).startsWith("/") ? m.group(1) : "/" + m.group(1))
                .clearQuery().build().toString();
    }

    private boolean sendControl(ActionRequest request) {
        String url = getControlUrl();
        if (url == null) {
            return false;
        }
        StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>")
                .append("<u:").append(request.getActionName()).append(" xmlns:u=\"").append(serviceType).append("\">");
        for (ActionRequest.Argument arg : request.getArguments()) {
            if (arg.getValue() != null) {
                body.append('<').append(arg.getName()).append('>').append(escape(arg.getValue())).append("</").append(arg.getName()).append('>');
            }
        }
        body.append("</u:").append(request.getActionName()).append("></s:Body></s:Envelope>");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
            conn.setRequestProperty("SOAPACTION", "\"" + serviceType + "#" + request.getActionName() + "\"");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            in.close();
            Matcher m = Pattern.compile("<(\\w+)>([^<]*)</\\1>").matcher(buf.toString("UTF-8"));
            while (m.find()) {
                request.setOutput(m.group(1), unescape(m.group(2)));
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String unescape(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
    }
}
