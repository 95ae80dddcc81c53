package zalrenix;

/**
 * Decides whether the main screen pops the new-user activity dialog on resume: only until that
 * dialog has been opened once (NewUserActivityDialogCreator sets the flag when it builds it).
 */
public final class PopupGate {
    private PopupGate() {
    }

    public static boolean shouldShow() {
        return !RadioContext.getInstance().getPreferenceManager().getDefaultPreferences()
                .getBoolean("new_user_activity_dialog_is_open", false);
    }
}
