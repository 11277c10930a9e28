/*
 * Carries a mobile number and an IP address, optionally with an smsType that stays null when the
 * two-argument constructor is used.
 */
package com.synerio.palychannelbusiness.params;

import java.io.Serializable;

public class SmsCodeData implements Serializable{

    private String Mobile;
    private String Ip;
    private Integer smsType;


    public SmsCodeData(String mobile, String ip) {
        Mobile = mobile;
        Ip = ip;
    }

    public SmsCodeData(String mobile, String ip,Integer smsType) {
        Mobile = mobile;
        Ip = ip;
        this.smsType = smsType;
    }
}
