/*
 * Polls the server after a payment until the order is confirmed paid or the retries run out, then
 * refreshes membership and closes itself. onCreate picks one of two paths from rechargeType. Type
 * 12 polls request 418, forwards a paid-status order through 421 and 420, and then checks 419;
 * other types poll 68. Each poll runs on a background thread that waits 1, 3 or 5 seconds before
 * sending. The onSuccess and onFailure callbacks then poll again, fail, or report success, and
 * success sends request 60, whose reply ends the screen through finishWithMessage.
 */
package com.pelbelor.xxxx.aphone.common.activity.recharge

import android.os.Bundle

import com.pelbelor.xxxx.aphone.OwnApplicationLike
import com.pelbelor.xxxx.aphone.data.UserDataLoader
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcOrderEntity
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcOrderStatusEntity
import com.pelbelor.xxxx.aphone.entity.OrderStatusEntity
import com.pelbelor.xxxx.aphone.eventbus.RechargeEvent
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity
import com.pelbelor.xxxx.aphone.personal.entity.UserMemberEntity
import com.pelbelor.xxxx.aphone.util.ReaderSdkHelper

import de.greenrobot.event.EventBus

import zhl.common.base.BaseActivity
import zhl.common.base.BaseFragment
import zhl.common.oauth.OauthApplicationLike
import zhl.common.request.AbsResult
import zhl.common.request.RequestCallback
import zhl.common.request.RequestFactory
import zhl.common.request.Request2
import zhl.common.utils.PreferenceUtil
import zhl.common.utils.StringUtil

/**
 * 支付回调页，支持abctime支付回调
 */
class RechargeCallbackFragment : BaseFragment(), RequestCallback {

    /**
     * Counts status polls already sent, whether 68 or 419, and indexes retryDelays, so once it
     * reaches 3 the next pollPayStatus call gives up.
     */
    private var pollCount = 0
    /**
     * Separate count for 418 polls, so the 419 checks in the type 12 path get their own three
     * tries.
     */
    private var abcPollCount = 0
    private var needFinish = false
    /**
     * Holds only the latest worker; onDestroy interrupts it so a pending wait returns without
     * sending.
     */
    private var pollThread: Thread? = null

    private var outTradeNo = ""
    private var totalFee = ""
    /**
     * Defaults to 5 when the bundle has no value; 12 selects the 418 path, and 8 also sets the
     * RJ_IS_PAY preference on success.
     */
    private var rechargeType: Int = 5

    // 每次轮询前等待的秒数
    private val retryDelays = intArrayOf(1, 3, 5)

    companion object RechargeCallbackFactory {
        @JvmStatic
        fun create(title: String, rechargeType: Int, orderNo: String, totalFee: String): RechargeCallbackFragment {
            val fragment = RechargeCallbackFragment()
            // Keys match what onCreate reads; TITLE is stored but not read in this class.
            val args = Bundle().apply {
                putInt("rechargeType", rechargeType)
                putString("TITLE", title)
                putString("outTradeNo", orderNo)
                putString("totalFee", totalFee)
            }
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): RechargeCallbackFragment {
            // Uses the caller's bundle as it is, which is the only shown way for needFinish to
            // become true.
            val fragment = RechargeCallbackFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            outTradeNo = getString("outTradeNo") ?: ""
            totalFee = getString("totalFee") ?: ""
            rechargeType = getInt("rechargeType", 5)
            needFinish = getBoolean("needFinish", false)
        }
        // Polling starts in onCreate, so the first request follows about one second after the
        // fragment is created.
        startPolling()
    }

    fun startPolling() {
        if (rechargeType == 12) {
            pollAbcOrder(0)
        } else {
            pollPayStatus(0)
        }
    }

    override fun onDestroy() {
        // Only the thread stored last is interrupted; fetchUser then reloads the user whether or
        // not payment was confirmed.
        pollThread?.interrupt()
        UserDataLoader.fetchUser()
        super.onDestroy()
    }

    private fun finishWithMessage(msg: String) {
        val act = activity
        // The toast needs a BaseActivity host and a non-empty message; the screen is closed or
        // removed either way.
        if (act is BaseActivity && !StringUtil.isEmpty(msg)) {
            act.toast(msg)
        }
        // needFinish is read only from the bundle. create never sets it, so those fragments
        // remove themselves and leave the activity open.
        if (needFinish) {
            activity?.finish()
        } else {
            // commitAllowingStateLoss lets the removal go through even if the activity has already
            // saved its state when a reply arrives.
            activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
        }
    }

    fun pollPayStatus(what: Int) {
        // A what of 2 means confirmed and skips the retry counting.
        if (what == 2) {
            handlePayResult(what)
            return
        }
        handlePayResult(what)
        // Waits of 1, 3 and 5 seconds precede the first, second and third poll; a fourth call
        // finds pollCount at 3 and reports 加载失败.
        if (pollCount >= retryDelays.size) {
            handlePayResult(1)
            return
        }
        pollThread = object : Thread() {
            override fun run() {
                // The index is read before the increment below, so the first thread waits
                // retryDelays[0], one second.
                val delay = retryDelays[pollCount]
                var i = 0
                while (i < delay) {
                    try {
                        sleep(1000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        return
                    }
                    i++
                }
                // Catches an interrupt that arrived after the last sleep ended, so no request is
                // sent once onDestroy has run.
                if (isInterrupted) return
                pollCount++
                if (rechargeType == 12) {
                    sendRequest(RequestFactory.create(419, outTradeNo), this@RechargeCallbackFragment)
                } else {
                    sendRequest(RequestFactory.create(68, outTradeNo), this@RechargeCallbackFragment)
                }
            }
        }
        pollThread?.start()
    }

    fun pollAbcOrder(what: Int) {
        if (what == 2) {
            handleAbcResult(what)
            return
        }
        handleAbcResult(what)
        // Same scheme as pollPayStatus, but counted on abcPollCount and always sending 418.
        if (abcPollCount >= retryDelays.size) {
            handleAbcResult(1)
            return
        }
        pollThread = object : Thread() {
            override fun run() {
                val delay = retryDelays[abcPollCount]
                var i = 0
                while (i < delay) {
                    try {
                        sleep(1000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        return
                    }
                    i++
                }
                if (isInterrupted) return
                abcPollCount++
                sendRequest(RequestFactory.create(418, outTradeNo), this@RechargeCallbackFragment)
            }
        }
        pollThread?.start()
    }

    fun handlePayResult(what: Int) {
        when (what) {
            0 -> {
                hideLoadingDialog()
                // The dialog is shown again only while retries remain, so the final call with
                // pollCount at 3 leaves it hidden before failing.
                if (pollCount < retryDelays.size) {
                    showLoadingDialog()
                }
            }
            1 -> finishWithMessage("加载失败")
            2 -> {
                if (rechargeType == 8) {
                    PreferenceUtil.putBoolean(OauthApplicationLike.getOauthApplicationContext(), "RJ_IS_PAY", true)
                }
                // Request 60 fetches membership; its success and its failure both end with 支付成功.
                sendRequest(RequestFactory.create(60, 1), this)
                // The event is posted as soon as payment is confirmed, before the reply to 60
                // arrives.
                EventBus.getDefault().post(RechargeEvent(RechargeEvent.EventType.CHARGE_SUCCESS))
            }
        }
    }

    fun handleAbcResult(what: Int) {
        when (what) {
            0 -> {
                hideLoadingDialog()
                if (abcPollCount < retryDelays.size) {
                    showLoadingDialog()
                }
            }
            1 -> finishWithMessage("加载失败")
            2 -> finishWithMessage("支付成功")
        }
    }

    override fun onFailure(request: Request2<*>, msg: String?) {
        when (request.getType()) {
            // A failed membership fetch still reports success, since the payment was already
            // confirmed.
            60 -> {
                hideLoadingDialog()
                finishWithMessage("支付成功")
            }
            68 -> {
                // The failed query uses up a try; pollPayStatus re-shows the dialog and the hide
                // right after then closes it.
                pollPayStatus(0)
                hideLoadingDialog()
            }
            419 -> {
                pollPayStatus(0)
                hideLoadingDialog()
            }
            418 -> {
                pollAbcOrder(0)
                hideLoadingDialog()
            }
            // A failed 420 report does not stop the flow; the order status is still checked with
            // 419.
            420 -> sendRequest(RequestFactory.create(419, outTradeNo), this)
            else -> {
                // Unlisted types only show the error; no further poll is started.
                showToast(msg)
                hideLoadingDialog()
            }
        }
    }

    override fun onSuccess(request: Request2<*>, result: AbsResult<*>) {
        // Any response with r false, other than the membership refresh 60, is treated as an
        // unpaid poll and uses up one retry of its own poll (418 or the status query).
        if (!result.r) {
            if (request.getType() == 60) {
                hideLoadingDialog()
                finishWithMessage("支付成功")
                return
            }
            // A false 419 or 420 reply goes to pollPayStatus, because only 418 is routed to the
            // abc counter.
            if (request.getType() == 418) pollAbcOrder(0) else pollPayStatus(0)
            hideLoadingDialog()
            return
        }
        when (request.getType()) {
            60 -> {
                hideLoadingDialog()
                // The member record replaces memberInfo on the cached user, which is saved with
                // loginUser before fetchUser reloads it.
                val userMemberEntity = result.t as UserMemberEntity
                val userEntity: UserEntity = OwnApplicationLike.getUserInfo()
                userEntity.memberInfo = userMemberEntity
                OwnApplicationLike.loginUser(userEntity)
                UserDataLoader.fetchUser()
                finishWithMessage("支付成功")
            }
            68 -> {
                val orderStatusEntity = result.t as OrderStatusEntity
                if (orderStatusEntity.status == 2) {
                    handlePayResult(2)
                    // The reader page opens only while the fragment still has a context; the
                    // success flow runs regardless.
                    context?.let { ReaderSdkHelper.openReaderPage(it, orderStatusEntity.internal_order_no) }
                } else {
                    pollPayStatus(0)
                }
            }
            418 -> {
                val entity = result.t as AbcOrderEntity
                // Status 2 forwards order_params_map to order_url via 421; any other status is
                // another 418 poll.
                if (entity.order_status == 2) {
                    sendRequest(RequestFactory.create(421, entity.order_params_map, entity.order_url), object : RequestCallback {
                        override fun onFailure(request: Request2<*>, msg: String) {
                            // Reports the failed forward with -1 as id and code and "-1" as
                            // message; the 419 check follows its reply.
                            sendRequest(RequestFactory.create(420, outTradeNo, -1, -1, "-1"), this@RechargeCallbackFragment)
                        }

                        override fun onSuccess(request: Request2<*>, result: AbsResult<*>) {
                            var orderId = -1
                            // Code 1200 skips the 420 report and goes straight to 419; any other
                            // code is reported with 420, carrying the order id only when the code
                            // is 200 and the result is an AbcOrderEntity, otherwise -1.
                            if (result.code == 1200) {
                                sendRequest(RequestFactory.create(419, outTradeNo), this@RechargeCallbackFragment)
                            } else {
                                if (result.code == 200 && result.t is AbcOrderEntity) {
                                    orderId = (result.t as AbcOrderEntity).id
                                }
                                sendRequest(RequestFactory.create(420, outTradeNo, orderId, result.code, result.msg), this@RechargeCallbackFragment)
                            }
                        }
                    })
                } else {
                    pollAbcOrder(0)
                }
            }
            419 -> {
                val abcStatus = result.t as AbcOrderStatusEntity
                // A result of 1 finishes through the same success path as status 2 from 68,
                // including request 60.
                if (abcStatus.result == 1) {
                    handlePayResult(2)
                } else {
                    pollPayStatus(0)
                }
            }
            // Whatever 420 returns with r true, the flow moves on to the 419 status check.
            420 -> sendRequest(RequestFactory.create(419, outTradeNo), this)
        }
    }
}
