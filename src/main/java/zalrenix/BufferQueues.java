/*
 * Fans decoded audio out to a fixed array of blocking queues, one per reader index, all created
 * with the same capacities. enqueueAll writes the same data into every queue in array order, and
 * closeAll signals end of stream on each. dequeue and setConsumer address a single queue by index,
 * to take a filled buffer or to hand one back for recycling.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.videolive.audiodecoder.ByteBufferBlockingQueue;

import java.nio.ByteBuffer;

public class BufferQueues
{
    private ByteBufferBlockingQueue[] queues;

    public BufferQueues(int number, int capacityPerQueue, int inDataBytesCapacity)
    {
        queues = new ByteBufferBlockingQueue[number];
        for (int i = 0; i < number; i++) {
            queues[i] = new ByteBufferBlockingQueue(capacityPerQueue, inDataBytesCapacity);
        }
    }

    public void enqueueAll(@NonNull ByteBuffer dataJunction, int channelCount, int sampleRate) throws InterruptedException
    {
        int limit = dataJunction.limit();
        int position = dataJunction.position();
        for (ByteBufferBlockingQueue queue : queues) {
            queue.write(dataJunction, limit, channelCount, sampleRate);
            // Restoring the start position lets the next queue receive the same bytes, wherever
            // the previous write left the position.
            dataJunction.position(position); // rewind
        }
    }

    public void closeAll()
    {
        for (ByteBufferBlockingQueue queue : queues) {
            queue.signalEndOfStream();
        }
    }

    @Nullable
    public ByteBufferBlockingQueue.ByteArrayBuffer dequeue(int idxBufferQueue) throws ByteBufferBlockingQueue.EndOfStreamException
    {
        return queues[idxBufferQueue].take();
    }

    public void setConsumer(int index, ByteBufferBlockingQueue.ByteArrayBuffer consumer)
    {
        queues[index].recycle(consumer);
    }
}
