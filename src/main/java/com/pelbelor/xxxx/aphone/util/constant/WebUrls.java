package com.pelbelor.xxxx.aphone.util.constant;

import zhl.common.utils.AppConfig;

/** Web pages of the study home; callers append more query parameters. */
public class WebUrls {
    public static final String STUDY_SIGN_URL = AppConfig.getWebHost() + "/app/views/study-sign.html?business_id=5";
    public static final String HOMEWORK_URL = UrlConstants.HOMEWORK_URL;
}
