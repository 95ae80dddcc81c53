/*
 * Converts a display slot, or a raw pixel width, into a preset level from 0 to 3 by bucketing the
 * width against 540, 300 and 180 pixels, so wider slots get lower levels.
 */
package com.tencent.radio.common.image;

import zalrenix.DisplayUtils;

public class ImageChooseStrategy {

    public static enum ImageType {
        TYPE_SCREEN_WIDE, //等于全屏的宽度的图片
        TYPE_THREE_IN_A_ROW, //3个及3个以上图片一排
        TYPE_TWO_IN_A_ROW,//2个图片一排
        TYPE_FULL_SCREEN,//独占全屏图片
        TYPE_THUMB_NAIL,//缩略图，可以要求不高的图片
        TYPE_SCENE_FM//顶头FM等比例宽度的图
        //如有扩展，请在chooseLevelForType函数里做对应的处理
    }

    public static int chooseLevelForType(ImageType type) {
        int levelForPresetConfig = 0;
        int screenWidth = DisplayUtils.getScreenWidth();
        switch (type) {
            case TYPE_SCREEN_WIDE:
            case TYPE_FULL_SCREEN:
                // Full-width slots stop at level 2 because the 180 step is not applied: width 720
                // keeps 0, 480 gives 1 and 280 gives 2.
                if (screenWidth <= 540) {
                    levelForPresetConfig = screenWidth > 300 ? 1 : 2;
                }
                break;
            case TYPE_TWO_IN_A_ROW://2个图片一排
                // Buckets half the screen width; on a 1080-wide screen 540 is not above 540 but is
                // above 300, so the level is 1.
                levelForPresetConfig = screenWidth / 2 > 540 ? 0 : screenWidth / 2 > 300 ? 1 : screenWidth / 2 > 180 ? 2 : 3;
                break;
            case TYPE_THREE_IN_A_ROW:
                levelForPresetConfig = screenWidth / 3 > 540 ? 0 : screenWidth / 3 > 300 ? 1 : screenWidth / 3 > 180 ? 2 : 3;
                break;
            case TYPE_THUMB_NAIL:
                levelForPresetConfig = 3;
                break;
            case TYPE_SCENE_FM:
                // Uses two thirds of the screen width with integer division: 720*2/3 = 480 gives
                // level 1, while 1080*2/3 = 720 keeps level 0.
                if (screenWidth * 2 / 3 <= 540) {
                    levelForPresetConfig = screenWidth * 2 / 3 > 300 ? 1 : 2;
                }
                break;
            default:
                levelForPresetConfig = 1;
                break;
        }
        return levelForPresetConfig;
    }

    /**
     * Same buckets for an explicit width: above 540 gives 0, 301 to 540 gives 1, 181 to 300 gives
     * 2, and 180 or less, including zero and negatives, gives 3.
     */
    public static int levelForWidth(int width) {
        int level = 0;
        if (width <= 540) {
            if (width > 300) {
                level = 1;
            } else if (width > 180) {
                level = 2;
            } else {
                level = 3;
            }
        }
        return level;
    }

}
