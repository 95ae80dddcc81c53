/*
 * A registration step run on the manager's worker thread. The action code, 200 through 250, picks
 * the helper call, and each call uses only the fields it needs. The key is "Register#" followed by
 * the action, so only one task per action can be pending, and the callback's cmdId must equal the
 * action for the result to reach it. A return code other than 257 is dispatched to listeners at
 * once.
 */
package zalrenix;

public class WtRegisterTask extends WtTask {
    public static String buildRegisterKey(int action) {
        // For example, action 240 gives "Register#240".
        return "Register#" + action;
    }

    /**
     * appId comes before action in this parameter order. vcode, vt and smsCode fill verifyCode,
     * verifyToken and smsCode.
     */
    public WtRegisterTask(String key, long appId, int action, int sourceAppId, String account, String password, String nickname, int age, int gender, int countryCode, String vcode, String vt, String smsCode) {
        this.setKey(key);
        this.setAppId(appId);
        this.setAction(action);
        this.setSourceAppId(sourceAppId);
        this.setAccount(account);
        this.setPassword(password);
        this.setNickname(nickname);
        this.setAge(age);
        this.setGender(gender);
        this.setCountryCode(countryCode);
        this.setVerifyCode(vcode);
        this.setVerifyToken(vt);
        this.setSmsCode(smsCode);
    }

    public WtRegisterTask() {
    }

    @Override
    public String getTaskKey() {
        // Unlike the base key, this leaves out the account key and appId, so same-action tasks for
        // different accounts share one pending slot.
        return buildRegisterKey(this.getAction());
    }

    @Override
    public void run() {
        int errCode = executeAction(getAction());

        // 257: the result arrives later through the helper callback
        if (errCode != 257) {
            WtRegisterResult registerResult = new WtRegisterResult();
            registerResult.setValue(errCode);
            dispatchResult(registerResult);
        }
    }

    public int executeAction(int action) {
        LoginHelper helper = WtLoginManager.getHelper();

        int result;
        switch (action) {
            case 200:
                // Uses the task key, sourceAppId and appId; the account and profile fields are
                // ignored.
                result = helper.queryAccount(this.getKey(), this.getSourceAppId(), this.getAppId());
                break;

            case 210:
                // Uses the account, password and profile fields.
                result = helper.stubRequest(this.getAccount(), this.getPassword(), this.getAppId(), this.getNickname(), this.getAge(), this.getGender(), this.getCountryCode());
                break;

            case 220:
                // Steps 220 and 230 take no task fields.
                result = helper.requestServerResend();
                break;

            case 230:
                result = helper.retryServerResend();
                break;

            case 240:
                result = helper.submitMsgCheck(this.getVerifyCode());
                break;

            case 250:
                // Uses verifyCode, verifyToken, smsCode and sourceAppId.
                result = helper.getAccount(this.getVerifyCode(), this.getVerifyToken(), this.getSmsCode(), this.getSourceAppId());
                break;

            default:
                // Unknown actions yield 522, which run dispatches at once.
                result = 522;
                break;
        }

        return result;
    }

    private int action;//操作码
    /**
     * An int here, while WtLoginTask keeps a long of the same name.
     */
    private int sourceAppId;
    private String account;//账号
    private String password;//密码
    private String nickname;//昵称
    private int age;
    private int gender;//性别
    private int countryCode;//国家码
    private String verifyCode;// 验证码
    private String verifyToken;// 验证 Token
    private String smsCode; //短信验证码


    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getSourceAppId() {
        return sourceAppId;
    }

    public void setSourceAppId(int sourceAppId) {
        this.sourceAppId = sourceAppId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
