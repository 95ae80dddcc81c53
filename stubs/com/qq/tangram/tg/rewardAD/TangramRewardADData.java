// Stand-in for the Tangram ad SDK bundled with the mini-program SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.tangram.tg.rewardAD;

import java.util.HashMap;

/** Facts about a loaded reward ad, by key. */
public class TangramRewardADData {
    private final HashMap<String, Object> values = new HashMap<>();

    public boolean containsKey(String key) { return values.containsKey(key); }

    public String getString(String key) {
        Object v = values.get(key);
        return v == null ? null : String.valueOf(v);
    }

    public int getInt(String key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }
}
