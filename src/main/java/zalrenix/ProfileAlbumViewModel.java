/*
 * Turns a user's update info into observable fields for an album card: cover picture URL, album
 * name and a localized update line. The cover is drawn with a crop-from-start scale transformation
 * fixed at construction. bindInfo fills the fields, and buildUpdateText picks today, yesterday or
 * recent wording by comparing the update time with server time.
 */
package zalrenix;

import EVBEBEX.User;
import EVBEBEX.UserWithUpdateInfo;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.component.graphics.drawable.ScaleDrawable;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.concurrent.TimeUnit;

public class ProfileAlbumViewModel extends BaseViewModel {
    public final ObservableField<String> coverUrl;
    public final ObservableField<String> albumName;
    public final ObservableField<String> updateText;
    public final ObservableField<DrawableTransformation> coverDrawable;

    public ProfileAlbumViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
        coverUrl = new ObservableField<>();
        albumName = new ObservableField<>();
        updateText = new ObservableField<>();
        coverDrawable = new ObservableField<>(new ScaleTransformation(ScaleDrawable.ScaleType.CROP_START));
    }

    public void bindInfo(UserWithUpdateInfo infoInfo) {
        // When the info or its user is missing, every field keeps its previous value.
        if (infoInfo == null || infoInfo.user == null) {
            return;
        }
        User user = infoInfo.user;
        coverUrl.set(ResourceUtils.getPictureUrlByType(user.logoPic, ImageChooseStrategy.ImageType.TYPE_FULL_SCREEN));
        albumName.set(infoInfo.albumName);
        updateText.set(buildUpdateText(infoInfo.showName, infoInfo.updateTime));
    }

    private static String buildUpdateText(String showName, long updateTimeInSec) {
        // The update time arrives in seconds and is converted to milliseconds so it can be
        // compared with server time; for example, 1000 becomes 1000000.
        long updateTime = TimeUnit.SECONDS.toMillis(updateTimeInSec);
        long today = TimeCheckManager.getInstance().getServerTimeMillis();
        // Yesterday is server time minus 24 hours, so the second isSameDay check matches updates
        // from the previous day.
        long yesterday = TimeCheckManager.getInstance().getServerTimeMillis() - TimeUnit.DAYS.toMillis(1);
        String dateDesc;
        if (DateUtils2.isSameDay(today, updateTime)) {
            dateDesc = ResourceUtils.getString3(R.string.profile_sepcial_update_today);
        } else if (DateUtils2.isSameDay(yesterday, updateTime)) {
            dateDesc = ResourceUtils.getString3(R.string.profile_sepcial_update_yesterday);
        } else {
            dateDesc = ResourceUtils.getString3(R.string.profile_sepcial_update_recent);
        }
        return ResourceUtils.getFormattedString(R.string.profile_special_desc, dateDesc, showName);
    }
}
