/*
 * Builds a dark-themed alert dialog that holds a date picker and a 24-hour time picker, and reads
 * the chosen moment back as a Calendar. The views and the dialog are created once, in the
 * constructor. Each showPicker call chooses which pickers are visible, loads a starting time and
 * applies the stored min/max date bounds. The OK button runs the confirm callback before it
 * dismisses the dialog, so the callback can call getSelectedTime.
 */
package zalrenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import com.tencent.radio.R;

import java.util.Calendar;

public class DateTimePickerDialog
{
    private Runnable onConfirm;
    private Runnable onCancel;
    private AlertDialog dialog;
    private DatePicker datePicker;
    private TimePicker timePicker;
    private View contentView;

    //最大可选日期，0不设置
    private long maxDate;
    //最小可选日期，0不设置
    private long minDate;

    public DateTimePickerDialog(Context context, Runnable onConfirm, Runnable onCancel)
    {
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        setupViews(context);
    }

    private void setupViews(Context context)
    {
        // Inflating through a wrapper with the same DarkDialog style gives the pickers the
        // dialog's theme. The root is null because setView attaches the content below.
        contentView = LayoutInflater.from(new ContextThemeWrapper(context, R.style.DarkDialog)).inflate
                (R.layout
                                .radio_video_live_date_time_picker_dialog,
                        null);
        contentView.findViewById(R.id.ok).setOnClickListener(v ->
        {
            if (onConfirm != null)
            {
                onConfirm.run();
            }
            // The lambda reads the dialog field only when clicked, so it sees the dialog assigned
            // a few lines later even though the lambda is created first.
            DialogUtils.dismissDialog(dialog);
        });
        contentView.findViewById(R.id.cancel).setOnClickListener(v -> DialogUtils.dismissDialog(dialog));
        dialog = new AlertDialog.Builder(context, R.style.DarkDialog).setTitle(R.string.av_live_choose_live_time)
                .setView
                        (contentView).create();
        datePicker = (DatePicker) contentView.findViewById(R.id.date_picker);
        timePicker = (TimePicker) contentView.findViewById(R.id.time_picker);

        // Runs after both pickers are looked up, since blockDescendantFocus skips a picker that is
        // still null.
        blockDescendantFocus();
    }

    @SuppressLint("NewApi")
    public void showPicker(boolean showDate, boolean showTime, final Calendar c)
    {
        // A null calendar means start from the current time. A calendar that is passed in is only
        // read, never changed.
        Calendar calendar = c;
        if (calendar == null)
        {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
        }

        if (showDate)
        {
            datePicker.setVisibility(View.VISIBLE);
            // Calendar.MONTH is zero-based, as DatePicker.init expects, so it passes straight
            // through (March is 2). No change listener is set because the value is read back only
            // in getSelectedTime.
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar
                    .DAY_OF_MONTH), null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            {
                try
                {
                    // A bound of 0 or less means no limit. Bounds set through setMaxDate or
                    // setMinDate take effect only on the next showPicker call, and an exception
                    // while applying them is swallowed so the dialog still opens.
                    if (maxDate > 0)
                    {
                        datePicker.setMaxDate(maxDate);
                    }
                    if (minDate > 0)
                    {
                        datePicker.setMinDate(minDate);
                    }
                }
                catch (Exception e)
                {

                }
                // Leaves only the spinners, without the calendar grid.
                datePicker.setCalendarViewShown(false);
            }
        }
        else
        {
            datePicker.setVisibility(View.GONE);
        }
        if (showTime)
        {
            timePicker.setVisibility(View.VISIBLE);//时间选择
            timePicker.setIs24HourView(true);
            // HOUR_OF_DAY runs 0–23, matching the 24-hour mode set above.
            timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        }
        else
        {
            timePicker.setVisibility(View.GONE);
        }

        dialog.show();
    }

    /**
     * 设置dialog最大可选日期
     *
     * @param maxDate 毫秒
     */
    public void setMaxDate(long maxDate)
    {
        this.maxDate = maxDate;
    }

    /**
     * 设置dialog最小可选日期
     *
     * @param minDate 毫秒
     */
    public void setMinDate(long minDate)
    {
        this.minDate = minDate;
    }

    public Calendar getSelectedTime()
    {
        // Starts from the current instant and overwrites year through second, forcing seconds to
        // 0. If the date picker was hidden, it still supplies whatever date it last held.
        Calendar calendar = Calendar.getInstance();
        int year = datePicker.getYear();
        int month = datePicker.getMonth();
        int day = datePicker.getDayOfMonth();
        calendar.set(year, month, day, timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
        return calendar;
    }

    public void blockDescendantFocus()
    {
        if (datePicker != null)
        {
            // Stops the pickers' inner fields from taking focus, so the values are changed by
            // scrolling rather than typing.
            datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        }
        if (timePicker != null)
        {
            timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        }
    }
}
