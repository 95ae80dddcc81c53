/*
 * Declares the QPlay track upload call and the fields of an auth result, with event listening
 * inherited from EventSource.
 */
package zalrenix;

public interface QPlayService extends EventSource {
    public class QPlayAuthResult {
        public String code;
        public String memberId;
        public String deviceId;
    }

    public StatusCode setTracksInfo(DmrDevice device, ServiceInfo2 info);
}
