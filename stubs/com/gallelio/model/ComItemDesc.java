// Stand-in for the com.gallelio reader library's ComItemDesc, not in this build: one choice of a reader
// settings list, its id and the text shown for it. Only the members the app calls.
package com.gallelio.model;

public class ComItemDesc {
    public int id;
    public String desc;
}
