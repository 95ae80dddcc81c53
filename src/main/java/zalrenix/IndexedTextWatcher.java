package zalrenix;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Turns a data-binding text-change event into a callback call. The fixed position comes first,
 * then the text and its three int arguments, unchanged and in the same order.
 */
public final class IndexedTextWatcher
  implements TextViewBindingAdapter.OnTextChanged
{
  final IndexedTextCallback callback;
  final int position;
  
  public IndexedTextWatcher(IndexedTextCallback paramIndexedTextCallback, int paramInt)
  {
    this.callback = paramIndexedTextCallback;
    this.position = paramInt;
  }
  
  @Override
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    this.callback.onTextChanged2(this.position, paramCharSequence, paramInt1, paramInt2, paramInt3);
  }
  
  public static abstract interface IndexedTextCallback
  {
    public abstract void onTextChanged2(int paramInt1, CharSequence paramCharSequence, int paramInt2, int paramInt3, int paramInt4);
  }
}
