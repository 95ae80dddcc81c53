/*
 * Describes a named collection of Album objects with an id, a count, a status text, a type number
 * and a source string, serialized through JCE at tags 0 to 6. writeTo skips null objects and
 * always writes the two int fields. readFrom reads the same tags back and decodes the album list
 * through a one-element sample list built in the static block. Constructors accept leading runs of
 * fields in tag order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class Anthology extends JceStruct {
    private static final long serialVersionUID = 0L;
    @Nullable
    public String anthologyId = "";
    @Nullable
    public String name = "";
    /**
     * albumNum is set independently of albumList; nothing here derives it from the list's size or
     * checks that the two agree.
     */
    public int albumNum = 0;
    @Nullable
    public String statusText = "";
    @Nullable
    public ArrayList<Album> albumList = null;
    public int anthologyType = 0;
    @Nullable
    public String sourceInfo = "";

    /**
     * Holds exactly one sample Album, added in the static block, which tells the stream what each
     * element of tag 4 is.
     */
    static ArrayList<Album> cache_albumList;
    static int cache_anthologyType;

    public Anthology() {
    }

    public Anthology(String anthologyId) {
        this.anthologyId = anthologyId;
    }

    public Anthology(String anthologyId, String name) {
        this.anthologyId = anthologyId;
        this.name = name;
    }

    public Anthology(String anthologyId, String name, int albumNum) {
        this.anthologyId = anthologyId;
        this.name = name;
        this.albumNum = albumNum;
    }

    public Anthology(String anthologyId, String name, int albumNum, String statusText) {
        this.anthologyId = anthologyId;
        this.name = name;
        this.albumNum = albumNum;
        this.statusText = statusText;
    }

    public Anthology(String anthologyId, String name, int albumNum, String statusText, ArrayList<Album> albumList) {
        this.anthologyId = anthologyId;
        this.name = name;
        this.albumNum = albumNum;
        this.statusText = statusText;
        this.albumList = albumList;
    }

    /**
     * For new Anthology("a1", "Poems", 2, "done", list, 1), writeTo emits tags 0 to 5 with those
     * values, plus tag 6 holding the empty default sourceInfo; a null list instead of list would
     * drop tag 4.
     */
    public Anthology(String anthologyId, String name, int albumNum, String statusText, ArrayList<Album> albumList, int anthologyType) {
        this.anthologyId = anthologyId;
        this.name = name;
        this.albumNum = albumNum;
        this.statusText = statusText;
        this.albumList = albumList;
        this.anthologyType = anthologyType;
    }

    public Anthology(String anthologyId, String name, int albumNum, String statusText, ArrayList<Album> albumList, int anthologyType, String sourceInfo) {
        this.anthologyId = anthologyId;
        this.name = name;
        this.albumNum = albumNum;
        this.statusText = statusText;
        this.albumList = albumList;
        this.anthologyType = anthologyType;
        this.sourceInfo = sourceInfo;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.anthologyId != null) {
            jceOutputStream.write(this.anthologyId, 0);
        }
        if (this.name != null) {
            jceOutputStream.write(this.name, 1);
        }
        jceOutputStream.write(this.albumNum, 2);
        if (this.statusText != null) {
            jceOutputStream.write(this.statusText, 3);
        }
        // An empty but non-null list is still written at tag 4, unlike a null list.
        if (this.albumList != null) {
            jceOutputStream.write(this.albumList, 4);
        }
        jceOutputStream.write(this.anthologyType, 5);
        if (this.sourceInfo != null) {
            jceOutputStream.write(this.sourceInfo, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.anthologyId = jceInputStream.readString(0, false);
        this.name = jceInputStream.readString(1, false);
        this.albumNum = jceInputStream.read(this.albumNum, 2, false);
        this.statusText = jceInputStream.readString(3, false);
        // Unchecked raw cast; the list elements are Album objects decoded from the sample in
        // cache_albumList.
        this.albumList = (ArrayList) jceInputStream.read(cache_albumList, 4, false);
        this.anthologyType = jceInputStream.read(this.anthologyType, 5, false);
        this.sourceInfo = jceInputStream.readString(6, false);
    }

    static
    {
        cache_albumList = new ArrayList<>();
        Album album = new Album();
        cache_albumList.add(album);
        cache_anthologyType = 0;
    }
}
