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

    /** The account name the request is made for; direct is set when the server answers with the user's own uid. */
    public String uin;
    public boolean direct;
    private String numericUin;

    public void setUin(String uin) {
        this.uin = uin;
    }

    public long getUid() {
        return getUserIdNumber();
    }

    /** The numeric uin as text: the one last set, else the user id number. */
    public String getUinNumber() {
        return numericUin != null ? numericUin : String.valueOf(getUserIdNumber());
    }

    public void setNumericUin(String numericUin) {
        this.numericUin = numericUin;
    }

    public void setUinNumber(long uinNumber) {
        setUserIdNumber(uinNumber);
        this.numericUin = String.valueOf(uinNumber);
    }

    public void putExtra(String name,Object value) {
        extras.put(name, value);
    }

    public Object getExtra(String name)
    {
        return extras.get(name);
    }
}
