/*
 * Binds a flat catalogue list to three row kinds keyed by itemType: numbered level-1 headings,
 * level-2 entries and split rows. Each TeachCatalogEntity gets its layout from the types
 * registered in init. convert then fills in the title and decides whether the page number or the
 * lock icon shows. Split rows have no branch in convert, so they show their layout unchanged.
 */
package com.pelbelor.xxxx.aphone.common.adapter.teach

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelbelor.xxxx.aphone.R
import com.pelbelor.xxxx.aphone.common.entity.teach.TeachCatalogEntity

class TeachingDigitalAssistantAdapter(
    data: List<TeachCatalogEntity>
) : BaseMultiItemQuickAdapter<TeachCatalogEntity, BaseViewHolder>(data) {

    init {
        // The itemType that each entity reports must be 1, 2 or -1 to get one of these layouts.
        addItemType(1, R.layout.item_teachingdigital_level1)
        addItemType(2, R.layout.item_teachingdigital_level2)
        addItemType(-1, R.layout.item_teachingdigital_split)
    }

    override fun convert(helper: BaseViewHolder, item: TeachCatalogEntity) {
        item.apply {
            when (itemType) {
                1 -> {
                    helper.getView<AppCompatTextView>(R.id.tv_teachingdigital_level1_title).let {
                        // Positions below 10 get a leading zero, with three spaces before the
                        // content: 7 gives "07   Intro" and 12 gives "12   Intro".
                        var title = if (currentPosition < 10) "0" + currentPosition + "   " + content else "$currentPosition   $content"
                        it.text = title
                    }
                    val page = helper.getView<AppCompatTextView>(R.id.tv_level1_page_num)
                    val lock =
                        helper.getView<AppCompatImageView>(R.id.iv_teachingdigital_lock)
                    val pageLayout = helper.getView<AppCompatTextView>(R.id.tv_level1_page)
                    // Only a heading without children shows a page, and a locked one shows the
                    // lock icon in place of the number. Headings with children hide all three
                    // views. Every branch sets each visibility because view holders are reused
                    // between rows.
                    if (children.isNullOrEmpty()) {
                        page.text = "${page_code}"
                        pageLayout.visibility = View.VISIBLE
                        if (isLock) {
                            page.visibility = View.INVISIBLE
                            lock.visibility = View.VISIBLE
                        } else {
                            page.visibility = View.VISIBLE
                            lock.visibility = View.INVISIBLE
                        }
                    } else {
                        page.visibility = View.INVISIBLE
                        pageLayout.visibility = View.INVISIBLE
                        lock.visibility = View.INVISIBLE
                    }
                }
                2 -> {
                    helper.getView<AppCompatTextView>(R.id.tv_teachingdigital_level2_title).let {
                        it.text = content
                    }
                    val page = helper.getView<AppCompatTextView>(R.id.tv_level2_page_num)
                    val lock =
                        helper.getView<AppCompatImageView>(R.id.iv_teachingdigital_lock)
                    // A page_code of -1 means there is no page. The lock check below decides the
                    // visibility again and, when the row is unlocked, reapplies the same -1 rule.
                    if(page_code!=-1){
                        page.visibility= View.VISIBLE
                        page.text="$page_code"
                    }else{
                        page.visibility= View.INVISIBLE
                    }
                    if (isLock) {
                        page.visibility = View.INVISIBLE
                        lock.visibility = View.VISIBLE
                    } else {
                        page.visibility = if (page_code != -1) View.VISIBLE else View.INVISIBLE
                        lock.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }
}
