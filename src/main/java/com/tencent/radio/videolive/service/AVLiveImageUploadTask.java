/*
 * Uploads one local image for a live room and reports the resulting URL through the request task's
 * listener. The outer task holds the file path, business id and flow id and serializes them. The
 * inner request builds the image upload task from those fields plus the login keys passed to
 * upload. Success stores the URL in the extras under KEY_IMAGE_URL and sends it as the success
 * response; upload errors and cancellation become fail responses.
 */
package com.tencent.radio.videolive.service;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.upload.UploadRequest;
import com.tencent.radio.R;
import com.tencent.radio.upload.model.UploadImageObject;
import com.tencent.upload.uinterface.AbstractUploadTask;
import com.tencent.upload.uinterface.IUploadService;
import com.tencent.upload.uinterface.IUploadTaskType;
import com.tencent.upload.uinterface.data.UpsImageUploadResult;
import com.tencent.upload.uinterface.data.UpsImageUploadTask;
import com.tencent.upload.uinterface.type.UpsUploadTaskType;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfTokenInfo;

import zalrenix.BizResultListener;
import zalrenix.FlowIdGenerator;
import zalrenix.Logger3;
import zalrenix.AppRuntime;
import zalrenix.ResourceUtils;
import zalrenix.UploadResultCallback;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.util.HashMap;

public class AVLiveImageUploadTask extends RequestTask
{
	private String mFilePath;
	private String mBizId;
	private int mFlowId;

	public static final String KEY_IMAGE_URL = "KEY_IMAGE_URL";

	public static final int ERROR_CODE_RESULT_MALFORMED = -1;
	private static final String UPLOAD_CANCEL_MSG = ResourceUtils.getString(R.string.av_live_image_upload_cancel);

	public AVLiveImageUploadTask(int priority, @NonNull String filePath, @NonNull String bizId,
	                             BizResultListener listener)
	{
		super(priority, null, listener);
		mFilePath = filePath;
		mBizId = bizId;
		// A fresh flow id for each task; createUploadTask derives the upload's flowId from it
		// together with the file path.
		mFlowId = FlowIdGenerator.createFlowId();
		mRequest = new UpsUploadImageRequest();
	}

	/**
	 * Leaves every field unset; readExternal fills them and creates the request when the task is
	 * restored.
	 */
	public AVLiveImageUploadTask()
	{

	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		super.writeExternal(out);
		// Fields are written in the order readExternal reads them: path, business id, flow id.
		// Changing one side alone breaks restoring.
		out.writeObject(mFilePath);
		out.writeObject(mBizId);
		out.writeInt(mFlowId);
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		super.readExternal(in);
		mFilePath = (String) in.readObject();
		mBizId = (String) in.readObject();
		mFlowId = in.readInt();
		// The request is not written out, so it is recreated here; without it a restored task
		// would have no upload to run.
		mRequest = new UpsUploadImageRequest();
	}

	static final class UpsImageTask extends UpsImageUploadTask
	{
		public UpsImageTask(String path)
		{
			super(path);
		}

		@Override
		public IUploadTaskType getUploadTaskType()
		{
			// Reports a fixed server category of 2 for every image upload made through this task.
			return new UpsUploadTaskType()
			{

				@Override
				public int getServerCategory()
				{
					return 2;
				}
			};
		}
	}

	/**
	 * Inner class, so it reads the outer task's path, business id and flow id, and it sends
	 * responses through that task.
	 */
	final class UpsUploadImageRequest extends UploadRequest implements Serializable
	{
		private UpsUploadImageRequest()
		{
		}

		@Override
		public void upload(byte[] vKey, byte[] tickets, byte[] b2Gt, int loginType, byte[] md5)
		{
			// Kept in mUploadTask so that cancel can reach the running upload.
			mUploadTask = createUploadTask(vKey, tickets, b2Gt, loginType, md5);
			validAndUpload(mUploadTask);
		}

		private String generateFileId()
		{
			// The uid string followed by the current time in milliseconds, e.g. uid 123 at 456 ms
			// gives 123456.
			return AppRuntime.getInstance().getAccountContext().getUid() + System.currentTimeMillis();
		}

		private UpsImageTask createUploadTask(byte[] vKey, byte[] tickets, byte[] b2Gt, int loginType, byte[] md5)
		{
			UpsImageTask task = new UpsImageTask(mFilePath);
			task.sBusinessId = mBizId;
			task.fileId = generateFileId();
			task.flowId = subFlowId(mFlowId, mFilePath);
			task.uploadFilePath = mFilePath;
			// task.md5 is the hash of the file itself, unlike the md5 argument, which goes into
			// the token's ext_key under key 1.
			task.md5 = new UploadImageObject(mFilePath).getFileHash();
			task.keepRaw = 1; // 不压缩，不做图片处理
			try
			{
				// If the uid is not numeric, the error is logged, iUin keeps its prior value, and
				// the upload still proceeds.
				task.iUin = Long.parseLong(AppRuntime.getInstance().getAccountContext().getUid());
			}
			catch (NumberFormatException e)
			{
				Logger3.error("AvLiveImageUploadTask", "createTask: parese uid to long failed", e);
			}
			task.iLoginType = 5;
			task.vLoginKey = vKey;
			task.b2Gt = b2Gt;
			QmfTokenInfo info = new QmfTokenInfo();
			// loginType 1 maps to token type 192 and 3 maps to 224; any other value leaves Type as
			// QmfTokenInfo's constructor set it.
			if (loginType == 1)
			{
				info.Type = 192;
			}
			else if (loginType == 3)
			{
				info.Type = 224;
			}
			info.Key = vKey;
			info.ext_key = new HashMap<>();
			info.ext_key.put(1, md5);
			task.vLoginData = info.toByteArray();
			task.uploadTaskCallback = new UploadResultCallback("RadioService.UploadLiveImage")
			{
				@Override
				public void onUploadSucceed(AbstractUploadTask task, Object result)
				{
					super.onUploadSucceed(task, result);
					if (result instanceof UpsImageUploadResult)
					{
						Logger3.info("AvLiveImageUploadTask", "OnUploadCallback.onUploadSucceed(" + result.toString() + ")" );
						// The URL is stored in the extras and is also passed as the success
						// response data.
						getExtras().putString(KEY_IMAGE_URL, ((UpsImageUploadResult) result).url);
						sendSuccessResponse(((UpsImageUploadResult) result).url, null);
					}
					else
					{
						Logger3.error("AvLiveImageUploadTask", "OnUploadCallback.onUploadSucceed no result returned !!!!");
						// A success callback without an image result is turned into a failure with
						// ERROR_CODE_RESULT_MALFORMED.
						sendFailResponse(ERROR_CODE_RESULT_MALFORMED, "result malformed");
					}
				}

				@Override
				public void onUploadError(AbstractUploadTask task, int errorCode, String errorMsg)
				{
					super.onUploadError(task, errorCode, errorMsg);
					Logger3.error("AvLiveImageUploadTask", "OnUploadCallback.onUploadError errorCode=" + errorCode + " errorMsg=" + errorMsg );
					sendFailResponse(errorCode, errorMsg);
				}

				@Override
				public void onUploadProgress(AbstractUploadTask task, long totalSize, long recvDataSize)
				{
				}

				@Override
				public void onUploadStateChange(AbstractUploadTask task, int state)
				{
					// 5: 上传被取消
					if (state == 5)
					{
						// Cancellation also surfaces as a failure, with the same -1 code but the
						// localized cancel message.
						sendFailResponse(ERROR_CODE_RESULT_MALFORMED, UPLOAD_CANCEL_MSG);
					}
				}
			};
			return task;
		}

		@Override
		public boolean cancel() {
			// Returns false when upload was never called, since mUploadTask is still null then.
			return mUploadTask != null && IUploadService.UploadServiceCreator.getInstance().cancel(mUploadTask);
		}
	}
}
