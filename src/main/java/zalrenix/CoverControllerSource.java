package zalrenix;

/**
 * 次控制器（广告）的来源类型，交给 PlayerCoverExtraViewLogic.Builder.setSecondary 时须同时是 CoverController。
 */
public interface CoverControllerSource
{
}
