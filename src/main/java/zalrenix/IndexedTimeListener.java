package zalrenix;

import com.tencent.radio.ugc.record.widget.AudioTimeRulerView;

/**
 * Passes ruler time changes to a shared callback. The position fixed at construction comes first,
 * so one callback can tell which ruler moved and read its new long time value.
 */
public final class IndexedTimeListener
  implements AudioTimeRulerView.OnRulerTimeChangedListener
{
  final IndexedTimeCallback callback;
  final int position;
  
  public IndexedTimeListener(IndexedTimeCallback paramIndexedTimeCallback, int paramInt)
  {
    this.callback = paramIndexedTimeCallback;
    this.position = paramInt;
  }
  
  @Override
  public void onRulerTimeChanged(AudioTimeRulerView paramAudioTimeRulerView, long paramLong)
  {
    this.callback.onTimeChanged(this.position, paramAudioTimeRulerView, paramLong);
  }
  
  public static abstract interface IndexedTimeCallback
  {
    public abstract void onTimeChanged(int paramInt, AudioTimeRulerView paramAudioTimeRulerView, long paramLong);
  }
}
