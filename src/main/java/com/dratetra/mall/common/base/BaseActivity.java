/*
 * Base screen for the app: onCreate registers the activity with the PPayApp list, sets the
 * subclass layout and builds a shared alert dialog, and onDestroy unregisters it before the
 * platform teardown. After every onCreate has run, onPostCreate injects xUtils views and then
 * calls initData, initView and initListener in that order, so each hook can rely on the views and
 * on whatever the earlier hooks set up.
 */
package com.dratetra.mall.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dratetra.mall.common.R;
import com.dratetra.mall.common.utils.ToastUtils;
import com.dratetra.mall.common.widgets.MyAlertDialog;

import org.xutils.x;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set per instance from the runtime class, so each subclass logs under its own simple name.
     */
    protected String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected PPayApp baseApp;
    protected MyAlertDialog myDialog;

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // getInstance is non-null only after PPayApp.onCreate has run, so the application named in
        // the manifest must be PPayApp or a subclass.
        baseApp = PPayApp.getInstance();
        baseApp.addActivity(this);
        setContentView(getLayoutResId());
        myDialog = new MyAlertDialog(this);
    }

    // Views are injected here, after every onCreate override, so a subclass that sets its
    // content view again in onCreate still gets the views it shows.
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        x.view().inject(this);
        initData(savedInstanceState);
        initView();
        initListener();
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * A zero resource id, or a view missing from the layout, leaves that part untouched; the left
     * icon always closes the screen, and l is wired only to the right icon.
     */
    public void setTitle(int titleRes, int leftIconRes, int rightIconRes, View.OnClickListener l) {
        TextView tvTitle = findViewById(R.id.tv_title);
        if (titleRes != 0 && tvTitle != null) {
            tvTitle.setText(titleRes);
        }
        ImageView ivLeft = findViewById(R.id.iv_left);
        if (leftIconRes != 0 && ivLeft != null) {
            ivLeft.setImageResource(leftIconRes);
            ivLeft.setVisibility(View.VISIBLE);
            ivLeft.setOnClickListener(v -> finish());
        }
        ImageView ivRight = findViewById(R.id.iv_right);
        if (rightIconRes != 0 && ivRight != null) {
            ivRight.setImageResource(rightIconRes);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setOnClickListener(l);
        }
    }

    protected void showCenterToast(String msg) {
        ToastUtils.showCenterToast(this, msg);
    }

    /**
     * True only when v is an EditText and the touch lies outside its window bounds; edges count as
     * outside, so for a field at x 100 with width 300, a touch at x 100 or x 400 returns true.
     */
    protected boolean isShouldHideInput(View v, MotionEvent ev) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            return !(ev.getX() > l[0] && ev.getX() < l[0] + v.getWidth()
                    && ev.getY() > l[1] && ev.getY() < l[1] + v.getHeight());
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        baseApp.removeActivity(this);
        super.onDestroy();
    }
}
