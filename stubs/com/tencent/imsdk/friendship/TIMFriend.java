// Stand-in for the IM SDK (Tencent, not served): an in-process message store; no IM server.
package com.tencent.imsdk.friendship;

import com.tencent.imsdk.TIMUserProfile;

public class TIMFriend {
    private final TIMUserProfile profile;

    public TIMFriend(TIMUserProfile profile) { this.profile = profile; }

    public String getIdentifier() { return profile.getIdentifier(); }

    public TIMUserProfile getTimUserProfile() { return profile; }
}
