/*
 * Adds or edits a member account through two chained JSON POSTs to the server URL held by the
 * application object. The confirm button reads a phone number and looks it up with
 * IsEmployeeValid. A successful lookup fills the member fields and opens a dialog asking for days,
 * then a second dialog asking whether to start charging. That answer triggers AddNewUser, which
 * sends every stored field. The instance fields carry data between these asynchronous steps, and
 * each reply with Res 1 replaces the application's shared token with the one it returns.
 */
package cp.example.com.batgroupcontrol.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import cp.example.com.batgroupcontrol.Application.MaintenanceApplication;
import cp.example.com.batgroupcontrol.Data.EmployeeAnswer;
import cp.example.com.batgroupcontrol.Data.ServerAnswer;
import cp.example.com.batgroupcontrol.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AddUserActivity extends AppCompatActivity {
    private MaintenanceApplication mAppInstance;
    private EditText mUserPhoneEditText;

    private Button mConfigButton;


    /**
     * Set by the button handler and the lookup reply, then read when the add request is built; all
     * must be filled before the charging dialog's buttons fire.
     */
    private String memberPhone;
    private String memberId;
    private String memberName;
    private String initDay;
    private String AccId;
    /**
     * Stays 0 until a successful lookup reply assigns it.
     */
    private int AppId;

    private EditText mUserNameEditText;
    private EditText mUserIDEditText;
    private EditText mUserDayEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws when
        // the content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_add_user);

        TextView mTitleText = findViewById(R.id.title_name);
        mTitleText.setText("添加修改用户");

        Button mTitleBackButton = findViewById(R.id.title_back_button);
        mTitleBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button mTitleRefreshButton = findViewById(R.id.title_refreshbutton);
        // INVISIBLE rather than GONE keeps the hidden title buttons' space, so the title layout
        // does not shift.
        mTitleRefreshButton.setVisibility(View.INVISIBLE);
        Button mTitleSetButton = findViewById(R.id.title_setbutton);
        mTitleSetButton.setVisibility(View.INVISIBLE);

        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String phone = intent.getStringExtra("phone");
        String id = intent.getStringExtra("id");
        String day = intent.getStringExtra("day");
        int oper = intent.getIntExtra("oper", 1);

        mAppInstance = (MaintenanceApplication) getApplication();
        mUserPhoneEditText = findViewById(R.id.edit_use_phone);
        // Starts empty each time the screen is created, so a phone number must be typed before any
        // request is sent.
        mUserPhoneEditText.setText("");
        mConfigButton = findViewById(R.id.add_user_btn);
        mConfigButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty, which shows the prompt toast
                // instead of sending a lookup.
                String userPhone = mUserPhoneEditText.getText().toString().trim();
                if (userPhone.isEmpty()) {
                    Toast.makeText(AddUserActivity.this, "请输入用户手机号", Toast.LENGTH_LONG).show();
                } else {
                    // Stored in a field because IsEmployeeValid takes no parameter and reads
                    // memberPhone itself.
                    memberPhone = userPhone;
                    IsEmployeeValid();
                }
            }
        });
    }

    /**
     * Both buttons send the same stored fields and differ only in the StartCharging flag; closing
     * the dialog without a button sends nothing.
     */
    private void shouStartChargeDiolag() {
        AlertDialog.Builder aBuilder = new AlertDialog.Builder(this);
        aBuilder.setTitle("是否开启计费");
        aBuilder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AddNewUser(memberName, memberId, memberPhone, initDay, AccId, AppId, true);
            }
        });
        aBuilder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AddNewUser(memberName, memberId, memberPhone, initDay, AccId, AppId, false);
            }
        });
        aBuilder.show();
    }

    /**
     * The days text is stored exactly as typed and sent later as a JSON string, so an empty field
     * becomes an empty InitDays value.
     */
    private void shouAddConfigDiolag() {
        final EditText editText = new EditText(this);
        editText.setHint("划拨天数");
        AlertDialog.Builder addDialogDialog = new AlertDialog.Builder(this);
        addDialogDialog.setTitle(memberName);
        addDialogDialog.setView(editText);
        addDialogDialog.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirm chains straight to the charging dialog. Cancel does nothing, so
                        // the lookup fields stay set and pressing the button again repeats the
                        // lookup.
                        initDay = editText.getText().toString();
                        shouStartChargeDiolag();
                    }
                });
        addDialogDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        addDialogDialog.show();
    }

    /**
     * Posts {"Action":"AddMember","Data":{...}}. AppId goes out as a JSON number, StartCharging as
     * true or false, and the rest as strings; for example, days "30" with charging declined gives
     * "InitDays":"30","StartCharging":false.
     */
    private void AddNewUser(String name, String id, String phone, String day, String accId, int appId, boolean startCharging) {
        String url = mAppInstance.GetServerUrl();
        // A new client is created for each request, and no connection pool is shared with other
        // calls.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Action", "AddMember");
        JsonObject jsonElement = new JsonObject();
        jsonElement.addProperty("AppId", appId);
        jsonElement.addProperty("MobileId", phone);
        jsonElement.addProperty("MemberId", id);
        jsonElement.addProperty("MemberName", name);
        jsonElement.addProperty("AccId", accId);
        jsonElement.addProperty("InitDays", day);
        jsonElement.addProperty("StartCharging", startCharging);
        jsonObject.add("Data", jsonElement);
        Gson gson = new Gson();
        String json = gson.toJson(jsonObject);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body1 = RequestBody.create(JSON, json);
        // The current shared token is sent in the AuthToken header; a successful reply swaps in a
        // new token for the next request.
        Request request = new Request.Builder()
                .url(url)
                .addHeader("AuthToken", mAppInstance.token)
                .post(body1).build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue runs the request on an OkHttp background thread, and toasts and finish are
        // posted to the UI thread through runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "添加失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The whole body is read on the background thread before switching threads,
                // because an OkHttp response body can be consumed only once.
                final String str = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null parse result is sent through onFailure with the raw reply as the
                        // message, so it shows the same failure toast as a network error.
                        ServerAnswer fres = mAppInstance.ParseAnswer(str, ServerAnswer.class);
                        if (fres == null) {
                            onFailure(call, new IOException(str));
                            return;
                        }
                        // Only Res 1 counts as success; the screen then closes. Any other value
                        // shows the server's Msg and keeps the screen open, so the user can retry
                        // with the same fields.
                        if (fres.getRes() == 1) {
                            mAppInstance.token = fres.getAuthToken();
                            Toast.makeText(getApplicationContext(), "添加修改用户成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), fres.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends only MobileId from memberPhone. The reply decides whether the add flow continues and
     * supplies the account and member fields it needs.
     */
    private void IsEmployeeValid() {
        String url = mAppInstance.GetServerUrl();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Action", "IsEmployeeValid");
        JsonObject jsonElement = new JsonObject();
        jsonElement.addProperty("MobileId", memberPhone);
        jsonObject.add("Data", jsonElement);
        Gson gson = new Gson();
        String json = gson.toJson(jsonObject);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body1 = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .url(url)
                .addHeader("AuthToken", mAppInstance.token)
                .post(body1).build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A network failure of the lookup, or a reply that is not JSON, shows the same text as a
                        // failed add.
                        Toast.makeText(getApplicationContext(), "添加失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String str = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The reply is parsed on the UI thread, so the fields below are written on
                        // the same thread that later reads them in the dialogs.
                        EmployeeAnswer fres = mAppInstance.ParseAnswer(str, EmployeeAnswer.class);
                        if (fres == null) {
                            onFailure(call, new IOException(str));
                            return;
                        }
                        if (fres.getRes() == 1) {
                            mAppInstance.token = fres.getAuthToken();
                            // These four fields must be set before shouAddConfigDiolag runs,
                            // because its title uses memberName and the later add request reads
                            // them all.
                            AccId = fres.getData().getAccId();
                            AppId = fres.getData().getAppId();
                            memberName = fres.getData().getMemberName();
                            memberId = fres.getData().getMemberId();
                            shouAddConfigDiolag();
                        } else {
                            Toast.makeText(getApplicationContext(), fres.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }
}
