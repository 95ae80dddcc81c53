/*
 * Holds an id and a url as a JCE struct: writeTo puts id under tag 0 and url under tag 1, and
 * readFrom reads the same tags back, so the two methods must keep their tag numbers in step.
 */
package ZALMEFEN;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class MaterialCate extends JceStruct {
    private static final long serialVersionUID = 0L;
    @Nullable
    public String id = "";
    @Nullable
    public String url = "";

    public MaterialCate() {
    }

    public MaterialCate(String id) {
        this.id = id;
    }

    public MaterialCate(String id, String url) {
        this.id = id;
        this.url = url;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String id = this.id;
        // A null string is skipped rather than written, so a reader finds that tag absent.
        if (id != null) {
            jceOutputStream.write(id, 0);
        }
        String url = this.url;
        if (url != null) {
            jceOutputStream.write(url, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // An absent tag reads back as null.
        this.id = jceInputStream.readString(0, false);
        this.url = jceInputStream.readString(1, false);
    }
}
