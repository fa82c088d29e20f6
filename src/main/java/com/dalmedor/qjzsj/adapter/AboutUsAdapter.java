/*
 * Shows the company contact entry as a list row: convert fills the phone, address, email and
 * company name texts, makes the phone number linkable and clickable, then hands off to initMap,
 * which reads the item's coordinates and marks them on the row's map view. The map is created with
 * whatever bundle setSavedInstanceState last stored, so the host must set it before rows are bound
 * if it wants map state restored; otherwise null is passed.
 */
package com.dalmedor.qjzsj.adapter;

import android.os.Bundle;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.bean.aboutus.AboutUsModel;
import com.dalmedor.qjzsj.bean.aboutus.ItemType;
import com.dalmedor.qjzsj.bean.base.MultipleItem;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AboutUsAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
    /**
     * Holds the map view of the most recently bound row only; each bind overwrites it.
     */
    private MapView mMapView;
    private Bundle mSavedInstanceState;

    public AboutUsAdapter(List<MultipleItem> data) {
        super(data);
        addItemType(ItemType.ABOUT_US_ITEM, R.layout.item_about_us);
        openLoadAnimation();
        isFirstOnly(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (item.getItemType()) {
            // Every item of type ABOUT_US_ITEM must be an AboutUsModel.ResultData, or the casts
            // below throw ClassCastException.
            case ItemType.ABOUT_US_ITEM:
                /*关于我们*/
                String tel = ((AboutUsModel.ResultData) item).getTel();
                String address = ((AboutUsModel.ResultData) item).getAddress();
                String email = ((AboutUsModel.ResultData) item).getEmail();
                String title = ((AboutUsModel.ResultData) item).getCompany();
                helper.setText(R.id.tv_tel, tel);
                helper.setText(R.id.tv_address, address);
                helper.setText(R.id.tv_email, email);
                helper.setText(R.id.tv_title, title);
                // The tap is reported through the adapter's child-click listener, and linkify
                // turns matching text in the view into links.
                helper.addOnClickListener(R.id.tv_tel)
                        .linkify(R.id.tv_tel);
                initMap(helper, item);
                break;
            default:
                break;
        }
    }

    private void initMap(BaseViewHolder helper, MultipleItem item) {
        // The coordinates arrive as strings; a null or non-numeric value makes parseDouble throw
        // out of the bind.
        double longitude = Double.parseDouble(((AboutUsModel.ResultData) item).getLongitude());
        double latitude = Double.parseDouble(((AboutUsModel.ResultData) item).getLatitude());
        mMapView = helper.getView(R.id.map_view_about_us);
        mMapView.onCreate(mSavedInstanceState);
        AMap map = mMapView.getMap();
        // A row bound again, or bound to another company, shows only this company's marker.
        map.clear();
        // LatLng takes latitude first, the reverse of the order in which the two strings are read
        // above.
        LatLng latLng = new LatLng(latitude, longitude);
        map.addMarker(new MarkerOptions().
                position(latLng).
                title(((AboutUsModel.ResultData) item).getCompany()).snippet("Defalut").
                draggable(true).visible(true));
        // The camera centres on the marker at zoom level 17 with no tilt and no rotation.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 17, 0, 0)));
    }

    public Bundle getSavedInstanceState() {
        return mSavedInstanceState;
    }

    public void setSavedInstanceState(Bundle savedInstanceState) {
        this.mSavedInstanceState = savedInstanceState;
    }
}
