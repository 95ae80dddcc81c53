/*
 * Shows the playback timer as an action sheet inside a fragment. The constructor inflates the
 * timer layout, binds a new AsmrTimerViewModel to it and registers the dialog as its own dismiss
 * listener. show displays the sheet, then asks the view model to restore its mode. On dismissal
 * the view model's timer is cancelled, and the view model's click listener just dismisses the
 * sheet.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * ASMR定时弹窗
 */

public class AsmrTimerDialog extends BaseActionSheet implements BaseActionSheet.DismissListener {

    private AsmrTimerViewModel timerViewModel;
    private RadioBaseFragment fragment;

    public AsmrTimerDialog(@NonNull RadioBaseFragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
        // The dialog listens to its own dismissal so that closing the sheet reaches onDismissed,
        // which cancels the timer.
        setDismissListener(this);
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.asmr_timer_action_sheet_layout, null);
        setContentView(contentView);

        timerViewModel = new AsmrTimerViewModel();
        timerViewModel.setContext(fragment.getContext());
        timerViewModel.setClickListener(view -> {
            dismiss();
        });

        PlayTimerBinding binding = DataBindingUtil.bind(contentView);
        binding.setViewModel(timerViewModel);
    }

    public void show() {
        showInFragment(fragment);
        if (timerViewModel != null) {
            // restoreMode runs only after the sheet has been shown in the fragment.
            timerViewModel.restoreMode();
        }
    }

    @Override
    public void onDismissed() {
        if (timerViewModel != null) {
            timerViewModel.cancelTimer();
        }
    }
}
