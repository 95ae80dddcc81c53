/*
 * A JCE struct with a title string at tag 0 and a list of HeroItem structs at tag 1. Each is
 * written only when non-null and is read back under the same tag.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class HeroColumn extends JceStruct {
    private static final long serialVersionUID = 0L;
    
    @Nullable
    public String title = "";
    
    @Nullable
    public ArrayList<HeroItem> heroItemList = null;
    
    public HeroColumn() {
    }
    
    public HeroColumn(String title) {
        this.title = title;
    }
    
    public HeroColumn(String title, ArrayList<HeroItem> heroItemList) {
        this.title = title;
        this.heroItemList = heroItemList;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.title != null) {
            _os.write(this.title, 0);
        }
        if (this.heroItemList != null) {
            _os.write(this.heroItemList, 1);
        }
    }
    
    /**
     * The decoder takes a list's element type from its first entry, so the static block adds one
     * HeroItem. The list is shared by all instances.
     */
    static ArrayList<HeroItem> cache_heroItemList = new ArrayList();
    
    static {
        HeroItem item = new HeroItem();
        cache_heroItemList.add(item);
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        this.title = _is.readString(0, false);
        this.heroItemList = (ArrayList) _is.read(cache_heroItemList, 1, false);
    }
}
