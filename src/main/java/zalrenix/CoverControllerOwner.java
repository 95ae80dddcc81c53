package zalrenix;

/**
 * 主控制器（打赏气泡）的持有方类型，交给 PlayerCoverExtraViewLogic.Builder.setPrimary 时须同时是 CoverController。
 */
public interface CoverControllerOwner
{
}
