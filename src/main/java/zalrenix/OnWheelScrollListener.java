package zalrenix;

import com.tencent.radio.broadcast.category.widget.picker.WheelView;

/**
 * Start and finish arrive as separate calls; code that tracks a scroll must handle both.
 */
public interface OnWheelScrollListener
{
    /**
     * Callback method to be invoked when scrolling started.
     *
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     *
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
