/*
 * Mixes several PCM input tracks ("roads") into one stereo output buffer through a native mixer.
 * setMixCount fixes the per-road channel layout, detachMixRoad and attachMixRoad rebuild the
 * active subset from it, and each change is pushed to native code with unit weights. process then
 * requires exactly that many input buffers, gathers their arrays into a reused array, sizes the
 * stereo output from the first road and calls native mixing. Public methods are synchronized, a
 * read/write lock additionally guards the native handle between process and release, and nothing
 * is mixed until enable(true).
 */
package com.tencent.audioeffect.effect.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.audioeffect.common.PCMFormat;

import zalrenix.AudioBuffer;
import zalrenix.AeLogger;
import zalrenix.OverrunMonitor;
import zalrenix.AudioUtils;
import zalrenix.MixProcessor;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 多路输入音频混音
 */
public class MultiRoadMix implements MixProcessor<AudioBuffer> {

	private static final String TAG = "MultiRoadMix";

	private long mNativeHandel = 0L;
	private boolean mIsEnabled = false;

	/**
	 * Indices into mSettingRoadConfig of roads left out of mixing; cleared whenever setMixCount
	 * defines a new layout.
	 */
	private final Set<Integer> mDetachedRoad = new HashSet<>();
	/**
	 * Channel count per road exactly as last given to setMixCount, detached roads included.
	 */
	private byte[] mSettingRoadConfig;
	/**
	 * Channel counts of the attached roads only, in original order; its first entry decides how
	 * process derives the stereo byte length.
	 */
	private byte[] mEffectiveRoadConfig;
	/**
	 * Number of attached roads, which process requires to equal the number of buffers passed in.
	 */
	private int mRoadCount;

	private final OverrunMonitor mMixSlowTracer;
	private final ReentrantReadWriteLock.WriteLock mWriteLock;
	private final ReentrantReadWriteLock.ReadLock mReadLock;

	@Nullable
	private byte[][] mCachedRoadsData;
	@Nullable
	private float[] mCachedRoadWeightData;
	private PCMFormat mPCMFormat;
	private int mSampleRate;


	public MultiRoadMix(PCMFormat pcmFormat) {
		mNativeHandel = _nativeCreate();
		mPCMFormat = pcmFormat;
		mSampleRate = pcmFormat.sampleRate;
		// The threshold is the duration of one bufferSize chunk in this format, so a mix that
		// takes longer than the audio it yields counts as an overrun.
		long pcmTimeThresholdNs = AudioUtils.bytesToTime(mSampleRate, pcmFormat.getChannelCount(),
				pcmFormat.getBitDepth(), pcmFormat.bufferSize, TimeUnit.NANOSECONDS);
		ReentrantReadWriteLock rwl = new ReentrantReadWriteLock();
		mReadLock = rwl.readLock();
		mWriteLock = rwl.writeLock();
		//log too slow process
		mMixSlowTracer = new OverrunMonitor(pcmTimeThresholdNs,
				(frameCount, overrunCount, lastThresholdTime, recentThresholdSumTime, recentMaxOverTime) ->
						AeLogger.log.warn(TAG, "process() AE-TOO-SLOW "
								+ lastThresholdTime + " > " + recentThresholdSumTime
								+ " " + recentMaxOverTime));
	}

	/***
	 *
	 * @param roadCounts
	 *            audio to mix, can be any road of [1, 19]
	 * @param channelCountForEachRoad
	 *            inputData audio channel , only mono and stereo channel supported
	 */
	public synchronized void setMixCount(int roadCounts, byte... channelCountForEachRoad) {
		// All checks run before any field changes, so a rejected call keeps the previous layout.
		if (roadCounts < 1 || roadCounts > 19) {
			throw new IllegalArgumentException("inputData audio to mix, can be any road of [1, 19], now is:" + roadCounts);
		}
		if(channelCountForEachRoad == null || channelCountForEachRoad.length < roadCounts) {
			throw new IllegalArgumentException("channelCountForEachRoad == null || channelCountForEachRoad.length < roadCount:" + roadCounts);
		}
		for (int i = 0; i < roadCounts; i++) {
			if (channelCountForEachRoad[i] != 1
					&& channelCountForEachRoad[i] != 2) {
				throw new IllegalArgumentException("only mono and stereo channel are supported");
			}
		}
		// Old detach indices refer to the previous layout, so every road starts attached again.
		mDetachedRoad.clear();
		mSettingRoadConfig = new byte[roadCounts];
		System.arraycopy(channelCountForEachRoad, 0, mSettingRoadConfig, 0, roadCounts);
		mEffectiveRoadConfig = mSettingRoadConfig.clone();
		// Output channel count is passed as 2 here and in the rebuild, so the mixer is configured
		// for stereo output.
		setMixerStatus(mSampleRate, 2, roadCounts, channelCountForEachRoad);
		mRoadCount = roadCounts;
	}

	@Override
	public synchronized void detachMixRoad(int roadIndex) {
		mDetachedRoad.add(roadIndex);
		reconstructEffectiveRoadsConfigLocked();
	}

	@Override
	public synchronized void attachMixRoad(int roadIndex) {
		mDetachedRoad.remove(roadIndex);
		reconstructEffectiveRoadsConfigLocked();
	}

	private void reconstructEffectiveRoadsConfigLocked() {
		// E.g. settings {1,2,2} with road 1 detached give mRoadCount 2 and effective config {1,2};
		// j advances only for kept roads, compacting the array.
		mRoadCount = mSettingRoadConfig.length - mDetachedRoad.size();
		byte[] newEffective = new byte[mRoadCount];
		for (int i = 0, j = 0; i < mSettingRoadConfig.length; i++) {
			if (!mDetachedRoad.contains(i)) {
				newEffective[j] = mSettingRoadConfig[i];
				j++;
			}
		}
		mEffectiveRoadConfig = newEffective;
		setMixerStatus(mSampleRate, 2, newEffective.length, newEffective);
	}

	@Override
	public synchronized void process(@NonNull List<AudioBuffer> data, @NonNull AudioBuffer outData) throws IllegalArgumentException {
		// tryLock fails while release holds the write lock; the frame is then dropped and outData
		// left as it was.
		if (mReadLock.tryLock()) {
            try {
                if (mNativeHandel == 0L || !mIsEnabled) {
                    return;
                }
                final int roadCounts = data.size();
				// After a detach, callers must pass only the attached roads' buffers, ordered as
				// in mEffectiveRoadConfig.
				if (roadCounts != mRoadCount) {
					throw new IllegalArgumentException("roadCounts("+roadCounts+") != mRoadCount("+mRoadCount+"), call setMixCount() before process!");
				}
                if (roadCounts < 1 || roadCounts > 19) {
                    throw new IllegalArgumentException("inputData audio to mix, can be any road of [1, 19], now is:" + roadCounts);
                }
                mMixSlowTracer.onFrameStart();
                // The array is reused across frames and only grows, so it can have more slots than
                // roadCounts; roadCounts is passed to native code alongside it.
                byte[][] cachedRoadsData = getCachedRoadsData(roadCounts);

                // set inputData
                for (int i = 0; i < roadCounts; i++) {
                    AudioBuffer audioBuffer = data.get(i);
                    cachedRoadsData[i] = audioBuffer.data;
                    // Timestamps are copied only when positive, so the last road carrying one wins
                    // and roads without one do not clear it.
                    if (audioBuffer.produceTimestampUs > 0) {
                        outData.produceTimestampUs = audioBuffer.produceTimestampUs;
                    }
                    if (audioBuffer.recordLatencyUs > 0) {
                        outData.recordLatencyUs = audioBuffer.recordLatencyUs;
                    }
                }
                //通道数 × 每通道样本数 × 每样本字节数
                final int dataLengthInStereo = (mEffectiveRoadConfig[0] == 2) ?
                        data.get(0).length : (data.get(0).length) * 2;

                // Length comes from road 0 only: a stereo first road keeps its byte count, a mono
                // one doubles it, e.g. 2048 mono bytes need 4096 bytes of outData capacity.
                if (dataLengthInStereo> outData.capacity) {
                    throw new IndexOutOfBoundsException("dataLengthInStereo > outData.capacity");
                }

                // process
                int writeSize = _process(mNativeHandel, cachedRoadsData, roadCounts,
                        dataLengthInStereo, outData.data);
                // sampleTimeUs follows road 0 unconditionally, unlike the two timestamps above.
                outData.sampleTimeUs = data.get(0).sampleTimeUs;
                // A negative return is a native error code and yields an empty output frame.
                if (writeSize >= 0) {
                    outData.length = writeSize;
                } else {
                    outData.length = 0;
                    AeLogger.log.error(TAG, "process error, errCode:" + writeSize);
                }
                mMixSlowTracer.onFrameEnd();
            } finally {
                mReadLock.unlock();
            }
        }
	}

	public synchronized void enable(boolean enable) {
		mIsEnabled = enable;
	}

	@Override
	public synchronized boolean isEnabled() {
		return mIsEnabled;
	}

	/**
	 * 生命结束时，需要调用这个函数来回收资源
	 */
	@Override
	public synchronized void release() {
		// Write lock waits for an in-flight process; zeroing the handle makes process and
		// setMixerStatus skip native calls afterwards and a repeated release a no-op.
		mWriteLock.lock();
        try {
            if (mNativeHandel != 0) {
                _release(mNativeHandel);
                mNativeHandel = 0;
            }
        }finally {
            mWriteLock.unlock();
        }
	}

	@Override
	protected synchronized void finalize() throws Throwable {
		super.finalize();
		release();
	}

	private void setMixerStatus(int sampleRate, int channelCount, int roadCounts, byte[] channelCountForEachRoad) {
		// With a zero handle, layout changes after release only update Java state.
		if (mNativeHandel != 0L) {
			float[] weights = getCachedRoadWeightData(roadCounts);
			_setParam(mNativeHandel, sampleRate, channelCount, roadCounts,
					weights, channelCountForEachRoad);
		}
	}

	//TODO 支持动态设置各音轨音量权重
	@NonNull
	private float[] getCachedRoadWeightData(int roadCounts) {
		// Each new weight array is filled with 1.0f, so every road is mixed at equal weight.
		if (mCachedRoadsData == null || mCachedRoadsData.length < roadCounts) {
			mCachedRoadWeightData = new float[roadCounts];
			Arrays.fill(mCachedRoadWeightData, 1.0f);
		}
		return mCachedRoadWeightData;
	}

	@NonNull
	private byte[][] getCachedRoadsData(int roadCounts) {
		// Grows only when too small; later smaller counts reuse the larger array.
		if (mCachedRoadsData == null || mCachedRoadsData.length < roadCounts) {
			mCachedRoadsData = new byte[roadCounts][];
		}
		return mCachedRoadsData;
	}

	static {
		// Loads the native library when the class initializes, before any native method can run.
		AudioEffectJniInitializer.loadLibrary();
	}

	/**
	 * 创建一个native侧的实例
	 */
	private static native long _nativeCreate();

	private static native int _setParam(long nativeHandel, int sampleRate, int channelCount
			, int roadCounts, float[] roadWeight
			, byte[] oneRoadChannelCount);

	/**
	 * 混音
	 * @param nativeHandel native侧实例
	 * @param audioData 待混音的音频数据
	 * @param roadCounts 待混音的音轨数量
	 * @param writeSize 按立体声计算的输入数据字节数
	 * @param outBuffer 输出的混音后的数据，由外部传入buffer
	 */
	private static native int _process(long nativeHandel
			, byte[][] audioData, int roadCounts
			, int writeSize, byte[] outBuffer);

	/**
	 * release native内的实例
	 */
	private static native void _release(long nativeHandal);
}
