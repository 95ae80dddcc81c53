// Stand-in for the TianShu ad-position JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package TianShu;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * The ads of one position.
 */
public final class AdPlacementInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static ArrayList<AdItem> cache_lst = new ArrayList<>();

    static {
        cache_lst.add(new AdItem());
    }

    @Nullable
    public ArrayList<AdItem> lst = null;

    public AdPlacementInfo() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.lst != null) {
            _os.write(this.lst, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.lst = _is.read(cache_lst, 0, false);
    }
}
