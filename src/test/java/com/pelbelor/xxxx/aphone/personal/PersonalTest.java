package com.pelbelor.xxxx.aphone.personal;

import static apistub.ApiStandIn.await;
import static apistub.ApiStandIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.personal.activity.bookset.GradeSetActivity;
import com.pelbelor.xxxx.aphone.personal.activity.bookset.AssistantGradeVolumeActivity;
import com.pelbelor.xxxx.aphone.personal.activity.bookset.AssistantGradeVolumeActivity2;
import com.pelbelor.xxxx.aphone.util.constant.Constants;
import com.pelbelor.xxxx.aphone.personal.activity.login.BindUserActivity;
import com.pelbelor.xxxx.aphone.personal.activity.login.LoginActivity;
import com.pelbelor.xxxx.aphone.personal.activity.login.RegistActivity;
import com.pelbelor.xxxx.aphone.personal.activity.login.SetPswNewActivity;

import com.pelbelor.xxxx.aphone.english.activity.home.ForgetPwdActivity;
import com.pelbelor.xxxx.aphone.qiaokao.BookSelectActivity;
import com.pelbelor.xxxx.aphone.entity.RecommendBookEntity;
import com.pelbelor.xxxx.aphone.qiaokao.UnitWordsDictationSelectActivity;
import com.pelbelor.xxxx.aphone.entity.MessageEn;
import com.pelbelor.xxxx.aphone.english.activity.home.ReciteWordsCardActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.LWStartActivity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.english.activity.home.GuideActivity;
import com.pelbelor.xxxx.aphone.english.activity.home.SetNetConfigActivity;
import com.pelbelor.xxxx.aphone.personal.dialog.KOPAgreementDialog;
import com.pelbelor.xxxx.aphone.personal.dialog.KOPExplainDialog;
import com.pelbelor.xxxx.aphone.english.activity.home.PhoneBindActivity;
import com.pelbelor.xxxx.aphone.common.entity.ThreeLoginEntity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.pelbelor.xxxx.aphone.personal.activity.AccountCloseActivity;
import com.pelbelor.xxxx.aphone.personal.activity.AccountSecurityActivity;
import com.pelbelor.xxxx.aphone.personal.activity.ApkUpdateActivity;
import com.pelbelor.xxxx.aphone.personal.activity.ExchangeAccountActivity;
import com.pelbelor.xxxx.aphone.personal.activity.PhoneCheckActivity;
import com.pelbelor.xxxx.aphone.personal.activity.GetEnglishNameActivity;
import com.pelbelor.xxxx.aphone.personal.activity.MeSettingActivity;
import com.pelbelor.xxxx.aphone.personal.activity.MeUpdatePwdActivity;
import com.pelbelor.xxxx.aphone.personal.activity.MeUserInfoActivity;
import com.pelbelor.xxxx.aphone.personal.activity.SetBirthdayActivity;
import com.pelbelor.xxxx.aphone.personal.activity.MessageMainActivity;
import com.pelbelor.xxxx.aphone.personal.activity.MsgDetailActivity;
import com.pelbelor.xxxx.aphone.personal.activity.ChooseSchoolActivity;
import com.pelbelor.xxxx.aphone.personal.activity.MemberCardActivity;
import com.pelbelor.xxxx.aphone.dialog.OcrResultDialog;
import com.pelbelor.xxxx.aphone.personal.activity.SetSexActivity;
import com.pelbelor.xxxx.aphone.personal.activity.AssignmentCollectVideoActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.AssignmentExplainVideoActivity;
import com.pelbelor.xxxx.aphone.personal.activity.InterventionClassActivity;
import com.pelbelor.xxxx.aphone.personal.activity.ExactSearchClassActivity;
import com.pelbelor.xxxx.aphone.dialog.ClassSearchDialog;
import com.pelbelor.xxxx.aphone.personal.dialog.ChooseClassDialog;
import com.pelbelor.xxxx.aphone.dialog.JoinClassDialog;
import com.pelbelor.xxxx.aphone.summer.dialog.GetNewMedalDialog;
import com.pelbelor.xxxx.aphone.summer.dialog.ReplaceClassDialog;
import com.pelbelor.xxxx.aphone.summer.dialog.ReadChooseArticleDialog;
import com.pelbelor.xxxx.aphone.summer.dialog.SummerChooseGradeDialog;
import com.pelbelor.xxxx.aphone.personal.activity.ChooseTagActivity;
import com.pelbelor.xxxx.aphone.personal.activity.AddUserTagActivity;
import com.pelbelor.xxxx.aphone.summer.MyCollectActivity;
import com.pelbelor.xxxx.aphone.summer.TeachingAssistantActivity;
import com.pelbelor.xxxx.aphone.common.activity.teach.TeachingAssistantDetailActivity;
import com.pelbelor.xxxx.aphone.util.JumpDispatcher;
import zhl.common.base.BaseActivity;
import com.pelbelor.xxxx.aphone.summer.ReadActivity;
import com.pelbelor.xxxx.aphone.summer.ReadDetailsActivity;
import com.pelbelor.xxxx.aphone.summer.MySpaceBGActivity;
import com.pelbelor.xxxx.aphone.summer.MedalDetailsActivity;
import com.pelbelor.xxxx.aphone.summer.entity.MedalEntity;
import com.pelbelor.xxxx.aphone.personal.activity.CollectNewActivity;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.personal.dialog.SexSetDialog;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import apistub.ApiStandIn;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.oauth.TokenEntity;

/** The personal part: signing in through the app's own server, registering, the profile, settings, messages. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {
    @Rule
    public ApiStandIn api = new ApiStandIn();
    private final Application app = RuntimeEnvironment.getApplication();

    private void ok(String op, String data) throws Exception {
        api.serve(op + ".json", "{\"result\":true,\"code\":0,\"msg\":\"\",\"data\":" + data + "}");
    }

    private void refuse(String op, String msg) throws Exception {
        api.serve(op + ".json", "{\"result\":false,\"code\":1,\"msg\":\"" + msg + "\",\"data\":null}");
    }

    private String posted(String server, String op) throws Exception {
        File f = new File(api.data(), "posted/" + server + "/" + op + ".1.body");
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    /** Whether every request of the code that was sent has had its answer. */
    private static boolean answered(int code) {
        java.util.List<zhl.common.request.Request2> pending = org.robolectric.util.ReflectionHelpers.getStaticField(zhl.common.request.RequestSender.class, "PENDING");
        return pending.stream().noneMatch(r -> r.getType() == code);
    }

    /** Opens the screen that the caller started. */
    private static <T extends Activity> T open(Class<T> type, Intent started) {
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks the view in the tree that shows the text. */
    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            // the text's own view, else the nearest one around it that takes the click
            for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
                if (((View) p).performClick()) {
                    return true;
                }
            }
            return false;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Signing in with phone and password: the server's token, then the user and membership it
     * answers make the signed-in user; a user without an English grade goes on to the grade choice.
     * An empty password and a refused password show the screen's and the server's messages.
     */
    @Test
    public void passwordSignInKeepsTheServersUserAndOpensTheGradeChoice() throws Exception {
        ok("resource.app.getadconfigv2", "[]");
        ok("appmenu.menu.getnewmenuversion", "600");
        ok("information.userinfo.loginverify", "{\"result\":1}");
        ok("information.userinfo.getstudentinfov3", "{\"user_id\":7,\"real_name\":\"小明\",\"books\":[{\"subject_id\":2,\"grade_id\":0}]}");
        ok("pay.member.getusermemberinfov3", "{\"gold\":5}");
        LoginActivity.start(app);
        LoginActivity a = open(LoginActivity.class, shadowOf(app).getNextStartedActivity());
        a.findViewById(R.id.tv_pwd_login).performClick();
        a.findViewById(R.id.ll_login_bottom).performClick();
        type(a, R.id.et_phone, "13800000000");
        a.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(a, R.id.et_psw, "pw123456");
        refuse("oauth/oauth.token.password", "密码错误");
        a.findViewById(R.id.btn_login).performClick();
        awaitToast("密码错误");

        api.serve("oauth/oauth.token.password.json", "{\"result\":true,\"code\":0,\"data\":{\"access_token\":\"t1\",\"user_id\":7,\"expires_in\":3600}}");
        a.findViewById(R.id.btn_login).performClick();
        assertEquals(GradeSetActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals("小明", OwnApplicationLike.getUserInfo().real_name);
        assertEquals(5, OwnApplicationLike.getUserInfo().memberInfo.gold);
        assertTrue(posted("oauth", "oauth.token.password").contains("13800000000"));
    }

    /**
     * Registering from the sign-in screen: the phone gets a code, the code step checks it, the last
     * step sends name and password and, confirmed, signs the new user in. A wrong code shows the
     * server's message; a name that is no Chinese name the screen's own.
     */
    @Test
    public void registeringSendsPhoneCodeAndNameAndSignsTheNewUserIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        RegistActivity phone = open(RegistActivity.class, shadowOf(login).getNextStartedActivity());
        ok("user/message.security.applyregistencrypted", "\"\"");
        type(phone, R.id.et_phone, "13800000001");
        phone.findViewById(R.id.btn_next).performClick();
        RegistActivity code = open(RegistActivity.class, nextStarted(phone));

        refuse("user/message.security.checkmsgcodeencrypted", "验证码错误");
        type(code, R.id.et_phone, "1111");
        code.findViewById(R.id.btn_next).performClick();
        awaitToast("验证码错误");
        ok("user/message.security.checkmsgcodeencrypted", "{\"code\":\"c9\",\"uid\":77}");
        type(code, R.id.et_phone, "1234");
        code.findViewById(R.id.btn_next).performClick();
        SetPswNewActivity last = open(SetPswNewActivity.class, nextStarted(code));
        assertTrue(posted("user", "message.security.checkmsgcodeencrypted").contains("13800000001"));

        type(last, R.id.et_name, "Tom");
        last.findViewById(R.id.btn_next).performClick();
        assertEquals("姓名不合法，真实姓名只能是2-7个汉字", ShadowToast.getTextOfLatestToast());
        ok("user/information.userinfo.submitstudentinfo", "{\"user_id\":77}");
        type(last, R.id.et_name, "王小明");
        type(last, R.id.et_psw, "abc12345");
        last.findViewById(R.id.btn_next).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ApiStandIn.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定")); // not the loading dialog
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Intent auto = nextStarted(last);
        assertEquals(LoginActivity.class.getName(), auto.getComponent().getClassName());
        assertTrue(auto.getBooleanExtra("autoLogin", false));
        String body = posted("user", "information.userinfo.submitstudentinfo");
        assertTrue(body, body.contains("王小明") && body.contains("c9"));
    }

    /**
     * Forgetting the password: the phone the sign-in screen holds gets a code, the checked code
     * opens the reset step, whose new password goes to the server and leads back to signing in.
     * A password against the rule shows the rule.
     */
    @Test
    public void forgottenPasswordIsResetWithTheCheckedCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000002");
        login.findViewById(R.id.tv_forget_pwd).performClick();
        RegistActivity phone = open(RegistActivity.class, shadowOf(login).getNextStartedActivity());
        assertEquals("13800000002", ((EditText) phone.findViewById(R.id.et_phone)).getText().toString());
        ok("user/message.security.applyregistencrypted", "\"\"");
        phone.findViewById(R.id.btn_next).performClick();
        RegistActivity code = open(RegistActivity.class, nextStarted(phone));
        ok("user/message.security.checkmsgcodeencrypted", "{\"code\":\"c8\",\"uid\":78}");
        type(code, R.id.et_phone, "1234");
        code.findViewById(R.id.btn_next).performClick();
        RegistActivity reset = open(RegistActivity.class, nextStarted(code));

        type(reset, R.id.et_phone, "1");
        reset.findViewById(R.id.btn_next).performClick();
        String rule = ShadowToast.getTextOfLatestToast();
        ok("user/message.security.updateforgetpassword", "\"\"");
        type(reset, R.id.et_phone, "abc12345");
        reset.findViewById(R.id.btn_next).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(reset).getComponent().getClassName());
        assertEquals("密码设置成功，请使用新密码登录", ShadowToast.getTextOfLatestToast());
        assertTrue(rule, rule != null && !rule.isEmpty() && !rule.equals("密码设置成功，请使用新密码登录"));
        assertTrue(posted("user", "message.security.updateforgetpassword").contains("c8"));
    }

    /**
     * A WeChat sign-in whose account is bound to nobody opens the phone binding: the phone gets a
     * code, the checked code (password already set) binds the account, and the bound token goes
     * back to the sign-in screen, which signs that user in. WeChat itself is the stand-in, which
     * has no client; an empty code shows the screen's message.
     */
    @Test
    public void aWeChatAccountIsBoundToThePhoneAndSignedIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ll_login_bottom).performClick();
        login.findViewById(R.id.iv_login_weixin).performClick();
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        ok("user/information.weixinapi.ifhasbindweixinopenid", "{\"user_id\":0}");
        ThreeLoginEntity wx = new ThreeLoginEntity();
        wx.openid = "o1";
        wx.app_id = "55";
        login.onThreeComplete(SHARE_MEDIA.WEIXIN, wx);
        await(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult forResult = shadowOf(login).getNextStartedActivityForResult();
        PhoneBindActivity bind = open(PhoneBindActivity.class, forResult.intent);

        ok("user/message.security.applyregistencrypted", "\"\"");
        type(bind, R.id.et_phone, "13800000003");
        bind.findViewById(R.id.tv_get_code).performClick();
        awaitToast("验证码请求成功，请注意查收短信");
        bind.findViewById(R.id.btn_next).performClick();
        assertEquals(app.getString(R.string.identifying_code_empty_toast), ShadowToast.getTextOfLatestToast());
        ok("user/information.userinfo.getregisterinfoencrypted", "{\"if_set_pwd\":1}");
        ok("user/information.userinfo.submitbindinginfoencrypted", "{\"token\":\"t9\",\"user_id\":9}");
        type(bind, R.id.et_vcode, "1234");
        bind.findViewById(R.id.btn_next).performClick();
        await(bind::isFinishing);
        assertTrue(posted("user", "information.userinfo.submitbindinginfoencrypted").contains("o1"));

        shadowOf(login).receiveResult(forResult.intent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertEquals(9, OauthApplicationLike.getCurrentUserId());
    }

    /** A WeChat sign-in whose bind check the server refuses shows its message and no loading. */
    @Test
    public void aRefusedWeChatBindCheckShowsTheServersMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        refuse("user/information.weixinapi.ifhasbindweixinopenid", "稍后再试");
        ThreeLoginEntity wx = new ThreeLoginEntity();
        wx.openid = "o1";
        wx.app_id = "55";
        login.onThreeComplete(SHARE_MEDIA.WEIXIN, wx);
        awaitToast("稍后再试");
        assertTrue(login.getSupportFragmentManager().findFragmentByTag(zhl.common.base.ProgressDialogFragment.TAG) == null);
    }

    /** Signs a user in as the sign-in screen leaves it. */
    private static UserEntity signIn() {
        UserEntity u = new com.google.gson.Gson().fromJson("{\"user_id\":7,\"real_name\":\"小明\",\"sex\":2,\"phone\":\"13800000000\",\"class_info\":{\"class_id\":3,\"class_no\":2,\"school_name\":\"实验小学\"},\"memberInfo\":{\"gold\":0}}", UserEntity.class);
        OwnApplicationLike.loginUser(u);
        TokenEntity token = new TokenEntity();
        token.access_token = "t7";
        token.user_id = 7;
        OauthApplicationLike.TokenHelper.setToken(RuntimeEnvironment.getApplication(), false, token);
        return u;
    }

    /**
     * The profile screen's sex row: the dialog's choice goes to the server and, accepted, shows in
     * the row and in the signed-in user; a refusal keeps the dialog open with the server's message.
     */
    @Test
    public void theProfileSendsTheChosenSexAndShowsIt() throws Exception {
        signIn();
        MeUserInfoActivity.start(app);
        MeUserInfoActivity a = open(MeUserInfoActivity.class, shadowOf(app).getNextStartedActivity());
        TextView sex = a.findViewById(R.id.tv_sex_value);
        assertEquals("女", sex.getText().toString());
        a.findViewById(R.id.ll_me_sex).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        SexSetDialog dialog = (SexSetDialog) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SexSetDialog).findFirst().get();
        refuse("user/information.userinfo.updatestudentinfo", "稍后再试");
        dialog.getView().findViewById(R.id.tv_male).performClick();
        // the dialog's toast shows its text in its own view
        await(() -> ShadowToast.getLatestToast() != null && "稍后再试".contentEquals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_title)).getText()));
        ok("user/information.userinfo.updatestudentinfo", "{\"user_id\":7,\"sex\":1}");
        dialog.getView().findViewById(R.id.tv_male).performClick();
        await(() -> "男".equals(sex.getText().toString()));
        assertEquals(1, OwnApplicationLike.getUserInfo().sex);
        assertTrue(posted("user", "information.userinfo.updatestudentinfo").contains("sex"));
    }

    /** A sex choice that the server refuses leaves the signed-in user's sex as it was. */
    @Test
    public void aRefusedSexChoiceLeavesTheUsersSex() throws Exception {
        signIn();
        MeUserInfoActivity a = Robolectric.buildActivity(MeUserInfoActivity.class).setup().get();
        a.findViewById(R.id.ll_me_sex).performClick();
        SexSetDialog dialog = shown(a.getSupportFragmentManager(), SexSetDialog.class);
        refuse("user/information.userinfo.updatestudentinfo", "稍后再试");
        dialog.getView().findViewById(R.id.tv_male).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(2, OwnApplicationLike.getUserInfo().sex);
    }

    /** A pupil whose user comes without any class sees the profile with the class rows to fill in. */
    @Test
    public void theProfileOfAPupilWithoutAClassAsksToFillItIn() throws Exception {
        signIn();
        OwnApplicationLike.loginUser(new com.google.gson.Gson().fromJson("{\"user_id\":7,\"real_name\":\"小明\",\"memberInfo\":{\"gold\":0}}", UserEntity.class));
        MeUserInfoActivity a = Robolectric.buildActivity(MeUserInfoActivity.class).setup().get();
        assertEquals("待完善", ((TextView) a.findViewById(R.id.tv_class)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.ll_me_school).getVisibility());
    }

    /**
     * The avatar's camera permission request interrupted (no results, as the system may answer):
     * the profile stays open and the camera is not retried.
     */
    @Test
    public void anInterruptedAvatarPermissionRequestIsIgnored() throws Exception {
        signIn();
        MeUserInfoActivity profile = Robolectric.buildActivity(MeUserInfoActivity.class).setup().get();
        profile.onRequestPermissionsResult(10, new String[0], new int[0]);
        assertTrue(!profile.isFinishing() && shadowOf(profile).getNextStartedActivity() == null);
    }

    /**
     * Settings: the update check asked on the version row says the app is the latest, or opens the
     * update screen for a newer version; clearing the cache, confirmed, deletes the textbook files
     * and shows 0 MB.
     */
    @Test
    public void settingsCheckForUpdatesAndClearTheTextbookCache() throws Exception {
        signIn();
        ok("resource/resource.app.getapkversioninfo", "{\"version_code\":0}");
        MeSettingActivity.start(app);
        MeSettingActivity a = open(MeSettingActivity.class, shadowOf(app).getNextStartedActivity());
        a.findViewById(R.id.rl_setting_version).performClick();
        awaitToast("当前已经是最新版本");
        ok("resource/resource.app.getapkversioninfo", "{\"version_code\":999999,\"version_name\":\"9.9\",\"app_url\":\"" + api.baseUrl() + "/a.apk\"}");
        a.findViewById(R.id.rl_setting_version).performClick();
        assertEquals(ApkUpdateActivity.class.getName(), nextStarted(a).getComponent().getClassName());

        File audio = new File(CommonUtil.getExternalStorageDir() + "/zhlcsyy/audio/p1.mp3");
        audio.getParentFile().mkdirs();
        Files.write(audio.toPath(), new byte[2048]);
        a.findViewById(R.id.rl_clear_cache).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        awaitToast("清理完成");
        assertTrue(!audio.exists());
        assertEquals("0兆", ((TextView) a.findViewById(R.id.tv_cache_size)).getText().toString());
    }

    /**
     * Closing the account from the settings' account safety: the server's status (never applied)
     * opens the closing page, and applying goes on to the phone check; a
     * refused status check shows the server's message.
     */
    @Test
    public void closingTheAccountOpensTheClosingPageAndThePhoneCheck() throws Exception {
        signIn();
        MeSettingActivity settings = Robolectric.buildActivity(MeSettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_safe).performClick();
        AccountSecurityActivity safety = open(AccountSecurityActivity.class, shadowOf(settings).getNextStartedActivity());
        refuse("resource/information.userinfo.getaccountcancelapplystatus", "稍后再试");
        safety.findViewById(R.id.rl_logout).performClick();
        awaitToast("稍后再试");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ok("resource/information.userinfo.getaccountcancelapplystatus", "{\"apply_status\":-1}");
        safety.findViewById(R.id.rl_logout).performClick();
        AccountCloseActivity close = open(AccountCloseActivity.class, nextStarted(safety));
        close.findViewById(R.id.tv_apply_close).performClick();
        assertEquals(PhoneCheckActivity.class.getName(), shadowOf(close).getNextStartedActivity().getComponent().getClassName());
        assertTrue(close.isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Changing the password from the profile: old and new go to the server and, accepted, the
     * pupil is signed out and the sign-in screen opens; an empty old password shows the screen's
     * message.
     */
    @Test
    public void changingThePasswordSignsOutToTheSignIn() throws Exception {
        signIn();
        MeUserInfoActivity profile = Robolectric.buildActivity(MeUserInfoActivity.class).setup().get();
        profile.findViewById(R.id.ll_me_pwd).performClick();
        MeUpdatePwdActivity a = open(MeUpdatePwdActivity.class, shadowOf(profile).getNextStartedActivity());
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        ok("user/message.security.updatepassword", "\"\"");
        type(a, R.id.et_pwd_old, "abc12345");
        type(a, R.id.et_pwd_new, "xyz12345");
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals(0, OwnApplicationLike.getUserInfo().user_id);
        assertTrue(posted("user", "message.security.updatepassword").contains("new_password"));
    }

    /**
     * The name row of the profile: the Chinese name asks the server for an English name, which
     * fills its box; next saves the changed Chinese name, then the English name, for the
     * signed-in pupil. A name that is no Chinese name shows the screen's message.
     */
    @Test
    public void theNameScreenGetsAnEnglishNameAndSavesBothNames() throws Exception {
        signIn();
        MeUserInfoActivity profile = Robolectric.buildActivity(MeUserInfoActivity.class).setup().get();
        profile.findViewById(R.id.ll_me_realname).performClick();
        GetEnglishNameActivity a = open(GetEnglishNameActivity.class, shadowOf(profile).getNextStartedActivity());
        type(a, R.id.et_chinese_name, "Tom");
        a.findViewById(R.id.btn_get_english_name).performClick();
        assertEquals("中文名只限于2-7个汉字哦", ShadowToast.getTextOfLatestToast());
        ok("information.userinfo.getenglishname", "{\"english_name\":\"Leo\"}");
        type(a, R.id.et_chinese_name, "王小明");
        a.findViewById(R.id.btn_get_english_name).performClick();
        EditText english = a.findViewById(R.id.et_english_name);
        await(() -> "Leo".equals(english.getText().toString()));
        ok("user/information.userinfo.updatestudentinfo", "{\"user_id\":7,\"real_name\":\"王小明\",\"nick_name\":\"Leo\"}");
        a.findViewById(R.id.btn_next).performClick();
        await(a::isFinishing);
        assertEquals("Leo", OwnApplicationLike.getUserInfo().nick_name);
        assertEquals("王小明", OwnApplicationLike.getUserInfo().real_name);
        assertTrue(posted("user", "information.userinfo.updatestudentinfo").contains("王小明"));
    }

    /**
     * The birthday screen shows the age and star sign of the pupil's birthday; finish sends it to
     * the server and, accepted, keeps it in the signed-in user; a refusal shows the server's message.
     */
    @Test
    public void theBirthdayScreenSendsTheBirthday() throws Exception {
        UserEntity u = signIn();
        u.birthday = 1434369600; // 2015-06-15
        MeUserInfoActivity profile = Robolectric.buildActivity(MeUserInfoActivity.class).setup().get();
        SetBirthdayActivity.start(profile, u);
        SetBirthdayActivity a = open(SetBirthdayActivity.class, shadowOf(profile).getNextStartedActivity());
        assertEquals("双子座", ((TextView) a.findViewById(R.id.tv_constellation)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.tv_age)).getText().toString().endsWith(" 岁"));
        refuse("user/information.userinfo.updatestudentinfo", "稍后再试");
        a.findViewById(R.id.btn_next).performClick();
        awaitToast("稍后再试");
        ok("user/information.userinfo.updatestudentinfo", "{\"user_id\":7,\"birthday\":1434369600}");
        a.findViewById(R.id.btn_next).performClick();
        await(a::isFinishing);
        assertEquals(1434369600, OwnApplicationLike.getUserInfo().birthday);
        assertTrue(posted("user", "information.userinfo.updatestudentinfo").contains("1434369600"));
    }

    /**
     * The collections page shows the server's count for each subject's collection, and its row
     * opens that collection.
     */
    @Test
    public void theCollectionsShowTheirCountsAndOpenTheCollection() throws Exception {
        signIn();
        ok("collect.common.getcollectnumlist", "[{\"subject_id\":2,\"collect_num\":[{\"collect_type\":2,\"collect_num\":5}]},{\"subject_id\":3,\"collect_num\":[{\"collect_type\":7,\"collect_num\":4}]}]");
        MeUserInfoActivity from = Robolectric.buildActivity(MeUserInfoActivity.class).setup().get();
        MyCollectActivity.start(from);
        MyCollectActivity a = open(MyCollectActivity.class, shadowOf(from).getNextStartedActivity());
        TextView words = a.findViewById(R.id.tv_english_new_word);
        await(() -> "生词库（5)".equals(words.getText().toString()));
        assertEquals("古诗文（4)", ((TextView) a.findViewById(R.id.tv_chinese_poems)).getText().toString());
        a.findViewById(R.id.fl_english_new_word).performClick();
        assertEquals(CollectNewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The medal detail of the signed-in pupil shows the last level reached of a levelled medal:
     * its gold and the day it was won, also when swiped back to from a level not yet won.
     */
    @Test
    public void theMedalDetailShowsTheLastLevelReached() throws Exception {
        signIn();
        ok("achievement.medal.getusermedaldetail", "{\"medal_type\":2,\"upgrade_list\":[{\"complete\":1,\"gold\":20,\"complete_time\":1434369600},{\"complete\":0,\"gold\":50}]}");
        MeUserInfoActivity from = Robolectric.buildActivity(MeUserInfoActivity.class).setup().get();
        MedalDetailsActivity.start(from, 3, 7);
        MedalDetailsActivity a = open(MedalDetailsActivity.class, shadowOf(from).getNextStartedActivity());
        TextView gold = a.findViewById(R.id.tv_coins_count);
        await(() -> "20".equals(gold.getText().toString()));
        assertTrue(((TextView) a.findViewById(R.id.tv_time)).getText().toString().startsWith("2015.06."));
        assertTrue(posted("edu", "achievement.medal.getusermedaldetail").contains("\"medal_id\":3"));
        // Swiped to the level not yet won and back, the won level shows its gold as collected again.
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.view_pager);
        pager.setCurrentItem(1, false);
        pager.setCurrentItem(0, false);
        assertEquals("已领取", ((TextView) a.findViewById(R.id.tv_complete)).getText().toString());
    }

    /**
     * Signs the pupil in with a picture on the server and serves share content without a picture;
     * the picture's address is returned.
     */
    private String pictureAndShareContentWithoutOne() throws Exception {
        String picture = api.baseUrl() + "/img/head.png";
        signIn().avatar_url = picture;
        api.serve("img/head.png", "png");
        ok("config.common.getshareconfig", "[{\"title\":\"勋章\"}]");
        return picture;
    }

    /** The share tapped on the pupil's own medal whose details were refused does nothing. */
    @Test
    public void sharingAMedalWhoseDetailsWereRefusedDoesNothing() throws Exception {
        signIn();
        refuse("achievement.medal.getusermedaldetail", "勋章不存在");
        ok("config.common.getshareconfig", "[{\"title\":\"勋章\"}]");
        MeUserInfoActivity from = Robolectric.buildActivity(MeUserInfoActivity.class).setup().get();
        MedalDetailsActivity.start(from, 3, 7);
        MedalDetailsActivity a = open(MedalDetailsActivity.class, shadowOf(from).getNextStartedActivity());
        await(() -> answered(726));
        a.findViewById(R.id.tv_share).performClick();
        await(() -> answered(27));
        assertTrue(a.getSupportFragmentManager().getFragments().isEmpty());
    }

    /** Sharing a won medal downloads the pupil's picture and its icon, then says sharing failed for the share content without a picture. */
    @Test
    public void sharingAMedalSaysItFailedWithoutASharePicture() throws Exception {
        String picture = pictureAndShareContentWithoutOne();
        ok("achievement.medal.getusermedaldetail", "{\"medal_type\":1,\"un_upgrade\":{\"complete\":1,\"gold\":20,\"icon_url\":\"" + picture + "\"}}");
        MeUserInfoActivity from = Robolectric.buildActivity(MeUserInfoActivity.class).setup().get();
        MedalDetailsActivity.start(from, 3, 7);
        MedalDetailsActivity a = open(MedalDetailsActivity.class, shadowOf(from).getNextStartedActivity());
        TextView gold = a.findViewById(R.id.tv_coins_count);
        await(() -> "20".equals(gold.getText().toString()));
        a.findViewById(R.id.tv_share).performClick();
        await(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Sharing a won medal whose pupil's picture does not download says sharing failed. */
    @Test
    public void sharingAMedalSaysItFailedWhenAPictureDoesNotDownload() throws Exception {
        String missing = api.baseUrl() + "/img/missing.png";
        signIn().avatar_url = missing;
        ok("config.common.getshareconfig", "[{\"title\":\"勋章\",\"image_url\":\"" + missing + "\"}]");
        ok("achievement.medal.getusermedaldetail", "{\"medal_type\":1,\"un_upgrade\":{\"complete\":1,\"gold\":20,\"icon_url\":\"" + missing + "\"}}");
        MeUserInfoActivity from = Robolectric.buildActivity(MeUserInfoActivity.class).setup().get();
        MedalDetailsActivity.start(from, 3, 7);
        MedalDetailsActivity a = open(MedalDetailsActivity.class, shadowOf(from).getNextStartedActivity());
        TextView gold = a.findViewById(R.id.tv_coins_count);
        await(() -> "20".equals(gold.getText().toString()));
        a.findViewById(R.id.tv_share).performClick();
        await(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The new-medal dialog's share likewise downloads the pictures, then says sharing failed. */
    @Test
    public void theNewMedalDialogsShareSaysItFailedWithoutASharePicture() throws Exception {
        MedalEntity medal = new MedalEntity();
        medal.icon_url = pictureAndShareContentWithoutOne();
        MeUserInfoActivity a = Robolectric.buildActivity(MeUserInfoActivity.class).setup().get();
        GetNewMedalDialog dialog = GetNewMedalDialog.newInstance(medal);
        dialog.show(a.getSupportFragmentManager());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        dialog.getView().findViewById(R.id.tv_share).performClick();
        await(() -> ShadowToast.getLatestToast() != null && "分享失败".contentEquals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_title)).getText()));
    }

    /** The new-medal dialog's share says sharing failed when the pupil's picture does not download. */
    @Test
    public void theNewMedalDialogsShareSaysItFailedWhenAPictureDoesNotDownload() throws Exception {
        String missing = api.baseUrl() + "/img/missing.png";
        signIn().avatar_url = missing;
        ok("config.common.getshareconfig", "[{\"title\":\"勋章\",\"image_url\":\"" + missing + "\"}]");
        MedalEntity medal = new MedalEntity();
        medal.icon_url = missing;
        MeUserInfoActivity a = Robolectric.buildActivity(MeUserInfoActivity.class).setup().get();
        GetNewMedalDialog dialog = GetNewMedalDialog.newInstance(medal);
        dialog.show(a.getSupportFragmentManager());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        dialog.getView().findViewById(R.id.tv_share).performClick();
        await(() -> ShadowToast.getLatestToast() != null && "分享失败".contentEquals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_title)).getText()));
    }

    /**
     * A notice without a jump, tapped in the message list, opens its detail, which shows its text
     * and tells the server it was read.
     */
    @Test
    public void aNoticeTappedInTheListOpensItsDetail() throws Exception {
        signIn();
        ok("message.notify.getmessage", "[{\"id\":41,\"title\":\"作业提醒\",\"content\":\"今天有英语作业\",\"add_time_str\":\"10:00\"}]");
        ok("message.notify.readmessage", "\"\"");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MessageMainActivity.start(from);
        MessageMainActivity list = open(MessageMainActivity.class, shadowOf(from).getNextStartedActivity());
        ListView rows = list.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.pullable_list_view);
        await(() -> ApiStandIn.texts(rows).contains("作业提醒|")); // the served row, not the list's footer alone
        rows.getChildAt(0).performClick();
        MsgDetailActivity a = open(MsgDetailActivity.class, nextStarted(list));
        assertEquals("今天有英语作业", ((TextView) a.findViewById(R.id.message)).getText().toString());
        assertEquals("作业提醒", ((TextView) a.findViewById(R.id.txt_msg_title)).getText().toString());
        await(() -> new File(api.data(), "posted/message/message.notify.readmessage.1.body").exists());
        assertTrue(posted("message", "message.notify.readmessage").contains("41"));
    }

    /**
     * The hobby row of the profile: the pupil's tags show with the chosen ones counted, a tag
     * of their own is added (an empty one is refused), sent to the server and chosen, and the
     * choice goes to the server by its ids.
     */
    @Test
    public void theHobbyTagsAddAnOwnTagAndSendTheChoice() throws Exception {
        signIn();
        ok("information.userinfo.getuserinteresttaglist", "[{\"tag_id\":\"5\",\"tag_name\":\"阅读\",\"if_select\":1},{\"tag_id\":\"6\",\"tag_name\":\"画画\"}]");
        MeUserInfoActivity profile = Robolectric.buildActivity(MeUserInfoActivity.class).setup().get();
        profile.findViewById(R.id.ll_me_hobby).performClick();
        ChooseTagActivity a = open(ChooseTagActivity.class, shadowOf(profile).getNextStartedActivity());
        TextView hint = a.findViewById(R.id.tag_hint);
        await(() -> "已添加1个标签，还可添加9个".equals(hint.getText().toString()));
        View tags = a.findViewById(R.id.tfl_custom_tag);
        clickText(tags, "+ 自定义标签");
        ShadowActivity.IntentForResult forResult = shadowOf(a).getNextStartedActivityForResult();
        AddUserTagActivity add = open(AddUserTagActivity.class, forResult.intent);
        add.findViewById(R.id.tv_add).performClick();
        assertEquals("自定义标签不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_input_tag, "跳绳");
        add.findViewById(R.id.tv_add).performClick();
        assertTrue(add.isFinishing());

        ok("information.userinfo.addinteresttag", "{\"tag_id\":\"9\",\"tag_name\":\"跳绳\"}");
        shadowOf(a).receiveResult(forResult.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        await(() -> "已添加2个标签，还可添加8个".equals(hint.getText().toString()));
        assertTrue(posted("edu", "information.userinfo.addinteresttag").contains("跳绳"));
        ok("information.userinfo.updateuserinteresttag", "\"\"");
        a.findViewById(R.id.btn_confirm).performClick();
        await(a::isFinishing);
        assertTrue(posted("edu", "information.userinfo.updateuserinteresttag").contains("\"5,9\""));
    }

    /**
     * The English new words of the collections list the served words with their meaning; a row
     * pressed long shows its delete, which takes the word off on the server and off the list.
     */
    @Test
    public void theNewWordCollectionListsTheWordsAndDeletesOne() throws Exception {
        signIn();
        ok("collect.common.getcollectnumlist", "[]");
        ok("collect.dictation.getusercollectlistv2", "[{\"word_id\":31,\"word_name\":\"apple\",\"content\":\"苹果\"},{\"word_id\":32,\"word_name\":\"pear\",\"content\":\"梨\"}]");
        MyCollectActivity from = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        from.findViewById(R.id.fl_english_new_word).performClick();
        CollectNewActivity a = open(CollectNewActivity.class, shadowOf(from).getNextStartedActivity());
        View page = a.getWindow().getDecorView();
        await(() -> ApiStandIn.texts(page).contains("梨|pear|"));
        assertTrue(ApiStandIn.texts(page).contains("苹果|apple|"));
        assertEquals("开始听写（2个）", ((TextView) a.findViewById(R.id.tv_start)).getText().toString());
        androidx.recyclerview.widget.RecyclerView words = a.findViewById(R.id.rv_words);
        words.getChildAt(0).findViewById(R.id.rl_word).performLongClick();
        ok("collect.dictation.deletecollect", "\"\"");
        words.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        await(() -> !ApiStandIn.texts(page).contains("apple|"));
        assertEquals("开始听写（1个）", ((TextView) a.findViewById(R.id.tv_start)).getText().toString());
        assertTrue(posted("edu", "collect.dictation.deletecollect").contains("31"));
    }

    /**
     * The account switcher's add tile opens the binding of another account: its phone gets a code
     * (an empty phone is refused), the checked code binds that account on the server, and the
     * switcher asks for its accounts again.
     */
    @Test
    public void anotherAccountIsBoundByPhoneCodeFromTheSwitcher() throws Exception {
        signIn();
        ok("information.userinfo.getbindinguserlist", "[{\"uid\":0,\"real_name\":\"小明\"}]");
        ExchangeAccountActivity.start(app);
        ExchangeAccountActivity switcher = open(ExchangeAccountActivity.class, shadowOf(app).getNextStartedActivity());
        await(() -> ApiStandIn.texts(switcher.getWindow().getDecorView()).contains("添加账号|"));
        clickText(switcher.getWindow().getDecorView(), "添加账号");
        BindUserActivity a = open(BindUserActivity.class, shadowOf(switcher).getNextStartedActivity());
        a.findViewById(R.id.tv_get_code).performClick();
        assertEquals(app.getString(R.string.phonenum_empty_toast), ShadowToast.getTextOfLatestToast());
        ok("user/message.security.applyregistencrypted", "\"\"");
        type(a, R.id.et_phone, "13800000005");
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the bound clicks take one a turn
        a.findViewById(R.id.tv_get_code).performClick();
        awaitToast("验证码已发送");
        ok("user/message.security.checkmsgcodeencrypted", "{\"code\":\"c5\",\"uid\":55}");
        ok("information.userinfo.binduserbysmscode", "\"\"");
        type(a, R.id.et_code, "1234");
        a.findViewById(R.id.btn_bind).performClick();
        await(a::isFinishing);
        assertEquals("绑定账号成功", ShadowToast.getTextOfLatestToast());
        String bound = posted("edu", "information.userinfo.binduserbysmscode");
        assertTrue(bound, bound.contains("c5") && bound.contains("55"));
        await(() -> new File(api.data(), "posted/edu/information.userinfo.getbindinguserlist.2.body").exists());
    }

    /**
     * The grade choice after signing in lists the served grades; the confirm button waits for a
     * choice, which goes to the server as the English book's grade; the user read again from the
     * server opens the home screen.
     */
    @Test
    public void theGradeChosenAfterSigningInIsSavedAndOpensTheHome() throws Exception {
        signIn();
        ok("resource/book/getbookgradevolumemaplist", "[{\"grade_id\":1},{\"grade_id\":2},{\"grade_id\":3}]");
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        GradeSetActivity.start(login, true);
        GradeSetActivity a = open(GradeSetActivity.class, shadowOf(login).getNextStartedActivity());
        View page = a.getWindow().getDecorView();
        await(() -> ApiStandIn.texts(page).contains("三年级|"));
        assertTrue(!a.findViewById(R.id.tv_ok).isEnabled());
        clickText(page, "三年级");
        assertTrue(a.findViewById(R.id.tv_ok).isEnabled());
        ok("information.userinfo.setusebookv3", "{\"user_id\":7}");
        ok("information.userinfo.getstudentinfov3", "{\"user_id\":7,\"real_name\":\"小明\",\"books\":[{\"subject_id\":2,\"grade_id\":3}]}");
        a.findViewById(R.id.tv_ok).performClick();
        assertEquals(FrameHomeActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        String body = posted("user", "information.userinfo.setusebookv3");
        assertTrue(body, body.contains("\"grade_id\":3") && body.contains("\"subject_id\":2"));
    }

    /** The fragment of the type that the manager (or one of its fragments) shows, once it shows. */
    private static <T> T shown(androidx.fragment.app.FragmentManager fm, Class<T> type) throws InterruptedException {
        java.util.concurrent.atomic.AtomicReference<Object> found = new java.util.concurrent.atomic.AtomicReference<>();
        await(() -> {
            java.util.ArrayDeque<androidx.fragment.app.Fragment> todo = new java.util.ArrayDeque<>(fm.getFragments());
            while (!todo.isEmpty()) {
                androidx.fragment.app.Fragment f = todo.pop();
                if (type.isInstance(f) && (f.getView() != null || f instanceof androidx.fragment.app.DialogFragment
                        && ((androidx.fragment.app.DialogFragment) f).getDialog() != null)) {
                    found.set(f);
                    return true;
                }
                todo.addAll(f.getChildFragmentManager().getFragments());
            }
            return false;
        });
        return type.cast(found.get());
    }

    /**
     * A pupil without a class joins one from the profile: the class row's choice by area opens
     * the school search, whose typed name lists the served schools; the school's grades, then the
     * grade's classes come from the server, and the class is joined under the pupil's Chinese
     * name (a name that is no Chinese name is refused), after which the school search closes.
     */
    @Test
    public void aPupilFindsTheSchoolAndJoinsAClass() throws Exception {
        UserEntity u = signIn();
        u.class_info.class_id = 0;
        OwnApplicationLike.loginUser(u);
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        MeUserInfoActivity profile = Robolectric.buildActivity(MeUserInfoActivity.class).setup().get();
        profile.findViewById(R.id.ll_me_class).performClick();
        shown(profile.getSupportFragmentManager(), ReplaceClassDialog.class).getView().findViewById(R.id.tv_area).performClick();
        ChooseSchoolActivity a = open(ChooseSchoolActivity.class, shadowOf(profile).getNextStartedActivity());
        ok("resource.school.getschoollistbykeyword", "[{\"id\":88,\"name\":\"实验小学\"}]");
        type(a, R.id.search_edit, "实验");
        await(() -> ApiStandIn.texts(a.getWindow().getDecorView()).contains("实验小学|"));
        assertTrue(posted("resource", "resource.school.getschoollistbykeyword").contains("实验"));

        ok("group.classmanage.getschoolclasslist", "[{\"code\":3,\"name\":\"三年级\"}]");
        ok("group.classmanage.getclasslist", "[{\"class_id\":301,\"class_name\":\"三年级2班\",\"has_teacher\":0}]");
        clickText(a.findViewById(R.id.rv_school), "实验小学");
        ChooseClassDialog classes = shown(a.getSupportFragmentManager(), ChooseClassDialog.class);
        await(() -> ApiStandIn.texts(classes.getView()).contains("三年级|"));
        clickText(classes.getView().findViewById(R.id.recyclerView), "三年级");
        await(() -> ApiStandIn.texts(classes.getView()).contains("三年级2班|"));
        clickText(classes.getView().findViewById(R.id.recyclerView), "三年级2班");
        JoinClassDialog join = shown(classes.getChildFragmentManager(), JoinClassDialog.class);
        ((EditText) join.getDialog().findViewById(R.id.et_my_name)).setText("Tom");
        join.getDialog().findViewById(R.id.tv_join).performClick();
        assertTrue(!new File(api.data(), "posted/edu/group.classmanage.joinclassv2.1.body").exists());
        ok("group.classmanage.joinclassv2", "\"\"");
        ok("information.userinfo.getstudentinfov3", "{\"user_id\":7,\"real_name\":\"小明\",\"class_info\":{\"class_id\":301,\"class_name\":\"三年级2班\"}}");
        ((EditText) join.getDialog().findViewById(R.id.et_my_name)).setText("王小明");
        join.getDialog().findViewById(R.id.tv_join).performClick();
        await(a::isFinishing);
        assertEquals(301, OwnApplicationLike.getUserInfo().class_info.class_id);
        String body = posted("edu", "group.classmanage.joinclassv2");
        assertTrue(body, body.contains("301") && body.contains("王小明"));
    }

    /** A grade without classes, whose class list the server answers with no list, shows no class. */
    @Test
    public void aGradeWithoutClassesShowsNoClass() throws Exception {
        signIn();
        MeUserInfoActivity host = Robolectric.buildActivity(MeUserInfoActivity.class).setup().get();
        ok("group.classmanage.getschoolclasslist", "[{\"code\":3,\"name\":\"三年级\"}]");
        ok("group.classmanage.getclasslist", "null");
        com.pelbelor.xxxx.aphone.personal.entity.ChooseClassEntity school = new com.pelbelor.xxxx.aphone.personal.entity.ChooseClassEntity();
        school.id = 88;
        school.name = "实验小学";
        ChooseClassDialog.newInstance(false, school).showDialog(host.getSupportFragmentManager());
        ChooseClassDialog classes = shown(host.getSupportFragmentManager(), ChooseClassDialog.class);
        await(() -> ApiStandIn.texts(classes.getView()).contains("三年级|"));
        clickText(classes.getView().findViewById(R.id.recyclerView), "三年级");
        await(() -> new File(api.data(), "posted/edu/group.classmanage.getclasslist.1.body").exists());
        // the loading shown for the class list goes once the answer is handled
        await(() -> host.getSupportFragmentManager().findFragmentByTag(zhl.common.base.ProgressDialogFragment.TAG) == null);
        assertEquals("", ApiStandIn.texts(classes.getView().findViewById(R.id.recyclerView)));
    }

    /**
     * The background choice of the pupil's space lists the served backgrounds with the one in use
     * marked; a tapped one goes to the server and, accepted, closes the choice; a refusal shows
     * the server's message.
     */
    @Test
    public void theSpaceBackgroundIsChosenFromTheServedOnes() throws Exception {
        signIn();
        ok("personalspace.getbackgroundresource", "[{\"image_id\":5,\"image_url\":\"\"},{\"image_id\":6,\"image_url\":\"\"}]");
        Activity space = Robolectric.buildActivity(Activity.class).setup().get();
        MySpaceBGActivity.start(space, 5);
        MySpaceBGActivity a = open(MySpaceBGActivity.class, shadowOf(space).getNextStartedActivity());
        androidx.recyclerview.widget.RecyclerView rows = a.findViewById(R.id.rv_bg);
        await(() -> rows.getChildCount() == 2);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tv_useing).getVisibility());
        assertTrue(rows.getChildAt(1).findViewById(R.id.tv_useing).getVisibility() != View.VISIBLE);
        refuse("personalspace.updateusergeneralbackground", "稍后再试");
        rows.getChildAt(1).performClick();
        awaitToast("稍后再试");
        ok("personalspace.updateusergeneralbackground", "\"\"");
        rows.getChildAt(1).performClick();
        await(a::isFinishing);
        assertTrue(posted("edu", "personalspace.updateusergeneralbackground").contains("\"image_id\":6"));
    }

    /** A refused background list shows the server's message in place of the loading. */
    @Test
    public void aRefusedBackgroundListShowsTheMessage() throws Exception {
        signIn();
        refuse("personalspace.getbackgroundresource", "稍后再试");
        Activity space = Robolectric.buildActivity(Activity.class).setup().get();
        MySpaceBGActivity.start(space, 5);
        MySpaceBGActivity a = open(MySpaceBGActivity.class, shadowOf(space).getNextStartedActivity());
        View page = a.getWindow().getDecorView();
        await(() -> ApiStandIn.texts(page).contains("稍后再试|"));
        assertTrue(a.findViewById(R.id.ll_loading).getVisibility() != View.VISIBLE);
    }

    /**
     * A book of the reading list opens its detail: its name with the grade, its heat in ten
     * thousands above 100000, and the served readings of it with their reader and score.
     */
    @Test
    public void aReadingBookShowsItsHeatAndTheReadingsOfIt() throws Exception {
        signIn();
        ok("resource.digitalbook.getsimplereadingbooks", "[{\"book_id\":12,\"book_name\":\"西游记\",\"grade_id\":3,\"hot\":250000}]");
        ok("course.inner.getreadingbookresults", "[{\"id\":91,\"username\":\"小红\",\"course_name\":\"第一回\",\"score\":9500,\"audio_span_time\":30}]");
        ReadDetailsActivity a = openReadingBook("西游记(三年级)");
        assertEquals("西游记(三年级)", ((TextView) a.findViewById(R.id.tv_book_name)).getText().toString());
        assertEquals("25万+", ((TextView) a.findViewById(R.id.tv_fire)).getText().toString());
        View page = a.getWindow().getDecorView();
        await(() -> ApiStandIn.texts(page).contains("朗读了《第一回》"));
        assertTrue(ApiStandIn.texts(page), ApiStandIn.texts(page).contains("小红") && ApiStandIn.texts(page).contains("95分"));
        assertTrue(posted("edu", "course.inner.getreadingbookresults").contains("\"book_id\":12"));
    }

    /** Opens the reading list from another screen. */
    private static ReadActivity openReadingList() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReadActivity.start(host);
        return open(ReadActivity.class, shadowOf(host).getNextStartedActivity());
    }

    /** Opens the reading list and, once it shows the book, the book's detail from it. */
    private static ReadDetailsActivity openReadingBook(String book) throws InterruptedException {
        ReadActivity list = openReadingList();
        await(() -> ApiStandIn.texts(list.getWindow().getDecorView()).contains(book + "|"));
        clickText(list.getWindow().getDecorView(), book);
        return open(ReadDetailsActivity.class, shadowOf(list).getNextStartedActivity());
    }

    /** A later page of the reading list that fails is asked for again, the same page, from its footer. */
    @Test
    public void aFailedPageOfTheReadingListIsAskedForAgain() throws Exception {
        signIn();
        StringBuilder books = new StringBuilder("[");
        for (int i = 1; i <= 16; i++) {
            books.append(i > 1 ? "," : "").append("{\"book_id\":").append(i).append(",\"book_name\":\"书").append(i).append("\",\"grade_id\":3}");
        }
        ok("resource.digitalbook.getsimplereadingbooks", books + "]");
        ReadActivity list = openReadingList();
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.rv_read);
        await(() -> rows.getAdapter().getItemCount() == 17);
        api.serve("resource.digitalbook.getsimplereadingbooks.status", "500");
        // the pupil scrolls to the footer, which asks for the next page
        Runnable layOut = () -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 480, 800);
        };
        rows.scrollToPosition(16);
        layOut.run();
        File failed = new File(api.data(), "posted/edu/resource.digitalbook.getsimplereadingbooks.2.body");
        await(failed::exists);
        new File(api.data(), "resource.digitalbook.getsimplereadingbooks.status").delete();
        File again = new File(api.data(), "posted/edu/resource.digitalbook.getsimplereadingbooks.3.body");
        await(() -> {
            layOut.run();
            View footer = rows.getLayoutManager().findViewByPosition(16);
            if (footer != null) {
                footer.performClick();
            }
            layOut.run();
            return again.exists();
        });
        String asked = new String(Files.readAllBytes(again.toPath()), StandardCharsets.UTF_8);
        assertTrue(asked, asked.contains("\"page_no\":1"));
    }

    /** Two quick taps on a reading's heart both like it, so the reading shows liked once, as the server has it. */
    @Test
    public void aReadingLikedByTwoQuickTapsShowsLikedOnce() throws Exception {
        signIn();
        ok("resource.digitalbook.getsimplereadingbooks", "[{\"book_id\":12,\"book_name\":\"西游记\",\"grade_id\":3,\"hot\":250000}]");
        ok("course.inner.getreadingbookresults", "[{\"id\":91,\"username\":\"小红\",\"course_name\":\"第一回\",\"score\":9500,\"praise_count\":4}]");
        ok("course.inner.submitreadingbookresultspraise", "\"\"");
        ReadDetailsActivity a = openReadingBook("西游记(三年级)");
        await(() -> a.findViewById(R.id.iv_heart) != null);
        a.findViewById(R.id.iv_heart).performClick();
        a.findViewById(R.id.iv_heart).performClick();
        await(() -> new File(api.data(), "posted/edu/course.inner.submitreadingbookresultspraise.2.body").exists()
                && answered(717));
        assertTrue(posted("edu", "course.inner.submitreadingbookresultspraise").contains("91"));
        assertEquals("5", ((TextView) a.findViewById(R.id.tv_good)).getText().toString());
    }

    /** A course of the book served without paragraphs leaves its article choice open rather than crashing the app. */
    @Test
    public void aReadingCourseServedWithoutParagraphsLeavesTheArticleChoiceOpen() throws Exception {
        signIn();
        ok("resource.digitalbook.getsimplereadingbooks", "[{\"book_id\":12,\"book_name\":\"西游记\",\"grade_id\":3,\"hot\":250000}]");
        ok("course.inner.getreadingbookresults", "[]");
        ok("resource.digitalbook.getreadingbookcoursesbybookid", "[{\"id\":31,\"title\":\"第一回\"}]");
        ok("resource.digitalbook.getreadingbookcoursedetail", "{\"title\":\"第一回\",\"author\":\"吴承恩\"}");
        ReadDetailsActivity a = openReadingBook("西游记(三年级)");
        a.findViewById(R.id.tv_go_read).performClick();
        ReadChooseArticleDialog choose = shown(a.getSupportFragmentManager(), ReadChooseArticleDialog.class);
        ViewGroup courses = choose.getDialog().findViewById(R.id.course_recyclerView);
        await(() -> ApiStandIn.texts(courses).contains("第一回"));
        courses.getChildAt(0).performClick();
        await(() -> new File(api.data(), "posted/edu/resource.digitalbook.getreadingbookcoursedetail.1.body").exists()
                && answered(716));
        assertTrue(choose.getDialog().isShowing());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    /** The reading list's grade picker whose grades fail to load offers the default grades; the chosen one lists its books. */
    @Test
    public void theReadingListsGradePickerOffersTheDefaultGradesWhenTheGradesFail() throws Exception {
        signIn();
        ok("resource.digitalbook.getsimplereadingbooks", "[{\"book_id\":12,\"book_name\":\"西游记\",\"grade_id\":3}]");
        ok("resource/book/getbookgradevolumemaplist", "[{\"grade_id\":3}]");
        api.serve("resource/book/getbookgradevolumemaplist.status", "500");
        ReadActivity list = openReadingList();
        await(() -> ApiStandIn.texts(list.getWindow().getDecorView()).contains("西游记(三年级)|"));
        list.findViewById(R.id.tv_grade).performClick();
        SummerChooseGradeDialog picker = shown(list.getSupportFragmentManager(), SummerChooseGradeDialog.class);
        ViewGroup grades = picker.getDialog().findViewById(R.id.grade_recyclerView);
        await(() -> ApiStandIn.texts(grades).equals("一年级|二年级|三年级|四年级|五年级|六年级|"));
        clickText(grades, "四年级");
        picker.getDialog().findViewById(R.id.tv_commit).performClick();
        File again = new File(api.data(), "posted/edu/resource.digitalbook.getsimplereadingbooks.2.body");
        await(again::exists);
        assertEquals("四年级", ((TextView) list.findViewById(R.id.tv_grade)).getText().toString());
        String asked = new String(Files.readAllBytes(again.toPath()), StandardCharsets.UTF_8);
        assertTrue(asked, asked.contains("\"grade_id\":4"));
    }

    /**
     * A pupil without a class finds one by its number: a number of the wrong length is refused,
     * the class the server finds for the number is listed with its school, and joining it under
     * the pupil's name sends the join and closes the list once the user is read again.
     */
    @Test
    public void aClassFoundByItsNumberIsJoined() throws Exception {
        UserEntity u = signIn();
        u.class_info.class_id = 0;
        OwnApplicationLike.loginUser(u);
        MeUserInfoActivity profile = Robolectric.buildActivity(MeUserInfoActivity.class).setup().get();
        profile.findViewById(R.id.ll_me_class).performClick();
        shown(profile.getSupportFragmentManager(), ReplaceClassDialog.class).getView().findViewById(R.id.tv_exact).performClick();
        ClassSearchDialog search = shown(profile.getSupportFragmentManager(), ClassSearchDialog.class);
        ((EditText) search.getView().findViewById(R.id.et_search)).setText("1234");
        search.getView().findViewById(R.id.btn_search).performClick();
        assertTrue(!new File(api.data(), "posted/edu/group.classmanage.getclassexact.1.body").exists());
        ok("group.classmanage.getclassexact", "[{\"class_id\":302,\"class_no\":12345678,\"class_name\":\"四年级1班\",\"school_name\":\"实验小学\",\"student_count\":30}]");
        ((EditText) search.getView().findViewById(R.id.et_search)).setText("12345678");
        search.getView().findViewById(R.id.btn_search).performClick();
        ExactSearchClassActivity a = open(ExactSearchClassActivity.class, nextStarted(profile));
        assertTrue(posted("edu", "group.classmanage.getclassexact").contains("12345678"));
        View page = a.getWindow().getDecorView();
        assertTrue(ApiStandIn.texts(page), ApiStandIn.texts(page).contains("四年级1班|实验小学|"));
        ok("group.classmanage.joinclassv2", "\"\"");
        ok("information.userinfo.getstudentinfov3", "{\"user_id\":7,\"real_name\":\"小明\",\"class_info\":{\"class_id\":302}}");
        ListView rows = a.findViewById(R.id.lv_class);
        rows.getChildAt(0).findViewById(R.id.btn_join).performClick();
        JoinClassDialog join = shown(a.getSupportFragmentManager(), JoinClassDialog.class);
        ((EditText) join.getDialog().findViewById(R.id.et_my_name)).setText("王小明");
        join.getDialog().findViewById(R.id.tv_join).performClick();
        await(a::isFinishing);
        assertEquals(302, OwnApplicationLike.getUserInfo().class_info.class_id);
        assertTrue(posted("edu", "group.classmanage.joinclassv2").contains("302"));
    }

    /**
     * The tutoring classes under the title the caller gives list what the server serves, with
     * 暂无 for what it leaves out; a refusal shows the server's message. No screen of the program
     * opens this one; its own start() opens it.
     */
    @Test
    public void theTutoringClassesListTheServedOnes() throws Exception {
        signIn();
        refuse("group.tutoringclass.getstudenttutoringclass", "稍后再试");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        InterventionClassActivity.start(host, "语文辅导");
        InterventionClassActivity failed = open(InterventionClassActivity.class, shadowOf(host).getNextStartedActivity());
        await(() -> ApiStandIn.texts(failed.getWindow().getDecorView()).contains("稍后再试|"));
        ok("group.tutoringclass.getstudenttutoringclass", "[{\"class_name\":\"阅读提高班\",\"class_no\":12,\"teacher_name\":\"李老师\"}]");
        InterventionClassActivity.start(host, "语文辅导");
        InterventionClassActivity a = open(InterventionClassActivity.class, shadowOf(host).getNextStartedActivity());
        View page = a.getWindow().getDecorView();
        await(() -> ApiStandIn.texts(page).contains("阅读提高班|"));
        String texts = ApiStandIn.texts(page);
        assertTrue(texts, texts.contains("李老师|") && texts.contains("暂无|") && texts.contains("语文辅导|"));
    }

    /**
     * The maths question reviews of the collections list the books with collected videos; a book
     * opens its videos, listed with their teacher and length, and a video opens its explanation.
     */
    @Test
    public void theCollectedReviewVideosOfABookAreListed() throws Exception {
        signIn();
        ok("collect.common.getcollectnumlist", "[]");
        ok("taskvideo.taskvideofavorite.getfavoriterecordslist", "[{\"res_id\":44,\"name\":\"同步练习\",\"grade_name\":\"三年级\",\"subject_name\":\"数学\",\"count\":1}]");
        ok("taskvideo.taskvideofavorite.gettaskvideofavoriterecordslist", "[{\"ques_guid\":\"q1\",\"ques_name\":\"第3题\",\"teacher_name\":\"王老师\",\"video_duration\":90}]");
        MyCollectActivity from = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        from.findViewById(R.id.fl_math_solve_que).performClick();
        CollectNewActivity books = open(CollectNewActivity.class, shadowOf(from).getNextStartedActivity());
        await(() -> ApiStandIn.texts(books.getWindow().getDecorView()).contains("同步练习|"));
        clickText(books.getWindow().getDecorView(), "同步练习");
        AssignmentCollectVideoActivity a = open(AssignmentCollectVideoActivity.class, shadowOf(books).getNextStartedActivity());
        View page = a.getWindow().getDecorView();
        await(() -> ApiStandIn.texts(page).contains("第3题|"));
        assertTrue(ApiStandIn.texts(page), ApiStandIn.texts(page).contains("主讲老师:王老师|") && ApiStandIn.texts(page).contains("同步练习|"));
        assertTrue(posted("qk", "taskvideo.taskvideofavorite.gettaskvideofavoriterecordslist").contains("\"learning_res_id\":44"));
        clickText(page, "第3题");
        assertEquals(AssignmentExplainVideoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The older sex screen, which nothing in the program opens any more, is opened by its own
     * start() from the profile: it shows the pupil's sex chosen, sends a new choice and, accepted,
     * keeps it in the signed-in user; a refusal shows the server's message.
     */
    @Test
    public void theOlderSexScreenSendsTheChosenSex() throws Exception {
        UserEntity u = signIn();
        MeUserInfoActivity profile = Robolectric.buildActivity(MeUserInfoActivity.class).setup().get();
        SetSexActivity.start(profile, u);
        SetSexActivity a = open(SetSexActivity.class, shadowOf(profile).getNextStartedActivity());
        assertTrue(a.findViewById(R.id.tv_female).isSelected());
        a.findViewById(R.id.ll_male).performClick();
        assertTrue(a.findViewById(R.id.tv_male).isSelected() && !a.findViewById(R.id.tv_female).isSelected());
        refuse("information.userinfo.updatestudentinfo", "稍后再试");
        a.findViewById(R.id.btn_next).performClick();
        awaitToast("稍后再试");
        ok("information.userinfo.updatestudentinfo", "{\"user_id\":7,\"sex\":1}");
        a.findViewById(R.id.btn_next).performClick();
        await(a::isFinishing);
        assertEquals(1, OwnApplicationLike.getUserInfo().sex);
        String body = posted("user", "information.userinfo.updatestudentinfo");
        assertTrue(body, body.contains("\"key\":\"sex\"") && body.contains("\"value\":\"1\""));
    }

    /**
     * The older password recovery, which nothing in the program opens any more, opened by its own
     * start() with the phone: the phone gets a code, a missing code is refused, the checked code
     * opens the new password step, whose password goes to the server with the checked code.
     */
    @Test
    public void theOlderPasswordRecoveryResetsWithTheCheckedCode() throws Exception {
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        ForgetPwdActivity.start(login, "13800000006");
        ForgetPwdActivity a = open(ForgetPwdActivity.class, shadowOf(login).getNextStartedActivity());
        ok("user/message.security.applyregistencrypted", "\"\"");
        a.findViewById(R.id.btn_resend).performClick();
        awaitToast("验证码请求成功，请注意查收短信");
        assertTrue(posted("user", "message.security.applyregistencrypted").contains("13800000006"));
        a.findViewById(R.id.btn_next).performClick();
        assertEquals(app.getString(R.string.identifying_code_empty_toast), ShadowToast.getTextOfLatestToast());
        ok("user/message.security.checkmsgcodeencrypted", "{\"code\":\"c6\",\"uid\":76}");
        type(a, R.id.et_vcode, "1234");
        a.findViewById(R.id.btn_next).performClick();
        await(() -> a.findViewById(R.id.ll_second_step).getVisibility() == View.VISIBLE);
        ok("user/message.security.updateforgetpassword", "\"\"");
        type(a, R.id.et_pwd, "abc12345");
        a.findViewById(R.id.btn_finish).performClick();
        await(a::isFinishing);
        assertEquals("密码设置成功，请使用新密码登录", ShadowToast.getTextOfLatestToast());
        assertTrue(posted("user", "message.security.updateforgetpassword").contains("c6"));
    }

    /** The next screen the activity starts, letting the main looper's clock run on meanwhile. */
    private static Intent startedAfterItsDelay(Activity a) throws InterruptedException {
        await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * The start from a push on first launch asks to agree to the agreement and explains the
     * rights; agreed and confirmed, it asks for the menu version and opens the sign-in. The
     * agreement is kept, so a second start asks no more.
     */
    @Test
    public void theFirstStartAsksForTheAgreementThenOpensTheSignIn() throws Exception {
        ok("appmenu.menu.getnewmenuversion", "600");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GuideActivity.start(host);
        GuideActivity a = open(GuideActivity.class, shadowOf(host).getNextStartedActivity());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // the start waits a moment
        KOPAgreementDialog agreement = shown(a.getSupportFragmentManager(), KOPAgreementDialog.class);
        clickText(agreement.getDialog().getWindow().getDecorView(), "同意");
        KOPExplainDialog explain = shown(a.getSupportFragmentManager(), KOPExplainDialog.class);
        explain.getDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals(LoginActivity.class.getName(), startedAfterItsDelay(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertTrue(new File(api.data(), "posted/edu/appmenu.menu.getnewmenuversion.1.body").exists());

        GuideActivity.start(host);
        GuideActivity again = open(GuideActivity.class, shadowOf(host).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), startedAfterItsDelay(again).getComponent().getClassName());
    }

    /**
     * The server choice of test builds (the start screen opens it on a tap of its image when the
     * build is no release; this build is one, so its own start() opens it): the chosen server is
     * kept and shown chosen when it opens again.
     */
    @Test
    public void theServerChoiceIsKept() throws Exception {
        int before = zhl.common.utils.AppConfig.hostType;
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            SetNetConfigActivity.start(host);
            SetNetConfigActivity a = open(SetNetConfigActivity.class, shadowOf(host).getNextStartedActivity());
            ((android.widget.RadioButton) a.findViewById(R.id.rb_debug)).setChecked(true);
            assertEquals(3, zhl.common.utils.AppConfig.hostType);
            a.findViewById(R.id.btn_config).performClick();
            assertTrue(a.isFinishing());
            SetNetConfigActivity.start(host);
            SetNetConfigActivity again = open(SetNetConfigActivity.class, shadowOf(host).getNextStartedActivity());
            assertTrue(((android.widget.RadioButton) again.findViewById(R.id.rb_debug)).isChecked());
        } finally {
            zhl.common.utils.AppConfig.hostType = before;
        }
    }

    private static ReciteWordEntity word(String english, String phonetic, String type, String chinese) {
        ReciteWordEntity w = new ReciteWordEntity();
        w.english_text = english;
        w.phonetic_en = phonetic;
        w.type_name = type;
        w.chinese_text = chinese;
        return w;
    }

    /**
     * The preview of a unit's words before listen-and-write shows the first word with its
     * phonetic, the part of speech cut at its dot, and its meaning; a tapped word of the list
     * shows instead, and a tab shows its own view alone.
     */
    @Test
    public void theWordCardsShowTheTappedWord() throws Exception {
        signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LWStartActivity.start(host, 2, "Unit 1", new java.util.ArrayList<>(java.util.Arrays.asList(
                word("cake", "keɪk", "n. 名词", "蛋糕"), word("pear", "peə", "n.", "梨"))));
        LWStartActivity start = open(LWStartActivity.class, shadowOf(host).getNextStartedActivity());
        start.findViewById(R.id.tv_preview).performClick();
        ReciteWordsCardActivity a = open(ReciteWordsCardActivity.class, shadowOf(start).getNextStartedActivity());
        assertEquals("cake|/keɪk/|n.|蛋糕", ((TextView) a.findViewById(R.id.all_tv_word)).getText() + "|" + ((TextView) a.findViewById(R.id.all_tv_phonetic)).getText()
                + "|" + ((TextView) a.findViewById(R.id.all_tv_type_name)).getText() + "|" + ((TextView) a.findViewById(R.id.all_tv_chinese_text)).getText());
        androidx.recyclerview.widget.RecyclerView words = a.findViewById(R.id.words_recyclerView);
        await(() -> words.getChildCount() == 2);
        words.getChildAt(1).performClick();
        assertEquals("pear", ((TextView) a.findViewById(R.id.all_tv_word)).getText().toString());
        assertEquals("梨", ((TextView) a.findViewById(R.id.all_tv_chinese_text)).getText().toString());
        ((android.widget.RadioButton) a.findViewById(R.id.tab_sound)).setChecked(true);
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_sound).getVisibility());
        assertTrue(a.findViewById(R.id.view_all).getVisibility() != View.VISIBLE);
    }

    /**
     * A web page asks for the word dictation of a unit's words (the page's bridge in the app's web
     * view): the words are listed, nothing chosen is refused, and all chosen start the
     * listen-and-write with the words that have a sound.
     */
    @Test
    public void aWebPagesWordsAreChosenForDictation() throws Exception {
        signIn();
        MessageEn notice = new MessageEn();
        notice.title = "单词听写";
        notice.redirect_url = api.baseUrl() + "/page.html";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MsgDetailActivity.startFromPush(from, notice);
        MsgDetailActivity page = open(MsgDetailActivity.class, shadowOf(from).getNextStartedActivity());
        java.lang.reflect.Field web = MsgDetailActivity.class.getDeclaredField("webView");
        web.setAccessible(true);
        java.lang.reflect.Field js = com.pelbelor.xxxx.aphone.ui.ProgressWebView.class.getDeclaredField("mJsObject");
        js.setAccessible(true);
        Object bridge = js.get(web.get(page));
        java.lang.reflect.Method call = bridge.getClass().getDeclaredMethod("noteWordsPractice", String.class);
        call.setAccessible(true);
        call.invoke(bridge, "{\"type\":2,\"title\":\"Unit 1\",\"book_id\":9,\"words\":[{\"id\":1,\"english_text\":\"cake\",\"audio_url\":\"http://h/cake.mp3\"},{\"id\":2,\"english_text\":\"pear\"}]}");
        UnitWordsDictationSelectActivity a = open(UnitWordsDictationSelectActivity.class, nextStarted(page));
        View screen = a.getWindow().getDecorView();
        await(() -> ApiStandIn.texts(screen).contains("pear|"));
        assertEquals("开始听写", ((TextView) a.findViewById(R.id.btn_learn_start)).getText().toString());
        a.findViewById(R.id.btn_learn_start).performClick();
        assertEquals("请先选择要听写的词汇", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.tv_word_practice_all).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.btn_learn_start).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(LWStartActivity.class.getName(), started.getComponent().getClassName());
        java.util.List<?> words = (java.util.List<?>) started.getBundleExtra("bundle").getSerializable("WORD_LIST_KEY");
        assertEquals(1, words.size());
        assertEquals("cake", ((ReciteWordEntity) words.get(0)).english_text);
    }

    /** The dictation's word choice, rebuilt by the system (a turned screen), keeps its words and starts. */
    @Test
    public void theDictationChoiceKeepsItsWordsWhenRebuilt() throws Exception {
        signIn();
        com.pelbelor.xxxx.aphone.qiaokao.entity.WebWordInfo cake = new com.pelbelor.xxxx.aphone.qiaokao.entity.WebWordInfo();
        cake.id = 1;
        cake.english_text = "cake";
        cake.audio_url = "http://h/cake.mp3";
        com.pelbelor.xxxx.aphone.qiaokao.entity.SkipWordSelectEntity choice = new com.pelbelor.xxxx.aphone.qiaokao.entity.SkipWordSelectEntity();
        choice.type = 2;
        choice.words = java.util.Collections.singletonList(cake);
        UnitWordsDictationSelectActivity.start(app, choice);
        org.robolectric.android.controller.ActivityController<UnitWordsDictationSelectActivity> c =
                Robolectric.buildActivity(UnitWordsDictationSelectActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        c.recreate();
        UnitWordsDictationSelectActivity a = c.get();
        await(() -> ApiStandIn.texts(a.getWindow().getDecorView()).contains("cake|"));
        a.findViewById(R.id.tv_word_practice_all).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.btn_learn_start).performClick();
        assertEquals(LWStartActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A word-recitation question of a book's module (model 18, its words in the options) starts the
     * listen-and-write with its words that have a sound.
     */
    @Test
    public void aWordRecitationQuestionStartsWithItsWords() throws Exception {
        com.pelbelor.xxxx.aphone.qiaokao.entity.QuestionInfo question = new com.pelbelor.xxxx.aphone.qiaokao.entity.QuestionInfo();
        question.model_id = 18;
        question.quesWord = new com.google.gson.Gson().fromJson("{\"word_list\":[{\"word_id\":1,\"word\":\"cake\",\"audio_url\":\"http://h/cake.mp3\"},{\"word_id\":2,\"word\":\"pear\"}]}",
                com.pelbelor.xxxx.aphone.qiaokao.entity.QuestionInfo.QuesWord.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.pelbelor.xxxx.aphone.qiaokao.util.QuestionNavigator.openWordRecite(host, question);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(LWStartActivity.class.getName(), started.getComponent().getClassName());
        java.util.List<?> words = (java.util.List<?>) started.getBundleExtra("bundle").getSerializable("WORD_LIST_KEY");
        assertEquals(1, words.size());
        assertEquals("cake", ((ReciteWordEntity) words.get(0)).english_text);
    }

    /**
     * Choosing another book from the book recommendation: the subject's books for the grade are
     * listed, saving with none chosen is refused, and the chosen book is sent and closes the
     * choice.
     */
    @Test
    public void anotherBookIsChosenForTheSubject() throws Exception {
        signIn();
        ok("resource.book.getuserbookrecord", "[]");
        ok("resource.book.getrecommendbook", "[{\"book_id\":51,\"book_name\":\"英语三年级上册\",\"subject_id\":2},{\"book_id\":52,\"book_name\":\"英语三年级下册\",\"subject_id\":2}]");
        RecommendBookEntity recommended = new RecommendBookEntity();
        recommended.subject_id = 2;
        recommended.grade_id = 3;
        recommended.volume = 1;
        BookSelectActivity.start(app, recommended, BookSelectActivity.FROM_SINGLE_FUN_3);
        BookSelectActivity a = open(BookSelectActivity.class, shadowOf(app).getNextStartedActivity());
        View page = a.getWindow().getDecorView();
        await(() -> ApiStandIn.texts(page).contains("英语三年级下册|"));
        a.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择教材", ShadowToast.getTextOfLatestToast());
        clickText(page, "英语三年级下册");
        ok("resource.book.submitstudentinfoandcatalogstudyrecord", "\"\"");
        a.findViewById(R.id.tv_save).performClick();
        await(a::isFinishing);
        assertTrue(posted("user", "resource.book.submitstudentinfoandcatalogstudyrecord").contains("\"book_id\":52"));
    }

    /** The book choice whose pupil's book records cannot be read closes with a message. */
    @Test
    public void theBookChoiceClosesWhenTheBookRecordsFail() throws Exception {
        signIn();
        refuse("resource.book.getuserbookrecord", "稍后再试");
        RecommendBookEntity recommended = new RecommendBookEntity();
        recommended.subject_id = 2;
        BookSelectActivity.start(app, recommended, BookSelectActivity.FROM_SINGLE_FUN_3);
        BookSelectActivity a = open(BookSelectActivity.class, shadowOf(app).getNextStartedActivity());
        await(a::isFinishing);
        assertEquals("加载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    private static final String GRADE_VOLUME_TYPES = "{\"grade_list\":[3,4],\"volume_list\":[1,2],\"type_list\":[],\"edition_list\":[{\"edition_id\":7,\"edition_name\":\"人教版\",\"book_type\":1,"
            + "\"exercise_list\":[{\"exercise_type\":5,\"exercise_type_name\":\"同步练\"}]}]}";

    /**
     * The listening book choice of a subject (nothing in the program opens it; its own start()
     * does) shows the served grades, volumes and exercise types; the chosen ones are kept as the
     * listening choice of the pupil and subject that the listening pages read.
     */
    @Test
    public void theListeningChoiceKeepsTheChosenGradeAndType() throws Exception {
        signIn();
        ok("resource.book.getgradevolumetypecategory", GRADE_VOLUME_TYPES);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AssistantGradeVolumeActivity2.start(host, 2);
        AssistantGradeVolumeActivity2 a = open(AssistantGradeVolumeActivity2.class, shadowOf(host).getNextStartedActivity());
        View page = a.getWindow().getDecorView();
        await(() -> ApiStandIn.texts(page).contains("同步练|"));
        clickText(a.findViewById(R.id.fl_grade), "四年级");
        clickText(a.findViewById(R.id.fl_classify), "同步练");
        a.findViewById(R.id.tv_commit).performClick();
        assertTrue(a.isFinishing());
        String kept = zhl.common.utils.PreferenceUtil.getString(app, "KEY_GRADE_VOLUME_TYPE_LISTEN_SELECT" + 7 + 2, "");
        assertTrue(kept, kept.contains("\"grade\":4") && kept.contains("\"exercise\":5") && kept.contains("\"edition\":7"));
    }

    /**
     * The exercise-book choice of a subject (nothing in the program opens it; its own start()
     * does): the chosen grade and volume are kept for the pupil and subject, where this screen
     * and the exercise-book pages read them.
     */
    @Test
    public void theExerciseBookChoiceIsKeptForTheSubject() throws Exception {
        signIn();
        ok("resource.book.getgradevolumetypecategory", GRADE_VOLUME_TYPES);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AssistantGradeVolumeActivity.start(host, 2);
        AssistantGradeVolumeActivity a = open(AssistantGradeVolumeActivity.class, shadowOf(host).getNextStartedActivity());
        await(() -> ApiStandIn.texts(a.findViewById(R.id.fl_grade)).contains("四年级|"));
        clickText(a.findViewById(R.id.fl_grade), "四年级");
        clickText(a.findViewById(R.id.fl_volume), Constants.getVolumeName(2));
        a.findViewById(R.id.tv_commit).performClick();
        assertTrue(a.isFinishing());
        String kept = zhl.common.utils.PreferenceUtil.getString(app, "KEY_GRADE_VOLUME_TYPE_ASSISTANT_SELECT" + 7 + 2, "");
        assertTrue(kept, kept.contains("\"grade\":4") && kept.contains("\"volume\":2"));
    }

    /** The exercise-book choice whose grades fail to load offers a retry, which loads them. */
    @Test
    public void theExerciseBookChoiceRetriesFailedGrades() throws Exception {
        signIn();
        api.serve("resource.book.getgradevolumetypecategory.status", "500");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AssistantGradeVolumeActivity.start(host, 2);
        AssistantGradeVolumeActivity a = open(AssistantGradeVolumeActivity.class, shadowOf(host).getNextStartedActivity());
        View retry = ((com.pelbelor.xxxx.aphone.ui.RequestLoadingView) a.findViewById(R.id.rl_loading)).getmTvRetry();
        await(retry::isShown);
        new File(api.data(), "resource.book.getgradevolumetypecategory.status").delete();
        ok("resource.book.getgradevolumetypecategory", GRADE_VOLUME_TYPES);
        retry.performClick();
        await(() -> ApiStandIn.texts(a.findViewById(R.id.fl_grade)).contains("四年级|"));
    }

    /**
     * A message whose jump is the exercise-book shop of a subject opens it: the shop lists the
     * served exercise books, and a tapped book opens its detail page.
     */
    @Test
    public void theExerciseBookShopFromAMessageListsTheBooks() throws Exception {
        signIn();
        ok("exercisebook.book.getexercisebooklist", "[{\"id\":8,\"name\":\"数学同步练习\",\"module_id_name_list\":[]}]");
        MessageEn message = new MessageEn();
        message.jump_op = "{\"op_type\":145,\"subject_id\":3}";
        BaseActivity host = Robolectric.buildActivity(MeUserInfoActivity.class).setup().get();
        JumpDispatcher.jumpFromMessage(host, message, false);
        TeachingAssistantActivity a = open(TeachingAssistantActivity.class, nextStarted(host));
        View page = a.getWindow().getDecorView();
        await(() -> ApiStandIn.texts(page).contains("数学同步练习|"));
        clickText(page, "数学同步练习");
        assertEquals(TeachingAssistantDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The member card activation from a message's jump (camera allowed): the photo taken is
     * uploaded to object storage, its address goes to the card recognition, and the recognised
     * number and password are shown to confirm.
     */
    @Test
    public void aMemberCardPhotoIsUploadedAndItsNumberRecognised() throws Exception {
        signIn();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        api.serve("baiduyun/baiduboskey/zhledu/bj", "{\"accessKeyId\":\"ak\",\"secretAccessKey\":\"sk\",\"securityToken\":\"st\"}");
        ok("pay.member.getcardinfobyimg", "{\"car_number\":\"8800123\",\"sec_content\":\"5566\"}");
        MessageEn message = new MessageEn();
        message.jump_op = "{\"op_type\":79}";
        BaseActivity host = Robolectric.buildActivity(MeUserInfoActivity.class).setup().get();
        JumpDispatcher.jumpFromMessage(host, message, false);
        MemberCardActivity a = open(MemberCardActivity.class, nextStarted(host));
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back); // the device has a back camera
        android.view.SurfaceView camera = a.findViewById(R.id.cv_camera);
        for (android.view.SurfaceHolder.Callback c : shadowOf(camera).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(camera.getHolder()); // the device's preview surface is there
        }
        a.findViewById(R.id.bt_take_photo).performClick();
        OcrResultDialog result = shown(a.getSupportFragmentManager(), OcrResultDialog.class);
        assertEquals("卡号：8800123", ((TextView) result.getDialog().findViewById(R.id.tv_card_no)).getText().toString());
        assertTrue(posted("edu", "pay.member.getcardinfobyimg").contains("member/card-activate/"));
        assertEquals(1, new File(api.data(), "bos/v1/zhledu/zhledu/member/card-activate").listFiles().length);
    }
    /**
     * My books from the drawer: each subject of the served menu for the pupil's grade gets its tab
     * of books; a tab left without a chosen book stops the save and is shown, then the books chosen
     * in all tabs are sent together.
     */
    @Test
    public void theDrawersBookChoiceSendsTheBooksOfEverySubject() throws Exception {
        signIn();
        ok("appmenu.menu.getnewmenuinfo", "[{\"id\":1,\"name\":\"巧学\",\"page_id\":10000,\"second_menu_list\":[{\"id\":11,\"name\":\"推荐\",\"page_id\":10001,\"grade_id\":\"0\"},"
                + "{\"id\":12,\"name\":\"英语\",\"page_id\":10003,\"grade_id\":\"0\"},{\"id\":13,\"name\":\"数学\",\"page_id\":10002,\"grade_id\":\"0\"},{\"id\":14,\"name\":\"物理\",\"page_id\":10005,\"grade_id\":\"8\"}]}]");
        ok("resource.book.getuserbookrecord", "[]");
        ok("resource.book.getrecommendbook", "[{\"book_id\":51,\"book_name\":\"三年级上册\",\"subject_id\":2},{\"book_id\":52,\"book_name\":\"三年级下册\",\"subject_id\":3}]");
        FrameHomeActivity home = Robolectric.buildActivity(FrameHomeActivity.class).setup().get();
        await(() -> home.drawerFragment.getView() != null);
        home.drawerFragment.getView().findViewById(R.id.fl_my_book).performClick();
        BookSelectActivity a = open(BookSelectActivity.class, nextStarted(home));
        View page = a.getWindow().getDecorView();
        await(() -> ApiStandIn.texts(a.findViewById(R.id.tabLayout)).replace("|", "").equals("英语数学") && ApiStandIn.texts(page).split("三年级下册").length == 3);
        java.util.List<androidx.fragment.app.Fragment> tabs = a.getSupportFragmentManager().getFragments();
        clickText(tabs.get(0).getView(), "三年级上册");
        a.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择教材", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
        clickText(tabs.get(1).getView(), "三年级下册");
        ok("resource.book.submitstudentinfoandcatalogstudyrecord", "\"\"");
        a.findViewById(R.id.tv_save).performClick();
        await(a::isFinishing);
        String sent = posted("user", "resource.book.submitstudentinfoandcatalogstudyrecord");
        assertTrue(sent, sent.contains("\"book_id\":51") && sent.contains("\"book_id\":52"));
    }
}
