/*
 * Shows a sheet with a seek bar for choosing playback speed, where each progress value maps to a
 * speed rounded to one decimal place. A floating label shows that speed and is moved so it sits
 * over the thumb. Pressing OK reads the bar's current progress, reports the speed to the listener
 * and closes the sheet. setSpeed goes the other way: it turns a speed into progress and moves the
 * label once the bar has been laid out.
 */
package zalrenix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.radio.R;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Locale;

public class PlaySpeedDialog extends BaseActionSheet {

    public interface OnSpeedChangeListener {
        void onSpeedChanged(float speed);
    }

    private int thumbSize;

    private float speed;

    private TextView speedTextView;
    private SeekBar speedSeekBar;

    /**
     * Held weakly, so the dialog does not keep the listener alive; the caller must keep its own
     * reference or OK reports nothing.
     */
    private WeakReference<OnSpeedChangeListener> speedListener;
    private Context context;

    public PlaySpeedDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.radio_player_stub_play_speed, null);
        setContentView(view);

        // Thumb size in pixels, used to centre the floating label over the thumb.
        thumbSize = ResourceUtils.getDimensionPixelSize2(R.dimen.play_speed_seek_bar_thumb_size);

        speedTextView = (TextView) view.findViewById(R.id.thumb_text);
        speedSeekBar = (SeekBar) view.findViewById(R.id.seek_bar_speed);
        TextView okBtnView = (TextView) view.findViewById(R.id.btn_ok);

        okBtnView.setOnClickListener(v -> {
            OnSpeedChangeListener listener = speedListener.get();
            if (listener != null) {
                // Uses the bar's live progress, not the speed field, so the reported speed is
                // whatever the user left the thumb on.
                listener.onSpeedChanged(progressToSpeed(speedSeekBar.getProgress()));
            }
            dismiss();
        });
        speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateSpeedLabel(seekBar, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        speedSeekBar.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
                super.onInitializeAccessibilityEvent(host, event);
                // Item count and index are set to -1 so the event carries no list position; the
                // spoken text comes from the node's content description below.
                event.setItemCount(-1);
                event.setCurrentItemIndex(-1);
            }

            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setContentDescription(getSpeedDescription());
            }
        });
    }

    private String getSpeedDescription() {
        return ResourceUtils.getFormattedString(R.string.desc_speed_name, progressToSpeed(speedSeekBar.getProgress()));
    }

    private void updateSpeedLabel(SeekBar seekBar, int progress) {
        float speed = progressToSpeed(progress);
        // Locale.US keeps a dot as the decimal separator, e.g. "1.5×", whatever the device locale
        // is.
        speedTextView.setText(String.format(Locale.US, "%.1f×", speed));
        int width = seekBar.getWidth();
        width -= seekBar.getPaddingLeft() + seekBar.getPaddingRight();

        int offset = seekBar.getThumbOffset();
        // Track length is the inner width minus one thumb, plus the thumb offset on both sides.
        // Example: width 600, padding 20+20, thumb 40, offset 20 gives 560-40+40=560.
        width = width - thumbSize + 2 * offset;
        // Continuing the example with progress 50 of max 150: 560*0.333 is about 186.7, rounded to
        // 187, plus half a thumb (20) gives x=207.
        width = (int) (width * (progress / (float) speedSeekBar.getMax()) + 0.5f) + thumbSize / 2;

        speedTextView.setX(width);
    }

    private static float progressToSpeed(int progress) {
        // Progress 0 gives 0.5 and 100 gives 1.5. Progress 25 gives 0.75, which rounds half up to
        // 0.8.
        BigDecimal bigDecimal = new BigDecimal((progress + 50) / 100.0f);
        return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (speedSeekBar != null) {
            // Inverse of progressToSpeed, truncated toward zero: 1.25 gives 75. A speed below 0.5
            // gives negative progress, which SeekBar clamps to its range.
            int progress = (int) ((speed - 0.5f) * 100);
            speedSeekBar.setProgress(progress);
            // Posted so the label is placed after layout, when getWidth is no longer 0. It also
            // runs when setProgress leaves the progress unchanged and so fires no change callback.
            speedSeekBar.post(() ->
                updateSpeedLabel(speedSeekBar, progress)
            );
        }
    }

    public void setSpeedListener(OnSpeedChangeListener speedListener) {
        this.speedListener = new WeakReference<>(speedListener);
    }

}
