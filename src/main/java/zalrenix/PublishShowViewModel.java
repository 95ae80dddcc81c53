/*
 * Drives the publish screen for a recorded show, where the user sets a title, cover, album and
 * privacy. Submitting either sends an edit of an existing show or converts the recording and
 * passes a built FakeShow to the album manager. Album lists load first from the local database and
 * then from the network. Results come back through handleResult by request ID and feed the same
 * default-selection logic. Conversion runs asynchronously: progress, completion and recorder
 * release arrive as bus events that update a progress dialog, continue publishing or close the
 * screen. Form state is saved in a Bundle, and the constructor resumes a pending conversion from
 * it.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetPublishPageRsp;
import EVBEBEX.GetSimpleAlbumListRsp;
import EVBEBEX.RecordScript;
import EVBEBEX.Resource;
import EVBEBEX.ScriptLyricItem;
import EVBEBEX.User;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.ui.AppContainerActivity;
import com.tencent.app.network.NetworkResponse;
import com.tencent.radio.R;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.mine.ui.MineActivity;
import com.tencent.radio.mine.ui.MineProductFragment;
import com.tencent.radio.profile.ui.AnchorProfileFragment;
import com.tencent.radio.ugc.RadioRecordManager;
import com.tencent.radio.ugc.model.FakeShow;
import com.tencent.radio.ugc.model.GetSimpleAlbumBiz;
import com.tencent.radio.ugc.publish.ui.SelectAlbumFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import vapor.event.EventMode;
import vapor.event.Subscribe;

/**
 * 发布节目 界面视图
 */
public class PublishShowViewModel extends FragmentViewModel
{
    private static final String TAG = "PublishShowViewModel";
    /**
     * Script mode for recording without a script. Any other mode turns on the lyric preview and
     * switches report sources from 107/108 to 109.
     */
    private static final int SCRIPT_MODE_FREE = 0;
    /** 节目名称 */
    public final ObservableField<String> title = new ObservableField<>();
    /** 数据变更通知 */
    public final ObservableBoolean loaded = new ObservableBoolean();
    /** 对应专辑的名称 */
    public final ObservableField<String> albumName = new ObservableField<>();
    /** 歌词预览 */
    public final ObservableField<String> lyricText = new ObservableField<>();
    /** 封面路径 */
    public final ObservableField<String> coverUrl = new ObservableField<>();
    /** 能否编辑专辑 */
    public final ObservableBoolean albumEditable = new ObservableBoolean(true);
    /** 是否显示歌词 */
    public final ObservableBoolean showLyricItem = new ObservableBoolean(true);
    /** 是否有歌词 */
    public final ObservableBoolean hasLyricItems = new ObservableBoolean();
    /** 最终提交按钮或者是否可以再次点击 */
    public final ObservableBoolean canPublish = new ObservableBoolean(true);
    
    private CommonInfo commonInfo;
    
    private List<Album> albumList;
    
    private RecordScript recordScript;
    
    /**
     * Mode passed to setRecordScript. Mode 1 also makes selectDefaultAlbum pick the second album
     * and lock the album choice.
     */
    private int scriptMode;
    
    private String albumId;
    
    /**
     * originalTitle, originalCoverPath and originalPrivacy are captured by setEditData so that
     * doPublish can send only the fields that changed.
     */
    private String originalTitle;
    
    private String selectedAlbumName;
    
    private String originalCoverPath;
    
    private boolean isPrivate = false;
    
    private int originalPrivacy;
    
    /**
     * Cover id from edit data or saved state. When it is non-empty, validateInput and
     * buildFakeShow count the show as having a cover even without a network URL or local file.
     */
    private String coverId;
    
    /**
     * Set once the user picks an album on the picker screen. After that, selectDefaultAlbum no
     * longer overwrites the choice when album lists arrive.
     */
    private boolean manuallySelectedAlbum = false;
    
    /**
     * When true, submit goes straight to doPublish whatever the edit mode.
     */
    private boolean directSubmit = false;
    
    /**
     * Path of the converted audio. When non-empty, submit publishes right away instead of starting
     * another conversion.
     */
    private String audioPath;
    
    private AlertDialog progressDialog;
    
    private boolean autoPublish;

    private String activityId;
    
    private ActionSheet lyricOptionPopup;
    
    private String fakeId;

    private ArrayList<ScriptLyricItem> lyricItems;

    private Dialog lyricItemDialog;

    private boolean editMode;


    /** 封面 */
    private String coverPath;
    /** 标题输入过滤器 */
    public InputFilter[] inputFilters;
    
    private PhotoPicker imageChooser;
    
    public PublishShowViewModel(RadioBaseFragment fragment, Bundle savedInstance, PublishBinding viewBinding)
    {
        super(fragment);
        initFromBundle(savedInstance);
        // On a fresh start, the title input is focused and the keyboard is forced open after a 100
        // ms delay. On recreation, the saved edit flag decides whether a pending conversion is
        // resumed.
        if (savedInstance == null)
        {
            MainThreadUtils.postDelayedToMain(()->{
                viewBinding.nameInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) fragment.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }, 100);
        }
        else
        {
            editMode = savedInstance.getBoolean("mEditMode", false);
            if (!editMode)
            {
                // 从保存状态恢复时，根据录音转换状态继续处理
                RadioRecordManager manager = RadioRecordManager.getInstance();
                int state = manager.getConvertState();
                // Convert state 1 reopens the progress dialog, which onConvertProgress needs in
                // order to show percentages. State 2 publishes the produced file. State 0 with an
                // idle recorder closes the activity.
                switch (state)
                {
                    case 0:
                        if (manager.getState() == RadioRecordManager.State.IDLE)
                        {
                            fragment.getActivity().finish();
                            Logger.warn(TAG, "maybe main process is destroyed, finish PublishShowFragment and related "
                                    + "activity now");
                        }
                        break;

                    case 1:
                        showProgressDialog();
                        break;

                    case 2:
                        publishRecordedAudio();
                        break;
                }
            }
        }

        // Undone in onDestroy. The @Subscribe methods below receive conversion and recorder events
        // in MAIN mode.
        EventBus.getInstance().register(this);
    }
    
    public void onCloseClick(View view)
    {
        hideKeyboard(view);
    }
    
    private void hideKeyboard(View v)
    {
        InputMethodManager imm = (InputMethodManager) fragment.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Stores the script data and builds the lyric preview. It then requests the script's
     * publish-page background and starts the album chain: a database read whose result, in
     * handleDbResult, triggers the network fetch.
     */
    public void setRecordScript(int scriptMode, RecordScript script, ArrayList<ScriptLyricItem> list, String activityId)
    {
        this.recordScript = script;
        this.scriptMode = scriptMode;
        this.lyricItems = list;
        this.activityId = activityId;

        if (scriptMode != SCRIPT_MODE_FREE)
        {
            hasLyricItems.set(true);
            if (!RadioUtil.isCollectionEmpty(lyricItems))
            {
                int size = lyricItems.size();
                StringBuilder builder = new StringBuilder();
                // Whole items are appended until the text reaches 100 characters, so the preview
                // can run past 100. Two 60-character lines give 120, and then the loop stops.
                // Empty items are skipped.
                for (int i = 0; i < size && builder.length() < 100; i++)
                {
                    ScriptLyricItem item = lyricItems.get(i);
                    if (item != null && !TextUtils.isEmpty(item.itemContent))
                    {
                        builder.append(item.itemContent);
                    }
                }
                lyricText.set(builder.toString());
            }
        }
        else
        {
            hasLyricItems.set(false);
        }
        AlbumSelector manager = getPublishService();

        
        if (manager != null)
        {
            if (recordScript != null)
            {
                // A title the user has already typed is kept; the script title only fills an empty
                // field.
                if (TextUtils.isEmpty(title.get()))
                {
                    title.set(recordScript.title);
                }
                // The first call sets loaded. Later calls force a change notification, because
                // ObservableBoolean.set with an unchanged value does not notify observers.
                if (!loaded.get())
                {
                    loaded.set(true);
                }
                else
                {
                    loaded.notifyChange();
                }
                // 获取 发布页的背景图
                manager.getPublishPage2(null, recordScript.scriptID, scriptMode, this);
            }
            
            // 先从数据库读取专辑列表
            String userId = RadioContext.getInstance().getAccountContext().getUid();
            manager.getSimpleAlbumListFromDB(userId, this);
        }
    }

    /**
     * Switches to editing an existing show. It keeps the original title, cover and privacy for the
     * diff in doPublish, treats privacy 1 as private, and locks the album, since the edit request
     * carries no album change.
     */
    public void setEditData(String fakeId, String title, String originAlbumId, String originAlbumName, String coverPath,
                            int privacy, boolean autopublish, String coverId, String audioPath, boolean directSubmit, 
                            boolean hasAlbum, String activityId)
    {
        editMode = true;
        this.fakeId = fakeId;
        this.directSubmit = directSubmit;
        this.autoPublish = autopublish;
        this.coverId = coverId;
        
        this.originalCoverPath = coverPath;
        this.coverPath = originalCoverPath;
        this.audioPath = audioPath;
        this.coverUrl.set(this.coverPath);

        this.selectedAlbumName = originAlbumName;
        this.albumName.set(originAlbumName);

        this.originalTitle = title;
        this.title.set(originalTitle);
        this.originalPrivacy = privacy;
        isPrivate = (originalPrivacy == 1);
        this.albumId = originAlbumId;

        this.activityId = activityId;

        if (!loaded.get()) loaded.set(true);
        else loaded.notifyChange();
        albumEditable.set(false);
    }

    
    /**
     * The keys written here are read back by initFromBundle, restoreState and the constructor
     * (mEditMode), so both sides must keep the same names.
     */
    public void saveInstanceState(Bundle outState)
    {
        outState.putString("mCoverPath", coverPath);
        outState.putString("albumName", albumName.get());
        outState.putString("title", title.get());
        outState.putString("mBelongedAlbumID", albumId);
        outState.putBoolean("mIsPrivate", isPrivate);
        outState.putString("mCoverID", coverId);
        outState.putBoolean("mManualSelectedAlbum", manuallySelectedAlbum);
        outState.putBoolean("mEditMode", this.editMode);
        outState.putBoolean("isShowLyricItem", showLyricItem.get());
    }
    
    /**
     * Unlike initFromBundle, a missing cover path becomes an empty string rather than null, so
     * handleCoverResult will not fill in the background picture afterwards. It also restores the
     * manual-album flag and the lyric visibility.
     */
    public void restoreState(Bundle savedInstanceState)
    {
        if (savedInstanceState != null)
        {
            coverPath = savedInstanceState.getString("mCoverPath", "");
            coverUrl.set(coverPath);
            
            albumName.set(savedInstanceState.getString("albumName", ""));
            title.set(savedInstanceState.getString("title", ""));
            isPrivate = savedInstanceState.getBoolean("mIsPrivate", false);
            albumId = savedInstanceState.getString("mBelongedAlbumID");
            coverId = savedInstanceState.getString("mCoverID", "");
            manuallySelectedAlbum = savedInstanceState.getBoolean("mManualSelectedAlbum");
            showLyricItem.set(savedInstanceState.getBoolean("isShowLyricItem"));
        }
    }
    
    @Override
    protected void handleResult(@NonNull BizResult bizResult)
    {
        // Routes by request ID: 3023 to handleSubmitResult, 3026 to the background-picture
        // handler, 3031 to the network album list and 3032 to the database album list. Any other
        // ID is ignored.
        switch (bizResult.getId())
        {
            case 3023:
                handleSubmitResult((RequestResult) bizResult);
                break;
            case 3026:
                handleCoverResult((RequestResult) bizResult);
                break;
            case 3031:
                handleAlbumListResult((RequestResult) bizResult);
                break;
            case 3032:
                handleDbResult((DBResult)bizResult);
                break;
        }
    }
    
    
    public void onDestroy()
    {
        // Dismisses the progress dialog, lyric sheet and lyric dialog, and drops the bus
        // registration made in the constructor.
        DialogUtils.dismissDialog(progressDialog);
        EventBus.getInstance().unregister(this);

        if (lyricOptionPopup != null)
        {
            lyricOptionPopup.dismiss();
        }
        DialogUtils.dismissDialog(lyricItemDialog);
    }

    public void onBackPressed()
    {
        fragment.finishHost();
    }
    
    public void onSelectAlbumClick(View v)
    {
        hideKeyboardFromFragment();

        // The album can only be chosen outside edit mode. The report uses source 107 in free mode
        // and 109 otherwise.
        if (!editMode)
        {
            jumpToSelectAlbum();
            ReportUtils4.reportWithSource(scriptMode == SCRIPT_MODE_FREE ? "107" : "109", "3", "");
        }
    }
    
    public void onCoverClick(View v)
    {
        hideKeyboardFromFragment();
        imageChooser.show(fragment);
        ReportUtils4.reportWithSource(scriptMode == SCRIPT_MODE_FREE ? "107" : "109", "2", "");
    }

    public void onSubmitClick(View view)
    {
        // Edits without auto publish, and direct submits, go through doPublish. Otherwise, once
        // validation passes, an existing audio file is published at once. With no file, conversion
        // starts only from convert state 0, and the method returns so that onConvertFinish can
        // continue.
        if ((editMode && !autoPublish) || directSubmit)
        {
            doPublish();
        }
        else
        {
            // 投稿
            if (validateInput())
            {
                RadioRecordManager manager = RadioRecordManager.getInstance();
                if (!TextUtils.isEmpty(audioPath))
                {
                    // 防止重复提交
                    canPublish.set(false);
                    finishPublish();
                }
                else
                {
                    // 尚未开始转换时才启动转换
                    if (manager.getConvertState() == 0)
                    {
                        showProgressDialog();
                        manager.convertToM4a();
                        ReportUtils4.reportWithSource(isPrivate ? "1" : "2",
                                String.valueOf(manager.getRecordedFileCount()),
                                recordScript != null ? recordScript.scriptID : null);
                    }
                    return;
                }
            }
            // Reached only when validation failed or finishPublish already ran; a conversion start
            // returns before this point.
            hideKeyboard(view);
            ReportUtils4.reportWithSource(scriptMode == SCRIPT_MODE_FREE ? "108" : "109", scriptMode == SCRIPT_MODE_FREE ? "1" : "4", "");
        }
    }

    public void onPrivateTipClick(View view)
    {
        BannerTips.showPlainTip(fragment.getContext(), RadioUtil.getString(R.string.radio_publish_goto_private_tip));
    }

    @SuppressWarnings("unused")
    public void onLyricOptionClick(View view)
    {
        if (lyricOptionPopup == null)
        {
            lyricOptionPopup = new ActionSheet.Builder(fragment.getActivity())
                                   .items(buildLyricOptions(), 0)
                                   .itemClickListener(v -> {
                                       lyricOptionPopup.dismiss();
                                       if (lyricOptionPopup.getSelectedIndex() == 0)
                                       {
                                           showLyricItem.set(true);
                                       }
                                       else
                                       {
                                           showLyricItem.set(false);
                                       }
                                   })
                                   .bottomTitle(RadioUtil.getString(R.string.cancel), v -> lyricOptionPopup.dismiss())
                                   .build();
        }
        hideKeyboardFromFragment();
        lyricOptionPopup.showInFragment(fragment);
    }

    @NonNull
    private static List<String> buildLyricOptions()
    {
        List<String> options = new ArrayList<>(2);
        options.add(RadioUtil.getString(R.string.publish_speech_recognition_lyricItem_show));
        options.add(RadioUtil.getString(R.string.publish_speech_recognition_lyricItem_hide));
        return options;
    }

    public void showLyricItemDialog()
    {
        // The dialog and its lines are built only on the first call, so later changes to
        // lyricItems do not reach an existing dialog.
        if (lyricItemDialog == null)
        {
            lyricItemDialog = new Dialog(getContext2());
            lyricItemDialog.setCanceledOnTouchOutside(false);
            lyricItemDialog.setCancelable(true);

            Window window = lyricItemDialog.getWindow();
            if (window == null)
            {
                return;
            }
            // Android requires requestFeature before any content is set, so it comes ahead of
            // setContentView.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            CaptionPreviewBinding binding = CaptionPreviewBinding.inflate(LayoutInflater.from(getContext2()),
                    null, false);
            window.setContentView(binding.getRoot());
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            binding.imageView.setOnClickListener(v -> DialogUtils.dismissDialog(lyricItemDialog));

            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext2()));
            ScriptLineAdapter adapter = new ScriptLineAdapter();
            binding.recyclerView.setAdapter(adapter);
            ArrayList<String> stringList = new ArrayList<>(RadioUtil.getCollectionSize(lyricItems));
            if (lyricItems != null)
            {
                for (ScriptLyricItem item : lyricItems)
                {
                    stringList.add(item.itemContent);
                }
            }
            adapter.setLines(stringList);
        }
        hideKeyboardFromFragment();
        lyricItemDialog.show();
    }

    private void hideKeyboardFromFragment()
    {
        View root = fragment.getView();
        if (root != null)
        {
            hideKeyboard(root);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Ignores results when the fragment is inactive, the pick was cancelled or no data came
        // back.
        if (!fragment.isActive() || resultCode != Activity.RESULT_OK || data == null)
        {
            // no data
            return;
        }
        
        // The album picker is started with request code 15 (binary 1111), which also has bits 1
        // and 2 set. This check must therefore come first, or an album result would be handled as
        // a photo pick.
        if ((requestCode & 0xf) == 15)
        {
            // 选择专辑
            albumId = data.getStringExtra("KEY_SELECTED_ALBUM_ID");
            selectedAlbumName = data.getStringExtra("KEY_SELECTED_ALBUM_NAME");
            albumName.set(selectedAlbumName);
            manuallySelectedAlbum = true;
            
        }
        else if ((requestCode & 2) == 2 || (requestCode & 1) == 1)
        {
            // 选择封面
            coverPath = imageChooser.getPhotoPath(requestCode, resultCode, data);
            coverUrl.set(coverPath);
        }
    }

    /**
     * The network request is sent even when the database read fails. It passes whatever commonInfo
     * is held, possibly null, and handleAlbumListResult uses the response's noUpdate flag to
     * decide whether to replace the list.
     */
    private void handleDbResult(@NonNull DBResult result)
    {
        if (result.getSucceed())
        {
            GetSimpleAlbumBiz biz = (GetSimpleAlbumBiz) result.getData();
            if (biz != null && biz.rsp != null)
            {
                albumList = biz.rsp.albumList; // 更新
                commonInfo = biz.rsp.commonInfo;
                selectDefaultAlbum(albumList);
            }
        }
        //在回调数据后，发出getSimpleAlbumList请求
        AlbumSelector manager = getPublishService();
        if (manager != null)
        {
            manager.getSimpleAlbumList2(commonInfo, RadioContext.getInstance().getAccountContext().getUid(), null, this);
        }
    }

    private void handleAlbumListResult(@NonNull RequestResult result)
    {
        if (!result.getSucceed() || result.getResponse() == null)
        {
            return;
        }
        GetSimpleAlbumListRsp rsp = (GetSimpleAlbumListRsp) result.getResponse().getData();
        // Only a response with commonInfo.noUpdate equal to 0 replaces the list. Any other value
        // keeps the database list and its commonInfo.
        if (rsp != null && rsp.commonInfo != null && rsp.commonInfo.noUpdate == 0)
        {
            albumList = rsp.albumList; //  更新，网络请求成功且有内容改变,则更新列表
            commonInfo = rsp.commonInfo;
            selectDefaultAlbum(albumList);
        }
    }

    private void handleSubmitResult(RequestResult requestResult)
    {
        if (requestResult.getSucceed())
        {
            fragment.finishHost();
        }
        else
        {
            BannerTips.showInfoTip(getContext2(), requestResult.getResultMsg());
        }
    }

    /**
     * The first background picture becomes the cover only while coverPath is still null, so a
     * cover already set from edit data, saved state or the picker is kept.
     */
    private void handleCoverResult(RequestResult result)
    {
        if (result.getSucceed())
        {
            if (coverPath == null)
            {
                NetworkResponse response = result.getResponse();
                if (response != null)
                {
                    GetPublishPageRsp rsp = (GetPublishPageRsp) response.getData();
                    if (rsp != null && !RadioUtil.isCollectionEmpty(rsp.backgroundPicture))
                    {
                        Resource resource = rsp.backgroundPicture.get(0);
                        if (resource != null)
                        {
                            coverPath = resource.url;
                            coverUrl.set(coverPath);
                        }
                    }
                }
            }
        }
        else
        {
            BannerTips.showInfoTip(getContext2(), result.getResultMsg());
        }
    }
    
    /**
     * Runs first in the constructor. It creates the photo picker used by onCoverClick and
     * onActivityResult, then either restores the saved form fields or, on a fresh start, shows the
     * select-album prompt as the album name.
     */
    private void initFromBundle(Bundle savedInstance)
    {
        imageChooser = new PhotoPicker();

        if (savedInstance != null)
        {
            coverPath = savedInstance.getString("mCoverPath", null);
            coverUrl.set(coverPath);
            
            selectedAlbumName = savedInstance.getString("albumName", "");
            albumName.set(selectedAlbumName);
            title.set(savedInstance.getString("title", ""));
            isPrivate = savedInstance.getBoolean("mIsPrivate", false);
            albumId = savedInstance.getString("mBelongedAlbumID");
            coverId = savedInstance.getString("mCoverID", "");
        }
        else
        {
            coverUrl.set(null);
            
            selectedAlbumName = RadioUtil.getString(R.string.radio_ugc_pls_select_album);
            albumName.set(RadioUtil.getString(R.string.radio_ugc_pls_select_album));
        }
        inputFilters = createInputFilters();
    }
    
    private void selectDefaultAlbum(List<Album> data)
    {
        // Uses index 1 and locks the album when in script mode 1 with at least two albums;
        // otherwise uses index 0. With a single album in mode 1, the first album is used and stays
        // editable. Nothing changes for an empty list, an album without an id, or a manual pick.
        if (data != null)
        {
            Album defaultAlbum = null;
            // 脚本模式1下默认选第二个专辑，且不可更改专辑
            if (scriptMode == 1 && data.size() > 1)
            {
                defaultAlbum = data.get(1);
                albumEditable.set(false);
            }
            else if (data.size() > 0)
            {
                defaultAlbum = data.get(0);
            }
            if (defaultAlbum != null && !TextUtils.isEmpty(defaultAlbum.albumID) && !manuallySelectedAlbum)
            {
                albumId = defaultAlbum.albumID;
                selectedAlbumName = defaultAlbum.name;
                albumName.set(defaultAlbum.name);
            }
        }
    }
    
    /**
     * Lists the changed fields against setEditData's originals: 1 for title, 2 for cover, 3 for
     * privacy. If privacy alone flipped from public to private, the request carries [3]. With
     * nothing changed, the screen just closes.
     */
    private boolean doPublish()
    {
        boolean ret = false;
        if (validateInput())
        {
            
            AlbumSelector manager = getPublishService();
            
            if (manager != null)
            {
                ArrayList<Integer> editItems = new ArrayList<>();
                if (!TextUtils.equals(title.get(), originalTitle))
                {
                    editItems.add(1);
                }
                if (!TextUtils.equals(coverPath, originalCoverPath))
                {
                    editItems.add(2);
                }
                int authority = isPrivate ? 1 : 0;
                if (originalPrivacy != authority)
                {
                    editItems.add(3);
                }
                if (RadioUtil.isCollectionEmpty(editItems))
                {
                    fragment.finishHost();
                    ret = true;
                }
                else
                {
                    // 提交修改项
                    manager.editShow2(null, fakeId, title.get(), coverPath, authority,
                                    null, editItems, autoPublish, this);
                    ret = true;
                }
            }
        }
        return ret;
    }
    
    /**
     * Trims the title in place, so an empty title becomes null. It then checks title, cover and
     * album in that order and shows only the first problem. A cover passes as a network URL, a
     * non-empty coverId or an existing local file.
     */
    private boolean validateInput()
    {
        boolean ret = true;
        boolean hasCover = URLUtil.isNetworkUrl(coverPath) || !TextUtils.isEmpty(coverId);
        String s = title.get();
        title.set(TextUtils.isEmpty(s) ? null : s.trim());
        
        if (TextUtils.isEmpty(title.get()))
        {
            BannerTips.showInfoTip(getContext2(), R.string.radio_publish_pls_fill_title);
            ret = false;
        }
        else if (!hasCover && (TextUtils.isEmpty(coverPath) || !new File(coverPath).exists()))
        {
            BannerTips.showInfoTip(getContext2(), R.string.radio_create_album_pls_fill_cover);
            ret = false;
        }
        else if (TextUtils.isEmpty(albumId))
        {
            BannerTips.showInfoTip(getContext2(), R.string.radio_ugc_pls_create_album);
            ret = false;
        }
        return ret;
    }
    
    @NonNull
    private FakeShow buildFakeShow()
    {
        boolean hasCover = URLUtil.isNetworkUrl(coverPath) || !TextUtils.isEmpty(coverId);
        FakeShow fakeShow = new FakeShow();
        fakeShow.name = title.get();
        if (TextUtils.isEmpty(fakeId))
            fakeShow.fakeID = RadioUtil.generateUuid();
        else
            fakeShow.fakeID = fakeId;
        fakeShow.audioUrl = audioPath;
        fakeShow.coverUrl = coverPath;
        fakeShow.coverID = coverId;
        fakeShow.duration = (int) TimeUnit.MICROSECONDS.toSeconds(RadioRecordManager.getInstance()
                                                                                    .getRecordedDurationUs());
        fakeShow.authority = isPrivate ? 1 : 0;
        fakeShow.albumID = albumId;
        fakeShow.scriptID = recordScript != null ? recordScript.scriptID : null;
        fakeShow.uploadPercentPic = hasCover ? 100 : 0;
        fakeShow.uploadPercentAudio = 0;
        fakeShow.gps = GpsLocator.getInstance().getCurrentGps("type_geo");
        fakeShow.albumName = selectedAlbumName;
        fakeShow.activityId = activityId;

        if (showLyricItem.get())
        {
            fakeShow.lyricItems = lyricItems;
        }
        return fakeShow;
    }
    
    /**
     * Created once, not cancellable, starting at 0 percent. onConvertProgress updates its message
     * and onConvertFinish dismisses it.
     */
    private void showProgressDialog()
    {
        if (progressDialog == null)
        {
            progressDialog = DialogUtils.createProgressDialog(getContext2());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(String.format(RadioUtil.getString(R.string.radio_ugc_under_process), 0));
        }
        
        progressDialog.show();
    }
    
    private void jumpToSelectAlbum()
    {
        // Request code 15 is what onActivityResult matches with its low-four-bit mask to recognise
        // the album result.
        Bundle data = null;
        fragment.startHostActivityForResult(SelectAlbumFragment.class,
                data,
                15);
    }
    
    private void finishPublish()
    {
        // Requires ensureLogin to pass and a valid account user with a uid. The recorder is
        // stopped only after buildFakeShow has read its recorded duration, and the host is told to
        // finish itself through KEY_FINISH_SELF.
        if (ensureLogin())
        {
            User user = RadioContext.getInstance().getAccountContext().getUser();
            
            if (user == null || TextUtils.isEmpty(user.uid)
                    || !RadioContext.getInstance().getAccountContext().isAccountValid())
            {
                Logger4.warn(TAG, "to jump my info page error, user == null");
                return;
            }
            
            if (RadioContext.getInstance().getAccountContext().isLoggedIn())
            {
                if (fragment.isActive())
                {
                    // 跳转到我的作品列表
                    Activity activity = fragment.getActivity();
                    Intent i = new Intent(activity, MineActivity.class);
                    // CLEAR_TOP together with SINGLE_TOP reuses an existing works-list activity
                    // and drops the screens above it, instead of stacking a new copy.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    i.putExtra(AppContainerActivity.INTENT_FRAGMENT, MineProductFragment.class.getName());
                    activity.startActivity(i);
                }
                else
                {
                    Logger.warn(TAG, " fragment is not alive");
                }
            }
            else
            {
                openAnchorProfile(user);
            }

            FakeShow fakeShow = buildFakeShow();
            AlbumSelector manager = RadioContext.getInstance().getManager(AlbumSelector.class);
            if (manager != null)
            {
                manager.redoPublishFromFakeShow2(fakeShow, false);
            }
            Intent data = new Intent();
            data.putExtra("KEY_FINISH_SELF", true);
            fragment.setHostResult(Activity.RESULT_OK, data);
            fragment.finishHost();

            RadioRecordManager.getInstance().stop();
        }
    }
    
    private void openAnchorProfile(User user)
    {
        Bundle data = new Bundle();
        byte[] userBytes = WupCodec.encode(user);
        // The encoded user is attached only when encoding produced bytes. The profile opens only
        // outside edit mode, but the report is sent either way.
        if (userBytes != null && userBytes.length > 0)
        {
            data.putByteArray("extra_user", userBytes);
        }
        data.putBoolean("extras_from_publish_show", true);
        ReportUtils2.report("32", "1");  //个人主页数据上报 还是上报到个人页
        if (!editMode)
            fragment.startHostActivity(AnchorProfileFragment.class, data);
    }
    
    private InputFilter[] createInputFilters()
    {
        // The emoji filter shows a tip for rejected input; the trim filter comes second in the
        // array.
        EmojiInputFilter emojiFilter = new EmojiInputFilter();
        emojiFilter.setCallback(source -> BannerTips.showInfoTip(getContext2(), R.string.radio_ugc_forbidden_emoji));
        return new InputFilter[] {emojiFilter, createTrimFilter()};
    }
    
    private InputFilter createTrimFilter()
    {
        return new InputFilter()
        {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
            {
                // 针对输入文本的检查，不管是新增，还是粘贴
                if (dend == 0)
                {
                    return source.toString().trim();
                }
                return source;
            }
        };
    }
    
    private void publishRecordedAudio()
    {
        // Takes the converted file path from the recorder, then publishes only if the form is
        // valid and the file exists on disk. A missing file shows the processing-failed tip.
        audioPath = RadioRecordManager.getInstance().getProductPath();
        if (validateInput())
        {
            if (!TextUtils.isEmpty(audioPath) && new File(audioPath).exists())
            {
                finishPublish();
            }
            else
            {
                BannerTips.showInfoTip(getContext2(), R.string.radio_ugc_process_failed);
            }
        }
    }

/**-- 订阅事件处理注册方法-----------------------------------------------------------------------------------------------**/
    @Subscribe(a = EventMode.MAIN)
    public void onConvertFinish(RadioEventModels.RecordEvents.BoolEvent event)
    {
        // Ignored once the fragment is null or inactive. Otherwise the progress dialog is
        // dismissed before either outcome is handled.
        if (fragment == null || !fragment.isActive())
        {
            return;
        }
        
        DialogUtils.dismissDialog(progressDialog);
        if (event.enabled)
        {
            publishRecordedAudio();
        }
        else
        {
            BannerTips.broadcastTip(2, R.string.radio_ugc_process_failed,
                    1000, null, null);
        }
    }
    
    @Subscribe(a = EventMode.MAIN)
    public void onConvertProgress(RadioEventModels.RecordEvents.TimeRange event)
    {
        // Updates are skipped for non-positive values, an inactive fragment, or a dialog that was
        // never shown. Percent is start/end rounded, so 30 of 120 shows 25.
        if (event.start <= 0 || event.end <= 0 || fragment == null || !fragment.isActive()
                || progressDialog == null)
        {
            Logger.warn(TAG, "onConvertProgress() invalid [" + event.start + "/" + event.end + "]");
            return;
        }
        
        progressDialog.setMessage(String.format(RadioUtil.getString(R.string.radio_ugc_under_process),
                Math.round(event.start * 100f / event.end)));
    }
    
    @Subscribe(a = EventMode.MAIN)
    public void onRecordStateChange(@NonNull RadioEventModels.RecordEvents.StateChange event)
    {
        switch (event.newState)
        {
            // RELEASED is the only state handled; any other new state leaves the screen open.
            case RELEASED:
                // 录音已释放，关闭发布页
                if (fragment != null)
                {
                    fragment.finishHost();
                }
                break;
        }
    }
    
    private static AlbumSelector getPublishService()
    {
        // May return null, and each caller of this method checks for that before use.
        return RadioContext.getInstance().getManager(AlbumSelector.class);
    }
}
