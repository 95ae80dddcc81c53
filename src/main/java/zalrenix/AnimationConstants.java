package zalrenix;

/**
 * Shared values of the hobby tiles' floating animation.
 */
public final class AnimationConstants {
    /** Half the side of the square a floating tile circles, in px. */
    public static final float OFFSET = DisplayUtils.dpToPx(5f);

    private AnimationConstants() {
    }
}
