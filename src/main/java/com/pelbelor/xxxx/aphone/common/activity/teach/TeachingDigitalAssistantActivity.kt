/*
 * Shows the detail page of one book and its teaching-assistant resource: header info, score,
 * recommendation, purchase area, catalog and a scan-resource list, with buttons that open the
 * courseware. Details arrive on viewModel.infoLiveData, which feeds refreshUI. The score and
 * purchase areas rebind on every emission, while the remaining sections bind only on the first.
 * The scan list follows a separate path: each smItems emission starts a second request, and its
 * TeachResourceCallback appends to that list and calls showSmList. Opening courseware goes through
 * checkAndOpenCourseware, which may first load the book shelf into ExerciseBookCache before
 * openCourseware launches it, and any ActionEvent on the EventBus reloads the details.
 */
package com.pelbelor.xxxx.aphone.common.activity.teach

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelbelor.xxxx.aphone.R
import com.pelbelor.xxxx.aphone.chinese.entity.CourseWareTemp
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity
import com.pelbelor.xxxx.aphone.common.activity.CoursewarePortraitActivity
import com.pelbelor.xxxx.aphone.common.adapter.teach.TeachingDigitalAssistantAdapter
import com.pelbelor.xxxx.aphone.common.dialog.TeachingDigitalScoreDialog
import com.pelbelor.xxxx.aphone.common.entity.ExerciseBookDetailInfoEntity
import com.pelbelor.xxxx.aphone.common.entity.teach.TeachCatalogEntity
import com.pelbelor.xxxx.aphone.common.util.ExerciseBookCache
import com.pelbelor.xxxx.aphone.common.viewmodel.TeachingDigitalAssistantViewModel
import com.pelbelor.xxxx.aphone.databinding.ActivityDigitalAssistantBinding
import com.pelbelor.xxxx.aphone.qiaokao.adapter.SMAdapter
import com.pelbelor.xxxx.aphone.qiaokao.entity.SMMultipleEntity
import com.pelbelor.xxxx.aphone.qiaokao.req.SMReq
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.BookShelfViewModel
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.SMViewModel
import com.pelbelor.xxxx.aphone.summer.utils.CenterCropRoundedTransformation
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents
import com.pelbelor.xxxx.aphone.util.CoursewareLauncher
import com.pelbelor.xxxx.aphone.util.CommonUtil
import com.pelbelor.xxxx.aphone.util.zhltime.TimeUtil
import de.greenrobot.event.EventBus
import events.ActionEvent
import zhl.common.base.ActivityStack
import zhl.common.request.RequestFactory
import java.math.BigDecimal

class TeachingDigitalAssistantActivity : BaseStatisticsActivity() {
    companion object {
        /**
         * Passes the id under the "bookId" key, which onCreate reads back with -1 as the fallback.
         */
        fun start(context: Context, bookId: Int) {
            val intent = Intent(context, TeachingDigitalAssistantActivity::class.java)
            intent.putExtra("bookId", bookId)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityDigitalAssistantBinding
    /**
     * Id read from the intent, or -1 when the extra is absent; it is passed unchanged to every
     * request and tracking call.
     */
    var mBookId = 0
    var smAdapter: SMAdapter? = null
    var mAdapter: TeachingDigitalAssistantAdapter? = null
    /**
     * Non-null only while a score dialog is open, which lets the infoLiveData observer tell a
     * reload after rating apart from any other reload.
     */
    var scoreDialog: TeachingDigitalScoreDialog? = null
    lateinit var smViewModel : SMViewModel
    lateinit var viewModel: TeachingDigitalAssistantViewModel

    /**
     * Scroll distance in pixels at which the title bar background becomes fully opaque.
     */
    val maxScrollY = 500
    /**
     * Turned to false by the first refreshUI so that the once-only bindings are not repeated on
     * later reloads.
     */
    var isNeedUpdata = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.activity_digital_assistant, null, false)
        setContentView(binding.root)

        mBookId = intent.getIntExtra("bookId", -1)
        // Registered here and unregistered in onDestroy, so onEventMainThread only receives events
        // while the activity exists.
        EventBus.getDefault().register(this)

        // Retry repeats only the details request; the scan list is not requested again.
        binding.loadingView.rlLoading.setRetryListener {
            initData()
        }

        // Observers must exist before initData fires the request, and initSmList assigns the
        // lateinit smViewModel that updateEmptyView reads, so both stay ahead of any data
        // arriving.
        initViewModels()
        initView()
        initSmList()
        initData()
        bindScrollListener()
    }

    // 初始化ViewModel和观察
    private fun initViewModels() {
        viewModel = ViewModelProviders.of(this).get(TeachingDigitalAssistantViewModel::class.java)

        // Every successful details load lands here, including reloads after rating and after an
        // ActionEvent.
        viewModel.infoLiveData.observe(this) {
            hideLoadingDialog()
            binding.loadingView.rlLoading.hideAll()

            // 详情加载成功后关闭评分弹窗并提示
            if (scoreDialog != null) {
                scoreDialog!!.dismiss()
                toast("评分成功")
                scoreDialog = null
            }
            refreshUI(it)
        }

        // Score 1 means the book is on the shelf, so the button offers removal; 0 offers adding.
        // The toast appears only when collected is true, so the same observer can update the
        // button silently.
        viewModel.collectTeachLiveData.observe(this) {
            hideLoadingDialog()
            when (it.score) {
                //移出书架
                1 -> {
                    binding.tvAddOrRemove.text = "移出书架"
                    binding.ivAddOrRemove.setImageResource(R.drawable.ic_assistant_remove)
                    if (it.collected) toast("已加入")
                }

                //加入书架
                0 -> {
                    binding.tvAddOrRemove.text = "加入书架"
                    binding.ivAddOrRemove.setImageResource(R.drawable.ic_assistant_add)
                    if (it.collected) toast("已移除")
                }
            }
        }

        // A failed details request replaces the page with the loading view's error state, whose
        // retry calls initData.
        viewModel.resultLiveData.observe(this) { hideLoadingDialog()
            binding.loadingView.rlLoading.showError(it.message)
        }
    }

    private fun initData() {
        binding.loadingView.rlLoading.showLoading()
        viewModel.loadInfo(mBookId)
    }

    //点击事件
    private fun initView() {

        binding.ivBackBlack.setOnClickListener { finish() }
        binding.tvProducer.typeface = Typeface.createFromAsset(assets, "fonts/lora/Lora-Regular.ttf")
    }

    // 更新顶部透明度
    private fun updateTitleAlpha(scrollY: Int) {
        // Alpha rises linearly over the first maxScrollY pixels: scrollY 250 gives 255 * 250 / 500
        // = 127.5, truncated to 127, and 500 or more gives 255.
        val alpha =
            if (scrollY >= maxScrollY) 255 else (255f * scrollY / maxScrollY).toInt()
        binding.flTitle.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
    }

    // 滚动监听
    private fun bindScrollListener() {
        // Only the vertical offset is used; the other offsets are ignored.
        binding.nsv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            updateTitleAlpha(scrollY)
        })
    }

    // 刷新 UI（评分与购买区每次刷新，其余仅首次刷新）
    fun refreshUI(ebInfo: ExerciseBookDetailInfoEntity) {
        // These two run on every load, so a new score or a changed purchase state appears after
        // rating, buying or an event.
        bindScoreAndRecommend(ebInfo)
        bindPurchaseState(ebInfo)

        // Everything below runs once per activity instance, including the click listeners and the
        // catalog adapter.
        if (!isNeedUpdata) return
        isNeedUpdata = false

        bindClickListeners()
        bindBookInfo(ebInfo)
        bindIntroduction(ebInfo)
        bindHighlight(ebInfo)
        bindCatalog(ebInfo)
        updateTeachingTypeIcon(ebInfo)
        updateEmptyView()
    }

    // 绑定评分和推荐信息
    private fun bindScoreAndRecommend(ebInfo: ExerciseBookDetailInfoEntity) {
        // 评分
        if (ebInfo.eval_score_info != null) {
            binding.llTeachingScore.visibility = View.VISIBLE
            // A total_count of 0 means there are no ratings, so the number is hidden with
            // INVISIBLE, keeping its space, and the no-score text shows instead.
            val isHave = ebInfo.eval_score_info.total_count != 0
            if (isHave) {
                binding.tvTeachingdigitalScore.visibility = View.VISIBLE
                binding.tvTeachingdigitalScoreDes.visibility = View.VISIBLE
                binding.tvTeachingdigitalNoscoreDes.visibility = View.GONE
                // The average is divided by 10 for display, so an avg_score of 45 shows as "4.5".
                val score = if (isHave) ebInfo.eval_score_info.avg_score.toFloat() else 0f
                binding.tvTeachingdigitalScore.text = (score / 10).toString()
            } else {
                binding.tvTeachingdigitalScore.visibility = View.INVISIBLE
                binding.tvTeachingdigitalScoreDes.visibility = View.INVISIBLE
                binding.tvTeachingdigitalNoscoreDes.visibility = View.VISIBLE
            }
            // Set again on every load; each new listener replaces the earlier one.
            binding.llTeachingScore.setOnClickListener { view: View ->
                showScoreDialog()
                trackClick(mBookId, "DigitalTeachAssistantDetailsPageClickScore")
            }

        } else {
            binding.llTeachingScore.visibility = View.GONE
        }

        //推荐等级
        if (ebInfo.book_info != null) {
            // The star count and the rating are set to the same value, so every shown star is
            // filled; a level of 0 hides the row and its divider.
            if (ebInfo.book_info.recommend_level != 0) {
                binding.llTeachingStarcount.visibility = View.VISIBLE
                binding.viewTeachSplit1.visibility = View.VISIBLE
                val ratStarCount = ebInfo.book_info.recommend_level
                binding.ratRecommend.numStars = ratStarCount
                binding.ratRecommend.rating = ratStarCount.toFloat()
            } else {
                binding.llTeachingStarcount.visibility = View.GONE
                binding.viewTeachSplit1.visibility = View.GONE
            }

            // publish_time is multiplied by 1000 and formatted as milliseconds, so it is read as
            // seconds; 0 hides the row. With a null book_info, neither row is touched.
            if (ebInfo.book_info.publish_time != 0) {
                binding.llTeachingPushtime.visibility = View.VISIBLE
                binding.viewTeachSplit2.visibility = View.VISIBLE
                binding.tvTeachingdigitalData.text =ebInfo.book_info.publish_time.toLong().times(1000).let{ TimeUtil.formatMillis(it,"yyyy.MM")}
            } else {
                binding.llTeachingPushtime.visibility = View.GONE
                binding.viewTeachSplit2.visibility = View.GONE
            }
        }
    }


    // 绑定购买/功能区
    private fun bindPurchaseState(ebInfo: ExerciseBookDetailInfoEntity) {
        //是否购买逻辑
        if (ebInfo.ai_book_resource != null && !TextUtils.isEmpty(ebInfo.ai_book_resource.courseware_data_url)) {
            // This area appears only when the resource has a non-empty courseware_data_url.
            // ExerciseBookHelper.isAccessible then chooses between the assistant button and the
            // VIP or price row.
            binding.flTeachingdigitalBottom.setVisibility(View.VISIBLE)
            val aiBookResource = ebInfo.ai_book_resource
            if (ExerciseBookHelper.isAccessible(ebInfo)) {
                //已经购买
                binding.tvAiAssistant.setVisibility(View.VISIBLE)
                binding.llVip.setVisibility(View.GONE)
            } else {
                // Without access, permission_type picks the row: 0 and any unlisted value show the
                // assistant button, 1 shows the VIP-free text, and 2 shows the original price.
                when (aiBookResource.permission_type) {
                    //免费试读
                    0 -> {
                        binding.tvAiAssistant.setVisibility(View.VISIBLE)
                        binding.llVip.setVisibility(View.GONE)
                    }
                    //会员免费
                    1 -> {
                        binding.tvAiAssistant.setVisibility(View.GONE)
                        binding.llVip.setVisibility(View.VISIBLE)
                        binding.llOraginPrice.setVisibility(View.GONE)
                        binding.tvVipFree.setVisibility(View.VISIBLE)
                    }
                    //付费获得
                    2 -> {
                        binding.tvAiAssistant.setVisibility(View.GONE)
                        binding.llVip.setVisibility(View.VISIBLE)
                        binding.llOraginPrice.setVisibility(View.VISIBLE)
                        binding.tvVipFree.setVisibility(View.GONE)
                        // The price is in fen, so 1999 becomes "¥19.99" through fenToYuan.
                        binding.tvPrice.text = "¥" + fenToYuan(aiBookResource.price)
                    }
                    else -> {
                        binding.tvAiAssistant.setVisibility(View.VISIBLE)
                        binding.llVip.setVisibility(View.GONE)
                    }
                }
            }
        } else {
            binding.tvAiAssistant.setVisibility(View.GONE)
            binding.tvAssistantSummary.setVisibility(View.GONE)
        }
    }

    // 绑定书籍基本信息
    private fun bindBookInfo(ebInfo: ExerciseBookDetailInfoEntity) {
        // 根据收藏状态显示加入/移出书架按钮
        viewModel.collectTeachLiveData.value = TeachingDigitalAssistantViewModel.CollectState(ebInfo.if_collect)

        if (ebInfo.book_info != null) {
            //横版图书封面处理
            if (ebInfo.book_info.cover_type == 1) {
                // cover_type 1 gets a fixed 184 x 130 dp frame; other cover types keep the size
                // set in the layout.
                val defaultWidth = CommonUtil.dip2px(mContext, 184f)
                val defaultHeight = CommonUtil.dip2px(mContext, 130f)
                val layoutParams = binding.ivPic.layoutParams
                layoutParams.width = defaultWidth
                layoutParams.height = defaultHeight
                binding.ivPic.layoutParams = layoutParams
            }

            // The same drawable serves as placeholder and error image, and the cover is
            // center-cropped with corner radius 10.
            val requestOptions = RequestOptions()
                .transform(CenterCropRoundedTransformation(mContext, 10))
                .placeholder(R.drawable.ic_load_book)
                .error(R.drawable.ic_load_book)
            Glide.with(mContext)
                .asBitmap()
                .load(ebInfo.book_info.cover_img_url)
                .apply(requestOptions)
                .into(binding.ivPic)

            binding.tvName.text = ebInfo.book_info.name
            binding.tvGrade.text =
                ebInfo.book_info.grade_name.toString() + ebInfo.book_info.term_name.toString()

            // Only an empty press_name hides the producer line; a non-empty one is shown with the
            // "出品" suffix.
            if (ebInfo.book_info.press_name.length > 0) {
                binding.tvProducer.visibility = View.VISIBLE
                binding.tvProducer.text = ebInfo.book_info.press_name + "出品"
            } else {
                binding.tvProducer.visibility = View.GONE
            }
        }
    }

    // 绑定书籍介绍
    private fun bindIntroduction(ebInfo: ExerciseBookDetailInfoEntity) {
        // A null book_info, a null description or an empty description all hide the introduction
        // section.
        if (ebInfo.book_info?.description == null || ebInfo.book_info.description.length == 0) {
            binding.lvBookIntroduction.setVisibility(View.GONE)
        } else {
            binding.lvBookIntroduction.setVisibility(View.VISIBLE)
            setIntroduction(ebInfo.book_info.description)
        }
    }

    // 绑定书籍亮点
    private fun bindHighlight(ebInfo: ExerciseBookDetailInfoEntity) {
        if (ebInfo.book_info?.book_sparkle == null || ebInfo.book_info.book_sparkle.length == 0) {
            binding.lvBookHighlight.setVisibility(View.GONE)
        } else {
            binding.lvBookHighlight.setVisibility(View.VISIBLE)
            binding.tvHighlightsDes.text = ebInfo.book_info.book_sparkle
        }
    }

    // 绑定目录列表
    private fun bindCatalog(ebInfo: ExerciseBookDetailInfoEntity) {
        // When an adapter already exists, setNewData swaps in the rebuilt rows instead of creating
        // a second adapter.
        val entities = buildCatalogList(ebInfo)
        if (entities.isEmpty()) {
            binding.recycler.setVisibility(View.GONE)
            binding.tvTeachingdigitalCatetitle.setVisibility(View.GONE)
        } else {
            binding.recycler.setVisibility(View.VISIBLE)
            binding.tvTeachingdigitalCatetitle.setVisibility(View.VISIBLE)
            if (mAdapter == null) {
                mAdapter = TeachingDigitalAssistantAdapter(entities)
                binding.recycler.layoutManager = LinearLayoutManager(this).apply {
                    this@apply.orientation = RecyclerView.VERTICAL
                }
                binding.recycler.adapter = mAdapter
                // Divider rows (level -1) ignore clicks, and nothing opens when the current
                // details lack a courseware URL. A row with children opens only at level 2, and
                // every other row opens at its own page.
                mAdapter!!.setOnItemClickListener { adapter, view, position ->
                    val cataData = this.mAdapter!!.getItem(position) as TeachCatalogEntity?
                    if (cataData != null && cataData.level == -1) {
                        //分割线
                    } else if (viewModel.infoLiveData.value?.ai_book_resource == null || TextUtils.isEmpty(
                            viewModel.infoLiveData.value?.ai_book_resource?.courseware_data_url
                        )
                    ) {
                        //没AI助手
                    } else if (cataData?.children != null && !cataData.children.isEmpty()) {
                        //有子目录时仅响应二级目录
                        if (cataData.level == 2) onCatalogClick(cataData)
                    } else {
                        onCatalogClick(cataData)
                    }
                }
            } else {
                mAdapter!!.setNewData(entities)
            }
        }
    }

    // 授课类型图标
    private fun updateTeachingTypeIcon(ebInfo: ExerciseBookDetailInfoEntity) {
        // The cover badge shows when module id 14 is listed or an AI resource exists. Its image is
        // set only when the resource exists and permission_type is 0, 1 or 2.
        val ivVisible = ebInfo.module_id_list.contains(14) || ebInfo.ai_book_resource != null
        binding.ivTeachingType.visibility = if (ivVisible) View.VISIBLE else View.INVISIBLE
        if (binding.ivTeachingType.visibility == View.VISIBLE) {
            if (ebInfo.ai_book_resource != null) {
                when (ebInfo.ai_book_resource.permission_type) {
                    0 -> binding.ivTeachingType.setImageResource(R.drawable.icon_teach_free)
                    1 -> binding.ivTeachingType.setImageResource(R.drawable.icon_teach_vipfree)
                    2 -> binding.ivTeachingType.setImageResource(R.drawable.icon_teach_vippay)
                }
            }
            // Tapping the cover opens the courseware without a start page.
            binding.rlPic.setOnClickListener { view: View? ->
                checkAndOpenCourseware(false, 0)
                trackClick(mBookId, "DigitalTeachAssistantDetailsPageClickBookCover")
            }
        }
    }

    private fun setIntroduction(msg: String?) {
        binding.tvIntroductDes.setContent(msg)
    }

    //书籍目录点击
    private fun onCatalogClick(entity: TeachCatalogEntity?) {
        // A locked row stops here with a purchase prompt; buildCatalogList decides which rows are
        // locked.
        if (entity != null) {
            if (entity.isLock) {
                toast("请购买后阅读")
                return
            }
        }
        // page_code is shifted down by one, so page_code 5 opens page 4 and a null entity opens
        // page 0.
        checkAndOpenCourseware(true, (entity?.page_code ?: 1) - 1)
        trackClick(mBookId, "DigitalTeachAssistantDetailsPageClickCatalogue")
    }

    /**
     * EventBus calls this on the main thread for every posted ActionEvent, whatever its content,
     * and the details are reloaded.
     */
    fun onEventMainThread(updateUserInfoEvent: ActionEvent?) {
        initData()
    }

    // 初始化扫码资源列表
    private fun initSmList() {
        val req = SMReq(0, mBookId)
        smAdapter = SMAdapter()
        binding.rvSm.layoutManager = LinearLayoutManager(this)
        binding.rvSm.adapter = smAdapter
        // Every smItems emission starts the teaching-resource request, so the scan list is
        // displayed only after that second request ends, whether it succeeds or fails.
        smViewModel = ViewModelProviders.of(this)
            .get(SMViewModel::class.java)

        // 观察数据
        smViewModel.smItems.observe(this) { smInfos->
            requestSmData(smInfos)
        }
        smViewModel.loadModules(req)
    }

    // 请求教学资源并追加到扫码列表
    private fun requestSmData(smInfos: MutableList<SMMultipleEntity>) {
        // The callback appends to the very list object smItems delivered, so updateEmptyView,
        // which reads smItems.value, also counts the added entry.
        val req2 = RequestFactory.create(801, 2, mBookId)
        execute(req2, TeachResourceCallback(smInfos,this))
    }

    // 加入或移出书架
    private fun onAddOrRemove() {
        //收藏状态已知时才处理
        if (viewModel.collectTeachLiveData.value != null) {
            // The loading dialog is closed by the collectTeachLiveData or resultLiveData observer;
            // nothing happens while the collect state is still unknown.
            showLoadingDialog()
            viewModel.addOrMoveCollectForTeach(mBookId,viewModel.collectTeachLiveData.value!!.score)
            //点击加入或者移出书架埋点
            trackClick(mBookId, "DigitalTeachAssistantDetailsPageClickAddToBookshelf")
        }
    }

    // 书架、AI 助手及购买按钮点击
    private fun bindClickListeners() {
        // The shelf text and icon share one listener, so both toggle the same state.
        val addOrRemoveListener = View.OnClickListener { onAddOrRemove() }
        binding.tvAddOrRemove.setOnClickListener(addOrRemoveListener)
        binding.ivAddOrRemove.setOnClickListener(addOrRemoveListener)
        binding.tvAiAssistant.setOnClickListener {
            checkAndOpenCourseware(false, 0)
            trackClick(mBookId, "DigitalTeachAssistantDetailsPageClick")
        }
        binding.rlFree.setOnClickListener {
            checkAndOpenCourseware(false, 0)
            trackClick(mBookId, "DigitalTeachAssistantDetailsPageClickFreeTrial")
        }
        binding.llOraginPrice.setOnClickListener {
            // The purchase and VIP paths read the details at click time, so they use the latest
            // reload.
            ExerciseBookHelper.startPurchase(this, viewModel.infoLiveData.value)
            trackClick(mBookId, "DigitalTeachAssistantDetailsPageClickPaidPurchase")
        }
        binding.tvVipFree.setOnClickListener {
            ExerciseBookHelper.openTeachDetail(this, viewModel.infoLiveData.value)
            trackClick(mBookId, "DigitalTeachAssistantDetailsPageClickMembersFree")
        }
    }

    // 显示扫描二维码列表
    fun showSmList(list: MutableList<SMMultipleEntity>) {
        if (binding == null) return
        // An empty list hides the scan list; in either case the empty view is re-evaluated,
        // because it depends on this list too.
        if (list == null || list.size <= 0) {
            binding.rvSm.visibility = View.GONE
        } else {
            binding.rvSm.visibility = View.VISIBLE
            smAdapter?.setNewData(sortSmInfos(list))
        }
        updateEmptyView()
    }

    private fun sortSmInfos(smInfosAddLocal:MutableList<SMMultipleEntity>): MutableList<SMMultipleEntity>? {
        // Fewer than two entries need no ordering and are returned as they are.
        if (smInfosAddLocal == null || smInfosAddLocal.size < 2) {
            return smInfosAddLocal
        }
        // Sorts in place by descending weight, with a missing moduleInfo counted as 0. sortWith is
        // stable, so weights 0, 1, 0 become 1, 0, 0 with the two zeros in their original order.
        smInfosAddLocal.sortWith(Comparator { o1: SMMultipleEntity, o2: SMMultipleEntity ->
            return@Comparator (o2.moduleInfo?.weight ?: 0) - (o1.moduleInfo?.weight
                ?: 0)
        })
        return smInfosAddLocal
    }

    // 构建目录列表（含子目录及分隔线）
    private fun buildCatalogList(exerciseBookDetailInfoEntity: ExerciseBookDetailInfoEntity): List<TeachCatalogEntity> {
        // Flattens the catalog into parents, their children and divider rows. Locks are set only
        // when ExerciseBookHelper.isPermissionRestricted is true and the book is not accessible;
        // otherwise isLock keeps the value the entity already had.
        val catalogList: MutableList<TeachCatalogEntity> = mutableListOf()

        val isAccessible = ExerciseBookHelper.isAccessible(exerciseBookDetailInfoEntity)
        val isVipFree = ExerciseBookHelper.isPermissionRestricted(exerciseBookDetailInfoEntity)

        val freePageCount = exerciseBookDetailInfoEntity.ai_book_resource?.free_page_count ?: 0

        exerciseBookDetailInfoEntity.catalog_list?.forEachIndexed { index, item ->
            //是否可读，true：不可读，false：可读
            val isLock = item.page_code > freePageCount
            // With a free_page_count of 3, a parent at page 5 is locked along with all its
            // children. A parent at page 2 stays open, and each of its children is locked only if
            // its own page is above 3. A missing resource counts as 0 free pages.
            if (isVipFree && !isAccessible)
                item.isLock = isLock
            // Positions are 1-based and restart at 1 for the children of each parent.
            item.currentPosition = index + 1
            //每个智能课添加
            catalogList.add(item)
            var isHash = false
            item.children.forEachIndexed{index, it->
                it.currentPosition = index+1
                if (isVipFree && !isAccessible) {
                    if (isLock)
                        it.isLock = isLock
                    else
                        it.isLock = it.page_code > freePageCount
                }
                catalogList.add(it)
                isHash = true
            }
            //有子课程且不是最后一个智能课时添加分隔线
            if (isHash) {
                // A divider follows only a parent that has children and is not last, so
                // consecutive parents without children get no divider between them.
                if (index != exerciseBookDetailInfoEntity.catalog_list.size - 1) {
                    //智能课之间的横线
                    val cataLineItem = TeachCatalogEntity()
                    cataLineItem.level = -1
                    catalogList.add(cataLineItem)
                }
            }
        }
        return catalogList
    }

    // 是否已获得使用权限
    private fun canUseAssistant(): Boolean {
        // Applies the same access check as bindPurchaseState and checkAndOpenCourseware to the
        // current details.
        return ExerciseBookHelper.isAccessible(viewModel.infoLiveData.value)
    }

    // 介绍、亮点、目录及扫码列表均为空时展示空视图
    private fun updateEmptyView() {
        // Returns before any details exist; when showSmList calls this too early, the first
        // refreshUI recomputes it.
        val entity = viewModel.infoLiveData.value ?: return
        // All four must be empty. A null book_info counts as an empty description and highlight,
        // and a null or empty scan list counts as empty.
        val bookDetailEmpty = entity.book_info?.description.isNullOrEmpty()
            && entity.book_info?.book_sparkle.isNullOrEmpty()
            && entity.catalog_list.isNullOrEmpty()
            && (smViewModel.smItems.value==null || smViewModel.smItems.value!!.isEmpty())
        if (bookDetailEmpty) {
            binding.flEmpty.visibility = View.VISIBLE
            binding.ilEmpty.tvEmpty.text = "暂无数据"
        } else {
            binding.flEmpty.visibility = View.GONE
        }
    }

    /**
     * Sends book_id as a string; any exception from the analytics call is swallowed so the click
     * still goes ahead.
     */
    private fun trackClick(bookId: Int, trackEventName: String) {
        try {
            val params = HashMap<String, Any>()
            params.put("book_id", bookId.toString())
            AnalyticsEvents.logCustomEvent(trackEventName, params)
        } catch (_: Exception) {

        }
    }

    /**
     * Exact decimal conversion to two places with half-up rounding: 1999 gives 19.99 and 5 gives
     * 0.05.
     */
    private fun fenToYuan(fen: Int): BigDecimal {
        return BigDecimal(fen.toString())
            .divide(BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP)
    }

    /**
     * 打开点读
     */
    private fun openCourseware(isNeedPageNum: Boolean, pageNum:Int) {
        // Any exception during launch is printed, and the click then does nothing further.
        try {
            // 关闭已打开的点读页面
            ActivityStack.getInstance().finishActivity(CoursewarePortraitActivity::class.java)
            // 设置缓存
            ExerciseBookCache.bookDetail = viewModel.infoLiveData.value
            // 埋点
            AnalyticsEvents.logTeachingAssistantBooksGoClick()
            // 点读
            val courseWareTemp = CourseWareTemp().apply {
                // Missing resource fields become 0 or an empty string rather than failing.
                courseware_id = viewModel.infoLiveData.value?.ai_book_resource?.courseware_id?.toLong() ?: 0L
                courseware_data_url =  viewModel.infoLiveData.value?.ai_book_resource?.courseware_data_url ?: ""
                courseware_resource_url = viewModel.infoLiveData.value?.ai_book_resource?.courseware_resource_url ?: ""
                guid = viewModel.infoLiveData.value?.ai_book_resource?.guid ?: ""
                // Without isNeedPageNum, courseware_page_no keeps the default from CourseWareTemp.
                if(isNeedPageNum) {
                    //需要时指定起始页
                    courseware_page_no = pageNum
                }
            }
            CoursewareLauncher.checkPermissionAndOpen(this, courseWareTemp)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 打开点读：书架未加载且无使用权限时先加载书架列表
     */
    private fun checkAndOpenCourseware(isNeedPageNum: Boolean, pageNum: Int) {
        // The shelf loads first only when the cache has not been loaded and the book is not
        // accessible; otherwise the courseware opens at once.
        if (!ExerciseBookCache.loaded && !ExerciseBookHelper.isAccessible(viewModel.infoLiveData.value)) {
            var bookShelfViewModel = ViewModelProviders.of(this)[BookShelfViewModel::class.java]
            val bookListLiveData = bookShelfViewModel.getBookListLiveData(1)
            // Observers left from an earlier click are removed, so each click opens the courseware
            // once instead of once per past click.
            bookListLiveData.removeObservers(this@TeachingDigitalAssistantActivity)
            bookShelfViewModel.resultLiveData.removeObservers(this@TeachingDigitalAssistantActivity)
            // LiveData replays its current value to a new observer, so the values held now are
            // recorded and skipped below; only fresh results count.
            val staleList = bookListLiveData.value
            val staleResult = bookShelfViewModel.resultLiveData.value
            bookListLiveData.observe(this@TeachingDigitalAssistantActivity) { qkBookInfos ->
                if (qkBookInfos === staleList) return@observe
                // Whichever arrives first, the list or the error, detaches both observers, so this
                // load opens the courseware once.
                bookListLiveData.removeObservers(this@TeachingDigitalAssistantActivity)
                bookShelfViewModel.resultLiveData.removeObservers(this@TeachingDigitalAssistantActivity)
                val cache = ExerciseBookCache
                // loaded is set even for an empty list, so later clicks skip the shelf load, while
                // an empty list leaves qkBookList as it was.
                cache.loaded = true
                if (!qkBookInfos.isEmpty()) {
                    cache.qkBookList = qkBookInfos
                }
                openCourseware(isNeedPageNum,pageNum)
            }

            // On a request error the courseware still opens, but loaded stays false, so the next
            // click loads the shelf again.
            bookShelfViewModel.resultLiveData.observe(this@TeachingDigitalAssistantActivity) {
                if (it === staleResult) return@observe
                bookListLiveData.removeObservers(this@TeachingDigitalAssistantActivity)
                bookShelfViewModel.resultLiveData.removeObservers(this@TeachingDigitalAssistantActivity)
                openCourseware(isNeedPageNum,pageNum)
            }
            bookShelfViewModel.loadBookList(bookShelfViewModel.buildBookListRequest())
        } else
            openCourseware(isNeedPageNum,pageNum)
    }

    //评分对话框
    private fun showScoreDialog() {
        // The dialog gets the current score info and the view model; keeping it in scoreDialog
        // lets the next details load dismiss it.
        val ebInfo = viewModel.infoLiveData.value
        scoreDialog = TeachingDigitalScoreDialog(ebInfo?.eval_score_info,viewModel)
        scoreDialog!!.showDialog(supportFragmentManager)
    }

    //动态添加textview之间的分配线
    fun getSpitView(): View {
        // Builds a 0.5 x 30 dp grey bar with 20 dp side margins, centered vertically in a
        // LinearLayout row.
        val textview = View(this)
        textview.setBackgroundColor(Color.parseColor("#999999"))
        val layoutParams = LinearLayout.LayoutParams(CommonUtil.dip2px(this, 0.5f), CommonUtil.dip2px(this, 30f))
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        layoutParams.leftMargin = CommonUtil.dip2px(this, 20f)
        layoutParams.rightMargin = CommonUtil.dip2px(this, 20f)
        textview.layoutParams = layoutParams

        return textview
    }

    //动态添加发行时间
    fun getIssueData(time : String) : View{
        // Inflated without a parent, so wrap_content LinearLayout params are set here for adding
        // it to a LinearLayout.
        val issueData = layoutInflater.inflate(R.layout.layout_teachingdigital_issuedata, null, false)
        (issueData.findViewById(R.id.tv_teachingdigital_data) as AppCompatTextView).setText(time)
        issueData.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        return issueData
    }

    //动态添加推荐等级
    fun getRecommended(ratstar : Int) : View{
        val recommended = layoutInflater.inflate(R.layout.layout_teachingdigital_recommend, null, false)

        // The star count and the rating match, so all stars are filled, as in
        // bindScoreAndRecommend.
        var ratstartview = recommended.findViewById(R.id.rat_recommend) as RatingBar?
        ratstartview!!.numStars = ratstar
        ratstartview!!.rating = ratstar.toFloat()

        recommended.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        return recommended
    }

    //动态添加评分
    fun getScoreLayout(score : Float,isHaveScore : Boolean) : View{
        //未评分的时候，内容改为暂无评分
        val scoreLayout = layoutInflater.inflate(R.layout.layout_teachingdigital_score, null, false)
        val socreTv = scoreLayout.findViewById(R.id.tv_teachingdigital_score) as AppCompatTextView
        val scoreDesc = scoreLayout.findViewById(R.id.tv_teachingdigital_score_des) as AppCompatTextView
        val noScoreDesc = scoreLayout.findViewById(R.id.tv_teachingdigital_noscore_des) as AppCompatTextView
        scoreLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        // Uses the same rule as bindScoreAndRecommend: 45f shows "4.5" next to "/5.0". Without a
        // score, the number and suffix are hidden but keep their space.
        if(isHaveScore) {
            socreTv.visibility = View.VISIBLE
            scoreDesc.visibility = View.VISIBLE
            noScoreDesc.visibility = View.GONE
            val scoreValue = (score / 10).toString()
            socreTv.text = scoreValue
            scoreDesc.text = "/5.0"
        } else {
            socreTv.visibility = View.INVISIBLE
            scoreDesc.visibility = View.INVISIBLE
            noScoreDesc.visibility = View.VISIBLE
        }
        // 添加监听事件
        scoreLayout.setOnClickListener {
            showScoreDialog()
            //点击评分的点击事件
            trackClick(mBookId, "DigitalTeachAssistantDetailsPageClickScore")
        }
        return scoreLayout
    }

    //动态添加内容字数
    fun getTextContentSize(size : Int): View{
        val textContentSize = layoutInflater.inflate(R.layout.layout_teachingdigital_textcontent, null, false)
        val textContentSizeTv = textContentSize.findViewById(R.id.tv_teachingdigital_size) as AppCompatTextView
        textContentSizeTv.text = size.toString()
        textContentSize.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        return textContentSize
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate, so EventBus no longer holds this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
