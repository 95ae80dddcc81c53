/*
 * Notice-content struct carrying one map from Integer keys to StNoticeItems under JCE tag 0. The
 * map is written only when non-null and read back as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

// 公告内容
public final class LiveShowNotice extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * The single entry put in the static block, with key 0, gives JCE the key and value types it
     * uses to decode the map at tag 0.
     */
    static Map<Integer, StNoticeItems> cache_notice_items_map = new HashMap<>();
    @Nullable
    public Map<Integer, StNoticeItems> notice_items_map = null;// 公告内容

    public LiveShowNotice() {

    }

    public LiveShowNotice(Map<Integer, StNoticeItems> notice_items_map) {
        this.notice_items_map = notice_items_map;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.notice_items_map) {
            _os.write(this.notice_items_map, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.notice_items_map = (Map<Integer, StNoticeItems>) _is.read(cache_notice_items_map, 0, false);
    }

    static {
        cache_notice_items_map.put(0, new StNoticeItems());// 公告内容
    }
}
