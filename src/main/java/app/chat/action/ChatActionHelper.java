/*
 * Holds one static entry point that takes a chat message and a chat action listener.
 */
package app.chat.action;

import com.qiyukf.unicorn.g.ChatMessage;
import com.qiyukf.unicorn.ui.a.ChatActionListener;

public final class ChatActionHelper {

    public static void dispatch(ChatMessage message, ChatActionListener listener) {
        // No-op.
    }
}
