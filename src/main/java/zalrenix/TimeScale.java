/*
 * Holds a playback speed and pitch pair, with IDENTITY at 1 and 1, and scales millisecond
 * durations by the speed rounded to thousandths.
 */
package zalrenix;

/**
 * 播放速度信息
 */
public final class TimeScale
{
    public static final TimeScale IDENTITY = new TimeScale(1f, 1f); // 默认（原始）播放速度

    public final float speed;
    public final float pitch;

    private final int scaledMillisBase;

    public TimeScale(float speed, float pitch)
    {
        this.speed = speed;
        this.pitch = pitch;
        // The speed is stored times 1000, so scaleTime returns a thousandfold value. Speed 1.5
        // gives a base of 1500, and 2000 ms becomes 3000000.
        scaledMillisBase = Math.round(speed * 1000);
    }

    public long scaleTime(long millis)
    {
        return scaledMillisBase * millis;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        else if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        else
        {
            TimeScale timeScale = (TimeScale) o;
            return speed == timeScale.speed && pitch == timeScale.pitch;
        }
    }

    @Override
    public int hashCode()
    {
        int result = 17;
        result = 31 * result + Float.floatToRawIntBits(speed);
        result = 31 * result + Float.floatToRawIntBits(pitch);
        return result;
    }
}
