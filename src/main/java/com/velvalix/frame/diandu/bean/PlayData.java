/*
 * Tracks a playback sequence of annotation resources across PDF pages. addResData parses each
 * annotation's JSON content into an AnnotInfo, stores a ResData by id, and keeps the first and end
 * entries together with a shared chainIndex chosen by comparing the next-link chain indices of
 * those two entries. getNext uses that chainIndex, through getNextResInfo, to pick the link out of
 * a resource and checks the purchase limits, posting ShowBuyDialog on the EventBus and returning
 * null when blocked. It then scans the target page's annotations for the matching resid and can
 * queue a page change. isEnd compares against endResData to tell when playback stops. chainIndex
 * starts at -1 and is changed by addResData, initChianIndex and setChainIndex, so the link chosen
 * depends on whichever of these ran last.
 */
package com.velvalix.frame.diandu.bean;

import android.util.Log;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.google.gson.Gson;
import com.velvalix.frame.diandu.event.ShowBuyDialog;
import com.velvalix.frame.pepbook.PepBookManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import config.AppConfig;

import org.greenrobot.eventbus.EventBus;

public class PlayData implements Serializable {


    private final String TAG = "PlayDataTAG";
    private PlayMode mode;
    /**
     * Keyed by resource id; adding an id that is already present replaces the entry without
     * changing the size.
     */
    private Map<String, ResData> annots;

    /**
     * One of the two endpoints of the sequence; addResData may swap it with endResData.
     */
    private ResData fristResData;

    private ResData endResData;

    private int index = 0;
    private int pageIndex = 0;

    public PlayData(PlayMode mode) {
        // -1 until a chain index is chosen; getNextResInfo passes it to ResData as is.
        chainIndex = -1;
        annots = new HashMap<>();
        this.mode = mode;
    }

    /**
     * The annotation content must be JSON that includes a resid. Any exception is printed and
     * swallowed, and because the put comes first, the map may already hold the new entry when a
     * later step fails.
     */
    public void addResData(Annot annot) {
        try {
            String content = annot.getContent().toString();
            AnnotInfo annotInfo = new Gson().fromJson(content, AnnotInfo.class);
            ResData resData = new ResData(annotInfo.getResid(), annot, annotInfo);
            annots.put(resData.getId(), resData);
            // The first entry added becomes both the start and the end.
            if (annots.size() == 1) {
                fristResData = resData;
                endResData = resData;
            } else {
                endResData = resData;
                // The new entry replaces endResData before this check; if it has the same id as
                // the first, nothing else changes.
                if (fristResData.getId().equals(endResData.getId())) {
                    return;
                }
                // Both page strings must parse as int. Otherwise NumberFormatException jumps to
                // the catch and no chain index is chosen.
                Integer.parseInt(fristResData.getAnnotInfo().getPage());
                Integer.parseInt(annotInfo.getPage());
                List<Integer> firstChain = new ArrayList<>();
                List<Integer> endChain = new ArrayList<>();
                // Chain indices are stored zero-based, one less than each link's own value.
                if (fristResData.getNextResInfos() != null && fristResData.getNextResInfos().size() != 0) {
                    for (int i = 0; i < fristResData.getNextResInfos().size(); i++) {
                        firstChain.add(fristResData.getNextResInfos().get(i).getChainIndex() - 1);
                    }
                }
                if (endResData.getNextResInfos() != null && endResData.getNextResInfos().size() != 0) {
                    for (int i = 0; i < endResData.getNextResInfos().size(); i++) {
                        endChain.add(endResData.getNextResInfos().get(i).getChainIndex() - 1);
                    }
                }
                if (endChain.size() != 0 && firstChain.size() != 0) {
                    // pick the pair of chain indices with the smallest distance
                    int distance = Math.abs(firstChain.get(0) - endChain.get(0));
                    int chain1 = firstChain.get(0);
                    int chain2 = endChain.get(0);
                    for (int i = 0; i < firstChain.size(); i++) {
                        for (int j = 0; j < endChain.size(); j++) {
                            if (firstChain.get(i) == 0 || endChain.get(j) == 0) {
                                continue;
                            }
                            int d = Math.abs(firstChain.get(i) - endChain.get(j));

                            if (distance > d) {
                                distance = d;
                                chain1 = firstChain.get(i);
                                chain2 = endChain.get(j);
                            }
                        }
                    }
                    // If the end's index is larger, the order is kept and chain1 is used.
                    // Otherwise, ties included, the new entry becomes first and chain2 is used; in
                    // the example 2<3, so they swap and chainIndex=2.
                    if (chain2 > chain1) {
                        endResData = resData;
                        setChainIndex(chain1);
                    } else {
                        endResData = fristResData;
                        fristResData = resData;
                        setChainIndex(chain2);
                    }
                } else if (firstChain.size() == 0 && endChain.size() != 0) {
                    endResData = fristResData;
                    fristResData = resData;
                    setChainIndex(resData.getNextResInfos().get(0).getChainIndex());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empties only the map; first, end, index and chainIndex keep their values while getSize drops
     * to 0.
     */
    public void clear() {
        annots.clear();
    }

    public ResData getEndResData() {
        return endResData;
    }

    public ResData getFristResData() {
        return fristResData;
    }

    public int getIndex() {
        return index;
    }

    public PlayMode getMode() {
        return mode;
    }

    /**
     * Returns null when there is no next link, when a purchase limit blocks it, when there is no
     * view control, or when no annotation on the target page matches. With isMove true a page
     * change may also be queued.
     */
    public ResData getNext(final ResData res, boolean isMove) {
        final NextResInfo nextRes = getNextResInfo(res);
        if (nextRes == null) {
            return null;
        }
        // Unpurchased books are blocked beyond page 4 in every case. The second check adds a
        // configurable limit, so with freePageCount 2 a link to page 3 is also blocked.
        if (!AppConfig.isPurchased && nextRes.getPage() > 4) {
            EventBus.getDefault().post(new ShowBuyDialog());
            return null;
        }

        if (!AppConfig.isPurchased && AppConfig.limitFreePages && nextRes.getPage() > AppConfig.freePageCount) {
            EventBus.getDefault().post(new ShowBuyDialog());
            return null;
        }

        if (PepBookManager.getInstance().getViewControl() == null) {
            return null;
        }

        PDFPage nextPage = PepBookManager.getInstance().getViewControl().getPage(nextRes.getPage());
        ResData nextResData = null;
        if (nextPage != null) {
            try {
                int count = nextPage.getAnnotCount();
                for (int i = 0; i < count; i++) {
                    Annot annot = nextPage.getAnnot(i);
                    Object object = annot.getContent();
                    String content = object.toString();
                    if (content != null) {
                        AnnotInfo annotInfo = null;
                        try {
                            // Annotations without "resid" in their content are skipped before
                            // parsing, and parse failures are skipped too.
                            if (!content.contains("resid")) {
                                continue;
                            }
                            annotInfo = new Gson().fromJson(content, AnnotInfo.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            continue;
                        }
                        String resId = annotInfo.getResid();
                        // The id match ignores case, and the first matching annotation on the page
                        // wins.
                        if (resId.equalsIgnoreCase(nextRes.getNextResId())) {
                            nextResData = new ResData(annotInfo.getResid(), annot, annotInfo);
                            break;
                        }
                    }
                }
                // The page is changed only when the target differs from the current page, isMove
                // is set and a match was found. The change is handed to the view's post, so it
                // runs later rather than inside this call.
                if (PepBookManager.getInstance().getViewControl().getCurrentPageIndex() != nextRes.getPage() && isMove && nextResData != null) {
                    PepBookManager.getInstance().getView().post(new Runnable() {
                        @Override
                        public void run() {
                            PepBookManager.getInstance().getViewControl().gotoPage(nextRes.getPage());
                        }
                    });
                }
                return nextResData;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return nextResData;
    }

    private int chainIndex;

    /**
     * Takes the link at the current chainIndex. A link with page 0 and next id "0" counts as an
     * end marker and returns null, which makes getNext stop.
     */
    public NextResInfo getNextResInfo(ResData res) {
        NextResInfo nextResInfo = res.getNextResInfo(chainIndex);
        if (nextResInfo != null && nextResInfo.getPage() == 0 && nextResInfo.getNextResId().equalsIgnoreCase("0")) {
            nextResInfo = null;
        }
        return nextResInfo;
    }

    public int getSize() {
        return annots.size();
    }


    /**
     * Looks up the link with the current chainIndex, then adopts that link's own chain index.
     * Nothing changes if res is null or has no link.
     */
    public void initChianIndex(ResData res) {
        if (res != null) {
            NextResInfo nextResInfo = getNextResInfo(res);
            if (nextResInfo != null) {
                chainIndex = getNextResInfo(res).getChainIndex();
                Log.i(TAG, "当前播放资源角标：" + chainIndex);
            }
        }
    }

    /**
     * Returns true when no end has been recorded. Otherwise the ids are compared ignoring case,
     * and res must not be null.
     */
    public boolean isEnd(ResData res) {
        if (endResData == null) {
            return true;
        }
        return res.getId().equalsIgnoreCase(endResData.getId());
    }


    public void setChainIndex(int chainIndex) {
        Log.i(TAG, "当前播放资源角标：" + chainIndex);

        this.chainIndex = chainIndex;
    }

    public void setEndResData(ResData endResData) {
        this.endResData = endResData;
    }

    public void setFristResData(ResData fristResData) {
        this.fristResData = fristResData;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMode(PlayMode mode) {
        this.mode = mode;
    }
}
