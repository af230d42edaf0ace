package com.tencent.ysdk.shell.module.user;

/**
 * Stand-in for the sign-in service, which is not rebuilt here. No one signs in, so the login
 * record stays the signed-out one (empty open_id) until a test sets it.
 */
public class UserApi {

    private static final UserApi INSTANCE = new UserApi();

    private final LoginRecord loginRecord = new LoginRecord();

    public static UserApi getInstance() {
        return INSTANCE;
    }

    public LoginRecord getLoginRecord() {
        return loginRecord;
    }

    public static class LoginRecord {
        public String open_id = "";
    }
}
