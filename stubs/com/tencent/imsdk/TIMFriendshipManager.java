// Stand-in for the IM SDK (Tencent, not served): an in-process message store; no IM server.
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendCheckInfo;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.wns.backend.Backend;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Friends and black list, kept on this device; without an IM server no one is a friend. Profiles: the backend's users. */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private final Set<String> blackList = new LinkedHashSet<>();

    public static TIMFriendshipManager getInstance() { return INSTANCE; }

    /** The user's name and picture as the app's backend (its stand-in) holds them; the identifier alone for one it doesn't know. */
    TIMUserProfile profileOf(String identifier) {
        TIMUserProfile profile = new TIMUserProfile(identifier);
        Backend.User user = TIMManager.appContext() != null && identifier != null ? Backend.get(TIMManager.appContext()).findUser(identifier) : null;
        if (user != null) {
            profile.setNickName(user.nickname);
            profile.setFaceUrl(user.logo);
        }
        return profile;
    }

    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callback) {
        List<TIMUserProfile> out = new ArrayList<>();
        if (identifiers != null) for (String id : identifiers) out.add(profileOf(id));
        if (callback != null) TIMManager.post(() -> callback.onSuccess(out));
    }

    public List<TIMFriend> queryFriendList() { return new ArrayList<>(); }

    public void getFriendList(TIMValueCallBack<List<TIMFriend>> callback) {
        if (callback != null) TIMManager.post(() -> callback.onSuccess(new ArrayList<>()));
    }

    public void getBlackList(TIMValueCallBack<List<TIMFriend>> callback) {
        List<TIMFriend> out = new ArrayList<>();
        synchronized (blackList) {
            for (String id : blackList) out.add(new TIMFriend(profileOf(id)));
        }
        if (callback != null) TIMManager.post(() -> callback.onSuccess(out));
    }

    public void addBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> callback) {
        List<TIMFriendResult> out = new ArrayList<>();
        synchronized (blackList) {
            if (identifiers != null) for (String id : identifiers) { blackList.add(id); out.add(new TIMFriendResult(id, 0)); }
        }
        if (callback != null) TIMManager.post(() -> callback.onSuccess(out));
    }

    public void deleteBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> callback) {
        List<TIMFriendResult> out = new ArrayList<>();
        synchronized (blackList) {
            if (identifiers != null) for (String id : identifiers) { blackList.remove(id); out.add(new TIMFriendResult(id, 0)); }
        }
        if (callback != null) TIMManager.post(() -> callback.onSuccess(out));
    }

    /** No relation is known for any user: each result reports "no relation". */
    public void checkFriends(TIMFriendCheckInfo info, TIMValueCallBack<List<TIMCheckFriendResult>> callback) {
        List<TIMCheckFriendResult> out = new ArrayList<>();
        if (info != null) for (String id : info.getUsers()) out.add(new TIMCheckFriendResult(id, TIMCheckFriendResult.NO_RELATION));
        if (callback != null) TIMManager.post(() -> callback.onSuccess(out));
    }
}
