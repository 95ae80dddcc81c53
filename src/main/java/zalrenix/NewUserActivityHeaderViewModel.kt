/*
 * Shows a countdown header for the new-user activity list. The header layout is inflated once,
 * wrapped in a RuleViewHolder and given to the adapter as a header view. setRemainingTime starts a
 * handler loop that redraws six digit images every minute. remainingSeconds and timerRunning are
 * the state shared between the public calls and the handler. Each tick renders the current value
 * and then subtracts 60, and once the value is used up the timer stops and an AlbumEvent is
 * posted.
 */
package zalrenix

import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean

import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment

class NewUserActivityHeaderViewModel(fragment: RadioBaseFragment, parentView: ViewGroup) : BaseViewModel(fragment) {

    /**
     * Assigned in init, so it is set before any public method runs.
     */
    private lateinit var newUserActivityHeaderLayoutBinding: TimerBinding

    val visible = ObservableBoolean()
    val adapter = NewUserActivityAdapter(fragment)

    private var remainingSeconds: Long = 0
    private var timerRunning: Boolean = false

    companion object {
        private const val MSG_TIME = 2
        private const val HEADER = Int.MIN_VALUE
    }

    init {
        // Runs before timerHandler is initialized further down, so initHeader must not touch the
        // timer.
        initHeader(parentView)
    }

    private fun initHeader(parentView: ViewGroup) {


        newUserActivityHeaderLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mFragment.context),
            R.layout.new_user_activity_header_layout,
            parentView,
            false
        )
        val ruleViewHolder = NewUserActivityAdapter.RuleViewHolder(newUserActivityHeaderLayoutBinding.root, mFragment)
        newUserActivityHeaderLayoutBinding.viewModel = ruleViewHolder

        //展示天
        newUserActivityHeaderLayoutBinding.timerHour.setNumInfo(RadioUtil.getString(R.string.new_user_timer_day))
        // The views named for hours, minutes and seconds carry the day, hour and minute labels,
        // matching the order in which setDigitImages fills them.
        newUserActivityHeaderLayoutBinding.timerMinute.setNumInfo(RadioUtil.getString(R.string.new_user_timer_hour))
        newUserActivityHeaderLayoutBinding.timerSecond.setNumInfo(RadioUtil.getString(R.string.new_user_timer_minute))


    }


    /**
     * 显示header
     *
     */
    fun showHeader() {
        newUserActivityHeaderLayoutBinding.root.visibility = View.VISIBLE
        // The factory ignores its inflater and parent and returns the already inflated header view
        // each time.
        adapter.addHeaderView(
            { layoutInflater, parent -> newUserActivityHeaderLayoutBinding.viewModel!!.itemView }, HEADER,
            null
        )

    }

    /**
     * 设置倒计时
     *
     * @param seconds 剩余时间（秒）
     */
    fun setRemainingTime(seconds: Int) {


        // Zero or negative input shows six gray digits instead of counting down.
        if (seconds > 0) {
            this.remainingSeconds = seconds.toLong()
            startTimer()
        } else {//给定初始值
            stopTimer()
            val list = mutableListOf<Int>()
            for (i in 1..6) {
                list.add(R.drawable.ic_no0_gray)
            }
            setDigitImages(list)
        }


    }

    private fun startTimer() {

        // Clearing first keeps a single pending tick even when this is called while the timer is
        // already running.
        stopTimer()

        timerRunning = true

        timerHandler.removeMessages(MSG_TIME)
        // Sent without delay so the first render happens at once, not a minute later.
        timerHandler.sendEmptyMessage(MSG_TIME)

    }

    private fun stopTimer() {

        timerRunning = false

        timerHandler.removeMessages(MSG_TIME)

    }

    /**
     * 暂停倒计时
     *
     */
    fun pauseTimer() {
        // remainingSeconds is kept, but ticking resumes only through a new setRemainingTime call.
        stopTimer()
    }


    /**
     * 设置倒计时数值
     *
     * @param digitImages 天 天 时 时 分 分
     */
    private fun setDigitImages(digitImages: List<Int>) {

        newUserActivityHeaderLayoutBinding.timerHour.setNumImageView1(digitImages[0])
        newUserActivityHeaderLayoutBinding.timerHour.setNumImageView2(digitImages[1])

        newUserActivityHeaderLayoutBinding.timerMinute.setNumImageView1(digitImages[2])
        newUserActivityHeaderLayoutBinding.timerMinute.setNumImageView2(digitImages[3])

        newUserActivityHeaderLayoutBinding.timerSecond.setNumImageView1(digitImages[4])
        newUserActivityHeaderLayoutBinding.timerSecond.setNumImageView2(digitImages[5])

    }


    /**
     * 处理倒计时，每分钟刷新一次
     *
     */
    private val timerHandler = object : MessageHandler() {

        // With time left and the timer running, a tick schedules the next tick 60 seconds later,
        // renders, then subtracts 60. With 90 seconds left it shows 00 00 01 and leaves 30. The
        // next tick shows 00 00 00 and leaves -30, and the tick after that stops the timer and
        // posts the event. A tick with time left but no running timer does nothing and does not
        // reschedule.
        override fun handleMessage(msg: Message) {

            when (msg.what) {

                MSG_TIME -> if (remainingSeconds > 0) {
                    if (timerRunning) {
                        sendEmptyMessageDelayed(MSG_TIME, 1000L * 60)
                        val digitImages = toDigitImages(remainingSeconds)
                        if (digitImages.size > 0) {
                            setDigitImages(digitImages)
                        }
                        remainingSeconds -= 60
                    }
                } else {
                    stopTimer()
                    EventBus.getInstance().postNormal(RadioEventModels.EventHolder.AlbumEvent())
                }
            }
        }
    }


    /**
     * 把剩余秒数转换为数字图片
     *
     * @param s 剩余时间（秒）
     * @return 天 天 时 时 分 分 对应的图片
     */
    private fun toDigitImages(s: Long): List<Int> {
        // splitTime returns minutes, hours and days in that order, so the locals named hour,
        // minute and second hold minutes, hours and days. The output therefore runs day tens, day
        // units, hour tens, hour units, minute tens, minute units.
        val parsedTime = splitTime(s)
        val hour = parsedTime[0]
        val minute = parsedTime[1]
        val second = parsedTime[2]
        val digitImages = ArrayList<Int>(6)
        addDigitImage((second / 10).toInt(), digitImages)
        addDigitImage((second % 10).toInt(), digitImages)
        addDigitImage((minute / 10).toInt(), digitImages)
        addDigitImage((minute % 10).toInt(), digitImages)
        addDigitImage((hour / 10).toInt(), digitImages)
        addDigitImage((hour % 10).toInt(), digitImages)
        return digitImages
    }

    private fun addDigitImage(n: Int, digitImages: ArrayList<Int>) {

        // Only 0 to 9 get a coloured image. A day count of 100 or more gives a tens value above 9,
        // which falls to the gray image.
        when (n) {
            0 -> digitImages.add(R.drawable.ic_no0)
            1 -> digitImages.add(R.drawable.ic_no1)
            2 -> digitImages.add(R.drawable.ic_no2)
            3 -> digitImages.add(R.drawable.ic_no3)
            4 -> digitImages.add(R.drawable.ic_no4)
            5 -> digitImages.add(R.drawable.ic_no5)
            6 -> digitImages.add(R.drawable.ic_no6)
            7 -> digitImages.add(R.drawable.ic_no7)
            8 -> digitImages.add(R.drawable.ic_no8)
            9 -> digitImages.add(R.drawable.ic_no9)
            else -> digitImages.add(R.drawable.ic_no0_gray)
        }
    }

    /**
     * For 90061 seconds, m is 1501, which gives 1 minute, and h is 25, which gives 1 hour and 1
     * day, so the result is [1, 1, 1]. Anything under 60 seconds returns all zeros.
     */
    private fun splitTime(s: Long): List<Long> {
        val hour: Long = 24
        val minute: Long = 60
        val parsedTime = mutableListOf(0L, 0L, 0L)
        if (s > 0 && s >= minute) {
            //分
            val m = s / minute
                parsedTime[0] = m % minute
            if (m >= minute) {
                //时
                val h = m / minute
                    parsedTime[1] = h % hour
                if (h >= hour) {
                        parsedTime[2] = h / hour
                }
            }

        }

        return parsedTime
    }

    fun setTimerText(timeText: String?) {
        // Does nothing if the binding has no view model, though initHeader always sets one.
        newUserActivityHeaderLayoutBinding.viewModel?.setRuleText(timeText)
    }


}
