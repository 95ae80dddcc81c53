/*
 * Shows a full-window, dimmed countdown view over an activity's decor view and removes it when the
 * countdown ends or hide is called. The overlay registers itself as the view's finish listener. On
 * finish it detaches the view first and then forwards the event to the optional listener set
 * through setOnTimerListener. Whether it is showing is read from the view's running state, not
 * from whether it is attached.
 */
package zalrenix;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;

import com.tencent.radio.R;
import com.tencent.radio.running.widget.RunningTimerView;

public class RunningTimerOverlay implements RunningTimerView.OnCountdownFinishListener {
    private RunningTimerView timerView;
    private RunningTimerView.OnCountdownFinishListener listener;

    public RunningTimerOverlay(Activity host) {
        this.timerView = new RunningTimerView(host);
        // It covers the whole window.
        this.timerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.timerView.setAnimationListener(this);
        // Focusable and clickable so that touches and key focus land on the overlay rather than on
        // the content beneath it.
        this.timerView.setFocusable(true);
        this.timerView.setFocusableInTouchMode(true);
        this.timerView.setClickable(true);
        this.timerView.setBackgroundColor(RadioUtil.getColor2(R.color.radio_color_black_a75p));
        this.timerView.setGravity(Gravity.CENTER);
    }

    public void setOnTimerListener(RunningTimerView.OnCountdownFinishListener listener) {
        this.listener = listener;
    }

    @Override // com.tencent.radio.running.widget.RunningTimerView.OnCountdownFinishListener
    public void onCountdownFinished() {
        detachFromParent();
        if (this.listener != null) {
            this.listener.onCountdownFinished();
        }
    }

    public void show() {
        // A second show while the timer is running is ignored, so the view is never added to the
        // window twice.
        if (!isShowing()) {
            attachToWindow();
            this.timerView.start(false);
        }
    }

    public void hide() {
        detachFromParent();
        this.timerView.stop();
    }

    public boolean isShowing() {
        return this.timerView.isRunning();
    }

    private void attachToWindow() {
        // Relies on the view having been built with an Activity context, as the constructor does.
        ViewGroup rootView = (ViewGroup) ((Activity) this.timerView.getContext()).getWindow().getDecorView();
        rootView.addView(this.timerView);
    }

    private void detachFromParent() {
        ViewGroup parent = (ViewGroup) this.timerView.getParent();
        if (parent != null) {
            parent.removeView(this.timerView);
        }
    }
}
