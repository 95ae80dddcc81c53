/*
 * Describes one ad resource by an int type and two strings, serialized as JCE tags 0 (type), 1
 * (fieldID) and 2 (url). Constructors add fields in that tag order, and readFrom must keep the
 * same tags as writeTo.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdvertiseResource extends JceStruct {
    private static final long serialVersionUID = 0;
    @Nullable
    public String fieldID = "";
    @Nullable
    public String url = "";
    public int type = 0;

    public AdvertiseResource() {
    }

    public AdvertiseResource(int type) {
        this.type = type;
    }

    public AdvertiseResource(int type, String fieldID) {
        this.type = type;
        this.fieldID = fieldID;
    }

    public AdvertiseResource(int type, String fieldID, String url) {
        this.type = type;
        this.fieldID = fieldID;
        this.url = url;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // type is an int, so it is written on every call, and only the two strings can be skipped,
        // when they are null.
        jceOutputStream.write(this.type, 0);
        if (this.fieldID != null) {
            jceOutputStream.write(this.fieldID, 1);
        }
        if (this.url != null) {
            jceOutputStream.write(this.url, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.type = jceInputStream.read(this.type, 0, false);
        this.fieldID = jceInputStream.readString(1, false);
        this.url = jceInputStream.readString(2, false);
    }
}
