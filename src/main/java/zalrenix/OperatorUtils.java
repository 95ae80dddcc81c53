package zalrenix;

/**
 * 运营商代码：由 SIM 卡运营商（SimCardUtils.getOperatorType，0 移动 1 联通 2 电信）换成
 * 媒体服务使用的代码 "8" 移动、"5" 联通、"3" 电信；无法识别时为 null。
 */
public final class OperatorUtils
{
    private OperatorUtils()
    {
    }

    public static String getOperatorCode()
    {
        switch (SimCardUtils.getOperatorType())
        {
            case 0:
                return "8";
            case 1:
                return "5";
            case 2:
                return "3";
            default:
                return null;
        }
    }
}
