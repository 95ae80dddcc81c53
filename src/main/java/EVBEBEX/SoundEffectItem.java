/*
 * One sound effect entry, an int id plus name and url strings, written as JCE tags 0 to 2.
 * readFrom reads the same tags back as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SoundEffectItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int id = 0;
    @Nullable
    public String name = "";
    @Nullable
    public String url = "";

    public SoundEffectItem() {

    }

    public SoundEffectItem(int id) {
        this.id = id;
    }

    public SoundEffectItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public SoundEffectItem(int id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    @Override
    public void writeTo(JceOutputStream jce) {
        // The id is always written; name and url start as "" and are skipped only when set to
        // null.
        jce.write(id, 0);

        if (name != null) {
            jce.write(name, 1);
        }

        if (url != null) {
            jce.write(url, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream jce) {
        // A missing tag 0 leaves id at its current value, because that value is passed in as the
        // default.
        id = jce.read(id, 0, false);
        name = jce.readString(1, false);
        url = jce.readString(2, false);
    }
}
