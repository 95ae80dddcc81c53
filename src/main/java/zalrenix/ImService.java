/*
 * Wraps the Tencent IM SDK for one-to-one chat and fans its events out to app observers through
 * java.util.Observable. A lazily created singleton registers SDK listeners once in its
 * constructor: incoming C2C messages may raise a system notification and are then broadcast as
 * ChatMessage objects, while conversation refreshes and friend-list changes are broadcast as
 * RefreshEvent values. The remaining methods run SDK queries (unread counts, profiles, blacklist,
 * follow checks, conversation lists, message history, sending) and report results through the
 * request objects' notifySuccess/notifyFailure. When the network is unavailable or a friend-list
 * fetch fails, several queries fall back to the SDK's locally cached friend list from
 * getFriendProfiles.
 */
package zalrenix;

import EVBEBEX.User;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSNSChangeInfo;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendCheckInfo;
import com.tencent.imsdk.friendship.TIMFriendPendencyInfo;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.imsdk.friendship.TIMFriendshipListener;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.message.model.RefreshEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class ImService extends Observable {

    /**
     * Holds the one shared instance; the constructor is private, so callers go through
     * getInstance, and the SDK listeners are registered only when the instance is first created.
     */
    private static final LazySingleton<ImService, ObjectUtils.Null> instanceHolder = new LazySingleton<ImService, ObjectUtils.Null>() {
        @Override
        protected ImService create(ObjectUtils.Null params) {
            return new ImService();
        }
    };

    public static ImService getInstance() {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    /**
     * Initialises the IM layer through ImGroupManager first, then replaces the SDK's message,
     * refresh and friendship listeners with ones that forward into this Observable.
     */
    private ImService() {
        //初始化IM
        ImGroupManager.getInstance().init3(RadioContext.getInstance().getContext());

        // Only C2C conversations are handled; each message is wrapped once, optionally shown as a
        // system notification, then broadcast to observers. Returning false leaves the message
        // available to other SDK listeners.
        TIMManager.getInstance().addMessageListener(messages -> {
            if (!RadioUtil.isCollectionEmpty(messages)) {
                for (TIMMessage msg : messages) {
                    if (msg.getConversation().getType() == TIMConversationType.C2C) {
                        ChatMessage message = new ChatMessage(msg);
                        if (shouldNotify(message)) {
                            IMNotificationHelper.sendImNotification2(message);
                        }
                        // java.util.Observable ignores notifyObservers unless setChanged was
                        // called just before, so every broadcast in this class pairs the two
                        // calls.
                        setChanged();
                        notifyObservers(message);
                    }
                }
            }
            //默认不处理群消息
            return false;
        });

        // A full refresh becomes an all-conversations unread event; a per-conversation refresh
        // becomes one unread-count event per peer.
        TIMManager.getInstance().getUserConfig().setRefreshListener(new TIMRefreshListener() {
            @Override
            public void onRefresh() {
                notifyRefresh();
            }

            @Override
            public void onRefreshConversation(List<TIMConversation> conversations) {
                if (!RadioUtil.isCollectionEmpty(conversations)) {
                    for (TIMConversation conversation : conversations) {
                        notifyConversationRefresh(conversation.getPeer());
                    }
                }
            }
        });

        // Adding, deleting or updating friends all collapse into a single relation-change event;
        // incoming friend requests are not broadcast.
        TIMManager.getInstance().getUserConfig().setFriendshipListener(new TIMFriendshipListener() {
            @Override
            public void onAddFriends(List<String> users) {
                notifyFriendChanged();
            }

            @Override
            public void onDelFriends(List<String> identifiers) {
                notifyFriendChanged();
            }

            @Override
            public void onFriendProfileUpdate(List<TIMSNSChangeInfo> changeInfos) {
                notifyFriendChanged();
            }

            @Override
            public void onAddFriendReqs(List<TIMFriendPendencyInfo> reqs) {
            }
        });
    }

    /**
     * Decides whether an incoming message becomes a system notification. Example: app in
     * background, message with no action, push settings enabled gives true; the same message with
     * the app in foreground gives false at the first check.
     */
    private boolean shouldNotify(@NonNull ChatMessage message) {
        boolean out = !AppContext.getInstance().getActivityTracker().isAppInForeground() && message.hasNoAction();
        if (!out) {
            return false;
        }

        // Messages carrying no push settings still notify, so only an explicit disabled setting on
        // the message suppresses it.
        if (message.getTimMessage() == null
                || message.getTimMessage().getOfflinePushSettings() == null) {
            // 暂定没有配置时返回true
            return true;
        }

        TIMMessageOfflinePushSettings setting = message.getTimMessage().getOfflinePushSettings();
        if (setting != null) {
            // 消息中配置了不通知
            if (!setting.isEnabled()) {
                return false;
            } else { // 消息中配置了通知
                return true;
            }
        }

        // 其余情况默认false
        return false;
    }


    /**
     * The SDK reports an empty login user when no one is signed in, so a non-empty id is the
     * signed-in test used by every count and query below.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(TIMManager.getInstance().getLoginUser());
    }


    /**
     * Returns true only when already logged in. Otherwise it starts an asynchronous login and
     * returns false at once; the login result is only logged, so callers must check isLoggedIn
     * again later.
     */
    public boolean tryLogin() {
        if (!isLoggedIn()) {
            ImGroupManager.getInstance().login2(new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    Logger3.error("IMService", "tryLogin->code:" + i + "\n reason:" + s);
                }

                @Override
                public void onSuccess() {
                    Logger3.info("IMService", "tryLogin->success uid is " + TIMManager.getInstance().getLoginUser());
                }
            });
            return false;
        }

        return true;
    }

    public void disconnect() {
        ImGroupManager.getInstance().logoutIm();
    }

    /**
     * Returns -1 when not logged in or the SDK has no conversation list; otherwise it sums unread
     * counts only for peers in the local friend list. Example: friends {a}, conversations a with 3
     * unread and b with 5 unread gives 3.
     */
    public int getUnreadCount() {
        int unreadCount = -1;
        if (isLoggedIn()) {
            List<TIMConversation> list = TIMManager.getInstance().getConversationList();
            if (list != null) {
                unreadCount = 0;
                List<String> followUsers = getFriendIds();
                for (TIMConversation c : list) {
                    unreadCount += followUsers.contains(c.getPeer()) ? c.getUnreadMessageNum() : 0;
                }
            }
        }

        return unreadCount;
    }

    /**
     * Returns -1 when not logged in and 0 when no conversation has unread messages. Otherwise it
     * takes the first conversation in the SDK's list order that has unread messages and returns
     * its last message time.
     */
    public long getFirstUnreadTime() {
        long firstUnReadTime = -1L;
        if (isLoggedIn()) {
            firstUnReadTime = 0L;
            List<TIMConversation> conversations = TIMManager.getInstance().getConversationList();
            if (!RadioUtil.isCollectionEmpty(conversations)) {
                for (TIMConversation c : conversations) {
                    if (c.getUnreadMessageNum() > 0) {
                        firstUnReadTime = new MessageConversation(c).getLastTime();
                        break;
                    }
                }
            }
        }

        return firstUnReadTime;
    }

    /**
     * @return -1代表没有登录，其它为会话会中的未读数据
     */
    public int getUnreadCountByPeer(@NonNull String peerId) {
        int unreadCount = -1;
        if (!isLoggedIn()) {
            return unreadCount;
        }

        // Once logged in the result is at least 0; a peer with no SDK conversation reports 0
        // rather than -1.
        unreadCount = 0;
        TIMConversation timConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peerId);
        if (timConversation != null) {
            unreadCount += timConversation.getUnreadMessageNum();
        }

        return unreadCount;
    }

    /**
     * Offline, the request gets the cached friend profiles as success, whatever ids it asked for;
     * online, it asks the SDK for the requested ids, with the boolean argument set to true.
     */
    public void getUserProfiles(IMUserProfilesRequest request) {
        if (!NetworkUtils2.isNetworkAvailable(RadioContext.getInstance().getContext())) {
            request.notifySuccess(getFriendProfiles());
            return;
        }

        List<String> identifiers = request.getUserIds();
        TIMFriendshipManager.getInstance().getUsersProfile(identifiers, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {
                // A failed lookup is still reported as success with the cached friend profiles, so
                // request callers only see failure for an empty result.
                Logger3.error("IMService", "getUserProfile->code:" + i + "\n reason:" + s);
                request.notifySuccess(getFriendProfiles());
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                onProfilesLoaded(timUserProfiles);
            }

            public void onProfilesLoaded(List<TIMUserProfile> timUserProfiles) {
                if (RadioUtil.isCollectionEmpty(timUserProfiles)) {
                    Logger3.info("IMService", "get empty profile");
                    request.notifyFailure(-1, "empty profile");
                    return;
                }

                // Keys the results by identifier, so a profile repeated in the response keeps only
                // its last entry.
                Map<String, FriendProfile> profileMap = new HashMap<>();
                {
                    for (TIMUserProfile profile : timUserProfiles) {
                        FriendProfile fmp = new FriendProfile(profile);
                        profileMap.put(profile.getIdentifier(), fmp);
                    }
                }

                request.notifySuccess(profileMap);
            }
        });
    }

    public void registerObserver(@NonNull Observer o) {
        addObserver(o);
    }

    public void unregisterObserver(@NonNull Observer o) {
        deleteObserver(o);
    }

    /**
     * Reads the SDK's locally cached friend list synchronously; returns an empty list, never null,
     * when the cache is empty.
     */
    @NonNull
    public List<String> getFriendIds() {
        List<String> list = new ArrayList<>();
        List<TIMFriend> tempList = TIMFriendshipManager.getInstance().queryFriendList();
        if (!RadioUtil.isCollectionEmpty(tempList)) {
            for (TIMFriend f : tempList) {
                list.add(f.getIdentifier());
            }
        }

        return list;
    }

    /**
     * Fetches the friend list from the SDK asynchronously and converts it into a map of identifier
     * to FriendProfile, passed to callback.onSuccess.
     */
    private void fetchFriendList(@NonNull TIMValueCallBack<Map<String, FriendProfile>> callback) {
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onError(int code, String desc) {
                // On error the callback still gets onSuccess with the cached friends, so callers
                // of this method receive data rather than an error.
                Logger3.error("IMService", "getFollowProfile error code is" + code + " and msg is " + desc);
                callback.onSuccess(getFriendProfiles());
            }

            @Override
            public void onSuccess(List<TIMFriend> timFriends) {
                onFriendsLoaded(timFriends);
            }

            public void onFriendsLoaded(List<TIMFriend> friends) {
                Map<String, FriendProfile> followUsers = new HashMap<>();
                if (!RadioUtil.isCollectionEmpty(friends)) {
                    for (TIMFriend friend : friends) {
                        FriendProfile fmp = new FriendProfile(friend.getTimUserProfile());
                        followUsers.put(friend.getIdentifier(), fmp);
                    }
                }

                callback.onSuccess(followUsers);
            }
        });
    }

    /**
     * Same conversion as fetchFriendList but from the local cache and synchronous; used as the
     * offline and error fallback throughout.
     */
    public Map<String, FriendProfile> getFriendProfiles() {
        List<TIMFriend> list = TIMFriendshipManager.getInstance().queryFriendList();
        Map<String, FriendProfile> followUsers = new HashMap<>();
        if (!RadioUtil.isCollectionEmpty(list)) {
            for (TIMFriend friend : list) {
                FriendProfile fmp = new FriendProfile(friend.getTimUserProfile());
                followUsers.put(friend.getIdentifier(), fmp);
            }
        }
        return followUsers;
    }

    /**
     * An empty user id returns without calling the request. Otherwise the whole blacklist is
     * downloaded and scanned for the id.
     */
    public void isInBlackList(@NonNull IMUserCheckRequest request) {
        String peerId = request.getUserId();
        if (TextUtils.isEmpty(peerId)) {
            Logger3.info("IMService", "isInBlackList->peerId is null");
            return;
        }
        TIMFriendshipManager.getInstance().getBlackList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onError(int i, String s) {
                request.notifyFailure(i, s);
                Logger3.error("IMService", "isInBlackList->code:" + i + "\n reason:" + s);
            }

            @Override
            public void onSuccess(List<TIMFriend> timFriends) {
                onBlackListLoaded(timFriends);
            }

            public void onBlackListLoaded(List<TIMFriend> timFriends) {
                // An empty or missing blacklist means the user cannot be in it, so success(false)
                // is reported rather than failure.
                if (!RadioUtil.isCollectionEmpty(timFriends)) {
                    boolean inBlackList = false;
                    for (TIMFriend friend : timFriends) {
                        if (TextUtils.equals(peerId, friend.getIdentifier())) {
                            inBlackList = true;
                            break;
                        }
                    }

                    request.notifySuccess(inBlackList);
                } else {
                    request.notifySuccess(false);
                }
            }
        });
    }

    /**
     * Sends a one-element list and reads only the first result; result code 0 maps to
     * success(true), any other code or a null entry to success(false). An empty result list
     * produces no callback.
     */
    public void addToBlackList(@NonNull IMUserCheckRequest request) {
        String peerId = request.getUserId();
        List<String> peerIds = Collections.singletonList(peerId);
        TIMFriendshipManager.getInstance().addBlackList(peerIds, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int code, String msg) {
                request.notifyFailure(code, msg);
                Logger3.error("IMService", "removeFromBlackList-> errorCode =" + code + "   errorMessage = " + msg);
            }

            @Override
            public void onSuccess(List<TIMFriendResult> result) {
                onResults(result);
            }

            public void onResults(List<TIMFriendResult> result) {
                if (!RadioUtil.isCollectionEmpty(result)) {
                    TIMFriendResult r = result.get(0);
                    if (r != null && r.getResultCode() == 0) {
                        request.notifySuccess(true);
                    } else {
                        Logger3.error("IMService", (r != null ? "TIMFriendStatus:" + r.getResultCode() : "result is null"));
                        request.notifySuccess(false);
                    }
                }
            }
        });
    }

    /**
     * Mirrors addToBlackList with deleteBlackList: only the first result is read, code 0 reports
     * success(true), anything else success(false), and an empty result list produces no callback.
     */
    public void removeFromBlackList(@NonNull IMUserCheckRequest request) {
        String peerId = request.getUserId();
        List<String> peerIds = Collections.singletonList(peerId);
        TIMFriendshipManager.getInstance().deleteBlackList(peerIds, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int code, String msg) {
                request.notifyFailure(code, msg);
                Logger3.error("IMService", "removeFromBlackList-> errorCode =" + code + "   errorMessage = " + msg);
            }

            @Override
            public void onSuccess(List<TIMFriendResult> result) {
                onResults(result);
            }

            public void onResults(List<TIMFriendResult> result) {
                if (!RadioUtil.isCollectionEmpty(result)) {
                    TIMFriendResult r = result.get(0);
                    if (r != null && r.getResultCode() == 0) {
                        request.notifySuccess(true);
                    } else {
                        Logger3.error("IMService", (r != null ? "TIMFriendStatus:" + r.getResultCode() : "result is null"));
                        request.notifySuccess(false);
                    }
                }
            }
        });
    }

    /**
     * Asks the SDK to check the relation with a single peer using check type 2, and forwards the
     * matching result's type to the request.
     */
    public void checkFollowMe(@NonNull IMUserCountRequest request) {
        String peerId = request.getUserId();
        if (TextUtils.isEmpty(peerId)) {
            Logger3.info("IMService", "isFan->peerId is null");
            return;
        }

        TIMFriendCheckInfo checkInfo = new TIMFriendCheckInfo();
        checkInfo.setCheckType(2);
        List<String> users = Collections.singletonList(peerId);
        checkInfo.setUsers(users);
        TIMFriendshipManager.getInstance().checkFriends(checkInfo, new TIMValueCallBack<List<TIMCheckFriendResult>>() {
            @Override
            public void onError(int i, String s) {
                request.notifyFailure(i, s);
                Logger3.error("IMService", "isFollowMe->code:" + i + "\n reason:" + s);
            }

            @Override
            public void onSuccess(List<TIMCheckFriendResult> timCheckFriendResults) {
                onCheckResults(timCheckFriendResults);
            }

            public void onCheckResults(List<TIMCheckFriendResult> results) {
                if (RadioUtil.isCollectionEmpty(results)) {
                    request.notifyFailure(-1, "empty friend check result");
                    return;
                }

                // Only the result whose identifier equals the requested peer is used. Types 0 to 3
                // are passed through unchanged; any other type returns without calling the
                // request, and no matching identifier is reported as failure -1.
                for (TIMCheckFriendResult result : results) {
                    if (result.getIdentifier().equals(peerId)) {
                        switch (result.getResultType()) {
                            case 0:
                                request.notifySuccess(0);
                                break;
                            case 1:
                                request.notifySuccess(1);
                                break;
                            case 2:
                                request.notifySuccess(2);
                                break;
                            case 3:
                                request.notifySuccess(3);
                                break;
                            default:
                                break;
                        }
                        return;
                    }
                }

                request.notifyFailure(-1, "no find identifier " + peerId + " follow relation");
                Logger3.info("IMService", "no find identifier " + peerId + " follow relation");
            }

        });
    }

    /**
     * The request's limit selects the mode used by buildConversations: 0 lists friends plus one
     * merged stranger entry, 1 lists strangers only, 2 lists friends only.
     */
    public void getConversationList2(@NonNull IMConversationListRequest request) {
        int limit = request.getLimit();
        // Offline the list is built at once from cached friend profiles, skipping the remote
        // friend fetch.
        if (!NetworkUtils2.isNetworkAvailable(RadioContext.getInstance().getContext())) {
            request.notifySuccess(buildConversations(limit, getFriendProfiles()));
            return;
        }

        fetchFriendList(new TIMValueCallBack<Map<String, FriendProfile>>() {
            @Override
            public void onError(int code, String msg) {
                request.notifyFailure(code, msg);
                Logger3.error("IMService", "getConversationList error code " + code + " msg is " + msg);
            }

            @Override
            public void onSuccess(Map<String, FriendProfile> friendProfileMap) {
                onFriendProfiles(friendProfileMap);
            }

            public void onFriendProfiles(Map<String, FriendProfile> friendProfileMap) {
                // Stranger conversations have no friend profile attached, so mode 1 makes a second
                // SDK call to load profiles for those peers.
                if (limit == 1) {
                    List<MessageConversation> conversations = buildConversations(limit, friendProfileMap);
                    if (conversations.isEmpty()) {
                        request.notifySuccess(conversations);
                        return;
                    }

                    List<String> caches = new ArrayList<>();
                    for (MessageConversation conversation : conversations) {
                        caches.add(conversation.getPeerId());
                    }

                    TIMFriendshipManager.getInstance().getUsersProfile(caches, true, new TIMValueCallBack<List<TIMUserProfile>>() {
                        @Override
                        public void onError(int code, String msg) {
                            Logger3.error("IMService", "code is " + code + msg);
                            // If the profile lookup fails, the conversations are still delivered
                            // as success, just without peer profiles.
                            request.notifySuccess(conversations);
                        }

                        @Override
                        public void onSuccess(List<TIMUserProfile> timUserProfiles) {

                            onProfiles(timUserProfiles);
                        }

                        public void onProfiles(List<TIMUserProfile> timUserProfiles) {
                            Map<String, FriendProfile> profileMap = new HashMap<>();
                            {
                                for (TIMUserProfile profile : timUserProfiles) {
                                    FriendProfile fmp = new FriendProfile(profile);
                                    profileMap.put(profile.getIdentifier(), fmp);
                                }
                            }

                            // Attaches a profile only where the SDK returned one, leaving other
                            // conversations unchanged.
                            for (MessageConversation conversation : conversations) {
                                if (profileMap.containsKey(conversation.getPeerId())) {
                                    conversation.setPeerProfile(profileMap.get(conversation.getPeerId()));
                                }
                            }
                            request.notifySuccess(conversations);
                        }
                    });
                } else {
                    request.notifySuccess(buildConversations(limit, friendProfileMap));
                }
            }
        });
    }

    /**
     * Walks every C2C conversation and sorts it by whether its peer is in friendProfileMap.
     * Friends are marked special and get their profile; strangers are kept separately, merged, or
     * dropped according to limit.
     */
    private List<MessageConversation> buildConversations(int limit, @NonNull Map<String, FriendProfile> friendProfileMap) {
        List<MessageConversation> xxConversations = new ArrayList<>();
        List<TIMConversation> conversations = TIMManager.getInstance().getConversationList();
        // A null SDK list yields an empty immutable list and skips the preference write.
        if (conversations == null) {
            xxConversations = Collections.emptyList();
        } else {
            long maxUnReadTime = 0L;
            MessageConversation noFollowConversation = null;
            for (TIMConversation c : conversations) {
                if (c == null || c.getType() != TIMConversationType.C2C) {
                    continue;
                }

                MessageConversation messageConversation = new MessageConversation(c);
                if (friendProfileMap.containsKey(messageConversation.getPeerId())) {
                    messageConversation.setSpecial(true);
                    messageConversation.setPeerProfile(friendProfileMap.get(c.getPeer()));
                    // Friends appear only in modes 0 and 2.
                    if (limit == 2 || limit == 0) {
                        messageConversation.setSpecial(true);
                        xxConversations.add(messageConversation);
                    }
                } else {
                    // In mode 0 all strangers share one list entry: the first stranger
                    // conversation is added with its peer id set to "0", and later strangers leave
                    // that entry in place.
                    if (limit == 0) {//合并会话
                        if (noFollowConversation == null) {
                            noFollowConversation = mergeConversation(null, messageConversation);

                            xxConversations.add(noFollowConversation);
                        } else {
                            noFollowConversation = mergeConversation(noFollowConversation, messageConversation);
                        }
                    } else if (limit == 1) {//分开显示
                        messageConversation.setSpecial(false);

                        xxConversations.add(messageConversation);
                    }

                    // Tracks the latest message time among strangers with unread messages, in
                    // every mode. Example: strangers with unread and last times 100 and 250, plus
                    // one read at 300, store 250.
                    if (c.getUnreadMessageNum() > 0) {
                        maxUnReadTime = Math.max(maxUnReadTime, messageConversation.getLastTime());
                    }
                }
            }

            //存储陌生人未读消息最大时间戳
            RadioContext.getInstance()
                    .getPreferenceManager()
                    .getAccountPreferences(RadioContext.getInstance().getAccountContext().getUid())
                    .edit()
                    .putLong("message_unfollow_list_max_unread_time", maxUnReadTime)
                    .apply();
        }

        return xxConversations;
    }

    /**
     * Empty; initialisation happens in the private constructor when getInstance first runs.
     */
    public void init() {

    }

    /**
     * With no existing merged entry the current conversation becomes it; otherwise the existing
     * one is kept. Either way its peer id is set to "0", which marks the merged stranger entry.
     */
    @NonNull
    private MessageConversation mergeConversation(@Nullable MessageConversation messageConversation, @NonNull MessageConversation current) {
        if (messageConversation != null) {
            current = messageConversation;
        }

        current.setPeerId("0");
        return current;
    }

    /**
     * Deletes the C2C conversation of each given peer and returns true if at least one deletion
     * succeeded; null or empty input returns false.
     */
    public boolean hasUnreadFrom(@Nullable List<String> peerIds) {
        boolean success = false;
        if (!RadioUtil.isCollectionEmpty(peerIds)) {
            for (String peer : peerIds) {
                if (deleteConversation2(TIMConversationType.C2C, peer)) {
                    success = true;
                }
            }
        }

        return success;
    }


    /**
     * Rejects an empty peer id with false; otherwise returns the SDK's own result for deleting the
     * conversation of the given type.
     */
    public boolean deleteConversation2(@NonNull TIMConversationType type, @Nullable String peerId) {
        if (TextUtils.isEmpty(peerId)) {
            Logger3.info("IMService", "isFriend->peerId is null");
            return false;
        }

        return TIMManager.getInstance().deleteConversation(type, peerId);
    }

    /**
     * Loads a page of up to limit messages for a C2C peer through the SDK's getMessage, starting
     * from the request's cursor message, or passing null when the request has none.
     */
    public void getRemoteMessages(@NonNull IMConversationQueryRequest request) {
        String peerId = request.getUserId();
        ChatMessage message = request.getCursor();
        int limit = request.getLimit();

        // An empty peer id returns without calling the request, unlike a missing conversation,
        // which reports failure -1.
        if (TextUtils.isEmpty(peerId)) {
            Logger3.info("IMService", "isFriend->peerId is null");
            return;
        }

        TIMConversation timConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peerId);
        if (timConversation == null) {
            request.notifyFailure(-1, "conversation is null");
            return;
        }

        timConversation.getMessage(limit, message == null ? null : message.getTimMessage(), new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int i, String s) {
                request.notifyFailure(i, s);
                Logger3.error("IMService", "getLocalMessage->code:" + i + "\n reason:" + s);
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                onMessages(timMessages);
            }

            // An empty page is delivered as an empty list, not a failure, so callers can treat it
            // as the end of history.
            public void onMessages(List<TIMMessage> timMessages) {
                if (!RadioUtil.isCollectionEmpty(timMessages)) {
                    request.notifySuccess(toMessageList(timMessages));
                } else {
                    request.notifySuccess(new ArrayList<ChatMessage>());
                }
            }
        });
    }

    /**
     * Same flow as getRemoteMessages but reads through getLocalMessage, the SDK's local message
     * store.
     */
    public void getLocalMessages(@NonNull IMConversationQueryRequest request) {
        String peerId = request.getUserId();
        ChatMessage message = request.getCursor();
        int limit = request.getLimit();

        if (TextUtils.isEmpty(peerId)) {
            Logger3.info("IMService", "isFriend->peerId is null");
            return;
        }

        TIMConversation timConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peerId);
        if (timConversation == null) {
            request.notifyFailure(-1, "conversation is null");
            return;
        }

        timConversation.getLocalMessage(limit, message == null ? null : message.getTimMessage(), new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int i, String s) {
                request.notifyFailure(i, s);
                Logger3.error("IMService", "getLocalMessage->code:" + i + "\n reason:" + s);
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                onMessages(timMessages);
            }

            public void onMessages(List<TIMMessage> timMessages) {
                if (!RadioUtil.isCollectionEmpty(timMessages)) {
                    request.notifySuccess(toMessageList(timMessages));
                } else {
                    request.notifySuccess(new ArrayList<ChatMessage>());
                }
            }
        });
    }

    /**
     * Marks all messages in the peer's C2C conversation read and then broadcasts an unread refresh
     * for that peer.
     */
    public void markConversationRead(@Nullable String peerId) {
        if (TextUtils.isEmpty(peerId)) {
            Logger3.info("IMService", "setRead->peerId is null");
            return;
        }

        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peerId);
        if (conversation != null) {
            // The refresh is broadcast on success, on error and when no conversation exists, so
            // observers always re-read the unread count.
            conversation.setReadMessage(null, new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    notifyConversationRefresh(peerId);
                }

                @Override
                public void onSuccess() {
                    notifyConversationRefresh(peerId);
                }
            });
        } else {
            notifyConversationRefresh(peerId);
        }
    }

    /**
     * Sends an online-only custom message with action type "1"; both ids must be non-empty or
     * nothing is sent.
     */
    public void requestOnlineStatus(@Nullable String peerId, @Nullable String seqId) {
        if (TextUtils.isEmpty(peerId) || TextUtils.isEmpty(seqId)) {
            Logger3.info("IMService", "checkOnline->peerId is null or seqId is null");
            return;
        }

        sendOnlineMessage2(peerId, seqId, "1");
    }

    /**
     * Same as requestOnlineStatus but with action type "2", used to answer a request carrying the
     * same seqId.
     */
    public void replyOnlineStatus(@Nullable String peerId, @Nullable String seqId) {
        if (TextUtils.isEmpty(peerId) || TextUtils.isEmpty(seqId)) {
            Logger3.info("IMService", "checkOnline->peerId is null or seqId is null");
            return;
        }

        sendOnlineMessage2(peerId, seqId, "2");
    }

    /**
     * Builds, but does not send, a text message to the peer. Offline push is enabled only for
     * followStatus 2 or 3, and the push extension carries a JSON object with a link containing the
     * sender's uid and the follow status.
     */
    public ChatMessage buildPrivateMessage(@NonNull String text, @NonNull String peerId, int followStatus) {
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);

        message.addElement(elem);

        ChatMessage chatMessage = new ChatMessage(message);
        chatMessage.setPeerId(peerId);

        TIMMessageOfflinePushSettings setting = new TIMMessageOfflinePushSettings();
        if (followStatus == 2 || followStatus == 3) {
            setting.setEnabled(true);
        } else {
            setting.setEnabled(false);
        }

        JSONObject object = new JSONObject();
        String uid = RadioContext.getInstance().getAccountContext().getUid();
        try {
            object.put("schema", "nextradio://a/privatemessage?uid=" + uid);
            object.put("friendtype", followStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON string is stored as bytes in the platform default charset.
        setting.setExt(object.toString().getBytes());
        message.setOfflinePushSettings(setting);

        return chatMessage;
    }

    /**
     * Requires a non-empty peer id and a logged-in app account; otherwise it returns without
     * calling the request.
     */
    public void sendMessage2(@NonNull IMUserInfoRequest request) {
        String peerId = request.getUserId();
        ChatMessage message = request.getInfo();

        if (TextUtils.isEmpty(peerId)) {
            Logger3.info("IMService", "sendMessage->peerId is null");
            return;
        }

        if (!RadioContext.getInstance().getAccountContext().isLogin()) {
            return;
        }

        // Before sending, the message gets the current user's thumbnail avatar URL; a missing user
        // is only logged and the message is still sent.
        User user = RadioContext.getInstance().getAccountContext().getUser();
        if (user != null) {
            message.setAvatarUrl(RadioUtil.getPictureUrlByType(user.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
        } else {
            Logger3.error("IMService", "user is null");
        }

        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peerId);
        conversation.sendMessage(message.getTimMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                request.notifyFailure(i, s);
                Logger3.error("IMService", "sendMessage->code:" + i + "\n reason:" + s);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                onSent(timMessage);
            }

            // The SDK's returned message is wrapped into a new ChatMessage for the request; a null
            // message becomes failure -1.
            public void onSent(TIMMessage msg) {
                if (msg != null) {
                    request.notifySuccess(new ChatMessage(msg));
                } else {
                    request.notifyFailure(-1, "empty tim message");
                }
            }
        });
    }

    /**
     * Lets other code inject a message into the same observer stream as incoming SDK messages;
     * null is ignored.
     */
    public void notifyMessage(@Nullable ChatMessage message) {
        if (message != null) {
            setChanged();
            notifyObservers(message);
        }
    }

    public void notifyConversationRefresh(@NonNull String peerId) {
        setChanged();
        notifyObservers(RefreshEvent.ofUnreadCount(peerId));
    }

    public void notifyRefresh() {
        setChanged();
        notifyObservers(RefreshEvent.ofAllConversationUnread());
    }

    public void notifyFriendChanged() {
        setChanged();
        notifyObservers(RefreshEvent.ofRelationChange());
    }

    /**
     * Broadcasts an EnabledFlag carrying the given online state.
     */
    public void notifyOnlineStatus(boolean enable) {
        setChanged();
        notifyObservers(new EnabledFlag(enable));
    }

    public void notifyImEvent() {
        setChanged();
        notifyObservers(new ImEvent());
    }

    /**
     * Packs actiontype and seqid into a JSON custom element and sends it with sendOnlineMessage to
     * the peer's C2C conversation. Errors are only logged and success does nothing, so callers get
     * no result.
     */
    private void sendOnlineMessage2(@NonNull String peerId, @NonNull String seqId, String actionType) {
        TIMMessage message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();

        JSONObject object = new JSONObject();
        try {
            object.put("actiontype", actionType);
            object.put("seqid", seqId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        elem.setData(object.toString().getBytes());
        message.addElement(elem);
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peerId);
        conversation.sendOnlineMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                Logger3.error("IMService", "sendOnlineMessageInternal->code:" + i + "\n reason:" + s);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                onSent(timMessage);
            }

            public void onSent(TIMMessage msg) {

            }
        });
    }

    /**
     * Wraps each SDK message and keeps only those with no action. Each kept message is inserted at
     * index 0, reversing order: input m1, m2, m3 gives m3, m2, m1.
     */
    private List<ChatMessage> toMessageList(@NonNull List<TIMMessage> timMessages) {
        List<ChatMessage> out = new ArrayList<>();
        for (TIMMessage msg : timMessages) {
            ChatMessage chatMessage = new ChatMessage(msg);
            if (chatMessage.hasNoAction()) {
                out.add(0, chatMessage);
            }
        }

        return out;
    }

    /**
     * Generic two-way result callback: onSuccess takes a non-null value, onError takes a code and
     * a reason.
     */
    public interface ResultCallback<T> {
        void onSuccess(@NonNull T t);

        void onError(int code, String reason);
    }
}
