/*
 * Shows a bottom-sheet list of police projects near a coordinate passed in the arguments bundle,
 * with each row's distance, and hands the tapped project to the hosting context. loadData, not
 * initView, binds the views, parses the "latlog" string into latLng and then calls getData, so the
 * views and the coordinate exist before the request is made. A response with code 1 and non-null
 * data replaces list and rebuilds the adapter; any other outcome shows the no-data layout. On a
 * row tap, WalkBAdapter casts the dialog's context to CheckDataClick, delivers the project and
 * dismisses the dialog.
 */
package com.example.brjapp.mvp.agents.view.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.patrol.getPoliceProjectEty;
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.presenter.service.PatrolService;
import com.lorbebex.biscuit.widget.base.BiscuitEdittext;
import com.dratetra.mall.common.base.BaseResponse;

import java.util.List;

public class SelectItemDialog extends BaseBottomSheetDialog {
    private RecyclerView rv_item_list;
    List<getPoliceProjectEty> list;
    public Context mContext;
    /**
     * Set in loadData before getData reads latitude and longitude from it; getData would throw
     * NullPointerException if called first.
     */
    LatLng latLng;
    CheckDataClick checkDataClick;
    private WalkBAdapter walkBAdapter;
    private LinearLayout ll_nodata_page;
    private BiscuitEdittext tv_search_poi;

    private void getData() {

        RetrofitPresenter.request(RetrofitPresenter.getProject(PatrolService.class).getPoliceProjectSeat(latLng.latitude,latLng.longitude), new RetrofitPresenter.IResponseListener<BaseResponse<List<getPoliceProjectEty>>>() {
            @Override
            public void onSuccess(BaseResponse<List<getPoliceProjectEty>> baseResponse) {
                // A non-null but empty list still builds an empty adapter and hides the no-data
                // layout, because only null data is checked.
                if (baseResponse.getCode() == 1) {
                    if (baseResponse.getData() != null) {
                        list = baseResponse.getData();
                        adapter();
                        ll_nodata_page.setVisibility(View.GONE);
                    } else {
                        ll_nodata_page.setVisibility(View.VISIBLE);
                    }

                } else {
                    ll_nodata_page.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFail(String msg) {
                ll_nodata_page.setVisibility(View.VISIBLE);
            }
        });
    }

    private void adapter() {

        rv_item_list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        walkBAdapter = new WalkBAdapter(R.layout.item_select_item, list);
        rv_item_list.setAdapter(walkBAdapter);
    }

    @Override
    protected void loadData(Bundle result) {
        mContext = getContext();
        rv_item_list = findViewById(R.id.rv_item_list);
        ll_nodata_page = findViewById(R.id.ll_nodata_page);
        tv_search_poi = findViewById(R.id.tv_search_poi);
        // "latlog" holds "latitude,longitude"
        String location = result.getString("latlog");
        // The bundle must hold the key with at least two comma-separated parts. A missing key
        // makes location null, and a single part makes split1[1] throw
        // ArrayIndexOutOfBoundsException.
        String[] split1 = location.split(",");
        Log.i("------",split1[0]);

        // For "30.5,114.3", lat becomes 30.5 and log becomes 114.3. parseDouble trims surrounding
        // whitespace, and throws NumberFormatException on text that is not a number.
        double lat = Double.parseDouble(split1[0]);
        double log = Double.parseDouble(split1[1]);

        latLng = new LatLng(lat,log);
        getData();
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected int layoutResId() {
        return R.layout.dialog_select_type;
    }

    /**
     * The dialog's context must implement this, or the row click cast throws ClassCastException.
     */
    public interface CheckDataClick {
        void checkData(getPoliceProjectEty data);
    }
    class WalkBAdapter extends BaseQuickAdapter<getPoliceProjectEty, BaseViewHolder> {

        public WalkBAdapter(int layoutResId, List<getPoliceProjectEty> data) {

            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, getPoliceProjectEty dat) {
            holder.setText(R.id.tv_building, dat.getName());
            holder.setText(R.id.tv_address, dat.getAreaAddress());
            TextView _distance = (TextView) holder.getView(R.id.tv_distance);
            // The row layout is shared with the text-search dialog, which hides this view, so it
            // is set visible explicitly here.
            _distance.setVisibility(View.VISIBLE);
            // Distances of 1000 and up are shown in kilometres by dividing by 1000.0. For example,
            // 1500 becomes "1.5km", while 999 stays in metres with "m" appended.
            if (dat.getDistance()>=1000) {
                _distance.setText((dat.getDistance() / 1000.0) + "km");
            } else {
                _distance.setText(dat.getDistance() + "m");
            }
            LinearLayout ll_chone;
            ll_chone = (LinearLayout) holder.getView(R.id.ll_chone);
            // the hosting context receives the chosen item
            ll_chone.setOnClickListener(v -> {

                CheckDataClick selectDangerClick = ((CheckDataClick) getContext());
                selectDangerClick.checkData(dat);
                dismiss();
            });
            TextView tv_status = (TextView) holder.getView(R.id.tv_status);
        }
    }
}
