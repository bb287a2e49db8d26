// Stand-in for the com.gallelio reader library's ManifestCallBack, not in this build: what ManifestTask
// reports, the publication read from a manifest or a failure.
package com.gallelio.ui.base;

import org.readium.r2_streamer.model.publication.EpubPublication;

public interface ManifestCallBack {
    void onReceivePublication(EpubPublication publication);

    void onError();
}
