/*
 * Shows a listening course's directory as a dialog pinned to the left edge, where each row is
 * either a title or a chapter, and a tap reports the chosen row index over EventBus. newInstance
 * packs the ids and an initial list into the arguments. bindView copies them into fields and
 * registers for events. onStart sizes the window, injects views, restores the saved exercise
 * selection, fills the header and asks the server for a default exercise name. Replacement lists
 * arrive through onEventMainThread. onDestroy unregisters and clears fullscreen flags on the host
 * activity's window.
 */
package com.pelbelor.xxxx.aphone.english.fragment.study;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.data.GradeEnum;
import com.pelbelor.xxxx.aphone.data.VolumeEnum;
import com.pelbelor.xxxx.aphone.dialog.BaseFragmentDialog;
import com.pelbelor.xxxx.aphone.entity.ListenCourseDirectoryEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.summer.entity.GradeVolumeTypeCategoryEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import directoryevent.DirectoryIndexEvent;

import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.utils.DensityUtils;
import zhl.common.utils.PreferenceUtil;

public class ListenCourseDirectoryFragment extends BaseFragmentDialog {

    /**
     * Bundle key under which newInstance stores the directory list and bindView reads it back.
     */
    public static final String LISTEN_COURSE_DIRECTORY_LIST_KEY = "LISTEN_COURSE_DIRECTORY_LIST";

    /**
     * 清除宿主窗口的全屏及布局无限制标志
     */
    private void resetWindowFlags() {
        // Works on the host activity's window, not the dialog's: masks FLAG_FULLSCREEN out of its
        // attributes, then clears FLAG_LAYOUT_NO_LIMITS. onDestroy calls it after unregistering
        // from EventBus.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getActivity().getWindow().setAttributes(lp);

        int flag = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        getActivity().getWindow().clearFlags(flag);
    }

    /**
     * The six ints are stored under string keys that bindView reads back by the same names. The
     * list is cast to Serializable, so the caller must pass a serializable List implementation
     * such as ArrayList, or the cast throws ClassCastException.
     */
    public static ListenCourseDirectoryFragment newInstance(int gradeId, int volume, int bookType, int exerciseType,int editionId,int subjectId,List<ListenCourseDirectoryEntity> listenCourseDirectory) {

        ListenCourseDirectoryFragment dialog = new ListenCourseDirectoryFragment();
        Bundle data = new Bundle();
        data.putInt("gradeId", gradeId);
        data.putInt("volume", volume);
        data.putInt("bookType", bookType);
        data.putInt("exercise_type", exerciseType);
        data.putInt("edition_id", editionId);
        data.putInt("subjectId", subjectId);
        data.putSerializable(LISTEN_COURSE_DIRECTORY_LIST_KEY, (Serializable) listenCourseDirectory);
        dialog.setArguments(data);
        return dialog;
    }


    @Override
    public int intLayoutId() {
        return R.layout.listen_course_dialog_layout;
    }

    private UserEntity user;
    private Gson gson;

    /**
     * Backing list for the adapter. It is only cleared and refilled, never reassigned, so the
     * adapter always reads the current contents.
     */
    private List<ListenCourseDirectoryEntity> entries = new ArrayList<>();

    @ViewInject(R.id.tlv)
    ListView listView;

    @ViewInject(R.id.tv_head)
    TextView headView;

    @ViewInject(R.id.tv_teach_type)
    TextView teachTypeView;

    @ViewInject(R.id.rl_loading)
    RequestLoadingView loadingView;
    private ListenCourseAdapter adapter;

    /**
     * Row to highlight and scroll to. show(fm, position) sets it, and onStart copies it into the
     * adapter.
     */
    private int selectedPosition = 0;

    public void show(FragmentManager fm, int position) {
        // Set before super.show so that the value is already in place when onStart reads it.
        selectedPosition = position;
        super.show(fm);
    }

    private int gradeId,volume,bookType,exerciseType,editionId,subjectId;

    /**
     * Saved grade/volume/exercise selection, parsed from preferences in onStart and read again in
     * the request callback.
     */
    private GradeVolumeTypeCategoryEntity.SelectBean selectBean;

    private String exerciseName;

    @Override
    public void bindView(CommonViewHolder viewHolder, BaseFragmentDialog dialog) {
        gradeId = getArguments().getInt("gradeId");
        volume = getArguments().getInt("volume");
        bookType = getArguments().getInt("bookType");
        exerciseType = getArguments().getInt("exercise_type");
        editionId = getArguments().getInt("edition_id");
        subjectId = getArguments().getInt("subjectId");
        EventBus.getDefault().register(this);
        // Unchecked cast of the serialized argument. When the key is absent, entries keeps
        // whatever it already holds.
        List<ListenCourseDirectoryEntity> temp = (List<ListenCourseDirectoryEntity>) getArguments().getSerializable(LISTEN_COURSE_DIRECTORY_LIST_KEY);
        if(temp != null) {
            entries.clear();
            entries.addAll(temp);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        resetWindowFlags();
    }

    /**
     * EventBus picks this handler by the event's runtime class, so any List posted on the default
     * bus reaches it. The rows are swapped in place, then the adapter is notified and reattached
     * to the list view.
     */
    public void onEventMainThread(List<ListenCourseDirectoryEntity> list) {
        entries.clear();
        entries.addAll(list);
        // A non-empty list hides the loading view. Otherwise the empty-state text is shown.
        if(list != null && list.size() > 0) {
            loadingView.hideAll();
        } else {
            loadingView.showEmptyList(list, "暂无目录信息");
        }
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        user = OwnApplicationLike.getUserInfo();
        gson = new Gson();
        // All view setup depends on the dialog window being present. The scroll and the request
        // below run even when it is null.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layout = window.getAttributes();
            layout.gravity = Gravity.LEFT;
            // Width is 60% of the screen, so a 1080 px wide screen gives a 648 px dialog. Height
            // fills the screen.
            layout.width = (int) (DensityUtils.getScreenWidth(getActivity()) * 0.6);
            layout.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layout);
            window.setWindowAnimations(R.style.anim_slide_leftin_leftout);
            // The @ViewInject fields are bound here from the decor view, so they stay null until
            // onStart has run.
            ViewUtils.inject(this, window.getDecorView());
            // The loading view is hidden first and made visible again only when there are no
            // entries to show.
            loadingView.setVisibility(View.GONE);
            loadingView.initViews(null);
            if(entries == null || entries.size() == 0) {
                loadingView.setVisibility(View.VISIBLE);
                loadingView.showEmptyList(entries, "暂无目录信息");
            }

            adapter = new ListenCourseAdapter();

            // The preference key joins a fixed prefix, the user id and subjectId, so each user and
            // subject keeps its own selection. The default "{}" makes Gson return a bean rather
            // than null.
            String selectJson = PreferenceUtil.getString(getContext(), "KEY_GRADE_VOLUME_TYPE_LISTEN_SELECT" + user.user_id + subjectId, "{}");
            selectBean = gson.fromJson(selectJson,GradeVolumeTypeCategoryEntity.SelectBean.class);

            String exerciseName = selectBean.exerciseName;
            // A saved name replaces the field. Without one, the field keeps its earlier value,
            // which the request callback may fill in later.
            if(exerciseName != null){
                this.exerciseName = exerciseName;
            }
            teachTypeView.setText(this.exerciseName);

            teachTypeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the picker as a child dialog seeded with the current ids. On
                    // selection, only the header and the exercise label change; the directory rows
                    // are not reloaded here.
                    ListenGradeVolumeTypeFragment gradeVolumeTypeFragment = ListenGradeVolumeTypeFragment.newInstance(subjectId,gradeId, volume, editionId, exerciseType,bookType);
                    gradeVolumeTypeFragment.show(getChildFragmentManager());
                    gradeVolumeTypeFragment.setListener(new ListenGradeVolumeTypeFragment.OnSelectListener() {
                        @Override
                        public void onSelected(GradeVolumeTypeCategoryEntity.SelectBean bean) {
                            headView.setText(GradeEnum.findGradeById(bean.grade).getText() + VolumeEnum.findVolumeById(bean.volume).getText());
                            teachTypeView.setText(bean.exerciseName);
                        }
                    });
                }
            });

            // Any volume other than 1 or 2 becomes 2 before the header lookup, so 0 shows as
            // volume 2. The field itself is changed, so later picker calls also get 2.
            if(volume != 1 && volume != 2) {
                volume = 2;
            }
            headView.setText(GradeEnum.findGradeById(gradeId).getText() + VolumeEnum.findVolumeById(volume).getText());
            listView.setAdapter(adapter);
        }
        // Scrolls the saved row to 200 px below the top of the list.
        listView.setSelectionFromTop(selectedPosition, 200);
        adapter.selectedPosition = selectedPosition;


        // Request 693 for this subject. On success, the default label is the first exercise type
        // of the first edition, but a saved selection name takes priority. An empty list or a
        // failed cast raises an exception that is caught, leaving the label unchanged. Failures
        // are ignored.
        RequestSender.send(RequestFactory.create(693, subjectId), new RequestCallback() {
            @Override
            public void onSuccess(Request request, AbsResult result) {
                if(result.getR()){
                    try {
                        GradeVolumeTypeCategoryEntity gradeVolumeTypeCategoryEntity =  (GradeVolumeTypeCategoryEntity)result.getT();
                        exerciseName = gradeVolumeTypeCategoryEntity.edition_list.get(0).exercise_list.get(0).exercise_type_name;

                        if(selectBean.exerciseName != null){
                            exerciseName = selectBean.exerciseName;
                        }
                        teachTypeView.setText(exerciseName);
                    }catch (Exception e){
                    }
                }
            }

            @Override
            public void onFailure(Request request, String errorMessage) {

            }
        });

    }

    /**
     * Reads entries straight from the enclosing fragment, so any change to that list shows up
     * after notifyDataSetChanged.
     */
    class ListenCourseAdapter extends BaseAdapter {

        /**
         * Highlight index kept apart from the fragment's field; onStart copies it across once.
         */
        int selectedPosition = 0;

        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public ListenCourseDirectoryEntity getItem(int position) {
            return entries.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the entity's id, not its position.
            return entries.get(position).id;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A row is inflated and injected only when no recycled view is given. Otherwise the
            // holder stored in the view's tag is reused.
            if(convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listen_course_directory_item, null);
                viewHolder = new ViewHolder();
                ViewUtils.inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ListenCourseDirectoryEntity entity = getItem(position);
            ListenCourseDirectoryEntity curItem = null;
            if(entries != null && selectedPosition >= 0 && selectedPosition < entries.size()) {
                curItem = getItem(selectedPosition);
            }
            // The connector line above the first row is hidden so the list starts without a stub.
            if(position == 0) {
                viewHolder.titleTopLine.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.titleTopLine.setVisibility(View.VISIBLE);
            }
            // parent_id 1 marks a title row. Any other value is drawn as a chapter row.
            if(entity.parent_id == 1) {
                viewHolder.titleLayout.setVisibility(View.VISIBLE);
                viewHolder.chapterLayout.setVisibility(View.GONE);
                viewHolder.title.setText(entity.content);
                viewHolder.pageTitle.setText(entity.manual_code);
                // A title shows its page, point and study label only when no chapter follows it,
                // meaning it is the last row or the next row is also a title. For rows [title,
                // chapter, title], the first title hides them and the second shows them.
                if(position == getCount() - 1 || (position < getCount() - 1 && getItem(position + 1).parent_id == 1)) {
                    viewHolder.pageTitle.setVisibility(View.VISIBLE);
                    viewHolder.titlePoint.setVisibility(View.VISIBLE);
                    viewHolder.titleStudy.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.pageTitle.setVisibility(View.GONE);
                    viewHolder.titlePoint.setVisibility(View.GONE);
                    viewHolder.titleStudy.setVisibility(View.GONE);
                }
            } else {
                viewHolder.titleLayout.setVisibility(View.GONE);
                viewHolder.chapterLayout.setVisibility(View.VISIBLE);
                viewHolder.chapterTitle.setText(entity.content);
                viewHolder.chapterPage.setText(entity.manual_code);
            }

            // Colors and icons are set in both branches because a recycled view keeps the look of
            // the row it last showed.
            if(position == selectedPosition) {
                viewHolder.title.setTextColor(getResources().getColor(R.color.color_5EA900));
                viewHolder.chapterTitle.setTextColor(getResources().getColor(R.color.color_5EA900));
                viewHolder.chapterPoint.setBackgroundResource(R.drawable.lc_green_point);
                viewHolder.titlePoint.setBackgroundResource(R.drawable.lc_green_point);
                viewHolder.chapterPage.setTextColor(getResources().getColor(R.color.color_5EA900));
                viewHolder.pageTitle.setTextColor(getResources().getColor(R.color.color_5EA900));
                viewHolder.chapterIcon.setImageResource(R.drawable.so_unit_pink);
            } else {
                viewHolder.title.setTextColor(getResources().getColor(R.color.text_title));
                viewHolder.chapterTitle.setTextColor(getResources().getColor(R.color.text_title));
                viewHolder.chapterPoint.setBackgroundResource(R.drawable.lc_gray_point);
                viewHolder.titlePoint.setBackgroundResource(R.drawable.lc_gray_point);
                viewHolder.chapterPage.setTextColor(getResources().getColor(R.color.text_title));
                viewHolder.pageTitle.setTextColor(getResources().getColor(R.color.text_title));
                viewHolder.chapterIcon.setImageResource(R.drawable.so_unit_nopink);
            }
            // Both layouts post the adapter position, which indexes entries, and then dismiss.
            // dismissAllowingStateLoss lets the dialog close even after the host has saved its
            // state.
            viewHolder.chapterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new DirectoryIndexEvent(position));
                    dismissAllowingStateLoss();
                }
            });
            viewHolder.titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new DirectoryIndexEvent(position));
                    dismissAllowingStateLoss();
                }
            });
            return convertView;
        }

        /**
         * Holder fields are bound by id from listen_course_directory_item. Title and chapter views
         * sit in the same row and are switched by visibility.
         */
        public class ViewHolder {
            // 标题
            @ViewInject(R.id.v_top_line)
            private View titleTopLine;
            @ViewInject(R.id.iv_icon)
            private ImageView titleIcon;
            @ViewInject(R.id.title)
            private TextView title;
            @ViewInject(R.id.title_page)
            com.pelbelor.xxxx.aphone.ui.normal.TextView pageTitle;
            @ViewInject(R.id.ll_title)
            private LinearLayout titleLayout;
            @ViewInject(R.id.iv_title_point)
            ImageView titlePoint;
            @ViewInject(R.id.tv_title_study)
            private TextView titleStudy;

            // 子集
            @ViewInject(R.id.chapter_ll)
            private LinearLayout chapterLayout;
            @ViewInject(R.id.chapter_title)
            private TextView chapterTitle;
            @ViewInject(R.id.tv_chapter_study)
            private TextView chapterStudy;
            @ViewInject(R.id.iv_point)
            private ImageView chapterPoint;
            @ViewInject(R.id.chapter_page)
            private TextView chapterPage;
            @ViewInject(R.id.iv_icon2)
            private ImageView chapterIcon;
        }


    }

}
