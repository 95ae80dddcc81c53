/*
 * Drives a recording bottom bar from a RecordBottomViewModel: a record button, a status text, a
 * clickable container and two included volume controls, one for music playback and one for the
 * vocal recording level. Setting the view model, or a change in one of its six observed fields,
 * ORs a bit into dirtyFlags and requests a rebind. executeBindings then reads only the fields
 * whose bits are dirty, registers them for later change callbacks and updates the affected views.
 * User input goes the other way, through indexed listeners that call the view model's click and
 * volume handlers.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

/**
 * Acts as the callback for both indexed listener kinds, so clicks and seek bar changes arrive here
 * tagged with the index each listener was built with.
 */
public class UgcRecordBottomBarBinding extends UgcVolumeContainerBinding implements IndexedClickListener.IndexedClickCallback, IndexedSeekBarListener.IndexedSeekBarCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray sparseIntArray = null;

  @Nullable
  private final SeekBarBindingAdapter.OnProgressChanged musicProgressListener;
  @Nullable
  private final SeekBarBindingAdapter.OnProgressChanged vocalProgressListener;
  @Nullable
  private final UgcVolumeSeekBarBaseBinding vocalVolume;
  @NonNull
  private final RelativeLayout root;
  @NonNull
  private final ImageView recordButton;
  @NonNull
  private final TextView statusText;

  @Nullable
  private final View.OnClickListener recordClickListener;

  /**
   * Bits 0x1 to 0x40 match local field ids 0 to 6, 0x80 is the view model variable and 0x100 a
   * full invalidation; executeBindings adds higher bits only to its local copy.
   */
  private long dirtyFlags;

  static {
    // Sized for the six binding slots that mapBindings fills.
    includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    // the music and the vocal volume controls are both built from the same included layout
    includedLayouts.setIncludes(0, new String[] { "radio_record_bottom_audio_control", "radio_record_bottom_audio_control" }, new int[] { 4, 5 }, new int[] { R.layout.radio_record_bottom_audio_control, R.layout.radio_record_bottom_audio_control });
  }
  public UgcRecordBottomBarBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View rootView) {
    // Maps six slots: root 0, container 1, record button 2, status text 3, and the two included
    // volume bindings at 4 and 5.
    this(dataBindingComponent, rootView, mapBindings(dataBindingComponent, rootView, 6, includedLayouts, sparseIntArray));
  }

  private UgcRecordBottomBarBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
    // Seven local fields back the registrations in onFieldChange; bindings[4] becomes the
    // inherited volumeControl, which carries the music volume, and bindings[1] the container.
    super(dataBindingComponent, root, 7, (UgcVolumeSeekBarBaseBinding) bindings[4], (FrameLayout) bindings[1]);
    this.dirtyFlags = -1L;
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    // The second included control carries the vocal volume, bound to recordVolume.
    this.vocalVolume = (UgcVolumeSeekBarBaseBinding) bindings[5];
    setContainedBinding(this.vocalVolume);
    this.recordButton = (ImageView) bindings[2];
    this.recordButton.setTag(null);
    this.statusText = (TextView) bindings[3];
    this.statusText.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    // The indices select the branch in the callbacks: 3 for the container click, 1 for the music
    // seek bar and 2 for the vocal seek bar.
    this.recordClickListener = new IndexedClickListener(this, 3);
    this.musicProgressListener = new IndexedSeekBarListener(this, 1);
    this.vocalProgressListener = new IndexedSeekBarListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs; 0x100 is in every mask executeBindings tests except the derived
      // 0x400 check, so this bit alone refreshes every view, and both included controls are
      // invalidated too.
      this.dirtyFlags = 0x100L;
    }
    this.volumeControl.invalidateAll();
    this.vocalVolume.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    if (this.volumeControl.hasPendingBindings()) {
      return true;
    }
    if (this.vocalVolume.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 24 is the view model id, the same one setViewModel notifies; any other id is reported as
      // not set.
      if (24 == variableId) {
        setViewModel((RecordBottomViewModel) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RecordBottomViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // 0x80 is in every view model mask, so a new view model makes executeBindings reread all six
      // fields and register the new instance's fields.
      this.dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both included controls get the same owner.
    this.volumeControl.setLifecycleOwner(lifecycleOwner);
    this.vocalVolume.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVolumeControl((UgcVolumeSeekBarBaseBinding) object, fieldId);
      case 1 :
        return onChangeViewModelVolume((ObservableInt) object, fieldId);
      case 2 :
        return onChangeViewModelLabel((ObservableField<CharSequence>) object, fieldId);
      case 3 :
        return onChangeViewModelVocalVolume((ObservableInt) object, fieldId);
      case 4 :
        return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeViewModelMusicActive((ObservableBoolean) object, fieldId);
      case 6 :
        return onChangeViewModelVocalActive((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVolumeControl(UgcVolumeSeekBarBaseBinding VolumeControl, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // 0x1 is in none of the masks in executeBindings, so this change leads only to the
        // included bindings being executed again.
        this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelVolume(ObservableInt viewModelVolume, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelLabel(ObservableField<CharSequence> viewModelLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelVocalVolume(ObservableInt viewModelVocalVolume, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelEnabled(ObservableBoolean viewModelEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelMusicActive(ObservableBoolean viewModelMusicActive, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelVocalActive(ObservableBoolean viewModelVocalActive, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change arriving during this pass sets a fresh bit
    // and requests another rebind.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean viewModelMusicActiveGet = false;
    boolean viewModelVocalActiveGet = false;
    ObservableInt viewModelVolume = null;
    int statusTextVisibility = 0;
    int viewModelVocalVolumeGet = 0;
    CharSequence viewModelLabelGet = null;
    ObservableField<CharSequence> viewModelLabel = null;
    int viewModelVolumeGet = 0;
    ObservableBoolean viewModelMusicActive = null;
    ObservableBoolean viewModelVocalActive = null;
    RecordBottomViewModel viewModel = this.viewModel;
    Drawable recordButtonDrawable;
    // flags from 0x200 upwards record which side of each conditional was taken
    if ((dirtyFlags & 0x1feL) != 0) {
      // Each mask is a field's own bit plus 0x80 and 0x100, e.g. 0x182 = 0x100 | 0x80 | 0x2 for
      // playbackVolume.
      if ((dirtyFlags & 0x182L) != 0) {
        if (viewModel != null) {
          viewModelVolume = viewModel.playbackVolume;
        }
        // Registers slot 1 so a later change to playbackVolume calls onFieldChange with local id
        // 1.
        updateRegistration(1, viewModelVolume);
        if (viewModelVolume != null) {
          viewModelVolumeGet = viewModelVolume.get();
        }
      }
      // 0x1f4 groups the fields that feed the container description: label 0x4, panelVisible 0x10,
      // recording 0x20 and micEnabled 0x40.
      if ((dirtyFlags & 0x1f4L) != 0) {
        if (viewModel != null) {
          viewModelLabel = viewModel.tipText;
          viewModelMusicActive = viewModel.recording;
          viewModelVocalActive = viewModel.micEnabled;
        }
        updateRegistration(2, viewModelLabel);
        updateRegistration(5, viewModelMusicActive);
        updateRegistration(6, viewModelVocalActive);
        if (viewModelLabel != null) {
          viewModelLabelGet = viewModelLabel.get();
        }
        if (viewModelMusicActive != null) {
          viewModelMusicActiveGet = viewModelMusicActive.get();
        }
        if ((dirtyFlags & 0x1f4L) != 0) {
          // Records the branch taken: 0x400 when recording is true, 0x200 otherwise; only 0x400
          // later leads to reading panelVisible.
          if (viewModelMusicActiveGet) {
            dirtyFlags |= 0x400L;
          } else {
            dirtyFlags |= 0x200L;
          }
        }
        if (viewModelVocalActive != null) {
          viewModelVocalActiveGet = viewModelVocalActive.get();
        }
        // 0x10000 and 0x8000 record micEnabled true and false in the local copy.
        if ((dirtyFlags & 0x1c0L) != 0) {
          if (viewModelVocalActiveGet) {
            dirtyFlags |= 0x10000L;
          } else {
            dirtyFlags |= 0x8000L;
          }
        }
        if ((dirtyFlags & 0x184L) != 0) {
          // Example: a null or empty label gives length 0, so the status text is INVISIBLE and
          // keeps its space; "Rec" gives 3 and VISIBLE.
          boolean viewModelLabelNotEmpty = (viewModelLabelGet != null ? viewModelLabelGet.length() : 0) > 0;
          if ((dirtyFlags & 0x184L) != 0) {
            if (viewModelLabelNotEmpty) {
              dirtyFlags |= 0x1000L;
            } else {
              dirtyFlags |= 0x800L;
            }
          }
          statusTextVisibility = viewModelLabelNotEmpty ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
          // The record button drawable follows micEnabled, not recording.
          recordButtonDrawable = viewModelVocalActiveGet
              ? getDrawableFromResource(this.recordButton, R.drawable.ugc_record_small_button_states)
              : getDrawableFromResource(this.recordButton, R.drawable.ugc_unrecord_small_button_states);
        } else {
          recordButtonDrawable = null;
        }
      } else {
        // None of the label or micEnabled fields is dirty, so these values are not applied below.
        recordButtonDrawable = null;
        viewModelLabelGet = null;
      }
      if ((dirtyFlags & 0x188L) != 0) {
        ObservableInt viewModelVocalVolume;
        if (viewModel != null) {
          viewModelVocalVolume = viewModel.recordVolume;
        } else {
          viewModelVocalVolume = null;
        }
        // Registers slot 3 so changes to recordVolume call onFieldChange with local id 3.
        updateRegistration(3, viewModelVocalVolume);
        if (viewModelVocalVolume != null) {
          viewModelVocalVolumeGet = viewModelVocalVolume.get();
        }
      }
    } else {
      recordButtonDrawable = null;
      viewModelMusicActiveGet = false;
    }
    boolean viewModelEnabledGet;
    // panelVisible is read and registered only when recording was true in this pass, like the
    // right side of recording && panelVisible.
    if ((dirtyFlags & 0x400L) != 0) {
      ObservableBoolean viewModelEnabled;
      if (viewModel != null) {
        viewModelEnabled = viewModel.panelVisible;
      } else {
        viewModelEnabled = null;
      }
      updateRegistration(4, viewModelEnabled);
      if (viewModelEnabled != null) {
        viewModelEnabledGet = viewModelEnabled.get();
      } else {
        viewModelEnabledGet = false;
      }
    } else {
      viewModelEnabledGet = false;
    }
    int recordButtonVisibility;
    CharSequence containerContentDescription;
    if ((dirtyFlags & 0x1f4L) != 0) {
      // Forces false when recording is false, completing recording && panelVisible; e.g. recording
      // true and panelVisible false gives false.
      if (!viewModelMusicActiveGet) {
        viewModelEnabledGet = false;
      }
      if ((dirtyFlags & 0x1b0L) != 0) {
        if (viewModelEnabledGet) {
          dirtyFlags |= 0x4000L;
        } else {
          dirtyFlags |= 0x2000L;
        }
      }
      recordButtonVisibility = (dirtyFlags & 0x1b0L) != 0 ? (viewModelEnabledGet ? View.VISIBLE : View.INVISIBLE) : 0;
      // Built from the combined enabled value, micEnabled and the label; with no view model the
      // description is null.
      containerContentDescription = viewModel != null
          ? viewModel.buildButtonText(viewModelEnabledGet, viewModelVocalActiveGet, viewModelLabelGet)
          : null;
    } else {
      containerContentDescription = null;
      recordButtonVisibility = 0;
      viewModelEnabledGet = false;
    }

    // Only a full invalidation sets up the fixed parts: texts, descriptions, thumbs, progress
    // listeners, enabled state and the container click listener; they are not reapplied when only
    // the view model changes.
    if ((dirtyFlags & 0x100L) != 0) {
      this.volumeControl.setText(getRoot().getResources().getString(R.string.radio_ugc_music));
      this.volumeControl.setContentDescription(getRoot().getResources().getString(R.string.radio_ugc_music_volume));
      this.volumeControl.setThumb(getDrawableFromResource(getRoot(), R.drawable.ic_ugc_music_black_r90));
      this.volumeControl.setProgressListener(this.musicProgressListener);
      this.volumeControl.setEnabled(true);
      this.vocalVolume.setText(getRoot().getResources().getString(R.string.radio_ugc_vocal));
      this.vocalVolume.setContentDescription(getRoot().getResources().getString(R.string.radio_ugc_vocal_volume));
      this.vocalVolume.setThumb(getDrawableFromResource(getRoot(), R.drawable.ic_ugc_voice_black_r90));
      this.vocalVolume.setProgressListener(this.vocalProgressListener);
      this.vocalVolume.setEnabled(true);
      this.container.setOnClickListener(this.recordClickListener);
    }

    // Pushes values into the included controls; their views change when executeBindingsOn runs at
    // the end.
    if ((dirtyFlags & 0x182L) != 0) {
      this.volumeControl.setProgress(viewModelVolumeGet);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      this.vocalVolume.setProgress(viewModelVocalVolumeGet);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.recordButton, recordButtonDrawable);
    }
    if ((dirtyFlags & 0x1b0L) != 0) {
      this.recordButton.setVisibility(recordButtonVisibility);
      // The container is enabled only when recording && panelVisible.
      this.container.setEnabled(viewModelEnabledGet);
    }
    if ((dirtyFlags & 0x184L) != 0) {
      TextViewBindingAdapter.setText(this.statusText, viewModelLabelGet);
      this.statusText.setVisibility(statusTextVisibility);
    }
    // Content descriptions are only set on SDK level 4 and later.
    if ((dirtyFlags & 0x1f4L) != 0 && getBuildSdkInt() >= 4) {
      this.container.setContentDescription(containerContentDescription);
    }
    // Runs after every setter above so the included controls apply the values set in this pass.
    executeBindingsOn(this.volumeControl);
    executeBindingsOn(this.vocalVolume);
  }

  @Override
  public final void onItemClick(int viewId, View callbackArg0) {
    RecordBottomViewModel viewModel = this.viewModel;

    boolean viewModelJavaLangObjectNull = (viewModel != null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onPlayClicked();
    }
  }

  @Override
  public final void onProgressChanged2(int viewId, SeekBar callbackArg0, int progress, boolean fromUser) {
    // viewId 1 is the music seek bar and 2 the vocal one, as assigned in the constructor; any
    // other id is ignored.
    switch(viewId) {
      case 1: {
        RecordBottomViewModel viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onPlaybackVolumeChanged(progress, fromUser);
        }
        break;
      }
      case 2: {
        RecordBottomViewModel viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onRecordVolumeChanged(progress, fromUser);
        }
        break;
      }
    }
  }
}
