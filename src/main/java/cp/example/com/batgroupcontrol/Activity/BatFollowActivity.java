/*
 * Shows one battery's position on a map screen. onCreate reads the latitude and longitude extras
 * into a LatLng, centres the map on it and adds a marker. The lifecycle callbacks then pass
 * resume, pause and destroy on to the MapView, which the map SDK needs. The shared title bar is
 * reused, and only its back button stays active.
 */
package cp.example.com.batgroupcontrol.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import cp.example.com.batgroupcontrol.R;

/**
 * 电池位置：在地图上以标记显示会员所租电池的位置(传入的 "la" 纬度与 "lo" 经度)，并以其为中心
 */
public class BatFollowActivity extends AppCompatActivity {
    /**
     * Kept as a field because onResume, onPause and onDestroy must reach the same view that
     * onCreate looked up.
     */
    private MapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bat_follow);

        ((TextView) findViewById(R.id.title_name)).setText("电池位置");
        findViewById(R.id.title_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // INVISIBLE rather than GONE hides both buttons but keeps the title layout's spacing.
        findViewById(R.id.title_refreshbutton).setVisibility(View.INVISIBLE);
        findViewById(R.id.title_setbutton).setVisibility(View.INVISIBLE);

        Intent intent = getIntent();
        // Missing extras fall back to 0. An intent without them centres the map on latitude 0,
        // longitude 0 instead of failing.
        LatLng batPoint = new LatLng(intent.getDoubleExtra("la", 0), intent.getDoubleExtra("lo", 0));

        mMapView = findViewById(R.id.bat_map_view);
        BaiduMap baiduMap = mMapView.getMap();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(batPoint));
        baiduMap.addOverlay(new MarkerOptions().position(batPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.bat_marker)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
