// Stand-in for the TianShu ad-position JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package TianShu;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Ad request.
 */
public final class GetAdsReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static CommInfo cache_commInfo = new CommInfo();
    static ArrayList<AdPosItem> cache_lstPos = new ArrayList<>();

    static {
        cache_lstPos.add(new AdPosItem());
    }

    @Nullable
    public CommInfo commInfo = null;
    @Nullable
    public ArrayList<AdPosItem> lstPos = null;

    public GetAdsReq() {
    }

    public GetAdsReq(CommInfo commInfo, ArrayList<AdPosItem> lstPos) {
        this.commInfo = commInfo;
        this.lstPos = lstPos;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commInfo != null) {
            _os.write(this.commInfo, 0);
        }
        if (this.lstPos != null) {
            _os.write(this.lstPos, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commInfo = (CommInfo) _is.read(cache_commInfo, 0, false);
        this.lstPos = _is.read(cache_lstPos, 1, false);
    }
}
