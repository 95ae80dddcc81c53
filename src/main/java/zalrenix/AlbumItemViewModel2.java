/*
 * Presents one album row in a picker list: bindAlbum fills the name, category and cover fields
 * that the layout observes, and onItemClick returns the chosen album to the hosting screen. For
 * the cover, a local file recorded in AlbumCoverCache under the album's cover key wins. If there
 * is no cached path, or the file is gone, the thumbnail-sized picture URL is used instead. A click
 * does nothing until bindAlbum has stored an album.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.Category;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.io.File;

public class AlbumItemViewModel2 extends FragmentViewModel
{

    public ObservableField<String> albumName = new ObservableField<>();
    public ObservableField<String> categoryName = new ObservableField<>();
    public ObservableField<String> coverPath = new ObservableField<>();
    private Album album;
    private AlbumAdapter callback;

    public AlbumItemViewModel2(@NonNull AlbumAdapter callback, @NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        this.callback = callback;
    }

    public void bindAlbum(@NonNull Album album)
    {
        this.album = album;
        this.albumName.set(album.name);

        // Only the first category is shown. The field is cleared to null when vecCate is null or
        // empty, or when its first entry is null.
        String categoryName = null;
        if (album.vecCate != null && album.vecCate.size() > 0)
        {
            Category category = album.vecCate.get(0);
            if (category != null)
            {
                categoryName = category.categoryName;
            }
        }
        this.categoryName.set(categoryName);

        boolean hasCache = false;
        AlbumCoverCache cache = RadioContext.getInstance().getManager(AlbumCoverCache.class);
        if (cache != null)
        {
            String path = cache.getCachedPath(AlbumCoverCache.getCoverKey(album.albumID));
            if (path != null)
            {
                File file = new File(path);
                if (file.exists())
                {
                    // 优先使用本地缓存的封面
                    hasCache = true;
                    coverPath.set(path);
                }
            }
        }
        if (!hasCache)
        {
            coverPath.set(RadioUtil.getPictureUrlByType(album.cover, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
        }
    }

    public void onItemClick(View view)
    {
        if (null != album)
        {
            // The adapter records the selection before the result is set. The id and name extras
            // use the keys that the publish screen's onActivityResult reads back.
            callback.setSelectedAlbum(album);
            Intent intent = new Intent();
            intent.putExtra("KEY_SELECTED_ALBUM_ID", album.albumID);
            intent.putExtra("KEY_SELECTED_ALBUM_NAME", album.name);
            fragment.setHostResult(Activity.RESULT_OK, intent);
            fragment.finishHost();
        }
    }

}
