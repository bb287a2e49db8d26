/*
 * Shows ABC Time books grouped by level: a popup list picks the level and a ViewPager shows one
 * fragment per book-list entry of that level. Levels and each level's books are cached in
 * preferences as JSON. They are shown from that cache at once and refreshed by request 408
 * (levels) or 409 (books for one level) when the cache is empty or StatisticsReporter reports the
 * call as expired. The selected level starts from the last saved level, and an id passed in the
 * intent overrides it. The user's membership entries mark levels as bought and unlock books. Taps,
 * page changes and the time spent on screen are recorded through AbcOssUtil.
 */
package com.pelbelor.xxxx.aphone.english.activity.abctime;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.dialog.AbcRulesDialog;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookLevelEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcBookListEntity;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEvent;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEventEntity;
import com.pelbelor.xxxx.aphone.english.fragment.abctime.ABCTimeBookListFragment;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.abctime.AbcOssUtil;
import com.pelbelor.xxxx.aphone.util.StatisticsReporter;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.GuideViews;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import de.greenrobot.event.EventBus;

import event.UserInfoChangedEvent;

import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.utils.JsonHp;
import zhl.common.utils.PreferenceUtil;

public class ABCBookListActivity extends BaseStatisticsActivity implements RequestCallback {

    private RotateAnimation rotateUpAnimation;
    private RotateAnimation rotateDownAnimation;
    private PopupWindow levelPopupWindow;

    /**
     * Index into bookLevels used by nearly every method; it must stay below bookLevels.size()
     * whenever it is read.
     */
    private int selectedLevelIndex;

    /**
     * Set from the intent extra, or -1 when it is absent; only values above zero are looked up.
     */
    private int initialBookLevelId;
    private static final String EXTRA_BOOK_LEVEL_ID = "BOOK_LEVEL_ID";
    private long startTime;
    private long duration;

    /**
     * Page last selected in the pager; it is read on destroy to report which book entry was open.
     */
    private int currentPageIndex;

    private List<ABCTimeBookLevelEntity> bookLevels = new ArrayList<>();
    private List<AbcBookListEntity> bookList = new ArrayList<>();
    /**
     * Level saved in preferences for the current user, or null when none was saved.
     */
    private ABCTimeBookLevelEntity lastBookLevel;
    private BookLevelAdapter levelAdapter;
    private PagerAdapter pagerAdapter;
    private AbcRulesDialog rulesDialog;

    @ViewInject(R.id.iv_back)
    ImageView ivBack;
    @ViewInject(R.id.iv_info)
    ImageView ivInfo;
    @ViewInject(R.id.tv_book_level)
    ABCTimeTextView tvBookLevel;
    @ViewInject(R.id.iv_group_up)
    ImageView ivGroupUp;
    @ViewInject(R.id.vp_book_list)
    ViewPager vpBookList;
    @ViewInject(R.id.ll_book_level)
    RelativeLayout llBookLevel;
    @ViewInject(R.id.ll_book_level_list)
    LinearLayout llBookLevelList;
    @ViewInject(R.id.rv_book_level_list)
    RecyclerView rvBookLevelList;

    private void loadAnimations() {
        rotateUpAnimation = (RotateAnimation) AnimationUtils.loadAnimation(this, R.anim.rotate_up);
        rotateDownAnimation = (RotateAnimation) AnimationUtils.loadAnimation(this, R.anim.rotate_down);
    }

    /**
     * The adapter is built on the empty initial list; bookLevels is reassigned later, so
     * refreshLevelList rebinds it through setNewData.
     */
    private void initLevelList() {
        levelAdapter = new BookLevelAdapter(bookLevels);
        rvBookLevelList.setLayoutManager(new LinearLayoutManager(this));
        rvBookLevelList.setAdapter(levelAdapter);
        levelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click is recorded even when the same level is tapped again.
                AbcOssUtil.recordEvent(new OssEventEntity(OssEvent.CLICK_LEVEL, "1", bookLevels.get(position).cat_name, null, null, null, bookLevels.get(position).id + "", bookLevels.get(position).cat_name,null));
                // A book load happens only when the level changes; the popup closes in either
                // case.
                if (selectedLevelIndex != position) {
                    selectedLevelIndex = position;
                    getBookListSp(bookLevels.get(position).id);
                }

                levelPopupWindow.dismiss();
            }
        });
    }

    private void showGuideIfNeeded() {
        String firstStart = PreferenceUtil.getString(this, "ABC_FIRST_GUIDE");
        // The guide is shown unless the stored preference equals OwnApplicationLike.NEED_UPDATE.
        if (!OwnApplicationLike.NEED_UPDATE.equals(firstStart)) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            GuideViews.showAbcGuide(this, (ViewGroup) getWindow().getDecorView(), params, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the guide moves to the second page, but only when there is more than
                    // one page to move to.
                    if (bookList != null && bookList.size() > 1) {
                        vpBookList.setCurrentItem(1, true);
                    }
                }
            });
        }
    }

    private void initLevelPopup() {
        View popView = LayoutInflater.from(this).inflate(R.layout.abc_book_level_popwindows, null);
        // Binds the @ViewInject fields that live inside the popup layout, such as rvBookLevelList,
        // so initLevelList must run after this.
        ViewUtils.inject(this, popView);

        levelPopupWindow = new PopupWindow(
                popView);
        levelPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        levelPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景和点击外部消失
        levelPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        levelPopupWindow.setOutsideTouchable(true);
        levelPopupWindow.setFocusable(true);
        levelPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Turns the arrow back, pairing with the rotate-up animation started when the
                // popup opens.
                ivGroupUp.startAnimation(rotateDownAnimation);
            }
        });
    }

    private void initBookPager() {
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        vpBookList.setAdapter(pagerAdapter);
        vpBookList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPageIndex = position;
                // Reads bookList and bookLevels at the current indices, so both must be filled
                // before a page can be selected.
                AbcOssUtil.recordEvent(new OssEventEntity(OssEvent.CLICK_THEME, "1", bookList.get(position).scene, null, null, null, bookLevels.get(selectedLevelIndex).id + "", bookLevels.get(selectedLevelIndex).cat_name, bookList.get(position).scene));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Leaves selectedLevelIndex unchanged when there is no saved level or the saved id is no
     * longer in the list.
     */
    private void restoreLevelFromLast() {
        if (lastBookLevel != null) {
            for (int i = 0; i < bookLevels.size(); i++) {
                if (lastBookLevel.id == bookLevels.get(i).id) {
                    selectedLevelIndex = i;
                    break;
                }
            }
        }
    }

    /**
     * Runs after restoreLevelFromLast at each call site, so a level passed in the intent wins over
     * the saved one.
     */
    private void restoreLevelFromIntent() {
        if (initialBookLevelId > 0) {
            for (int i = 0; i < bookLevels.size(); i++) {
                if (initialBookLevelId == bookLevels.get(i).id) {
                    selectedLevelIndex = i;
                    break;
                }
            }
        }
    }

    private void refreshLevelList() {
        markPurchasedLevels();
        levelAdapter.setNewData(bookLevels);
        levelAdapter.notifyDataSetChanged();
    }

    /**
     * Only ever sets isBuy to 1 and never clears it. A level is marked when an unexpired entry has
     * its id, or for any entry with cat_id 1000, which marks every level whatever its expiry.
     */
    private void markPurchasedLevels() {
        List<ABCTimeBookLevelEntity> myAbcTimeBooks = OwnApplicationLike.getUserInfo().abcMemberInfo;
        if (myAbcTimeBooks != null && myAbcTimeBooks.size() > 0) {
            for (int i = 0; i < myAbcTimeBooks.size(); i++) {
                // expire_time is multiplied by 1000 to compare it with the current time in
                // milliseconds, so it is held in seconds.
                boolean isValid = new Date().getTime() < myAbcTimeBooks.get(i).expire_time * 1000L;
                for (int j = 0; j < bookLevels.size(); j++) {
                    boolean matchExpire = myAbcTimeBooks.get(i).cat_id == bookLevels.get(j).id && isValid;
                    boolean matchPermanent = myAbcTimeBooks.get(i).cat_id == 1000;

                    if (matchExpire || matchPermanent) {
                        bookLevels.get(j).isBuy = 1;
                    }
                }
            }
        }
    }

    /**
     * The key includes the user id, so each user keeps a separate last level; the level list
     * itself is stored under one shared key.
     */
    private void saveLastLevel(ABCTimeBookLevelEntity bookLevel) {
        String catJson = JsonHp.getGson().toJson(bookLevel, ABCTimeBookLevelEntity.class);
        PreferenceUtil.putString(this, "abc_last_cat" + OauthApplicationLike.getUserId(), catJson);
    }

    private void saveLevelList(List<ABCTimeBookLevelEntity> levels) {
        String catsJson = JsonHp.getGson().toJson(levels, new TypeToken<List<ABCTimeBookLevelEntity>>() {
        }.getType());
        PreferenceUtil.putString(this, "abc_cats", catsJson);
    }

    /**
     * If any entry covers the selected level and is unexpired, or has cat_id 1000, every book on
     * every page is unlocked and the search stops. It assumes bookLevels is non-empty and
     * selectedLevelIndex is valid.
     */
    private void unlockBooksIfMember() {
        List<ABCTimeBookLevelEntity> myAbcTimeBooks = OwnApplicationLike.getUserInfo().abcMemberInfo;
        if (myAbcTimeBooks != null && myAbcTimeBooks.size() > 0) {
            for (int i = 0; i < myAbcTimeBooks.size(); i++) {
                boolean isValid = new Date().getTime() < myAbcTimeBooks.get(i).expire_time * 1000L;
                boolean isExpire = myAbcTimeBooks.get(i).cat_id == bookLevels.get(selectedLevelIndex).id && isValid;
                boolean isPermanent = myAbcTimeBooks.get(i).cat_id == 1000;

                if (isExpire || isPermanent) {
                    for (int j = 0; j < bookList.size(); j++) {
                        for (int k = 0; k < bookList.get(j).book.size(); k++) {
                            bookList.get(j).book.get(k).lock = 0;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * 启动ABCBookListActivity
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ABCBookListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Nothing is loaded when the stored text is empty, so lastBookLevel stays null.
     */
    private void loadLastLevel() {
        String lastLevel = PreferenceUtil.getString(this, "abc_last_cat" + OauthApplicationLike.getUserId());
        if (!TextUtils.isEmpty(lastLevel)) {
            lastBookLevel = JsonHp.getGson().fromJson(lastLevel, ABCTimeBookLevelEntity.class);
        }
    }

    /**
     * With a cache, levels and books are shown from it first and request 408 is sent only if
     * expired. Without a cache a loading dialog and a "Level 0" placeholder are shown until the
     * response arrives.
     */
    private void loadLevelList() {
        String sp = PreferenceUtil.getString(this, "abc_cats");
        if (!TextUtils.isEmpty(sp)) {
            bookLevels = JsonHp.getGson().fromJson(sp, new TypeToken<List<ABCTimeBookLevelEntity>>() {
            }.getType());
            if (bookLevels != null && bookLevels.size() > 0) {
                refreshLevelList();
                restoreLevelFromLast();
                restoreLevelFromIntent();
                getBookListSp(bookLevels.get(selectedLevelIndex).id);
            }
            if (StatisticsReporter.isApiExpired(408)) {
                execute(RequestFactory.create(408), this);
            }
        } else {
            showLoadingDialog();
            tvBookLevel.setText("Level 0");
            execute(RequestFactory.create(408), this);
        }
    }

    /**
     * The cache is read under catId, while the title, saved level and request use the selected
     * level, so callers pass that level's id. An empty cache shows a loading dialog and always
     * requests. A filled cache only requests when StatisticsReporter reports the call expired for
     * that level.
     */
    public void getBookListSp(int catId) {
        String bookLists = PreferenceUtil.getString(this, "abc_book_list" + catId);

        if (!TextUtils.isEmpty(bookLists)) {
            bookList = JsonHp.getGson().fromJson(bookLists, new TypeToken<List<AbcBookListEntity>>() {
            }.getType());
            if (bookList != null && bookList.size() > 0) {
                tvBookLevel.setText("Level " + bookLevels.get(selectedLevelIndex).cat_name + "   " + bookLevels.get(selectedLevelIndex).grade);
                saveLastLevel(bookLevels.get(selectedLevelIndex));
                notifiyViewpager();
            }
            if (StatisticsReporter.isApiExpiredWithIndex(409, bookLevels.get(selectedLevelIndex).id)) {
                execute(RequestFactory.create(409, bookLevels.get(selectedLevelIndex).id), this);
            }
        } else {
            showLoadingDialog();
            execute(RequestFactory.create(409, bookLevels.get(selectedLevelIndex).id), this);
        }
    }

    @Override
    public void initComponentEvent() {
        ivBack.setOnClickListener(this);
        ivInfo.setOnClickListener(this);
        llBookLevel.setOnClickListener(this);
        loadAnimations();
        initLevelPopup();
        initLevelList();
        initBookPager();
    }

    @Override
    public void initComponentValue() {
        AnalyticsEvents.logRazClick();
        AbcOssUtil.start();
        AbcOssUtil.recordEvent(new OssEventEntity(OssEvent.CLICK_ABC, "1", null, null, null, null, null, null,null));
        // -1 is the default when no level id was passed in.
        initialBookLevelId = getIntent().getIntExtra(EXTRA_BOOK_LEVEL_ID, -1);
        loadLastLevel();
        loadLevelList();
        showGuideIfNeeded();
    }

    /**
     * Unlocks books first, so the recreated fragments see the updated lock values.
     */
    public void notifiyViewpager() {
        unlockBooksIfMember();
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_info:
                // Ignores a second tap on the info icon within 500 ms.
                if (CommonUtil.isFastClick(R.id.iv_info, 500)) {
                    return;
                }

                if (rulesDialog != null) {
                    rulesDialog.showOn(this);
                } else {
                    // The dialog is created once and reused on later taps; its button at index 0
                    // closes it.
                    rulesDialog = AbcRulesDialog.newInstance(UrlBuilder.addSubjectKeepFragment("https://student-wechat.example/activity/abctime-introduce/index.html", SubjectEnum.ENGLISH.getSubjectId())).setListener(new AbcRulesDialog.OnRulesDialogClickListener() {
                        @Override
                        public void onDialogClick(int index) {
                            if (index == 0) {
                                rulesDialog.dismiss();
                            }
                        }
                    });
                    rulesDialog.showOn(this);
                }
                break;
            case R.id.ll_book_level:
                ivGroupUp.startAnimation(rotateUpAnimation);
                // Shows the level popup 10 pixels below the level header and turns the arrow up;
                // the popup's dismiss listener turns it back.
                levelPopupWindow.showAsDropDown(llBookLevel, 0, 10);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs full screen and keeps the screen on while this page is open.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_abcbook_list);
        // Views must be injected before the init methods use them, and the start time is taken
        // only after loading begins.
        ViewUtils.inject(this);
        EventBus.getDefault().register(this);
        initComponentEvent();
        initComponentValue();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        duration = System.currentTimeMillis() - startTime;
        // Guards the list reads so that closing before any level or book has loaded records no
        // duration. The duration is in milliseconds.
        if (bookLevels.size() > 0 && bookList != null && currentPageIndex < bookList.size()) {
            AbcOssUtil.recordEvent(new OssEventEntity(OssEvent.ABC_DURATION, "1", bookLevels.get(selectedLevelIndex).cat_name, bookList.get(currentPageIndex).scene, String.valueOf(duration), null, bookLevels.get(selectedLevelIndex).id + "", bookLevels.get(selectedLevelIndex).cat_name,bookList.get(currentPageIndex).scene));
        }
        AbcOssUtil.stop();
    }

    public void onEventMainThread(UserInfoChangedEvent mEvent) {
        // Type 0 re-applies the stored membership to levels and books without a request; any other
        // type asks the server for the selected level's books again.
        if (mEvent.type == 0) {
            refreshLevelList();
            notifiyViewpager();
        } else {
            execute(RequestFactory.create(409, bookLevels.get(selectedLevelIndex).id), this);
        }
    }

    @Override
    public void onFailure(Request2 request, String result) {
        hideLoadingDialog();
        toast(result);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        hideLoadingDialog();
        if (result.getR()) {
            switch (request.getRequestType()) {
                case 408:
                    // An empty or null level list leaves the current levels and cache untouched.
                    List<ABCTimeBookLevelEntity> levels = (List<ABCTimeBookLevelEntity>) result.getT();
                    if (levels != null && levels.size() > 0) {
                        bookLevels = levels;
                        saveLevelList(bookLevels);
                        StatisticsReporter.markApiCalled(408);
                        // With no saved level, the first level is saved so that the next start has
                        // one.
                        if (lastBookLevel == null) {
                            saveLastLevel(bookLevels.get(0));
                        }
                        refreshLevelList();
                        // Clamps the index when the new list is shorter, e.g. index 5 with 3
                        // levels becomes 0, before the saved or intent level is looked up again.
                        if (selectedLevelIndex >= bookLevels.size()) {
                            selectedLevelIndex = 0;
                        }
                        restoreLevelFromLast();
                        restoreLevelFromIntent();
                        getBookListSp(bookLevels.get(selectedLevelIndex).id);
                    }
                    break;
                case 409:
                    // Only the answer for the level still selected is shown, stored and credited; a
                    // late one for a level picked before is dropped.
                    List<AbcBookListEntity> books = (List<AbcBookListEntity>) result.getT();
                    if (books != null && books.size() > 0 && request.getParams().get("cid").equals(bookLevels.get(selectedLevelIndex).id)) {
                        bookList = books;
                        StatisticsReporter.markApiCalledWithId(409, bookLevels.get(selectedLevelIndex).id);
                        tvBookLevel.setText("Level " + bookLevels.get(selectedLevelIndex).cat_name + "   " + bookLevels.get(selectedLevelIndex).grade);
                        saveLastLevel(bookLevels.get(selectedLevelIndex));
                        setBookListSp(bookList);
                        notifiyViewpager();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stored under the selected level's id, the same key getBookListSp reads.
     */
    public void setBookListSp(List<AbcBookListEntity> bookList) {
        String booklists = JsonHp.getGson().toJson(bookList, new TypeToken<List<ABCTimeBookEntity>>() {
        }.getType());
        PreferenceUtil.putString(this, "abc_book_list" + bookLevels.get(selectedLevelIndex).id, booklists);
    }

    private class BookLevelAdapter extends BaseQuickAdapter<ABCTimeBookLevelEntity, BaseViewHolder> {

        public BookLevelAdapter(@Nullable List<ABCTimeBookLevelEntity> data) {
            super(R.layout.item_abctime_book_level, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ABCTimeBookLevelEntity item) {
            helper.getLayoutPosition();
            TextView buyIconView = helper.getView(R.id.tv_buy_icon);
            // The bought badge is shown for any isBuy other than 0.
            if (item.isBuy == 0) {
                buyIconView.setVisibility(View.GONE);
            } else {
                buyIconView.setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.tv_book_level, "Level " + item.cat_name + "   " + item.grade);
        }
    }

    /**
     * Reads bookList live, so replacing that field and calling notifyDataSetChanged changes the
     * pages shown.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return bookList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return ABCTimeBookListFragment.newInstance(bookList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the ViewPager drop and recreate every page on each
            // notifyDataSetChanged, so a new level's books replace all fragments.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

    }

    public static void start(Context context, int levelId) {
        Intent intent = new Intent(context, ABCBookListActivity.class);
        intent.putExtra(EXTRA_BOOK_LEVEL_ID, levelId);

        // Starting an activity from a context that is not an activity, such as an application
        // context, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

}
