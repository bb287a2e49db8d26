/*
 * Shows a bottom-sheet picker where the user chooses a grade and a volume (上册 or 下册) for one
 * subject, then reports the choice and optionally saves it to the server. bindViewHolder starts
 * request 694 for the subject's grades. Its callback fills gradeList and volumeList, or falls back
 * to a fixed set of six grades on failure, and then calls showLists, which attaches adapters and
 * click listeners. Item clicks write into the shared selection object. The commit button reads
 * that selection, sends request 190 when saveToServer is set, and then hands the grade and volume
 * ids to OnChooseListener.
 */
package com.pelbelor.xxxx.aphone.summer.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.data.UserDataLoader;
import com.pelbelor.xxxx.aphone.entity.GradeEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.BookSetEntity;
import com.pelbelor.xxxx.aphone.personal.entity.EditionEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.summer.adapter.SummerTeachGradeAdapter;
import com.pelbelor.xxxx.aphone.summer.adapter.SummerTeachVolumeAdapter;
import com.pelbelor.xxxx.aphone.summer.entity.GradeVolumeEntity;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

import java.util.ArrayList;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * Also handles clicks on the top image, the empty area above the sheet and the commit button, all
 * routed through onClick.
 */
public class SummerChooseGradeDialog extends BaseBottomDialogFragment implements View.OnClickListener {
    private View emptySpaceView;
    private ImageView topImage;
    private TextView commitView;
    private RecyclerView gradeRecyclerView;
    private RecyclerView volumeRecyclerView;
    private SummerTeachGradeAdapter gradeAdapter;
    private SummerTeachVolumeAdapter volumeAdapter;
    /**
     * The adapters are given these same list instances, so the click handlers change the entries
     * in place and then call notifyDataSetChanged instead of rebuilding the lists.
     */
    private List<GradeEntity> gradeList = new ArrayList<>();
    private List<EditionEntity> volumeList = new ArrayList<>();
    /**
     * When true, the commit button sends request 190 and updates the cached user before notifying
     * the listener. When false, it only notifies the listener.
     */
    private boolean saveToServer;

    /**
     * Holds the current grade and volume ids. It starts with the values passed to the factory and
     * is updated by item clicks. Id 0 means "全部", or no grade when showAllOption is off.
     */
    private BookSetEntity selection = new BookSetEntity();
    private int subjectId;
    /**
     * Optional. Every call site checks it for null, so a dialog with no listener still dismisses
     * normally.
     */
    OnChooseListener chooseListener;
    private boolean showAllOption; // 控制是否显示"全部"选项
    private TextView allView; // 全部按钮
    private boolean hideVolume; // 控制是否隐藏上下册选择器

    public interface OnChooseListener {
        void onSelected(int gradeId, int volumeId);
    }

    /**
     * Saves to the server, with no "全部" entries and the volume picker shown.
     */
    public static SummerChooseGradeDialog newInstance(int subjectId, int current_selected_grade, int current_selected_volume) {
        return newInstanceWithFlag(subjectId, current_selected_grade, current_selected_volume, true);
    }

    /**
     * Same as newInstance, but the caller decides whether the commit is saved to the server.
     */
    public static SummerChooseGradeDialog newInstanceWithFlag(int subjectId, int current_selected_grade, int current_selected_volume, boolean saveToServer) {
        return newInstanceWithOptions(subjectId, current_selected_grade, current_selected_volume, saveToServer, false);
    }

    /**
     * Adds control over the "全部" grade and volume entries. The volume picker stays visible.
     */
    public static SummerChooseGradeDialog newInstanceWithOptions(int subjectId, int current_selected_grade, int current_selected_volume, boolean saveToServer, boolean showAllOption) {
        return newInstanceFull(subjectId, current_selected_grade, current_selected_volume, saveToServer, showAllOption, false);
    }

    /**
     * Every other factory ends here. Options are stored in fields instead of fragment arguments,
     * so they are set only on this new instance.
     */
    public static SummerChooseGradeDialog newInstanceFull(int subjectId, int current_selected_grade, int current_selected_volume, boolean saveToServer, boolean showAllOption, boolean hideVolume) {
        SummerChooseGradeDialog dialog = new SummerChooseGradeDialog();
        dialog.subjectId = subjectId;
        dialog.selection.current_selected_grade = current_selected_grade;
        dialog.selection.current_selected_volume = current_selected_volume;
        dialog.showAllOption = showAllOption;
        dialog.saveToServer = saveToServer;
        dialog.hideVolume = hideVolume;
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.summer_choose_grade_dialog;
    }

    /**
     * Looks up the views and applies hideVolume before the lists are filled. The lists themselves
     * only appear after the request in loadGradeVolumes returns.
     */
    @Override
    public void bindViewHolder(CommonViewHolder holder, BaseBottomDialogFragment dialog) {
        gradeRecyclerView = (RecyclerView) holder.findView(R.id.grade_recyclerView);
        volumeRecyclerView = (RecyclerView) holder.findView(R.id.volume_recyclerView);
        topImage = (ImageView) holder.findView(R.id.iv_top);
        topImage.setOnClickListener(this);
        emptySpaceView = holder.findView(R.id.empty_space);
        emptySpaceView.setOnClickListener(this);
        commitView = (TextView) holder.findView(R.id.tv_commit);
        commitView.setOnClickListener(this);
        allView = (TextView) holder.findView(R.id.tv_all);
        volumeTitleView = holder.findView(R.id.tv_volume);
        
        // Hiding the picker does not reset selection.current_selected_volume, so the volume passed
        // to the factory is still reported on commit.
        if (hideVolume) {
            // 隐藏上下册选择器和标题
            volumeTitleView.setVisibility(View.GONE);
            volumeRecyclerView.setVisibility(View.GONE);
        } else {
            // 显示上下册选择器和标题
            volumeTitleView.setVisibility(View.VISIBLE);
            volumeRecyclerView.setVisibility(View.VISIBLE);
        }
        
        loadGradeVolumes();
    }

    private View volumeTitleView;

    /**
     * Fallback data used when the grade request fails. It builds grades 1 to 6, each with
     * volume_status 3, so every grade can be clicked. It adds no "全部" entries even when
     * showAllOption is set. Entries are marked as selected by comparing them with selection.
     */
    private void initDefaultLists() {
        // 默认册次：1=上册,2=下册
        volumeList.clear();
        for (int i = 1; i <= 2; i++) {
            EditionEntity entity = new EditionEntity();
            if (i==1){
                entity.name = "上册";
                entity.id = 1 ;
            }else {
                entity.name = "下册";
                entity.id = 2 ;
            }
            if (selection.current_selected_volume == i) {
                entity.isSelect = true;
            } else {
                entity.isSelect = false;
            }
            entity.canUse = true;
            volumeList.add(entity);
        }

        // 默认年级：1..6
        gradeList.clear();
        for (int i = 0; i < 6; i++) {
            GradeEntity g = new GradeEntity();
            g.grade_id = i + 1;
            g.volume_status = 3; // 允许上/下
            g.name = Constants.getGradeName(g.grade_id);
            if (selection.current_selected_grade == g.grade_id) {
                g.isSelect = true;
            } else {
                g.isSelect = false;
            }
            gradeList.add(g);
        }
    }

    /**
     * Request 694 is keyed only by subjectId. Both callbacks end in showLists, so the grids are
     * filled whether the request succeeds or fails.
     */
    private void loadGradeVolumes() {
        executeRequest(RequestFactory.create(694, subjectId), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request2, AbsResult result) {
                // parse
                List<GradeVolumeEntity> list = (List<GradeVolumeEntity>) result.getT();
                gradeList.clear();
                
                // 如果显示全部选项，添加"全部"选项
                if (showAllOption) {
                    GradeEntity allGradeEntity = new GradeEntity();
                    allGradeEntity.grade = "全部";
                    allGradeEntity.grade_id = 0;
                    allGradeEntity.name = "全部";
                    if (selection.current_selected_grade == 0) {
                        allGradeEntity.isSelect = true;
                    } else {
                        allGradeEntity.isSelect = false;
                    }
                    allGradeEntity.volume_status = 3; // 允许上/下
                    gradeList.add(allGradeEntity);
                }
                
                // Turns each server entry into a GradeEntity, keeping the server's order after the
                // optional "全部" entry.
                for (GradeVolumeEntity e : list) {
                    GradeEntity g = new GradeEntity();
                    g.grade_id = e.grade_id;
                    List<Integer> volumes = e.volumes;
                    // volume_status comes from the volume list. No volumes gives 0, which makes
                    // the grade unclickable. Two volumes give 3. One volume gives that volume's
                    // own id, so [2] becomes 2 and [1] becomes 1.
                    if (volumes == null || volumes.size() == 0) {
                        g.volume_status = 0;
                    } else if (e.volumes.size() == 2) {
                        g.volume_status = 3;
                    } else if (e.volumes.size() == 1) {
                        g.volume_status = e.volumes.get(0);
                    }
                    g.name = Constants.getGradeName(g.grade_id);
                    if (selection.current_selected_grade == g.grade_id) {
                        g.isSelect = true;
                    } else {
                        g.isSelect = false;
                    }
                    gradeList.add(g);
                }
                // 重新渲染点亮状态
                volumeList.clear();
                
                // 如果显示全部选项，添加"全部"册次选项
                if (showAllOption) {
                    // The "全部" volume entry has id 0 and comes first, so on commit it reports
                    // volume 0.
                    EditionEntity allEditionEntity = new EditionEntity();
                    allEditionEntity.name = "全部";
                    allEditionEntity.id = 0;
                    volumeList.add(allEditionEntity);
                    if (selection.current_selected_volume == 0) {
                        allEditionEntity.isSelect = true;
                    } else {
                        allEditionEntity.isSelect = false;
                    }
                }
                
                // Both volumes are always listed and usable here, whatever volume_status the
                // grades carry. The selected volume is restored from selection.
                for (int i = 1; i <= 2; i++) {
                    EditionEntity volumeEntity = new EditionEntity();
                    if (i==1){
                        volumeEntity.name = "上册";
                        volumeEntity.id = 1 ;
                    }else {
                        volumeEntity.name = "下册";
                        volumeEntity.id = 2 ;
                    }

                    if (selection.current_selected_volume == i) {
                        volumeEntity.isSelect = true;
                    } else {
                        volumeEntity.isSelect = false;
                    }

                    volumeEntity.canUse = true;
                    volumeList.add(volumeEntity);
                }
                // If the grade request fails, the default lists are shown instead.
                showLists();
            }

            @Override
            public void onFailure(Request2 request2, String errorMsg) {
                // The server's error message is shown, but the dialog still opens with the default
                // grades.
                showToast(errorMsg);
                initDefaultLists();
                showLists();
            }
        });
    }

    /**
     * Builds new layout managers and adapters on every call, with four items per row in both
     * grids.
     */
    private void showLists() {
        gradeRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        volumeRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        gradeAdapter = new SummerTeachGradeAdapter(R.layout.book_set_r8_item, gradeList);
        gradeRecyclerView.setAdapter(gradeAdapter);
        volumeAdapter = new SummerTeachVolumeAdapter(R.layout.book_set_r8_item, volumeList);
        volumeRecyclerView.setAdapter(volumeAdapter);

        // This must run after both adapters are created above, because it registers listeners on
        // them.
        bindClickListeners();
    }

    /**
     * Registers three handlers: one for grade items, one for volume items, and one for the "全部"
     * button when showAllOption is set.
     */
    private void bindClickListeners() {
        gradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position check guards against stale positions. Grades with volume_status 0
                // ignore clicks, so a grade without volumes can never be selected.
                if (gradeList.size() > position && gradeList.get(position).volume_status != 0 ) {
                    for (GradeEntity entity : gradeList) {
                        if (entity.isSelect) {
                            entity.isSelect = false;
                        }
                    }
                    // Single-select: every other flag was cleared just above, then the clicked
                    // grade is marked and its id stored in selection.
                    gradeList.get(position).isSelect = true;
                    selection.current_selected_grade = gradeList.get(position).grade_id;
                    gradeAdapter.notifyDataSetChanged();
                }
            }
        });

        // A volume can only be chosen once a grade is selected. Otherwise a toast asks the user to
        // pick a grade first.
        volumeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (volumeList.size() > position && volumeList.get(position).canUse) {
                    // Example: with showAllOption false and grade 0, 0 > 0 fails and the toast
                    // appears. With showAllOption true, grade 0 ("全部") passes because 0 > -1.
                    int threshold = showAllOption ? -1 : 0; // 如果显示全部选项，年级ID 0 是有效的
                    if (selection.current_selected_grade > threshold) {
                        for (EditionEntity entity : volumeList) {
                            if (entity.isSelect) {
                                entity.isSelect = false;
                            }
                        }
                        volumeList.get(position).isSelect = true;
                        selection.current_selected_volume = volumeList.get(position).id;
                        volumeAdapter.notifyDataSetChanged();
                    } else {
                        showToast("请先选择年级");
                    }
                }
            }
        });
        
        // 绑定"全部"按钮点击事件
        if (showAllOption) {
            allView.setText("全部");
            // The button skips commit: it reports grade 0 and volume 0 straight away, never saves
            // to the server, and closes the dialog. It is only wired after the lists have loaded.
            allView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chooseListener != null) {
                        chooseListener.onSelected(0, 0);
                    }
                    dismissAllowingStateLoss();
                }
            });
        }
    }

    /**
     * Set this before the user can commit. The listener is only read when a choice is reported.
     */
    public void setChooseListener(OnChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    /**
     * The top image and the empty area both close the dialog without reporting anything. Only
     * tv_commit reports the choice.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_top || id == R.id.empty_space) {
            dismissAllowingStateLoss();
        } else if (id == R.id.tv_commit) {
            // The cached user object is changed in place in onSuccess and then stored again
            // through loginUser.
            UserEntity user = OwnApplicationLike.getUserInfo();
            List<NewUserBookInfoEntity> presetBooks = user.books;
            if (presetBooks != null) {
                for (NewUserBookInfoEntity book : presetBooks) {
                    // Only this subject's books with default_book 0 are considered, and edition
                    // data is copied only for English. If several books match, the last one wins.
                    // For other subjects, editionId and bookType keep their field values, which
                    // are 0 unless set by an earlier commit.
                    if (book.subject_id == subjectId && book.default_book == 0) {
                        if (SubjectEnum.ENGLISH.getSubjectId() == subjectId) {
                            editionId = book.edition_id;
                            bookType = book.book_type;
                            editionName = book.edition_name;
                            exerciseType = book.exercise_type;
                            exerciseName = book.exercise_name;
                            // Removes every "听力" from the stored exercise name.
                            if (exerciseName.contains("听力")) {
                                exerciseName = exerciseName.replaceAll("听力", "");
                            }
                        }
                    }
                }
            }
            if (saveToServer) {
                showLoading();
                // Request 190 takes, in order: volume, grade, subjectId, editionId, the constant
                // 1, and bookType.
                executeRequest(RequestFactory.create(190, selection.current_selected_volume, selection.current_selected_grade,
                        subjectId, editionId, 1, bookType), new RequestCallback() {
                    @Override
                    public void onFailure(Request2 request2, String errorMsg) {
                        hideLoading();
                        showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(Request2 request2, AbsResult result) {
                        hideLoading();
                        // This updates every cached book with this subject id, not only the ones
                        // matched with default_book 0 above.
                        List<NewUserBookInfoEntity> books = user.books;
                        if (books != null) {
                            for (NewUserBookInfoEntity book : books) {
                                if (subjectId == book.subject_id) {
                                    book.grade_id = selection.current_selected_grade;
                                    book.volume = selection.current_selected_volume;
                                }
                            }
                        }
                        if (SubjectEnum.ENGLISH.getSubjectId() == subjectId) {
                            OwnApplicationLike.setEditionId(editionId);
                        }
                        // The updated user is stored locally before the user is fetched again from
                        // the server. The listener is notified only after that.
                        OwnApplicationLike.loginUser(user);
                        UserDataLoader.fetchUser();
                        if (chooseListener != null) {
                            chooseListener.onSelected(selection.current_selected_grade, selection.current_selected_volume);
                        }
                        dismissAllowingStateLoss();
                    }
                });
            }else {
                // When nothing is saved, the choice is reported as is, including 0 for "全部".
                if (chooseListener != null) {
                    chooseListener.onSelected(selection.current_selected_grade, selection.current_selected_volume);
                }
                dismissAllowingStateLoss();
            }
        }
    }

    /**
     * These are filled in by onClick from the user's book for this subject. editionId and bookType
     * are sent with request 190.
     */
    private int editionId;
    private String editionName;
    private String exerciseName;
    private int exerciseType;
    private int bookType ;
    private final int statusOn = 1;
    private final int statusOff = 2;
    /**
     * Bottom placement is requested before super.onStart runs.
     */
    @Override
    public void onStart() {
        setShowAtBottom(true);
        super.onStart();
    }
}
