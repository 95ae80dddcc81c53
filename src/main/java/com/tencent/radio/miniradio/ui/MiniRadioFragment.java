/*
 * Screen that lists mini radios as categories and shows the scenes of the selected one, either in
 * a wheel or as up to two cards. Loading runs as a chain of callbacks through onBizResult. The
 * stored bizzes are read from the db and fill bizCache. Next the radio id list is read from the
 * db, then refreshed from the network when it is stale. Each category selection goes through
 * loadRadio, which shows the cached scenes and may request fresh ones, answered in onDiscoverPage.
 * currentRadio, currentBiz, bizCache and radioSceneMap are shared by all these steps, and radio id
 * -10 is a local list filled only by saveScene.
 */
package com.tencent.radio.miniradio.ui;

import zalrenix.StatusBarUtils;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetDiscoverPageRsp;
import EVBEBEX.GetMiniRadioIDListRsp;
import EVBEBEX.MiniRadio;
import EVBEBEX.Scene;
import EVBEBEX.ShowInfo;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.empty.NoDataEmptyView;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.miniradio.model.MiniRadioBiz;
import com.tencent.radio.miniradio.model.MiniRadioIDListBiz;
import com.tencent.radio.miniradio.widget.WheelListView;
import com.tencent.radio.setting.RadioSettingActivity;

import zalrenix.AppRuntime;
import zalrenix.Logger3;
import zalrenix.NetworkUtils;
import zalrenix.RadioUtil;
import zalrenix.TimeUtils;
import zalrenix.BannerTips;
import zalrenix.SceneSwitcher;
import zalrenix.CategoryAdapter;
import zalrenix.WheelAdapter;
import zalrenix.MiniRadioModel;
import zalrenix.SceneItemHolder;
import zalrenix.TimeCheckManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MiniRadioFragment extends RadioBaseFragment {

    static {
        // Runs once when the class loads and pairs this fragment class with RadioSettingActivity
        // through registerFragment.
        registerFragment(MiniRadioFragment.class, RadioSettingActivity.class);
    }

    /**
     * Stays null until the first category is selected; the scene listener and the failure branch
     * of onDiscoverPage read it.
     */
    private MiniRadioBiz currentBiz;//当前选中电台对应的biz，在loadRadio()里赋值

    /**
     * One biz per radio. It is filled from db results and by getOrCreateBiz, and is kept for the
     * fragment's lifetime, so later server results update the same object.
     */
    private SparseArray<MiniRadioBiz> bizCache = new SparseArray<>();
    /**
     * Lets model.init run only on the first db result; the retry button reloads the db without
     * initialising again.
     */
    private boolean dbBizLoaded;//是否从db取回了缓存数据

    private View rootView;
    private WheelListView wheelList;
    private WheelAdapter wheelAdapter;
    //header
    private SceneSwitcher sceneSwitcher;
    /**
     * Shown in place of the wheel when a radio has two scenes or fewer.
     */
    private ExtendLayoutHolder extendHolder;

    private FrameLoading loadingView;
    private NoDataEmptyView emptyView;

    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, Integer> radioSceneMap = new HashMap<>();//内存Map，保存电台最后场景

    private RadioPullToRefreshListView categoryList;
    private CategoryAdapter categoryAdapter;
    /**
     * Null until the db or network list arrives; adapter index i maps to radioList.get(i).
     */
    private ArrayList<MiniRadio> radioList;
    private MiniRadio currentRadio;
    /**
     * Set when a network id-list request is sent from the db step and cleared in
     * onMiniRadioIdListResult, so the db step does not send a second one while one is in flight.
     */
    private boolean radioListRequesting = false;//正在请求分类列表
    /**
     * Set at the end of the db id-list step, whether or not that step succeeded;
     * onNetworkStateChanged waits for it before retrying.
     */
    private boolean radioListLoaded = false;//是否加载完分类列表
    private float dragOffset = 0;

    public MiniRadioFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnabled(true);
        Logger3.i("MiniRadioFragment", "onCreate() ");

        registerNetworkReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Logger3.i("MiniRadioFragment", "onCreateView() ");
        initData();
        rootView = inflater.inflate(R.layout.radio_mini_layout, null);
        initViews(rootView);

        return rootView;
    }

    private void initData() {

        Logger3.i("MiniRadioFragment", " initData() getMiniRadioBizListFromDb");
        loadMiniRadioBizList();
    }

    //step1：从db加载电台数据
    private void loadMiniRadioBizList() {
        MiniRadioModel model = getModel();
        if (model != null) {
            int tabId = model.getLastRadioId();
            // The saved radio id goes to the db load as a string; the result comes back to
            // onMiniRadioBizListFromDb (id 8004).
            model.loadMiniRadioBizListFromDb(tabId + "", this);
        }
    }

    private void initViews(View rootView) {
        StatusBarUtils.applyStatusBarPadding(rootView);

        initActionBar();

        loadingView = (FrameLoading) rootView.findViewById(R.id.loading);

        //emptyview
        emptyView = (NoDataEmptyView) rootView.findViewById(R.id.mini_radio_empty_view);
        emptyView.setLayoutId(R.layout.radio_widget_nodata_empty_view);
        emptyView.inflateLayout();
        // Hidden at start; updateSceneList and the failure branch of onDiscoverPage decide when it
        // shows.
        emptyView.setVisibility(View.GONE);

        // header
        sceneSwitcher = new SceneSwitcher(this, rootView);
        sceneSwitcher.setListener(new SceneSwitcher.Listener() {
            @Override
            public void onSceneSelected(Scene selectedScene, ShowInfo currentShow) {
                if (selectedScene != null) {
                    //更新用户最后一次选择的场景
                    if (currentBiz.currentSceneId != selectedScene.id) {
                        currentBiz.currentSceneId = selectedScene.id;
                        MiniRadioModel model = getModel();
                        if (model != null) {
                            model.saveMiniRadioBiz(currentBiz);
                        }
                    }
                    //保存到最近使用的场景
                    saveScene(selectedScene);
                }
            }
        });

        categoryList = (RadioPullToRefreshListView) rootView.findViewById(R.id.fm_category_list);
        categoryAdapter = new CategoryAdapter(getActivity());
        categoryList.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
        categoryList.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //头个items是header and gap view
                onCategorySelected(position - 2);
            }
        });
        //添加GraduationView;
        View topGraView = this.getActivity().getLayoutInflater().inflate(R.layout.radio_mini_category_edge, null);
        ((ImageView) topGraView.findViewById(R.id.graduation_edge)).setImageResource(R.drawable.bg_graduation_graydottop);
        // Header and footer are added before setAdapter, as older ListView versions require for
        // header views.
        categoryList.getRefreshableView().addHeaderView(topGraView);
        View downGraView = this.getActivity().getLayoutInflater().inflate(R.layout.radio_mini_category_edge, null);
        ((ImageView) downGraView.findViewById(R.id.graduation_edge)).setImageResource(R.drawable.bg_graduation_graydotdown);
        categoryList.getRefreshableView().addFooterView(downGraView);
        //set adapter
        categoryList.getRefreshableView().setAdapter(categoryAdapter);
        // The category list is fixed, so neither pull-to-refresh nor load-more applies.
        categoryList.setPullToRefreshEnabled(false);
        categoryList.setLoadMoreEnabled(false);

        wheelList = (WheelListView) rootView.findViewById(R.id.wheel_list);
        wheelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The scene index comes from the view's tag, not from the click position.
                Integer radioTag = (Integer) view.getTag(R.id.tag_index);

                if (radioTag != null) {
                    Scene scene = (Scene) wheelAdapter.getItem(radioTag);
                    if (scene != null) {
                        // currentRadio is set by then, because the wheel is only shown after
                        // loadRadio has run for a selected radio.
                        radioSceneMap.put(currentRadio.radioID, scene.id);

                    }
                }
            }
        });
        wheelAdapter = new WheelAdapter(this);
        wheelList.setAdapter(wheelAdapter);
        extendHolder = new ExtendLayoutHolder((LinearLayout) rootView.findViewById(R.id.mini_extend_layout));

    }

    private void initActionBar() {
        setHomeAsUpEnabled(true);
        setHasOptionsMenu(false);
        setActionBarTitle(getResources().getString(R.string.scene));

    }

    //新增一个scene的时候保存场景列表
    private void saveScene(Scene scene) {
        // Radio -10 holds the scenes the user chose last; nothing is saved if radioList has no
        // such radio.
        MiniRadio recent = findRadioById(-10, radioList);
        if (recent != null) {
            MiniRadioBiz recentBiz = getOrCreateBiz(recent);
            if (recentBiz != null && scene != null) {
                if (recentBiz.scenes != null) {
                    // 看新新添加的scene是否已经在列表,在列表删除老的,push新的scene
                    for (int i = 0; i < recentBiz.scenes.size(); i++) {
                        Scene sc = recentBiz.scenes.get(i);
                        if (sc.id == scene.id) {
                            recentBiz.scenes.remove(sc);
                            break;
                        }
                    }
                    recentBiz.scenes.add(scene);
                } else {
                    recentBiz.scenes = new ArrayList<>();
                    recentBiz.scenes.add(scene);
                }
                // Keeps at most 10 scenes and drops the oldest from the front; with 10 stored and
                // a new id, the list grows to 11 and index 0 goes.
                while (recentBiz.scenes.size() > 10) {
                    recentBiz.scenes.remove(0);
                }
                //更新最后一次使用的场景的ID,其他参数不动
                recentBiz.currentSceneId = scene.id;

                MiniRadioModel model = getModel();
                if (model != null) {
                    model.saveMiniRadioBiz(recentBiz);
                }
            }
        }
    }

    private void onCategorySelected(int position) {
        // Reselecting the current radio or an out-of-range index does nothing.
        if (position >= 0 && position < categoryAdapter.getCount()) {
            if (categoryAdapter.isSelected(position)) {
                //current selected
                return;
            }

            categoryAdapter.setSelected(position);
            // loadRadio reads currentRadio.radioID, so currentRadio must be assigned first.
            currentRadio = radioList.get(position);
            loadRadio(currentRadio);
            sceneSwitcher.setRadioId(currentRadio.radioID);

            //保存上次选中的电台
            MiniRadioModel model = getModel();
            if (model != null) {
                model.saveLastRadioId(currentRadio.radioID);
            }
        }
    }

    @Override
    public void onBizResult(BizResult result) {
        // Each id stands for one step of the loading chain; other ids are ignored.
        switch (result.getId()) {
            case 8002:
                onDiscoverPage(result);
                break;
            case 8003:
                onMiniRadioIdListResult(result);
                break;
            case 8004:
                onMiniRadioBizListFromDb(result);
                break;
            case 8010:
                onMiniRadioIdListFromDb(result);
                break;
            default:
                break;
        }
    }

    private void onMiniRadioIdListFromDb(BizResult result) {
        if (result.getSucceed()) {
            Object obj = result.getData();
            MiniRadioIDListBiz biz = (MiniRadioIDListBiz) obj;
            if (biz != null && biz.mRsp != null) {
                GetMiniRadioIDListRsp rsp = biz.mRsp;
                // The db list is used only when no list exists yet, so it never replaces a network
                // list that came back first.
                if (RadioUtil.isEmpty(radioList)) {
                    radioList = rsp.radioList;
                    categoryAdapter.setData(radioList);

                    MiniRadioModel model = getModel();
                    if (model != null) {
                        int tab = model.getLastRadioId();
                        int index = indexOfRadio(radioList, tab);
                        // An id that is missing from the list falls back to index 0.
                        onCategorySelected(index);
                    }
                }
            }
        }
        // Set even when the db read failed, so a later network change can still retry.
        radioListLoaded = true;
        MiniRadioModel model = getModel();
        // Refreshes once the saved update time is older than the interval. With the default 900 s,
        // an update 20 minutes ago gives 1,200,000 ms > 900,000 ms, so a request is sent.
        if (model != null && isRefreshDue(model.getRadioListUpdateTime()) && !radioListRequesting) {
            Logger3.i("MiniRadioFragment", "onGetMiniRadioIDListFromDb() needGetRadioList == true, " +
                    "getMiniRadioIdList");
            model.requestMiniRadioIdList(new CommonInfo(), this);
            radioListRequesting = true;
        }
    }

    /**
     * Fills bizCache from db. Every result, including one from the retry button, starts the
     * id-list step. Only the first also initialises the model.
     */
    private void onMiniRadioBizListFromDb(BizResult result) {
        if (result.getSucceed()) {
            Logger3.i("MiniRadioFragment", " onGetMiniRadioBizListFromDb() succeed ");
            DBResult dbResult = (DBResult) result;
            List<?> datas = dbResult.getDataList();

            if (datas != null) {
                for (Object object : datas) {
                    if (object instanceof MiniRadioBiz) {
                        MiniRadioBiz biz = (MiniRadioBiz) object;
                        // A later entry with the same mId replaces an earlier one.
                        bizCache.put(biz.mId, biz);
                    }
                }
            }
        }

        MiniRadioModel model = getModel();
        if (model != null) {
            if (!dbBizLoaded) {
                // model.init runs only on the first result; retries skip it.
                model.init(this);
            }
            // The id-list step runs even when the db read failed, with an empty cache.
            model.loadMiniRadioIdListFromDb(this);
        }
        dbBizLoaded = true;
    }

    private void onDiscoverPage(BizResult result) {
        // The loading view stops whatever the outcome.
        hideLoading();
        GetDiscoverPageRsp resultData = (GetDiscoverPageRsp) result.getData();
        // -1 when the result carries no tab id; findRadioById then finds nothing and the result is
        // dropped.
        int tabId = result.getInt("KEY_TAB_ID", -1);
        if (resultData != null && result.getSucceed()) {

            // 处理请求结果
            if (result.getSucceed()) {
                ArrayList<Scene> list = resultData.sceneList;
                MiniRadio radio = findRadioById(tabId, radioList);
                if (radio != null) {
                    MiniRadioBiz biz = getOrCreateBiz(radio);
                    // The timestamp is refreshed even when no usable scenes come back, so
                    // isExpired holds off the next fetch for the full interval.
                    biz.timeStamp = TimeCheckManager.getInstance().currentTimeMillis();
                    // Scenes with no shows are dropped first; this changes the response's own
                    // list.
                    removeHiddenScenes(list);
                    // A non-empty list replaces the cached scenes and cookie. An empty one keeps
                    // the old scenes and only redraws when nothing was cached.
                    if (!RadioUtil.isEmpty(list)) {
                        biz.scenes = list;
                        biz.cookie = (resultData.commonInfo != null) ? resultData
                                .commonInfo.cookie : null;
                        // The view is redrawn only if the result belongs to the radio on screen,
                        // since the user may have switched radios while the request ran.
                        if (tabId == currentRadio.radioID) {
                            updateSceneList(biz);
                        }
                    } else if (RadioUtil.isEmpty(biz.scenes) &&
                            tabId == currentRadio.radioID) {
                        updateSceneList(biz);
                    }
                    MiniRadioModel model = getModel();
                    if (model != null) {
                        // Saved even when the scenes did not change, so the new timestamp is
                        // stored.
                        model.saveMiniRadioBiz(biz);
                    }
                }
            }

        } else {
            Logger3.e("MiniRadioFragment", "onGetSceneFMPage() failed, " +
                    "errorCode=" + result.getResultCode() + " errorMsg=" + result.getResultMsg());

            BannerTips.showInfoTip(getActivity(), result.getResultMsg());

            // 如果界面没有数据显示空界面
            if (RadioUtil.isEmpty(currentBiz.scenes) &&
                    tabId == currentRadio.radioID) {
                showEmptyState(1, result.getResultMsg());
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns null for a null or empty list, or when no radio has the id.
     */
    private MiniRadio findRadioById(int id, ArrayList<MiniRadio> list) {
        if (!RadioUtil.isEmpty(list)) {
            for (MiniRadio radio : list) {
                if (radio.radioID == id) {
                    return radio;
                }
            }
        }
        return null;
    }

    private int indexOfRadio(ArrayList<MiniRadio> list, int tabId) {
        // Integer.MAX_VALUE, a null list or an id that is not found each give 0, the first
        // category.
        if (tabId == Integer.MAX_VALUE || list == null) {
            return 0;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).radioID == tabId) {
                return i;
            }
        }
        return 0;
    }

    private void onMiniRadioIdListResult(BizResult data) {
        // Cleared first, whatever the outcome, so later requests are allowed.
        radioListRequesting = false;
        GetMiniRadioIDListRsp resultData = (GetMiniRadioIDListRsp) data.getData();

        // Success needs a non-empty radio list; an empty list counts as a failure.
        if (resultData != null && data.getSucceed() &&
                !RadioUtil.isEmpty(resultData.radioList)) {
            // 处理请求结果
            if (data.getSucceed()) {
                hideEmptyView((ViewGroup) rootView);
                radioList = resultData.radioList;
                categoryAdapter.setData(radioList);
                MiniRadioModel model = getModel();
                if (model != null) {
                    int recent = model.getLastRadioId();
                    int index = indexOfRadio(radioList, recent);
                    // If the adapter still reports this index as selected, onCategorySelected
                    // returns without reloading the radio.
                    onCategorySelected(index);
                    model.saveRadioListUpdateTime(TimeCheckManager.getInstance().currentTimeMillis());
                    // The stored update time and list feed isRefreshDue and the db step next time.
                    model.saveMiniRadioIdList(new MiniRadioIDListBiz(resultData));
                }
            }
        } else {
            Logger3.e("MiniRadioFragment", "onGetMiniRadioIDList() failed, errorCode=" + data
                    .getResultCode() + " errorMsg=" + data.getResultMsg());

            BannerTips.showInfoTip(getActivity(), data.getResultMsg());
            // The empty view is used only when nothing is shown; a list that is already displayed
            // stays on a failed refresh.
            if (RadioUtil.isEmpty(radioList)) {
                setupEmptyView(0, data.getResultMsg(), null, true, true,
                        RadioUtil.getString(R.string.show_click_retry), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideEmptyView((ViewGroup) rootView);
                                // Retry restarts the chain from the db biz load; dbBizLoaded keeps
                                // model.init from running twice.
                                loadMiniRadioBizList();
                            }
                        });
                showEmptyView((ViewGroup) rootView);
            }
        }
    }

    private void loadRadio(MiniRadio radio) {
        MiniRadioBiz biz = getOrCreateBiz(radio);
        // Cached scenes show at once; any fetch below updates them later.
        updateSceneList(biz);

        // Radio -10 is never fetched and is built only by saveScene. Others fetch when they have
        // no scenes or the cache is older than the refresh interval.
        if (currentRadio.radioID != -10 &&
                (RadioUtil.isEmpty(biz.scenes) || isExpired(biz.timeStamp))) {
            //没缓存 或 缓存有效期过去，需要获取数据;

            CommonInfo commInfo = new CommonInfo();
            // With nothing cached, the loading view shows and no cookie is sent. With stale
            // scenes, they stay on screen and the stored cookie goes with the request.
            if (RadioUtil.isEmpty(biz.scenes)) {
                showLoading();//显示loaidng界面
                emptyView.setVisibility(View.GONE);
            } else {
                commInfo.cookie = biz.cookie;
            }

            MiniRadioModel model = getModel();
            if (model != null) {
                model.requestScenes(currentRadio.radioID, commInfo, this);
            }
        }
        // Set after the fetch decision; onDiscoverPage and the scene listener use it.
        currentBiz = biz;
    }

    @NonNull
    private MiniRadioBiz getOrCreateBiz(MiniRadio radio) {
        // Never returns null: a missing biz is created and cached at once, so later results update
        // the same object.
        MiniRadioBiz biz = bizCache.get(radio.radioID);
        if (biz == null) {
            //没缓存
            biz = new MiniRadioBiz(radio);
            bizCache.put(biz.mId, biz);
        }
        return biz;
    }

    private void updateSceneList(final MiniRadioBiz biz) {
        // The list is captured now, but currentRadio is read when the runnable runs 100 ms later.
        final ArrayList<Scene> scenes = biz.scenes;
        wheelList.postDelayed(new Runnable() {
            @Override
            public void run() {

                // More than two scenes use the wheel; zero to two use the card layout instead.
                if (scenes != null && scenes.size() > 2) {
                    wheelList.setVisibility(View.VISIBLE);
                    wheelList.setEnabled(true);
                    int index = 0;
                    // Index choice: radio -10 uses its last scene; others use the in-memory
                    // choice, then the active time slot for time-related radios, then the stored
                    // scene id. Example: 3 scenes with the map holding the third scene's id gives
                    // index 2.
                    if (currentRadio.radioID == -10) {
                        //最近
                        index = indexOfScene(scenes, biz.currentSceneId);
                    } else if (radioSceneMap.containsKey(biz.miniRadio.radioID)) {
                        index = indexOfScene(
                                scenes, radioSceneMap.get(biz.miniRadio.radioID));
                    } else if (biz.miniRadio.isTimeRelated == 1) {
                        //和时间相关的电台选中当前时间生效的场景
                        index = findActiveSceneIndex(scenes);
                    } else {
                        index = indexOfScene(scenes, biz.currentSceneId);
                    }

                    // The index is set before the data.
                    wheelList.setIndex(index);
                    wheelAdapter.setData(scenes);
                    if (extendHolder.isVisible()) {
                        extendHolder.setVisible(false);//隐藏扩展布局
                    }
                    emptyView.setVisibility(View.GONE);
                } else {
                    wheelList.setVisibility(View.INVISIBLE);
                    wheelList.setEnabled(false);
                    extendHolder.setVisible(true);
                    extendHolder.setScenes(scenes);

                    // && binds tighter than ||, so the empty view stays hidden when there are
                    // scenes or the loading view is showing.
                    if (scenes != null && scenes.size() != 0 || loadingView.getVisibility() == View.VISIBLE) {//有数据或正在loading，不显示空view
                        emptyView.setVisibility(View.GONE);
                    } else {
                        // An empty -10 radio gets the recent-empty message; any other radio gets
                        // the general one.
                        if (biz.miniRadio.radioID == -10 &&
                                RadioUtil.isEmpty(scenes)) {
                            showEmptyState(0, "");
                        } else {
                            showEmptyState(1, "");
                        }
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, 100L);
    }

    private MiniRadioModel getModel() {
        // Callers check for null and skip the model work when it is null.
        return (MiniRadioModel) AppRuntime.get().getService(MiniRadioModel.class);
    }

    private int indexOfScene(List<Scene> scenes, int id) {
        if (scenes != null) {
            for (int i = 0; i < scenes.size(); i++) {
                if (scenes.get(i).id == id) {
                    return i;
                }
            }
        }
        // A null list or a missing id gives 0.
        return 0;
    }

    private int findActiveSceneIndex(List<Scene> scenes) {
        int index = 0;
        // now is seconds since midnight; windows are compared in the same unit.
        int now = TimeUtils.getSecondOfDay();
        for (Scene scene : scenes) {
            // A scene with no time window never matches but still counts toward the index.
            if (scene.active == null) {
                index++;
                continue;
            }
            // Normal window [start, end). When end equals start it never matches.
            if (scene.active.end_time >= scene.active.start_time) {
                if (scene.active.start_time <= now && scene.active.end_time > now) {
                    break;
                }
            } else {
                // 跨越零点的时间段
                if (scene.active.start_time <= now || scene.active.end_time > now) {
                    break;
                }
            }
            index++;
        }
        // When nothing matches, index reaches size and falls back to 0.
        return index < scenes.size() ? index : 0;
    }

    //*****************外部接口
    public SceneSwitcher getSceneSwitcher() {
        return sceneSwitcher;
    }

    public View getRootView() {
        return rootView;
    }

    /*************扩充布局****************************/
    class ExtendLayoutHolder {
        private Scene firstScene;
        private Scene secondScene;
        private SceneItemHolder firstHolder;
        private SceneItemHolder secondHolder;
        private View firstItemView;
        private View secondItemView;
        private LinearLayout container;

        public ExtendLayoutHolder(LinearLayout container) {
            this.container = container;
        }

        public void setScenes(ArrayList<Scene> scenes) {
            // A null list hides the layout and releases both cards.
            if (scenes == null) {
                setVisible(false);
            } else {
                firstScene = scenes.size() > 0 ? scenes.get(0) : null;
                secondScene = scenes.size() > 1 ? scenes.get(1) : null;
                updateViews();
            }
        }

        private void updateViews() {
            if (firstScene != null) {
                if (firstHolder == null) {
                    firstHolder = new SceneItemHolder(MiniRadioFragment.this);
                    firstItemView = firstHolder.getView();
                    container.addView(firstItemView);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstItemView.getLayoutParams();
                    // Only the first card gets a bottom margin, which spaces it from the second.
                    params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.radio_mini_item_margin);
                    firstItemView.setLayoutParams(params);
                }
                firstItemView.setVisibility(View.VISIBLE);
                firstHolder.setScene(firstScene);
            } else if (firstItemView != null) {
                container.removeView(firstItemView);
                firstItemView = null;
                firstHolder.release();
                firstHolder = null;
            }

            if (secondScene != null) {
                if (secondHolder == null) {
                    secondHolder = new SceneItemHolder(MiniRadioFragment.this);
                    secondItemView = secondHolder.getView();
                    container.addView(secondItemView);
                }
                secondItemView.setVisibility(View.VISIBLE);
                secondHolder.setScene(secondScene);
            } else if (secondItemView != null) {
                container.removeView(secondItemView);
                secondItemView = null;
                secondHolder.release();
                secondHolder = null;
            }
        }

        public boolean isVisible() {
            return container.getVisibility() == View.VISIBLE;
        }

        public void setVisible(boolean visible) {
            // Hiding removes all child views and releases both holders, so the next setScenes
            // builds fresh cards; showing only changes visibility.
            if (!visible) {
                container.removeAllViews();
                firstItemView = null;
                if (firstHolder != null) {
                    firstHolder.release();
                }
                firstHolder = null;
                secondItemView = null;
                if (secondHolder != null) {
                    secondHolder.release();
                }
                secondHolder = null;
            }
            container.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private boolean isExpired(long loadTS) {
        // The config value is in seconds (default 900) and becomes ms: 900 * 1000 = 900,000. A
        // difference equal to it is not yet expired.
        return TimeCheckManager.getInstance().currentTimeMillis() - loadTS
                > AppRuntime.get().getConfig().getInt("RadioMini", "MiniRadioRefreshInterval", 900) * 1000L;
    }

    private boolean isRefreshDue(long loadTS) {
        // Same rule as isExpired, applied to the saved update time of the radio list.
        return TimeCheckManager.getInstance().currentTimeMillis() - loadTS
                > AppRuntime.get().getConfig().getInt("RadioMini", "MiniRadioRefreshInterval", 900) * 1000L;
    }

    @Override
    public void onNetworkStateChanged(int state) {
        super.onNetworkStateChanged(state);
        // Runs only after the db step and while no list exists. Unlike the db step, it neither
        // checks nor sets radioListRequesting.
        if (state == 2 && radioListLoaded && RadioUtil.isEmpty(radioList) && wheelList != null) {
            Logger3.i("MiniRadioFragment", " onNetworkConnected() getMiniRadioIdList");
            MiniRadioModel model = getModel();
            if (model != null) {
                model.requestMiniRadioIdList(new CommonInfo(), this);
            }
        }
    }

    private void showEmptyState(int type, String message) {
        // Only sets the texts and icon; callers set the visibility. Other types change nothing.
        switch (type) {
            case 0:
                emptyView.setMessage(getResources().getString(R.string.profile_recent_empty_title),
                        getResources().getString(R.string.mini_recent_empty_subtitle));
                emptyView.setIcon(R.drawable.ic_blank_norecently);
                break;
            case 1:
                String subMessage = "";
                if (TextUtils.isEmpty(message)) {
                    // An empty message falls back to a default string; with no network, it is
                    // replaced by the disconnected texts and icon.
                    message = RadioUtil.getString(R.string.boot_param_invalid);
                }
                int image = R.drawable.ic_blank_lose;
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    image = R.drawable.ic_blank_noweb;
                    message = RadioUtil.getString(R.string.error_network_disconnected_tip);
                    subMessage = RadioUtil.getString(R.string.error_network_disconnected_sub_tip);
                }
                emptyView.setMessage(message, subMessage);
                emptyView.setIcon(image);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The scene switcher is destroyed before the base class is torn down.
        sceneSwitcher.destroy();
        super.onDestroy();
    }


    private void showLoading() {
        if (loadingView != null) loadingView.startLoading();
    }

    private void hideLoading() {
        if (loadingView != null) loadingView.stopLoading();
    }

    private void removeHiddenScenes(ArrayList<Scene> scenes) {
        if (!RadioUtil.isEmpty(scenes)) {
            // Removal goes through the iterator, so the list can change during the loop without
            // ConcurrentModificationException.
            Iterator<Scene> iterator = scenes.iterator();
            while (iterator.hasNext()) {
                Scene scene = iterator.next();
                if (RadioUtil.isEmpty(scene.sceneShowList)) {
                    iterator.remove();
                }
            }
        }

    }

    /**
     * 响应返回键事件
     * @return true 表示消费了此事件；false 表示未消费此事件；
     */
    @Override
    public boolean onBackPressed() {
        // The scene switcher handles back first; otherwise the base class decides.
        if (sceneSwitcher.handleBackPressed()) {
            return true;
        }

        return super.onBackPressed();
    }
}
