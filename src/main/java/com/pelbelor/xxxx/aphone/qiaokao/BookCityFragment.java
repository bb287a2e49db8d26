/*
 * Shows a paged, filterable list of teaching-assistant books for one menu page, and that page's
 * page_id picks the labels, the request values and how an item opens. onCreate reads the menu
 * entry from the arguments. onCreateView then inflates the binding, gets the view model, wires the
 * views, starts observing and requests page 0. Filter dialogs, pull-to-refresh and load-more store
 * their choices in the view model's LiveData and call loadBooks, which builds a request from the
 * current filters. The observed list replaces the adapter's rows when the stored request is page 0
 * and appends them otherwise.
 */
package com.pelbelor.xxxx.aphone.qiaokao;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.teach.TeachingAssistantDetailActivity;
import com.pelbelor.xxxx.aphone.common.activity.teach.TeachingDigitalAssistantActivity;
import com.pelbelor.xxxx.aphone.databinding.FragmentBookCityListBinding;
import com.pelbelor.xxxx.aphone.english.fragment.BaseSynchronizeFragment;
import com.pelbelor.xxxx.aphone.qiaokao.adapter.BookTeachAssAdapter;
import com.pelbelor.xxxx.aphone.qiaokao.dialog.BookTypeSwitchDialog;
import com.pelbelor.xxxx.aphone.qiaokao.dialog.GradeSwitchDialog;
import com.pelbelor.xxxx.aphone.qiaokao.dialog.SubjectSwitchDialog;
import com.pelbelor.xxxx.aphone.qiaokao.dialog.TypeSwitchDialog;
import com.pelbelor.xxxx.aphone.qiaokao.dialog.VolumeSwitchDialog;
import com.pelbelor.xxxx.aphone.qiaokao.entity.BookTypeEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.MenuInfo;
import com.pelbelor.xxxx.aphone.qiaokao.entity.QKBookInfo;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SubjectEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.TypeEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.VolumeEntity;
import com.pelbelor.xxxx.aphone.qiaokao.req.ReqCoachingBookListReq;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.BookShelfViewModel;
import com.pelbelor.xxxx.aphone.summer.entity.GradeVolumeEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.ScaleViewPager;
import com.pelbelor.xxxx.aphone.ui.TouchOutsideLinearView;
import com.pelbelor.xxxx.aphone.util.constant.Constants;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.refresh.OnRefreshActionListener;

public class BookCityFragment extends BaseSynchronizeFragment {
    /**
     * Scoped to this fragment in initViewModel. It holds the filter LiveData and the stored
     * book-list request that loadBooks, the observers, the dialogs and load-more all share.
     */
    private BookShelfViewModel viewModel;
    private BookTeachAssAdapter adapter;
    /**
     * Menu entry read from the arguments in onCreate. Its page_id drives most branches here, so it
     * must be set before onCreateView runs.
     */
    private MenuInfo.SecondMenuListBean secondMenu;
    /**
     * Replaced by a new dialog on each subject tap.
     */
    private SubjectSwitchDialog subjectSwitchDialog;
    private FragmentBookCityListBinding binding;
    /**
     * Root of the inflated binding. bindViews looks up the ad views in it, so it must be assigned
     * first.
     */
    private View rootView2;

    /**
     * Builds a request for the given page from the current filter values and hands it to the view
     * model. A filter whose LiveData is still null leaves its request field at the default. Page 0
     * starts a fresh list, as the list observer shows.
     */
    private void loadBooks(int page) {
        ReqCoachingBookListReq request = new ReqCoachingBookListReq();
        request.pageNo = page;
        // Page 30003 uses the fixed sortType 19 and ignores the subject filter; every other page
        // takes the selected subject's code.
        if (secondMenu.page_id == 30003) {
            request.sortType = 19;
        } else {
            if (viewModel.subject.getValue() != null) {
                request.sortType = viewModel.subject.getValue().subject;
            }
        }

        if (viewModel.volume.getValue() != null) {
            // The volume choice fills the grade field and the bookType choice fills semester,
            // exactly as assigned here.
            request.grade = viewModel.volume.getValue().volume;
        }

        if (viewModel.bookType.getValue() != null) {
            request.semester = viewModel.bookType.getValue().type;
        }

        request.unitId = 2;

        // stageId and subjectId both come from the single grade selection, as its grade_id and
        // period.
        if (viewModel.gradeVolume.getValue() != null) {
            request.stageId = viewModel.gradeVolume.getValue().grade_id;
            request.subjectId = viewModel.gradeVolume.getValue().period;
        }
        if (viewModel.type.getValue() != null) {
            request.total = viewModel.type.getValue().type;
        }
        // lastId is 0 only for page 30002 and 1 for every other page.
        if (secondMenu.page_id == 30002) {
            request.lastId = 0;
        } else {
            request.lastId = 1;
        }
        viewModel.loadBookList(request);
    }

    /**
     * A material_source of 1 opens the digital screen with only the id; any other value opens the
     * detail screen with the id and name. On page 30004 the list observer sets 1 on every item, so
     * those books take the first branch.
     */
    private void openBook(QKBookInfo bookInfo) {
        if (bookInfo.material_source == 1) {
            TeachingDigitalAssistantActivity.Companion.start(getActivity(), bookInfo.id);
        } else {
            TeachingAssistantDetailActivity.start(getActivity(), bookInfo.id, bookInfo.name);
        }
    }

    private void initViewModel() {
        // setupFilters receives page_id, so secondMenu must already be read from the arguments.
        viewModel = ViewModelProviders.of(this).get(BookShelfViewModel.class);
        viewModel.setupFilters(secondMenu.page_id);
    }

    public static BookCityFragment newInstance(MenuInfo.SecondMenuListBean pageInfo) {
        BookCityFragment fragment = new BookCityFragment();
        // The menu id goes to the base class, and the whole entry is stored under "secondMenu",
        // the key onCreate reads back.
        fragment.setMenuId(pageInfo.id);
        Bundle bundle = new Bundle();
        bundle.putSerializable("secondMenu", pageInfo);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * The observers are bound to the view lifecycle and stop when the view is destroyed. The
     * subject, grade and volume observers only update labels and never load; the dialog callbacks
     * call loadBooks themselves.
     */
    private void observeViewModel() {
        viewModel.subject.observe(getViewLifecycleOwner(), subjectEntity -> {
            binding.tvSubject.setText(subjectEntity.subject_name);
        });
        // The grade label is derived from grade_id and period through Constants.getStageName.
        viewModel.gradeVolume.observe(getViewLifecycleOwner(), gradeVolumeEntity -> binding.tvGrade.setText(Constants.getStageName(gradeVolumeEntity.grade_id, gradeVolumeEntity.period)));

        viewModel.volume.observe(getViewLifecycleOwner(), volumeEntity -> {
            binding.tvVolume.setText(volumeEntity.volumeName);
        });
        // Decides between replacing and appending by reading pageNo from the view model's stored
        // request. A list that arrives while no request is stored is ignored.
        viewModel.getBookListLiveData(2).observe(getViewLifecycleOwner(), qkBookInfos -> {
            if (viewModel.bookListRequest != null && viewModel.bookListRequest.getValue() != null) {
                ReqCoachingBookListReq request = viewModel.bookListRequest.getValue();
                // books on this page always open in the digital assistant
                if (qkBookInfos.size() > 0 && secondMenu.page_id == 30004) {
                    for (QKBookInfo b : qkBookInfos) {
                        b.material_source = 1;
                    }
                }
                // For page 0, fewer than 4 books turns load-more off (for example, 3 books means
                // no later page is requested), while 4 or more turns it on. An empty result shows
                // the empty-state view, and setNewData still runs, so old rows are cleared.
                if (request.pageNo == 0) {
                    if (qkBookInfos.size() > 0) {
                        binding.rlLoading.rlLoading.hideAll();
                        if (qkBookInfos.size() < 4) {
                            binding.smartRefreshLayout.setEnableLoadMore(false);
                            binding.smartRefreshLayout.setEnableAutoLoadMore(false);
                        } else {
                            binding.smartRefreshLayout.setEnableLoadMore(true);
                            binding.smartRefreshLayout.setEnableAutoLoadMore(true);
                        }
                    } else {
                        binding.rlLoading.rlLoading.showEmptyListWithIcon(qkBookInfos, "该类别下暂无教辅书喔\n可切换年级或学科再试试", R.drawable.icon_empty_training);
                    }

                    adapter.setNewData(qkBookInfos);
                } else {
                    // A later page appends only when it is non-empty. An empty page leaves the
                    // rows as they are and leaves load-more enabled.
                    if (qkBookInfos.size() > 0) {
                        adapter.addData(qkBookInfos);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        // The layout is inflated through DataBindingUtil in onCreateView, not through this id.
        return 0;
    }

    @Override
    public void bindViews() {
      // These base-class ad fields must be filled before loadAds runs with the menu's ad_type.
      adContainer = (RelativeLayout) rootView2.findViewById(R.id.rl_ad);
      viewPager = (ScaleViewPager) rootView2.findViewById(R.id.vp_ad);
      dotsContainer = (LinearLayout) rootView2.findViewById(R.id.ll_points);
      touchOutsideView = (TouchOutsideLinearView) rootView2.findViewById(R.id.linearWithViewPage);
        loadAds(secondMenu.ad_type);
        // Pages 30002 and 30004 make the subject box clickable and show a dropdown arrow. Other
        // pages show a fixed label, clear the drawables and set no subject click listener here.
        if (secondMenu.page_id == 30002) {
            binding.flSubject.setOnClickListener(this);
            binding.tvSubject.setText("全部学科");
            binding.tvType.setText("更多筛选");
            binding.tvSubject.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_black, 0);
        }
        else if (secondMenu.page_id == 30004) {
            AnalyticsEvents.logDigitalTeachAssistantPage();
            binding.flSubject.setOnClickListener(this);
            binding.tvSubject.setText("全部学科");
            binding.tvType.setText("全部类别");
            binding.tvSubject.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_black, 0);
        } else {
            binding.tvSubject.setText("黔教特色");
            binding.tvType.setText("全部类别");
            binding.tvSubject.setCompoundDrawables(null, null, null, null);
        }
        binding.flGrade.setOnClickListener(this);
        binding.flVolume.setOnClickListener(this);
        binding.flType.setOnClickListener(this);
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created here, before observeViewModel registers the list observer that
        // fills it.
        adapter = new BookTeachAssAdapter();
        binding.rv.setAdapter(adapter);
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshActionListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Requests page 0 and ends the refresh animation at once, without waiting for the
                // result.
                loadBooks(0);
                binding.smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (viewModel.bookListRequest != null && viewModel.bookListRequest.getValue() != null) {
                    // Increments pageNo on the stored request object in place, then loads that
                    // page. For example, a stored pageNo of 2 becomes 3 and loadBooks(3) follows.
                    // With no stored request nothing loads, but the indicator is still finished.
                    int pageIndex = ++viewModel.bookListRequest.getValue().pageNo;
                    loadBooks(pageIndex);
                }
                binding.smartRefreshLayout.finishLoadMore();
            }
        });
        binding.rlLoading.rlLoading.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                // Retry shows the loading text and reloads from page 0.
                binding.rlLoading.rlLoading.showLoadingWithText("正在加载数据，请稍候...");
                loadBooks(0);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AnalyticsEvents.logTeachingAssistantBookClick("教辅书城");
                // Qualified with BookCityFragment.this because the callback's parameter shadows
                // the adapter field.
                QKBookInfo bookInfo = BookCityFragment.this.adapter.getItem(position);
                openBook(bookInfo);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first. Each filter case below opens a dialog
        // seeded with the current value, stores the pick in the view model and reloads page 0.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fl_grade:
                GradeSwitchDialog gradeSwitchDialog = GradeSwitchDialog.newInstance(viewModel.gradeVolume.getValue(), true);
                gradeSwitchDialog.setListener(new GradeSwitchDialog.OnGradeSelectListener() {
                    @Override
                    public void onGradeSelected(GradeVolumeEntity gradeVolume) {
                        viewModel.gradeVolume.setValue(gradeVolume);
                        loadBooks(0);
                        AnalyticsEvents.logTeachAssistantScreenClick();
                    }

                    // Left empty here, so only onGradeSelected changes the filters.
                    @Override
                    public void onGradeVolumeSelected(GradeVolumeEntity gradeVolumeEntity, VolumeEntity volumeEntity) {

                    }
                });
                gradeSwitchDialog.showDialog(getChildFragmentManager());
                break;
            case R.id.fl_subject:
                // Pages 30002 and 30004 pass 2 together with their page_id; other pages pass 19.
                if (secondMenu.page_id == 30002 || secondMenu.page_id == 30004) {
                    subjectSwitchDialog = SubjectSwitchDialog.newInstance(viewModel.subject.getValue(), 2, secondMenu.page_id);
                } else {
                    subjectSwitchDialog = SubjectSwitchDialog.newInstance(viewModel.subject.getValue(), 19);
                }
                subjectSwitchDialog.setOnSubjectSwitchListener(new SubjectSwitchDialog.OnSubjectSwitchListener() {
                    @Override
                    public void onSubjectSelected(SubjectEntity subject) {
                        // Code 0 gets the same label bindViews shows at start, so the subject
                        // observer displays it.
                        if (subject.subject == 0) {
                            subject.subject_name = "全部学科";
                        }
                        viewModel.subject.setValue(subject);
                        loadBooks(0);
                        AnalyticsEvents.logTeachAssistantScreenClick();
                    }
                });
                subjectSwitchDialog.showDialog(getChildFragmentManager());
                break;
            case R.id.fl_type:
                // Page 30002 uses a two-part dialog that sets both bookType and type. Other pages
                // use one that sets only type.
                if (secondMenu.page_id == 30002) {
                    AnalyticsEvents.logTeachAssistantCategoriesScreenClick();
                    BookTypeSwitchDialog typeSwitchDialog = BookTypeSwitchDialog.newInstance(viewModel.bookType.getValue() , viewModel.type.getValue());
                    typeSwitchDialog.setOnBookSelectListener(new BookTypeSwitchDialog.OnBookSelectListener() {
                        @Override
                        public void onSelect(TypeEntity type, BookTypeEntity semester) {
                            // Code 0 in either part gets a catch-all label before the values are
                            // logged and stored.
                            if (semester.type == 0) {
                                semester.typeName = "全部类型";
                            }
                            if (type.type == 0) {
                                type.typeName = "全部类别";
                            }
                            AnalyticsEvents.logAllCategoriesPopupConfirmClick(type.typeName);
                            viewModel.bookType.setValue(semester);
                            viewModel.type.setValue(type);
                            loadBooks(0);
                            AnalyticsEvents.logTeachAssistantScreenClick();
                        }

                    });
                    typeSwitchDialog.showDialog(getChildFragmentManager());
                }  else {
                    AnalyticsEvents.logTeachAssistantCategoriesScreenClick();
                    TypeSwitchDialog typeSwitchDialog = TypeSwitchDialog.newInstance(viewModel.type.getValue(), TypeSwitchDialog.SELECT_TYPE.TYPE_BOOK);
                    typeSwitchDialog.setOnTypeSwitchListener(new TypeSwitchDialog.OnTypeSwitchListener() {
                        @Override
                        public void onTypeSelected(TypeEntity type) {
                            // Type code 0 gets the catch-all label before it is logged and stored.
                            if (type.type == 0) {
                                type.typeName = "全部类别";
                            }
                            AnalyticsEvents.logAllCategoriesPopupConfirmClick(type.typeName);
                            viewModel.type.setValue(type);
                            loadBooks(0);
                            AnalyticsEvents.logTeachAssistantScreenClick();
                        }
                    });
                    typeSwitchDialog.showDialog(getChildFragmentManager());
                }
                break;
            case R.id.fl_volume:
                VolumeSwitchDialog volumeSwitchDialog = VolumeSwitchDialog.newInstance(viewModel.volume.getValue());
                volumeSwitchDialog.setOnVolumeSwitchListener(new VolumeSwitchDialog.OnVolumeSwitchListener() {
                    @Override
                    public void onVolumeSelected(VolumeEntity volume) {
                        // Volume -1 gets a combined label before it is stored and shown by the
                        // volume observer.
                        if (volume.volume == -1) {
                            volume.volumeName = "上下册";
                        }
                        viewModel.volume.setValue(volume);
                        loadBooks(0);
                        AnalyticsEvents.logTeachAssistantScreenClick();
                    }
                });
                volumeSwitchDialog.showDialog(getChildFragmentManager());
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // secondMenu stays null when no arguments are present. newInstance supplies them under the
        // same key.
        if (getArguments() != null) {
            secondMenu = (MenuInfo.SecondMenuListBean) getArguments().getSerializable("secondMenu");
        }
        AnalyticsEvents.logTeachingBookStore();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here: the binding and rootView2 come first for bindViews, the view model
        // comes before bindViews and the observers that use it, and the first page-0 load comes
        // last.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_book_city_list, container, false);
        rootView2 = binding.getRoot();
        initViewModel();
        bindViews();
        observeViewModel();
        loadBooks(0);
        return rootView2;
    }

    /**
     * Left empty; the first load is started in onCreateView.
     */
    @Override
    public void initData() {

    }
}
