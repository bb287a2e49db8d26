/*
 * Turns the engine's raw JSON result into an XsResultEntity and delivers it to a WebView page.
 * parseResult chooses a parser by CoreType; only REC_EN_SENT, SCORE_EN_PRED and SCORE_CN_SENT have
 * one, and each fills the text, audio URL, duration and per-word info. createCallback wraps this
 * in a SingEngineCallback that drives a VoiceLinePopup. When a result arrives, it parses on the
 * calling thread and then posts a JavaScript call carrying the encoded entity JSON onto the
 * WebView.
 */
package com.pelbelor.xxxx.aphone.qiaokao.singengine;

import com.tencent.smtt.sdk.WebView;
import com.pelbelor.xxxx.aphone.dialog.VoiceLinePopup;
import com.pelbelor.xxxx.aphone.qiaokao.entity.XsResultEntity;
import com.pelbelor.xxxx.aphone.summer.utils.StringCodecHelper;
import com.pelbelor.xxxx.aphone.util.Logger2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zhl.common.utils.JsonHp;
import zhl.common.utils.LogUtil;

/**
 * 听说引擎结果json解析器
 */
public class ResultParser {
  /**
   * audioUrl is read from the top level, while wavetime and wrd_details come from the nested
   * result object; words get no score here.
   */
  private static void parseRecSent(JSONObject rawResult, XsResultEntity xsResult) throws JSONException {
    xsResult.audioUrl = rawResult.getString("audioUrl");

    JSONObject resultJson = rawResult.getJSONObject("result");
    // Dividing by 1000f turns a wavetime of 2350 into a duration of 2.35.
    xsResult.duration = (resultJson.getInt("wavetime") / 1000f);

    StringBuilder resultSb = new StringBuilder();
    xsResult.wordInfosArr = new ArrayList<>();
    JSONArray jsonArr = resultJson.getJSONArray("wrd_details");
    if (jsonArr != null) {
      for (int i = 0; i < jsonArr.length(); i++) {
        XsResultEntity.WordInfo info = new XsResultEntity.WordInfo();
        info.word = jsonArr.getJSONObject(i).getString("char");
        resultSb.append(info.word).append(" ");
        xsResult.wordInfosArr.add(info);
      }
    }
    xsResult.resultStr = resultSb.toString().trim();
  }

  /**
   * The display text is the top-level refText, not recognized words; each details entry supplies
   * chn_char and its score.
   */
  private static void parseSentScore(JSONObject rawResult, XsResultEntity xsResult) throws JSONException {
    JSONObject resultJson = rawResult.getJSONObject("result");
    xsResult.resultStr = rawResult.getString("refText");
    xsResult.audioUrl = rawResult.getString("audioUrl");
    xsResult.duration = (resultJson.getInt("wavetime") / 1000f);
    xsResult.overall = resultJson.get("overall");
    xsResult.wordInfosArr = new ArrayList<>();
    JSONArray jsonArr = resultJson.getJSONArray("details");

    if (jsonArr != null) {
      for (int i = 0; i < jsonArr.length(); i++) {
        JSONObject detailJO = jsonArr.getJSONObject(i);
        XsResultEntity.WordInfo info = new XsResultEntity.WordInfo();
        info.word = detailJO.getString("chn_char");
        info.score = (int) detailJO.get("score");
        xsResult.wordInfosArr.add(info);
      }
    }
  }


  /**
   * 课文朗读
   */
  private static void parsePredScore(JSONObject rawResult, XsResultEntity xsResult) throws JSONException {
    JSONObject resultJson = rawResult.getJSONObject("result");
    xsResult.resultStr = rawResult.getString("refText");
    xsResult.audioUrl = rawResult.getString("audioUrl");
    // Here wavetime is read from the top-level object, not from result, and is divided as a double
    // before narrowing to float.
    xsResult.duration = (float) (rawResult.getDouble("wavetime") / 1000);
    xsResult.overall = resultJson.get("overall");
    xsResult.wordInfosArr = new ArrayList<>();
    JSONArray jsonArr = resultJson.getJSONArray("details");

    if (jsonArr != null) {
      for (int i = 0; i < jsonArr.length(); i++) {
        JSONObject detailJO = jsonArr.getJSONObject(i);
        // 跳过 type 为 7 的明细
        if (detailJO.getInt("type") != 7) {
          // For example, three details entries where one has that type produce two WordInfo items.
          XsResultEntity.WordInfo info = new XsResultEntity.WordInfo();
          info.word = detailJO.getString("char");
          info.score = detailJO.getInt("score");
          xsResult.wordInfosArr.add(info);
        }
      }
    }
  }

  /**
   * 创造一个回调
   *
   * @return SingEngineCallback
   */
  @NotNull
  public static SingEngineCallback createCallback(VoiceLinePopup popup, CoreType coreType, WebView webView) {
    // Each call builds a new callback that captures popup, coreType and webView for one
    // evaluation.
    return new SingEngineCallback() {

      //持有一个弱引用,避免内存泄漏
      WeakReference<WebView> webViewRef = new WeakReference<WebView>(webView);

      @Override
      public void onUpdateVolume(int volume) {
        // Called directly on whatever thread delivers the volume, unlike show and dismiss, which
        // are posted through the WebView.
        popup.setVolume(volume);
      }

      @Override
      public void onBegin() {
        Logger2.printObject("执行onBegin");
        if (webViewRef.get() != null) {
          // Once the WebView has been collected, the popup is never shown.
          webViewRef.get().post(() -> popup.show());
        }
      }


      @Override
      public void onEnd(String throwable) {

        if (webViewRef.get() != null) {
          // The message argument is ignored; dismissal is skipped as well if the WebView is gone.
          webViewRef.get().post(() -> popup.dismiss());
        }
      }


      @Override
      public void onResult(JSONObject jsonResult) {
        Logger2.printObject("执行onResult：" + jsonResult.toString());
        LogUtil.log(JsonHp.getGson().toJson(jsonResult));
        // A result that cannot be parsed (or a core type without a parser) is dropped here, on the
        // engine's thread, so nothing is posted.
        XsResultEntity xsResultEntity;
        try {
          xsResultEntity = parseResult(jsonResult, coreType);
        } catch (RuntimeException e) {
          e.printStackTrace();
          return;
        }

        Logger2.printObject("转换后最终的json：" + JsonHp.getGson().toJson(xsResultEntity));
        if (webViewRef.get() != null) {
          // Posting moves the JavaScript call onto the WebView's thread; if the WebView is gone,
          // the parsed result is discarded.
          webViewRef.get().post(() -> loadResult(xsResultEntity));
        }
      }

      /**
       * 加载评测结果
       */
      private void loadResult(XsResultEntity xsResultEntity) {
        // Builds a javascript: URL that calls oralRecAndEvaCallback with one double-quoted
        // argument: the entity's Gson JSON after StringCodecHelper.encode. The reference is
        // checked again because the WebView may be collected after posting.
        String jsonText = "javascript:oralRecAndEvaCallback(\"" + StringCodecHelper.encode(JsonHp.getGson().toJson(xsResultEntity)) + "\")";
        if (webViewRef.get() != null) {
          webViewRef.get().loadUrl(jsonText);
        }
      }
    };
  }

  @NotNull
  public static XsResultEntity parseResult(JSONObject jsonResult, CoreType coreType) {
    XsResultEntity xsResult = new XsResultEntity();
    try {
      switch (coreType) {
        case REC_EN_SENT://识别-英文句子
          parseRecSent(jsonResult, xsResult);
          break;
        case SCORE_EN_PRED:
          parsePredScore(jsonResult, xsResult);
          break;
        case SCORE_CN_SENT:
          parseSentScore(jsonResult, xsResult);
          break;
        // These cases fall through to default and throw, so a newly supported CoreType needs its
        // own case and parser above.
        case REC_CN_SENT:
        case SCORE_EN_SENT:
        case SCORE_EN_WORD:
        case SCORE_CN_PCHA:
        case SCORE_CN_PRED:
        case SCORE_CN_WORD:
        default:
          throw new RuntimeException("需要处理新加的CoreType=" + coreType.name() + "的识别");
      }
    } catch (JSONException e) {
      throw new RuntimeException("评测结果解析失败, CoreType=" + coreType.name(), e);
    }
    return xsResult;
  }
}
