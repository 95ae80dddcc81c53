/*
 * Static helpers for the locate button: one creates a hidden floating button placed at its
 * parent's bottom-right corner, one shows a tip, and two send report records under the same code
 * through BizReportManager.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.RadioFloatingButton;

public final class LocateButtonHelper {

	@NonNull
	public static RadioFloatingButton createLocateButton(@NonNull ViewGroup parent) {
		RadioFloatingButton floatingButton = new RadioFloatingButton(parent.getContext());
		floatingButton.setImageResource(R.drawable.btn_location_gold);
		// FrameLayout and RelativeLayout parents get bottom-right placement with the margins from
		// the dimension resources; any other parent only gets wrap-content size, with no placement
		// or margins.
		if (parent instanceof FrameLayout) {
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
			lp.bottomMargin = RadioUtil
					.getAppResources().getDimensionPixelSize(R.dimen.floating_button_margin_bottom);
			lp.rightMargin = RadioUtil.getAppResources().getDimensionPixelSize(R.dimen.floating_button_margin_right);
			parent.addView(floatingButton, lp);
		} else if (parent instanceof RelativeLayout) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			lp.bottomMargin = RadioUtil
					.getAppResources().getDimensionPixelSize(R.dimen.floating_button_margin_bottom);
			lp.rightMargin = RadioUtil.getAppResources().getDimensionPixelSize(R.dimen.floating_button_margin_right);
			parent.addView(floatingButton, lp);
		} else {
			parent.addView(floatingButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		// The button starts hidden; callers show it later.
		floatingButton.setVisibility(View.GONE);
		return floatingButton;
	}

	public static void showLocateTips() {
		BannerTips.showTip(AppContext.getInstance().getApplication(), 0,
				R.string.locate_to_current_play_tips, 1000);
	}

	public static void reportLocateExposure() {
		// The exposure and click records differ only in the factory method, buildRecord versus
		// buildRecordType1, and both pass null as the second argument.
		DoReportV2Record record = ReportRecordFactory2.buildRecord("2005", null);
		BizReportManager.getInstance().reportV2(record);
	}

	public static void reportLocateClick() {
		DoReportV2Record record = ReportRecordFactory2.buildRecordType1("2005", null);
		BizReportManager.getInstance().reportV2(record);
	}

}
