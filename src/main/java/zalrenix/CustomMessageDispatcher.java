/*
 * Turns custom IM elements into typed messages and hands each one to the processor registered for
 * its message class. A custom element's data is hex text: dispatchElem decodes it to bytes and
 * then into a SpecialMsg envelope. dispatchMessage maps the envelope's type to a JceStruct class,
 * decodes the inner payload as that class, and runs the matching processor on the main thread.
 * Processors are added and removed at runtime, and stopAllProcessors tells every one of them to
 * stop.
 */
package zalrenix;

import EVBEBEX.LiveMsgBackgroundMusic;
import EVBEBEX.LiveMsgBackgroundPic;
import EVBEBEX.LiveMsgGift;
import EVBEBEX.LiveMsgText;
import EVBEBEX.SpecialMsg;

import ZALMEFEN.CommentMsg;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Helper class to dispatch {@link TIMElem} to {@link JceMessageProcessor}.
 */
public class CustomMessageDispatcher {
    /**
     * Static, shared by all dispatchers and filled once in the static block; keyed by
     * SpecialMsg.type, giving the class the payload is decoded into.
     */
    private static final SparseArray<Class<? extends JceStruct>> typeToClassMap = new SparseArray<>();
    /**
     * ConcurrentHashMap, so registration and dispatch can touch it from different threads without
     * outside locking.
     */
    private final Map<Class<? extends JceStruct>, JceMessageProcessor<?>> processors = new ConcurrentHashMap<>();

    static {
        // Only these five type codes can be dispatched; any other type makes dispatchMessage log
        // an error and return false.
        typeToClassMap.put(1, LiveMsgText.class);
        typeToClassMap.put(3, LiveMsgGift.class);
        typeToClassMap.put(2, LiveMsgBackgroundPic.class);
        typeToClassMap.put(42, LiveMsgBackgroundMusic.class);
        typeToClassMap.put(10, CommentMsg.class);
    }

    /**
     * Decodes into a new array of half the length; src is left as it is. For "4a1f", slot 0 is
     * 0x4a and slot 1 is 0x1f. A trailing odd character is skipped.
     */
    private static byte[] hexToBytes(byte[] src) {
        byte[] buffer = new byte[src.length / 2];
        int l = src.length;

        for (int i = 0; i + 1 < l; i += 2) {
            buffer[i / 2] = (byte) ((Character.digit(src[i], 16) << 4)
                    | Character.digit(src[i + 1], 16));
        }

        return buffer;
    }

    /**
     * Returns false for any element that is not a TIMCustomElem, because only those carry data
     * here.
     */
    public boolean dispatchElem(@NonNull TIMElem elem) {
        byte[] dataBuffer = null;

        if (elem instanceof TIMCustomElem) {
            TIMCustomElem tmpElem = (TIMCustomElem) elem;
            dataBuffer = hexToBytes(tmpElem.getData());
        }

        if (dataBuffer != null) {
            SpecialMsg specialMsg = WupCodec.decode(SpecialMsg.class, dataBuffer);
            return dispatchMessage(specialMsg);
        }

        return false;
    }

    public boolean dispatchMessage(SpecialMsg msg) {
        if (msg == null || msg.message == null) {
            return false;
        }

        Class<? extends JceStruct> jceType = typeToClassMap.get(msg.type);
        if (jceType == null) {
            Logger3.error("AvLiveIMCustomMessageDispatcher", "dispatchMessage: cannot found jce type for msgType=" + msg.type);
            return false;
        }

        // This unchecked cast relies on registerProcessor pairing each class with a processor of
        // the same type parameter.
        JceMessageProcessor<JceStruct> processor = (JceMessageProcessor<JceStruct>) processors.get(jceType);
        if (processor == null) {
            Logger3.error("AvLiveIMCustomMessageDispatcher", "dispatchMessage: no processor found for jceType=" + jceType.getSimpleName());
            return false;
        }

        final JceStruct jceStruct = WupCodec.decode(jceType, msg.message);
        if (jceStruct == null) {
            Logger3.error("AvLiveIMCustomMessageDispatcher", "dispatchMessage: cannot decode jceStruct for jceType=" + jceType.getSimpleName());
            return false;
        }

        // Returns true once the call is posted, before onMessage has run, so the result reports
        // only that the message was routed.
        MainThreadUtils.runOnMain(() -> processor.onMessage(jceStruct));
        return true;
    }

    public void stopAllProcessors(){
        // Iterates over a snapshot, so processors added or removed during an onStop2 call do not
        // change which ones are stopped.
        Collection<JceMessageProcessor<?>> list = new ArrayList<>(processors.values());
        if(list.size()>0){
            for(JceMessageProcessor<?> item: list){
                item.onStop2();
            }
        }
    }

    /**
     * At most one processor per class; registering again replaces the earlier one.
     */
    public <T extends JceStruct> void registerProcessor(@NonNull Class<T> jceClass, @NonNull JceMessageProcessor<T> processor) {
        processors.remove(jceClass);
        processors.put(jceClass, processor);
    }

    public boolean unregisterProcessor(@NonNull Class<? extends JceStruct> jceClass) {
        return processors.remove(jceClass) != null;
    }

    public void clearProcessors() {
        processors.clear();
    }

    /**
     * 处理某一类JceStruct自定义消息
     */
    public interface JceMessageProcessor<T extends JceStruct> {
        /**
         * stopAllProcessors calls onStop2, and onMessage is always invoked on the main thread
         * through runOnMain.
         */
        void onStop2();

        /**
         * @param jce 收到的消息，subClass为该Processor对应的JceStruct子类
         */
        void onMessage(@NonNull T jce);
    }
}
