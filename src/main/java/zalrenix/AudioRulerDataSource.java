/*
 * Supplies waveform samples and the playhead position to an AudioTimeRulerView, one byte of
 * amplitude per fixed interval of milliseconds. Worker threads call sendWaveformUpdate and
 * sendRulerUpdate, which only post messages. The Handler runs on the constructing thread's looper,
 * where it writes samples, raises sampleCount and notifies the view. Each send method posts only
 * when a time's slot index is above the last one it posted, so repeated times within one interval
 * are dropped until reset or seekTo lowers the markers.
 */
package zalrenix;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.tencent.radio.ugc.record.widget.AudioTimeRulerView;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

//录音时间轴的波形数据源
public class AudioRulerDataSource extends AudioTimeRulerView.DataSource
{
    private final long sampleIntervalMillis;

    /**
     * Grows by doubling in ensureCapacity, so it can be longer than sampleCount; only the first
     * sampleCount bytes hold data.
     */
    private byte[] audioData = new byte[1024];

    /**
     * Last slot index posted by each send method; volatile because worker threads and the main
     * thread both touch them.
     */
    private volatile int lastRulerIndex = 0;
    private volatile int lastDecodedIndex = 0;

    private volatile int sampleCount = 0;
    private final Handler handler;

    @SuppressLint("HandlerLeak")
    public AudioRulerDataSource(int sampleInterval)
    {
        this.sampleIntervalMillis = sampleInterval;
        this.handler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                if (msg.what == 100)
                {
                    int amplitude = msg.arg1;
                    int index = msg.arg2;
                    writeSample(index, (byte) amplitude);
                    // A message can carry an index below the current count, but sampleCount only
                    // ever grows here.
                    if (index + 1 > sampleCount)
                    {
                        sampleCount = index + 1;
                    }
                    // Invalidates just this sample's span, which starts at index times the
                    // interval.
                    notifyDataChanged(index * sampleIntervalMillis, sampleIntervalMillis);
                }
                else if (msg.what == 101)

                {
                    AudioTimeRulerView rulerView = getRulerView();
                    if (rulerView != null)
                    {
                        // arg1 carries the time truncated to int milliseconds, and arg2 carries
                        // the show flag as 1 or 0.
                        rulerView.setCurrentTime(msg.arg1, msg.arg2 != 0);
                    }
                }
            }
        };
    }

    @MainThread
    public long getCurrentTimeMillis()
    {
        AudioTimeRulerView rulerView = getRulerView();
        return rulerView != null ? rulerView.getCurrentTimeMillis() : 0L;
    }

    public int getSampleCount()
    {
        return sampleCount;
    }

    @SuppressFBWarnings
    public byte[] getAudioData()
    {
        return audioData;
    }

    @SuppressFBWarnings
    public void setAudioData(@NonNull byte[] data, long durationMillis, int sampleCount)
    {
        this.audioData = data;
        this.sampleCount = sampleCount;

        notifyDataReset();
        // Passes the duration as the playhead time, so the ruler moves to the end of the loaded
        // data unless lastRulerIndex is already at or past that slot.
        sendRulerUpdate(durationMillis, false);

    }

    /** Redraws the whole waveform from the current data. */
    public void refresh()
    {
        notifyDataReset();
    }

    @SuppressFBWarnings
    @Override
    public long getDurationMillis()
    {
        return sampleIntervalMillis * sampleCount;
    }

    @Override
    public int getSampleAt(long timeMillis)
    {
        // Example with a 50 ms interval: 120 ms maps to slot 2. Negative times give 0, and slots
        // at or beyond sampleCount give 1.
        int index = (int) (timeMillis / sampleIntervalMillis);
        if (index < 0)
        {
            return 0;
        }
        else
        {
            return index >= sampleCount ? 1 : audioData[index];
        }
    }

    //在工作线程记录波形采样，交给主线程写入并刷新
    @WorkerThread
    public void sendWaveformUpdate(long lastSampleTime, int amplitude)
    {
        int index = (int) (lastSampleTime / sampleIntervalMillis);
        // Because the index must rise strictly, at most one message is posted per interval.
        if (index > lastDecodedIndex)
        {
            lastDecodedIndex = index;
            Message message = handler.obtainMessage();
            message.what = 100;
            message.arg1 = amplitude;
            message.arg2 = index;
            message.sendToTarget();
        }
    }

    @WorkerThread
    public void sendRulerUpdate(long currentSampleTime, boolean isShow)
    {
        int index = (int) (currentSampleTime / sampleIntervalMillis);
        if (index > lastRulerIndex)
        {
            lastRulerIndex = index;
            Message message = handler.obtainMessage();
            message.what = 101;
            message.arg1 = (int) currentSampleTime;
            message.arg2 = isShow ? 1 : 0;
            message.sendToTarget();
        }
    }

    public void reset()
    {
        lastRulerIndex = 0;
        lastDecodedIndex = 0;
    }

    public void seekTo(long timeMillis)
    {
        // A seek at or past the current duration changes nothing.
        if (timeMillis < getDurationMillis())
        {
            int sampleIndex = (int) (timeMillis / sampleIntervalMillis);
            if (sampleIndex >= 0 && sampleIndex < audioData.length)
            {
                // Truncates the waveform at the seek point and sets lastDecodedIndex one below it,
                // so the next update for that slot is accepted. Example with 50 ms: seeking to 230
                // ms sets the count to 4 and the last index to 3.
                sampleCount = sampleIndex;
                lastDecodedIndex = sampleIndex - 1;
                notifyDataReset();
            }
        }
    }

    private void writeSample(int index, byte amplitude)
    {
        ensureCapacity(index + 1);
        audioData[index] = amplitude;
    }

    private void ensureCapacity(int capacity)
    {
        if (audioData.length < capacity)
        {
            // Doubles the requested capacity, not the old length. Example: with length 1024, index
            // 1024 needs 1025, so the new array has 2050 bytes.
            byte[] newData = new byte[2 * capacity];
            System.arraycopy(audioData, 0, newData, 0, audioData.length);
            audioData = newData;
        }

    }
}
