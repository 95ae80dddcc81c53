/*
 * Keeps the current account's transfer key set, fetched by a GetVkey request, in memory and in
 * per-account preferences. init loads the saved key once and requests a fresh one. start schedules
 * a periodic refresh that runs only while initialized, and stop clears that flag. The getters
 * check the key against server time; when it has lapsed they trigger a refresh and return null or
 * throw. Responses arrive in onTaskDone, which retries failures and passes successes to
 * handleVkeyResponse, and a key is stored only if it was requested for the account still signed
 * in.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetVkeyReq;
import EVBEBEX.GetVkeyRsp;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.report.RadioKeyData;
import com.tencent.component.thread.WorkerTask;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.keytransfer.VKeyExpireException;

import java.util.concurrent.atomic.AtomicBoolean;

public class RadioKeyManager implements RequestTaskListener
{
	private static final LazySingleton<RadioKeyManager, ObjectUtils.Null> instanceHolder = new LazySingleton<RadioKeyManager, ObjectUtils.Null>()
	{
		@Override
		protected RadioKeyManager create(ObjectUtils.Null aVoid)
		{
			return new RadioKeyManager();
		}
	};

	/**
	 * Always replaced as a whole; volatile lets getters on any thread see the latest object set by
	 * init or handleVkeyResponse.
	 */
	private volatile RadioKeyData cachedKey;

	private volatile AtomicBoolean initialized = new AtomicBoolean(false);

	public void start()
	{
		scheduleRefresh();
	}

	private void scheduleRefresh()
	{
		long delay = 60 * 60 * 1000;
		AppContext.getInstance().getTimingTracker().schedulePeriodic(new Runnable()
		{
			@Override
			public void run()
			{
				Logger3.info("KeyTransferManager", "TimingManager arrived");
				// The timer keeps firing after stop but does nothing until init sets the flag
				// again.
				if (initialized.get())
				{
					refreshVkey();
				}
			}
		}, delay, delay);
	}

	public static RadioKeyManager getInstance()
	{
		return instanceHolder.get(ObjectUtils.NULL);
	}

	public void init()
	{
		// Only the first call after construction, or after stop, loads the saved key and requests
		// a new one.
		if (initialized.compareAndSet(false, true))
		{
			cachedKey = loadSavedKey();
			if (cachedKey == null)
			{
				Logger3.warn("KeyTransferManager", "init vkey, last vkey is null");
			}
			else {
				Logger3.info("KeyTransferManager",
						"init vkey, effectiveTime = " + (cachedKey == null ? null : TimeFormatUtils.format(cachedKey.mEffectiveTime)));
			}

			refreshVkey();
		}
	}

	public void stop()
	{
		initialized.compareAndSet(true, false);
	}

	public RadioKeyData getCachedKey()
	{
		return cachedKey;
	}

	public String getVkey()
	{
		String vkeyRe = null;
		if (!isKeyAvailable())
		{
			Logger3.warn("KeyTransferManager", "getVkey but vkey is unavailable");
			// The method still returns null; a new key can only help later calls.
			refreshVkey();
		}
		else
		{
			vkeyRe = cachedKey.mRadioKey;
		}
		return vkeyRe;
	}

	public String getLiveVkeyRE()
	{
		String vkeyRe = null;
		if (!isKeyAvailable())
		{
			Logger3.warn("KeyTransferManager", "getVkey but vkey is unavailable");
			refreshVkey();
		}
		else
		{
			vkeyRe = cachedKey.mLiveVkeyRE;
		}
		return vkeyRe;
	}

	public String getLiveVkey() throws VKeyExpireException
	{
		String vkeyRe = null;
		if (!isKeyAvailable())
		{
			refreshVkey();

			String stamp =  "";
			if(cachedKey != null)
			{
				stamp = "Key stamp is " + cachedKey.mEffectiveTime + ", curr is " + TimeCheckManager.getInstance().getServerTimeMillis();
			}
			// The message carries the stale effective time and the current server time when a key
			// exists, and is empty otherwise.
			throw new VKeyExpireException(stamp);
		}

		vkeyRe = cachedKey.mLiveVkey;

		return vkeyRe;
	}

	public String getServerCheck()
	{
		return cachedKey == null ? null : cachedKey.mServerCheck;
	}

	public String getUid()
	{
		return cachedKey == null ? null : cachedKey.mUid;
	}

	public void refreshIfExpired()
	{
		if (!isKeyAvailable())
		{
			refreshVkey();
		}
	}

	public void requestVkey(BizResultListener callback)
	{
		// Starting with 0 means a failed request is not retried.
		doRequestVkey(0, callback);
	}

	public boolean isKeyAvailable()
	{
		// Reading the field once makes the null test and the expiry test apply to the same key
		// object.
		RadioKeyData key = cachedKey;
		long serverTime = TimeCheckManager.getInstance().getServerTimeMillis();
		return isKeyValid(key, serverTime);
	}

	private static boolean isKeyValid(RadioKeyData key, long serverTime)
	{
		boolean value = false;
		// A key counts as valid up to and including its effective time: with mEffectiveTime 5000,
		// server time 5000 passes and 5001 fails.
		if (key == null)
		{
			value = false;
		}
		else if (serverTime > key.mEffectiveTime)
		{
			Logger3.info("KeyTransferManager", "key is out of time, " + TimeFormatUtils.format(key.mEffectiveTime));
			value = false;
		}
		else
		{
			// The success message is logged only when percentChance(5) returns true, not on every
			// check.
			if (ProbabilityUtil.percentChance(5))
			{
				Logger3.info("KeyTransferManager", "key is available, effectiveTime = " + TimeFormatUtils.format(key.mEffectiveTime));
			}
			value = true;
		}
		return value;
	}

	private void refreshVkey()
	{
		// Starting with 2 allows up to three attempts, the first request plus two retries from
		// onTaskDone, all without a callback.
		doRequestVkey(2, null);
	}

	private void doRequestVkey(int retryCount, BizResultListener callback)
	{
		CommonInfo commonInfo = new CommonInfo();
		String uin = RadioContext.getInstance().createAccountManager().getUin();
		// Without a uin no request task is created, so this call leads to neither a retry nor the
		// callback.
		if (TextUtils.isEmpty(uin))
		{
			Logger3.error("KeyTransferManager", "doUpdateVKeyInner, uin is null");
		}
		else
		{
			Logger3.info("KeyTransferManager", "doUpdateVKeyInner, retryCount = " + retryCount);
			GetVkeyReq req = new GetVkeyReq(commonInfo, uin);
			TransferRequest request = new TransferRequest("GetVkey", TransferRequest.Type.READ, req, GetVkeyRsp.class);

			RequestTask task = new RequestTask(11001, request, callback, true);

			// The retry count and the requesting uin travel in the task extras so that onTaskDone
			// and handleVkeyResponse can read them back.
			task.getExtras().put("KEY_RETRY_COUNT", retryCount);
			task.getExtras().putString("KEY_REQUEST_UID", uin);

			task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
		}
	}

	@Override
	public void onTaskDone(WorkerTask<RequestResult> task, RequestResult result)
	{
		RequestTask requestTask = (RequestTask) task;
		switch (requestTask.getId())
		{
			case 11001:
				if (result.getSucceed())
				{
					MainThreadUtils.postToMain(() -> handleVkeyResponse(requestTask, result));
				}
				else
				{
					// 请求失败，重试次数未用完时继续重试
					EventBus.getInstance().postNormal(new RadioEventModels.SpeedHolder.EnabledEvent(false));
					// Each retry reissues the request with one fewer retry left and the same
					// callback; the chain ends when the count reaches 0.
					int retryCount = requestTask.getExtras().getInt("KEY_RETRY_COUNT", 0);
					if (retryCount > 0)
					{
						--retryCount;
						doRequestVkey(retryCount, ((RequestTask) task).getBizCallback());
					}
				}
				break;
		}
		// The result of every attempt, including a failure that is about to be retried, is passed
		// on through sendBizResult.
		requestTask.sendBizResult(result);
	}

	private void handleVkeyResponse(RequestTask requestTask, RequestResult result)
	{
		boolean status = true;
		if (result.getResponse() != null)
		{
			GetVkeyRsp rsp = (GetVkeyRsp) result.getResponse().getBusiRsp();
			if (rsp != null)
			{
				RadioKeyData keyData = new RadioKeyData();
				// The effective time is useabletime scaled by 1000 plus the current server time:
				// useabletime 7200 at server time 1000000 gives 8200000.
				keyData.mEffectiveTime = rsp.useabletime * 1000 + TimeCheckManager.getInstance().getServerTimeMillis();
				keyData.mRadioKey = rsp.vkey;
				keyData.mServerCheck = rsp.server_check;
				keyData.mLiveVkey = rsp.liveVkey;
				keyData.mLiveVkeyRE = rsp.liveVkeyRE;
				keyData.mUid = requestTask.getExtras().getString("KEY_REQUEST_UID");
				// A response for a uin that is no longer the signed-in account is logged but
				// neither cached nor saved.
				if (TextUtils.equals(keyData.mUid, AppContext.getInstance().getAccountManager().getUin()))
				{
					cachedKey = keyData;
					saveKey(keyData);
				}
				Logger3.info("KeyTransferManager",
						"onDoUpdateVKey success, effectiveTime = " + TimeFormatUtils.format(keyData.mEffectiveTime) + ", " + "uid = " + keyData.mUid);
			}
			else
			{
				status = false;
				Logger3.warn("KeyTransferManager", "onDoUpdateVKey fail, rsp == null");
			}
		}
		else
		{
			status = false;
			Logger3.warn("KeyTransferManager",
					"onDoUpdateVKey fail, resultCode = " + result.getResultCode() + ", resultMsg = " + result.getResultMsg());
		}

		// Posts true only when a response body was parsed; failures seen in onTaskDone post false
		// separately.
		EventBus.getInstance().postNormal(new RadioEventModels.SpeedHolder.EnabledEvent(status));
	}

	private String getPrefKey()
	{
		String uin = AppContext.getInstance().getAccountManager().getUin();
		// Keying by uin keeps one saved key per account; loadSavedKey and saveKey both look up the
		// uin when they are called.
		return "TAG_TRANSFER_KEY_INFO_" + uin;
	}

	private RadioKeyData loadSavedKey()
	{
		String info = getPrefs().getString(getPrefKey(), null);
		RadioKeyData keyData = RadioKeyData.parseSpString(info);
		return keyData;
	}

	private void saveKey(RadioKeyData keyInfo)
	{
		// A null key removes the account's entry instead of writing one.
		if (keyInfo == null)
		{
			getPrefs().edit().remove(getPrefKey()).apply();
		}
		else
		{
			getPrefs().edit().putString(getPrefKey(), keyInfo.toString()).apply();
		}
	}

	private SharedPreferences getPrefs()
	{
		String uin = AppContext.getInstance().getAccountManager().getUin();
		return AppContext.getInstance().getPreferenceProvider().getUserPreferences(uin);
	}
}
