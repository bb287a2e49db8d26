package app.refresh2;

/**
 * 刷新头和加载尾监听器
 */

public interface OnHeaderFooterListener
        extends OnFooterListener, OnHeaderListener {
}
