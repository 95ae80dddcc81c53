/*
 * Drives a renderer's standard AVTransport service by building and executing named actions on a
 * DmrDevice. Each public method obtains a fresh action through findAction, fills its arguments,
 * executes it, and then either returns the execute result or parses output arguments into
 * PositionInfo, ResultInfo or a state string. Every action it finds gets the shared internal
 * listener, which relays that action's change events to the single EventListener set through
 * setListener. buildMetadata produces the DIDL-Lite document that setUri can send alongside a URI.
 */
package zalrenix;

import android.text.TextUtils;

import com.tencent.qplay.common.entity.TrackMetaDataEntity;

import java.text.MessageFormat;

public class AvTransportController implements AvTransport {
    private static final String TAG = AvTransportController.class.getName();

    private EventListener listener;
    /**
     * Relays action change events to the registered listener. Events arriving while no listener is
     * set are dropped, and because the field is read on each event, replacing the listener also
     * redirects later events from actions already handed out.
     */
    private ActionRequest.Listener internalListener = new ActionRequest.Listener() {
        @Override
        public void onChanged(String name, int var) {
            if (listener != null) {
                listener.onChanged(name, var);
            }
        }
    };

    public AvTransportController() {
    }

    @Override
    public boolean play(DmrDevice device) {
        ActionRequest request = findAction(device, "Play");

        if (request == null) {
            return false;
        }

        // InstanceID 0 addresses the renderer's default transport instance, and Speed "1" requests
        // normal playback speed.
        request.setArgumentValue("InstanceID", "0");
        request.setArgumentValue("Speed", "1");

        return request.execute();
    }

    @Override
    public boolean seekTrack(DmrDevice device, int index) {
        ActionRequest request = findAction(device, "Seek");

        if (request == null) {
            return false;
        }

        request.setArgumentValue("InstanceID", "0");
        // TRACK_NR makes Target a track number, so an index of 3 asks the device to move to track
        // 3 of the current media.
        request.setArgumentValue("Unit", "TRACK_NR");
        request.setArgumentValue("Target", index);

        return request.execute();
    }

    @Override
    public boolean seekTime(DmrDevice device, String time) {
        ActionRequest request = findAction(device, "Seek");

        if (request == null) {
            return false;
        }

        request.setArgumentValue("InstanceID", "0");
        // REL_TIME makes Target a position within the current track, written in the H:MM:SS form
        // such as "0:01:30".
        request.setArgumentValue("Unit", "REL_TIME");
        request.setArgumentValue("Target", time);

        return request.execute();
    }

    @Override
    public PositionInfo getPositionInfo(DmrDevice device) {
        ActionRequest request = findAction(device, "GetPositionInfo");

        // Null covers both an unavailable action and a failed execute, so a caller cannot tell the
        // two apart.
        if (request == null || !request.execute()) {
            return null;
        }

        return parsePositionInfo(request);
    }

    @Override
    public String getTransportState(DmrDevice device) {
        ActionRequest request = findAction(device, "GetTransportInfo");

        // An empty string instead of null on failure lets callers compare state names without a
        // null check.
        if (request == null || !request.execute()) {
            return "";
        }

        return request.getArgumentValue("CurrentTransportState");
    }

    @Override
    public boolean stop(DmrDevice device) {
        ActionRequest request = findAction(device, "Stop");

        if (request == null) {
            return false;
        }

        request.setArgumentValue("InstanceID", "0");

        return request.execute();
    }

    @Override
    public boolean pause(DmrDevice device) {
        ActionRequest request = findAction(device, "Pause");

        if (request == null) {
            return false;
        }

        request.setArgumentValue("InstanceID", "0");

        return request.execute();
    }

    @Override
    public ResultInfo getMediaInfo(DmrDevice device) {
        ActionRequest request = findAction(device, "GetMediaInfo");

        if (request == null || !request.execute()) {
            return null;
        }

        return parseMediaInfo(request);
    }

    @Override
    public boolean setUri(DmrDevice device, String uri, String metaData) {
        ActionRequest request = findAction(device, "SetAVTransportURI");

        if (request == null) {
            return false;
        }

        request.setArgumentValue("InstanceID", "0");
        request.setArgumentValue("CurrentURI", uri);
        // Metadata is sent only when non-empty; a null or "" value leaves CurrentURIMetaData unset
        // by this call.
        if (!TextUtils.isEmpty(metaData)) {
            request.setArgumentValue("CurrentURIMetaData", metaData);
        }

        return request.execute();
    }

    @Override
    public String buildMetadata(TrackMetaDataEntity track) {
        // The buffer becomes a MessageFormat template whose {0}, {1} and {2} slots take the
        // escaped title, creator and album, with every other element fixed text. MessageFormat
        // treats a single quote as a quoting mark, so the fixed text must stay free of apostrophes
        // or the placeholders after one would not be replaced.
        StringBuffer buffer = new StringBuffer();
        buffer.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>"); //$NON-NLS-1$
        buffer.append("<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\"  xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:dlna=\"urn:schemas-dlna-org:metadata-1-0/\">"); //$NON-NLS-1$
        buffer.append("<item id=\"0\" parentID=\"0\" restricted=\"1\">");//$NON-NLS-1$
        buffer.append("<dc:title>{0}</dc:title>");//$NON-NLS-1$
        buffer.append("<dc:creator>{1}</dc:creator>");//$NON-NLS-1$
        buffer.append("<upnp:album>{2}</upnp:album>");//$NON-NLS-1$
        buffer.append("<upnp:albumArtURI>Unknown</upnp:albumArtURI>");//$NON-NLS-1$
        buffer.append("<upnp:class>object.item.audioItem.musicTrack</upnp:class>");//$NON-NLS-1$
        buffer.append("<upnp:artist>Unknown</upnp:artist>");//$NON-NLS-1$
        buffer.append("<upnp:genre>Unknown</upnp:genre>");//$NON-NLS-1$
        buffer.append("</item>");//$NON-NLS-1$
        buffer.append("</DIDL-Lite>"); //$NON-NLS-1$

        // Values are escaped before substitution so a title containing & or < cannot break the
        // XML; a null field comes out as the literal text "null".
        return MessageFormat.format(buffer.toString(), escapeXml(track.title), escapeXml(track.creator), escapeXml(track.album));
    }

    /**
     * Escapes &, <, >, and quote characters through Android's htmlEncode, and passes null through
     * unchanged.
     */
    private static String escapeXml(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    /**
     * Returns null when the device is null, lacks the AVTransport service, or that service has no
     * action with the given name; the last two cases are logged. Otherwise it attaches the
     * internal relay listener before handing the request back.
     */
    private ActionRequest findAction(DmrDevice device, String actionName) {
        if (device == null) {
            return null;
        }

        UpnpService service = device.getService("urn:schemas-upnp-org:service:AVTransport:1");

        if (service == null) {
            Logger5.warn(TAG, "Obtain service can not be null.");
            return null;
        }

        ActionRequest request = service.getAction(actionName);

        if (request == null) {
            Logger5.warn(TAG, "Obtain action can not be null.");
            return null;
        }

        request.setListener(internalListener);

        return request;
    }

    private PositionInfo parsePositionInfo(ActionRequest request) {
        PositionInfo positionInfo = null;

        // The object is created before any parsing, so a failure part way through returns a partly
        // filled PositionInfo rather than null: an empty Track makes parseInt throw first, leaving
        // track 0 and every string field null.
        try {
            positionInfo = new PositionInfo();
            positionInfo.track = Integer.parseInt(request.getArgumentValue("Track"));
            positionInfo.trackDuration = request.getArgumentValue("TrackDuration");
            positionInfo.trackMetaData = request.getArgumentValue("TrackMetaData");
            positionInfo.trackUri = request.getArgumentValue("TrackURI");
            positionInfo.relTime = request.getArgumentValue("RelTime");
            positionInfo.absTime = request.getArgumentValue("AbsTime");

            String relCount = request.getArgumentValue("RelCount");
            String absCount = request.getArgumentValue("AbsCount");
            // The counts are parsed only when present, so an empty RelCount or AbsCount keeps the
            // value at 0 without throwing.
            if (!TextUtils.isEmpty(relCount)) {
                positionInfo.relCount = Integer.parseInt(relCount);
            }
            if (!TextUtils.isEmpty(absCount)) {
                positionInfo.absCount = Integer.parseInt(absCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return positionInfo;
    }

    private ResultInfo parseMediaInfo(ActionRequest request) {
        ResultInfo resultInfo = new ResultInfo();

        // NrTracks goes into code and CurrentURI into message; an empty NrTracks gives 0, while a
        // missing argument or a non-numeric count throws, is caught, and leaves the remaining
        // fields at the defaults of the new ResultInfo.
        try {
            String track = request.getArgument("NrTracks").getValue();
            resultInfo.code = TextUtils.isEmpty(track) ? 0 : Integer.parseInt(track);
            resultInfo.message = request.getArgument("CurrentURI").getValue();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultInfo;
    }

    @Override
    public void setListener(EventListener listener) {
        this.listener = listener;
    }
}
