package u3;

/** Posted when the signed-in user's account data changed (password set, state refreshed), so headers redraw the user. */
public class UserInfoRefreshEvent {
}
