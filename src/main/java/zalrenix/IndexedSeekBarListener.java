package zalrenix;

import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;

/**
 * Turns a data-binding seek bar progress event into a callback call. The fixed position comes
 * first, followed by the bar, the progress value and the from-user flag in their original order.
 */
public final class IndexedSeekBarListener
  implements SeekBarBindingAdapter.OnProgressChanged
{
  final IndexedSeekBarCallback callback;
  final int position;
  
  public IndexedSeekBarListener(IndexedSeekBarCallback paramIndexedSeekBarCallback, int paramInt)
  {
    this.callback = paramIndexedSeekBarCallback;
    this.position = paramInt;
  }
  
  @Override
  public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean)
  {
    this.callback.onProgressChanged2(this.position, paramSeekBar, paramInt, paramBoolean);
  }
  
  public static abstract interface IndexedSeekBarCallback
  {
    public abstract void onProgressChanged2(int paramInt1, SeekBar paramSeekBar, int paramInt2, boolean paramBoolean);
  }
}
