package com.iflytek.oauth;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int webView = 0x7f0a140a;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_login = 0x7f0d0097;

    private layout() {
    }
  }

  public static final class string {
    public static final int app_name = 0x7f120049;

    private string() {
    }
  }
}
