/*
 * Backs the album create and edit screen with observable fields that the layout binds to.
 * restoreState must run first: it fills the fields from saved state and then from the album passed
 * in the fragment arguments, so argument values win where both exist. onClick opens the image
 * picker, opens the category picker (request 11) or submits. Submitting validates the input, sends
 * the request with this object as callback and shows a loading dialog. handleResult routes
 * responses by id to the create or edit handler, which dismiss the dialog and close the host. The
 * modifyFields list records edited parts and is shared by change detection, submission and result
 * handling.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.Category;
import EVBEBEX.DoAddAlbumRsp;
import EVBEBEX.DoEditAlbumRsp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.ugc.publish.ui.SelectAlbumCategoryFragment;

import java.util.ArrayList;

public class RadioAlbumEditViewModel extends BaseViewModel
{
    public ObservableField<String> coverUrl = new ObservableField<>();
    public ObservableField<String> albumName = new ObservableField<>();
    public ObservableField<String> albumDesc = new ObservableField<>();
    public ObservableField<String> tagText = new ObservableField<>();
    public ObservableBoolean hasName = new ObservableBoolean(false);
    public ObservableBoolean hasDesc = new ObservableBoolean(false);
    public ObservableBoolean isEditMode = new ObservableBoolean(false);
    /**
     * Set only when the picker returns a non-empty path; it chooses which service submits an edit
     * and whether applyEditResult writes the cover.
     */
    private boolean coverChanged;
    private final ImagePicker imagePicker = new ImagePicker();
    private final ArrayList<Category> selectedCategories = new ArrayList<>();
    /**
     * Ids joined as first then second, e.g. ids 5 and 12 give "5,12"; an empty or null value makes
     * validateInput fail.
     */
    private String categoryIds;

    @Nullable // Could be null if it's on create album mode.
    private Album editAlbum;
    /**
     * Holds edit codes 1 (name), 2 (description) and 3 (category); each add is guarded by
     * contains, so a code appears at most once.
     */
    private ArrayList<Integer> modifyFields = new ArrayList<>();

    private RadioAlertDialog cancelDialog;
    private AlertDialog loadingDialog;

    /**
     * Built in the constructor with a 30-character limit for the title and 300 for the
     * description.
     */
    public InputFilter[] titleFilters;
    public InputFilter[] descFilters;

    public RadioAlbumEditViewModel(RadioBaseFragment fragment)
    {
        super(fragment);
        titleFilters = createInputFilters(30);
        descFilters = createInputFilters(300);
    }

    public void restoreState(Bundle savedInstance)
    {
        if (savedInstance != null)
        {
            categoryIds = savedInstance.getString("mCategoryID", null);
            tagText.set(savedInstance.getString("tagText", ""));
            albumName.set(savedInstance.getString("albumName", ""));
            albumDesc.set(savedInstance.getString("albumDesc", ""));
            coverUrl.set(savedInstance.getString("url", ""));
            modifyFields = savedInstance.getIntegerArrayList("modifyField");
            ArrayList<Category> savedCategories = (ArrayList<Category>) savedInstance.getSerializable("selectedCategories");
            selectedCategories.clear();
            if (savedCategories != null)
            {
                selectedCategories.addAll(savedCategories);
            }
        }
        else
        {
            categoryIds = null;
        }
        // Runs whether or not state was saved, so an album in the arguments overrides the restored
        // name, description and cover.
        loadEditAlbum();
    }

    private void loadEditAlbum()
    {
        Bundle bundle = fragment.getArguments();
        if (null != bundle)
        {
            editAlbum = (Album) bundle.getSerializable("KEY_EDIT_ALBUM");
            if (null != editAlbum)
            {
                // The stored cover is converted to its wide-screen picture URL for display.
                coverUrl.set(ResourceUtils.getPictureUrlByType(editAlbum.cover, ImageChooseStrategy.ImageType.TYPE_SCREEN_WIDE));
                albumName.set(ResourceUtils.getAlbumName(editAlbum));
                albumDesc.set(editAlbum.desc);

                if (editAlbum.vecCate != null && !editAlbum.vecCate.isEmpty())
                {
                    Category firstCat = editAlbum.vecCate.get(0);
                    // The second category is optional; with a single entry only the first name and
                    // id are used.
                    Category secondCat = editAlbum.vecCate.size() > 1 ? editAlbum.vecCate.get(1) : null;
                    tagText.set(formatCategoryNames(firstCat, secondCat));
                    categoryIds = joinCategoryIds(firstCat, secondCat);
                }
            }

            // Falls back to the current value (false initially) when the argument is absent.
            isEditMode.set(bundle.getBoolean("KEY_MODE_IS_EDIT", isEditMode.get()));
        }
    }

    public void onImagePicked(int requestCode, int resultCode, Intent data)
    {
        // Results that arrive while the fragment is inactive are dropped; an empty path keeps the
        // current cover.
        if (!fragment.isActive())
        {
            return;
        }
        String path = imagePicker.getPhotoPath(requestCode, resultCode, data);
        if (!TextUtils.isEmpty(path))
        {
            coverUrl.set(path);
            coverChanged = true;
        }
    }

    public TextViewBindingAdapter.AfterTextChanged nameWatcher()
    {
        // Any character counts, so whitespace alone still sets hasName.
        return s -> hasName.set(s.length() > 0);
    }

    public TextViewBindingAdapter.AfterTextChanged descWatcher()
    {
        return s -> hasDesc.set(s.length() > 0);
    }

    @Override
    protected void handleResult(@NonNull BizResult result)
    {
        // Id 3019 goes to create handling, while 3021 and 10013 both go to edit handling; other
        // ids are ignored.
        switch (result.getId())
        {
            case 3019:
                onCreateResult(result);
                break;
            case 3021:
            case 10013:
                onEditResult(result);
                break;
            default:
                // ignore
                break;
        }
    }

    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.album_cover_img:
                imagePicker.show(fragment);
                break;
            case R.id.choose_category_layout:
                openCategoryPicker();
                break;
            case R.id.ensure_btn:
                submit();
                break;
            default:
                // ignore
        }
    }

    private void submit()
    {
        if (isEditMode.get())
        {
            submitEdit();
        }
        else
        {
            submitCreate();
        }
    }

    public void dismissDialogs()
    {
        DialogUtils.dismissDialog(loadingDialog);
        DialogUtils.dismissDialog(cancelDialog);
    }

    /**
     * @return true if should intercept the back event
     * */
    public boolean confirmCancel()
    {
        // hasChanges also records name and description edits in modifyFields. The dialog is built
        // once, but its message and save button are reset on each call.
        if (hasChanges())
        {
            if (cancelDialog == null)
            {
                createCancelDialog();
            }

            cancelDialog.setMessage(ResourceUtils.getString(R.string.radio_ugc_cancel_edit_album));
            cancelDialog.setPositiveButton(ResourceUtils.getString(R.string.save), v -> {
                // The dialog closes after submit even when validation stops the request.
                submit();
                DialogUtils.dismissDialog(cancelDialog);
            });
            cancelDialog.show();
            return true;
        }
        return false;
    }

    private void createCancelDialog()
    {
        cancelDialog = new RadioAlertDialog(fragment.getActivity())
                .setNegativeButton(R.string.cancel, v -> fragment.finishHost());
        cancelDialog.setCanceledOnTouchOutside(false);
    }

    public void saveState(Bundle outState)
    {
        // Keys match those read in restoreState; changing either side loses the state on
        // recreation.
        outState.putString("url", coverUrl.get());
        outState.putString("albumName", albumName.get());
        outState.putString("albumDesc", albumDesc.get());
        outState.putString("tagText", tagText.get());
        outState.putString("mCategoryID", categoryIds);
        outState.putIntegerArrayList("modifyField", modifyFields);
        outState.putSerializable("selectedCategories", selectedCategories);
    }

    private void onCreateResult(BizResult result)
    {
        DialogUtils.dismissDialog(loadingDialog);
        // Each failure path returns before closing the host, so the user stays on the screen after
        // the tip.
        if (!result.getSucceed())
        {
            ToastUtils.showWarningTip(getContext(), result.getResultMsg());
            return;
        }
        DoAddAlbumRsp rsp = (DoAddAlbumRsp) result.getData();
        if (rsp == null)
        {
            return;
        }
        // A negative server return code is reported even when the request itself succeeded.
        if (rsp.retInfo != null && rsp.retInfo.retcode < 0)
        {
            ToastUtils.showWarningTip(getContext(), rsp.retInfo.retmsg);
            return;
        }
        Intent data = new Intent();
        // The new id and name are returned to the caller through the host result.
        data.putExtra("KEY_CREATED_ALBUM_ID", rsp.albumID);
        data.putExtra("KEY_CREATED_ALBUM_NAME", albumName.get());
        fragment.setHostResult(Activity.RESULT_OK, data);
        fragment.finishHost();
    }

    private void onEditResult(BizResult result)
    {
        DialogUtils.dismissDialog(loadingDialog);
        if (!result.getSucceed())
        {
            ToastUtils.showWarningTip(getContext(), result.getResultMsg());
            return;
        }

        DoEditAlbumRsp rsp = (DoEditAlbumRsp) result.getData();
        if (rsp == null)
        {
            return;
        }

        // The host is closed even when applyEditResult returns early because the album id is
        // missing.
        applyEditResult(result);
        fragment.finishHost();
    }

    private void applyEditResult(BizResult result)
    {
        String albumId = result.getString("KEY_ALBUM_ID");
        if (TextUtils.isEmpty(albumId))
        {
            return;
        }

        if (editAlbum != null)
        {
            // Only parts marked in modifyFields are copied into the local album, so unedited
            // fields keep their loaded values.
            if (modifyFields.contains(1))
            {
                editAlbum.name = albumName.get();
            }
            if (modifyFields.contains(2))
            {
                editAlbum.desc = albumDesc.get();
            }
            if (modifyFields.contains(3))
            {
                if (null == editAlbum.vecCate)
                {
                    editAlbum.vecCate = new ArrayList<>();
                }
                editAlbum.vecCate.clear();
                // Copies the two categories picked in onCategoryResult; the list is created first
                // if the album had none.
                editAlbum.vecCate.addAll(selectedCategories);
            }
            if (coverChanged)
            {
                ResourceUtils.setPictureUrls(editAlbum.cover, coverUrl.get());
            }
        }

        // Posted only after a non-empty album id; editAlbum may be null here and is sent as is.
        EventBus.getInstance().postNormal(new RadioEventModels.RecordEvents.AlbumEvent(albumId, editAlbum));
    }

    public void onCategoryResult(int requestCode, int resultCode, Intent data)
    {
        // Request 11 matches openCategoryPicker; both categories must be present, otherwise
        // nothing changes.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK && data != null)
        {
            Category firstCat = (Category) data.getSerializableExtra("KEY_FIRST_CATEGORY_SELECT_RESULT");
            Category secondCat = (Category) data.getSerializableExtra("KEY_SECOND_CATEGORY_SELECT_RESULT");
            if (firstCat == null || secondCat == null)
            {
                return;
            }
            tagText.set(formatCategoryNames(firstCat, secondCat));
            categoryIds = joinCategoryIds(firstCat, secondCat);

            if (!modifyFields.contains(3))
            {
                // Code 3 is added here rather than in hasChanges, because category changes are not
                // compared against the album.
                modifyFields.add(3);
            }
            selectedCategories.clear();
            selectedCategories.add(firstCat);
            selectedCategories.add(secondCat);
        }
    }

    /**
     * Joins names with a space, e.g. "Music" and "Pop" give "Music Pop"; a null first category
     * gives an empty string even if the second is set.
     */
    private String formatCategoryNames(Category firstCat, Category secondCat)
    {
        StringBuilder sb = new StringBuilder();
        if (firstCat != null)
        {
            sb.append(firstCat.categoryName);
            if (secondCat != null)
            {
                sb.append(" ").append(secondCat.categoryName);
            }
        }
        return sb.toString();
    }

    /**
     * Returns an empty string when the first category is null, which validateInput treats as no
     * category.
     */
    private String joinCategoryIds(Category firstCat, Category secondCat)
    {
        StringBuilder sb = new StringBuilder();
        if (firstCat != null)
        {
            sb.append(firstCat.categoryId);
            if (secondCat != null)
            {
                sb.append(",").append(secondCat.categoryId);
            }
        }
        return sb.toString();
    }

    private void openCategoryPicker()
    {
        fragment.startHostActivityForResult(SelectAlbumCategoryFragment.class, null, 11);
    }

    private void submitEdit()
    {
        if (editAlbum == null)
        {
            ToastUtils.showWarningTip(getContext(), R.string.error_default_tip);
            return;
        }
        if (!validateInput())
        {
            return;
        }
        if (!hasChanges())
        {
            fragment.finishHost();
        }
        else
        {
            // A new cover goes through the create service, which also takes the cover URL;
            // otherwise the detail service edits only name, categories and description. Note that
            // its argument order puts categoryIds before the description.
            if (coverChanged)
            {
                AlbumCreateService service = getCreateService();
                if (service != null)
                {
                    service.editAlbum(modifyFields, editAlbum.albumID, albumName.get(),
                            albumDesc.get(), categoryIds, coverUrl.get(), this, false);
                }
            }
            else
            {
                AlbumDetailService service = RadioContext.getInstance().getService(AlbumDetailService.class);
                if (service != null)
                {
                    service.editAlbum(modifyFields, editAlbum.albumID, albumName.get(), categoryIds, albumDesc.get(), this);
                }
            }
            // Shown after the request is sent here, while submitCreate shows it before sending.
            showLoading(ResourceUtils.getString(R.string.upload_now));
        }
    }

    private void submitCreate()
    {
        AlbumCreateService service = getCreateService();
        if (service == null)
        {
            return;
        }

        if (!validateInput())
        {
            return;
        }

        showLoading(ResourceUtils.getString(R.string.upload_now));
        service.createAlbum(ResourceUtils.generateUuid(),
                albumName.get(), albumDesc.get(), categoryIds, coverUrl.get(), this, false);
    }

    /**
     * Checks the name, then the cover, then the category; the first failure shows a tip and
     * returns false. The name is trimmed and written back, so "  Title " becomes "Title", and a
     * whitespace-only name becomes empty and fails.
     */
    private boolean validateInput()
    {
        String albumTitle = albumName.get();
        albumName.set(TextUtils.isEmpty(albumTitle) ? null : albumTitle.trim());
        if (TextUtils.isEmpty(albumName.get()))
        {
            ToastUtils.showInfoTip(getContext(), R.string.radio_create_album_pls_fill_title);
            return false;
        }
        if (TextUtils.isEmpty(coverUrl.get()))
        {
            ToastUtils.showInfoTip(getContext(), R.string.radio_create_album_pls_fill_cover);
            return false;
        }
        if (TextUtils.isEmpty(categoryIds))
        {
            ToastUtils.showInfoTip(getContext(), R.string.radio_create_album_pls_select_type);
            return false;
        }
        return true;
    }

    /**
     * In edit mode, name and description are compared with the loaded album, and any differences
     * are recorded in modifyFields. In create mode, any non-null field counts, so an empty string
     * restored from saved state is still treated as a change.
     */
    private boolean hasChanges()
    {
        if (isEditMode.get())
        {
            if (!TextUtils.equals(ResourceUtils.getAlbumName(editAlbum), albumName.get()))
            {
                if (!modifyFields.contains(1))
                {
                    modifyFields.add(1);
                }
            }
            if (editAlbum != null && !TextUtils.equals(editAlbum.desc, albumDesc.get()))
            {
                if (!modifyFields.contains(2))
                {
                    modifyFields.add(2);
                }
            }
            return !modifyFields.isEmpty() || coverChanged;
        }
        // categoryIds is reset to null in restoreState when there is no saved state, so a fresh
        // create screen starts with no change from this field.
        return albumName.get() != null || albumDesc.get() != null || categoryIds != null
                || coverUrl.get() != null;
    }

    private AlbumCreateService getCreateService()
    {
        return RadioContext.getInstance().getService(AlbumCreateService.class);
    }

    private void showLoading(String msg)
    {
        // Does nothing while the fragment is inactive. Without a network connection it shows only
        // a tip, but the caller's request is still made.
        if (!fragment.isActive())
        {
            return;
        }

        if (!NetworkUtils2.isNetworkAvailable(getContext()))
        {
            ToastUtils.showInfoTip(getContext(), ResourceUtils.getString(R.string.common_network_unavailable));
        }
        else
        {
            // One dialog is created lazily and reused, and it can be cancelled by back or an
            // outside touch.
            if (loadingDialog == null)
            {
                loadingDialog = DialogUtils.createProgressDialog(getContext());
                loadingDialog.setCancelable(true);
                loadingDialog.setCanceledOnTouchOutside(true);
            }
            loadingDialog.setMessage(msg);
            loadingDialog.show();
        }
    }

    /**
     * Filters run in array order: emoji rejection with a tip, then the length limit, then trimming
     * of text inserted at the start.
     */
    private InputFilter[] createInputFilters(int len)
    {
        EmojiInputFilter emojiFilter = new EmojiInputFilter();
        LengthInputFilter lengthFilter = new LengthInputFilter(len);
        emojiFilter.setCallback(s -> ToastUtils.showInfoTip(getContext(),
                R.string.radio_ugc_forbidden_emoji));
        return new InputFilter[]{ emojiFilter, lengthFilter, createTrimFilter()};
    }

    // Trims leading input when text is inserted at the start
    private InputFilter createTrimFilter()
    {
        // Both ends of the inserted text are trimmed, so "  ab " pasted at position 0 becomes
        // "ab". Insertions that do not end at offset 0 pass through unchanged.
        return (source, start, end, dest, dstart, dend) -> dend == 0 ? source.toString().trim() : source;
    }
}
