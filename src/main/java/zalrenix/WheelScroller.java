package zalrenix;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * 滚轮列表的动画滚动器。滚动量 v 表示列表内容反向移动 v 像素：每帧回调 onScroll(上一帧值 - 当前值)，
 * 结束时依次回调 onJustify、onFinished。
 */
public class WheelScroller
{
    public interface ScrollingListener
    {
        void onStarted();

        void onScroll(int distanceY);

        void onJustify();

        void onFinished();

        void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
    }

    private static final int FRAME_DELAY = 16;

    private final Scroller scroller;
    private final ScrollingListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int lastY;
    private boolean running;

    private final Runnable frame = new Runnable()
    {
        @Override
        public void run()
        {
            boolean more = scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            int delta = lastY - currY;
            lastY = currY;
            if (delta != 0)
            {
                listener.onScroll(delta);
            }
            if (more && !scroller.isFinished())
            {
                handler.postDelayed(this, FRAME_DELAY);
            }
            else
            {
                running = false;
                listener.onJustify();
                listener.onFinished();
            }
        }
    };

    public WheelScroller(Context context, ScrollingListener listener)
    {
        this.scroller = new Scroller(context, new DecelerateInterpolator());
        this.listener = listener;
    }

    /**
     * 在 time 毫秒内滚动 distance。
     */
    public void scroll(int distance, int time)
    {
        start(distance, time);
    }

    /**
     * 以初速度 velocity（像素/秒）减速滚到 finalY：减速插值下初速为 2*距离/时长，时长限定在 200~1000 ms。
     */
    public void fling(int finalY, int velocity)
    {
        int duration = velocity == 0 ? 1000 : (int) Math.abs(2000L * finalY / velocity);
        start(finalY, Math.max(200, Math.min(1000, duration)));
    }

    private void start(int distance, int time)
    {
        scroller.forceFinished(true);
        handler.removeCallbacks(frame);
        lastY = 0;
        scroller.startScroll(0, 0, 0, distance, time);
        if (!running)
        {
            running = true;
            listener.onStarted();
        }
        handler.post(frame);
    }
}
