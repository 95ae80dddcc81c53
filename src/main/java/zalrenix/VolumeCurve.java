/*
 * Converts a 0-100 volume into an output level using a stepped offset, a 19th power and clamping.
 */
package zalrenix;

public class VolumeCurve
{
    //把 0-100 的输入按分段偏移做非线性映射，结果限制在 100 以内
    public static int computeVolume(int currentVolume)
    {
        double doubleValue = currentVolume * 1.0 / 100.0;
        double doubledVolume;
        int volume;
        // Each band of the input fraction picks a fixed offset, and the thresholds are strict, so
        // exactly 0.95 lands in the 0.09 band.
        if (doubleValue > 0.95)
        {
            doubledVolume = 0.19;
        }
        else if (doubleValue > 0.9)
        {
            doubledVolume = 0.09;
        }
        else if (doubleValue > 0.85)
        {
            doubledVolume = 0.19;
        }
        else if (doubleValue > 0.8)
        {
            doubledVolume = 0.12;
        }
        else if (doubleValue > 0.75)
        {
            doubledVolume = 0.19;
        }
        else if (doubleValue > 0.7)
        {
            doubledVolume = 0.23;
        }
        else if (doubleValue > 0.65)
        {
            doubledVolume = 0.26;
        }
        else if (doubleValue > 0.6)
        {
            doubledVolume = 0.3;
        }
        else if (doubleValue > 0.55)
        {
            doubledVolume = 0.36;
        }
        else if (doubleValue > 0.5)
        {
            doubledVolume = 0.4;
        }
        else if (doubleValue > 0.45)
        {
            doubledVolume = 0.44;
        }
        else if (doubleValue > 0.4)
        {
            doubledVolume = 0.48;
        }
        else
        {
            doubledVolume = 0.5;
        }

        // Example: input 100 gives 1.19^19 ≈ 27.2, which times 100 clamps to 100; input 50 falls
        // in the 0.44 band, and 0.94^19 ≈ 0.309 gives 31.
        volume = (int) (Math.pow(doubledVolume + doubleValue, 19) * 100.0 + 0.5);
        if (volume > 100)
        {
            volume = 100;
        }
        else if (volume < 10)
        {
            // Results below 10 become 2; for example, input 0 gives 0.5^19, which rounds to 0
            // before this step.
            volume = 2;
        }
        return volume;
    }
}
