/*
 * Presents one record script as observable fields for a data-bound list item, and starts recording
 * from it. bindScript copies the script's title, text, record count, marked state and first
 * category into the fields and keeps the script. onViewClick later hands that script to
 * startRecord when the record button is tapped.
 */
package zalrenix;

import EVBEBEX.Category;
import EVBEBEX.RecordScript;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.ugc.record.ui.RecordFragment;

public class RecordScriptItemViewModel extends FragmentViewModel {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> categoryName = new ObservableField<>();
    public ObservableField<String> recordCountText = new ObservableField<>();
    public ObservableField<String> text = new ObservableField<>();
    public ObservableBoolean hasRecordCount = new ObservableBoolean(true);
    public ObservableField<Drawable> tagIcon = new ObservableField<>();
    public ObservableField<String> categoryCover = new ObservableField<>();
    public ObservableInt maxCount = new ObservableInt();
    /**
     * Kept from the last non-null bindScript call. It stays null until then, and in that case a
     * tap shows an info tip instead of opening the recorder.
     */
    private RecordScript recordScript;

    public RecordScriptItemViewModel(RadioBaseFragment fragment) {
        super(fragment);
    }

    /**
     * A null script is ignored, so the fields keep whatever the previous bind set.
     */
    public void bindScript(RecordScript script) {
        if (script != null) {
            this.recordScript = script;
            this.title.set(script.title);
            this.categoryName.set(getCategoryName(script));
            RadioUtil.setDurationField(this.recordCountText, script.recordNum);
            // Derived from the formatted text rather than from recordNum, so the flag follows
            // whatever setDurationField wrote; an empty string hides the count.
            this.hasRecordCount.set(!TextUtils.isEmpty(this.recordCountText.get()));
            this.text.set(script.text);
            this.categoryCover.set(getCategoryCover(script));
            // Only the value 1 shows the tag drawable. Any other value sets a transparent
            // drawable, so each bind always replaces the previous icon.
            if (script.isMarked == 1) {
                this.tagIcon.set(RadioUtil.getDrawable2(R.drawable.bg_tag_grade_white));
            } else {
                this.tagIcon.set(RadioUtil.getDrawable2(R.drawable.transparent));
            }
        }
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.record_btn:
                startRecord(this.fragment, this.recordScript);
                // The report is sent only when a script was bound, and only after startRecord has
                // run.
                if (this.recordScript != null) {
                    ReportUtils4.reportWithColumn("103", "2", this.recordScript.scriptID, "", null);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Only the first category counts; a null or empty list, or a null first element, yields "".
     */
    private static String getCategoryName(@NonNull RecordScript script) {
        Category category = null;
        if (script.category != null && script.category.size() > 0) {
            category = script.category.get(0);
        }
        return category != null ? category.categoryName : "";
    }

    private static String getCategoryCover(@NonNull RecordScript script) {
        Category category = null;
        if (script.category != null && script.category.size() > 0) {
            category = script.category.get(0);
        }
        if (category != null) {
            return RadioUtil.getPictureUrlByType(category.cover, ImageChooseStrategy.ImageType.TYPE_SCREEN_WIDE);
        }
        return "";
    }

    /**
     * The login check gates the navigation, so when it returns false nothing is started here.
     * Record type 0 and the script itself go into the arguments for RecordFragment.
     */
    private void startRecord(RadioBaseFragment fragment, RecordScript script) {
        if (script == null) {
            BannerTips.showInfoTip(fragment.getContext(), R.string.boot_param_invalid);
        } else if (RadioUtil.startActivityWithLoginCheck(getContext())) {
            Bundle args = new Bundle();
            args.putInt("KEY_RECORD_TYPE", 0);
            args.putSerializable("KEY_RECORD_SCRIPT", script);
            fragment.startFragment(RecordFragment.class, args);
        }
    }
}
