/*
 * Holds a player's transport state in public fields and, through toString, renders it as an event
 * XML string. Each field becomes one self-closing element with its value in a val attribute, and
 * these are nested in an InstanceID element and an Event root. When present, the current track's
 * metadata is turned by buildTrackMetaDataJson into JSON text whose quotes are already written as
 * &quot;. All formatting goes through a lazily created shared MessageFormat, and escapeXml is
 * applied only to the two URI fields and the metadata strings.
 */
package zalrenix;

import com.tencent.qplay.common.entity.TrackMetaDataEntity;

import java.text.MessageFormat;
import java.util.List;

public class PlayerStatus {
    public String transportState;
    public String currentPlayMode;
    public int numberOfTracks;
    public int currentTrack;
    public String currentTrackUri;
    public String currentTrackDuration;
    public String avTransportUri;
    public String avTransportUriMetaData;
    public String transportStatus;
    public List<TrackMetaDataEntity> trackMetaDataList;


    @Override
    public String toString() {
        // Fields are written in a fixed order. MessageFormat prints a null field as the text null
        // and formats the int fields with the default locale's number format, so 1234 tracks would
        // appear as 1,234 where that locale groups digits.
        StringBuffer xml = new StringBuffer();
        xml.append(getMessageFormat().format("<TransportState val=\"{0}\" />", new Object[]{transportState}));
        xml.append(getMessageFormat().format("<CurrentPlayMode val=\"{0}\" />", new Object[]{currentPlayMode}));
        xml.append(getMessageFormat().format("<NumberOfTracks val=\"{0}\" />", new Object[]{numberOfTracks}));
        xml.append(getMessageFormat().format("<CurrentTrack val=\"{0}\" />", new Object[]{currentTrack}));
        xml.append(getMessageFormat().format(" <CurrentTrackURI val=\"{0}\" />", new Object[]{escapeXml(currentTrackUri)}));
        xml.append(getMessageFormat().format("<CurrentTrackDuration val=\"{0}\" />", new Object[]{currentTrackDuration}));

        // Written only when the list holds at least one entry, and then only the first entry is
        // used.
        if (trackMetaDataList != null && trackMetaDataList.size() > 0) {
            xml.append(getMessageFormat().format("<CurrentTrackMetaData val=\"{0}\" />", new Object[]{buildTrackMetaDataJson(trackMetaDataList.get(0))}));
        }

        xml.append(getMessageFormat().format("<AVTransportURI val=\"{0}\" />", new Object[]{escapeXml(avTransportUri)}));
        xml.append(getMessageFormat().format("<AVTransportURIMetaData val=\"\" />", new Object[]{avTransportUriMetaData}));
        xml.append(getMessageFormat().format("<TransportStatus val=\"{0}\" />", new Object[]{transportStatus}));

        StringBuffer sb = new StringBuffer();
        // The event always names instance 0, whatever the fields hold; the StringBuffer arguments
        // are inserted through their toString.
        sb.append(getMessageFormat().format("<InstanceID val=\"0\">{0}</InstanceID>", new Object[]{xml}));

        StringBuffer sb2 = new StringBuffer();
        sb2.append(getMessageFormat().format("<Event xmlns=\"urn:schemas-upnp-org:metadata-1-0/AVT/\">{0}</Event>", new Object[]{sb}));

        return sb2.toString();
    }

    /**
     * Quotes are written as &quot; because the result is placed inside a double-quoted attribute.
     * HQ is the only unquoted value, and lyric and tag are always empty. Quoted values are
     * XML-escaped, and a null value appends the text null.
     */
    private String buildTrackMetaDataJson(TrackMetaDataEntity entity) {
        StringBuffer builder = new StringBuffer();
        builder.append("{\n");
        builder.append("&quot;HQ&quot; : ").append(entity.hq).append(",\n");
        builder.append("&quot;album&quot; : ").append("&quot;").append(escapeXml(entity.album)).append("&quot;,\n");
        builder.append("&quot;albumArtURI&quot; : ").append("&quot;").append(escapeXml(entity.albumArtURI)).append("&quot;,\n");
        builder.append("&quot;creator&quot; : ").append("&quot;").append(escapeXml(entity.creator)).append("&quot;,\n");
        builder.append("&quot;duration&quot; : ").append("&quot;").append(escapeXml(entity.duration)).append("&quot;,\n");
        builder.append("&quot;lyric&quot; : ").append("&quot;").append("").append("&quot;,\n");
        builder.append("&quot;protocolInfo&quot; : ").append("&quot;").append(escapeXml(entity.protocolInfo)).append("&quot;,\n");
        builder.append("&quot;songID&quot; : ").append("&quot;").append(escapeXml(entity.songId)).append("&quot;,\n");
        builder.append("&quot;tag&quot; : ").append("&quot;").append("").append("&quot;,\n");
        builder.append("&quot;title&quot; : ").append("&quot;").append(escapeXml(entity.title)).append("&quot;,\n");
        // Only the first track URI is written, and a null or empty trackURIs array makes this line
        // throw, which aborts toString.
        builder.append("&quot;trackURIs&quot; : ").append("[ &quot;").append(escapeXml(entity.trackURIs[0])).append("&quot; ]\n");
        builder.append("}");
        return builder.toString();
    }

    /**
     * Replaces & first so the entities added afterwards are not escaped again: a<b&"c" becomes
     * a&lt;b&amp;&quot;c&quot;. A null value becomes the text null through String.valueOf.
     */
    private static String escapeXml(Object value) {
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;")
                .replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static volatile MessageFormat cachedFormat;

    /**
     * Lazily creates one shared instance with double-checked locking on the volatile field; the
     * lock object is MessageFormat.class, the same one ServiceDescriptor locks for its own cached
     * instance.
     */
    private static MessageFormat getMessageFormat() {
        if (cachedFormat == null) {
            synchronized (MessageFormat.class) {
                if (cachedFormat == null) {
                    cachedFormat = new MessageFormat("");
                }
            }
        }

        return cachedFormat;
    }
}
