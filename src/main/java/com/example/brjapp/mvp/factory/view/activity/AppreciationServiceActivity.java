/*
 * Runs a screen where the user buys SMS or voice packages and pays for them from the wallet
 * balance or through the WeChat open SDK. Three grids drive shared activity fields: the category
 * tabs set rechargeType and reload packages and records, the package grid sets smsPackageListEty
 * and the displayed amount, and the payment grid sets playType. The pay button reads those fields,
 * checks the amount against totalMoneys loaded by getWallet, and calls paySubmit, which posts to
 * the SMS or voice endpoint. Recharge records are paged into RechargeAdapters, and
 * recordRequestSeq makes sure only the newest page request is applied. onResume refreshes counts,
 * records and balance after an 800 ms delay.
 */
package com.example.brjapp.mvp.factory.view.activity;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.constant.CommonConstants;
import com.example.brjapp.mvp.agents.model.finance.payMoney.PayMoneyEty;
import com.example.brjapp.mvp.factory.model.alarmEntity;
import com.example.brjapp.mvp.factory.model.finance.RechargeRecordEty;
import com.example.brjapp.mvp.factory.model.finance.financeDetailsEty;
import com.example.brjapp.mvp.factory.model.finance.payMoney.SmsPackageListEty;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.AppreciationService;
import com.example.brjapp.mvp.factory.presenter.service.FinanceService;
import com.example.brjapp.mvp.factory.view.adapter.RechargeAdapters;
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

//通信服务
public class AppreciationServiceActivity extends BaseActivity {
    /**
     * Back arrow; onClick closes the activity when it is tapped.
     */
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    /**
     * Shows the selected package's amount; onClick parses this text as the sum to pay, so it must
     * hold a number or be empty.
     */
    @ViewInject(R.id.tv_pay_money)
    private TextView tv_pay_money;
    /**
     * Pay button, handled by onClick.
     */
    @ViewInject(R.id.btn_btn_pay)
    private BiscuitTextView btn_btn_pay;
    /**
     * Three-column grid of category tabs fed from firstList.
     */
    @ViewInject(R.id.rv_recharge_type)
    private RecyclerView rv_recharge_type;
    /**
     * Package grid; getPacakageData installs a new NumAdapter here on each non-empty reply and
     * clearPackageSelection detaches it.
     */
    @ViewInject(R.id.rv_recharge_money)
    private RecyclerView rv_recharge_money;
    /**
     * Two-column grid of payment methods fed from typeData.
     */
    @ViewInject(R.id.rv_recharge_tyep)
    private RecyclerView rv_recharge_tyep;
    /**
     * Record list; Initadapter runs after adapter() in initView, so its RechargeAdapters is the
     * adapter left attached.
     */
    @ViewInject(R.id.rv_appreciation_record)
    private RecyclerView rv_appreciation_record;
    /**
     * Remaining SMS count, filled by getSMSCount.
     */
    @ViewInject(R.id.tv_sim_count)
    private TextView tv_sim_count;
    /**
     * Remaining voice count, filled by getSMSCount.
     */
    @ViewInject(R.id.tv_voice_count)
    private TextView tv_voice_count;
    /**
     * Empty-state panel that getRechargeList shows or hides depending on whether any records
     * exist.
     */
    @ViewInject(R.id.ll_nodata_page)
    private LinearLayout ll_nodata_page;
    /**
     * Tab labels; index 0 is SMS and index 1 is voice, matching the cases in FirstAdapter's click
     * handler.
     */
    private ArrayList<String> firstList = new ArrayList<String>();
    /**
     * Paging adapter for recharge records; it is created once in Initadapter and fed by
     * getRechargeList.
     */
    RechargeAdapters dataAdapter;
    /**
     * Loaded records across pages; stays null until the first non-empty reply, which assigns the
     * reply's list and hands it to dataAdapter.
     */
    List<RechargeRecordEty.RecordsDTO> listdata;
    /**
     * Current package grid adapter, replaced on each successful package load.
     */
    NumAdapter numAdapter;
    /**
     * One-based page number sent as "current"; raised by load-more and lowered again when a
     * further page comes back empty or fails.
     */
    private int loadMorePage = 1;
    /**
     * Page size sent as "size"; the load-more check also uses it to decide whether another page
     * can exist.
     */
    private int loadMoreCount = 10;
    /**
     * Sequence counter for record requests; each getRechargeList call takes the next value, and a
     * reply whose value no longer matches is dropped.
     */
    private int recordRequestSeq = 0;
    /**
     * Packages from the latest successful reply.
     */
    List<SmsPackageListEty> list;
    /**
     * Package that will be paid for; null means none is selected and the pay button only shows a
     * toast.
     */
    SmsPackageListEty smsPackageListEty;
    /**
     * Also chooses the SMS or voice endpoint in paySubmit and the record filter in
     * getRechargeList; note that package loading uses 1 and 2 for the same two kinds.
     */
    String rechargeType="2";//充值类型 2短信,3语音
    /**
     * Sent as "payType"; RecharTypeAdapter sets it to "3" for row 0 and "1" for row 1.
     */
    String playType="3";//支付方式 1微信,3余额
    /**
     * Icons paired by index with rechargeTypeList in initData, so both must hold the same number
     * of entries.
     */
    private static final int[] statusTitle = new int[]{R.drawable.svg_yezf, R.drawable.svg_wxzf,};
    private List<alarmEntity> dataB = new ArrayList<>();
    WalkBAdapter walkBAdapter;
    private List<com.example.brjapp.mvp.agents.model.alarmEntity> typeData = new ArrayList<>();
    private ArrayList<String> rechargeTypeList = new ArrayList<String>();
    String description="短信充值";
    String setMealId="";
    /**
     * Wallet balance parsed by getWallet; it stays 0.00 until a non-empty balance arrives, so the
     * balance path blocks any amount above zero until then.
     */
    double totalMoneys=0.00;
    /**
     * Loading dialog shown in initView and before each payment, dismissed by package and payment
     * replies.
     */
    LoadProgressDialog loadProgressDialog;
    /**
     * Fills the label lists before initView builds adapters over them; typeData pairs each payment
     * label with the icon at the same index, for example "余额支付" with svg_yezf.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        firstList.add("短信充值");
        firstList.add("语音充值");
        rechargeTypeList.add("余额支付");
        rechargeTypeList.add("微信支付");
        for (int i = 0; i < rechargeTypeList.size(); i++) {
            typeData.add(new com.example.brjapp.mvp.agents.model.alarmEntity(rechargeTypeList.get(i), statusTitle[i]));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_appreciation_service;
    }

    /**
     * Registers the WeChat API, builds the tab and payment grids, then starts the first loads; the
     * dialog shown here is dismissed only by the package reply.
     */
    @Override
    protected void initView() {
        super.initView();
        Utils.setStatusTextColor(true, this);
        // The api field must be set before jumpWXPay can send a payment request.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER",true);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        // Three columns hold the two tabs, each at least a third of the screen wide.
        rv_recharge_type.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        FirstAdapter firstAdapter = new FirstAdapter(AppreciationServiceActivity.this, firstList);
        rv_recharge_type.setAdapter(firstAdapter);
        rv_recharge_tyep.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        RecharTypeAdapter recharTypeAdapter = new RecharTypeAdapter(AppreciationServiceActivity.this, typeData);
        rv_recharge_tyep.setAdapter(recharTypeAdapter);
        loadProgressDialog = new LoadProgressDialog(this, "");
        loadProgressDialog.show();
        adapter();//充值明细
        getSMSCount();//获取短信剩余条数
        // Package type 1 matches the initially checked SMS tab and rechargeType "2".
        getPacakageData(1);//套餐
         getRechargeList();//明细
        // Must run before any record reply arrives, because getRechargeList's callback calls
        // methods on dataAdapter.
        Initadapter();
        getWallet();//钱包
    }

    /**
     * Each successful, non-empty reply installs a new NumAdapter whose selection starts at 0. An
     * empty or failed reply clears the grid and the selection.
     */
    private void getPacakageData(int smsIndex) {
        // Builds the JSON body, for example {"type":1} for SMS packages or {"type":2} for voice.
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("type",smsIndex );  //1 短信，2语音
        LogUtils.e(TAG, "--------------" + mapData.toString());
        String search = new Gson().toJson(mapData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), search);
        RetrofitPresenter.request(RetrofitPresenter.getProject(AppreciationService.class).getSMSPacakge(body),
                new RetrofitPresenter.IResponseListener<BaseResponse<List<SmsPackageListEty>>>() {

                    @Override
                    public void onSuccess(BaseResponse<List<SmsPackageListEty>> response) {
                        // Dismissed before any result check, so the dialog closes on every reply.
                        loadProgressDialog.dismiss();
                        list = new ArrayList<>();
                        if (response.getCode() == 1 && response.getData() != null && response.getData().size() > 0) {
                            list = response.getData();
                            // Preselects the first package so its amount, entity and id agree with
                            // the new adapter's index 0.
                            tv_pay_money.setText(list.get(0).getAmount());
                            smsPackageListEty =new SmsPackageListEty();
                            smsPackageListEty=list.get(0);
                            setMealId=list.get(0).getId();
                            rv_recharge_money.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                            numAdapter = new NumAdapter(AppreciationServiceActivity.this, list);
                            rv_recharge_money.setAdapter(numAdapter);
                            numAdapter.notifyDataSetChanged();

                        } else {
                            clearPackageSelection();
                        }
                    }

                    @Override
                    public void onFail(String msg) {loadProgressDialog.dismiss();
                        clearPackageSelection();
                    }
                });
    }

    /**
     * Resets everything a package selection sets, so the pay button reports no package instead of
     * paying for a stale one from the other category.
     */
    private void clearPackageSelection() {
        smsPackageListEty = null;
        setMealId = "";
        tv_pay_money.setText("");
        rv_recharge_money.setAdapter(null);
    }

    /**
     * Fills both remaining counts from the finance details; a failed call or a non-1 code leaves
     * the previous text on screen.
     */
    private void getSMSCount() {
        RetrofitPresenter.request(RetrofitPresenter.getProject(FinanceService.class).getFinanceDetails(),
                new RetrofitPresenter.IResponseListener<BaseResponse<financeDetailsEty>>() {

                    @Override
                    public void onSuccess(BaseResponse<financeDetailsEty> response) {
                        if (response.getCode() == 1 && response.getData() != null) {
                            tv_sim_count.setText(response.getData().getSmsAmountBalance());
                            tv_voice_count.setText(response.getData().getVoiceAmountBalance());
                        }
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    /**
     * Binds a WalkBAdapter over dataB to the record list.
     */
    private void adapter() {
        rv_appreciation_record.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        walkBAdapter = new WalkBAdapter(R.layout.item_recharge_record, dataB);
        rv_appreciation_record.setAdapter(walkBAdapter);
    }

    /**
     * Both views route their clicks to onClick.
     */
    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
        btn_btn_pay.setOnClickListener(this);
    }

    /**
     * Pay-button flow: with a package selected, an empty amount text does nothing; the balance
     * path needs totalMoneys at least the amount and a confirmation, while the WeChat path needs
     * an amount above zero. Example: balance 50.00 with amount "30" opens the dialog, amount "80"
     * shows the insufficient-balance toast.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_btn_pay:
                if(smsPackageListEty!=null){
                    String tvmoney = tv_pay_money.getText().toString();
                    switch (playType){
                        case "3"://余额
                            if(!tvmoney.equals("")){
                              // parseDouble throws on text that is not a number, so tv_pay_money
                              // must only ever hold a numeric amount or an empty string.
                              double amounts = Double.parseDouble(tvmoney);
                              if(totalMoneys >= amounts){
                                  myDialog.setGone()
                                          .setTitle("提示")
                                          .setMsg("请点击确认按钮充值")
                                          .setNegativeButton("取消", null)
                                          .setPositiveButton("确认", -15447602 , v -> {
                                              loadProgressDialog.show();
                                              paySubmit();
                                          }).show();
                              }else{
                                  ToastUtils.showCenterToast(this,"钱包余额不足，请充值");
                              }
                            }
                            break;
                        case "1"://微信
                            if(!tvmoney.equals("")){
                                double amounts = Double.parseDouble(tvmoney);
                               if(amounts>0){
                                   // No confirmation here because the WeChat app takes over the
                                   // final confirmation once jumpWXPay sends the request.
                                   loadProgressDialog.show();
                                   paySubmit();
                               }else{
                                   ToastUtils.showCenterToast(this,"支付金额为0，不可通过微信支付");
                               }
                            }
                            break;

                    }
                }else{
                    ToastUtils.showCenterToast(this,"当前暂无套餐");
                }
                break;
        }
    }



    /**
     * Creates the paged record adapter and its load-more trigger. After an 800 ms delay, another
     * page is requested only when the loaded count has reached page × size. Example: page 1 with
     * 10 records gives 10 >= 10, so the page becomes 2 and is fetched; 7 records ends loading.
     */
    private void Initadapter() {
        // listdata may still be null here; the adapter gets real data later through setNewData.
        dataAdapter = new RechargeAdapters(R.layout.item_recharge_record, listdata);
        rv_appreciation_record.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        dataAdapter.setLoadMoreView(new CustomLoadMoreView());
        dataAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listdata != null && listdata.size() >= loadMorePage * loadMoreCount) {
                            loadMorePage++;
                            getRechargeList();
                        } else {
                            dataAdapter.loadMoreEnd();
                        }
                    }
                }, 800);
            }
        }, rv_appreciation_record);
        rv_appreciation_record.setAdapter(dataAdapter);
        rv_appreciation_record.setNestedScrollingEnabled(true);
    }
    /**
     * Requests one page of records, for example
     * {"current":1,"param":{"rechargeType":"2"},"size":10}. Replies are appended on later pages,
     * start the list when it is empty, and drive the adapter's load-more state and the empty
     * panel. The request sequence makes sure only the reply to the latest call is applied.
     */
    private void getRechargeList() {
        Map<String, Object> mapData1 = new HashMap<>();
        mapData1.put("rechargeType",rechargeType);  //2短信 3语音
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("current", loadMorePage);
        mapData.put("param", mapData1);
        mapData.put("size", loadMoreCount);
        LogUtils.e(TAG, "--------------" + mapData.toString());
        String search = new Gson().toJson(mapData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), search);
        // Captured per call so each callback can tell whether a newer request has been issued
        // since.
        final int requestSeq = ++recordRequestSeq;
        RetrofitPresenter.request(RetrofitPresenter.getProject(FinanceService.class).rechargeRecordPageSearch(body),
                new RetrofitPresenter.IResponseListener<BaseResponse<RechargeRecordEty>>() {

                    @Override
                    public void onSuccess(BaseResponse<RechargeRecordEty> response) {
                        // Drops a reply that a tab switch or refresh has made stale, so records of
                        // the wrong type or an old page are never merged in.
                        if (requestSeq != recordRequestSeq) {
                            return;
                        }
                        if (response.getCode() == 1 && response.getData() != null) {
                            if (response.getData().getRecords().size() > 0) {
                                // A non-empty listdata means this is a later page, so records are
                                // appended; otherwise this reply's list starts the data.
                                if (listdata != null && listdata.size() > 0) {
                                    LogUtils.e(TAG, "-----------list != null && list.size() > 0----------");
                                    dataAdapter.loadMoreComplete();
                                    listdata.addAll(response.getData().getRecords());
                                } else {
                                    LogUtils.e(TAG, "-----------list ====== null && list.size() < 0----------");
                                    listdata = response.getData().getRecords();
                                    dataAdapter.loadMoreEnd();
                                }
                                // Setting the whole list again covers both the append and the
                                // first-page cases.
                                dataAdapter.setNewData(listdata);
                                dataAdapter.loadMoreComplete();
                                ll_nodata_page.setVisibility(View.GONE);
                            } else {
                                // An empty page after earlier data means the end was reached; the
                                // page number is lowered to undo the increment made by the
                                // load-more check.
                                if (listdata != null && listdata.size() > 0) {
                                    dataAdapter.loadMoreEnd();
                                    loadMorePage--;
                                    ll_nodata_page.setVisibility(View.GONE);
                                } else {
                                    // An empty first page shows the empty panel.
                                    dataAdapter.loadMoreFail();
                                    ll_nodata_page.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // A non-1 code or missing data shows the empty panel whatever was
                            // loaded before.
                            ll_nodata_page.setVisibility(View.VISIBLE);
                            ProgressDialogUtil.dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        LogUtils.e(TAG, "=========" + msg.toString());
                        if (requestSeq != recordRequestSeq) {
                            return;
                        }
                        // Only a failed later page rolls back the page number, so the same page is
                        // retried on the next load-more; a failed first page leaves the list as it
                        // was.
                        if (loadMorePage > 1) {
                            loadMorePage--;
                            dataAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * 提交充值
     */
    private void paySubmit() {

        // Body fields: payType from the chosen method, comboId from the selected package, and
        // payMethod from the shared constants. The caller guarantees smsPackageListEty is
        // non-null.
        Map<String, Object> map = new HashMap<>();
        map.put("description", "支付");
        map.put("payType", playType);
        map.put("comboId", smsPackageListEty.getId());
        map.put("payMethod", CommonConstants.rechargeType[1]);
        String search = new Gson().toJson(map);
        LogUtils.e(TAG, "--------------" + search);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), search);
        // rechargeType picks the endpoint: "2" posts to the SMS recharge endpoint and "3" to the
        // voice recharge endpoint.
        switch (rechargeType){
            case "2":

                RetrofitPresenter.request(RetrofitPresenter.getProject(AppreciationService.class).smsRecharge(body),
                        new RetrofitPresenter.IResponseListener<BaseResponse<PayMoneyEty>>() {

                            @Override
                            public void onSuccess(BaseResponse<PayMoneyEty> response) {
                                loadProgressDialog.dismiss();
                                if (response.getCode() == 1 && response.getData() != null) {
                                   // Only a reply with code 1, data present and a true result
                                   // proceeds; otherwise the dialog closes with no message.
                                   if(response.getData().isResult()){
                                       switch (playType){
                                           case "1":
                                               // The WeChat request is sent and the counts and
                                               // records are reloaded at once; onResume's delayed
                                               // refresh also runs whenever the activity returns to
                                               // the foreground.
                                               jumpWXPay(response.getData().getWxSignatureApp());
                                               getSMSCount();
                                               // Resetting to page 1 and clearing listdata makes
                                               // the next reply replace the records instead of
                                               // appending to them.
                                               loadMorePage = 1;
                                               loadMoreCount = 10;
                                               if(listdata != null) {
                                                   listdata.clear();
                                               }
                                               getRechargeList();
                                               break;
                                           case "3":
                                               ToastUtils.showCenterToast(AppreciationServiceActivity.this,"充值成功");
                                               getSMSCount();
                                               loadMorePage = 1;
                                               loadMoreCount = 10;
                                               if(listdata != null) {
                                                   listdata.clear();
                                               }
                                               getRechargeList();
                                               break;
                                       }

                                   }
                                }
                            }

                            @Override
                            public void onFail(String msg) {loadProgressDialog.dismiss();

                            }
                        });
                break;
            case "3":
                RetrofitPresenter.request(RetrofitPresenter.getProject(AppreciationService.class).voiceRecharge(body),
                        new RetrofitPresenter.IResponseListener<BaseResponse<PayMoneyEty>>() {

                            @Override
                            public void onSuccess(BaseResponse<PayMoneyEty> response) {
                                loadProgressDialog.dismiss();
                                if (response.getCode() == 1 && response.getData() != null) {
                                    if(response.getData().isResult()){
                                        // In the voice branch the WeChat path only sends the
                                        // payment request, and the balance path refreshes the
                                        // counts but not the records.
                                        switch (playType){
                                            case "1":
                                                jumpWXPay(response.getData().getWxSignatureApp());
                                                break;
                                            case "3":
                                                ToastUtils.showCenterToast(AppreciationServiceActivity.this,"充值成功");
                                                getSMSCount();
                                                break;
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFail(String msg) {loadProgressDialog.dismiss();

                            }
                        });
                break;

        }

    }

    /**
     * Category tab adapter; index holds the checked tab, and any click rebinds every row so
     * exactly one row shows as checked.
     */
    public class FirstAdapter extends RecyclerView.Adapter<FirstAdapter.MyViewHolder> {
        private Context context;
        private ArrayList<String> firstList;
        int index = 0;
        private ArrayList<String> secondList;

        public FirstAdapter(Context context, ArrayList<String> firstList) {
            this.context = context;
            this.firstList = firstList;
        }

        @Override
        public int getItemCount() {
            return firstList.size();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the row's own layout parameters from the XML are not
            // applied.
            View view = LayoutInflater.from(context).inflate(R.layout.item_title_type, null);

            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            // Minimum width is a third of the screen, for example 1080 px gives 360 px.
            int radioWidth = screenWidth / 3;
            holder.rb_type.setMinimumWidth(radioWidth);
            holder.rb_type.setText(firstList.get(position));

            // A transparent button drawable hides the radio circle, leaving only the text and the
            // check icon.
            holder.rb_type.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (position == 3) {
                holder.rb_type.setEnabled(false);
            }
            final int currentPosition = position;

            holder.rb_type.setOnClickListener(v -> {
                holder.rb_type.setTextColor(getResources().getColor(com.dratetra.mall.common.R.color.color_1879FF));
                index = currentPosition;
                // The rebind this triggers moves the check icon and colours to the newly chosen
                // tab.
                notifyDataSetChanged();

                switch (currentPosition) {
                    case 0:
                        // Reloads packages and restarts records at page 1; clearing listdata first
                        // makes the reply start a fresh list instead of appending voice and SMS
                        // records together.
                        getPacakageData(1);
                        rechargeType="2";
                        description="短信充值";
                        loadMorePage = 1;
                        if(listdata !=null) {
                            listdata.clear();
                            dataAdapter.notifyDataSetChanged();
                        }
                         getRechargeList();
                        break;
                    case 1:
                        rechargeType="3";
                        getPacakageData(2);
                        description="语音充值";
                        loadMorePage = 1;
                        if(listdata !=null) {
                            listdata.clear();
                            dataAdapter.notifyDataSetChanged();
                        }
                         getRechargeList();
                        break;

                }
            });
            // Recycled holders are reset here on every bind, so checked state follows index rather
            // than old views.
            if (index == position) {
                holder.rb_type.setChecked(true);
                holder.rb_type.setTextColor(getResources().getColor(com.dratetra.mall.common.R.color.color_1879FF));
                holder.iv_check.setVisibility(View.VISIBLE);
            } else {
                holder.rb_type.setChecked(false);
                holder.rb_type.setTextColor(getResources().getColor(com.dratetra.mall.common.R.color.color_1E3557));
                holder.iv_check.setVisibility(View.INVISIBLE);
            }
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            RadioButton rb_type;
            RecyclerView rv_question_radio;
            ImageView iv_check;

            public MyViewHolder(View itemView) {
                super(itemView);
                rb_type = itemView.findViewById(R.id.rb_type);
                iv_check = itemView.findViewById(R.id.iv_check);
            }

        }

    }

    /**
     * Package grid adapter; index is the checked package and starts at 0, matching the package
     * getPacakageData preselects.
     */
    public class NumAdapter extends RecyclerView.Adapter<NumAdapter.MyViewHolder> {
        private Context context;
        private List<SmsPackageListEty> data;
        int index = 0;

        public NumAdapter(AppreciationServiceActivity appreciationServiceActivity, List<SmsPackageListEty> list) {
            context = appreciationServiceActivity;
            data = list;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recharge_num, null);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            // Subtracts UiUtils.dip2px(mContext, 32) from the screen width and splits the rest
            // into three columns.
            int radioWidth = (screenWidth - UiUtils.dip2px(mContext, 32)) / 3;
            holder.rb_recharge_num.setMinimumWidth(radioWidth);
            // Each cell shows the package's available count, while the price goes to tv_pay_money.
            holder.rb_recharge_num.setText(String.valueOf(data.get(position).getAvailableNum()));
            // Selecting a cell updates the amount, the selected package and its id together, so
            // the pay button always works on the package that is shown.
            holder.rb_recharge_num.setOnClickListener(v -> {
                index = position;
                tv_pay_money.setText(data.get(position).getAmount());
                smsPackageListEty =new SmsPackageListEty();
                smsPackageListEty =data.get(position);
                setMealId=data.get(position).getId();
                notifyDataSetChanged();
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

        public class MyViewHolder extends RecyclerView.ViewHolder {
            RadioButton rb_recharge_num;
            ImageView iv_check;
            public MyViewHolder(View itemView) {
                super(itemView);
                rb_recharge_num = itemView.findViewById(R.id.rb_recharge_num);
                iv_check = itemView.findViewById(R.id.iv_check);
            }
        }
    }

    /**
     * Payment method adapter; row 0 means balance (playType "3") and row 1 means WeChat (playType
     * "1"), following the order of rechargeTypeList.
     */
    public class RecharTypeAdapter extends RecyclerView.Adapter<RecharTypeAdapter.MyViewHolder> {
        private Context context;
        private List<com.example.brjapp.mvp.agents.model.alarmEntity> firstList;
        int index = 0;
        private ArrayList<String> secondList;

        public RecharTypeAdapter(Context context, List<com.example.brjapp.mvp.agents.model.alarmEntity> firstList) {
            this.context = context;
            this.firstList = firstList;
        }

        @Override
        public int getItemCount() {
            return firstList.size();
        }

        @Override
        public RecharTypeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_title_type, null);

            return new RecharTypeAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecharTypeAdapter.MyViewHolder holder, int position) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            // Two columns, each at least half the screen, for example 540 px on a 1080 px screen.
            int radioWidth = screenWidth / 2;
            holder.rb_type.setMinimumWidth(radioWidth);
            holder.rb_type.setText(firstList.get(position).getTypeName());
            // Each bind loads its own drawable from the entry's icon resource before the colour
            // filters below change it.
            Drawable drawable = getResources().getDrawable(firstList.get(position).getImgs());
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.rb_type.setCompoundDrawables(drawable, null, null, null);
            holder.rb_type.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));

            final int currentPosition = position;

            holder.rb_type.setOnClickListener(v -> {
                holder.rb_type.setTextColor(getResources().getColor(com.dratetra.mall.common.R.color.color_1879FF));
                index = currentPosition;
                notifyDataSetChanged();

                // Only playType changes here; the amount check and the endpoint choice read it
                // later when the pay button is tapped.
                switch (currentPosition) {
                    case 0:
                        playType = "3";
                        break;
                    case 1:
                        playType = "1";
                        break;

                }
            });
            // The selected row gets white text, the check icon and a background that depends on
            // which method is chosen; choosing WeChat also tints its icon.
            if (index == position) {
                holder.iv_check.setVisibility(View.VISIBLE);
                holder.rb_type.setTextColor(getResources().getColor(R.color.white));
                holder.rb_type.setChecked(true);
                if (index == 0) {
                    holder.rb_type.setBackgroundColor(getResources().getColor(com.dratetra.mall.common.R.color.color_1879FF));
                } else {
                    drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#30A069"),
                            PorterDuff.Mode.SRC_ATOP));
                    holder.rb_type.setCompoundDrawables(drawable, null, null, null);
                    holder.rb_type.setBackgroundColor(getResources().getColor(com.dratetra.mall.common.R.color.color_00CE65));
                }
            } else {
                holder.rb_type.setChecked(false);
                holder.rb_type.setTextColor(getResources().getColor(R.color.black));
                holder.rb_type.setBackgroundColor(getResources().getColor(com.dratetra.mall.common.R.color.color_EFFAFE));
                holder.iv_check.setVisibility(View.INVISIBLE);
                // With balance selected, the unselected WeChat row's icon gets a white colour
                // filter; with WeChat selected, the unselected balance row draws a freshly loaded
                // svg_yezf icon with no filter.
                if (index == 0) {
                    drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP));
                    holder.rb_type.setCompoundDrawables(drawable, null, null, null);
                } else {
                    holder.rb_type.setCompoundDrawables(drawable, null, null, null);
                    Drawable dra = getResources().getDrawable(R.drawable.svg_yezf);
                    dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());//必须设置图片大小，否则不显示
                    holder.rb_type.setCompoundDrawables(dra, null, null, null);
                }
            }
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            RadioButton rb_type;
            RecyclerView rv_question_radio;
            ImageView iv_check;

            public MyViewHolder(View itemView) {
                super(itemView);
                rb_type = itemView.findViewById(R.id.rb_type);
                iv_check = itemView.findViewById(R.id.iv_check);
            }

        }

    }

    /**
     * Binds each alarmEntity's status to the record title and its address to the amount view.
     */
    class WalkBAdapter extends BaseQuickAdapter<alarmEntity, BaseViewHolder> {
        public WalkBAdapter(int layoutResId, List<alarmEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, alarmEntity selectData) {
            viewHolder.setText(R.id.tv_record_title, selectData.getStatus());
            viewHolder.setText(R.id.tv_record_money, selectData.getAddress());
        }

    }

    /**
     * Waits 800 ms, then reloads the counts, records from page 1, and the wallet balance; if an
     * earlier record request is still in flight, the sequence check drops its reply.
     */
    @Override
    protected void onResume() {
        super.onResume();
        new Handler().postDelayed(() -> {
          getSMSCount();
          loadMorePage = 1;
          if(listdata!=null) {
              listdata.clear();
              dataAdapter.notifyDataSetChanged();
          }
           getRechargeList();
          getWallet();
        }, 800);
    }


    /**
     * WeChat API handle created and registered in initView and used by jumpWXPay.
     */
    IWXAPI api;

    /**
     * Copies the signed fields returned by the recharge endpoint into a PayReq and hands it to the
     * registered API; data must be non-null.
     */
    private void jumpWXPay(PayMoneyEty.WxSignatureAppDTO data) {
        PayReq req = new PayReq();
        req.appId = data.getAppId();
        req.partnerId = data.getPartnerId();
        req.prepayId = data.getPrepayId();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNonceStr();
        req.timeStamp = data.getTimeStamp();
        req.sign = data.getSign();
        api.sendReq(req);
    }

    /**
     * Loads the wallet balance used by the balance-payment check; a failure or an empty balance
     * keeps the previous totalMoneys.
     */
    private void getWallet() {
        RetrofitPresenter.request(RetrofitPresenter.getProject(FinanceService.class).getFinanceDetails(),
                new RetrofitPresenter.IResponseListener<BaseResponse<financeDetailsEty>>() {

                    @Override
                    public void onSuccess(BaseResponse<financeDetailsEty> response) {
                        if (response.getCode() == 1 && response.getData() != null) {
                            String balanceTotal = response.getData().getBalanceTotal();
                            if (!balanceTotal.equals("")) {
                                totalMoneys = Double.parseDouble(balanceTotal);
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });

    }

}
