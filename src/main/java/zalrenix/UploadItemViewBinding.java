/*
 * Binds one upload row's views to a UgcShowUploadInfoViewModel, whose fifteen observable fields
 * drive text, icons, visibility, colors and a progress bar. setItem and invalidateAll set bits in
 * dirtyFlags and request a rebind. A change in a registered observable reaches onFieldChange,
 * which routes it to one markDirtyBitN method that sets that field's bit. executeBindings then
 * takes and clears the flags under the lock, re-reads only the fields whose own bit, the
 * view-model bit or the full-rebind bit is set, re-registers those observables, and writes the
 * results to the views. The info row's visibility combines three fields, so a change in any one of
 * them makes that pass re-read the other two.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;

/**
 * Every write to dirtyFlags and every read of it happens inside synchronized(this). Field changes
 * may therefore arrive from another thread while executeBindings runs without any bit being lost.
 */
public class UploadItemViewBinding extends UploadItemBinding {
   /**
    * No included layouts are passed to mapBindings, so every view comes from the root layout
    * itself.
    */
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   /**
    * Maps the two view ids in the static block to array slots 13 and 14 of the views array that
    * mapBindings fills.
    */
   @Nullable
   private static final SparseIntArray viewIdToIndex = new SparseIntArray();
   /**
    * Created on the first bind that has a non-null view model, then reused on later passes with
    * the new model set into it, so rebinding does not allocate a new listener each time.
    */
   private UploadItemViewBinding.ClickListener clickListener;
   // Bits 0-14 track the observable fields, bit 15 the view model and bit 16 a full rebind.
   private long dirtyFlags = -1L;
   /**
    * Taken from slot 12 of the mapped views and held here, not in the superclass. Its visibility
    * is the inverse of the view model's showInfoVisible.
    */
   @NonNull
   private final View statusLayout;

   static {
      viewIdToIndex.put(R.id.uploading_item_status_layout, 13);
      viewIdToIndex.put(R.id.upload_info, 14);
   }

   /**
    * Asks mapBindings for a 15-slot array of views found under the root and hands it to the
    * private constructor.
    */
   public UploadItemViewBinding(@Nullable DataBindingComponent component, @NonNull View view) {
      this(component, view, mapBindings(component, view, 15, includedLayouts, viewIdToIndex));
   }

   /**
    * Slot order in the views array does not follow the superclass parameter order, so each cast
    * picks its slot by index. Slots 13 and 14 come from the id table. Every view this binding
    * writes to has its tag cleared here. invalidateAll at the end schedules the first full bind.
    */
   private UploadItemViewBinding(DataBindingComponent component, View view, Object[] views) {
      super(component, view, 15, (ImageView)views[1], (ImageView)views[2], (RelativeLayout)views[0], (LinearLayout)views[5], (TextView)views[6], (TextView)views[7], (TextView)views[8], (ImageView)views[4], (TextView)views[3], (RelativeLayout)views[14], (TextView)views[11], (ProgressBar)views[9], (TextView)views[10], (RelativeLayout)views[13]);
      this.addToAlbumIcon.setTag(null);
      this.statusLayout = (View)views[12];
      this.statusLayout.setTag(null);
      this.actionButton.setTag(null);
      this.rootLayout.setTag(null);
      this.showInfoLayout.setTag(null);
      this.playCountText.setTag(null);
      this.durationText.setTag(null);
      this.createTimeText.setTag(null);
      this.titleIconView.setTag(null);
      this.titleText.setTag(null);
      this.percentTextView.setTag(null);
      this.progressBar.setTag(null);
      this.statusTextView.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   /**
    * Registered as local id 0 for showInfoVisible. Only fieldId 0 is accepted: it sets bit 0
    * (value 1) and returns true. Any other id marks nothing and returns false, so the caller sees
    * no change. Each markDirtyBitN below follows this pattern for its own bit.
    */
   private boolean markDirtyBit0(ObservableBoolean observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 1, showName: sets bit 1 (value 2), which drives the title text and its visibility.
    */
   private boolean markDirtyBit1(ObservableField<SpannableStringBuilder> observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 10, statusText: sets bit 10 (value 1024), which re-sets only the status text view's
    * text.
    */
   private boolean markDirtyBit10(ObservableField<String> observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1024L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 11, progress: sets bit 11 (value 2048), which re-sets the progress bar's current
    * progress.
    */
   private boolean markDirtyBit11(ObservableInt observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2048L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 12, progressVisibility: sets bit 12 (value 4096). The int read from this field is
    * passed straight to the progress bar's setVisibility.
    */
   private boolean markDirtyBit12(ObservableInt observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4096L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 13, progressMax: sets bit 13 (value 8192), which re-sets the progress bar's maximum.
    */
   private boolean markDirtyBit13(ObservableInt observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 8192L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 14, durationText: sets bit 14 (value 16384). This bit is part of mask 0x1c050, so it
    * also makes the info row's visibility be recomputed.
    */
   private boolean markDirtyBit14(ObservableField<CharSequence> observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 16384L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 2, failed: sets bit 2 (value 4), which switches the status text color.
    */
   private boolean markDirtyBit2(ObservableBoolean observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 3, privateIcon: sets bit 3 (value 8), which drives the title icon, its visibility
    * and the title's left margin.
    */
   private boolean markDirtyBit3(ObservableField<Drawable> observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 4, statusLabel: sets bit 4 (value 16). This field is shown as the play count text,
    * and it also takes part in the info row's visibility.
    */
   private boolean markDirtyBit4(ObservableField<CharSequence> observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 16L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 5, percentText: sets bit 5 (value 32), which re-sets the percent label.
    */
   private boolean markDirtyBit5(ObservableField<String> observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 32L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 6, subtitle: sets bit 6 (value 64). This field is shown as the create time text and
    * takes part in the info row's visibility.
    */
   private boolean markDirtyBit6(ObservableField<CharSequence> observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 64L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 7, actionVisibility: sets bit 7 (value 128). Its int is applied as the root layout's
    * top padding.
    */
   private boolean markDirtyBit7(ObservableInt observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 128L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 8, actionEnabled: sets bit 8 (value 256), which re-tints the add-to-album icon.
    */
   private boolean markDirtyBit8(ObservableBoolean observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 256L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 9, subtitleIcon: sets bit 9 (value 512), which replaces the left drawable of the
    * create time text.
    */
   private boolean markDirtyBit9(ObservableField<Drawable> observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 512L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Works in three phases: read the changed observables into locals, combine three of them for
    * the info row, then write only the views whose mask matches. Each mask joins a field's own bit
    * with bit 15 (view model replaced) and bit 16 (full rebind). For example, 0x18001 re-reads
    * showInfoVisible when bit 0, bit 15 or bit 16 is set.
    */
   @Override
   public void executeBindings() {
      long dirtyFlags;
      // The flags are copied and zeroed under the lock. A field that changes during this pass sets
      // a fresh bit and causes another pass instead of being cleared unseen. Bits above 16 are
      // then set only in this local copy, to steer later steps.
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      int paddingTop = 0;
      Drawable addToAlbumDrawable = null;
      int statusVisibility = 0;
      String percentText = null;
      ObservableBoolean statusVisibleField = null;
      int durationVisibility = 0;
      String createTimeDescription = null;
      int createTimeVisibility = 0;
      int titleVisibility = 0;
      String statusText = null;
      int titleIconVisibility = 0;
      int playCountVisibility = 0;
      String playCountDescription = null;
      UgcShowUploadInfoViewModel viewModel = this.viewModel;
      int secondaryProgress = 0;
      int statusTextColor = 0;
      String durationDescription = null;
      float titleMarginLeft = 0.0F;
      int progress = 0;
      int progressVisibility = 0;
      int hasPlayCount = 0;
      Drawable titleIcon = null;
      SpannableStringBuilder title = null;
      CharSequence playCount;
      CharSequence createTime;
      Drawable createTimeIcon;
      UploadItemViewBinding.ClickListener actionClickListener;
      ObservableField<CharSequence> durationField;
      CharSequence duration;
      ObservableField<CharSequence> createTimeField;
      // 0x1ffff covers bits 0 through 16. If none is set, every read is skipped and the locals
      // keep their defaults.
      if((0x1ffffL & dirtyFlags) != 0L) {
         // When the view model is null, each block below registers null for its id and falls back
         // to false, null or 0.
         if((0x18001L & dirtyFlags) != 0L) {
            if(viewModel != null) {
               statusVisibleField = viewModel.showInfoVisible;
            }
            // updateRegistration points local id 0 at the current model's field, so a later change
            // in that observable reaches onFieldChange as id 0.
            this.updateRegistration(0, statusVisibleField);
            boolean statusVisible;
            if(statusVisibleField != null) {
               statusVisible = !statusVisibleField.get(); // upload status shows while the published-show info is hidden
            } else {
               statusVisible = false;
            }
            if((0x18001L & dirtyFlags) != 0L) {
               if(statusVisible) {
                  dirtyFlags |= 0x40000L;
               } else {
                  dirtyFlags |= 0x20000L;
               }
            }
            // 0 and 8 are View.VISIBLE and View.GONE. A null view model gives statusVisible false,
            // which hides the status layout.
            statusVisibility = statusVisible ? 0 : 8;
         }
         if((0x18002L & dirtyFlags) != 0L) {
            ObservableField<SpannableStringBuilder> titleField;
            if(viewModel != null) {
               titleField = viewModel.showName;
            } else {
               titleField = null;
            }
            this.updateRegistration(1, titleField);
            if(titleField != null) {
               title = titleField.get();
            } else {
               title = null;
            }
            titleVisibility = BindingUtils.emptyToGone(title);
         }
         if((0x18004L & dirtyFlags) != 0L) {
            ObservableBoolean failedField;
            if(viewModel != null) {
               failedField = viewModel.failed;
            } else {
               failedField = null;
            }
            this.updateRegistration(2, failedField);
            boolean failed;
            if(failedField != null) {
               failed = failedField.get();
            } else {
               failed = false;
            }
            if((0x18004L & dirtyFlags) != 0L) {
               if(failed) {
                  dirtyFlags |= 0x100000L;
               } else {
                  dirtyFlags |= 0x80000L;
               }
            }
            // A failed upload uses the fixed color resource radio_ugc_upload_failed. Otherwise the
            // color comes from the current theme's skinT3 attribute, so it follows theme changes
            // on each rebind.
            statusTextColor = failed ? getColorFromResource(this.statusTextView, R.color.radio_ugc_upload_failed) : ThemeUtils.getAttrColor(this.getRoot().getContext(), R.attr.skinT3);
         }
         if((0x18008L & dirtyFlags) != 0L) {
            ObservableField<Drawable> titleIconField;
            if(viewModel != null) {
               titleIconField = viewModel.privateIcon;
            } else {
               titleIconField = null;
            }
            this.updateRegistration(3, titleIconField);
            if(titleIconField != null) {
               titleIcon = titleIconField.get();
            }
            int noTitleIcon;
            if(titleIcon == null) {
               noTitleIcon = 1;
            } else {
               noTitleIcon = 0;
            }
            // noTitleIcon is true both for a null field and for a field holding null.
            titleIconVisibility = BindingUtils.nullToGone(titleIcon);
            if((0x18008L & dirtyFlags) != 0L) {
               if(noTitleIcon != 0) {
                  dirtyFlags |= 0x400000L;
               } else {
                  dirtyFlags |= 0x200000L;
               }
            }
            // The title shifts right to leave room for the icon. With an icon it gets 37dp of left
            // margin, converted to pixels by DisplayUtils.dpToPx, and without one it gets 0dp.
            titleMarginLeft = noTitleIcon != 0 ? DisplayUtils.dpToPx(0.0F) : DisplayUtils.dpToPx(37.0F);
         }
         // Entered when any of the three info-row fields (bits 4, 6 and 14) or bits 15 and 16
         // change. This lets hasPlayCount feed the info-row check even when only the duration or
         // subtitle changed.
         if((0x1c050L & dirtyFlags) != 0L) {
            ObservableField<CharSequence> playCountField;
            if(viewModel != null) {
               playCountField = viewModel.statusLabel;
            } else {
               playCountField = null;
            }
            this.updateRegistration(4, playCountField);
            if(playCountField != null) {
               playCount = playCountField.get();
            } else {
               playCount = null;
            }
            if(!TextUtils.isEmpty(playCount)) {
               hasPlayCount = 1;
            } else {
               hasPlayCount = 0;
            }
            if((0x1c050L & dirtyFlags) != 0L) {
               if(hasPlayCount != 0) {
                  dirtyFlags |= 0x1000000L;
               } else {
                  dirtyFlags |= 0x800000L;
               }
            }
            // The play count text, visibility and description are recomputed only for bit 4, 15 or
            // 16. A duration-only or subtitle-only change leaves them untouched.
            if((0x18010L & dirtyFlags) != 0L) {
               playCountVisibility = BindingUtils.emptyToGone(playCount);
               // The play count is formatted into the desc_play_count string resource, which
               // becomes the text view's content description.
               playCountDescription = this.playCountText.getResources().getString(R.string.desc_play_count, playCount);
            }
         } else {
            playCount = null;
         }
         if((0x18020L & dirtyFlags) != 0L) {
            ObservableField<String> percentTextField;
            if(viewModel != null) {
               percentTextField = viewModel.percentText;
            } else {
               percentTextField = null;
            }
            this.updateRegistration(5, percentTextField);
            if(percentTextField != null) {
               percentText = percentTextField.get();
            }
         }
         if((0x18040L & dirtyFlags) != 0L) {
            if(viewModel != null) {
               createTimeField = viewModel.subtitle;
            } else {
               createTimeField = null;
            }
            this.updateRegistration(6, createTimeField);
            if(createTimeField != null) {
               createTime = createTimeField.get();
            } else {
               createTime = null;
            }
            // The create time description is rebuilt from show_create_time_desc on every pass
            // through this block, even when createTime is null.
            createTimeDescription = this.createTimeText.getResources().getString(R.string.show_create_time_desc, createTime);
            createTimeVisibility = BindingUtils.emptyToGone(createTime);
         } else {
            createTime = null;
            createTimeField = null;
         }
         if((0x18080L & dirtyFlags) != 0L) {
            ObservableInt paddingTopField;
            if(viewModel != null) {
               paddingTopField = viewModel.actionVisibility;
            } else {
               paddingTopField = null;
            }
            this.updateRegistration(7, paddingTopField);
            if(paddingTopField != null) {
               paddingTop = paddingTopField.get();
            }
         }
         // Bit 8 picks the tint for the add-to-album icon.
         if((0x18100L & dirtyFlags) != 0L) {
            ObservableBoolean addedField;
            if(viewModel != null) {
               addedField = viewModel.actionEnabled;
            } else {
               addedField = null;
            }
            this.updateRegistration(8, addedField);
            boolean added;
            if(addedField != null) {
               added = addedField.get();
            } else {
               added = false;
            }
            if((0x18100L & dirtyFlags) != 0L) {
               if(added) {
                  dirtyFlags |= 0x4000000L;
               } else {
                  dirtyFlags |= 0x2000000L;
               }
            }
            // actionEnabled true tints the icon with skinT3, false with skinBt3. The drawable is
            // rebuilt from the theme on each pass, not cached.
            int iconTintAttr = added ? R.attr.skinT3 : R.attr.skinBt3;
            addToAlbumDrawable = ThemeUtils.getTintedDrawable(this.getRoot().getContext(), R.drawable.icon_album_addto, iconTintAttr);
         }
         if((0x18200L & dirtyFlags) != 0L) {
            ObservableField<Drawable> createTimeIconField;
            if(viewModel != null) {
               createTimeIconField = viewModel.subtitleIcon;
            } else {
               createTimeIconField = null;
            }
            this.updateRegistration(9, createTimeIconField);
            if(createTimeIconField != null) {
               createTimeIcon = createTimeIconField.get();
            } else {
               createTimeIcon = null;
            }
         } else {
            createTimeIcon = null;
         }
         if((0x18400L & dirtyFlags) != 0L) {
            ObservableField<String> statusTextField;
            if(viewModel != null) {
               statusTextField = viewModel.statusText;
            } else {
               statusTextField = null;
            }
            this.updateRegistration(10, statusTextField);
            if(statusTextField != null) {
               statusText = statusTextField.get();
            }
         }
         if((0x18800L & dirtyFlags) != 0L) {
            ObservableInt progressField;
            if(viewModel != null) {
               progressField = viewModel.progress;
            } else {
               progressField = null;
            }
            this.updateRegistration(11, progressField);
            if(progressField != null) {
               progress = progressField.get();
            } else {
               progress = 0;
            }
         } else {
            progress = 0;
         }
         if((0x19000L & dirtyFlags) != 0L) {
            ObservableInt progressVisibilityField;
            if(viewModel != null) {
               progressVisibilityField = viewModel.progressVisibility;
            } else {
               progressVisibilityField = null;
            }
            this.updateRegistration(12, progressVisibilityField);
            if(progressVisibilityField != null) {
               progressVisibility = progressVisibilityField.get();
            } else {
               progressVisibility = 0;
            }
         } else {
            progressVisibility = 0;
         }
         if((0x1a000L & dirtyFlags) != 0L) {
            ObservableInt secondaryProgressField;
            if(viewModel != null) {
               secondaryProgressField = viewModel.progressMax;
            } else {
               secondaryProgressField = null;
            }
            this.updateRegistration(13, secondaryProgressField);
            if(secondaryProgressField != null) {
               secondaryProgress = secondaryProgressField.get();
            } else {
               secondaryProgress = 0;
            }
         } else {
            secondaryProgress = 0;
         }
         // Mask 0x18000 means the listener is rebuilt only when the view model is replaced or on a
         // full rebind. With a null view model, actionClickListener stays null and the button
         // loses its listener.
         if((0x18000L & dirtyFlags) != 0L && viewModel != null) {
            UploadItemViewBinding.ClickListener listener;
            if(this.clickListener == null) {
               listener = new UploadItemViewBinding.ClickListener();
               this.clickListener = listener;
            } else {
               listener = this.clickListener;
            }
            actionClickListener = listener.setValue(viewModel);
         } else {
            actionClickListener = null;
         }
         // Both the duration text and its accessibility description come from the same
         // durationText value. The description uses accessibility_time_desc.
         if((0x1c000L & dirtyFlags) != 0L) {
            if(viewModel != null) {
               durationField = viewModel.durationText;
            } else {
               durationField = null;
            }
            this.updateRegistration(14, durationField);
            if(durationField != null) {
               duration = durationField.get();
            } else {
               duration = null;
            }
            durationVisibility = BindingUtils.emptyToGone(duration);
            durationDescription = this.durationText.getResources().getString(R.string.accessibility_time_desc, duration);
         } else {
            durationField = null;
            duration = null;
         }
      } else {
         title = null;
         createTimeIcon = null;
         titleIcon = null;
         createTime = null;
         hasPlayCount = 0;
         durationField = null;
         actionClickListener = null;
         createTimeField = null;
         playCount = null;
         duration = null;
      }
      // The info row is shown if play count, duration or create time is present.
      int hasPlayCountOrDuration;
      if((0x800000L & dirtyFlags) != 0L) {
         if(viewModel != null) {
            durationField = viewModel.durationText;
         }
         this.updateRegistration(14, durationField);
         if(durationField != null) {
            duration = durationField.get();
         }
         hasPlayCountOrDuration = !TextUtils.isEmpty(duration) ? 1 : 0;
      } else {
         hasPlayCountOrDuration = 0;
      }
      // A non-empty play count settles the row as shown without reading the duration. 0x20000000
      // then marks that neither play count nor duration was present.
      if((0x1c050L & dirtyFlags) != 0L) {
         if(hasPlayCount != 0) {
            hasPlayCountOrDuration = 1;
         }
         if((0x1c050L & dirtyFlags) != 0L) {
            if(hasPlayCountOrDuration != 0) {
               dirtyFlags = 0x40000000L | dirtyFlags;
            } else {
               dirtyFlags = 0x20000000L | dirtyFlags;
            }
         }
      } else {
         hasPlayCountOrDuration = 0;
      }
      int hasAnyInfo;
      if((0x20000000L & dirtyFlags) != 0L) {
         if(viewModel != null) {
            createTimeField = viewModel.subtitle;
         }
         this.updateRegistration(6, createTimeField);
         if(createTimeField != null) {
            createTime = createTimeField.get();
         }
         hasAnyInfo = !TextUtils.isEmpty(createTime) ? 1 : 0;
      } else {
         hasAnyInfo = 0;
      }
      int showInfoVisibility;
      // Example: play count empty and duration "03:20". The duration check gives 1, so 0x20000000
      // is never set and the subtitle is not read. hasAnyInfo is then forced to 1, and
      // showInfoVisibility is 0, which shows the row. If all three are empty, the result is 8 and
      // the row is hidden.
      if((0x1c050L & dirtyFlags) != 0L) {
         if(hasPlayCountOrDuration != 0) {
            hasAnyInfo = 1;
         }
         if((0x1c050L & dirtyFlags) != 0L) {
            if(hasAnyInfo != 0) {
               dirtyFlags |= 0x10000000L;
            } else {
               dirtyFlags |= 0x8000000L;
            }
         }
         showInfoVisibility = hasAnyInfo != 0 ? 0 : 8;
      } else {
         showInfoVisibility = 0;
      }
      // The write phase below touches a view only when its mask matches the local flags. Unchanged
      // views keep their last values.
      if((0x18100L & dirtyFlags) != 0L) {
         ImageViewBindingAdapter.setImageDrawable(this.addToAlbumIcon, addToAlbumDrawable);
      }
      if((0x18001L & dirtyFlags) != 0L) {
         this.statusLayout.setVisibility(statusVisibility);
      }
      if((0x18000L & dirtyFlags) != 0L) {
         this.actionButton.setOnClickListener(actionClickListener);
      }
      if((0x18080L & dirtyFlags) != 0L) {
         ViewBindingAdapter.setPaddingTop(this.rootLayout, paddingTop);
      }
      if((0x1c050L & dirtyFlags) != 0L) {
         this.showInfoLayout.setVisibility(showInfoVisibility);
      }
      // Only a full rebind (bit 16) sets these two fixed left icons, because no observable field
      // affects them.
      if((0x10000L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setDrawableLeft(this.playCountText, ThemeUtils.getDrawable(this.getRoot().getContext(), R.drawable.ic_play_dark18));
         TextViewBindingAdapter.setDrawableLeft(this.durationText, ThemeUtils.getDrawable(this.getRoot().getContext(), R.drawable.ic_durationsmall_solid));
      }
      if((0x18010L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.playCountText, playCount);
         this.playCountText.setVisibility(playCountVisibility);
         // Content descriptions are applied only when the build SDK level reported by
         // getBuildSdkInt is 4 or higher.
         if(this.getBuildSdkInt() >= 4) {
            this.playCountText.setContentDescription(playCountDescription);
         }
      }
      if((0x1c000L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.durationText, duration);
         this.durationText.setVisibility(durationVisibility);
         if(this.getBuildSdkInt() >= 4) {
            this.durationText.setContentDescription(durationDescription);
         }
      }
      if((0x18200L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setDrawableLeft(this.createTimeText, createTimeIcon);
      }
      if((0x18040L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.createTimeText, createTime);
         this.createTimeText.setVisibility(createTimeVisibility);
         if(this.getBuildSdkInt() >= 4) {
            this.createTimeText.setContentDescription(createTimeDescription);
         }
      }
      // The icon, its visibility and the title margin all come from the same privateIcon read, so
      // they always change together.
      if((0x18008L & dirtyFlags) != 0L) {
         ImageViewBindingAdapter.setImageDrawable(this.titleIconView, titleIcon);
         this.titleIconView.setVisibility(titleIconVisibility);
         LayoutBindingAdapter.setMarginLeft(this.titleText, titleMarginLeft);
      }
      if((0x18002L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.titleText, title);
         this.titleText.setVisibility(titleVisibility);
      }
      if((0x18020L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.percentTextView, percentText);
      }
      // Visibility, progress and maximum each have their own mask. A change to one field updates
      // only that property of the progress bar.
      if((0x19000L & dirtyFlags) != 0L) {
         this.progressBar.setVisibility(progressVisibility);
      }
      if((0x18800L & dirtyFlags) != 0L) {
         this.progressBar.setProgress(progress);
      }
      if((0x1a000L & dirtyFlags) != 0L) {
         this.progressBar.setMax(secondaryProgress);
      }
      if((0x18400L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.statusTextView, statusText);
      }
      if((0x18004L & dirtyFlags) != 0L) {
         this.statusTextView.setTextColor(statusTextColor);
      }
   }

   /**
    * Returns true while any bit is set, including bits set since the last executeBindings.
    */
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         boolean pending;
         if(this.dirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }
         return pending;
      }
   }

   /**
    * Setting only bit 16 is enough for a full rebind, because every mask in executeBindings
    * includes bit 16.
    */
   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 65536L;
      }
      this.requestRebind();
   }

   /**
    * Routes a change from registered observable localFieldId to the markDirtyBitN method for that
    * id. Ids outside 0 to 14 return false. The cast matches the observable type registered under
    * each id in executeBindings.
    */
   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      switch(localFieldId) {
      case 0:
         changed = this.markDirtyBit0((ObservableBoolean)object, fieldId);
         break;
      case 1:
         changed = this.markDirtyBit1((ObservableField)object, fieldId);
         break;
      case 2:
         changed = this.markDirtyBit2((ObservableBoolean)object, fieldId);
         break;
      case 3:
         changed = this.markDirtyBit3((ObservableField)object, fieldId);
         break;
      case 4:
         changed = this.markDirtyBit4((ObservableField)object, fieldId);
         break;
      case 5:
         changed = this.markDirtyBit5((ObservableField)object, fieldId);
         break;
      case 6:
         changed = this.markDirtyBit6((ObservableField)object, fieldId);
         break;
      case 7:
         changed = this.markDirtyBit7((ObservableInt)object, fieldId);
         break;
      case 8:
         changed = this.markDirtyBit8((ObservableBoolean)object, fieldId);
         break;
      case 9:
         changed = this.markDirtyBit9((ObservableField)object, fieldId);
         break;
      case 10:
         changed = this.markDirtyBit10((ObservableField)object, fieldId);
         break;
      case 11:
         changed = this.markDirtyBit11((ObservableInt)object, fieldId);
         break;
      case 12:
         changed = this.markDirtyBit12((ObservableInt)object, fieldId);
         break;
      case 13:
         changed = this.markDirtyBit13((ObservableInt)object, fieldId);
         break;
      case 14:
         changed = this.markDirtyBit14((ObservableField)object, fieldId);
         break;
      default:
         changed = false;
      }

      return changed;
   }

   /**
    * Replaces the view model without reading it here. Bit 15 makes the next pass re-read and
    * re-register every field from the new model, and a null model clears them.
    * notifyPropertyChanged(24) uses the same id that setVariable accepts.
    */
   @Override
   public void setItem(@Nullable UgcShowUploadInfoViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 32768L;
      }

      this.notifyPropertyChanged(24);
      super.requestRebind();
   }

   /**
    * Only variable id 24 is handled, and it is passed to setItem. Any other id returns false. A
    * value of the wrong type fails the cast with ClassCastException.
    */
   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled = true;
      if(24 == variableId) {
         this.setItem((UgcShowUploadInfoViewModel)variable);
      } else {
         handled = false;
      }

      return handled;
   }

   /**
    * Holds the view model for the action button's clicks and forwards each click to that model's
    * onActionClick.
    */
   public static class ClickListener implements android.view.View.OnClickListener {
      private UgcShowUploadInfoViewModel value;

      /**
       * Returns itself for a non-null model and null otherwise, so the caller can pass the result
       * straight to setOnClickListener and clear the listener when there is no model.
       */
      public UploadItemViewBinding.ClickListener setValue(UgcShowUploadInfoViewModel value) {
         this.value = value;
         UploadItemViewBinding.ClickListener listener;
         if(value == null) {
            listener = null;
         } else {
            listener = this;
         }

         return listener;
      }

      @Override
      public void onClick(View view) {
         // value is non-null whenever this listener is installed, because setValue returns null
         // instead of this for a null model.
         this.value.onActionClick(view);
      }
   }
}
