/*
 * Shows a left-side panel listing the exercise types of the chosen edition of a grade and volume
 * category. A tapped row becomes the adapter's selection. Commit copies it into the category's
 * selectBean, saves that as JSON in preferences, and reports it to the listener; back closes the
 * panel and reports the selection without that copy. bindView reads the arguments that initData,
 * run from onStart, depends on.
 */
package com.pelbelor.xxxx.aphone.english.fragment.study;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.dialog.BaseFragmentDialog;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.summer.adapter.AssistantMoreAdapter;
import com.pelbelor.xxxx.aphone.summer.entity.GradeVolumeTypeCategoryEntity;

import zhl.common.utils.DensityUtils;
import zhl.common.utils.PreferenceUtil;

import java.util.ArrayList;

public class ListenAssistantTypeFragment extends BaseFragmentDialog {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rv_assistant_more)
    RecyclerView rvAssistantMore;

    private GradeVolumeTypeCategoryEntity categoryEntity;
    private UserEntity userEntity;
    /**
     * Second argument; the commit branch appends it to the preference key.
     */
    private int volumeType;
    private AssistantMoreAdapter adapter;
    private Gson gson;
    private TypeSelectListener listener;

    private void initData() {
        // Shows a copy of the live list without the entry at index 5; the live list is left as it
        // is. The list needs at least six entries, or this throws IndexOutOfBoundsException.
        adapter = new AssistantMoreAdapter(categoryEntity.selectBean);
        rvAssistantMore.setAdapter(adapter);
        rvAssistantMore.setLayoutManager(new LinearLayoutManager(getContext()));

        // The rows come from the exercise_list of the edition at selectBean.editionPosition, so
        // that position must be a valid index into edition_list.
        adapter.setNewData(new ArrayList<>(categoryEntity.edition_list.get(categoryEntity.selectBean.editionPosition).exercise_list));
        adapter.getData().remove(5);
        // A tap only changes the adapter's selectBean and refreshes every row; the commit branch
        // copies the choice into categoryEntity.selectBean. Positions refer to the list shown
        // after the removal.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ListenAssistantTypeFragment.this.adapter.selectBean.exercise =
                        ListenAssistantTypeFragment.this.adapter.getItem(position).exercise_type;
                ListenAssistantTypeFragment.this.adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The category is stored under "argument_0" and the volume type under "argument_1"; bindView
     * reads both back.
     */
    public static ListenAssistantTypeFragment newInstance(GradeVolumeTypeCategoryEntity typeCategoryEntity,int volumeType) {
        ListenAssistantTypeFragment fragment = new ListenAssistantTypeFragment();
        Bundle args = new Bundle();
        args.putSerializable("argument_0", typeCategoryEntity);
        args.putInt("argument_1",volumeType);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(TypeSelectListener listener) {
        this.listener = listener;
    }

    public void show(FragmentManager mManger,int gravity){
        super.show(mManger);
    }

    @Override
    public int intLayoutId() {
        return R.layout.activity_assistant_more2;
    }

    @Override
    public void bindView(CommonViewHolder holder, BaseFragmentDialog mContext) {
        ButterKnife.bind(this,holder.getItemView());
        // initData reads categoryEntity, so these arguments must be loaded before onStart.
        categoryEntity = (GradeVolumeTypeCategoryEntity) getArguments().getSerializable("argument_0");
        volumeType = getArguments().getInt("argument_1");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Anchors the dialog to the left at 60% of the screen width and full height; on a 1080 px
        // wide screen the width is 648.
        Window dialogWindow = getDialog().getWindow();
        if(dialogWindow!=null){
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.LEFT;
            lp.width = (int) (0.6 * DensityUtils.getScreenWidth(getActivity()));
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.anim_slide_leftin_leftout);
            ViewUtils.inject(this,dialogWindow.getDecorView());
        }
        userEntity = OwnApplicationLike.getUserInfo();
        gson = new Gson();
        // Runs on every onStart, so each time the dialog starts a new adapter is built from the
        // entity's current selection.
        initData();
    }

    @OnClick({R.id.tv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Back reports categoryEntity.selectBean without first copying the adapter's
                // choice into it.
                dismiss();
                if (listener != null) {
                    listener.onTypeSelected(this.categoryEntity.selectBean);
                }
                break;
            case R.id.tv_commit:
                // The choice is copied before saving. The key joins the prefix, user_id and
                // volumeType with no separator, so user 42 with volume type 1 gives
                // "KEY_GRADE_VOLUME_TYPE_LISTEN_SELECT421".
                categoryEntity.selectBean.exercise = adapter.selectBean.exercise;
                UserEntity userInfo = OwnApplicationLike.getUserInfo();
                Gson gson = new Gson();
                PreferenceUtil.putString(getContext(),"KEY_GRADE_VOLUME_TYPE_LISTEN_SELECT"
                        +userInfo.user_id
                        +volumeType,gson.toJson(categoryEntity.selectBean));
                dismiss();
                if (listener != null) {
                    listener.onTypeSelected(categoryEntity.selectBean);
                }
                break;
        }
    }

    /**
     * The callback that receives the selection when either back or commit closes the dialog.
     */
    interface TypeSelectListener {
        void onTypeSelected(GradeVolumeTypeCategoryEntity.SelectBean selectBean);
    }
}
