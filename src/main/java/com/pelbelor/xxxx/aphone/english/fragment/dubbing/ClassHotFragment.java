/*
 * Shows a paged list of dubbing entries for the user's current English book grade and volume,
 * where each row has a cover, a praise toggle, dub buttons and an inline muted video player.
 * initViews builds the adapter, the two empty views and the player, then loads the first page only
 * when the user belongs to a class. List pages come back through onSuccess and onFailure, which
 * share pageIndex with the load-more listener to step forward or roll back one page. The fragment
 * registers with EventBus in onCreate and unregisters in onDestroy, and its lifecycle callbacks
 * pause, resume and release the shared videoHelper.
 */
package com.pelbelor.xxxx.aphone.english.fragment.dubbing;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.common.share.ShareCallback;
import com.pelbelor.xxxx.aphone.common.share.ShareHelper;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.DubActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.DubbingActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.UserDubActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubExcellentEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.summer.dialog.ReplaceClassDialog;
import com.pelbelor.xxxx.aphone.summer.entity.InvitationInfoToJoinClassEntity;
import com.pelbelor.xxxx.aphone.ui.DubGSYVideoPlayer;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.ShareUrlParams;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.audio.ExoMediaPlayerManager;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.video.VideoPlayerHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import events.EventMessage;

import zhl.common.base.BaseFragment;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.DateFormatUtil;
import zhl.common.utils.PreferenceUtil;

public class ClassHotFragment extends BaseFragment implements RequestCallback {
    /**
     * Page to request next; it starts at 0, the load-more listener raises it before each request,
     * and onFailure lowers it again, so page 1 that fails is asked for again as page 1 on retry.
     */
    private int pageIndex;

    RecyclerView recyclerView;
    DubExcellentAdapter adapter;
    RelativeLayout emptyView;
    RelativeLayout noSchoolView;

    /**
     * Single player instance created in initViews and wrapped by videoHelper; onResume checks its
     * parent to tell whether it is currently attached to a row.
     */
    DubGSYVideoPlayer videoPlayer;
    private ZHLMediaPlayer mediaPlayer;
    VideoPlayerHelper videoHelper;
    /**
     * Row data of the most recent child click, set before the click is dispatched by view id.
     */
    DubExcellentEntity selectedEntity;

    /**
     * Request type 768 with the English book's grade and volume plus pageIndex; its result is
     * handled in onSuccess case 768 and, on error, in onFailure.
     */
    private void loadDubList() {
        execute(RequestFactory.create(768, OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).grade_id, OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).volume, 1, pageIndex), this);
    }

    /**
     * Key combines the current date and the user id, so the stored invite flag applies only to
     * that user on that day and a new day starts with the default again.
     */
    private String getExcuseKey() {
        UserEntity userEntity = OwnApplicationLike.getUserInfo();
        return "KEY_DUB_EXCUSE" + DateFormatUtil.getCurrentDate() + userEntity.user_id;
    }

    /**
     * Decides, in initViews, whether the first page is loaded and which empty view the adapter
     * shows.
     */
    private boolean hasClass() {
        return OwnApplicationLike.getUserInfo().class_info != null && OwnApplicationLike.getUserInfo().class_info.class_id > 0;
    }

    private void emptyHook() {

    }

    /**
     * Fetches share templates, fills in the user's name and class, appends the user id and invite
     * code to each share URL and opens a share board; it runs only after request 691 has supplied
     * the invite code.
     */
    private void shareInvitation(final String inviteCode) {
        execute(RequestFactory.create(27, 65), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult absResult) {
                UserEntity userEntity = OwnApplicationLike.getUserInfo();
                List<SocializeShareEntity> shareArray = (List<SocializeShareEntity>) absResult.getT();
                if (shareArray != null && !shareArray.isEmpty()) {
                    for (SocializeShareEntity socializeShareEntity : shareArray) {
                        // Templates carry {p1} and {p2} placeholders, replaced here by the user's
                        // real name and class name.
                        socializeShareEntity.title = socializeShareEntity.title.replace("{p1}", OwnApplicationLike.getUserInfo().real_name);
                        socializeShareEntity.title = socializeShareEntity.title.replace("{p2}", userEntity.class_info.class_name);
                        try {
                            // The query string is added before the subject parameter so UrlBuilder
                            // works on the full URL.
                            socializeShareEntity.share_url = socializeShareEntity.share_url + "?user_id=" + userEntity.user_id + "&invitation_code=" + inviteCode;
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                        socializeShareEntity.share_url = UrlBuilder.addSubjectKeepFragment(socializeShareEntity.share_url, SubjectEnum.ENGLISH.getSubjectId());
                    }
                    ShareUrlParams.appendShareParamsToList(shareArray);
                    // One template opens a board for that item directly; several open the board
                    // that lists them all.
                    if (shareArray.size() == 1) {
                        ShareHelper.openBoard(shareArray.get(0), context, new ShareCallback("", "乐配音主页-分享给同学"));
                    } else {
                        ShareHelper.openEntitiesBoard(shareArray, context, new ShareCallback("", "乐配音主页-分享给同学"));
                    }
                } else {
                    toast("分享内容获取失败，请重试");
                }
            }

            @Override
            public void onFailure(Request2 request, String msg) {
                toast(msg);
            }
        });
    }

    public static ClassHotFragment newInstance() {
        return new ClassHotFragment();
    }

    /**
     * Request 205 takes lists of dub ids and praise types, so the single values are wrapped; its
     * success case does nothing because the click handler has already updated the row.
     */
    private void praiseDub(int catalogId, int dubId, int praiseType, int materialId, int moduleId) {
        List<Integer> dubIds = new ArrayList<>();
        List<Integer> praiseTypes = new ArrayList<>();
        dubIds.add(dubId);
        praiseTypes.add(praiseType);
        execute(RequestFactory.create(205, catalogId, dubIds, praiseTypes, materialId, moduleId), this);
    }

    /**
     * The stored flag defaults to true, so the button stays enabled until a successful request 528
     * writes false under today's key.
     */
    private void updateInviteButton() {
        boolean showInvite = PreferenceUtil.getBoolean(context, getExcuseKey(), true);
        TextView btnInvite = emptyView.findViewById(R.id.tv_invite_class_mate_dub);
        if (showInvite) {
            btnInvite.setText("邀请同学配音");
            btnInvite.setAlpha(1f);
            btnInvite.setEnabled(true);
        } else {
            btnInvite.setText("已邀请配音");
            btnInvite.setAlpha(0.5f);
            btnInvite.setEnabled(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy; events arrive in
        // onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_dub_page, container, false);
        // recyclerView must be assigned before initViews sets the adapter on it, and initViews
        // must run before initListeners because the listeners use emptyView and noSchoolView.
        recyclerView = contentView.findViewById(R.id.rv_dub);
        initViews();
        initListeners();
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The player is released only here; pause paths keep it for resuming.
        if (videoHelper != null) {
            videoHelper.release();
        }
    }

    /**
     * Type 2 switches the empty view to the no-data layout and loads a list page at the current
     * pageIndex.
     */
    public void onEventMainThread(EventMessage msg) {
        if (msg.getType() == 2) {
            adapter.setEmptyView(emptyView);
            loadDubList();
        }
    }

    /**
     * Handles every request sent with this fragment as callback; only request 768 needs paging
     * state restored.
     */
    @Override
    public void onFailure(Request2 request, String msg) {
        hideLoading();
        if (request.getRequestType() == 768) {
            // Undo the increment of onLoadMoreRequested, so the footer's retry asks for the
            // failed page again.
            if (pageIndex > 0) {
                pageIndex--;
            }
            adapter.loadMoreFail();
        }
        toast(msg);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoHelper != null) {
            videoHelper.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoHelper != null) {
            // Resumes only when the player sits in a row and part of it is on screen, so a row
            // scrolled out of view does not start playing again.
            if (videoPlayer.getParent() != null) {
                Rect rect = new Rect();
                if (videoPlayer.getLocalVisibleRect(rect)) {
                    videoHelper.resume();
                }
            }
        }
    }

    @Override
    public void onSuccess(Request2 request, AbsResult absResult) {
        hideLoading();
        // A result flagged as failed shows the server message and skips all cases.
        if (absResult.getR()) {
            int reqCode = request.getRequestType();
            switch (reqCode) {
                case 192: {
                    List<CourseResourceEntity> data = (List<CourseResourceEntity>) absResult.getT();
                    if (data != null && data.size() > 0) {
                        CourseResourceEntity entity = data.get(0);
                        DubbingActivity.start(context, entity);
                    } else {
                        toast("没有配音数据");
                    }
                    break;
                }
                case 768: {
                    List<DubExcellentEntity> dubExcellents = (List<DubExcellentEntity>) absResult.getT();
                    if (dubExcellents != null) {
                        adapter.addData((List<DubExcellentEntity>) absResult.getT());
                        // Pages hold 10 items: 7 items means the last page and load-more is turned
                        // off, while exactly 10 lets the next scroll ask for another page, which
                        // ends paging if it returns fewer.
                        if (dubExcellents.size() != 10) {
                            adapter.setEnableLoadMore(false);
                        } else {
                            adapter.loadMoreComplete();
                        }
                    } else {
                        // A null list also ends paging so the footer stops requesting.
                        adapter.setEnableLoadMore(false);
                    }
                    break;
                }
                case 205: {

                    break;
                }
                case 528: {
                    // Stores false under today's key so updateInviteButton keeps the button
                    // disabled when the view is built again; the label and alpha match its
                    // disabled branch.
                    PreferenceUtil.putBoolean(context, getExcuseKey(), false);
                    TextView btnInvite = emptyView.findViewById(R.id.tv_invite_class_mate_dub);
                    btnInvite.setText("已邀请配音");
                    btnInvite.setAlpha(0.5f);
                    btnInvite.setEnabled(false);
                    break;
                }
                case 221: {
                    // A null catalog is ignored without a message.
                    CourseCatalogEntity course = (CourseCatalogEntity) absResult.getT();
                    if (course != null) {
                        DubActivity.start(context, course);
                    }
                    break;
                }
                default:
                    // Any request type not listed here that was sent with this fragment as
                    // callback ends up in this branch.
                    toast("未知请求数据！");
                    break;
            }
        } else {
            toast(absResult.getMsg());
        }
    }

    @Override
    public void initListeners() {
        noSchoolView.findViewById(R.id.tv_join_class).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the class dialog from the no-class empty view.
                ReplaceClassDialog.newInstance().showDialog(getChildFragmentManager());
            }
        });
        emptyView.findViewById(R.id.tv_invite_class_mate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two steps: request 691 returns the invitation code, then shareInvitation builds
                // the share content around it.
                execute(RequestFactory.create(691), new RequestCallback() {
                    @Override
                    public void onSuccess(Request2 request, AbsResult absResult) {
                        InvitationInfoToJoinClassEntity invitationEntity = (InvitationInfoToJoinClassEntity) absResult.getT();
                        if (invitationEntity != null) {
                            shareInvitation(invitationEntity.invitation_code);
                        } else {
                            toast(absResult.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Request2 request, String msg) {
                        toast(msg);
                    }
                });
            }
        });
        emptyView.findViewById(R.id.tv_invite_class_mate_dub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sent with the fragment as callback so success is handled in onSuccess case 528.
                execute(RequestFactory.create(528, 1), ClassHotFragment.this);
            }
        });
    }

    @Override
    public void initViews() {
        // Both empty views are inflated without a parent because the adapter attaches whichever
        // one is set.
        emptyView = (RelativeLayout) getLayoutInflater().inflate(R.layout.empty_classhot_dub_no_data, null, false);
        noSchoolView = (RelativeLayout) getLayoutInflater().inflate(R.layout.empty_classhot_dub_no_school, null, false);
        // Must follow the inflation of emptyView, since it reads the invite button from it.
        updateInviteButton();
        videoPlayer = new DubGSYVideoPlayer(context);
        videoPlayer.getFullscreenButton().setVisibility(View.INVISIBLE);
        videoPlayer.getTitleTextView().setVisibility(View.INVISIBLE);
        videoPlayer.getBackButton().setVisibility(View.INVISIBLE);
        // Sets muting on the shared GSYVideoManager instance, not only on this player.
        com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setNeedMute(true);
        mediaPlayer = ExoMediaPlayerManager.getInstance();
        videoHelper = new VideoPlayerHelper(videoPlayer);
        adapter = new DubExcellentAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectedEntity = ClassHotFragment.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_play:
                        // The tag marks a row whose container has already been given the player,
                        // so a repeated tap on the same play button is ignored.
                        if (ClassHotFragment.this.adapter.getViewByPosition(position, R.id.video_container).getTag() != null) {
                            // 被激活不处理
                            break;
                        }
                        ClassHotFragment.this.adapter.getViewByPosition(position, R.id.video_container).setTag("player");
                        videoHelper.play((ViewGroup) ClassHotFragment.this.adapter.getViewByPosition(position, R.id.video_container), selectedEntity.material_video_url, selectedEntity.user_audio_url);
                        break;
                    case R.id.iv_cover: {
                        UserDubActivity.start(context, selectedEntity.dub_id);
                        break;
                    }
                    case R.id.tv_dub:
                    case R.id.iv_dub: {
                        // Request 192 for the entry's catalog; on success onSuccess opens
                        // DubbingActivity with the first resource, or shows a message when the
                        // list is empty.
                        executeWithLoading(RequestFactory.create(192, selectedEntity.catalog_id, 9, 0, false), ClassHotFragment.this);
                        break;
                    }
                    case R.id.tv_favour_num:
                    case R.id.iv_favour: {
                        DubExcellentEntity entity = ClassHotFragment.this.adapter.getData().get(position);
                        // Sends the opposite of the current state, then flips it locally: a row
                        // with 5 praises that is not praised sends 1, becomes praised and shows 6.
                        praiseDub(entity.catalog_id, entity.dub_id, entity.is_praise ? 0 : 1, entity.material_id, entity.module_id);
                        entity.is_praise = !entity.is_praise;
                        if (entity.is_praise) {
                            // Uses the adapter passed to the listener, which is the same instance
                            // as the fragment's adapter.
                            ImageView imageView = (ImageView) adapter.getViewByPosition(position, R.id.iv_favour);
                            imageView.setImageResource(R.drawable.ic_favour_active);
                            entity.praise_count++;
                        } else {
                            ImageView imageView = (ImageView) adapter.getViewByPosition(position, R.id.iv_favour);
                            imageView.setImageResource(R.drawable.ic_favour_normal);
                            entity.praise_count--;
                        }
                        TextView tvPraiseCount = (TextView) adapter.getViewByPosition(position, R.id.tv_favour_num);
                        tvPraiseCount.setText(String.valueOf(entity.praise_count));
                        break;
                    }
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll state and offsets go to videoHelper so it can track the row that holds
                // the player.
                videoHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                videoHelper.onScrolled(recyclerView, dx, dy);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request; onFailure undoes it so the retry asks for the same
                // page.
                pageIndex++;
                loadDubList();
            }
        }, recyclerView);
        // With a class the first page is requested and the no-data view covers an empty result;
        // without one no request is made and the join-class view is shown.
        if (hasClass()) {
            loadDubList();
            adapter.setEmptyView(emptyView);
        } else {
            adapter.setEmptyView(noSchoolView);
        }
    }

    @Override
    protected void onHidden() {
        // Hiding the fragment pauses playback the same way onPause does.
        super.onHidden();
        if (videoHelper != null) {
            videoHelper.pause();
        }
    }

    @Override
    protected void onShown() {
        super.onShown();
        if (videoHelper != null) {
            // Unlike onResume, this resumes without checking whether the player is on screen.
            videoHelper.resume();
        }
    }

    /**
     * Binds one row per entry from the item layout; clicks on its child views are reported to the
     * listener set in initViews.
     */
    private static class DubExcellentAdapter extends BaseQuickAdapter<DubExcellentEntity, BaseViewHolder> {
        public DubExcellentAdapter() {
            super(R.layout.item_dub_excellent);
        }

        @Override
        protected void convert(BaseViewHolder helper, DubExcellentEntity item) {
            // An empty avatar URL falls back to the default head drawable.
            Glide.with(mContext).load(TextUtils.isEmpty(item.avatar_url) ? R.drawable.default_head : item.avatar_url).into((ImageView) helper.getView(R.id.iv_avatar));
            helper.setText(R.id.tv_nickname, item.user_name);
            Glide.with(mContext).load(item.material_image_url).into((ImageView) helper.getView(R.id.iv_cover));
            helper.setText(R.id.tv_video_title, item.material_title)
                    .setText(R.id.tv_favour_num, String.valueOf(item.praise_count));
            ImageView ivFavour = helper.getView(R.id.iv_favour);
            // The icon follows is_praise so recycled rows show the state the click handler last
            // set.
            ivFavour.setImageResource(item.is_praise ? R.drawable.ic_favour_active : R.drawable.ic_favour_normal);
            // Registers the child views whose clicks the fragment's listener dispatches by view
            // id.
            helper.addOnClickListener(R.id.iv_play, R.id.iv_cover, R.id.tv_dub, R.id.iv_dub, R.id.tv_favour_num, R.id.iv_favour);
        }
    }
}
