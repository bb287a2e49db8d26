/*
 * Loads exercise-book details and digital-book catalog data and publishes them through LiveData,
 * next to a QR result that callers set directly. Each load wraps a request in subscribeIoMain and
 * subscribes to it. The AbsResult flag r then decides between setting the LiveData and calling
 * postError with the server message. Stream errors also go to postError, with the exception
 * message.
 */
package com.pelbelor.xxxx.aphone.qiaokao.viewmodel

import androidx.lifecycle.MutableLiveData

import com.pelbelor.xxxx.aphone.common.entity.ExerciseBookDetailInfoEntity
import com.pelbelor.xxxx.aphone.common.poc.ExerciseBookDetailRequest
import com.pelbelor.xxxx.aphone.common.viewmodel.BaseViewModel
import com.pelbelor.xxxx.aphone.qiaokao.entity.QREntity
import com.pelbelor.xxxx.aphone.qiaokao.entity.RspDigitalBook
import com.pelbelor.xxxx.aphone.qiaokao.poc.ScanCodeCatalogRequest

import zhl.common.request.AbsResult

/**
 * @Description: 二维码ViewModel
 *
 */
class QRViewModel : BaseViewModel() {
	/*数字书*/
	var digitalBook: MutableLiveData<RspDigitalBook> = MutableLiveData()
	var qrEntity: MutableLiveData<QREntity> = MutableLiveData()
	var exerciseBookDetail: MutableLiveData<ExerciseBookDetailInfoEntity> = MutableLiveData()

	private fun onBookDetailResult(result: AbsResult<*>) {
		if (result.r) {
			// setValue is allowed only on the main thread, so the subscription must deliver its
			// results there.
			exerciseBookDetail.value = result.t as ExerciseBookDetailInfoEntity
		} else {
			postError(result.msg)
		}
	}

	private fun onBookDetailError(throwable: Throwable) {
		postError(throwable.message)
	}

	/**
	 * 请求书籍详情数据
	 */
	fun loadExerciseBookDetail(bookId: Int) {
		subscribeIoMain(ExerciseBookDetailRequest().build(bookId))
			.subscribe({ result -> onBookDetailResult(result as AbsResult<*>) }
			) { e -> onBookDetailError(e as Throwable) }
	}

	/**
	 * 获取数字教材页面model信息
	 */
	fun loadDigitalBookModel(bookId: Int, type: Int) {
		val observable = subscribeIoMain(ScanCodeCatalogRequest().create(bookId))
		observable.subscribe(
			{ result: Any? ->
				val callback = result as AbsResult<*>
				if (callback.r) {
					val rspBook = callback.t as RspDigitalBook
					if (type == 4) {
						// 类型为 4 时, 所有模块的 question_mode 统一设为 5
						rspBook.model_list?.forEach { model ->
							model.question_mode = 5
						}
					}
					// Publishes only after the type-4 rewrite, so observers never see the server's
					// question_mode values for that type.
					digitalBook.value = rspBook
				} else {
					postError(callback.msg)
				}
			},
			{ throwable: Throwable -> postError(throwable.message) })
	}

	/**
	 * Lets other screens share a QR result through this ViewModel; it uses setValue, so it must be
	 * called on the main thread.
	 */
	fun postQrEntity(data: QREntity) {
		qrEntity.value = data
	}
}
