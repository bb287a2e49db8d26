/*
 * Computes an MD5 digest of a string's bytes and renders its 16 bytes as lowercase hex.
 */
package com.velvalix.frame.pepbook.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PepPasswordUtil {


    /**
     * @param pwd   原始字符串
     * @return MD5 的十六进制字符串; 输入为空或出错时返回空串
     */
    public static String md5(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            return "";
        }

        try {
            //拿到一个MD5转换器（如果想要SHA1参数换成”SHA1”）
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            //输入的字符串转换成字节数组
            byte[] inputByteArray = pwd.getBytes();
            //inputByteArray是输入字符串转换得到的字节数组
            messageDigest.update(inputByteArray);
            //转换并返回结果，也是字节数组，包含16个元素
            byte[] resultByteArray = messageDigest.digest();
            //字符数组转换成字符串返回
            int len = resultByteArray.length;
            String pwdStr = "";
            for (int i = 0; i < len; i++) {
                // Masking with 0xFF turns the signed byte into 0 to 255, so byte -1 becomes "ff"
                // rather than "ffffffff".
                String tmp = Integer.toHexString(resultByteArray[i] & 0xFF);
                // Single-digit values get a leading zero, so 10 gives "0a", keeping every byte two
                // characters and the result 32 characters long.
                if (tmp.length() == 1) {
                    tmp = "0" + tmp;
                }
                pwdStr += tmp;
            }
            return pwdStr;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
