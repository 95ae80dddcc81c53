package zalrenix;

/**
 * 支付服务，按类注册在账号服务里；实现在 {@link AutoPurchaseService}
 */
public class PayService extends AutoPurchaseService {
}
