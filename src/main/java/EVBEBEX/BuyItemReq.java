package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * Request of "BuyItem", tags in field order.
 */
public final class BuyItemReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static Map<String, String> cache_extraInfo = new HashMap<>();

    static {
        cache_extraInfo.put("", "");
    }

    @Nullable
    public String req_id = "";
    public int req_type = 0;
    public int category = 0;
    @Nullable
    public Map<String, String> extraInfo = null;

    public BuyItemReq() {
    }

    public BuyItemReq(String req_id, int req_type, int category, Map<String, String> extraInfo) {
        this.req_id = req_id;
        this.req_type = req_type;
        this.category = category;
        this.extraInfo = extraInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.req_id != null) {
            _os.write(this.req_id, 0);
        }
        _os.write(this.req_type, 1);
        _os.write(this.category, 2);
        if (this.extraInfo != null) {
            _os.write(this.extraInfo, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.req_id = _is.readString(0, false);
        this.req_type = _is.read(this.req_type, 1, false);
        this.category = _is.read(this.category, 2, false);
        this.extraInfo = (Map<String, String>) _is.read(cache_extraInfo, 3, false);
    }
}
