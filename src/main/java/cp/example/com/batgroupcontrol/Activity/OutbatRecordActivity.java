/*
 * Lists the batteries that are outside cabinets for one store chosen from a spinner. onCreate
 * wires the title buttons, fills the spinner from the application's store list through initData,
 * and binds a RecyclerView whose adapter shares outbatDataList. GetOutBatRecord posts a JSON query
 * with the application's token and, on the UI thread, keeps only the reply groups whose GrpId
 * equals mStoreId, turning each of their batteries into an OutbatData row. onCreate never calls
 * the query itself; it runs from the spinner's selection callback or the refresh button. Each
 * successful reply replaces the shared token in the application object.
 */
package cp.example.com.batgroupcontrol.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import cp.example.com.batgroupcontrol.Adapter.OutBatRecordAdapter;
import cp.example.com.batgroupcontrol.Application.MaintenanceApplication;
import cp.example.com.batgroupcontrol.Data.OutbatData;
import cp.example.com.batgroupcontrol.Data.SearchOutBatResponse;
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

public class OutbatRecordActivity extends AppCompatActivity {
    private MaintenanceApplication mAppInstance;
    RecyclerView recyclerView;
    OutBatRecordAdapter outBatRecordAdapter;
    /**
     * Handed by reference to the adapter, so it is only cleared and refilled in place, never
     * reassigned; a new list object would leave the adapter showing the old one.
     */
    private List<OutbatData> outbatDataList = new ArrayList<>();
    /**
     * Id of the selected store; each reply group is shown only when its GrpId equals this value.
     */
    private int mStoreId;
    private ArrayAdapter<String> storeAdapter;
    TextView mStroeNameTextView;
    private Spinner mStoreSpinner;  //select store

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_outbat_record);

        TextView titleText = findViewById(R.id.title_name);
        titleText.setText("柜外电池统计");

        Button title_back_button = findViewById(R.id.title_back_button);
        title_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Button title_refresh = findViewById(R.id.title_refreshbutton);
        title_refresh.setVisibility(View.VISIBLE);
        title_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetOutBatRecord();
        }});

        Button title_set_button = findViewById(R.id.title_setbutton);
        title_set_button.setVisibility(View.INVISIBLE);

        mAppInstance = (MaintenanceApplication) getApplication();

        mStoreSpinner = findViewById(R.id.outbat_storename_spinner);
        storeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
        mStoreSpinner.setAdapter(storeAdapter);

        mStoreSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner position indexes storeList directly because initData adds the names
                // in storeList order, so position 2 maps to storeList.get(2).
                mStoreId = mAppInstance.storeList.get(i).getId();
                GetOutBatRecord();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mStroeNameTextView = findViewById(R.id.outbat_record_storename_text);
        mStroeNameTextView.setText("店名:");

        recyclerView = findViewById(R.id.outbat_record_recycleview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        outBatRecordAdapter = new OutBatRecordAdapter(OutbatRecordActivity.this, outbatDataList);
        recyclerView.setAdapter(outBatRecordAdapter);
        //获取门店列表
        initData();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Requires storeList to hold at least one entry, because get(0) is read unconditionally at the
     * end.
     */
    private void initData()
    {
        outbatDataList.clear();

        String[] mStoreName = new String[mAppInstance.storeList.size()];

        for(int i=0;i<mAppInstance.storeList.size();i++)
        {
            mStoreName[i] = mAppInstance.storeList.get(i).getName();
        }

        // Clearing before addAll replaces the entries instead of appending a second copy when this
        // runs again.
        storeAdapter.clear();
        storeAdapter.addAll(mStoreName);
        storeAdapter.notifyDataSetChanged();
        //默认选择
        mStoreSpinner.setSelection(0);

        // Set directly so mStoreId already names the first store before any selection callback
        // arrives.
        mStoreId = mAppInstance.storeList.get(0).getId();
    }

    //HTTP POST请求
    private void GetOutBatRecord()
    {
        // Old rows are dropped and the view refreshed before the request, so the list stays empty
        // while waiting and after a failed call.
        outbatDataList.clear();
        outBatRecordAdapter.notifyDataSetChanged();
        String url = mAppInstance.GetServerUrl();

        OkHttpClient mOkHttpClient = new OkHttpClient();

        // Builds a body of the form {"Action":"GetOutCabBatterys","Data":{"SearchBatId":""}}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Action","GetOutCabBatterys");
        JsonObject jsonElement = new JsonObject();
        jsonElement.addProperty("SearchBatId","");
        jsonObject.add("Data",jsonElement);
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
        // enqueue runs the call on an OkHttp worker thread, so every toast and list change below
        // is posted through runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "查询柜外电池失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully on the worker thread before the switch; only the
                // resulting string crosses to the UI thread.
                final String str = response.body().string();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A reply that ParseAnswer cannot map yields null and is routed to
                        // onFailure, which shows the same failure toast as a network error.
                        SearchOutBatResponse fres = mAppInstance.ParseAnswer(str, SearchOutBatResponse.class);
                        if (fres == null) {
                            onFailure(call, new IOException(str));
                            return;
                        }
                        // Only Res equal to 1 fills the list; any other value shows the server's
                        // Msg and leaves the list empty.
                        if(fres.getRes() == 1){
                            mAppInstance.token = fres.getAuthToken();
                            outbatDataList.clear();
                            if (fres.getData().size() > 0){
                                for (int i=0;i<fres.getData().size();i++)
                                {
                                    // All stores arrive in one reply, so the filter happens here;
                                    // for mStoreId 5, only groups with GrpId 5 contribute rows.
                                    if(fres.getData().get(i).getGrpId() == mStoreId){
                                        for (int j=0;j<fres.getData().get(i).getOutCabBatterys().size();j++)
                                        {
                                            OutbatData data = new OutbatData();
                                            // Keeps the first 19 characters of AcceptDt, so a
                                            // 23-character timestamp loses its last 4; a shorter
                                            // string throws StringIndexOutOfBoundsException.
                                            data.setTime(fres.getData().get(i).getOutCabBatterys().get(j).getAcceptDt().substring(0,19));
                                            data.setBatID(fres.getData().get(i).getOutCabBatterys().get(j).getBatteryId());
                                            // When FrmCata is 1 the row shows the Dispatcher name;
                                            // for every other value it shows the Accepter.
                                            if (fres.getData().get(i).getOutCabBatterys().get(j).getFrmCata() == 1)
                                                data.setName(fres.getData().get(i).getOutCabBatterys().get(j).getDispatcher());
                                            else
                                                data.setName(fres.getData().get(i).getOutCabBatterys().get(j).getAccepter());
                                            data.setReason(fres.getData().get(i).getOutCabBatterys().get(j).getFrmCataDesc());
                                            outbatDataList.add(data);
                                        }
                                    }
                                }
                                // Covers the case where groups arrived but none matched mStoreId,
                                // or the matching group held no batteries.
                                if(outbatDataList.size() == 0)
                                {
                                    Toast.makeText(OutbatRecordActivity.this, "当前柜外没有电池", Toast.LENGTH_SHORT).show();
                                }
                            }
                            else{
                                Toast.makeText(OutbatRecordActivity.this,  "当前柜外没有电池", Toast.LENGTH_SHORT).show();
                            }
                        } else
                            Toast.makeText(OutbatRecordActivity.this,  fres.getMsg(), Toast.LENGTH_SHORT).show();

                        // Runs after every parsed reply, including the Res failure branch, so the
                        // view always matches the list.
                        outBatRecordAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }
}
