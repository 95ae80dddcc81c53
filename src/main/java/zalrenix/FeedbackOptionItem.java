package zalrenix;

import EVBEBEX.FeedbackOption;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the feedback options: the option's text with a check box that follows the row's
 * selected state, and a divider line below it.
 */
public class FeedbackOptionItem {
    private final LinearLayout view;
    private final TextView clickView;
    private final View divider;

    public FeedbackOptionItem(Context context) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(context, 16);
        clickView = new TextView(context);
        clickView.setGravity(Gravity.CENTER_VERTICAL);
        clickView.setPadding(padding, padding, padding, padding);
        StateListDrawable check = new StateListDrawable();
        check.addState(new int[]{android.R.attr.state_selected},
                context.getResources().getDrawable(android.R.drawable.checkbox_on_background));
        check.addState(new int[0], context.getResources().getDrawable(android.R.drawable.checkbox_off_background));
        clickView.setCompoundDrawablesWithIntrinsicBounds(null, null, check, null);
        view.addView(clickView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        divider = new View(context);
        divider.setBackgroundColor(Color.argb(0x1f, 0, 0, 0));
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        dividerParams.leftMargin = padding;
        view.addView(divider, dividerParams);
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    public void bind(FeedbackOption option) {
        clickView.setText(option != null ? option.text : null);
        clickView.setSelected(false);
    }

    public View getView() {
        return view;
    }

    public View getClickView() {
        return clickView;
    }

    public View getDivider() {
        return divider;
    }
}
