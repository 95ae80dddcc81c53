/*
 * Static entry points returning a string-keyed preference service and a system-info service
 * fetched from hwq.a by iak.class.
 */
package pelmelix.common.dual;

import zalrenix.hwq;
import zalrenix.hyl;
import zalrenix.hys;
import zalrenix.iak;
import zalrenix.ial;

import pelmelix.common.TMDUALSDKContext;

public final class TMServiceFactory {
    public static hys getPreferenceService(String str) {
        // Binds to the application-wide context rather than a caller-supplied one.
        return hyl.a(TMDUALSDKContext.getApplicaionContext(), str);
    }

    public static ial getSystemInfoService() {
        if (0 != 0) {
            return null;
        }
        return hwq.a(iak.class);
    }
}
