package zalrenix;

import android.text.InputFilter;

/**
 * Caps the text at a number of characters; input beyond the cap is cut.
 */
public class LengthInputFilter extends InputFilter.LengthFilter {
    public LengthInputFilter(int maxLength) {
        super(maxLength);
    }
}
