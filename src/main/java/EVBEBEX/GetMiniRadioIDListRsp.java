package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Response to "GetMiniRadioIDList", tags in field order.
 */
public final class GetMiniRadioIDListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<MiniRadio> cache_radioList = new ArrayList<>();
    static ArrayList<Scene> cache_sceneList = new ArrayList<>();

    static {
        cache_radioList.add(new MiniRadio());
        cache_sceneList.add(new Scene());
    }

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<MiniRadio> radioList = null;
    @Nullable
    public ArrayList<Scene> sceneList = null;

    public GetMiniRadioIDListRsp() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.radioList != null) {
            _os.write(this.radioList, 1);
        }
        if (this.sceneList != null) {
            _os.write(this.sceneList, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.radioList = (ArrayList<MiniRadio>) _is.read(cache_radioList, 1, false);
        this.sceneList = (ArrayList<Scene>) _is.read(cache_sceneList, 2, false);
    }
}
