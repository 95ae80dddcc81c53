/*
 * Shows the poster editor for one show. The show, its id, a cover and a lyric line come from the
 * arguments. onCreateView builds the data-bound layout, a PosterViewModel3 and a PosterController
 * around it, then asks the view model for the lyrics. The fragment forwards ViewPager page
 * selections, the publish menu action, picked local images and retry taps to the view model.
 * readArguments runs in onCreate and closes the activity when the show is missing, and
 * onCreateView repeats that check so no views are built in that case.
 */
package com.tencent.radio.poster.ui;

import EVBEBEX.Picture;
import EVBEBEX.ShowInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.tencent.component.utils.image.LocalImageInfo;
import com.tencent.radio.R;
import com.tencent.radio.common.annotations.SingleClick;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.BannerTips;
import zalrenix.EventBus;
import zalrenix.Logger3;
import zalrenix.PosterController;
import zalrenix.PosterViewModel3;
import zalrenix.RadioEventModels;
import zalrenix.RadioPosterLayoutBinding;
import zalrenix.RadioUtil;
import zalrenix.ShareImageDialog;
import zalrenix.StatusBarUtils;

public class PosterFragment extends RadioBaseFragment implements ViewPager.OnPageChangeListener {

    private static final String TAG = "PosterFragment";
    private String showId;
    private ShowInfo showInfo;
    private Picture cover;
    private PosterController posterHelper;

    private PosterViewModel3 posterPresenter;

    private View rootView;
    private int lyricLine = -1;
    private int sharePageSource = 23;

    static {
        registerFragment(PosterFragment.class, PosterActivity.class);
    }

    // Repeated taps are filtered out by the SingleClick aspect
    @SingleClick
    private void publishPoster() {
        // posterPresenter is set in onCreateView before setupView calls setHasOptionsMenu(true),
        // so the publish item that leads here only exists once the presenter does.
        posterPresenter.saveAndShare();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // readArguments already finishes the activity on bad arguments, but view creation can
        // still run; returning null keeps the presenter and bindings from being built without a
        // show.
        if (TextUtils.isEmpty(showId) || !RadioUtil.hasShow(showInfo)) {
            return null;
        }
        RadioPosterLayoutBinding binding = (RadioPosterLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.radio_poster_layout, null, false);

        //setup presenter
        posterPresenter = new PosterViewModel3(this, binding, showInfo, sharePageSource);
        binding.setViewModel(posterPresenter);
        // rootView must be set before setupView, which pads it for the title bar, and before
        // showError and onDestroy, which use it.
        rootView = binding.getRoot();

        //setup ViewPager
        binding.posterViewPager.addOnPageChangeListener(this);

        //setup view
        setupView();

        //setup posterHelper,发射
        posterHelper = new PosterController(posterPresenter);

        // init runs after the controller exists and before the first lyric request; showError's
        // retry repeats this same requestLyric call.
        posterPresenter.init();

        posterPresenter.requestLyric(showId, RadioUtil.getShowLyricStatus(showInfo), RadioUtil.getShowAlbumSourceInfo(showInfo));
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Menu.FIRST is the id onOptionsItemSelected matches to publish the poster.
        MenuItem menuItem = menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, R.string.poster_release);
        MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
            case Menu.FIRST:
                publishPoster();
                ret = true;
                break;
            default:
                ret =  super.onOptionsItemSelected(item);
        }

        return ret;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (isAlive()) {
            switch (requestCode) {
                //选择本地图片
                case 1: {
                    LocalImageInfo photo = ShareImageDialog.getSelectedPhoto(data);
                    if (photo != null && null != posterPresenter) {
                        posterPresenter.addLocalImage(photo);
                    }
                    break;
                }
            }

        }
    }

    @Override
    public void onPageSelected(int position) {
        posterPresenter.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The page listener added in onCreateView is removed through the binding found from
        // rootView; the null check skips this when no binding is attached.
        RadioPosterLayoutBinding binding = (RadioPosterLayoutBinding) DataBindingUtil.getBinding(rootView);
        if (binding != null) {
            binding.posterViewPager.removeOnPageChangeListener(this);
        }

        // Every destroy posts an EmptyCategory event on the shared EventBus, whether or not the
        // view was built.
        EventBus.getInstance().postNormal(new RadioEventModels.CategoryHolder.EmptyCategory());
    }

    public Picture getCover() {
        return cover;
    }

    public int getLyricLine() {
        return lyricLine;
    }


    public void showError(String errMsg) {
        // The retry listener hides the error view and asks for the lyrics again; it does nothing
        // if the presenter was never created.
        View.OnClickListener retry = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (posterPresenter != null) {
                    hideErrorView((ViewGroup) rootView);
                    // 重新拉取词库
                    posterPresenter.requestLyric(showId, RadioUtil.getShowLyricStatus(showInfo), RadioUtil.getShowAlbumSourceInfo(showInfo));

                }
            }
        };
        showErrorTipWithAction(0, errMsg, null, true, true, RadioUtil.getString3(R.string.show_click_retry), retry);
        showErrorView((ViewGroup) rootView);
    }

    public PosterController getPosterHelper() {
        return posterHelper;
    }

    private void setupView() {
        setNavigateUp(true);
        setHasOptionsMenu(true);
        setTitle(RadioUtil.getString3(R.string.voice_poster));
        StatusBarUtils.applyTitleBarPadding(rootView);
    }

    private void readArguments() {
        Bundle argument = getArguments();
        if (argument != null) {
            showInfo = (ShowInfo) argument.getSerializable("KEY_SHOW");
            showId = argument.getString("KEY_SHOWID");
            cover = (Picture) argument.getSerializable("KEY_COVER");
            // Missing keys fall back to -1 and 23, the same values the fields start with, so a
            // null bundle and absent keys leave the same state.
            lyricLine = argument.getInt("KEY_LYRIC_LINE", -1);
            sharePageSource = argument.getInt("KEY_SHARE_PAGE_SOURCE", 23);
        }

        // A null bundle also fails this check; the user sees an invalid-parameter banner and the
        // host activity is finished.
        if (TextUtils.isEmpty(showId) || !RadioUtil.hasShow(showInfo)) {
            BannerTips.showInfoTip(getActivity(), R.string.boot_param_invalid);
            Logger3.error(TAG, "argument is null");
            getActivity().finish();
        }
    }
}
