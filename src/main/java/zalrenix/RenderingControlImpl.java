/*
 * Sets a renderer's master volume through its standard RenderingControl service. setVolume finds
 * the SetVolume action with findAction, fills in InstanceID 0, the Master channel and the desired
 * level, and returns the execute result. Events from that action reach the listener given to
 * setListener.
 */
package zalrenix;

public class RenderingControlImpl implements VolumeControl2 {
    private EventListener listener;
    private ActionRequest.Listener internalListener = new ActionRequest.Listener() {
        @Override
        public void onChanged(String name, int ordinal) {
            if (listener != null) {
                listener.onChanged(name, ordinal);
            }
        }
    };

    public RenderingControlImpl() {
    }

    @Override
    public boolean setVolume(DmrDevice device, int volume) {
        ActionRequest request = findAction(device, "SetVolume");

        if (request == null) {
            return false;
        }

        request.setArgumentValue("InstanceID", "0");
        request.setArgumentValue("Channel", "Master");
        request.setArgumentValue("DesiredVolume", volume);

        return request.execute();
    }

    /**
     * Returns null for a null device, a missing RenderingControl service or a missing action,
     * logging the last two cases, and attaches the relay listener to any action it returns.
     */
    private ActionRequest findAction(DmrDevice device, String actionName) {
        if (device == null) {
            return null;
        }

        UpnpService service = device.getService("urn:schemas-upnp-org:service:RenderingControl:1");

        if (service == null) {
            Logger5.warn("RenderingService", "Obtain service can not be null.");
            return null;
        }

        ActionRequest request = service.getAction(actionName);

        if (request == null) {
            Logger5.warn("RenderingService", "Obtain action can not be null.");
            return null;
        }

        request.setListener(internalListener);

        return request;
    }

    @Override
    public void setListener(EventListener listener) {
        this.listener = listener;
    }
}
