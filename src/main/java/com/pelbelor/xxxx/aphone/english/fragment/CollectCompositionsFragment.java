/*
 * Shows a web page, built from a URL constant plus common parameters, inside a ProgressWebView,
 * and forwards fragment lifecycle calls and activity results to that view. initData calls loadData
 * and loads the page, and onResume loads it again each time the fragment resumes.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;

public class CollectCompositionsFragment extends BaseVpFragment {
	@ViewInject(R.id.webView) ProgressWebView webView;

	public static CollectCompositionsFragment newInstance() {
		CollectCompositionsFragment fragment = new CollectCompositionsFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_collect_compositions;
	}

	@Override
	public void bindViews() {
		// Fills the @ViewInject webView field from rootView.
		ViewUtils.inject(this, rootView);
	}

	@Override
	public void initData() {
		loadData();
		loadWebPage();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passes activity results on to the web view.
		if (webView != null) {
			webView.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDestroy() {
		if(webView!=null) {
			// Destroyed before super.onDestroy, so the web view is released together with the
			// fragment.
			webView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onPause() {
		if(webView!=null) {
			webView.onPause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		if (webView != null) {
			webView.onResume();
			// The page loads again on every resume, so returning to the fragment fetches it anew.
			loadWebPage();
		}
		super.onResume();
	}

	@Override
	public void onStop() {
		if(webView!=null) {
			// Stops any audio the page is playing once the fragment stops.
			webView.stopAudioPlayback();
		}
		super.onStop();
	}

	@Override
	public void loadData() {
		super.loadData();
	}


	public void loadWebPage() {
		webView.setNeedOnErrorExit(false);//错误不退出当前页面
		// The cast requires the host activity to be a BaseStatisticsActivity; any other host
		// throws ClassCastException.
		webView.setOnErrorExitActivity((BaseStatisticsActivity) this.getActivity());
		if (webView != null) {
			webView.loadUrlWithHeaders(UrlBuilder.withCommonParams(UrlConstants.COLLECT_COMPOSITIONS_URL));
		}
	}
}
