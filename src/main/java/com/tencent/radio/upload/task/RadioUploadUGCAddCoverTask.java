/*
 * Extends the UGC file upload with show details that travel with the task: name, description,
 * album, script, audio path, authority, location, duration, lyric lines and activity id. After a
 * successful upload it reads the returned cover path. When that path is present, it passes the
 * path, the stored show details and the fake id to the AlbumCoverCache service. These fields are
 * externalized after RadioUploadUGCTask's own state, so reading and writing must keep the same
 * order.
 */
package com.tencent.radio.upload.task;

import EVBEBEX.GPS;
import EVBEBEX.ScriptLyricItem;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.request.RequestResult;
import com.tencent.radio.upload.request.AddShowPicResponse;

import zalrenix.AlbumCoverCache;
import zalrenix.BizResultListener;
import zalrenix.Logger3;
import zalrenix.RadioContext;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;

public class RadioUploadUGCAddCoverTask extends RadioUploadUGCTask
{

	private static final long serialVersionUID = -4206348672730524165L;
	private String mShowName;
	private String mDesc;
	private String mAlbumID;
	private String mScriptID;
	private String mAudioPath;
	private int mAuthority;
	private GPS mGPS;
	private int mDuration;
	private ArrayList<ScriptLyricItem> mLyricItems;
    private String mActivityId;

	public RadioUploadUGCAddCoverTask()
	{

	}

	public RadioUploadUGCAddCoverTask(int nRequestType, int ugcType, String fakeId, String filePath, boolean useOutbox, byte[] bondedData,
			String showName, String desc, String albumID, String scriptID, String audioPath, int authority, GPS gps, int duration, ArrayList<ScriptLyricItem> lyricItems, String activityId,
			BizResultListener resultListener, boolean autoDispatchResult)
	{
		// The superclass keeps the file, UGC type, bonded data and fake id, and decides whether
		// the request is built now or in onPrepare. This class only stores the show details.
		super(nRequestType, fakeId, ugcType, filePath, useOutbox, bondedData, resultListener, autoDispatchResult);
		mShowName = showName;
		mDesc = desc;
		mAlbumID = albumID;
		mScriptID = scriptID;
		mAudioPath = audioPath;
		mAuthority = authority;
		mGPS = gps;
		mDuration = duration;
		mLyricItems = lyricItems;
        mActivityId = activityId;
	}

	@Override
	public void onSuccess(@NonNull RequestResult result)
	{
		super.onSuccess(result);
		AddShowPicResponse rsp = (AddShowPicResponse) result.getResponse()
				.getData();
		// A null response payload, or an empty returned path, skips the cache step; only the
		// empty-path case is logged.
		if (rsp != null)
		{
			if (TextUtils.isEmpty(rsp.retPath))
			{
				Logger3.warn("RadioUploadUGCAddCoverTask", "uploadUGCPictureAddShow() return am empty path");
			} else
			{

				Logger3.info("RadioUploadUGCAddCoverTask", "uploadUGCPictureAddShow() returned cover url = "
						+ rsp.retPath);
				AlbumCoverCache cacheService = RadioContext.getInstance().getService(AlbumCoverCache.class);
				// The cache service is looked up at call time and may be absent, in which case the
				// returned cover path is only logged.
				if (cacheService != null)
				{
					cacheService.addShow(getFakeID(), mShowName, mDesc, mAlbumID, rsp.retPath,
                            mScriptID, mAudioPath, mAuthority, mGPS, mDuration, mLyricItems, mActivityId, null, false);
				}
			}
		}
	}

	@Override
	public void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException
	{
		// Superclass fields are consumed first. The remaining reads must mirror writeExternal
		// field for field, including reading int rather than object for authority and duration.
		super.readExternal(objectInput);
		mShowName = (String) objectInput.readObject();
		mDesc = (String) objectInput.readObject();
		mAlbumID = (String) objectInput.readObject();
		mScriptID = (String) objectInput.readObject();
		mAudioPath = (String) objectInput.readObject();
		mAuthority = objectInput.readInt();
		mGPS = (GPS) objectInput.readObject();
        mDuration = objectInput.readInt();
        // The cast is unchecked, so the list's element type is not verified when the list is read
        // back.
        mLyricItems = (ArrayList<ScriptLyricItem>) objectInput.readObject();
        mActivityId = (String) objectInput.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput objectOutput) throws IOException
	{
		super.writeExternal(objectOutput);
		objectOutput.writeObject(mShowName);
		objectOutput.writeObject(mDesc);
		objectOutput.writeObject(mAlbumID);
		objectOutput.writeObject(mScriptID);
		objectOutput.writeObject(mAudioPath);
		objectOutput.writeInt(mAuthority);
		objectOutput.writeObject(mGPS);
		objectOutput.writeInt(mDuration);
		objectOutput.writeObject(mLyricItems);
        objectOutput.writeObject(mActivityId);
	}

}
