/*
 * Watches the SMS inbox for changes. On each change it reads the newest message from the last ten
 * minutes and writes a four-digit code from it into the given EditText. The Handler given to the
 * constructor decides which thread onChange runs on.
 */
package com.pelbelor.xxxx.aphone.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zhl.common.utils.LogUtil;

/**
 * 监听手机收验证码短信
 */

public class SmsCodeObserver extends ContentObserver {
    public static final String SMS_INBOX_URI = "content://sms/inbox";

    private Activity activity;
    private EditText codeInput;

    public SmsCodeObserver(Activity activity, Handler handler, EditText codeInput) {
        super(handler);
        this.activity = activity;
        this.codeInput = codeInput;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        ContentResolver resolver = activity.getContentResolver();
        String[] projection = new String[]{"body"};
        // 10 * 60 * 1000 ms is ten minutes: a message dated 9 minutes ago matches, and one dated
        // 11 minutes ago does not.
        String where = " date >  " + (System.currentTimeMillis() - 10 * 60 * 1000);
        Cursor cursor = null;
        try {
            // Rows are sorted newest first, so the first row is the latest message in the window.
            cursor = resolver.query(Uri.parse(SMS_INBOX_URI), projection, where, null, "date desc");
            if (cursor == null) {
                return;
            }

            if (cursor != null) {
                cursor.moveToFirst();
                // The loop body ends with break, so only the first row is read.
                while (cursor.moveToFirst()) {
                    String smsContent = cursor.getString(cursor.getColumnIndex("body"));
                    if (smsContent != null) {
                        LogUtil.i("k_u", "读取短信成功！");
                        // Each match clears the field and appends its digits, so the last
                        // four-digit run wins. "1234 5678" leaves 5678, and "123456" leaves 1234
                        // because the remaining "56" does not match.
                        Matcher matcher = Pattern.compile("\\d{4}").matcher(smsContent);
                        while (matcher.find()) {
                            codeInput.setText("");
                            codeInput.append(matcher.group());
                        }
                    }
                    break;
                }
            }
        } catch (Exception e) {
        } finally {
            // Closing in finally covers both the normal path and a caught exception.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
