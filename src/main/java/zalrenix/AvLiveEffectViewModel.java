/*
 * Shows the sound-effect picker list: a header section built from the atmosphere manager's
 * frequently used effects, followed by server categories flattened into category names and their
 * effects. A cached page from the blob store is bound first. A fresh request then follows,
 * carrying the cached commonInfo so the server can answer that nothing changed. Valid pages are
 * filtered, shown and cached again. The view model listens to the manager for frequent-list
 * changes, and unregisterListeners removes that listener.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetSoundEffectPageRsp;
import EVBEBEX.SoundEffectCategory;
import EVBEBEX.SoundEffectItem;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.blob.BlobDAO;
import com.tencent.radio.common.blob.BlobType;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.videolive.logic.videocontroller.AVAtmosphereManager;
import com.tencent.radio.videolive.model.SoundItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AvLiveEffectViewModel extends FragmentViewModel
        implements AtmosphereManager.FrequentListListener {
    private final RecyclerListBinding5 binding;
    // 0: loading, 1: loaded, 2: empty
    private final ObservableInt loadState = new ObservableInt(0);
    @NonNull
    private final AtmosphereSoundAdapter adapter;
    @NonNull
    private final AVAtmosphereManager.AtmosphereUseScene useScene;
    @NonNull
    private final AtmosphereManager effectManager;
    /**
     * Header section: up to five frequent effects, preceded by a title string.
     */
    private List items;
    /**
     * The last category list shown, kept so that a frequent-list change can rebuild the adapter
     * without fetching again.
     */
    private List pendingList;
    /**
     * commonInfo from the cached or latest server page, sent back with each request.
     */
    private CommonInfo commonInfo;

    /**
     * Throws IllegalStateException when no manager instance exists, which the message ties to not
     * being logged in, so callers must handle it.
     */
    public AvLiveEffectViewModel(@NonNull RadioBaseFragment fragment, @NonNull AVAtmosphereManager.AtmosphereUseScene useScene, @NonNull RecyclerListBinding5 binding)
            throws IllegalStateException {
        super(fragment);
        this.useScene = useScene;

        AtmosphereManager manager = AtmosphereManager.getInstance();
        if (manager == null) {
            throw new IllegalStateException("can't create before login");
        }
        this.effectManager = manager;
        this.binding = binding;
        adapter = new AtmosphereSoundAdapter(fragment, this.useScene);
        effectManager.addFrequentListListener(this);
        setItems(effectManager.getEffectList());
        adapter.setItems(items);
    }

    public ObservableInt getLoadState() {
        return loadState;
    }

    public void onRetryClick(View v) {
        requestEffects();
    }

    public void unregisterListeners() {
        effectManager.stopTrail();
        effectManager.removeFrequentListListener(this);
    }

    /**
     * The query result arrives as id 28001 in handleResult. The CACHED_SOUND_EFFECT blob is
     * deleted on each call, while the page itself is kept under GET_SOUND_EFFECT.
     */
    public void loadCachedEffects() {
        UserBlobDBService bs = RadioContext.getInstance().getRegisteredService(UserBlobDBService.class);
        if (bs != null) {
            bs.queryBlob(BlobType.GET_SOUND_EFFECT, this);

            bs.deleteBlob(BlobType.CACHED_SOUND_EFFECT);
        }
    }

    /**
     * Scene code is 0 for AV_LIVE and 1 for any other scene. commonInfo stays null until a cached
     * or server page supplies one.
     */
    public void requestEffects() {
        AvLiveRequester ar = RadioContext.getInstance().getRegisteredService(AvLiveRequester.class);
        if (ar != null) {
            ar.getSoundEffectPage(commonInfo,
                    useScene == AVAtmosphereManager.AtmosphereUseScene.AV_LIVE ?
                    0 : 1,
                    this);
        }
    }

    private void showLoadError(String error) {
        BannerTips.showTip(getContext2(), 2,
                TextUtils.isEmpty(error) ? RadioUtil.getString3(R.string.av_live_atmosphere_update_fail) : error, 1000,
                RadioUtil.getString3(R.string.retry), this::requestEffects);
    }

    /**
     * Trims the list to its first five entries and puts the header string in front. The header is
     * skipped when the first entry is already a String, so it is not added twice. Eight effects
     * give five effects plus the header, six entries.
     */
    private void setItems(List<SoundItem> items) {
        this.items = items;
        if(!RadioUtil.isCollectionEmpty(this.items)) {
            if (this.items.size() > 5)
                this.items = this.items.subList(0, 5);
            if(!(this.items.get(0) instanceof String))
                this.items.add(0, RadioUtil.getString3(R.string.radio_ugc_frequently_recent_use));
        }
    }

    @Override
    protected void handleResult(@NonNull BizResult result) {
        switch (result.getId()) {
            case 28001: {
                BlobDAO dao = (BlobDAO) result.getData();
                // A cached page sets commonInfo and fills the list. Whether or not one exists, a
                // network request follows.
                if (result.getSucceed() && dao != null && dao.blob != null) {
                    commonInfo = ((GetSoundEffectPageRsp) dao.blob).commonInfo;
                    bindCategories((GetSoundEffectPageRsp) dao.blob);
                    loadState.set(1);
                }
                requestEffects();
                break;
            }
            case 33015: {
                if (result.getSucceed()) {
                    GetSoundEffectPageRsp rsp = (GetSoundEffectPageRsp) result.getData();
                    // A successful reply with no commonInfo leaves everything as it was.
                    if (rsp != null && rsp.commonInfo != null) {
                        commonInfo = rsp.commonInfo;
                    } else {
                        break;
                    }

                    // A non-zero noUpdate means the shown data is current, so nothing is rebound
                    // or cached.
                    if (commonInfo.noUpdate != 0) {
                        loadState.set(1);
                        break;
                    }

                    // update the values
                    loadState.set(0);
                    if(filterValidCategories(rsp)) {
                        loadState.set(1);
                        bindCategories(rsp);
                        cacheEffectPage(rsp);
                    } else {
                        updateEmptyState(null);
                    }
                } else {
                    updateEmptyState(result.getResultMsg());
                    Logger3.error("AvLiveEffectManagerViewModel", "onBizResultImpl: getSoundEffect " +
                            "failed msg=" + result.getResultMsg() + " errCode=" + result.getResultCode());
                }
                break;
            }
        }
    }

    /**
     * Keeps showing the list if the adapter still has rows from earlier data; otherwise it
     * switches to the empty state. The retry tip appears only with a non-empty error, so a page
     * with no valid items shows no tip.
     */
    private void updateEmptyState(String error) {
        if(adapter.getItemCount() != 0) {
            loadState.set(1);
        } else {
            loadState.set(2);
        }

        if (!TextUtils.isEmpty(error)) {
            showLoadError(error);
        }
    }

    /**
     * Prunes the response in place. Null or empty categories and items that are null or lack a URL
     * are removed, and a category left empty is removed too. Returns whether any item survives:
     * category A with one item with a URL and one without, plus an empty B, leaves only A with one
     * item, so the result is true.
     */
    private boolean filterValidCategories(GetSoundEffectPageRsp rsp) {
        int count = 0;
        if (rsp != null && rsp.categories != null) {
            Iterator<SoundEffectCategory> catIt = rsp.categories.iterator();
            while (catIt.hasNext()) {
                SoundEffectCategory cat = catIt.next();
                if(cat == null || RadioUtil.isCollectionEmpty(cat.items)) {
                    catIt.remove();
                    continue;
                }
                Iterator<SoundEffectItem> itemIt = cat.items.iterator();
                while (itemIt.hasNext()) {
                    SoundEffectItem it = itemIt.next();
                    if(it == null || TextUtils.isEmpty(it.url)) {
                        itemIt.remove();
                    }
                }
                if(RadioUtil.isCollectionEmpty(cat.items))
                    catIt.remove();
                count += RadioUtil.getCollectionSize(cat.items);
            }
        }
        return count != 0;
    }

    private void cacheEffectPage(@NonNull  GetSoundEffectPageRsp rsp) {
            // 空效果(categories==null)不需要保存
            if (rsp.categories == null)
                return;

            UserBlobDBService bs = RadioContext.getInstance().getRegisteredService(UserBlobDBService.class);
            if (bs != null) {
                bs.saveBlob(BlobType.GET_SOUND_EFFECT, rsp);
            }
    }

    /**
     * Flattens each named category into its name string followed by one SoundItem per non-null
     * item, with the numeric id turned into text and type 0. Categories without a name are dropped
     * together with their items. The adapter content is replaced only when the list is non-empty,
     * and pending bindings run at once.
     */
    private boolean bindCategories(@Nullable GetSoundEffectPageRsp rsp) {
        if(rsp != null && !RadioUtil.isCollectionEmpty(rsp.categories)) {
            Iterator<SoundEffectCategory> it = rsp.categories.iterator();
            List<Object> list = new ArrayList<>();

            while(it.hasNext()) {
                SoundEffectCategory cat = it.next();
                // filter invalid category and item
                if(cat == null || TextUtils.isEmpty(cat.name)) {
                    continue;
                }

                list.add(cat.name);

                ArrayList<SoundEffectItem> effects = cat.items;
                if(!RadioUtil.isCollectionEmpty(effects)) {
                    for(int i = 0; i < effects.size(); i++) {
                        SoundEffectItem effect = effects.get(i);
                        if(effect != null) {
                            SoundItem item = new SoundItem(effect.id + "", effect.name, cat.name, effect.url, null);
                            item.type = 0;
                            list.add(item);
                        }
                    }
                }
            }
            if(!RadioUtil.isCollectionEmpty(list)) {
                updateList(list);
                binding.executePendingBindings();
            }
        }

        return false;
    }

    public AtmosphereSoundAdapter getAdapter() {
        return adapter;
    }

    /**
     * Recycling children on detach returns item views to the shared pool when the list leaves the
     * window.
     */
    public LinearLayoutManager createLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext2());
        manager.setRecycleChildrenOnDetach(true);
        return manager;
    }

    /**
     * An empty list is ignored, so the last non-empty categories stay shown.
     */
    public void updateList(List data) {
        if (!RadioUtil.isCollectionEmpty(data)) {
            pendingList = data;
            adapter.setItemsWithHeader(items, pendingList);
        }
    }

    @Override
    public void onFrequentListChanged(List<SoundItem> items) {
        setItems(effectManager.getEffectList());
        adapter.setItemsWithHeader(this.items, pendingList);
    }

    public void scrollToTop() {
        if (adapter.getItemCount() > 0) {
            binding.recyclerView.scrollToPosition(0);
        }
    }
}
