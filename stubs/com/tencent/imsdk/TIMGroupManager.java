// Stand-in for the IM SDK (Tencent, not served): an in-process message store; no IM server.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Groups created and joined on this device; without an IM server a group has only local members. */
public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();
    private final Set<String> groups = new HashSet<>();

    public static TIMGroupManager getInstance() { return INSTANCE; }

    public static class CreateGroupParam {
        private final String type;
        private final String name;
        private String groupId;
        private List<TIMGroupMemberInfo> members = new ArrayList<>();

        public CreateGroupParam(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public CreateGroupParam setGroupId(String groupId) { this.groupId = groupId; return this; }
        public CreateGroupParam setMembers(List<TIMGroupMemberInfo> members) { this.members = members; return this; }
    }

    public static class ModifyMemberInfoParam {
        private final String groupId;
        private final String identifier;
        private long silence;

        public ModifyMemberInfoParam(String groupId, String identifier) {
            this.groupId = groupId;
            this.identifier = identifier;
        }

        /** Seconds the member may not speak; 0 lifts it. */
        public ModifyMemberInfoParam setSilence(long seconds) { silence = seconds; return this; }
    }

    public void createGroup(CreateGroupParam param, TIMValueCallBack<String> callback) {
        String id = param.groupId != null ? param.groupId : param.name;
        synchronized (groups) { groups.add(id); }
        if (callback != null) TIMManager.post(() -> callback.onSuccess(id));
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callback) {
        synchronized (groups) { groups.add(groupId); }
        if (callback != null) TIMManager.post(callback::onSuccess);
    }

    public void quitGroup(String groupId, TIMCallBack callback) {
        synchronized (groups) { groups.remove(groupId); }
        if (callback != null) TIMManager.post(callback::onSuccess);
    }

    public void deleteGroup(String groupId, TIMCallBack callback) {
        synchronized (groups) { groups.remove(groupId); }
        if (callback != null) TIMManager.post(callback::onSuccess);
    }

    public void modifyMemberInfo(ModifyMemberInfoParam param, TIMCallBack callback) {
        if (callback != null) TIMManager.post(callback::onSuccess);
    }
}
