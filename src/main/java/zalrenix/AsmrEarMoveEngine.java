/*
 * Animates a point inside a parent area and feeds its position to the 3D audio listener. A handler
 * message carries a velocity pair. Each time it is handled, the point moves by a step taken from
 * that velocity and bounces off the parent's edges, inset by half the view size. The position is
 * then mapped to -1..1 for the audio manager, listeners are told, and the message is posted again
 * about 16 ms later. startMove, continueMove, pauseMove and stopMove start, resume or cancel that
 * loop. The bounds and scaling are computed from the sizes given to setParentSize and setViewSize.
 */
package zalrenix;

import android.os.Message;

import androidx.annotation.FloatRange;

import com.tencent.radio.asmr.GoogleVRAudioManager;

import java.util.ArrayList;

/**
 * ASMR移动引擎，主要负责Google3D音频渲染的移动
 * 同时提供一些移动控制方法，便于控制元素的移动
 */
public class AsmrEarMoveEngine
{
    /**
     * Called in insertion order on every step; addListener never adds null.
     */
    private ArrayList<AsmrEarMoveListener> listeners = new ArrayList<>();

    private int parentWidth, parentHeight;//父控件的宽度和高度
    private int viewWidth, viewHeight; //自身的宽和高
    /**
     * Position in parent coordinates; the handler clamps it to stay at least half the view size
     * from each edge.
     */
    private int viewX, viewY;    //当前所在位置
    /**
     * Last stored velocity, capped at length 400 by setVelocity; continueMove resumes from it.
     */
    private float velocityX = 100, velocityY = 100; //当前速度

    private MessageHandler moveHandler = new MessageHandler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == 10086)
            {
                float[] velocity = (float[]) msg.obj;
                // The velocity array belongs to the message and is changed in place, so a bounce
                // carries into the next posted step.
                int xAxis = viewX + toStep(velocity[0]);
                int yAxis = viewY + toStep(velocity[1]);
                // Hitting an edge pins the position there and turns that velocity component
                // inward; e.g. with parentWidth 1000 and viewWidth 200 the x range is 100..900.
                if (xAxis <= viewWidth / 2)
                {
                    xAxis = viewWidth / 2;
                    velocity[0] = Math.abs(velocity[0]);
                }
                if (yAxis <= viewHeight / 2)
                {
                    yAxis = viewHeight / 2;
                    velocity[1] = Math.abs(velocity[1]);
                }
                if (xAxis >= parentWidth - viewWidth / 2)
                {
                    xAxis = parentWidth - viewWidth / 2;
                    velocity[0] = -Math.abs(velocity[0]);
                }
                if (yAxis >= parentHeight - viewHeight / 2)
                {
                    yAxis = parentHeight - viewHeight / 2;
                    velocity[1] = -Math.abs(velocity[1]);
                }
                // Stores the possibly flipped velocity in the fields that continueMove reads.
                setVelocity(velocity[0], velocity[1]);
                // The audio position is set before listeners run and before viewX and viewY
                // advance.
                GoogleVRAudioManager.getInstance().setListenerPosition(normalizeX(xAxis), normalizeY(yAxis));
                notifyListeners(xAxis, yAxis, velocity[0], velocity[1]);
                viewX = xAxis;
                viewY = yAxis;
                Message message = Message.obtain();
                message.what = 10086;
                message.obj = velocity;
                // Reposts the same array after 1000 / 60 = 16 ms in integer division, so the loop
                // runs until pauseMove or a zero-velocity moveWithVelocity removes the pending
                // message.
                sendMessageDelayed(message, 1000 / 60);
            }
        }

        // Rounds away from zero so any non-zero velocity moves at least one unit: 100 gives
        // ceil(100 / 70) = 2 and -100 gives floor(-1.43) = -2.
        private int toStep(float velocity)
        {
            if (velocity > 0)
            {
                return (int) Math.ceil(velocity / 70);
            } else {
                return (int) Math.floor(velocity / 70);
            }
        }
    };

    /**
     * 按宽度比例缩放
     */
    @FloatRange(from = -1.0f, to = 1.0f)
    private float normalizeX(float res)
    {
        // Maps 0..parentWidth onto -1..1: with parentWidth 1000, x 100 gives -0.8 and x 500 gives
        // 0.
        return (res * 2 - parentWidth) / parentWidth;
    }

    /**
     * 按高度比例缩放
     */
    @FloatRange(from = -1.0f, to = 1.0f)
    private float normalizeY(float res)
    {
        // Same mapping for y: with parentHeight 800, y 600 gives (1200 - 800) / 800 = 0.5.
        return (2 * res - parentHeight) / parentHeight;
    }

    public void setParentSize(int parentWidth, int parentHeight)
    {
        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
    }

    public void setViewSize(int width, int height)
    {
        viewHeight = height;
        viewWidth = width;
    }

    public void setVelocity(float xVelocity, float yVelocity)
    {
        // Scales a longer vector down to length 400 with the same direction, e.g. (300, 400) has
        // length 500 and becomes (240, 320); shorter vectors are kept as they are.
        double dis = Math.sqrt(xVelocity * xVelocity + yVelocity * yVelocity);
        if (dis > 400)
        {
            xVelocity = (float) (xVelocity / dis * 400);
            yVelocity = (float) (yVelocity / dis * 400);
        }
        velocityX = xVelocity;
        velocityY = yVelocity;
    }

    public void notifyListeners(int xFromParent, int yFromParent, float xVelocity, float yVelocity)
    {
        for (AsmrEarMoveListener listener : listeners)
        {
            if (listener != null)
            {
                listener.onEarMoved(xFromParent, yFromParent, xVelocity, yVelocity);
            }
        }
    }

    /**
     * Only moves the stored starting point; no listener or audio update happens until the next
     * step.
     */
    public void setPosition(int xFromParent, int yFromParent)
    {
        viewX = xFromParent;
        viewY = yFromParent;
        Logger3.info("AsmrMoveEngine", "xFromParent:" + xFromParent + "\t yFromParent:" + yFromParent);
    }

    public void addListener(AsmrEarMoveListener listener)
    {
        if (listener != null)
        {
            listeners.add(listener);
            Logger3.info("AsmrMoveEngine", "addAsmrEarMoveListener:" + listener.hashCode());
        }

    }

    public void removeListener(AsmrEarMoveListener listener)
    {
        if (listener != null)
        {
            listeners.remove(listener);
            Logger3.info("AsmrMoveEngine", "removeAsmrEarMoveListener:" + listener.hashCode());
        }
    }

    public void startMove(float xVelocity, float yVelocity)
    {
        moveWithVelocity(xVelocity, yVelocity);
        Logger3.info("AsmrMoveEngine", "startMoveEarWithSpeed->" + "xVelocity:" +
                xVelocity + "\t yVelocity" + yVelocity);
    }

    public void continueMove()
    {
        moveWithVelocity(velocityX, velocityY);
        Logger3.info("AsmrMoveEngine", "continueMoveEar->xVelocity:" +
                velocityX + "\t yVelocity:" + velocityY);
    }

    public void pauseMove()
    {
        // Cancels the pending step but keeps the velocity, so continueMove can resume.
        moveHandler.removeMessages(10086);
        Logger3.info("AsmrMoveEngine", "pauseMoveEar");
    }

    public void stopMove()
    {
        // Zeroes the stored velocity as well as cancelling the loop, so a later continueMove stays
        // still.
        moveWithVelocity(0, 0);
        Logger3.info("AsmrMoveEngine", "stopMoveEar");
    }

    private void moveWithVelocity(float xVelocity, float yVelocity)
    {
        setVelocity(xVelocity, yVelocity);
        // Both arguments within 1e-6 of zero count as stopped; the check uses the values before
        // capping.
        if (Math.abs(xVelocity - 0) < 0.000001 && Math.abs(yVelocity - 0) < 0.000001)
        {
            moveHandler.removeMessages(10086);
        } else {
            Message message = Message.obtain();
            message.what = 10086;
            // A new array holds the capped velocity, so the handler never shares an array with an
            // earlier loop.
            message.obj = new float[]{velocityX, velocityY};
            // The pending step is removed first so two loops never run at once.
            moveHandler.removeMessages(10086);
            //去掉之前的数据
            moveHandler.sendMessage(message);
        }
    }

    public interface AsmrEarMoveListener
    {
        void onEarMoved(int xFromParent, int yFromParent, float xVelocity, float yVelocity);
    }
}
