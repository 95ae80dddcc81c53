/*
 * Wraps one collected item, which may hold an AlbumInfo, an AlbumCollection or a BroadcastInfo,
 * plus an int itemType, as a JCE struct with tags 0 to 3. Any of the three nested structs can be
 * null and is then left out of the stream, while itemType is always written. readFrom decodes each
 * nested struct using a static instance of its class as the type template.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UserCollectItem extends JceStruct {
    /**
     * Static template instances passed to the JCE reader so it knows which struct class to decode
     * for each tag; all UserCollectItem objects share them.
     */
    static AlbumInfo albumInfoDefault = new AlbumInfo();
    static AlbumCollection albumCollectionDefault = new AlbumCollection();
    static BroadcastInfo broadcastInfoDefault = new BroadcastInfo();
    static int itemTypeDefault = 0;
    private static final long serialVersionUID = 0L;
    @Nullable
    public AlbumInfo albumInfo = null;
    @Nullable
    public AlbumCollection albumCollection = null;
    @Nullable
    public BroadcastInfo broadcastInfo = null;
    public int itemType = 0;

    public UserCollectItem() {
    }

    public UserCollectItem(AlbumInfo album_info) {
        this.albumInfo = album_info;
    }

    public UserCollectItem(AlbumInfo album_info, AlbumCollection album_collection) {
        this.albumInfo = album_info;
        this.albumCollection = album_collection;
    }

    public UserCollectItem(AlbumInfo album_info, AlbumCollection album_collection, BroadcastInfo broadcast_info) {
        this.albumInfo = album_info;
        this.albumCollection = album_collection;
        this.broadcastInfo = broadcast_info;
    }

    public UserCollectItem(AlbumInfo album_info, AlbumCollection album_collection, BroadcastInfo broadcast_info, int item_type) {
        this.albumInfo = album_info;
        this.albumCollection = album_collection;
        this.broadcastInfo = broadcast_info;
        this.itemType = item_type;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.albumInfo != null) {
            _os.write(this.albumInfo, 0);
        }
        if (this.albumCollection != null) {
            _os.write(this.albumCollection, 1);
        }
        if (this.broadcastInfo != null) {
            _os.write(this.broadcastInfo, 2);
        }
        // itemType is written under tag 3 even when all three nested structs are null, so an
        // otherwise empty item still encodes one field.
        _os.write(this.itemType, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.albumInfo = (AlbumInfo) _is.read(albumInfoDefault, 0, false);
        this.albumCollection = (AlbumCollection) _is.read(albumCollectionDefault, 1, false);
        this.broadcastInfo = (BroadcastInfo) _is.read(broadcastInfoDefault, 2, false);
        this.itemType = _is.read(this.itemType, 3, false);
    }
}
