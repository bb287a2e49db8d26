package com.pelbelor.xxxx.aphone.common.activity.recharge;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the string the Alipay SDK returns from a payment:
 * "resultStatus={9000};memo={...};result={...}", where result carries the order fields
 * (as key="value"&... or as JSON).
 */
public class AlipayResult {

    private String rawResult;
    private String resultStatus;
    private String memo;
    private String result;

    public AlipayResult(String rawResult) {
        this.rawResult = rawResult;
    }

    public void parse() {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            }
        }
    }

    public void parseResult() {
        parse();
    }

    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        if (part.startsWith(prefix) && part.endsWith("}")) {
            return part.substring(prefix.length(), part.length() - 1);
        }
        return "";
    }

    /**
     * The status code and what it means, e.g. {"9000", "支付成功"}.
     */
    public String[] getResultStatus() {
        String code = resultStatus == null ? "" : resultStatus;
        String meaning;
        switch (code) {
            case "9000":
                meaning = "支付成功";
                break;
            case "8000":
                meaning = "正在处理中";
                break;
            case "6001":
                meaning = "支付已取消";
                break;
            case "6002":
                meaning = "网络连接出错";
                break;
            default:
                meaning = "支付失败";
                break;
        }
        return new String[]{code, meaning};
    }

    public String getMemo() {
        return memo;
    }

    /**
     * The same as getResultStatus(): the status code and what it means.
     */
    public String[] getResultInfo() {
        return getResultStatus();
    }

    /**
     * The memo Alipay sent with the result (empty or null when none).
     */
    public String getResultMessage() {
        return memo;
    }

    /**
     * The merchant order number of the paid order.
     */
    public String getTradeNo() {
        return getOutTradeNo();
    }

    public String getOutTradeNo() {
        return field("out_trade_no");
    }

    public String getTotalFee() {
        String fee = field("total_fee");
        return TextUtils.isEmpty(fee) ? field("total_amount") : fee;
    }

    /**
     * A field of the result part, written either key="value" or "key":"value".
     */
    private String field(String key) {
        if (TextUtils.isEmpty(result)) {
            return "";
        }
        Matcher matcher = Pattern.compile("\"?" + key + "\"?\\s*[=:]\\s*\"([^\"]*)\"").matcher(result);
        return matcher.find() ? matcher.group(1) : "";
    }

    /** Drops the raw string once it is parsed; the parsed fields stay readable. */
    public void release() {
        rawResult = null;
    }
}
