/*
 * Shows the managed cabinets as a table in a ScrollablePanel: row headers are cabinet names with
 * their open state, column headers are the six labels in STATION_INFO_NAME, and cells hold each
 * cabinet's values. onCreate sets up the title and panel, then initData builds an empty table and
 * GetStationInfor fetches the cabinets. A successful reply clears and refills nameList and
 * stationDataList, and assembleData copies them into the adapter's three lists and reattaches it.
 * Clicking a cabinet's QR cell opens a popup whose item starts BatQueueActivity for that cabinet.
 * nameList and stationDataList are filled in the same loop, so index i in both refers to the same
 * cabinet.
 */
package cp.example.com.batgroupcontrol.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kelin.scrollablepanel.library.ScrollablePanel;

import cp.example.com.batgroupcontrol.Adapter.StationControlViewPageAdapter;
import cp.example.com.batgroupcontrol.Application.MaintenanceApplication;
import cp.example.com.batgroupcontrol.Data.ControlContentData;
import cp.example.com.batgroupcontrol.Data.ControlInfoData;
import cp.example.com.batgroupcontrol.Data.ControlNameData;
import cp.example.com.batgroupcontrol.Data.StationData;
import cp.example.com.batgroupcontrol.Data.StationResponseData;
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

public class StationActivity extends AppCompatActivity{
    private ScrollablePanel scrollablePanel;
    private StationControlViewPageAdapter scrollablePanelAdapter;
    private MaintenanceApplication mAppInstance;

    private String searchKeyword = "";
    List<ControlNameData> nameList = new ArrayList<>();
    /**
     * Receives one site id per cabinet in each successful reply; nothing in this class reads it.
     */
    List<String> siteId = new ArrayList<>();
    List<String> inforList = new ArrayList<>();
    List<StationData> stationDataList = new ArrayList<StationData>();
    private int refreshsearchMode = 0;
    private String refreshsearchKeyword = "";

    /**
     * The label order must match the order in which assembleData adds each row's cells: QR,
     * number, cell count, battery count, current, communication state.
     */
    String [] STATION_INFO_NAME = new String[]{"二维码","编号","柜子格数","电池总数","电流","通信状态"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_station);

        mAppInstance = (MaintenanceApplication) getApplication();

        TextView titleText = findViewById(R.id.title_name);
        titleText.setText("柜子管理");

        Button title_back_button = findViewById(R.id.title_back_button);
        title_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Button title_set_button = findViewById(R.id.title_setbutton);
        title_set_button.setVisibility(View.INVISIBLE);

        scrollablePanel = findViewById(R.id.stationscrollable_panel);
        scrollablePanelAdapter = new StationControlViewPageAdapter();
        scrollablePanel.setPanelAdapter(scrollablePanelAdapter);
        scrollablePanelAdapter.setOnControlQrViewItemClick(new StationControlViewPageAdapter.ControlQrViewItemClick() {
            @Override
            public void onControlQrViewItemClick(View view, final int pos) {
                PopupMenu popup = new PopupMenu(StationActivity.this, view);
                popup.getMenuInflater().inflate(R.menu.stationaction_popupmeun, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem setitem) {
                        switch (setitem.getItemId()) {
                            case R.id.batinfor_check:
                                // Navigation happens only when the cabinet's QR string is
                                // non-empty; otherwise the item does nothing.
                                if(!"".equals(stationDataList.get(pos - 1).getQr())) {
                                    Intent checkIntent = new Intent(StationActivity.this, BatQueueActivity.class);
                                    checkIntent.putExtra("station_qr", stationDataList.get(pos - 1).getQr());
                                    checkIntent.putExtra("station_name",nameList.get(pos - 1).getControlName());
                                    startActivity(checkIntent);
                                }
                                break;
                        }
                        // Returns true for every item, marking the click as handled even when no
                        // action ran.
                        return true;
                    }
                });

                popup.show();
            }
        });

        initData();
        GetStationInfor();
    }

    /**
     * The column labels are loaded only here; clearData later empties the cabinet data but keeps
     * them.
     */
    private void initData() {
        nameList.clear();
        inforList.clear();
        stationDataList.clear();

        for (int i = 0; i < STATION_INFO_NAME.length; i++) {
            inforList.add(STATION_INFO_NAME[i]);
        }

        assembleData();
    }

    /**
     * Empties cabinet rows and pushes the empty table to the panel, keeping the six column labels.
     */
    private void clearData()
    {
        nameList.clear();
        stationDataList.clear();

        assembleData();
    }

    /**
     * Rebuilds fresh copies of names, labels and cells on each call, so the adapter never holds
     * this activity's own lists; every row gets exactly six cells.
     */
    private void assembleData() {
        List<ControlNameData> stationnameList = new ArrayList<>();
        for (int i = 0; i < nameList.size(); i++) {
            ControlNameData stationName = new ControlNameData();
            stationName.setControlName(nameList.get(i).getControlName());
            stationName.setState(nameList.get(i).isState());
            stationnameList.add(stationName);
        }
        scrollablePanelAdapter.setcontrolNameList(stationnameList);

        List<ControlInfoData> controlInfoList = new ArrayList<>();
        for (int i = 0; i < inforList.size(); i++) {
            ControlInfoData controlInfoData = new ControlInfoData();
            controlInfoData.setControlInfor(inforList.get(i));
            controlInfoList.add(controlInfoData);
        }
        scrollablePanelAdapter.setcontrolInfoList(controlInfoList);

        List<List<ControlContentData>> controlContentList = new ArrayList<>();
        for (int i = 0; i < stationDataList.size(); i++) {
            List<ControlContentData> contentList = new ArrayList<>();

            ControlContentData qrContent = new ControlContentData();
            qrContent.setContent(stationDataList.get(i).getQr());
            contentList.add(qrContent);

            ControlContentData seqNoContent = new ControlContentData();
            seqNoContent.setContent(String.valueOf(stationDataList.get(i).getSeqNo()));
            contentList.add(seqNoContent);

            ControlContentData cellNumberContent = new ControlContentData();
            cellNumberContent.setContent(String.valueOf(stationDataList.get(i).getCellNumber()));
            contentList.add(cellNumberContent);

            ControlContentData batNumberContent = new ControlContentData();
            batNumberContent.setContent(String.valueOf(stationDataList.get(i).getBatNumber()));
            contentList.add(batNumberContent);

            ControlContentData currentContent = new ControlContentData();
            currentContent.setContent(String.valueOf(stationDataList.get(i).getCurrent()));
            contentList.add(currentContent);

            ControlContentData comStatusContent = new ControlContentData();
            comStatusContent.setContent(stationDataList.get(i).getComStatus());
            contentList.add(comStatusContent);

            controlContentList.add(contentList);
        }
        scrollablePanelAdapter.setcontrolContentList(controlContentList);
        // Reattaching the same adapter makes the panel lay out again with the new lists.
        scrollablePanel.setPanelAdapter(scrollablePanelAdapter);
    }

    //HTTP POST请求
    private void GetStationInfor()
    {
        String url = mAppInstance.GetServerUrl();

        OkHttpClient mOkHttpClient = new OkHttpClient();

        JsonObject jsonObject = new JsonObject();
        // The body carries only the action name, {"Action":"GetManaCabinetsInfo"}, with no Data
        // object.
        jsonObject.addProperty("Action","GetManaCabinetsInfo");
        Gson gson = new Gson();
        String json = gson.toJson(jsonObject);

        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body1 = RequestBody.create(JSON, json);

        Request request = new Request.Builder()
                .url(url)
                .addHeader("AuthToken",mAppInstance.token)
                .post(body1)
                .build();

        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shown for transport failures and replies that are not JSON. A reply with
                        // Res other than 1 leaves the panel unchanged without any message.
                        Toast.makeText(getApplicationContext(), "修改失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An unparseable reply yields null and goes through onFailure, showing the
                        // same toast as a network error.
                        StationResponseData fres = mAppInstance.ParseAnswer(str, StationResponseData.class);
                        if (fres == null) {
                            onFailure(call, new IOException(str));
                            return;
                        }
                        if(fres.getRes() == 1){
                            // Each successful reply replaces the shared token used by the next
                            // request.
                            mAppInstance.token = fres.getAuthToken();

                            // Clearing first keeps repeated fetches from stacking duplicate rows.
                            clearData();

                            int cabinetCount = fres.getData().size();
                            for(int i=0;i<cabinetCount;i++)
                            {
                                ControlNameData controlData = new ControlNameData();
                                controlData.setControlName(fres.getData().get(i).getSiteName());
                                controlData.setState(fres.getData().get(i).isIsOpened());
                                nameList.add(controlData);
                                //获取当前siteId
                                siteId.add(String.valueOf(fres.getData().get(i).getSiteId()));
                                StationData stationData = new StationData();
                                // The cabinet id fills the QR column and is what the popup passes
                                // on as station_qr.
                                stationData.setQr(fres.getData().get(i).getCabinetId());
                                stationData.setCellNumber(fres.getData().get(i).getUnitCnt());
                                stationData.setCurrent(fres.getData().get(i).getCurCurrent());
                                stationData.setBatNumber(fres.getData().get(i).getBatCnt());
                                stationData.setOrdNumber(fres.getData().get(i).getBookableCnt());
                                // Only ComStatus is shown in the table; the use, fire, detection
                                // and phase texts set below are stored but not placed into cells
                                // by assembleData.
                                stationData.setComStatus(fres.getData().get(i).isIsOffLine() ? "离线":"正常");
                                stationData.setUseStatus(fres.getData().get(i).isIsActived() ? "正常":"维修");
                                stationData.setSeqNo(fres.getData().get(i).getSeqNo());
                                stationData.setFireAlarm(fres.getData().get(i).isIsFired() ? "报警":"正常");
                                stationData.setFireDetection(fres.getData().get(i).isCheckFirePower() ? "需要":"不需要");
                                stationData.setElectMode(fres.getData().get(i).isIsSinglePhase() ? "单相":"三相");
                                stationData.setMaxChargingUnitCnt(fres.getData().get(i).getMaxChargingUnitCnt());
                                // The list was just cleared, so inserting at index i appends and
                                // keeps it aligned with nameList.
                                stationDataList.add(i,stationData);
                            }

                            // Pushes the refilled lists to the panel; until now it showed the
                            // empty table left by clearData.
                            assembleData();
                        }
                    }
                });
            }
        });
    }
}
