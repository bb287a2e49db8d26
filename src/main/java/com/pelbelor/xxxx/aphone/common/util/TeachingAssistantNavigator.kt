/*
 * Routes a book to one of two assistant screens. openBookById does not know the book type yet, so
 * it shows a loading dialog on a BaseActivity and sends a request for the book detail.
 * BookLoadCallback then hides the dialog and picks the screen. openBookAssistant makes that pick
 * from material_source, and startAssistantDetail is the fallback used for failures and missing
 * data.
 */
package com.pelbelor.xxxx.aphone.common.util

import android.content.Context
import com.pelbelor.xxxx.aphone.common.activity.teach.TeachingAssistantDetailActivity
import com.pelbelor.xxxx.aphone.common.activity.teach.TeachingDigitalAssistantActivity
import com.pelbelor.xxxx.aphone.common.entity.BookBasicInfoEntity
import com.pelbelor.xxxx.aphone.common.entity.ExerciseBookDetailInfoEntity
import kotlin.jvm.internal.Ref
import zhl.common.base.ActivityStack
import zhl.common.base.BaseActivity
import zhl.common.request.AbsResult
import zhl.common.request.RequestCallback
import zhl.common.request.RequestFactory
import zhl.common.request.RequestSender
import zhl.common.request.Request2

/**
 * 数字助教跳转辅助类
 * 统一处理根据 bookId 跳转到不同类型的数字助教页面
 */
object TeachingAssistantNavigator {

    /** The object itself, for the Java callers that reach it as TeachingAssistantNavigator.instance. */
    @JvmField
    val instance: TeachingAssistantNavigator = this

    /**
     * 通过 bookId 跳转到适当的数字助教页面
     * 会自动拉取教材类型，material_source=0 进普通助教，其余进数字助教；拉取失败时进普通助教
     */
    fun openBookById(context: Context, bookId: Int) {
        // The context sits in a Ref so the callback reads the same element, which is swapped for
        // the top Activity when the caller is not a BaseActivity.
        val ref = Ref.ObjectRef<Context>()
        ref.element = context
        if (context !is BaseActivity) {
            // 非 BaseActivity 时改用栈顶 Activity 展示加载框并完成跳转
            ref.element = ActivityStack.getInstance().topActivity
        }
        val contextRef = ref.element
        if (contextRef is BaseActivity) {
            contextRef.showLoadingDialog()
        }

        val request = RequestFactory.create(
            771,
            bookId
        )
        // Navigation happens only inside the callback, after the request completes.
        RequestSender.send(request, BookLoadCallback(ref, bookId))
    }

    /**
     * 跳转到教材助教详情（直接通过 bookId）
     */
    fun startAssistantDetail(context: Context, bookId: Int) {
        TeachingAssistantDetailActivity.start(context, bookId)
    }

    /**
     * 根据 BookBasicInfoEntity 跳转
     */
    fun openBookAssistant(context: Context, bookInfo: BookBasicInfoEntity) {
        // Only 0 opens the detail page with the book name; any other value, such as 2, opens the
        // digital assistant by id.
        if (bookInfo.material_source == 0) {
            // 进入助教详情页面 - 传入bookName
            TeachingAssistantDetailActivity.start(context, bookInfo.id, bookInfo.name)
        } else {
            // 进入数字助教页面
            TeachingDigitalAssistantActivity.start(context, bookInfo.id)
        }
    }

    /**
     * Each path hides the dialog shown by openBookById before it navigates.
     */
    private class BookLoadCallback(
        private val ref: Ref.ObjectRef<Context>,
        private val bookId: Int
    ) : RequestCallback {
        override fun onFailure(request: Request2<*>?, message: String?) {
            val contextRef = ref.element
            if (contextRef is BaseActivity) {
                contextRef.hideLoadingDialog()
            }
            // On a failed request, the user still reaches the detail page by id.
            TeachingAssistantNavigator.startAssistantDetail(ref.element, bookId)
        }

        override fun onSuccess(request: Request2<*>, result: AbsResult<*>) {
            val contextRef = ref.element
            if (contextRef is BaseActivity) {
                contextRef.hideLoadingDialog()
            }
            if (result.r) {
                // A successful result's payload is read as the book detail, and a null book_info
                // falls back to the detail page by id.
                val detail = result.t as ExerciseBookDetailInfoEntity
                val bookInfo = detail.book_info
                if (bookInfo != null) {
                    TeachingAssistantNavigator.openBookAssistant(ref.element, bookInfo)
                } else {
                    TeachingAssistantNavigator.startAssistantDetail(ref.element, bookId)
                }
            } else {
                // A result flagged unsuccessful is handled the same way as a failure.
                TeachingAssistantNavigator.startAssistantDetail(ref.element, bookId)
            }
        }
    }
}
