/*
 * Passes a long click to a shared callback with a fixed position. The callback's boolean goes back
 * to the view as the "consumed" answer.
 */
package zalrenix;

import android.view.View;

public final class IndexedLongClickListener implements View.OnLongClickListener
{
  final IndexedLongClickCallback callback;
  final int position;

  public IndexedLongClickListener(IndexedLongClickCallback paramIndexedLongClickCallback, int paramInt)
  {
    this.callback = paramIndexedLongClickCallback;
    this.position = paramInt;
  }
  
  @Override
  public boolean onLongClick(View paramView)
  {
    return this.callback.onItemLongClick(this.position, paramView);
  }
  
  public static abstract interface IndexedLongClickCallback
  {
    public abstract boolean onItemLongClick(int paramInt, View paramView);
  }
}
