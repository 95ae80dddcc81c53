/*
 * Singleton over an MMKV store named "toggleCommonPreference" that holds the assigned id and the
 * target id. It also keeps a local user id only in memory, which starts null in each process.
 */
package com.tencent.ft.cache;

import com.tencent.ft.ToggleSetting;

public class ToggleCommonPreference extends AbsPreference {

    private MMKVPersistence storage;
    private String localDataOwner;

    public static ToggleCommonPreference getInstance() {
        return SingleTonHolder.instance;
    }

    /**
     * Runs once, on the first getInstance call, using ToggleSetting's context; if that context is
     * still null, no store opens and reads return their defaults.
     */
    private ToggleCommonPreference() {
        storage = new MMKVPersistence();

        MMKVPersistence.initMmkv(ToggleSetting.getInstance().getContext());
        storage.openMmkv(ToggleSetting.getInstance().getContext(),
                "toggleCommonPreference");
    }

    public String getLocalUserId() {
        return localDataOwner;
    }

    public void setLocalUserId(String dataOwner) {
        this.localDataOwner = dataOwner;
    }

    public void setAssignedId(String assignedId) {
        storage.putString("f_as_id", assignedId);
    }

    public String getAssignedId() {
        // The default here is null, unlike getTargetId, which falls back to "".
        return storage.getString("f_as_id", null);
    }

    public void setTargetId(String targetId) {
        storage.putString("f_t_id", targetId);
    }

    public String getTargetId() {
        return storage.getString("f_t_id", "");
    }

    static class SingleTonHolder {
        private static ToggleCommonPreference instance = new ToggleCommonPreference();

        private SingleTonHolder() {
        }
    }
}
