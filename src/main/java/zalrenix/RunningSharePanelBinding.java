/*
 * Binds a TitleViewModel to a running-result panel made of this layout's own texts, an included
 * share card (levelBgInclude) and an included result table (runningTableBinding). Five observable
 * text fields each own a dirty bit, bit 6 (64) marks a new view model and bit 7 (128) a full
 * invalidation. executeBindings re-reads only the fields whose masks are hit, writes the texts,
 * and on a new model passes its share and running data down to the includes and wires the share
 * button. Invalidation, pending checks and the lifecycle owner are forwarded to both includes,
 * whose own bindings run at the end of every pass.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.DINCondensedTextView;

public class RunningSharePanelBinding extends RoseLevelTitleBaseBinding
{
  /**
   * Slots 1 and 2 of the mapped views are the parents holding the two included layouts; 11 is the
   * total slot count.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(11);

  @Nullable
  private static final SparseIntArray VIEWS_BY_ID = null;
  /**
   * Created on the first bind with a model and reused afterwards, so the button keeps one listener
   * object whose model is swapped.
   */
  private ShareClickListener shareClickListener;
  private long mDirtyFlags = -1L;

  @NonNull
  private final DINCondensedTextView calorieText;

  @NonNull
  private final DINCondensedTextView distanceText;

  @NonNull
  private final FrameLayout frameLayout;

  @NonNull
  private final LinearLayout linearLayout;

  @NonNull
  private final DINCondensedTextView paceText;

  @Nullable
  private final RunningTableBinding runningTableBinding;

  @NonNull
  private final Button shareButton;

  @NonNull
  private final ScrollView scrollView;

  @NonNull
  private final TextView titleText2;

  static
  {
    // Records that the view at slot 1 holds an included radio_running_share layout whose binding
    // is stored at slot 9; the next call does the same for the result table at slot 10 under slot
    // 2.
    INCLUDES.setIncludes(1, new String[] { "radio_running_share" }, new int[] { 9 }, new int[] { R.layout.radio_running_share });

    INCLUDES.setIncludes(2, new String[] { "radio_running_result_table" }, new int[] { 10 }, new int[] { R.layout.radio_running_result_table });
  }

  public RunningSharePanelBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 11, INCLUDES, VIEWS_BY_ID));
  }

  private RunningSharePanelBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // 6 is the number of observable slots (0 to 5); slot 4 is the base class's title text and slot
    // 9 the share card's binding.
    super(paramDataBindingComponent, paramView, 6, (DINCondensedTextView)paramArrayOfObject[4], (RunningShareBinding)paramArrayOfObject[9]);
    this.scrollView = ((ScrollView)paramArrayOfObject[0]);
    this.scrollView.setTag(null);
    this.frameLayout = ((FrameLayout)paramArrayOfObject[1]);
    this.frameLayout.setTag(null);
    this.linearLayout = ((LinearLayout)paramArrayOfObject[2]);
    this.linearLayout.setTag(null);
    this.runningTableBinding = ((RunningTableBinding)paramArrayOfObject[10]);
    // Makes the table binding a child of this one, so it follows this binding's rebind scheduling.
    setContainedBinding(this.runningTableBinding);
    this.titleText2 = ((TextView)paramArrayOfObject[3]);
    this.titleText2.setTag(null);
    this.distanceText = ((DINCondensedTextView)paramArrayOfObject[5]);
    this.distanceText.setTag(null);
    this.paceText = ((DINCondensedTextView)paramArrayOfObject[6]);
    this.paceText.setTag(null);
    this.calorieText = ((DINCondensedTextView)paramArrayOfObject[7]);
    this.calorieText.setTag(null);
    this.shareButton = ((Button)paramArrayOfObject[8]);
    this.shareButton.setTag(null);
    this.titleText.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 7 is in mask 0xC0, so a full invalidation also resends the model's data to both
      // includes and resets the button listener.
      this.mDirtyFlags = 128L;
    }
    // Each include keeps its own dirty bits, so it has to be invalidated separately.
    this.levelBgInclude.invalidateAll();
    this.runningTableBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    boolean bool = true;
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L)
        return bool;
    }
    // With no own bits set, the panel still reports pending work if either include has any.
    if (!this.levelBgInclude.hasPendingBindings() && !this.runningTableBinding.hasPendingBindings())
      bool = false;
    return bool;
  }

  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    // 24 is the only variable id accepted; it sets the TitleViewModel, and other ids return false.
    if (24 == paramInt)
      setViewModel((TitleViewModel)paramObject);
    else
      bool = false;
    return bool;
  }

  @Override
  public void setViewModel(@Nullable TitleViewModel paramTitleViewModel)
  {
    this.mViewModel = paramTitleViewModel;
    synchronized (this)
    {
      // Bit 6 is in every field mask as well as 0xC0, so the next pass re-reads all five texts and
      // rebinds the includes and the listener.
      this.mDirtyFlags |= 64L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner paramLifecycleOwner)
  {
    // Both includes get the same owner, so they observe with the same lifecycle as the panel.
    super.setLifecycleOwner(paramLifecycleOwner);
    this.levelBgInclude.setLifecycleOwner(paramLifecycleOwner);
    this.runningTableBinding.setLifecycleOwner(paramLifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Slot 0 carries the included share card's binding; slots 1 to 5 are the view model's text
    // fields registered in executeBindings.
    switch (paramInt1)
    {
    case 0:
      return onChangeShareLayout((RunningShareBinding)paramObject, paramInt2);
    case 1:
      return onChangeDistance((ObservableField)paramObject, paramInt2);
    case 2:
      return onChangePace((ObservableField)paramObject, paramInt2);
    case 3:
      return onChangeCalorie((ObservableField)paramObject, paramInt2);
    case 4:
      return onChangeDuration((ObservableField)paramObject, paramInt2);
    case 5:
      return onChangeSpeed((ObservableField)paramObject, paramInt2);
    default:
      return false;
    }
  }

  private boolean onChangeShareLayout(RunningShareBinding paramRunningShareBinding, int paramInt)
  {
    // Marks bit 0, which no mask in executeBindings contains, so it only triggers a pass in which
    // the includes' pending bindings are run.
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeDistance(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangePace(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeCalorie(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeDuration(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 16L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeSpeed(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 32L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Snapshot and clear under the lock; later notifications set bits for the following pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    RunningChunkListViewModel runningData = null;
    String durationValue = null;
    RunningShareViewModel shareData = null;
    ShareClickListener clickListener = null;
    TitleViewModel viewModel = this.mViewModel;
    String distanceValue;
    String speedValue;
    String paceValue;
    String calorieValue;
    // 0xFE covers bits 1 to 7; bit 0 alone skips all reads and leaves every value null.
    if ((0xFEL & dirtyFlags) != 0L)
    {
      // the view model itself changed: rebind the included layouts and the click listener
      if ((0xC0L & dirtyFlags) != 0L && viewModel != null)
      {
        // Read only when the model itself is new or invalidated; with a null model these stay null
        // and so does clickListener, which clears the table's data, the share card's data and the
        // button listener below.
        runningData = viewModel.runningData;
        shareData = viewModel.shareData;
        ShareClickListener listener;
        if (this.shareClickListener == null)
        {
          listener = new ShareClickListener();
          this.shareClickListener = listener;
        }
        else
        {
          listener = this.shareClickListener;
        }
        // setModel stores the model and returns the same listener, since the model here is
        // non-null.
        clickListener = listener.setModel(viewModel);
      }
      if ((0xC2L & dirtyFlags) != 0L)
      {
        ObservableField<String> distance;
        if (viewModel != null)
          distance = viewModel.distance;
        else
          distance = null;
        // Slot 1 now watches the new model's distance field, or nothing for a null model.
        updateRegistration(1, distance);
        if (distance != null)
          distanceValue = distance.get();
        else
          distanceValue = null;
      }
      else
      {
        distanceValue = null;
      }
      if ((0xC4L & dirtyFlags) != 0L)
      {
        ObservableField<String> pace;
        if (viewModel != null)
          pace = viewModel.pace;
        else
          pace = null;
        updateRegistration(2, pace);
        if (pace != null)
          paceValue = pace.get();
        else
          paceValue = null;
      }
      else
      {
        paceValue = null;
      }
      if ((0xC8L & dirtyFlags) != 0L)
      {
        ObservableField<String> calorie;
        if (viewModel != null)
          calorie = viewModel.calorie;
        else
          calorie = null;
        updateRegistration(3, calorie);
        if (calorie != null)
          calorieValue = calorie.get();
        else
          calorieValue = null;
      }
      else
      {
        calorieValue = null;
      }
      // For example, a set on duration reports slot 4 and sets bit value 16; only 0xD0 matches, so
      // just duration is read and just titleText is written.
      if ((0xD0L & dirtyFlags) != 0L)
      {
        ObservableField<String> duration;
        if (viewModel != null)
          duration = viewModel.duration;
        else
          duration = null;
        updateRegistration(4, duration);
        if (duration != null)
          durationValue = duration.get();
        else
          durationValue = null;
      }
      else
      {
        durationValue = null;
      }
      if ((0xE0L & dirtyFlags) != 0L)
      {
        ObservableField<String> speed;
        if (viewModel != null)
          speed = viewModel.speed;
        else
          speed = null;
        updateRegistration(5, speed);
        if (speed != null)
          speedValue = speed.get();
        else
          speedValue = null;
      }
      else
      {
        speedValue = null;
      }
    }
    else
    {
      distanceValue = null;
      speedValue = null;
      clickListener = null;
      shareData = null;
      paceValue = null;
      calorieValue = null;
    }
    // The includes and the button change only with the model (bit 6) or invalidation (bit 7),
    // never on a text field change.
    if ((0xC0L & dirtyFlags) != 0L)
    {
      this.runningTableBinding.setRunningData(runningData);
      this.shareButton.setOnClickListener(clickListener);
      this.levelBgInclude.setShareData(shareData);
    }
    if ((0xC8L & dirtyFlags) != 0L)
      TextViewBindingAdapter.setText(this.calorieText, calorieValue);
    if ((0xC2L & dirtyFlags) != 0L)
      TextViewBindingAdapter.setText(this.distanceText, distanceValue);
    if ((0xC4L & dirtyFlags) != 0L)
      TextViewBindingAdapter.setText(this.paceText, paceValue);
    // The speed value is shown in titleText2 and the duration value in the inherited titleText.
    if ((0xE0L & dirtyFlags) != 0L)
      TextViewBindingAdapter.setText(this.titleText2, speedValue);
    if ((0xD0L & dirtyFlags) != 0L)
      TextViewBindingAdapter.setText(this.titleText, durationValue);
    // Runs the includes' pending bindings in this same pass, including work queued by the setters
    // just above.
    executeBindingsOn(this.levelBgInclude);
    executeBindingsOn(this.runningTableBinding);
  }

  /**
   * Relays share-button clicks to the bound model's onShareClick with the clicked view.
   */
  public static class ShareClickListener
    implements View.OnClickListener
  {
    private TitleViewModel model;

    // returns null for a null model so that the button's listener gets cleared
    public ShareClickListener setModel(TitleViewModel paramTitleViewModel)
    {
      this.model = paramTitleViewModel;
      return paramTitleViewModel == null ? null : this;
    }

    @Override
    public void onClick(View paramView)
    {
      // model is non-null here, because the button only receives this listener after setModel was
      // given a non-null model.
      this.model.onShareClick(paramView);
    }
  }
}
