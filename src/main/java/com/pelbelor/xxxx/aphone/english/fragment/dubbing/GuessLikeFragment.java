/*
 * Shows dubbing materials suggested for the English book currently selected in the application,
 * with inline video preview and links into the dubbing screens. loadData shows the loading view
 * and sends request type 765. An empty 765 result falls back to request type 766, which load-more
 * also sends, and 766 results are appended. One DubGSYVideoPlayer wrapped in a FeedVideoHelper is
 * moved into a row when its play button is tapped, and is paused, resumed or released as
 * visibility and lifecycle change. Responses are handled by request type, and 192 and 221 open
 * DubbingActivity or DubActivity.
 */
package com.pelbelor.xxxx.aphone.english.fragment.dubbing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.DubActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.DubbingActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubGuesslikeEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.CustomRoundAngleImageView;
import com.pelbelor.xxxx.aphone.ui.DubGSYVideoPlayer;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.video.FeedVideoHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import zhl.common.base.BaseFragment;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * Lists suggested dubbing materials with inline video preview.
 */
public class GuessLikeFragment extends BaseFragment implements RequestCallback {

    private RecyclerView recyclerView;

    DubGuessLikeAdapter adapter;

    /**
     * Null until initComponentValue runs, hence the checks in the lifecycle callbacks.
     */
    FeedVideoHelper videoHelper;

    /**
     * One player for every row; the helper moves it into the tapped row's video_container.
     */
    DubGSYVideoPlayer videoPlayer;

    /**
     * Row of the last child click; the dub and cover requests read its catalog_id.
     */
    private DubGuesslikeEntity currentEntity;

    /**
     * Overlay from the layout: shown by loadData, hidden on any 765 or 766 success and switched to
     * its error state on list failures. Its retry calls loadData again.
     */
    private RequestLoadingView loadingView;

    /**
     * Flag sent with every 766 request. It stays true until the first load-more sets it to false,
     * so only a fallback sent before any load-more carries true.
     */
    boolean isFirstPage = true;


    /**
     * Maps degree values 1 to 4 to their labels, and any other value keeps the default label.
     * Example: 3 hits case 3, while 0 or 7 match no case and return the default. The adapter calls
     * it for every row.
     */
    public static String getDegreeText(int degree) {
        String degreeText = "未知难度";
        switch (degree) {
            case 1:
                degreeText = "容易";
                break;
            case 2:
                degreeText = "一般";
                break;
            case 3:
                degreeText = "困难";
                break;
            case 4:
                degreeText = "挑战";
                break;
        }
        return degreeText;
    }

    /**
     * Covers the list with the loading view until onSuccess or onFailure; it sends grade_id,
     * volume and 1 with no page number.
     */
    private void loadData() {
        loadingView.showLoading();
        execute(RequestFactory.create(765, OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).grade_id, OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).volume, 1), this);
    }

    public static GuessLikeFragment newInstance() {
        return new GuessLikeFragment();
    }

    /**
     * Attaches the empty layout once, after data or a failure; later calls do nothing because
     * getEmptyView is then non-null.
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
        // initComponentValue calls initViews and loadData on the loading view, so it is looked up
        // first.
        loadingView = view.findViewById(R.id.rl_loading);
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

        // The player lives inside list rows, so its fullscreen, title and back controls are
        // hidden.
        videoPlayer.getFullscreenButton().setVisibility(View.INVISIBLE);
        videoPlayer.getTitleTextView().setVisibility(View.INVISIBLE);
        videoPlayer.getBackButton().setVisibility(View.INVISIBLE);
        videoHelper = new FeedVideoHelper(videoPlayer);
        adapter = new DubGuessLikeAdapter(videoPlayer);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter shadows the field, hence the qualified
                // GuessLikeFragment.this.adapter.
                currentEntity = GuessLikeFragment.this.adapter.getData().get(position);
                if (view.getId() == R.id.iv_play) {
                    // The play button's tag marks a row the player is already attached to. convert
                    // resets it to null on every bind, so a rebound row can be played again.
                    if (view.getTag() != null) {
                        return;
                    }
                    view.setTag("player");
                    // Only the material video URL is passed, with no separate audio track.
                    videoHelper.attachTo((ViewGroup) GuessLikeFragment.this.adapter.getViewByPosition(position, R.id.video_container), GuessLikeFragment.this.adapter.getData().get(position).material_video_url);
                } else if (view.getId() == R.id.iv_cover) {
                    // A cover tap sends request 221; onSuccess opens DubActivity if the catalog is
                    // non-null.
                    executeLoading(RequestFactory.create(221, currentEntity.catalog_id, 0), GuessLikeFragment.this);
                } else if (view.getId() == R.id.tv_dub) {
                    // The dub button sends request 192; onSuccess opens DubbingActivity with the
                    // first resource, or shows a toast when the list is empty.
                    executeLoading(RequestFactory.create(192, currentEntity.catalog_id, 9, 0, false), GuessLikeFragment.this);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                videoHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                videoHelper.onScrolled(recyclerView, dx, dy);
            }
        });
        // Retry after an error simply repeats the first request.
        loadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                loadData();
            }
        });
        // The first request is sent before the load-more listener is set.
        loadData();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No page number is kept: every load-more sends the same grade_id, volume, 1 and a
                // false flag.
                isFirstPage = false;
                executeLoading(RequestFactory.create(766, OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).grade_id, OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).volume, 1, isFirstPage), GuessLikeFragment.this);
            }
        }, recyclerView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoHelper != null) {
            // Stops playback before the player is released.
            videoHelper.stopPlayback();
            videoHelper.releasePlayer();
        }
    }

    @Override
    public void onFailure(Request2 request, String msg) {
        hideLoadingDialog();
        toast(msg);
        // A failed 766 still ends the load-more spinner, so the list can ask again.
        if (request.getType() == 766) {
            adapter.loadMoreComplete();
        }
        if (request.getType() == 192 || request.getType() == 221) {
            return;
        }
        // Reached for failures of 765, 766 and any other type except 192 and 221.
        ensureEmptyView();
        // A failed list or paging request switches the loading view to its error state with the
        // message. Dub and cover failures only show the toast.
        loadingView.showError(msg);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult absResult) {
        hideLoadingDialog();
        // A false getR skips every case, and no message is shown.
        if (absResult.getR()) {
            switch (request.getType()) {
                case 192:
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
                case 765:
                    loadingView.hideAll();
                    List<DubGuesslikeEntity> dubGuesslikeEntities = (List<DubGuesslikeEntity>) absResult.getT();
                    // setNewData replaces the current rows, so a retry that succeeds does not
                    // duplicate them.
                    if (dubGuesslikeEntities != null && dubGuesslikeEntities.size() != 0) {
                        loadingView.hideAll();
                        adapter.setNewData(dubGuesslikeEntities);
                        ensureEmptyView();
                    } else {
                        // nothing suggested, fall back to the general list
                        execute(RequestFactory.create(766, OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).grade_id, OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).volume, 1, isFirstPage), this);
                    }
                    break;
                case 766:
                    loadingView.hideAll();
                    List<DubGuesslikeEntity> dubGuesslikesEntities = (List<DubGuesslikeEntity>) absResult.getT();
                    // The spinner is ended before the null check, so it stops even when the page
                    // is null. This fragment never turns paging off, so each time the list end is
                    // reached another 766 is sent.
                    adapter.loadMoreComplete();
                    if (dubGuesslikesEntities != null) {
                        // Appends, so fallback and load-more results pile up after any earlier
                        // rows.
                        adapter.addData(dubGuesslikesEntities);
                    }
                    // Runs even when the list is null, so the empty layout is attached either way.
                    ensureEmptyView();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (videoHelper != null) {
            // Pauses when BaseFragment reports the fragment hidden; onVisible resumes without
            // checking where the player is.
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

    /**
     * Binds item_dub_guesslike rows. It keeps the player it is given, but convert does not read
     * it.
     */
    private static class DubGuessLikeAdapter extends BaseQuickAdapter<DubGuesslikeEntity, BaseViewHolder> {

        StandardGSYVideoPlayer videoPlayer;

        public DubGuessLikeAdapter(StandardGSYVideoPlayer videoPlayer) {
            super(R.layout.item_dub_guesslike);
            this.videoPlayer = videoPlayer;
        }

        @Override
        protected void convert(BaseViewHolder helper, DubGuesslikeEntity entity) {
            // Title, participant count and difficulty label all come from the entity; the label is
            // built by getDegreeText.
            Glide.with(mContext).load(entity.image_url).into((CustomRoundAngleImageView) helper.getView(R.id.iv_cover));
            helper.setText(R.id.tv_video_title, entity.catalog_zh_text)
                    .setText(R.id.tv_join_num, entity.finish_count + "人已参加")
                    .setText(R.id.tv_degree, getDegreeText(entity.degree));
            List<DubGuesslikeEntity.FinishRank> finishRanks = entity.finish_ranks;
            // Every branch sets all three avatar frames, so a recycled row never keeps a previous
            // row's avatars. Unused frames are made INVISIBLE, which keeps their space. Example:
            // two ranks show frames 1 and 2 and hide 3, and a null or empty list hides all three.
            if (finishRanks != null && finishRanks.size() >= 1) {
                helper.getView(R.id.fl_avatar_1).setVisibility(View.VISIBLE);
                Glide.with(mContext).load(entity.finish_ranks.get(0).avatar_url).into((CircleImageView) helper.getView(R.id.iv_avatar_1));
                if (entity.finish_ranks.size() >= 2) {
                    helper.getView(R.id.fl_avatar_2).setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(entity.finish_ranks.get(1).avatar_url).into((CircleImageView) helper.getView(R.id.iv_avatar_2));
                    if (entity.finish_ranks.size() >= 3) {
                        helper.getView(R.id.fl_avatar_3).setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(entity.finish_ranks.get(2).avatar_url).into((CircleImageView) helper.getView(R.id.iv_avatar_3));
                    } else {
                        helper.getView(R.id.fl_avatar_3).setVisibility(View.INVISIBLE);
                    }
                } else {
                    helper.getView(R.id.fl_avatar_2).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.fl_avatar_3).setVisibility(View.INVISIBLE);
                }
            } else {
                helper.getView(R.id.fl_avatar_1).setVisibility(View.INVISIBLE);
                helper.getView(R.id.fl_avatar_2).setVisibility(View.INVISIBLE);
                helper.getView(R.id.fl_avatar_3).setVisibility(View.INVISIBLE);
            }
            // Clears the attached marker that the click handler sets, so a reused view does not
            // block playback.
            helper.getView(R.id.iv_play).setTag(null);
            // Only these three children forward taps to the fragment's listener.
            helper.addOnClickListener(R.id.iv_play, R.id.iv_cover, R.id.tv_dub);
        }
    }
}
