package zalrenix;

import EVBEBEX.Action;

/**
 * Header data of a column in a discovery or issue list: its id, name, display style and the
 * action of its "more" entry (null when the column has none).
 */
public class AlbumContent
{
    public String columnId;

    public String columnName;

    public int columnStyle;

    public Action action;
}
