// Stand-in for the FeatureToggle SDK's DBManager (Tencent, not served): the store of feature trigger events awaiting report; the
// reporting part records nothing, so there are never events to send or delete.
package com.tencent.ft.db;

import com.tencent.ft.net.model.FeatureTriggerEvent;

import java.util.ArrayList;
import java.util.List;

public class DBManager {
    private static final DBManager instance = new DBManager();

    public static DBManager getInstance() {
        return instance;
    }

    public ArrayList<FeatureTriggerEvent> queryTriggerEvents(String configKey) {
        return new ArrayList<>();
    }

    public int deleteTriggerEvents(List<FeatureTriggerEvent> events, String configKey) {
        return 0;
    }
}
