/*
 * Drives the script detail page, with a script header above a list of productions grouped under
 * section titles, plus a half-screen empty-state footer. When the arguments carry an encoded
 * script, the header is bound at once and the cached detail is read from the database. That
 * database result (id 3016) always triggers a network request (id 3014). Without an encoded
 * script, it requests by script ID straight away. Responses pass through applyDetailRsp into the
 * wrapped adapter. The CommonInfo from the last applied response is sent back with each later
 * request.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetRecordScriptDetailRsp;
import EVBEBEX.RecordScript;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.ugc.model.GetScriptDetailBiz;

public class ScriptDetailViewModel extends FragmentViewModel
{
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean hasMore = new ObservableBoolean(false);
    public ObservableBoolean dataChanged = new ObservableBoolean();
    
    private HeaderFooterAdapter<ScriptProductionAdapter> pullAdapter;
    private ScriptProductionAdapter scriptAdapter;

    // header view
    private RecordScriptItemViewModel headerViewModel = new RecordScriptItemViewModel(fragment);
    private View headerView;
    private ViewGroup emptyView;
    
    private String scriptId;
    private RecordScript recordScript;
    private String scriptTitle;
    private CommonInfo commonInfo;
    
    public ScriptDetailViewModel(@NonNull final RadioBaseFragment fragment) {
        super(fragment);
        final Bundle args = fragment.getArguments();
        if (args != null) {
            // The plain ID is used only when no encoded script decodes. A decoded script replaces
            // it with its own scriptID.
            scriptId = args.getString("KEY_RECORD_SCRIPT_ID");
            byte[] scriptBytes = args.getByteArray("KEY_RECORD_SCRIPT");
            if (scriptBytes != null) {
                recordScript = WupCodec.decode(RecordScript.class, scriptBytes);
                if (recordScript != null) {
                    scriptId = recordScript.scriptID;
                }
                headerViewModel.bindScript(recordScript);
                // Loading is set before the database lookup so the cached result clears it. The
                // network call that follows it clears loading again.
                loading.set(true);
                subscribeScript();
            }
        }
        scriptAdapter = new ScriptProductionAdapter(fragment);
        pullAdapter = new HeaderFooterAdapter<>(scriptAdapter);
        pullAdapter.setHeaderFooterEnabled(true);
        // getHeaderView builds the header only once, so this call and any later ones get the same
        // view.
        pullAdapter.addHeaderView(getHeaderView());
        emptyView = (ViewGroup) LayoutInflater.from(fragment.getContext()).inflate(R.layout.radio_ugc_script_empty_view, emptyView, true);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Half the screen height keeps the empty message visible below the header.
        layoutParams.height = DisplayUtils.getScreenHeight() / 2;
        emptyView.setLayoutParams(layoutParams);
        ((ImageView) emptyView.findViewById(R.id.empty_icon)).setImageResource(R.drawable.ic_blank_noplay);
        ((TextView) emptyView.findViewById(R.id.empty_msg)).setText(R.string.radio_ugc_script_no_production);
        // With no script to show yet, a non-refresh request is sent by ID. Otherwise the decoded
        // script feeds the adapter and title right away.
        if (recordScript == null) {
            requestDetail(false);
        } else {
            bindScript();
        }
    }

    private void bindScript() {
        scriptTitle = recordScript.title;
        scriptAdapter.setRecordScript(recordScript);
    }

    public View getHeaderView() {
        if (headerView == null) {
            ScriptItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext2()), R.layout.radio_script_detail_header_layout, null, false);
            binding.setItem(headerViewModel);
            headerView = binding.getRoot();
            observeHeaderHeight();
        }
        return headerView;
    }

    private void observeHeaderHeight() {
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout() {
                // The header's measured height is stored once, after its first layout. The
                // listener then removes itself, so later layouts do not change maxCount. Before
                // Jelly Bean the removal method had the older name.
                headerViewModel.maxCount.set(headerView.getHeight());
                ViewTreeObserver vto = headerView.getViewTreeObserver();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    vto.removeOnGlobalLayoutListener(this);
                } else {
                    vto.removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    public ListAdapter getAdapter() {
        return pullAdapter;
    }

    public String getScriptTitle() {
        return scriptTitle;
    }

    public RadioPullToRefreshListView.OnLoadMoreListener createRefreshListener() {
        return new RadioPullToRefreshListView.OnLoadMoreListener() {
            @Override
            public boolean onLoadMoreRequested(RadioPullToRefreshListView listView, RadioPullToRefreshListView.EventSource source) {
                // Reaching the list end asks for more with isRefresh true. Under the byte mapping
                // in requestDetail, that sends 0.
                requestDetail(true);
                return false;
            }

            @Override
            public void onLoadMoreFinished(RadioPullToRefreshListView listView) {

            }
        };
    }
    
    @Override
    protected void handleResult(@NonNull final BizResult result) {
        // 3016 is the cached database result and 3014 the network response. Any other id is
        // ignored.
        switch (result.getId()) {
            case 3016:
                handleDbResult((DBResult) result);
                break;
            case 3014:
                handleRequestResult((RequestResult) result);
                break;
        }
    }

    private AlbumSelector getScriptService() {
        return RadioContext.getInstance().getService(AlbumSelector.class);
    }
    
    public PullToRefreshBase.OnRefreshListener2<ListView> createLoadMoreListener() {
        return new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestDetail(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        };
    }

    /**
     * A cached response is applied as a refresh that replaces the list, and loading clears only
     * when cached data exists. A network request follows whether the database read succeeded or
     * not.
     */
    private void handleDbResult(DBResult dbResult) {
        if (dbResult.getSucceed()) {
            GetScriptDetailBiz biz = (GetScriptDetailBiz) dbResult.getData();
            if (biz != null) {
                loading.set(false);
                applyDetailRsp(biz.rsp, true);
            }
        }
        requestDetail(false);
    }
    
    private void handleRequestResult(RequestResult requestResult) {
        loading.set(false);
        if (requestResult.getSucceed()) {
            GetRecordScriptDetailRsp getRecordScriptDetailRsp = ((GetRecordScriptDetailRsp) requestResult.getResponse().getBusiRsp());
            // Without the KEY_IS_REFRESH flag, the response is appended rather than replacing the
            // list.
            applyDetailRsp(getRecordScriptDetailRsp, requestResult.getBoolean("KEY_IS_REFRESH", false));
        }

        // ObservableBoolean.set notifies only when the value changes, so notifyChange makes
        // observers run after every response, even when the value stays true.
        if (!dataChanged.get()) {
            dataChanged.set(true);
        } else {
            dataChanged.notifyChange();
        }

        // More pages are assumed when no CommonInfo is held yet. Otherwise the flag follows
        // hasMore == 1, with the same forced notification when unchanged.
        boolean newMore = commonInfo == null || commonInfo.hasMore == 1;
        if (newMore != hasMore.get()) {
            hasMore.set(newMore);
        } else {
            hasMore.notifyChange();
        }
        // The footer count check stops the empty view from being added twice. Any items remove it
        // again.
        if (pullAdapter.getWrappedAdapter().getCount() == 0) {
            if(pullAdapter.getFooterViewsCount()==0){
                pullAdapter.addFooterView(emptyView);
            }            
        }else{
            pullAdapter.removeFooterView(emptyView);
        }
    }
    
    private void applyDetailRsp(GetRecordScriptDetailRsp rsp, boolean isRefresh) {
        if (rsp != null) {
            // When the page opened with only an ID, the first response supplies the script, title
            // and adapter binding.
            if (recordScript == null && rsp.script != null) {
                recordScript = rsp.script;
                bindScript();
            }
            ScriptProductionAdapter adapter = pullAdapter.getWrappedAdapter();
            // A response whose CommonInfo has noUpdate == 1 changes nothing, including the saved
            // CommonInfo.
            if (rsp.commonInfo == null || rsp.commonInfo.noUpdate != 1) {
                if (rsp.script != null) {
                    scriptTitle = rsp.script.title;
                }
                if (isRefresh) {
                    adapter.clear();
                }
                headerViewModel.bindScript(rsp.script);
                if (rsp.friendShows != null) {
                    // Each title goes at the current end of the list, before its group. For
                    // example, with 3 rows present, the title lands at position 3 and its shows
                    // follow it.
                    adapter.putTitle(adapter.getCount(), RadioUtil.getString(R.string.audio_script_friends_production));
                    adapter.addShows(rsp.friendShows);
                }
                if (rsp.hotShows != null) {
                    adapter.putTitle(adapter.getCount(), RadioUtil.getString(R.string.audio_script_hot_production));
                    adapter.addShows(rsp.hotShows);
                }
                pullAdapter.notifyChanged();
                // Only responses that were applied replace the paging info that requestDetail
                // sends back.
                commonInfo = rsp.commonInfo;
            }
        }
    }
    
    private void subscribeScript() {
        final AlbumSelector service = getScriptService();
        if (service != null && recordScript != null) {
            // The cached lookup is keyed by the decoded script's own ID.
            service.getScriptDetailFromDB(recordScript.scriptID, this);
        }
    }

    public void requestDetail(boolean isRefresh) {
        final AlbumSelector service = getScriptService();
        // Without the service or a script ID, nothing is sent and loading keeps its current value.
        if (service != null && scriptId != null) {
            if (commonInfo == null) {
                commonInfo = new CommonInfo();
            }
            // The mapping runs opposite to the argument: true sends byte 0 and false sends byte 1.
            // The same CommonInfo object, carrying the server's last fields, is reused for every
            // request.
            commonInfo.isRefresh = isRefresh ? (byte) 0 : (byte) 1;
            service.getScriptDetail2(commonInfo, scriptId, this);
        }
    }
}
