package zalrenix

/**
 * 消息中心红点业务逻辑处理类（红点标志位 256）
 */
class MsgCenterRedPointProcess : MaskRedPointProcess("FMRedPointManager.MsgCenter", 256)
