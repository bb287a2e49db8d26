package com.velvalix.frame.diandu.bean;

import com.zaltero.sdk.pdf.annots.Annot;

import java.util.List;

/**
 * A playable area of the open book: its resource id, the page annotation and the parsed content.
 */
public class ResData {
    private final String id;
    private final Annot annot;
    private final AnnotInfo annotInfo;

    public ResData(String id, Annot annot, AnnotInfo annotInfo) {
        this.id = id;
        this.annot = annot;
        this.annotInfo = annotInfo;
    }

    public String getId() {
        return id;
    }

    public Annot getAnnot() {
        return annot;
    }

    public AnnotInfo getAnnotInfo() {
        return annotInfo;
    }

    public List<NextResInfo> getNextResInfos() {
        return annotInfo == null ? null : annotInfo.getNextResInfos();
    }

    /**
     * The link this area takes in the given chain; with no link of that chain (or chain 0, not
     * chosen yet) the first link.
     */
    public NextResInfo getNextResInfo(int chainIndex) {
        List<NextResInfo> infos = getNextResInfos();
        if (infos == null || infos.isEmpty()) {
            return null;
        }
        for (NextResInfo info : infos) {
            if (info.getChainIndex() == chainIndex) {
                return info;
            }
        }
        return infos.get(0);
    }
}
