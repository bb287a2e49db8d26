/*
 * Shows a catalog menu of Chinese course articles for one menu type and opens the chosen article's
 * resource. onCreate reads the launch extras and restores the last studied catalog id from
 * preferences, builds the header and list, then sends request 517 using the current Chinese book's
 * info. onSuccess flattens the three-level catalog into courseItems and refreshList hands it to
 * the adapter and scrolls near the studied item. A click on a leaf saves that catalog id as the
 * studied one, checks membership access and opens the resource by module id.
 */
package com.pelbelor.xxxx.aphone.chinese.activity.recite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.util.ResourceLauncher;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.adapter.NewGradeCourseReciteAdapter;
import com.pelbelor.xxxx.aphone.common.entity.CourseCatalogListEntity;
import com.pelbelor.xxxx.aphone.common.entity.CourseItemEntity;
import com.pelbelor.xxxx.aphone.common.entity.ReqGetCourseListEntity;
import com.pelbelor.xxxx.aphone.common.util.BookRecommendHelper;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.databinding.ActivityReciteArticleMenuLayoutBinding;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.ScaleImageView;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;
import zhl.common.utils.PreferenceUtil;

/**
 * 默写背诵课文菜单页
 */
public class ReciteArticleMenuActivity extends BaseStatisticsActivity implements RequestCallback {

    /**
     * Replaced in initData by the INDEX_1 extra, which falls back to 0 when missing. A 0 matches
     * no case in initView, so the default header style is used. The value also keys the saved
     * study log and is sent as not_syn_type.
     */
    private int menuType = 3;
    /**
     * Comes from the INDEX_2 extra and is sent as course_type in the catalog request.
     */
    protected int courseType = 0;

    /**
     * Starting an activity from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK, so
     * the flag is added whenever the caller is not a BaseActivity. not_syn_type becomes menuType
     * and course_type becomes courseType.
     */
    public static void start(Context context, int not_syn_type, int course_type) {
        Intent intent = new Intent(context, ReciteArticleMenuActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("INDEX_1", not_syn_type);
        intent.putExtra("INDEX_2", course_type);
        context.startActivity(intent);
    }

    private ActivityReciteArticleMenuLayoutBinding binding;

    private NewGradeCourseReciteAdapter adapter;
    private List<ResourceFileEn> resourceFiles = new ArrayList<>();
    /**
     * Preference key "study_log_" plus menuType, so each menu type remembers its own last studied
     * catalog, for example "study_log_3".
     */
    private String studyLogKey;
    private LinearLayoutManager layoutManager;
    /**
     * Flat list of every catalog level, in display order. refreshList passes this same list to the
     * adapter, so markStudying's flag changes reach the rows after notifyDataSetChanged.
     */
    private List<CourseItemEntity> courseItems;
    private int subjectId = SubjectEnum.CHINESE.getSubjectId();
    private int studyingCatalogId = 0;
    /**
     * Index into the data list, not counting the header. It is set by clicks and by refreshList
     * and drives the scroll target.
     */
    private int currentPosition = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_recite_article_menu_layout, null, false);
        setContentView(binding.getRoot());
        // initData must run before initView because the header style switches on menuType. The
        // list must also exist before any response calls buildCourseItems.
        initData();
        initView();
        // The retry button on the error view sends the same catalog request again.
        binding.layoutIncludeLoading.rlLoading.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                loadCourseList();
            }
        });
        loadCourseList();
    }

    @Override
    protected void onDestroy() {
        if (MembershipUtil.isCardVip(this)) {
            PreferenceUtil.putInt(this, "KEY_CARD_VIP_TAG", 0);
        }
        super.onDestroy();
    }

    /**
     * 构建课程目录
     */
    private void buildCourseItems(List<CourseCatalogListEntity> courseCatalogs) {
        // Clearing first makes a reload replace the old rows. A null or empty response leaves the
        // list empty, which refreshList then shows as the no-content message.
        courseItems.clear();
        if (null == courseCatalogs || courseCatalogs.size() <= 0) {
            return;
        }
        // The tree is flattened depth first: each top catalog, then each of its children, each
        // child followed directly by its own children. Example: catalog C with children A (child
        // A1) and B gives [C, A, A1, B] with item types 1, 2, 3, 2. Lists below the third level
        // are not added.
        for (int i = 0; i < courseCatalogs.size(); i++) {
            CourseCatalogListEntity catalogListEntity = courseCatalogs.get(i);
            // Top-level rows are new objects from toCourseItem. Child and grandchild rows are the
            // response's own entities, changed in place.
            CourseItemEntity courseItemEntity = toCourseItem(catalogListEntity);
            courseItemEntity.item_type = 1;
            courseItemEntity.subject_id = SubjectEnum.CHINESE.getSubjectId();
            courseItemEntity.isStudying = false;
            // Any row whose catalog id equals the saved id is flagged, whatever its level, so
            // refreshList can scroll to it.
            if (studyingCatalogId == courseItemEntity.catalog_id) {
                courseItemEntity.isStudying = true;
            }
            courseItems.add(courseItemEntity);
            if (null != catalogListEntity.detail_list && !catalogListEntity.detail_list.isEmpty()) {
                // Registering the children lets the adapter expand and collapse this row. All
                // parents start expanded, so the whole tree shows at first.
                courseItemEntity.setSubItems(catalogListEntity.detail_list);

                for (int j = 0; j < catalogListEntity.detail_list.size(); j++) {
                    CourseItemEntity child = catalogListEntity.detail_list.get(j);
                    child.item_type = 2;
                    child.subject_id = SubjectEnum.CHINESE.getSubjectId();
                    child.parent_catalog_name = courseItemEntity.catalog_zh_text;
                    child.isStudying = false;
                    child.setExpanded(true);
                    if (studyingCatalogId == child.catalog_id) {
                        child.isStudying = true;
                    }
                    courseItems.add(child);
                    if (null != child.detail_list && !child.detail_list.isEmpty()) {
                        child.setSubItems(child.detail_list);
                        for (int k = 0; k < child.detail_list.size(); k++) {
                            CourseItemEntity child2 = child.detail_list.get(k);
                            child2.item_type = 3;
                            child2.subject_id = SubjectEnum.CHINESE.getSubjectId();
                            child2.parent_catalog_name = child.catalog_zh_text;
                            child2.isStudying = false;
                            if (studyingCatalogId == child2.catalog_id) {
                                child2.isStudying = true;
                            }
                            courseItems.add(child2);
                        }
                    }
                }
            }
        }
    }

    /**
     * The header view is styled by menuType: 1 and 3 share the teal reading look, 2 is orange, 5
     * is green, and any other value uses the default stroke look.
     */
    private void initView() {
        View v = LayoutInflater.from(this).inflate(R.layout.recite_menu_header, null, false);
        TextView tv_name = v.findViewById(R.id.tv_name);
        TextView tv_disc = v.findViewById(R.id.tv_disc);
        ScaleImageView iv_header = v.findViewById(R.id.iv_header);
        String mPrefix = "";
        switch (menuType) {
            case 1:
                binding.tvTitle.setText(mPrefix);
                tv_name.setText(mPrefix);
                tv_disc.setText("");
                tv_name.setTextColor(getResources().getColor(R.color.color_30B0BF));
                tv_disc.setTextColor(getResources().getColor(R.color.color_30B0BF));
                iv_header.setImageResource(R.drawable.category_langdu);
                break;
            case 2:
                binding.tvTitle.setText(mPrefix);
                tv_name.setText(mPrefix);
                tv_disc.setText("更科学高效的背诵课文");
                tv_name.setTextColor(getResources().getColor(R.color.color_EC9425));
                tv_disc.setTextColor(getResources().getColor(R.color.color_EC9425));
                iv_header.setImageResource(R.drawable.category_beisong);
                break;
            case 3:
                binding.tvTitle.setText(mPrefix);
                tv_name.setText(mPrefix);
                tv_disc.setText("");
                tv_name.setTextColor(getResources().getColor(R.color.color_30B0BF));
                tv_disc.setTextColor(getResources().getColor(R.color.color_30B0BF));
                iv_header.setImageResource(R.drawable.category_langdu);
                break;
            case 5:
                binding.tvTitle.setText(mPrefix);
                tv_name.setText(mPrefix);
                tv_disc.setText("提高汉字书写能力");
                tv_name.setTextColor(getResources().getColor(R.color.color_8AC232));
                tv_disc.setTextColor(getResources().getColor(R.color.color_8AC232));
                iv_header.setImageResource(R.drawable.category_word_write);
                break;
            default:
                mPrefix = "";
                binding.tvTitle.setText(mPrefix);
                tv_name.setText(mPrefix);
                tv_disc.setText("助你规范书写汉字");
                tv_name.setTextColor(getResources().getColor(R.color.color_DE9454));
                tv_disc.setTextColor(getResources().getColor(R.color.color_DE9454));
                iv_header.setImageResource(R.drawable.category_stroke);
        }

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.courseRecyclerView.setLayoutManager(layoutManager);
        adapter = new NewGradeCourseReciteAdapter(this, null, mPrefix);
        adapter.addHeaderView(v);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated clicks on the same position within 500 ms are dropped.
                if (AbcGuideUtils.isFastClick(position, 500L)) {
                    return;
                }
                CourseItemEntity entity = ReciteArticleMenuActivity.this.adapter.getItem(position);
                if (entity == null) {
                    return;
                }
                // The listener's position excludes the header, and getItem uses it directly.
                // expand and collapse take the adapter position, so the header count is added.
                // With one header, data index 4 becomes position 5.
                int postion = position + ReciteArticleMenuActivity.this.adapter.getHeaderLayoutCount();
                switch (entity.getItemType()) {
                    case 1:
                        // A level-1 or level-2 row with children only toggles open or closed. A
                        // row without children is opened like a leaf. Since rows start expanded,
                        // the first click on a parent collapses it.
                        if (entity.hasSubItem()) {
                            if (entity.isExpanded()) {
                                ReciteArticleMenuActivity.this.adapter.collapse(postion);
                            } else {
                                ReciteArticleMenuActivity.this.adapter.expand(postion);
                            }
                        } else {
                            handleItemClick(position, entity);
                        }
                        break;
                    case 2:
                        if (entity.hasSubItem()) {
                            if (entity.isExpanded()) {
                                ReciteArticleMenuActivity.this.adapter.collapse(postion);
                            } else {
                                ReciteArticleMenuActivity.this.adapter.expand(postion);
                            }
                        } else {
                            handleItemClick(position, entity);
                        }
                        break;
                    // Level-3 rows never have sub items registered, so they always open.
                    case 3:
                        handleItemClick(position, entity);
                        break;
                }
            }
        });
        binding.courseRecyclerView.setAdapter(adapter);

        // 返回键
        binding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The row is marked as studied and saved before openItem runs its access check. A click that
     * the membership dialog blocks still moves the studied mark.
     */
    private void handleItemClick(int position, CourseItemEntity childItem) {
        currentPosition = position;
        markStudying(childItem);
        openItem(childItem);
    }

    private void openItem(CourseItemEntity childItem) {
        // The resource opens only when the membership check passes for the item's lock, period and
        // subject. Otherwise the check is left to show its dialog. The title uses the Chinese text
        // and falls back to the English text when the Chinese text is empty.
        if (MembershipUtil.checkAccessOrShowDialog(context, childItem.lock, childItem.period, childItem.subject_id, "")) {
            openArticle(childItem.module_id, TextUtils.isEmpty(childItem.catalog_zh_text) ? childItem.catalog_en_text : childItem.catalog_zh_text);
        }
    }

    /**
     * 转成Item
     */
    private CourseItemEntity toCourseItem(CourseCatalogListEntity catalogListEntity) {
        // Only the listed fields are copied; detail_list is not. buildCourseItems reads the
        // children from the catalog entity instead. The row starts expanded so its children show
        // on first load.
        CourseItemEntity courseItemEntity = new CourseItemEntity();
        courseItemEntity.catalog_id = catalogListEntity.catalog_id;
        courseItemEntity.catalog_en_text = catalogListEntity.catalog_en_text;
        courseItemEntity.catalog_zh_text = catalogListEntity.catalog_zh_text;
        courseItemEntity.lock = catalogListEntity.lock;
        courseItemEntity.parent_catalog_id = catalogListEntity.parent_catalog_id;
        courseItemEntity.sort = catalogListEntity.sort;
        courseItemEntity.module_id = catalogListEntity.module_id;
        courseItemEntity.setExpanded(true);
        return courseItemEntity;
    }

    private void initData() {
        if (getIntent() != null) {
            menuType = getIntent().getIntExtra("INDEX_1", 0);
            courseType = getIntent().getIntExtra("INDEX_2", 0);
        }
        courseItems = new ArrayList<>();

        studyLogKey = "study_log_" + menuType;
        // The studied id saved by markStudying on an earlier visit to the same menu type; 0 when
        // nothing has been saved.
        studyingCatalogId = PreferenceUtil.getInt(this, studyLogKey, 0);
    }


    /********************************************  请求数据  ********************************************/

    private void loadCourseList() {
        // The loading view shows before the book lookup. When no book is stored for the subject,
        // no request is sent and the loading view stays up.
        binding.layoutIncludeLoading.rlLoading.showLoading("正在加载，请稍候...");
        NewUserBookInfoEntity currentSubjectBookInfo = OwnApplicationLike.getBook(subjectId);
        if (currentSubjectBookInfo != null) {

            ReqGetCourseListEntity entity = new ReqGetCourseListEntity();
            entity.book_type = currentSubjectBookInfo.book_type;
            entity.course_type = courseType;
            entity.edition_id = currentSubjectBookInfo.edition_id;
            entity.grade_id = currentSubjectBookInfo.grade_id;
            entity.volume = currentSubjectBookInfo.volume;
            entity.subject_id = subjectId;
            entity.not_syn_type = menuType;
            // book_id comes from the Hawk cache under the subject's course key, with 0 when
            // nothing is cached.
            entity.book_id = com.pelbelor.xxxx.aphone.util.HawkCache.getOrDefault(BookRecommendHelper.subjectCourseIdCacheKey(entity.subject_id), 0).intValue();
            Request2 courseRequest = RequestFactory.createRequest(517, entity);
            // The activity is its own callback, so the response comes back through onSuccess or
            // onFailure.
            this.execute(courseRequest, this);
        }
    }


    /********************************************  加载资源  ********************************************/

    private void openArticle(int moduleId, String title) {
        // A module id of 0 or below has no resource, so a "being prepared" toast is shown instead
        // of opening anything.
        if (moduleId <= 0) {
            toast("资源正在准备中");
            return;
        }

        ResourceLauncher.openResourceByModule(ReciteArticleMenuActivity.this, moduleId, this.menuType, subjectId, title);
    }


    /********************************************  标记 学习到  ********************************************/
    private void markStudying(CourseItemEntity entity) {
        studyingCatalogId = entity.catalog_id;
        // Saving the id lets initData restore it next time this menu type is opened.
        PreferenceUtil.putInt(this, studyLogKey, studyingCatalogId);
        // Every row is rechecked so that only rows with the new catalog id stay flagged and the
        // old mark is cleared.
        for (int i = 0; i < courseItems.size(); i++) {
            if (courseItems.get(i).catalog_id == studyingCatalogId) {
                courseItems.get(i).isStudying = true;
            } else {
                courseItems.get(i).isStudying = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Request2 request, String message) {
        hideLoadingDialog();
        // The error view keeps the retry listener from onCreate, so the user can resend the
        // request.
        binding.layoutIncludeLoading.rlLoading.showError(message);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // A false result flag is treated like a failure and shows the server message on the error
        // view.
        if (result.getR()) {
            hideLoadingDialog();
            int what = request.getType();
            switch (what) {
                case 517:
                    // Only request 517 is handled, and its payload is cast to the catalog entity
                    // list.
                    List<CourseCatalogListEntity> catalogList = (List<CourseCatalogListEntity>) result.getT();
                    buildCourseItems(catalogList);
                    refreshList(courseItems);
                    break;
            }
        } else {
            hideLoadingDialog();
            binding.layoutIncludeLoading.rlLoading.showError(result.getMsg());
        }

    }

    /**
     * 列表数据加载完成后 刷新记录学习的catalogid
     */
    public void refreshList(List<CourseItemEntity> list) {
        // With data, the loading view is hidden and the list becomes the adapter's data. With no
        // data, the adapter is cleared and the no-content message is shown.
        if (adapter != null) {
            if (list != null && list.size() > 0) {
                binding.layoutIncludeLoading.rlLoading.hideAll();
                for (int i = 0; i < list.size(); i++) {
                    // Every row's subject id is set to the activity's subject before display.
                    list.get(i).subject_id = subjectId;
                }
                adapter.setNewData(list);
            } else {
                adapter.setNewData(null);
                binding.layoutIncludeLoading.rlLoading.showError("还没有内容上架,敬请期待");
            }
        }
        // The scroll uses the layout manager created in initView, which always runs before a
        // response can arrive.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).subject_id = subjectId;
                // When several rows are flagged, the last one wins. When none is flagged,
                // currentPosition keeps its old value: 0 at first, or the last clicked position.
                if (list.get(i).isStudying) {
                    currentPosition = i;
                }
            }
            // The target is moved back one row when the index is above 1 so that some context
            // stays visible; for example, index 5 scrolls to 4, while indices 0 and 1 are used as
            // they are.
            layoutManager.scrollToPositionWithOffset(currentPosition > 1 ? currentPosition - 1 : currentPosition, 0);
        }
    }
}
