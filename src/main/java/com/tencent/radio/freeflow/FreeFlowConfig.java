/*
 * Holds the free-data configuration: whether the number is a free user, whether the feature is
 * enabled, the WNS and HTTP free switches, proxy server lists for several channels, a
 * per-network-type IP-direct map and a telecom request header parameter. Every field is volatile,
 * so other threads see the latest reference. writeTo and readFrom map the stored fields to JCE
 * tags 0 to 10. saveConfig stores the struct as a blob, and restoreConfig loads it back
 * asynchronously, copies it in through updateData on the main thread and then sends a local
 * broadcast. The WNS and HTTP free switches have no tag, so they live only in memory.
 */
package com.tencent.radio.freeflow;

import android.content.Intent;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.component.freeflow.TelecomFreeReqHeaderParam;
import com.tencent.radio.common.blob.BlobDAO;
import com.tencent.radio.common.blob.BlobType;

import zalrenix.AppRuntime;
import zalrenix.GlobalBlobDBService;
import zalrenix.MainThreadUtils;
import zalrenix.RadioUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class FreeFlowConfig extends JceStruct
{

	/**
	 * uuid
	 */
	private volatile String mUuid;
	/**
	 * 用来标识后台wns后台是否生效
	 */
	private volatile boolean mIsWnsFree;
	/**
	 * 用来标识后台http免流开关是否生效
	 */
	private volatile boolean mIsHttpFree;

	/**
	 * 是否为免流手机号码
	 */
	private volatile boolean mIsFreeUser;

	/**
	 * 是否开启免流功能
	 */
	private volatile boolean mFreeFlowEnabled = true;

	/**
	 * 免流类型
	 */
	private volatile int mFreeFlowType = 0;

	// wns长连接的proxy配置
	private volatile ArrayList<FreeServer> mWnsFreeServers;
	// http的proxy资源
	private volatile ArrayList<FreeServer> mNetHttpFreeServers;
	// 使用WAP网络时，http的proxy资源
	private volatile ArrayList<FreeServer> mWapHttpFreeServers;

	/**
	 * 备用http服务器
	 */
	private volatile ArrayList<FreeServer> mReverseServers;

	private volatile ArrayList<FreeServer> mIMFreeServers;

	/**
	 * 各netType网络情况下，是否支持IP直连请求，key为netType，value为1时支持
	 */
	private volatile Map<Integer, Integer> mAllowIPDirectMap;

	private volatile TelecomFreeReqHeaderParam mTelecomFreeReqHeaderParam;

	/*
	 * 读取时使用的默认值
	*/
	private static TelecomFreeReqHeaderParam defaultReqHeaderParam;

	/**
	 * One-element list used only as a type template, so the JCE reader knows to decode FreeServer
	 * elements for tags 3 to 7.
	 */
	static ArrayList<FreeServer> sCacheServers = new ArrayList<>(1);

	static
	{
		defaultReqHeaderParam = new TelecomFreeReqHeaderParam();
		sCacheServers.add(new FreeServer(null, 0, 0));
	}

	/**
	 * Type template for tag 8, telling the reader to decode Integer keys and values.
	 */
	static Map<Integer, Integer> sCacheIpdirectMap = new HashMap<>();

	static
	{
		sCacheIpdirectMap.put(0, 0);
	}

	public FreeFlowConfig()
	{
	}

	//copy data
	public void updateData(FreeFlowConfig data)
	{
		// Copies references rather than contents, so the server lists and the map become shared
		// with data. mIsWnsFree and mIsHttpFree are not copied and keep their current values. A
		// null data leaves everything unchanged.
		if (data != null)
		{
			this.mUuid = data.mUuid;
			this.mIsFreeUser = data.mIsFreeUser;
			this.mFreeFlowEnabled = data.mFreeFlowEnabled;
			this.mFreeFlowType = data.mFreeFlowType;
			this.mWnsFreeServers = data.mWnsFreeServers;
			this.mNetHttpFreeServers = data.mNetHttpFreeServers;
			this.mWapHttpFreeServers = data.mWapHttpFreeServers;
			this.mReverseServers = data.mReverseServers;
			this.mIMFreeServers = data.mIMFreeServers;
			this.mAllowIPDirectMap = data.mAllowIPDirectMap;
			this.mTelecomFreeReqHeaderParam = data.mTelecomFreeReqHeaderParam;
		}
	}

	public void setUUID(String uuid)
	{
		mUuid = uuid;
	}

	public String getUUID()
	{
		return mUuid;
	}

	public void setIsWnsFree(boolean isFree)
	{
		mIsWnsFree = isFree;
	}

	public void setIsHttpFree(boolean isFree)
	{
		mIsHttpFree = isFree;
	}

	public void setWnsProxy(ArrayList<FreeServer> strWnsProxy)
	{
		// Null or empty lists are ignored and the previous servers stay, so these setters never
		// clear a list; clearIMFreeServers does that for the IM list.
		if (!RadioUtil.isCollectionEmpty((Collection) strWnsProxy))
		{
			mWnsFreeServers = strWnsProxy;
		}
	}

	public void setNetHttpProxy(ArrayList<FreeServer> strNetHttpProxy)
	{
		if (!RadioUtil.isCollectionEmpty((Collection) strNetHttpProxy))
		{
			mNetHttpFreeServers = strNetHttpProxy;
		}
	}

	public void setWapHttpProxy(ArrayList<FreeServer> strWapHttpProxy)
	{
		if (!RadioUtil.isCollectionEmpty((Collection) strWapHttpProxy))
		{
			mWapHttpFreeServers = strWapHttpProxy;
		}
	}

	public void setAllowIPDirectMap(Map<Integer, Integer> map)
	{
		this.mAllowIPDirectMap = map;
	}

	public boolean isAllowIpDirect(int netType)
	{
		// Returns true only when the map has an entry for netType equal to 1. For example, with
		// {1:1, 2:0}, netType 1 gives true, 2 gives false and an absent 3 gives false, as does a
		// null map.
		if (mAllowIPDirectMap != null)
		{
			Integer direct = mAllowIPDirectMap.get(netType);

			if (direct != null)
			{
				return (direct.intValue() == 1);
			}
		}

		return false;
	}

	public void setTelecomFreeReqHeaderParam(TelecomFreeReqHeaderParam telecomFreeReqParam)
	{
		mTelecomFreeReqHeaderParam = telecomFreeReqParam;
	}

	public TelecomFreeReqHeaderParam getTelecomFreeReqHeaderParam()
	{
		return mTelecomFreeReqHeaderParam;
	}

	public ArrayList<FreeServer> getReverseServers()
	{
		return this.mReverseServers;
	}

	public void setReverseServers(ArrayList<FreeServer> servers)
	{
		if (!RadioUtil.isCollectionEmpty((Collection) servers))
		{
			mReverseServers = servers;
		}
	}

	public ArrayList<FreeServer> getIMFreeServers()
	{
		return mIMFreeServers;
	}

	public void setIMFreeServers(ArrayList<FreeServer> imFreeServers)
	{
		if (!RadioUtil.isCollectionEmpty((Collection) imFreeServers))
		{
			mIMFreeServers = imFreeServers;
		}
	}

	public void clearIMFreeServers()
	{
		this.mIMFreeServers = null;
	}

	public ArrayList<FreeServer> getWapHttpProxy()
	{
		return mWapHttpFreeServers;
	}

	public ArrayList<FreeServer> getNetHttpProxy()
	{
		return mNetHttpFreeServers;
	}

	public ArrayList<FreeServer> getWnsProxy()
	{
		return mWnsFreeServers;
	}

	public boolean getIsWnsFree()
	{
		return mIsWnsFree;
	}

	//http free config
	public boolean getIsHttpFree()
	{
		return mIsHttpFree;
	}

	//user free if
	public boolean getIsFreeUser()
	{
		// Being a free user counts only while the feature is enabled, so disabling it makes this
		// false without touching mIsFreeUser.
		return mIsFreeUser && isFreeFlowEnabled();
	}

	public void setIsFreeUser(boolean isFreeUser)
	{
		mIsFreeUser = isFreeUser;
	}

	public boolean isFreeFlowEnabled()
	{
		return mFreeFlowEnabled;
	}

	public int getFreeFlowType() { return mFreeFlowType; }

	public boolean isInFreeFlowNow()
	{
		// All three must hold: a free user with the feature enabled, the HTTP free switch and the
		// WNS free switch.
		return getIsFreeUser() && getIsHttpFree() && getIsWnsFree();
	}

	public void setFreeFlowEnabled(boolean freeFlowEnabled)
	{
		mFreeFlowEnabled = freeFlowEnabled;
	}

	public void setFreeFlowType(int freeFlowType) { mFreeFlowType = freeFlowType; }

	@Override
	public void writeTo(JceOutputStream jceOutputStream)
	{
		// Null fields are skipped, so readers see those tags as absent; the two booleans and the
		// type are always written.
		if (mUuid != null)
		{
			jceOutputStream.write(mUuid, 0);
		}
		jceOutputStream.write(mIsFreeUser, 1);
		jceOutputStream.write(mFreeFlowEnabled, 2);
		if (mWnsFreeServers != null)
		{
			jceOutputStream.write(mWnsFreeServers, 3);
		}
		if (mNetHttpFreeServers != null)
		{
			jceOutputStream.write(mNetHttpFreeServers, 4);
		}
		if (mWapHttpFreeServers != null)
		{
			jceOutputStream.write(mWapHttpFreeServers, 5);
		}
		if (mReverseServers != null)
		{
			jceOutputStream.write(mReverseServers, 6);
		}
		if (mIMFreeServers != null)
		{
			jceOutputStream.write(mIMFreeServers, 7);
		}
		if (mAllowIPDirectMap != null)
		{
			jceOutputStream.write(mAllowIPDirectMap, 8);
		}

		jceOutputStream.write(mFreeFlowType, 9);

		if (mTelecomFreeReqHeaderParam != null)
		{
			jceOutputStream.write(mTelecomFreeReqHeaderParam, 10);
		}
	}

	@Override
	public void readFrom(JceInputStream jceInputStream)
	{
		mUuid = jceInputStream.readString(0, false);
		// The first argument is the value used when the tag is absent, so a blob without tags 1 or
		// 2 restores both flags as true; tag 9 falls back to 0.
		mIsFreeUser = jceInputStream.read(true, 1, false);
		mFreeFlowEnabled = jceInputStream.read(true, 2, false);

		mWnsFreeServers = (ArrayList<FreeServer>) jceInputStream.read(sCacheServers, 3, false);
		mNetHttpFreeServers = (ArrayList<FreeServer>) jceInputStream.read(sCacheServers, 4, false);
		mWapHttpFreeServers = (ArrayList<FreeServer>) jceInputStream.read(sCacheServers, 5, false);
		mReverseServers = (ArrayList<FreeServer>) jceInputStream.read(sCacheServers, 6, false);
		mIMFreeServers = (ArrayList<FreeServer>) jceInputStream.read(sCacheServers, 7, false);

		mAllowIPDirectMap = (Map<Integer, Integer>) jceInputStream.read(sCacheIpdirectMap, 8, false);

		mFreeFlowType = jceInputStream.read(0, 9, false);

		mTelecomFreeReqHeaderParam = (TelecomFreeReqHeaderParam) jceInputStream.read(defaultReqHeaderParam, 10, false);
	}


	public void saveConfig()
	{
		GlobalBlobDBService db = (GlobalBlobDBService) AppRuntime.getInstance().getAccountService(GlobalBlobDBService.class);
		// Without the blob service nothing is saved, and no error is reported.
		if (db != null)
		{
			db.saveBlob(BlobType.FREE_FLOW_CONFIG_JCE_STRUCT, this);
		}
	}

	public void restoreConfig()
	{
		GlobalBlobDBService db = (GlobalBlobDBService) AppRuntime.getInstance().getAccountService(GlobalBlobDBService.class);
		if (db != null)
		{
			// The callback body is posted to the main thread, so updateData and the broadcast run
			// there, after restoreConfig has already returned.
			db.queryBlob(BlobType.FREE_FLOW_CONFIG_JCE_STRUCT, (result) -> MainThreadUtils.runOnMain(() -> {
				// On failure nothing is updated and no broadcast is sent. On success the broadcast
				// goes out even when no blob was stored, so listeners cannot assume the config
				// changed.
				if (result.getSucceed())
				{
					BlobDAO blobDAO = (BlobDAO) result.getData();
					if (blobDAO != null) {
						if (blobDAO.blob != null)
						{
							updateData((FreeFlowConfig) blobDAO.blob);
						}

					}
					//send notify
					sendConfigRestoredBroadcast();
				}
			}), true);
		}
	}

	private void sendConfigRestoredBroadcast()
	{
		Intent intent = new Intent("FreeFlowConst_Event_ACTION_CONFIG_RESTORED");
		AppRuntime.getInstance().getLocalBroadcastManager().sendBroadcast(intent);
	}

}
