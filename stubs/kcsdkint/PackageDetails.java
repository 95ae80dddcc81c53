// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import java.util.HashMap;

/** Facts about an installed package, by key ("pkgName", "versionName" …). */
public class PackageDetails {
    public final HashMap<String, Object> map = new HashMap<>();

    public String getVersionName() {
        Object v = map.get("versionName");
        return v == null ? null : String.valueOf(v);
    }
}
