// Stand-in for the KingCard / TMS dual-SIM SDK core "gourd" (Tencent, not served): plain; the free-flow licence check always refuses.
package pelmelix.common.gourd.vine;

/** Key-value preferences of the SDK core. */
public interface IPreferenceService {
    String getString(String key, String def);

    long getLong(String key, long def);

    int getInt(String key, int def);

    void putString(String key, String value);

    void putLong(String key, long value);

    void putInt(String key, int value);
}
