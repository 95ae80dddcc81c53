// Stand-in for the wtlogin SDK's Ticket (Tencent, not served): one signature of a signed-in account.
package oicq.wlogin_sdk.request;

import java.util.HashMap;
import java.util.Map;

public class Ticket {
    public int _type;
    public byte[] _sig;
    public byte[] _sig_key;
    public long _create_time;
    public Map<String, byte[]> _pskey_map = new HashMap<>();

    public Ticket() {
    }

    public Ticket(int type, byte[] sig, byte[] sigKey, long createTime) {
        _type = type;
        _sig = sig;
        _sig_key = sigKey;
        _create_time = createTime;
    }
}
