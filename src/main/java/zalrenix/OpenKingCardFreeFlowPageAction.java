/*
 * Opens one of two king-card free-flow pages picked by the numeric t extra; any other value gets
 * an error log and a banner tip.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class OpenKingCardFreeFlowPageAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		String type = intent.getStringExtra("t");
		try
		{
			// Integer.parseInt throws NumberFormatException for a null, empty or non-numeric t, so
			// a missing extra ends up in the catch below.
			int typeValue = Integer.parseInt(type);
			// For example, t="0" opens the apply page, "1" opens the activated page, and "2" falls
			// through to default.
			switch (typeValue)
			{
				case 0:
					FreeFlowUtils.gotoKingCardApplyPage(activity);
					break;
				case 1:
					FreeFlowUtils.gotoKingCardActivatedPage(activity);
					break;
				default:
					showInvalidTypeToast(activity, "type is invalid,type=" + typeValue);
					break;
			}
		}
		catch (NumberFormatException e)
		{
			// This message carries the exception text as well as the raw value.
			showInvalidTypeToast(activity, e + "type is invalid,type=" + type);
		}
	}

	private void showInvalidTypeToast(@NonNull Context context, @NonNull String msg)
	{
		Logger3.error("OpenKingCardFreeFlowPageActionDispatcher", msg);
		BannerTips.showTip(context, 2,
				RadioUtil.getString(R.string.free_flow_h5_param_invalid), 1000);
	}
}
