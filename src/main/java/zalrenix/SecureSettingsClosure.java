package zalrenix;

import android.content.ContentResolver;

/**
 * Unpacks the state array built in getInfo: {bridge, resolver, key, join point}.
 */
public class SecureSettingsClosure extends knw {
    public SecureSettingsClosure(Object[] state) { super(state); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DeviceInfoBridge2.getSecureSetting((DeviceInfoBridge2)state[0],(ContentResolver)state[1], (String)state[2], (knn)state[3]);
    }
};
