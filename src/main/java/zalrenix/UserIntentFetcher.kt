/*
 * Builds a GetUserIntent request for the keywords through WnsRepository. It wraps the returned
 * refreshable result in UserIntentResult, which forwards status, refresh and result calls to it
 * unchanged.
 */
package zalrenix

import EVBEBEX.GetUserIntentReq
import EVBEBEX.GetUserIntentRsp

import androidx.lifecycle.LiveData

class UserIntentFetcher : Repository {

  fun fetchUserIntent(keyWords: String): UserIntentResult {
    return UserIntentResult(
        WnsRepository.createRequest("GetUserIntent", GetUserIntentReq(keyWords),
            GetUserIntentRsp::class.java, false, false))
  }

  class UserIntentResult(
      private val requestResult: RefreshableResult<GetUserIntentReq, GetUserIntentRsp>) :
      RefreshableResult<GetUserIntentReq, GetUserIntentRsp> {

    override fun getStatus(): LiveData<LoadStatus> {
      return requestResult.getStatus()
    }

    /**
     * Forwards req as given, including null; the wrapper keeps no state of its own.
     */
    override fun refresh(req: GetUserIntentReq?) {
      requestResult.refresh(req)
    }

    override fun getResult(): LiveData<RequestResponse<GetUserIntentReq, GetUserIntentRsp>> {
      return requestResult.getResult()
    }
  }
}
