// Stand-in for the com.gallelio reader library's TOCLinkWrapper, not in this build: one row of the
// table of contents, its link, its depth, its sub rows and whether they are shown.
package com.gallelio.model;

import org.readium.r2_streamer.model.tableofcontents.TOCLink;

import java.util.ArrayList;

public class TOCLinkWrapper {
    private final TOCLink tocLink;
    private final int indentation;
    private final ArrayList<TOCLinkWrapper> children = new ArrayList<>();
    private boolean groupExpanded;

    public TOCLinkWrapper(TOCLink tocLink, int indentation) {
        this.tocLink = tocLink;
        this.indentation = indentation;
    }

    public TOCLink getTocLink() {
        return tocLink;
    }

    public int getIndentation() {
        return indentation;
    }

    public ArrayList<TOCLinkWrapper> getChildren() {
        return children;
    }

    public boolean isGroupExpanded() {
        return groupExpanded;
    }

    public void setGroupExpanded(boolean groupExpanded) {
        this.groupExpanded = groupExpanded;
    }
}
