/*
 * Keeps the views of one list row in step with a SearchAutoItemViewModel. Setters and observable
 * callbacks only set bits in a shared dirty mask, and executeBindings later reads and clears that
 * mask and writes just the affected values into the views. Eight observable fields of the view
 * model are registered under local ids 0 to 7, each owning one low bit, with bit 256 for a new
 * view model and bit 512 for a full refresh. Within one pass, results such as whether the title or
 * cover URL is empty are recorded as extra high bits, so later steps can pick margins and image
 * sources. One reusable ItemClickListener forwards row clicks to the bound view model.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.media.R;

import com.tencent.component.widget.AsyncImageView;

public class RadioItemBinding4 extends AutoWordItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * R.id.icon is located by view id into binding slot 9 rather than by a binding tag, and that
   * slot becomes the first view handed to the base class.
   */
  static
  {
    sViewsWithIds.put(R.id.icon, 9);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final AsyncImageView coverImage;

  @NonNull
  private final RelativeLayout contentLayout;

  @NonNull
  private final ImageView iconView;
  /**
   * Created on the first pass that has a view model and reused afterwards; each pass only rebinds
   * it to the current model.
   */
  private ItemClickListener clickListener;

  private long dirtyFlags = -1L;

  public RadioItemBinding4(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // Ten binding slots, 0 to 9, are collected from the inflated hierarchy, and the private
    // constructor casts each slot to a fixed view type, so the layout and these indices must stay
    // in step.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 10, sIncludes, sViewsWithIds));
  }

  private RadioItemBinding4(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 8 is the number of observable registration ids and matches ids 0 to 7 used by
    // updateRegistration in executeBindings; adding an observed field means changing both.
    super(paramDataBindingComponent, paramView, 8, (RelativeLayout)paramArrayOfObject[9], (FrameLayout)paramArrayOfObject[1], (TextView)paramArrayOfObject[7], (TextView)paramArrayOfObject[4], (TextView)paramArrayOfObject[5], (AsyncImageView)paramArrayOfObject[6]);
    this.rootLayout = ((RelativeLayout)paramArrayOfObject[0]);
    // Clearing the tag of each bound view removes the marker used to find it during mapping.
    this.rootLayout.setTag(null);
    this.coverImage = ((AsyncImageView)paramArrayOfObject[2]);
    this.coverImage.setTag(null);
    this.contentLayout = ((RelativeLayout)paramArrayOfObject[3]);
    this.contentLayout.setTag(null);
    this.iconView = ((ImageView)paramArrayOfObject[8]);
    this.iconView.setTag(null);
    this.imageFrame.setTag(null);
    this.subtitleText.setTag(null);
    this.descriptionText.setTag(null);
    this.titleText.setTag(null);
    this.thumbImage.setTag(null);
    setRootTag(paramView);
    // Marks everything dirty so the first executeBindings pass fills every view, including the
    // one-time arrow drawable.
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 512 is part of every mask that guards a view update in executeBindings, so plain
      // assignment still selects every step even though it drops any other pending bits.
      this.dirtyFlags = 512L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      long l = this.dirtyFlags;
      // Pending work exists while any bit is set; executeBindings resets the mask to zero when it
      // takes its snapshot.
      if (l != 0L)
        return true;
      return false;
    }
  }

  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    // Only variable id 24 is accepted and routed to setViewModel; false for any other id tells the
    // caller the variable was not handled, and an object of the wrong type fails at the cast.
    if (24 == paramInt)
      setViewModel((SearchAutoItemViewModel)paramObject);
    else
      bool = false;
    return bool;
  }

  @Override
  public void setViewModel(@Nullable SearchAutoItemViewModel paramSearchAutoItemViewModel)
  {
    this.viewModel = paramSearchAutoItemViewModel;
    synchronized (this)
    {
      // Bit 256 reruns every step that reads the view model; the next pass moves each registration
      // id onto the new model's fields through updateRegistration.
      this.dirtyFlags |= 256L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean bool;
    // Maps each local registration id to the handler owning its bit: 0 titleText, 1 subTitleText,
    // 2 extraText, 3 iconRes, 4 showIcon, 5 itemHeight, 6 iconUrl, 7 opTagUrl; unknown ids report
    // no change.
    switch (paramInt1)
    {
    case 0:
      bool = onChangeTitle((ObservableField)paramObject, paramInt2);
      break;
    case 1:
      bool = onChangeSubtitle((ObservableField)paramObject, paramInt2);
      break;
    case 2:
      bool = onChangeDescription((ObservableField)paramObject, paramInt2);
      break;
    case 3:
      bool = onChangeIndex((ObservableInt)paramObject, paramInt2);
      break;
    case 4:
      bool = onChangeExpanded((ObservableBoolean)paramObject, paramInt2);
      break;
    case 5:
      bool = onChangeMinHeight((ObservableInt)paramObject, paramInt2);
      break;
    case 6:
      bool = onChangeLink((ObservableField)paramObject, paramInt2);
      break;
    case 7:
      bool = onChangeImageUrl((ObservableField)paramObject, paramInt2);
      break;
    default:
      bool = false;
      break;
    }
    return bool;
  }

  private boolean onChangeTitle(ObservableField<CharSequence> paramObservableField, int paramInt)
  {
    boolean bool;
    // Only field id 0, the whole-object notice an ObservableField sends from set, marks bit 1;
    // returning true lets the base class schedule a rebind, and other field ids are ignored.
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
        bool = true;
      }
    }
    else
    {
      bool = false;
    }
    return bool;
  }

  private boolean onChangeSubtitle(ObservableField<CharSequence> paramObservableField, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 2L;
        bool = true;
      }
    }
    else
    {
      bool = false;
    }
    return bool;
  }

  private boolean onChangeDescription(ObservableField<CharSequence> paramObservableField, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 4L;
        bool = true;
      }
    }
    else
    {
      bool = false;
    }
    return bool;
  }

  /**
   * Bit 8 is part of the cover mask 0x348, so a new iconRes value re-evaluates the fallback cover.
   */
  private boolean onChangeIndex(ObservableInt paramObservableInt, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 8L;
        bool = true;
      }
    }
    else
    {
      bool = false;
    }
    return bool;
  }

  private boolean onChangeExpanded(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 16L;
        bool = true;
      }
    }
    else
    {
      bool = false;
    }
    return bool;
  }

  private boolean onChangeMinHeight(ObservableInt paramObservableInt, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 32L;
        bool = true;
      }
    }
    else
    {
      bool = false;
    }
    return bool;
  }

  private boolean onChangeLink(ObservableField<String> paramObservableField, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 64L;
        bool = true;
      }
    }
    else
    {
      bool = false;
    }
    return bool;
  }

  /**
   * Bit 128 reloads the thumb image and also redoes the title-dependent margins, since mask 0x381
   * includes it.
   */
  private boolean onChangeImageUrl(ObservableField<String> paramObservableField, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 128L;
        bool = true;
      }
    }
    else
    {
      bool = false;
    }
    return bool;
  }

  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      // The snapshot is taken and the mask cleared under the lock, so a change arriving while
      // views are written sets a fresh bit and causes another pass instead of being lost.
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // These defaults are never shown, because each view is written only under the same mask that
    // computed its value.
    ObservableField<CharSequence> titleField = null;
    float contentMargin = 0.0F;
    boolean titleEmpty = false;
    int subtitleVisibility = 0;
    CharSequence description = null;
    int minHeight = 0;
    boolean coverUrlEmpty = false;
    DrawableLoader.Callback imageCallback = null;
    int iconVisibility = 0;
    ItemClickListener itemClickListener = null;
    SearchAutoItemViewModel currentViewModel = this.viewModel;
    CharSequence title;
    CharSequence subtitle;
    String coverUrl;
    ObservableField<String> imageUrlField;
    String imageUrl;
    // Each bit of the dirty flags marks an observable that changed since the last pass.
    if ((0x3FFL & l) != 0L)
    {
      // Mask 0x381 joins the title (bit 1) with opTagUrl (bit 128), since the margins chosen below
      // depend on both.
      if ((0x381L & l) != 0L)
      {
        if (currentViewModel != null)
          titleField = currentViewModel.titleText;
        // updateRegistration replaces whatever was observed under id 0, so a new model's title
        // field is watched and the old one dropped; null just stops watching.
        updateRegistration(0, titleField);
        if (titleField != null)
          title = titleField.get();
        else
          title = null;
        titleEmpty = TextUtils.isEmpty(title);
        if ((0x381L & l) != 0L)
        {
          // The title result is recorded as paired high bits, 0x2000 and 0x20000 for an empty
          // title and 0x1000 and 0x10000 otherwise, and the margin step reads them further down.
          if (titleEmpty)
            l = l | 0x2000L | 0x20000L;
          else
            l = l | 0x1000L | 0x10000L;
        }
      }
      else
      {
        title = null;
      }
      if ((0x302L & l) != 0L)
      {
        ObservableField<CharSequence> subtitleField;
        if (currentViewModel != null)
          subtitleField = currentViewModel.subTitleText;
        else
          subtitleField = null;
        updateRegistration(1, subtitleField);
        if (subtitleField != null)
          subtitle = subtitleField.get();
        else
          subtitle = null;
        subtitleVisibility = BindingUtils.emptyToGone(subtitle);
      }
      else
      {
        subtitle = null;
      }
      if ((0x304L & l) != 0L)
      {
        ObservableField<CharSequence> descriptionField;
        if (currentViewModel != null)
          descriptionField = currentViewModel.extraText;
        else
          descriptionField = null;
        updateRegistration(2, descriptionField);
        if (descriptionField != null)
          description = descriptionField.get();
      }
      // showIcon sets both the right margin of contentLayout, which is
      // DisplayUtils.dpToPxFloat(40) when true and 0 otherwise, and the visibility of iconView.
      if ((0x310L & l) != 0L)
      {
        ObservableBoolean expandedField;
        if (currentViewModel != null)
          expandedField = currentViewModel.showIcon;
        else
          expandedField = null;
        updateRegistration(4, expandedField);
        boolean expanded;
        if (expandedField != null)
          expanded = expandedField.get();
        else
          expanded = false;
        if ((0x310L & l) != 0L)
        {
          if (expanded)
            l |= 0x8000L;
          else
            l |= 0x4000L;
        }
        contentMargin = expanded ? DisplayUtils.dpToPxFloat(40.0F) : 0.0F;
        iconVisibility = BindingUtils.booleanToVisibility(expanded);
      }
      else
      {
        iconVisibility = 0;
      }
      if ((0x320L & l) != 0L)
      {
        ObservableInt minHeightField;
        if (currentViewModel != null)
          minHeightField = currentViewModel.itemHeight;
        else
          minHeightField = null;
        updateRegistration(5, minHeightField);
        if (minHeightField != null)
          minHeight = minHeightField.get();
      }
      // Mask 0x348 joins iconUrl (bit 64) with iconRes (bit 8), because iconRes only matters when
      // iconUrl is empty.
      if ((0x348L & l) != 0L)
      {
        ObservableField<String> coverUrlField;
        if (currentViewModel != null)
          coverUrlField = currentViewModel.iconUrl;
        else
          coverUrlField = null;
        updateRegistration(6, coverUrlField);
        if (coverUrlField != null)
          coverUrl = coverUrlField.get();
        else
          coverUrl = null;
        coverUrlEmpty = TextUtils.isEmpty(coverUrl);
        if ((0x348L & l) != 0L)
        {
          // 0x800000 marks an empty iconUrl so that the iconRes fallback below runs.
          if (coverUrlEmpty)
            l |= 0x800000L;
          else
            l |= 0x400000L;
        }
      }
      else
      {
        coverUrl = null;
      }
      // The tint callback and click listener come from the view model object itself rather than an
      // observable field, so only bits 256 and 512 refresh them; without a model, null is handed
      // to both views.
      if ((0x300L & l) != 0L && currentViewModel != null)
      {
        imageCallback = currentViewModel.tintListener;
        ItemClickListener listener;
        if (this.clickListener == null)
        {
          listener = new ItemClickListener();
          this.clickListener = listener;
        }
        else
        {
          listener = this.clickListener;
        }
        // bind returns null only for a null model; the model is non-null here, so the shared
        // listener itself comes back.
        itemClickListener = listener.bind(currentViewModel);
      }
      else
      {
        itemClickListener = null;
        imageCallback = null;
      }
      if ((0x380L & l) != 0L)
      {
        if (currentViewModel != null)
          imageUrlField = currentViewModel.opTagUrl;
        else
          imageUrlField = null;
        updateRegistration(7, imageUrlField);
        if (imageUrlField != null)
          imageUrl = imageUrlField.get();
        else
          imageUrl = null;
      }
      else
      {
        imageUrlField = null;
        imageUrl = null;
      }
    }
    else
    {
      imageUrlField = null;
      title = null;
      subtitle = null;
      coverUrl = null;
      imageUrl = null;
    }
    String fallbackCover;
    // Reached only when iconUrl was empty: iconRes is registered under id 3 just in that case, and
    // a missing field counts as resource 0 before ResourceUtils.getResourceName yields the string
    // handed to bindLoad.
    if ((0x800000L & l) != 0L)
    {
      ObservableInt indexField;
      if (currentViewModel != null)
        indexField = currentViewModel.iconRes;
      else
        indexField = null;
      updateRegistration(3, indexField);
      fallbackCover = ResourceUtils.getResourceName(indexField != null ? indexField.get() : 0);
    }
    else
    {
      fallbackCover = null;
    }
    float thumbMarginWithTitle;
    float thumbMarginWithoutTitle;
    float descriptionMarginWithTitle;
    float descriptionMarginWithoutTitle;
    // These bits are set only by the title step, so this runs only after it. A title-only change
    // (bit 1) skips the opTagUrl step above and leaves imageUrlField null, which is why the field
    // is fetched and registered again here.
    if ((0x33000L & l) != 0L)
    {
      if (currentViewModel != null)
        imageUrlField = currentViewModel.opTagUrl;
      updateRegistration(7, imageUrlField);
      if (imageUrlField != null)
        imageUrl = imageUrlField.get();
      boolean imageUrlEmpty = TextUtils.isEmpty(imageUrl);
      if ((0x10000L & l) != 0L)
      {
        if (imageUrlEmpty)
          l |= 0x800L;
        else
          l |= 0x400L;
      }
      if ((0x20000L & l) != 0L)
      {
        if (imageUrlEmpty)
          l |= 0x80000L;
        else
          l |= 0x40000L;
      }
      if ((0x1000L & l) != 0L)
      {
        if (imageUrlEmpty)
          l |= 0x200000L;
        else
          l |= 0x100000L;
      }
      if ((0x2000L & l) != 0L)
      {
        if (imageUrlEmpty)
          l |= 0x2000000L;
        else
          l |= 0x1000000L;
      }
      // Worked values, each converted by DisplayUtils.dpToPxFloat: with a title, the thumb margin
      // is -80 if opTagUrl is empty or -110 if not, and the description margin is 80 or 115;
      // without a title, they are 0 or -30 and 0 or 35. For example, title "A" with an opTagUrl
      // set gives -110 and 115.
      thumbMarginWithTitle = (0x10000L & l) != 0L ? (imageUrlEmpty ? -DisplayUtils.dpToPxFloat(80.0F) : -DisplayUtils.dpToPxFloat(110.0F)) : 0.0F;
      thumbMarginWithoutTitle = (0x20000L & l) != 0L ? (imageUrlEmpty ? 0.0F : -DisplayUtils.dpToPxFloat(30.0F)) : 0.0F;
      descriptionMarginWithTitle = (0x1000L & l) != 0L ? (imageUrlEmpty ? DisplayUtils.dpToPxFloat(80.0F) : DisplayUtils.dpToPxFloat(115.0F)) : 0.0F;
      if ((0x2000L & l) != 0L)
        descriptionMarginWithoutTitle = imageUrlEmpty ? 0.0F : DisplayUtils.dpToPxFloat(35.0F);
      else
        descriptionMarginWithoutTitle = 0.0F;
    }
    else
    {
      descriptionMarginWithoutTitle = 0.0F;
      descriptionMarginWithTitle = 0.0F;
      thumbMarginWithoutTitle = 0.0F;
      thumbMarginWithTitle = 0.0F;
    }
    float thumbMargin;
    float descriptionMargin;
    if ((0x381L & l) != 0L)
    {
      // Only the pair matching the title state was computed; the other pair stays 0, and
      // titleEmpty picks between them.
      thumbMargin = titleEmpty ? thumbMarginWithoutTitle : thumbMarginWithTitle;
      descriptionMargin = titleEmpty ? descriptionMarginWithoutTitle : descriptionMarginWithTitle;
    }
    else
    {
      thumbMargin = 0.0F;
      descriptionMargin = 0.0F;
    }
    // The cover uses iconUrl when it is non-empty and the iconRes name otherwise; null appears
    // only when the cover step did not run, and then bindLoad is skipped.
    String coverSource = (0x348L & l) != 0L ? (coverUrlEmpty ? fallbackCover : coverUrl) : null;
    if ((0x320L & l) != 0L)
    {
      // The row's minimum and bound height and the image frame height all follow itemHeight; a
      // missing field leaves 0.
      this.rootLayout.setMinimumHeight(minHeight);
      ViewBindings.bindHeight(this.rootLayout, minHeight);
      ViewBindings.bindHeight(this.imageFrame, minHeight);
    }
    if ((0x300L & l) != 0L)
    {
      this.rootLayout.setOnClickListener(itemClickListener);
      ImageBindingAdapter.bindCallback(this.thumbImage, imageCallback);
    }
    if ((0x348L & l) != 0L)
      ImageBindingAdapter.bindLoad(this.coverImage, coverSource);
    if ((0x310L & l) != 0L)
    {
      ViewBindings.bindMarginRight(this.contentLayout, contentMargin);
      this.iconView.setVisibility(iconVisibility);
    }
    // No observable sets bit 512, so the arrow drawable is resolved from the root context's theme
    // attribute only after invalidateAll.
    if ((0x200L & l) != 0L)
      ImageViewBindingAdapter.setImageDrawable(this.iconView, ThemeUtils.getDrawableFromAttr(getRoot().getContext(), com.tencent.radio.R.attr.skin_ic_arrow_white17));
    if ((0x302L & l) != 0L)
    {
      TextViewBindingAdapter.setText(this.subtitleText, subtitle);
      this.subtitleText.setVisibility(subtitleVisibility);
    }
    // Margins are rewritten whenever the title or opTagUrl changes, using the pair chosen above.
    if ((0x381L & l) != 0L)
    {
      ViewBindings.bindMarginRight(this.descriptionText, descriptionMargin);
      ViewBindings.bindMarginLeft(this.thumbImage, thumbMargin);
    }
    if ((0x304L & l) != 0L)
      TextViewBindingAdapter.setText(this.descriptionText, description);
    // Mask 0x301 leaves out bit 128, so a change to opTagUrl alone redoes margins without
    // resetting the title text.
    if ((0x301L & l) != 0L)
      TextViewBindingAdapter.setText(this.titleText, title);
    // thumbImage loads opTagUrl, and null is passed when the field or the view model is absent.
    if ((0x380L & l) != 0L)
      ImageBindingAdapter.bindLoad(this.thumbImage, imageUrl);
  }

  /**
   * Forwards clicks on the row root to onItemClick of the bound view model.
   */
  public static class ItemClickListener
    implements View.OnClickListener
  {
    private SearchAutoItemViewModel viewModel;

    public ItemClickListener bind(SearchAutoItemViewModel paramSearchAutoItemViewModel)
    {
      this.viewModel = paramSearchAutoItemViewModel;
      // Returning null for a null model means the caller installs no listener.
      return paramSearchAutoItemViewModel == null ? null : this;
    }

    @Override
    public void onClick(View paramView)
    {
      this.viewModel.onItemClick(paramView);
    }
  }
}
