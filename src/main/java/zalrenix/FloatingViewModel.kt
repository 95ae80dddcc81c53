/*
 * Fetches one floating item after a delay, shows its image over the fragment, and reports its
 * exposure and dismissal. When the fetch result is observed, the code stores the action and time
 * text, starts the cover image load, keeps the id and sends the exposure report. The image
 * listener later reads the stored action and time text to decide visibility, so both must be set
 * before loadImage runs, as the observer does. A click dispatches the stored action and fires the
 * dismiss report that was captured with the exposure values; closing hides the view, releases the
 * image and reports removal with the stored id.
 */
package zalrenix

import EVBEBEX.Action
import EVBEBEX.AdvertiseReportInfo
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment

class FloatingViewModel(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {
    /**
     * 是否可见,图片加载完成且有点击事件的情况
     */
    val visible = ObservableBoolean(false)
    /**
     * 是否展示,在加载完成且有点击事件、文字为空的情况下不展示
     */
    val showing = ObservableBoolean(false)
    val timeText = ObservableField<String>()
    val image = ObservableField<Drawable>()
    /**
     * Null until a floating response arrives; it gates both visibility in the image listener and
     * click handling.
     */
    private var action: Action? = null
    /**
     * Created next to the exposure report so that the dismiss report reuses the same type, aid and
     * report info.
     */
    private var dismissCallback: (() -> Unit)? = null
    private var floatingId: String? = null

    private val floatingRequest = RadioContext.get().getService(MineRequestService::class.java).getFloating()
    private val imageListener = object : NoOpRequestListener() {
        override fun onRequestFailed(request: ImageRequest?) {
            Logger.warn("MainFloatingViewModel", "load floating img failed")
        }

        override fun onRequestLoaded(request: ImageRequest?, isImmediate: Boolean) {
            request ?: return
            // All three conditions are needed; a loaded drawable before any action arrives keeps
            // the view hidden.
            visible.set(request.isReady && action != null && request.drawable != null)
            //没有文字的情况下也不显示
            showing.set(visible.get() && !timeText.get().isNullOrEmpty())
            image.set(request.drawable)
            val drawable = request.drawable
            // AnimationDrawable.start does nothing while already running, so stopping first makes
            // it replay from the first frame.
            if (drawable is AnimationDrawable) {
                drawable.stop()
                drawable.start()
            }
            Logger.info("MainFloatingViewModel", "load floating img success")
        }
    }

    init {
        // Runs once on the main thread 1000 ms after construction; the observer is bound to the
        // fragment's lifecycle, and a missing account is only logged.
        MainThreadUtils.postDelayedToMain({
            val context = RadioContext.get()
            if (context.accountManager.currentAccount == null) {
                Logger.error("MainFloatingViewModel", "not login when getting floating")
            }
            floatingRequest.getResult().observe(fragment, Observer { rsp ->
                val floating = rsp?.response ?: return@Observer
                val floatingObj = floating.floating
                val scheme = floatingObj?.action?.scheme?.schemeURL
                val url = floatingObj?.action?.url?.url
                Logger.info("MainFloatingViewModel", "GetFloating: id=${floatingObj?.id}, type=${floatingObj?.type}, \ncover=${floatingObj?.coverUrl} \nscheme=$scheme, \nurl=$url, \ncoverGifUrl=${floatingObj?.coverGifUrl}")
                if (floatingObj != null) {
                    action = floatingObj.action
                    timeText.set(floatingObj.timeText)
                    loadImage(floatingObj.coverGifUrl)
                    floatingId = floatingObj.id.toString()
                    val type = floatingObj.type
                    val aid = floatingObj.aid.toString()
                    val reportInfo = floatingObj.advertiseReportInfo
                    // Exposure goes out as soon as data arrives, before the image has loaded.
                    reportFloating(true, type, aid, reportInfo)
                    dismissCallback = {
                        reportFloating(false, type, aid, reportInfo)
                    }
                }
            })
        }, 1000L)
    }

    fun onFloatingClick(view: View) {
        // Clicks before any floating data arrives do nothing.
        val action = action ?: return
        val context = mFragment
        // Both the dispatch and the dismiss report are skipped when the program state check fails;
        // every valid click reports a dismissal again.
        if (RadioUtil.isProgramStateValid(context)) {
            RadioContext.get().actionDispatcher.dispatchAction(mFragment.activity, action)
            dismissCallback?.invoke()
        }
    }

    fun onClose(view: View) {
        visible.set(false)
        showing.set(false)
        clearImage()
        // floatingId comes from the last response and is still null if none arrived.
        RedPointManager.reportRemoveRedPointV2(ReportDefines.floatingDefine.floating_close_report!!, floatingId)
    }

    private fun loadImage(url: String?) {
        // With no cover url no load starts, so visible and showing stay false.
        if (url.isNullOrEmpty()) {
            return
        }
        val width = RadioUtil.getDimensionPixelSize(R.dimen.floating_width)
        val height = RadioUtil.getDimensionPixelSize(R.dimen.floating_width)
        // Fade-in is turned off, and the decode size is taken from dimension resources.
        val option = DisplayOptions.Builder().size(width, height).setFadeIn(false)
        RadioContext
                .get()
                .imageLoader
                .loadImage(url, WeakListenerProxy(imageListener), option.build())
    }

    private fun clearImage() {
        val drawable = image.get()
        // Stops a running animation before the drawable is dropped from the binding.
        if (drawable is AnimationDrawable) {
            drawable.stop()
        }
        image.set(null)
    }

    /**
     * Exposure uses buildRecordType1 and dismissal uses buildRecord. Type 1 maps to "28" and type
     * 2 to "29"; any other type returns before reporting. For example, type 1 with report info
     * still writes op_item_type "28" and op_item_id aid, while type 2 with info goes through
     * AdvertiseReporter instead.
     */
    private fun reportFloating(expose: Boolean, type: Int, aid: String?, info: AdvertiseReportInfo?) {
        val record = if (expose) { ReportRecordFactory2.buildRecordType1("396", null) }
                else { ReportRecordFactory2.buildRecord("396", null) }
        val itemType = when (type) {
            1 ->
                "28"
            2 ->
                "29"
            else ->
                null
        } ?: return
        // 带广告上报信息时按广告方式上报
        if (itemType == "29" && info != null) {
            AdvertiseReporter.fillRecord(record, info)
        } else {
            ReportUtils.putField(record, "op_item_type", itemType)
            ReportUtils.putField(record, "op_item_id", aid)
        }
        BizReportManager.getInstance().reportV2(record)
    }

    companion object
}
