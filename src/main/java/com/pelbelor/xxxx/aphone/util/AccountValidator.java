/*
 * Static account and password checks plus the rule texts shown to users; each validator rejects
 * input holding any character in the range U+4E00–U+9FA5, then requires the whole string to match
 * a fixed pattern.
 */
package com.pelbelor.xxxx.aphone.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountValidator {
    /**
     * 获取账号规则
     *
     * @return 账号规则
     */
    public static String getAccountRule() {
        return "账号只能是6-18位的数字或者字母或者数字和字母的组合";
    }

    /**
     * 获取密码规则
     *
     * @return 密码规则
     */
    public static String getPasswordRule() {
        return "密码只能由字母数字下划线组成，长度在6到18位";
    }

    /**
     * 是否包含汉字
     */
    public static boolean containsChinese(String account) {
        // The possessive star also matches empty text, so only a non-empty group counts: for
        // "ab中", find() gives empty hits at 0 and 1, then "中", so the result is true.
        String regEx = "([\\u4E00-\\u9FA5]*+)";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(account);
        boolean rs = false;
        while (matcher.find()) {
            if (!"".equals(matcher.group(1))) {
                rs = true;
            }
        }
        return rs;
    }


    /**
     * 验证账号
     */
    public static boolean isValidAccount(String account) {
        if (containsChinese(account)) {
            return false;
        }
        if (account.matches("^[A-Za-z0-9]{6,18}+")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 验证账号（允许字母、数字和下划线）
     */
    public static boolean isValidWordAccount(String account) {
        if(containsChinese(account)){
            return false;
        }
        if (account.matches("\\w{6,18}+")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isValidPassword(String password) {
        if (containsChinese(password)) return false;
        // Lookaheads reject input made only of digits or only of letters, so "abc12345" passes and
        // "12345678" fails; the length must be 8 to 18.
        Pattern p = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,18}$");
        Matcher m = p.matcher(password);
        return m.matches();
    }

    public static String getPasswordRuleMessage() {
        return getPasswordRule();
    }
}
