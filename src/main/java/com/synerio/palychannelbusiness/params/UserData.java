/*
 * Carries user credentials and contact data in four shapes: a password change with confirmation, a
 * pwd with mobile, SMS code and IP, a password pair with mobile verification, and a profile with
 * nickname, sex, photo and external ids. Constructors fill one shape each and leave the rest null.
 * Only the profile fields have getters and setters.
 */
package com.synerio.palychannelbusiness.params;

import java.io.Serializable;

public class UserData implements Serializable {

    private Integer UserId;
    private String Password;
    private String PasswordConfirm;
    private Integer OrgId;
    private Integer OperationUserId;
    /**
     * pwd is a separate field from Password and is set only by the five-argument mobile
     * constructor.
     */
    private String pwd;
    private String Mobile;
    private String SmsCode;
    private String Ip;

    /**
     * Password and PasswordConfirm are stored as given, and nothing here compares them.
     */
    public UserData(Integer userId, String password, String passwordConfirm, Integer orgId, Integer operationUserId) {
        UserId = userId;
        Password = password;
        PasswordConfirm = passwordConfirm;
        OrgId = orgId;
        OperationUserId = operationUserId;
    }

    /**
     * The second argument fills pwd, not Password. This overload differs from the six-argument one
     * only by count, since all its trailing parameters are String.
     */
    public UserData(Integer userId, String pwd, String mobile, String smsCode, String ip) {
        UserId = userId;
        this.pwd = pwd;
        Mobile = mobile;
        SmsCode = smsCode;
        Ip = ip;
    }

    public UserData(Integer userId, String password, String passwordConfirm, String mobile, String smsCode, String ip) {
        UserId = userId;
        Password = password;
        PasswordConfirm = passwordConfirm;
        Mobile = mobile;
        SmsCode = smsCode;
        Ip = ip;
    }

    /**
     * Though declared after the constructors, these fields have no initialisers, so they hold
     * their default null from the start and any constructor may assign them.
     */
    private String unionid;
    private String NickName;
    private Integer Sex;
    private String Photo;
    private String Openid;

    public String getNickName() {
        return NickName;
    }

    public String getOpenid() {
        return Openid;
    }

    public String getPhoto() {
        return Photo;
    }

    public Integer getSex() {
        return Sex;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setOpenid(String openid) {
        Openid = openid;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public void setSex(Integer sex) {
        Sex = sex;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    /**
     * Sets only unionid and leaves every other field null.
     */
    public UserData(String unionid) {
        this.unionid = unionid;
    }

    /**
     * unionid sits third, between sex and photo, not first as in the one-argument form. Four of
     * the five parameters are String, so a misordered call still compiles.
     */
    public UserData(String nickName, Integer sex, String unionid, String photo,String openid) {
        NickName = nickName;
        Sex = sex;
        this.unionid = unionid;
        Photo = photo;
        Openid = openid;
    }
}
