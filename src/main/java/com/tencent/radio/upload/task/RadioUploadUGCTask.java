/*
 * Uploads a user-generated content file as a retryable task. It hashes the file with MD5 and
 * builds a RadioUploadUGCRequest tagged with the UGC type, the bonded bytes and a fake id. The
 * constructor builds the request unless the outbox flag is set, in which case onPrepare builds it.
 * Only the request's inputs are externalized, after the superclass state and in a fixed order,
 * with the byte array stored length-prefixed.
 */
package com.tencent.radio.upload.task;

import android.text.TextUtils;

import com.tencent.app.base.business.request.RequestTask;
import com.tencent.radio.upload.model.UploadObject;
import com.tencent.radio.upload.request.RadioUploadUGCRequest;

import zalrenix.BizResultListener;
import zalrenix.DigestUtils;
import zalrenix.FlowIdGenerator;
import zalrenix.Logger3;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class RadioUploadUGCTask extends RequestTask
{
	private static final long serialVersionUID = 1416201560005510983L;
	public static final String TAG = "RadioUploadUGCTask";

	private String mFilePath;
	/**
	 * The value -1 lasts only until the full constructor or readExternal sets the type.
	 */
	private int mUgcType = -1;
	private boolean mUseOutbox;
	private byte[] mBondedData;
	private String mFakeID;

	public RadioUploadUGCTask()
	{

	}

	public RadioUploadUGCTask(int taskID, String fakeId, int ugcType, String filePath, boolean useOutbox, byte[] bondedData, BizResultListener resultListener, boolean autoDispatchResult)
	{
		super(taskID, null, resultListener, autoDispatchResult);
		mFilePath = filePath;
		mUgcType = ugcType;
		mBondedData = bondedData;
		mUseOutbox = useOutbox;
		mFakeID = fakeId;
		if (!useOutbox)
		{
			buildRequest();
		}
	}

	public String getFakeID()
	{
		return mFakeID;
	}

	@Override
	public boolean cancel()
	{
		RadioUploadUGCRequest request = (RadioUploadUGCRequest) mRequest;
		// Returns false when no request has been built yet, for example on an outbox task before
		// onPrepare.
		return request != null && request.cancel();
	}

	@Override
	public void onPrepare()
	{
		if (mUseOutbox)
		{
			buildRequest();
		}
	}

	private void buildRequest()
	{
		UploadObject uploadObject = new UploadObject(mFilePath, computeFileMd5(mFilePath));
		RadioUploadUGCRequest request = new RadioUploadUGCRequest(uploadObject, FlowIdGenerator.createFlowId(), "upp", null, mUgcType, mBondedData);
		request.setRetryEnabled(true);
		// The fake id is set on the request and also kept on the task, where getFakeID exposes it
		// to subclasses such as the add-cover task.
		request.setFakeID(mFakeID);
		mRequest = request;
	}

	private static String computeFileMd5(final String filePath)
	{
		String md5 = null;
		if (!TextUtils.isEmpty(filePath))
		{
			try
			{
				File file = new File(filePath);
				md5 = DigestUtils.md5(file);
			} catch (Exception ex)
			{
				Logger3.error(TAG, "createFileMD5 fail:" + filePath, ex);
			}
		}
		return md5;
	}

	@Override
	public String getCategory() {
		return "upload_ugc";
	}

	@Override
	public boolean canRetry() {
		return true;
	}

	@Override
	public void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException {
		super.readExternal(objectInput);
		mFilePath = (String) objectInput.readObject();
		mUgcType = objectInput.readInt();
		mUseOutbox = objectInput.readBoolean();
		mFakeID = (String) objectInput.readObject();
		mBondedData = readBondedData(objectInput);
	}

	@Override
	public void writeExternal(ObjectOutput objectOutput) throws IOException {
		super.writeExternal(objectOutput);
		objectOutput.writeObject(mFilePath);
		objectOutput.writeInt(mUgcType);
		objectOutput.writeBoolean(mUseOutbox);
		objectOutput.writeObject(mFakeID);
		writeBondedData(objectOutput, mBondedData);
	}

	/**
	 * A negative length means null; otherwise exactly that many bytes are read, so a stored length
	 * of 0 yields an empty array, not null.
	 */
	private static byte[] readBondedData(ObjectInput in) throws IOException
	{
		int data_len = in.readInt();
		byte[] data = null;
		if (data_len < 0)
		{
			data = null;
		} else
		{
			data = new byte[data_len];
			in.readFully(data);
		}
		return data;
	}

	/**
	 * Writes -1 for null so that readBondedData can tell null apart from an empty array.
	 */
	private static void writeBondedData(ObjectOutput out, byte[] extra) throws IOException
	{
		if (extra != null)
		{
			out.writeInt(extra.length);
			out.write(extra);
		} else
		{
			out.writeInt(-1);
		}
	}
}
