/*
 * Drives the poster-making page. It owns three preview pages (picture grid, lyric list, font list)
 * and three poster parts (bar code, styled lyrics, calendar card). requestLyric starts three
 * requests: poster resources, lyrics and a short share URL. handleResult routes each reply to its
 * handler, which fills the pages or the bar code. Every edit forwards to styleViewModel and clears
 * cachedPath. saveAndShare then renders posterContentLayout to a JPEG only when no cached file is
 * left, and opens the share dialog with that file. init must run before lyric replies arrive,
 * because applyLyric appends to the list that initLyrics creates.
 */
package zalrenix;

import EVBEBEX.CategoryResource;
import EVBEBEX.CommonInfo;
import EVBEBEX.ExchangeShortUrlRsp;
import EVBEBEX.FontResource;
import EVBEBEX.GetVoicePosterResourceRsp;
import EVBEBEX.OutShare;
import EVBEBEX.Picture;
import EVBEBEX.PictureURL;
import EVBEBEX.ShowInfo;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.utils.image.LocalImageInfo;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.moreview.ShareAdapter;
import com.tencent.radio.poster.ui.PosterFragment;
import com.tencent.radio.share.BizOutShare;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * poster - 生成海报页viewmodel
 */

public class PosterViewModel3 extends FragmentViewModel
{

    public static final int screenWidth = DisplayUtils.getScreenWidth();

    public final PosterViewModel barCodeViewModel;
    public final PosterViewModel2 styleViewModel;
    public final PlaCardViewModel cardViewModel;

    public PosterPagerAdapter pagerAdapter;
    /**
     * Three tabs, matching the three views from collectPreviewViews.
     */
    public final ObservableInt tabCount = new ObservableInt(3);
    public final ObservableInt pagerVisibility = new ObservableInt(View.VISIBLE);
    /**
     * Hidden until the first poster-resource reply succeeds.
     */
    public final ObservableInt contentVisibility = new ObservableInt(View.GONE);
    public final ObservableInt viewWidth = new ObservableInt();
    public final ObservableBoolean loading = new ObservableBoolean(false);

    private PosterFragment fragment;
    private PosterLayoutBinding binding;
    private ShowInfo showInfo;
    private ArrayList<LyricLine> lyricLines;
    private ArrayList<CategoryResource> categoryResources;
    private LyricViewModel lyricViewModel;
    private FontListViewModel fontViewModel;

    /**
     * Path of the last saved poster image. Any edit nulls it, so saveAndShare renders the poster
     * again.
     */
    private String cachedPath;
    private CommonInfo commonInfo;
    private CommonInfo shortUrlCommonInfo;
    private CommonInfo lyricCommonInfo;

    private ShareDialog shareDialog;
    private final int shareSource;

    /**
     * Stays 10000 unless addCoverPicture sets it to 1. Only the value 1 places the cover second;
     * any other value appends it. The value is also sent with the reports.
     */
    private int coverPosition;
    private PicGridViewModel picViewModel;

    private LyricLine defaultLyricLine;

    public PosterViewModel3(@NonNull PosterFragment fragment, @NonNull PosterLayoutBinding binding,
                            @NonNull ShowInfo showInfo, int shareSource)
    {
        super(fragment);
        this.fragment = fragment;
        this.binding = binding;
        this.showInfo = showInfo;

        // The three page view models must exist before collectPreviewViews reads their root views.
        coverPosition = 10000;
        picViewModel = new PicGridViewModel(this.fragment);
        lyricViewModel = new LyricViewModel(this.fragment);
        fontViewModel = new FontListViewModel(this.fragment);

        pagerAdapter = new PosterPagerAdapter(collectPreviewViews());
        // This layout is the view that saveAndShare renders to an image and that applyTypeface
        // walks.
        this.binding.posterContentLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        cardViewModel = new PlaCardViewModel(this.fragment);
        barCodeViewModel = new PosterViewModel(this.fragment, this.binding.posterBaseLayout, this.showInfo);
        styleViewModel = new PosterViewModel2(this.fragment, this.binding.posterLayout);

        this.shareSource = shareSource;
    }

    /**
     * Called by the fragment once the view model is bound. Runs after barCodeViewModel and
     * styleViewModel are built, because initLyrics and initProgress use them.
     */
    public void init()
    {
        initLyrics();
        initProgress();
    }

    public void refreshFonts()
    {
        fontViewModel.resetStyle();
    }

    /**
     * Order matters: requestPosterResource creates commonInfo, and fetchLyric passes that same
     * object on.
     */
    public void requestLyric(@NonNull String showID, int setType, @Nullable String markInfos)
    {
        requestPosterResource(showID);
        fetchLyric(showID, setType, markInfos);
        requestShortUrl();
    }

    /**
     * Every editing method below follows this pattern: forward the value to styleViewModel, then
     * clear cachedPath so a stale image is never shared.
     */
    public void addPicture(Picture pic)
    {
        styleViewModel.setPicture(pic);
        clearCachedPath();
    }

    public void setFont(FontResource f)
    {
        styleViewModel.setFont(f);
        clearCachedPath();
    }

    public boolean addLyricLine(LyricLine lyricLine)
    {
        boolean isRemove = styleViewModel.addLyric(lyricLine);
        clearCachedPath();
        return isRemove;
    }

    public boolean removeLyricLine(LyricLine lyricLine)
    {
        boolean isRemove = styleViewModel.removeLyric(lyricLine);
        clearCachedPath();
        return isRemove;
    }

    public boolean containsLyricLine(LyricLine lyricLine)
    {
        return styleViewModel.containsLyric(lyricLine);
    }

    public boolean canRevert()
    {
        return styleViewModel.isLyricsEmpty();
    }

    public void revertChanges()
    {
        styleViewModel.clearLyrics();
        clearCachedPath();
    }

    public void setFontSize(int fontSize)
    {
        styleViewModel.setTextColor(fontSize);
        clearCachedPath();
    }

    public void setTextAlign(int textAlign)
    {
        styleViewModel.setLyricSize(textAlign);
        clearCachedPath();
    }

    public boolean isColorSelected(int color)
    {
        return styleViewModel.canFitTextSize(color);
    }

    public void setLineSpacing(float lineSpacing)
    {
        styleViewModel.setLyricSpacing(lineSpacing);
        clearCachedPath();
    }

    public void setTextRotation(int degree)
    {
        styleViewModel.setLyricStyle(degree);
        clearCachedPath();
    }

    public void setTextSpacing(int textSpacing)
    {
        styleViewModel.setLeftAligned(textSpacing);
        clearCachedPath();
    }


    /**
     * The cursor is hidden and the poster reset before it is captured. Saving is posted to the
     * main thread. Its callback shares only when the save succeeded, the path is non-empty and the
     * fragment is still alive. savePosterCover runs at once and does not wait for the save.
     */
    public void saveAndShare()
    {
        styleViewModel.hideCursor();
        styleViewModel.resetPoster();
        if (TextUtils.isEmpty(cachedPath))
        {
            MainThreadUtils.postToMain(() ->
                    PosterUtils.saveViewAsImage(binding.posterContentLayout, Bitmap.CompressFormat.JPEG, (succeed, filePath) ->
                    {
                        Logger3.debug("PosterViewModel", "savedViewToFile, succeed=" + succeed + " filePath="
                                + filePath);
                        if (succeed && !TextUtils.isEmpty(filePath) && fragment.isFragmentAlive())
                        {
                            onPosterSaved(filePath);
                        }
                    })
            );
        }
        else
        {
            onPosterSaved(cachedPath);
        }
        savePosterCover();
    }

    /**
     * Index 1 is the lyric page, following the order in collectPreviewViews.
     */
    public void onPageSelected(int position)
    {
        if (position == 1)
        {
            lyricViewModel.clearAll();
        }
    }

    @Override
    public void handleResult(BizResult result)
    {
        // The result id picks the handler. Unknown ids are only logged.
        switch (result.getId())
        {
            case 37001:
                onPosterResourceResult(result);
                break;
            case 37002:
                onShortUrlResult(result);
                break;
            case 7024:
                onLyricResult(result);
                break;
            default:
                Logger3.warn("PosterViewModel", "onBizResultImpl() unhandle id=" + result.getId());
                break;
        }
    }

    /**
     * Nothing happens until poster resources have loaded with a non-empty first category.
     */
    public void addLocalImage(LocalImageInfo localImageInfo)
    {
        if (localImageInfo == null || TextUtils.isEmpty(localImageInfo.getPath()) ||
                RadioUtil.isCollectionEmpty(categoryResources))
        {
            return;
        }

        CategoryResource category = categoryResources.get(0);
        if (category == null || RadioUtil.isCollectionEmpty(category.reslists))
        {
            return;
        }

        Picture picture = new Picture();
        // The id comes from the path's hash, so adding the same path twice inserts two entries
        // with the same id.
        picture.picId = "PIC_ID_PHOTO" + localImageInfo.getPath().hashCode();
        picture.urls = new HashMap<>();

        PictureURL pictureURL = new PictureURL();
        pictureURL.url = localImageInfo.getPath();

        // The same URL object is stored under keys 0 to 3, so every lookup of this picture
        // resolves to the local file.
        picture.urls.put((byte) 3, pictureURL);
        picture.urls.put((byte) 2, pictureURL);
        picture.urls.put((byte) 1, pictureURL);
        picture.urls.put((byte) 0, pictureURL);

        // Index 1 puts the photo right after the placeholder that insertPlaceholderPhoto keeps at
        // index 0.
        category.reslists.add(1, picture);
        fragment.getPosterHelper().refreshPicture();
        picViewModel.refresh();
    }

    public void resetStyle()
    {
        styleViewModel.startEditing();
    }

    public void undoStyle()
    {
        styleViewModel.stopEditing();
    }

    public void applyStyle()
    {
        styleViewModel.showKeyboard();
    }

    public void clearCachedPath()
    {
        cachedPath = null;
    }

    private void requestPosterResource(@NonNull String showID)
    {
        if (commonInfo == null)
        {
            commonInfo = new CommonInfo();
        }
        // isRefresh is reset to 0 on each request, even when commonInfo came from an earlier
        // reply.
        commonInfo.isRefresh = 0;
        PosterRequestHandler service = getShareService();
        if (service != null)
        {
            service.requestPosterResource(commonInfo, showID, this);
            // loading is set only when the service exists. onPosterResourceResult clears it.
            this.loading.set(true);
        }
    }

    private void fetchLyric(@NonNull String showID, int setType, @Nullable String markInfos)
    {
        PlayerInfoService service = getLyricService();
        // Lyrics are fetched only for setType 0. Otherwise applyLyric(null) runs at once, which
        // falls back to the default line.
        if (service != null && setType == 0)
        {
            service.getLyric2(commonInfo, showID, setType, markInfos, this);
        }
        else
        {
            applyLyric(null);
        }
    }

    private void onPosterSaved(String filePath)
    {
        setCachedPath(filePath);
        shareSavedPoster(filePath);
    }

    private void requestShortUrl()
    {
        if (!RadioUtil.hasShow(this.showInfo) ||
                this.showInfo.show.share == null ||
                TextUtils.isEmpty(this.showInfo.show.share.hbURL))
        {
            Logger3.error("PosterViewModel", "requestExchangeShortUrl failed, data is null");
            return;
        }

        PosterRequestHandler service = getShareService();
        if (service != null)
        {
            // shortUrlCommonInfo is null on the first request. Afterwards it holds the value from
            // the last successful reply.
            service.requestShortUrl(shortUrlCommonInfo, showInfo.show.share.hbURL, this, false, -1);
        }
    }

    private void onLyricResult(BizResult result)
    {
        LyricPack lyricPack = null;
        if (result.getSucceed())
        {
            this.lyricCommonInfo = (CommonInfo) result.get("KEY_COMMON_INFO");
            // A non-zero noUpdate skips parsing, so lyricPack stays null and the default line is
            // used.
            if (this.lyricCommonInfo == null || this.lyricCommonInfo.noUpdate == 0)
            {
                String lyricStr = result.getString("KEY_LYRIC");
                String qrcLyricStr = result.getString("KEY_QLYRIC");
                // The QRC text is preferred; plain lyric text is used only when the QRC text is
                // empty.
                if (!TextUtils.isEmpty(qrcLyricStr))
                {
                    lyricPack = LyricParser.parse(qrcLyricStr, true);
                }
                else if (!TextUtils.isEmpty(lyricStr))
                {
                    lyricPack = LyricParser.parse(lyricStr, false);
                }
            }
        }
        else
        {
            Logger3.warn("PosterViewModel", "onGetLyric failed");
        }

        applyLyric(lyricPack);
    }

    private void applyLyric(@Nullable LyricPack lyricPack)
    {
        // Appends to the list created in initLyrics, which may already hold the show-name line at
        // index 0.
        collectLyricLines(lyricPack, lyricLines);
        lyricViewModel.setLyrics(lyricLines);
        boolean hasValidLyric = false;
        if (lyricPack != null && !RadioUtil.isCollectionEmpty(lyricPack.lines))
        {
            ArrayList<LyricLine> lines = lyricPack.lines;
            int index = fragment.getLyricLine();
            int size = lines.size();
            // The index comes from the fragment and is checked against the parsed lines. The list
            // scroll uses the line's position in the displayed list.
            if (index >= 0 && index < size)
            {
                LyricLine defaultLine = lines.get(index);
                if (defaultLine != null && !TextUtils.isEmpty(defaultLine.text))
                {
                    fragment.getPosterHelper().addLine(defaultLine);
                    lyricViewModel.scrollToPosition(Math.max(0, lyricLines.indexOf(defaultLine)));
                    hasValidLyric = true;
                }
            }
        }

        if (!hasValidLyric)
        {
            fragment.getPosterHelper().addLine(defaultLyricLine);
        }
    }

    private void collectLyricLines(LyricPack lyricPack, ArrayList<LyricLine> lyricLines)
    {
        if (lyricPack == null || RadioUtil.isCollectionEmpty(lyricPack.lines))
        {
            return;
        }

        for (LyricLine line : lyricPack.lines)
        {
            // Skips null, empty and whitespace-only lines.
            if (line == null || TextUtils.isEmpty(line.text) || TextUtils.getTrimmedLength(line.text) <= 0)
            {
                continue;
            }
            lyricLines.add(line);
        }
    }

    private void onPosterResourceResult(BizResult result)
    {
        // Cleared first, so the spinner stops on both failure and success.
        loading.set(false);
        GetVoicePosterResourceRsp rsp = (GetVoicePosterResourceRsp) result.getData();
        if (rsp == null || !result.getSucceed() || RadioUtil.isCollectionEmpty(rsp.cateResLists))
        {
            Logger3.warn("PosterViewModel", "onGetPosterResource() failed, errorCode="
                    + result.getResultCode() + " errorMsg=" + result.getResultMsg());
            BannerTips.showWarningTip(fragment.getActivity(), RadioUtil.getString(R.string.error_default_tip));
            // The error page appears only when no earlier load succeeded; otherwise the old
            // content stays and only the tip shows.
            if (RadioUtil.isCollectionEmpty(categoryResources))
            {
                fragment.showError(result.getResultMsg());
            }
            return;
        }

        contentVisibility.set(View.VISIBLE);
        binding.posterTabLayout.setupWithViewPager(binding.posterViewPager);
        if (fragment.getLyricLine() >= 0)
        {
            pagerVisibility.set(1);
        }
        // The reply's commonInfo replaces the request's, so the next request sends the server's
        // value.
        commonInfo = rsp.commonInfo;
        categoryResources = rsp.cateResLists;
        // Must run before updateResources so the grid shows the placeholder and cover.
        insertPlaceholderPhoto(categoryResources);
        picViewModel.updateResources(categoryResources);
        fontViewModel.setFontList(rsp.fontResLists);
        Logger3.debug("PosterViewModel", "onGetPosterResource() succeed");
        PosterReporter.reportShareType(coverPosition);
    }

    private void onShortUrlResult(BizResult result)
    {
        ExchangeShortUrlRsp rsp = (ExchangeShortUrlRsp) result.getData();
        if (rsp == null || !result.getSucceed() || TextUtils.isEmpty(rsp.shorturl))
        {
            Logger3.warn("PosterViewModel", "onExchangeShortUrl() failed, errorCode="
                    + result.getResultCode() + " errorMsg=" + result.getResultMsg());
        }
        else
        {
            shortUrlCommonInfo = rsp.commonInfo;
            // The bar code is made from the short URL even when the show has no share data.
            barCodeViewModel.createBarCode(rsp.shorturl);
            if (showInfo.show == null || showInfo.show.share == null)
            {
                return;
            }
            // Replacing hbURL means later shares quote the short URL; shareSavedPoster refuses to
            // share while hbURL is empty.
            showInfo.show.share.hbURL = rsp.shorturl;
        }
    }

    private static PosterRequestHandler getShareService()
    {
        return RadioContext.getInstance().getService(PosterRequestHandler.class);
    }

    private static PlayerInfoService getLyricService()
    {
        return RadioContext.getInstance().getService(PlayerInfoService.class);
    }

    private ArrayList<View> collectPreviewViews()
    {
        ArrayList<View> subViews = new ArrayList<>(3);
        subViews.add(picViewModel.getRootView());
        subViews.add(lyricViewModel.getRootView());
        subViews.add(fontViewModel.getView());
        return subViews;
    }


    /**
     * Resulting order of the first category: placeholder at 0, then the cover at 1 or at the end,
     * then anything addLocalImage inserts at 1.
     */
    private void insertPlaceholderPhoto(ArrayList<CategoryResource> categoryResources)
    {
        if (RadioUtil.isCollectionEmpty(categoryResources))
        {
            return;
        }
        CategoryResource category = categoryResources.get(0);
        if (category == null || RadioUtil.isCollectionEmpty(category.reslists))
        {
            return;
        }

        Picture placeholder = new Picture();
        placeholder.picId = "PIC_ID_PHOTO";
        category.reslists.add(0, placeholder);

        addCoverPicture(category);
    }

    private void addCoverPicture(@NonNull CategoryResource res)
    {
        Picture cover = fragment.getCover();
        if (cover == null || cover.urls == null)
        {
            Logger3.warn("PosterViewModel", "addShowCover error, cover is null");
            return;
        }

        final String userIDSuffixSet = RadioContext.getInstance().getConfigs()
                .getString("RadioConfig", "VoicePosterABTestType", "");

        Logger3.debug("PosterViewModel", "addPhotoAndCover(), userIDSuffixSet = " + userIDSuffixSet);

        if (!TextUtils.isEmpty(userIDSuffixSet))
        {
            String userID = RadioContext.getInstance().getAccountContext().getUid();
            // users whose id ends with one of the configured suffixes get the cover in second place
            if (userIDSuffixSet.contains(userID.substring(userID.length() - 1)))
            {
                coverPosition = 1;
            }
        }
        // The id is set even when the cover is not added below.
        cover.picId = "PIC_ID_COVER";
        if (res.reslists == null)
        {
            Logger3.warn("PosterViewModel", "res.reslists is null");
            return;
        }

        if (coverPosition == 1)
        {
            res.reslists.add(coverPosition, cover);
        }
        else
        {
            res.reslists.add(cover);
        }
    }

    private void shareSavedPoster(String filePath)
    {
        if (TextUtils.isEmpty(filePath))
        {
            BannerTips.showInfoTip(fragment.getActivity(), R.string.poster_publish_failed);
            return;
        }

        OutShare shareInfo = new OutShare();
        shareInfo.title = RadioUtil.getString(R.string.voice_poster);
        shareInfo.cover = filePath;
        if (!RadioUtil.hasShow(this.showInfo) ||
                this.showInfo.show.share == null ||
                TextUtils.isEmpty(this.showInfo.show.share.hbURL))
        {
            Logger3.warn("PosterViewModel", "showShare url is null");
            BannerTips.showInfoTip(fragment.getActivity(), R.string.poster_publish_failed);
            return;
        }

        // The share summary and the Weibo summary are set to the same text with the share URL
        // filled in.
        shareInfo.summary = shareInfo.weiboSummary = RadioUtil.getFormattedString(
                R.string.poster_share_summary_for_qzone, showInfo.show.share.hbURL);
        BizOutShare bizOutShare = new BizOutShare(shareInfo, 12, shareSource, showInfo.show.showID, null, 2222);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_out_share", bizOutShare);
        bundle.putString("key_extra_share_text", RadioUtil.getString(R.string.poster_share_text));
        ArrayList removeTypeList = new ArrayList(1);
        // Removes the copy-URL option from the share choices.
        removeTypeList.add(ShareAdapter.ShareType.COPY_URL);
        bundle.putSerializable("REMOVE_TYPE_LIST", removeTypeList);
        // The dialog is created once, bound to the fragment's lifecycle and reused for later
        // shares.
        if (shareDialog == null)
        {
            shareDialog = new ShareDialog(fragment.getActivity());
            shareDialog.bindLifecycle(this.fragment, shareDialog);
        }
        shareDialog.show(bundle);
    }

    private void initLyrics()
    {
        lyricLines = new ArrayList<>();
        // The show name becomes the fallback line. If the show has no name, defaultLyricLine stays
        // null.
        if (RadioUtil.hasShow(this.showInfo) && !TextUtils.isEmpty(showInfo.show.name))
        {
            defaultLyricLine = new LyricLine();
            defaultLyricLine.text = showInfo.show.name;
            lyricLines.add(defaultLyricLine);
        }

        // Letter spacing is applied only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            barCodeViewModel.setLetterSpacing(0.07f);
            styleViewModel.setLetterSpacing(0.07f);
        }
        applyTextSizes();
    }

    private void applyTextSizes()
    {
        this.styleViewModel.lyricSize.set(DisplayUtils.spToPx(21.0F));
        this.barCodeViewModel.spacing.set(RadioUtil.getDimensionPixelSize(R.dimen.bar_code_name_text_size));
        this.barCodeViewModel.fontSize.set(RadioUtil.getDimensionPixelSize(R.dimen.bar_code_slogan_text_size));
        this.cardViewModel.monthTextSize.set(RadioUtil.getDimensionPixelSize(R.dimen.pla_card_month_text_size));
        this.cardViewModel.dayTextSize.set(RadioUtil.getDimensionPixelSize(R.dimen.pla_card_day_text_size));
        this.cardViewModel.addressTextSize.set(RadioUtil.getDimensionPixelSize(R.dimen.pla_card_address_text_size));

        final String fontPath = FontDownloadManager.getInstance().getDefaultFontPath();
        Typeface typeface;
        // When no default font path exists or loading fails, the logged error is ignored and the
        // views keep their current typeface.
        if (!TextUtils.isEmpty(fontPath))
        {
            try
            {
                typeface = Typeface.createFromFile(fontPath);
                if (typeface != null)
                {
                    applyTypeface(typeface, this.binding.posterContentLayout);
                }
            }
            catch (Exception e)
            {
                Logger3.debug("PosterViewModel", "setQuoteTypeface, e=" + e.getMessage());
            }

        }
    }

    /**
     * Walks the tree depth-first. Each TextView gets the typeface, and any nested group is
     * searched recursively.
     */
    private void applyTypeface(@NonNull Typeface typeface, ViewGroup viewGroup)
    {
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++)
        {
            View child = viewGroup.getChildAt(i);
            if (child instanceof TextView)
            {
                ((TextView) child).setTypeface(typeface);
            }
            else if (child instanceof ViewGroup)
            {
                applyTypeface(typeface, (ViewGroup) child);
            }
        }
    }

    private void savePosterCover()
    {
        // Reports the current picture's first value together with coverPosition.
        if (fragment.getPosterHelper().getPicture() != null)
        {
            PosterReporter.reportPicture(fragment.getPosterHelper().getPicture().first, coverPosition);
        }
    }


    private void initProgress()
    {
        this.viewWidth.set(screenWidth);
        this.styleViewModel.posterSize.set(screenWidth);
    }

    private void setCachedPath(String f)
    {
        this.cachedPath = f;
    }
}
