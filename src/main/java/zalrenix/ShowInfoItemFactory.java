/*
 * Creates bindings for one shared program-item layout, each paired with a different view model
 * depending on the screen. The variants carry subtitles, a sale flag, a plain collection view, or
 * an index with pay info. Every factory inflates a fresh binding and sets its model before
 * returning it.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public final class ShowInfoItemFactory {

    public static
    @NonNull
    ProgramItemBindingBase createWithSubtitles(RadioBaseFragment fragment, ViewGroup root, String firstSubtitle, String secondSubtitle,
                                               String thirdSubtitle, boolean isSaleItem) {
        ProgramItemBindingBase binding = inflateItem(fragment, root);
        binding.setViewModel(new AlbumShowViewModel(fragment, firstSubtitle, secondSubtitle, thirdSubtitle, isSaleItem));
        return binding;
    }

    public static
    @NonNull
    ProgramItemBindingBase createWithFlag(RadioBaseFragment fragment, ViewGroup root, boolean isSaleItem) {
        ProgramItemBindingBase binding = inflateItem(fragment, root);
        binding.setViewModel(new ProfileShowViewModel(fragment, isSaleItem));
        return binding;
    }

    public static
    @NonNull
    ProgramItemBindingBase create(RadioBaseFragment fragment, ViewGroup root) {
        ProgramItemBindingBase binding = inflateItem(fragment, root);
        binding.setViewModel(new MineCollectShowViewModel(fragment));
        return binding;
    }

    public static
    @NonNull
    ProgramItemBindingBase createWithIndex(RadioBaseFragment fragment, ViewGroup root, int index, boolean isPay, String payTip) {
        ProgramItemBindingBase binding = inflateItem(fragment, root);
        binding.setViewModel(new LocalShowViewModel(fragment, index, isPay, payTip));
        return binding;
    }

    private static
    @NonNull
    ProgramItemBindingBase inflateItem(RadioBaseFragment fragment, ViewGroup root) {
        // The item is inflated against root for its layout parameters but is not attached, leaving
        // attachment to the caller, such as a list adapter.
        return DataBindingUtil.inflate(getInflater(fragment), R.layout.radio_show_info_item, root, false);
    }

    private static
    @NonNull
    LayoutInflater getInflater(RadioBaseFragment fragment) {
        // The fragment must be attached, since the inflater comes from its activity.
        return LayoutInflater.from(fragment.getActivity());
    }

}
