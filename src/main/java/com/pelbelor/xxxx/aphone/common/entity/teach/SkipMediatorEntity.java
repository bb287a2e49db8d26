/*
 * Parameter bundle handed along when opening a book's menu, module or resource. It holds book
 * details, the current menu and module, a few behaviour flags, an entry source code and a study
 * type. Every setter assigns one field and returns this, so a caller fills it in one chain, such
 * as new SkipMediatorEntity().setBookId(5714).setSource(1).setNeedFinishActivity(true). Fields
 * left unset keep 0, null or false, except needHandlePermission.
 */
package com.pelbelor.xxxx.aphone.common.entity.teach;

/**
 * @function 页面传递类
 */
public class SkipMediatorEntity {
    public String subjectId; //学科id
    public String bookName;  //书名
    public int grade;        //年级
    public int volume;       //册别('1'上册  '2'下册)
    public int bookId;       //课本id

    public LearnMenuEntity learnMenuEntity; //当前菜单
    public LearnMenuEntity.Model model;     //当前模块
    public boolean isMenuFunction;          //是否是功能菜单
    /**
     * Starts true, so it stays true unless setNeedHandlePermission(false) is called.
     */
    public boolean needHandlePermission = true;//是否需要权限处理

    public boolean needFinishActivity;//是否需要finish当前activity

    /**
     * 资源进入来源 1:数字教材列表 2:搜索 3 资源详情页 4 资源模块 5 模块资源包拆分 6 练习册模块
     */
    public int source;

    /**
     * 进入资源播放时需要单独的study_type
     */
    public int studyType;


    /**
     * A later call to the same setter overwrites the earlier value, and the order among different
     * setters does not matter.
     */
    public SkipMediatorEntity setStudyType(int studyType) {
        this.studyType = studyType;
        return this;
    }

    public SkipMediatorEntity setSubjectId(String subjectId) {
        this.subjectId = subjectId;
        return this;
    }

    public SkipMediatorEntity setBookName(String bookName) {
        this.bookName = bookName;
        return this;
    }

    public SkipMediatorEntity setGrade(int grade) {
        this.grade = grade;
        return this;
    }

    public SkipMediatorEntity setVolume(int volume) {
        this.volume = volume;
        return this;
    }

    public SkipMediatorEntity setBookId(int bookId) {
        this.bookId = bookId;
        return this;
    }

    public SkipMediatorEntity setLearnMenuEntity(LearnMenuEntity learnMenuEntity) {
        this.learnMenuEntity = learnMenuEntity;
        return this;
    }

    public SkipMediatorEntity setModel(LearnMenuEntity.Model model) {
        this.model = model;
        return this;
    }

    /**
     * The setter name drops the is prefix but still writes isMenuFunction.
     */
    public SkipMediatorEntity setMenuFunction(boolean menuFunction) {
        isMenuFunction = menuFunction;
        return this;
    }

    public SkipMediatorEntity setNeedFinishActivity(boolean needFinishActivity) {
        this.needFinishActivity = needFinishActivity;
        return this;
    }

    public SkipMediatorEntity setSource(int source) {
        this.source = source;
        return this;
    }

    /**
     * 是否需要权限判断
     */
    public SkipMediatorEntity setNeedHandlePermission(boolean needHandlePermission) {
        this.needHandlePermission = needHandlePermission;
        return this;
    }
}
