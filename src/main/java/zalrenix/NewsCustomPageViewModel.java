/*
 * Lets the user pick which news tags filter the list and saves the choice, which the aggregation
 * page reads back when it fetches. bind shows any cached tag reply, and the cache answer always
 * triggers a network request whose reply is shown and re-cached. tagNames holds "全部类型" at index 0
 * followed by the server's tags, and selectedFlags is a parallel list of the same length, rebuilt
 * from the saved choice whenever tags arrive. Taps keep "全部类型" and specific tags mutually
 * exclusive, and confirm stores the selected names and closes the page with result code 1.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetAutoNewsTagRsp;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.newsaggregation.model.AutoNewsTagBiz;
import com.tencent.radio.newsaggregation.ui.NewsCustomPageFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 自定义类型页
 */
public class NewsCustomPageViewModel extends FragmentViewModel implements View.OnClickListener, AdapterView.OnItemClickListener {
    // data
    private ArrayList<String> tags;
    /**
     * Cursor from the last tag reply; fetchTags always builds a new one rather than sending this.
     */
    private CommonInfo commonInfo;
    /**
     * One flag per entry of tagNames at the same index; null until the first tag reply arrives.
     */
    private ArrayList<Boolean> selectedFlags;
    /**
     * Entry 0 is "全部类型" once buildTagList has run.
     */
    private ArrayList<String> tagNames;

    private String issueId;

    // view
    public final ObservableBoolean resetEnabled = new ObservableBoolean(false);
    /**
     * Starts false and is set only in onItemClick, so confirm shows the failure tip until the user
     * has tapped a tag.
     */
    public final ObservableBoolean confirmEnabled = new ObservableBoolean(false);
    public final ObservableBoolean loading = new ObservableBoolean(false);
    private AbstractGridBinding binding;
    private GridView gridView;
    private NewsCustomTagAdapter adapter;

    public NewsCustomPageViewModel(@NonNull RadioBaseFragment fragment, String issueId) {
        super(fragment);
        this.issueId = issueId;
    }

    /**
     * gridView must be read before initAdapter attaches the adapter to it; loading is cleared by a
     * cached reply or the network reply.
     */
    public void bind(AbstractGridBinding binding) {
        this.binding = binding;
        gridView = this.binding.gridView;

        initTagList();
        initAdapter();
        loadTagsFromDb();

        loading.set(true);
    }

    private void initTagList() {
        //初始化标签列表
        tagNames = new ArrayList<String>();
    }

    private void initAdapter() {
        adapter = new NewsCustomTagAdapter(fragment);
        gridView.setAdapter(adapter);
    }

    /**
     * Every request is a first page with isRefresh=1; any cursor from an earlier reply is
     * replaced, not sent.
     */
    private void fetchTags() {
        commonInfo = new CommonInfo();
        commonInfo.isRefresh = 1;

        NewsAggregationService service = getService();
        if (service != null) {
            service.getAutoNewsTag2(commonInfo, issueId, this);
        }
    }

    /**
     * Rebuilds the flags to match tagNames from the saved set. Example: tagNames ["全部类型","A","B"]
     * with saved {"B"} gives [false,false,true], while no saved set, an empty one or one
     * containing "全部类型" gives [true,false,false]. Saved names no longer offered are dropped, and
     * without a service the flags keep their old contents.
     */
    private void initSelection() {
        if (selectedFlags == null) {
            selectedFlags = new ArrayList<Boolean>();
        }

        NewsAggregationService service = getService();
        if (service != null) {
            Set<String> tags = service.getSelectedTags();
            selectedFlags.clear();
            if (tags == null || tags.size() == 0 || tags.contains("全部类型")) {
                for (int i = 0; i < tagNames.size(); i++) {
                    if (i == 0) {
                        selectedFlags.add(true);
                    } else {
                        selectedFlags.add(false);
                    }
                }
            } else {
                for (int i = 0; i < tagNames.size(); i++) {
                    if (tags.contains(tagNames.get(i))) {
                        selectedFlags.add(true);
                    } else {
                        selectedFlags.add(false);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // confirmEnabled is false until the first tap and whenever no flag is set.
        if (!confirmEnabled.get()) {
            BannerTips.showTip(fragment.getActivity(), 1,
                    R.string.news_custom_tags_selected_fail, 1000);
        } else {
            // With index 0 selected the set holds "全部类型", which the aggregation page turns into a
            // null tag list.
            HashSet<String> selectedTags = new HashSet<String>();
            selectedTags.clear();
            for (int i = 0; i < selectedFlags.size(); i++) {
                if (selectedFlags.get(i)) {
                    selectedTags.add(tagNames.get(i));
                }
            }

            saveSelection(selectedTags);
            // The result code is set before finishHost so it is in place when the page closes.
            fragment.setHostResultCode(1);
            fragment.finishHost(); //关闭本页
        }
    }

    private void saveSelection(HashSet<String> selection) {
        NewsAggregationService service = getService();
        if (service != null) {
            service.saveSelectedTags(selection);
        }
    }

    /**
     * The cached answer arrives as result 30004 in handleDbTagResult, which then starts the
     * network fetch.
     */
    public void loadTagsFromDb() {
        NewsAggregationService service = getService();
        if (service != null) {
            service.getAutoNewsTagFromDb(issueId, this);
        } else {
            Logger3.error("NewsCustomPageViewModel", "service is null");
        }
    }

    private NewsAggregationService getService() {
        return RadioContext.getInstance().getServiceInstance(NewsAggregationService.class);
    }

    /**
     * Assumes selectedFlags was built by a tag reply and that position indexes tagNames. Tapping a
     * set "全部类型" does nothing, so it is left only by picking a specific tag; setting index 0
     * clears every other flag, and setting a specific tag clears index 0. Example:
     * [false,true,false] with a tap on 1 gives [false,false,false], so confirm turns off while
     * reset stays on.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if ((position == 0) && (selectedFlags.get(position))) {

        } else {
            selectedFlags.set(position, !selectedFlags.get(position));

            if (position == 0) {
                if (selectedFlags.get(position)) {
                    for (int i = 1; i < selectedFlags.size(); i++) {
                        selectedFlags.set(i, false);
                    }
                }
            } else {
                if (selectedFlags.get(position)) {
                    selectedFlags.set(0, false);
                }
            }

            adapter.update(tagNames, selectedFlags);

            boolean hasSelectedTag = false;
            for (boolean tag : selectedFlags) {
                if (tag) {
                    hasSelectedTag = true;
                    break;
                }
            }
            if (hasSelectedTag) {
                confirmEnabled.set(true);
                resetEnabled.set(true);
            } else {
                resetEnabled.set(true);
                confirmEnabled.set(false);
            }
        }
    }

    @Override
    protected void handleResult(@NonNull BizResult result) {
        super.handleResult(result);
        // Ids match the service's tasks: 30002 for the network tag reply and 30004 for the cached
        // record.
        switch (result.getId()) {
            case 30002: { //网络请求导读标签
                handleTagResult(result);
            }
            break;
            case 30004: { //数据库查询导读标签
                handleDbTagResult(result);
            }
            break;
            default:
                break;
        }
    }

    private void handleTagResult(BizResult result) {
        // Cleared before checkResult so loading ends on failure too.
        loading.set(false);

        if (checkResult(result)) {
            GetAutoNewsTagRsp rsp;
            rsp = (GetAutoNewsTagRsp) result.getData();
            if (rsp != null) {
                tags = rsp.vecTag;
                // buildTagList must run before refreshSelection, which sizes the flags from
                // tagNames.
                buildTagList();

                AutoNewsTagBiz autoNewsTagBiz = new AutoNewsTagBiz();
                autoNewsTagBiz.issueId = issueId;
                autoNewsTagBiz.getAutoNewsTagRsp = rsp;
                NewsAggregationService service = getService();
                if (service != null) {
                    service.saveAutoNewsTag(autoNewsTagBiz);
                }

                // The selection is rebuilt from the saved set, so taps not yet confirmed are lost
                // when this reply lands.
                refreshSelection();
                commonInfo = rsp.commonInfo;
            }
        }
    }

    /**
     * On failure it shows the message as a tip; if no tags have been received yet, the message
     * also goes to the fragment's onWordSelected.
     */
    private boolean checkResult(BizResult result) {
        boolean succeed;
        if (result.getSucceed()) {
            succeed = true;
        } else {
            BannerTips.showTip(fragment.getActivity(), 2,
                    result.getResultMsg(), 1000);

            if (RadioUtil.isCollectionEmpty(tags)) {
                ((NewsCustomPageFragment) fragment).onWordSelected(result.getResultMsg());
            }

            succeed = false;
        }
        return succeed;
    }

    /**
     * Shows cached tags only when a record for the issue exists, and clears loading only then;
     * fetchTags runs afterwards in every case, including a failed query.
     */
    private void handleDbTagResult(BizResult result) {
        AutoNewsTagBiz autoNewsTagBiz;
        if (result.getSucceed()) {
            autoNewsTagBiz = (AutoNewsTagBiz) result.getData();
            if ((autoNewsTagBiz != null) && (autoNewsTagBiz.issueId != null)) {
                loading.set(false);
                //返回结果数据
                GetAutoNewsTagRsp rsp = autoNewsTagBiz.getAutoNewsTagRsp;
                if (rsp != null) {
                    tags = rsp.vecTag;
                    buildTagList();
                    refreshSelection();
                }
            }
        } else {
            Logger3.info("NewsCustomPageViewModel", "onGetAutoNewsDetailFromDB failed");
        }

        fetchTags();
    }

    /**
     * Example: tags ["A","B"] give ["全部类型","A","B"], while null or empty tags leave just ["全部类型"];
     * clearing first avoids duplicates when both the cached and network replies arrive.
     */
    private void buildTagList() {
        if (tagNames == null) {
            tagNames = new ArrayList<String>();
        }

        tagNames.clear();

        tagNames.add("全部类型");
        if ((tags != null) && (tags.size() != 0)) {
            for (String name : tags) {
                tagNames.add(name);
            }
        }
    }

    /**
     * Also pushes the names and flags to the adapter so the grid matches them.
     */
    private void refreshSelection() {
        initSelection();
        adapter.update(tagNames, selectedFlags);
    }
}
