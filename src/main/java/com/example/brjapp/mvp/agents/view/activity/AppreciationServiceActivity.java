/*
 * Runs a screen for buying SMS or voice packages. The user picks a recharge type and a payment
 * method, either account balance or WeChat, and the screen shows the current SMS and voice
 * balances, the packages on offer and a paged list of past recharges. initView wires three
 * selection adapters and starts requests for balances, packages, records and the wallet total. The
 * requests and click handlers share state through fields: the chosen package, the recharge type,
 * the pay type, the wallet total, and the record list with its page counter. Pressing pay depends
 * on that state already being filled by earlier replies or taps.
 */
package com.example.brjapp.mvp.agents.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.brjapp.R;
import com.example.brjapp.constant.CommonConstants;
import com.example.brjapp.mvp.agents.model.alarmEntity;
import com.example.brjapp.mvp.factory.model.finance.RechargeRecordEty;
import com.example.brjapp.mvp.agents.model.finance.financeDetailsEty;
import com.example.brjapp.mvp.agents.model.finance.payMoney.PayMoneyEty;
import com.example.brjapp.mvp.factory.model.finance.payMoney.SmsPackageListEty;
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.presenter.service.AppreciationService;
import com.example.brjapp.mvp.agents.presenter.service.FinanceService;
import com.example.brjapp.mvp.agents.view.adapter.RechargeAdapters;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorbebex.biscuit.widget.base.BiscuitTextView;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.LoadProgressDialog;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.ProgressDialogUtil;
import com.dratetra.mall.common.utils.ToastUtils;
import com.dratetra.mall.common.utils.UiUtils;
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
 * 描述：短信充值
 * 文件名：AppreciationServiceActivity
 */
public class AppreciationServiceActivity extends BaseActivity {
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;

    /**
     * Holds the two recharge-type tabs, SMS and voice, driven by FirstAdapter.
     */
    @ViewInject(R.id.rv_recharge_type)
    private RecyclerView rv_recharge_type;
    /**
     * Holds the two payment-method cells, driven by RecharTypeAdapter.
     */
    @ViewInject(R.id.rv_recharge_tyep)
    private RecyclerView rv_recharge_tyep;
    @ViewInject(R.id.rv_recharge_money)
    private RecyclerView rv_recharge_money;
    @ViewInject(R.id.tv_sim_count)
    private TextView tv_sim_count;
    @ViewInject(R.id.tv_pay_money)
    private TextView tv_pay_money;
    @ViewInject(R.id.tv_voice_count)
    private TextView tv_voice_count;
    @ViewInject(R.id.btn_btn_pay)
    private BiscuitTextView btn_btn_pay;
    @ViewInject(R.id.rv_appreciation_record)
    private RecyclerView rv_appreciation_record;
    @ViewInject(R.id.ll_nodata_page)
    private LinearLayout ll_nodata_page;

    /**
     * Holds the package the user has chosen, or null when none is chosen. onClick refuses to pay
     * while it is null, and paySubmit reads its id as comboId.
     */
    SmsPackageListEty smsPackageListEty;

    /**
     * Holds one icon for each payment method, in the same order as rechargeTypeList. initData
     * reads statusTitle[i] for each entry in that list, so both must have the same length.
     */
    private final static int statusTitle[] = {R.drawable.svg_yezf,R.drawable.svg_wxzf};
    List<SmsPackageListEty> list;
    /**
     * Holds the records shown so far across all loaded pages. It stays null until the first
     * non-empty page arrives.
     */
    List<RechargeRecordEty.RecordsDTO> listdata;
    private ArrayList<String> firstList = new ArrayList<>();
    private ArrayList<String> rechargeTypeList = new ArrayList<>();
    // 加载页面
    LoadProgressDialog loadProgressDialog;
    /**
     * WeChat API handle. It is created and registered in initView, and jumpWXPay sends payment
     * requests through it.
     */
    IWXAPI api;
    /**
     * This is the page number for the record search, starting at 1. It goes back to 1 whenever
     * the records reload from the start: a recharge, a tab change or a return to the screen.
     */
    private int loadMorePage = 1;
    /**
     * Sent as the page size. The load-more listener also uses it as a threshold: once listdata
     * holds at least this many rows, the next page is asked for. Since listdata collects every
     * page, the end is found when a page comes back empty.
     */
    private int loadMoreCount = 10;
    NumAdapter numAdapter;
    RechargeAdapters dataAdapter;
    /**
     * Each getRechargeList call increments this and captures the new value. A reply whose captured
     * id no longer matches belongs to an older request and is ignored. For example, a page-2 reply
     * that arrives after a tab switch does not append voice rows to SMS data.
     */
    private int recordRequestId = 0;
    /**
     * Sent as the record filter in getRechargeList. It also picks which endpoint paySubmit calls.
     */
    String rechargeType = "2";//2-短信充值，3-语音充值
    /**
     * RecharTypeAdapter sets this: cell 0 gives "3" and cell 1 gives "1". The default "3" matches
     * cell 0 being highlighted first.
     */
    String playType = "3"; //1-微信支付，3-账户支付
    private List<alarmEntity> typeData = new ArrayList<>();
    String description = "短信充值";
    String setMealId = "";
    /**
     * Wallet total filled by getWallet. It stays 0 until a non-empty total arrives, so account
     * payment of any positive price is refused before then.
     */
    double totalMoneys = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_appreciation_service;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Tab labels are added in the order that FirstAdapter maps to rechargeType: position 0 is
        // SMS ("2") and position 1 is voice ("3").
        firstList.add("短信充值");
        firstList.add("语音充值");
        rechargeTypeList.add("余额支付");
        rechargeTypeList.add("微信支付");

        // Pairs each payment name with its icon. typeData must be filled before initView builds
        // RecharTypeAdapter from it.
        for (int i = 0; i < rechargeTypeList.size(); i++) {
            alarmEntity s = new alarmEntity(rechargeTypeList.get(i), statusTitle[i]);
            typeData.add(s);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        Utils.setStatusTextColor(true, this);
        // Creates the WeChat handle and registers the app with WeChat, which must happen before
        // jumpWXPay calls sendReq.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        //充值类型
        rv_recharge_type.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        FirstAdapter firstAdapter = new FirstAdapter(this, firstList);
        rv_recharge_type.setAdapter(firstAdapter);

        //支付方式
        rv_recharge_tyep.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        RecharTypeAdapter recharTypeAdapter = new RecharTypeAdapter(this, typeData);
        rv_recharge_tyep.setAdapter(recharTypeAdapter);

        // Stays visible until the package request answers, because both of its callbacks dismiss
        // it.
        loadProgressDialog = new LoadProgressDialog(this, "");
        loadProgressDialog.show();

        // Starts the first batch of requests. Initadapter creates dataAdapter, which the record
        // callback uses, so it must exist before a record reply is handled.
        getSMSCount();
        getPacakageData(1);
        getRechargeList();
        Initadapter();

        // Fills totalMoneys, which the account-payment check in onClick compares against the
        // price.
        getWallet();
    }

    //     smsPackageType：1-短信类型’2-语音类型
    private void getPacakageData(int smsPackageType) {
        // Posts {"type": n} as JSON. Here 1 asks for SMS packages and 2 for voice packages, as the
        // tab clicks pass them.
        Map<String, Object> params = new HashMap<>();
        params.put("type", smsPackageType);
        LogUtils.e(TAG, "--------------" + params.toString());
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        RetrofitPresenter.request(RetrofitPresenter.getProject(AppreciationService.class)
                .getSMSPacakge(body), new RetrofitPresenter.IResponseListener<BaseResponse<List<SmsPackageListEty>>>() {
            @Override
            public void onSuccess(BaseResponse<List<SmsPackageListEty>> response) {
                loadProgressDialog.dismiss();
                list = new ArrayList<>();
                clearPackageSelection();
                // The list, the chosen package, the price and the package cells are reset before
                // the code check, so a reply with no packages leaves nothing selected.
                if (response.getCode() == 1) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        list = response.getData();
                        // Preselects the first package so pay works without a tap. This matches
                        // NumAdapter starting with index 0. The price label set here is the text
                        // that onClick later parses.
                        tv_pay_money.setText(list.get(0).getAmount());
                        smsPackageListEty = new SmsPackageListEty();
                        smsPackageListEty = list.get(0);
                        setMealId = list.get(0).getId();

                        // A new adapter is attached on each load, so its selection index starts
                        // again at 0 for the new package list.
                        rv_recharge_money.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                        numAdapter = new NumAdapter(AppreciationServiceActivity.this, list);
                        rv_recharge_money.setAdapter(numAdapter);
                        numAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onFail(String message) {
                // A failed load also clears the selection, so pressing pay shows the no-package
                // toast instead of paying for an old package.
                loadProgressDialog.dismiss();
                clearPackageSelection();
            }
        });
    }

    /**
     * Detaching the adapter removes the old package cells. Clearing smsPackageListEty makes
     * onClick refuse payment until a new list arrives.
     */
    private void clearPackageSelection() {
        smsPackageListEty = null;
        setMealId = "";
        tv_pay_money.setText("");
        rv_recharge_money.setAdapter(null);
    }

    /**
     * Calls the same finance endpoint as getWallet but only fills the SMS and voice balance
     * labels. On failure or a non-1 code, the labels keep their previous text.
     */
    private void getSMSCount() {
        RetrofitPresenter.request(RetrofitPresenter.getProject(FinanceService.class)
                .getFinanceDetails(), new RetrofitPresenter.IResponseListener<BaseResponse<financeDetailsEty>>() {
            @Override
            public void onSuccess(BaseResponse<financeDetailsEty> response) {
                if (response.getCode() == 1) {
                    if (response.getData() != null) {
                        tv_sim_count.setText(response.getData().getSmsAmountBalance());
                        tv_voice_count.setText(response.getData().getVoiceAmountBalance());
                    }
                }
            }

            @Override
            public void onFail(String message) {

            }
        });
    }


    @Override
    protected void initListener() {
        super.initListener();
        // Both views send clicks to onClick, which tells them apart by id.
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
                // The price is read back from tv_pay_money, so that label is where the amount
                // comes from. Empty text does nothing, and non-empty text must parse as a number.
                if (smsPackageListEty != null) {
                    String payMoney = tv_pay_money.getText().toString();

                    switch (playType) {
                        case "1":
                            if (!payMoney.equals("")) {
                                // WeChat payment goes ahead only for a positive amount, and the
                                // dialog shown here is dismissed in paySubmit's callbacks.
                                if (Double.parseDouble(payMoney) > 0) {
                                    loadProgressDialog.show();
                                    paySubmit();
                                } else {
                                    ToastUtils.showCenterToast(AppreciationServiceActivity.this, "支付金额为0，不可通过微信支付");
                                }

                            }
                            break;
                        case "3":
                            if (!payMoney.equals("")) {
                                double price = Double.parseDouble(payMoney);
                                // Account payment needs the wallet total to cover the price. For
                                // example, a total of 50.0 with price 30 opens the confirm dialog,
                                // and price 60 shows the low-balance toast.
                                if (totalMoneys >= price) {
                                    // paySubmit runs only from the positive button, so cancelling
                                    // sends nothing.
                                    myDialog.setGone()
                                            .setTitle("提示")
                                            .setMsg("请点击确认按钮充值")
                                            .setNegativeButton("取消", null)
                                            .setPositiveButton("确认", 0xFF1449CE, view -> {
                                                loadProgressDialog.show();
                                                paySubmit();
                                            })
                                            .show();
                                } else {
                                    ToastUtils.showCenterToast(AppreciationServiceActivity.this, "钱包余额不足，请充值");
                                }

                            }
                            break;
                    }
                } else {
                    ToastUtils.showCenterToast(AppreciationServiceActivity.this, "当前暂无套餐");
                }
                break;
        }
    }


    /**
     * 描述：支付提交
     */
    private void paySubmit() {
        // The JSON carries payType from playType and comboId from the chosen package. The caller
        // must make sure smsPackageListEty is non-null, as onClick does.
        Map<String, Object> params = new HashMap<>();
        params.put("description", "支付");
        params.put("payType", playType);//1-微信支付，3-账户支付
        params.put("comboId", smsPackageListEty.getId());
        params.put("payMethod", CommonConstants.rechargeType[1]);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        LogUtils.e(TAG, "--------------" + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // "2" posts to smsRecharge and "3" posts to voiceRecharge. Both take the same body.
        switch (rechargeType) {
            case "2": //短信充值
                RetrofitPresenter.request(RetrofitPresenter.getProject(AppreciationService.class)
                        .smsRecharge(body), new RetrofitPresenter.IResponseListener<BaseResponse<PayMoneyEty>>() {
                    @Override
                    public void onSuccess(BaseResponse<PayMoneyEty> response) {
                        loadProgressDialog.dismiss();
                        // Follow-up runs only when the code is 1, data is present and isResult is
                        // true. Any other reply just closes the progress dialog.
                        if (response.getCode() == 1) {
                            if (response.getData() != null) {
                                if (response.getData().isResult()) {
                                    switch (playType) {
                                        case "1":
                                            // Hands the server-signed order to WeChat and then
                                            // refetches the balances. onResume refetches again
                                            // when the user comes back from WeChat.
                                            jumpWXPay(response.getData().getWxSignatureApp());
                                            getSMSCount();
                                            break;
                                        case "3":
                                            ToastUtils.showCenterToast(AppreciationServiceActivity.this, "充值成功");
                                            getSMSCount();
                                            break;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        loadProgressDialog.dismiss();
                    }
                });
                break;
            case "3": //语音充值
                RetrofitPresenter.request(RetrofitPresenter.getProject(AppreciationService.class)
                        .voiceRecharge(body), new RetrofitPresenter.IResponseListener<BaseResponse<PayMoneyEty>>() {
                    @Override
                    public void onSuccess(BaseResponse<PayMoneyEty> response) {
                        loadProgressDialog.dismiss();
                        if (response.getCode() == 1) {
                            if (response.getData() != null) {
                                if (response.getData().isResult()) {
                                    switch (playType) {
                                        case "1":
                                            jumpWXPay(response.getData().getWxSignatureApp());
                                            // After a voice recharge, paging restarts at page 1
                                            // and the record list is emptied so the reload
                                            // replaces the rows instead of appending to them.
                                            loadMorePage = 1;
                                            loadMoreCount = 10;
                                            if (listdata != null) {
                                                listdata.clear();
                                            }
                                            getRechargeList();
                                            break;
                                        case "3":
                                            ToastUtils.showCenterToast(AppreciationServiceActivity.this, "充值成功");
                                            getSMSCount();
                                            loadMorePage = 1;
                                            loadMoreCount = 10;
                                            if (listdata != null) {
                                                listdata.clear();
                                            }
                                            getRechargeList();
                                            break;
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onFail(String message) {
                        loadProgressDialog.dismiss();
                    }
                });
                break;
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, including when the WeChat app hands control
        // back after payment. After an 800 ms delay the counts, records and wallet total are
        // fetched again. listdata is cleared so the records replace the old rows.
        new Handler().postDelayed(() -> {
            getSMSCount();
            loadMorePage = 1;
            if (listdata != null) {
                listdata.clear();
                dataAdapter.notifyDataSetChanged();
            }
            getRechargeList();
            getWallet();
        }, 800);
    }

    //调起微信支付
    private void jumpWXPay(PayMoneyEty.WxSignatureAppDTO payBean) {
        // Copies each field of the server-signed order into the WeChat PayReq unchanged. sendReq
        // opens WeChat, and nothing here waits for the payment result.
        PayReq request = new PayReq();
        request.appId = payBean.getAppId();
        request.partnerId = payBean.getPartnerId();
        request.prepayId = payBean.getPrepayId();
        request.packageValue = payBean.getPackageValue();
        request.nonceStr = payBean.getNonceStr();
        request.timeStamp = payBean.getTimeStamp();
        request.sign = payBean.getSign();
        api.sendReq(request);
    }

    //服务记录列表
    private void Initadapter() {
        // listdata may still be null here. The adapter's rows are set later by setNewData in
        // getRechargeList.
        dataAdapter = new RechargeAdapters(R.layout.item_recharge_record, listdata);
        rv_appreciation_record.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        dataAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Runs when the list is scrolled to its end. After 800 ms it asks for the next page if
        // listdata has reached loadMoreCount rows. For example, 7 rows on page 1 ends loading at
        // once, while 10 rows requests page 2.
        dataAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
            if (listdata.size() >= loadMoreCount) {
                loadMorePage++;
                getRechargeList();
            } else {
                dataAdapter.loadMoreEnd();
            }
        }, 800), rv_appreciation_record);

        rv_appreciation_record.setAdapter(dataAdapter);
        rv_appreciation_record.setNestedScrollingEnabled(true);
    }


    private void getRechargeList() {
        Map<String, Object> params = new HashMap<>();
        params.put("rechargeType", rechargeType); //2-短信充值，3-语音充值
        Map<String, Object> paramsList = new HashMap<>();
        // The body looks like {"current": 1, "param": {"rechargeType": "2"}, "size": 10} for the
        // first SMS page.
        paramsList.put("current", loadMorePage);
        paramsList.put("param", params);
        paramsList.put("size", loadMoreCount);
        LogUtils.e(TAG, "--------------" + paramsList);
        Gson gson = new Gson();
        String json = gson.toJson(paramsList);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // Captures this call's id for the staleness check in both callbacks.
        final int requestId = ++recordRequestId;
        RetrofitPresenter.request(RetrofitPresenter.getProject(FinanceService.class)
                .rechargeRecordPageSearch(body), new RetrofitPresenter.IResponseListener<BaseResponse<RechargeRecordEty>>() {
            @Override
            public void onSuccess(BaseResponse<RechargeRecordEty> response) {
                if (requestId != recordRequestId) {
                    return;
                }
                if (response.getCode() == 1 && response.getData() != null) {
                    // A non-empty page is appended when rows already exist; otherwise it becomes
                    // the list. Either way the adapter gets the combined list and the no-data view
                    // is hidden.
                    if (response.getData().getRecords().size() > 0) {
                        if (listdata != null && listdata.size() > 0) {
                            LogUtils.e(TAG, "-----------list != null && list.size() > 0----------");
                            dataAdapter.loadMoreComplete();
                            listdata.addAll(response.getData().getRecords());
                        } else {
                            LogUtils.e(TAG, "-----------list ====== null && list.size() < 0----------");
                            listdata = response.getData().getRecords();
                            dataAdapter.loadMoreEnd();
                        }
                        dataAdapter.setNewData(listdata);
                        dataAdapter.loadMoreComplete();
                        ll_nodata_page.setVisibility(View.GONE);
                    } else {
                        // An empty page after earlier rows means the end was reached. loadMorePage
                        // steps back so it names the last non-empty page, e.g. pages 1 and 2
                        // loaded, page 3 empty, so the counter returns to 2.
                        if (listdata != null && listdata.size() > 0) {
                            dataAdapter.loadMoreEnd();
                            loadMorePage--;
                            ll_nodata_page.setVisibility(View.GONE);
                        } else {
                            // An empty first page shows the no-data view.
                            dataAdapter.loadMoreFail();
                            ll_nodata_page.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A non-1 code or missing data shows the no-data view and the server's
                    // message.
                    ll_nodata_page.setVisibility(View.VISIBLE);
                    showCenterToast(response.getExceptionMsg());
                    ProgressDialogUtil.dismissProgressDialog();
                }
            }

            @Override
            public void onFail(String message) {
                LogUtils.e(TAG, "=========" + message);
                // Only the newest request, and only a page beyond the first, undoes the page step.
                // For example, a failed page 3 resets the counter to 2 so the next scroll asks for
                // page 3 again.
                if (requestId == recordRequestId && loadMorePage > 1) {
                    loadMorePage--;
                    dataAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Shows the recharge-type tabs. index holds the selected position, starting at 0. A tap stores
     * the position, rebinds every tab so only one looks checked, and switches rechargeType, the
     * package list and the records.
     */
    public class FirstAdapter extends RecyclerView.Adapter<FirstAdapter.MyViewHolder> {
        private Context context;
        private ArrayList<String> firstList;
        private ArrayList<String> secondList;
        int index = 0;

        public FirstAdapter(Context context, ArrayList<String> firstList) {
            this.context = context;
            this.firstList = firstList;
        }

        @NonNull
        @Override
        public FirstAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflates without a parent, so layout params from the item's root are not applied by
            // the RecyclerView.
            View v = LayoutInflater.from(context).inflate(R.layout.item_title_type, null);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull FirstAdapter.MyViewHolder firstHolder, int i) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;//当前分辨率 宽度像素
            firstHolder.rb_type.setMinimumWidth(screenWidth / 3);
            firstHolder.rb_type.setText(firstList.get(i));
            firstHolder.rb_type.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (i == 3) {
                firstHolder.rb_type.setEnabled(false);
            }
            // The text colour set on tap is immediately refreshed by notifyDataSetChanged, which
            // rebinds every tab from index.
            firstHolder.rb_type.setOnClickListener(v -> {
                firstHolder.rb_type.setTextColor(getResources().getColor(com.dratetra.mall.common.R.color.color_1879FF));
                index = i;
                notifyDataSetChanged();
                switch (i) {
                    case 0:
                        getPacakageData(1);
                        // rechargeType must be updated before getRechargeList, because that
                        // request reads the field for its filter. getPacakageData takes its type
                        // as an argument instead.
                        rechargeType = "2";
                        description = "短信充值";
                        // Paging restarts and old rows are cleared so the new type's records
                        // replace the previous type's.
                        loadMorePage = 1;
                        if (listdata != null) {
                            listdata.clear();
                            dataAdapter.notifyDataSetChanged();
                        }
                        getRechargeList();
                        break;
                    case 1:
                        rechargeType = "3";
                        getPacakageData(2);
                        description = "语音充值";
                        loadMorePage = 1;
                        if (listdata != null) {
                            listdata.clear();
                            dataAdapter.notifyDataSetChanged();
                        }
                        getRechargeList();
                        break;
                }
            });

            // Rebinding styles each tab from index, with blue text and a visible check mark for
            // the selected tab.
            if (index == i) {
                firstHolder.rb_type.setChecked(true);
                firstHolder.rb_type.setTextColor(getResources().getColor(com.dratetra.mall.common.R.color.color_1879FF));
                firstHolder.iv_check.setVisibility(View.VISIBLE);
            } else {
                firstHolder.rb_type.setChecked(false);
                firstHolder.rb_type.setTextColor(getResources().getColor(com.dratetra.mall.common.R.color.color_1E3557));
                firstHolder.iv_check.setVisibility(View.INVISIBLE);
            }

        }


        @Override
        public int getItemCount() {
            return firstList.size();
        }

        @SuppressLint("WrongViewCast")
        class MyViewHolder extends RecyclerView.ViewHolder {
            RecyclerView rv_question_radio;
            RadioButton rb_type;
            ImageView iv_check;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                rb_type = itemView.findViewById(R.id.rb_type);
                iv_check = itemView.findViewById(R.id.iv_check);
            }
        }
    }


    /**
     * Shows the payment-method cells built from typeData. Position 0 maps to playType "3"
     * (balance) and position 1 to "1" (WeChat), which matches the order in which initData adds
     * them.
     */
    public class RecharTypeAdapter extends RecyclerView.Adapter<RecharTypeAdapter.MyViewHolder> {
        private Context context;
        private ArrayList<String> secondList;
        private List<alarmEntity> firstList;
        int index = 0;

        public RecharTypeAdapter(Context context, List<alarmEntity> firstList) {
            this.context = context;
            this.firstList = firstList;
        }

        @NonNull
        @Override
        public RecharTypeAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_title_type, null);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecharTypeAdapter.MyViewHolder firstHolder, int i) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;//当前分辨率 宽度像素
            firstHolder.rb_type.setMinimumWidth(screenWidth / 2);
            firstHolder.rb_type.setText(firstList.get(i).getTypeName());
            Drawable status = getResources().getDrawable(firstList.get(i).getImgs());
            // setCompoundDrawables draws a drawable within its own bounds, so the bounds must be
            // set first or the icon is not drawn at size.
            status.setBounds(0, 0, status.getMinimumWidth(), status.getMinimumHeight());
            firstHolder.rb_type.setCompoundDrawables(status, null, null, null);
            firstHolder.rb_type.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));

            firstHolder.rb_type.setOnClickListener(v -> {
                firstHolder.rb_type.setTextColor(getResources().getColor(com.dratetra.mall.common.R.color.color_1879FF));
                index = i;
                notifyDataSetChanged();
                switch (i) {
                    case 0:
                        playType = "3";
                        break;
                    case 1:
                        playType = "1";
                        break;
                }
            });

            // The selected balance cell gets a blue background. The selected WeChat cell gets a
            // green-tinted icon and a green background.
            if (index == i) {
                firstHolder.iv_check.setVisibility(View.VISIBLE);
                firstHolder.rb_type.setTextColor(getResources().getColor(R.color.white));
                firstHolder.rb_type.setChecked(true);
                if (index == 0) {
                    firstHolder.rb_type.setBackgroundColor(getResources().getColor(com.dratetra.mall.common.R.color.color_1879FF));
                } else {
                    status.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#30A069"), PorterDuff.Mode.SRC_ATOP));
                    firstHolder.rb_type.setCompoundDrawables(status, null, null, null);
                    firstHolder.rb_type.setBackgroundColor(getResources().getColor(com.dratetra.mall.common.R.color.color_00CE65));
                }
            } else {
                firstHolder.rb_type.setChecked(false);
                firstHolder.rb_type.setTextColor(getResources().getColor(R.color.black));
                firstHolder.rb_type.setBackgroundColor(getResources().getColor(com.dratetra.mall.common.R.color.color_EFFAFE));
                firstHolder.iv_check.setVisibility(View.INVISIBLE);
                // When the balance cell is selected, the unselected WeChat cell's icon is tinted
                // white. When WeChat is selected, the balance cell shows an untinted svg_yezf
                // icon.
                if (index == 0) {
                    status.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP));
                    firstHolder.rb_type.setCompoundDrawables(status, null, null, null);
                } else {
                    firstHolder.rb_type.setCompoundDrawables(status, null, null, null);

                    Drawable wx = getResources().getDrawable(R.drawable.svg_yezf);
                    wx.setBounds(0, 0, wx.getMinimumWidth(), wx.getMinimumHeight());
                    firstHolder.rb_type.setCompoundDrawables(wx, null, null, null);
                }
            }

        }


        @Override
        public int getItemCount() {
            return firstList.size();
        }

        @SuppressLint("WrongViewCast")
        class MyViewHolder extends RecyclerView.ViewHolder {
            RecyclerView rv_question_radio;
            RadioButton rb_type;
            ImageView iv_check;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                rb_type = itemView.findViewById(R.id.rb_type);
                iv_check = itemView.findViewById(R.id.iv_check);
            }
        }
    }


    /**
     * Shows the packages of the current type, with index holding the selected position (starting
     * at 0). A tap updates the price label, smsPackageListEty and setMealId together, then rebinds
     * so only one cell looks checked.
     */
    public class NumAdapter extends RecyclerView.Adapter<NumAdapter.MyViewHolder> {
        private Context context;
        private List<SmsPackageListEty> data;
        int index = 0;

        public NumAdapter(AppreciationServiceActivity context, List<SmsPackageListEty> data) {
            this.context = context;
            this.data = data;
        }

        @NonNull
        @Override
        public NumAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_recharge_num, null);
            return new MyViewHolder(v);
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onBindViewHolder(@NonNull NumAdapter.MyViewHolder holder, int position) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;//当前分辨率 宽度像素
            // Three cells share the screen width minus 32 dp. For example, on a 1080 px screen
            // where 32 dp is 96 px, each cell is at least 328 px wide.
            holder.rb_recharge_num.setMinimumWidth((screenWidth - UiUtils.dip2px(mContext, 32)) / 3);
            // Appending "" produces a String, so the CharSequence overload of setText is used. If
            // getAvailableNum returns an int, passing it directly would be taken as a string
            // resource id.
            holder.rb_recharge_num.setText(data.get(position).getAvailableNum() + "");
            holder.rb_recharge_num.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onClick(View view) {
                    index = position;
                    // The amount written here is what onClick parses as the price when pay is
                    // pressed.
                    tv_pay_money.setText(data.get(position).getAmount());
                    smsPackageListEty = new SmsPackageListEty();
                    smsPackageListEty = data.get(position);
                    setMealId = data.get(position).getId();
                    notifyDataSetChanged();
                }
            });
            if (index == position) {
                holder.rb_recharge_num.setChecked(true);
                holder.rb_recharge_num.setTextColor(getResources().getColor(com.dratetra.mall.common.R.color.color_1879FF));
                holder.iv_check.setVisibility(View.VISIBLE);
            } else {
                holder.rb_recharge_num.setChecked(false);
                holder.rb_recharge_num.setTextColor(getResources().getColor(com.dratetra.mall.common.R.color.color_1E3557));
                holder.iv_check.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            RecyclerView rv_question_radio;
            RadioButton rb_recharge_num;
            ImageView iv_check;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                rb_recharge_num = itemView.findViewById(R.id.rb_recharge_num);
                iv_check = itemView.findViewById(R.id.iv_check);
            }
        }
    }


    /**
     * Reads the account total from the finance details and parses it into totalMoneys only when
     * the text is non-empty. A failure or a non-1 code leaves the previous value in place.
     */
    private void getWallet() {
        RetrofitPresenter.request(RetrofitPresenter.getProject(FinanceService.class)
                .getFinanceDetails(), new RetrofitPresenter.IResponseListener<BaseResponse<financeDetailsEty>>() {
            @Override
            public void onSuccess(BaseResponse<financeDetailsEty> response) {
                if (response.getCode() == 1) {
                    if (response.getData() != null) {
                        //账户总额
                        String balanceTotal = response.getData().getBalanceTotal();
                        if (!balanceTotal.equals("")) {
                            totalMoneys = Double.parseDouble(balanceTotal);
                        }

                    }
                }
            }

            @Override
            public void onFail(String message) {

            }
        });
    }
}
