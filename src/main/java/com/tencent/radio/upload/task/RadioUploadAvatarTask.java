/*
 * Wraps a profile head-image upload for a target id in a task whose request is built in the
 * constructor, with retry enabled and a fresh flow id. Its externalized state is the target id,
 * the image path and the avatar type, written after the superclass state and read back in the same
 * order.
 */
package com.tencent.radio.upload.task;

import com.tencent.app.base.business.request.RequestTask;
import com.tencent.radio.upload.model.UploadImageObject;
import com.tencent.radio.upload.request.RadioUploadPersonHeadRequest;

import zalrenix.BizResultListener;
import zalrenix.FlowIdGenerator;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class RadioUploadAvatarTask extends RequestTask implements Externalizable
{
	private static final long serialVersionUID = 76767866665L;

	private String mTargetId;
	private String mImagePath;
	private int mAvatarType;

	public RadioUploadAvatarTask()
	{

	}

	public RadioUploadAvatarTask(int taskID, String targetId, String imagePath, BizResultListener resultListener)
	{
		super(taskID, null, resultListener);

		mTargetId = targetId;
		mImagePath = imagePath;
		UploadImageObject uploadImageObject = new UploadImageObject(mImagePath);

		// The request is created here rather than deferred to onPrepare, so onPrepare has nothing
		// to build.
		mRequest = new RadioUploadPersonHeadRequest(mTargetId, uploadImageObject, FlowIdGenerator.createFlowId(), "upp", null);
		mRequest.setRetryEnabled(true);
	}

	@Override
	public boolean cancel()
	{
		RadioUploadPersonHeadRequest request = (RadioUploadPersonHeadRequest) mRequest;
		return request.cancel();
	}

	@Override
	public void onPrepare()
	{

	}

	@Override
	public void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException
	{
		// The order must match writeExternal: superclass state, target id, image path, then avatar
		// type.
		super.readExternal(objectInput);
		mTargetId = (String) objectInput.readObject();
		mImagePath = (String) objectInput.readObject();
		mAvatarType = objectInput.readInt();
	}

	@Override
	public void writeExternal(ObjectOutput objectOutput) throws IOException
	{
		super.writeExternal(objectOutput);
		objectOutput.writeObject(mTargetId);
		objectOutput.writeObject(mImagePath);
		objectOutput.writeInt(mAvatarType);
	}

}
