package zalrenix;

import EVBEBEX.AlbumCollection;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 专辑/专辑合集推荐区（radio_album_compound_layout）：标题加一行图左文右的专辑项。
 */
public class AlbumCompoundViewModel
{
    public final ObservableField<String> title = new ObservableField<>("");
    public final AlbumItemViewModel itemViewModel;

    /**
     * parent 是推荐区所在的容器视图
     */
    public AlbumCompoundViewModel(@NonNull RadioBaseFragment fragment, ViewGroup parent)
    {
        itemViewModel = new AlbumItemViewModel(fragment);
    }

    /**
     * 以专辑合集填充专辑项（点击由样式里的动作处理）
     */
    public void bindCollection(@NonNull AlbumCollection collection)
    {
        itemViewModel.onStart4();
        itemViewModel.bindStyle(AlbumStyleMapper.convertAlbumCollectionToLeftTextRightStyle(collection));
    }
}
