/*
 * Lists the batteries dispatched to one store that are still waiting to be signed for, and lets
 * the user sign for each one. The store spinner is filled from the application's store list.
 * Choosing a store sets mStoreId and calls GetAssignBat, which posts a query and keeps only the
 * rows whose group id matches mStoreId. A row's sign button calls AssignBat, and when that
 * succeeds GetAssignBat runs again so the list is rebuilt. Both requests send the application's
 * token and replace it with the token the server returns.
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

import cp.example.com.batgroupcontrol.Adapter.ConfigBatAdapter;
import cp.example.com.batgroupcontrol.Application.MaintenanceApplication;
import cp.example.com.batgroupcontrol.Data.ConfigbatData;
import cp.example.com.batgroupcontrol.Data.SearchAssignBatResponse;
import cp.example.com.batgroupcontrol.Data.ServerAnswer;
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

public class CaboutBatConfigActivity extends AppCompatActivity {
    private MaintenanceApplication mAppInstance;
    private Spinner mStoreSpinner;
    private ArrayAdapter<String> storeAdapter;

    RecyclerView recyclerView;
    ConfigBatAdapter configBatAdapter;
    TextView mStroeNameTextView;
    /**
     * Backs the RecyclerView. It is the same list object handed to ConfigBatAdapter, so it is only
     * cleared and refilled, never replaced, and each change is followed by notifyDataSetChanged.
     */
    private List<ConfigbatData> configbatDataList = new ArrayList<>();

    int waitForAssignBatNumber = 0;

    /**
     * Only rows whose group id equals this value are shown. It is set in initData and again on
     * each spinner selection.
     */
    private int mStoreId;//门店Id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_cabout_bat_config);
        // 初始化标题
        ((TextView)findViewById(R.id.title_name)).setText("待签收电池");
        findViewById(R.id.title_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CaboutBatConfigActivity.this.finish();
            }
        });

        //设置刷新按钮
        findViewById(R.id.title_refreshbutton).setVisibility(View.VISIBLE);
        findViewById(R.id.title_refreshbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Manual refresh: repeats the query for the store that is currently selected.
                GetAssignBat();
            }
        });

        findViewById(R.id.title_setbutton).setVisibility(View.INVISIBLE);
        mAppInstance = (MaintenanceApplication)getApplication();
        // 初始化门店名
        mStoreSpinner = findViewById(R.id.caboutbatconfig_storename_spinner);

        storeAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item);
        mStoreSpinner.setAdapter(storeAdapter);
        mStoreSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Spinner positions map onto storeList indexes because initData fills the adapter
                // from storeList in the same order.
                mStoreId = mAppInstance.storeList.get(position).getId();
                GetAssignBat();
            }

            //没有选中时的处理
            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
        mStroeNameTextView = findViewById(R.id.caboutbatconfig_storename_text);
        mStroeNameTextView.setText("店名:");
        recyclerView = findViewById(R.id.caboutbatconfig_recycleview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        configBatAdapter = new ConfigBatAdapter(this,configbatDataList);
        recyclerView.setAdapter(configBatAdapter);

        //设置签收按钮响应事件
        configBatAdapter.buttonSetOnclick(new ConfigBatAdapter.ButtonInterface() {
            @Override
            public void onclick(View view,int position)
            {
                // The position the adapter reports picks the row, and its server record id and
                // battery id become the two fields of the accept request.
                AssignBat(configbatDataList.get(position).getId(),configbatDataList.get(position).getBatID());
            }
        });
        // This runs last because it needs the spinner adapter and the list adapter created above.
        initData();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    //当活动可见的时候调用
    @Override
    public void onStart()
    {
        super.onStart();
    }//end onStart

    private  void initData()
    {
        //根据门店列表更新Spinner数据
        configbatDataList.clear();
        // Copies the store names into an array in storeList order, so that position i in the
        // spinner is store i.
        String[] mStoreName = new String[mAppInstance.storeList.size()];
        for(int i=0;i<mAppInstance.storeList.size();i++)
        {
            mStoreName[i] = mAppInstance.storeList.get(i).getName();
        }
        //更新Spinner
        storeAdapter.clear();
        storeAdapter.addAll(mStoreName);
        storeAdapter.notifyDataSetChanged();
        //开始没有店名时默认选中第一个
        mStoreSpinner.setSelection(0);
        // storeList must not be empty here, because get(0) throws on an empty list.
        mStoreId = mAppInstance.storeList.get(0).getId();
    }
    //查询未签收电池
    private void GetAssignBat()
    {
        // Empties the list and redraws it before the request is sent, so rows from a previous
        // store do not stay on screen while the reply is pending.
        configbatDataList.clear();
        configBatAdapter.notifyDataSetChanged();
        String url = mAppInstance.GetServerUrl();
        //2、创建OKHTTPclient
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //3、构造Request

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Action","GetDispatchedBatterys");
        JsonObject jsondatavalue = new JsonObject();
        // An empty SearchBatId is sent and all filtering is done on the client, by group id, when
        // the reply arrives.
        jsondatavalue.addProperty("SearchBatId","");
        jsonObject.add("Data",jsondatavalue);
        Gson gson = new Gson();
        String json = gson.toJson(jsonObject);
        //application/json; charset=utf-8
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body1 = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .url(url)
                .addHeader("AuthToken",mAppInstance.token)
                .post(body1)
                .build();


        //4、将Request封装为call
        Call call = mOkHttpClient.newCall(request);
        //6、请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getApplicationContext(), "查询待签收电池失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException{
                //获取Reponse
                String str = response.body().string();

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        SearchAssignBatResponse fres = mAppInstance.ParseAnswer(str, SearchAssignBatResponse.class);
                        if (fres == null) {
                            // If the reply cannot be parsed, it takes the same path as a network
                            // error: the failure toast is posted, and the raw text is kept in the
                            // exception.
                            onFailure(call, new IOException(str));
                            return;
                        }
                        if(fres.getRes() == 1)
                        {
                            // Every successful reply carries a new token, and later requests send
                            // it.
                            mAppInstance.token = fres.getAuthToken();
                            // Cleared again because another query may have filled the list after
                            // the clear at the start of this method.
                            configbatDataList.clear();
                            if(fres.getData().size()>0)
                            {

                                for (int i = 0; i < fres.getData().size(); i++) {
                                    ConfigbatData data = new ConfigbatData();
                                    data.setId(fres.getData().get(i).getId());
                                    data.setBatID(fres.getData().get(i).getBatteryId());
                                    data.setReason(fres.getData().get(i).getDispatcher());
                                    // Keeps the first 19 characters of the dispatch time, which is
                                    // enough for a date and time down to the second. A shorter
                                    // string would make substring throw.
                                    data.setDate(fres.getData().get(i).getDispatchDt().substring(0,19));
                                    //根据门店ID进行过滤
                                    if(fres.getData().get(i).getGrpId() == mStoreId)
                                        configbatDataList.add(data);
                                }
                                // The server can return entries while none of them belong to this
                                // store, so the empty check is done after filtering.
                                if(configbatDataList.size()<=0)
                                {
                                    Toast.makeText(CaboutBatConfigActivity.this,"没有待签收的电池",Toast.LENGTH_SHORT).show();
                                }
                            }
                            else{
                                Toast.makeText(CaboutBatConfigActivity.this,"没有待签收的电池",Toast.LENGTH_SHORT).show();
                            }

                        }
                        else
                        {
                            Toast.makeText(getApplicationContext(),fres.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                        // Runs on every path after parsing, so the adapter also redraws the list
                        // when it has been cleared or when an error was shown.
                        configBatAdapter.notifyDataSetChanged();
                    }

                });
            }
        });
    }

    //签收待签收电池
    private void AssignBat(int id,String qr)
    {
        String url = mAppInstance.GetServerUrl();
        //2、创建OKHTTPclient
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //3、构造Request

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Action","AcceptDispatchBattery");
        JsonObject jsondatavalue = new JsonObject();
        jsondatavalue.addProperty("Id",id);
        jsondatavalue.addProperty("BatteryId",qr);
        jsonObject.add("Data",jsondatavalue);
        Gson gson = new Gson();
        String json = gson.toJson(jsonObject);
        //application/json; charset=utf-8
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body1 = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .url(url)
                .addHeader("AuthToken",mAppInstance.token)
                .post(body1)
                .build();


        //4、将Request封装为call
        Call call = mOkHttpClient.newCall(request);
        //6、请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getApplicationContext(), "签收电池失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException{
                //获取Reponse
                String str = response.body().string();

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        ServerAnswer fres = mAppInstance.ParseAnswer(str, ServerAnswer.class);
                        if (fres == null) {
                            onFailure(call, new IOException(str));
                            return;
                        }
                        if(fres.getRes() == 1)
                        {
                            mAppInstance.token = fres.getAuthToken();
                            Toast.makeText(CaboutBatConfigActivity.this, "签收电池成功", Toast.LENGTH_SHORT).show();
                            // Queries the list again so the battery just signed for is removed.
                            // This also picks up any other changes made on the server.
                            GetAssignBat();
                        }
                        else
                        {
                            Toast.makeText(CaboutBatConfigActivity.this, fres.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                });
            }
        });
    }
}
