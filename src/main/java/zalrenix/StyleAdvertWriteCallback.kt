/*
 * Database job for one style-advert channel: it saves the channel entry when one is given,
 * otherwise deletes rows whose channelId matches, and returns 0 in every case.
 */
package zalrenix

import com.tencent.radio.advert.model.StyleChannelAdvertiseBiz
import com.tencent.radio.common.db.RadioDBWriteTask

class StyleAdvertWriteCallback constructor(private val biz: StyleChannelAdvertiseBiz?, private val channelId: String) : RadioDBWriteTask.JobListener {

    override fun execute(): Int {
        try {
            // A null biz comes from saveChannel after the channel has left the cache.
            if (biz == null) {
                val context = RadioContext.get()
                context.getGuestDb().delete(DeleteQuery(StyleChannelAdvertiseBiz::class.java).where("channelId" + "=?", channelId))
            } else {
                val context = RadioContext.get()
                context.getGuestDb().save(biz, 5)
            }
        } catch (e: IllegalStateException) {
            // a failed database write is ignored
        }
        return 0
    }

}
