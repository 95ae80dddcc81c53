/*
 * Backs the running album info page: it inflates a header bound to a RunningHeaderViewModel and
 * owns the adapter for the show list. bindInfo pushes the album's name and description into the
 * header and the same info into the adapter, while getHeaderView and getAdapter hand both pieces
 * to the page's list.
 */
package zalrenix;

import EVBEBEX.RunningAlbumInfo;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * RunningAlbumInfoViewModel : 当前跑步歌单信息页面Vm，包括列表展示信息等
 */
public class RunningAlbumInfoViewModel extends FragmentViewModel
{

    private RunningAlbumShowAdapter showAdapter;
    private RunningHeaderViewModel headerViewModel;
    private View headerView;

    public RunningAlbumInfoViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
        showAdapter = new RunningAlbumShowAdapter(fragment);
        initHeader(fragment);
    }

    private void initHeader(@NonNull RadioBaseFragment fragment) {
        // With a null parent and attachToRoot false the root stays detached, so the caller decides
        // where the header is added.
        RunningAlbumInfoHeaderBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this.fragment.getContext()), R.layout.running_album_info_header, null, false);
        headerView = headerBinding.getRoot();
        headerViewModel = new RunningHeaderViewModel(fragment);
        headerBinding.setViewModel(headerViewModel);
    }

    public void bindInfo(RunningAlbumInfo runningAlbumInfo) {
        // Any missing link in the chain, or an empty album ID, blanks the header instead of
        // leaving the previous album's texts.
        if (runningAlbumInfo == null
                || runningAlbumInfo.albumInfo == null || runningAlbumInfo.albumInfo.album == null
                || TextUtils.isEmpty(runningAlbumInfo.albumInfo.album.albumID)) {
            headerViewModel.clearTexts();
        } else {
            headerViewModel.setTexts(runningAlbumInfo.albumInfo.album.name, runningAlbumInfo.albumInfo.album.desc);
        }

        // The adapter gets the info even when it is null; it ignores null itself.
        showAdapter.setAlbumInfo(runningAlbumInfo);
    }

    public RunningAlbumShowAdapter getAdapter() {
        return showAdapter;
    }

    public View getHeaderView() {
        return headerView;
    }
}
