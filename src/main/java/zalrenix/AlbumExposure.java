package zalrenix;

import EVBEBEX.AlbumInfo;

/**
 * Data of an album row in a discovery or issue list. lastInColumn marks the column's last album;
 * followedByColumn says another column follows the row.
 */
public class AlbumExposure
{
    public AlbumInfo albumInfo;

    public boolean lastInColumn;

    public boolean followedByColumn;
}
