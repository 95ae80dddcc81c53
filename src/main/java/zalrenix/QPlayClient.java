/*
 * Calls the QPlay service on a device to run an authentication handshake and to push queue track
 * information. Both calls fetch an action through findAction, set its arguments, execute it and
 * parse the outputs, returning null when the action is unavailable or execution fails. Change
 * events from these actions are relayed to the single listener set through setListener.
 */
package zalrenix;

import android.text.TextUtils;

public class QPlayClient implements QPlayService {
    private static final String TAG = QPlayClient.class.getName();

    private EventListener listener;
    private ActionRequest.Listener internalListener = new ActionRequest.Listener() {
        @Override
        public void onChanged(String name, int ordinal) {
            if (listener != null) {
                listener.onChanged(name, ordinal);
            }
        }
    };

    public QPlayClient() {
    }

    public QPlayAuthResult requestAuth(DmrDevice device, String value) {
        ActionRequest request = findAction(device, "QPlayAuth");

        if (request == null) {
            return null;
        }

        // The seed is written straight to the Seed argument obtained from getArgument, so an
        // action lacking that argument throws here instead of returning null.
        request.getArgument("Seed").setValue(value);

        if (!request.execute()) {
            return null;
        }

        return parseAuth(request);
    }

    @Override
    public StatusCode setTracksInfo(DmrDevice device, ServiceInfo2 serviceInfo) {
        ActionRequest request = findAction(device, "SetTracksInfo");

        if (request == null) {
            return null;
        }

        // Maps serviceInfo fields onto the action: serviceId to QueueID, majorVersion to
        // StartingIndex, minorVersion to NextIndex and serviceType to TracksMetaData. A null
        // serviceInfo throws here.
        request.setArgumentValue("QueueID", serviceInfo.serviceId);
        request.setArgumentValue("StartingIndex", serviceInfo.majorVersion);
        request.setArgumentValue("NextIndex", serviceInfo.minorVersion);
        request.setArgumentValue("TracksMetaData", serviceInfo.serviceType);

        if (!request.execute()) {
            return null;
        }

        return parseTracks(request);
    }

    private ActionRequest findAction(DmrDevice device, String actionName) {
        if (device == null) {
            return null;
        }

        UpnpService service = device.getService("urn:schemas-tencent-com:service:QPlay:1");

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

    /**
     * Code and MID are both required; if either is empty the whole result is null, while an empty
     * DID is still accepted and stored.
     */
    private QPlayAuthResult parseAuth(ActionRequest request) {
        String code = request.getArgumentValue("Code");
        String id = request.getArgumentValue("MID");
        String did = request.getArgumentValue("DID");

        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(id)) {
            return null;
        }

        QPlayAuthResult response = new QPlayAuthResult();
        response.code = code;
        response.memberId = id;
        response.deviceId = did;

        return response;
    }

    private StatusCode parseTracks(ActionRequest request) {
        StatusCode code = new StatusCode();
        // The count of tracks the device reports as accepted becomes the status value.
        code.value = request.getArgumentIntegerValue("NumberOfSuccess");

        return code;
    }

    @Override
    public void setListener(EventListener listener) {
        this.listener = listener;
    }
}
