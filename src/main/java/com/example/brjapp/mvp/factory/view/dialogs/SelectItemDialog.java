/*
 * Bottom-sheet dialog listing projects near a coordinate, with their distance, for the host to
 * pick from. loadData parses a "lat,lng" string from the bundle into latLng and immediately
 * requests nearby projects for that point. A successful response replaces the list and builds a
 * new adapter over it. Tapping a row passes the item to the context as CheckDataClick and closes
 * the dialog.
 */
package com.example.brjapp.mvp.factory.view.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.patrol.getPoliceProjectEty;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.PatrolService;
import com.dratetra.mall.common.base.BaseResponse;

import java.util.List;

public class SelectItemDialog extends BaseBottomSheetDialog {

    private RecyclerView rv_item_list;
    private LinearLayout ll_nodata_page;
    private WalkBAdapter walkBAdapter;
    public Context mContext;
    LatLng latLng;
    /**
     * Holds the last successful response's data. It is null until then and is the adapter's
     * backing list.
     */
    List<getPoliceProjectEty> list;
    CheckDataClick checkDataClick;

    /**
     * The context must implement this, or a row tap throws ClassCastException.
     */
    public interface CheckDataClick {
        public void checkData(getPoliceProjectEty patrolPost);
    }

    @Override
    protected int layoutResId() {
        return R.layout.dialog_select_type;
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        mContext = getContext();
        rv_item_list = findViewById(R.id.rv_item_list);
        ll_nodata_page = findViewById(R.id.ll_nodata_page);
        // The bundle must be non-null and hold "latlog" as two comma-separated numbers, e.g.
        // "30.5,114.3" gives LatLng(30.5, 114.3). A null bundle or missing key throws
        // NullPointerException. A missing second part throws ArrayIndexOutOfBoundsException, and
        // non-numeric text throws NumberFormatException.
        String laln = savedInstanceState.getString("latlog");
        String[] lalg = laln.split(",");
        Log.i("------", lalg[0]);
        double lat = Double.parseDouble(lalg[0]);
        double log = Double.parseDouble(lalg[1]);
        latLng = new LatLng(lat, log);
        getData();
    }

    @Override
    protected void initView(View view) {
    }

    /**
     * Queries projects near latLng, so loadData must set latLng before this runs.
     */
    private void getData() {
        RetrofitPresenter.request(RetrofitPresenter.getProject(PatrolService.class).getPoliceProjectSeat(latLng.latitude, latLng.longitude), new RetrofitPresenter.IResponseListener<BaseResponse<List<getPoliceProjectEty>>>() {
            @Override
            public void onSuccess(BaseResponse<List<getPoliceProjectEty>> response) {
                // Unlike the keyword search, an empty but non-null list still hides the
                // empty-state page and shows a blank list.
                if (response.getCode() == 1 && response.getData() != null) {
                    list = response.getData();
                    adapter();
                    ll_nodata_page.setVisibility(View.GONE);
                } else {
                    ll_nodata_page.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String message) {
                ll_nodata_page.setVisibility(View.VISIBLE);
            }
        });
    }

    private void adapter() {
        rv_item_list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        walkBAdapter = new SelectItemDialog.WalkBAdapter(R.layout.item_select_item, list);
        rv_item_list.setAdapter(walkBAdapter);
    }

    class WalkBAdapter extends BaseQuickAdapter<getPoliceProjectEty, BaseViewHolder> {

        public WalkBAdapter(int layoutResId, @Nullable List<getPoliceProjectEty> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, getPoliceProjectEty item) {
            helper.setText(R.id.tv_building, item.getName());
            helper.setText(R.id.tv_address, item.getAreaAddress());
            TextView tv_distance = helper.getView(R.id.tv_distance);

            tv_distance.setVisibility(View.VISIBLE);
            // Values of 1000 and up are shown in kilometres by dividing as a double, so 1500
            // becomes "1.5km". Smaller values get an "m" suffix unchanged.
            if (item.getDistance() >= 1000) {
                tv_distance.setText((double) item.getDistance() / 1000 + "km");
            } else {
                tv_distance.setText(item.getDistance() + "m");
            }

            LinearLayout ll_chone = helper.getView(R.id.ll_chone);
            ll_chone.setOnClickListener(v -> {
                CheckDataClick checkDataClick = (CheckDataClick) getContext();
                checkDataClick.checkData(item);
                dismiss();
            });
            TextView tv_status = helper.getView(R.id.tv_status);
        }
    }
}
