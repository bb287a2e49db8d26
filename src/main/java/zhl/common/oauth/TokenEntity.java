package zhl.common.oauth;

import java.io.Serializable;

/** The access token the server gave at sign-in, with the user it belongs to. */
public class TokenEntity implements Serializable {
    public String access_token;
    public String refresh_token;
    public String token_type;
    public long expires_in;
    public long user_id;
    public String account;
    /** 1 when the token came from a sign-in made in the app. */
    public int accessLogin;
    /** When the token was received, in seconds. */
    public long currentTimestamp;
}
