package su.torrenix.android.textsurface.contants;

/**
 * How an AnimationGroup runs its children: one after another, or all at once.
 */
public enum TYPE {
    SEQUENTIAL, PARALLEL
}
