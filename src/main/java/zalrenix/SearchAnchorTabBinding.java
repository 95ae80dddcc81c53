/*
 * Binds a SearchAnchorItemViewModel to a search result row showing an avatar, a nickname with a
 * right-hand icon, fans text, newest-album text, album and show counts, and a spacer. Nine
 * observable fields of the model are tracked as local fields 0 to 8, each with its own bit in
 * mDirtyFlags from 0x1 through 0x100. setViewModel sets 0x200 and invalidateAll sets 0x400. b()
 * snapshots the bits, re-reads only the fields whose mask matches, and writes just those results
 * to the views. The methods here read and write the flag word only inside synchronized(this).
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class SearchAnchorTabBinding extends AbstractSearchAnchorTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag: subtitle_info goes to slot 10 and
        // third_title_info to slot 11, within the 12 slots requested by the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtitle_info, 10);
        sViewsWithIds.put(R.id.third_title_info, 11);
    }
    
    // views
    @NonNull
    private final ImageView iconView;
    
    public SearchAnchorTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, a(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    

    private SearchAnchorTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 9 matches ids 0 to 8 in a(int, Object, int). Slots 10 and 11 are the
        // id-found layouts, and they are not among the views whose tags are cleared below.
        super(bindingComponent, root, 9
            , (AsyncImageView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (Space) bindings[1]
            );
        this.avatarImage.setTag(null);
        this.rootLayout.setTag(null);
        // The icon at slot 8 has no field in the base class, so this subclass keeps it; its
        // visibility follows the subtitle text.
        this.iconView = (ImageView) bindings[8];
        this.iconView.setTag(null);
        this.thirdTitleIcon.setTag(null);
        this.albumCountText.setTag(null);
        this.thirdTitleText.setTag(null);
        this.showCountText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.spacer.setTag(null);
        a(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x400 is inside every 0x6xx mask tested in b(), so one full pass recomputes and
            // rewrites every view.
            mDirtyFlags = 0x400L;
        }
        c();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 24 is the only one accepted; any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            
            case 24: {
                setViewModel((SearchAnchorItemViewModel) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchAnchorItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x200 belongs to every per-field mask, so a new model makes b() reread all nine
            // fields and pass each to a under its local id.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

        
    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        // Local id to bit: 0 albumNum 0x1, 1 nickname 0x2, 2 fansText 0x4, 3 newestAlbumText 0x8,
        // 4 avatarImage 0x10, 5 vipIcon 0x20, 6 visibility 0x40, 7 showNum 0x80, 8 name 0x100.
        // Only fieldId 0 counts as a change.
        switch (localFieldId) {
            case 0 :
                return onChangeAlbumCount((ObservableInt) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<CharSequence>) object, fieldId);
            case 2 :
                return onChangeSubtitle((ObservableField<CharSequence>) object, fieldId);
            case 3 :
                return onChangeThirdTitle((ObservableField<CharSequence>) object, fieldId);
            case 4 :
                return onChangeAvatar((ObservableField<DrawableTransformation>) object, fieldId);
            case 5 :
                return onChangeDrawable((ObservableField<Drawable>) object, fieldId);
            case 6 :
                return onChangeCountVisibility((ObservableInt) object, fieldId);
            case 7 :
                return onChangeShowCount((ObservableInt) object, fieldId);
            case 8 :
                return onChangeAvatarUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler ORs its bit under the lock and returns true. Repeated changes before b() runs
     * collapse into the same bit.
     */
    private boolean onChangeAlbumCount(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeTitle(ObservableField<CharSequence> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<CharSequence> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeThirdTitle(ObservableField<CharSequence> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeAvatar(ObservableField<DrawableTransformation> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeDrawable(ObservableField<Drawable> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeCountVisibility(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeShowCount(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeAvatarUrl(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        return false;
    }
    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock; bits set while the views are being written wait
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt albumCount = null;
        int thirdTitleVisibility = 0;
        int subtitleVisibility = 0;
        String albumCountLabel = null;
        SearchAnchorItemViewModel viewModel = this.viewModel;
        DrawableTransformation avatarDecorator;
        Drawable titleDrawable;
        String avatarUrl;
        String showCountLabel;
        CharSequence subtitle;
        int spaceVisibility;
        CharSequence title;
        CharSequence thirdTitle;

        // 0x7ff is the union of all eleven bits. When none is set, every value falls to its null
        // or zero default, and since no later mask matches either, nothing is written.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask is 0x600 plus the field bit, so the block runs when this field changed,
            // the model was replaced, or everything was invalidated.
            if ((dirtyFlags & 0x601L) != 0) {

                    // A null model leaves albumCount null, which is still passed to a under id 0.
                    if (viewModel != null) {
                        albumCount = viewModel.albumNum;
                    }
                    a(0, albumCount);


                    // A null model or count formats 0. Example: albumNum holding 12 is boxed to
                    // Integer 12 and passed as the single format argument of
                    // search_anchor_tab_album_num.
                    albumCountLabel = RadioUtil.getFormattedString(R.string.search_anchor_tab_album_num,
                            new Object[] {Integer.valueOf((albumCount != null) ? albumCount.get() : 0)});
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    ObservableField<CharSequence> titleField = null;
                    if (viewModel != null) {
                        // Nickname feeds titleText; a null model or field leaves the title null.
                        titleField = viewModel.nickname;
                    }
                    a(1, titleField);


                    title = (titleField != null) ? titleField.get() : null;
            } else {
                    title = null;
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    ObservableField<CharSequence> subtitleField = null;
                    if (viewModel != null) {
                        subtitleField = viewModel.fansText;
                    }
                    a(2, subtitleField);


                    subtitle = (subtitleField != null) ? subtitleField.get() : null;

                    // TextUtils.isEmpty treats both null and zero-length text as empty, so a
                    // missing model or field hides the icon.
                    boolean viewModelISubtitle = TextUtils.isEmpty(subtitle);
                if((dirtyFlags & 0x604L) != 0) {
                    if(viewModelISubtitle) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // Example: fansText holding non-empty text gives View.VISIBLE for iconView;
                    // null or zero-length text gives View.GONE.
                    subtitleVisibility = viewModelISubtitle ? View.GONE : View.VISIBLE;
            } else {
                    subtitle = null;
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    ObservableField<CharSequence> thirdTitleField = null;
                    if (viewModel != null) {
                        thirdTitleField = viewModel.newestAlbumText;
                    }
                    a(3, thirdTitleField);


                    thirdTitle = (thirdTitleField != null) ? thirdTitleField.get() : null;

                    boolean viewModelIThirdTitle = TextUtils.isEmpty(thirdTitle);
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelIThirdTitle) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // Same rule for the third line: newestAlbumText that is null or empty hides
                    // thirdTitleIcon; otherwise the icon is shown.
                    thirdTitleVisibility = viewModelIThirdTitle ? View.GONE : View.VISIBLE;
            } else {
                    thirdTitle = null;
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    ObservableField<DrawableTransformation> avatarDecoratorField = null;
                    if (viewModel != null) {
                        avatarDecoratorField = viewModel.avatarImage;
                    }
                    a(4, avatarDecoratorField);


                    // The same decorator value feeds both the decorator and the default-decorator
                    // bindings below.
                    avatarDecorator = (avatarDecoratorField != null) ? avatarDecoratorField.get() : null;
            } else {
                    avatarDecorator = null;
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    ObservableField<Drawable> titleDrawableField = null;
                    if (viewModel != null) {
                        titleDrawableField = viewModel.vipIcon;
                    }
                    a(5, titleDrawableField);


                    titleDrawable = (titleDrawableField != null) ? titleDrawableField.get() : null;
            } else {
                    titleDrawable = null;
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    ObservableInt spaceVisibilityField = null;
                    if (viewModel != null) {
                        spaceVisibilityField = viewModel.visibility;
                    }
                    a(6, spaceVisibilityField);


                    // A missing model or field gives 0, the value of View.VISIBLE, so the spacer
                    // stays shown.
                    spaceVisibility = (spaceVisibilityField != null) ? spaceVisibilityField.get() : 0;
            } else {
                    spaceVisibility = 0;
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    ObservableInt showCount = null;
                    if (viewModel != null) {
                        showCount = viewModel.showNum;
                    }
                    a(7, showCount);


                    // Formatted like the album count but with search_anchor_tab_show; a missing
                    // count formats 0.
                    showCountLabel = RadioUtil.getFormattedString(R.string.search_anchor_tab_show,
                            new Object[] {Integer.valueOf((showCount != null) ? showCount.get() : 0)});
            } else {
                    showCountLabel = null;
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    ObservableField<String> avatarUrlField = null;
                    if (viewModel != null) {
                        avatarUrlField = viewModel.name;
                    }
                    a(8, avatarUrlField);


                    // The string from the model's name field is used as the avatar image source
                    // below.
                    avatarUrl = (avatarUrlField != null) ? avatarUrlField.get() : null;
            } else {
                    avatarUrl = null;
            }
        } else {
            avatarDecorator = null;
            avatarUrl = null;
            albumCountLabel = null;
            titleDrawable = null;
            showCountLabel = null;
            subtitle = null;
            subtitleVisibility = 0;
            thirdTitleVisibility = 0;
            spaceVisibility = 0;
            title = null;
            thirdTitle = null;
        }
        // batch finished
        if ((dirtyFlags & 0x610L) != 0) {

            // Writes run only for fields whose mask matched, so the null defaults assigned in
            // skipped branches never reach the views. Example: if only fansText changed,
            // dirtyFlags is 0x4, and only iconView and subtitleText are updated.
            AsyncImageViewBindings.bindDecorator(this.avatarImage, avatarDecorator);
            AsyncImageViewBindings.bindDefaultDecorator(this.avatarImage, avatarDecorator);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // Loads avatarUrl into the avatar with radio_default_avatar_big as the default
            // drawable argument; runs on name, model or full-rebind changes.
            AsyncImageViewBindings.bindLoadWithDefault(this.avatarImage, avatarUrl, R.drawable.radio_default_avatar_big);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // iconView is driven by whether the subtitle is empty, not by a field of its own.
            this.iconView.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.thirdTitleIcon.setVisibility(thirdTitleVisibility);
            TextViewBindingAdapter.setText(this.thirdTitleText, thirdTitle);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.albumCountText, albumCountLabel);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            TextViewBindingAdapter.setText(this.showCountText, showCountLabel);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // vipIcon goes on the right side of titleText.
            TextViewBindingAdapter.setDrawableRight(this.titleText, titleDrawable);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // Spacer visibility comes straight from the model's visibility ObservableInt.
            this.spacer.setVisibility(spaceVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
