package zalrenix;

import EVBEBEX.Button;
import EVBEBEX.DirectAreaBigPictureStyle;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * Big picture item with an optional play button. The title field shows the style's strDesc.
 */
public class DirectAreaBigPictureCell extends BaseViewModel implements View.OnClickListener
{
    private DirectAreaBigPictureStyle style;
    private Button button;
    public final ObservableField<String> picture = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<Drawable> iconDrawable = new ObservableField<>();
    public final ObservableField<String> desc = new ObservableField<>();
    public final ObservableField<Drawable> descIcon = new ObservableField<>();

    public final ObservableInt buttonVisibility = new ObservableInt(View.GONE);
    public final ObservableInt descVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableInt titleVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableField<DrawableTransformation> picCorner = new ObservableField<>();

    private StyleReporter callback = new EmptyStyleReporter();

    public DirectAreaBigPictureCell(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        picCorner.set(new RoundedTransformation(RadioUtil.getDimensionPixelSize(R.dimen.pic_corner)));
    }

    public void bindStyle(DirectAreaBigPictureStyle data)
    {
        // Null data is only logged, and every field keeps its previous value.
        if (data == null)
        {
            Logger3.warn("StyleDirectAreaBigPicVM", "data is error");
        } else
        {
            style = data;
            picture.set(RadioUtil.getPictureUrlByType(style.stPicture, ImageChooseStrategy.ImageType.TYPE_SCREEN_WIDE));
            title.set(style.strDesc);
            desc.set(style.stDescLowerData != null ? style.stDescLowerData.strText : null);

            // The description icon appears only with non-empty lower text, tinted by the lower
            // data's type.
            descIcon.set(style.stDescLowerData == null || TextUtils.isEmpty(style.stDescLowerData.strText) ? null :
                    CommonViewUtils.getTintedTypeIcon(getContext2(), style.stDescLowerData.iType));

            // The button and play icon show only when vecButton holds a playable button. Otherwise
            // both are cleared.
            button = CommonViewUtils.findPlayableButton(style.vecButton);
            if (button != null)
            {
                buttonVisibility.set(View.VISIBLE);
                iconDrawable.set(RadioUtil.getDrawable(R.drawable.btn_play_48gold));
            } else
            {
                buttonVisibility.set(View.GONE);
                iconDrawable.set(null);
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        if (style == null)
        {
            Logger3.warn("StyleDirectAreaBigPicVM", "data is error");
        } else
        {
            if (style.stAction != null && fragment.isActive())
            {
                AppRuntime.getInstance().getFileManager().handleAction(
                        fragment.getActivity(), style.stAction);
                Logger3.debug("StyleDirectAreaBigPicVM", "onClick");
            }
            // The click is reported even when there is no action or the fragment is inactive.
            callback.appendClickParam();
        }
    }

    public void onButtonClick(View view)
    {
        // Launches with the button found at the last bind.
        PlayButtonUtils.launchPlayer(button);
    }

    public void setCallback(StyleReporter callback)
    {
        this.callback = callback;
    }
}
