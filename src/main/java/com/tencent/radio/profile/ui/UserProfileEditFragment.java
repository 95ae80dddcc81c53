/*
 * Lets a user view and edit a profile's avatar, nickname and self-introduction. The user arrives
 * as a serialized argument and is bound to the views. A click opens a photo viewer, the photo
 * picker, or an input screen that returns a result. Text results come back through
 * onHostActivityResult with request code 0 or 1, and a picked photo comes back through
 * onActivityResult, where it is previewed and uploaded. Each accepted change sets modifiedFields
 * to one field code and sends one profile-modify request. onBizResultReceived handles that outcome
 * (id 2006) and the upload outcome (id 2007), and closes the shared progress dialog.
 */
package com.tencent.radio.profile.ui;

import EVBEBEX.CommonInfo;
import EVBEBEX.Picture;
import EVBEBEX.PictureURL;
import EVBEBEX.User;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.textview.CommonTextView;
import com.tencent.radio.mine.ui.MineActivity;

import zalrenix.AlbumCoverCache;
import zalrenix.BannerTips;
import zalrenix.BizContainerFragment;
import zalrenix.CircleTransformation;
import zalrenix.DialogUtils;
import zalrenix.Logger3;
import zalrenix.NetworkUtils2;
import zalrenix.PhotoPicker;
import zalrenix.RadioContext;
import zalrenix.RadioIntents;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import zalrenix.AlbumDetailLoader;

import java.util.ArrayList;

public class UserProfileEditFragment extends RadioBaseFragment implements View.OnClickListener
{
    static
    {
        // Runs once, when the class is initialized, and registers this fragment together with
        // MineActivity.
        register(UserProfileEditFragment.class, MineActivity.class);
    }

    private User user;
    protected CommonInfo commonInfo;

    private PhotoPicker imageChooser = new PhotoPicker();

    private View rootView;
    private AsyncImageView avatarView;
    private CommonTextView nameView;
    private CommonTextView introduceView;

    /**
     * True when the user's enumType is 1. In that case only the avatar icon responds to clicks,
     * and every other frame shows a disabled tip.
     */
    private boolean readOnly;

    private AlbumDetailLoader profileService;

    /**
     * String resource id of the success text shown when the next modify request (result id 2006)
     * succeeds. checkRequestCode sets it.
     */
    private int modifyType;
    private RequestTask uploadTask;
    /**
     * Path of the last picked photo. After a successful upload it becomes the url of the two
     * smaller avatar sizes.
     */
    private String localPhotoPath;
    private boolean isUploading = false;
    private AlertDialog progressDialog;

    /**
     * Avatar drawable captured before the local preview replaces it. It is restored if the upload
     * fails.
     */
    private Drawable originalAvatar;

    /**
     * Field codes sent with the modify request: 1 is the nickname, 2 the avatar and 4 the
     * introduction. After any reset it holds exactly one entry.
     */
    private ArrayList<Integer> modifiedFields = new ArrayList<Integer>();

    public static void open(BizContainerFragment from, User user)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);

        from.startHostActivity(UserProfileEditFragment.class, bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.radio_profile_edit, container, false);

        // The views must exist before onCountdownFinished runs, because it binds the user into
        // them.
        initViews(rootView);
        onCountdownFinished();

        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        updateNavigateVisible();
    }

    @Override
    public void onDestroy()
    {
        DialogUtils.dismissDialog(progressDialog);
        super.onDestroy();
    }

    @Override
    public void onClick(View v)
    {
        // Clicks that arrive while the fragment is not active are ignored, since the handlers
        // below rely on getActivity().
        if (!isActive())
        {
            return;
        }

        if (readOnly && v.getId() != R.id.photo_icon)
        {
            BannerTips.showInfoTip(getActivity(), R.string.profile_edit_disable);
            return;
        }

        switch (v.getId())
        {
            case R.id.photo_icon:
                if (user != null)
                {
                    // 查看大图
                    ArrayList<String> imageUrls = new ArrayList<String>(1);

                    // Prefers the full-screen size of logoPic and falls back to the plain logo url
                    // when that size is empty.
                    String url = RadioUtil.getPictureUrlByType(user.logoPic, ImageChooseStrategy.ImageType.TYPE_FULL_SCREEN);
                    if (TextUtils.isEmpty(url))
                    {
                        url = user.logo;
                    }

                    imageUrls.add(url);
                    getActivity().startActivity(RadioIntents.getPhotoViewerIntent(getActivity(), imageUrls, true));
                }
                break;

            case R.id.photo_frame:
                imageChooser.show(this);
                break;

            case R.id.nickname_frame:
                String nickname = (user != null) ? user.nickname : "";
                // Request code 0 marks the nickname: single line, limit 10 units.
                // onHostActivityResult matches on this code.
                UserProfileInputFragment.openInput(UserProfileEditFragment.this,
                        RadioUtil.getString3(R.string.nick_name), 10,
                        true,
                        nickname, 0);
                break;

            case R.id.introduce_frame:
                String desc = (user != null) ? user.desc : "";
                // Request code 1 marks the introduction: multi-line, limit 100 units.
                UserProfileInputFragment.open(UserProfileEditFragment.this, RadioUtil.getString3(R.string.self_introduce),
                        100,
                        desc, 1);
                break;
        }
    }

    @Override
    public void onBizResultReceived(@NonNull BizResult result)
    {
        switch (result.getId())
        {
            // profile modification finished
            case 2006:
                if (result.getSucceed())
                {
                    // modifyType is the text id passed to checkRequestCode, so nickname,
                    // introduction and avatar saves each show their own success text.
                    BannerTips.showTip(getActivity(), 0, modifyType, 1000);
                }
                else
                {
                    BannerTips.showInfoTip(getActivity(), result.getResultMsg());
                }
                // On a successful upload, the dialog is closed here rather than in the 2007
                // branch, because that branch leaves it open for this follow-up request.
                DialogUtils.dismissDialog(progressDialog);
                break;

            // avatar upload finished
            case 2007:
                // The task is over either way, so the dialog's cancel listener has nothing left to
                // cancel.
                uploadTask = null;
                if (result.getSucceed())
                {
                    if (user != null)
                    {
                        String url = result.getString("url");
                        // Evicts the old logo url from the memory and disk caches before the field
                        // is replaced.
                        this.onWordSelected(user.logo);
                        user.logo = url;
                        // Also evicts the cached entries for all four sizes of the current logoPic
                        // before they are overwritten below.
                        loadPictures(user.logoPic);

                        if (user.logoPic != null && user.logoPic.urls != null)
                        {
                            PictureURL httpPicUrlForSet = new PictureURL();
                            httpPicUrlForSet.url = user.logo;

                            PictureURL localPicUrlForSet = new PictureURL();
                            // Falls back to the uploaded url when no local path is known.
                            localPicUrlForSet.url = TextUtils.isEmpty(localPhotoPath) ? user.logo : localPhotoPath;

                            // the larger sizes use the uploaded url, the smaller ones the local file
                            user.logoPic.urls.put((byte) 3, httpPicUrlForSet);
                            user.logoPic.urls.put((byte) 2, httpPicUrlForSet);

                            user.logoPic.urls.put((byte) 1, localPicUrlForSet);
                            user.logoPic.urls.put((byte) 0, localPicUrlForSet);
                        }

                        // Field code 2 marks the avatar, and checkRequestCode saves the new logo
                        // through a profile request. The break below skips the failure banner and
                        // leaves the dialog for the 2006 handler.
                        resetModifiedList(2);

                        checkRequestCode(R.string.upload_avatar_success);
                        break;
                    }
                }
                else
                {
                    // originalAvatar was captured in popOrFinish before the local preview was
                    // loaded.
                    if (originalAvatar != null)
                    {
                        avatarView.setImageDrawable(originalAvatar);
                    }
                }

                DialogUtils.dismissDialog(progressDialog);

                if (isActive())
                {
                    // Uses the server's message when there is one, and the generic upload-failed
                    // text otherwise.
                    BannerTips.showInfoTip(getActivity(),
                            !TextUtils.isEmpty(result.getResultMsg()) ? result.getResultMsg() :
                                    RadioUtil.getString3(R.string.upload_failed));
                }
                break;

            default:
                Logger3.warn("UserProfileEditFragment", "onBusinessResultImpl() unhandle id=" + result.getId());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (isActive())
        {
            // An empty path means no photo came back, and nothing further happens.
            localPhotoPath = imageChooser.getPhotoPath(requestCode, resultCode, data);
            if (!TextUtils.isEmpty(localPhotoPath))
            {
                popOrFinish();
            }
        }
    }

    @Override
    public void onHostActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A cancel (back, or done without edits) arrives as RESULT_CANCELED and changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null)
        {
            return;
        }

        String modifyValue = data.getStringExtra("key_result");
        if (user == null)
        {
            return;
        }

        switch (requestCode)
        {
            case 0:
                // A nickname shorter than two characters after trimming is rejected. For example,
                // " a " has a trimmed length of 1. The user object stays untouched.
                if (TextUtils.getTrimmedLength(modifyValue) < 2)
                {
                    BannerTips.showInfoTip(getActivity(), RadioUtil.getString3(R.string.nickname_too_short));
                    return;
                }
                resetModifiedList(1);
                user.nickname = modifyValue;
                break;

            case 1:
                resetModifiedList(4);
                user.desc = modifyValue;
                break;
        }

        // Rebinds all views, then sends a modify request that holds only the field just changed.
        bindUser(user);
        checkRequestCode(R.string.modify_information_success);
    }

    private void onCountdownFinished()
    {
        profileService = RadioContext.getInstance().getService(AlbumDetailLoader.class);
        final Activity activity = getActivity();
        Bundle bundle = getArguments();
        // Without arguments the host activity is finished and a tip is shown. user then stays
        // null, so the handlers that check it return early.
        if (bundle == null)
        {
            Logger3.error("UserProfileEditFragment", "initData() args is null");
            activity.finish();
            BannerTips.showInfoTip(activity, R.string.boot_param_invalid);
            return;
        }

        user = (User) bundle.getSerializable("user");
        // A null user gives readOnly false, and bindUser leaves the views empty.
        readOnly = ((user != null) && (user.enumType == 1));
        bindUser(user);
    }

    private void bindUser(User user)
    {
        if (user != null)
        {
            avatarView.loadImage(RadioUtil.getPictureUrlByType(user.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
            nameView.setText(user.nickname);
            introduceView.setText(user.desc);
        }
    }

    private void initViews(@NonNull View rootView)
    {
        avatarView = (AsyncImageView) rootView.findViewById(R.id.photo_icon);
        // The avatar is cropped to a circle at a square size taken from the
        // profile_edit_avatar_size dimension.
        avatarView.getDisplayOptions().setTransformation(new CircleTransformation());
        int size = RadioUtil.getAppResources().getDimensionPixelSize(R.dimen.profile_edit_avatar_size);
        avatarView.getDisplayOptions().setSize(size, size);
        nameView = (CommonTextView) rootView.findViewById(R.id.text_name);
        introduceView = (CommonTextView) rootView.findViewById(R.id.text_introduce);
        View photoFrame = rootView.findViewById(R.id.photo_frame);
        View introduceFrame = rootView.findViewById(R.id.introduce_frame);
        View nicknameFrame = rootView.findViewById(R.id.nickname_frame);

        // rootView is assigned in onCreateView before initViews runs, so the title-bar padding
        // applied here has a view.
        onFakeShowsEmpty();

        // The avatar itself opens the large-image viewer, while photo_frame opens the picker.
        avatarView.setOnClickListener(this);
        photoFrame.setOnClickListener(this);
        nicknameFrame.setOnClickListener(this);
        introduceFrame.setOnClickListener(this);
    }

    private void onFakeShowsEmpty()
    {
        setTitle(RadioUtil.getString3(R.string.edit_information));
        setNavigateUp(true);
        StatusBarUtils.applyTitleBarPadding(rootView);
    }

    private void loadPictures(Picture pic)
    {
        // One eviction per size code, 0 through 3. onWordSelected skips null urls.
        onWordSelected(RadioUtil.getPictureUrlByCode(pic, 0));
        onWordSelected(RadioUtil.getPictureUrlByCode(pic, 1));
        onWordSelected(RadioUtil.getPictureUrlByCode(pic, 2));
        onWordSelected(RadioUtil.getPictureUrlByCode(pic, 3));
    }

    private void onWordSelected(String url)
    {
        if (url != null)
        {
            RadioContext.getInstance().getImageLoader().removeFromCache(url, null);
            RadioContext.getInstance().getImageLoader().removeFromDiskCache(url, null);
        }
    }

    private static AlbumCoverCache getUploadService()
    {
        return RadioContext.getInstance().getService(AlbumCoverCache.class);
    }

    private void isContentRoot()
    {
        // Nothing is uploaded when no photo was picked or when isUploading is set.
        if (TextUtils.isEmpty(localPhotoPath) || isUploading)
        {
            return;
        }

        Logger3.info("upload", "start to upload person head.");
        AlbumCoverCache uploadService = getUploadService();
        if (uploadService != null)
        {
            // The upload reports back to this fragment as result id 2007. The dialog is shown only
            // when a task was actually created, so cancelling it always has a task to cancel.
            uploadTask = uploadService.upload(localPhotoPath, this);
            if (uploadTask != null)
            {
                showProgressDialog(RadioUtil.getString3(R.string.upload_now));
            }
        }
    }

    private void checkRequestCode(int textId)
    {
        // An empty list means there is nothing to save, so no request is sent.
        if (RadioUtil.isCollectionEmpty(modifiedFields))
        {
            Logger3.error("UserProfileEditFragment", "commitModify() mModifiedList is empty");
            return;
        }

        modifyType = textId;
        // The outcome arrives as result id 2006 in onBizResultReceived.
        profileService.doModifyProfile(commonInfo, user, modifiedFields, this);
    }

    private void showProgressDialog(String message)
    {
        if (isActive())
        {
            // Without a network connection no dialog is shown, only a tip.
            if (!NetworkUtils2.isNetworkAvailable(getActivity()))
            {
                BannerTips.showInfoTip(getActivity(), RadioUtil.getString3(R.string.common_network_unavailable));
                return;
            }

            // The dialog is created once and reused. Cancelling it with back or an outside touch
            // cancels a running upload.
            if (progressDialog == null)
            {
                progressDialog = DialogUtils.createProgressDialog(getActivity());
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
                progressDialog.setOnCancelListener((dialog) -> {
                    if (uploadTask != null)
                    {
                        uploadTask.cancel();
                    }
                });
            }

            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    private void resetModifiedList(int requestCode)
    {
        // Replaces any earlier entry, so each request carries only the latest field. For example,
        // editing the nickname after the introduction sends [1], not [4, 1].
        modifiedFields.clear();
        modifiedFields.add(requestCode);
    }

    private void popOrFinish()
    {
        // Checks the network before touching the avatar, so a photo picked while offline leaves
        // the old image in place.
        if (NetworkUtils2.isNetworkAvailable(getActivity()))
        {
            isUploading = false;
            // The current drawable is saved first so a failed upload can restore it. The local
            // file is then shown as a preview while the upload runs.
            originalAvatar = avatarView.getDrawable();
            avatarView.loadImage(localPhotoPath);
            isContentRoot();
        }
        else
        {
            BannerTips.showInfoTip(getActivity(), RadioUtil.getString3(R.string.common_network_unavailable));
        }
    }
}
