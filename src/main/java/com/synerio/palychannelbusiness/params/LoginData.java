/*
 * Bundles the account and password for login; it has no getters, so its fields are read only
 * through reflection-based serialization.
 */
package com.synerio.palychannelbusiness.params;

import java.io.Serializable;

/**
 * 账号密码登录
 */
public class LoginData implements Serializable {

    private String UserName;
    private String Pwd;

    public LoginData(String userName, String pwd) {
        UserName = userName;
        Pwd = pwd;
    }
}
