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
import com.pelbelor.xxxx.aphone.personal.activity.bookset.GradeSetActivity;
import com.pelbelor.xxxx.aphone.personal.activity.login.LoginActivity;
import com.pelbelor.xxxx.aphone.personal.activity.login.RegistActivity;
import com.pelbelor.xxxx.aphone.personal.activity.login.SetPswNewActivity;

import com.pelbelor.xxxx.aphone.english.activity.home.PhoneBindActivity;
import com.pelbelor.xxxx.aphone.common.entity.ThreeLoginEntity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.pelbelor.xxxx.aphone.personal.activity.AccountCloseActivity;
import com.pelbelor.xxxx.aphone.personal.activity.AccountSecurityActivity;
import com.pelbelor.xxxx.aphone.personal.activity.ApkUpdateActivity;
import com.pelbelor.xxxx.aphone.personal.activity.PhoneCheckActivity;
import com.pelbelor.xxxx.aphone.personal.activity.GetEnglishNameActivity;
import com.pelbelor.xxxx.aphone.personal.activity.MeSettingActivity;
import com.pelbelor.xxxx.aphone.personal.activity.MeUpdatePwdActivity;
import com.pelbelor.xxxx.aphone.personal.activity.MeUserInfoActivity;
import com.pelbelor.xxxx.aphone.personal.activity.SetBirthdayActivity;
import com.pelbelor.xxxx.aphone.personal.activity.MessageMainActivity;
import com.pelbelor.xxxx.aphone.personal.activity.MsgDetailActivity;
import com.pelbelor.xxxx.aphone.personal.activity.ChooseTagActivity;
import com.pelbelor.xxxx.aphone.personal.activity.AddUserTagActivity;
import com.pelbelor.xxxx.aphone.summer.MyCollectActivity;
import com.pelbelor.xxxx.aphone.summer.MedalDetailsActivity;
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
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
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

    /** Signs a user in as the sign-in screen leaves it. */
    private static UserEntity signIn() {
        UserEntity u = new com.google.gson.Gson().fromJson("{\"user_id\":7,\"real_name\":\"小明\",\"sex\":2,\"phone\":\"13800000000\",\"class_info\":{\"class_id\":3,\"class_no\":2,\"school_name\":\"实验小学\"}}", UserEntity.class);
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
     * its gold and the day it was won.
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
        await(() -> rows.getChildCount() > 0);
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
}
