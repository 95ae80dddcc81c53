package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * A row of up to three shows of a ChargeInfo group, like PictureTextRowModel but with each show's
 * cover shown above its text. Clicking an item opens the player for its show.
 */
public class PictureRowViewModel extends PictureTextRowModel
{
    public PictureRowViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        firstItem.isPictureVisible.set(true);
        secondItem.isPictureVisible.set(true);
        thirdItem.isPictureVisible.set(true);
    }
}
