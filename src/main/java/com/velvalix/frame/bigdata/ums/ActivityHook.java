/*
 * Reports page visibility: init installs InteractionHook and registers activity lifecycle
 * callbacks, and each resume or pause becomes a PageResult tagged "appear" or "disappear" passed
 * to InteractionHook.notify. notifyPageState filters out any FragmentActivity that currently holds
 * fragments, so only plain activities and fragment hosts with none are reported. The
 * isHandleAccess flag is read on every event, so clearing it later stops reporting without
 * unregistering. Each call to init registers another set of callbacks, so two calls would send
 * every event twice.
 */
package com.velvalix.frame.bigdata.ums;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velvalix.frame.hook.InteractionConfig;
import com.velvalix.frame.hook.InteractionHook;
import com.velvalix.frame.hook.handler.HandleResult;
import com.velvalix.frame.hook.interfaces.IHandleListener;

import java.util.List;

/**
 * 采集页面展示状态
 *
 * 单例模式
 */
public class ActivityHook {

    private static ActivityHook instance;

    /**
     * Page event tagged "page", carrying the activity and its appear/disappear state.
     */
    public static class PageResult extends HandleResult{

        /**
         * Holds the text passed by notifyPageState, either "appear" or "disappear".
         */
        private final String pageState;

        protected PageResult(Activity activity, String extra, boolean handled) {
            // The null first argument and the "page" tag go to HandleResult; the activity is
            // attached separately.
            super(null, "page");
            setActivity(activity);
            this.pageState = extra;
        }

        public String getPageState() {
            return pageState;
        }
    }

    private void notifyPageState(Activity activity, String pageState){
        boolean isContinue;
        // 非 fragment 时，通知展示状态
        isContinue = !(activity instanceof FragmentActivity);

        if(!isContinue){
            // fragment 时，只保留非 fragment 的页面
            FragmentManager fgm = ((FragmentActivity)activity).getSupportFragmentManager();
            List<Fragment> fragments = fgm == null ? null : fgm.getFragments();
            // For example, a FragmentActivity with two attached fragments gives size 2, so
            // isContinue stays false and nothing is sent; with a null manager or an empty list the
            // event is sent.
            isContinue = fragments == null || 0 == fragments.size();
        }

        if(isContinue){
            InteractionHook.notify(new PageResult(activity, pageState, false));
        }
    }

    public static ActivityHook getInstance(){
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both passed the outer one from each creating an
        // instance.
        if(null == instance){
            synchronized (ActivityHook.class){
                if(null == instance){
                    instance = new ActivityHook();
                }
            }
        }

        return instance;
    }

    public void init(Application application, InteractionConfig config){
        InteractionHook.init(application, new IHandleListener() {
        });

        // With no config passed, the hook's current config is switched on for focus handling, and
        // the static dev-mode and access flags are set so page events flow; a passed config leaves
        // those static flags as they are.
        if(null == config){
            config = InteractionHook.getConfig();
            config.installFocusHandler = true;
            config.handleFocusEnable = true;
            InteractionConfig.isDevMode = true;
            InteractionConfig.isHandleAccess = true;
        }

        // Runs in both branches, so a caller-supplied config is applied as given.
        InteractionHook.updateConfig(config);

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (InteractionConfig.isHandleAccess){
                    notifyPageState(activity, "appear");
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (InteractionConfig.isHandleAccess){
                    notifyPageState(activity, "disappear");
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }
}
