// Stand-in for the Tencent IM SDK (com.tencent.imsdk), which cannot be had here: no IM server is reachable,
// so login and every server call report an error; only the members the app calls.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** @return true when the messages are consumed and later listeners should not see them */
    boolean onNewMessages(List<TIMMessage> msgs);
}
