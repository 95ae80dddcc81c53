package zalrenix;

/**
 * One row of a discovery or topic list: its view type, the column it belongs to and the row's
 * data (a header, album, show group or other payload, by type).
 */
public class DiscoveryItem {
    public int type;
    public String columnId;
    public Object data;
    /** Name reported with the row's exposure. */
    public String reportTag;
}
