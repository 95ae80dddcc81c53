// Stand-in for the wtlogin SDK's WtloginListener (Tencent, not served): the result callbacks of WtloginHelper's
// requests; a helper subclass overrides the ones it handles.
package oicq.wlogin_sdk.request;

import java.util.List;

import oicq.wlogin_sdk.tools.ErrMsg;

public class WtloginListener {
    public void OnException(ErrMsg errMsg, int cmd, WUserSigInfo userSigInfo) {
    }

    public void onQuickLogin(String userAccount, WtloginHelper.QuickLoginParam param, int ret, ErrMsg errMsg) {
    }

    public void OnGetStWithoutPasswd(String userAccount, long srcAppid, long dstAppid, int mainSigMap, long subDstAppid,
            long[] subAppidList, WUserSigInfo userSigInfo, byte[][] reserve, int ret, ErrMsg errMsg) {
    }

    public void OnCheckPictureAndGetSt(String userAccount, byte[] userInput, WUserSigInfo userSigInfo, byte[][] reserve,
            int ret, ErrMsg errMsg) {
    }

    public void OnRefreshPictureData(String userAccount, WUserSigInfo userSigInfo, byte[] pictureData, int ret, ErrMsg errMsg) {
    }

    public void OnRegSubmitMsgChk(WUserSigInfo userSigInfo, int ret, byte[] msg) {
    }

    public void OnRegRequestServerResendMsg(WUserSigInfo userSigInfo, int ret, int nextChkTime, int totalTimeOver) {
    }

    public void OnRegGetAccount(WUserSigInfo userSigInfo, int ret, long uin, byte[] supSig, byte[] msg, byte[] contactsSig) {
    }

    public void OnRegQueryAccount(WUserSigInfo userSigInfo, int ret, byte[] msg) {
    }

    public void OnVerifyCode(String userAccount, byte[] appName, long time, List data, WUserSigInfo userSigInfo, byte[] errMsg, int ret) {
    }

    public void OnCloseCode(String userAccount, byte[] appName, long time, WUserSigInfo userSigInfo, byte[] errMsg, int ret) {
    }
}
