/*
 * Presents font, lyric and picture control through a single object by passing each call,
 * unchanged, to one of three sub-controllers. All three are built around the same
 * PosterViewModel3, so whichever one a call reaches, its changes land in the same model. State
 * such as the chosen font, the chosen picture, the lyric line count and the editor flag lives in
 * the sub-controllers, not here. This class only routes calls and holds no state of its own apart
 * from these references.
 */
package zalrenix;

import EVBEBEX.FontResource;
import EVBEBEX.Picture;

import android.util.Pair;

import androidx.annotation.NonNull;

public class PosterController implements FontControl, LyricControl, PictureControl
{
    /**
     * The same instance is handed to every sub-controller. Replacing it here would not reach them.
     */
    private PosterViewModel3 model;

    private FontControl fontControl;
    private LyricControl lyricControl;
    private PictureControl pictureControl;

    public PosterController(@NonNull PosterViewModel3 model)
    {
        this.model = model;

        // Each sub-controller's constructor only stores the model, so the order in which they are
        // created has no effect.
        pictureControl = new PictureController(this.model);
        lyricControl = new LyricController(this.model);
        fontControl = new FontController(this.model);
    }

    @Override
    public void setTextColor(int textColor)
    {
        fontControl.setTextColor(textColor);
    }

    @Override
    public void setTextSize(int dp)
    {
        fontControl.setTextSize(dp);
    }

    @Override
    public void setLetterSpacing(float spacing)
    {
        fontControl.setLetterSpacing(spacing);
    }

    @Override
    public void setLineSpacing(int spacing)
    {
        fontControl.setLineSpacing(spacing);
    }

    @Override
    public boolean hasStyle(int color)
    {
        return fontControl.hasStyle(color);
    }

    @Override
    public void setAlignment(int textAlign)
    {
        fontControl.setAlignment(textAlign);
    }

    @Override
    public void setFont(FontResource fontResource, FontGridItemViewModel viewModel)
    {
        // A null font resource is dropped by FontController and leaves the current choice in
        // place.
        fontControl.setFont(fontResource, viewModel);
    }

    @Override
    public Pair<FontResource, FontGridItemViewModel> getFont()
    {
        return fontControl.getFont();
    }

    @Override
    public boolean isFont(FontResource fontResource)
    {
        return fontControl.isFont(fontResource);
    }

    @Override
    public boolean containsLine(LyricLine line)
    {
        return lyricControl.containsLine(line);
    }

    @Override
    public boolean addLine(LyricLine line)
    {
        // LyricController closes the lyric editor before it adds the line.
        return lyricControl.addLine(line);
    }

    @Override
    public boolean removeLine(LyricLine line)
    {
        return lyricControl.removeLine(line);
    }

    @Override
    public void clearLyrics()
    {
        lyricControl.clearLyrics();
    }

    @Override
    public boolean hasLyricSpace()
    {
        // The answer comes from the model through LyricController, not from the local line count.
        return lyricControl.hasLyricSpace();
    }

    @Override
    public void addLineCount(int number)
    {
        lyricControl.addLineCount(number);
    }

    @Override
    public void removeLineCount(int number)
    {
        // Throws IllegalArgumentException when more lines are removed than the count holds.
        lyricControl.removeLineCount(number);
    }

    @Override
    public void resetLineCount()
    {
        lyricControl.resetLineCount();
    }

    @Override
    public void toggleLyricMode()
    {
        // Calling this repeatedly does not flip the editor back and forth. hideLyricEditor on
        // LyricController is what closes it.
        lyricControl.toggleLyricMode();
    }

    @Override
    public void setPicture(Picture picture, PicGridItemViewModel viewModel)
    {
        // A null picture is ignored and the current one stays selected.
        pictureControl.setPicture(picture, viewModel);
    }

    @Override
    public Pair<Picture, PicGridItemViewModel> getPicture()
    {
        return pictureControl.getPicture();
    }

    @Override
    public boolean containsPicture(Picture picture)
    {
        return pictureControl.containsPicture(picture);
    }

    @Override
    public void clearPicture()
    {
        pictureControl.clearPicture();
    }

    @Override
    public void refreshPicture()
    {
        pictureControl.refreshPicture();
    }
}
