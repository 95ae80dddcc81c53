/*
 * Drives the header row above the lyric list. A click enters custom-lyric edit mode when the
 * poster helper reports lyric space, and otherwise only toggles lyric mode; either way the click
 * is reported. Entering edit mode clears the helper's lyrics and the lyric list, then toggles
 * lyric mode. The first request ever shows a confirmation dialog, and a stored settings flag skips
 * it from then on; an EmptyCategory event received on the main thread dismisses any dialog still
 * held.
 */
package zalrenix;

import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.poster.ui.PosterFragment;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class LyricHeaderViewModel extends BaseViewModel implements View.OnClickListener
{
    private PosterFragment fragment;
    private LyricViewModel lyricViewModel;

    private RadioAlertDialog dialog;//提醒dialog

    public final ObservableField<String> headerText = new ObservableField<>(RadioUtil.getString3(R.string.poster_custom_lyric));

    public LyricHeaderViewModel(@NonNull PosterFragment fragment, @NonNull LyricViewModel lyricFragment)
    {
        super(fragment);
        this.fragment = fragment;
        lyricViewModel = lyricFragment;

        // Registering with the event bus lets handleDestroy receive EmptyCategory events.
        EventBus.getInstance().registerWeak(this);
    }

    @Override
    public void onClick(View v)
    {
        if (fragment.getPosterHelper().hasLyricSpace())
        {
            openEditor();
        }
        else
        {
            fragment.getPosterHelper().toggleLyricMode();
        }
        PosterReporter.reportPosterSave();
    }

    @Subscribe(a = EventMode.MAIN)
    public void handleDestroy(RadioEventModels.CategoryHolder.EmptyCategory event)
    {
        if (dialog != null)
        {
            dialog.dismiss();
        }
    }

    private void openEditor()
    {
        SharedPreferences prefs = AppContext.getInstance().getPreferenceProvider().getSettings();
        // The flag is set to 1 right after the dialog is shown, so the prompt appears only once,
        // whether the user continues or cancels.
        if (prefs.getInt("KEY_SHOW_EDIT_DIALOG", 0) == 0)
        {
            dialog = new RadioAlertDialog(fragment.getActivity());
            dialog.setMessage(RadioUtil.getString3(R.string.poster_show_edit_dialog));
            dialog.setNegativeButton(R.string.cancel, null);
            // Continuing posts enterEditMode to the main thread 500 ms later; cancel has no
            // listener, so the lyrics are left as they are.
            dialog.setPositiveButton(R.string.goon, v -> MainThreadUtils.postDelayedToMain(this::enterEditMode, 500L));
            dialog.show();
            prefs.edit().putInt("KEY_SHOW_EDIT_DIALOG", 1).apply();
        }
        else
        {
            enterEditMode();
        }
    }

    private void enterEditMode()
    {
        // The helper's lyrics are cleared before the list and before the mode toggle, so the mode
        // switch starts from an empty poster.
        fragment.getPosterHelper().clearLyrics();
        lyricViewModel.clearAll();
        fragment.getPosterHelper().toggleLyricMode();
    }
}
