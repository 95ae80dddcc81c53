// Stand-in for the IM SDK (Tencent, not served): an in-process message store; no IM server.
package com.tencent.imsdk;

import com.tencent.TIMGroupSystemElemType;

/** A group notice (created, dissolved …); only the system itself would send one. */
public class TIMGroupSystemElem extends TIMElem {
    private final String groupId;
    private final TIMGroupSystemElemType subtype;

    public TIMGroupSystemElem(String groupId, TIMGroupSystemElemType subtype) {
        type = TIMElemType.GroupSystem;
        this.groupId = groupId;
        this.subtype = subtype;
    }

    public String getGroupId() { return groupId; }

    public TIMGroupSystemElemType getSubtype() { return subtype; }
}
