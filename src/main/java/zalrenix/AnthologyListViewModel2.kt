/*
 * Loads one anthology's details and passes the result to header, show-list and album-list child
 * view models, or swaps in an empty or error view instead. The request is created while the object
 * is built, and init observes its result and status LiveData on the fragment's lifecycle. A
 * response with no albums shows the empty view; otherwise handleResponse stores the anthology and
 * marks the screen loaded. A failure always shows a warning banner, but shows the retry error view
 * only if nothing has loaded yet. The owning fragment must be an AnthologyDetailFragment, since
 * several paths cast it.
 */
package zalrenix

import EVBEBEX.Anthology
import EVBEBEX.CommonInfo
import EVBEBEX.GetAnthologyReq
import EVBEBEX.GetAnthologyRsp
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.Observer
import com.tencent.radio.R
import com.tencent.radio.anthology.ui.AnthologyDetailFragment
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.wnsrepository.Status

class AnthologyListViewModel2(fragment: RadioBaseFragment,
                              private val mRootView: View,
                              private var mAnthology: Anthology) : BaseViewModel(fragment) {

    /**
     * Replaced only by a non-null commonInfo from a response. Property initialisers run top to
     * bottom, so the request built below receives the value it has at construction, which is null.
     */
    private var commonInfo: CommonInfo? = null
    /**
     * Becomes true once handleResponse runs; after that, failures show only the banner and keep
     * the loaded content on screen.
     */
    private var hasLoaded = false

    val loading = ObservableBoolean(false)
    /**
     * Starts INVISIBLE so nothing shows until a non-empty response arrives.
     */
    val contentVisibility = ObservableInt(View.INVISIBLE)
    val titleViewModel = AnthologyDetailHeaderViewModel(fragment)
    val infoViewModel = AnthologyDetailShowListViewModel(fragment, mAnthology)
    val albumsViewModel = AnthologyListViewModel(fragment, mAnthology)

    /**
     * Evaluated during construction, before init runs; the !! calls throw if the service lookup
     * returns null or the anthology has no id.
     */
    private val anthologyRequest = getService()!!.getAnthology(commonInfo, mAnthology.anthologyId!!)

    init {
        // Observers are tied to the fragment's lifecycle, so they stop receiving updates once it
        // is destroyed.
        anthologyRequest.getResult().observe(fragment, object : Observer<RequestResponse<GetAnthologyReq, GetAnthologyRsp>> {
            override fun onChanged(response: RequestResponse<GetAnthologyReq, GetAnthologyRsp>?) {
                if (response != null) {
                    val rsp = response.response
                    if (rsp != null) {
                        val content = rsp.anthology!!
                        // An anthology without albums shows the empty view
                        if (RadioUtil.isCollectionEmpty(content.albumList)) {
                            // The elvis operator keeps the previous commonInfo when the response
                            // carries none; handleResponse does the same.
                            commonInfo = rsp.commonInfo ?: commonInfo
                            mAnthology = rsp.anthology!!
                            // The empty path updates the fragment but not the child view models
                            // and leaves hasLoaded false, so a later failure still shows the error
                            // view.
                            val detailFragment = mFragment as AnthologyDetailFragment
                            detailFragment.setAnthology(mAnthology)
                            showEmptyView()
                        } else {
                            contentVisibility.set(View.VISIBLE)
                            handleResponse(rsp)
                        }
                        // Runs on both paths after mAnthology has been replaced, so a blank name
                        // falls back to the generic title in setTitle.
                        setTitle(mAnthology.name)
                    }
                }
            }
        })

        anthologyRequest.getStatus().observe(fragment, object : Observer<LoadStatus> {
            override fun onChanged(loadStatus: LoadStatus?) {
                val status = loadStatus?.status
                // Only FAILED shows tips; other statuses just drive the loading flag below.
                if (loadStatus != null && status == Status.FAILED) {
                    Logger.warn("AnthologyListViewModel", "onGetAnthology() failed, errorCode=" + loadStatus.resultCode + " errorMsg=" + loadStatus.resultMessage)
                    val resultMessage = loadStatus.resultMessage
                    BannerTips.showWarningTip(mFragment.activity, resultMessage)
                    if (!hasLoaded) {
                        Logger.debug("AnthologyListViewModel", "showErrorEmptyView()")
                        showErrorMessage(loadStatus.resultMessage)
                    }
                }
                // Evaluated for every status, so the spinner clears on success and on failure
                // alike; a null status clears it too.
                loading.set(status == Status.LOADING)
            }
        })
    }

    /**
     * This re-triggers the request through refresh; the retry listener calls it to reload.
     */
    fun cancelRequest() {
        anthologyRequest.refresh()
    }

    fun setTitle(title: String?) {
        if (title.isNullOrEmpty()) {
            titleViewModel.title.set(RadioUtil.getString(R.string.anthology_detail))
        } else {
            titleViewModel.title.set(title)
        }
    }

    private fun handleResponse(response: GetAnthologyRsp) {
        hasLoaded = true
        commonInfo = response.commonInfo ?: commonInfo
        mAnthology = response.anthology!!
        // Each child receives the same anthology instance, and the fragment is told last.
        titleViewModel.bindAnthology(mAnthology)
        infoViewModel.setAnthology(mAnthology)

        albumsViewModel.setAnthology(mAnthology)
        val detailFragment = mFragment as AnthologyDetailFragment
        detailFragment.setAnthology(mAnthology)
    }


    private fun showErrorMessage(message: String?) {
        val detailFragment = mFragment as AnthologyDetailFragment
        detailFragment.checkRequestCode(255)

        // The error tip has no icon (0) and a retry action wired to RetryClickListener.
        mFragment.showErrorTipWithAction(
                0, message, null, true, true, RadioUtil.getString(R.string.show_click_retry), RetryClickListener())

        mFragment.showErrorView(mRootView as ViewGroup)
    }

    private fun showEmptyView() {
        contentVisibility.set(View.INVISIBLE)
        val detailFragment = mFragment as AnthologyDetailFragment
        detailFragment.checkRequestCode(255)
        // Mutates the root view's existing layout params to push the empty tip down; the error
        // path leaves this margin unchanged.
        val layoutParams = mRootView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = mFragment.resources.getDimensionPixelSize(R.dimen.empty_view_margin_top)
        mFragment.showErrorTipWithAction(
                R.drawable.ic_blank_noplay, RadioUtil.getString(R.string.anthology_detail_no_data), null, false, true, null, null)
        mFragment.showErrorView(mRootView as ViewGroup)
    }

    private inner class RetryClickListener : View.OnClickListener {

        override fun onClick(@Suppress("UNUSED_PARAMETER") v: View?) {
            // Retry reloads all three sources: the child album list, the first page of the show
            // list, and this view model's own request. Nothing happens if the fragment is no
            // longer alive.
            if (mFragment != null && mFragment.isAlive()) {
                mFragment.hideErrorView(mRootView as ViewGroup)
                albumsViewModel.loadMoreAlbums()
                infoViewModel.loadPage(0)
                cancelRequest()
            }
        }
    }

    companion object {
        /**
         * The result is nullable; the request above dereferences it with !!.
         */
        private fun getService(): AnthologyService? {
            return RadioContext.get().getService(AnthologyService::class.java)
        }
    }
}
