/*
 * Describes one node of a book's table of contents. pid, nodeID and the children list form the
 * tree. Each node's start and end can come either from a named page with an explicit index or from
 * a plain page number shifted by the app-wide page offset.
 */
package com.velvalix.frame.diandu.bean;

import com.velvalix.frame.diandu.utils.StringUtils;

import java.util.List;

import config.AppConfig;

public class Catalog {

    private String pid;
    private String nodeID;
    private String nodeName;
    private String beginPageName;
    private String endPageName;
    private int beginPage;
    private int endPage;
    private int beginIndex;
    private int endIndex;
    private int type;
    private boolean isBefore;
    private boolean hasChild;
    /**
     * Child nodes. hasChild is a separate flag that its own setter changes, so the flag and this
     * list are not tied together.
     */
    private List<Catalog> children;

    /**
     * Returns beginPageName when StringUtils.isEmpty reports it non-empty; otherwise returns
     * beginPage turned into text, so page 12 becomes "12".
     */
    public String getBeginName() {
        return StringUtils.isEmpty(beginPageName) ? beginPage+"":this.beginPageName;
    }
    // Without a page name the position is derived from the page number minus the configured offset
    public int getBeginPosition(){
        return StringUtils.isEmpty(beginPageName)?beginPage-AppConfig.pageOffset:beginIndex;
    }
    public List<Catalog> getChildren() {
        return children;
    }

    /**
     * Mirrors getBeginPosition for the end of the node. With no endPageName it returns endPage
     * minus AppConfig.pageOffset, so endPage 20 with an offset of 2 gives 19; with a name it
     * returns endIndex unchanged.
     */
    public int getEndPosition() {
        return StringUtils.isEmpty(endPageName)?endPage-AppConfig.pageOffset:endIndex;
    }

    public String getNodeID() {
        return nodeID;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getPid() {
        return pid;
    }

    public int getType() {
        return type;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setBeginIndex(int beginIdx) {
        this.beginIndex = beginIdx;
    }
    public void setBeginPage(int beginPage) {
        this.beginPage = beginPage;
    }

    public void setBeginPageName(String beginPageName) {
        this.beginPageName = beginPageName;
    }

    public void setChildren(List<Catalog> children) {
        this.children = children;
    }

    public void setEndIndex(int endIdx) {
        this.endIndex = endIdx;
    }
    public void setEndPage(int endPage) {
        this.endPage = endPage;
    }

    public void setEndPageName(String endPageName) {
        this.endPageName = endPageName;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public void setNodeID(String nodeID) {
        this.nodeID = nodeID;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setType(int type) {
        this.type = type;
    }

}
