/*
 * Shows a paged list of exam papers filtered by subject, grade, term, paper type, province and
 * textbook edition, with every filter held as LiveData in a fragment-scoped BookShelfViewModel.
 * onCreate restores the menu from the arguments. onCreateView then inflates the binding, resets
 * the filters, wires the views and observers, and requests page 0. Each of the four filter dialogs
 * writes its choice into the ViewModel and reloads from page 0. The famousPapers observer uses
 * currentPage, which loadPapers sets, to decide whether a response replaces the list or is
 * appended to it. Tapping a paper opens it in a web view after a membership check.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.ExamPaperVersionEntity;
import com.pelbelor.xxxx.aphone.common.entity.GradeInfoEntity;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.databinding.FragmentFamousPaperBinding;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.fragment.BaseSynchronizeFragment;
import com.pelbelor.xxxx.aphone.qiaokao.adapter.BookTeachPaperAdapter;
import com.pelbelor.xxxx.aphone.qiaokao.dialog.BookTypeAndAreaDialog;
import com.pelbelor.xxxx.aphone.qiaokao.dialog.GradeVolumeSwitchDialog;
import com.pelbelor.xxxx.aphone.qiaokao.dialog.SubjectSwitchDialog;
import com.pelbelor.xxxx.aphone.qiaokao.dialog.TeachingMaterialDialog;
import com.pelbelor.xxxx.aphone.qiaokao.entity.FamousPaperEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.FamousPaperReq;
import com.pelbelor.xxxx.aphone.qiaokao.entity.MenuInfo;
import com.pelbelor.xxxx.aphone.qiaokao.entity.PaperVolumeEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SubjectEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.TypeEntity;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.BookShelfViewModel;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.ScaleViewPager;
import com.pelbelor.xxxx.aphone.ui.TouchOutsideLinearView;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.util.constant.Constants;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.refresh.OnRefreshActionListener;

import java.util.List;

/**
 * 名校真题
 */
public class FamousPaperFragment extends BaseSynchronizeFragment {

    /**
     * Created in bindViews, which runs before observeViewModel, so the list observer always finds
     * it set.
     */
    private BookTeachPaperAdapter paperAdapter;

    private FragmentFamousPaperBinding binding;
    private BookShelfViewModel viewModel;
    private MenuInfo.SecondMenuListBean secondMenu;
    private View rootView3;
    /**
     * Last page number requested; the list observer reads it, so 0 means the next response
     * replaces the adapter data and any other value means it is appended.
     */
    private int currentPage = 0;
    private SubjectSwitchDialog subjectDialog;
    /**
     * Builds the request from whatever filters the ViewModel currently holds, always asking for 20
     * items. A missing subject is sent as 0, while any other missing filter leaves its request
     * field unassigned. For example, subject 3 with no grade chosen gives subject_id 3 and leaves
     * grade_id untouched.
     */
    private void loadPapers(int pageNo ) {
        // Stored before the request is issued so the observer can interpret the response for this
        // page.
        this.currentPage = pageNo;
        FamousPaperReq req = new FamousPaperReq();
        req.page_no = pageNo;
        req.page_size = 20;
        if( viewModel.selectedSubject.getValue() != null ) {
            req.subject_id = viewModel.selectedSubject.getValue().subject;
        } else {
            req.subject_id = 0;
        }
        if( viewModel.selectedGrade.getValue() != null ) {
            req.grade_id = viewModel.selectedGrade.getValue().grade_id;
        }
        if( viewModel.selectedTerm.getValue() != null ) {
            req.term = viewModel.selectedTerm.getValue().id;
        }
        if( viewModel.selectedPaperType.getValue() != null ) {
            req.paper_type = viewModel.selectedPaperType.getValue().type;
        }
        if( viewModel.selectedProvince.getValue() != null ) {
            req.province_code = viewModel.selectedProvince.getValue().province_code;
        }
        if( viewModel.selectedEdition.getValue() != null ) {
            req.paper_edition_id = viewModel.selectedEdition.getValue().id;
        }
        viewModel.loadFamousPapers(req);
    }

    private void initViewModel() {
        // Scoped to this fragment, and the filters are reset each time the view is created, so
        // every new view starts from the default filters.
        viewModel = ViewModelProviders.of(this).get(BookShelfViewModel.class);
        viewModel.resetFilters();
    }

    /**
     * Stores the menu id on the fragment and keeps the whole menu in the arguments under
     * "secondMenu", where onCreate reads it back. The menu must not be null because its id is read
     * immediately.
     */
    public static FamousPaperFragment newInstance(MenuInfo.SecondMenuListBean menu){
        FamousPaperFragment fragment = new FamousPaperFragment();
        fragment.setMenuId(menu.id);
        Bundle bundle = new Bundle();
        bundle.putSerializable("secondMenu",menu);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void observeViewModel() {
        viewModel.selectedSubject.observe(getViewLifecycleOwner(), new Observer<SubjectEntity>() {
            @Override
            public void onChanged(@Nullable SubjectEntity subjectEntity) {
                binding.tvSubject.setText(subjectEntity.subject_name);
            }
        });

        viewModel.selectedEdition.observe(getViewLifecycleOwner(), new Observer<ExamPaperVersionEntity>() {
            @Override
            public void onChanged(@Nullable ExamPaperVersionEntity entity) {
                String text;
                // An edition with id 0 is shown as an empty label instead of its name.
                if (entity.id == 0) {
                    text = "";
                } else {
                    text = entity.name;
                }
                binding.tvTeachingMaterial.setText(text);

            }
        });

        viewModel.famousPapers.observe(getViewLifecycleOwner(), new Observer<List<FamousPaperEntity>>() {
            @Override
            public void onChanged(@Nullable List<FamousPaperEntity> entities) {
                binding.rlLoading.rlLoading.hideLoading();
                // Page 0 sets the load-more state. With fewer than 10 items, for example 7,
                // load-more is switched off; with 15 it is switched on, even though each page asks
                // for 20.
                if (currentPage == 0) {
                    if (entities.size() > 0) {
                        binding.rlLoading.rlLoading.hideLoading();
                        if (entities.size() < 10) {
                            binding.smartRefreshLayout.setEnableLoadMore(false);
                            binding.smartRefreshLayout.setEnableAutoLoadMore(false);
                        } else {
                            binding.smartRefreshLayout.setEnableLoadMore(true);
                            binding.smartRefreshLayout.setEnableAutoLoadMore(true);
                        }
                    } else {
                        // The empty state appears only for an empty first page; an empty later
                        // page is simply ignored and leaves load-more as it was.
                        binding.rlLoading.rlLoading.showEmpty(entities, "该类别下暂无试卷喔\n可切换年级或学科再试试", R.drawable.icon_empty_training);
                    }
                    paperAdapter.setNewData(entities);
                } else if (entities.size() > 0) {
                    paperAdapter.addData(entities);
                }
            }
        });
        
    }


    @Override
    public int getLayoutId() {
        // Returns 0 because the layout is inflated through data binding in onCreateView instead of
        // from a layout id.
        return 0;
    }

    @Override
    public void bindViews() {
        // These lookups go through rootView3, so bindViews works only after onCreateView has
        // assigned it. loadAds needs secondMenu, which is set in onCreate.
        adContainer = (RelativeLayout) rootView3.findViewById(R.id.rl_ad);
        viewPager = (ScaleViewPager) rootView3.findViewById(R.id.vp_ad);
        dotsContainer = (LinearLayout) rootView3.findViewById(R.id.ll_points);
        touchOutsideView = (TouchOutsideLinearView) rootView3.findViewById(R.id.linearWithViewPage);
        loadAds(secondMenu.ad_type);

        binding.flSubject.setOnClickListener(this);

        binding.tvSubject.setText("");
        binding.tvFilterMore.setText("");
        binding.tvTeachingMaterial.setText("");

        // The grade label starts from the user's stored grade and term, not from the ViewModel's
        // selection.
        binding.tvGrade.setText(Constants.getGradeTermName(UserPeriodHelper.getGradeId(), UserPeriodHelper.getTermId()));
        binding.tvSubject.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_black, 0);
        binding.flGrade.setOnClickListener(this);
        binding.flFilterMore.setOnClickListener(this);
        binding.flTeachingMaterial.setOnClickListener(this);
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        paperAdapter = new BookTeachPaperAdapter();
        binding.rv.setAdapter(paperAdapter);
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshActionListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increments pageNo inside the ViewModel's page info object in place and then
                // requests that page. Without a page info value, no request is made and the
                // load-more spinner is just closed.
                if (viewModel.pageInfo != null && viewModel.pageInfo.getValue() != null) {
                    int page = ++viewModel.pageInfo.getValue().pageNo;
                    loadPapers(page);
                }
                // The spinner is finished at once rather than when the data arrives.
                binding.smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from page 0 with the current filters.
                loadPapers(0);
                binding.smartRefreshLayout.finishRefresh();
            }
        });

        binding.rlLoading.rlLoading.setRetryListener(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                // Shows the loading state again before retrying the first page.
                binding.rlLoading.rlLoading.showLoading("");
                loadPapers(0);
            }
        });

        paperAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FamousPaperEntity entity = paperAdapter.getItem(position);
                if (entity != null) {

                    // With no subject selected, 0 is passed to the membership check.
                    int subject = (viewModel.selectedSubject.getValue()!=null)?viewModel.selectedSubject.getValue().subject:0;
                    // The web page opens only when the check returns true; the click is logged
                    // whether or not access was granted.
                    if( MembershipUtil.checkAccessOrShowDialog(context, entity.lock, entity.period, subject, "") ) {
                        // Appends the paper id as a query parameter, so id 42 gives
                        // FAMOUS_PAPER_URL followed by "?paper_id=42".
                        String url = UrlConstants.FAMOUS_PAPER_URL + "?" + "paper_id=" + entity.id;
                        CommonWebViewActivity.start(getContext(), url, true);
                    }
                    AnalyticsEvents.logFamousPaperClick(entity.id);
                }
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        // The base class gets the click first; only the four filter containers are handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fl_subject:
                // The dialog is seeded with the current subject; 3 is passed through as given.
                subjectDialog = SubjectSwitchDialog.newInstance(viewModel.selectedSubject.getValue(), 3);
                subjectDialog.setOnSubjectSwitchListener(new SubjectSwitchDialog.OnSubjectSwitchListener() {
                    @Override
                    public void onSubjectSelected(SubjectEntity entity) {
                        // Subject 0 gets an empty name so the subject observer writes a blank
                        // label.
                        if (entity.subject == 0) {
                            entity.subject_name = "";
                        }
                        viewModel.selectedSubject.setValue(entity);
                        loadPapers(0);
                        AnalyticsEvents.logTeachAssistantScreenClick();
                    }
                });
                subjectDialog.showDialog(getChildFragmentManager());
                break;
            case R.id.fl_grade:
                // Seeded with the current grade and term; choosing a new pair stores both,
                // rebuilds the grade label from their ids and reloads page 0.
                GradeVolumeSwitchDialog dialog = GradeVolumeSwitchDialog.newInstance(viewModel.selectedGrade.getValue(), viewModel.selectedTerm.getValue());
                dialog.setListener(new GradeVolumeSwitchDialog.OnPaperSelectListener() {
                    @Override
                    public void onPaperSelected(GradeInfoEntity gradeInfoEntity, PaperVolumeEntity paperVolumeEntity) {
                        viewModel.selectedGrade.setValue(gradeInfoEntity);
                        viewModel.selectedTerm.setValue(paperVolumeEntity);
                        binding.tvGrade.setText(Constants.getGradeTermName(gradeInfoEntity.grade_id, paperVolumeEntity.id));
                        loadPapers(0);
                    }
                });
                dialog.showDialog(getChildFragmentManager());
                break;
            case R.id.fl_filter_more:
                AnalyticsEvents.logTeachAssistantCategoriesScreenClick();
                // Seeded with the current paper type and province.
                BookTypeAndAreaDialog typeAndAreaDialog = BookTypeAndAreaDialog.newInstance(viewModel.selectedPaperType.getValue(), viewModel.selectedProvince.getValue());
                typeAndAreaDialog.setOnConfirmListener(new BookTypeAndAreaDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(TypeEntity mProvince, TypeEntity mType) {
                        viewModel.selectedPaperType.setValue(mType);
                        viewModel.selectedProvince.setValue(mProvince);
                        loadPapers(0);
                    }
                });
                typeAndAreaDialog.showDialog(getChildFragmentManager());
                break;
            case R.id.fl_teaching_material:
                TeachingMaterialDialog teachingMaterialDialog = TeachingMaterialDialog.newInstance(viewModel.selectedEdition.getValue());
                teachingMaterialDialog.setOnMaterialSwitchListener(new TeachingMaterialDialog.OnMaterialSwitchListener() {
                    @Override
                    public void onMaterialSelected(ExamPaperVersionEntity mExamPaperVersionEntity) {
                        // Setting the edition updates the label through its observer before the
                        // first page is reloaded.
                        viewModel.selectedEdition.setValue(mExamPaperVersionEntity);
                        loadPapers(0);
                    }
                });
                teachingMaterialDialog.showDialog(getChildFragmentManager());
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The menu is only present when the fragment was built through newInstance.
        if (getArguments() != null) {
            secondMenu = (MenuInfo.SecondMenuListBean) getArguments().getSerializable("secondMenu");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: rootView3 must be set before bindViews looks views up in it, the
        // ViewModel must exist before bindViews and the observers use it, and the observers are
        // registered before loadPapers(0) so the first response reaches the adapter.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_famous_paper, container, false);
        rootView3 = binding.getRoot();
        initViewModel();
        bindViews();
        observeViewModel();
        loadPapers(0);
        // Logged each time the view is created.
        AnalyticsEvents.logFamousSchoolPapersListPage();
        return rootView3;
    }


}
