package zalrenix;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.qq.taf.jce.HexUtil;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.IBaseService;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BaseActionListener;

import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class MsfAccountSync
{
    public static class SyncTask
        implements SyncListener, Runnable
    {




        public void onSyncComplete(AccountInfo2 accountinfo, String s)
        {
            Logger7.info("MSFAccount", (new StringBuilder()).append("sync complete account=").append(accountinfo).append(", extraData=").append(s).toString());
            extraData = s;
            if (null != accountinfo)
            {
                result = new AccountInfo2(accountinfo);
                if (null != latch)
                    latch.countDown();
            }
        }

        public void run()
        {
            Logger7.info("MSFAccount", " mobile sync running ");
            MsfAccountSync msfaccountsync = new MsfAccountSync();
            latch = new CountDownLatch(1);
            if (msfaccountsync.connect(context, appId, account, this))
            {
                try
                {
                    latch.await(30000L, TimeUnit.MILLISECONDS);
                }
                catch (InterruptedException interruptedexception)
                {
                    Logger7.error("MSFAccount", "", interruptedexception);
                }
            }
            Logger7.info("MSFAccount", " mobile sync running over ");
            String s;
            if (null == result)
                s = "NO DATA";
            else
                s = result.rawData;
            if (null != listener)
                listener.onSyncComplete(result, (new StringBuilder()).append(extraData).append("[").append(s).append("]").toString());
        }

        public void start(Context context1, int i, String s, SyncListener synclistener)
        {
            context = context1;
            appId = i;
            account = s;
            listener = synclistener;
            ExecutorHolder.getExecutor().execute(this);
        }

        public Context context;
        public int appId;
        public String account;
        public volatile int status;
        public MsfAccountSync.AccountInfo2 result;
        public MsfAccountSync.SyncListener listener;
        private CountDownLatch latch;
        public String extraData;

        public SyncTask()
        {
            result = null;
            extraData = "";
        }
    }

    public static interface SyncListener
    {

        public abstract void onSyncComplete(AccountInfo2 accountinfo, String s);
    }

    public static class AccountInfo2
    {




        public void parse(String s)
        {
            rawData = "";
            if (s != null && s.length() >= 1)
            {
                rawData = s;
                String s1[] = s.split(",");
                if (s1 == null)
                    return;
                String as[] = s1;
                int i = as.length;
                label0:
                for (int j = 0; j < i; j++)
                {
                    String s2 = as[j];
                    if (s2.startsWith(""))
                    {
                        uin = s2.substring(4);
                        continue;
                    }
                    if (s2.startsWith(""))
                    {
                        tgt = HexUtil.hexStr2Bytes(s2.substring(3));
                        continue;
                    }
                    if (s2.startsWith("key="))
                    {
                        key = HexUtil.hexStr2Bytes(s2.substring(4));
                        continue;
                    }
                    if (!s2.startsWith(""))
                        continue label0;
                    cookie = HexUtil.hexStr2Bytes(s2.substring(3));
                    continue;
                }
            }
        }

        public byte tgt[];
        public byte key[];
        public byte cookie[];
        public String uin;
        public String rawData;

        public AccountInfo2(String s)
        {
            parse(s);
        }

        public AccountInfo2(AccountInfo2 accountinfo2)
        {
            if (null != accountinfo2)
            {
                if (null != accountinfo2.tgt)
                    tgt = accountinfo2.tgt.clone();
                if (null != accountinfo2.key)
                    key = accountinfo2.key.clone();
                if (null != accountinfo2.cookie)
                    cookie = accountinfo2.cookie.clone();
                if (null != accountinfo2.uin)
                    uin = new String(accountinfo2.uin);
                if (null != accountinfo2.rawData)
                    rawData = new String(accountinfo2.rawData);
            }
        }
    }


    private static final AtomicInteger requestSeq = new AtomicInteger((new Random(System.currentTimeMillis())).nextInt(100000));
    public Context context;
    public IBaseService service;
    public String account;
    public int appId;
    public android.content.ServiceConnection serviceConnection;
    public com.tencent.qphone.base.util.BaseActionListener actionListener;
    public SyncListener listener;
    public String extraData;

    public MsfAccountSync()
    {
        context = null;
        service = null;
        account = null;
        appId = 0;
        listener = null;
        extraData = "";
        serviceConnection = new android.content.ServiceConnection() {
            public void onServiceDisconnected(ComponentName componentname)
            {
            }

            public void onServiceConnected(ComponentName componentname, IBinder ibinder)
            {
                service = IBaseService.Stub.asInterface(ibinder);
                requestAccount(appId, account);
            }

        };
        actionListener = new BaseActionListener() {
            public void onActionResult(FromServiceMsg fromservicemsg) throws RemoteException
            {
                Logger7.info("MSFAccount", (new StringBuilder()).append("sync got rsp = ").append(fromservicemsg).toString());
                AccountInfo2 accountinfo2;
                boolean flag;
                try
                {
                    if (fromservicemsg.isSuccess())
                    {
                        String s = (String) fromservicemsg.getAttribute(fromservicemsg.getServiceCmd());
                        accountinfo2 = new AccountInfo2(s);
                        flag = true;
                    } else
                    {
                        flag = false;
                        accountinfo2 = null;
                    }
                }
                catch (Exception exception)
                {
                    if (null != listener)
                        listener.onSyncComplete(null, (new StringBuilder()).append(extraData).append("[").append(false).append("]").toString());
                    try
                    {
                        unbindService();
                    }
                    catch (Exception exception1)
                    {
                    }
                    return;
                }
                catch (Throwable throwable)
                {
                    if (null != listener)
                        listener.onSyncComplete(null, (new StringBuilder()).append(extraData).append("[").append(false).append("]").toString());
                    try
                    {
                        unbindService();
                    }
                    catch (Exception exception1)
                    {
                    }
                    throw throwable;
                }
                if (null != listener)
                    listener.onSyncComplete(accountinfo2, (new StringBuilder()).append(extraData).append("[").append(flag).append("]").toString());
                try
                {
                    unbindService();
                }
                catch (Exception exception)
                {
                }
            }

        };
    }

    public boolean connect(Context context1, int i, String s, SyncListener synclistener)
    {
        context = context1;
        account = s;
        appId = i;
        listener = synclistener;
        return bindMsfService(context1);
    }

    public boolean bindMsfService(Context context1)
    {
        Intent intent = new Intent("com.tencent.qphone.base.subservice");
        Intent intent1 = null;
        Iterator iterator = context.getPackageManager().queryIntentServices(intent, 128).iterator();
        do
        {
            if (!iterator.hasNext())
                break;
            ResolveInfo resolveinfo = (ResolveInfo)iterator.next();
            ServiceInfo serviceinfo = resolveinfo.serviceInfo;
            Bundle bundle = serviceinfo.metaData;
            if (serviceinfo.exported && bundle != null)
            {
                String s = bundle.getString("SERVICE_ID");
                Logger7.info("MSFAccount", (new StringBuilder()).append("find similar service ").append(serviceinfo.packageName).append("/").append(s).toString());
                if ("mobileqq.service".equals(s) && "com.tencent.mobileqq".equals(serviceinfo.packageName))
                {
                    intent1 = new Intent();
                    intent1.setComponent(new ComponentName(serviceinfo.packageName, serviceinfo.name));
                    break;
                }
            }
        } while (true);
        if (null == intent1)
        {
            Logger7.error("MSFAccount", "cant find msf service");
            return false;
        } else
        {
            Logger7.info("MSFAccount", (new StringBuilder()).append(" mobile sync connect Service intent =  ").append(intent1).toString());
            return context.bindService(intent1, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    public void requestAccount(int i, String s)
    {
        Logger7.info("MSFAccount", (new StringBuilder()).append(" mobile sync requestAccount, appid =  ").append(i).append("").append(s).toString());
        if (null == s || null == service)
            unbindService();
        ToServiceMsg toservicemsg = new ToServiceMsg("mobileqq.service", s, "cmd_sync_syncuser");
        toservicemsg.setAppId(appId);
        toservicemsg.extraData.putString("action", "sync");
        toservicemsg.actionListener = actionListener;
        toservicemsg.setRequestSsoSeq(requestSeq.incrementAndGet());
        toservicemsg.setTimeout(20000L);
        Logger7.info("MSFAccount", (new StringBuilder()).append(" mobile sync requestAccount send req  ,toServiceMsg =  ").append(toservicemsg).toString());
        try
        {
            service.sendToServiceMsg(toservicemsg);
        }
        catch (Throwable throwable) { }
    }

    public void unbindService()
    {
        try
        {
            context.unbindService(serviceConnection);
        }
        catch (Exception exception) { }
    }

}
