package zalrenix;

import android.content.Context;
import android.content.Intent;

import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.service.WnsGlobal;

import java.util.Arrays;
import java.util.List;

import oicq.wlogin_sdk.request.WFastLoginInfo;
import oicq.wlogin_sdk.request.WUserSigInfo;
import oicq.wlogin_sdk.request.WtloginHelper;
import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;
import oicq.wlogin_sdk.tools.ErrMsg;
import oicq.wlogin_sdk.tools.util;

public class LoginHelper extends WtloginHelper
{
    public static interface LoginListener
    {

        public abstract void onLoginResult(String s, long l, long l1, WUserSigInfo wusersiginfo, WFastLoginInfo wfastlogininfo, byte abyte0[], int i, boolean flag, String s1);

        public abstract void onError(int i);

        public abstract void onRegError(int i);

        public abstract void onRegResult(int i, int j, int k, String s, int l, int i1, long l1, 
                byte abyte0[], String s1, String s2, byte abyte1[]);

        public abstract void onVerifyResult(int i, String s, byte abyte0[], byte abyte1[], long l, int j, byte abyte2[][]);
    }


    private LoginListener listener;

    public LoginHelper(Context context, LoginListener loginlistener)
    {
        super(context);
        setListener(loginlistener);
        SetTimeOut((int)ConfigManager.a().getLong("WtloginTimeout", 15000L));
    }

    protected void addDomains(WUserSigInfo wusersiginfo)
    {
        for (String s : WnsGlobal.b())
            wusersiginfo._domains.add(s);
    }

    public WtloginHelper.QuickLoginParam buildQuickLoginParam(long l, long l1)
    {
        WtloginHelper.QuickLoginParam quicklogin = new WtloginHelper.QuickLoginParam();
        quicklogin.appid = l;
        quicklogin.subAppid = l1;
        quicklogin.sigMap = 37088;
        if (WnsGlobal.b() != null)
        {
            quicklogin.userSigInfo._domains.addAll(WnsGlobal.b());
            quicklogin.sigMap = quicklogin.sigMap | 0x100000;
        }
        return quicklogin;
    }

    public int handleQuickLoginResult(long l, long l1, Intent intent)
    {
        SetListener(this);
        return normalizeErrorCode(onQuickLoginActivityResultData(buildQuickLoginParam(l, l1), intent));
    }

    // Negative SDK codes are mapped into a separate positive range
    public int normalizeErrorCode(int i)
    {
        if (i < 0)
            i = -744 - i;
        return i;
    }

    public void notifyRegResult(int i, int j, int k, String s, int l, int i1, long l1, byte abyte0[], 
            String s1, String s2, byte abyte1[])
    {
        if (listener != null)
            listener.onRegResult(i, j, k, s, l, i1, l1, abyte0, s1, s2, abyte1);
    }

    public void notifyVerifyResult(int i, String s, byte abyte0[], byte abyte1[], long l, int j, byte abyte2[][])
    {
        if (listener != null)
            listener.onVerifyResult(i, s, abyte0, abyte1, l, normalizeErrorCode(j), abyte2);
    }

    public void notifyResult(String s, long l, long l1, WUserSigInfo wusersiginfo, byte abyte0[], int i, boolean flag, ErrMsg errmsg)
    {
        notifyResult(s, l, l1, wusersiginfo, null, abyte0, i, flag, errmsg);
    }

    public void notifyResult(String s, long l, long l1, WUserSigInfo wusersiginfo, WFastLoginInfo wfastlogininfo, byte abyte0[], int i, boolean flag, ErrMsg errmsg)
    {
        if (listener != null)
        {
            int j = normalizeErrorCode(i);
            String s1;
            if (errmsg == null)
                s1 = ErrorMessages.getMessage(j);
            else
                s1 = errmsg.getMessage();
            listener.onLoginResult(s, l, l1, wusersiginfo, wfastlogininfo, abyte0, j, flag, s1);
        }
    }

    public int requestSt(String s, long l, long l1)
    {
        return normalizeErrorCode(GetStWithoutPasswd(s, l, 715019303L, -1L, 16576, l1, null, new WUserSigInfo(), (byte[][])null, (byte[][])null));
    }

    public int requestStWithoutPasswd(String s, long l, long l1, long l2)
    {
        WUserSigInfo wusersiginfo = new WUserSigInfo();
        int i = 37088;
        if (WnsGlobal.b() != null)
        {
            addDomains(wusersiginfo);
            i = 1085664;
        }
        int j = GetStWithoutPasswd(s, l, l2, -1L, i, l1, null, wusersiginfo, (byte[][])null, (byte[][])null);
        return normalizeErrorCode(j);
    }

    public int stubRequest(String s, String s1, long l, String s2, int i, int j, int k)
    {
        return 0;
    }

    public int requestPictureSt(String s, byte abyte0[])
    {
        WUserSigInfo wusersiginfo = new WUserSigInfo();
        int i = CheckPictureAndGetSt(s, abyte0, wusersiginfo);
        return normalizeErrorCode(i);
    }

    public int requestStWithSigs(String s, long l, long l1, byte abyte0[], byte abyte1[], byte abyte2[])
    {
        WUserSigInfo wusersiginfo = new WUserSigInfo();
        int i = 37088;
        if (WnsGlobal.b() != null)
        {
            addDomains(wusersiginfo);
            i = 1085664;
        }
        if (abyte0 != null && abyte1 != null && abyte2 != null)
        {
            byte abyte3[][] = new byte[4][];
            abyte3[0] = new byte[1];
            abyte3[0][0] = 1;
            abyte3[1] = abyte0;
            abyte3[2] = abyte1;
            abyte3[3] = abyte2;
            int k = GetStWithoutPasswd(s, 16L, l, -1L, i, l1, null, wusersiginfo, (byte[][])null, abyte3);
            if (k != -1001)
                OnGetStWithoutPasswd(s, 16L, l, i, l1, null, wusersiginfo, (byte[][])null, k, null);
        } else
        {
            OnGetStWithoutPasswd(s, 16L, l, i, l1, null, wusersiginfo, (byte[][])null, 528, null);
        }
        int j = -1001;
        return normalizeErrorCode(j);
    }

    public int refreshPictureData(String s)
    {
        int i = RefreshPictureData(s, null);
        return normalizeErrorCode(i);
    }

    public int getAccount(String s, String s1, String s2, int i)
    {
        WUserSigInfo wusersiginfo = new WUserSigInfo();
        int j = RegGetAccount(s.getBytes(), s1.getBytes(), s2.getBytes(), null, i, wusersiginfo);
        return normalizeErrorCode(j);
    }

    public void setListener(LoginListener loginlistener)
    {
        listener = loginlistener;
    }

    public LoginListener getListener()
    {
        return listener;
    }

    public int submitMsgCheck(String s)
    {
        WUserSigInfo wusersiginfo = new WUserSigInfo();
        int i = RegSubmitMsgChk(s.getBytes(), wusersiginfo);
        return normalizeErrorCode(i);
    }

    public int queryAccount(String s, int i, long l)
    {
        WUserSigInfo wusersiginfo = new WUserSigInfo();
        int j = RegQueryAccount(i, s.getBytes(), l, wusersiginfo);
        return normalizeErrorCode(j);
    }

    public int requestServerResend()
    {
        WUserSigInfo wusersiginfo = new WUserSigInfo();
        int i = RegRequestServerResendMsg(wusersiginfo);
        return normalizeErrorCode(i);
    }

    public int retryServerResend()
    {
        WUserSigInfo wusersiginfo = new WUserSigInfo();
        int i = RegRequestServerResendMsg(wusersiginfo);
        return normalizeErrorCode(i);
    }

    public int verifyCode(String s, long l, boolean flag, byte abyte0[], int ai[], int i)
    {
        WUserSigInfo wusersiginfo = new WUserSigInfo();
        int j = VerifyCode(s, l, flag, abyte0, ai, i, wusersiginfo);
        return normalizeErrorCode(j);
    }

    public int closeCode(String s, long l, byte abyte0[], int i, byte abyte1[][])
    {
        WUserSigInfo wusersiginfo = new WUserSigInfo();
        List list;
        int j;
        if (abyte1 == null)
            list = null;
        else
            list = Arrays.asList(abyte1);
        j = CloseCode(s, l, abyte0, i, list, wusersiginfo);
        return normalizeErrorCode(j);
    }

    // Short numeric input is taken as the uin itself; otherwise the uin is looked up
    public long parseUin(String s)
    {
        long l;
        if (StringUtils.isEmpty(s))
        {
            l = 0L;
        } else
        {
            if (s.length() < 11)
                try
                {
                    return Long.parseLong(s);
                }
                catch (NumberFormatException numberformatexception) { }
            WloginSimpleInfo wloginsimpleinfo = new WloginSimpleInfo();
            GetBasicUserInfo(s, wloginsimpleinfo);
            l = wloginsimpleinfo._uin;
        }
        return l;
    }

    public static String extractPicReason(String s, byte abyte0[])
    {
    	if (abyte0 == null || abyte0.length <= 3)
        {
            return null;
        }
        int i = 4;
        int j = util.buf_to_int32(abyte0, 0);
        for(int k = 0; k < j;k++) {
	        if (abyte0.length < i + 1)
	        {
	            return null;
	        }
	        int m = util.buf_to_int8(abyte0, i);
	        i++;
	        if (abyte0.length < i + m)
	        {
	            return null;
	        }
	        String s1 = new String(abyte0, i, m);
	        i += m;
	        if (abyte0.length < i + 4)
	        {
	            return null;
	        }
	        int n = util.buf_to_int32(abyte0, i);
	        int i1 = i + 4;
	        if (abyte0.length < i1 + n)
	        {
	            return null;
	        }
	        String s2 = new String(abyte0, i1, n);
	        i = i1 + n;
	        Logger7.warn("WtLogin", (new StringBuilder()).append("key_data:").append(s1).append(" value:").append(s2).toString());
	        if (s1.equals("pic_reason"))
	            return s2;
        }
        return null;
    }

    public void OnException(ErrMsg errmsg, int i, WUserSigInfo wusersiginfo)
    {
        Logger7.warn("WtLogin", (new StringBuilder()).append("WtLogin \u5F02\u6B65\u7EBF\u7A0B\u51FA\u73B0\u5F02\u5E38 :").append(errmsg.toString()).toString());
        if (getListener() != null)
            getListener().onError(i);
    }

    public void OnRegError(WUserSigInfo wusersiginfo, int i, byte abyte0[])
    {
        Logger7.error("WtLogin", (new StringBuilder()).append("").append(i).append("  ,msg=").append(new String(abyte0)).toString());
        if (getListener() != null)
            getListener().onRegError(i);
    }

    public void onQuickLogin(String s, WtloginHelper.QuickLoginParam quicklogin, int i, ErrMsg errmsg)
    {
        if (i != 0 && util.shouldKick(i))
            ClearUserLoginData(s, quicklogin.appid);
        notifyResult(s, quicklogin.appid, quicklogin.subAppid, quicklogin.userSigInfo, null, i, false, errmsg);
    }

    public void OnGetStWithPasswd(String s, long l, int i, long l1, String s1, WUserSigInfo wusersiginfo, int j, ErrMsg errmsg)
    {
        notifyResult(s, l, l1, wusersiginfo, null, j, false, errmsg);
    }

    public void OnGetStWithPasswd(String s, long l, int i, long l1, long al[], String s1, WUserSigInfo wusersiginfo, byte abyte0[][], int j, ErrMsg errmsg)
    {
        notifyResult(s, l, l1, wusersiginfo, null, j, false, errmsg);
    }

    public void OnGetStWithoutPasswd(String s, long l, long l1, int i, long l2, WUserSigInfo wusersiginfo, int j, ErrMsg errmsg)
    {
        boolean flag;
        if (l == 16L)
            flag = true;
        else
            flag = false;
        notifyResult(s, l1, l2, wusersiginfo, null, j, flag, errmsg);
    }

    public void OnGetStWithoutPasswd(String s, long l, long l1, int i, long l2, long al[], WUserSigInfo wusersiginfo, byte abyte0[][], int j, ErrMsg errmsg)
    {
        boolean flag;
        if (l == 16L)
            flag = true;
        else
            flag = false;
        notifyResult(s, l1, l2, wusersiginfo, null, j, flag, errmsg);
    }

    public void OnCheckPictureAndGetSt(String s, byte abyte0[], WUserSigInfo wusersiginfo, int i, ErrMsg errmsg)
    {
        notifyResult(s, 0L, -1L, wusersiginfo, null, i, false, errmsg);
    }

    public void OnCheckPictureAndGetSt(String s, byte abyte0[], WUserSigInfo wusersiginfo, byte abyte1[][], int i, ErrMsg errmsg)
    {
        notifyResult(s, 0L, -1L, wusersiginfo, null, i, false, errmsg);
    }

    public void OnRefreshPictureData(String s, WUserSigInfo wusersiginfo, byte abyte0[], int i, ErrMsg errmsg)
    {
        notifyResult(s, 0L, -2L, null, abyte0, i, false, errmsg);
    }

    public void onGetA1WithA1(String s, long l, int i, long l1, byte abyte0[], long l2, long l3, long l4, 
            byte abyte1[], byte abyte2[], WUserSigInfo wusersiginfo, WFastLoginInfo wfastlogininfo, int j, ErrMsg errmsg)
    {
        notifyResult(s, l3, l4, wusersiginfo, wfastlogininfo, null, j, false, errmsg);
    }

    public void OnRegSubmitMsgChk(WUserSigInfo wusersiginfo, int i, byte abyte0[])
    {
        notifyRegResult(240, 0, i, null, 0, 0, 0L, null, null, null, null);
    }

    public void OnRegRequestServerResendMsg(WUserSigInfo wusersiginfo, int i, int j, int k)
    {
        notifyRegResult(220, 0, i, null, j, k, 0L, null, null, null, null);
    }

    public void OnRegGetAccount(WUserSigInfo wusersiginfo, int i, long l, byte abyte0[], byte abyte1[], byte abyte2[])
    {
        notifyRegResult(250, 0, i, null, 0, 0, l, abyte0, null, null, null);
    }

    public void OnRegQueryAccount(WUserSigInfo wusersiginfo, int i, byte abyte0[])
    {
        String s;
        if (abyte0 == null)
            s = null;
        else
            s = new String(abyte0);
        notifyRegResult(200, 0, i, s, 0, 0, 0L, null, null, null, null);
    }

    public void OnRegCheckDownloadMsg(WUserSigInfo wusersiginfo, int i, byte abyte0[])
    {
        notifyRegResult(210, 211, i, new String(abyte0), 0, 0, 0L, null, null, null, null);
    }

    public void OnRegCheckValidUrl(WUserSigInfo wusersiginfo, byte abyte0[])
    {
        notifyRegResult(210, 213, 0, null, 0, 0, 0L, null, null, new String(abyte0), null);
    }

    public void OnVerifyCode(String s, byte abyte0[], long l, List list, WUserSigInfo wusersiginfo, byte abyte1[], int i)
    {
        byte abyte2[][];
        if (list == null)
            abyte2 = null;
        else
            abyte2 = (byte[][])list.toArray(new byte[list.size()][]);
        notifyVerifyResult(300, s, abyte0, abyte1, l, i, abyte2);
    }

    public void OnCloseCode(String s, byte abyte0[], long l, WUserSigInfo wusersiginfo, byte abyte1[], int i)
    {
        notifyVerifyResult(301, s, abyte0, abyte1, l, i, (byte[][])null);
    }

}
