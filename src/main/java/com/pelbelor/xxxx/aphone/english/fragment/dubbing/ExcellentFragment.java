/*
 * Shows a paged list of dubbing works for the English book currently selected in the application,
 * with inline playback, likes and links into the dubbing screens. initComponentValue builds one
 * DubGSYVideoPlayer, wraps it in a VideoPlayerHelper and routes the adapter's child clicks and the
 * list's scroll events to it. It then sends request type 767 with the book's grade_id and volume
 * and the current page. Every response comes back to onSuccess or onFailure and is handled by
 * request type: 767 appends a page, 192 and 221 open DubbingActivity or DubActivity, and 205 is
 * ignored. Visibility and lifecycle callbacks pause, resume or release the single player through
 * the helper.
 */
package com.pelbelor.xxxx.aphone.english.fragment.dubbing;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.DubActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.DubbingActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubExcellentEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.CustomRoundAngleImageView;
import com.pelbelor.xxxx.aphone.ui.DubGSYVideoPlayer;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.audio.ExoMediaPlayerManager;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.video.VideoPlayerHelper;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseFragment;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * Lists excellent dubbing works with inline video playback and likes.
 */
public class ExcellentFragment extends BaseFragment implements RequestCallback {

    /**
     * Set in onCreateView before initComponentValue runs, because the adapter binding, empty view,
     * scroll listener and load-more listener all need it.
     */
    private RecyclerView recyclerView;

    DubExcellentAdapter adapter;

    /**
     * Null until initComponentValue runs, which is why every lifecycle callback checks it before
     * pausing, resuming or releasing.
     */
    VideoPlayerHelper videoHelper;

    /**
     * One player instance for the whole list; the helper moves it into the video_container of
     * whichever row was tapped.
     */
    DubGSYVideoPlayer videoPlayer;

    /**
     * Page index sent with each 767 request. It starts at 0 and grows by one on every load-more,
     * and nothing resets it.
     */
    private int page;

    private ZHLMediaPlayer mediaPlayer;

    /**
     * Row of the last child click, overwritten on every click; the dub and cover requests read
     * catalog_id from it.
     */
    DubExcellentEntity currentEntity;

    /**
     * Reads the English book from OwnApplicationLike twice, once for grade_id and once for volume,
     * and sends them with 1 and the current page; the reply reaches onSuccess as type 767.
     */
    private void loadData() {
        execute(RequestFactory.create(767, OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).grade_id, OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).volume, 1, page), this);
    }

    public static ExcellentFragment newInstance() {
        return new ExcellentFragment();
    }

    /**
     * Request 205 takes lists, so the single dub id and praise type are each wrapped in a
     * one-element list. Neither onSuccess nor onFailure undoes the local toggle that the caller
     * makes.
     */
    private void praise(int catalogId, int dubId, int praiseType, int materialId, int moduleId) {
        List<Integer> dubIds = new ArrayList<>();
        List<Integer> praiseTypes = new ArrayList<>();
        dubIds.add(dubId);
        praiseTypes.add(praiseType);
        execute(RequestFactory.create(205, catalogId, dubIds, praiseTypes, materialId, moduleId), this);
    }

    /**
     * Called only after a response or a failure, so the empty layout is attached then rather than
     * at setup; once getEmptyView is non-null, later calls do nothing.
     */
    private void ensureEmptyView() {
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(R.layout.empty_layout, recyclerView);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dub_page, container, false);
        recyclerView = view.findViewById(R.id.rv_dub);
        // initComponentValue uses recyclerView, so the lookup above has to run first.
        initComponentEvent();
        initComponentValue();
        return view;
    }

    @Override
    public void initComponentEvent() {

    }

    @Override
    public void initComponentValue() {
        videoPlayer = new DubGSYVideoPlayer(context);

        // The player sits inside list rows, so its fullscreen, title and back controls are hidden.
        videoPlayer.getFullscreenButton().setVisibility(View.INVISIBLE);
        videoPlayer.getTitleTextView().setVisibility(View.INVISIBLE);
        videoPlayer.getBackButton().setVisibility(View.INVISIBLE);
        // Sets mute on the shared GSYVideoManager instance rather than on this one player.
        com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setNeedMute(true);
        mediaPlayer = ExoMediaPlayerManager.getInstance();
        videoHelper = new VideoPlayerHelper(videoPlayer);
        adapter = new DubExcellentAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Binding lets getViewByPosition find row views later; the empty view and load-more
        // listener are also given this same recyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter shadows the field, hence the qualified
                // ExcellentFragment.this.adapter. position indexes getData directly.
                currentEntity = ExcellentFragment.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_play:
                        // A tag on video_container marks a row the player was already attached to,
                        // so a second tap on that row does nothing.
                        if (ExcellentFragment.this.adapter.getViewByPosition(position, R.id.video_container).getTag() != null) {
                            break;
                        }
                        ExcellentFragment.this.adapter.getViewByPosition(position, R.id.video_container).setTag("player");
                        videoHelper.attachTo((ViewGroup) ExcellentFragment.this.adapter.getViewByPosition(position, R.id.video_container), currentEntity.material_video_url, currentEntity.user_audio_url);
                        break;
                    case R.id.iv_dub:
                    case R.id.tv_dub:
                        // Both dub controls send request 192 with the row's catalog id behind a
                        // loading dialog; onSuccess opens DubbingActivity with the first resource
                        // returned.
                        executeLoading(RequestFactory.create(192, currentEntity.catalog_id, 9, 0, false), ExcellentFragment.this);
                        break;
                    case R.id.iv_cover:
                        // A cover tap sends request 221; onSuccess opens DubActivity only when the
                        // catalog comes back non-null.
                        executeLoading(RequestFactory.create(221, currentEntity.catalog_id, 0), ExcellentFragment.this);
                        break;
                    case R.id.tv_favour_num:
                    case R.id.iv_favour:
                        DubExcellentEntity entity = ExcellentFragment.this.adapter.getData().get(position);
                        // The praise type is taken from the state before the toggle below: 1 when
                        // the row is not yet liked, 0 when it is.
                        praise(entity.catalog_id, entity.dub_id, entity.is_praise ? 0 : 1, entity.material_id, entity.module_id);
                        // toggle locally right away, the request result is not awaited
                        entity.is_praise = !entity.is_praise;
                        // Example: a liked row with count 5 becomes unliked and shows the normal
                        // icon and 4. The row's views are changed directly and the adapter is not
                        // notified.
                        if (entity.is_praise) {
                            ((ImageView) adapter.getViewByPosition(position, R.id.iv_favour)).setImageResource(R.drawable.ic_favour_active);
                            entity.praise_count++;
                        }else {
                            ((ImageView) adapter.getViewByPosition(position, R.id.iv_favour)).setImageResource(R.drawable.ic_favour_normal);
                            entity.praise_count--;
                        }
                        ((TextView)adapter.getViewByPosition(position, R.id.tv_favour_num)).setText(String.valueOf(entity.praise_count));
                        break;
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll state change and offset is passed to the helper that owns the
                // player.
                videoHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                videoHelper.onScrolled(recyclerView, dx, dy);
            }
        });
        // The first page goes out before the load-more listener is set. Example: the initial call
        // sends page 0, the first load-more sends 1, the next sends 2.
        loadData();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadData();
            }
        }, recyclerView);
    }

    @Override
    public void onDestroy() {
        // Releases the player when the fragment is destroyed; the null check covers a fragment
        // whose view was never built.
        super.onDestroy();
        if (videoHelper != null) {
            videoHelper.releasePlayer();
        }
    }

    @Override
    public void onFailure(Request2 request, String msg) {
        // Every failed request ends here, including likes and load-more pages: the dialog is
        // hidden, msg is shown and the empty layout is attached.
        hideLoadingDialog();
        toast(msg);
        ensureEmptyView();
    }

    @Override
    public void onSuccess(Request2 request, AbsResult absResult) {
        hideLoadingDialog();
        // When getR is false only getMsg is shown, whatever the request type.
        if (absResult.getR()) {
            switch (request.getType()) {
                case 192:
                    // The cast depends on request 192 returning a list of resources; only the
                    // first entry is used.
                    List<CourseResourceEntity> courseResourceEntities = (List<CourseResourceEntity>) absResult.getT();
                    if (courseResourceEntities != null && courseResourceEntities.size() > 0) {
                        CourseResourceEntity courseResourceEntity = courseResourceEntities.get(0);
                        DubbingActivity.start(context, courseResourceEntity);
                    } else {
                        toast("没有配音数据");
                    }

                    break;
                case 221:
                    CourseCatalogEntity courseCatalogEntity = (CourseCatalogEntity) absResult.getT();
                    if (courseCatalogEntity != null) {
                        DubActivity.start(context, courseCatalogEntity);
                    }
                    break;
                case 205:
                    break;

                case 767:
                    List<DubExcellentEntity> dubExcellentEntities = (List<DubExcellentEntity>) absResult.getT();
                    if (dubExcellentEntities != null) {
                        // addData appends, so pages build up in the order they arrive.
                        adapter.addData((List<DubExcellentEntity>) absResult.getT());
                        // a page with fewer than 10 items is the last one
                        if (dubExcellentEntities.size() != 10) {
                            adapter.setEnableLoadMore(false);
                        } else {
                            // Example: a page of exactly 10 items only ends the spinner and keeps
                            // paging on, so reaching the end asks for page+1; 7 items or 0 items
                            // turn paging off.
                            adapter.loadMoreComplete();
                        }
                    }else {
                        // A null list also turns paging off.
                        adapter.setEnableLoadMore(false);
                    }
                    // Runs after the data is added, so the empty layout is attached whether or not
                    // this page had items.
                    ensureEmptyView();
                    break;
                default:
                    toast("未知请求数据！");
                    break;
            }
        } else {
            toast(absResult.getMsg());
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (videoHelper != null) {
            // BaseFragment's visibility change pauses the player, and the same happens in onPause.
            videoHelper.pausePlayback();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (videoHelper != null) {
            videoHelper.resumePlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoHelper != null) {
            videoHelper.pausePlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only if the player is attached to a row and some part of it is on screen, so a
        // video that was scrolled away does not restart on return.
        if (videoHelper != null && videoPlayer.getParent() != null && videoPlayer.getLocalVisibleRect(new Rect())) {
            videoHelper.resumePlayback();
        }
    }

    /**
     * Binds item_dub_excellent rows from each entity and registers every clickable child, so taps
     * reach the fragment's OnItemChildClickListener.
     */
    private static class DubExcellentAdapter extends BaseQuickAdapter<DubExcellentEntity, BaseViewHolder> {

        public DubExcellentAdapter() {
            super(R.layout.item_dub_excellent);
        }

        @Override
        protected void convert(BaseViewHolder helper, DubExcellentEntity entity) {
            // An empty or null avatar_url loads the default_head drawable instead.
            Glide.with(mContext).load(TextUtils.isEmpty(entity.avatar_url) ? R.drawable.default_head : entity.avatar_url).into((ImageView) helper.getView(R.id.iv_avatar));
            helper.setText(R.id.tv_nickname, entity.user_name);
            Glide.with(mContext).load(entity.material_image_url).into((CustomRoundAngleImageView) helper.getView(R.id.iv_cover));
            helper.setText(R.id.tv_video_title, entity.material_title)
                    .setText(R.id.tv_favour_num, String.valueOf(entity.praise_count));
            ((ImageView) helper.getView(R.id.iv_favour)).setImageResource(entity.is_praise ? R.drawable.ic_favour_active : R.drawable.ic_favour_normal);
            helper.addOnClickListener(R.id.iv_play, R.id.iv_cover, R.id.tv_dub, R.id.iv_dub, R.id.tv_favour_num, R.id.iv_favour);
        }
    }
}
