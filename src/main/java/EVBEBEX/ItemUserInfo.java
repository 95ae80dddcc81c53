/*
 * Carries a user's item statuses as two maps, keyed by show id and by album id. Each map is
 * written to JCE tag 0 or 1 only when non-null and is read back from the same tag.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class ItemUserInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Each one-entry sample map tells the reader the key type, String, and the value type,
     * ItemStatus, for its tag. Both are filled once in the static blocks when the class loads.
     */
    static Map<String, ItemStatus> cache_showChargeStatus = new HashMap<>();
    static {
        ItemStatus status = new ItemStatus();
        cache_showChargeStatus.put("", status);
    }
    static Map<String, ItemStatus> cache_albumChargeStatus = new HashMap<>();
    static {
        ItemStatus status = new ItemStatus();
        cache_albumChargeStatus.put("", status);
    }
    @Nullable
    public Map<String, ItemStatus> showChargeStatus = null; /** key：showid，value：对应show的状态值 */
    @Nullable
    public Map<String, ItemStatus> albumChargeStatus = null; /** key：albumid，value：对应album的状态值 */

    public ItemUserInfo() {
    }

    public ItemUserInfo(Map<String, ItemStatus> showChargeStatus) {
        this.showChargeStatus = showChargeStatus;
    }
    public ItemUserInfo(Map<String, ItemStatus> showChargeStatus, Map<String, ItemStatus> albumChargeStatus) {
        this.showChargeStatus = showChargeStatus;
        this.albumChargeStatus = albumChargeStatus;
    }

    @Override
    public void writeTo(JceOutputStream os)
    {
        // An empty map is still written; only null maps are omitted.
        if (null != this.showChargeStatus) {
            os.write(this.showChargeStatus, 0);
        }
        if (null != this.albumChargeStatus) {
            os.write(this.albumChargeStatus, 1);
        }
    }
    @Override
    public void readFrom(JceInputStream is)
    {
        // The casts are unchecked and depend on the sample maps describing String keys and
        // ItemStatus values. Each field is assigned the reader's result instead of keeping its
        // previous map.
        this.showChargeStatus = (Map<String, ItemStatus>) is.read(cache_showChargeStatus, 0, false);
        this.albumChargeStatus = (Map<String, ItemStatus>) is.read(cache_albumChargeStatus, 1, false);
    }
}
