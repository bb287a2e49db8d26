/*
 * Hands a manifest URL to a ManifestTask with this presenter as its callback. The task's
 * publication or error is then passed straight on to the MainMvpView given at construction.
 */
package com.gallelio.ui.folio.presenter;

import com.gallelio.ui.base.ManifestCallBack;
import com.gallelio.ui.base.ManifestTask;

import org.readium.r2_streamer.model.publication.EpubPublication;

public class MainPresenter implements ManifestCallBack {

    private MainMvpView mainMvpView;

    public MainPresenter(MainMvpView mainMvpView) {
        this.mainMvpView = mainMvpView;
    }

    @Override
    public void onError() {
        mainMvpView.onError();
    }

    @Override
    public void onReceivePublication(EpubPublication publication) {
        mainMvpView.onLoadPublication(publication);
    }

    public void parseManifest(String urlString) {
        // A new task is created for every call, so repeated calls each report back through
        // onReceivePublication or onError.
        new ManifestTask(this).execute(urlString);
    }

}
