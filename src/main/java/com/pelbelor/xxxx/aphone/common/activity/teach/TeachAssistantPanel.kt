/*
 * Builds a panel that overlays a courseware slide view with a list: a header for the cached
 * exercise book (cover, title, grade, module tags or description, price and buy button) followed
 * by up to three other recent books. attachTo inflates fresh views and wires the adapter, header
 * and click handlers through setupRecyclerView. Only when the slide has no rv_end_page view does
 * it add the list and fill it from ExerciseBookCache through bindBookInfo and refreshRecentBooks.
 * Item taps open one of two detail screens chosen by material_source. The buy button opens a
 * detail or purchase flow chosen by permission_type, then finishes the activity. The companion
 * holds a weak reference so getOrCreate reuses a panel only for the same activity.
 */
package com.pelbelor.xxxx.aphone.common.activity.teach

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelbelor.courseware.CoursewareSlideView
import com.pelbelor.xxxx.aphone.R
import com.pelbelor.xxxx.aphone.common.activity.CoursewareActivity
import com.pelbelor.xxxx.aphone.common.entity.ExerciseBookDetailInfoEntity
import com.pelbelor.xxxx.aphone.common.ui.PPTRecyclerView
import com.pelbelor.xxxx.aphone.common.util.ExerciseBookCache
import com.pelbelor.xxxx.aphone.qiaokao.adapter.BookTeachAssAdapter
import com.pelbelor.xxxx.aphone.qiaokao.entity.QKBookInfo
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.BookShelfViewModel
import com.pelbelor.xxxx.aphone.summer.utils.CenterCropRoundedTransformation
import com.pelbelor.xxxx.aphone.summer.utils.RoundedCornersTransformation
import com.pelbelor.xxxx.aphone.ui.flowlayout.FlowLayout
import com.pelbelor.xxxx.aphone.ui.flowlayout.TagAdapter2
import com.pelbelor.xxxx.aphone.ui.flowlayout.TagFlowLayout
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents
import com.pelbelor.xxxx.aphone.util.Callback2
import de.greenrobot.event.EventBus
import events.FinishEvent
import zhl.common.base.BaseActivity
import java.lang.ref.WeakReference
import java.math.BigDecimal

/**
 * 课件页上的教学助手面板
 */
class TeachAssistantPanel(val activity: FragmentActivity, var data: Any) {

    /**
     * These initial views and adapter are replaced on every attachTo call, so each attach works
     * with a newly inflated list, header and adapter.
     */
    private var recyclerView: PPTRecyclerView = View.inflate(activity, R.layout.assistant_taste_layout, null) as PPTRecyclerView
    private var adapter: BookTeachAssAdapter = BookTeachAssAdapter()
    private var headerView: View = View.inflate(activity, R.layout.assistant_taste_head_layout, null)

    private fun setupRecyclerView(view: CoursewareSlideView) {
        recyclerView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.setAdapter(adapter)
        // The touch callback casts the activity to CoursewareActivity, so hosting the panel in any
        // other activity type throws ClassCastException once the callback fires.
        recyclerView.touchListener = object : Callback2 {
            override fun onFinish() {
                (activity as CoursewareActivity).homeControl.showOrHidePageControl()
            }
        }
        // The header is registered before any data is set, so it sits above the book rows the
        // adapter later receives from bindBookList.
        adapter.addHeaderView(headerView)
        adapter.setOnItemClickListener { adapter, itemView, position ->
            onItemClick(adapter, itemView, position)
        }
        headerView.findViewById<View>(R.id.tv_buy).setOnClickListener {
            onBuyClick(it)
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Returns early when the adapter has no item for the tapped position, so nothing is logged
        // or opened.
        val bookInfo: QKBookInfo = this.adapter.getItem(i) ?: return
        AnalyticsEvents.logAITeachAssistantReadClick(bookInfo.id)
        // A FinishEvent is posted on the default EventBus before the next screen is started.
        EventBus.getDefault().post(FinishEvent())
        // material_source 1 opens the digital assistant screen by id; every other value opens the
        // detail screen, which also receives the book name.
        if (bookInfo.material_source == 1) {
            TeachingDigitalAssistantActivity.start(activity, bookInfo.id)
        } else {
            TeachingAssistantDetailActivity.start(activity, bookInfo.id, bookInfo.name)
        }
    }

    /**
     * Does nothing, and does not finish the activity, when no book detail is cached.
     * permission_type 1 opens the teach detail and 2 starts a purchase. Any other value only
     * finishes the activity.
     */
    private fun onBuyClick(view: View?) {
        val entity = ExerciseBookCache.bookDetail ?: return
        if (entity.ai_book_resource.permission_type == 1) {
            ExerciseBookHelper.openTeachDetail(activity as BaseActivity, entity)
        }
        if (entity.ai_book_resource.permission_type == 2) {
            ExerciseBookHelper.startPurchase(activity as BaseActivity, entity)
        }
        activity.finish()
    }

    private fun refreshRecentBooks() {
        val cache = ExerciseBookCache
        // When the cache is not loaded, the list stays empty and the continue-read label keeps its
        // layout default.
        if (cache.loaded) {
            bindBookList(cache.qkBookList)
        }
    }

    private fun bindBookList(list: List<QKBookInfo?>) {
        // The incoming list is copied, so removing the current book never changes the cache's own
        // list.
        val list1: MutableList<QKBookInfo?> = ArrayList(list)
        val entity = ExerciseBookCache.bookDetail
        if (entity != null) {
            val iterator = list1.iterator()
            while (iterator.hasNext()) {
                // A null entry in the list throws here because of the non-null assertion.
                if (iterator.next()!!.id == entity.book_info.id) {
                    iterator.remove()
                }
            }
        }
        // The continue-read label is shown only if at least one other book remains after the
        // current book is removed.
        if (list1.size > 0) {
            headerView.findViewById<View>(R.id.tv_continue_read).visibility = View.VISIBLE
        } else {
            headerView.findViewById<View>(R.id.tv_continue_read).visibility = View.GONE
        }
        // At most three rows are shown. For example, five cached books, one of them the current
        // book, leave four, and the first three of those are displayed.
        adapter.setNewData(
            if (list1.size > 3) list1.subList(
                0,
                3
            ) else list1
        )
    }

    @SuppressLint("SetTextI18n")
    private fun bindBookInfo() {
        val entity = ExerciseBookCache.bookDetail ?: return
        val teachImage = headerView.findViewById<ImageView>(R.id.iv_teach)
        // cover_type 0 gets a center-crop with rounded corners; any other value gets rounded
        // corners only. Both use 8 as the corner argument and the same placeholder.
        if (entity.book_info.cover_type == 0) {
            val options = RequestOptions()
                .transform(
                    CenterCropRoundedTransformation(
                        activity,
                        8
                    )
                )
                .placeholder(R.drawable.test)
            Glide.with(activity)
                .asBitmap()
                .load(entity.book_info.cover_img_url)
                .apply(options)
                .into(teachImage)
        } else {
            val options = RequestOptions()
                .transform(
                    RoundedCornersTransformation(
                        activity,
                        8
                    )
                )
                .placeholder(R.drawable.test)
            Glide.with(activity)
                .asBitmap()
                .load(entity.book_info.cover_img_url)
                .apply(options)
                .into(teachImage)
        }
        val tv_title = headerView.findViewById<TextView>(R.id.tv_title)
        tv_title.text = entity.book_info.name
        val tv_grade = headerView.findViewById<TextView>(R.id.tv_grade)
        // Grade and term names are joined with no separator.
        tv_grade.text = entity.book_info.grade_name + entity.book_info.term_name
        val tfl_function = headerView.findViewById<TagFlowLayout>(R.id.tfl_function)
        val tv_desc = headerView.findViewById<AppCompatTextView>(R.id.tv_disc)
        // material_source 1 shows the description and hides the module tags; any other value hides
        // the description and lists the tags.
        if (entity.book_info.material_source == 1) {

            tv_grade.setTextColor(activity.resources.getColor(R.color.color_333333))

            tv_desc.visibility = View.VISIBLE
            tv_desc.text = entity.book_info.description

            tfl_function.visibility = View.GONE
        } else {

            tv_grade.setTextColor(activity.resources.getColor(R.color.color_999999))

            tv_desc.visibility = View.GONE

            tfl_function.visibility = View.VISIBLE
            tfl_function.adapter = object :
                TagAdapter2<ExerciseBookDetailInfoEntity.NameList?>(entity.module_id_name_list) {
                override fun getView(
                    parent: FlowLayout?,
                    position: Int,
                    nameList: ExerciseBookDetailInfoEntity.NameList?
                ): View {
                    // An empty name falls back to the module name looked up by type_id, and a null
                    // entry shows empty text.
                    val curName = if (nameList != null) {
                        if (TextUtils.isEmpty(nameList.name)) BookShelfViewModel.getModuleName(
                            nameList.type_id
                        ) else nameList.name
                    } else ""
                    val curTv = View.inflate(
                        activity,
                        R.layout.item_ass_tv_module, null
                    ) as TextView
                    curTv.text = curName
                    // Tag styles cycle with position: 0 and 3 are green, 1 and 4 are blue, 2 and 5
                    // are gold.
                    when (position % 3) {
                        0 -> {
                            curTv.setTextColor(activity.resources.getColor(R.color.color_50B432))
                            curTv.setBackgroundResource(R.drawable.bg_border_green_r4_1dp)
                        }
                        1 -> {
                            curTv.setTextColor(activity.resources.getColor(R.color.color_12B6F1))
                            curTv.setBackgroundResource(R.drawable.bg_border_blue_r4_1dp)
                        }
                        2 -> {
                            curTv.setTextColor(activity.resources.getColor(R.color.color_E89900))
                            curTv.setBackgroundResource(R.drawable.bg_border_gold_r4_1dp)
                        }
                    }
                    return curTv
                }
            }
        }


        val tv_buy: TextView = headerView.findViewById<AppCompatTextView>(R.id.tv_buy)

        // permission_type 1 hides the whole price row and shows the membership label; any other
        // value shows the price row and the buy-now label.
        if (entity.ai_book_resource.permission_type == 1) {
            headerView.findViewById<View>(R.id.ll_price).visibility = View.GONE
            tv_buy.text = "开通会员免费学"
        } else {
            headerView.findViewById<View>(R.id.ll_price).visibility = View.VISIBLE
            tv_buy.text = "立即购买"
            val tv_price = headerView.findViewById<TextView>(R.id.tv_real_price)
            tv_price.text = formatPrice(entity.ai_book_resource.price)

            val tv_old_price = headerView.findViewById<TextView>(R.id.tv_old_price)
            val tv_discount = headerView.findViewById<TextView>(R.id.tv_discount)

            // A discount of 100 means full price, so the old price and discount label are hidden.
            // For example, 85 shows a struck-through show_price and "8.5折".
            if (entity.ai_book_resource.discount == 100) {
                tv_old_price.visibility = View.GONE
                tv_discount.visibility = View.GONE
            } else {
                tv_old_price.visibility = View.VISIBLE
                tv_discount.visibility = View.VISIBLE
                tv_old_price.text = "¥" + formatPrice(entity.ai_book_resource.show_price)
                // The strike-through flag is OR-ed into the existing paint flags, so the other
                // flags are kept.
                tv_old_price.paint.flags = tv_old_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                tv_discount.text = formatDiscount(entity.ai_book_resource.discount)
            }

        }
    }

    /**
     * discount is in hundredths of full price: 100 gives "", 90 gives "9折", 75 gives "7.5折".
     */
    private fun formatDiscount(discount: Int): String {
        return if (discount == 100)
            ""
        else
            if (discount % 10 == 0)
                (discount / 10).toString() + "折"
            else
                (discount / 10).toString() + "." + (discount % 10).toString() + "折"
    }

    /**
     * price is in hundredths. It is divided by 100, rounded half-up to two decimals, and trailing
     * zeros are trimmed. For example, 2000 becomes "20.00" and then "20", 1990 becomes "19.90" and
     * then "19.9", and 1999 stays "19.99".
     */
    private fun formatPrice(price: Int): String {
        var p =
            BigDecimal(price.toString()).divide(BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP)
                .toString()
        if (p.endsWith("00", true)) {
            p = p.substring(0, p.indexOf(".", 0, false))
        } else if (p.endsWith("0", true)) {
            p = p.substring(0, p.indexOf(".", 0, false) + 2)
        }
        return p
    }

    fun attachTo(courseware: CoursewareSlideView) {
        recyclerView =
            View.inflate(activity, R.layout.assistant_taste_layout, null) as PPTRecyclerView
        // A raised translationZ draws the list above the slide's other children.
        recyclerView.translationZ = 10f
        adapter = BookTeachAssAdapter()
        headerView = View.inflate(activity, R.layout.assistant_taste_head_layout, null)
        setupRecyclerView(courseware)

        // When the slide already has an end-page view, the panel is set up but neither added nor
        // bound.
        if (courseware.findViewById<View?>(R.id.rv_end_page) == null) {
            // addView throws if the view already has a parent, so it is first removed from any
            // previous parent.
            if (recyclerView.getParent() != null) (recyclerView.getParent() as ViewGroup).removeView(
                recyclerView
            )
            courseware.addView(recyclerView)
            // The header is bound before the list rows. Both read ExerciseBookCache at this
            // moment, so later cache changes need another attachTo call.
            bindBookInfo()
            refreshRecentBooks()
        }
    }

    companion object {
        /**
         * A weak reference does not keep a panel alive, so getInstance may return null or a
         * reference whose panel has been cleared.
         */
        private var instanceRef: WeakReference<TeachAssistantPanel>? = null

        fun getInstance(): WeakReference<TeachAssistantPanel>? {
            return instanceRef
        }

        fun getOrCreate(
            activity: FragmentActivity,
            data: Any
        ): TeachAssistantPanel {
            val panel = getInstance()?.get()
            // A panel is reused only for an equal activity, and then only its data is replaced.
            // Otherwise a new panel replaces the stored reference.
            if (panel != null && panel.activity == activity) {
                panel.data = data
                return panel
            }
            val newPanel = TeachAssistantPanel(activity, data)
            setInstanceRef(WeakReference(newPanel))
            return newPanel
        }

        /**
         * Passing null clears the stored panel, so the next getOrCreate builds a new one.
         */
        fun setInstanceRef(instanceRef: WeakReference<TeachAssistantPanel>?) {
            TeachAssistantPanel.instanceRef = instanceRef
        }
    }

}
