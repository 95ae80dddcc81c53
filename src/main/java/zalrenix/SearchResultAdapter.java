/*
 * Turns search results of a single kind, fixed by searchType, into list rows, choosing a binding
 * routine per kind and reporting an exposure for the row. setData replaces the items and the
 * correlation words used for keyword highlighting, addData appends a page, and both skip null
 * entries. setProgram redraws only when the program reference changes. Each row reuses its
 * convertView when the attached binding fits, otherwise inflates a new one, then binds the item
 * and flushes pending bindings before returning. A single exposure checker is created on first use
 * and pointed at whichever list view asks for a row.
 */
package zalrenix;

import EVBEBEX.BroadcastInfo;
import EVBEBEX.Button;
import EVBEBEX.SearchAreaItem;
import EVBEBEX.ShowInfo;
import EVBEBEX.UserInfo;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.playback.model.program.IProgram;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter<T> extends BaseAdapter
{
    /**
     * Never holds null; entries are added only after a null check.
     */
    private List<T> items = new ArrayList<>();
    /**
     * May be null; handed to every row binder for keyword highlighting.
     */
    private List<String> correlationWords;

    private String keyword;
    private BizContainerFragment host;

    private IProgram program;
    private int searchType;

    private ListExposureReporter.AdapterViewChecker exposureReporter;

    public SearchResultAdapter(BizContainerFragment host, int searchType)
    {
        // Every binder casts the host to RadioBaseFragment, so the host given here must be one.
        this.host = host;
        this.searchType = searchType;
    }

    public void setData(@Nullable List<T> items, @Nullable List<String> correlationWords)
    {
        this.items.clear();
        if (!RadioUtil.isCollectionEmpty(items))
        {
            addItems(items);
        }
        // The words are replaced even when items is empty, and notify runs in every case, so an
        // empty result clears the list.
        this.correlationWords = correlationWords;
        notifyDataSetChanged();
    }

    public void addData(@Nullable List<T> items)
    {
        // Appends without clearing; a null or empty page still notifies the list.
        if (!RadioUtil.isCollectionEmpty(items))
        {
            addItems(items);
        }
        notifyDataSetChanged();
    }

    private void addItems(@NonNull List<T> items)
    {
        for (T item : items)
        {
            if (item != null)
            {
                this.items.add(item);
            }
        }
    }

    public void clear()
    {
        this.items.clear();
        notifyDataSetChanged();
    }

    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
    }

    public void setProgram(IProgram newProgram)
    {
        // Compares references, so an equal but distinct program object still triggers a redraw.
        if (newProgram != program)
        {
            this.program = newProgram;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int index)
    {
        return items.get(index);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        Object item = getItem(position);
        // Passed to the binders so the final row can be drawn differently from the others.
        boolean isLastItem = position == getCount() - 1;
        View resultView;
        // Every item must be of the type its searchType case casts to, because that type is fixed
        // for this adapter's lifetime.
        switch (searchType)
        {
            case 1:
            {
                SearchAreaItem searchArea = (SearchAreaItem) item;
                // Items with saType 5 use the novel layout; every other area item uses the album
                // row.
                if (5 == searchArea.saType)
                {
                    resultView = bindReaderNovelView(convertView, searchArea, parent);
                }
                else
                {
                    // The album row counts as last when it is the final item or the next item has
                    // saType 5; with [album, album, novel], position 1 is last because position 2
                    // has saType 5.
                    int newPosition = position + 1;
                    boolean isLastSearchType = false;
                    if (newPosition <= (getCount() - 1))
                    {
                        SearchAreaItem nextData = (SearchAreaItem) getItem(newPosition);
                        isLastSearchType = 5 == nextData.saType;
                    }
                    // isLastItem:是否是列表中的最后一个元素
                    // isLastSearchType:是否是该类型数据中的最后一个元素
                    resultView = bindAlbumView(convertView, searchArea, parent,
                            isLastItem || isLastSearchType, position);
                }

                // The exposure report depends on saType: 5 uses the reserve record, while 6 and
                // all others send full fields with carrier type 4 and 1 respectively.
                if (5 == searchArea.saType)
                {
                    CommonReportHelper.reportReserveRecord(getExposureReporter(parent), resultView.hashCode(), position,
                            "87", "10062", searchArea.title,
                            keyword);
                }
                else if (6 == searchArea.saType)
                {
                    //上报载体type=4
                    CommonReportHelper.reportFullFields(getExposureReporter(parent), resultView.hashCode(), position,
                            "87", "2", null, "4",
                            searchArea.strId, searchArea.sourceInfo);
                }
                else
                {
                    CommonReportHelper.reportFullFields(getExposureReporter(parent), resultView.hashCode(), position,
                            "87", "2", null, "1",
                            searchArea.strId, searchArea.sourceInfo);
                }
            }
            break;
            case 2:
            {
                resultView = bindShowView(position, convertView, (ShowInfo) item, parent, isLastItem);
            }
            break;
            case 8:
            {
                resultView = bindBroadcastView(position, convertView, (BroadcastInfo) item, parent, isLastItem);
            }
            break;
            case 4:
            {
                resultView = bindUserView(convertView, (UserInfo) item, parent, isLastItem, position);
            }
            break;
            // An unknown searchType is logged, and the recycled view is returned untouched.
            default:
                Logger3.warn("SearchResultAdapter", "getView() searchType is inValid," +
                        "searchType=" + searchType);
                resultView = convertView;
                break;
        }
        return resultView;
    }

    @NonNull
    private View bindShowView(int position, View convertView, @NonNull ShowInfo showInfo, ViewGroup parent,
            boolean lastItem)
    {
        PayLockBinding binding;

        SearchShowViewModel showViewModel;
        // With no view to recycle, a row is inflated and a new view model attached; otherwise the
        // model is read back from the existing binding, since type 2 produces only show rows.
        if (convertView == null)
        {
            LayoutInflater layoutInflater = getLayoutInflater((RadioBaseFragment) host);
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.radio_search_result_show_item, parent, false);
            showViewModel = new SearchShowViewModel((RadioBaseFragment) host);
            binding.setModel(showViewModel);
            convertView = binding.getRoot();
        }
        else
        {
            binding = DataBindingUtil.getBinding(convertView);
            showViewModel = binding.getModel();
        }

        // Reported only when the item carries a show, because the report needs its id and source
        // info.
        if (RadioUtil.hasShow(showInfo))
        {
            CommonReportHelper.reportBroadcastFields(getExposureReporter(parent), convertView.hashCode(), position,
                    "87", "2", showInfo.show.showID,
                    showInfo.show.sourceInfo);
        }

        showViewModel.bindShowInfo(showInfo, correlationWords, program, lastItem, convertView);

        if (position == 0)
        {
            showViewModel.statusVisibility.set(DisplayUtils.DP_10);
        }
        else
        {
            showViewModel.statusVisibility.set(View.VISIBLE);
        }

        binding.executePendingBindings();
        return convertView;
    }

    @NonNull
    private View bindUserView(View convertView, @NonNull UserInfo userInfo, ViewGroup parent, boolean lastItem, int
            position)
    {
        AbstractSearchAnchorTabBinding binding;

        SearchAnchorItemViewModel anchorViewModel;
        if (convertView == null)
        {
            LayoutInflater layoutInflater = getLayoutInflater((RadioBaseFragment) host);
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.radio_search_result_anchor_item, parent, false);

            anchorViewModel = new SearchAnchorItemViewModel((RadioBaseFragment) host);
            binding.setViewModel(anchorViewModel);
            convertView = binding.getRoot();
        }
        else
        {
            binding = DataBindingUtil.getBinding(convertView);
            anchorViewModel = binding.getViewModel();
        }

        anchorViewModel.bindAnchor(userInfo, correlationWords, convertView);

        // The element behind visibility is shown on the first anchor row only and hidden on every
        // later one.
        if (position == 0)
        {
            anchorViewModel.visibility.set(View.VISIBLE);
        }
        else
        {
            anchorViewModel.visibility.set(View.GONE);
        }

        binding.executePendingBindings();
        return convertView;
    }


    @NonNull
    private View bindBroadcastView(int position, View convertView, @NonNull BroadcastInfo broadcastInfo,
            ViewGroup parent, boolean lastItem)
    {
        AbstractSearchItemBinding binding;

        BroadcastItemViewModel broadcastItemViewModel;
        if (convertView == null)
        {
            LayoutInflater layoutInflater = getLayoutInflater((RadioBaseFragment) host);
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.radio_search_result_broadcast_item, parent,
                    false);

            broadcastItemViewModel = new BroadcastItemViewModel((RadioBaseFragment) host);
            binding.setItem(broadcastItemViewModel);
            convertView = binding.getRoot();
        }
        else
        {
            binding = DataBindingUtil.getBinding(convertView);
            broadcastItemViewModel = binding.getItem();
        }

        // Every broadcast row is reported, with no content check as show rows have.
        CommonReportHelper.reportBroadcast(getExposureReporter(parent), convertView.hashCode(), position,
                "87", broadcastInfo);

        broadcastItemViewModel.bindBroadcast(broadcastInfo, correlationWords, lastItem, convertView);

        // As with anchor rows, only position 0 shows this element.
        if (position == 0)
        {
            broadcastItemViewModel.visibility.set(View.VISIBLE);
        }
        else
        {
            broadcastItemViewModel.visibility.set(View.GONE);
        }

        binding.executePendingBindings();
        return convertView;
    }


    @NonNull
    private View bindAlbumView(View convertView, @NonNull SearchAreaItem searchAreaUserData, ViewGroup parent,
            boolean lastItem, int position)
    {
        PictureLeftTextRightBinding binding;
        AlbumItemViewModel viewModel;

        // The binding type is checked because type 1 mixes album and novel rows, so a recycled
        // view may carry the other layout.
        if (convertView != null && DataBindingUtil.getBinding(convertView) instanceof PictureLeftTextRightBinding)
        {
            binding = DataBindingUtil.getBinding(convertView);
        }
        else
        {
            // The shared inflater creates the row with its view model attached, so both branches
            // read the model from the binding below.
            binding = CommonViewInflater.createPictureLeftTextRightView((RadioBaseFragment) host, parent);
            convertView = binding.getRoot();
        }
        viewModel = binding.getViewModel();
        viewModel.onStart4();
        // 设置专辑图
        viewModel.pictureWidth.set(RadioUtil.getDimensionPixelSize(R.dimen.search_result_album_rootview_width));
        viewModel.pictureUrl.set(RadioUtil.getPictureUrlByType(searchAreaUserData.pic,
                ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW));

        viewModel.action = searchAreaUserData.action;

        // 设置按钮
        Button button = searchAreaUserData.button;
        // The primary button is enabled only when the helper marks it as special; the button is
        // stored either way.
        boolean isResponseClick = SearchResultBindings.isSpecialButton(button);
        viewModel.isPrimaryEnabled.set(isResponseClick);
        viewModel.primaryButton = button;

        // 设置付费TAG
        viewModel.bindChargeIcon(searchAreaUserData.chargeIcon);

        // 设置图片角标
        viewModel.descLowerLeft.update(
                20,
                searchAreaUserData.buttomRightCornerDataOfPic);

        // 设置标题右侧图标
        String opTagUrl = searchAreaUserData.opTagUrl;
        // Without an op-tag URL the icon is cleared, so a recycled row does not keep the previous
        // item's icon; the tint is then left unchanged.
        if (!TextUtils.isEmpty(opTagUrl))
        {
            viewModel.tintState.set(searchAreaUserData.isTinted);
            viewModel.titleRightIconUrl.set(opTagUrl);
        }
        else
        {
            viewModel.titleRightIconUrl.set(null);
        }

        //绑定title
        SearchResultBindings.bindTitle(viewModel, correlationWords, searchAreaUserData);

        // 设置标签
        String tag = TextUtils.isEmpty(searchAreaUserData.subTitle) ? "" :
                searchAreaUserData.subTitle.toString();
        int labelColor = ThemeUtils.getSkinColor(RadioContext.getInstance()
                .getAppContext(), R.attr.skinT1);
        CharSequence tags = SpanHelper.highlightKeywords(labelColor, tag, correlationWords);
        viewModel.desc.set(tags);

        //设值 Cover角标
        SearchResultBindings.bindSupplementaryData(viewModel, correlationWords, searchAreaUserData.iconDataList);

        // 设置点击事件
        SearchResultBindings.bindClickAction(viewModel, "2", searchAreaUserData);
        // The first row gets 20dp of top padding, and the others use the standard dimension.
        if (position == 0)
        {
            viewModel.paddingTop.set(DisplayUtils.dpToPx(20.0F));
        }
        else
        {
            viewModel.paddingTop.set(RadioUtil.getDimensionPixelSize(R.dimen.pic_l_text_r_padding_top));
        }
        binding.executePendingBindings();
        return convertView;
    }

    @NonNull
    private View bindReaderNovelView(View convertView, @NonNull SearchAreaItem searchAreaUserData,
            ViewGroup parent)
    {
        SearchResultReaderBaseBinding binding;
        ReaderNovelItemViewModel viewModel;

        // The type check matters for the same reason as in bindAlbumView: a recycled view may hold
        // an album row.
        if (convertView != null && DataBindingUtil.getBinding(convertView) instanceof
                SearchResultReaderBaseBinding)
        {
            binding = DataBindingUtil.getBinding(convertView);
            viewModel = binding.getItem();
        }
        else
        {
            LayoutInflater layoutInflater = getLayoutInflater((RadioBaseFragment) host);
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.radio_search_result_reader_novel_item,
                    parent, false);
            viewModel = new ReaderNovelItemViewModel((RadioBaseFragment) host);
            binding.setItem(viewModel);
            convertView = binding.getRoot();
        }

        // The novel row also receives the raw keyword as well as the correlation words.
        viewModel.bindNovelItem(searchAreaUserData, correlationWords, keyword);
        binding.executePendingBindings();
        return convertView;
    }

    public String getKeyword()
    {
        return keyword;
    }

    private static LayoutInflater getLayoutInflater(RadioBaseFragment fragment)
    {
        // The inflater comes from the host's activity and is used only when a new row is built.
        return LayoutInflater.from(fragment.getActivity());
    }

    private ListExposureReporter.AdapterViewChecker getExposureReporter(ViewGroup parent)
    {
        // Created once from the first parent, then only retargeted by setView, so one checker
        // serves whichever list view calls; parent must be an AdapterView, as the casts require.
        if (exposureReporter == null)
        {
            exposureReporter = new ListExposureReporter.AdapterViewChecker((AdapterView) parent);
        }

        exposureReporter.setView((AdapterView) parent);
        return exposureReporter;
    }
}
