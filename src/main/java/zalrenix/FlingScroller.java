/*
 * Computes fling and scroll positions over time for a view, following a precomputed spline that
 * models friction-based deceleration. fling sets up mode 1: it derives duration and distance from
 * the velocity, clamps the end point to the given bounds and records the start time. The caller
 * then polls update each frame and reads getCurrY until update returns false. Mode 0 instead eases
 * from the start point by deltaX and deltaY through the interpolator. The static block fills the
 * two 101-entry tables once per class load, and every instance shares them.
 */
package zalrenix;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class FlingScroller
{
    /**
     * ln(0.78) / ln(0.9), about 2.358; both spline formulas divide by this value minus one.
     */
    private static float DECELERATION_RATE;
    private static final float[] SPLINE_POSITION;
    private static final float[] SPLINE_VELOCITY;
    private final float ppi;
    private final Interpolator interpolator;
    private float deceleration;
    private float friction;
    private float physicalCoeff;
    private int minX;
    private int maxX;
    private int finalX;
    private int minY;
    private int maxY;
    private int finalY;
    private boolean finished;
    private int mode;
    private int startX;
    private int startY;
    private int currX;
    private int currY;
    private float deltaX;
    private float deltaY;
    private int distance;
    private int duration;
    private float durationReciprocal;
    private long startTime;
    private boolean flywheel;
    private float initialVelocity;
    private float currVelocity;

    public FlingScroller(Context context, Interpolator interpolatory, boolean flywheel)
    {
        friction = ViewConfiguration.getScrollFriction();
        finished = true;

        if (interpolatory == null)
        {
            interpolator = new FluidCurveInterpolator();
        }
        else
        {
            interpolator = interpolatory;
        }

        // Pixels per inch: density 1.0 gives 160 and density 3.0 gives 480.
        ppi = (context.getResources().getDisplayMetrics().density * 160.0F);
        deceleration = computeDeceleration(ViewConfiguration.getScrollFriction());
        this.flywheel = flywheel;
        // physicalCoeff uses a fixed 0.84 rather than the scroll friction, and only the spline
        // formulas read it. deceleration feeds getCurrVelocity outside mode 1.
        physicalCoeff = computeDeceleration(0.84F);
    }

    public final void setFriction(float friction)
    {
        // Only deceleration and the friction read by the spline formulas change; physicalCoeff
        // keeps its constructor value. A fling already running keeps its duration and distance,
        // and the new friction applies from the next fling.
        deceleration = computeDeceleration(friction);
        this.friction = friction;
    }

    private float computeDeceleration(float friction)
    {
        // Earth gravity expressed in inches per second squared
        return 386.0878F * ppi * friction;
    }

    public final int getCurrY()
    {
        return currY;
    }

    public float getCurrVelocity()
    {
        // In mode 1 this returns the speed last stored by update. In any other mode the speed
        // falls linearly with the time since startTime.
        return mode == 1 ? currVelocity : (initialVelocity - (deceleration * (float)timePassed()) / 2000.0F);
    }

    public final int getFinalX()
    {
        return finalX;
    }

    public boolean update()
    {
        // Returns true for every call made while the animation was running, including the call
        // that finishes it, so the caller still reads the final position once.
        boolean running = true;

        if (finished)
        {
            running = false;
        }
        else
        {
            int timePassed = (int)(AnimationUtils.currentAnimationTimeMillis() - startTime);

            if (timePassed < duration)
            {
                switch (mode)
                {
                case 0:
                    float interp = interpolator.getInterpolation((float)timePassed * durationReciprocal);
                    currX = (startX + Math.round(deltaX * interp));
                    currY = (startY + Math.round(deltaY * interp));
                    break;

                case 1:
                    // Spline lookup: 250 ms into a 1000 ms fling gives ratio 0.25 and index 25,
                    // and the position is interpolated between SPLINE_POSITION[25] and [26].
                    // velocityCoef is the slope of that segment.
                    float timePassedRatio = (float)timePassed / (float)duration;
                    int index = (int)(100.0F * timePassedRatio);
                    float distanceCoef = 1.0F;
                    float velocityCoef = 0.0F;

                    // Guards the index + 1 lookup. If index reaches 100, the defaults give full
                    // distance and zero speed.
                    if (index < 100)
                    {
                        float t_inf = (float)index / 100.0F;
                        float t_sup = (float)(index + 1) / 100.0F;
                        float d_inf = SPLINE_POSITION[index];
                        float d_sup = SPLINE_POSITION[(index + 1)];
                        velocityCoef = (d_sup - d_inf) / (t_sup - t_inf);
                        distanceCoef = d_inf + (timePassedRatio - t_inf) * velocityCoef;
                    }

                    currVelocity = (velocityCoef * (float)distance / (float)duration * 1000.0F);
                    currX = (startX + Math.round((float)(finalX - startX) * distanceCoef));
                    currX = (Math.min(currX, maxX));
                    currX = (Math.max(currX, minX));
                    currY = (startY + Math.round((float)(finalY - startY) * distanceCoef));
                    currY = (Math.min(currY, maxY));
                    currY = (Math.max(currY, minY));

                    // Reaching the clamped end point early ends the animation before the duration
                    // runs out.
                    if (currX == finalX && currY == finalY)
                    {
                        finished = true;
                    }

                    break;
                }
            }
            else
            {
                // Once the duration has passed, the position snaps to the end point.
                currX = finalX;
                currY = finalY;
                finished = true;
            }
        }

        return running;
    }

    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY)
    {
        float initialVelocity;

        // Flywheel: when a fling starts while another is still running, the current speed is split
        // along the old fling's direction and added to the new velocity. This happens only if both
        // axes point the same way as before.
        if (flywheel && !finished)
        {
            initialVelocity = getCurrVelocity();
            float dx = finalX - this.startX;
            float dy = finalY - this.startY;

            float hyp = (float)Math.sqrt((double)(dx * dx + dy * dy));
            float ndx = dx / hyp;
            float ndy = dy / hyp;
            float oppositeVelocity = ndx * initialVelocity;
            float adjVelocity = ndy * initialVelocity;

            if (Math.signum((float)velocityX) == Math.signum(oppositeVelocity) &&
                    Math.signum((float)velocityY) == Math.signum(adjVelocity))
            {
                velocityX = (int)(velocityX + oppositeVelocity);
                velocityY = (int)(velocityY + adjVelocity);
            }
        }

        mode = 1;
        finished = false;
        // Speed is the vector length: velocities 300 and 400 give 500. coeffX and coeffY are then
        // 0.6 and 0.8, which split the distance between the axes.
        initialVelocity = (float)Math.sqrt((double)(velocityX * velocityX + velocityY * velocityY));
        this.initialVelocity = initialVelocity;
        // A speed of 0 makes the log negative infinity, so duration and distance both come out 0
        // and the next update finishes at once. coeffX and coeffY default to 1 for that case.
        duration = getSplineDuration(initialVelocity);
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        float coeffX = initialVelocity == 0.0F ? 1.0F : (float)velocityX / initialVelocity;
        float coeffY = initialVelocity == 0.0F ? 1.0F : (float)velocityY / initialVelocity;
        double totalDistance = getSplineDistance(initialVelocity);
        // initialVelocity is a square root, so this signum is 0 or 1 and distance is the spline
        // distance truncated to an int.
        distance = (int)(totalDistance * (double)Math.signum(initialVelocity));
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        // End points are clamped into [min, max] on each axis, so update never moves past the
        // bounds.
        finalX = startX + (int)Math.round(totalDistance * (double)coeffX);
        finalX = Math.min(finalX, this.maxX);
        finalX = Math.max(finalX, this.minX);
        finalY = startY + (int)Math.round(totalDistance * (double)coeffY);
        finalY = Math.min(finalY, this.maxY);
        finalY = Math.max(finalY, this.minY);
    }

    private double getSplineDecelLog(float velocity)
    {
        // Both duration and distance are exponentials of this log, so each grows as a power of the
        // speed.
        return Math.log((double)(0.35F * Math.abs(velocity) / (friction * physicalCoeff)));
    }

    private int getSplineDuration(float velocity)
    {
        double l = getSplineDecelLog(velocity);
        double decelMinusOne = DECELERATION_RATE - 1.0D;
        // exp(l / (rate - 1)) is in seconds; multiplying by 1000 gives milliseconds.
        return (int)(1000.0D * Math.exp(l / decelMinusOne));
    }

    private double getSplineDistance(float velocity)
    {
        double l = getSplineDecelLog(velocity);
        double decelMinusOne = DECELERATION_RATE - 1.0D;
        double decelMinusOneInverse = DECELERATION_RATE / decelMinusOne;
        // Distance grows with the speed raised to rate / (rate - 1), about 1.736, so doubling the
        // speed gives roughly 3.3 times the distance.
        return friction * physicalCoeff * Math.exp(decelMinusOneInverse * l);
    }

    public void abortAnimation()
    {
        // Jumps to the end point, so the next update returns false.
        currX = finalX;
        currY = finalY;
        finished = true;
    }

    public int timePassed()
    {
        return (int)(AnimationUtils.currentAnimationTimeMillis() - startTime);
    }

    public void setFinalY(int y)
    {
        // Only finalY and deltaY change. startY, duration and mode stay as they were, and clearing
        // finished lets update move again.
        finalY = y;
        deltaY = finalY - startY;
        finished = false;
    }

    // Precomputes the spline position and velocity tables by bisection on the bezier curves
    static
    {
        DECELERATION_RATE = (float)(Math.log(0.78D) / Math.log(0.9D));
        SPLINE_POSITION = new float[101];
        SPLINE_VELOCITY = new float[101];
        float x_min = 0.0F;
        float y_min = 0.0F;
        // x_min and y_min are not reset for each i. alpha grows with i, so each root lies at or
        // beyond the previous one and bisection can start from it.
        int i = 0;

        while (i < 100)
        {
            float alpha = (float)i / 100.0F;
            float x_max = 1.0F;
            float t;

            while (true)
            {
                // Bisects t between x_min and x_max until the curve value is within 1e-5 of alpha.
                t = x_min + (x_max - x_min) / 2.0F;
                float coef = 3.0F * t * (1.0F - t);
                float x = t * t * t + ((1.0F - t) * 0.175F + 0.35000002F * t) * coef;

                if (Math.abs(x - alpha) < 1.0E-5D)
                {
                    break;
                }

                if (x > alpha)
                {
                    x_max = t;
                }
                else
                {
                    x_min = t;
                }
            }

            // The t found on the first curve is evaluated on the second curve to give the position
            // entry. The second loop does the same with the curves swapped to give the velocity
            // entry.
            SPLINE_POSITION[i] = t * t * t + ((1.0F - t) * 0.5F + t) * (3.0F * t * (1.0F - t));
            float y_max = 1.0F;

            while (true)
            {
                t = y_min + (y_max - y_min) / 2.0F;
                float coef = 3.0F * t * (1.0F - t);
                float dy = t * t * t + ((1.0F - t) * 0.5F + t) * coef;

                if (Math.abs(dy - alpha) < 1.0E-5D)
                {
                    break;
                }

                if (dy > alpha)
                {
                    y_max = t;
                }
                else
                {
                    y_min = t;
                }
            }

            SPLINE_VELOCITY[i] = t * t * t + ((1.0F - t) * 0.175F + 0.35000002F * t) * (3.0F * t * (1.0F - t));
            ++i;
        }

        // Entry 100 is set directly because the loop stops at 99; both curves end at 1.
        SPLINE_VELOCITY[100] = SPLINE_POSITION[100] = 1.0F;
    }

    static class FluidCurveInterpolator implements Interpolator
    {
        /**
         * scale maps viscousFluid(1) to 1. offset is whatever rounding leaves after that
         * normalization, so it is zero or very close to it.
         */
        private static final float scale = 1.0F / viscousFluid(1.0F);
        private static final float offset = 1.0F - scale * viscousFluid(1.0F);

        private static float viscousFluid(float x)
        {
            float scaled = 8.0F * x;
            // Below scaled 1 the curve is scaled - (1 - e^-scaled), which equals e^-1 at scaled 1.
            // Above that point the curve rises from the same value toward 1, so the two branches
            // meet.
            return scaled < 1.0F ? scaled - (1.0F - (float)Math.exp((double)(-scaled))) : (1.0F - (float)Math.exp((double)(1.0F - scaled))) * (1.0F - 0.36787945F) + 0.36787945F;
        }

        @Override
        public float getInterpolation(float input)
        {
            float interpolated = scale * viscousFluid(input);
            // offset is added only to positive values, so input 0 still returns 0.
            return interpolated > 0.0F ? interpolated + offset : interpolated;
        }
    }
}
