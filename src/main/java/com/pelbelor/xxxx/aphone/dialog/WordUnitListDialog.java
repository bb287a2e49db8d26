/*
 * Shows a list of course units for English or Chinese and lets the user switch the current unit.
 * The unit list, the previously selected id and the subject arrive through fragment arguments and
 * are read in onCreate; the item click handler and the list adapter both use them. Picking an open
 * unit that differs from the current one posts a CourseSelectedEvent on the default EventBus and
 * stores its id and title in preferences under keys specific to the subject. Picking a locked unit
 * without the needed membership opens a membership dialog instead. Every item tap ends by
 * dismissing the list.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import event.CourseSelectedEvent;

import zhl.common.base.BaseDialogFragment;
import zhl.common.utils.PreferenceUtil;

public class WordUnitListDialog extends BaseDialogFragment {
    public static final String KEY_CATALOG_LIST = "KEY_CATALOG_LIST";
    public static final String KEY_LAST_SELECTED_CATALOG_ID = "KEY_LAST_SELECTED_CATALOG_ID";
    public static final String KEY_SUBJECT_ID = "KEY_SUBJECT_ID";
    /**
     * Defaults to English. Only the English and Chinese ids have selection and title logic below;
     * for any other subject, rows are drawn without their title set and a tap only dismisses.
     */
    private int subjectId = SubjectEnum.ENGLISH.getSubjectId();

    @ViewInject(R.id.iv_close)
    private ImageView closeButton;
    @ViewInject(R.id.lv_unit)
    private ListView unitListView;

    private Dialog dialog;

    private List<CourseCatalogEntity> catalogList;
    /**
     * -1 means no unit has been chosen yet; the adapter replaces it with the first entry's id the
     * first time it draws a row.
     */
    private int selectedCatalogId;

    public static WordUnitListDialog newInstance(ArrayList<CourseCatalogEntity> catalogEntities, int selectId) {
        WordUnitListDialog dialog = new WordUnitListDialog();
        Bundle args = new Bundle();
        args.putSerializable(KEY_CATALOG_LIST, catalogEntities);
        args.putInt(KEY_LAST_SELECTED_CATALOG_ID, selectId);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Same as newInstance but also stores the subject; newInstance leaves KEY_SUBJECT_ID unset, so
     * onCreate falls back to English.
     */
    public static WordUnitListDialog newInstanceWithSubject(ArrayList<CourseCatalogEntity> catalogEntities, int selectId, int subjectId) {
        WordUnitListDialog dialog = new WordUnitListDialog();
        Bundle args = new Bundle();
        args.putSerializable(KEY_CATALOG_LIST, catalogEntities);
        args.putInt(KEY_LAST_SELECTED_CATALOG_ID, selectId);
        args.putInt(KEY_SUBJECT_ID, subjectId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            catalogList = (ArrayList<CourseCatalogEntity>) getArguments().getSerializable(KEY_CATALOG_LIST);
            // A missing selected id reads as -1. With no arguments at all, the list is empty and
            // subjectId keeps its English field default.
            selectedCatalogId = getArguments().getInt(KEY_LAST_SELECTED_CATALOG_ID, -1);
            subjectId = getArguments().getInt(KEY_SUBJECT_ID, SubjectEnum.ENGLISH.getSubjectId());
        } else {
            catalogList = new ArrayList<>();
            selectedCatalogId = -1;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built once per fragment instance. Views are injected before initViews sets the adapter
        // and before initListeners attaches handlers, because both use the injected fields.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.dialog_word_unit_list);
            dialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.CENTER);
                dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);

                ViewUtils.inject(this, dialogWindow.getDecorView());
                initViews();
                initListeners();
            }
        }
        return dialog;
    }

    @Override
    public void initListeners() {
        closeButton.setOnClickListener(this);
        unitListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes catalogList directly, matching the adapter, which serves the
                // same list in the same order.
                CourseCatalogEntity catalogEntity = catalogList.get(position);
                if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
                    // English rule: a unit opens when lock is 1 or the user has membership for the
                    // unit's period. Tapping the current unit again posts and saves nothing.
                    if (catalogEntity.lock == 1 || MembershipUtil.hasVipForType(catalogEntity.period)) {
                        if (selectedCatalogId != catalogList.get(position).catalog_id) {
                            selectedCatalogId = catalogList.get(position).catalog_id;
                            String catalogText = catalogList.get(position).catalog_en_text;
                            // The first constructor argument is 0 here for English and 5 below for
                            // Chinese; here the English title is the text that is posted and
                            // saved.
                            EventBus.getDefault().post(new CourseSelectedEvent(0, selectedCatalogId, catalogText));
                            PreferenceUtil.saveInt(getContext(), "KEY_LAST_SELECTED_UNIT", selectedCatalogId);
                            PreferenceUtil.saveString(getContext(), "KEY_LAST_SELECTED_UNIT_TEXT", catalogText);
                        }
                    } else {
                        MembershipDialogs.showEnglishMemberDialog(getContext(), false, "单词课程", catalogEntity.period);
                    }
                } else if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
                    // The Chinese rule differs: a unit opens when lock is 0 or membership covers
                    // its period. The Chinese title and the _CN preference keys are used.
                    if (catalogEntity.lock == 0 || MembershipUtil.hasVipForType(catalogEntity.period)) {
                        if (selectedCatalogId != catalogList.get(position).catalog_id) {
                            selectedCatalogId = catalogList.get(position).catalog_id;
                            String catalogText = catalogList.get(position).catalog_zh_text;
                            EventBus.getDefault().post(new CourseSelectedEvent(5, selectedCatalogId, catalogText));
                            PreferenceUtil.saveInt(getContext(), "KEY_LAST_SELECTED_UNIT_CN", selectedCatalogId);
                            PreferenceUtil.saveString(getContext(), "KEY_LAST_SELECTED_UNIT_TEXT_CN", catalogText);
                        }
                    } else {
                        MembershipDialogs.showChineseMemberDialog(getContext(), false, "", catalogEntity.period);
                    }
                }
                // Runs for every tap, including after a membership dialog has been shown and for
                // subjects outside both branches.
                dismiss();
            }
        });
    }

    @Override
    public void initViews() {
        UnitAdapter adapter = new UnitAdapter();
        unitListView.setAdapter(adapter);
    }

    @Override
    public void show(FragmentActivity activity) {
        super.show(activity);
    }

    private class UnitAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list gives an empty ListView.
            return catalogList == null ? 0 : catalogList.size();
        }

        @Override
        public CourseCatalogEntity getItem(int position) {
            if (catalogList == null || catalogList.isEmpty() || position > getCount()) {
                return null;
            }
            return catalogList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Empty lists and out-of-range positions map to id 0; otherwise the row id is the
            // unit's catalog_id.
            if (catalogList == null || catalogList.isEmpty() || position >= getCount()) {
                return 0;
            }
            return catalogList.get(position).catalog_id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CourseCatalogEntity entity = getItem(position);
            UnitViewHolder viewHolder;
            // Rows are recycled. A new row stores its holder as the view tag, and a reused row
            // takes the holder back from that tag, so each visual property below is set in both
            // branches of every check.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.word_unit_lv_item, parent, false);
                viewHolder = new UnitViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (UnitViewHolder) convertView.getTag();
            }

            if (entity != null) {
                // Example: opened with selected id -1 and units with ids 11 and 12, the first row
                // drawn sets the selection to 11 and highlights that row green with white text.
                if (selectedCatalogId == -1) {
                    selectedCatalogId = catalogList.get(0).catalog_id;
                }
                if (entity.catalog_id == selectedCatalogId) {
                    viewHolder.itemContainer.setBackgroundResource(R.drawable.bg_round_green_25dp);
                    viewHolder.titleText.setTextColor(Color.WHITE);
                } else {
                    viewHolder.itemContainer.setBackgroundResource(R.drawable.bg_round_light_gray_25dp);
                    viewHolder.titleText.setTextColor(Color.BLACK);
                }
                if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
                    viewHolder.titleText.setText(entity.catalog_en_text);
                    // English rows show the lock icon only for lock values above 1, and Chinese
                    // rows below show it only when lock equals 1. While the icon is visible, 20dp
                    // of right padding is reserved on the title; otherwise the padding is cleared
                    // so a recycled row does not keep it.
                    if (entity.lock > 1) {
                        viewHolder.lockIcon.setVisibility(View.VISIBLE);
                        viewHolder.titleText.setPadding(0, 0, CommonUtil.dip2px(getContext(), 20.0f), 0);
                    } else {
                        viewHolder.lockIcon.setVisibility(View.GONE);
                        viewHolder.titleText.setPadding(0, 0, 0, 0);
                    }
                } else if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
                    viewHolder.titleText.setText(entity.catalog_zh_text);
                    if (entity.lock == 1) {
                        viewHolder.lockIcon.setVisibility(View.VISIBLE);
                        viewHolder.titleText.setPadding(0, 0, CommonUtil.dip2px(getContext(), 20.0f), 0);
                    } else {
                        viewHolder.lockIcon.setVisibility(View.GONE);
                        viewHolder.titleText.setPadding(0, 0, 0, 0);
                    }
                }
            }
            return convertView;
        }

        private class UnitViewHolder {
            @ViewInject(R.id.rl_container)
            private RelativeLayout itemContainer;
            @ViewInject(R.id.tv_title)
            private TextView titleText;
            @ViewInject(R.id.iv_lock)
            private ImageView lockIcon;

            public UnitViewHolder(View view) {
                ViewUtils.inject(this, view);
            }
        }
    }
}
