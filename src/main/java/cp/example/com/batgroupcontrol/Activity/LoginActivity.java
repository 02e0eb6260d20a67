/*
 * Login screen that checks the entered user name and password, posts them as a JSON Login action
 * to the server URL held by the shared MaintenanceApplication, and on success fills that
 * application object with the token, counters and store list before moving on. The login button
 * calls login only when both trimmed fields are non-empty. login sends the request asynchronously
 * with OkHttp, and each callback moves to the UI thread with runOnUiThread before it touches
 * toasts, application state or activities. The remember checkbox only toggles a flag, which
 * decides whether SaveParameter is called after a successful login.
 */
package cp.example.com.batgroupcontrol.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import cp.example.com.batgroupcontrol.Application.MaintenanceApplication;
import cp.example.com.batgroupcontrol.Data.LoginResponseData;
import cp.example.com.batgroupcontrol.Data.ServerAnswer;
import cp.example.com.batgroupcontrol.Data.StoreData;
import cp.example.com.batgroupcontrol.R;
import cp.example.com.batgroupcontrol.Util.MD5;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LoginActivity extends AppCompatActivity {

    private Button mLoginButton;
    private EditText mUserNameText;
    private EditText mUserPasswordEditText;
    CheckBox remberCheckbox;
    private MaintenanceApplication mAppInstance;
    /**
     * Starts true and changes only through the checkbox listener; login copies it into the
     * application, and the success path reads it again.
     */
    private boolean mRemberFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, so this call must stay above
        // the layout call.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login);
        // The cast requires the app's application class to be MaintenanceApplication; this object
        // carries the login state that later screens read.
        mAppInstance = (MaintenanceApplication)getApplication();

        TextView titleTextView = findViewById(R.id.title_name);
        titleTextView.setText("登录");

        Button backButton = findViewById(R.id.title_back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back hands result code 10 to whichever activity started this one for a result,
                // then closes the screen.
                setResult(10);
                finish();
            }
        });
        mUserNameText = findViewById(R.id.edit_loginname);
        mUserPasswordEditText = findViewById(R.id.edit_loginpassword);
        remberCheckbox = findViewById(R.id.rember_cb);

        remberCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if(checked)
                {
                    mRemberFlag = true;
                }
                else
                {
                    mRemberFlag = false;
                }
            }
        });

        mLoginButton = findViewById(R.id.login_btn);
        mLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are trimmed, so whitespace-only input counts as empty (for example "
                // " becomes ""), and leading or trailing spaces never reach the server or the MD5.
                final String useIDStr = mUserNameText.getText().toString().trim();
                final String usepasswordStr = mUserPasswordEditText.getText().toString().trim();

                // The user name is checked first, so when both fields are empty only the user-name
                // toast appears.
                if (useIDStr.isEmpty())
                {
                    Toast.makeText(LoginActivity.this, "请输入用户名", Toast.LENGTH_LONG).show();
                }
                else if (usepasswordStr.isEmpty())
                {
                    Toast.makeText(LoginActivity.this, "请输入密码", Toast.LENGTH_LONG).show();
                }
                else
                {
                    login(useIDStr, usepasswordStr);

                }
            }
        });


    }

    /**
     * Builds the Login request, sends it without blocking, and on a success answer updates the
     * shared application state and opens the next screen.
     */
    private void login(String name,  String password)
    {
        // Credentials and the remember flag are stored on the application before the request goes
        // out, so they stay there even when the login fails.
        mAppInstance.userPassword = password;
        mAppInstance.userID = name;
        mAppInstance.remberFlag = mRemberFlag;

        String url = mAppInstance.GetServerUrl();
        //创建OKhttpClient
        OkHttpClient mOkHttpClient=new OkHttpClient();
        //创建Request
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Action", "Login");                               //基础信息
        // Only the MD5 digest of the password is sent, giving a body shaped like
        // {"Action":"Login","Data":{"AccId":name,"AccPwd":digest}}.
        String md5 = MD5.MD5(password);
        JsonObject jsonElement = new JsonObject();
        jsonElement.addProperty("AccId", name);
        jsonElement.addProperty("AccPwd", md5);
        jsonObject.add("Data", jsonElement);

        Gson gson = new Gson();
        String json = gson.toJson(jsonObject);

            final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body1 = RequestBody.create(JSON, json);

        Request request = new Request.Builder()
                                     .url(url)
                                     .post(body1).build();
        //发送请求获取响应
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once and runs the callbacks on an OkHttp worker thread, which is why
        // both of them post their UI work through runOnUiThread.
        call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Reached on network errors and also called directly below when the
                            // answer cannot be parsed; in both cases the user sees the same
                            // generic toast.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(), "登录失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                             }
                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                                        //成功 返回的是一串json串
                                        final String str = response.body().string();
                                        // The body is read into str on the worker thread before
                                        // the post, because string() does blocking I/O.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // A null result from ParseAnswer is treated as a
                                                // failure; the raw text is wrapped in the
                                                // IOException, but only the generic toast is shown.
                                                ServerAnswer fres = mAppInstance.ParseAnswer(str, ServerAnswer.class);
                                                if (fres == null) {
                                                    onFailure(call, new IOException(str));
                                                    return;
                                                }
                                                // Res 1 means success; any other value shows the
                                                // server's own Msg text in the else branch.
                                                if(fres.getRes() == 1)
                                                {
                                                    Gson gson = new Gson();
                                                    // The same text is parsed a second time, now into
                                                    // the full LoginResponseData, to reach the token and
                                                    // Data fields.
                                                    LoginResponseData res = gson.fromJson(str, LoginResponseData.class);
                                                    mAppInstance.loginStatus = true;
                                                    mAppInstance.token = res.getAuthToken();
                                                    mAppInstance.arrearsday = res.getData().getOverDueEmpCnt();
                                                    mAppInstance.chargeday = res.getData().getCurRented();
                                                    mAppInstance.residueday = res.getData().getAvailableDays();
                                                    mAppInstance.storeName = res.getData().getGrpName();

                                                    // storeList is cleared so a repeated login does not
                                                    // duplicate entries. Index 0 is always the main
                                                    // group, followed by the subgroups in server order;
                                                    // for example, a group with two subgroups gives
                                                    // three entries.
                                                    mAppInstance.storeList.clear();
                                                    StoreData gData = new StoreData();
                                                    gData.setId(res.getData().getGrpId());
                                                    gData.setName(res.getData().getGrpName());
                                                    mAppInstance.storeList.add(gData);

                                                    // An empty subgroup list leaves storeList with just
                                                    // the main group.
                                                    for(int j = 0; j < res.getData().getSubGrps().size(); j++)
                                                    {
                                                        StoreData sData = new StoreData();
                                                        sData.setId(res.getData().getSubGrps().get(j).getGrpId());
                                                        sData.setName(res.getData().getSubGrps().get(j).getGrpName());
                                                        mAppInstance.storeList.add(sData);
                                                    }
                                                    Toast.makeText(getApplicationContext(),"登录成功",Toast.LENGTH_SHORT).show();
                                                    // The field is read at response time, so a checkbox
                                                    // change made while the request was pending still
                                                    // counts.
                                                    if(mRemberFlag)
                                                    {
                                                        mAppInstance.SaveParameter();
                                                    }
                                                    // A password equal to "123456" sends the user to
                                                    // ChangePasswordActivity with the password as an
                                                    // extra instead of MainActivity. Both branches call
                                                    // finish so that back does not return to this login
                                                    // screen.
                                                    if(mAppInstance.userPassword.equals("123456"))
                                                    {
                                                        Intent changepasswordIntent = new Intent(LoginActivity.this, ChangePasswordActivity.class);
                                                        changepasswordIntent.putExtra("password", mAppInstance.userPassword);
                                                        startActivity(changepasswordIntent);
                                                        finish();
                                                    }
                                                    else
                                                    {
                                                        Intent mainIntent = new Intent(LoginActivity.this, MainActivity.class);
                                                        startActivity(mainIntent);
                                                        finish();
                                                    }
                                                }
                                                else
                                                {
                                                    Toast.makeText(getApplicationContext(),fres.getMsg(),Toast.LENGTH_SHORT).show();
                                                }

                                            }
                                        });
                        }
            });
    }
}
