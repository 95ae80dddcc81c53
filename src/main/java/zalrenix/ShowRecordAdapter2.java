/*
 * Backs a ListView of downloaded show records, with a selection mode, ascending or descending
 * order, a showId-to-position index and playback of the whole list. setRecords sorts the records
 * by their album's sortedMethod and reverses them when the order is descending; applyOrder later
 * switches the order by reversing in place. Most changes to records happen under lock, and every
 * notifyDataSetChanged rebuilds indexMap before the views refresh. A local broadcast receiver
 * registered in the constructor removes rows when a show is deleted or resaved, and it stays
 * registered until unregisterRefresh is called.
 */
package zalrenix;

import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.download.record.model.ShowRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordMeta;
import com.tencent.radio.playback.model.PlayRecord;
import com.tencent.radio.playback.model.intelli.ShowListLocal;
import com.tencent.radio.playback.model.program.ProgramShow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class ShowRecordAdapter2 extends BaseAdapter
{
    private final Context context;
    private final BizContainerFragment fragment;
    private int listType;
    /**
     * May be null before setRecords; it is kept in the current display order, not the sort order.
     */
    protected ArrayList<ShowRecordEntity> records;
    private CurrentProgramHolder sorter;
    /**
     * Holds the rows the user checked; while allSelected is true, isSelected reports every row as
     * selected regardless of this set.
     */
    private HashSet<ShowRecordEntity> selectedEntities = new HashSet();
    private Show currentShow = null;
    private ListExposureReporter.AdapterViewChecker scrollHelper;
    private boolean selectMode = false;
    private boolean allSelected = false;
    private SelectionListener selectionListener;
    private boolean editable = false;
    private PlayRecord playRecord;
    /**
     * Guards records in the methods that lock it, including setRecords, applyOrder and the
     * selection methods.
     */
    private final Object lock = new Object();
    /**
     * Read from the first record's album in setRecords; playAll turns it into the play order.
     */
    private int sortMethod;

    private boolean ascending = true;
    private String sourceTag;
    private ViewExposureReporter.AdapterViewChecker headerHelper;
    /**
     * Filled by rebuildIndex on every notifyDataSetChanged and handed out live by getIndexMap.
     */
    private Map<String, Integer> indexMap = new HashMap();

    public ShowRecordAdapter2(BizContainerFragment bizFragment, int type, String sourceTag)
    {
        this.fragment = bizFragment;
        this.context = bizFragment.getActivity();
        this.listType = type;
        this.sorter = new CurrentProgramHolder();
        this.sourceTag = sourceTag;
        registerRefresh();
    }

    public void setEditable(boolean editable)
    {
        this.editable = editable;
    }

    public void setPlayRecord(PlayRecord playRecord)
    {
        this.playRecord = playRecord;
        notifyDataSetChanged();
    }

    public void setAscendingOrder(boolean ascend)
    {
        applyOrder(ascend);
    }

    /**
     * Reverses only when the requested order differs from the current one and the list has
     * records. With an empty or null list the old flag is kept, so the request is dropped, not
     * remembered. For example, with ascending true and three records, applyOrder(false) reverses
     * them and stores false; with no records ascending stays true.
     */
    private void applyOrder(boolean ascend) {
        boolean refresh = false;
        boolean oldOrder = this.ascending;
        synchronized (this.lock)
        {
            if ((this.records != null) && (!this.records.isEmpty()))
            {
                if (oldOrder != ascend) {
                    Collections.reverse(this.records);
                } else {
                    ascend = oldOrder;
                }
                refresh = true;
            }
            else {
                ascend = oldOrder;
            }
        }
        this.ascending = ascend;
        if (refresh){
            notifyDataSetChanged();
        }
    }

    public void setSelectionListener(SelectionListener listener)
    {
        this.selectionListener = listener;
    }

    /**
     * Returns a shallow copy, so callers can change the returned set without affecting the
     * adapter's selection.
     */
    public HashSet<ShowRecordEntity> getSelectedEntities()
    {
        return (HashSet)this.selectedEntities.clone();
    }

    /**
     * Collects the records whose newFlag is 3. It shows a tip when there are none, another tip
     * when all of them are already selected, and otherwise adds them to the selection, refreshes
     * and notifies the listener.
     */
    public void selectAllListened()
    {
        synchronized (this.lock)
        {
            if ((this.records != null) && (!this.records.isEmpty()))
            {
                HashSet listenedSet = new HashSet();
                for (ShowRecordEntity entity : this.records)
                {
                    if (entity.newFlag == 3)
                    {
                        listenedSet.add(entity);
                    }
                }
                if ((!listenedSet.isEmpty()) && (this.selectedEntities.containsAll(listenedSet)))
                {
                    BannerTips.showTip(this.context, 0, R.string.local_download_list_selected_listened, 1000);
                }
                else if (listenedSet.isEmpty())
                {
                    BannerTips.showInfoTip(this.context, R.string.local_download_list_select_listened_none);
                }
                else {
                    this.selectedEntities.addAll(listenedSet);
                    notifyDataSetChanged();
                    if (this.selectionListener != null)
                    {
                        this.selectionListener.onSelectionChanged(this.selectedEntities);
                    }
                }
            }
        }
    }

    /**
     * Nulls are removed before sorting. The sort method comes from the album of the first record,
     * and the list is reversed when the current order is descending, so new data appears in the
     * order the user already chose.
     */
    public void setRecords(ArrayList<ShowRecordEntity> recordList)
    {
        RadioUtil.removeNullElements(recordList);
        this.sortMethod = resolveSortMethod(recordList);
        recordList = sortRecords(recordList, this.sortMethod);
        if ((!this.ascending) && (recordList != null))
        {
            Collections.reverse(recordList);
        }
        synchronized (this.lock)
        {
            this.records = recordList;
        }
        notifyDataSetChanged();
    }

    /**
     * Falls back to 0 when the list is empty, the first entity is null or its album has no record
     * meta.
     */
    private int resolveSortMethod(ArrayList<ShowRecordEntity> recordList) {
        int sortMethod = 0;
        if ((!RadioUtil.isCollectionEmpty(recordList)) && (recordList.size() != 0))
        {
            ShowRecordEntity entity = recordList.get(0);
            if (entity != null)
            {
                AlbumRecordMeta meta = DownloadManager2.getInstance().getAlbumRecord(entity.albumId);
                if (meta != null)
                {
                    sortMethod = meta.sortedMethod;
                }
            }
        }
        return sortMethod;
    }

    /**
     * Returns null, not an empty list, when there are no records; otherwise it returns a shallow
     * copy taken under the lock.
     */
    public ArrayList<ShowRecordEntity> copyRecords()
    {
        synchronized (this.lock)
        {
            ArrayList recordsList = null;
            if ((this.records != null) && (!this.records.isEmpty()))
            {
                recordsList = (ArrayList)this.records.clone();
            }
            return recordsList;
        }
    }

    public void setSelectMode(boolean selectMode)
    {
        this.selectMode = selectMode;
    }

    /**
     * The result is the size of the selection counted before removal, so it can exceed the number
     * of rows actually removed. allSelected is also reset.
     */
    public int removeSelected()
    {
        int result = 0;
        synchronized (this.lock)
        {
            if ((this.records != null) && (this.selectedEntities != null))
            {
                result = this.selectedEntities.size();
                this.records.removeAll(this.selectedEntities);
                this.selectedEntities.clear();
            }
        }
        this.allSelected = false;
        notifyDataSetChanged();
        return result;
    }

    /**
     * Removes only the first record equal to meta. The break right after removal matters:
     * iterating further over a list that was just changed would throw.
     */
    public void removeRecord(ShowRecordMeta meta)
    {
        synchronized (this.lock)
        {
            if ((this.records != null) && (!this.records.isEmpty()))
            {
                for (ShowRecordEntity entity : this.records)
                {
                    if (entity.equals(meta))
                    {
                        this.records.remove(entity);
                        notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Selecting all copies every current record into the set. Deselecting clears the whole set,
     * individual checks included. The listener is called in both cases, with the live set.
     */
    public void setAllSelected(boolean allSelected)
    {
        this.allSelected = allSelected;
        synchronized (this.lock)
        {
            if (this.allSelected)
            {
                if ((this.records != null) && (!this.records.isEmpty()))
                {
                    this.selectedEntities.addAll(this.records);
                }
            }
            else {
                this.selectedEntities.clear();
            }
        }
        if (this.selectionListener != null)
            this.selectionListener.onSelectionChanged(this.selectedEntities);
    }

    @Override
    public int getCount()
    {
        return this.records == null ? 0 : this.records.size();
    }

    /**
     * Returns null for any position outside 0 to getCount()-1 instead of throwing.
     */
    public ShowRecordEntity getRecord(int position)
    {
        if ((position < 0) || (position >= getCount()))
        {
            return null;
        }
        return this.records.get(position);
    }

    @Override
    public Object getItem(int position)
    {
        return getRecord(position);
    }

    @Override
    public long getItemId(int position)
    {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LocalShowViewModel viewModel = null;
        ProgramItemBindingBase binding = null;
        // A new row is built by the factory for this list type, edit state and source tag, and it
        // gets its detach listener only here, so each created view has exactly one.
        if (convertView == null)
        {
            binding = ShowInfoItemFactory.createWithIndex((RadioBaseFragment)this.fragment, parent, this.listType, this.editable, this.sourceTag);
            viewModel = (LocalShowViewModel)binding.getViewModel();
            binding.setViewModel(viewModel);
            convertView = binding.getRoot();
            bindAttachListener(convertView, viewModel);
        }
        else
        {
            binding = (ProgramItemBindingBase)DataBindingUtil.getBinding(convertView);
            viewModel = (LocalShowViewModel)binding.getViewModel();
        }
        ShowRecordEntity entity = getRecord(position);
        if (entity != null)
        {
            // The check listener is replaced on every bind so a recycled row updates the entity it
            // now shows, not the one it showed before.
            viewModel.setCheckedListener(binding.checkBox, new ItemCheckListener(entity));
            viewModel.setEditMode(this.selectMode, isSelected(entity));
            // Every row except the last shows a bottom divider.
            boolean showBottomDivider = position != getCount() - 1;
            viewModel.bindShow(entity, this.sorter, isNewEntity(entity), this.records, this.ascending);
            viewModel.visible.set(showBottomDivider);
            if (this.listType == 3)
            {
                AlbumShowReporter.reportShowRecord(entity, convertView.hashCode(), getHeaderHelper(parent), position);
            }
            // Exposure is reported only for rows that carry a show and only when a source tag was
            // given.
            if ((entity.show != null) && (!TextUtils.isEmpty(this.sourceTag)))
            {
                CommonReportHelper.reportBroadcastFields(getScrollHelper(parent), convertView.hashCode(), position, this.sourceTag, "2", entity.show.showID, "adpos=20034");
            }
        }
        return convertView;
    }

    /**
     * Created once, then pointed at the current list view on each call.
     */
    private ListExposureReporter.AdapterViewChecker getScrollHelper(ViewGroup parent) {
        if (this.scrollHelper == null) {
            this.scrollHelper = new ListExposureReporter.AdapterViewChecker((AdapterView)parent);
        }
        this.scrollHelper.setView((AdapterView)parent);
        return this.scrollHelper;
    }

    /**
     * When a row leaves the window, its view model unregisters its listeners; nothing happens when
     * the row is attached.
     */
    private void bindAttachListener(@NonNull View convertView, @NonNull final LocalShowViewModel viewModel)
    {
        View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener()
        {
            @Override
            public void onViewAttachedToWindow(View v)
            {
            }

            @Override
            public void onViewDetachedFromWindow(View v)
            {
                viewModel.unregisterListeners();
            }
        };
        convertView.addOnAttachStateChangeListener(attachListener);
    }

    private boolean isNewEntity(ShowRecordEntity entity) {
        return entity.newFlag == 3;
    }

    private boolean isSelected(ShowRecordEntity entity) {
        return (this.allSelected) || (this.selectedEntities.contains(entity));
    }

    @Override
    public void notifyDataSetChanged()
    {
        rebuildIndex();
        super.notifyDataSetChanged();
    }

    // Maps each show id to its position in the current list.
    private void rebuildIndex() {
        // Positions are collected into a local map under the lock and then copied into indexMap.
        // Null entities and null ids are skipped. If a showId appears twice, the later position
        // wins: ids a, b, a give a to 2 and b to 1.
        Map data = new HashMap();
        synchronized (this.lock) {
            if (RadioUtil.isCollectionEmpty(this.records)) {
                this.indexMap.clear();
                return;
            }
            for (int i = 0; i < this.records.size(); i++) {
                ShowRecordEntity entity = this.records.get(i);
                if ((entity == null) || (entity.showId == null))
                    continue;
                data.put(entity.showId, Integer.valueOf(i));
            }
        }

        this.indexMap.clear();
        this.indexMap.putAll(data);
    }

    /**
     * The returned map is the live field, and its contents are replaced on every
     * notifyDataSetChanged.
     */
    public Map<String, Integer> getIndexMap() {
        return this.indexMap;
    }

    private ViewExposureReporter.AdapterViewChecker getHeaderHelper(ViewGroup parent) {
        if (this.headerHelper == null) {
            this.headerHelper = new ViewExposureReporter.AdapterViewChecker((AdapterView)parent);
        }
        this.headerHelper.setView((AdapterView)parent);
        return this.headerHelper;
    }

    /**
     * On a successful resave, the entity leaves the list and a success tip is shown. On failure
     * the list is unchanged and a warning tip is shown.
     */
    private void resaveEntity(ShowRecordEntity entity)
    {
        if (entity != null)
        {
            boolean result = ShowObserverManager.getInstance().resaveTask((ShowRecordMeta)entity, null);
            if (result)
            {
                if ((this.records != null) && (!this.records.isEmpty()))
                {
                    this.records.remove(entity);
                }
                notifyDataSetChanged();
                BannerTips.showTip(this.context, 0, R.string.resave_success, 1000);
            }
            else
            {
                BannerTips.showWarningTip(this.context, R.string.resave_fail);
            }
        }
    }

    /**
     * A null entity, as findById returns for an unknown id, is ignored. Otherwise the entity is
     * removed locally, its download is stopped with code 207, the list refreshes and a tip is
     * shown.
     */
    private void deleteEntity(ShowRecordEntity entity)
    {
        if (entity == null)
        {
            return;
        }
        if ((this.records != null) && (!this.records.isEmpty()) && (entity != null)) {
            this.records.remove(entity);
        }
        DownloadManager2.getInstance().stopRecord(entity, 207, null);
        notifyDataSetChanged();
        BannerTips.showTip(this.context, 0, R.string.local_delete_success, 1000);
    }

    public interface SelectionListener
    {
        /**
         * Receives the adapter's live selection set, not a copy.
         */
        public abstract void onSelectionChanged(HashSet<ShowRecordEntity> selected);
    }

    class ItemCheckListener
            implements CompoundButton.OnCheckedChangeListener
    {
        private ShowRecordEntity entity;

        public ItemCheckListener(ShowRecordEntity entity)
        {
            this.entity = entity;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
            // Only the set changes here; allSelected is left as it is.
            if (isChecked)
            {
                ShowRecordAdapter2.this.selectedEntities.add(this.entity);
            }
            else
            {
                ShowRecordAdapter2.this.selectedEntities.remove(this.entity);
            }
            if (ShowRecordAdapter2.this.selectionListener != null)
            {
                ShowRecordAdapter2.this.selectionListener.onSelectionChanged(ShowRecordAdapter2.this.selectedEntities);
            }
        }
    }

    private ArrayList<ShowRecordEntity> sortRecords(ArrayList<ShowRecordEntity> records, int sortMethod) {
        return DownloadUtils2.sortByNum(records, sortMethod);
    }

    /**
     * The receiver field is already set when this runs, because field initializers run before the
     * constructor body.
     */
    private void registerRefresh() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.LocalOffice_local_delete_show");
        intentFilter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.LocalOffice_local_resave_show");
        RadioContext.getInstance().getLocalBroadcastManager().registerReceiver(this.refreshReceiver, intentFilter);
    }

    /**
     * Looks up the entity by the show id extra; an unknown id yields null, which both handlers
     * ignore.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (intent.getAction().equals("com.tencent.radio.com.constant.RadioBroadCastEvent.LocalOffice_local_delete_show"))
            {
                String showId = intent.getStringExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.LocalOffice_local_delete_show_id");
                ShowRecordEntity entity = ShowRecordAdapter2.this.findById(showId);
                ShowRecordAdapter2.this.deleteEntity(entity);
            }
            else if (intent.getAction().equals("com.tencent.radio.com.constant.RadioBroadCastEvent.LocalOffice_local_resave_show"))
            {
                String showId = intent.getStringExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.LocalOffice_local_resave_show_id");
                ShowRecordEntity entity = ShowRecordAdapter2.this.findById(showId);
                ShowRecordAdapter2.this.resaveEntity(entity);
            }
        }
    };

    /**
     * Linear scan by showId; returns null when the list is empty, the id is empty or nothing
     * matches.
     */
    private ShowRecordEntity findById(String showId) {
        if ((RadioUtil.isCollectionEmpty(this.records)) || (TextUtils.isEmpty(showId)))
        {
            return null;
        }
        for (ShowRecordEntity entity : this.records)
        {
            if (showId.equals(entity.showId))
            {
                return entity;
            }
        }
        return null;
    }

    /**
     * Plays the list starting from the first row's show. It returns early if that row or its show
     * is missing, or if the built list has no available data. sortMethod 0 maps to order 2 and a
     * reversed copy of the list, so records [s1, s2, s3] are passed as [s3, s2, s1]; any other
     * method maps to order 1 with the list as it is.
     */
    public void playAll() {
        ShowRecordEntity recordEntity = getRecord(0);
        if (recordEntity == null) {
            return;
        }
        if (recordEntity.show == null) {
            return;
        }
        this.currentShow = recordEntity.show;
        ShowInfo showInfo = ShowInfoBuilder.buildShowInfoFromDownloadInfo(recordEntity, DownloadManager2.getInstance().getAlbumRecord(recordEntity.albumId));

        int order = this.sortMethod == 0 ? 2 : 1;
        // The copy is made only when the list will be reversed, so the adapter's own records are
        // never reordered here.
        ArrayList records = order == 1 ? this.records : new ArrayList(this.records);
        if (order != 1) {
            Collections.reverse(records);
        }

        ShowListLocal intelliList = new ShowListLocal();
        intelliList.enableOffLineMode(true);
        intelliList.setRecordList(records);
        intelliList.setOrder(order);
        if ((intelliList.getAvailableDataList() == null) || (intelliList.getAvailableDataList().isEmpty())) {
            return;
        }
        if (showInfo != null) {
            intelliList.setAlbum(showInfo.album);
            DownloadRecordUtils.setShowSourceInfo(showInfo, "adpos=20034");
            AudioPlayManager.getInstance().launchIntelliList(intelliList, new ProgramShow(showInfo), true);
            if (this.listType == 3)
                AlbumShowReporter.reportShow(showInfo.show);
        }
    }

    /**
     * Releases the receiver registered in the constructor; without this call it stays registered
     * with the local broadcast manager.
     */
    public void unregisterRefresh()
    {
        RadioContext.getInstance().getLocalBroadcastManager().unregisterReceiver(this.refreshReceiver);
    }
}
