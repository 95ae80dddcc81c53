/*
 * Text styling operations for a poster, plus choosing a font together with its grid item view
 * model and checking which font is currently chosen.
 */
package zalrenix;

import EVBEBEX.FontResource;

import android.util.Pair;

public interface FontControl
{
    void setTextColor(int textColor);
    void setTextSize(int dp);
    void setLetterSpacing(float spacing);
    void setLineSpacing(int spacing);
    boolean hasStyle(int color);
    void setAlignment(int textAlign);
    void setFont(FontResource fontResource, FontGridItemViewModel viewModel);
    Pair<FontResource, FontGridItemViewModel> getFont();
    boolean isFont(FontResource fontResource);
}
