// Replacement for the business server the app talks to: the user's own passwords, each change proved by an SMS
// code (/Account/SendSmsCode, smsType 7) sent to the user's mobile. /User/ResetLoginPwd_Right sets the login
// password (MD5 as sent, which /User/Login then takes); /User/TradePwd/Reset sets the trade password (MD5 as sent,
// which /BankCard/DelBankCard, /BankCard/DelAlipay and /Account/CashOut check against their plain text).
package server;

import com.google.gson.JsonObject;

final class PasswordArea implements Area {

    @Override
    public void register(Router r, Store s) {
        r.route("/User/ResetLoginPwd_Right", req -> {
            String pwd = req.s("Password");
            if (pwd == null || pwd.trim().isEmpty()) {
                return Reply.fail("请输入密码");
            }
            if (!pwd.trim().equalsIgnoreCase(String.valueOf(req.s("PasswordConfirm")).trim())) {
                return Reply.fail("两次密码输入不一致");
            }
            return change(s, req, "Pwd", pwd);
        });

        r.route("/User/TradePwd/Reset", req -> {
            String pwd = req.s("pwd");
            if (pwd == null || pwd.trim().isEmpty()) {
                return Reply.fail("请输入密码");
            }
            return change(s, req, "TradePwd", pwd);
        });
    }

    /** Checks that Mobile is the user's and SmsCode the code sent to it, then stores the hash in the user's field. */
    private static Reply change(Store s, Req req, String field, String md5) {
        JsonObject user = s.find("users", "UserID", req.i("UserId"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (!WithdrawArea.ownsMobile(user, req.s("Mobile"))) {
            return Reply.fail("手机号与账号不符");
        }
        JsonObject sms = WithdrawArea.validSms(s, req.s("Mobile"), WithdrawArea.SMS_TYPE, req.s("SmsCode"));
        if (sms == null) {
            return Reply.fail("验证码错误或已过期");
        }
        user.addProperty(field, md5.trim().toLowerCase());
        sms.addProperty("Used", true);
        return Reply.rd(null, "修改成功");
    }
}
