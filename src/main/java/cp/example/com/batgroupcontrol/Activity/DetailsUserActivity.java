/*
 * Shows one registered member's details and runs account operations on that member. The member is
 * fetched from the server using the phone string passed in the launching intent. onCreate wires
 * the buttons and calls GetRegisterUser, whose response fills the shared userData; assembleData
 * then turns userData into label and value rows for the list. Freeze, unfreeze, charging and
 * logoff go through a confirmation dialog into OperMemberStatus with a numeric code, transfer and
 * recall go through a day-count dialog into AssignMemberDay, and the buzzer button calls batBuz
 * directly. Each request is an asynchronous OkHttp POST of an Action/Data JSON envelope with the
 * application's AuthToken, handled back on the UI thread; a successful operation stores the
 * returned token and, except for logoff, reloads the member.
 */
package cp.example.com.batgroupcontrol.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import cp.example.com.batgroupcontrol.Adapter.UserItemAdapter;
import cp.example.com.batgroupcontrol.Application.MaintenanceApplication;
import cp.example.com.batgroupcontrol.Data.GroupMemberInforData;
import cp.example.com.batgroupcontrol.Data.ServerAnswer;
import cp.example.com.batgroupcontrol.Data.UserData;
import cp.example.com.batgroupcontrol.Data.UserItemData;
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

public class DetailsUserActivity extends AppCompatActivity {

    /**
     * Application object supplying the server URL, the answer parser and the AuthToken that every
     * request reads and that successful operations replace.
     */
    private MaintenanceApplication mAppInstance;
    private ListView userinforListView;
    private Button mFreezeButton;
    private Button mUnFreezeButton;
    private Button mStopchargeButton;
    private Button mStartchargeButton;
    private Button mTransferButton;
    private Button mRecallButton;
    private Button mLogoffButton;
    private Button mLocationButton;
    private Button mBuzButton;

    /**
     * Row labels in display order. assembleData pairs entry i with the i-th value it builds, so
     * both must stay 13 long and in the same order, and the phone number must stay at index 2 for
     * the row click handler.
     */
    private String[] USER_INFO = {"姓名", "身份证", "手机号", "注册时间","计费状态", "冻结状态",
            "使用状态","逾期","剩余天数", "租赁电池", "租赁时间", "电池电量", "电池最近通信时间"};
    /**
     * Rows handed to the list adapter; cleared and refilled on each reload, so rows from an
     * earlier load never pile up.
     */
    private List<UserItemData> userItemList = new ArrayList<>();
    /**
     * The member currently shown. GetRegisterUser's response fills it, and every button reads it
     * at click time, so before the first response arrives the handlers see a freshly constructed
     * UserData. Its MapId and UpdMark identify the member in operation requests.
     */
    private UserData userData=new UserData();
    /**
     * Phone string from the launching intent, sent as MobileId in the member query.
     */
    private String searchStr;
    private int mode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android does not accept window feature requests
        // after the content has been set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        mAppInstance = (MaintenanceApplication) getApplication();
        Intent intent = getIntent();
        searchStr = intent.getStringExtra("phone");
        mode =intent.getIntExtra("mode",1);
        setContentView(R.layout.activity_details_user);
        ((TextView) findViewById(R.id.title_name)).setText("人员详情");
        findViewById(R.id.title_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.title_setbutton).setVisibility(View.INVISIBLE);
        // The settings button is hidden and the refresh button shown; refresh re-runs the member
        // query, which rebuilds the list from fresh data.
        findViewById(R.id.title_refreshbutton).setVisibility(View.VISIBLE);
        findViewById(R.id.title_refreshbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetRegisterUser();
            }
        });

        // Freeze (2) and unfreeze (3) share one confirmation dialog, and the code chosen here
        // reaches OperMemberStatus unchanged as Oper.
        mFreezeButton = findViewById(R.id.freeze_btn);
        mFreezeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFrozDialog(2, userData.getName());
            }
        });

        mUnFreezeButton = findViewById(R.id.nofreeze_btn);
        mUnFreezeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFrozDialog(3, userData.getName());
            }
        });

        // Stop charging is code 6 and start charging code 5, both confirmed through
        // showChargeDialog.
        mStopchargeButton = findViewById(R.id.stopcharge_btn);
        mStopchargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChargeDialog(6, userData.getName());
            }
        });

        mStartchargeButton = findViewById(R.id.starcharge_btn);
        mStartchargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChargeDialog(5, userData.getName());

            }
        });

        // Transfer (1) and recall (2) ask for a number of days and go to AssignMemberDay. These
        // codes belong to a different action than the freeze codes, so 2 here does not mean
        // freeze.
        mTransferButton = findViewById(R.id.transfer_btn);
        mTransferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTransferDialog(1);
            }
        });

        mRecallButton=findViewById(R.id.recall_btn);
        mRecallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTransferDialog(2);
            }
        });

        // Logoff is fixed to code 4 inside showLogoffDialog; on success the screen closes instead
        // of reloading.
        mLogoffButton=findViewById(R.id.logoff_btn);
        mLogoffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoffDialog(userData.getName());
            }
        });

        mLocationButton=findViewById(R.id.location_btn);
        mLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rented battery is recognised by a non-null, non-empty QR. Only then are the
                // stored latitude and longitude handed to BatFollowActivity as the la and lo
                // extras; otherwise a toast says the user has no rented battery.
                String batqr = userData.getBorrowBatQR();
                if(batqr!=null&& !batqr.equals("")){
                    Intent batlocationIntent = new Intent(DetailsUserActivity.this, BatFollowActivity.class);
                    batlocationIntent.putExtra("la",userData.getLa());
                    batlocationIntent.putExtra("lo",userData.getLo());
                    startActivity(batlocationIntent);

                }
                else {
                    Toast.makeText(getApplicationContext(), "该用户没有租赁电池", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mBuzButton=findViewById(R.id.buz_btn);
        mBuzButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current QR as it is, without the empty check the location button
                // makes; batBuz puts it in BatteryId.
                batBuz(userData.getBorrowBatQR());
            }
        });

        // Initial load. The list stays empty until this asynchronous response arrives.
        GetRegisterUser();

    }


    /**
     * Builds the 13 display values in the order of USER_INFO and pairs them with their labels. It
     * is called only after a successful query has filled userData.
     */
    private void assembleData() {
        List<String> userDataValue = new ArrayList<>();
        userItemList.clear();
        userDataValue.add(userData.getName());
        userDataValue.add(userData.getId());
        userDataValue.add(userData.getPhone());
        userDataValue.add(userData.getRstData());
        userDataValue.add(userData.getChargeStatus());
        userDataValue.add(userData.getFreezeStatus());
        userDataValue.add(userData.getAccountStatus());
        // The overdue row is derived from the remaining days: 0 or more shows normal, below 0
        // shows overdue. For example, -3 gives overdue, and the next row still shows the raw -3.
        if(userData.getDueData()>=0){
            userDataValue.add("正常");
        }
        else {
            userDataValue.add("逾期");
        }
        userDataValue.add(String.valueOf(userData.getDueData()));
        userDataValue.add(userData.getBorrowBatQR());
        userDataValue.add(userData.getBorrowData());
        // The battery charge is shown as a percentage string; 85 becomes "85%".
        userDataValue.add(String.valueOf(userData.getBorrowBatSOC())+"%");
        userDataValue.add(userData.getBatcommData());

        // Index i selects the label, so a value added without a matching label would make
        // USER_INFO[i] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < userDataValue.size(); i++) {
            UserItemData itemData = new UserItemData();
            itemData.setName(USER_INFO[i]);
            itemData.setValue(userDataValue.get(i));
            userItemList.add(itemData);
        }
        InitListView();
    }

    /**
     * Sets a new adapter over userItemList on every reload and attaches the row click handler
     * again.
     */
    private void InitListView() {
        userinforListView = findViewById(R.id.batinfor_list_view);
        userinforListView.setAdapter(new UserItemAdapter(this, userItemList));
        userinforListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // row 2 holds the phone number
                if(2==position){
                    // Reads the phone from the row, so the number offered is the one from the
                    // latest load.
                    phoneCallDialog(userItemList.get(position).getValue());
                }

            }
        });
    }


    /**
     * Asks for confirmation, then starts ACTION_CALL. ACTION_CALL places the call directly rather
     * than opening the dialer; Android requires the CALL_PHONE permission for it, and without that
     * permission startActivity throws a SecurityException.
     */
    private void phoneCallDialog(final String phone) {
        final AlertDialog.Builder callDialog = new AlertDialog.Builder(DetailsUserActivity.this);
        callDialog.setTitle("是否拨打电话");
        callDialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);

            }
        });
        callDialog.setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        callDialog.show();

    }


    /**
     * Prompts for a day count and forwards it, with the mode as Oper, to AssignMemberDay. Only
     * modes 1 and 2 set a title; any other mode gets an empty title.
     */
    private void showTransferDialog(int mode) {
        String title = "";
        // Copied into a final local so that the anonymous listener can capture it.
        final int fmode = mode;
        switch (fmode) {
            case 1:
                title = "输入需要划拨的天数";
                break;
            case 2:
                title = "输入需要回收的天数";
                break;
        }

        final EditText editText = new EditText(this);
        AlertDialog.Builder transferDialog = new AlertDialog.Builder(this);
        transferDialog.setTitle(title).setView(editText);
        transferDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String no = editText.getText().toString();
                int day;
                // The input is trimmed and then parsed. Empty or non-numeric text throws
                // NumberFormatException, and the dialog closes without sending a request. Zero and
                // negative values parse normally and are sent as entered; for example, " 7 " sends
                // 7.
                try {
                    day = Integer.valueOf(no.trim());
                } catch (NumberFormatException e) {
                    return;
                }
                AssignMemberDay(fmode,day);
            }
        });

        transferDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        transferDialog.show();
    }

    /**
     * Confirmation naming the member for freeze (2) or unfreeze (3); confirming sends the same
     * code to OperMemberStatus.
     */
    private void showFrozDialog(int mode, String name) {
        String title = "";
        final int fmode = mode;
        switch (fmode) {
            case 2:
                title = "是否冻结" + name + "的账户";
                break;
            case 3:
                title = "是否解冻" + name + "的账户";
                break;
        }

        AlertDialog.Builder frozDialog = new AlertDialog.Builder(this);
        frozDialog.setTitle(title);
        frozDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                OperMemberStatus(fmode);
            }
        });

        frozDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        frozDialog.show();
    }

    /**
     * Confirmation for logging off the member's account. It sends operation 4, and on success
     * OperMemberStatus finishes the activity.
     */
    private void showLogoffDialog(String name) {

        AlertDialog.Builder logoffDialog = new AlertDialog.Builder(this);
        logoffDialog.setTitle("是否注销" + name + "的账户");
        logoffDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                OperMemberStatus(4);
            }
        });

        logoffDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        logoffDialog.show();
    }

    /**
     * Confirmation for starting (5) or stopping (6) charging; the title wording follows the code,
     * and confirming passes the code to OperMemberStatus.
     */
    private void showChargeDialog(int mode, String name) {
        String title = "";
        final int fmode = mode;
        switch (fmode) {
            case 5:
                title = "是否开始计费" + name + "的账户";
                break;
            case 6:
                title = "是否停止计费" + name + "的账户";
                break;
        }

        AlertDialog.Builder chargeDialog = new AlertDialog.Builder(this);
        chargeDialog.setTitle(title);
        chargeDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                OperMemberStatus(fmode);
            }
        });

        chargeDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        chargeDialog.show();
    }


    /**
     * Queries members by phone, asking for page 1 with a page size of 1 and fuzzy matching on. On
     * success it copies the result into userData and rebuilds the list. The operation methods call
     * it again to refresh after they succeed.
     */
    private void GetRegisterUser() {

        String url= mAppInstance.GetServerUrl();
        OkHttpClient mOkHttpClient = new OkHttpClient();


        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Action", "GetPagerMembers");
        JsonObject jsonElement = new JsonObject();
        // Only MobileId carries a value; the name and battery filters are sent empty, and
        // OtherCond is 0.
        jsonElement.addProperty("MobileId", searchStr);
        jsonElement.addProperty("EmpName", "");
        jsonElement.addProperty("BatteryId", "");
        jsonElement.addProperty("PageSize", 1);
        jsonElement.addProperty("PageIndex", 1);
        jsonElement.addProperty("IsFuzzyCond", true);
        jsonElement.addProperty("OtherCond", 0);
        jsonObject.add("Data", jsonElement);
        Gson gson = new Gson();
        String json =gson.toJson(jsonObject);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON,json);



        Request request = new Request.Builder()
                .url(url)
                .addHeader("AuthToken",mAppInstance.token)
                .post(body)
                .build();

        Call call = mOkHttpClient.newCall(request);
        // enqueue runs the request off the main thread. Both callbacks run on an OkHttp worker
        // thread, so any toast or view work is posted with runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "修改失败", Toast.LENGTH_SHORT).show();

                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the worker thread and captured as a string. An OkHttp
                // response body can be consumed only once.
                final String str = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null result from ParseAnswer is treated as a failure: the raw text is
                        // wrapped in an IOException and routed to onFailure, which shows the same
                        // toast as a network error.
                        ServerAnswer fres = mAppInstance.ParseAnswer(str, ServerAnswer.class);
                        if (fres == null) {
                            onFailure(call, new IOException(str));
                            return;
                        }
                        // Only Res 1 is handled; any other result leaves the screen unchanged and
                        // shows no message.
                        if(fres.getRes()==1){
                            Gson gson = new Gson();
                            GroupMemberInforData res = gson.fromJson(str, GroupMemberInforData.class);
                            // If no member matches, the list is not rebuilt and previously shown
                            // rows stay. If several entities arrive, each one overwrites userData
                            // in turn, and the last one is displayed.
                            if(res.getData().getEntities().size()>0){
                                for (int i = 0; i<res.getData().getEntities().size(); i++){
                                    userData.setName( res.getData().getEntities().get(i).getEmpName());
                                    userData.setId(res.getData().getEntities().get(i).getMemberId());
                                    userData.setDueData( res.getData().getEntities().get(i).getAvailableDays());
                                    userData.setPhone(res.getData().getEntities().get(i).getMobileId());
                                    // Keeps the first 16 characters of the registration time, so
                                    // that string must be at least 16 characters long.
                                    userData.setRstData(res.getData().getEntities().get(i).getRegDt().substring(0,16));
                                    userData.setMapId(res.getData().getEntities().get(i).getMapId());
                                    userData.setUpdMark(res.getData().getEntities().get(i).getUpdMark());
                                    // Server booleans become display words: stopped, paused and
                                    // frozen each map to their own word; otherwise the word is
                                    // normal, or charging for the billing state.
                                    userData.setAccountStatus(res.getData().getEntities().get(i).isIsStopped() ? "停用" : "正常");
                                    userData.setChargeStatus( res.getData().getEntities().get(i).isIsPaused() ? "暂停计费" : "计费");
                                    userData.setFreezeStatus( res.getData().getEntities().get(i).isIsFreezed() ? "冻结" : "正常");
                                    userData.setBorrowBatQR(res.getData().getEntities().get(i).getRentingBatId());
                                    String data = res.getData().getEntities().get(i).getCurRentDtStr();
                                    // The rent time and the latest communication time may be
                                    // absent. Null or empty becomes an empty string; otherwise the
                                    // first 16 characters are kept.
                                    if(data!=null&&!data.equals("")){
                                        userData.setBorrowData(res.getData().getEntities().get(i).getCurRentDtStr().substring(0,16));
                                    }
                                    else {
                                        userData.setBorrowData("");
                                    }
                                    userData.setBorrowBatSOC(res.getData().getEntities().get(i).getRestCapacity());
                                    data = res.getData().getEntities().get(i).getLastestCmdDtStr();
                                    if(data !=null&&!data.equals("")){
                                        userData.setBatcommData(res.getData().getEntities().get(i).getLastestCmdDtStr().substring(0,16));
                                    }
                                    else {
                                        userData.setBatcommData("");
                                    }
                                    // The coordinates are stored for the location button, which
                                    // passes them on to BatFollowActivity.
                                    userData.setLa(res.getData().getEntities().get(i).getLatitude());
                                    userData.setLo(res.getData().getEntities().get(i).getLongitude());
                                }
                                assembleData();
                            }
                        }
                    }
                });
            }
        });

    }


    /**
     * Posts an OperMember action with the code as Oper and the member's MapId and UpdMark from the
     * last load. On success it stores the returned token, then either reloads the member or, for
     * code 4, closes the screen.
     */
    private void OperMemberStatus(int oper) {
        // Final copy so that the response runnable can tell logoff apart from the other codes.
        final int option =oper;
        String url= mAppInstance.GetServerUrl();
        OkHttpClient mOkHttpClient = new OkHttpClient();


        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Action", "OperMember");
        JsonObject jsonElement = new JsonObject();
        jsonElement.addProperty("Oper", oper);
        jsonElement.addProperty("MapId", userData.getMapId());
        jsonElement.addProperty("UpdMark", userData.getUpdMark());
        jsonObject.add("Data", jsonElement);
        Gson gson = new Gson();
        String json =gson.toJson(jsonObject);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON,json);



        Request request = new Request.Builder()
                .url(url)
                .addHeader("AuthToken",mAppInstance.token)
                .post(body)
                .build();

        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shown both for network failures and for answers that ParseAnswer cannot
                        // read.
                        Toast.makeText(getApplicationContext(), "操作失败", Toast.LENGTH_SHORT).show();

                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ServerAnswer fres = mAppInstance.ParseAnswer(str, ServerAnswer.class);
                        if (fres == null) {
                            onFailure(call, new IOException(str));
                            return;
                        }
                        // On success the token is replaced before GetRegisterUser runs, so the
                        // reload's AuthToken header carries the new value. Any other result shows
                        // the server's message.
                        if(fres.getRes()==1){
                            Toast.makeText(getApplicationContext(), "操作成功", Toast.LENGTH_SHORT).show();
                            mAppInstance.token=fres.getAuthToken();
                            if(4!=option)
                                GetRegisterUser();
                            else
                                finish();
                        }
                        else {
                            Toast.makeText(getApplicationContext(), fres.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

    }


    /**
     * Posts a ToRiderAssign action with the day count for this member, using oper 1 for transfer
     * or 2 for recall as chosen in showTransferDialog. On success it stores the new token and
     * reloads, so the remaining-days row updates.
     */
    private void AssignMemberDay(int oper,int day) {
        String url= mAppInstance.GetServerUrl();
        OkHttpClient mOkHttpClient = new OkHttpClient();


        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Action", "ToRiderAssign");
        JsonObject jsonElement = new JsonObject();
        jsonElement.addProperty("Oper", oper);
        // The key is MapIds, but the value sent is this single member's MapId.
        jsonElement.addProperty("MapIds", userData.getMapId());
        jsonElement.addProperty("Days", day);
        jsonObject.add("Data", jsonElement);
        Gson gson = new Gson();
        String json =gson.toJson(jsonObject);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON,json);



        Request request = new Request.Builder()
                .url(url)
                .addHeader("AuthToken",mAppInstance.token)
                .post(body)
                .build();

        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "操作失败", Toast.LENGTH_SHORT).show();

                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ServerAnswer fres = mAppInstance.ParseAnswer(str, ServerAnswer.class);
                        if (fres == null) {
                            onFailure(call, new IOException(str));
                            return;
                        }
                        if(fres.getRes()==1){
                            Toast.makeText(getApplicationContext(), "操作成功", Toast.LENGTH_SHORT).show();
                            // The token must be stored before the reload below reads it for its
                            // header.
                            mAppInstance.token=fres.getAuthToken();
                            GetRegisterUser();
                        }
                        else {
                            Toast.makeText(getApplicationContext(), fres.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts an OpenBattAlert action for the given battery id. On success it only stores the new
     * token and shows a toast; no reload follows.
     */
    private void batBuz(String qr) {
        String url= mAppInstance.GetServerUrl();
        OkHttpClient mOkHttpClient = new OkHttpClient();


        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Action", "OpenBattAlert");
        JsonObject jsonElement = new JsonObject();
        jsonElement.addProperty("BatteryId", qr);
        jsonObject.add("Data", jsonElement);
        Gson gson = new Gson();
        String json =gson.toJson(jsonObject);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON,json);



        Request request = new Request.Builder()
                .url(url)
                .addHeader("AuthToken",mAppInstance.token)
                .post(body)
                .build();

        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "操作失败", Toast.LENGTH_SHORT).show();

                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Same handling as the other requests: an unparsable answer goes to
                        // onFailure, Res 1 counts as success, and anything else shows the server's
                        // message.
                        ServerAnswer fres = mAppInstance.ParseAnswer(str, ServerAnswer.class);
                        if (fres == null) {
                            onFailure(call, new IOException(str));
                            return;
                        }
                        if(fres.getRes()==1){
                            Toast.makeText(getApplicationContext(), "操作成功", Toast.LENGTH_SHORT).show();
                            mAppInstance.token=fres.getAuthToken();
                        }
                        else {
                            Toast.makeText(getApplicationContext(), fres.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }


}
