/*
 * Drives the script entrance list, with a banner grid header above columns of scripts, each under
 * its column name. Construction reads the cached page from the database (result 3015), and that
 * result always triggers a network request (result 3012). Reaching the list end requests again.
 * Results pass through applyPageRsp. When nothing is listed, the list root is hidden and the
 * fragment is told. The bottom layout opens recording behind a login check and sends a report
 * either way.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.GetRecordScriptPageRsp;
import EVBEBEX.RecordScriptColumn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.radio.R;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.ugc.model.GetScriptPageBiz;
import com.tencent.radio.ugc.record.ui.RecordFragment;
import com.tencent.radio.ugc.script.ui.ScriptEntranceFragment;

public class ScriptEntranceViewModel extends FragmentViewModel
{
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean hasMore = new ObservableBoolean(false);
    
    private HeaderFooterAdapter<ScriptListAdapter> adapter;
    private ScriptCategoryViewModel categoryViewModel;
    private RefreshListBinding5 binding;

    private CommonInfo commonInfo;

    public ScriptEntranceViewModel(@NonNull RadioBaseFragment fragment, @NonNull RefreshListBinding5 binding) {
        super(fragment);
        this.binding = binding;
        
        adapter = new HeaderFooterAdapter<>(new ScriptListAdapter(fragment, true, true));
        adapter.setHeaderFooterEnabled(true);
        addHeader();
        final AlbumSelector service = getPageService();
        // Without the service, no request is made and loading stays false.
        if (service != null) {
            loading.set(true);
            service.getScriptPageFromDB(this);
        } else {
            Logger.e("ScriptEntranceViewModel", "get service failed, need re-login?");
        }
    }

    public void addHeader(){
        RecyclerViewBinding3 recyclerView = DataBindingUtil.inflate(LayoutInflater.from(getContext2()), R.layout.radio_script_category_header_layout, null, false);
        // The header keeps its own view model, so applyPageRsp can hand it banners later.
        categoryViewModel = new ScriptCategoryViewModel(fragment, recyclerView);
        recyclerView.setData(categoryViewModel);
        adapter.addHeaderView(recyclerView.getRoot(), false);
    }   

    public ListAdapter getAdapter() {
        return adapter;
    }
    
    public RadioPullToRefreshListView.OnLoadMoreListener createRefreshListener() {
        return new RadioPullToRefreshListView.OnLoadMoreListener() {
            @Override
            public boolean onLoadMoreRequested(RadioPullToRefreshListView listView, RadioPullToRefreshListView.EventSource source) {
                requestPage(true);
                return false;
            }

            @Override
            public void onLoadMoreFinished(RadioPullToRefreshListView listView) {

            }
        };
    }
    
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.bottom_layout:
                // Recording opens with type 2 only after the login check passes. The report below
                // is sent whether or not it does.
                if (RadioUtil.startActivityWithLoginCheck(getContext2())) {
                    Bundle args = new Bundle();
                    args.putInt("KEY_RECORD_TYPE",2);
                    fragment.startFragment(RecordFragment.class,args);
                }

                DoReportV2Record reportV2Record = ReportRecordFactory.buildRecord("101","3");
                reportV2Record.sourceInfo = "ScriptEntranceFragment";
                BizReportManager.getInstance().reportV2(reportV2Record);
                break;
        }
    }
    
    @Override
    protected void handleResult(@NonNull BizResult result) {
        // 3015 is the cached database page and 3012 the network page. Any other id is ignored.
        switch (result.getId()) {
            case 3015:
                handleDbResult((DBResult) result);
                break;
            case 3012:
                handleRequestResult((RequestResult) result);
                break;
        }
    }

    public void requestPage(boolean isRefresh){
        final AlbumSelector service = getPageService();
        if (service != null) {
            if (commonInfo == null) {
                commonInfo = new CommonInfo();
            }
            // true sends byte 0 and false sends byte 1, in the same CommonInfo object, which is
            // reused across requests.
            commonInfo.isRefresh = isRefresh ? (byte) 0 : (byte) 1;
            service.getScriptPage2(commonInfo, this);
        }
    }
    
    private void handleDbResult(DBResult dbResult) {
        // Loading clears only on a successful read, even one with no data. The network request
        // follows in every case.
        if (dbResult.getSucceed()) {
            GetScriptPageBiz biz = (GetScriptPageBiz) dbResult.getData();
            if (biz != null) {
                applyPageRsp(biz.rsp, true);
            }
            loading.set(false);
        }
        requestPage(false);
    }

    private void handleRequestResult(RequestResult requestResult) {
        loading.set(false);
        if (requestResult.getSucceed()) {
            GetRecordScriptPageRsp getRecordScriptPageRsp = ((GetRecordScriptPageRsp) (requestResult.getResponse()).getBusiRsp());
            applyPageRsp(getRecordScriptPageRsp, requestResult.getBoolean("KEY_IS_REFRESH", false));
        }
        
        // INVISIBLE hides the list but keeps its space. The cast means this view model must belong
        // to a ScriptEntranceFragment.
        if(adapter.getWrappedAdapter().getCount()<=0){
            binding.rootFrame.setVisibility(View.INVISIBLE);
            ((ScriptEntranceFragment)fragment).onCountdownFinished();
        }else{
            binding.rootFrame.setVisibility(View.VISIBLE);
        }

        boolean newMore = commonInfo == null || commonInfo.hasMore == 1;
        // This plain set notifies only when the value actually changes.
        hasMore.set(newMore);
    }
    
    private void applyPageRsp(GetRecordScriptPageRsp rsp, boolean refresh) {
        if (rsp == null) {
            return;
        }
        // A response with noUpdate == 1 leaves the banners, the list and the saved CommonInfo
        // untouched.
        if (rsp.commonInfo != null && rsp.commonInfo.noUpdate == 1) {
            return;
        }

        //更新banner列表
        if(refresh){
            // On refresh, banners are replaced (setBanners skips an empty list) and the old
            // columns are cleared before new ones are appended.
            categoryViewModel.setBanners(rsp.bannerList);
            adapter.getWrappedAdapter().clear();
        }
        //更新文案列表
        if (rsp.script != null){
        
            int sz = rsp.script.size();
            // Each column adds its title at the current end and then its scripts. Only the last
            // index passes true, so with 3 columns only i = 2 does.
            for (int i = 0; i<sz; i++){
                RecordScriptColumn item = rsp.script.get(i);
                if(item != null && item.column != null){
                    adapter.getWrappedAdapter().putTitle(adapter.getWrappedAdapter().getCount(),item.column.columnName);
                    adapter.getWrappedAdapter().addData(item.script,i == sz -1,item.column.columnId);
                }
            }
            // The paging info is replaced only when the response carries a script list.
            commonInfo = rsp.commonInfo;
        }
    }
    
    private AlbumSelector getPageService(){
        return RadioContext.getInstance().getService(AlbumSelector.class);
    }


}
