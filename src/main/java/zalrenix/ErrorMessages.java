/*
 * Maps numeric result codes to user-facing Chinese messages, using tables that the static block
 * fills once at class load. Every public getter ends in lookupMessage. That method first tries a
 * representative key for some code ranges, then the exact code, then a generic failure text, so it
 * never returns null. getMessageOrDefault lets caller text win for a fixed set of codes.
 * getLoginMessage prefers configurable texts for certain login codes and swaps the generic failure
 * text for a login-specific one.
 */
package zalrenix;

import android.util.SparseArray;

import com.tencent.wns.config.ConfigManager;

import java.util.HashSet;
import java.util.Set;

public final class ErrorMessages {
    private static SparseArray<String> messages;
    /**
     * Registration codes and their texts, filled in the static block; none of the lookup methods
     * shown here read it.
     */
    private static SparseArray<String> registrationMessages;
    private static final Set<Integer> networkErrorCodes;
    /**
     * Codes for which getMessageOrDefault returns the caller's text. These are the same codes
     * getLoginMessage overrides from configuration, plus 1954.
     */
    static final Set<Integer> customMessageCodes;

    public static String getMessage(int code) {
        return lookupMessage(code);
    }

    /**
     * The default wins only if it is non-null and the code is in customMessageCodes. So 1954 with
     * "x" gives "x", 1954 with null goes to the table, and 5 with "x" still gives the table text.
     */
    public static String getMessageOrDefault(int code, String def) {
        if (def == null || !customMessageCodes.contains(Integer.valueOf(code))) {
            return lookupMessage(code);
        }
        return def;
    }

    /**
     * Codes 584, 585, 1941 and 1950–1953 read texts from the configuration manager, each with the
     * login failure text as the default. For 585, that configured text replaces the table entry.
     */
    public static String getLoginMessage(int code) {
        String serrmsg = null;
        switch (code) {
            case 584:
                serrmsg = (String) ConfigManager.a().e().a("ExpireTimeMsg", "登录失败，请稍后重试");
                break;
            case 585:
                serrmsg = (String) ConfigManager.a().e().a("ReLoginMsg", "登录失败，请稍后重试");
                break;
            case 1941:
            case 1950:
            case 1951:
            case 1952:
            case 1953:
                serrmsg = (String) ConfigManager.a().e().a("ReLoginMsg", "登录失败，请稍后重试");
                break;
        }
        // Other codes, or a null configured value, fall back to the table lookup, which is never
        // null.
        if (serrmsg == null) {
            serrmsg = getMessage(code);
        }
        // The generic failure text is turned into the login failure text. A configured value that
        // happens to equal it is changed the same way.
        if (serrmsg.equals("操作失败，请稍后重试")) {
            return "登录失败，请稍后重试";
        }
        return serrmsg;
    }

    private static String lookupMessage(int code) {
        String serrmsg = null;
        // Codes in some ranges share the text stored under the range's first code, e.g. 4015 uses
        // 4011. The upper bound 2499 is exclusive here, while the 40xx bounds are inclusive.
        if (code >= 2400 && code < 2499) {
            serrmsg = messages.get(2400);
        } else if (code >= 4001 && code <= 4010) {
            serrmsg = messages.get(4001);
        } else if (code >= 4011 && code <= 4020) {
            serrmsg = messages.get(4011);
        } else if (code >= 4021 && code <= 4030) {
            serrmsg = messages.get(4021);
        } else if (code >= 4031 && code <= 4040) {
            serrmsg = messages.get(4031);
        }
        // This step runs both when no range matched and when the range key has no entry. In either
        // case the exact code is tried next.
        if (serrmsg == null) {
            serrmsg = messages.get(code);
        }
        // Only a missing entry gets the generic text. A stored empty string, such as the one for
        // 583, is returned as it is.
        if (serrmsg == null) {
            return "操作失败，请稍后重试";
        }
        return serrmsg;
    }

    static {
        // Insertion order matters only within each set. All tables must be filled here before any
        // getter runs, because nothing fills them later.
        customMessageCodes = new HashSet();
        customMessageCodes.add(Integer.valueOf(1941));
        customMessageCodes.add(Integer.valueOf(1950));
        customMessageCodes.add(Integer.valueOf(1951));
        customMessageCodes.add(Integer.valueOf(1952));
        customMessageCodes.add(Integer.valueOf(1953));
        customMessageCodes.add(1954);
        messages = new SparseArray();
        registrationMessages = new SparseArray();
        networkErrorCodes = new HashSet();
        networkErrorCodes.add(Integer.valueOf(600));
        networkErrorCodes.add(513);
        networkErrorCodes.add(516);
        networkErrorCodes.add(532);
        messages.put(0, "成功");
        messages.put(513, "当前网络不可用，请检查网络设置");
        messages.put(514, "网络超时，请稍后重试");
        messages.put(515, "网络超时，请稍后重试");
        messages.put(516, "当前网络不可用，请检查网络设置");
        messages.put(517, "网络繁忙，请稍后重试");
        messages.put(518, "网络繁忙，请稍后重试");
        messages.put(519, "当前网络不可用，请检查网络设置");
        messages.put(521, "网络繁忙，请稍后重试");
        messages.put(522, "网络繁忙，请稍后重试");
        messages.put(526, "网络繁忙，请稍后重试");
        messages.put(527, "网络繁忙，请稍后重试");
        messages.put(528, "操作超时，请稍后重试");
        messages.put(532, "网络连接不可用，请重新连接");
        messages.put(621, "网络繁忙，请稍后重试");
        messages.put(1, "密码错误");
        messages.put(2, "请输入验证码");
        messages.put(3, "长时间未操作，请重新登录");
        messages.put(4, "请输入正确验证码");
        messages.put(5, "请输入正确用户名/密码");
        messages.put(6, "请输入正确用户名/密码");
        messages.put(7, "账号异常，请登录QQ安全中心查看详情");
        messages.put(8, "无法识别的第三方");
        messages.put(9, "网络繁忙，请稍后重试");
        messages.put(10, "网络繁忙，请稍后重试");
        messages.put(11, "网络繁忙，请稍后重试");
        messages.put(12, "请输入正确用户名/密码");
        messages.put(14, "网络繁忙，请稍后重试");
        messages.put(15, "密码已过期，请重新登录");
        messages.put(16, "长时间未操作，请重新登录");
        messages.put(18, "请输入正确用户名/密码");
        messages.put(32, "您的帐号长期未登录已经冻结，建议您到http://signup.example 申请一个新号码使用。");
        messages.put(33, "您的帐号由于存在安全风险，已启用临时登录限制，解除限制后即可正常登录。解除地址：\nhttp://security.example/xz");
        messages.put(40, "您的帐号暂被冻结，请点击http://security.example/007查看详情");
        messages.put(41, "您的QQ号码服务已到期，\n请尽快点击http://renewal.example/expire/续费。\n固定电话拨打55501234可快捷续费");
        messages.put(42, "您的帐号已锁定，解锁请查看http://security.example/mp?id=1&source_id=2040");
        messages.put(43, "请输入正确用户名/密码");
        messages.put(44, "请输入正确用户名/密码");
        messages.put(48, "账号异常，请登录QQ安全中心查看详情");
        messages.put(113, "账号异常，请登录QQ安全中心查看详情");
        messages.put(128, "账号异常，请登录QQ安全中心查看详情");
        messages.put(129, "网络繁忙，请稍后重试");
        messages.put(154, "网络繁忙，请稍后重试");
        messages.put(130, "请输入正确用户名/密码");
        messages.put(131, "请输入正确用户名/密码");
        messages.put(132, "网络繁忙，请稍后重试");
        messages.put(133, "网络繁忙，请稍后重试");
        messages.put(134, "网络繁忙，请稍后重试");
        messages.put(160, "请输入短信验证码");
        messages.put(161, "请输入短信验证码");
        messages.put(162, "请输入短信验证码");
        messages.put(163, "请输入短信验证码");
        // Registration texts are kept apart from messages, so a code such as 113 can have a
        // different text in each table.
        registrationMessages.put(-1000, "网络超时，请稍后重试");
        registrationMessages.put(112, "注册失败，请稍后重试");
        registrationMessages.put(111, "手机号码错误");
        registrationMessages.put(113, "注册失败，请稍后重试");
        registrationMessages.put(114, "下发短信验证码失败");
        registrationMessages.put(115, "达到最大频率限制");
        registrationMessages.put(116, "注册失败，请稍后重试");
        registrationMessages.put(117, "注册失败，请稍后重试");
        registrationMessages.put(118, "短信验证失败");
        registrationMessages.put(119, "注册失败，请稍后重试");
        registrationMessages.put(120, "该手机号近期注册多次，请更换手机号或过段时间再来");
        registrationMessages.put(121, "注册失败，请稍后重试");
        registrationMessages.put(122, "注册失败，请稍后重试");
        registrationMessages.put(123, "网络繁忙，请稍后重试");
        registrationMessages.put(124, "网络繁忙，请稍后重试");
        registrationMessages.put(125, "网络繁忙，请稍后重试");
        registrationMessages.put(126, "密码安全系数较低，可尝试用字母、数字、符号的组合");
        registrationMessages.put(127, "错误的国家地区");
        registrationMessages.put(128, "该语言暂不支持");
        registrationMessages.put(130, "达到短信发送最大次数限制");
        registrationMessages.put(131, "达到短信验证码最大次数限制");
        registrationMessages.put(132, "达到失败重试最大次数");
        registrationMessages.put(133, "绑定失败");
        registrationMessages.put(134, "解绑失败");
        registrationMessages.put(135, "注册失败：已经注册过帐号");
        registrationMessages.put(136, "注册失败，请稍后重试");
        registrationMessages.put(137, "该邮箱安全系数较低，请更换");
        registrationMessages.put(138, "发送激活邮件失败");
        registrationMessages.put(139, "绑定邮箱失败");
        registrationMessages.put(140, "该邮箱安全系数较低，请更换");
        registrationMessages.put(200, "注册失败，请稍后重试");
        messages.put(256, "网络繁忙，请稍后重试");
        messages.put(263, "网络繁忙，请稍后重试");
        messages.put(264, "请输入正确用户名/密码");
        messages.put(272, "密码票据丢失或格式错误");
        messages.put(1907, "密码已修改，请重新输入密码");
        // These range representatives are what lookupMessage reads for every code in the ranges
        // 4001–4010, 4011–4020, 4021–4030 and 4031–4040.
        messages.put(4001, "该号码异常，存在安全风险，请定期修改密码");
        messages.put(4011, "该网络异常，请一段时间后再试");
        messages.put(4021, "该版本异常，请更新到最新版本");
        messages.put(4031, "该操作已过期");
        messages.put(583, "");
        messages.put(585, "登录态异常，请重新登录");
        messages.put(Integer.valueOf(601), "解包失败");
    }
}
