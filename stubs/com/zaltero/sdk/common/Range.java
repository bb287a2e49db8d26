// Stand-in for the Zaltero PDF SDK (com.zaltero.sdk), which cannot be had here: no PDF engine and no licence
// are present, so the licence check fails and no document opens (open reports an error to the listeners);
// the view, listeners and helpers do their plain work. Only the members the app calls.
package com.zaltero.sdk.common;

/** A set of page index ranges; empty means all pages. */
public class Range {
}
