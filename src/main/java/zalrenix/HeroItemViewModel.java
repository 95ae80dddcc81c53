/*
 * Holds the bindable name, picture URL and description for one hero row, plus the action to run
 * when the row is tapped. bind copies these fields from a HeroItem. When given null, it resets the
 * text fields to empty strings and the action to null, so a reused row keeps none of an earlier
 * hero's data.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.HeroItem;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 每个英雄的ViewModel
 */

public class HeroItemViewModel extends FragmentViewModel
{
    private static final String TAG = "GloryOfKing.HeroItemVM";

    public final ObservableField<CharSequence> heroName = new ObservableField<>("");
    public final ObservableField<String> heroPic = new ObservableField<>("");
    public final ObservableField<CharSequence> heroDesc = new ObservableField<>("");

    /**
     * Rounds the picture corners by the pic_corner dimension, which is read once when the view
     * model is created.
     */
    public final DrawableTransformation picStrategy = new RoundedTransformation(RadioUtil.getDimensionPixelSize2(R.dimen.pic_corner));

    private Action action;

    public HeroItemViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void onActionClick(View v)
    {
        if (action != null)
        {
            // The tap is passed to the file manager with the fragment's context. With no bound
            // action, the tap only logs an error.
            RadioContext.getInstance().getFileManager().handleAction(fragment.getContext(), action);
        }
        else
        {
            Logger3.error(TAG, "action is null");
        }
    }

    public void bind(@Nullable HeroItem heroItem)
    {
        if (heroItem == null)
        {
            Logger3.error(TAG, "heroItem is null");
            clear();
        }
        else
        {
            this.action = heroItem.action;
            // The picture is stored as the thumbnail-type URL derived from the raw value, not the
            // raw value itself.
            this.heroPic.set(RadioUtil.getPictureUrlByType(heroItem.heroPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
            this.heroName.set(heroItem.heroName);
            this.heroDesc.set(heroItem.heroDesc);
        }
    }

    private void clear()
    {
        this.action = null;
        this.heroPic.set("");
        this.heroName.set("");
        this.heroDesc.set("");
    }
}
