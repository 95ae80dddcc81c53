/*
 * Copies a PlayerAlbumAnchorPanelViewModel into the anchor panel's views and the included
 * picture-left/text-right layout. Changes arrive as bits in mDirtyFlags: setModel sets 0x100,
 * invalidateAll sets 0x200, and each observable read from the model sets its own low bit through
 * onFieldChange. executeBindings takes and clears those bits under the lock and re-reads only the
 * model fields whose masks match. It re-registers the observables it read so that later changes
 * set the bits again, then writes the matching views and runs the nested binding. The two static
 * listener classes hold the model so that clicks can call back into it.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class AlbumAnchorPanelBindingImpl extends AlbumAnchorPanelBinding {
  /**
   * Fifteen binding slots; the included layout sits under the view in slot 0 and its binding is
   * stored in slot 8.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(0, new String[] {"radio_style_column_picture_left_text_right_layout"},
        new int[] {8},
        new int[] {R.layout.radio_style_column_picture_left_text_right_layout});
    // View ids resolve to slots 9 to 14; the views in slots 0 to 7 are located by their binding
    // tags, which the constructor then clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.album_anchor_title, 9);
    sViewsWithIds.put(R.id.album_anchor_head_bg, 10);
    sViewsWithIds.put(R.id.album_anchor_content_bg, 11);
    sViewsWithIds.put(R.id.anchor_head_info, 12);
    sViewsWithIds.put(R.id.divider_line, 13);
    sViewsWithIds.put(R.id.anchor_desc_panel, 14);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Both listener fields are created on first use in executeBindings and reused afterwards; each
   * rebind only points them at the current model.
   */
  private AnchorHeadClickListener anchorHeadClickListener;

  private AnchorFollowClickListener anchorFollowClickListener;

  /**
   * Bits follow the flag mapping at the end of the class; the constructor immediately replaces
   * this value with 0x200 through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public AlbumAnchorPanelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree once and returns the 15 slots that the private
    // constructor unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private AlbumAnchorPanelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 8 is the count of observable slots, matching local field ids 0 to 7 in onFieldChange; each
    // slot index here must agree with sIncludes and sViewsWithIds.
    super(bindingComponent, root, 8
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.FrameLayout) bindings[14]
        , (android.widget.RelativeLayout) bindings[12]
        , (com.tencent.component.widget.AsyncImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (zalrenix.PictureTextRightBindingBase) bindings[8]
        , (android.view.View) bindings[13]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        );
    // Tags were only needed for mapBindings to find these views; setRootTag then tags the root
    // with this binding.
    this.anchorName.setTag(null);
    this.anchorDesc.setTag(null);
    this.anchorHeadImage.setTag(null);
    this.anchorNickname.setTag(null);
    this.anchorFansCount.setTag(null);
    this.followButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.anchorDetailLink.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so static styling and default texts are applied even before a
    // model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x200 already falls in every mask that executeBindings
      // tests.
      mDirtyFlags = 0x200L;
    }
    // The included binding keeps its own dirty state, so it has to be invalidated separately.
    radioStyleBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any own bit counts as pending, including 0x4 from the included layout; after that the
      // included binding is asked about its own state.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (radioStyleBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 24 is routed to setModel; any other id leaves the binding unchanged and
    // returns false.
    if (24 == variableId) {
      setModel((PlayerAlbumAnchorPanelViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable PlayerAlbumAnchorPanelViewModel Model) {
    this.model = Model;
    synchronized(this) {
      // 0x100 lies in every model mask in executeBindings, so a new model re-reads all fields and
      // re-points both listeners. With a null model the texts are written as null, the follow
      // button gets its not-followed string, and both click listeners become null.
      mDirtyFlags |= 0x100L;
    }
    // Reports the change under the same id 24 that setVariable accepts, for observers of this
    // binding.
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding observes its LiveData with the same lifecycle.
    radioStyleBinding.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * localFieldId is the slot that executeBindings passed to updateRegistration, and case 2
   * receives the included binding; each handler turns its slot into one dirty bit, and returning
   * true makes the framework schedule a rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeModelFollowed((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeIncludedLayout((zalrenix.PictureTextRightBindingBase) object, fieldId);
      case 3 :
        return onChangeAnchorNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeFansText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeDescText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeFollowState((androidx.databinding.ObservableBoolean) object, fieldId);
      case 7 :
        return onChangeHeadImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 marks the field dirty; that is the whole-object change ObservableField and
   * ObservableBoolean report on set, and any other property id is ignored.
   */
  private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelFollowed(androidx.databinding.ObservableBoolean ModelFollowed, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludedLayout(zalrenix.PictureTextRightBindingBase IncludedLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x4 lies outside mask 0x3fb, so this bit on its own only leads to executeChildBindings
        // for the included layout.
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAnchorNameText(androidx.databinding.ObservableField<java.lang.String> AnchorNameText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x8 is the bit that executeBindings tests with mask 0x308 for the logo URL registered in
        // slot 3.
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFansText(androidx.databinding.ObservableField<java.lang.String> FansText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x10 drives the fans text through mask 0x310.
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDescText(androidx.databinding.ObservableField<java.lang.String> DescText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x20 drives albumNumText through mask 0x320, and that value is written into anchorName.
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFollowState(androidx.databinding.ObservableBoolean FollowState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x40 drives hasMoreAlbums and with it the visibility of the detail link.
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeadImageUrl(androidx.databinding.ObservableField<java.lang.String> HeadImageUrl, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x80 drives the description text shown in anchorDesc.
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means changes that arrive during this pass set fresh
    // bits and trigger another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<String> modelNickname = null;
    DrawableTransformation modelDataModel = null;
    AnchorHeadClickListener modelOnFollowClickListener = null;
    String modelNicknameGet = null;
    int viewVisibilityUtilsBooleanToVisibilityModelHasMoreAlbums = 0;
    AlbumListAdapter modelAlbumAdapter = null;
    AnchorFollowClickListener modelOnAnchorClickListener = null;
    String followButtonText = null;
    PlayerAlbumAnchorPanelViewModel model = this.model;
    boolean modelLogoUrlIsEmpty;
    String modelHeadImageUrlGet;
    String modelAlbumNumTextGet;
    String modelFansNumTextGet;
    String modelDescTextGet;

    // 0x3fb covers every bit except 0x4. Example: a nickname change sets 0x1, which passes this
    // test and mask 0x301 but no other mask, so only anchorNickname is rewritten.
    if ((dirtyFlags & 0x3fbL) != 0) {
      if ((dirtyFlags & 0x301L) != 0) {
        // read model.nickname
        if (model != null) {
          modelNickname = model.getNickname();
        }
        // A null observable here unregisters slot 0, so the nickname field of a replaced model no
        // longer marks this binding dirty.
        updateRegistration(0, modelNickname);
        if (modelNickname != null) {
          modelNicknameGet = modelNickname.get();
        }
      }
      // Runs only for a new model or a full invalidation, and only with a non-null model;
      // otherwise the listener, decorator and adapter locals stay null and are written as null
      // below.
      if ((dirtyFlags & 0x300L) != 0 && model != null) {
        modelDataModel = model.getDataModel();
        AnchorHeadClickListener followClickListener;
        if (anchorHeadClickListener == null) {
          followClickListener = new AnchorHeadClickListener();
          anchorHeadClickListener = followClickListener;
        } else {
          followClickListener = anchorHeadClickListener;
        }
        modelOnFollowClickListener = followClickListener.setValue(model);
        modelAlbumAdapter = model.getAlbumAdapter();
        AnchorFollowClickListener anchorClickListener;
        if (anchorFollowClickListener == null) {
          anchorClickListener = new AnchorFollowClickListener();
          anchorFollowClickListener = anchorClickListener;
        } else {
          anchorClickListener = anchorFollowClickListener;
        }
        modelOnAnchorClickListener = anchorClickListener.setValue(model);
      }
      if ((dirtyFlags & 0x302L) != 0) {
        // read model.followed
        ObservableBoolean modelFollowed;
        if (model != null) {
          modelFollowed = model.getFollowed();
        } else {
          modelFollowed = null;
        }
        updateRegistration(1, modelFollowed);
        boolean modelFollowedGet;
        if (modelFollowed != null) {
          modelFollowedGet = modelFollowed.get();
        } else {
          modelFollowedGet = false;
        }
        if ((dirtyFlags & 0x302L) != 0) {
          if (modelFollowedGet) {
            dirtyFlags |= 0x800L;
          } else {
            dirtyFlags |= 0x400L;
          }
        }
        // Example: followed.get() returning true picks R.string.profile_btn_has_follow, while
        // false or a missing observable picks R.string.profile_btn_follow.
        followButtonText = RadioUtil.getString3(modelFollowedGet ? R.string.profile_btn_has_follow : R.string.profile_btn_follow);
      }
      if ((dirtyFlags & 0x308L) != 0) {
        // read model.logoUrl
        ObservableField<String> headImageUrl;
        if (model != null) {
          headImageUrl = model.getLogoUrl();
        } else {
          headImageUrl = null;
        }
        updateRegistration(3, headImageUrl);
        if (headImageUrl != null) {
          modelHeadImageUrlGet = headImageUrl.get();
        } else {
          modelHeadImageUrlGet = null;
        }
        // TextUtils.isEmpty is true for both null and an empty string, so either one selects the
        // skin's default head picture.
        modelLogoUrlIsEmpty = TextUtils.isEmpty(modelHeadImageUrlGet);
        if ((dirtyFlags & 0x308L) != 0) {
          if (modelLogoUrlIsEmpty) {
            dirtyFlags |= 0x2000L;
          } else {
            dirtyFlags |= 0x1000L;
          }
        }
      } else {
        // With 0x308 clear these values are not used, because headImageUrlOrDefault and the load
        // below both test 0x308.
        modelLogoUrlIsEmpty = false;
        modelHeadImageUrlGet = null;
      }
      if ((dirtyFlags & 0x310L) != 0) {
        // read model.fansNumText
        ObservableField<String> modelFansNumText;
        if (model != null) {
          modelFansNumText = model.getFansNumText();
        } else {
          modelFansNumText = null;
        }
        updateRegistration(4, modelFansNumText);
        if (modelFansNumText != null) {
          modelFansNumTextGet = modelFansNumText.get();
        } else {
          modelFansNumTextGet = null;
        }
      } else {
        modelFansNumTextGet = null;
      }
      if ((dirtyFlags & 0x320L) != 0) {
        // read model.albumNumText
        ObservableField<String> modelAlbumNumText;
        if (model != null) {
          modelAlbumNumText = model.getAlbumNumText();
        } else {
          modelAlbumNumText = null;
        }
        updateRegistration(5, modelAlbumNumText);
        if (modelAlbumNumText != null) {
          modelAlbumNumTextGet = modelAlbumNumText.get();
        } else {
          modelAlbumNumTextGet = null;
        }
      } else {
        modelAlbumNumTextGet = null;
      }
      if ((dirtyFlags & 0x340L) != 0) {
        // read model.hasMoreAlbums
        ObservableBoolean modelHasMoreAlbums1;
        if (model != null) {
          modelHasMoreAlbums1 = model.getHasMoreAlbums();
        } else {
          modelHasMoreAlbums1 = null;
        }
        updateRegistration(6, modelHasMoreAlbums1);
        boolean modelHasMoreAlbums = modelHasMoreAlbums1 != null ? modelHasMoreAlbums1.get() : false;
        // BindingUtils.booleanToVisibility turns the flag into the View visibility value later
        // applied to anchorDetailLink.
        viewVisibilityUtilsBooleanToVisibilityModelHasMoreAlbums = BindingUtils.booleanToVisibility(modelHasMoreAlbums);
      } else {
        viewVisibilityUtilsBooleanToVisibilityModelHasMoreAlbums = 0;
      }
      if ((dirtyFlags & 0x380L) != 0) {
        // read model.description
        ObservableField<String> modelDescText;
        if (model != null) {
          modelDescText = model.getDescription();
        } else {
          modelDescText = null;
        }
        updateRegistration(7, modelDescText);
        if (modelDescText != null) {
          modelDescTextGet = modelDescText.get();
        } else {
          modelDescTextGet = null;
        }
      } else {
        modelDescTextGet = null;
      }
    } else {
      // No model-driven bit is set, and every view write below is guarded by a mask inside 0x3fb,
      // so none of these locals is read.
      modelLogoUrlIsEmpty = false;
      followButtonText = null;
      modelAlbumNumTextGet = null;
      modelFansNumTextGet = null;
      modelOnAnchorClickListener = null;
      modelDescTextGet = null;
      modelHeadImageUrlGet = null;
    }
    // an empty logo url falls back to the skin's default head picture
    String headImageUrlOrDefault = (dirtyFlags & 0x308L) != 0
        ? modelLogoUrlIsEmpty
            ? ImageUrlUtils.fromResourceId(ThemeUtils.getAttrResourceId(getRoot().getContext(), R.attr.skin_bg_head_sculpture))
            : modelHeadImageUrlGet
        : null;
    // anchorName receives the model's album-count text from getAlbumNumText.
    if ((dirtyFlags & 0x320L) != 0) {
      TextViewBindingAdapter.setText(this.anchorName, modelAlbumNumTextGet);
    }
    if ((dirtyFlags & 0x380L) != 0) {
      TextViewBindingAdapter.setText(this.anchorDesc, modelDescTextGet);
    }
    // The head image and the detail link share the same AnchorFollowClickListener; a null listener
    // removes any earlier one from these views.
    if ((dirtyFlags & 0x300L) != 0) {
      this.anchorHeadImage.setOnClickListener(modelOnAnchorClickListener);
      AsyncImageViewBindings.bindDecorator(this.anchorHeadImage, modelDataModel);
      this.radioStyleBinding.setItem(modelAlbumAdapter);
      this.followButton.setOnClickListener(modelOnFollowClickListener);
      this.anchorDetailLink.setOnClickListener(modelOnAnchorClickListener);
    }
    if ((dirtyFlags & 0x308L) != 0) {
      // Loads either the model's logo URL or the skin default resolved above.
      AsyncImageViewBindings.bindLoad(this.anchorHeadImage, headImageUrlOrDefault);
    }
    // Only a full invalidation applies these settings: the head image clip size from
    // R.dimen.player_anchor_image_size, and the detail link's right drawable built by
    // ThemeUtils.getSkinDrawable with the skinT3 attribute color. A new model alone does not redo
    // them.
    if ((dirtyFlags & 0x200L) != 0) {
      AsyncImageViewBindings.bindClipSize(this.anchorHeadImage,
          this.anchorHeadImage.getResources().getDimension(R.dimen.player_anchor_image_size),
          this.anchorHeadImage.getResources().getDimension(R.dimen.player_anchor_image_size));
      TextViewBindingAdapter.setDrawableRight(this.anchorDetailLink,
          ThemeUtils.getSkinDrawable(R.drawable.ic_arrow_white17, ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT3), true));
    }
    if ((dirtyFlags & 0x301L) != 0) {
      TextViewBindingAdapter.setText(this.anchorNickname, modelNicknameGet);
    }
    if ((dirtyFlags & 0x310L) != 0) {
      TextViewBindingAdapter.setText(this.anchorFansCount, modelFansNumTextGet);
    }
    if ((dirtyFlags & 0x302L) != 0) {
      TextViewBindingAdapter.setText(this.followButton, followButtonText);
    }
    if ((dirtyFlags & 0x340L) != 0) {
      this.anchorDetailLink.setVisibility(viewVisibilityUtilsBooleanToVisibilityModelHasMoreAlbums);
    }
    // Runs the included layout's pending bindings after this binding's own writes, so they see the
    // adapter passed to setItem above.
    executeChildBindings(radioStyleBinding);
  }
  /**
   * Attached to followButton; a click forwards to the model's onFollowClick.
   */
  public static class AnchorHeadClickListener implements View.OnClickListener {
    private PlayerAlbumAnchorPanelViewModel value;

    /**
     * Returns null for a null model, so no listener is produced for an absent model; onClick calls
     * the stored model directly.
     */
    public AnchorHeadClickListener setValue(PlayerAlbumAnchorPanelViewModel value) {
      this.value = value;
      return ((value == null) ? null : this);
    }

    @Override
    public void onClick(View arg0) { value.onFollowClick(arg0); }
  }
  /**
   * Shared by the head image and the detail link; a click forwards to the model's onAnchorClick.
   */
  public static class AnchorFollowClickListener implements View.OnClickListener {
    private PlayerAlbumAnchorPanelViewModel value;

    public AnchorFollowClickListener setValue(PlayerAlbumAnchorPanelViewModel value) {
      this.value = value;
      return ((value == null) ? null : this);
    }

    @Override
    public void onClick(View arg0) { value.onAnchorClick(arg0); }
  }
  /* flag mapping
      flag 0 (0x1L): model.nickname
      flag 1 (0x2L): model.followed
      flag 2 (0x4L): radioStyleBinding
      flag 3 (0x8L): model.logoUrl
      flag 4 (0x10L): model.fansNumText
      flag 5 (0x20L): model.albumNumText
      flag 6 (0x40L): model.hasMoreAlbums
      flag 7 (0x80L): model.description
      flag 8 (0x100L): model
      flag 9 (0x200L): invalidate all
      flag 10 (0x400L): model.followed.get() is false
      flag 11 (0x800L): model.followed.get() is true
      flag 12 (0x1000L): TextUtils.isEmpty(model.logoUrl.get()) is false
      flag 13 (0x2000L): TextUtils.isEmpty(model.logoUrl.get()) is true
    flag mapping end*/
}
