/*
 * Base for danmaku renderers: the create factory returns a DefaultRenderer, and subclasses supply
 * drawContent, item creation, prepare and release. The constructor wires the shared context,
 * cache, timer and retainer and builds a DanmakuDrawer over the cache. draw always runs
 * drawContent before the plugins, so plugins paint over the content. Items live in two
 * collections: a comparator-ordered set filled by addItem, and a list exposed by getItems and
 * emptied by clear.
 */
package zalrenix;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;

/**
 * 渲染器，这是渲染整个弹幕内容的入口
 */
public abstract class DanmakuRenderer {

    protected DanmakuContext context;
    protected DanmakuCache cacheManager;
    protected DanmakuDrawer drawer;
    protected DrawTimer timer;
    protected Retainer retainer;

    /**
     * Returned by getCount; only subclasses can change it.
     */
    protected int count;
    private ArrayList<DrawPlugin> plugins;

    protected final TreeSet<DanmakuItem> sortedItems;
    protected final List<DanmakuItem> items;

    public static DanmakuRenderer create(DanmakuContext danmakuContext, DanmakuCache manager, Comparator<DanmakuItem> comparator,
                                         DrawTimer drawTimer, Retainer r) {

        return new DefaultRenderer(danmakuContext, manager, comparator, drawTimer, r);
    }

    /**
     *
     *
     * @param danmakuContext 样式参数配置
     * @param cacheManager 弹幕缓存的管理器
     * @param drawTimer 绘制的定时器
     */
    protected DanmakuRenderer(final DanmakuContext danmakuContext, DanmakuCache cacheManager, Comparator<DanmakuItem> comparator, DrawTimer drawTimer,
                              Retainer r) {
        this.context = danmakuContext;
        this.cacheManager = cacheManager;
        this.timer = drawTimer;
        this.retainer = r;
        this.drawer = new DanmakuDrawer(cacheManager);
        this.sortedItems = new TreeSet<>(comparator);
        this.items = new LinkedList<>();
        // init runs from this constructor before any subclass field initializers, so overrides
        // must not rely on subclass fields.
        init();
    }


    public void init() {
    }

    public void addItem(DanmakuItem item) {
        // The TreeSet uses the comparator for equality, so an item the comparator ranks equal to
        // one already present is not added.
        this.sortedItems.add(item);
    }


    public void remeasure(DanmakuItem item) {
        // Sets the reset flag that DanmakuCache.fetchBitmap clears after redrawing the item's
        // cache.
        item.setMeasureResetFlag(true);
        item.setMeasured(true);
        float paintWidth = item.getPaintWidth();
        ItemUtils.measure(context, item);
        item.setPaintWidth((item.getPaintWidth() + item.getStrokeWidth()) / (paintWidth + item.getStrokeWidth()));
    }

    /**
     * @param canvas 需要渲染的{@link Canvas}对象
     * @param timeMs 需要渲染的时刻
     */
    public final void draw(Canvas canvas, long timeMs) {
        drawContent(canvas, timeMs);
        drawPlugins(canvas, this.context, timeMs);
    }


    public abstract void drawContent(Canvas canvas, long timeMs);


    protected void drawItem(Canvas canvas,DanmakuItem item){
        DrawState drawState = context.getDrawState(item);
        drawer.drawItem(canvas,item,this.context,drawState);
        // The item's cache is cleared right after each draw through its DrawState.
        item.clearCache();
    }

    public abstract DanmakuItem createItem(ItemData item);


    public abstract void prepare();


    public abstract void release();


    public int getCount() {
        return this.count;
    }

    public List<DanmakuItem> getItems(){
        return items;
    }


    public void clear(){
        // Empties only the list; sortedItems keeps everything added through addItem.
        items.clear();
    }

    private void drawPlugins(Canvas canvas, DanmakuContext context, long timeMs) {
        // With no plugins list or no canvas, plugin drawing is skipped.
        if (plugins == null || canvas == null) {
            return;
        }
        for (DrawPlugin plugin : plugins) {
            plugin.draw(canvas, context, timeMs);
        }
    }

}
