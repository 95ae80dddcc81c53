/*
 * Extends the album detail header for a locally stored album by inflating an extra tip bar and
 * wiring its click targets. The constructor adds the bar to the parent. bindAlbum then fills the
 * base header without a charge icon, shows the state area, puts the bar into its loading state and
 * attaches the handlers. The bar's primary click goes to the listener from
 * setSecondaryClickListener, its tertiary (close) click goes to the one from
 * setPrimaryClickListener, and its secondary click opens the album download screen.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.AlbumChargeStatusIcon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.albumdetail.ui.AlbumDownloadFragment;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 本地专辑详情页的头view model
 */

public class LocalAlbumDetailHeaderViewModel extends AlbumDetailHeaderViewModel
{

    /**
     * Created in the constructor, so setHeaderListener and switchPayViewModel work at any point
     * after construction.
     */
    private AlbumDetailHeaderTipViewModel headerViewModel;

    private View.OnClickListener primaryClickListener;
    private View.OnClickListener secondaryClickListener;

    public LocalAlbumDetailHeaderViewModel(@NonNull RadioBaseFragment fragment, @NonNull ViewGroup parent)
    {
        super(fragment, "");
        inflateHeader(parent);
    }

    private void inflateHeader(@NonNull ViewGroup parent)
    {
        LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
        // Inflating with the parent but without attaching makes the layout params come from the
        // parent, so the cast below requires the parent to be a ConstraintLayout.
        View view = inflater.inflate(R.layout.radio_album_detail_header_tips, parent, false);
        DescBinding binding = DataBindingUtil.bind(view);
        headerViewModel = new AlbumDetailHeaderTipViewModel(fragment);
        binding.setViewModel(headerViewModel);
        headerViewModel.tipVisibility.set(View.GONE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.leftToLeft = ConstraintSet.PARENT_ID;
        layoutParams.rightToRight = ConstraintSet.PARENT_ID;
        // Spans the parent's full width, with the bar's top aligned to the top of the pay layout.
        layoutParams.topToTop = R.id.album_detail_pay_layout;
        parent.addView(view, layoutParams);
    }

    public void bindAlbum(Album album, String shareSourceList)
    {
        if (album == null)
        {
            Logger3.error("LocalAlbumDetailHeaderViewModel", "the album is null");
            return;
        }
        super.bindAlbum(null, album, shareSourceList);
        bindChargeIcon((AlbumChargeStatusIcon) null);

        headerViewModel.stateVisible.set(true);

        setupSecondaryClick();

        setupDownloadClick(album);

        bindAdvert();

    }

    private void setupDownloadClick(Album album)
    {
        headerViewModel.setSecondaryClickListener(v -> {
            // The lambda keeps the album bound at that time. A click after the fragment is gone
            // only logs; otherwise the album is passed under KEY_ALBUM and the download screen
            // starts with request code 16, so its result returns to the fragment.
            if (!RadioUtil.isFragmentAlive(fragment))
            {
                Logger3.error("LocalAlbumDetailHeaderViewModel", "fragment isn't alive or null");
                return;
            }
            Logger3.debug("LocalAlbumDetailHeaderViewModel", "start AlbumDownloadFragment albumID=" + album.albumID);
            Bundle args = new Bundle();
            args.putSerializable("KEY_ALBUM", album);
            fragment.startHostActivityForResult(AlbumDownloadFragment.class, args, 16);
            ReportUtils2.reportWithCount("308", "13", 100);
        });
    }

    /**
     * 显示关闭按钮，并把其点击转发给外部设置的监听器
     */
    private void bindAdvert()
    {
        headerViewModel.closeVisibility.set(View.VISIBLE);
        headerViewModel.setTertiaryClickListener(v -> {
            // The stored listener is read at click time, so it may be set before or after
            // bindAlbum. While it is null the click does nothing.
            if (primaryClickListener != null)
            {
                primaryClickListener.onClick(v);
            }
        });

    }

    private void setupSecondaryClick()
    {
        headerViewModel.setLoadingState(true);
        headerViewModel.setPrimaryClickListener(v -> {
            if (secondaryClickListener != null)
            {
                secondaryClickListener.onClick(v);
            }
        });
    }

    public void setPrimaryClickListener(View.OnClickListener primaryClickListener)
    {
        this.primaryClickListener = primaryClickListener;
    }

    public void setSecondaryClickListener(View.OnClickListener secondaryClickListener)
    {
        this.secondaryClickListener = secondaryClickListener;
    }

    public void setHeaderListener(AlbumDetailHeaderTipViewModel.HeaderTipListener listener)
    {
        headerViewModel.setActionListener(listener);
    }

    public void switchPayViewModel(boolean downloadStatus)
    {
        headerViewModel.setDownloadEnabled(downloadStatus);
    }
}
