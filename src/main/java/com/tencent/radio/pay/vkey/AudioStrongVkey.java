/*
 * Holds one strong-key response as a database row keyed by showId. It records the server time at
 * construction in startTime, next to the useabletime the response carries. Key lookups go through
 * getStrongKeyValue.
 */
package com.tencent.radio.pay.vkey;

import EVBEBEX.GetStrongVkeyRsp;
import EVBEBEX.StrongKey;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

import zalrenix.TimeCheckManager;

@Table
public class AudioStrongVkey {

    @Column(id = true)
    public String showId;
    public StrongKey strongKey;
    public int useabletime = 0;
    public long startTime = 0;

    public AudioStrongVkey() {
    }

    /**
     * A null response leaves every field at its default: null showId and strongKey, and zero
     * times.
     */
    public AudioStrongVkey(GetStrongVkeyRsp resProtocol) {
        if (resProtocol != null) {
            this.showId = resProtocol.showid;
            this.strongKey = resProtocol.strongKey;
            this.useabletime = resProtocol.useabletime;
            this.startTime = TimeCheckManager.getInstance().getServerTimeMillis();
        }
    }

    /**
     * Returns null when the key holder, its map or the requested entry is absent.
     */
    public String getStrongKeyValue(int key) {
        String strongKeyValue = null;
        if (strongKey != null && strongKey.mapStrongkey != null) {
            strongKeyValue = strongKey.mapStrongkey.get(key);
        }
        return strongKeyValue;
    }
}
