// Stand-in for the FeatureToggle SDK's ToggleProcessor (Tencent, not served): init keeps one profile for the config (its cached
// results, migrated from the old preferences) and, when sync is on, pulls toggles on the SDK's thread through
// ToggleReqHandler; a toggle answers its cached result ("true"/"1" on) while inside its time limits, else the default.
package com.tencent.ft.op;

import android.content.Context;

import com.tencent.ft.ToggleConfig;
import com.tencent.ft.ToggleSetting;
import com.tencent.ft.common.ToggleProfile;
import com.tencent.ft.migration.ToggleMigration;
import com.tencent.ft.net.core.ToggleReqHandler;
import com.tencent.ft.net.core.ToggleReqPull;
import com.tencent.ft.net.model.FeatureResult;
import com.tencent.ft.utils.ThreadUtils;
import com.tencent.ft.utils.TimeUtils;

public class ToggleProcessor {
    private static final ToggleProcessor instance = new ToggleProcessor();

    private final ToggleReqHandler reqHandler = new ToggleReqHandler();
    private volatile ToggleProfile profile;

    public static ToggleProcessor getInstance() {
        return instance;
    }

    public void init(Context context, ToggleConfig config, boolean forceComplete) {
        ToggleSetting.getInstance().setContext(context.getApplicationContext());
        final ToggleProfile p = new ToggleProfile();
        p.setConfig(config);
        ToggleMigration.migrate(context, p);
        if (forceComplete) {
            p.getPreference().setToggleTimestamp(0);
        }
        profile = p;
        if (ToggleSetting.getInstance().isSyncEnabled()) {
            ThreadUtils.execute(() -> {
                int code = reqHandler.execute(new ToggleReqPull(), p);
                if (code == -1) {
                    p.getListener().onFailure();
                } else {
                    p.getListener().onSuccess();
                }
            });
        }
    }

    public boolean getToggleValue(String featureName, boolean defaultValue, String featureId, String xsid) {
        ToggleProfile p = profile;
        FeatureResult result = p == null ? null : p.getFeatureResult(featureName);
        if (result == null || result.result == null
                || !TimeUtils.isInTimeLimit(result.timeLimitType, result.timeLimits, 0)) {
            return defaultValue;
        }
        return "true".equalsIgnoreCase(result.result) || "1".equals(result.result);
    }
}
