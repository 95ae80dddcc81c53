package zalrenix;

import com.tencent.radio.ugc.record.widget.AudioTimeRulerView;

/**
 * Passes ruler time selections to a shared callback. The position fixed at construction comes
 * first, then the ruler and the selected long time value, so one callback can serve several
 * rulers.
 */
public final class IndexedTimeSelectListener
  implements AudioTimeRulerView.OnRulerTimeSelectedListener
{
  final IndexedTimeSelectCallback callback;
  final int position;
  
  public IndexedTimeSelectListener(IndexedTimeSelectCallback paramIndexedTimeSelectCallback, int paramInt)
  {
    this.callback = paramIndexedTimeSelectCallback;
    this.position = paramInt;
  }
  
  @Override
  public void onRulerTimeSelected(AudioTimeRulerView paramAudioTimeRulerView, long paramLong)
  {
    this.callback.onTimeSelected(this.position, paramAudioTimeRulerView, paramLong);
  }
  
  public static abstract interface IndexedTimeSelectCallback
  {
    public abstract void onTimeSelected(int paramInt, AudioTimeRulerView paramAudioTimeRulerView, long paramLong);
  }
}
