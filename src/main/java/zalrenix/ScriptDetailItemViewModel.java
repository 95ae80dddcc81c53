/*
 * Presents one script as a bindable item. bind fills the observable title, text, category, record
 * count and grade icon from a RecordScript, and sets the error state and top margin from an error
 * string. onClick sends the record button to the recording screen and the item root to the script
 * detail screen. Each click is then reported when a script is bound, with isCreator choosing the
 * codes and reportSource passed through.
 */
package zalrenix;

import EVBEBEX.Category;
import EVBEBEX.RecordScript;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.ugc.record.ui.RecordFragment;
import com.tencent.radio.ugc.script.ui.ScriptDetailFragment;

import java.util.ArrayList;

public class ScriptDetailItemViewModel extends FragmentViewModel
{
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> text = new ObservableField<>();
    public ObservableField<String> category = new ObservableField<>();
    public ObservableField<String> recordNum = new ObservableField<>();
    public ObservableField<String> errorMessage = new ObservableField<>();

    public ObservableBoolean hasError = new ObservableBoolean(false);
    public ObservableBoolean showRecordButton = new ObservableBoolean(true);
    public ObservableBoolean hasRecordNum = new ObservableBoolean(true);
    /**
     * This tiny non-zero starting value is replaced by bind with 0 when there is an error, or
     * 21.5dp otherwise.
     */
    public ObservableFloat topMargin = new ObservableFloat(0.001f);
    public ObservableField<Drawable> gradeIcon = new ObservableField<>();

    private RecordScript recordScript;
    private boolean isCreator;
    private String reportSource;
    
    public ScriptDetailItemViewModel(RadioBaseFragment fragment, boolean isCreator) {
        super(fragment);
        this.isCreator = isCreator;
    }

    /**
     * The error and the script are handled independently. A null script leaves the previous text
     * fields in place, but it still clears recordScript, and that null is what later clicks pass
     * on.
     */
    public void bind(String err, String source, RecordScript script) {
        if (!TextUtils.isEmpty(err)) {
            hasError.set(true);
            this.errorMessage.set(err);
            topMargin.set(0);
        } else {
            hasError.set(false);
            topMargin.set(DisplayUtils.dpToPx(21.5f));
        }
        this.recordScript = script;
        this.reportSource = source;

        if (recordScript != null) {
            title.set(recordScript.title);
            text.set(stripNewlines(recordScript.text));
            category.set(getCategoryName(recordScript.category));
            RadioUtil.setDurationField(this.recordNum, recordScript.recordNum);
            // The count row shows only when setDurationField left non-empty text in recordNum.
            hasRecordNum.set(!TextUtils.isEmpty(recordNum.get()));
            // Only isMarked == 1 shows the grade tag. Any other value sets a transparent drawable,
            // so a rebound item drops an earlier icon.
            if (recordScript.isMarked == 1) {
                gradeIcon.set(RadioUtil.getDrawable(R.drawable.bg_tag_grade_white));
            } else {
                gradeIcon.set(RadioUtil.getDrawable(R.drawable.transparent));
            }
        }
    }

    public void onClick(View view){
        switch (view.getId()) {
            case R.id.record_btn:
                openRecord(fragment, recordScript);
                //record button click report.
                if(recordScript != null){
                    // A creator's record click reports "101" with column "5", and anyone else's
                    // reports "102" with "3". Root clicks below use "4" and "2" instead.
                    ReportUtils4.reportWithColumn(isCreator ? "101" : "102", isCreator ? "5" : "3",
                            recordScript.scriptID,"",reportSource);
                }
                break;
            case R.id.root_layout:
                openDetail(fragment, recordScript);
                //root layout click report.
                if(recordScript != null){
                    ReportUtils4.reportWithColumn(isCreator ? "101" : "102",
                            isCreator ? "4" : "2", recordScript.scriptID,"",reportSource);
                }
                break;
        }
    }

    /**
     * Only the first category's name is used. A null or empty list, or a null first entry, gives
     * "".
     */
    private static String getCategoryName(ArrayList<Category> category) {
        if (!RadioUtil.isCollectionEmpty(category)) {
            Category cat = category.get(0);
            if (cat != null) {
                return cat.categoryName;
            }
        }
        return "";
    }
    
    private static void openDetail(RadioBaseFragment fragment, RecordScript item) {
        if (item != null) {
            Bundle args = new Bundle();
            // The script travels as encoded bytes under KEY_RECORD_SCRIPT, which
            // ScriptDetailViewModel reads back with WupCodec.decode.
            byte[] scriptBytes = WupCodec.encode(item);
            args.putByteArray("KEY_RECORD_SCRIPT", scriptBytes);
            fragment.startFragment(ScriptDetailFragment.class, args);
        }
    }
    
    private void openRecord(RadioBaseFragment fragment, RecordScript item) {
        if (item == null) {
            BannerTips.showInfoTip(fragment.getContext(), R.string.boot_param_invalid);
        }
        // Navigation happens only if the login check passes. The script goes in as a Serializable
        // with record type 0, unlike the encoded bytes used for the detail screen.
        if(RadioUtil.startActivityWithLoginCheck(getContext2())){
            Bundle args = new Bundle();
            args.putInt("KEY_RECORD_TYPE",0);
            args.putSerializable("KEY_RECORD_SCRIPT", item);
            fragment.startFragment(RecordFragment.class,args);
        }
    }

    private static String stripNewlines(String origin){
        if (!TextUtils.isEmpty(origin)) {
            // The regex removes every line feed, so "a\nb" becomes "ab"; carriage returns stay. A
            // null or empty input gives "".
            return origin.replaceAll("\\n", "");
        }
        return "";
        
    }
}
