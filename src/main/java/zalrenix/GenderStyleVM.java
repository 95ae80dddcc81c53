/*
 * Presents one gender-preference card. bind fills the title, description and thumbnail URL from a
 * GenderStyle and stores its Action, while a null style clears every field. onItemClick runs the
 * stored Action through the file manager only when one is bound and the fragment state check
 * passes. It then appends click parameters to the reporter that setReporter installed.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.GenderStyle;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 性别偏好
 */
public class GenderStyleVM extends FragmentViewModel {

    private Action action;

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> desc = new ObservableField<>();
    public final ObservableInt gender = new ObservableInt(0);
    public final ObservableField<String> picture = new ObservableField<>();

    /**
     * Starts as an empty reporter so a click before setReporter still has something to call.
     * setReporter must receive a non-null reporter, since onItemClick calls it without a check.
     */
    public StyleReporter reporter = new EmptyStyleReporter();

    public GenderStyleVM(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    /**
     * 绑定数据
     */
    public void bind(@Nullable GenderStyle genderStyle) {
        if (null == genderStyle) {
            clear();
            Logger3.error("StyleGenderVM", "genderStyle is null");
        } else {
            title.set(genderStyle.strTitle);
            desc.set(genderStyle.strDesc);
            action = genderStyle.stAction;
            // Uses the thumbnail image type rather than a larger variant.
            picture.set(RadioUtil.getPictureUrlByType(genderStyle.stPicture, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
        }
    }

    /**
     * 清空数据
     */
    public void clear() {
        action = null;
        title.set(null);
        desc.set(null);
        picture.set(null);
    }

    /**
     * 项目点击
     */
    public void onItemClick(View v) {
        if (action != null && RadioUtil.isProgramStateValid(fragment)) {
            RadioContext.getInstance().getFileManager().handleAction(getContext2(), action);
            reporter.appendClickParam();
        } else {
            Logger3.error("StyleGenderVM", "action is null or fragment is inValid!");
        }
    }

    /**
     * 设置上报回调
     */
    public void setReporter(StyleReporter reporter) {
        this.reporter = reporter;
    }
}
