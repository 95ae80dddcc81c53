/*
 * Lets a listener hear of a loaded album response, offset changes and a finished refresh.
 */
package zalrenix

import EVBEBEX.GetAlbumAndShowRsp

interface AlbumDataCallback {
    fun onAlbumLoaded(rsp: GetAlbumAndShowRsp)
    fun onOffsetChanged(offset: Float)
    fun onRefreshComplete()
}
