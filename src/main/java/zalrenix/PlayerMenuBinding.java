/*
 * Binds a ChooseHobbyFragmentVm to a frame holding ten selectable text views and two further text
 * views. Each selectable view's selected state and text color follow one ObservableBoolean of the
 * model, and clicks go back to the model. Changes arrive through setModel, invalidateAll or
 * onFieldChange, and each of these only ORs a bit into mDirtyFlags under the binding's lock.
 * executeBindings later takes and clears those bits in one step and updates only the views whose
 * bits are set. Local field slots 0 to 9 tie each observable to its own dirty bit, and twelve
 * reusable click forwarders carry the current model to its toggle, confirm and skip handlers.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

/**
 * The ten selectable views are fields of ChooseHobbyFragmentBinding; this class adds the root, the
 * two extra text views, the dirty-bit bookkeeping and the click forwarders.
 */
public class PlayerMenuBinding extends ChooseHobbyFragmentBinding {
   /**
    * Both tables are passed as null to mapBindings in the constructor, so no included layouts or
    * id-indexed views are mapped beyond the tagged views.
    */
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds = null;
   /**
    * Root FrameLayout, taken from slot 0 of the mapped bindings array.
    */
   @NonNull
   private final FrameLayout mRoot;
   /**
    * Taken from slot 11; its click listener forwards to the model's onConfirmClick.
    */
   @NonNull
   private final TextView mTitleView;
   /**
    * Taken from slot 12; its click listener forwards to the model's onSkip.
    */
   @NonNull
   private final TextView mSubtitleView;
   // Bits 0-9: observable fields, 0x400: model, 0x800: invalidate all.
   private long mDirtyFlags;
   /**
    * Each forwarder is created the first time executeBindings needs it and is then reused on later
    * rebinds, holding the latest model.
    */
   private ClickForwarderK mClickForwarderK;
   private ClickForwarderL mClickForwarderL;
   private ClickForwarderC mClickForwarderC;
   private ClickForwarderD mClickForwarderD;
   private ClickForwarderA mClickForwarderA;
   private ClickForwarderB mClickForwarderB;
   private ClickForwarderE mClickForwarderE;
   private ClickForwarderF mClickForwarderF;
   private ClickForwarderG mClickForwarderG;
   private ClickForwarderH mClickForwarderH;
   private ClickForwarderI mClickForwarderI;
   private ClickForwarderJ mClickForwarderJ;

   /**
    * Maps the inflated tree into a 13-slot array: root at 0, the ten superclass views at 1 to 10,
    * and the two extra text views at 11 and 12. That array goes to the private constructor.
    */
   public PlayerMenuBinding(@Nullable DataBindingComponent component, @NonNull View view) {
      this(component, view, mapBindings(component, view, 13, sIncludes, sViewsWithIds));
   }

   private PlayerMenuBinding(DataBindingComponent component, View view, Object[] bindings) {
      // The 10 passed to the superclass is the number of local observable fields, which matches
      // the ten onChangeField handlers and the updateRegistration slots 0 to 9.
      super(component, view, 10, (TextView)bindings[1], (TextView)bindings[8], (TextView)bindings[6], (TextView)bindings[5], (TextView)bindings[9], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[10], (TextView)bindings[2], (TextView)bindings[7]);
      // Starts as all ones. invalidateAll below replaces it with only bit 0x800, which every mask
      // in executeBindings contains, so the first pass still binds everything.
      this.mDirtyFlags = -1L;
      // Clears the layout tags that mapBindings used to find each bound view.
      this.audioBookView.setTag((Object)null);
      this.childrenAreaView.setTag((Object)null);
      this.crossTalkView.setTag((Object)null);
      this.emotionalFmView.setTag((Object)null);
      this.entertainmentView.setTag((Object)null);
      this.funnyParagraphView.setTag((Object)null);
      this.historicalHumanitiesView.setTag((Object)null);
      this.knowledgeView.setTag((Object)null);
      this.mRoot = (FrameLayout)bindings[0];
      this.mRoot.setTag((Object)null);
      this.mTitleView = (TextView)bindings[11];
      this.mTitleView.setTag((Object)null);
      this.mSubtitleView = (TextView)bindings[12];
      this.mSubtitleView.setTag((Object)null);
      this.musicFmView.setTag((Object)null);
      this.newsView.setTag((Object)null);
      // Stores this binding on the root view so it can be looked up from that view later.
      this.setRootTag(view);
      // Schedules the first full bind; no model values reach the views until executeBindings runs.
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns instead of ORing: 0x800 alone is enough because every mask tested in
         // executeBindings includes it, so all views, listeners and registrations are refreshed.
         this.mDirtyFlags = 2048L;
      }

      // The lock covers only the flag write; requestRebind is called after the lock is released.
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Stays true from construction, or from any later change, until executeBindings resets
         // the flags to zero.
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object value) {
      boolean handled = true;
      // Only variable ID 24, the same ID setModel reports through notifyPropertyChanged, is
      // accepted. The value is cast without a check, so a non-null value of another type throws
      // ClassCastException. Any other ID changes nothing and returns false.
      if(24 == variableId) {
         this.setModel((ChooseHobbyFragmentVm)value);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setModel(@Nullable ChooseHobbyFragmentVm model) {
      // Bit 0x400 below marks the model as changed. Every mask in executeBindings includes it, so
      // a new or null model rebinds all ten views and all twelve listeners.
      this.model = model;
      synchronized(this) {
         this.mDirtyFlags |= 1024L;
      }

      // Tells observers of this binding that the model property changed, then schedules the
      // rebind.
      this.notifyPropertyChanged(24);
      super.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      switch(localFieldId) {
      case 0:
         changed = this.onChangeField0((ObservableBoolean)object, fieldId);
         break;
      case 1:
         changed = this.onChangeField1((ObservableBoolean)object, fieldId);
         break;
      case 2:
         changed = this.onChangeField2((ObservableBoolean)object, fieldId);
         break;
      case 3:
         changed = this.onChangeField3((ObservableBoolean)object, fieldId);
         break;
      case 4:
         changed = this.onChangeField4((ObservableBoolean)object, fieldId);
         break;
      case 5:
         changed = this.onChangeField5((ObservableBoolean)object, fieldId);
         break;
      case 6:
         changed = this.onChangeField6((ObservableBoolean)object, fieldId);
         break;
      case 7:
         changed = this.onChangeField7((ObservableBoolean)object, fieldId);
         break;
      case 8:
         changed = this.onChangeField8((ObservableBoolean)object, fieldId);
         break;
      case 9:
         changed = this.onChangeField9((ObservableBoolean)object, fieldId);
      }

      return changed;
   }

   /**
    * Slot 0 holds the model's entertainment observable. Only a change reported with fieldId 0 sets
    * bit 0x1 and returns true; any other fieldId is ignored.
    */
   private boolean onChangeField0(ObservableBoolean observable, int fieldId) {
      boolean changed;
      if(fieldId == 0) {
         synchronized(this) {
            // Written under the lock because executeBindings reads and clears the flags in one
            // locked step. A bit set here after that step is kept for the next pass.
            this.mDirtyFlags |= 1L;
         }

         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   /**
    * Slot 1, the music FM observable, sets bit 0x2 on fieldId 0.
    */
   private boolean onChangeField1(ObservableBoolean observable, int fieldId) {
      boolean changed;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   /**
    * Slot 2, the historical humanities observable, sets bit 0x4 on fieldId 0.
    */
   private boolean onChangeField2(ObservableBoolean observable, int fieldId) {
      boolean changed;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   /**
    * Slot 3, the knowledge observable, sets bit 0x8 on fieldId 0.
    */
   private boolean onChangeField3(ObservableBoolean observable, int fieldId) {
      boolean changed;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   /**
    * Slot 4, the emotional FM observable, sets bit 0x10 on fieldId 0.
    */
   private boolean onChangeField4(ObservableBoolean observable, int fieldId) {
      boolean changed;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
         }

         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   /**
    * Slot 5, the news observable, sets bit 0x20 on fieldId 0.
    */
   private boolean onChangeField5(ObservableBoolean observable, int fieldId) {
      boolean changed;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
         }

         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   /**
    * Slot 6, the children area observable, sets bit 0x40 on fieldId 0.
    */
   private boolean onChangeField6(ObservableBoolean observable, int fieldId) {
      boolean changed;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
         }

         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   /**
    * Slot 7, the funny paragraph observable, sets bit 0x80 on fieldId 0.
    */
   private boolean onChangeField7(ObservableBoolean observable, int fieldId) {
      boolean changed;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 128L;
         }

         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   /**
    * Slot 8, the audio book observable, sets bit 0x100 on fieldId 0.
    */
   private boolean onChangeField8(ObservableBoolean observable, int fieldId) {
      boolean changed;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 256L;
         }

         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   /**
    * Slot 9, the cross talk observable, sets bit 0x200 on fieldId 0.
    */
   private boolean onChangeField9(ObservableBoolean observable, int fieldId) {
      boolean changed;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 512L;
         }

         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Taking a copy and resetting in one locked step means changes that arrive while the views
      // are updated set fresh bits and are handled by the next pass.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Every local starts as null, false or 0. With a null model the views end up with no click
      // listener, unselected, and using the black color.
      ClickForwarderA knowledgeClick = null;
      ClickForwarderB childrenAreaClick = null;
      ClickForwarderC skipClick = null;
      ClickForwarderD historicalHumanitiesClick = null;
      ClickForwarderE funnyParagraphClick = null;
      ClickForwarderF crossTalkClick = null;
      ClickForwarderG emotionalFmClick = null;
      ClickForwarderH confirmClick = null;
      ClickForwarderI musicFmClick = null;
      ClickForwarderJ newsClick = null;
      ClickForwarderK audioBookClick = null;
      ClickForwarderL entertainmentClick = null;
      boolean audioBookSelected = false;
      boolean childrenAreaSelected = false;
      boolean crossTalkSelected = false;
      boolean emotionalFmSelected = false;
      boolean entertainmentSelected = false;
      boolean funnyParagraphSelected = false;
      boolean historicalHumanitiesSelected = false;
      boolean knowledgeSelected = false;
      boolean musicFmSelected = false;
      boolean newsSelected = false;
      int audioBookColor = 0;
      int childrenAreaColor = 0;
      int crossTalkColor = 0;
      int emotionalFmColor = 0;
      int entertainmentColor = 0;
      int funnyParagraphColor = 0;
      int historicalHumanitiesColor = 0;
      int knowledgeColor = 0;
      int musicFmColor = 0;
      int newsColor = 0;
      // The model is read once so that every view in this pass binds against the same instance.
      ChooseHobbyFragmentVm viewModel = this.model;
      // 0xfff covers the ten observable bits plus the model bit (0x400) and the invalidate-all bit
      // (0x800). Each block below tests 0xc00 plus its own bit, so a lone observable change
      // recomputes only its own view.
      if((dirtyFlags & 0xfffL) != 0L) {
         // Listeners depend only on the model, so they are rebuilt only for bits 0x400 or 0x800.
         // With a null model this block is skipped and the null locals later clear all twelve
         // listeners.
         if((dirtyFlags & 0xc00L) != 0L && viewModel != null) {
            if(this.mClickForwarderA == null) {
               this.mClickForwarderA = new ClickForwarderA();
            }
            // setModel returns the forwarder itself because viewModel is non-null here.
            knowledgeClick = this.mClickForwarderA.setModel(viewModel);
            if(this.mClickForwarderB == null) {
               this.mClickForwarderB = new ClickForwarderB();
            }
            childrenAreaClick = this.mClickForwarderB.setModel(viewModel);
            if(this.mClickForwarderE == null) {
               this.mClickForwarderE = new ClickForwarderE();
            }
            funnyParagraphClick = this.mClickForwarderE.setModel(viewModel);
            if(this.mClickForwarderF == null) {
               this.mClickForwarderF = new ClickForwarderF();
            }
            crossTalkClick = this.mClickForwarderF.setModel(viewModel);
            if(this.mClickForwarderG == null) {
               this.mClickForwarderG = new ClickForwarderG();
            }
            emotionalFmClick = this.mClickForwarderG.setModel(viewModel);
            if(this.mClickForwarderH == null) {
               this.mClickForwarderH = new ClickForwarderH();
            }
            confirmClick = this.mClickForwarderH.setModel(viewModel);
            if(this.mClickForwarderI == null) {
               this.mClickForwarderI = new ClickForwarderI();
            }
            musicFmClick = this.mClickForwarderI.setModel(viewModel);
            if(this.mClickForwarderJ == null) {
               this.mClickForwarderJ = new ClickForwarderJ();
            }
            newsClick = this.mClickForwarderJ.setModel(viewModel);
            if(this.mClickForwarderK == null) {
               this.mClickForwarderK = new ClickForwarderK();
            }
            audioBookClick = this.mClickForwarderK.setModel(viewModel);
            if(this.mClickForwarderL == null) {
               this.mClickForwarderL = new ClickForwarderL();
            }
            entertainmentClick = this.mClickForwarderL.setModel(viewModel);
            if(this.mClickForwarderC == null) {
               this.mClickForwarderC = new ClickForwarderC();
            }
            skipClick = this.mClickForwarderC.setModel(viewModel);
            if(this.mClickForwarderD == null) {
               this.mClickForwarderD = new ClickForwarderD();
            }
            historicalHumanitiesClick = this.mClickForwarderD.setModel(viewModel);
         }

         // Worked example: if only the entertainment observable flipped, dirtyFlags is 0x1. 0x1 &
         // 0xc01 is nonzero, so this block runs. 0x1 & 0xc00 is zero, so the listener block and
         // every other observable block are skipped.
         if((dirtyFlags & 0xc01L) != 0L) {
            ObservableBoolean observable = viewModel != null ? viewModel.getEntertainment() : null;
            // Registers the observable under slot 0 so its later changes reach onChangeField0; a
            // null observable from a null model removes any earlier registration for that slot.
            this.updateRegistration(0, observable);
            // A null observable keeps the default false, which picks black.
            if(observable != null) {
               entertainmentSelected = observable.get();
            }

            if((dirtyFlags & 0xc01L) != 0L) {
               if(entertainmentSelected) {
                  dirtyFlags |= 0x2000000L;
               } else {
                  dirtyFlags |= 0x1000000L;
               }
            }

            // Selected text is white and unselected text is black; the color is resolved through
            // the view on each pass.
            entertainmentColor = entertainmentSelected ? getColorFromResource(this.entertainmentView, R.color.white) : getColorFromResource(this.entertainmentView, R.color.black);
         }

         // Same pattern for music FM: bit 0x2, slot 1.
         if((dirtyFlags & 0xc02L) != 0L) {
            ObservableBoolean observable = viewModel != null ? viewModel.getMusicFm() : null;
            this.updateRegistration(1, observable);
            if(observable != null) {
               musicFmSelected = observable.get();
            }

            if((dirtyFlags & 0xc02L) != 0L) {
               if(musicFmSelected) {
                  dirtyFlags |= 0x80000000L;
               } else {
                  dirtyFlags |= 0x40000000L;
               }
            }

            musicFmColor = musicFmSelected ? getColorFromResource(this.musicFmView, R.color.white) : getColorFromResource(this.musicFmView, R.color.black);
         }

         // Historical humanities: bit 0x4, slot 2.
         if((dirtyFlags & 0xc04L) != 0L) {
            ObservableBoolean observable = viewModel != null ? viewModel.getHistoricalHumanities() : null;
            this.updateRegistration(2, observable);
            if(observable != null) {
               historicalHumanitiesSelected = observable.get();
            }

            if((dirtyFlags & 0xc04L) != 0L) {
               if(historicalHumanitiesSelected) {
                  dirtyFlags |= 0x20000000L;
               } else {
                  dirtyFlags |= 0x10000000L;
               }
            }

            historicalHumanitiesColor = historicalHumanitiesSelected ? getColorFromResource(this.historicalHumanitiesView, R.color.white) : getColorFromResource(this.historicalHumanitiesView, R.color.black);
         }

         // Knowledge: bit 0x8, slot 3.
         if((dirtyFlags & 0xc08L) != 0L) {
            ObservableBoolean observable = viewModel != null ? viewModel.getKnowledge() : null;
            this.updateRegistration(3, observable);
            if(observable != null) {
               knowledgeSelected = observable.get();
            }

            if((dirtyFlags & 0xc08L) != 0L) {
               if(knowledgeSelected) {
                  dirtyFlags |= 0x200000L;
               } else {
                  dirtyFlags |= 0x100000L;
               }
            }

            knowledgeColor = knowledgeSelected ? getColorFromResource(this.knowledgeView, R.color.white) : getColorFromResource(this.knowledgeView, R.color.black);
         }

         // Emotional FM: bit 0x10, slot 4.
         if((dirtyFlags & 0xc10L) != 0L) {
            ObservableBoolean observable = viewModel != null ? viewModel.getEmotionalFm() : null;
            this.updateRegistration(4, observable);
            if(observable != null) {
               emotionalFmSelected = observable.get();
            }

            if((dirtyFlags & 0xc10L) != 0L) {
               if(emotionalFmSelected) {
                  dirtyFlags |= 0x8000000L;
               } else {
                  dirtyFlags |= 0x4000000L;
               }
            }

            emotionalFmColor = emotionalFmSelected ? getColorFromResource(this.emotionalFmView, R.color.white) : getColorFromResource(this.emotionalFmView, R.color.black);
         }

         // News: bit 0x20, slot 5.
         if((dirtyFlags & 0xc20L) != 0L) {
            ObservableBoolean observable = viewModel != null ? viewModel.getNews() : null;
            this.updateRegistration(5, observable);
            if(observable != null) {
               newsSelected = observable.get();
            } else {
               newsSelected = false;
            }

            if((dirtyFlags & 0xc20L) != 0L) {
               if(newsSelected) {
                  dirtyFlags |= 0x20000L;
               } else {
                  dirtyFlags |= 0x10000L;
               }
            }

            newsColor = newsSelected ? getColorFromResource(this.newsView, R.color.white) : getColorFromResource(this.newsView, R.color.black);
         }

         // Children area: bit 0x40, slot 6.
         if((dirtyFlags & 0xc40L) != 0L) {
            ObservableBoolean observable = viewModel != null ? viewModel.getChildrenArea() : null;
            this.updateRegistration(6, observable);
            if(observable != null) {
               childrenAreaSelected = observable.get();
            }

            if((dirtyFlags & 0xc40L) != 0L) {
               if(childrenAreaSelected) {
                  dirtyFlags |= 0x80000L;
               } else {
                  dirtyFlags |= 0x40000L;
               }
            }

            childrenAreaColor = childrenAreaSelected ? getColorFromResource(this.childrenAreaView, R.color.white) : getColorFromResource(this.childrenAreaView, R.color.black);
         }

         // Funny paragraph: bit 0x80, slot 7.
         if((dirtyFlags & 0xc80L) != 0L) {
            ObservableBoolean observable = viewModel != null ? viewModel.getFunnyParagraph() : null;
            this.updateRegistration(7, observable);
            if(observable != null) {
               funnyParagraphSelected = observable.get();
            }

            if((dirtyFlags & 0xc80L) != 0L) {
               if(funnyParagraphSelected) {
                  dirtyFlags |= 0x800000L;
               } else {
                  dirtyFlags |= 0x400000L;
               }
            }

            funnyParagraphColor = funnyParagraphSelected ? getColorFromResource(this.funnyParagraphView, R.color.white) : getColorFromResource(this.funnyParagraphView, R.color.black);
         }

         // 0xd00 is 0x800 | 0x400 | 0x100, the audio book bit in slot 8; the same mask guards the
         // audio book view update below.
         if((dirtyFlags & 0xd00L) != 0L) {
            ObservableBoolean observable = viewModel != null ? viewModel.getAudioBook() : null;
            this.updateRegistration(8, observable);
            if(observable != null) {
               audioBookSelected = observable.get();
            } else {
               audioBookSelected = false;
            }

            if((dirtyFlags & 0xd00L) != 0L) {
               if(audioBookSelected) {
                  dirtyFlags |= 0x2000L;
               } else {
                  dirtyFlags |= 0x1000L;
               }
            }

            audioBookColor = audioBookSelected ? getColorFromResource(this.audioBookView, R.color.white) : getColorFromResource(this.audioBookView, R.color.black);
         }

         // 0xe00 is 0x800 | 0x400 | 0x200, the cross talk bit in slot 9.
         if((dirtyFlags & 0xe00L) != 0L) {
            ObservableBoolean observable = viewModel != null ? viewModel.getCrossTalk() : null;
            this.updateRegistration(9, observable);
            if(observable != null) {
               crossTalkSelected = observable.get();
            } else {
               crossTalkSelected = false;
            }

            if((dirtyFlags & 0xe00L) != 0L) {
               if(crossTalkSelected) {
                  dirtyFlags |= 0x8000L;
               } else {
                  dirtyFlags |= 0x4000L;
               }
            }

            crossTalkColor = crossTalkSelected ? getColorFromResource(this.crossTalkView, R.color.white) : getColorFromResource(this.crossTalkView, R.color.black);
         }
      }

      // Views are written only after all values are computed, and each update uses the same mask
      // as its computation, so a view is touched only when its value was recomputed in this pass.
      if((dirtyFlags & 0xd00L) != 0L) {
         this.audioBookView.setSelected(audioBookSelected);
         this.audioBookView.setTextColor(audioBookColor);
      }

      // Runs only for model or invalidate-all bits. A null model leaves every click local null,
      // which removes the listeners, so no forwarder can call into a null model.
      if((dirtyFlags & 0xc00L) != 0L) {
         this.audioBookView.setOnClickListener(audioBookClick);
         this.childrenAreaView.setOnClickListener(childrenAreaClick);
         this.crossTalkView.setOnClickListener(crossTalkClick);
         this.emotionalFmView.setOnClickListener(emotionalFmClick);
         this.entertainmentView.setOnClickListener(entertainmentClick);
         this.funnyParagraphView.setOnClickListener(funnyParagraphClick);
         this.historicalHumanitiesView.setOnClickListener(historicalHumanitiesClick);
         this.knowledgeView.setOnClickListener(knowledgeClick);
         // The title view is wired to the confirm handler and the subtitle view to the skip
         // handler.
         this.mTitleView.setOnClickListener(confirmClick);
         this.mSubtitleView.setOnClickListener(skipClick);
         this.musicFmView.setOnClickListener(musicFmClick);
         this.newsView.setOnClickListener(newsClick);
      }

      if((dirtyFlags & 0xc40L) != 0L) {
         this.childrenAreaView.setTextColor(childrenAreaColor);
         this.childrenAreaView.setSelected(childrenAreaSelected);
      }

      if((dirtyFlags & 0xe00L) != 0L) {
         this.crossTalkView.setTextColor(crossTalkColor);
         this.crossTalkView.setSelected(crossTalkSelected);
      }

      if((dirtyFlags & 0xc10L) != 0L) {
         this.emotionalFmView.setTextColor(emotionalFmColor);
         this.emotionalFmView.setSelected(emotionalFmSelected);
      }

      // Worked example continued: with dirtyFlags 0x1 and entertainment true, only this block
      // fires, giving entertainmentView white text and the selected state.
      if((dirtyFlags & 0xc01L) != 0L) {
         this.entertainmentView.setTextColor(entertainmentColor);
         this.entertainmentView.setSelected(entertainmentSelected);
      }

      if((dirtyFlags & 0xc80L) != 0L) {
         this.funnyParagraphView.setTextColor(funnyParagraphColor);
         this.funnyParagraphView.setSelected(funnyParagraphSelected);
      }

      if((dirtyFlags & 0xc04L) != 0L) {
         this.historicalHumanitiesView.setTextColor(historicalHumanitiesColor);
         this.historicalHumanitiesView.setSelected(historicalHumanitiesSelected);
      }

      if((dirtyFlags & 0xc08L) != 0L) {
         this.knowledgeView.setTextColor(knowledgeColor);
         this.knowledgeView.setSelected(knowledgeSelected);
      }

      if((dirtyFlags & 0xc02L) != 0L) {
         this.musicFmView.setTextColor(musicFmColor);
         this.musicFmView.setSelected(musicFmSelected);
      }

      if((dirtyFlags & 0xc20L) != 0L) {
         this.newsView.setTextColor(newsColor);
         this.newsView.setSelected(newsSelected);
      }

   }

   /**
    * Forwards clicks to the model's toggleHistoricalHumanities; one instance is kept by the
    * binding and given the current model on each model rebind.
    */
   public static class ClickForwarderD implements View.OnClickListener {
      private ChooseHobbyFragmentVm model;

      /**
       * Stores the model and returns this forwarder, or null for a null model; executeBindings
       * passes the result straight to setOnClickListener.
       */
      public PlayerMenuBinding.ClickForwarderD setModel(ChooseHobbyFragmentVm model) {
         this.model = model;
         return model == null?null:this;
      }

      @Override
      public void onClick(View view) {
         // Relies on a non-null model, which holds because executeBindings attaches this forwarder
         // only after setModel received one.
         this.model.toggleHistoricalHumanities(view);
      }
   }

   /**
    * Forwards clicks to onSkip; attached to the subtitle view.
    */
   public static class ClickForwarderC implements View.OnClickListener {
      private ChooseHobbyFragmentVm model;

      public PlayerMenuBinding.ClickForwarderC setModel(ChooseHobbyFragmentVm model) {
         this.model = model;
         return model == null?null:this;
      }

      @Override
      public void onClick(View view) {
         this.model.onSkip(view);
      }
   }

   /**
    * Forwards clicks to toggleEntertainment; attached to entertainmentView.
    */
   public static class ClickForwarderL implements View.OnClickListener {
      private ChooseHobbyFragmentVm model;

      public PlayerMenuBinding.ClickForwarderL setModel(ChooseHobbyFragmentVm model) {
         this.model = model;
         return model == null?null:this;
      }

      @Override
      public void onClick(View view) {
         this.model.toggleEntertainment(view);
      }
   }

   /**
    * Forwards clicks to toggleAudioBook; attached to audioBookView.
    */
   public static class ClickForwarderK implements View.OnClickListener {
      private ChooseHobbyFragmentVm model;

      public PlayerMenuBinding.ClickForwarderK setModel(ChooseHobbyFragmentVm model) {
         this.model = model;
         return model == null?null:this;
      }

      @Override
      public void onClick(View view) {
         this.model.toggleAudioBook(view);
      }
   }

   /**
    * Forwards clicks to toggleNews; attached to newsView.
    */
   public static class ClickForwarderJ implements View.OnClickListener {
      private ChooseHobbyFragmentVm model;

      public PlayerMenuBinding.ClickForwarderJ setModel(ChooseHobbyFragmentVm model) {
         this.model = model;
         return model == null?null:this;
      }

      @Override
      public void onClick(View view) {
         this.model.toggleNews(view);
      }
   }

   /**
    * Forwards clicks to toggleMusicFm; attached to musicFmView.
    */
   public static class ClickForwarderI implements View.OnClickListener {
      private ChooseHobbyFragmentVm model;

      public PlayerMenuBinding.ClickForwarderI setModel(ChooseHobbyFragmentVm model) {
         this.model = model;
         return model == null?null:this;
      }

      @Override
      public void onClick(View view) {
         this.model.toggleMusicFm(view);
      }
   }

   /**
    * Forwards clicks to onConfirmClick; attached to the title view.
    */
   public static class ClickForwarderH implements View.OnClickListener {
      private ChooseHobbyFragmentVm model;

      public PlayerMenuBinding.ClickForwarderH setModel(ChooseHobbyFragmentVm model) {
         this.model = model;
         return model == null?null:this;
      }

      @Override
      public void onClick(View view) {
         this.model.onConfirmClick(view);
      }
   }

   /**
    * Forwards clicks to toggleEmotionalFm; attached to emotionalFmView.
    */
   public static class ClickForwarderG implements View.OnClickListener {
      private ChooseHobbyFragmentVm model;

      public PlayerMenuBinding.ClickForwarderG setModel(ChooseHobbyFragmentVm model) {
         this.model = model;
         return model == null?null:this;
      }

      @Override
      public void onClick(View view) {
         this.model.toggleEmotionalFm(view);
      }
   }

   /**
    * Forwards clicks to toggleCrossTalk; attached to crossTalkView.
    */
   public static class ClickForwarderF implements View.OnClickListener {
      private ChooseHobbyFragmentVm model;

      public PlayerMenuBinding.ClickForwarderF setModel(ChooseHobbyFragmentVm model) {
         this.model = model;
         return model == null?null:this;
      }

      @Override
      public void onClick(View view) {
         this.model.toggleCrossTalk(view);
      }
   }

   /**
    * Forwards clicks to toggleFunnyParagraph; attached to funnyParagraphView.
    */
   public static class ClickForwarderE implements View.OnClickListener {
      private ChooseHobbyFragmentVm model;

      public PlayerMenuBinding.ClickForwarderE setModel(ChooseHobbyFragmentVm model) {
         this.model = model;
         return model == null?null:this;
      }

      @Override
      public void onClick(View view) {
         this.model.toggleFunnyParagraph(view);
      }
   }

   /**
    * Forwards clicks to toggleChildrenArea; attached to childrenAreaView.
    */
   public static class ClickForwarderB implements View.OnClickListener {
      private ChooseHobbyFragmentVm model;

      public PlayerMenuBinding.ClickForwarderB setModel(ChooseHobbyFragmentVm model) {
         this.model = model;
         return model == null?null:this;
      }

      @Override
      public void onClick(View view) {
         this.model.toggleChildrenArea(view);
      }
   }

   /**
    * Forwards clicks to toggleKnowledge; attached to knowledgeView.
    */
   public static class ClickForwarderA implements View.OnClickListener {
      private ChooseHobbyFragmentVm model;

      public PlayerMenuBinding.ClickForwarderA setModel(ChooseHobbyFragmentVm model) {
         this.model = model;
         return model == null?null:this;
      }

      @Override
      public void onClick(View view) {
         this.model.toggleKnowledge(view);
      }
   }
}
