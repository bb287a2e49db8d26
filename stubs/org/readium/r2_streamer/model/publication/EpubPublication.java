// Stand-in for Readium's EpubPublication (org.readium.r2_streamer.model.publication), not served: a parsed
// EPUB publication, handed on as a whole.
package org.readium.r2_streamer.model.publication;

public class EpubPublication {
}
