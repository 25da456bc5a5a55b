/*
 * Shows a bottom-sheet list of patrol items that PatrolService.PutPatrolList returns for a text
 * query, and hands the tapped item to the hosting context. initView binds the views and wires both
 * the keyboard action and the search button to the same hide-keyboard, clear, request sequence. It
 * then fires a first request with an empty query. On a non-empty result, getData's callback
 * replaces listdata and rebuilds the adapter; on any other outcome it shows the no-data layout.
 * WalkBAdapter delivers the selection by casting the dialog's context to ItemDataCkeck, then
 * dismisses the dialog.
 */
package com.example.brjapp.mvp.agents.view.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.patrol.patrolEty;
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.presenter.service.PatrolService;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchItemDialog extends BaseBottomSheetDialog {
    private RecyclerView rv_item_list;
    /**
     * The list from the last non-empty response, which the current adapter also displays. It stays
     * null until the first such response arrives.
     */
    List<patrolEty> listdata;
    public Context mContext;
    private WalkBAdapter walkBAdapter;
    TextView btn_item_search;
    private LinearLayout ll_nodata_page;
    EditText et_serach;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected int layoutResId() {
        return R.layout.dialog_select_type;
    }

    @Override
    protected void loadData(Bundle result) {



    }

    @Override
    protected void initView(View view) {
        mContext = getContext();
        rv_item_list = findViewById(R.id.rv_item_list);
        ll_nodata_page = findViewById(R.id.ll_nodata_page);
        et_serach = findViewById(R.id.et_serach);
        // Runs for every editor action, because actionId and event are not checked.
        et_serach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                UiUtils.hideKeyboard(et_serach);
                // listdata and walkBAdapter are both null until a non-empty response has arrived,
                // so this guard stops a null dereference on early searches. Clearing empties the
                // shown rows before the new request returns.
                if (listdata!=null){
                    listdata.clear();
                    walkBAdapter.notifyDataSetChanged();
                }
                // requireNonNull throws NullPointerException if getText returns null.
                String data = Objects.requireNonNull(et_serach.getText()).toString();
                getData(data);

                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        btn_item_search = findViewById(R.id.btn_item_search);
        btn_item_search.setOnClickListener(v -> {

            UiUtils.hideKeyboard(et_serach);
            if (listdata!=null){
                listdata.clear();
                walkBAdapter.notifyDataSetChanged();
            }
            String data = Objects.requireNonNull(et_serach.getText()).toString();
            getData(data);
        });
        // Loads the list as soon as the views are bound, with an empty query string.
        getData("");

    }
    private void getData(String dat) {

        RetrofitPresenter.request(RetrofitPresenter.getProject(PatrolService.class).PutPatrolList(dat), new RetrofitPresenter.IResponseListener<BaseResponse<List<patrolEty>>>()
        {
            @Override
            public void onSuccess(BaseResponse<List<patrolEty>> baseResponse) {
                // Only code 1 is treated as success; any other code shows the no-data layout even
                // if data is present.
                if (baseResponse.getCode() == 1) {
                    if (baseResponse.getData() != null) {
                            // An empty list keeps the already-cleared old list and adapter, so no
                            // rows show under the no-data layout.
                            if (baseResponse.getData().size()>0){
                                listdata=new ArrayList<>();
                                listdata = baseResponse.getData();
                                adapter();
                                ll_nodata_page.setVisibility(View.GONE);
                            }else {
                                ll_nodata_page.setVisibility(View.VISIBLE);
                            }

                    } else {
                        ll_nodata_page.setVisibility(View.VISIBLE);
                        LogUtils.e("---", "无数据");
                    }
                }else {
                    ll_nodata_page.setVisibility(View.VISIBLE);
                    LogUtils.e("---", "无数据");
                }
            }
            @Override
            public void onFail(String msg) {
                LogUtils.e("---" , msg);
                ll_nodata_page.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds a new layout manager and a new adapter on every call, bound to the current listdata
     * reference.
     */
    private void adapter() {
        rv_item_list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        walkBAdapter = new WalkBAdapter(R.layout.item_select_item, listdata);
        rv_item_list.setAdapter(walkBAdapter);
    }
    /**
     * The dialog's context must implement this, or the cast in the row click handler throws
     * ClassCastException.
     */
    public interface ItemDataCkeck  {
        void  checkData(patrolEty data);
    }
    com.example.brjapp.mvp.factory.view.dialogs.SearchItemDialog.ItemDataCkeck itemDataCkeck;
    class WalkBAdapter extends BaseQuickAdapter<patrolEty, BaseViewHolder> {

        public WalkBAdapter(int layoutResId, List<patrolEty> data) {

            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, patrolEty dat) {
            holder.setText(R.id.tv_building, dat.getName());
            holder.setText(R.id.tv_address, dat.getAreaAddress());
            TextView _distance = (TextView) holder.getView(R.id.tv_distance);
        // This dialog has no coordinate to measure from, so the distance view of the shared row
        // layout is hidden.
        _distance.setVisibility(View.GONE);
            LinearLayout ll_chone;
            ll_chone = (LinearLayout) holder.getView(R.id.ll_chone);
            // the hosting context receives the chosen item
            ll_chone.setOnClickListener(v -> {
                // The lookup happens at tap time, so the context is read when the row is tapped,
                // not when the row is bound.
                ItemDataCkeck itemDataCkeck = ((ItemDataCkeck) getContext());
                itemDataCkeck.checkData(dat);
                dismiss();
            });
            TextView tv_status = (TextView) holder.getView(R.id.tv_status);

        }
    }

}
