// Stand-in for the FeatureToggle SDK's AbsPreference (Tencent, not served): base of the SDK's stores.
package com.tencent.ft.cache;

public abstract class AbsPreference {
}
