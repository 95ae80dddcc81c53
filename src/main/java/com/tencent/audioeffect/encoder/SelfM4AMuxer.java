/*
 * Wraps an ADTS AAC muxer writing to the given path and forwards track setup, start, sample writes
 * and stop to it unchanged. On release, after releasing the inner muxer, the ADTS file is rebuilt
 * as an MP4 container in a randomly named temporary file in the same directory; the original is
 * then deleted and the temporary file renamed to its path. A conversion failure is logged and
 * rethrown as a RuntimeException, leaving the released flag unset.
 */
package com.tencent.audioeffect.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;

import androidx.annotation.NonNull;

import zalrenix.AeLogger;
import zalrenix.AdtsAacMuxer;
import zalrenix.BufferedSource;
import zalrenix.FileDataSource;
import zalrenix.Mp4Builder;
import zalrenix.Mp4Container;
import zalrenix.Mp4Movie;
import zalrenix.Muxer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.UUID;

/**
 * 对ADTSMuxer简单包装，release时把ADTS文件转换为m4a
 */
public class SelfM4AMuxer implements Muxer {
	private static final String TAG = "SelfM4AMuxer";

	private final AdtsAacMuxer mAdtsAACMuxer;
	/**
	 * Set only after a successful conversion, so a later release does not convert the file again.
	 */
	private boolean mIsReleased;
	private final String mFilePath;

	public SelfM4AMuxer(@NonNull String filePath) throws IOException {
		mFilePath = filePath;
		mAdtsAACMuxer = new AdtsAacMuxer(filePath);
	}

	@Override
	public int addTrack(@NonNull MediaFormat mediaFormat) throws IllegalStateException {
		return mAdtsAACMuxer.addTrack(mediaFormat);
	}

	@Override
	public void start() {
		mAdtsAACMuxer.start();
	}

	@Override
	public void writeSampleData(int i, @NonNull ByteBuffer byteBuffer, @NonNull MediaCodec.BufferInfo bufferInfo) {
		mAdtsAACMuxer.writeSampleData(i, byteBuffer, bufferInfo);
	}

	@Override
	public void stop() {
		mAdtsAACMuxer.stop();
	}

	@Override
	public boolean isStarted() {
		return mAdtsAACMuxer.isStarted();
	}

	@Override
	public void release() {
		if (!mIsReleased) {
			// Inner muxer is released first so the ADTS data is complete on disk before it is read
			// back.
			mAdtsAACMuxer.release();
			try {
				convertAdtsToM4a(mFilePath);
			} catch (IOException e) {
				AeLogger.log.errorThrowable(TAG, "release:convertAdtsToM4a ",e );
				throw new RuntimeException(e);
			}
			mIsReleased = true;
		}
	}

	private void convertAdtsToM4a(@NonNull String filePath) throws IOException {
		final File file = new File(filePath);
		// Only a name is chosen here; nothing is created on disk, so the early return below leaves
		// no stray file.
		final File tmpFile = createTmpFile(file);
		final long fileLength = file.length();
		AeLogger.log.debug(TAG, "convertAdtsToM4a() called with: filePath = ["
				+ filePath + "] fileLength=[" + fileLength + "]");
		// Empty output, e.g. when no samples were written, is left as is rather than wrapped in a
		// container.
		if (fileLength == 0) {
			AeLogger.log.debug(TAG, "convertAdtsToM4a() file length == 0, skip");
			return;
		}

		AeLogger.log.debug(TAG, "convertAdtsToM4a: tmpFile=" + tmpFile);
		final long startTimeMillis = System.currentTimeMillis();
		BufferedSource input = new BufferedSource(new FileDataSource(file));
		Mp4Movie adtsMovie = new Mp4Movie();
		// The ADTS stream becomes the single track of the movie.
		adtsMovie.addTrack(input);

		Mp4Container mp4Container = new Mp4Builder().build(adtsMovie);
		FileChannel fileChannel = new FileOutputStream(tmpFile).getChannel();
		boolean written = false;
		// written marks success so a partly written temp file is deleted on failure while the
		// exception still propagates and the ADTS file stays in place.
		try {
			mp4Container.writeContainer(fileChannel);
			written = true;
		} finally {
			fileChannel.close();
			if (!written) {
				tmpFile.delete();
			}
		}
		final long costTimeMillis = System.currentTimeMillis() - startTimeMillis;
		AeLogger.log.info(TAG, "convertAdtsToM4a: costTimeMillis=" + costTimeMillis);
		// The original is removed only after the container has been fully written to the temp
		// file.
		file.delete();
		tmpFile.renameTo(file);
	}

    private File createTmpFile(@NonNull File file) throws IOException {
        final File parentDir = file.getParentFile();
        // Up to 16 random UUID names are tried; each is only checked for existence, and if all 16
        // exist an IOException is thrown.
        final int retryLimit = 16;
        for (int i = 0; i < retryLimit; i++) {
            final File tmpFile = new File(parentDir, UUID.randomUUID().toString());
            if (!tmpFile.exists()) {
                return tmpFile;
            }
        }
        throw new IOException("cannot create tmp file from" + file);
    }
}
