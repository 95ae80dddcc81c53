/*
 * Backs a rotating reverb picker with four parallel arrays (icons, titles, descriptions and effect
 * ids) indexed by selector position. Choosing a position applies that entry's effect id to the
 * recording manager, shows its title and description, and sends a report. The start position is
 * the third entry. minOffset and maxOffset are 50dp and 100dp converted to pixels for the
 * selector.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.ugc.RadioRecordManager;
import com.tencent.radio.ugc.record.widget.RotateSelectView;

public class ReverbSelectViewModel extends BaseViewModel implements RotateSelectView.SelectListener {
    public ObservableFloat minOffset = new ObservableFloat();
    private int[] effectIds;
    private String[] titles;
    private String[] descriptions;

    public ObservableFloat maxOffset = new ObservableFloat();
    public ObservableField<String> selectedTitle = new ObservableField<>();
    public ObservableField<String> selectedDescription = new ObservableField<>();
    public ObservableField<int[]> iconIds = new ObservableField<>();
    private int selectedIndex;
    /**
     * Chooses the report sub-action; it stays 0 until setSourceType is called.
     */
    private int sourceType;


    public ReverbSelectViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
        initOptions();
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    private void initOptions() {
        minOffset.set(DisplayUtils.dpToPx(50));
        maxOffset.set(DisplayUtils.dpToPx(100));
        iconIds.set(new int[]{R.drawable.ic_mic_distant_true,
                R.drawable.ic_mic_ethereal_true,
                R.drawable.ic_mic_original_true,// 原声
                R.drawable.ic_mic_magnetic_true,
                R.drawable.ic_mic_warm_true,
                R.drawable.ic_mic_ktv_true,
                R.drawable.ic_mic_phonograph_true,
                R.drawable.ic_mic_dizzy_true});

        titles = new String[]{RadioUtil.getString(R.string.radio_reverb_distant),
                RadioUtil.getString(R.string.radio_reverb_ethereal),
                RadioUtil.getString(R.string.radio_reverb_original),
                RadioUtil.getString(R.string.radio_reverb_magnetic),
                RadioUtil.getString(R.string.radio_reverb_warm),
                RadioUtil.getString(R.string.radio_reverb_ktv),
                RadioUtil.getString(R.string.radio_reverb_phonograph),
                RadioUtil.getString(R.string.radio_reverb_dizzy)};

        descriptions = new String[]{RadioUtil.getString(R.string.radio_reverb_distant_desc),
                RadioUtil.getString(R.string.radio_reverb_ethereal_desc),
                RadioUtil.getString(R.string.radio_reverb_original_desc),
                RadioUtil.getString(R.string.radio_reverb_magnetic_desc),
                RadioUtil.getString(R.string.radio_reverb_warm_desc),
                RadioUtil.getString(R.string.radio_reverb_ktv_desc),
                RadioUtil.getString(R.string.radio_reverb_phonograph_desc),
                RadioUtil.getString(R.string.radio_reverb_dizzy_desc)};

        // Each id belongs to the entry at the same index in the icon, title and description
        // arrays, so all four must keep the same order and length.
        effectIds = new int[] {15, 14, 10, 13, 12, 11, 17, 16};

        // Only the texts are set for the initial entry; no effect id reaches the manager until a
        // selection arrives.
        selectedIndex = 2;
        selectedTitle.set(titles[selectedIndex]);
        selectedDescription.set(descriptions[selectedIndex]);

    }

    public void onClick(View view) {
        // Both the continue button and the panel itself close the picker through the fragment's
        // back handling.
        switch (view.getId()) {
            case R.id.continue_btn:
            case R.id.select_mic_panel:
                fragment.onBackPressed();
                break;
        }
    }

    @Override
    public void onItemSelected(int index) {
        // Indexes at or past the end of the array are ignored.
        if (index < effectIds.length) {
            this.selectedIndex = index;
            int effectId = effectIds[index];
            String title = titles[index];
            String description = descriptions[index];

            RadioRecordManager.getInstance().setReverbLevel(effectId);
            selectedTitle.set(title);
            selectedDescription.set(description);
            Logger3.debug("SelectMicViewModel", "onSelectChange() index is = " + index + "; name = " + selectedTitle.get());

            // A sourceType of 0 reports sub-action "314" and any other value reports "312", with
            // the effect id as the count.
            String subActionId = sourceType == 0 ? "314" : "312";
            ReportUtils4.reportWithCount("43", subActionId, "", effectId);
        }
    }

    /**
     * Compares the argument against effectIds, not icons, and returns the first matching index, or
     * 0 when none matches. For example, 10 gives 2 and an unknown id gives 0.
     */
    public int findIndexByIconId(int iconId) {
        int index = 0;
        for (int i = 0; i < effectIds.length; i++) {
            if (effectIds[i] == iconId) {
                index = i;
                break;
            }
        }
        return index;
    }
}
