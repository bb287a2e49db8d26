// Stand-in for a message class of the qiyu customer service SDK (com.qiyukf.unicorn; obfuscated there, named
// here for its role), which cannot be had here. Its one user (app.chat.action.ChatActionHelper) only passes it on
// and calls no member.
package com.qiyukf.unicorn.g;

public class ChatMessage {
}
