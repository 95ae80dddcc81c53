/*
 * Singleton login helper that wraps a request in a WtLoginTask, submits it, and later relays the
 * WtLoginResult to the caller's IPushCallback as a RemoteData.b. Validation and offline failures
 * are pushed at once with codes 522 and 519. The task's listener pushes the result, registers any
 * account, reports failed logins, and then records a statistic through reportAuthEvent.
 * ReportManager is reported to, flushed and uploaded for each recorded event.
 */
package zalrenix;

import android.os.RemoteException;

import com.tencent.wns.data.AccountInfo;
import com.tencent.wns.ipc.RemoteData;

public class WnsAuthHelper extends AuthHelperBase
{

    private static final AuthHelperBase instance = new WnsAuthHelper();

    public static AuthHelperBase getInstance()
    {
        return instance;
    }
    
    @Override
    public int loginAnonymous(RemoteData.a auth, final IPushCallback callback) throws RemoteException
    {
        int result = -1;
        // When quick-login result data is present, the account extracted from it is written into
        // auth through c(uin) before the check below.
        if (auth != null && auth.p() != null) {
            String uin = WtLoginManager.getHelper().getUserAccountFromQuickLoginResultData(auth.p());
            Logger7.debug("WnsAuthHelper", "getUserAccountFromQuickLoginResultData, uin = " + uin);
            auth.c(uin);
        }
        
    	Logger7.debug("WnsAuthHelper", "WnsAuthHelper auth.args=" + auth);
        if (auth != null && auth.f() != null && auth.f().length() >= 1)
        {
            // Offline means 519 is pushed and result stays -1; no task is created.
            if (!NetworkUtil.isNetworkAvailable())
            {
                com.tencent.wns.ipc.RemoteData.b resultData = new com.tencent.wns.ipc.RemoteData.b();
                resultData.a(519);
                if (callback != null)
                {
                	callback.onPush(resultData.b());
                }
            }
            else
            {
                try 
                {
                    final WtLoginTask loginTask = new WtLoginTask(auth.f(),
                            auth.g(), auth.h(), auth.i(), auth.j(), auth.k(), auth.p());
                    // The create time is set before submit so the listener can compute the time
                    // the login took.
                    loginTask.setCreateTime(System.currentTimeMillis());
                    Logger7.info("WnsAuthHelper", "BEGIN Auth => "+loginTask);
                    loginTask.setExtra(new WtLoginListener() {

                        @Override
                        public void onLoginResult(WtLoginTask task, WtLoginResult loginResult) {
                            long startTime = task.getCreateTime();
                            long endTime = System.currentTimeMillis();
                            Logger7.info("WnsAuthHelper", "END Auth => "+task.getTaskKey()+" => "+loginResult+", timeCost = "+(endTime- startTime));
                            if (callback != null)
                            {
                                try 
                                {
                                    AccountInfo accountInfo = null;
                                    com.tencent.wns.ipc.RemoteData.b resultData = new com.tencent.wns.ipc.RemoteData.b();
                                    // A null result is pushed as 525 with no ticket or account.
                                    if (loginResult != null) 
                                    {
                                        accountInfo = loginResult.getAccountInfo();
                                        resultData.a(loginResult.getValue());
                                        resultData.a(loginResult.getTicket());
                                        resultData.a(accountInfo);
                                        resultData.a(loginResult.getVerifyCodeImage());
                                        resultData.a(loginResult.getExtra());
                                    }
                                    else
                                    {
                                    	resultData.a(525);
                                    }
                                    
                                    // The account is registered only when the result carried one.
                                    if (accountInfo != null)
                                    {
                                    	AppConfig2.registry.register(accountInfo.a(), accountInfo.l());
                                    }

                                    ApiLogger.log("auth callback from server now");
                                    callback.onPush(resultData.b());
                                    // A failure means a null result or a nonzero value. It is
                                    // reported with accountInfo.b(), or with 10000 when there is
                                    // no account.
                                    if(loginResult == null || loginResult.getValue() != 0) {
                                        maybeReportLoginFail(accountInfo != null ? accountInfo.b() : 10000L);
                                    }
                                }
                                catch (RemoteException ex){}
                            }
                            
                            // Runs even when callback is null or onPush threw, because the
                            // RemoteException is swallowed above.
                            reportAuthEvent(task, loginResult, startTime, endTime);
                        }
                        
                    });
                    loginTask.submit();
                    // 0 is returned only after submit succeeds; the outcome itself comes through
                    // the listener.
                    result = 0;
                } 
                catch (Exception e) 
                {
                	// Any exception while building or submitting the task is rethrown as an
                	// unchecked Error, bypassing the declared RemoteException.
                	throw new Error(e);
                }
            }
        }
        else
        {
        	com.tencent.wns.ipc.RemoteData.b resultData = new com.tencent.wns.ipc.RemoteData.b();
            resultData.a(522);
            if (callback != null)
            {
            	callback.onPush(resultData.b());
            }
        }
        
        return result;
    }
    
    private void reportAuthEvent(WtLoginTask task, WtLoginResult result, long startTime, long endTime) {
    	// A null result counts as 525. Code 519, the same code pushed when offline, is never
    	// reported.
    	switch (result != null ? result.getValue() : 525) {
    	case 519:
    		return;
    	}
    	
    	String event;
    	String log;
    	// Only actions 102, 103, 105 and 112 are reported. The first two prefix the task extra in
    	// braces to the last login log.
    	switch (task.getAction()) {
    	case 102:
    		event = "wns.internal.login.wt.refresh";
    		log = "{"+task.getExtra()+"}, "+WtLoginManager.getInstance().getLastLog();
    		break;
    	case 103:
    		event = "wns.internal.login.wt.qq";
    		log = "{"+task.getExtra()+"}, "+WtLoginManager.getInstance().getLastLog();
    		break;
    	case 105:
    	case 112:
    		event = "wns.internal.login.wt";
    		log = WtLoginManager.getInstance().getLastLog();
    		break;
    	default:
    		return;
    	}
    	
    	Logger7.verbose("WnsAuthHelper", "WTLOGIN-DETAIL: "+log);
    	long timeCost = endTime-startTime;
    	// Durations under 1 ms or over one hour become the sentinel 1234567. For example, 0 ms and
    	// 7,200,000 ms both report 1234567.
    	if(timeCost <1 || timeCost>60*60*1000){ 
    		timeCost = 1234567;
    	}
    	Statistic report = ReportManager.getInstance().createStatistic();
    	report.setValue(9, task.getAppId());
    	report.setValue(10, event);
    	report.setValue(12, timeCost);
    	report.setValue(11, result != null ? result.getValue() : 525);
    	report.setValue(17, log);
    	report.setValue(13, 0);
    	report.setValue(14, 0);
    	report.setValue(15, "N/A");
    	report.setValue(16, "0");
    	report.setValue(18, 0);
    	
    	// Each event is reported, flushed and uploaded right away instead of waiting for a batch.
    	ReportManager.getInstance().report(report);
    	ReportManager.getInstance().flush();
    	ReportManager.getInstance().upload();
    }
}
