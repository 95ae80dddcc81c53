/*
 * Runs a three-step hobby setup flow in one container: pick categories, then pick an identity
 * (gender and age), then save. Fragments that the fragment manager restored by tag are reused, and
 * new ones are created only when none is found. One HobbyViewModel, scoped to this activity, is
 * filled from string-array resources before the first fragment is added, and every step reads it.
 * Each forward step checks the view model's selections and shows a banner tip if they are
 * incomplete. Otherwise it adds the next fragment over the hidden previous one on the back stack
 * and reports the choices.
 */
package com.tencent.radio.setting.hobby

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioContainerActivity
import com.tencent.radio.setting.hobby.model.Gender
import com.tencent.radio.setting.hobby.ui.CategorySelectFragment
import com.tencent.radio.setting.hobby.ui.HobbySaveFragment
import com.tencent.radio.setting.hobby.ui.IdentityChooseFragment
import zalrenix.BannerTips
import zalrenix.HobbyReporter
import zalrenix.HobbyViewModel

class HobbyChooseActivity : RadioContainerActivity() {
    private lateinit var categorySelectFragment: CategorySelectFragment
    private lateinit var identityChooseFragment: IdentityChooseFragment
    private lateinit var hobbySaveFragment: HobbySaveFragment
    private lateinit var hobbyChooseVM: HobbyViewModel

    /**
     * These tags are used both to add each fragment and to look it up again after the activity is
     * recreated; TAG_ALBUM is the category fragment's tag.
     */
    companion object {
        const val TAG_ALBUM = "AlbumChooseFragment"
        const val TAG_IDENTITY = "IdentityChooseFragment"
        const val TAG_HOBBY_SAVE = "HobbySaveFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMinibarVisibility(false)
        setContentView(R.layout.radio_mine_hobby_activity)
        // After recreation the fragment manager has already restored tagged fragments, so looking
        // them up avoids a second instance. The category lookup is kept in its own variable
        // because it decides whether the first fragment must be added.
        val restoredCategory = supportFragmentManager.findFragmentByTag(TAG_ALBUM) as? CategorySelectFragment
        categorySelectFragment = restoredCategory ?: CategorySelectFragment()
        identityChooseFragment = supportFragmentManager.findFragmentByTag(TAG_IDENTITY) as? IdentityChooseFragment
                ?: IdentityChooseFragment()
        hobbySaveFragment = supportFragmentManager.findFragmentByTag(TAG_HOBBY_SAVE) as? HobbySaveFragment
                ?: HobbySaveFragment()
        initCategoryData()
        // Only on a fresh start; a restored category fragment is already in the container, and
        // adding it again would stack a second copy.
        if (restoredCategory == null) {
            addCategoryFragment()
        }
    }

    private fun initCategoryData() {
        val categoryName = resources.getStringArray(R.array.category_name)
        val categoryId = resources.getStringArray(R.array.category_id)
        val audioBookCategoryName = resources.getStringArray(R.array.audio_book_category_name)
        val audioBookCategoryId = resources.getStringArray(R.array.audio_book_category_id)
        val categoryImages = resources.getStringArray(R.array.category_color_list)
        val ageList = resources.getStringArray(R.array.age_list)
        // ViewModelProvider(this) scopes the view model to the activity, so fragments that ask
        // with their activity get this same instance. setupOptions runs on every onCreate,
        // including when the instance survived a configuration change.
        hobbyChooseVM = ViewModelProvider(this).get(HobbyViewModel::class.java)
        hobbyChooseVM.setupOptions(categoryName, categoryId, audioBookCategoryName, audioBookCategoryId, categoryImages, ageList)
    }

    private fun addCategoryFragment() {
        supportFragmentManager.beginTransaction().run {
            add(R.id.fragment_container, categorySelectFragment, TAG_ALBUM)
            // commitAllowingStateLoss lets the add run even after state was saved; if the activity
            // is then restored, that change can be lost.
            commitAllowingStateLoss()
        }
    }

    /**
     * Checks run in order: an empty category selection stops first, then the sub-category rule.
     * The transaction and the report happen only when both pass.
     */
    fun showIdentityChooseFragment() {
        val selectIdList = hobbyChooseVM.selectedCategoryIds
        if (selectIdList.isEmpty()) {
            BannerTips.showPlainTip(this, R.string.empty_category_select_hint)
            return
        }
        // the audio book category needs at least one sub category
        if (selectIdList.contains("39092")
                && hobbyChooseVM.selectedSubCategoryItems.isEmpty()) {
            BannerTips.showPlainTip(this, R.string.hobby_select_one_subCategory)
            return
        }
        // The category fragment is hidden, not removed, so its views and selections survive.
        // addToBackStack(null) lets Back reverse the step, using the third and fourth animations.
        supportFragmentManager.beginTransaction().run {
            setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out,
                    R.anim.fragment_slide_left_in, R.anim.frgment_slide_right_out)
            add(R.id.fragment_container, identityChooseFragment, TAG_IDENTITY)
            hide(categorySelectFragment)
            addToBackStack(null)
            commitAllowingStateLoss()
        }
        HobbyReporter.reportSelectedHobbies(hobbyChooseVM.selectedCategoryItems)
    }

    /**
     * It advances only when gender is not Gender.UNKNOW and an age is set. A known gender with a
     * null age gives the age hint. Gender.UNKNOW gives the identity hint whatever the age.
     */
    fun showHobbySaveFragment() {
        val selectedAge = hobbyChooseVM.age
        if (hobbyChooseVM.gender.get() != Gender.UNKNOW && selectedAge == null) {
            BannerTips.showPlainTip(this, R.string.hobby_select_age_hint)
            return
        }
        if (hobbyChooseVM.gender.get() != Gender.UNKNOW && selectedAge != null) {
            supportFragmentManager.beginTransaction().run {
                setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out,
                        R.anim.fragment_slide_left_in, R.anim.frgment_slide_right_out)
                add(R.id.fragment_container, hobbySaveFragment, TAG_HOBBY_SAVE)
                hide(identityChooseFragment)
                addToBackStack(null)
                commitAllowingStateLoss()
            }
            val gender = hobbyChooseVM.gender.get()
            HobbyReporter.reportGenderAge(gender, hobbyChooseVM.age)
        } else {
            BannerTips.showPlainTip(this, R.string.hobby_select_identity_hint)
        }
    }
}
