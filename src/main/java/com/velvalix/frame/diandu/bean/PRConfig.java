/*
 * Holds the reader settings as public fields that are copied once from a Builder. Each Builder
 * setter stores one value and returns the same Builder so calls can be chained, and build() passes
 * the Builder to the private constructor, which copies every field across. Any value never set
 * keeps the Java default: null for the strings and false for the booleans. Later setter calls on
 * the Builder affect only configs built after them, but the copied fields are public and not
 * final, so code holding a PRConfig can still change them.
 */
package com.velvalix.frame.diandu.bean;

public class PRConfig {

    public String cache_dir;

    public String book_dir;

    public String xunfeiId;

    public String appkey;

    public boolean isShowPractice;

    public boolean isTestUrl;

    public boolean canRotate;

    public boolean needLoadSo;

    public boolean isShowCustomDialog;

    public boolean isPad;

    public boolean isSelfEvaluate;

    public boolean useYQ;

    public boolean useCustom;

    public boolean share_evaluate_result;


    /**
     * Private, so Builder.build() is the only way to get an instance; each of the fourteen Builder
     * fields is copied to the field of the same meaning, so a field added to both classes must
     * also be added here or it stays at its default.
     */
    private PRConfig(Builder builder){
        this.isShowCustomDialog = builder.isShowCustomDialog;
        this.isShowPractice = builder.isShowPractice;
        this.isSelfEvaluate = builder.isSelfEvaluate;
        this.appkey = builder.appkey;
        this.cache_dir = builder.cache_dir;
        this.book_dir = builder.book_dir;
        this.xunfeiId = builder.xunfeiId;
        this.needLoadSo = builder.needLoadSo;
        this.isPad = builder.isPad;
        this.canRotate = builder.canRotate;
        this.useYQ = builder.useYQ;
        this.useCustom = builder.useCustom;
        this.isTestUrl = builder.isTestUrl;
        this.share_evaluate_result = builder.share_evaluate_result;
    }

    /**
     * Collects the values before construction; one Builder can be reused, and each build() call
     * takes a snapshot of its fields at that moment.
     */
    public static class Builder{
        private String cache_dir;
        private String book_dir;
        private String xunfeiId;
        private String appkey;
        private boolean isShowPractice;
        private boolean isTestUrl;
        private boolean canRotate;
        private boolean needLoadSo;
        private boolean isShowCustomDialog;
        private boolean isPad;
        private boolean isSelfEvaluate;
        private boolean useYQ;
        private boolean useCustom;
        private boolean share_evaluate_result;


        /**
         * Returns a new PRConfig on every call, so two calls give two separate objects with equal
         * values.
         */
        public PRConfig build(){
            return new PRConfig(this);
        }

        public Builder setSelfEvaluate(boolean isSelfEvaluate){
            this.isSelfEvaluate = isSelfEvaluate;
            return this;
        }


        public Builder setAppKey(String  appkey){
            this.appkey = appkey;
            return this;
        }
        /**
         * 缓存目录
         * **/
        public Builder setCache_dir(String  cache_dir){
            this.cache_dir = cache_dir;
            return this;
        }

        /**
         * 数据存储路径
         * **/
        public Builder setBook_dir(String  book_dir){
            this.book_dir = book_dir;
            return this;
        }


        public Builder setXunfeiId(String  xunfeiId){
            this.xunfeiId = xunfeiId;
            return this;
        }

        /**
         * 测评结果是否显示练习按钮
         * **/
        public Builder setShowPractice(boolean  isShowPractice){
            this.isShowPractice = isShowPractice;
            return this;
        }
        /**
         * 是否测试环境
         * **/
        public Builder setServiceTest(boolean  isTestUrl){
            this.isTestUrl = isTestUrl;
            return this;
        }

        /**
         * 是否可以横竖屏切换
         * **/
        public Builder setCanRotate(boolean  canRotate){
            this.canRotate = canRotate;
            return this;
        }
        /**
         * 是否需要加载讯飞so库
         * **/
        public Builder setIsNeedLoadSo(boolean  needLoadSo){
            this.needLoadSo = needLoadSo;
            return this;
        }
        /**
         *是否显示自定义没有自动打开的弹窗，需要自己处理
         * **/
        public Builder setIsShowCustomBuyTip(boolean  isShowCustomDialog){
            this.isShowCustomDialog = isShowCustomDialog;
            return this;
        }
        /**
         *是否是pad
         * **/
        public Builder setPad(boolean  pad){
            this.isPad = pad;
            return this;
        }

        /**
         *是否使用优群讯飞引擎
         * **/
        public Builder setUseYQ(boolean  useYQ){
            this.useYQ = useYQ;
            return this;
        }

        /**
         *是否使用自定义测评
         * **/
        public Builder useCustomEvaluate(boolean  useCustom){
            this.useCustom = useCustom;
            return this;
        }

        /**
         *是否分享测评结果
         * **/
        public Builder setUseCustomShare(boolean  useCustom){
            this.share_evaluate_result = useCustom;
            return this;
        }

    }


}
