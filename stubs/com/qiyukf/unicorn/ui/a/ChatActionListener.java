// Stand-in for a listener type of the qiyu customer service SDK's chat screen (com.qiyukf.unicorn.ui,
// obfuscated there, named here for its role), which cannot be had here. Its one user
// (app.chat.action.ChatActionHelper) only takes it and calls no member.
package com.qiyukf.unicorn.ui.a;

public interface ChatActionListener {
}
