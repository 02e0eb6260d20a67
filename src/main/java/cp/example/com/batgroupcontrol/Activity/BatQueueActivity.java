/*
 * Shows the drawers of one battery cabinet, identified by the QR code passed in the Intent, and
 * lets the user force-unlock a single drawer. GetStationInfor posts a request to the server URL
 * held by the application object, picks the cabinet whose CabinetId equals that QR code, and
 * builds one drawerData per drawer by matching units and batteries on their 1-based UnitNo.
 * assembleData then binds mDrawerList to a two-column grid. Each drawer's lock button opens a
 * confirmation dialog, which calls OpenDoor to post an OpenUnit request. Every response with Res
 * equal to 1 replaces the shared token in MaintenanceApplication, so later requests send the
 * newest token.
 */
package cp.example.com.batgroupcontrol.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import cp.example.com.batgroupcontrol.Adapter.CabinetBatDrawerAdapter;
import cp.example.com.batgroupcontrol.Application.MaintenanceApplication;
import cp.example.com.batgroupcontrol.Data.ServerAnswer;
import cp.example.com.batgroupcontrol.Data.StationResponseData;
import cp.example.com.batgroupcontrol.Data.drawerData;
import cp.example.com.batgroupcontrol.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Runs the fetch when the screen is created and again on each refresh tap, then rebuilds the
 * drawer list from the response.
 */
public class BatQueueActivity extends AppCompatActivity {
    private GridView drawerGridView;
    /**
     * Replaced in onCreate by the "station_name" extra; it is read only in the unlock dialog
     * message.
     */
    private String stationName = "示例大楼";
    /**
     * Cabinet QR from the "station_qr" extra. It is shown in the header, compared against each
     * CabinetId in the server data, and sent as CabinetId when unlocking.
     */
    private String cabinetQr = "";
    private String lat;
    private String lng;
    /**
     * Supplies the server URL, the user ID and the auth token. Successful responses overwrite the
     * token here, so it is shared with other screens that use the application object.
     */
    private MaintenanceApplication mAppInstance;
    private CabinetBatDrawerAdapter cabinetbatAdapter;

    /**
     * Filled only by a successful GetStationInfor response. The adapter is built over this same
     * list.
     */
    private List<drawerData> mDrawerList = new ArrayList<>(); // 抽屉具体数据列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题栏
        setContentView(R.layout.activity_bat_queue);

        mAppInstance = (MaintenanceApplication) getApplication();

        Intent intent = getIntent();
        cabinetQr = intent.getStringExtra("station_qr");
        stationName = intent.getStringExtra("station_name");

        // 设置头标题文字
        TextView titleText = findViewById(R.id.title_name);
        titleText.setText("站点电池列表");

        // 设置头标题返回按钮
        Button back = findViewById(R.id.title_back_button);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // 显示柜子二维码
        TextView qrText = findViewById(R.id.statio_name_text);
        qrText.setText(cabinetQr);


        // 请求网络数据
        GetStationInfor();

        // 设置右上角刷新按钮
        Button refresh = findViewById(R.id.title_refreshbutton);
        refresh.setVisibility(View.VISIBLE);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-fetches everything; a successful answer clears and rebuilds mDrawerList and
                // installs a new adapter.
                GetStationInfor();
            }
        });

        // 隐藏设置按钮
        Button set = findViewById(R.id.title_setbutton);
        set.setVisibility(View.INVISIBLE);
    }

    /**
     * 初始化抽屉列表数据
     */
    private void initCabinetlistRecyclerView() {
        RecyclerView listRecyclerView = findViewById(R.id.drawer_Gridview);
        // Lays the drawers out in two vertical columns, so drawer entries fill left then right,
        // row by row.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL); // 设置两列布局
        listRecyclerView.setLayoutManager(layoutManager);
        cabinetbatAdapter = new CabinetBatDrawerAdapter(BatQueueActivity.this, mDrawerList);
        cabinetbatAdapter.lockbuttonSetOnclick(new CabinetBatDrawerAdapter.LockButtonInterface() {
            @Override
            public void onclick(View view, int position) {
                // Adapter positions start at 0 while UnitNo starts at 1, so position 0 unlocks
                // unit 1. This mirrors the UnitNo - 1 mapping used when the list is built.
                showOpenDoorDialog(cabinetQr, position + 1);
            }
        });
        listRecyclerView.setAdapter(cabinetbatAdapter);
    }

    /**
     * 组装数据
     */
    private void assembleData() {
        // Called after every successful fetch, so each refresh creates a fresh adapter and layout
        // manager rather than notifying the old one.
        initCabinetlistRecyclerView();
    }

    /**
     * 强制解锁
     *
     * @param qr 柜子二维码
     */
    private void showOpenDoorDialog(String qr, int possition) {
        // Copied into finals so the anonymous dialog listener can capture them.
        final String cabQr = qr;
        final int pos = possition;
        AlertDialog.Builder openDoorDialog = new AlertDialog.Builder(
                this);
        openDoorDialog.setTitle("强制解锁");
        openDoorDialog.setMessage("你正在解锁----" + stationName + "站点");
        openDoorDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // Only the confirm button sends the command. The cancel listener is empty,
                        // and the dialog simply closes.
                        OpenDoor(cabQr, pos);
                    }
                });
        openDoorDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                    }
                });
        openDoorDialog.show();
    }

    /**
     * 解锁抽屉
     *
     * @param no 抽屉编号
     */
    private void OpenDoor(String qr, int no) {

        String url = mAppInstance.GetServerUrl();
        // A new client is built for each request; nothing is shared between calls.
        OkHttpClient mOkHttpClient = new OkHttpClient();

        // The body has the shape
        // {"Action":"OpenUnit","Data":{"MobileId","Token","CabinetId","UnitNo"}}, with UnitNo
        // 1-based.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Action", "OpenUnit");

        JsonObject jsonElement = new JsonObject();
        jsonElement.addProperty("MobileId", mAppInstance.userID);
        jsonElement.addProperty("Token", mAppInstance.token);
        jsonElement.addProperty("CabinetId", qr);
        jsonElement.addProperty("UnitNo", no);

        jsonObject.add("Data", jsonElement);

        Gson gson = new Gson();
        String json = gson.toJson(jsonObject);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body1 = RequestBody.create(JSON, json);
        // The token goes both in this header and inside Data.
        Request request = new Request.Builder().url(url).addHeader(
                "AuthToken", mAppInstance.token).post(body1).build();
        Call call = mOkHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on a worker thread, and a Toast must be shown on the main
                // thread, so it is posted through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(BatQueueActivity.this, "解锁命令发送失败", Toast.LENGTH_SHORT).show();
                    }
                });

            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the worker thread before switching to the UI thread; it can
                // be read only once.
                final String str = response.body().string();
                BatQueueActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null parse result is handled like a network failure. The raw body is
                        // passed to onFailure as the exception message, and the user sees the same
                        // failure toast.
                        ServerAnswer fres = mAppInstance.ParseAnswer(str, ServerAnswer.class);
                        if (fres == null) {
                            onFailure(call, new IOException(str));
                            return;
                        }
                        // Res 1 means the command was accepted. The token from the reply replaces
                        // the stored one before the success toast is shown.
                        if (fres.getRes() == 1) {
                            mAppInstance.token = fres.getAuthToken();
                            Toast.makeText(BatQueueActivity.this, "解锁指令发送成功", Toast.LENGTH_SHORT).show();
                        } else {
                            // For any other Res, the server's own message is shown instead.
                            String msg = fres.getMsg();
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }


    /**
     * 获取站点详细数据
     */
    private void GetStationInfor() {
        String url = mAppInstance.GetServerUrl();
        OkHttpClient mOkHttpClient = new OkHttpClient();

        JsonObject jsonObject = new JsonObject();
        // Unlike OpenUnit, this request carries only the Action; authentication goes solely
        // through the AuthToken header.
        jsonObject.addProperty("Action", "GetManaCabinetsInfo");

        Gson gson = new Gson();
        String json = gson.toJson(jsonObject);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body1 = RequestBody.create(JSON, json);
        Request request = new Request.Builder().url(url).addHeader(
                "AuthToken", mAppInstance.token).post(body1).build();
        Call call = mOkHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(BatQueueActivity.this.getApplicationContext(), "修改失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                BatQueueActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Parses into StationResponseData. A null result takes the failure path,
                        // the same as OpenDoor.
                        StationResponseData fres = mAppInstance.ParseAnswer(str, StationResponseData.class);
                        if (fres == null) {
                            onFailure(call, new IOException(str));
                            return;
                        }
                        // If Res is not 1, nothing happens: no toast, no token update, and the
                        // current list stays on screen.
                        if (fres.getRes() == 1) {
                            mAppInstance.token = fres.getAuthToken();
                            // Clearing first makes a refresh replace the drawers instead of
                            // appending to them.
                            mDrawerList.clear();
                            int cabinetCount = fres.getData().size();


                            // Walks every cabinet in Data; only entries whose CabinetId equals
                            // cabinetQr add drawers. If none matches, the list stays empty and an
                            // empty grid is shown.
                            for (int i = 0; i < cabinetCount; i++)//站点数量
                            {


                                if (fres.getData().get(i).getCabinetId().equals(cabinetQr)) {
                                    // The header QR text turns black for an active cabinet and red
                                    // for an inactive one.
                                    if (fres.getData().get(i).isIsActived()) {
                                        TextView tempv = findViewById(R.id.statio_name_text);
                                        tempv.setTextColor(Color.BLACK);
                                    } else {
                                        TextView tempv = findViewById(R.id.statio_name_text);
                                        tempv.setTextColor(Color.RED);
                                    }
                                    // The drawer count comes from UnitCnt, not from the size of
                                    // Units. With UnitCnt 6 and only four unit records, six
                                    // entries are still created, and two of them keep the defaults
                                    // below.
                                    int unitCount = fres.getData().get(i).getUnitCnt();
                                    for (int k = 0; k < unitCount; k++)//抽屉数量的循环
                                    {

                                        // Defaults for a drawer with no matching unit or battery
                                        // record: door closed, locked, no battery, nothing
                                        // rentable or returnable.
                                        String voltage = "0V";
                                        int capacity = 0;
                                        double current = 0;
                                        int tempearture = 0;
                                        boolean boardcardStatus = false;
                                        boolean chargecardStatus = false;
                                        boolean batStatus = false;
                                        boolean orderFlag = false;//预定状态
                                        boolean doorStatus = true;//柜门关闭状态

                                        boolean batin = false;//电池在位状态
                                        boolean lockStatus = true;
                                        boolean canRent=false;
                                        boolean canRevert = false;
                                        String qr = "";
                                        for (int j = 0; j < fres.getData().get(i).getUnits().size(); j++) {
                                            // UnitNo is 1-based, so unit 3 fills slot k = 2.
                                            // Every entry of Units is read. If two units match,
                                            // the later one wins. If none matches, the defaults
                                            // above stay.
                                            if (fres.getData().get(i).getUnits().get(j).getUnitNo() - 1 == k) {

                                                doorStatus = fres.getData().get(i).getUnits().get(j).isDoorClosed();
                                                boardcardStatus = fres.getData().get(i).getUnits().get(j).isCommBoardStatus();
                                                batin = fres.getData().get(i).getUnits().get(j).isBatteryInserted();
                                                tempearture = fres.getData().get(i).getUnits().get(j).getUnitTemperature();
                                                chargecardStatus = fres.getData().get(i).getUnits().get(j).isChargerStatus();
                                                lockStatus = fres.getData().get(i).getUnits().get(j).isLockStatus();
                                                current = fres.getData().get(i).getUnits().get(j).getChargeCurrent();
                                                canRent=fres.getData().get(i).getUnits().get(j).isCanRent();
                                                canRevert=fres.getData().get(i).getUnits().get(j).isCanRevert();

                                            }

                                        }
                                        // Batteries are matched to the drawer by the same UnitNo -
                                        // 1 rule. A later match overwrites an earlier one, and a
                                        // drawer with no battery keeps "0V", capacity 0 and an
                                        // empty battery ID.
                                        for (int j = 0; j < fres.getData().get(i).getBatterys().size(); j++)//电池列表
                                        {
                                            if (fres.getData().get(i).getBatterys().get(j).getUnitNo() - 1 == k)

                                            {
                                                // Shown as type and voltage joined by a slash; for
                                                // example, type "48" and voltage "52" give "48/52".
                                                voltage = fres.getData().get(i).getBatterys().get(j).getBatVoltageType() + "/" + fres.getData().get(i).getBatterys().get(j).getVoltage();

                                                capacity = fres.getData().get(i).getBatterys().get(j).getRelativeCapacityPer();
                                                // The reservation flag is false in every case; the
                                                // response is never read for it.
                                                orderFlag = false;
                                                // batStatus carries the battery's fault flag, not a
                                                // charge state.
                                                batStatus = fres.getData().get(i).getBatterys().get(j).isIsFault();
                                                qr = fres.getData().get(i).getBatterys().get(j).getBatteryId();


                                            }
                                        }


                                        // Arguments are positional and must follow the drawerData
                                        // constructor order exactly, since several neighbouring
                                        // ones are booleans of the same type.
                                        drawerData drawerData = new drawerData(voltage, capacity, boardcardStatus, batStatus, orderFlag, doorStatus, qr, batin, tempearture, chargecardStatus, lockStatus, current, canRent, canRevert);

                                        mDrawerList.add(drawerData);

                                    }
                                }

                            }
                            // Reached on every successful response, even when no cabinet matched,
                            // so the grid is always rebound to the current list.
                            assembleData();
                        }
                    }
                });
            }
        });
    }


}
