/*
 * Presents one production row under a script. bindShow fills the optional section title, the
 * owner's avatar and nickname, the play count and the description from a ShowInfo. onPlay starts
 * playback of the bound show and reports it against the script, and onOwnerClick opens the owner's
 * profile. showInfo is stored only when RadioUtil.hasShow accepts it, so each click handler only
 * logs until such a show has been bound.
 */
package zalrenix;

import EVBEBEX.RecordScript;
import EVBEBEX.ShowInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.profile.ui.AnchorProfileFragment;

public class ScriptProductionItemViewModel extends FragmentViewModel
{
    public ObservableField<String> avatarUrl = new ObservableField<>();
    public ObservableField<String> showTitle = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> playCount = new ObservableField<>();
    public ObservableField<String> description = new ObservableField<>();
    public ObservableBoolean hasTitle = new ObservableBoolean();
    public ObservableFloat titleSize = new ObservableFloat();
    public ObservableField<String> showId = new ObservableField<>();
    
    public ObservableInt defaultAvatar = new ObservableInt();
    public ObservableField<DrawableTransformation> avatarImage = new ObservableField<>();
    
    private ShowInfo showInfo;
    private RecordScript script;

    public ScriptProductionItemViewModel(RadioBaseFragment fragment, RecordScript recordScript) {
        super(fragment);
        defaultAvatar.set(R.drawable.radio_default_avatar);
        this.script = recordScript;
        // The avatar is drawn through a circle transformation, with the default avatar drawable
        // set just above.
        this.avatarImage.set(new CircleTransformation());
    }
    
    public void bindShow(String title, ShowInfo info) {
        // With a title, the title row shows and titleSize is 0. Without one, the row hides and
        // titleSize becomes 25dp.
        if (!TextUtils.isEmpty(title)) {
            this.showTitle.set(title);
            hasTitle.set(true);
            titleSize.set(0);
        } else {
            hasTitle.set(false);
            titleSize.set(DisplayUtils.dpToPx(25));
        }
        boolean isValid = RadioUtil.hasShow(info);
        if (isValid) {
            this.showInfo = info;
            showId.set(info.show.showID);
            if (info.show.owner != null) {
                this.avatarUrl.set(RadioUtil.getPictureUrlByType(info.show.owner.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
                this.nickname.set(info.show.owner.nickname);
            } else {
                this.nickname.set("");
                this.avatarUrl.set("");
            }
            RadioUtil.setDurationField(playCount, info.show.lPlayNum);
            if (!TextUtils.isEmpty(info.show.desc)) {
                description.set(info.show.desc);
            } else {
                description.set("");
            }
        } else {
            // A rejected show clears nickname, avatar and description. showInfo, showId and
            // playCount keep their earlier values.
            this.nickname.set("");
            this.avatarUrl.set("");
            this.description.set("");
        }
    }

    public void onPlay(View view) {
        if (RadioUtil.hasShow(showInfo)) {
            AudioPlayManager.getInstance().launchProgram(new ProgramShow(showInfo), true);
            if(script != null){
                // Playback is reported with "103" and "1" against the script ID, but only when the
                // row was built with a script.
                ReportUtils.reportWithExtra("103","1",script.scriptID,"");
            }
        } else {
            Logger.d("ScriptProductionItemViewModel","show info is null");
        }
    }

    public void onOwnerClick(View view) {
        if (RadioUtil.hasShow(showInfo) && showInfo.show.owner != null) {
            Bundle args = new Bundle();
            byte[] data = WupCodec.encode(showInfo.show.owner);
            // The owner bytes go in only when encoding yields data. Otherwise the profile still
            // opens, without that argument.
            if (data != null && data.length > 0) {
                args.putByteArray("extra_user", data);
            }
            fragment.startFragment(AnchorProfileFragment.class, args);
        } else {
            Logger.d("ScriptProductionItemViewModel","show info or owner is null");
        }
    }
}
