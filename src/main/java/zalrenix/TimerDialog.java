/*
 * Shows a data-bound timer panel in a sheet whose view model closes the sheet when clicked.
 * dismiss releases the model and dispatches command 2. startTimer rebuilds the views first if a
 * previous dismiss released the model, then shows the sheet and starts the timer with the given
 * value; resetTimer passes -1.
 */
package zalrenix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;

import java.lang.ref.WeakReference;

public class TimerDialog extends BaseActionSheet {

    private WeakReference<Context> contextRef;
    private AppBaseActivity activity;

    private TimerPanelViewModel timerViewModel;

    public TimerDialog(@NonNull AppBaseActivity activity) {
        super(activity);
        this.activity = activity;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.radio_player_stub_new_timer, null);
        setContentView(view);
        Context context = contextRef != null ? contextRef.get() : null;
        timerViewModel = new TimerPanelViewModel();
        PlayTimerPanelBinding2 binding = (PlayTimerPanelBinding2) DataBindingUtil.bind(view);
        // Falls back to the inflated view's context when no context reference is available.
        timerViewModel.setContext(context != null ? context : view.getContext());
        timerViewModel.setClickListener((v) -> dismiss());
        binding.setViewModel(timerViewModel);
    }

    @Deprecated
    @Override
    public void showInActivity(@NonNull AppBaseActivity activity) {
        super.showInActivity(activity);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The model is released and nulled, so a second dismiss skips it, and startTimer can tell
        // the views need rebuilding.
        if (timerViewModel != null) {
            timerViewModel.release();
            timerViewModel = null;
        }
        CommandDispatcher.getInstance().dispatchCommand(2, null);
    }

    public void startTimer(int timerValue) {
        if (timerViewModel == null) {
            // After a dismiss the model is null, so the layout is inflated and bound again to a
            // fresh model before showing.
            initViews();
        }
        showInActivity(activity);
        if (timerViewModel != null) {
            timerViewModel.startTimer(timerValue);
        }
    }

    public void resetTimer() {
        // -1 is passed unchanged to the view model's startTimer.
        startTimer(-1);
    }
}
