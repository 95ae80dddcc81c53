// Stand-in for the FeatureToggle SDK's ToggleListener (Tencent, not served): outcome of a toggle update.
package com.tencent.ft;

public interface ToggleListener {
    void onSuccess();

    void onFailure();
}
