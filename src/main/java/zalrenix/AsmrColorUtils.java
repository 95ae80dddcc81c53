/*
 * Turns a color string into a packed ARGB int; if parsing throws, it logs the input and falls back
 * to a random fully opaque color from randomColor.
 */
package zalrenix;

import android.graphics.Color;

import java.util.Random;

/**
 * ASMR颜色工具类
 */

public final class AsmrColorUtils
{
    /**
     * 解析颜色值, 解析失败则随机
     * @param colorStr 传入的颜色值
     * @return 解析完的颜色值
     */
    public static int parseColorOrRandom(String colorStr) {
        int retColor = 0;
        try {
            retColor = Color.parseColor(colorStr);
        } catch (Exception e) {
            Logger3.error("AsmrColorUtils", "colorStr:" + colorStr);
            retColor = randomColor();
        }
        return retColor;
    }

    /**
     * 获取随机颜色值
     * @return  随机颜色值
     */
    private static int randomColor() {

        Random rand = new Random();
        int r = rand.nextInt(256) << 16;
        int g = rand.nextInt(256) << 8;
        int b = rand.nextInt(256) << 0;

        // Each channel is 0–255 shifted into its own byte, and OR-ing with 0xff000000 sets full
        // alpha, so r=16, g=32, b=48 gives 0xff102030.
        return 0xff000000 | r | g | b;
    }
}
