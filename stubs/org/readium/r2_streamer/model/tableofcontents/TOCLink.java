// Stand-in for Readium's table-of-contents link (org.readium.r2_streamer), not served: one entry of a
// publication's table of contents, its target, its title and the entries under it.
package org.readium.r2_streamer.model.tableofcontents;

import java.util.ArrayList;
import java.util.List;

public class TOCLink {
    public String href;
    public String bookTitle;
    public List<TOCLink> children = new ArrayList<>();
}
