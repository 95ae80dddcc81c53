/*
 * Builds the quick-area header that appears above the search results. A header view is inflated
 * once at construction, and each render empties its row container and appends one row per result
 * entry. The entry's saType picks the row kind: a data-bound multi-function item or a
 * picture-left, text-right album row. Every non-null entry is reported once when it is bound.
 * SearchResultPanel adds the header view to its own layout before it calls renderQuickAreas.
 */
package zalrenix;

import EVBEBEX.Button;
import EVBEBEX.SearchAreaItem;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.search.ui.SearchFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Quick panel of the search result.
 */
public class SearchQuickPanel extends SearchPresenter<SearchFragment> {
    /**
     * Inflated with no parent, so whoever shows it must attach it. It is also passed as the layout
     * parent when rows are inflated without attaching, so their layout params resolve against it.
     */
    private ViewGroup headerView;

    private LinearLayout itemContainer;

    public SearchQuickPanel(SearchFragment fragment) {
        super(fragment);
        initHeader();
    }

    private void initHeader() {
        Activity activity = getFragment().getActivity();
        headerView = (ViewGroup) View.inflate(activity,
                R.layout.radio_search_result_header_layout, null);
        // Every row is added to this inner container, never to headerView directly, so emptying it
        // clears all rows.
        itemContainer = headerView.findViewById(R.id.radio_search_result_header_container);
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Replaces the whole row set. The container is emptied first, so repeated renders never stack
     * rows. A null list leaves the container empty and is only logged. partList goes straight
     * through to the title, subtitle and supplementary-data bindings of picture rows.
     */
    public void renderQuickAreas(String searchWord,
                                       ArrayList<SearchAreaItem> quickAreaList,
                                       List<String> partList) {
        setKeyword(searchWord);
        itemContainer.removeAllViews();
        if (quickAreaList != null) {
            int quickAreaCount = quickAreaList.size();
            for (int i = 0; i < quickAreaCount; i++) {
                bindAreaItem(quickAreaList.get(i), partList, i == quickAreaCount - 1);
            }
        } else {
            Logger3.info("SearchResultQuickPanel", "quickAreaList is null");
        }
    }

    /**
     * A null entry adds no row and sets the container to GONE. For a non-null entry the source
     * report comes first, then the row is built. Example: saType 6 is reported with "4" and gets a
     * picture row. saType 4 is reported with "1" and gets a multi-function row. Any other value is
     * reported with "1" and gets a picture row.
     */
    private void bindAreaItem(SearchAreaItem info, @Nullable List<String> partList, boolean isLast) {
        if (info != null) {
            final int DOCUMENT = 4;
            final int SPECIAL = 6;

            String first = SPECIAL == info.saType ? "4" : "1";
            CommonReportHelper.reportSource(first, info.strId, info.sourceInfo);

            if (DOCUMENT != info.saType) {
                addPictureItem(info, partList, isLast);
            } else {
                addMultiFuncItem(info, isLast);
            }
        }
        itemContainer.setVisibility(info == null ? View.GONE : View.VISIBLE);
    }

    private void addMultiFuncItem(@NonNull SearchAreaItem info, boolean isLast) {
        AbstractCoverItemBinding multiFunc = DataBindingUtil.inflate(LayoutInflater.from(getFragment()
                        .getActivity()),
                R.layout.radio_result_multi_func_quick_panel_item, headerView, false);
        ImageItemViewModel multiFuncVM = new ImageItemViewModel(getFragment());
        multiFunc.setViewModel(multiFuncVM);
        itemContainer.addView(multiFunc.getRoot());

        multiFuncVM.title.set(RadioUtil.getPictureUrlByCode(info.pic, 0));
        multiFuncVM.subtitle.set(info.title);

        // The action only runs when it is non-null and the page is still active. The field report
        // is sent on every click anyway, with the same "4"/"1" choice by saType that was used when
        // the item was bound.
        multiFuncVM.setClickListener(view -> {
            if (info.action != null && getFragment().isPageActive()) {
                RadioContext.getInstance().getFileManager().handleAction(getFragment().getActivity(), info.action);
            }

            PlayReporter.reportEntry15();
            int code = 6 == info.saType ? 4 : 1;
            CommonReportHelper.reportFields("87", "1", "" + code , info.strId, info.sourceInfo);
        });
    }

    private void addPictureItem(@NonNull SearchAreaItem info, @Nullable List<String> partList, boolean isLast) {
        PictureLeftTextRightBinding toggleRecycler = CommonViewInflater.createPictureLeftTextRightView(getFragment(), headerView);
        AlbumItemViewModel pictureVM = toggleRecycler.getViewModel();
        itemContainer.addView(toggleRecycler.getRoot());
        pictureVM.onStart4();

        // A picStyle of 1 gives a circular picture 80 dp wide with 27 dp of left padding. Any
        // other value gives rounded corners, and the width and padding come from dimension
        // resources.
        if (info.picStyle == 1) {
            pictureVM.pictureCorner.set(new CircleTransformation());
            pictureVM.pictureWidth.set(DisplayUtils.dpToPx(80.0F));
            pictureVM.paddingLeft.set(DisplayUtils.dpToPx(27.0F));
        } else {
            pictureVM.pictureCorner.set(new RoundedTransformation(RadioUtil.getDimensionPixelSize2(R.dimen.pic_corner)));
            pictureVM.pictureWidth.set(RadioUtil.getDimensionPixelSize2(R.dimen.picture_left_text_right));
            pictureVM.paddingLeft.set(RadioUtil.getDimensionPixelSize2(R.dimen.common_paddingleft));
        }

        pictureVM.pictureUrl.set(RadioUtil.getPictureUrlByType(info.pic, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW));

        pictureVM.action = info.action;
        pictureVM.bindChargeIcon(info.chargeIcon);
        pictureVM.descLowerLeft.update(20, info.buttomRightCornerDataOfPic);
        Button playButton = info.button;
        pictureVM.isPrimaryEnabled.set(SearchResultBindings.isSpecialButton(playButton));

        String rightIconUrl = info.opTagUrl;
        // The tint state is only touched when a tag icon URL exists. An empty or null URL clears
        // the icon and leaves the tint as it was.
        if (!TextUtils.isEmpty(rightIconUrl)) {
            pictureVM.tintState.set(info.isTinted);
            pictureVM.titleRightIconUrl.set(rightIconUrl);
        } else {
            pictureVM.titleRightIconUrl.set(null);
        }

        // Title, subtitle, supplementary icons and the click action are bound in
        // SearchResultBindings. The keyword split in partList is passed in, and the click binding
        // uses source "1".
        SearchResultBindings.bindTitle(pictureVM, partList, info);
        SearchResultBindings.bindSubtitle(pictureVM, partList, info.subTitle);
        SearchResultBindings.bindSupplementaryData(pictureVM, partList, info.iconDataList);
        SearchResultBindings.bindClickAction(pictureVM, "1", info);
    }
}
