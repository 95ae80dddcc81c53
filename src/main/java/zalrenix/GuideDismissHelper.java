package zalrenix;

/** Records that the player's effect-move guide was closed, so it counts as seen. */
public final class GuideDismissHelper {
    static final String KEY_EFFECT_MOVE_GUIDE_SHOWN = "player_effect_move_guide_shown";

    private GuideDismissHelper() {
    }

    public static void dismissGuide() {
        RadioContext.get().getPreferenceManager().getPreferences().edit()
                .putBoolean(KEY_EFFECT_MOVE_GUIDE_SHOWN, true).apply();
    }
}
