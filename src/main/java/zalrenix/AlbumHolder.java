/*
 * Lets an object expose its Album data and replace it with another Album.
 */
package zalrenix;

import EVBEBEX.Album;

/**
 * 持有{@link EVBEBEX.Album}数据的object
 */
public interface AlbumHolder
{
    Album getAlbum();

    void setAlbum(Album album);
}
