/*
 * Shows the first-run agreement text and records the user's answer. xUtils binds the views through
 * the ViewInject annotations. initView fills the WebView from two string resources, and
 * initListener sends all four clicks to onClick, which dispatches on the view id. The two text
 * links open pages in WebviewActivity. Agree stores the flag, posts an event and closes this
 * screen, while disagree exits the whole app.
 */
package com.example.brjapp.mvp.factory.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.example.brjapp.R;
import com.example.brjapp.mvp.agents.model.MessageEvent;
import com.example.brjapp.mvp.factory.model.alarm.deviceTreeEty;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.base.PPayApp;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.utils.SPUtils;

import de.greenrobot.event.EventBus;

import org.xutils.view.annotation.ViewInject;

/**
 * First-run agreement. Agreeing is stored under SP_IS_FIRST and tells SplashActivity to go on;
 * disagreeing exits the app.
 */
public class UserAgeetmentDialogActivity extends BaseActivity {

    @ViewInject(R.id.web_view)
    private WebView web_view;
    @ViewInject(R.id.tv_login_agreement)
    private TextView tv_login_agreement;
    @ViewInject(R.id.tv_login_privacy)
    private TextView tv_login_privacy;
    @ViewInject(R.id.btn_agree)
    private Button btn_agree;
    @ViewInject(R.id.btn_disagree)
    private Button btn_disagree;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_ageetment_dialog;
    }

    @Override
    protected void initView() {
        super.initView();
        // The HTML is assembled inline with a null base URL and a null history URL, so the WebView
        // loads no remote page here; the string resources are inserted unescaped, so any markup
        // they contain is rendered.
        web_view.loadDataWithBaseURL(null, "<p>" + getString(R.string.tv_show_tip1) + "</p><p>"
                + getString(R.string.tv_show_tip2) + "</p>", "text/html", "utf-8", null);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // All four views share this activity as their listener, so adding a clickable view means
        // adding both a registration here and a case in onClick.
        tv_login_agreement.setOnClickListener(this);
        tv_login_privacy.setOnClickListener(this);
        btn_agree.setOnClickListener(this);
        btn_disagree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_login_agreement:
                // Only typeUrl is set, so WebviewActivity's URL carries just the token and the
                // platform; for example "agreement" becomes the H5 base plus
                // "agreement?token=…&platform=…".
                deviceTreeEty.ChildrenDTO agreement = new deviceTreeEty.ChildrenDTO();
                agreement.setTypeUrl("agreement");
                IntentUtil.get().goActivity(this, WebviewActivity.class, agreement);
                break;
            case R.id.tv_login_privacy:
                deviceTreeEty.ChildrenDTO privacy = new deviceTreeEty.ChildrenDTO();
                privacy.setTypeUrl("privacy");
                IntentUtil.get().goActivity(this, WebviewActivity.class, privacy);
                break;
            case R.id.btn_agree:
                // SplashActivity reads this key through SPUtils as a boolean.
                SPUtils.put(this, "SP_IS_FIRST", true);
                // Posted on the default EventBus after the flag is stored; only subscribers
                // registered for MessageEvent at this moment receive it.
                EventBus.getDefault().post(new MessageEvent("REQUEST_LOGIN_ACTIVITY"));
                // Closes only this activity; the screen underneath stays and is expected to react
                // to the event.
                finish();
                break;
            case R.id.btn_disagree:
                // Finishes every activity, the splash screen included.
                PPayApp.getInstance().exitApp();
                break;
        }
    }
}
