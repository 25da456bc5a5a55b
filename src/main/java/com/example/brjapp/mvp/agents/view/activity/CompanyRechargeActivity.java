/*
 * Wallet recharge screen: the user picks one of six preset amounts in a three-column grid or types
 * an amount, and the amount is mirrored into a pay label. The pay button posts that amount to a
 * payment service, and the signed fields in its reply are handed to the WeChat SDK through the
 * IWXAPI instance registered in initView. Below the grid, a paged list of past recharges is loaded
 * ten at a time. The shared state for that list is list, loadMorePage and dataAdapter. Every
 * resume clears the list and reloads from page 1, and the load-more callback advances the page.
 */
package com.example.brjapp.mvp.agents.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.brjapp.R;
import com.example.brjapp.constant.CommonConstants;
import com.example.brjapp.mvp.factory.model.ItemModel;
import com.example.brjapp.mvp.factory.model.finance.RechargeRecordEty;
import com.example.brjapp.mvp.agents.model.finance.payMoney.PayMoneyEty;
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.presenter.service.FinanceService;
import com.example.brjapp.mvp.agents.presenter.service.WxPayMoneyService;
import com.example.brjapp.mvp.agents.view.adapter.RechargeAdapters;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorbebex.biscuit.widget.base.BiscuitEdittext;
import com.lorbebex.biscuit.widget.base.BiscuitTextView;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.LoadProgressDialog;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.ProgressDialogUtil;
import com.dratetra.mall.common.utils.ToastUtils;
import com.dratetra.mall.common.utils.Utils;
import com.dratetra.mall.common.widgets.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.view.annotation.ViewInject;

/**
 * 钱包充值
 */
public class CompanyRechargeActivity extends BaseActivity {

    /**
     * 顶部返回按钮
     */
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    /**
     * 充值金额框
     */
    @ViewInject(R.id.bet_recharge_money)
    private BiscuitEdittext bet_recharge_money;
    /**
     * 选择充值金额
     */
    @ViewInject(R.id.rv_chose_money)
    private RecyclerView rv_chose_money;
    /**
     * 充值记录
     */
    @ViewInject(R.id.rv_recharge_record)
    private RecyclerView rv_recharge_record;
    /**
     * 立即支付
     */
    @ViewInject(R.id.btn_btn_pay)
    private BiscuitTextView btn_btn_pay;
    /**
     * 显示支付金額
     */
    @ViewInject(R.id.tv_pay_money)
    private TextView tv_pay_money;
    /**
     * 没有数据
     */
    @ViewInject(R.id.ll_nodata_page)
    private LinearLayout ll_nodata_page;

    /**
     * 充值记录adapter
     */
    RechargeAdapters dataAdapter;

    /**
     * 充值记录list
     */
    List<RechargeRecordEty.RecordsDTO> list;
    /**
     * 加载更多
     */
    private int loadMorePage = 1;
    /**
     * 数量
     */
    private int loadMoreCount = 10;


    /**
     * progressDialog
     */
    LoadProgressDialog loadProgressDialog;

    /**
     * Adapter for the preset amount grid. Its selection writes straight into bet_recharge_money
     * and tv_pay_money, so it and the text watcher feed the same pay label.
     */
    private DemoAdapter adapter;

    /**
     * 微信api
     */
    IWXAPI api;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    @Override
    protected void onResume() {
        super.onResume();


        // After an 800 ms delay, the record list is emptied in place and reloaded from page 1.
        // This way, coming back to this screen, for example after the payment app closes, shows
        // fresh records. The null check is needed because list stays null until the first
        // successful response.
        new Handler().postDelayed(() -> {
            if (list != null) {
                list.clear();
                dataAdapter.notifyDataSetChanged();
            }
            // The page must go back to 1 so that the next response takes the replace branch
            // instead of being appended after stale rows.
            loadMorePage = 1;
            getRechargeList();
        }, 800);


    }

    @Override
    protected void initView() {
        super.initView();
        //设置状态栏字体颜色
        Utils.setStatusTextColor(true, this);
        //要注册到微信终端（注册到我们的包名下）
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        //设置充值的固定金额
        rv_chose_money.setHasFixedSize(true);
        // Three columns with the six presets from getData give two rows.
        rv_chose_money.setLayoutManager(new GridLayoutManager(this, 3));
        rv_chose_money.setAdapter(adapter = new DemoAdapter());
        // 加载数据
        adapter.replaceAll(getData());


        //设置充值金额输入框
        EdittextMoneyInput();
        //获取充值记录和初始化加载更多
        getRechargeList();
        // The record adapter is built right after the first request is dispatched. The response
        // handler calls dataAdapter, so it must exist before that response is delivered.
        adapter();


        // PayMoney shows this dialog, and every branch of the payment callback dismisses it.
        loadProgressDialog = new LoadProgressDialog(this, "");

    }

    /**
     * 获取充值记录列表
     */
    private void getRechargeList() {
        // 创建map对象
        Map<String, Object> map;
        // 创建MapType对象
        Map<String, Object> mapType;
        //请求参数map
        map = new HashMap<String, Object>();
        // These are the filter fields of the query: rechargeType is fixed to "1", and the time
        // range and order number are left empty, so they do not narrow the results.
        map.put("rechargeType", "1");
        map.put("playType", "");
        map.put("startTime", "");
        map.put("endTime", "");
        map.put("orderNum", "");

        // Paging envelope. For the second page it serialises to
        // {"current":2,"param":{...},"size":10}.
        mapType = new HashMap<>();
        //分页请求查询
        mapType.put("current", loadMorePage);
        mapType.put("param", map);
        mapType.put("size", loadMoreCount);

        LogUtils.e(TAG, "--------------" + mapType.toString());

        //转json对象
        String jsonRequest = new Gson().toJson(mapType);
        // The whole map is sent as a JSON request body, not as form fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonRequest);

        RetrofitPresenter.request(RetrofitPresenter.getProject(FinanceService.class)
                .rechargeRecordPageSearch(requestBody), new RetrofitPresenter.IResponseListener<BaseResponse<RechargeRecordEty>>() {
            @Override
            public void onSuccess(BaseResponse<RechargeRecordEty> rechargeRecordEty) {
                //请求成功
                if (rechargeRecordEty.getCode() == 1 && rechargeRecordEty.getData() != null) {
                    // The records for this page are non-empty. The empty case below decides
                    // between end of data and no data at all.
                    if (rechargeRecordEty.getData().getRecords().size() > 0) {
                        // A page after the first with records already on screen is appended.
                        // Otherwise the response becomes the whole list, which also happens
                        // after onResume clears it.
                        if (loadMorePage > 1 && list != null && list.size() > 0) {
                            LogUtils.e(TAG, "-----------list != null && list.size() > 0----------");
                            dataAdapter.loadMoreComplete();
                            list.addAll(rechargeRecordEty.getData().getRecords());
                        } else {
                            LogUtils.e(TAG, "-----------list ====== null && list.size() < 0----------");
                            //第一次请求
                            list = rechargeRecordEty.getData().getRecords();
                            //全部数据加载完成
                            dataAdapter.loadMoreEnd();
                        }
                        // The adapter gets the same list reference in both branches. After an
                        // append, setNewData simply redraws the grown list.
                        dataAdapter.setNewData(list);
                        // Called after setNewData, so the footer is reset to its idle state even
                        // when the first-page branch has just ended loading.
                        dataAdapter.loadMoreComplete();

                        ll_nodata_page.setVisibility(View.GONE);
                        rv_recharge_record.setVisibility(View.VISIBLE);
                    } else {

                        // An empty page while rows are already shown means the previous page was
                        // the last one. For example, if page 3 comes back empty, loadMorePage
                        // drops back to 2, so the next load-more asks for page 3 again.
                        if (list != null && list.size() > 0) {
                            dataAdapter.loadMoreEnd();
                            //没有更多页，页码回退
                            loadMorePage--;

                            ll_nodata_page.setVisibility(View.GONE);
                            rv_recharge_record.setVisibility(View.VISIBLE);
                        } else {
                            //没有数据源
                            dataAdapter.loadMoreFail();

                            // Nothing was returned and nothing was loaded before, so the
                            // empty-state layout replaces the list.
                            ll_nodata_page.setVisibility(View.VISIBLE);
                            rv_recharge_record.setVisibility(View.GONE);
                        }

                    }
                } else {
                    //没有数据源
                    ll_nodata_page.setVisibility(View.VISIBLE);
                    // A code other than 1, or missing data, is treated like no records: the
                    // empty-state layout is shown along with the server's exception message.
                    rv_recharge_record.setVisibility(View.GONE);
                    showCenterToast(rechargeRecordEty.getExceptionMsg());
                    ProgressDialogUtil.dismissProgressDialog();
                }
            }

            @Override
            public void onFail(String e) {
                LogUtils.e(TAG, "=========" + e.toString());
                //返回错误
                if (loadMorePage > 1) {
                    loadMorePage--;
                    dataAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * 充值记录适配器
     */
    private void adapter() {
        // list is normally still null at this point because the first response arrives later. The
        // setNewData call in the response handler supplies the rows.
        dataAdapter = new RechargeAdapters(R.layout.item_recharge_record, list);
        rv_recharge_record.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        dataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        dataAdapter.setLoadMoreView(new CustomLoadMoreView());
        //加载更多
        dataAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (list.size() >= loadMoreCount) {
                    loadMorePage++;
                    getRechargeList();
                } else {
                    dataAdapter.loadMoreEnd();
                }
            }
        }, 800), rv_recharge_record);

        rv_recharge_record.setAdapter(dataAdapter);

        rv_recharge_record.setNestedScrollingEnabled(true);

    }

    /**
     * 输入金额监听
     */
    private void EdittextMoneyInput() {
        // Only afterTextChanged does any work. It edits the Editable in place, which fires this
        // watcher again, so repeated leading zeros are removed one per pass: "005" becomes "05",
        // then "5".
        bet_recharge_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String temp = s.toString();

                //去掉开头的0或小数点
                if (temp.length() >= 1) {
                    // A leading zero is kept only when it starts a decimal. "0.5" stays as it is,
                    // while "07" becomes "7".
                    if (temp.startsWith("0") && !temp.startsWith("0.")) {
                        s.replace(0, 1, "");
                    }
                }
                // A leading dot is removed.
                if (temp.startsWith(".")) {
                    s.replace(0, 1, "");
                }

                // The pay label shows the text after the edits above, so it always matches what
                // the input box holds.
                tv_pay_money.setText(s);
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();

        iv_back.setOnClickListener(this);
        btn_btn_pay.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();

        } else if (i == R.id.btn_btn_pay) {
            //立即支付
            if (bet_recharge_money.getText().toString().equals("")) {

                ToastUtils.showCenterToast(this, "请输入充值金额");

            } else {
                PayMoney();
            }

        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_company_recharge;
    }

    /**
     * All six presets use TYPE_ONE, so only OneViewHolder is ever created for this grid.
     */
    public ArrayList<ItemModel> getData() {
        ArrayList<ItemModel> list = new ArrayList<>();
        list.add(new ItemModel(DemoAdapter.TYPE_ONE, "100"));
        list.add(new ItemModel(DemoAdapter.TYPE_ONE, "300"));
        list.add(new ItemModel(DemoAdapter.TYPE_ONE, "500"));
        list.add(new ItemModel(DemoAdapter.TYPE_ONE, "1000"));
        list.add(new ItemModel(DemoAdapter.TYPE_ONE, "3000"));
        list.add(new ItemModel(DemoAdapter.TYPE_ONE, "5000"));

        return list;
    }

    /**
     * Single-selection grid. lastPressIndex holds the adapter position of the chosen preset, or -1
     * when none is chosen.
     */
    public class DemoAdapter extends RecyclerView.Adapter<DemoAdapter.BaseViewHolder> {

        //整个数据集，用来管理数据
        private ArrayList<ItemModel> dataList = new ArrayList<>();
        //tag标识
        public static final int TYPE_ONE = 1001;
        //选择固定值记录位置
        private int lastPressIndex = -1;

        /**
         * 封装成方法，设置数据
         */
        public void replaceAll(ArrayList<ItemModel> list) {
            // The items are copied into this adapter's own list. A null or empty argument leaves
            // the grid empty.
            dataList.clear();
            if (list != null && list.size() > 0) {
                dataList.addAll(list);
            }
            notifyDataSetChanged();
        }


        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //创建ViewHolder
            switch (viewType) {
                case TYPE_ONE:
                    //加载one布局
                    return new OneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.one, parent, false));

            }


            return null;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            //将数据与View绑定
            holder.setData(dataList.get(position).data);
        }

        @Override
        public int getItemViewType(int position) {
            // The view type comes from each ItemModel's type, which onCreateViewHolder uses to
            // pick the layout.
            return dataList.get(position).type;
        }


        @Override
        public int getItemCount() {
            return dataList != null ? dataList.size() : 0;
        }

        //自定义的ViewHolder
        public class BaseViewHolder extends RecyclerView.ViewHolder {

            //Item布局的根布局
            public BaseViewHolder(View itemView) {
                super(itemView);

            }

            //给ViewHolder赋值的方法
            void setData(Object obj) {

            }
        }

        /**
         * 带输入框的ViewHolder
         */
        private class TWoViewHolder extends BaseViewHolder {
            private EditText et;

            public TWoViewHolder(View itemView) {
                super(itemView);
                et = itemView.findViewById(R.id.et);
            }

            @Override
            void setData(Object obj) {
                super.setData(obj);
            }
        }

        /**
         * 选择充值固定金额的ViewHolder
         */
        private class OneViewHolder extends BaseViewHolder {
            private BiscuitTextView tv;
            private ImageView iv_check;

            public OneViewHolder(View itemView) {
                super(itemView);
                //分别将ViewHorder与View对应起来
                tv = itemView.findViewById(R.id.tv);
                iv_check = itemView.findViewById(R.id.iv_check);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("TAG", "OneViewHolder: ");
                        // Tapping the selected cell clears the selection. Tapping any other cell
                        // moves the selection there.
                        int adapterPosition = getAdapterPosition();
                        if (lastPressIndex == adapterPosition) {
                            lastPressIndex = -1;
                        } else {
                            lastPressIndex = adapterPosition;
                        }
                        // Every cell is rebound, so the old cell loses its highlight and the new
                        // one runs the selected branch of setData.
                        notifyDataSetChanged();
                    }
                });

            }

            //设置数据的方法

            @Override
            void setData(Object obj) {
                if (obj != null) {
                    String ss = (String) obj;
                    tv.setText(ss);
                    // Binding the selected cell copies its amount into the input box, which also
                    // runs the text watcher, and into the pay label. Deselecting restyles the cell
                    // but leaves the previous amount in the input box.
                    if (getAdapterPosition() == lastPressIndex) {
                        //设置选中此项固定的金额
                        bet_recharge_money.setText(tv.getText().toString());
                        tv_pay_money.setText(tv.getText().toString());

                        tv.setSelected(true);
                        tv.setTextColor(ContextCompat.getColor(itemView.getContext(), com.dratetra.mall.common.R.color.color_1879FF));
                        tv.setBackgroundColor(getResources().getColor(com.dratetra.mall.common.R.color.color_AAE5FF));
                        iv_check.setVisibility(View.VISIBLE);
                    } else {
                        tv.setSelected(false);
                        tv.setTextColor(ContextCompat.getColor(itemView.getContext(), com.dratetra.mall.common.R.color.color_1E3557));
                        tv.setBackgroundColor(getResources().getColor(com.dratetra.mall.common.R.color.color_EFFAFE));
                        iv_check.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }


    }

    /**
     * 微信支付
     */
    private void PayMoney() {
        //显示加载圆环
        loadProgressDialog.show();
        // 创建map对象
        Map<String, Object> map;
        //请求参数map
        map = new HashMap<>();
        // The payment request carries a fixed description, entries taken from CommonConstants at
        // fixed indexes, and the amount exactly as typed, sent as a string.
        map.put("description", "钱包充值");
        map.put("payMethod", CommonConstants.rechargeType[1]);
        map.put("payType", CommonConstants.payType[0]);
        map.put("rechargeAmount", bet_recharge_money.getText().toString());//金额

        LogUtils.e(TAG, "--------------" + map.toString());

        //转json对象
        String jsonRequest = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonRequest);

        RetrofitPresenter.request(RetrofitPresenter.getProject(WxPayMoneyService.class)
                .xwPayMoney(requestBody), new RetrofitPresenter.IResponseListener<BaseResponse<PayMoneyEty>>() {
            @Override
            public void onSuccess(BaseResponse<PayMoneyEty> payMoneyEty) {
                //请求成功
                if (payMoneyEty.getCode() == 1 && payMoneyEty.getData() != null) {
                    //关闭加载圆环
                    loadProgressDialog.dismiss();
                    // If the result flag is false, the dialog has already been dismissed and
                    // nothing else is shown.
                    if (payMoneyEty.getData().isResult()) {
                        jumpWXPay(payMoneyEty.getData().getWxSignatureApp());
                    }
                } else {
                    //关闭加载圆环
                    loadProgressDialog.dismiss();
                    showCenterToast(payMoneyEty.getExceptionMsg());
                }
            }

            @Override
            public void onFail(String e) {
                LogUtils.e(TAG, "=========" + e.toString());
                //关闭加载圆环
                loadProgressDialog.dismiss();
            }
        });
    }

    /**
     * Each PayReq field is copied unchanged from the server's signed reply, because the signature
     * covers these values as returned.
     */
    private void jumpWXPay(PayMoneyEty.WxSignatureAppDTO wxSignatureApp) {
        PayReq req = new PayReq();
        req.appId = wxSignatureApp.getAppId();
        req.partnerId = wxSignatureApp.getPartnerId();
        req.prepayId = wxSignatureApp.getPrepayId();
        req.packageValue = wxSignatureApp.getPackageValue();
        req.nonceStr = wxSignatureApp.getNonceStr();
        req.timeStamp = wxSignatureApp.getTimeStamp();
        req.sign = wxSignatureApp.getSign();

        // The request goes to the WeChat SDK through api, which was registered with the app ID in
        // initView.
        api.sendReq(req);

    }
}
