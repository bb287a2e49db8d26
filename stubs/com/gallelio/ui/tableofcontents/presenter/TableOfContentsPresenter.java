// Stand-in for the com.gallelio reader library's TableOfContentsPresenter, not in this build: fetches the
// publication's manifest (ManifestTask) and hands its table of contents to the view, one wrapper an entry
// with its sub entries; a failed fetch or an empty table is an error.
package com.gallelio.ui.tableofcontents.presenter;

import com.gallelio.model.TOCLinkWrapper;
import com.gallelio.ui.base.ManifestCallBack;
import com.gallelio.ui.base.ManifestTask;

import org.readium.r2_streamer.model.publication.EpubPublication;
import org.readium.r2_streamer.model.tableofcontents.TOCLink;

import java.util.ArrayList;
import java.util.List;

public class TableOfContentsPresenter implements ManifestCallBack {

    private final TOCMvpView tocMvpView;

    public TableOfContentsPresenter(TOCMvpView tocMvpView) {
        this.tocMvpView = tocMvpView;
    }

    public void getTOCContent(String url) {
        new ManifestTask(this).execute(url);
    }

    @Override
    public void onReceivePublication(EpubPublication publication) {
        if (publication.tableOfContents.isEmpty()) {
            tocMvpView.onError();
            return;
        }
        tocMvpView.onLoadTOC(wrap(publication.tableOfContents, 0));
    }

    private static ArrayList<TOCLinkWrapper> wrap(List<TOCLink> links, int indentation) {
        ArrayList<TOCLinkWrapper> wrappers = new ArrayList<>();
        for (TOCLink link : links) {
            TOCLinkWrapper wrapper = new TOCLinkWrapper(link, indentation);
            wrapper.getChildren().addAll(wrap(link.children, indentation + 1));
            wrappers.add(wrapper);
        }
        return wrappers;
    }

    @Override
    public void onError() {
        tocMvpView.onError();
    }
}
