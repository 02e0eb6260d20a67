/*
 * Changes the logged-in user's password. Input is checked locally and then sent to the server as
 * an MD5 value. The typed old password must equal the one held by the application, and the new
 * password may not be "123456". When the server accepts, the plain new password and the new token
 * are stored in the application, the settings are saved, and MainActivity opens. When it refuses,
 * the login state is cleared. The back button does nothing while the stored password is still
 * "123456", so the user cannot leave without changing it.
 */
package cp.example.com.batgroupcontrol.Activity;

import android.content.Intent;
import android.os.Bundle;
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
import cp.example.com.batgroupcontrol.Data.ServerAnswer;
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

public class ChangePasswordActivity extends AppCompatActivity {
    private MaintenanceApplication mAppInstance;
    private EditText mOldPasswordEditText;
    private EditText mNewPasswordEditText;
    private EditText mConfigPasswordNameText;
    private Button mChangeButton;
    /**
     * The default password. The back button and the new-password check both compare against this
     * same literal.
     */
    private String oldPassword = "123456";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_change_password);

        // 取传入的密码
        oldPassword = getIntent().getStringExtra("password");

        // 初始化标题
        ((TextView)findViewById(R.id.title_name)).setText("修改密码");
        findViewById(R.id.title_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 仍为默认密码时不允许返回
                if(!oldPassword.equals("123456"))
                    ChangePasswordActivity.this.finish();
            }
        });

        findViewById(R.id.title_setbutton).setVisibility(View.INVISIBLE);

        mAppInstance = (MaintenanceApplication)getApplication();
        // Overrides the intent extra read above. The back-button check therefore uses the
        // application's current password, which success later sets to the new one.
        oldPassword = mAppInstance.userPassword;
        // 初始化输入框
        mOldPasswordEditText = findViewById(R.id.edit_old_password);
        mNewPasswordEditText = findViewById(R.id.edit_new_password);
        mConfigPasswordNameText = findViewById(R.id.edit_config_password);

        //Button对象
        mChangeButton = findViewById(R.id.change_password_btn);

        mChangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All three fields are trimmed, so surrounding spaces are neither compared nor
                // sent.
                String oldpasswordStr = mOldPasswordEditText.getText().toString().trim();
                String newpasswordStr = mNewPasswordEditText.getText().toString().trim();
                String configpasswordStr = mConfigPasswordNameText.getText().toString().trim();
                // Checks run in a fixed order and only the first failing one shows a toast. For
                // example, with the correct old password and a new password of "123456", the
                // default-password message is shown and the confirmation is never looked at.
                if(oldpasswordStr.isEmpty())
                {
                    Toast.makeText(ChangePasswordActivity.this,"请输入原始密码",Toast.LENGTH_LONG).show();
                }
                else if(!oldpasswordStr.equals(mAppInstance.userPassword))
                {
                    Toast.makeText(ChangePasswordActivity.this,"原始密码输入错误",Toast.LENGTH_LONG).show();
                }
                else if(newpasswordStr.isEmpty())
                {
                    Toast.makeText(ChangePasswordActivity.this,"请输入新密码",Toast.LENGTH_LONG).show();
                }
                else if(newpasswordStr.equals("123456"))
                {
                    Toast.makeText(ChangePasswordActivity.this,"新密码不能设置为默认密码",Toast.LENGTH_LONG).show();
                }
                else if(configpasswordStr.isEmpty())
                {
                    Toast.makeText(ChangePasswordActivity.this,"请输入确认密码",Toast.LENGTH_LONG).show();
                }
                else if(!configpasswordStr.equals(newpasswordStr))
                {
                    Toast.makeText(ChangePasswordActivity.this,"两次密码输入不一致",Toast.LENGTH_LONG).show();
                }
                else
                {

                    changePassword(newpasswordStr);
                }
            }
        });
    }

    //向服务器修改密码
    private void changePassword(String newpassword)
    {
        // 新密码的MD5加密
       final String password = newpassword;
        // From here on the parameter holds the MD5.MD5 result, and that result is the only form
        // that is sent.
        newpassword  =  MD5.MD5(newpassword);

        String url = mAppInstance.GetServerUrl();
        //2、创建OKHTTPclient
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //3、构造Request

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Action","ChgPwd");
        JsonObject jsondatavalue = new JsonObject();
        jsondatavalue.addProperty("AccPwd",newpassword);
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
                //修改失败
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getApplicationContext(), "修改失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException{
                //获取Reponse
                final String str = response.body().string();
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        ServerAnswer fres = mAppInstance.ParseAnswer(str, ServerAnswer.class);
                        if (fres == null) {
                            // An unparseable reply is handled like a network error and shows the
                            // "修改失败" toast.
                            onFailure(call, new IOException(str));
                            return;
                        }
                        if(fres.getRes() == 1)
                        {
                            Toast.makeText(getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();
                            //修改成功，保存新密码
                            mAppInstance.userPassword = password;
                            mAppInstance.SaveParameter();
                            mAppInstance.token = fres.getAuthToken();
                            //修改成功后跳转到MainActivity界面
                            Intent mainIntent = new Intent(ChangePasswordActivity.this,MainActivity.class);
                            startActivity(mainIntent);
                            ChangePasswordActivity.this.finish();
                        }
                        else
                        {
                            String msg = fres.getMsg();
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                            // A refused change logs the user out: it clears the login flag and
                            // user id and saves them. The activity itself stays open.
                            mAppInstance.loginStatus = false;
                            mAppInstance.userID = "";
                            mAppInstance.SaveParameter();
                        }
                    }

                });
            }
        });
    }
}
