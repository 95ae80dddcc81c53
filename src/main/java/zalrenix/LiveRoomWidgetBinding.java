/*
 * Binds a LiveRoomCurrentShowViewModel to a live-room widget: title and description text, a
 * content visibility, two click targets and a themed mask image. The view model's title,
 * description and visibility observables report changes through onFieldChange as bits in
 * mDirtyFlags. setViewModel marks bit 8 and invalidateAll resets the flags to bit 16, and each
 * then requests a rebind. executeBindings snapshots and clears the bits and rewrites only the
 * views whose inputs changed. No layouts are included, so there are no nested bindings to run.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class LiveRoomWidgetBinding extends LiveRoomWidgetBaseBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Both listeners are cached, created on the first pass with a non-null view model, and rebound
   * to each later model.
   */
  private PrimaryClickListener mViewModelPlayClickJavaLangObjectAndroidViewViewOnClickListener;
  private SecondaryClickListener mViewModelPlayLiveJavaLangObjectAndroidViewViewOnClickListener;
  // Dirty bits: 1 title, 2 subtitle, 4 visibility, 8 view model, 16 full rebind.
  private long mDirtyFlags = -1L;
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final ImageView mboundView3;
  
  /**
   * The cover view has no binding expression, so it is found by id and stored at entry 6 of the
   * mapped array.
   */
  static
  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.liveroom_widget_cover, 6);
  }
  
  public LiveRoomWidgetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Seven view slots, 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  
  private LiveRoomWidgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Three observable slots: 0 title, 1 description, 2 visibility.
    super(bindingComponent, root, 3, (ImageView)bindings[5], (ConstraintLayout)bindings[1], (ImageView)bindings[6], (TextView)bindings[4], (TextView)bindings[2]);
    this.liveroomWidgetButton.setTag(null);
    this.liveroomWidgetLy.setTag(null);
    this.liveroomWidgetSubtitle.setTag(null);
    this.liveroomWidgetTitle.setTag(null);
    this.mboundView0 = ((FrameLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView3 = ((ImageView)bindings[3]);
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Leaves only bit 16 set, so the first pass also loads the mask drawable.
    invalidateAll();
  }
  
  /**
   * Only fieldId 0 marks a bit. The three handlers set 2 for the description, 1 for the title and
   * 4 for visibility, and return true to request a rebind.
   */
  private boolean onChangeViewModelSubtitle(ObservableField<String> subtitleField, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeViewModelTitle(ObservableField<String> titleField, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeViewModelVisibility(ObservableInt visibilityField, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Masks: 0x19 title, 0x1A subtitle, 0x1C visibility, 0x18 click listeners, 0x10 mask image. For
   * example, a description change sets bit 2, which matches only 0x1F and 0x1A, so only the
   * subtitle, its visibility and the button's content description are rewritten.
   */
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Snapshot and clear under the lock, so changes arriving during the pass set bits for the
      // next one.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    int subtitleVisibility = 0;
    String subtitleText = null;
    ObservableField<String> titleField = null;
    PrimaryClickListener playClickListener = null;
    SecondaryClickListener detailClickListener = null;
    String subtitle = null;
    String title = null;
    LiveRoomCurrentShowViewModel viewModel = this.mViewModel;
    int visibility;
    if ((0x1FL & dirtyFlags) != 0L)
    {
      if ((0x19L & dirtyFlags) != 0L)
      {
        if (viewModel != null) {
          titleField = viewModel.currentTitle;
        }
        updateRegistration(0, titleField);
        if (titleField != null) {
          title = titleField.get();
        }
      }
      // Listeners are rebuilt only when the view model is replaced or on a full rebind. With a
      // null model both stay null, and the click handlers are cleared below.
      if ((0x18L & dirtyFlags) != 0L && viewModel != null)
      {
        PrimaryClickListener primaryListener;
        if (this.mViewModelPlayClickJavaLangObjectAndroidViewViewOnClickListener == null)
        {
          primaryListener = new PrimaryClickListener();
          this.mViewModelPlayClickJavaLangObjectAndroidViewViewOnClickListener = primaryListener;
        }
        else
        {
          primaryListener = this.mViewModelPlayClickJavaLangObjectAndroidViewViewOnClickListener;
        }
        playClickListener = primaryListener.bind(viewModel);
        SecondaryClickListener secondaryListener;
        if (this.mViewModelPlayLiveJavaLangObjectAndroidViewViewOnClickListener == null)
        {
          secondaryListener = new SecondaryClickListener();
          this.mViewModelPlayLiveJavaLangObjectAndroidViewViewOnClickListener = secondaryListener;
        }
        else
        {
          secondaryListener = this.mViewModelPlayLiveJavaLangObjectAndroidViewViewOnClickListener;
        }
        detailClickListener = secondaryListener.bind(viewModel);
      }
      if ((0x1AL & dirtyFlags) != 0L)
      {
        ObservableField<String> subtitleField;
        if (viewModel != null) {
          subtitleField = viewModel.currentDescription;
        } else {
          subtitleField = null;
        }
        updateRegistration(1, subtitleField);
        if (subtitleField != null) {
          subtitle = subtitleField.get();
        } else {
          subtitle = null;
        }
        subtitleVisibility = BindingUtils.emptyToGone(subtitle);
        // The subtitle shows the formatted resource string, with the description as its argument;
        // the raw description is kept for the button's content description.
        subtitleText = this.liveroomWidgetSubtitle.getResources().getString(R.string.radio_broadcast_live_room_outer_header_name, subtitle);
      }
      if ((0x1CL & dirtyFlags) != 0L)
      {
        ObservableInt visibilityField;
        if (viewModel != null) {
          visibilityField = viewModel.contentVisible;
        } else {
          visibilityField = null;
        }
        updateRegistration(2, visibilityField);
        if (visibilityField != null) {
          visibility = visibilityField.get();
        } else {
          // A missing visibility field leaves the layout at 0, which is View.VISIBLE.
          visibility = 0;
        }
      }
      else
      {
        visibility = 0;
      }
    }
    else
    {
      // Nothing was dirty; these defaults are never written, because every write below is guarded
      // by a mask inside 0x1F.
      title = null;
      detailClickListener = null;
      visibility = 0;
    }
    if ((0x1AL & dirtyFlags) != 0L)
    {
      if (getBuildSdkInt() >= 4) {
        this.liveroomWidgetButton.setContentDescription(subtitle);
      }
      TextViewBindingAdapter.setText(this.liveroomWidgetSubtitle, subtitleText);
      this.liveroomWidgetSubtitle.setVisibility(subtitleVisibility);
    }
    if ((0x18L & dirtyFlags) != 0L)
    {
      // The secondary listener, which calls onDetailClick, goes to the button; the primary one,
      // which calls onPlayClick, goes to the layout.
      this.liveroomWidgetButton.setOnClickListener(detailClickListener);
      this.liveroomWidgetLy.setOnClickListener(playClickListener);
    }
    if ((0x1CL & dirtyFlags) != 0L) {
      this.liveroomWidgetLy.setVisibility(visibility);
    }
    if ((0x19L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.liveroomWidgetTitle, title);
    }
    // The themed mask does not depend on the view model, so it is loaded only on a full rebind.
    if ((0x10L & dirtyFlags) != 0L) {
      ImageViewBindingAdapter.setImageDrawable(this.mboundView3, ThemeUtils.getThemedDrawable(getRoot().getContext(), R.drawable.mask_live, R.attr.skinB19));
    }
  }
  
  /**
   * Only this binding's own bits count, since there are no included bindings.
   */
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return this.mDirtyFlags != 0L;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 16L;
    }
    requestRebind();
  }
  
  /**
   * A change from slot N sets bit 1 << N: slot 0, the title, sets 1; slot 1, the description, sets
   * 2; slot 2, visibility, sets 4. Unknown slots return false.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId)
    {
    case 0: 
      return onChangeViewModelTitle((ObservableField)object, fieldId);
    case 1: 
      return onChangeViewModelSubtitle((ObservableField)object, fieldId);
    case 2: 
      return onChangeViewModelVisibility((ObservableInt)object, fieldId);
    default: 
      return false;
    }
  }
  
  /**
   * Accepts only id 24, the id setViewModel announces; other ids return false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    if (24 == variableId)
    {
      setViewModel((LiveRoomCurrentShowViewModel)variable);
      return true;
    }
    return false;
  }
  
  /**
   * Marks bit 8, which falls in every mask except the mask image's 0x10, so all model-derived
   * views are rebound on the next pass.
   */
  @Override
  public void setViewModel(@Nullable LiveRoomCurrentShowViewModel viewModel)
  {
    this.mViewModel = viewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  /**
   * Forwards clicks to onPlayClick. bind returns null for a null model, so no listener is set
   * rather than one whose onClick would dereference null.
   */
  public static class PrimaryClickListener
    implements View.OnClickListener
  {
    private LiveRoomCurrentShowViewModel value;
    
    public PrimaryClickListener bind(LiveRoomCurrentShowViewModel viewModel)
    {
      this.value = viewModel;
      if (viewModel == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View view)
    {
      this.value.onPlayClick(view);
    }
  }
  
  /**
   * Same pattern as PrimaryClickListener, forwarding clicks to onDetailClick.
   */
  public static class SecondaryClickListener
    implements View.OnClickListener
  {
    private LiveRoomCurrentShowViewModel value;
    
    public SecondaryClickListener bind(LiveRoomCurrentShowViewModel viewModel)
    {
      this.value = viewModel;
      if (viewModel == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View view)
    {
      this.value.onDetailClick(view);
    }
  }
}
