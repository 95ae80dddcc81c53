package zalrenix;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 热补丁调试页: shows the patch recorded for this app version, switches loading patches from the
 * sdcard (server patch configs are then ignored in debug builds) and clears the patch.
 */
public class TinkerDebugFragment extends RadioBaseFragment {

    private TextView infoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        infoView = new TextView(context);
        layout.addView(infoView);

        CheckBox sdcard = new CheckBox(context);
        sdcard.setText("load patch from sdcard");
        sdcard.setChecked(PatchUtils.isLoadSdcard());
        sdcard.setOnCheckedChangeListener((button, checked) -> {
            PatchUtils.setLoadSdcard(checked);
            showPatchInfo();
        });
        layout.addView(sdcard);

        Button clear = new Button(context);
        clear.setText("clear patch");
        clear.setOnClickListener(v -> {
            PatchUtils.clearPatchInfo();
            showPatchInfo();
        });
        layout.addView(clear);

        showPatchInfo();
        return layout;
    }

    private void showPatchInfo() {
        Pair<String, String> info = PatchUtils.getPatchInfo();
        infoView.setText("patch id: " + PatchUtils.getPatchId()
                + "\npath: " + info.first
                + "\nmd5: " + info.second
                + "\nload sdcard: " + PatchUtils.isLoadSdcard());
    }
}
