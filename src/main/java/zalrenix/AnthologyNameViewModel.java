/*
 * Holds the anthology name being typed, bound to an input limited to 15 characters that blocks
 * emoji and gets focus and the soft keyboard shortly after construction. The title survives
 * recreation through saveState and the KEY_TITLE bundle entry, and initTitle fills it from an
 * anthology only while it is still empty, so a restored value takes priority.
 */
package zalrenix;

import EVBEBEX.Anthology;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.tencent.component.widget.ExtendEditText;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

public class AnthologyNameViewModel extends FragmentViewModel implements View.OnClickListener,
		ExtendEditText.LimitListener
{
	public ObservableField<String> title;

	public AnthologyNameViewModel(@NonNull RadioBaseFragment fragment, Bundle param, SearchInputBinding binding)
	{
		super(fragment);
		title = new ObservableField<>();

		if (param != null)
		{
			// A bundle without the key gives an empty title, which initTitle can then replace.
			title.set(param.getString("KEY_TITLE", ""));
		}

		setupInput(binding);
		focusInput(binding);
	}

	public void initTitle(@Nullable Anthology anthology)
	{
		if (anthology != null && TextUtils.isEmpty(title.get()))
		{
			title.set(anthology.name);
		}
	}

	@Override
	public void onClick(View v)
	{
		// Any click routed here hides the keyboard for the clicked view's window.
		hideKeyboard(v);
	}

	public String getTitle()
	{
		return title.get();
	}

	public void saveState(Bundle outState)
	{
		// The key matches the one read in the constructor.
		outState.putString("KEY_TITLE", title.get());
	}

	@Override
	public void onLimitExceeded(final int limit)
	{
		if (fragment != null && fragment.isActive())
		{
			// The limit value is shown only while the fragment is active.
			BannerTips.showInfoTip(fragment.getActivity(), RadioUtil.getFormattedString(R.string.comment_max_length, limit));
		}
	}

	private void setupInput(SearchInputBinding binding)
	{
		// Lengths are counted with no conversion, and this model is registered as the limit
		// listener.
		binding.input.setLengthConverter(LengthConverters.NO_CONVERT);
		binding.input.setLimitListener(this);
		binding.input.setMaxLength(15);

		EmojiInputFilter emojiFilter = new EmojiInputFilter();
		emojiFilter.setCallback(sequence -> BannerTips.showWarningTip(getContext2(), R.string.radio_ugc_forbidden_emoji));

		// The emoji filter goes first, followed by every filter already on the input, so those are
		// kept rather than replaced.
		ArrayList<InputFilter> list = new ArrayList<>();
		list.add(emojiFilter);
		InputFilter[] filters = binding.input.getFilters();
		if (filters != null)
		{
			int length = filters.length;
			if (length > 0)
			{
				for (int i = 0; i < length; i++)
				{
					list.add(filters[i]);
				}
			}
		}

		binding.input.setFilters(list.toArray(new InputFilter[list.size()]));
	}

	private void focusInput(final SearchInputBinding binding)
	{
		// Focus and the keyboard request run on the main thread 100 ms later, using the
		// application's input method service.
		MainThreadUtils.postDelayedToMain(() -> {
			binding.input.requestFocus();
			InputMethodManager manager = (InputMethodManager) RadioContext.getInstance().getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.showSoftInput(binding.input, 0);
		}, 100L);
	}

	private void hideKeyboard(View input)
	{
		InputMethodManager manager = (InputMethodManager) fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(input.getWindowToken(), 0);
	}
}
