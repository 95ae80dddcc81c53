package zalrenix;

/**
 * One row of the album detail extras: its type (0-2 detail cells, 3 album, 6 column header,
 * 7 column album), the data it shows, an id for the row and whether it closes its group.
 */
public class AlbumDetailItem {
    public int type;
    public Object data;
    public String id;
    public boolean last;
}
