// Stand-in for the com.gallelio reader library's TOCMvpView, not in this build: the table-of-contents
// view as TableOfContentsPresenter sees it.
package com.gallelio.ui.tableofcontents.presenter;

import com.gallelio.model.TOCLinkWrapper;

import java.util.ArrayList;

public interface TOCMvpView {
    void onLoadTOC(ArrayList<TOCLinkWrapper> tocLinkWrapperList);

    void onError();
}
