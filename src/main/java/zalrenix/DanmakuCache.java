/*
 * Gives each cacheable danmaku item an off-screen bitmap from a BitmapPool, sized to its paint
 * width and height, and renders the item into it through the item's DrawState. A bitmap is reused
 * while it is large enough and goes back to the pool when the item grows. The other methods expose
 * the pool's counters and clearing, and stop an optional background HandlerThread.
 */
package zalrenix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.HandlerThread;

/**
 * Bitmap Cache
 */
public class DanmakuCache {


    private final BitmapPool bitmapPool = new BitmapPool();

    private HandlerThread handlerThread;


    public void prepareItem(final DanmakuItem item, final DanmakuContext context) {
    }

    public Bitmap fetchBitmap(final DanmakuItem item, final DanmakuContext danmakuContext) {
        if (item == null) {
            throw new RuntimeException("fetchBitmapCache NullPointException, BaseDanmaku is null");
        }
        Bitmap bitmap;
        // Non-cacheable items get back whatever cache they already hold, with no rendering.
        if (item.isCacheable()) {
            bitmap = item.getCache();
            // Paint sizes are truncated to int. A held bitmap is kept if it is at least that large
            // in both dimensions; otherwise it is recycled and replaced. Example: a 100x40 cache
            // for a 120x40 item is recycled and a 120x40 bitmap is obtained.
            if (bitmap == null) {
                bitmap = this.bitmapPool.obtain((int) item.getPaintWidth(), (int) item.getPaintHeight());
            } else if (bitmap.getWidth() < (int) item.getPaintWidth() ||
                    bitmap.getHeight() < (int) item.getPaintHeight()) {
                this.bitmapPool.recycle(bitmap);
                bitmap = this.bitmapPool.obtain((int) item.getPaintWidth(), (int) item.getPaintHeight());
            }
            item.setCache(bitmap);
            // When the pool yields null, the item's cache has already been set to null above, and
            // null is returned.
            if (bitmap == null) {
                return null;
            } else {
                // The item's canvas is reused and retargeted to the current bitmap, so a swapped
                // bitmap does not leave it drawing into the old one.
                Canvas canvas = item.getCacheCanvas();
                if (canvas == null) {
                    canvas = new Canvas(bitmap);
                    item.setCacheCanvas(canvas);
                } else {
                    canvas.setBitmap(bitmap);
                }
                // A reused bitmap still holds the previous pixels, so it is cleared to transparent
                // before rendering.
                bitmap.eraseColor(Color.TRANSPARENT);
                // Clears the flag that DanmakuRenderer.remeasure sets, now that the cache has been
                // redrawn.
                item.setMeasureResetFlag(false);

                DrawState state = danmakuContext.getDrawState(item);
                //进行渲染
                state.render(canvas, item, danmakuContext, DanmakuContext.getInstance().getDisplayer(),
                        DanmakuContext.getInstance().getDensity());
            }
        } else {
            bitmap = item.getCache();
        }

        return bitmap;
    }


    public void quitThread() {
        if (this.handlerThread != null && this.handlerThread.isAlive()) {
            // quitSafely exists from API 18 (JELLY_BEAN_MR2). Older versions fall back to quit,
            // which drops pending messages.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                this.handlerThread.quitSafely();
            } else {
                this.handlerThread.quit();
            }
        }
    }

    public void recycleBitmap(Bitmap bitmap) {
        bitmapPool.recycle(bitmap);
    }


    public int getMaxSize() {
        return bitmapPool.getMaxSize();
    }

    public int getSize() {
        return bitmapPool.getSize();
    }


    public int getCount() {
        return bitmapPool.getCount();
    }

    public void clearPool() {
        bitmapPool.clear();
    }
}
