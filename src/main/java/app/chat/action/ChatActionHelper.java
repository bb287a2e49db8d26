package app.chat.action;

import com.qiyukf.unicorn.g.k_2;
import com.qiyukf.unicorn.ui.a.b;

public final class ChatActionHelper {

    /**
     * Takes the message and listener and does nothing, so no listener callback fires.
     */
    public static void dispatch(k_2 message, b listener) {
        // No-op.
    }
}
