/*
 * Groups pay item data for one container: a main PayItemInfo plus a map keyed by string, which
 * starts empty rather than null.
 */
package zalrenix;

import com.tencent.radio.pay.model.PayItemInfo;

import java.util.HashMap;

public class PayItemGroup {
    public PayItemInfo itemInfo;
    public String containerId;
    public HashMap<String, PayItemInfo> itemInfoMap = new HashMap<>();
}
