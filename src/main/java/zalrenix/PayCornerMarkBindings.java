/*
 * Binds an album from the layout's loadAlbum attribute to the pay corner mark, which receives it
 * through bindAlbum.
 */
package zalrenix;

import EVBEBEX.Album;

import androidx.databinding.BindingAdapter;

import com.tencent.radio.pay.widget.PayCornerMark;

public class PayCornerMarkBindings
{
    @BindingAdapter("loadAlbum")
    public static void bindLoadAlbum(PayCornerMark view, Album album)
    {
        view.bindAlbum(album);
    }
}
