// Stand-in for Tinker's load result (Tencent, not served; the callers name it in zalrenix): the package config
// (package_meta.txt of the loaded patch, e.g. TINKER_ID, NEW_TINKER_ID, patchMessage).
package zalrenix;

import java.util.HashMap;
import java.util.Map;

public class PatchLoadResult {
    private final Map<String, String> packageConfig = new HashMap<>();

    public PatchLoadResult(Map<String, String> packageConfig) {
        if (packageConfig != null) {
            this.packageConfig.putAll(packageConfig);
        }
    }

    /** The value of one package config entry, or null. */
    public String getPackageConfig(String name) {
        return packageConfig.get(name);
    }
}
