package zalrenix;

/**
 * Play state of a subscribed renderer as read from its AVTransport LastChange event
 * (state = TransportState, statusText = TransportStatus, plus the other LastChange values).
 */
public class QPlayState extends QPlayController.StatusInfo {
    public String currentPlayMode;
    public int numberOfTracks;
    public int currentTrack;
    public String currentTrackUri;
    public String currentTrackDuration;
    public String currentTrackMetaData;
    public String avTransportUri;
    public String avTransportUriMetaData;
}
