/*
 * Lets the user choose one of six preset amounts or type an amount, and sends it as a recharge
 * order. The server's signed reply goes to the WeChat SDK to start payment. The same screen shows
 * past recharges as a paged list. initView builds the amount grid, the input watcher that mirrors
 * the typed text to tv_pay_money, the record adapter with its load-more listener, and the first
 * page request. getRechargeList, the load-more listener and onResume share list, loadMorePage and
 * dataAdapter, and onResume's delayed reload relies on the views and dataAdapter that initView
 * sets up.
 */
package com.example.brjapp.mvp.factory.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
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
import com.example.brjapp.mvp.factory.model.finance.payMoney.PaySignEty;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.FinanceService;
import com.example.brjapp.mvp.factory.presenter.service.WxPayMoneyService;
import com.example.brjapp.mvp.factory.view.adapter.RechargeAdapters;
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
 * 描述:充值页面
 */
public class CompanyRechargeActivity extends BaseActivity {

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;

    @ViewInject(R.id.rv_chose_money)
    private RecyclerView rv_chose_money;

    @ViewInject(R.id.rv_recharge_record)
    private RecyclerView rv_recharge_record;

    @ViewInject(R.id.bet_recharge_money)
    private BiscuitEdittext bet_recharge_money;

    @ViewInject(R.id.ll_nodata_page)
    private LinearLayout ll_nodata_page;

    @ViewInject(R.id.tv_pay_money)
    private TextView tv_pay_money;


    @ViewInject(R.id.btn_btn_pay)
    private BiscuitTextView btn_btn_pay;

    /**
     * Grid adapter for the preset amounts; its selection is written into the amount input.
     */
    private DemoAdapter adapter;
    /**
     * Created in adapter() with whatever list holds at that moment, which may still be null; later
     * pages reach it through setNewData in getRechargeList.
     */
    RechargeAdapters dataAdapter;

    /**
     * Rows currently shown. It stays null until a page with records arrives. A first-page result
     * replaces it with the response list, and later pages are appended to it.
     */
    List<RechargeRecordEty.RecordsDTO> list ;

    /**
     * SDK handle made in initView; jumpWXPay sends the payment request through it.
     */
    IWXAPI api;
    /**
     * One-based page number sent as "current". The load-more listener raises it before a request,
     * and it is lowered again when that page comes back empty or the request fails.
     */
    private int loadMorePage = 1;
    /**
     * Page size sent as "size"; the load-more listener also uses it as the minimum row count
     * before it asks for another page.
     */
    private int loadMoreCount = 10;

    /**
     * Shown while a pay request is in flight; every callback branch of PayMoney dismisses it.
     */
    LoadProgressDialog loadProgressDialog;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_company_recharge;
    }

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
        // On every resume, after 0.8 s, the shown records are emptied and page 1 is requested
        // again. The null check covers a resume before any page has loaded.
        android.os.Handler handler=new android.os.Handler();
        handler.postDelayed(() -> {
            if (list != null) {
                list.clear();
                dataAdapter.notifyDataSetChanged();
            }
            loadMorePage = 1;
            getRechargeList();
        }, 800);  //延时0.8s

    }

    @Override
    protected void initView() {
        super.initView();
        Utils.setStatusTextColor(true,this);
        // The app id is registered with the SDK before any PayReq can be sent from jumpWXPay.
        api= WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");

        rv_chose_money.setHasFixedSize(true);
        // Three columns for six presets give two rows.
        rv_chose_money.setLayoutManager(new GridLayoutManager(this,3));
        adapter = new DemoAdapter();
        rv_chose_money.setAdapter(adapter);
        // All six items use type 1001, which is the only type onCreateViewHolder inflates.
        adapter.replaceAll(getData());
        EdittextMoneyInput();
        // The first record request is issued before adapter() creates dataAdapter, which the
        // response callback uses.
        getRechargeList();
        adapter();
        loadProgressDialog = new LoadProgressDialog(this, "");
    }

    /**
     * 获取充值记录
     */
    private void getRechargeList() {
        // The request body nests these filters under "param". For example, the first call sends
        // {"current":1,"param":{rechargeType "1", empty
        // playType/startTime/endTime/orderNum},"size":10}.
        Map<String, String> parmas = new HashMap<>();

        parmas.put("rechargeType", "1");
        parmas.put("playType", "");
        parmas.put("startTime", "");
        parmas.put("endTime", "");
        parmas.put("orderNum", "");

        Map<String, Object> indexParams = new HashMap<>();
        indexParams.put("current",loadMorePage );
        // The page is captured here so the reply is judged by the page it asked for, even if
        // onResume has reset loadMorePage in the meantime.
        final int page = loadMorePage;
        indexParams.put("param", parmas);
        indexParams.put("size",loadMoreCount );
        LogUtils.e(TAG, "--------------" + indexParams.toString());

        String json = new Gson().toJson(indexParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        RetrofitPresenter.request(RetrofitPresenter.getProject(FinanceService.class).rechargeRecordPageSearch(body), new RetrofitPresenter.IResponseListener<BaseResponse<RechargeRecordEty>>() {

            @Override
            public void onSuccess(BaseResponse<RechargeRecordEty> response) {
                // Only code 1 with a non-null body counts as success; anything else shows the
                // empty view and the server's message.
                if (response.getCode() == 1 && response.getData() != null) {
                    if (response.getData().getRecords().size() > 0) {
                        // 获取列表数据
                        if (page > 1 && list != null && list.size() > 0) {
                            rv_recharge_record.setVisibility(View.VISIBLE);
                            LogUtils.e(TAG, "-----------list != null && list.size() > 0----------");
                            dataAdapter.loadMoreComplete();
                            list.addAll(response.getData().getRecords());
                        } else {
                            LogUtils.e(TAG, "-----------list ====== null && list.size() < 0----------");
                            list = response.getData().getRecords();
                            dataAdapter.loadMoreEnd();
                        }
                        dataAdapter.setNewData(list);
                        dataAdapter.loadMoreComplete();
                        ll_nodata_page.setVisibility(View.GONE);
                        rv_recharge_record.setVisibility(View.VISIBLE);
                    } else {
                        // An empty page while rows are shown means load-more went past the end.
                        // For example, with 10 rows, page 2 is requested, comes back empty, and
                        // loadMorePage goes back to 1. With no rows at all, the empty view is
                        // shown instead.
                        if (list != null && list.size() > 0) {
                            dataAdapter.loadMoreEnd();
                            loadMorePage--;
                            rv_recharge_record.setVisibility(View.VISIBLE);
                            ll_nodata_page.setVisibility(View.GONE);
                        } else {
                            dataAdapter.loadMoreFail();
                            ll_nodata_page.setVisibility(View.VISIBLE);
                            rv_recharge_record.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ll_nodata_page.setVisibility(View.VISIBLE);
                    rv_recharge_record.setVisibility(View.GONE);
                    showCenterToast(response.getExceptionMsg());
                    ProgressDialogUtil.dismissProgressDialog();
                }
            }

            @Override
            public void onFail(String errorMsg) {
                LogUtils.e(TAG, "=========" + errorMsg.toString());
                // A failed load-more page is rolled back so the next scroll asks for the same page
                // again; a failed page 1 leaves the counter at 1.
                if (loadMorePage > 1) {
                    loadMorePage--;
                    dataAdapter.loadMoreFail();
                }
                ToastUtils.showCenterToast(mContext, errorMsg);
            }
        });
    }

    //充值适配器
    private void adapter() {
        // 绑定数据源
        dataAdapter = new RechargeAdapters(R.layout.item_recharge_record, list);
        // Records scroll vertically, one per row.
        rv_recharge_record.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        //设置item点击监听
        dataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        //设置加载样式
        dataAdapter.setLoadMoreView(new CustomLoadMoreView());
        //设置监听
        dataAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The check runs after a 0.8 s delay on the main thread.
                Handler handler=new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Another page is asked for only once at least one full page is held. For
                        // example, 7 rows (less than 10) ends loading with no request, 10 rows
                        // requests page 2, and 20 rows requests page 3.
                        if (list.size() >= loadMoreCount) {
                            loadMorePage++;
                            getRechargeList();
                        } else {
                            dataAdapter.loadMoreEnd();
                        }
                    }
                }, 800);
            }
        },rv_recharge_record);
        // 设置适配器
        rv_recharge_record.setAdapter(dataAdapter);
        // Lets the record list scroll while nested inside the page layout.
        rv_recharge_record.setNestedScrollingEnabled(true);//可滚动化
    }

    //六组充值的数字选项
    public ArrayList<ItemModel> getData() {

        // Each entry pairs view type 1001 with an amount string that is shown in the cell and
        // copied into the input when the cell is selected.
        ArrayList<ItemModel> list = new ArrayList<>();

        list.add(new ItemModel(1001,"100"));
        list.add(new ItemModel(1001,"300"));
        list.add(new ItemModel(1001,"500"));
        list.add(new ItemModel(1001,"1000"));
        list.add(new ItemModel(1001,"3000"));
        list.add(new ItemModel(1001,"5000"));

        return list;
    }


    //输入框文字变化监听
    private void EdittextMoneyInput() {
        bet_recharge_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is read again on each pass, because the replace calls below re-enter
                // this method.
                String edit = editable.toString();
                // Changing editable here makes afterTextChanged run again on the result. One
                // character is removed per pass until the text no longer starts with "0" or ".".
                // For example, "007" becomes "07" and then "7". A "0." start is kept.
                if (!TextUtils.isEmpty(edit)) {
                    if (edit.length() >= 1 && edit.startsWith("0") && !edit.startsWith("0.")) {
                        editable.replace(0, 1, "");
                    } else if (edit.startsWith(".")) {
                        editable.replace(0, 1, "");
                    }
                }
                // Each pass writes the current text to the pay label, so the label ends with the
                // fully stripped value.
                tv_pay_money.setText(editable);
            }
        });
    }


    @Override
    protected void initListener() {
        super.initListener();
        // Both views send their clicks to onClick below.
        iv_back.setOnClickListener(this);
        btn_btn_pay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_btn_pay:
                // Only empty text is rejected; any other text is sent as rechargeAmount exactly as
                // typed.
                if (bet_recharge_money.getText().toString().equals("")) {
                    ToastUtils.showCenterToast(this, "请输入充值金额");
                } else {
                    PayMoney();
                }
                break;
        }
    }


    /**
     * Grid of preset amounts with single selection. lastPressIndex holds the selected position, or
     * -1 when nothing is selected.
     */
    public class DemoAdapter extends RecyclerView.Adapter<DemoAdapter.BaseViewHolder> {
        private ArrayList<ItemModel> dataList = new ArrayList<>();
        /**
         * Read by OneViewHolder.setData on every bind to decide which cell is highlighted.
         */
        private int lastPressIndex = -1;

        /**
         * 填充数据
         */
        public void replaceAll(ArrayList<ItemModel> data) {
            // The items are copied into the adapter's own list, so later changes to the caller's
            // list do not affect the grid; null or empty input leaves the grid empty.
            dataList.clear();
            if (data != null && data.size() > 0) {
                dataList.addAll(data);
            }
            notifyDataSetChanged();
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View type 1001 inflates R.layout.one into a OneViewHolder.
            switch (viewType) {
                case 1001:
                    return new OneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.one, parent, false));
            }
            return null;
        }


        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // Only the item's data string reaches the holder; its type has already been used to
            // choose the holder.
            holder.setData(dataList.get(position).data);
        }

        /**
         * 返回类型
         */
        @Override
        public int getItemViewType(int position) {
            // The value returned here arrives as viewType in onCreateViewHolder.
            return dataList.get(position).type;
        }

        /**
         * 返回长度
         */
        @Override
        public int getItemCount() {
            return dataList != null ? dataList.size() : 0;
        }

        /**
         * Base holder; its setData does nothing, so subclasses decide what binding means.
         */
        public class BaseViewHolder extends RecyclerView.ViewHolder {

            public BaseViewHolder(View itemView) {
                super(itemView);
            }

            void setData(Object data) {

            }
        }

        /**
         * 第一个布局
         */
        private class OneViewHolder extends BaseViewHolder {
            private BiscuitTextView tv;
            private ImageView iv_check;

            public OneViewHolder(View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tv);
                iv_check = itemView.findViewById(R.id.iv_check);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("TAG", "OneViewHolder: ");
                        // Tapping the selected cell clears the selection, and tapping any other
                        // cell selects it. For example, tapping position 2 ("500") twice goes 2
                        // and then -1.
                        int position = getAdapterPosition();
                        if (lastPressIndex == position) {
                            lastPressIndex = -1;
                        } else {
                            lastPressIndex = position;
                        }
                        // A full rebind is needed because the previously selected cell must lose
                        // its highlight as well.
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            void setData(Object data) {
                if (data != null) {
                    String string = (String) data;
                    tv.setText(string);
                    // The selected cell pushes its amount into the input and the pay label each
                    // time it is bound, not only when it is tapped. Deselecting leaves the input
                    // unchanged.
                    if (getAdapterPosition() == lastPressIndex) {
                        // Setting the input also fires the text watcher, which updates
                        // tv_pay_money as well.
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


        /**
         * 第二个布局
         */
        private class TWoViewHolder extends BaseViewHolder {
            /**
             * Looked up from R.id.et; setData defers to the base, which does nothing.
             */
            private EditText et;

            public TWoViewHolder(View itemView) {
                super(itemView);
                et = itemView.findViewById(R.id.et);
            }

            @Override
            void setData(Object data) {
                super.setData(data);
            }
        }
    }


    //点击调起支付
    private void PayMoney() {
        // The dialog opens before the request, and each response path closes it.
        loadProgressDialog.show();
        Map<String, String> parmas = new HashMap<>();

        parmas.put("description", "钱包充值");
        // Pay method and pay type come from fixed positions in the CommonConstants arrays.
        parmas.put("payMethod", CommonConstants.rechargeType[1]);
        parmas.put("payType", CommonConstants.payType[0]);
        // The amount is sent as the raw input string, not as a parsed number.
        parmas.put("rechargeAmount", bet_recharge_money.getText().toString());
        LogUtils.e(TAG, "--------------" + parmas.toString());

        String json = new Gson().toJson(parmas);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        RetrofitPresenter.request(RetrofitPresenter.getProject(WxPayMoneyService.class).xwPayMoney(body), new RetrofitPresenter.IResponseListener<BaseResponse<PayMoneyEty>>() {

            @Override
            public void onSuccess(BaseResponse<PayMoneyEty> response) {
                // Payment starts only when the body reports a true result; a false result just
                // closes the dialog.
                if (response.getCode() == 1 && response.getData() != null) {
                    loadProgressDialog.dismiss();
                    if (response.getData().isResult()){
                        jumpWXPay(response.getData().getWxSignatureApp());
                    }

                } else {
                    loadProgressDialog.dismiss();
                    showCenterToast(response.getExceptionMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                LogUtils.e(TAG, "=========" + errorMsg.toString());
                ToastUtils.showCenterToast(mContext,errorMsg);
                loadProgressDialog.dismiss();
            }
        });
    }





    //获取签名
    private void gETWxSignature(String PrepayId) {

        // Posts the prepay id as JSON under "prepay_id" to the signature endpoint.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("prepay_id",PrepayId);

        String json = new Gson().toJson(parmas);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        RetrofitPresenter.request(RetrofitPresenter.getProject(WxPayMoneyService.class).WxSignature(body), new RetrofitPresenter.IResponseListener<BaseResponse<PaySignEty>>() {

            @Override
            public void onSuccess(BaseResponse<PaySignEty> response) {
                // The dialog is closed before the code is checked, so it closes on every reply;
                // onFail closes it as well.
                loadProgressDialog.dismiss();
                if (response.getCode() == 1 && response.getData() != null) {
                    PaySignEty payEty = new PaySignEty();
                    payEty = response.getData();

                } else {
                    showCenterToast(response.getExceptionMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                loadProgressDialog.dismiss();
                LogUtils.e(TAG, "=========" + errorMsg.toString());
            }
        });
    }
    //调起微信支付
    private void jumpWXPay(PayMoneyEty.WxSignatureAppDTO wxSignatureApp) {
        // Each server-supplied field is copied unchanged into PayReq, because sign must match the
        // other six values exactly.
        PayReq payReq = new PayReq();
        payReq.appId = wxSignatureApp.getAppId();
        payReq.partnerId = wxSignatureApp.getPartnerId();
        payReq.prepayId = wxSignatureApp.getPrepayId();
        payReq.packageValue = wxSignatureApp.getPackageValue();
        payReq.nonceStr = wxSignatureApp.getNonceStr();
        payReq.timeStamp = wxSignatureApp.getTimeStamp();
        payReq.sign = wxSignatureApp.getSign();
        // Hands the request to the WeChat app; when the user comes back, onResume reloads the
        // records.
        api.sendReq(payReq);
    }

}
