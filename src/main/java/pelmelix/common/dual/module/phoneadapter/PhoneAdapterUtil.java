/*
 * A single static call that returns hxn.b()'s boolean result unchanged.
 */
package pelmelix.common.dual.module.phoneadapter;

import zalrenix.hxn;

public class PhoneAdapterUtil {
    public static final boolean fetchSoluAndSave() {
        return hxn.b();
    }
}
