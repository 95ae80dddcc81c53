/*
 * Backs a section title view: bindStyle shows or hides it and decides whether it is clickable, and
 * onClick either delegates to a custom listener or runs the title's action and reports the click.
 */
package zalrenix;

import EVBEBEX.TitleStyle;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class StyleTitleViewModel extends FragmentViewModel implements View.OnClickListener {
	public final ObservableField<String> title = new ObservableField<>();
	public final ObservableInt visibility = new ObservableInt(View.VISIBLE);
	public final ObservableBoolean clickable = new ObservableBoolean(true);
	public final ObservableField<String> subtitle = new ObservableField<>();
	public final ObservableInt titleColor = new ObservableInt(0);
	public final ObservableInt subtitleVisibility = new ObservableInt(View.VISIBLE);
	public final ObservableInt iconVisibility = new ObservableInt(View.VISIBLE);
	/** Left margin of the title in px; 0 keeps the layout's own margin. Read when the view model is bound. */
	public final ObservableInt leftMargin = new ObservableInt(0);

	protected
	StyleReporter clickCallback;
	private TitleStyle titleStyle;
	private View.OnClickListener clickListener;

	public StyleTitleViewModel(@NonNull RadioBaseFragment fragment) {
		super(fragment);
		// Starts as EmptyStyleReporter so onClick can report before any callback is set.
		this.clickCallback = new EmptyStyleReporter();
	}

	public void setClickCallback(StyleReporter handler) {
		this.clickCallback = handler;
	}

	/**
	 * Null data only hides the view, keeping the previous titleStyle and clickable state; an
	 * action that is null or has type 0 makes the title unclickable.
	 */
	public void bindStyle(TitleStyle data) {
		if (data == null) {
			Logger.w("StyleTitleViewModel", "data" + " is error");
			visibility.set(View.GONE);
		} else {
			titleStyle = data;
			visibility.set(View.VISIBLE);
			title.set(data.strTitle);
			if (data.stAction == null || data.stAction.type == 0) {
				clickable.set(false);
			} else {
				clickable.set(true);
			}
		}
	}

	/**
	 * Nothing happens unless clickable; a listener from setClickListener replaces the action
	 * handling, which otherwise runs only while the fragment is active and reports the click after
	 * handing over the action.
	 */
	@Override
	public void onClick(View v) {
		if (clickable.get()) {
			if (clickListener != null) {
				clickListener.onClick(v);
			} else {
				if (titleStyle == null) {
					Logger.w("StyleTitleViewModel", "data" + " is error");
				} else if (titleStyle.stAction != null && fragment.isActive()) {
					RadioContext.getInstance().getFileManager().handleAction(fragment.getActivity(), titleStyle.stAction);
					clickCallback.appendClickParam();
					Logger.d("StyleTitleViewModel", "onClick");
				}
			}
		}
	}

	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}
}
