/*
 * Passes a view click to a shared callback together with the position fixed when the listener was
 * built. One callback can then tell apart clicks from many items.
 */
package zalrenix;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener
{
  final IndexedClickCallback callback;
  final int position;

  public IndexedClickListener(IndexedClickCallback paramIndexedClickCallback, int paramInt)
  {
    this.callback = paramIndexedClickCallback;
    this.position = paramInt;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.callback.onItemClick(this.position, paramView);
  }
  
  public static abstract interface IndexedClickCallback
  {
    public abstract void onItemClick(int paramInt, View paramView);
  }
}
