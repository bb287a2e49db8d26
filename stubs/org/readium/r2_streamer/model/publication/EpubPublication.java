// Stand-in for Readium's EpubPublication (org.readium.r2_streamer.model.publication), not served: a parsed
// EPUB publication, handed on as a whole; it keeps the table of contents its manifest lists.
package org.readium.r2_streamer.model.publication;

import org.readium.r2_streamer.model.tableofcontents.TOCLink;

import java.util.ArrayList;
import java.util.List;

public class EpubPublication {
    public List<TOCLink> tableOfContents = new ArrayList<>();
}
