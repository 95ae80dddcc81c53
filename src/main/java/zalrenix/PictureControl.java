/*
 * Operations on the poster's single picture: setting it with its grid item, querying it, clearing
 * it and refreshing it.
 */
package zalrenix;

import EVBEBEX.Picture;

import android.util.Pair;

public interface PictureControl
{
    void setPicture(Picture picture, PicGridItemViewModel viewModel);
    boolean containsPicture(Picture picture);
    Pair<Picture, PicGridItemViewModel> getPicture();
    void clearPicture();
    void refreshPicture();
}
