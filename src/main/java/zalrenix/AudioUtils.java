/*
 * Static helpers for converting between PCM byte counts and durations, closing quietly, filling
 * arrays, checking for null, probing the microphone and reading external-storage state.
 */
package zalrenix;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.StatFs;

import java.io.Closeable;
import java.io.File;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("SameParameterValue")
public class AudioUtils {
    /**
     * frameSize here is bytes per second, scaled by time over one second in the given unit and
     * rounded down to a whole frame. Example: 44100 Hz, 2 channels, 16 bits, 10 ms gives
     * 176400*10/1000 = 1764, already a multiple of 4.
     */
    public static long timeToBytes(int SAMPLE_RATE, int CHANNEL_COUNT, int BITS_PER_SAMPLE, long time, TimeUnit unit) {
        //noinspection UnnecessaryLocalVariable
        int BYTES_PER_SAMPLE = BITS_PER_SAMPLE >>> 3;
        long frameSize = (long) SAMPLE_RATE * CHANNEL_COUNT * BYTES_PER_SAMPLE;
        long temp = frameSize * time / unit.convert(1, TimeUnit.SECONDS);
        return temp - (temp % ((long) BYTES_PER_SAMPLE * CHANNEL_COUNT));
    }

    /**
     * Inverse of timeToBytes, truncating. Example: 4096 bytes at 44100 Hz, stereo, 16 bits in
     * microseconds gives 4096000000/176400 = 23219. A bit depth below 8 makes the divisor zero and
     * throws ArithmeticException.
     */
    public static long bytesToTime(int SAMPLE_RATE, int CHANNEL_COUNT, int BITS_PER_SAMPLE, long bytes, TimeUnit unit) {
        //noinspection UnnecessaryLocalVariable
        int BYTES_PER_SAMPLE = BITS_PER_SAMPLE >>> 3;
        long frameSize = (long) SAMPLE_RATE * CHANNEL_COUNT * BYTES_PER_SAMPLE;
        return unit.convert(1, TimeUnit.SECONDS) * bytes / frameSize;
    }

    public static void closeQuietly(Closeable file) {
        try {
            if (file != null) {
                file.close();
            }
        } catch (Throwable ignore) {
        }
    }

    @SuppressWarnings("SameParameterValue")
    public static void fill(byte[] buf, int offset, int length, byte val) {
        for (int i = 0; i < length; i += 1) {
            buf[i + offset] = val;
        }
    }

    public static void requireNonNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Records once at 44100 Hz mono 16-bit with the minimum buffer and reports 0 when bytes were
     * read, -2 for zero, -3 for a negative read, and -1 for an IllegalStateException before a read
     * result. Any other exception leaves -4; the recorder is always released.
     */
    public static int checkMicrophone() {
        int resultCode = -4;

        int recordBytes = 0;
        final int bufferSize = AudioRecord.getMinBufferSize(
                44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

        AudioRecord audioRecord = null;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            audioRecord.startRecording();
            byte[] audioData = new byte[bufferSize];
            int readSize = audioRecord.read(audioData, 0, audioData.length);
            recordBytes = readSize;
            if (recordBytes == 0) {
                resultCode = -2;
            } else if (recordBytes < 0) {
                resultCode = -3;
            } else {
                resultCode = 0;
            }
            audioRecord.stop();
        } catch (IllegalStateException ex) {
            if (resultCode == -4) {
                resultCode = -1;
            }
            AeLogger.log.warnThrowable("AE-", "checkMic() fail, e=", ex);
        } catch (Exception e) {
            AeLogger.log.warnThrowable("AE-", "checkMic() fail, e=", e);
        } finally {
            if (audioRecord != null) {
                audioRecord.release();
            }
        }
        AeLogger.log.info("AE-", "checkMic() resultCode=" + resultCode + " readCount=" + recordBytes);
        return resultCode;
    }

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    // if sdcard is not usable, return -1;
    public static int getSdCardAvailableMb() {
        File fileDir = Environment.getExternalStorageDirectory();
        StatFs statFs = null;
        try {
            statFs = new StatFs(fileDir.getPath());
        } catch (Throwable e) {
            AeLogger.log.error("AE-Utils", "getSdCardAvailableSize " + e.toString());
            return -1;
        }

        // Number of blocks available
        double availableBlocks = 1.0 * statFs.getAvailableBlocks();

        // Size of each block in bytes
        long blockSize = statFs.getBlockSize();

        // Available size in MB
        int availableSize = (int) (availableBlocks * blockSize / 1024 / 1024);
        return availableSize;
    }
}
