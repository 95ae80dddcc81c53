package zalrenix;

import EVBEBEX.AlbumInfo;

/**
 * One row of up to three albums; a missing album is null.
 */
public class AlbumRowData
{
    public AlbumInfo first;

    public AlbumInfo second;

    public AlbumInfo third;
}
