package zalrenix

/**
 * 我的收藏红点业务逻辑处理类（红点标志位 4）
 */
class MineCollectRedPointProcess : MaskRedPointProcess("FMRedPointManager.MineCollect", 4)
