/*
 * Groups a list of sound effect items under shared common info, a numeric id and a name, encoded
 * as JCE tags 0 to 3. writeTo always writes the id and writes the other three fields only when
 * non-null. readFrom reads all four tags as optional, using the static templates to learn the
 * struct and element types.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SoundEffectCategory extends JceStruct {
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<SoundEffectItem> cache_items = new ArrayList<>();

    static {
        // The one placeholder item gives the decoder the element type, so tag 3 is decoded as a
        // list of SoundEffectItem.
        cache_items.add(new SoundEffectItem());
    }

    @Nullable
    public CommonInfo commonInfo = null;
    public int id = 0;
    @Nullable
    public String name = "";
    @Nullable
    public ArrayList<SoundEffectItem> items = null;

    public SoundEffectCategory() {

    }

    public SoundEffectCategory(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public SoundEffectCategory(CommonInfo commonInfo, int id) {
        this.commonInfo = commonInfo;
        this.id = id;
    }

    public SoundEffectCategory(CommonInfo commonInfo, int id, String name) {
        this.commonInfo = commonInfo;
        this.id = id;
        this.name = name;
    }

    public SoundEffectCategory(CommonInfo commonInfo, int id, String name, ArrayList<SoundEffectItem> items) {
        this.commonInfo = commonInfo;
        this.id = id;
        this.name = name;
        this.items = items;
    }

    @Override
    public void writeTo(JceOutputStream jce) {
        if (commonInfo != null) {
            jce.write(commonInfo, 0);
        }

        // The id is a primitive and has no null case, so tag 1 is always written, even when it is
        // 0.
        jce.write(id, 1);

        if (name != null) {
            jce.write(name, 2);
        }

        if (items != null) {
            jce.write(items, 3);
        }

    }

    @Override
    public void readFrom(JceInputStream jce) {
        commonInfo = (CommonInfo) jce.read(cache_commonInfo, 0, false);
        // When tag 1 is absent, the current id is passed back as the default, so the field keeps
        // its value.
        id = jce.read(id, 1, false);
        name = jce.readString(2, false);
        items = (ArrayList<SoundEffectItem>) jce.read(cache_items, 3, false);
    }
}
