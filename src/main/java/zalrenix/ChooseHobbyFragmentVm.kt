/*
 * Holds the state and click handlers for a screen where the user picks categories from ten tiles,
 * then goes on to launch. When the screen is first laid out, each tile starts drifting around a
 * tiny square. Each toggle flips a tile's observable flag, scales the tile, and adds or removes
 * that category's tab id in one shared list. Confirm hands that list to ChannelTabHelper, reports
 * it, and saves it as channel ids; skip only reports. Both then go through a one-time phone-state
 * permission prompt before asking the hosting LaunchActivity to run its next launch step.
 */
package zalrenix

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.graphics.Path
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator

import androidx.core.content.PermissionChecker
import androidx.databinding.ObservableBoolean

import com.tencent.radio.R
import com.tencent.radio.common.ui.LaunchActivity
import com.tencent.radio.common.ui.RadioBaseFragment

@Suppress("MagicNumber")
internal class ChooseHobbyFragmentVm(fragment: RadioBaseFragment, binding: ChooseHobbyFragmentBinding) : FragmentViewModel(
    fragment
) {

    /**
     * One observable flag per tile, false until its toggle runs; each toggle method reads its flag
     * before flipping it, so the old value decides both the scale target and the list change.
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
     * Tab ids of the selected tiles in the order they were picked. An id is added only when its
     * flag goes from false to true and removed when it goes back, so with the toggles as the only
     * writers each selected tile appears once.
     */
    private val selectedCategories = arrayListOf<String>()

    init {
        // The drift animation runs only on Lollipop and later, which also matches the @TargetApi
        // on animateBorder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // view.x and view.y are only real after layout, so the square paths are built in the
            // first global-layout callback rather than directly in init.
            binding.audioBook.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val viewTreeObserver = binding.audioBook.viewTreeObserver
                        // The observer can be replaced when the view is attached elsewhere, so the
                        // listener is removed only from a live observer; removing it makes the
                        // paths be built once, not on every relayout.
                        if (viewTreeObserver.isAlive) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                binding.audioBook.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            } else {
                                binding.audioBook.viewTreeObserver.removeGlobalOnLayoutListener(this)
                            }
                            // All ten tiles start at once. Their speeds match, but each one's
                            // direction is chosen separately.
                            animateBorder(binding.audioBook)
                            animateBorder(binding.childrenArea)
                            animateBorder(binding.crossTalk)
                            animateBorder(binding.entertainment)
                            animateBorder(binding.emotionalFm)
                            animateBorder(binding.historicalHumanities)
                            animateBorder(binding.knowledge)
                            animateBorder(binding.news)
                            animateBorder(binding.funnyParagraph)
                            animateBorder(binding.musicFm)
                        }
                    }
                })
        }
    }

    // Moves the view endlessly along a small square around its position, in a randomly chosen direction.
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun animateBorder(view: View) {
        val path = Path()
        // The square is centred on the laid-out position and reaches DisplayUtils.DP_1 to each
        // side. For a view at (100, 40) with DP_1 = 3, the corners are (97, 37) and (103, 43).
        val x1 = view.x - DisplayUtils.DP_1
        val y1 = view.y - DisplayUtils.DP_1
        val x2 = view.x + DisplayUtils.DP_1
        val y2 = view.y + DisplayUtils.DP_1
        // A value from 0 to 50 gives counter-clockwise and anything above 50 gives clockwise. This
        // assumes nextRandomInt(100) returns 0 to 99, which makes clockwise slightly less likely.
        val rand = ProbabilityUtil.nextRandomInt(100)
        path.moveTo(x1, y1)
        path.addRect(x1, y1, x2, y2, if (rand > 50) Path.Direction.CW else Path.Direction.CCW)
        // Setting X and Y together along the path moves the view by its absolute position. Any
        // later layout shift is ignored until new paths are built.
        val animator = ObjectAnimator.ofFloat<View>(
            view, View.X, View.Y, path
        )
        animator.interpolator = LinearInterpolator()
        animator.repeatCount = ValueAnimator.INFINITE
        animator.duration = 3000
        // Cancelling on detach stops the endless animator from running for a view that is off
        // screen. On reattach, the isStarted check keeps an already running animator from being
        // restarted.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (!animator.isStarted) animator.start()
            }

            override fun onViewDetachedFromWindow(v: View) {
                animator.cancel()
            }
        })
        // Starts right away, whether or not the view is attached yet.
        animator.start()
    }

    fun toggleAudioBook(view: View?) {
        val selected = audioBook.get()
        audioBook.set(!selected)
        val animatorSet = AnimatorSet()
        // Both axes animate from the view's current scale, so quick repeated taps continue from
        // where the last animation was. Deselecting shrinks the tile to 165/200 = 0.825 and
        // selecting returns it to 1.
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(view, "scaleX", view!!.scaleX, if (selected) 165f / 200 else 1f),
            ObjectAnimator.ofFloat(view, "scaleY", view.scaleY, if (selected) 165f / 200 else 1f)
        )
        animatorSet.setDuration(200).start()


        // The category's display string is the lookup key. The cast throws if the map has no entry
        // for it, after the flag has already flipped and the animation has started.
        val tabId = ChannelTabHelper.categoryToTabId[RadioUtil.getString(R.string.category_audiobook)] as String
        if (selected) {
            // remove drops the first matching id. That is the only copy while the toggles are the
            // only writers.
            selectedCategories.remove(tabId)
        } else {
            selectedCategories.add(tabId)
        }
    }

    fun toggleMusicFm(view: View?) {
        val selected = musicFm.get()
        musicFm.set(!selected)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(view, "scaleX", view!!.scaleX, if (selected) 165f / 200 else 1f),
            ObjectAnimator.ofFloat(view, "scaleY", view.scaleY, if (selected) 165f / 200 else 1f)
        )
        animatorSet.setDuration(200).start()

        // Same flow as toggleAudioBook; only the flag and the string resource differ.
        val tabId = ChannelTabHelper.categoryToTabId[RadioUtil.getString(R.string.category_music_fm)] as String
        if (selected) {
            selectedCategories.remove(tabId)
        } else {
            selectedCategories.add(tabId)
        }
    }

    fun toggleFunnyParagraph(view: View?) {
        val selected = funnyParagraph.get()
        funnyParagraph.set(!selected)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(view, "scaleX", view!!.scaleX, if (selected) 165f / 200 else 1f),
            ObjectAnimator.ofFloat(view, "scaleY", view.scaleY, if (selected) 165f / 200 else 1f)
        )
        animatorSet.setDuration(200).start()

        // The key comes from the same category string resource used for this tile, so the string
        // and the map must agree.
        val tabId = ChannelTabHelper.categoryToTabId[
                RadioUtil.getString(R.string.category_funny_paragraph)] as String
        if (selected) {
            selectedCategories.remove(tabId)
        } else {
            selectedCategories.add(tabId)
        }
    }

    fun toggleHistoricalHumanities(view: View?) {
        val selected = historicalHumanities.get()
        historicalHumanities.set(!selected)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(view, "scaleX", view!!.scaleX, if (selected) 165f / 200 else 1f),
            ObjectAnimator.ofFloat(view, "scaleY", view.scaleY, if (selected) 165f / 200 else 1f)
        )
        animatorSet.setDuration(200).start()

        // A missing map entry makes the cast throw here, with the flag already flipped.
        val tabId = ChannelTabHelper.categoryToTabId[
                RadioUtil.getString(R.string.category_historical_humanities)] as String
        if (selected) {
            selectedCategories.remove(tabId)
        } else {
            selectedCategories.add(tabId)
        }
    }

    fun toggleEmotionalFm(view: View?) {
        val selected = emotionalFm.get()
        emotionalFm.set(!selected)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(view, "scaleX", view!!.scaleX, if (selected) 165f / 200 else 1f),
            ObjectAnimator.ofFloat(view, "scaleY", view.scaleY, if (selected) 165f / 200 else 1f)
        )
        animatorSet.setDuration(200).start()

        // Same lookup-then-cast pattern as the other toggles.
        val tabId = ChannelTabHelper.categoryToTabId[
                RadioUtil.getString(R.string.category_emotional_fm)] as String
        if (selected) {
            selectedCategories.remove(tabId)
        } else {
            selectedCategories.add(tabId)
        }
    }

    fun toggleCrossTalk(view: View?) {
        val selected = crossTalk.get()
        crossTalk.set(!selected)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(view, "scaleX", view!!.scaleX, if (selected) 165f / 200 else 1f),
            ObjectAnimator.ofFloat(view, "scaleY", view.scaleY, if (selected) 165f / 200 else 1f)
        )
        animatorSet.setDuration(200).start()

        // Same lookup-then-cast pattern as the other toggles.
        val tabId = ChannelTabHelper.categoryToTabId[
                RadioUtil.getString(R.string.category_cross_talk)] as String
        if (selected) {
            selectedCategories.remove(tabId)
        } else {
            selectedCategories.add(tabId)
        }
    }

    fun toggleNews(view: View?) {
        val selected = news.get()
        news.set(!selected)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(view, "scaleX", view!!.scaleX, if (selected) 165f / 200 else 1f),
            ObjectAnimator.ofFloat(view, "scaleY", view.scaleY, if (selected) 165f / 200 else 1f)
        )
        animatorSet.setDuration(200).start()

        // Same lookup-then-cast pattern as the other toggles.
        val tabId = ChannelTabHelper.categoryToTabId[
                RadioUtil.getString(R.string.category_news)] as String
        if (selected) {
            selectedCategories.remove(tabId)
        } else {
            selectedCategories.add(tabId)
        }
    }

    fun toggleChildrenArea(view: View?) {
        val selected = childrenArea.get()
        childrenArea.set(!selected)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(view, "scaleX", view!!.scaleX, if (selected) 165f / 200 else 1f),
            ObjectAnimator.ofFloat(view, "scaleY", view.scaleY, if (selected) 165f / 200 else 1f)
        )
        animatorSet.setDuration(200).start()

        // Same lookup-then-cast pattern as the other toggles.
        val tabId = ChannelTabHelper.categoryToTabId[
                RadioUtil.getString(R.string.category_children_area)] as String
        if (selected) {
            selectedCategories.remove(tabId)
        } else {
            selectedCategories.add(tabId)
        }
    }

    fun toggleEntertainment(view: View?) {
        val selected = entertainment.get()
        entertainment.set(!selected)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(view, "scaleX", view!!.scaleX, if (selected) 165f / 200 else 1f),
            ObjectAnimator.ofFloat(view, "scaleY", view.scaleY, if (selected) 165f / 200 else 1f)
        )
        animatorSet.setDuration(200).start()

        // Same lookup-then-cast pattern as the other toggles.
        val tabId = ChannelTabHelper.categoryToTabId[
                RadioUtil.getString(R.string.category_entertainment)] as String
        if (selected) {
            selectedCategories.remove(tabId)
        } else {
            selectedCategories.add(tabId)
        }
    }

    fun toggleKnowledge(view: View?) {
        val selected = knowledge.get()
        knowledge.set(!selected)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(view, "scaleX", view!!.scaleX, if (selected) 165f / 200 else 1f),
            ObjectAnimator.ofFloat(view, "scaleY", view.scaleY, if (selected) 165f / 200 else 1f)
        )
        animatorSet.setDuration(200).start()

        // Same lookup-then-cast pattern as the other toggles.
        val tabId = ChannelTabHelper.categoryToTabId[
                RadioUtil.getString(R.string.category_knowledge)] as String
        if (selected) {
            selectedCategories.remove(tabId)
        } else {
            selectedCategories.add(tabId)
        }
    }

    fun onSkip(view: View?) {
        // Skipping leaves ChannelTabHelper's hobbies untouched and only sends this report before
        // the launch path.
        val skipReport = ReportRecordFactory2.buildRecord("813", "4")
        BizReportManager.getInstance().reportV2(skipReport)
        checkPermissionAndLaunch()
    }

    fun onConfirmClick(view: View?) {
        // Passes the live list, not a copy, and passes it even when nothing is selected.
        ChannelTabHelper.getInstance().setHobbies(selectedCategories)
        // The hobbies are reported to the server only for a signed-in account. They are still
        // saved locally in either case.
        if (RadioContext.get().accountContext.isLogin()) {
            ChannelTabHelper.getInstance().reportHobbies()
        }
        saveSelectedCategories()
        val record = ReportRecordFactory2.buildRecord("813", "3")
        BizReportManager.getInstance().reportV2(record)
        checkPermissionAndLaunch()
    }

    /**
     * Turns the tab ids into channel ids for storage. Ids with no channel mapping are skipped, so
     * the saved list can be shorter than the selection, and it is empty if nothing maps.
     */
    private fun saveSelectedCategories() {
        val ids = arrayListOf<String>()
        selectedCategories.forEach { id ->
            ChannelTabHelper.tabIdToChannelId[id]?.let { channelId ->
                ids.add(channelId)
            }
        }
        ChannelTabHelper.saveHobbies(ids)
    }

    // Asks for the phone state permission once (below Android Q), otherwise goes on with the launch.
    private fun checkPermissionAndLaunch() {
        val preference = RadioContext.get().preferenceManager.preferences
        // A saved flag records that the prompt was already shown, so the dialog is offered at most
        // once for this preference store.
        val hasRequested = preference.getBoolean("permissionsplash_permission_requested", false)
        val hasGranted = PermissionChecker.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE) == PermissionChecker.PERMISSION_GRANTED
        // On Q and later the prompt is never shown. With nothing requested or granted, API 28
        // shows the dialog but API 29 launches directly.
        val shouldRequestPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        if (!hasRequested && !hasGranted && shouldRequestPermission) {
            // On this path launch does not happen here. It is left to the dialog's cancel action
            // or to a later call of proceed.
            requestPhonePermission()
            // The flag is written as soon as the dialog is shown, before the user answers, so
            // dismissing it also counts as having asked.
            preference.edit()
                    .putBoolean("permissionsplash_permission_requested", true)
                    .apply()
        } else {
            launchMainActivity()
        }
    }

    private fun requestPhonePermission() {
        val permissionText = RadioUtil.getString(R.string.permission_phone_state_content)
        // Confirming only starts the system request with request code 1. It does not launch; the
        // permission result has to lead to proceed for the flow to go on.
        val onConfirm = {
            mFragment.requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), 1)
        }
        // Cancelling skips the system request and launches at once.
        val onCancel = { launchMainActivity() }
        PermissionDialogUtils.showPermissionDialog(context, permissionText,
                Manifest.permission.READ_PHONE_STATE, onConfirm, onCancel)
    }

    private fun launchMainActivity() {
        val activity = mFragment.activity
        val alive = mFragment.isAlive()
        // The host activity is cast to LaunchActivity, so this throws if the fragment sits in
        // another activity.
        if (activity != null && alive) {
            (activity as LaunchActivity).executeLaunchStep(3, null, null, true)
        } else {
            // When the fragment is gone, the launch is only logged, and the user stays on this
            // screen.
            Logger.error("ChooseHobbyFragmentVM",
                    "activity is not alive Or activity is null")
        }
    }

    /**
     * Public way for code outside this class to run the launch step, bypassing the permission
     * check.
     */
    fun proceed() {
        launchMainActivity()
    }

    companion object

}
