// Stand-in for the com.gallelio reader library's MainMvpView, not in this build: the reader screen as
// MainPresenter sees it.
package com.gallelio.ui.folio.presenter;

import org.readium.r2_streamer.model.publication.EpubPublication;

public interface MainMvpView {
    void onLoadPublication(EpubPublication publication);

    void onError();
}
