/*
 * Exposes one picture-left, text-right style entry as observable fields for a data-bound row.
 * bindStyle copies the entry's picture, title, description, three lower text slots, buttons and
 * action, or clears everything when given null. A click either starts playback through the
 * playable button or runs the entry's action and reports the click through the current
 * StyleReporter.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.AlbumChargeStatusIcon;
import EVBEBEX.Button;
import EVBEBEX.PictureLeftTextRightStyle;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;

import java.util.ArrayList;

public class StyleSwitchItemViewModel {
	private Context context;
	/**
	 * Starts as EmptyStyleReporter so a click can report without a null check; clearData resets it
	 * to that default.
	 */
	protected StyleReporter clickCallback;

	public final ObservableField<String> picture = new ObservableField<>();
	public final ObservableField<String> title = new ObservableField<>();
	public final ObservableField<String> titleRightIconUrl = new ObservableField<>();
	public final ObservableField<String> desc = new ObservableField<>();
	public final ObservableField<String> lowerLeftText = new ObservableField<>();
	public final ObservableField<String> lowerMiddleText = new ObservableField<>();
	public final ObservableField<String> lowerRightText = new ObservableField<>();
	public final ObservableField<String> lowerLeftDesc = new ObservableField<>();
	public final ObservableField<String> lowerMiddleDesc = new ObservableField<>();
	public final ObservableField<String> lowerRightDesc = new ObservableField<>();
	public final ObservableInt lowerLeftType = new ObservableInt(0);
	public final ObservableInt lowerMiddleType = new ObservableInt(0);
	public final ObservableInt lowerRightType = new ObservableInt(0);
	public final ObservableField<String> subtitle = new ObservableField<>();
	public final ObservableBoolean visible = new ObservableBoolean(true);
	/**
	 * Rounded corners whose radius comes from the category picture radius dimension.
	 */
	public final ObservableField<RoundedTransformation> pictureStyle = new ObservableField<>(new
			RoundedTransformation(RadioUtil.getDimensionPixelSize2(R
			.dimen.category_picture_radius_size)));
	public final ObservableInt tinted = new ObservableInt(1);

	public final TagViewModel iconReporter = new TagViewModel();

	public Button primaryButton;
	public ArrayList<Button> buttons;
	public Action action;

	public StyleSwitchItemViewModel(@NonNull Context context) {
		this.context = context;
		this.clickCallback = new EmptyStyleReporter();
	}

	/**
	 * Falls back to the whole-row action when bindStyle found no playable button.
	 */
	public void onClickButton(View v) {
		if (primaryButton != null) {
			PlayButtonUtils.launchPlayer(primaryButton);
		} else {
			onClickWholeRow(v);
		}
	}

	/**
	 * The click is reported only after an action is handled; with no action it is only logged.
	 */
	public void onClickWholeRow(View v) {
		if (action != null) {
			RadioContext.getInstance().getFileManager().handleAction(context, action);
			clickCallback.appendClickParam();
		} else {
			Logger.e("StyleSwitchItemVM", "onClickWholeRow::action is null");
		}
	}

	public void bindStyle(PictureLeftTextRightStyle data) {
		if (data == null) {
			clearData();
		} else {
			buttons = data.vecButton;
			action = data.stAction;
			picture.set(RadioUtil.getPictureUrlByType(data.stPicture, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW));
			tinted.set(data.isTinted);
			titleRightIconUrl.set(data.strTitleRightIconUrl);
			bindChargeIcon(data.chargeIcon);
			if (data.stTitleData != null) {
				title.set(data.stTitleData.strText);
			} else {
				title.set(null);
			}
			desc.set(data.strDesc);
			// Each lower slot stores its type, its text and an accessibility label built as the
			// type's description, a colon, then the text; a missing slot resets to type 0 and null
			// so a reused view model shows nothing stale.
			if (data.stDescLowerLeftData != null) {
				lowerLeftType.set(data.stDescLowerLeftData.iType);
				lowerLeftText.set(data.stDescLowerLeftData.strText);
				final String desc = CommonViewUtils.getAccessibilityDescription(data.stDescLowerLeftData.iType) + ":" +
						"" + data.stDescLowerLeftData.strText;
				lowerLeftDesc.set(desc);
			} else {
				lowerLeftType.set(0);
				lowerLeftText.set(null);
				lowerLeftDesc.set(null);
			}
			if (data.stDescLowerMiddleData != null) {
				lowerMiddleType.set(data.stDescLowerMiddleData.iType);
				lowerMiddleText.set(data.stDescLowerMiddleData.strText);
				final String desc = CommonViewUtils.getAccessibilityDescription(data.stDescLowerMiddleData.iType) +
						":" + data.stDescLowerMiddleData.strText;
				lowerMiddleDesc.set(desc);
			} else {
				lowerMiddleType.set(0);
				lowerMiddleText.set(null);
				lowerMiddleDesc.set(null);
			}
			if (data.stDescLowerRightData != null) {
				lowerRightType.set(data.stDescLowerRightData.iType);
				lowerRightText.set(data.stDescLowerRightData.strText);
				final String desc = CommonViewUtils.getAccessibilityDescription(data.stDescLowerRightData.iType) + ":"
						+
						data.stDescLowerRightData.strText;
				lowerRightDesc.set(desc);
			} else {
				lowerRightType.set(0);
				lowerRightText.set(null);
				lowerRightDesc.set(null);
			}

			// visible is true only when findPlayableButton returns a button, so an entry whose
			// buttons hold none playable sets visible to false.
			primaryButton = CommonViewUtils.findPlayableButton(buttons);
			visible.set(primaryButton != null);
		}
	}

	public void bindChargeIcon(@Nullable AlbumChargeStatusIcon data) {
		iconReporter.bind(data, false);
	}

	public void setClickCallback(StyleReporter clickCallback) {
		this.clickCallback = clickCallback;
	}


	/**
	 * Resets every bound field and the click callback, so after bindStyle(null) the caller must
	 * call setClickCallback again for clicks to be reported; visible returns to true and subtitle,
	 * which bindStyle never sets, is nulled too.
	 */
	public void clearData() {
		buttons = null;
		action = null;
		primaryButton = null;
		clickCallback = new EmptyStyleReporter();
		picture.set(null);
		title.set(null);
		titleRightIconUrl.set(null);
		desc.set(null);
		lowerLeftText.set(null);
		lowerMiddleText.set(null);
		lowerLeftType.set(0);
		lowerRightType.set(0);
		lowerMiddleType.set(0);
		lowerRightText.set(null);
		subtitle.set(null);
		visible.set(true);
		lowerLeftDesc.set(null);
		lowerMiddleDesc.set(null);
		lowerRightDesc.set(null);
		bindChargeIcon(null);
	}
}
