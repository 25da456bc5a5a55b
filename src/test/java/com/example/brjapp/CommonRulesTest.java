/*
 * Checks the shared library rules through the app. The request client sends the login token, and
 * its Gson keeps field defaults where the JSON holds null. MD5 gives hex output, typed preferences
 * round-trip, and a serializable extra passes through IntentUtil. The default uncaught exception
 * handler writes the crash to preferences.
 */
package com.example.brjapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.base.PPayApp;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.utils.Md5Util;
import com.dratetra.mall.common.utils.SPUtils;
import com.example.brjapp.constant.BaseApp;
import com.example.brjapp.mvp.factory.model.feedback.questionListEty;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.FinanceService;
import com.example.brjapp.mvp.factory.view.activity.setting.QuestionAnswersActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the common code rests on. */
public class CommonRulesTest extends AppTestBase {

    /**
     * Has fields with initial values and one without, so the parsed result shows whether JSON
     * nulls overwrite defaults.
     */
    static class Box {
        String name = "keep";
        int count = 7;
        String other;
    }

    @Test
    public void tokenIsSentAndNullsKeepDefaults() throws Exception {
        PPayApp.ISDEBUG = true;
        // A token issued by the server for factory01 gets code 1 back, while an empty one gets
        // 20005, so the token value reaches the server with each request.
        BaseApp.getInstance().Authorization = server.token("factory01");
        assertEquals(1, RetrofitPresenter.getProject(FinanceService.class).getFinanceDetails().blockingFirst().getCode());
        BaseApp.getInstance().Authorization = "";
        assertEquals(20005, RetrofitPresenter.getProject(FinanceService.class).getFinanceDetails().blockingFirst().getCode());

        // createGson is private and static, so it is reached by reflection and invoked with a null
        // receiver.
        Method create = RetrofitPresenter.class.getDeclaredMethod("createGson");
        create.setAccessible(true);
        BaseResponse<Box> r = ((Gson) create.invoke(null)).fromJson("{\"code\":1,\"msg\":null,\"exceptionCode\":null,"
                + "\"data\":{\"name\":null,\"count\":null,\"other\":\"x\"}}", new TypeToken<BaseResponse<Box>>() {}.getType());
        assertEquals(1, r.getCode());
        // name and count stay at their initial values even though the JSON gives null, while other
        // takes the non-null value.
        assertEquals("keep", r.getData().name);
        assertEquals(7, r.getData().count);
        assertEquals("x", r.getData().other);
    }

    @Test
    public void md5PreferencesAndIntentExtra() throws Exception {
        // Lowercase hex digest of the password that login() types.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Util.md5("123456"));

        Context app = RuntimeEnvironment.getApplication();
        SPUtils.put(app, "b", true);
        SPUtils.put(app, "i", 3);
        SPUtils.put(app, "l", 4L);
        SPUtils.put(app, "f", 1.5f);
        SPUtils.put(app, "s", "text");
        assertEquals(true, SPUtils.get(app, "b", false));
        assertEquals(3, SPUtils.get(app, "i", 0));
        assertEquals(4L, SPUtils.get(app, "l", 0L));
        assertEquals(1.5f, SPUtils.get(app, "f", 0f));
        assertEquals("text", SPUtils.get(app, "s", ""));
        // A key never written returns the given default.
        assertEquals("none", SPUtils.get(app, "missing", "none"));

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The extra is built from JSON, as an answer would be, then sent through goActivity.
        questionListEty sent = new Gson().fromJson("{\"id\":\"1\",\"problem\":\"设备离线怎么办？\"}", questionListEty.class);
        IntentUtil.get().goActivity(from, QuestionAnswersActivity.class, sent);
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(QuestionAnswersActivity.class.getName(), next.getComponent().getClassName());
        // Built with the recorded intent but not set up, since reading the extra needs only the
        // intent.
        Activity to = Robolectric.buildActivity(Activity.class, next).get();
        assertEquals("设备离线怎么办？", ((questionListEty) IntentUtil.get().getSerializableExtra(to)).getProblem());
    }

    @Test
    public void crashIsStoredForTheNextStart() {
        BaseApp.getInstance().mark = "6";
        // The current default handler is called directly on the test thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        SharedPreferences crash = RuntimeEnvironment.getApplication().getSharedPreferences("APP_CARSH_INFO", Context.MODE_PRIVATE);
        // The stored message holds the exception class and its message, and froms holds the mark
        // set above.
        assertTrue(crash.getString("message", "").contains("IllegalStateException: boom"));
        assertEquals("6", crash.getString("froms", ""));
    }
}
