/*
 * Holds the one picture chosen for the poster, paired with its grid item view model, and adds it
 * to the shared PosterViewModel3. containsPicture compares pictures by picId. refreshPicture asks
 * the model to clear its cached path.
 */
package zalrenix;

import EVBEBEX.Picture;

import android.text.TextUtils;
import android.util.Pair;

// 图片控制器, 单张海报只可以插入一张图片
public class PictureController implements PictureControl
{
    private PosterViewModel3 model;
    private Pair<Picture, PicGridItemViewModel> picture;

    public PictureController(PosterViewModel3 model)
    {
        this.model = model;
    }

    @Override
    public void setPicture(Picture picture, PicGridItemViewModel viewModel)
    {
        // A null picture is ignored, so the previous pair and the model stay unchanged.
        if (picture != null) {
            this.picture = new Pair<>(picture, viewModel);
            model.addPicture(picture);
        }
    }

    @Override
    public Pair<Picture, PicGridItemViewModel> getPicture()
    {
        return picture;
    }

    // 按 picId 与当前图片比较
    @Override
    public boolean containsPicture(Picture picture)
    {
        // The result is false when no picture is held or the argument is null. A picture with the
        // same picId as the held one matches even if it is a different object.
        return (this.picture != null && this.picture.first != null && picture != null) ?
            TextUtils.equals(this.picture.first.picId, picture.picId) : false;
    }

    // 删除图片
    @Override
    public void clearPicture()
    {
        picture = null;
    }

    @Override
    public void refreshPicture()
    {
        model.clearCachedPath();
    }
}
