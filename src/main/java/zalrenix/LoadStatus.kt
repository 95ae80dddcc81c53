/*
 * Immutable load state that pairs a Status with an initial-load flag, a result code and a message.
 * Construction enforces that success carries code 0 and failure carries a nonzero code. The
 * companion shares four prebuilt loading and success states.
 */
package zalrenix

import com.tencent.wnsrepository.Status

data class LoadStatus(
    /**
     * 加载状态码，见[Status]
     */
    val status: Status,
    /**
     * 此加载状态是否为第一次加载
     */
    val isInitialLoad: Boolean = true,
    /**
     * 拉取请求的结果码，'0'表示正确
     */
    val resultCode: Int = 0,
    /**
     * 如果有错误，返回错误描述文字
     */
    val resultMessage: String = "success"
) {
    /**
     * LOADING accepts any code; for example, LoadStatus(Status.SUCCESS, resultCode = 5) throws
     * here, and so does LoadStatus(Status.FAILED) with its default code 0.
     */
    init {
        if (status == Status.SUCCESS && resultCode != 0) {
            throw IllegalArgumentException("result must be '0' on success! status:${status} resultCode:${resultCode}")
        }
        if (status == Status.FAILED && resultCode == 0) {
            throw IllegalArgumentException("result '0' is reserved for success only! status:${status} resultCode:${resultCode}")
        }
    }

    /**
     * Callers reuse these cached instances instead of allocating new ones, and factory returns
     * this companion itself.
     */
    companion object LoadStatusFactory {
        val factory get() = this
        private val loadingInitialStatus = LoadStatus(Status.LOADING)
        private val loadingStatus = LoadStatus(Status.LOADING, false)
        private val successInitialStatus = LoadStatus(Status.SUCCESS)
        private val successStatus = LoadStatus(Status.SUCCESS, false)

        fun loadingInitial() = loadingInitialStatus

        fun loading() = loadingStatus

        fun successInitial() = successInitialStatus

        fun success() = successStatus
    }
}
