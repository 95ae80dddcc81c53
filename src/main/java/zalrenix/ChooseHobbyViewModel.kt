/*
 * Drives a screen where the user picks hobby categories before the launch flow moves on. Each of
 * ten ObservableBoolean flags mirrors one category button; its toggle method flips the flag,
 * animates the button's scale and adds or removes that category's tab id in selectedCategories. On
 * API 21 and above, once the first layout pass completes, every button starts drifting around a
 * small square path. Confirming hands the selection to ChannelTabHelper, saves it as channel codes
 * and reports it, while skipping only sends a report; both then ask the hosting LaunchActivity for
 * its next launch step.
 */
package zalrenix

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import androidx.databinding.ObservableBoolean
import com.tencent.radio.R
import com.tencent.radio.common.ui.LaunchActivity
import com.tencent.radio.common.ui.RadioBaseFragment

class ChooseHobbyViewModel(fragment: RadioBaseFragment, binding: ChooseHobbyFragmentBinding) :
      FragmentViewModel(fragment) {

   /**
    * Flags start false; within this class each one changes only in its own toggle method, which
    * reads the old value before flipping it.
    */
   val audioBook = ObservableBoolean()
   val musicFm = ObservableBoolean()
   val funnyParagraph = ObservableBoolean()
   val historicalHumanities = ObservableBoolean()
   val emotionalFm = ObservableBoolean()
   val crossTalk = ObservableBoolean()
   val news = ObservableBoolean()
   val childrenArea = ObservableBoolean()
   val entertainment = ObservableBoolean()
   val knowledge = ObservableBoolean()

   /**
    * Tab ids kept in selection order: a select appends and a deselect removes, so after selecting
    * A, selecting B and deselecting A it holds just B.
    */
   private val selectedCategories: MutableList<String> = ArrayList()

   init {
      // The listener, and so every drift animation, is set up only on API 21 and above, which
      // path-based ObjectAnimator in startPathAnimation needs; older devices keep the buttons
      // still.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         // Start the floating animations once the views have been laid out
         binding.audioBook.viewTreeObserver.addOnGlobalLayoutListener(object :
               ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
               val observer = binding.audioBook.viewTreeObserver
               // Removing a listener from an observer that is no longer alive throws
               // IllegalStateException, so removal and the animation start happen only while it is
               // alive.
               if (observer.isAlive) {
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                     // Removing itself on the first callback keeps later layout passes from
                     // starting a second set of endless animations on the same views.
                     binding.audioBook.viewTreeObserver.removeOnGlobalLayoutListener(this)
                  } else {
                     binding.audioBook.viewTreeObserver.removeGlobalOnLayoutListener(this)
                  }
                  // Animations start here rather than directly in init because startPathAnimation
                  // reads each view's x and y, which hold real positions only after layout.
                  startPathAnimation(binding.audioBook)
                  startPathAnimation(binding.childrenArea)
                  startPathAnimation(binding.crossTalk)
                  startPathAnimation(binding.entertainment)
                  startPathAnimation(binding.emotionalFm)
                  startPathAnimation(binding.historicalHumanities)
                  startPathAnimation(binding.knowledge)
                  startPathAnimation(binding.news)
                  startPathAnimation(binding.funnyParagraph)
                  startPathAnimation(binding.musicFm)
               }
            }
         })
      }
   }

   /** Moves the view endlessly around a small square, in a randomly chosen direction. */
   @TargetApi(21)
   fun startPathAnimation(v: View) {
      val path = android.graphics.Path()
      // The square has side 2 * OFFSET around the view's current top-left corner; if OFFSET were
      // 10, a view at x = 100, y = 40 would trace 90..110 by 30..50, since View.X and View.Y move
      // that corner along the path.
      val left = v.x - AnimationConstants.OFFSET
      val top = v.y - AnimationConstants.OFFSET
      val right = v.x + AnimationConstants.OFFSET
      val bottom = v.y + AnimationConstants.OFFSET
      // Results above 50 pick clockwise and all others counterclockwise, so neighbouring buttons
      // can circle in opposite directions.
      val random = RandomUtils.nextInt(100)
      path.moveTo(left, top)
      path.addRect(left, top, right, bottom,
            if (random > 50) android.graphics.Path.Direction.CW else android.graphics.Path.Direction.CCW)
      // This overload drives both the X and Y properties from the path's coordinates, so the view
      // follows the square outline instead of a straight line.
      val animator = ObjectAnimator.ofFloat(v, View.X, View.Y, path)
      animator.interpolator = LinearInterpolator()
      // With linear timing, each 3000 ms lap runs at constant speed
      // and never stops on its own.
      animator.repeatCount = ValueAnimator.INFINITE
      animator.duration = 3000L
      animator.start()
   }

   /**
    * A selected button (b true) shrinks to 0.825 and its tab id is removed, while an unselected
    * one grows to 1.0 and its tab id is appended. The other nine toggle methods repeat this with
    * their own flag and string resource.
    */
   fun toggleAudioBook(v: View?) {
      val b = audioBook.get()
      audioBook.set(!b)
      val animatorSet = AnimatorSet()
      // v must be non-null or the !! throws NullPointerException; both animators start from the
      // view's current scale, so the 200 ms run begins from whatever size the view has now.
      animatorSet.playTogether(*arrayOf(ObjectAnimator.ofFloat(
            v, "scaleX", v!!.scaleX, if (b) 0.825f else 1.0f), ObjectAnimator.ofFloat(
            v, "scaleY", v.scaleY, if (!b) 1.0f else 0.825f
      )))
      animatorSet.setDuration(200L).start()

      // The localized string must be a key of categoryToTabId. A missing key yields null and the cast
      // throws.
      val name = ChannelTabHelper.categoryToTabId[ResourceUtils.getString(R.string.category_audiobook)] as String

      if (b) {
         selectedCategories.remove(name)
      } else {
         selectedCategories.add(name)
      }


   }

   fun toggleMusicFm(v: View?) {
      val b = musicFm.get()
      musicFm.set(!b)
      val animatorSet = AnimatorSet()
      animatorSet.playTogether(*arrayOf(ObjectAnimator.ofFloat(
            v, "scaleX", v!!.scaleX, if (b) 0.825f else 1.0f), ObjectAnimator.ofFloat(
            v, "scaleY", v.scaleY, if (!b) 1.0f else 0.825f
      )))
      animatorSet.setDuration(200L).start()
      val name = ChannelTabHelper.categoryToTabId[ResourceUtils.getString(R.string.category_music_fm)] as String

      if (b) {
         selectedCategories.remove(name)
      } else {
         selectedCategories.add(name)
      }
   }

   fun toggleFunnyParagraph(v: View?) {
      val b = funnyParagraph.get()
      funnyParagraph.set(!b)
      val animatorSet = AnimatorSet()
      animatorSet.playTogether(*arrayOf(ObjectAnimator.ofFloat(
            v, "scaleX", v!!.scaleX, if (b) 0.825f else 1.0f), ObjectAnimator.ofFloat(
            v, "scaleY", v.scaleY, if (!b) 1.0f else 0.825f
      )))
      animatorSet.setDuration(200L).start()
      val name = ChannelTabHelper.categoryToTabId[ResourceUtils.getString(R.string.category_funny_paragraph)] as String

      if (b) {
         selectedCategories.remove(name)
      } else {
         selectedCategories.add(name)
      }
   }

   fun toggleHistoricalHumanities(v: View?) {
      val b = historicalHumanities.get()
      historicalHumanities.set(!b)
      val animatorSet = AnimatorSet()
      animatorSet.playTogether(*arrayOf(ObjectAnimator.ofFloat(
            v, "scaleX", v!!.scaleX, if (b) 0.825f else 1.0f), ObjectAnimator.ofFloat(
            v, "scaleY", v.scaleY, if (!b) 1.0f else 0.825f
      )))
      animatorSet.setDuration(200L).start()
      val name = ChannelTabHelper.categoryToTabId[ResourceUtils.getString(
            R.string.category_historical_humanities)] as String

      if (b) {
         selectedCategories.remove(name)
      } else {
         selectedCategories.add(name)
      }
   }

   fun toggleEmotionalFm(v: View?) {
      val b = emotionalFm.get()
      emotionalFm.set(!b)
      val animatorSet = AnimatorSet()
      animatorSet.playTogether(*arrayOf(ObjectAnimator.ofFloat(
            v, "scaleX", v!!.scaleX, if (b) 0.825f else 1.0f), ObjectAnimator.ofFloat(
            v, "scaleY", v.scaleY, if (!b) 1.0f else 0.825f
      )))
      animatorSet.setDuration(200L).start()
      val name = ChannelTabHelper.categoryToTabId[ResourceUtils.getString(R.string.category_emotional_fm)] as String

      if (b) {
         selectedCategories.remove(name)
      } else {
         selectedCategories.add(name)
      }
   }

   fun toggleCrossTalk(v: View?) {
      val b = crossTalk.get()
      crossTalk.set(!b)
      val animatorSet = AnimatorSet()
      animatorSet.playTogether(*arrayOf(ObjectAnimator.ofFloat(
            v, "scaleX", v!!.scaleX, if (b) 0.825f else 1.0f), ObjectAnimator.ofFloat(
            v, "scaleY", v.scaleY, if (!b) 1.0f else 0.825f
      )))
      animatorSet.setDuration(200L).start()
      val name = ChannelTabHelper.categoryToTabId[ResourceUtils.getString(R.string.category_cross_talk)] as String

      if (b) {
         selectedCategories.remove(name)
      } else {
         selectedCategories.add(name)
      }
   }

   fun toggleNews(v: View?) {
      val b = news.get()
      news.set(!b)
      val animatorSet = AnimatorSet()
      animatorSet.playTogether(*arrayOf(ObjectAnimator.ofFloat(
            v, "scaleX", v!!.scaleX, if (b) 0.825f else 1.0f), ObjectAnimator.ofFloat(
            v, "scaleY", v.scaleY, if (!b) 1.0f else 0.825f
      )))
      animatorSet.setDuration(200L).start()
      val name = ChannelTabHelper.categoryToTabId[ResourceUtils.getString(R.string.category_news)] as String

      if (b) {
         selectedCategories.remove(name)
      } else {
         selectedCategories.add(name)
      }
   }

   fun toggleChildrenArea(v: View?) {
      val b = childrenArea.get()
      childrenArea.set(!b)
      val animatorSet = AnimatorSet()
      animatorSet.playTogether(*arrayOf(ObjectAnimator.ofFloat(
            v, "scaleX", v!!.scaleX, if (b) 0.825f else 1.0f), ObjectAnimator.ofFloat(
            v, "scaleY", v.scaleY, if (!b) 1.0f else 0.825f
      )))
      animatorSet.setDuration(200L).start()
      val name = ChannelTabHelper.categoryToTabId[ResourceUtils.getString(R.string.category_children_area)] as String

      if (b) {
         selectedCategories.remove(name)
      } else {
         selectedCategories.add(name)
      }
   }

   fun toggleEntertainment(v: View?) {
      val b = entertainment.get()
      entertainment.set(!b)
      val animatorSet = AnimatorSet()
      animatorSet.playTogether(*arrayOf(ObjectAnimator.ofFloat(
            v, "scaleX", v!!.scaleX, if (b) 0.825f else 1.0f), ObjectAnimator.ofFloat(
            v, "scaleY", v.scaleY, if (!b) 1.0f else 0.825f
      )))
      animatorSet.setDuration(200L).start()
      val name = ChannelTabHelper.categoryToTabId[ResourceUtils.getString(R.string.category_entertainment)] as String

      if (b) {
         selectedCategories.remove(name)
      } else {
         selectedCategories.add(name)
      }
   }

   fun toggleKnowledge(v: View?) {
      val b = knowledge.get()
      knowledge.set(!b)
      val animatorSet = AnimatorSet()
      animatorSet.playTogether(*arrayOf(ObjectAnimator.ofFloat(
            v,
            "scaleX",
            v!!.scaleX,
            if (b) 0.825f else 1.0f
      ), ObjectAnimator.ofFloat(v, "scaleY", v.scaleY, if (!b) 1.0f else 0.825f)))
      animatorSet.setDuration(200L).start()
      val name = ChannelTabHelper.categoryToTabId[ResourceUtils.getString(R.string.category_knowledge)] as String

      if (b) {
         selectedCategories.remove(name)
      } else {
         selectedCategories.add(name)
      }
   }

   /**
    * Skipping leaves ChannelTabHelper and the saved hobbies untouched whatever buttons were
    * toggled; it only sends its report record and moves on.
    */
   fun onNextClick(v: View?) {
      BizReportManager.getInstance().report(ReportRecordFactory2.buildRecord("813", "4"))
      launchNextStep()
   }

   fun onConfirmClick(v: View?) {
      // A fresh ArrayList is passed, so later toggles on this screen don't change the list
      // ChannelTabHelper received.
      ChannelTabHelper.getInstance().setHobbies(ArrayList(selectedCategories))
      // Hobbies are reported only for a logged-in account, while saving below happens either way.
      if (RadioContext.get().getAccountManager().isLoggedIn()) {
         ChannelTabHelper.getInstance().reportHobbies()
      }
      // Saving and reporting come first, so the next launch step is requested only after
      // saveHobbies has been called.
      saveSelectedCategories()
      BizReportManager.getInstance().report(ReportRecordFactory2.buildRecord("813", "3"))
      launchNextStep()
   }

   private fun saveSelectedCategories() {
      // Names with no entry in tabIdToChannelId are dropped, so fewer codes than selections can be saved.
      // An empty selection saves an empty list.
      val codes = selectedCategories.mapNotNull { ChannelTabHelper.tabIdToChannelId[it] }
      ChannelTabHelper.saveHobbies(ArrayList(codes))
   }

   private fun launchNextStep() {
      val fragment = mFragment
      val activity = fragment.activity

      // With no activity or a fragment that isn't alive, the call only logs and nothing launches;
      // otherwise the host must be a LaunchActivity, or the cast below throws ClassCastException.
      if (activity == null || !fragment.isAlive()) {
         Logger.e("ChooseHobbyFragmentVM", "activity is not alive Or activity is null")
      } else {
         (activity as LaunchActivity).executeLaunchStep(3, null, null, true)
      }
   }

   companion object {
   }
}
