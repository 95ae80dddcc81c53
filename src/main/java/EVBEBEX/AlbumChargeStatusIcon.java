/*
 * Holds an optional list of IconItem structs, serialized as a JCE list under tag 0, and a null
 * list is not written.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AlbumChargeStatusIcon extends JceStruct {
    static ArrayList<IconItem> cache_iconData;
    private static final long serialVersionUID = 0;
    @Nullable
    public ArrayList<IconItem> iconData = null;

    public AlbumChargeStatusIcon() {
    }

    public AlbumChargeStatusIcon(ArrayList<IconItem> iconData) {
        this.iconData = iconData;
    }

    static {
        // Builds the shared one-element template list, whose single IconItem tells the reader
        // which element type to decode for tag 0.
        ArrayList<IconItem> arrayList = new ArrayList<>();
        cache_iconData = arrayList;
        arrayList.add(new IconItem());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.iconData != null) {
            jceOutputStream.write(this.iconData, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The reader returns a plain Object, so the result is cast back to ArrayList.
        this.iconData = (ArrayList) jceInputStream.read((Object) cache_iconData, 0, false);
    }
}
