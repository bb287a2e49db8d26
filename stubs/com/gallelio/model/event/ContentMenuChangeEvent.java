// Stand-in for the com.gallelio reader library's ContentMenuChangeEvent, not in this build: the EventBus
// event telling the reader that a table-of-contents entry (href, title) was chosen, and what for (action).
package com.gallelio.model.event;

public class ContentMenuChangeEvent {
    public final String href;
    public final String title;
    public final String action;

    public ContentMenuChangeEvent(String href, String title, String action) {
        this.href = href;
        this.title = title;
        this.action = action;
    }
}
