/*
 * Encodes a name, an int value and a URL as a JCE struct under tags 0, 1 and 2, with writeTo and
 * readFrom kept in the same tag order.
 */
package ZALMEFEN;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ItemData extends JceStruct {
    public ItemData() {
    }

    @Nullable
    public String itemname = "";
    public int value = 0;
    @Nullable
    public String url = "";

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.itemname != null) {
            jceOutputStream.write(this.itemname, 0);
        }
        // The int is always written; the two strings are left out of the output when null.
        jceOutputStream.write(this.value, 1);
        if (this.url != null) {
            jceOutputStream.write(this.url, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.itemname = jceInputStream.readString(0, false);
        this.value = jceInputStream.read(this.value, 1, false);
        this.url = jceInputStream.readString(2, false);
    }

    private static final long serialVersionUID = 0;

    /**
     * Constructors fill a prefix of the fields in tag order; for example, ItemData("a", 5) leaves
     * url at its default empty string.
     */
    public ItemData(String itemname) {
        this.itemname = itemname;
    }

    public ItemData(String itemname, int value) {
        this.itemname = itemname;
        this.value = value;
    }

    public ItemData(String itemname, int value, String url) {
        this.itemname = itemname;
        this.value = value;
        this.url = url;
    }
}
