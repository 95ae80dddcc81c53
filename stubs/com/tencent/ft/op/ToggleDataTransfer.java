// Stand-in for the FeatureToggle SDK's ToggleDataTransfer (Tencent, not served): moves data between SDK versions; nothing to move.
package com.tencent.ft.op;

public class ToggleDataTransfer {
}
