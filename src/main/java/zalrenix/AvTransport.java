/*
 * Defines the transport operations a controller performs against a media renderer device: loading
 * a URI with optional metadata, play, pause, stop, seeking by track or by time, and querying
 * position, transport state and media info. It extends EventSource so a caller can register one
 * listener for change events. PositionInfo carries the results of a position query and prints them
 * one field per line.
 */
package zalrenix;

import com.tencent.qplay.common.entity.TrackMetaDataEntity;

import java.text.MessageFormat;

public interface AvTransport extends EventSource {
    /**
     * Holds the output of one position query; the time fields stay as the strings the device
     * reports, while the counts are ints that remain 0 when the device sends none.
     */
    public class PositionInfo {
        public int track;
        public String trackDuration;
        public String trackMetaData;
        public String trackUri;
        public String relTime;
        public String absTime;
        public int relCount;
        public int absCount;

        @Override
        public String toString() {
            MessageFormat format = new MessageFormat("");

            StringBuffer buffer = new StringBuffer();
            // MessageFormat formats the int fields with locale number grouping, so track 1234
            // prints as "track:1,234" in an English locale, and a null string field prints as
            // "null".
            buffer.append(MessageFormat.format("track:{0}", track)).append("\n");
            buffer.append(MessageFormat.format("trackDuration:{0}", trackDuration)).append("\n");
            buffer.append(MessageFormat.format("trackMetaData:{0}", trackMetaData)).append("\n");
            buffer.append(MessageFormat.format("trackURI:{0}", trackUri)).append("\n");
            buffer.append(MessageFormat.format("relTime:{0}", relTime)).append("\n");
            buffer.append(MessageFormat.format("absTime:{0}", absTime)).append("\n");
            buffer.append(MessageFormat.format("relCount:{0}", relCount)).append("\n");
            buffer.append(MessageFormat.format("absCount:{0}", absCount));

            return buffer.toString();
        }
    }

    public boolean play(DmrDevice device);

    public boolean seekTrack(DmrDevice device, int index);

    public boolean seekTime(DmrDevice device, String time);

    public PositionInfo getPositionInfo(DmrDevice device);

    public String getTransportState(DmrDevice device);

    public boolean stop(DmrDevice device);

    public boolean pause(DmrDevice device);

    public ResultInfo getMediaInfo(DmrDevice device);

    public boolean setUri(DmrDevice device, String uri, String metaData);

    public String buildMetadata(TrackMetaDataEntity track);
}
