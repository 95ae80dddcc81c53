/*
 * Carries two optional lists of string IDs as a JCE struct, writing them under tags 0 and 1 and
 * reading them back under the same tags. A list left null is not written, so a reader finds that
 * tag absent. The static prototype lists are shared by every instance and are only handed to the
 * reader as type templates.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdvertiseAlbumRelation extends JceStruct {
    static ArrayList<String> cache_albumIDList;
    static ArrayList<String> cache_showIDList;
    private static final long serialVersionUID = 0;
    @Nullable
    public ArrayList<String> albumIDList = null;
    @Nullable
    public ArrayList<String> showIDList = null;

    public AdvertiseAlbumRelation() {
    }

    public AdvertiseAlbumRelation(ArrayList<String> albumIDList) {
        this.albumIDList = albumIDList;
    }

    public AdvertiseAlbumRelation(ArrayList<String> albumIDList, ArrayList<String> showIDList) {
        this.albumIDList = albumIDList;
        this.showIDList = showIDList;
    }

    // Prototype lists telling the JCE reader the element type
    static {
        cache_albumIDList = new ArrayList<>();
        cache_albumIDList.add("");
        cache_showIDList = new ArrayList<>();
        cache_showIDList.add("");
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list is skipped rather than written as an empty list, so tag 0 is missing from
        // the stream.
        if (this.albumIDList != null) {
            jceOutputStream.write(this.albumIDList, 0);
        }
        if (this.showIDList != null) {
            jceOutputStream.write(this.showIDList, 1);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The tags must match writeTo, 0 for albumIDList and 1 for showIDList, and false marks
        // both as optional.
        this.albumIDList = (ArrayList) jceInputStream.read((Object) cache_albumIDList, 0, false);
        this.showIDList = (ArrayList) jceInputStream.read((Object) cache_showIDList, 1, false);
    }
}
