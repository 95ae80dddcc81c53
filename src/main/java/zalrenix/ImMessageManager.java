package zalrenix;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.TIMGroupSystemElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.ArrayList;

/**
 * 主要处理IM相关的逻辑
 */
public class ImMessageManager {
    private static final LazySingleton<ImMessageManager, ObjectUtils.Null> sInstanceHolder =
            new LazySingleton<ImMessageManager, ObjectUtils.Null>() {
                @NonNull
                @Override
                protected ImMessageManager create(@NonNull ObjectUtils.Null param) {
                    return new ImMessageManager();
                }
            };

    private ImMessageManager() {
    }

    public static ImMessageManager getInstance() {
        return sInstanceHolder.get(ObjectUtils.NULL);
    }

    /**
     * 自定义消息处理器
     */
    private final CustomMessageDispatcher customDispatcher = new CustomMessageDispatcher();

    /////////////////////////////////////////////////////////////////////////////////////////////////////
    ////  关于IM消息
    /////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * IM 消息监听器
     */
    private TIMMessageListener messageListener = timMessages -> {
        // Returns false after dispatching a non-empty batch, and true for a null or empty list.
        boolean returnValue = true;

        if ((timMessages != null) && (timMessages.size() > 0)) {
            for (TIMMessage msg : timMessages) {
                dispatchMessage(msg);
            }

            returnValue = false;
        }

        return returnValue;
    };

    public void addMessageListener2() {
        TIMManager.getInstance().addMessageListener(messageListener);
    }

    public void removeMessageListener2() {
        TIMManager.getInstance().removeMessageListener(messageListener);
    }

    private String groupId;

    public void setGroupId(String group) {
        this.groupId = group;
    }

    /**
     * 处理收到的IM消息元素
     */
    public interface MessageProcessor {
        /**
         * @param msg  收到的消息
         * @param elem 消息中的元素
         *
         * @return 处理结果，会合并到 dispatchMessage 的返回值中
         */
        boolean process(@NonNull TIMMessage msg, @NonNull TIMElem elem);
    }

    /**
     * processors是集合，且需要栈的顺序关系
     */
    protected final ArrayList<MessageProcessor> processors = new ArrayList<>();

    public boolean dispatchMessage(TIMMessage timMessage) {
        boolean handled = true;

        if (timMessage != null) {
            // 特殊处理解散直播间的消息
            if (timMessage.getConversation().getType() == TIMConversationType.System
                    && timMessage.getElementCount() > 0) {
                // Only the first element is checked, and only for a delete of the current groupId.
                // This check runs before the peer filter below.
                TIMElem timElem = timMessage.getElement(0);

                if (timElem instanceof TIMGroupSystemElem) {
                    TIMGroupSystemElem sysElem = (TIMGroupSystemElem) timElem;
                    if (sysElem.getType() == TIMElemType.GroupSystem) {
                        if (TextUtils.equals(groupId, sysElem.getGroupId())
                                && sysElem.getSubtype() == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE) {
                            Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.VideoLive_action_group_destroy");
                            RadioContext.getInstance().getBroadcastManager().sendBroadcast(intent);
                        }
                    }
                }
            }

            // 检查当前消息的ID
            if (!TextUtils.equals(timMessage.getConversation().getPeer(), groupId)) {
                // Messages from any other conversation are not processed.
                return false;
            }

            long l = timMessage.getElementCount();
            if (l <= 0) {
                Logger3.error("AvLiveIMMsgManager", "elementCount<=0");
                return false;
            }

            // The same lock guards registration of both processor kinds, so lists do not change
            // during a dispatch.
            synchronized (processors) {
                handled = false;
                for (int i = 0; i < l; ++i) {
                    TIMElem timElem = timMessage.getElement(i);
                    if (timElem == null) {
                        continue;
                    }

                    // 尝试自定义消息分发
                    if (customDispatcher.dispatchElem(timElem)) {
                        // The custom dispatcher takes precedence. Once it accepts an element, the
                        // MessageProcessors are skipped for it.
                        handled = true;
                        continue;
                    }

                    // Goes from last to first, so the most recently registered processor runs
                    // first. Every processor is called, and their results are OR-ed together.
                    for (int j = processors.size() - 1; j >= 0; --j) {
                        handled |= processors.get(j).process(timMessage, timElem);
                    }
                }
            }
        }

        return handled;
    }

    /**
     * 注册一个消息处理器
     *
     * @param processor MessageProcessor
     */
    public void registerProcessor(MessageProcessor processor) {
        // A null processor is rejected, and so is a repeat registration of the same one.
        if (processor == null) {
            throw new IllegalArgumentException("processor is null.");
        }
        synchronized (processors) {
            if (processors.contains(processor)) {
                throw new IllegalStateException("IProcessor " + processor
                        + " is already registered.");
            }
            processors.add(processor);
        }
    }

    /**
     * 反注册一个消息处理器
     *
     * @param processor MessageProcessor
     */
    public void unregisterProcessor(MessageProcessor processor) {
        if (processor == null) {
            throw new IllegalArgumentException("processor is null.");
        }

        synchronized (processors) {
            int index = processors.indexOf(processor);
            // Unregistering a processor that is not registered does nothing.
            if (index >= 0) {
                processors.remove(index);
            }
        }
    }

    public void clearProcessors() {
        synchronized (processors) {
            // Clears the custom JceStruct processors as well.
            processors.clear();
            customDispatcher.clearProcessors();
        }
    }

    public <T extends JceStruct> void registerCustomProcessor(@NonNull Class<T> jceClass, @NonNull CustomMessageDispatcher.JceMessageProcessor<T> processor) {
        synchronized (processors) {
            customDispatcher.registerProcessor(jceClass, processor);
        }
    }

    public boolean unregisterCustomProcessor(@NonNull Class<? extends JceStruct> jceClass) {
        synchronized (processors) {
            return customDispatcher.unregisterProcessor(jceClass);
        }
    }

    public String getGroupId() {
        return groupId;
    }
}
