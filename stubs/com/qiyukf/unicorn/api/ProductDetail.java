// Stand-in for the qiyu customer service SDK (com.qiyukf.unicorn / com.qiyukf.nimlib), which cannot be had
// here: no service is reachable, so no chat opens and no user is signed in to it. Only the members the app calls.
package com.qiyukf.unicorn.api;

/** A product card sent into the chat. */
public class ProductDetail {
    private String title;
    private String desc;
    private String picture;
    private String url;
    private int show;
    private boolean alwaysSend;
    private boolean sendByUser;

    public static class Builder {
        private final ProductDetail detail = new ProductDetail();

        public Builder setTitle(String title) {
            detail.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            detail.desc = desc;
            return this;
        }

        public Builder setPicture(String picture) {
            detail.picture = picture;
            return this;
        }

        public Builder setUrl(String url) {
            detail.url = url;
            return this;
        }

        public Builder setShow(int show) {
            detail.show = show;
            return this;
        }

        public Builder setAlwaysSend(boolean alwaysSend) {
            detail.alwaysSend = alwaysSend;
            return this;
        }

        public Builder setSendByUser(boolean sendByUser) {
            detail.sendByUser = sendByUser;
            return this;
        }

        public ProductDetail create() {
            return detail;
        }
    }
}
