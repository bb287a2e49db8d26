/*
 * Catalog tree node for a book, nesting its child nodes in a list.
 */
package com.pelbelor.xxxx.aphone.common.entity.teach

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TeachCatalogEntity(
    val book_id: Int,
    val catalog_type: Int,
    val children: MutableList<TeachCatalogEntity>,
    val content: String,
    val id: Int,
    val if_unit_node: Int,
    val knowledge_list: List<Any>,
    var level: Int,
    val page_code: Int=-1,
    val page_id: Int,
    val parent_id: Int,
    val status: Int,
):MultiItemEntity{
    /**
     * Builds an empty node with zeros, empty lists, an empty string and level -1, while page_code
     * keeps its -1 default.
     */
    constructor():this(0,0, mutableListOf(), "",0,0, mutableListOf(), -1,0,0, 0,0)

    /**
     * The adapter item type is the node's level, so changing the mutable level also changes the
     * item's type.
     */
    override fun getItemType(): Int = level
    var isLock = false
    var currentPosition=0
}
