package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 图左文右样式的通用ViewModel：封面是行的播放入口，点击与播放按钮相同。
 */
public class StylePictureLeftTextRightViewModel extends AlbumItemViewModel {

    public StylePictureLeftTextRightViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    @Override
    public void onMoreClick(View view) {
        onButtonClick(view);
    }
}
