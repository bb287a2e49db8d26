package zhl.common.oauth;

/** Posted on the event bus when the server refuses the token (HTTP 401): the user must sign in again. */
public class OauthErrorEvent {
}
