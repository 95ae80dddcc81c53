/*
 * Describes a column made of AsmrItem entries with a title, two image strings and an id, written
 * and read through JCE at tags 0 to 4 in the same order. The item list is decoded against a
 * one-item sample list created in the static block and shared by all instances. Constructors fill
 * the fields in tag order, starting with the list, and leave the rest at their defaults.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AsmrColumn extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Starts as null, so a default column writes no tag 0 at all, while the four string fields
     * start empty and are still written.
     */
    @Nullable
    public ArrayList<AsmrItem> asmrItemList = null;
    @Nullable
    public String title = "";
    @Nullable
    public String backgroundImage = "";
    @Nullable
    public String iconImage = "";
    @Nullable
    public String id = "";

    static ArrayList<AsmrItem> cache_asmrItemList;

    public AsmrColumn() {
    }

    /**
     * Keeps the caller's list object itself, so items added to it later are included when writeTo
     * runs.
     */
    public AsmrColumn(ArrayList<AsmrItem> asmrItemList) {
        this.asmrItemList = asmrItemList;
    }

    public AsmrColumn(ArrayList<AsmrItem> asmrItemList, String title) {
        this.asmrItemList = asmrItemList;
        this.title = title;
    }

    public AsmrColumn(ArrayList<AsmrItem> asmrItemList, String title, String backgroundImage) {
        this.asmrItemList = asmrItemList;
        this.title = title;
        this.backgroundImage = backgroundImage;
    }

    public AsmrColumn(ArrayList<AsmrItem> asmrItemList, String title, String backgroundImage, String iconImage) {
        this.asmrItemList = asmrItemList;
        this.title = title;
        this.backgroundImage = backgroundImage;
        this.iconImage = iconImage;
    }

    public AsmrColumn(ArrayList<AsmrItem> asmrItemList, String title, String backgroundImage, String iconImage, String id) {
        this.asmrItemList = asmrItemList;
        this.title = title;
        this.backgroundImage = backgroundImage;
        this.iconImage = iconImage;
        this.id = id;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.asmrItemList != null) {
            jceOutputStream.write(this.asmrItemList, 0);
        }
        if (this.title != null) {
            jceOutputStream.write(this.title, 1);
        }
        if (this.backgroundImage != null) {
            jceOutputStream.write(this.backgroundImage, 2);
        }
        if (this.iconImage != null) {
            jceOutputStream.write(this.iconImage, 3);
        }
        if (this.id != null) {
            jceOutputStream.write(this.id, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Unchecked raw cast; elements come back as AsmrItem because of the sample in
        // cache_asmrItemList.
        this.asmrItemList = (ArrayList) jceInputStream.read(cache_asmrItemList, 0, false);
        this.title = jceInputStream.readString(1, false);
        this.backgroundImage = jceInputStream.readString(2, false);
        this.iconImage = jceInputStream.readString(3, false);
        this.id = jceInputStream.readString(4, false);
    }

    static
    {
        cache_asmrItemList = new ArrayList<>();
        AsmrItem item = new AsmrItem();
        cache_asmrItemList.add(item);
    }
}
