/*
 * Bottom-sheet dialog that searches patrol items by keyword and hands the tapped one to the host.
 * initView wires the keyboard search action and the search button to the same steps: hide the
 * keyboard, empty the shown list, and send the typed text to getData. It also runs one search with
 * an empty keyword. Each successful non-empty response gets a fresh adapter, and tapping a row
 * calls checkData on the context and closes the dialog.
 */
package com.example.brjapp.mvp.factory.view.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.patrol.patrolEty;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.PatrolService;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Shows keyword search results; the itemDataCkeck field is never read here, since rows reach the
 * listener by casting the context.
 */
public class SearchItemDialog extends BaseBottomSheetDialog {

    private RecyclerView rv_item_list;
    private LinearLayout ll_nodata_page;
    private WalkBAdapter walkBAdapter;
    public Context mContext;
    /**
     * Stays null until the first non-empty response. From then on it is the list the current
     * adapter displays.
     */
    List<patrolEty> listdata;
    EditText et_serach;
    TextView btn_item_search;
    ItemDataCkeck itemDataCkeck;


    /**
     * Must be implemented by the context the row click casts, or a tap throws ClassCastException.
     */
    public interface ItemDataCkeck {
        public void checkData(patrolEty patrolEty);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(View view) {
        mContext = getContext();
        rv_item_list = findViewById(R.id.rv_item_list);
        ll_nodata_page = findViewById(R.id.ll_nodata_page);
        et_serach = findViewById(R.id.et_serach);
        et_serach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                UiUtils.hideKeyboard(et_serach);
                // listdata only becomes non-null in the same step that creates walkBAdapter, so
                // the adapter is set here. Clearing first means old results disappear even if the
                // new request fails or returns nothing.
                if (listdata != null) {
                    listdata.clear();
                    walkBAdapter.notifyDataSetChanged();
                }
                // Both search paths send the text exactly as typed, untrimmed, so an empty box
                // repeats the initial unfiltered request.
                String value = Objects.requireNonNull(et_serach.getText()).toString();
                getData(value);
                // Returning false leaves the editor action unconsumed, so its default handling
                // still runs after the search.
                return false;
            }
        });
        btn_item_search = findViewById(R.id.btn_item_search);
        btn_item_search.setOnClickListener(v -> {
            UiUtils.hideKeyboard(et_serach);
            if (listdata != null) {
                listdata.clear();
                walkBAdapter.notifyDataSetChanged();
            }
            String value = Objects.requireNonNull(et_serach.getText()).toString();
            getData(value);
        });
        // Initial load with an empty keyword.
        getData("");
    }

    /**
     * Fetches items matching keyValue through PatrolService and shows either the list or the
     * empty-state page.
     */
    private void getData(String keyValue) {
        RetrofitPresenter.request(RetrofitPresenter.getProject(PatrolService.class).PutPatrolList(keyValue), new RetrofitPresenter.IResponseListener<BaseResponse<List<patrolEty>>>() {
            @Override
            public void onSuccess(BaseResponse<List<patrolEty>> response) {
                // A code of 1 with non-null data counts as success. Any other code, a null body,
                // or an empty list shows the empty-state page. On an empty list the previous
                // results stay cleared.
                if (response.getCode() == 1 && response.getData() != null) {
                    if (response.getData().size() > 0) {
                        listdata = new ArrayList<>();
                        listdata = response.getData();
                        adapter();
                        ll_nodata_page.setVisibility(View.GONE);
                    } else {
                        ll_nodata_page.setVisibility(View.VISIBLE);
                    }
                } else {
                    ll_nodata_page.setVisibility(View.VISIBLE);
                    LogUtils.e("---", "无数据");
                }
            }

            @Override
            public void onFail(String message) {
                LogUtils.e("---", message);
                ll_nodata_page.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Builds a new layout manager and adapter over listdata on every successful search rather than
     * updating the old one.
     */
    private void adapter() {
        rv_item_list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        walkBAdapter = new SearchItemDialog.WalkBAdapter(R.layout.item_select_item, listdata);
        rv_item_list.setAdapter(walkBAdapter);
    }

    @Override
    protected int layoutResId() {
        return R.layout.dialog_select_type;
    }

    class WalkBAdapter extends BaseQuickAdapter<patrolEty, BaseViewHolder> {

        public WalkBAdapter(int layoutResId, @Nullable List<patrolEty> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, patrolEty item) {
            helper.setText(R.id.tv_building, item.getName());
            helper.setText(R.id.tv_address, item.getAreaAddress());
            TextView tv_distance = helper.getView(R.id.tv_distance);
            tv_distance.setVisibility(View.GONE);
            LinearLayout ll_chone = helper.getView(R.id.ll_chone);
            ll_chone.setOnClickListener(v -> {
                // The selected item goes to the context as ItemDataCkeck, then the dialog
                // dismisses itself. Only one pick is possible per opening.
                ItemDataCkeck checkDataClick = (ItemDataCkeck) getContext();
                checkDataClick.checkData(item);
                dismiss();
            });
            TextView tv_status = helper.getView(R.id.tv_status);
        }
    }
}
