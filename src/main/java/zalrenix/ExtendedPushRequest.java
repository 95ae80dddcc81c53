package zalrenix;

import com.tencent.wns.data.UserId;

import java.util.HashMap;
import java.util.Map;

public class ExtendedPushRequest extends OAuthClient {
    /**
     * HashMap allows null names and values, and putExtra replaces any earlier value for the same
     * name.
     */
    private Map<String, Object>  extras;

    public ExtendedPushRequest() {
        extras = new HashMap<String, Object>(2);
    }

    public ExtendedPushRequest(String serviceName, UserId userId, OAuthToken accessToken, OAuthToken refreshToken, boolean hasAccessToken) {
        super(userId, accessToken, refreshToken, serviceName, null, hasAccessToken);
        extras = new HashMap<String, Object>(2);
    }

    public void putExtra(String name,Object value) {
        extras.put(name, value);
    }

    public Object getExtra(String name)
    {
        return extras.get(name);
    }
}
