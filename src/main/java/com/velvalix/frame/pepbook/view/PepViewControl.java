/*
 * Hosts a PDF viewer inside a container the caller supplies and exposes it through PepViewHost.
 * init must run first: it builds the PDFViewCtrl and UIExtensionsManager, adds the content view
 * and registers the annotation and document listeners. openBook then loads a book from in-memory
 * bytes, a local file, a URI or a download, and a download ends by calling openBook again. The
 * document listener stores the opened PDFDoc in pdfDoc, which many query methods check before
 * touching pages or annotations. destory closes the document once and then releases listeners,
 * views and references, after which methods that check pdfViewCtrl return early or a default.
 */
package com.velvalix.frame.pepbook.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.common.Range;
import com.zaltero.sdk.fdf.FDFDoc;
import com.zaltero.sdk.pdf.PDFDoc;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.uiextensions.UIExtensionsManager;
import com.zaltero.uiextensions.annots.AnnotEventListener;
import com.zaltero.uiextensions.config.Config;
import com.zaltero.uiextensions.utils.AppAnnotUtil;
import com.zaltero.uiextensions.utils.AppDmUtil;
import com.velvalix.frame.download.DownloadManger;
import com.velvalix.frame.download.callback.DownloadCallback;
import com.velvalix.frame.download.data.DownloadData;
import com.velvalix.frame.pepbook.PepDownloadManager;
import com.velvalix.frame.pepbook.bean.PepBook;
import com.velvalix.frame.pepbook.listener.IModule;
import com.velvalix.frame.pepbook.listener.PepBookOpenListener;
import com.velvalix.frame.pepbook.listener.PepCloseListener;
import com.velvalix.frame.pepbook.listener.PepDoubleTapListener;
import com.velvalix.frame.pepbook.listener.PepNavigationListener;
import com.velvalix.frame.pepbook.listener.PepPageChangeListener;
import com.velvalix.frame.pepbook.listener.PepTask;
import com.velvalix.frame.pepbook.listener.PepViewHost;
import com.velvalix.frame.pepbook.utils.PepAnnotUtil;
import com.velvalix.frame.pepbook.utils.PepPasswordUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PepViewControl implements PepViewHost {

    /**
     * Run by onDocClosed, and by closeDocument on a repeated call, where closeNotified limits it
     * to once.
     */
    PepCloseListener closeListener;
    /**
     * Kept so releaseResources can unregister each listener from pdfViewCtrl before dropping the
     * view.
     */
    List<PepPageChangeListener> pageListeners = new ArrayList<>();
    List<PepDoubleTapListener> doubleTapListeners = new ArrayList<>();
    Activity activity;
    private PDFViewCtrl pdfViewCtrl;
    private UIExtensionsManager uiExtensionsManager;
    private ViewGroup containerView;
    private PepBookOpenListener loadListener;
    private PepBook book;
    /**
     * Chooses between opening a remote url directly as a Uri and downloading it to the pdf path
     * first.
     */
    private boolean openByUri = false;
    /**
     * Tasks removed from pdfViewCtrl when the document is closed.
     */
    private List<PepTask> tasks = new ArrayList<>();
    /**
     * Set only by onDocOpened and cleared by closeDocument; many accessors below treat null as "no
     * usable document yet".
     */
    private PDFDoc pdfDoc;
    /**
     * Set when an annotation of one of three tracked types is added, modified or deleted, and
     * reset in onDocWillOpen, so it covers the current document only.
     */
    private boolean annotChanged;
    /**
     * Created in init on the calling thread's looper; openBook's loader thread posts setDoc
     * through it so the view is changed on that thread.
     */
    private Handler handler;
    private boolean closed;//文档关闭
    private boolean closeNotified;//关闭回调
    /**
     * The first call cancels tasks, drops pdfDoc and asks the view to close, swallowing failures
     * so closed is still set. Later calls close nothing and instead run closeListener once,
     * guarded by closeNotified.
     */
    private void closeDocument() {
        if (!closed) {//文档只关闭一次
            if (tasks.size() > 0) {//取消之前可能还存在的task
                for (PepTask task : tasks) {
                    if (null != pdfViewCtrl) pdfViewCtrl.removeTask(task);
                }
                tasks.clear();
            }
            if (null != pdfDoc) {
                pdfDoc = null;
            }
            // An exception from closeDoc is only logged, so destory can still go on to
            // releaseResources.
            try {
                if (pdfViewCtrl != null) {
                    pdfViewCtrl.closeDoc();
                }
            } catch (Exception e) {
                Log.e("PDFClose", "CloseEecption " + System.currentTimeMillis());
            }
            closed = true;//标识文档关闭,以后不再关闭
        } else {
            if (closeListener != null && !closeNotified) {
                closeNotified = true;//是否已经回调
                closeListener.run();
            }
        }
    }

    /**
     * Unregisters every listener this class added, destroys the UI extensions and nulls the view,
     * activity and listeners. It returns at once when pdfViewCtrl is already null, so a second
     * call does nothing.
     */
    private void releaseResources() {
        if (pdfViewCtrl == null) return;
        // Drops pending posts, such as a setDoc from openBook's loader thread, so none reaches a
        // view that is being released.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        pdfViewCtrl.unregisterDocEventListener(docListener);
        if (uiExtensionsManager != null) {
            uiExtensionsManager.getDocumentManager().unregisterAnnotEventListener(annotListener);
        }
        docListener = null;
        for (PepPageChangeListener listener : pageListeners) {
            pdfViewCtrl.unregisterPageEventListener(listener);
        }
        pageListeners.clear();
        for (PepDoubleTapListener listener : doubleTapListeners) {
            pdfViewCtrl.unregisterDoubleTapEventListener(listener);
        }
        doubleTapListeners.clear();
        // Destroys the UI extensions with the activity they were attached to in init, before that
        // activity reference is dropped.
        uiExtensionsManager.onDestroy(activity);
        activity = null;
        uiExtensionsManager = null;
        pdfViewCtrl = null;
        book = null;
        // Emptying the container detaches the content view that init added to the caller's layout.
        if (null != containerView) {
            containerView.removeAllViews();
        }
        containerView = null;
        closeListener = null;
        loadListener = null;
    }

    @Override
    public int getCurrentPage() {
        // Returns 0, the same value as the first page, when no document is set or the view was
        // released.
        if (pdfViewCtrl == null || pdfViewCtrl.getDoc() == null) return 0;
        return pdfViewCtrl.getCurrentPage();
    }

    @Override
    public int getCurrentPageIndex() {
        if (null == pdfDoc || pdfViewCtrl == null || pdfViewCtrl.getDoc() == null) return 0;
        return pdfViewCtrl.getCurrentPage();
    }

    @Override
    public PDFPage getPage(int index) {
        try {
            if (pdfViewCtrl == null || pdfViewCtrl.getDoc() == null)
                return null;
            return pdfViewCtrl.getDoc().getPage(index);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Annot getCurrentAnnot() {
        if (null == pdfDoc || pdfViewCtrl == null || pdfViewCtrl.getDoc() == null)
            return null;
        if (null == uiExtensionsManager || uiExtensionsManager.getDocumentManager() == null)
            return null;
        return uiExtensionsManager.getDocumentManager().getCurrentAnnot();
    }

    @Override
    public void destory() {
        try {
            if (this.pdfViewCtrl == null) return;
            closeDocument();
            releaseResources();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Annot findFlaggedAnnot() {
        if (null == pdfDoc || pdfViewCtrl == null || pdfViewCtrl.getDoc() == null || null == uiExtensionsManager || null == pdfDoc)
            return null;

        try {
            int current = getCurrentPageIndex();
            int count = pdfDoc.getPageCount();
            for (int i = current; i < count; i++) {
                if (pdfDoc.getPage(i) == null || pdfDoc.getPage(i).getAnnotCount() == 0) {
                    continue;
                }
                int num = pdfDoc.getPage(i).getAnnotCount();
                for (int j = 0; j < num; j++) {
                    String content = pdfDoc.getPage(i).getAnnot(j).getContent();
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(content);
                    } catch (JSONException e) {
                        // Not an area's JSON (such as a user's note): it carries no flag.
                        continue;
                    }
                    // Content without the tag reads as "0", so only an explicit "1" counts as
                    // flagged.
                    String tag = jsonObject.optString("", "0");
                    if (tag.equals("1")) {
                        return pdfDoc.getPage(i).getAnnot(j);
                    }
                }
            }
            return null;
        } catch (PDFException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void setPageLayoutMode(int pageLayoutMode) {
        if (pdfViewCtrl == null) return;
        pdfViewCtrl.setPageLayoutMode(pageLayoutMode);
    }

    /**
     * Must run before openBook; register calls made earlier are ignored because pdfViewCtrl is
     * still null. The view gets the application context while the UI extensions are attached to
     * the activity.
     */
    public void init(Activity activity, ViewGroup containerView, Config config) {
        handler = new Handler();
        this.activity = activity;
        Context context = activity.getApplicationContext();
        this.containerView = containerView;
        pdfViewCtrl = new PDFViewCtrl(context);
        if (config == null) {
            uiExtensionsManager = new UIExtensionsManager(context, pdfViewCtrl);
        } else {
            uiExtensionsManager = new UIExtensionsManager(context, pdfViewCtrl, config);
        }
        // Both built-in toolbars are turned off, so only the document content fills the container.
        uiExtensionsManager.enableTopToolbar(false);
        uiExtensionsManager.enableBottomToolbar(false);
        pdfViewCtrl.setUIExtensionsManager(uiExtensionsManager);
        uiExtensionsManager.setAttachedActivity(activity);
        // The content view fills the container in both directions.
        containerView.addView(uiExtensionsManager.getContentView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (null != uiExtensionsManager) {
            uiExtensionsManager.getDocumentManager().registerAnnotEventListener(annotListener);
        }
        // Registered here so that onDocOpened, which stores pdfDoc and reports the start, fires
        // for every later openBook.
        pdfViewCtrl.registerDocEventListener(docListener);
        pdfViewCtrl.setPageSpacing(0);//去掉页间间距
    }


    /**
     * Picks one source in order: in-memory PDF bytes, an existing file at the pdf path, then the
     * url. Success is reported later through docListener, failures through
     * loadListener.onBookFailed. Each path uses the upper-cased MD5 string of the book id as the
     * password, except a local file with an empty id, which opens with none.
     */
    public void openBook(final PepBook book) {
        this.book = book;
        // Clears the active tool and selection of any document already shown before the new one
        // loads.
        resetToolState();
        try {
            // Built even when bytes are given, because its parent directory is also where a
            // download is written.
            File file = new File(book.getPdfPath());
            if (book.getPdfDatas() != null) {
                // Loading and FDF import run off the calling thread; only setDoc is posted back
                // through handler.
                new Thread() {
                    public void run() {
                        try {
                            PDFDoc doc = null;
                            doc = new PDFDoc(book.getPdfDatas());
                            byte[] password = (PepPasswordUtil.md5("" + book.getId() + "")).toUpperCase().getBytes();
                            doc.load(password);
                            if (!TextUtils.isEmpty(book.getFdfPath())) {
                                FDFDoc fdfDoc = new FDFDoc(book.getFdfPath());
                                // Merges the FDF annotations into the loaded document before it
                                // reaches the view, then frees the FDF object.
                                doc.importFromFDF(fdfDoc, 2, new Range());
                                fdfDoc.delete();
                            }
                            final PDFDoc loaded = doc;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    pdfViewCtrl.setDoc(loaded);
                                }
                            });
                        } catch (PDFException e) {
                            e.printStackTrace();
                            // This failure callback runs on the loader thread, not on the
                            // handler's thread.
                            if (loadListener != null) {
                                loadListener.onBookFailed(book, e.getMessage());
                            }
                        }

                    }
                }.start();
            } else if (file.exists()) {
                byte[] passwordArray = (PepPasswordUtil.md5("" + book.getId() + "")).toUpperCase().getBytes();
                if (TextUtils.isEmpty(book.getId())) {
                    pdfViewCtrl.openDoc(book.getPdfPath(), null);//密码为空
                } else {
                    pdfViewCtrl.openDoc(book.getPdfPath(), passwordArray);
                }
            } else if (!TextUtils.isEmpty(book.getUrl())) {
                if (openByUri) {
                    byte[] passwordArray = (PepPasswordUtil.md5("" + book.getId() + "")).toUpperCase().getBytes();
                    Uri uri = Uri.parse(book.getUrl());
                    pdfViewCtrl.openDoc(uri, passwordArray);
                } else {
                    // Creates the pdf path's directory so the temporary download file can be
                    // written beside the final file.
                    File tempfile = file.getParentFile();
                    if (!tempfile.exists()) tempfile.mkdirs();
                    DownloadManger	.getInstance(PepDownloadManager.getInstance().getContext());
                    // Downloads to the pdf path plus ".temp"; onFinish renames it into place and
                    // calls openBook again.
                    DownloadManger.getInstance(PepDownloadManager.getInstance().getContext()).start(new DownloadData(book.getUrl(), book.getPdfPath() + ".temp", "temp.pdf"), new DownloadCallback() {

                        @Override
                        public void onWait() {

                        }

                        @Override
                        public void onStart(long alreadyDownload, long total, float pecent) {

                        }

                        @Override
                        public void onProgress(long alreadyDownload, long total, float pecent, String status) {
                            // Forwards the download percentage as the book's opening progress.
                            if (loadListener != null) {
                                loadListener.onProgress(pecent);
                            }
                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onCancel() {
                            if (null != loadListener) {
                                loadListener.onBookFailed(book, "cancel");
                            }
                        }

                        @Override
                        public void onError(String error) {
                            Log.i("PepViewControl", "error is:" + error);
                            if (null != loadListener) {
                                loadListener.onBookFailed(book, error);
                            }
                        }

                        @Override
                        public void onFinish(File downloadedFile) {
                            try {
                                downloadedFile.renameTo(new File(book.getPdfPath()));
                                // With the download now at the pdf path, this second openBook
                                // takes the existing-file branch.
                                openBook(book);
                                loadListener.onBookFinished(book);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Any other failure, such as a null pdf path, reaches onBookFailed with the exception
            // message.
            e.printStackTrace();
            if (loadListener != null) loadListener.onBookFailed(book, e.getMessage());
        }
    }

    public void setNavigationListener(PepNavigationListener listener) {

    }



    public void setLoadListener(PepBookOpenListener listener) {
        this.loadListener = listener;
    }

    /**
     * Returns the root of the view hierarchy that holds pdfViewCtrl; valid only between init and
     * destory.
     */
    public View getView() {
        return pdfViewCtrl.getRootView();
    }

    /**
     * Leaves the active tool handler and clears the selected annotation, but only once a document
     * is open; errors are printed and ignored.
     */
    public void resetToolState() {
        try {
            if (null == pdfDoc || pdfViewCtrl == null || pdfViewCtrl.getDoc() == null)
                return;
            if (null != uiExtensionsManager && uiExtensionsManager.getDocumentManager() != null) {
                if (uiExtensionsManager != null && uiExtensionsManager.getCurrentToolHandler() != null) {
                    uiExtensionsManager.setCurrentToolHandler(null);
                }
                if (uiExtensionsManager != null && uiExtensionsManager.getDocumentManager() != null && uiExtensionsManager.getDocumentManager().getCurrentAnnot() != null) {
                    uiExtensionsManager.getDocumentManager().setCurrentAnnot(null);//清掉当前选中的annot
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void gotoPage(int pageIndex) {
        // Does nothing without a document; the index goes to the view unchecked.
        if (pdfViewCtrl == null || pdfViewCtrl.getDoc() == null) return;
        pdfViewCtrl.gotoPage(pageIndex);
    }

    @Override
    public List<Annot> getAnnots(int page) {
        if (null == pdfDoc || pdfViewCtrl == null || pdfViewCtrl.getDoc() == null || null == pdfDoc)
            return new ArrayList<>();
        try {
            PDFPage pp = pdfDoc.getPage(page);
            if (pp != null && pp.getAnnotCount() > 0) {
                List<Annot> annots = new ArrayList<>();
                for (int i = 0; i < pp.getAnnotCount(); i++) {
                    annots.add(pp.getAnnot(i));
                }
                return annots;
            }
        } catch (PDFException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void showAnnot(Annot annot) {
        if (annot == null) return;
        if (null == pdfDoc || pdfViewCtrl == null || pdfViewCtrl.getDoc() == null)
            return;
        try {
            pdfViewCtrl.refresh(annot.getPage().getIndex(), AppDmUtil.rectFToRect(PepAnnotUtil.getAnnotRect(annot)));
        } catch (PDFException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addModule(IModule module) {
        module.setViewControl(pdfViewCtrl);
        module.setUIExtensionsManager(uiExtensionsManager);
        module.loadModule();
    }

    @Override
    public void registerDoubleTapListener(PepDoubleTapListener listener) {
        if (pdfViewCtrl != null) {
            pdfViewCtrl.registerDoubleTapEventListener(listener);
            doubleTapListeners.add(listener);
        }
    }

    @Override
    public synchronized void refresh() {
        if (null == pdfDoc || pdfViewCtrl == null || pdfViewCtrl.getDoc() == null)
            return;
        Rect rect = new Rect();
        if (pdfViewCtrl.getGlobalVisibleRect(rect)) {
            pdfViewCtrl.refresh(pdfViewCtrl.getCurrentPage(), rect);
            if (pdfViewCtrl.getPageLayoutMode() == 3)
                pdfViewCtrl.refresh(pdfViewCtrl.getCurrentPage() + 1, rect);
        }
    }

    @Override
    public void registerPageChangeListener(PepPageChangeListener listener) {
        if (pdfViewCtrl != null) {
            pdfViewCtrl.registerPageEventListener(listener);
            pageListeners.add(listener);
        }
    }

    @Override
    public void setCurrentAnnot(Annot annot) {
        if (null == uiExtensionsManager || uiExtensionsManager.getDocumentManager() == null || pdfViewCtrl.getDoc() == null)
            return;
        uiExtensionsManager.getDocumentManager().setCurrentAnnot(AppAnnotUtil.createAnnot(annot));
    }

    @Override
    public Annot getHighlightAnnot() {
        return getCurrentAnnot();
    }

    @Override
    public void setHighlightAnnot(Annot annot) {
        setCurrentAnnot(annot);
    }

    /**
     * Only additions, modifications and deletions of the three listed annotation types set
     * annotChanged; selection changes and pending deletes leave it alone.
     */
    AnnotEventListener annotListener = new AnnotEventListener() {
        @Override
        public void onAnnotChanged(Annot lastAnnot, Annot currentAnnot) {
        }

        @Override
        public void onAnnotAdded(PDFPage page, Annot annot) {
            try {
                if (annot.getType() == 9 || annot.getType() == 4 || annot.getType() == 15) {
                    annotChanged = true;
                }
            } catch (PDFException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAnnotWillDelete(PDFPage page, Annot annot) {
        }

        @Override
        public void onAnnotDeleted(PDFPage page, Annot annot) {
            try {
                if (annot.getType() == 9 || annot.getType() == 4 || annot.getType() == 15) {
                    annotChanged = true;
                }
            } catch (PDFException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAnnotModified(PDFPage page, Annot annot) {
            try {
                if (annot.getType() == 9 || annot.getType() == 4 || annot.getType() == 15) {
                    annotChanged = true;
                }
            } catch (PDFException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Bridges the viewer's document events to loadListener and closeListener, and is the only
     * place pdfDoc gets a document.
     */
    PDFViewCtrl.IDocEventListener docListener = new PDFViewCtrl.IDocEventListener() {
        @Override
        public void onDocOpened(PDFDoc pdfDoc, int i) {
            // Runs before pdfDoc is replaced, so it acts on the state of the previously stored
            // document, if any.
            resetToolState();
            Log.i("PepViewControl", "onDocOpened");
            PepViewControl.this.pdfDoc = pdfDoc;
            // A null document is reported as a failure and pdfDoc stays null, so guarded methods
            // keep returning defaults.
            if (null == pdfDoc) {
                if (loadListener != null) loadListener.onBookFailed(book, "load Fail doc is null ");
                return;
            }
            try {
                int pageCount = pdfDoc.getPageCount();
                if (null != book) {
                    // The page count is recorded on the book before onBookStart fires, so
                    // listeners see it already set.
                    book.setTotalPage(pageCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (loadListener != null) {
                loadListener.onBookStart(book);
            }
        }

        @Override
        public void onDocWillOpen() {
            // A new document starts with no recorded annotation change.
            annotChanged = false;

            Log.i("PepViewControl", "willopen");
        }

        @Override
        public void onDocWillClose(PDFDoc pdfDoc) {

        }

        @Override
        public void onDocClosed(PDFDoc pdfDoc, int i) {
            // Closing is reported to loadListener as a pause of the book, then closeListener runs.
            if (null != loadListener) {
                loadListener.onBookPaused(book);
            }
            if (null != closeListener) {
                closeListener.run();
            }
        }

        @Override
        public void onDocWillSave(PDFDoc pdfDoc) {

        }

        @Override
        public void onDocSaved(PDFDoc pdfDoc, int i) {

        }
    };

}
