// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

public class KeyValueMap extends PackageDetails {
    public void put(String key, Object value) {
        map.put(key, value);
    }
}
