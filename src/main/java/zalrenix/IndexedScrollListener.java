/*
 * Passes gallery item changes to a shared callback. The fixed position given at construction comes
 * first and the gallery's new index second, so one callback can serve several galleries.
 */
package zalrenix;

import com.tencent.radio.common.widget.AutoScrollGallery;

public final class IndexedScrollListener
        implements AutoScrollGallery.OnItemChangeListener
{
    final IndexedScrollCallback callback;
    final int position;

    public IndexedScrollListener(IndexedScrollCallback paramIndexedScrollCallback, int paramInt)
    {
        this.callback = paramIndexedScrollCallback;
        this.position = paramInt;
    }

    @Override
    public void onItemChanged(int paramInt)
    {
        this.callback.onIndexChanged(this.position, paramInt);
    }

    public static abstract interface IndexedScrollCallback
    {
        public abstract void onIndexChanged(int paramInt1, int paramInt2);
    }
}
