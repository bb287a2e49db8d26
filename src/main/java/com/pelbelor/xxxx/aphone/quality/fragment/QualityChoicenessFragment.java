/*
 * Lists courses for one category, or for all when no category is given, in a two-column grid
 * topped by an auto-scrolling ad banner, with paged loading. The first request fetches page 0 of
 * courses. A non-empty reply triggers the banner request, and only the banner reply builds the
 * header and the adapter, adds the held courses and clears firstLoad. Later pages come from the
 * adapter's load-more callback and go straight into the list. autoScrollHandler advances the
 * banner every three seconds; it is stopped on pause or when the page is hidden, and restarted on
 * resume or when the page is shown again.
 */
package com.pelbelor.xxxx.aphone.quality.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.image.util.ImageUriHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.english.activity.discover.WebViewActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseAdEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.quality.entity.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.quality.entity.CourseCategoryListEntity;
import com.pelbelor.xxxx.aphone.quality.entity.CourseEntity;
import com.pelbelor.xxxx.aphone.ui.DotsIndicator;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.animation.ItemAnimation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import zhl.common.request.Request;
import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestCallback;
import zhl.common.request.Response;
import zhl.common.utils.HostUtils;

public class QualityChoicenessFragment extends BaseVpFragment implements RequestCallback {
    private static final String PARAM_CATEGORY = "param_category";

    @BindView(R.id.rv_choiceness)
    RecyclerView rv_choiceness;
    @BindView(R.id.rl_loading)
    RequestLoadingView rlLoadingView;
    private ViewPager headerPager;

    private CourseCategoryListEntity category;
    private CourseGridAdapter adapter;
    private List<CourseAdEntity> ads = new ArrayList<>();
    /**
     * Data list handed to the grid adapter; item clicks look courses up here by position.
     */
    private List<CourseEntity> recommendations = new ArrayList<>();
    /**
     * Holds only the most recent page of courses received, replaced on each 449 or 450 reply.
     */
    private List<CourseEntity> courses = new ArrayList<>();
    /**
     * Page index sent with the next course request; it starts at 0 and grows only after a full
     * page of 20.
     */
    private int page = 0;
    /**
     * True until the first banner reply arrives; it chooses between first-load handling (loading
     * view, banner request) and load-more handling.
     */
    private boolean firstLoad = true;
    private boolean noMoreData = false;

    private static final int AUTO_SCROLL_DELAY = 3000;

    /**
     * Message 1 moves the banner one page right and posts itself again, so one posted message
     * keeps the banner turning until the queue is cleared or ads becomes empty.
     */
    private Handler autoScrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (ads != null && ads.size() > 0) {
                        headerPager.setCurrentItem(headerPager.getCurrentItem() + 1);
                        sendEmptyMessageDelayed(1, AUTO_SCROLL_DELAY);
                    }
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    /**
     * Passing null creates the unfiltered picks page, which requests code 450 and the default
     * banner.
     */
    public static QualityChoicenessFragment newInstance(CourseCategoryListEntity category) {
        QualityChoicenessFragment fragment = new QualityChoicenessFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAM_CATEGORY, category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quality_choiceness;
    }

    @Override
    public void bindViews() {
        unbinder = ButterKnife.bind(this, rootView);
        // Two columns; the header added later sits at the top of the grid.
        rv_choiceness.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            category = (CourseCategoryListEntity) getArguments().getSerializable(PARAM_CATEGORY);
        }
        rlLoadingView.setOnLoadListener(new RequestLoadingView.OnLoadListener() {
            @Override
            public void onRetry() {
                requestCourses();
            }
        });

        // The same call is wired to the loading view's retry, so a failed first load can be
        // repeated with the same page.
        requestCourses();
    }

    /**
     * Needs a non-empty ads list, because item creation takes the position modulo ads.size().
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.quality_choiceness_header, rv_choiceness, false);
        headerPager = (ViewPager) headerView.findViewById(R.id.view_pager);
        headerPager.setOffscreenPageLimit(2);
        headerPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // large count so the banner appears to loop endlessly
                return 100000;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.qulity_choiceness_header_item, null, false);
                SimpleDraweeView sdvImg = (SimpleDraweeView) itemView.findViewById(R.id.sdv_img);
                // The position is folded onto the ad list with a modulo: with 3 ads, pages 300,
                // 301 and 302 show ads 0, 1 and 2, and page 303 shows ad 0 again.
                sdvImg.setImageURI(ImageUriHelper.toUri(ads.get(position % ads.size()).image_url));
                // The ad is stored on the image view so the click listener can read its redirect
                // url without keeping the position.
                sdvImg.setTag(ads.get(position % ads.size()));
                sdvImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CourseAdEntity ad = (CourseAdEntity) v.getTag();
                        WebViewActivity.start(getContext(), ad.redirect_url);
                    }
                });
                container.addView(itemView);
                return itemView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                if (object instanceof View) {
                    container.removeView((View) object);
                }
            }

            @Override
            public int getItemPosition(Object object) {
                return super.getItemPosition(object);
            }
        });
        DotsIndicator indicator = (DotsIndicator) headerView.findViewById(R.id.dots_indicator);
        // The indicator is given the real ad count, not the pager's page count.
        indicator.setViewPager(headerPager, ads.size());
        // Starts deep inside the page range at a multiple of the ad count, so the first ad shows
        // and the user can also scroll backwards; with 3 ads the pager starts at page 300.
        headerPager.setCurrentItem(ads.size() * 100);
        return headerView;
    }

    /**
     * Builds a new adapter on each call, attaches either the banner header or an empty placeholder
     * header, and binds it to the grid.
     */
    private void setupAdapter(View headerView) {
        adapter = new CourseGridAdapter(recommendations);
        if (headerView != null) {
            adapter.addHeaderView(headerView);
        } else {
            View headerViewDefault = LayoutInflater.from(getContext()).inflate(R.layout.quality_choiceness_header_empty, rv_choiceness, false);
            adapter.addHeaderView(headerViewDefault);
        }
        adapter.bindToRecyclerView(rv_choiceness);
        adapter.isFirstOnly(true);
        adapter.openLoadAnimation(new ItemAnimation());
        // Load more asks for the next page with the current page index; the reply goes through the
        // 449/450 branch into updateCourseList.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestCourses();
            }
        }, rv_choiceness);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter ad, View view, int position) {
                CourseEntity course = recommendations.get(position);
                // Opens the lesson page built from the clicked course's id and platform scope.
                WebViewActivity.start(getContext(), buildLessonUrl(course));
            }
        });
    }

    @Override
    public void onRequestResult(Request request, Response response) {
        switch (request.getCode()) {
            // Banner reply. It is requested only from the first non-empty course reply, so it
            // arrives while firstLoad is still true and the held courses are then added below the
            // new header.
            case 200:
                rlLoadingView.hideLoading();
                ads = (List<CourseAdEntity>) response.getData();
                updateHeader();
                // Clearing firstLoad here switches later course replies to load-more handling.
                if (firstLoad) {
                    firstLoad = !firstLoad;
                    updateCourseList();
                }
                break;
            case 447:
                List<CourseCatalogEntity> catalogs = (List<CourseCatalogEntity>) response.getData();
                if (catalogs != null && catalogs.size() > 0 && catalogs.get(0).course_module_resp_en_list != null && catalogs.get(0).course_module_resp_en_list.size() > 0) {
                    CourseCatalogEntity.CourseCatalog week = catalogs.get(0).course_module_resp_en_list.get(0);
                }
                break;
            case 449:
            case 450:
                courses = (List<CourseEntity>) response.getData();
                // On the first load an empty page shows the message; on later pages it ends
                // load-more instead of reaching updateCourseList.
                if (courses == null || courses.isEmpty()) {
                    if (!firstLoad && adapter != null) {
                        noMoreData = true;
                        adapter.loadMoreEnd();
                    } else {
                        rlLoadingView.showMessage("暂无资源");
                    }
                    break;
                }
                // A non-empty first page waits for the banner reply before it is shown; later
                // pages are added at once.
                if (firstLoad) {
                    requestCoursesByCategory();
                } else {
                    updateCourseList();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestError(Request request, String errorMsg) {
        // A failed load-more is marked as failed on the adapter; the message is shown on the
        // loading view and as a toast in either case.
        if (adapter != null) {
            adapter.loadMoreFail();
        }
        rlLoadingView.showMessage(errorMsg);
        showToast(errorMsg);
    }

    /**
     * Called for each banner reply: a non-empty ad list gets the looping banner header, and
     * otherwise the empty header is used.
     */
    private void updateHeader() {
        if (ads != null && !ads.isEmpty()) {
            View headerView = createHeaderView();
            setupAdapter(headerView);
            // The banner stays at the deep start set in createHeaderView. This restarts the timer
            // after dropping any pending tick, so only one tick is ever queued.
            if (headerPager.getAdapter().getCount() > 1) {
                autoScrollHandler.removeCallbacksAndMessages(null);
                autoScrollHandler.sendEmptyMessageDelayed(1, AUTO_SCROLL_DELAY);
            }
        } else {
            setupAdapter(null);
        }
    }

    /**
     * A page shorter than 20 items ends paging, and a full page completes this load and advances
     * page. For example, 20 items move page from 0 to 1, while 12 items set noMoreData and end
     * load-more.
     */
    private void updateCourseList() {
        adapter.addData((Collection<CourseEntity>) courses);
        if (courses.size() < 20) { // 如果本地个数小于每页数量
            noMoreData = true;
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
            page++;
        }
    }

    /**
     * Restarts banner scrolling only once courses hold data; pending ticks are dropped first so
     * only one is queued, and each tick still checks ads before moving the pager.
     */
    @Override
    public void onResume() {
        if (courses != null && courses.size() > 0) {
            autoScrollHandler.removeCallbacksAndMessages(null);
            autoScrollHandler.sendEmptyMessageDelayed(1, AUTO_SCROLL_DELAY);
        }
        super.onResume();
    }

    /**
     * Drops all pending ticks so the banner stops while the fragment is paused.
     */
    @Override
    public void onPause() {
        autoScrollHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    /**
     * Same restart as in onResume, for when this page becomes visible in the outer pager.
     */
    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        if (courses != null && courses.size() > 0) {
            autoScrollHandler.removeCallbacksAndMessages(null);
            autoScrollHandler.sendEmptyMessageDelayed(1, AUTO_SCROLL_DELAY);
        }
    }

    @Override
    protected void onFragmentInvisible() {
        super.onFragmentInvisible();
        autoScrollHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Shows the loading view only on the first load; load-more pages use the adapter's footer
     * instead. Without a category the request uses code 450, and with one it uses 449 plus the
     * category id, both with the current page.
     */
    private void requestCourses() {
        if (firstLoad) {
            rlLoadingView.showLoading("正在加载，请稍候...");
        }
        if (category == null) {
            execute(RequestBuilder.build(450, page), this);
        } else {
            execute(RequestBuilder.build(449, page, category.id), this);
        }
    }

    /**
     * Maps the category name to a fixed banner request argument; no category, or a name not
     * listed, uses the default argument.
     */
    private void requestCoursesByCategory() {
        if (category == null) {
            execute(RequestBuilder.build(200, 20), this);
        } else {
            switch (category.name) {
                case "科学":
                    execute(RequestBuilder.build(200, 21), this);
                    break;
                case "音乐":
                    execute(RequestBuilder.build(200, 22), this);
                    break;
                case "美术":
                    execute(RequestBuilder.build(200, 23), this);
                    break;
                case "口才":
                    execute(RequestBuilder.build(200, 24), this);
                    break;
                default:
                    execute(RequestBuilder.build(200, 20), this);
                    break;
            }
        }
    }

    private void requestCatalog(int courseId) {
        enqueue(RequestBuilder.build(447, courseId), this);
    }

    /**
     * Binds one course card: cover image, lesson count, name, learner count and a VIP tag.
     */
    private class CourseGridAdapter extends BaseQuickAdapter<CourseEntity, BaseViewHolder> {
        public CourseGridAdapter(@Nullable List<CourseEntity> data) {
            super(R.layout.quality_recommend_grid_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseEntity item) {
            SimpleDraweeView sdvImg = helper.getView(R.id.sdv_img);
            TextView tvLessonCount = helper.getView(R.id.tv_lesson_count);
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvLearnCount = helper.getView(R.id.tv_learn_count);
            TextView tvVipTag = helper.getView(R.id.tv_vip_tag);
            sdvImg.setImageURI(ImageUriHelper.toUri(item.image_url));
            tvLessonCount.setText("共" + item.lesson_count + "节课");
            tvName.setText(item.name);
            tvLearnCount.setText(item.learn_count + "同学已学习");
            if (1 == item.permission_type) {
                tvVipTag.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the tag's space, so the cards stay aligned.
                tvVipTag.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Builds the lesson page address on the web host with business id 5, the English subject id,
     * and the course's platform scope and id.
     */
    private String buildLessonUrl(CourseEntity course) {
        return HostUtils.getWebHost() + "/app/views/quality/lesson.html?business_id=5&subject_id=" + SubjectEnum.ENGLISH.getSubjectId() + "&platform_scope=" + course.platform_scope + "&course_id=" + course.id;
    }
}
