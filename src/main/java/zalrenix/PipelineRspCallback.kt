/*
 * Callback that takes one JCE struct, which may be null.
 */
package zalrenix

import com.qq.taf.jce.JceStruct

interface PipelineRspCallback {
  fun onDataReceived(data: JceStruct?)
}
