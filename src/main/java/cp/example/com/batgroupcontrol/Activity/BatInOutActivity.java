/*
 * Shows, for one store and one chosen day, the log of batteries that joined or left the
 * out-of-cabinet pool. The user picks a date in a dialog and a store from a spinner filled from
 * the application's store list. The query or refresh button then posts a JSON request covering
 * that whole day, with the shared auth token. The reply is parsed on the UI thread, filtered to
 * the selected store's group, and flattened into rows in a list the RecyclerView adapter shares. A
 * successful reply also replaces the application's token, so later requests send the new one.
 */
package cp.example.com.batgroupcontrol.Activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import cp.example.com.batgroupcontrol.Adapter.BatOutInRecordAdapter;
import cp.example.com.batgroupcontrol.Application.MaintenanceApplication;
import cp.example.com.batgroupcontrol.Data.BatOutInData;
import cp.example.com.batgroupcontrol.Data.SearchBatLogsResponse;
import cp.example.com.batgroupcontrol.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BatInOutActivity extends AppCompatActivity
{
    private EditText mRecordDataEditText;
    private Button mSelectRecordDataBtn;
    private Button mQueryRecordBtn;
    private Spinner mStoreSpinner;
    /**
     * Group id of the selected store, set by initData and again on every spinner change; each
     * reply group's GrpId is compared against it.
     */
    private int mStoreId;
    TextView mStroeNameTextView;
    RecyclerView recyclerView;
    BatOutInRecordAdapter batOutInRecordAdapter;
    /**
     * The adapter receives this same list instance, so rows are only ever changed in place here
     * and then announced with notifyDataSetChanged.
     */
    private List<BatOutInData> batOutInDataList = new ArrayList<>();
    private MaintenanceApplication mAppInstance;
    private ArrayAdapter<String> storeAdapter;
    /**
     * Stays empty until the date dialog fills it, and both query buttons refuse to run while it is
     * empty; it holds the same text shown in the edit box.
     */
    private String searchDate = "";
    private String startDate = "";
    /**
     * Rebuilt from searchDate just before every query, so they always match the date currently
     * picked.
     */
    private String endDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bat_in_out);

        TextView titleText = findViewById(R.id.title_name) ;
        titleText.setText("柜外电池进出台账");

        //后退按钮
        final Button backButton = findViewById(R.id.title_back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        //刷新按钮
        Button refresh_button = findViewById(R.id.title_refreshbutton);
        refresh_button.setVisibility(View.VISIBLE);
        refresh_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Runs the same check and query as the query button, so refresh simply repeats the
                // last picked date against the current store.
                if(searchDate == "" || searchDate.equals(""))
                {
                    Toast.makeText(BatInOutActivity.this, "请选择查询日期", Toast.LENGTH_SHORT).show();
                }
                else {
                    // Appending the first and last second of the day makes BegDt and EndDt span
                    // the whole selected day.
                    startDate = searchDate+" 00:00:00";
                    endDate = searchDate+" 23:59:59";
                    GetOutBatLogs();
                }
            }
        });

        //设置按钮
        Button set_button = findViewById(R.id.title_setbutton);
        set_button.setVisibility(View.INVISIBLE);

        mAppInstance =  (MaintenanceApplication)getApplication();

        mRecordDataEditText = findViewById(R.id.batoutin_record_data_edit);

        mSelectRecordDataBtn = findViewById(R.id.change_batoutin_data_btn);
        mSelectRecordDataBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {

                final Calendar calendar = Calendar.getInstance();//获取日期对象
                // The dialog opens on today's date, taken from a fresh Calendar each time the
                // button is pressed.
                final DatePickerDialog datePicker = new DatePickerDialog(
                        BatInOutActivity.this,new DatePickerDialog.OnDateSetListener(){
                    public void onDateSet(DatePicker view,int year,int monthOfYear,int dayOfMonth)
                    {
                        // DatePicker months are zero-based, hence the +1; picking the first month
                        // gives monthOfYear 0 and the text "1月". This display text is what gets
                        // sent to the server once the time suffix is added.
                        String msg = year+"年"+(monthOfYear + 1)+"月 "+dayOfMonth+"日";
                        mRecordDataEditText.setText(msg);
                        searchDate = msg;
                    }
                },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

                datePicker.show();

            }

        });

        mQueryRecordBtn = findViewById(R.id.batoutin_record_query_btn);
        mQueryRecordBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {

                if(searchDate == "" || searchDate.equals(""))
                {
                    Toast.makeText(BatInOutActivity.this, "请选择查询日期", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    startDate = searchDate+" 00:00:00";
                    endDate = searchDate+" 23:59:59";
                    GetOutBatLogs();
                }
            }
        });

        mStoreSpinner = findViewById(R.id.batoutin_storename_spinner);

        // Starts empty and is filled by initData, so spinner positions line up with storeList
        // indexes.
        storeAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item);
        mStoreSpinner.setAdapter(storeAdapter);

        mStoreSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes storeList directly, which is correct only because initData
                // adds names in storeList order.
                mStoreId = mAppInstance.storeList.get(position).getId(); //保存店id
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mStroeNameTextView = findViewById(R.id.batoutin_record_storename_text);
        mStroeNameTextView.setText("店名:");

        recyclerView = findViewById(R.id.batoutin_record_recycleview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);  //RecyclerView布局方式

        recyclerView.setLayoutManager(linearLayoutManager);      //必须设置每条数据的显示方式
        batOutInRecordAdapter = new BatOutInRecordAdapter(this,batOutInDataList);
        recyclerView.setAdapter(batOutInRecordAdapter); //装入adapter

        // Called after the adapter and the spinner listener exist, because initData fills the
        // adapter and reads storeList.
        initData();

  }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    /**
     * Copies every store name into the spinner in list order and selects the first one. It reads
     * index 0, so it expects at least one store. mStoreId is set directly rather than waiting for
     * the selection callback, so it is valid immediately.
     */
    private void initData()
    {
        batOutInDataList.clear();

        String[] mStoreName = new String[mAppInstance.storeList.size()];

        for(int i=0; i < mAppInstance.storeList.size(); i++)
        {
            mStoreName[i] = mAppInstance.storeList.get(i).getName();
        }
        storeAdapter.clear();
        storeAdapter.addAll(mStoreName);
        storeAdapter.notifyDataSetChanged();
        mStoreSpinner.setSelection(0);
        mStoreId = mAppInstance.storeList.get(0).getId();
    }

    /**
     * Sends the query asynchronously; callbacks arrive on an OkHttp worker thread, so all UI and
     * list changes are posted with runOnUiThread. startDate and endDate must already be set by the
     * caller.
     */
    private void GetOutBatLogs()
    {
        // Cleared before each request, so results replace the previous query instead of appending
        // to it, and again when a successful reply arrives, so that two overlapping queries do not
        // both append.
        batOutInDataList.clear();
        batOutInRecordAdapter.notifyDataSetChanged();

        String url = mAppInstance.GetServerUrl();
        OkHttpClient mOkHttpClient = new OkHttpClient();

        JsonObject jsonObject = new JsonObject();
        // The request body has the shape {Action, Data: {BatteryId, BegDt, EndDt}}, serialized by
        // Gson below.
        jsonObject.addProperty("Action","GetOutCabBattLogs");
        JsonObject data_jsonObject = new JsonObject();
        data_jsonObject.addProperty("BatteryId","");
        data_jsonObject.addProperty("BegDt",startDate);
        data_jsonObject.addProperty("EndDt",endDate);

        jsonObject.add("Data",data_jsonObject);
        Gson gson = new Gson();
        String gsonString = gson.toJson(jsonObject);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        RequestBody body = RequestBody.create(JSON,gsonString);

        // The token is read when the request is built, so a token rotated by an earlier reply is
        // the one sent.
        Request request = new Request.Builder().url(url).addHeader("AuthToken",mAppInstance.token).post(body).build();
        Call call = mOkHttpClient.newCall(request);

        call.enqueue(new Callback()
        {
            @Override
            public void onFailure(Call call, final IOException e)
            {
                // Toasts must be shown on the main thread, which this callback is not on.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Toast.makeText(getApplicationContext(),"查询柜外电池台账失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException
            {
                // The body is read here on the worker thread because string() does blocking I/O;
                // only the resulting text is handed to the UI thread.
                final String responseJson = response.body().string();
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // A null parse result is routed to the same failure toast; the raw body
                        // wrapped in the exception is not displayed.
                        SearchBatLogsResponse fres = mAppInstance.ParseAnswer(responseJson, SearchBatLogsResponse.class);
                        if (fres == null) {
                            onFailure(call, new IOException(responseJson));
                            return;
                        }

                        // Res 1 means success; any other value shows the server's Msg instead, and
                        // the list stays as cleared before the request.
                        if (fres.getRes() == 1)
                        {
                            // Each successful reply carries a new token, which replaces the stored
                            // one for the whole application.
                            mAppInstance.token = fres.getAuthToken();
                            batOutInDataList.clear();

                                // A non-empty Data whose groups all differ from mStoreId leaves
                                // the list empty without this toast.
                                if(fres.getData().size() > 0)
                                {
                                    for(int i=0; i<fres.getData().size(); i++)
                                    {
                                        // Groups for other stores are dropped here, so changing
                                        // the store in the spinner needs a new query to take
                                        // effect.
                                        if(fres.getData().get(i).getGrpId() == mStoreId)
                                        {
                                            for(int j = 0; j < fres.getData().get(i).getOutCabBatteryLogs().size(); j++)
                                            {
                                                // Each log entry can yield zero, one or two rows;
                                                // for example FrmCata 2 with BreakCata 0 yields only
                                                // the join row.
                                                BatOutInData inData = new BatOutInData();
                                                BatOutInData outData = new BatOutInData();

                                                if(fres.getData().get(i).getOutCabBatteryLogs().get(j).getFrmCata() != 0)
                                                {
                                                    // Only the first 19 characters of AcceptDt are kept
                                                    // for display, so the timestamp must be at least
                                                    // that long.
                                                    inData.setTime(fres.getData().get(i).getOutCabBatteryLogs().get(j).getAcceptDt().substring(0,19));
                                                    inData.setBatID(fres.getData().get(i).getOutCabBatteryLogs().get(j).getBatteryId());
                                                    inData.setReason(fres.getData().get(i).getOutCabBatteryLogs().get(j).getFrmCataDesc());
                                                    inData.setDir("加入柜外");
                                                    batOutInDataList.add(inData);
                                                }

                                                // Checked independently of the join check, so an
                                                // entry with both categories set adds its join row
                                                // and then its removal row, in that order.
                                                if(fres.getData().get(i).getOutCabBatteryLogs().get(j).getBreakCata() != 0)
                                                {
                                                    outData.setTime(fres.getData().get(i).getOutCabBatteryLogs().get(j).getBreakDt().substring(0,19));
                                                    outData.setBatID(fres.getData().get(i).getOutCabBatteryLogs().get(j).getBatteryId());
                                                    outData.setReason(fres.getData().get(i).getOutCabBatteryLogs().get(j).getBreakCataDesc());
                                                    outData.setDir("移出柜外");
                                                    batOutInDataList.add(outData);
                                                }

                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    Toast.makeText(BatInOutActivity.this, "当日柜外没有电池进出记录", Toast.LENGTH_SHORT).show();
                                }
                          }
                        else
                        {
                            Toast.makeText(BatInOutActivity.this, fres.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                        // Reached on success and on a server error message alike, so the adapter
                        // always redraws after a parsed reply.
                        batOutInRecordAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }
}
