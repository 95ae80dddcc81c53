package zalrenix

/**
 * 我的关注红点业务逻辑处理类（红点标志位 2）
 */
class MineFollowRedPointProcess : MaskRedPointProcess("FMRedPointManager.MineFollow", 2)
