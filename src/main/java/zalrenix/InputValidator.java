package zalrenix;

import android.text.TextUtils;

/**
 * Checks of the numeric inputs (e.g. the custom timer's minutes).
 */
public final class InputValidator {
    private InputValidator() {
    }

    /** True for a non-empty run of digits. */
    public static boolean isValidInput(String input) {
        return !TextUtils.isEmpty(input) && TextUtils.isDigitsOnly(input);
    }
}
