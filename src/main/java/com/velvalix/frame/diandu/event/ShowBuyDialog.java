package com.velvalix.frame.diandu.event;

/** Posted when playing goes past the free pages of a book that is not bought. */
public class ShowBuyDialog {
}
