/*
 * Binds a SingerHorizontalStyle's picture, title and description into observable fields drawn with
 * a circular picture, and on click runs the style's action through the file manager and reports it
 * via clickHandler.
 */
package zalrenix;

import EVBEBEX.SingerHorizontalStyle;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 横着的显示
 */
public class StyleSingerHorizontalViewModel extends BaseViewModel {

    private SingerHorizontalStyle style;
    public final ObservableField<String> picture = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> desc = new ObservableField<>();
    public final DrawableTransformation pictureTransformation = new CircleTransformation();

    private StyleReporter clickHandler;

    public StyleSingerHorizontalViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);

        clickHandler = new EmptyStyleReporter();
    }

    public void bindStyle(SingerHorizontalStyle data) {
        // A null style is ignored, leaving the previous item's values in place.
        if (data == null) {
            return;
        }

        style = data;
        picture.set(ResourceUtils.getPictureUrlByType(data.stPicture, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW));
        desc.set(data.strDesc);

        if (data.stTitleData != null) {
            title.set(data.stTitleData.strText);
        } else {
            title.set(null);
        }
    }

    public void onClick(View v) {
        // A click before any successful bind only logs.
        if (style == null) {
            Logger3.warn("StyleSingerHorizontalViewModel", "data is error");
            return;
        }

        // Clicks do nothing without an action or once the fragment is no longer alive.
        if (style.stAction == null || !fragment.isAlive()) {
            return;
        }

        AppRuntime.getInstance().getFileManager().handleAction(fragment.getActivity(), style.stAction);
        clickHandler.appendClickParam();
        Logger3.debug("StyleSingerHorizontalViewModel", "onClick");
    }

    public void setClickHandler(StyleReporter clickhandler) {
        this.clickHandler = clickhandler;
    }
}
