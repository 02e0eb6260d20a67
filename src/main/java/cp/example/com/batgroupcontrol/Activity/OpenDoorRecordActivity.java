/*
 * Shows the logged-in manager's cabinet door-opening log for a single chosen day. On creation the
 * screen posts a "GetManaCabinetsInfo" request to fill the cabinet spinner. The user picks a date
 * and then presses query or refresh, which posts "GetManaCabOperLogs" for that day and the
 * selected cabinet id. Both requests go through OkHttp asynchronously and switch back to the UI
 * thread before touching views or the shared record list. Each successful reply replaces the
 * application-wide token, and the next request sends that token as its AuthToken header.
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

import cp.example.com.batgroupcontrol.Adapter.OpenDoorRecordAdapter;
import cp.example.com.batgroupcontrol.Application.MaintenanceApplication;
import cp.example.com.batgroupcontrol.Data.OpenDoorRecordData;
import cp.example.com.batgroupcontrol.Data.SearchOpendoorResponse;
import cp.example.com.batgroupcontrol.Data.StationResponseData;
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

/**
 * Screen holding the date, cabinet and result state, which is filled in by the listeners set up in
 * onCreate and by the two network callbacks.
 */
public class OpenDoorRecordActivity extends AppCompatActivity {
	private MaintenanceApplication mAppInstance;
	private EditText mRecordDataEditText;//开仓记录查询 日期
	private Spinner cabSpinner;//柜子编号
	private ArrayAdapter<String> cabAdapter;//柜子编号数据
	TextView mStroeNameTextView;
	private Button mSelectRecordDataBtn;// 选择日期
	private Button mQueryRecordBtn; // 查询
	OpenDoorRecordAdapter openDoorRecordAdapter;
	RecyclerView recyclerView;
	private List<OpenDoorRecordData> openDoorRecordDataList = new ArrayList<>();
	/**
	 * Holds the picker's formatted text, for example "…年3月 5日", and stays empty until a date is
	 * chosen, so a query cannot run before that.
	 */
	private String searchDate = "";
	/**
	 * BegDt and EndDt are built from searchDate only when a query is started, so they always cover
	 * one whole day from 00:00:00 to 23:59:59.
	 */
	private String startDate = "";
	private String endDate = "";
	private String cabQr = "";
	private TextView mPageNumberText;// 查询订单 页码
	private Button mFrontBtn;//查询订单 前一页
	private Button mNextBtn; // 查询订单 下一页

	private int pageNumber = 0;// 页编号
	private int searchMode = 0;// 查询模式
	private int ORDER_PAGE_SIZE = 20;//查询订单 每页

	private ArrayAdapter<String> storeAdapter;
	private Spinner storeSpinner;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_opendoor_record);

		TextView op_title = findViewById(R.id.title_name);
		op_title.setText("开仓记录统计");
		Button backButton = findViewById(R.id.title_back_button);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		Button refreshButton = findViewById(R.id.title_refreshbutton);
		refreshButton.setVisibility(View.VISIBLE);
		refreshButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// 点击刷新按钮;
				if(searchDate != "" && !searchDate.equals("")){
					// Same date check and range building as the query button, so refresh simply
					// reruns the last chosen day with the current cabinet.
					startDate = searchDate + " 00:00:00";
					endDate = searchDate + " 23:59:59";
					GetOpenDoorRecord();
				}
				else
				{
					Toast.makeText(OpenDoorRecordActivity.this, "请选择查询日期", Toast.LENGTH_SHORT).show();
				}

			}
		});

		Button setButton = findViewById(R.id.title_setbutton);
		setButton.setVisibility(View.INVISIBLE);
		mAppInstance = (MaintenanceApplication) getApplication();

		mRecordDataEditText = findViewById(R.id.opendoor_record_data_edit);
		mSelectRecordDataBtn = findViewById(R.id.change_opendoor_data_btn);
		mSelectRecordDataBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Calendar calendar = Calendar.getInstance();
				DatePickerDialog dialog = new DatePickerDialog(OpenDoorRecordActivity.this, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						// monthOfYear is zero-based, so the +1 turns index 2 into "3月"; this text
						// is what the server receives as the date prefix of BegDt and EndDt.
						String result = year+"年"+(monthOfYear+1)+"月 "+dayOfMonth+"日";
						mRecordDataEditText.setText(result);
						searchDate = result;
					}
				}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
				dialog.show();
			}
		});
		mQueryRecordBtn = findViewById(R.id.opendoor_record_query_btn);
		mQueryRecordBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(searchDate != "" && !searchDate.equals("")){
					startDate = searchDate + " 00:00:00";
					endDate = searchDate + " 23:59:59";
					GetOpenDoorRecord();
				}
				else
				{
					Toast.makeText(OpenDoorRecordActivity.this, "请选择查询日期", Toast.LENGTH_SHORT).show();
				}
			}
		});
		cabSpinner = findViewById(R.id.opendoor_cabno_spinner);
		// Starts empty and is filled only when the cabinet-list reply arrives, so an early query
		// sends an empty CabinetId.
		cabAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item);
		cabSpinner.setAdapter(cabAdapter);
		cabSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				// cabQr stays empty until the spinner reports a selection. It is sent as CabinetId
				// on the next query.
				cabQr = cabSpinner.getSelectedItem().toString();
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
		mStroeNameTextView = findViewById(R.id.opendoor_storename_text);
		mStroeNameTextView.setText("店名:"+mAppInstance.storeName);

		recyclerView = findViewById(R.id.open_record_recycleview);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

		recyclerView.setLayoutManager(linearLayoutManager);
		// The adapter is given the same list instance that the callbacks clear and refill, so
		// notifyDataSetChanged is enough to refresh the view.
		openDoorRecordAdapter = new OpenDoorRecordAdapter(OpenDoorRecordActivity.this,openDoorRecordDataList);
		recyclerView.setAdapter(openDoorRecordAdapter);


		initData();
		// Runs once per creation; its reply decides which cabinet ids the spinner can offer.
		GetStationInfor();

	}

	@Override
	public void onResume(){
		super.onResume();
	}

	@Override
	public void onStart(){
		super.onStart();
	}

	private void initData() {

		openDoorRecordDataList.clear();

	}
	//查询开仓记录
	private void GetOpenDoorRecord() {
		// The list is emptied before the request is sent, and again when a successful response
		// arrives, so that two overlapping queries do not both append.
		openDoorRecordDataList.clear();
		// Clears the visible rows straight away, so a failed or empty query leaves an empty list
		// rather than the previous day's rows.
		openDoorRecordAdapter.notifyDataSetChanged();
		final String url = mAppInstance.GetServerUrl();
		OkHttpClient mOkHttpClient = new OkHttpClient();
		//json格式
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("Action","GetManaCabOperLogs");
		JsonObject jsonElement =new JsonObject();
		jsonElement.addProperty("BegDt",startDate);
		jsonElement.addProperty("EndDt",endDate);
		jsonElement.addProperty("CabinetId",cabQr);
		// Asks for one fixed page of up to 1000 rows, so any rows beyond that for the day are not
		// fetched.
		jsonElement.addProperty("PageSize",1000);
		jsonElement.addProperty("PageIndex",1);
		jsonObject.add("Data",jsonElement);
		Gson gson = new Gson();
		String json = gson.toJson(jsonObject);
		MediaType JSON = MediaType.parse("application/json; charset=utf-8");
		RequestBody body1 = RequestBody.create(JSON,json);

		// The token read here is whatever the last successful reply stored, so a query sent before
		// the cabinet-list reply uses the older token.
		final Request request = new Request.Builder()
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
						Toast.makeText(OpenDoorRecordActivity.this,
								"查询柜子开门记录失败", Toast.LENGTH_SHORT).show();
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {

				// The body is read on OkHttp's worker thread, and only the resulting string is
				// handed to the UI thread.
				final String str = response.body().string();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A null parse result is handled like a network failure by calling
						// onFailure, which shows the same failure toast.
						final SearchOpendoorResponse fres = mAppInstance.ParseAnswer(str, SearchOpendoorResponse.class);
						if (fres == null) {
							onFailure(call, new IOException(str));
							return;
						}
						if(fres.getRes() == 1)//成功
						{
                              // Stores the refreshed token returned by the server, which the next
                              // request sends as its AuthToken header.
                              mAppInstance.token = fres.getAuthToken();
                              openDoorRecordDataList.clear();
                              if(fres.getData().size() > 0)
								  {
								  for(int j = 0; j < fres.getData().size(); j++)
									  {
										  OpenDoorRecordData openDoorRecordData = new OpenDoorRecordData();
										  openDoorRecordData.setBatID(fres.getData().get(j).getBatteryId());
										  openDoorRecordData.setDrawerNO(String.valueOf(fres.getData().get(j).getUnitNo()));
										  // Keeps characters 11 through 18 of the occurrence time,
										  // eight in all; a string shorter than 19 characters
										  // would throw here.
										  openDoorRecordData.setTime(fres.getData().get(j).getOccurDt().substring(11,19));
										  // Picks who is shown: codes 1 and 2 use the member name,
										  // 3 and 4 use the manager name, and 0 leaves the name
										  // empty. Any other code gets an empty name and a fixed
										  // reason text instead of the server description.
										  switch (fres.getData().get(j).getBattOwnerChg())
											  {
											  case 0:
												  openDoorRecordData.setName("");
												  openDoorRecordData.setReason(fres.getData().get(j).getBattOwnerChgDesc());
												  break;
											  case 1:
												  openDoorRecordData.setName(fres.getData().get(j).getMemberName());
												  openDoorRecordData.setReason(fres.getData().get(j).getBattOwnerChgDesc());
												  break;
											  case 2:
												  openDoorRecordData.setName(fres.getData().get(j).getMemberName());
												  openDoorRecordData.setReason(fres.getData().get(j).getBattOwnerChgDesc());
												  break;
											  case 3:
												  openDoorRecordData.setName(fres.getData().get(j).getManaName());
												  openDoorRecordData.setReason(fres.getData().get(j).getBattOwnerChgDesc());
												  break;
											  case 4:
												  openDoorRecordData.setName(fres.getData().get(j).getManaName());
												  openDoorRecordData.setReason(fres.getData().get(j).getBattOwnerChgDesc());
												  break;
											  default:
												  openDoorRecordData.setName("");
												  openDoorRecordData.setReason("心跳");
												  break;
										  }
										 // Every row whose code is not 0 is kept, including the
										 // default case. A row with code 0 is kept only for
										 // command 9, and then it is relabelled with the manager
										 // name and "开门". For example, a code 0 row with command 5
										 // is dropped.
										 if(fres.getData().get(j).getBattOwnerChg() != 0)
										 {
											 openDoorRecordDataList.add(openDoorRecordData);
										 }
										else
										 {
										 	if(fres.getData().get(j).getCmd() == 9) // 开门命令
											{
												openDoorRecordData.setName(fres.getData().get(j).getManaName());
												openDoorRecordData.setReason("开门");
												openDoorRecordDataList.add(openDoorRecordData);
											}
										 }

									 }
								  }
                              else
								  {
									  // This shows only when the server returns zero rows. If rows
									  // came back but all were filtered out, the list ends up
									  // empty with no toast.
									  Toast.makeText(OpenDoorRecordActivity.this,
											  "没有柜子开门记录", Toast.LENGTH_SHORT).show();
								  }
						}else {
							Toast.makeText(getApplicationContext(),
									fres.getMsg(), Toast.LENGTH_SHORT).show();
						}
						// Runs on every reply path, so the view always matches the list after
						// success, an empty result or a server error.
						openDoorRecordAdapter.notifyDataSetChanged();
					}
				});
			}
		});
	}

	//获取柜子列表
	private void GetStationInfor() {
		final String url = mAppInstance.GetServerUrl();
		OkHttpClient mOkHttpClient = new OkHttpClient();
		//json格式
		JsonObject jsonObject = new JsonObject();
		// The request carries only the action name and no Data object; the cabinet set comes from
		// the token's account.
		jsonObject.addProperty("Action","GetManaCabinetsInfo");
		Gson gson = new Gson();
		String json = gson.toJson(jsonObject);
		MediaType JSON = MediaType.parse("application/json; charset=utf-8");
		RequestBody body1 = RequestBody.create(JSON,json);

		final Request request = new Request.Builder()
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
						Toast.makeText(OpenDoorRecordActivity.this.getApplicationContext(),
								"获取柜子二维码失败", Toast.LENGTH_SHORT).show();
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {

				final String str = response.body().string();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Parsing happens on the UI thread here as well, and a null result goes to
						// the same failure toast.
						final StationResponseData fres = mAppInstance.ParseAnswer(str, StationResponseData.class);
						if (fres == null) {
							onFailure(call, new IOException(str));
							return;
						}
						if(fres.getRes() == 1)//成功
						{
							mAppInstance.token = fres.getAuthToken();
							// One id per cabinet returned.
							int cabinetCount = fres.getData().size();
							if(cabinetCount > 0)
							{
								// Only the CabinetId of each entry is kept, and it is used both as
								// the spinner label and as the value sent in queries.
								String[] mCabName = new String[cabinetCount];
								for(int j = 0; j < cabinetCount; j++)
								{
									mCabName[j] = fres.getData().get(j).getCabinetId();
								}
								// The old entries are replaced rather than added to, so a repeated
								// call does not duplicate ids.
								cabAdapter.clear();
								cabAdapter.addAll(mCabName);
								cabAdapter.notifyDataSetChanged();
								// Moves the spinner to the first id so that its listener can copy
								// that id into cabQr for the next query.
								cabSpinner.setSelection(0);
							}
							else
							{
								// With no cabinets the spinner stays empty and cabQr keeps its
								// empty value.
								Toast.makeText(OpenDoorRecordActivity.this,
										"该集团下没有可操作的柜子", Toast.LENGTH_SHORT).show();
							}
						}else {
							Toast.makeText(OpenDoorRecordActivity.this,
									fres.getMsg(), Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		});
	}
}
