// Stand-in for the IM SDK (Tencent, not served): an in-process message store; no IM server.
package com.tencent.imsdk.friendship;

import com.tencent.imsdk.TIMSNSChangeInfo;
import java.util.List;

public interface TIMFriendshipListener {
    void onAddFriends(List<String> identifiers);

    void onDelFriends(List<String> identifiers);

    void onFriendProfileUpdate(List<TIMSNSChangeInfo> changes);

    void onAddFriendReqs(List<TIMFriendPendencyInfo> requests);
}
