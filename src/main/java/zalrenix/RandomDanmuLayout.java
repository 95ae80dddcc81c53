/*
 * Stacks text items and animates each addition. The new item is placed relative to the last one,
 * every existing item is rescaled by a clamped size ratio, and the group is shifted. The newcomer
 * then gets one of four random entrance effects, and everything plays as one AnimationSet2.
 * skipNext links the two callbacks: isNeedRotate sets it when the new item would pass the bottom
 * limit, and appendText then moves by the overflow instead of baseOffset. The following
 * isNeedRotate call clears it and returns true.
 */
package zalrenix;

import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import su.torrenix.android.textsurface.TextSurface;
import su.torrenix.android.textsurface.danmu.DanmuLayout;

public class RandomDanmuLayout implements DanmuLayout.a {

    private final Random random = new Random();
    private float baseOffset = -1f;
    private float maxScale;
    private float minScale;
    private int duration;

    private boolean skipNext;

    public RandomDanmuLayout(float baseOffset, float maxScale, float minScale, int duration) {
        this.baseOffset = baseOffset;
        this.maxScale = maxScale;
        this.minScale = minScale;
        this.duration = duration;
    }

    /**
     * Returns true only on the call after one that set skipNext; otherwise it places textItem
     * after the last item and returns false. The limit is half the measured height minus paddings
     * and the camera's y translation, divided by the scale. With height 1000, no padding or
     * translation and scale 0.8, the limit is 625, so an item at y 700 sets skipNext.
     */
    @Override
    public boolean isNeedRotate(@NonNull TextSurface textSurface, @NonNull TextItem textItem, @NonNull List<TextItem> currentTexts) {
        if (skipNext) {
            skipNext = false;
            return true;
        }
        int size = currentTexts.size();
        int bottom = (int) ((textSurface.getMeasuredHeight() * .5f
                - textSurface.getPaddingTop()
                - textSurface.getPaddingBottom()
                - textSurface.getCamera().getTransY()));
        TextItem lastText = null;
        if (size > 0) {
            lastText = currentTexts.get(size - 1);
        }
        if (lastText != null) {
            float scale = measureScale(currentTexts.get(0), lastText, textItem);
            textItem.setPosition(new TextPosition(AnimationFlags.FLAG_32, lastText));
            if (scale != 0 && bottom / scale < textItem.getPosition().getY(textSurface, textItem.getFullHeight())) {
                skipNext = true;
            }
        }
        return false;
    }

    /**
     * With an empty list, only the entrance effect is added. Otherwise each existing item scales
     * from its scaleX to scaleX times the measured scale, and the group moves by baseOffset, or by
     * the negative overflow when skipNext is set. The item is added after measuring, so lastText
     * is the previous item.
     */
    @Override
    public void appendText(@NonNull TextSurface textSurface, @NonNull TextItem textItem, @NonNull List<TextItem> currentTexts) {
        List<SurfaceAnimation> animations = new ArrayList<>();
        int size = currentTexts.size();
        TextItem lastText = null;
        if (size > 0) {
            lastText = currentTexts.get(size - 1);
        }
        if (lastText != null) {
            textItem.setPosition(new TextPosition(AnimationFlags.FLAG_32, lastText));
            float scale = measureScale(currentTexts.get(0), lastText, textItem);
            for (TextItem text : currentTexts) {
                float sx = text.getScaleX();
                animations.add(new ScaleAnimation2(text, duration, sx, sx * scale, 4));
            }
            MoveAnimation moveAnimation = new MoveAnimation(duration, 0, baseOffset);
            if (skipNext && scale != 0) {
                float distance = textSurface.getMeasuredHeight() * .5f
                        - textSurface.getPaddingTop()
                        - textSurface.getPaddingBottom()
                        - textSurface.getCamera().getTransY()
                        - textItem.getPosition().getY(textSurface, textItem.getFullHeight());
                if (distance < 0) {
                    moveAnimation = new MoveAnimation(duration, 0, distance);
                }
            }
            animations.add(moveAnimation);
        }
        // nextInt(100) % 4 gives 0 to 3, each from 25 of the 100 values, so the default branch is
        // never taken.
        switch (random.nextInt(100) % 4) {
            case 0:
                addScaleIn(animations, textItem, duration);
                break;
            case 1:
                addCenterIn(animations, textItem, duration);
                break;
            case 2:
                addPulse(animations, textItem, duration);
                break;
            case 3:
                addSlide(animations, textItem, duration);
                break;
            default:
                break;
        }
        currentTexts.add(textItem);

        textSurface.play(new AnimationSet2(animations.toArray(new SurfaceAnimation[animations.size()])));
    }

    /**
     * Ratio of the new text size to the last one, clamped to [minScale, maxScale]. It returns 1
     * instead when the ratio would bring the first item's scaleX below 0.5. Example: sizes 30 and
     * 40 give 0.75, raised to 0.8 by a minScale of 0.8; a first item at scaleX 0.6 would reach
     * 0.48, so the result is 1.
     */
    private float measureScale(TextItem firstText, TextItem lastText, TextItem textItem) {
        Paint paint1 = textItem.getPaint();
        Paint paint2 = lastText.getPaint();
        float ratio = paint1.getTextSize() / paint2.getTextSize();
        if (ratio > maxScale) {
            ratio = maxScale;
        } else if (ratio < minScale) {
            ratio = minScale;
        }
        return firstText.getScaleX() * ratio < .5f ? 1f : ratio;
    }

    private static void addScaleIn(List<SurfaceAnimation> animations, TextItem textItem, int duration) {
        animations.add(new ScaleAnimation2(textItem, duration, .1f, 1f, 4));
        animations.add(ShowAnimation.show(textItem, duration));
    }

    private static void addCenterIn(List<SurfaceAnimation> animations, TextItem textItem, int duration) {
        animations.add(CenterShowAnimation.showFromCenter(textItem, (int) (1.5f * duration), TransitionFlags.MODE_1, 1));
        animations.add(ShowAnimation.show(textItem, duration));
    }

    private static void addPulse(List<SurfaceAnimation> animations, TextItem textItem, int duration) {
        animations.add(new ParallelAnimation(
                new ScaleAnimation2(textItem, duration / 2, 1f, .8f, 32),
                new ScaleAnimation2(textItem, duration / 2, .8f, 1f, 32))
        );
        animations.add(ShowAnimation.show(textItem, duration));
    }

    /**
     * duration * 3 / 5 multiplies first: 500 gives 300, whereas 3 / 5 alone would be 0.
     */
    private static void addSlide(List<SurfaceAnimation> animations, TextItem textItem, int duration) {
        LinearInterpolator interpolator = new LinearInterpolator();
        animations.add(new ParallelAnimation(
                        new SlideAnimation(textItem, duration * 3 / 5, true, textItem.getWidth(), 0, textItem.getHeight(), textItem.getHeight(), interpolator),
                        new SlideAnimation(textItem, duration * 3 / 5, true, 0, 0, textItem.getHeight(), 0, interpolator))
        );
        animations.add(ShowAnimation.show(textItem, duration));
    }
}
