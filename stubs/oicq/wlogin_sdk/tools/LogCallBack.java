// Stand-in for the wtlogin SDK's LogCallBack (Tencent, not served): the SDK's log sink.
package oicq.wlogin_sdk.tools;

import org.json.JSONObject;

public interface LogCallBack {
    void OnLog(String msg);

    void OnLog(String tag, String msg);

    void OnLog(JSONObject log);
}
