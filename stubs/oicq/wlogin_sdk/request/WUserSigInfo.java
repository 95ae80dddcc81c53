// Stand-in for the wtlogin SDK's WUserSigInfo (Tencent, not served): the signatures of one sign-in, by type.
package oicq.wlogin_sdk.request;

import java.util.ArrayList;
import java.util.List;

public class WUserSigInfo {
    public String uin;
    public List<String> _domains = new ArrayList<>();
    public List<Ticket> _tickets = new ArrayList<>();
}
