/*
 * Binds an AvLiveDetailViewModel to a live anchor info card made of a cover image, four text
 * views, two buttons and an included panel that receives the owner profile. Each observable on the
 * view model registers under a local field id, and its change sets one bit in dirtyFlags; a new
 * view model sets bit 128 and a full invalidation sets bit 256. executeBindings snapshots and
 * clears the flags, reads only the fields whose masks match, then applies them, so one changed
 * observable touches one view. Two reusable click listeners forward button clicks to the current
 * view model.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class VideoLiveAnchorInfoBinding extends AnchorInfoBaseBinding
{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);

  @Nullable
  private static final SparseIntArray viewIds;
  private long dirtyFlags = -1L;

  @NonNull
  private final TextView leftButton;
  /**
   * Created on the first bind with a non-null view model and reused afterwards, re-pointed at each
   * new view model.
   */
  private PrimaryClickListener primaryClickListener;

  @NonNull
  private final LinearLayout rootLayout;
  private SecondaryClickListener secondaryClickListener;

  @NonNull
  private final TextView subtitleText;

  @NonNull
  private final TextView summaryText;

  @NonNull
  private final TextView titleText;

  @NonNull
  private final TextView rightButton;

  @NonNull
  private final TextView nameText;

  @NonNull
  private final PercentRelativeLayout contentLayout;

  static
  {
    // The panel layout is included inside the view at slot 1 (the PercentRelativeLayout), and its
    // binding lands in slot 9.
    includedLayouts.setIncludes(1, new String[] { "radio_video_live_anchor_info_panel_layout" }, new int[] { 9 }, new int[] { R.layout.radio_video_live_anchor_info_panel_layout });
    viewIds = null;
  }

  public VideoLiveAnchorInfoBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // Ten slots are mapped: 0 root, 1 content, 2 cover, 3 to 8 the text views, 9 the panel
    // binding.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 10, includedLayouts, viewIds));
  }

  private VideoLiveAnchorInfoBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // 7 is the number of observed local fields, matching ids 0 to 6 in onFieldChange.
    super(paramDataBindingComponent, paramView, 7, (PanelBinding)paramArrayOfObject[9], (AsyncImageView)paramArrayOfObject[2]);
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.contentLayout = ((PercentRelativeLayout)paramArrayOfObject[1]);
    this.contentLayout.setTag(null);
    this.titleText = ((TextView)paramArrayOfObject[3]);
    this.titleText.setTag(null);
    this.subtitleText = ((TextView)paramArrayOfObject[4]);
    this.subtitleText.setTag(null);
    this.summaryText = ((TextView)paramArrayOfObject[5]);
    this.summaryText.setTag(null);
    this.nameText = ((TextView)paramArrayOfObject[6]);
    this.nameText.setTag(null);
    this.leftButton = ((TextView)paramArrayOfObject[7]);
    this.leftButton.setTag(null);
    this.rightButton = ((TextView)paramArrayOfObject[8]);
    this.rightButton.setTag(null);
    this.coverImage.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 256 is part of every mask in executeBindings, so the following pass rewrites all
      // views; it also replaces the initial -1.
      this.dirtyFlags = 256L;
    }
    this.anchorInfoPanel.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    boolean bool1 = true;
    synchronized (this)
    {
      if (this.dirtyFlags != 0L)
      {
        return bool1;
      }
    }
    // Without local changes, pending work can still sit in the included panel.
    if (!this.anchorInfoPanel.hasPendingBindings())
    {
      bool1 = false;
    }
    return bool1;
  }

  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    if (24 == paramInt)
      setViewModel((AvLiveDetailViewModel)paramObject);
    else
      bool = false;
    return bool;
  }

  @Override
  public void setViewModel(@Nullable AvLiveDetailViewModel paramAvLiveDetailViewModel)
  {
    this.viewModel = paramAvLiveDetailViewModel;
    synchronized (this)
    {
      // Bit 128 is also in every mask, because every value, both click listeners and the panel's
      // profile come from the view model.
      this.dirtyFlags |= 128L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner paramLifecycleOwner)
  {
    super.setLifecycleOwner(paramLifecycleOwner);
    this.anchorInfoPanel.setLifecycleOwner(paramLifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean bool;
    // Field ids map to bits by position: 0 appointment time to 1, 1 cover to 2, 2 panel to 4, 3
    // enable flag to 8, 4 owner description to 16, 5 appointment count to 32, 6 room name to 64.
    switch (paramInt1)
    {
    case 0:
      bool = onChangeName((ObservableField)paramObject, paramInt2);
      break;
    case 1:
      bool = onChangeCover((ObservableField)paramObject, paramInt2);
      break;
    case 2:
      bool = onChangeAnchorInfoPanel((PanelBinding)paramObject, paramInt2);
      break;
    case 3:
      bool = onChangeEnabled((ObservableBoolean)paramObject, paramInt2);
      break;
    case 4:
      bool = onChangeSummary((ObservableField)paramObject, paramInt2);
      break;
    case 5:
      bool = onChangeTitle((ObservableField)paramObject, paramInt2);
      break;
    case 6:
      bool = onChangeSubtitle((ObservableField)paramObject, paramInt2);
      break;
    default:
      bool = false;
      break;
    }
    return bool;
  }

  private boolean onChangeName(ObservableField<String> paramObservableField, int paramInt)
  {
    boolean bool;
    // Only a whole-object notification (property id 0) sets the bit; other property ids return
    // false and request nothing.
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

  private boolean onChangeCover(ObservableField<String> paramObservableField, int paramInt)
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

  private boolean onChangeAnchorInfoPanel(PanelBinding paramPanelBinding, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        // The panel's bit is outside every apply mask, so a panel change only schedules a pass;
        // the panel refreshes itself through executeBindingsOn at the end.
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

  private boolean onChangeEnabled(ObservableBoolean paramObservableBoolean, int paramInt)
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

  private boolean onChangeSummary(ObservableField<String> paramObservableField, int paramInt)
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

  private boolean onChangeTitle(ObservableField<String> paramObservableField, int paramInt)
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

  private boolean onChangeSubtitle(ObservableField<String> paramObservableField, int paramInt)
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

  @Override
  public void executeBindings()
  {
    long l2;
    synchronized (this)
    {
      // Copying then clearing under the lock lets changes that arrive mid-pass set new bits for
      // another pass instead of being lost.
      l2 = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ObservableField<String> appointTimeField = null;
    float f = 0.0F;
    String appointNumText = null;
    String ownerDescText = null;
    String coverUrl = null;
    String appointTimeText = null;
    AvLiveDetailViewModel localAvLiveDetailViewModel = this.viewModel;
    boolean bool;
    FollowUserViewModel localFollowUserViewModel;
    SecondaryClickListener localSecondaryClickListener;
    String roomNameText;
    PrimaryClickListener localPrimaryClickListener;
    // 0x1FB is every observable bit except the panel's 4, plus 128 and 256. With none of them set,
    // all values stay null or false, and the apply steps below are skipped by their own masks.
    if ((l2 & 0x1FBL) != 0L)
    {
      // Each block pairs one observable bit with 0x180, so a new view model or a full invalidation
      // re-reads everything, while a single change re-reads only its own field.
      if ((l2 & 0x181L) != 0L)
      {
        if (localAvLiveDetailViewModel != null)
          appointTimeField = localAvLiveDetailViewModel.getAppointTimeText();
        // updateRegistration moves field id 0's listener to the current observable, or removes it
        // when the field or the view model is null; ids 1 to 6 below work the same way.
        updateRegistration(0, appointTimeField);
        if (appointTimeField != null)
          appointTimeText = appointTimeField.get();
      }
      if ((l2 & 0x182L) != 0L)
      {
        ObservableField<String> coverField;
        if (localAvLiveDetailViewModel != null)
          coverField = localAvLiveDetailViewModel.getCoverUrl();
        else
          coverField = null;
        updateRegistration(1, coverField);
        if (coverField != null)
          coverUrl = coverField.get();
      }
      if ((l2 & 0x188L) != 0L)
      {
        ObservableBoolean enableAppoint;
        if (localAvLiveDetailViewModel != null)
          enableAppoint = localAvLiveDetailViewModel.getEnableAppoint();
        else
          enableAppoint = null;
        updateRegistration(3, enableAppoint);
        if (enableAppoint != null)
          bool = enableAppoint.get();
        else
          bool = false;
        if ((l2 & 0x188L) != 0L)
        {
          if (bool)
            l2 |= 1024L;
          else
            l2 |= 512L;
        }
        // The enable flag sets the right button's opacity: 1.0 when true, 0.5 when false or
        // missing.
        f = bool ? 1.0F : 0.5F;
      }
      else
      {
        bool = false;
      }
      if ((l2 & 0x190L) != 0L)
      {
        ObservableField<String> ownerDescField;
        if (localAvLiveDetailViewModel != null)
          ownerDescField = localAvLiveDetailViewModel.getOwnerDescText();
        else
          ownerDescField = null;
        updateRegistration(4, ownerDescField);
        if (ownerDescField != null)
          ownerDescText = ownerDescField.get();
      }
      // Listeners are only built for a non-null view model; otherwise all three values stay null,
      // which clears both click listeners and gives the panel a null profile.
      if ((l2 & 0x180L) != 0L && localAvLiveDetailViewModel != null)
      {
        PrimaryClickListener primaryListener;
        if (this.primaryClickListener == null)
        {
          primaryListener = new PrimaryClickListener();
          this.primaryClickListener = primaryListener;
        }
        else
        {
          primaryListener = this.primaryClickListener;
        }
        // setViewModel returns the listener itself for a non-null model, so the button gets the
        // shared object pointed at the current view model.
        localPrimaryClickListener = primaryListener.setViewModel(localAvLiveDetailViewModel);
        SecondaryClickListener secondaryListener;
        if (this.secondaryClickListener == null)
        {
          secondaryListener = new SecondaryClickListener();
          this.secondaryClickListener = secondaryListener;
        }
        else
        {
          secondaryListener = this.secondaryClickListener;
        }
        localSecondaryClickListener = secondaryListener.setViewModel(localAvLiveDetailViewModel);
        localFollowUserViewModel = localAvLiveDetailViewModel.getOwnerProfile();
      }
      else
      {
        localFollowUserViewModel = null;
        localSecondaryClickListener = null;
        localPrimaryClickListener = null;
      }
      if ((l2 & 0x1A0L) != 0L)
      {
        ObservableField<String> appointNumField;
        if (localAvLiveDetailViewModel != null)
          appointNumField = localAvLiveDetailViewModel.getAppointNumText();
        else
          appointNumField = null;
        updateRegistration(5, appointNumField);
        if (appointNumField != null)
          appointNumText = appointNumField.get();
        else
          appointNumText = null;
      }
      else
      {
        appointNumText = null;
      }
      if ((l2 & 0x1C0L) != 0L)
      {
        ObservableField<String> roomNameField;
        if (localAvLiveDetailViewModel != null)
          roomNameField = localAvLiveDetailViewModel.getRoomNameText();
        else
          roomNameField = null;
        updateRegistration(6, roomNameField);
        if (roomNameField != null)
          roomNameText = roomNameField.get();
        else
          roomNameText = null;
      }
      else
      {
        roomNameText = null;
      }
    }
    else
    {
      localFollowUserViewModel = null;
      bool = false;
      localSecondaryClickListener = null;
      appointTimeText = null;
      localPrimaryClickListener = null;
      roomNameText = null;
    }
    if ((l2 & 0x180L) != 0L)
    {
      this.anchorInfoPanel.setViewModel(localFollowUserViewModel);
      this.leftButton.setOnClickListener(localPrimaryClickListener);
      this.rightButton.setOnClickListener(localSecondaryClickListener);
    }
    // Trace for an appointment count change alone: flags 32 make only 0x1A0 match, so the title
    // text is rewritten and no other view is touched.
    if ((l2 & 0x1A0L) != 0L)
      TextViewBindingAdapter.setText(this.titleText, appointNumText);
    if ((l2 & 0x1C0L) != 0L)
      TextViewBindingAdapter.setText(this.subtitleText, roomNameText);
    if ((l2 & 0x190L) != 0L)
      TextViewBindingAdapter.setText(this.summaryText, ownerDescText);
    // The name view shows the appointment time text.
    if ((l2 & 0x181L) != 0L)
      TextViewBindingAdapter.setText(this.nameText, appointTimeText);
    if ((l2 & 0x188L) != 0L)
    {
      // View.setAlpha exists from API level 11, so older builds only change the enabled state.
      if (getBuildSdkInt() >= 11)
        this.rightButton.setAlpha(f);
      this.rightButton.setEnabled(bool);
    }
    // ImageBindingAdapter.bindLoad receives the cover URL, including null when the view model or
    // its field is missing.
    if ((l2 & 0x182L) != 0L)
      ImageBindingAdapter.bindLoad(this.coverImage, coverUrl);
    // The panel's pending bindings run after its profile was set above.
    executeBindingsOn(this.anchorInfoPanel);
  }

  /**
   * Forwards right button clicks to the view model's onShareClick.
   */
  public static class SecondaryClickListener
    implements View.OnClickListener
  {
    private AvLiveDetailViewModel viewModel;

    public SecondaryClickListener setViewModel(AvLiveDetailViewModel paramAvLiveDetailViewModel)
    {
      this.viewModel = paramAvLiveDetailViewModel;
      // Returning null for a null model lets callers pass the result straight to
      // setOnClickListener to clear the listener.
      return paramAvLiveDetailViewModel == null ? null : this;
    }

    @Override
    public void onClick(View paramView)
    {
      // Depends on setViewModel having received a non-null model; this binding attaches the
      // listener only in that case.
      this.viewModel.onShareClick(paramView);
    }
  }

  /**
   * Forwards left button clicks to the view model's onEnterLiveClick, and is reused in the same
   * way as SecondaryClickListener.
   */
  public static class PrimaryClickListener
    implements View.OnClickListener
  {
    private AvLiveDetailViewModel viewModel;

    public PrimaryClickListener setViewModel(AvLiveDetailViewModel paramAvLiveDetailViewModel)
    {
      this.viewModel = paramAvLiveDetailViewModel;
      return paramAvLiveDetailViewModel == null ? null : this;
    }

    @Override
    public void onClick(View paramView)
    {
      this.viewModel.onEnterLiveClick(paramView);
    }
  }
}
