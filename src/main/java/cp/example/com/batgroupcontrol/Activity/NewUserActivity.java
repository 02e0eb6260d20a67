/*
 * Shows the unregistered members fetched from the server in a RecyclerView and lets the user add,
 * edit or delete them. Each time the screen resumes, GetUnregisterUser posts a "GetNonRegs"
 * request and refills userDataList on the UI thread. That list is shared with NewUserAdapter. A
 * row's button opens a popup: edit starts AddUserActivity with oper 2, and delete asks for
 * confirmation and then calls OperMemberStatus, which refetches on success. Both requests send
 * mAppInstance.token and replace it with the token from every answer whose Res is 1.
 */
package cp.example.com.batgroupcontrol.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import cp.example.com.batgroupcontrol.Adapter.NewUserAdapter;
import cp.example.com.batgroupcontrol.Application.MaintenanceApplication;
import cp.example.com.batgroupcontrol.Data.ServerAnswer;
import cp.example.com.batgroupcontrol.Data.UnRegisterMemberData;
import cp.example.com.batgroupcontrol.Data.UserData;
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

public class NewUserActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    NewUserAdapter newuserAdapter;
    private Button mAddButton;
    private MaintenanceApplication mAppInstance;

    /**
     * The adapter is given this same list instance, so it is only ever cleared and refilled in
     * place, followed by notifyDataSetChanged; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<UserData> userDataList = new ArrayList<>();
    /**
     * Only one page of up to 100 rows is requested, because nothing in this class changes PageSize
     * or pageNumber.
     */
    private int PageSize=100;
    private int pageNumber=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws at runtime.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_new_user);

        TextView titleText = findViewById(R.id.title_name);
        titleText.setText("待注册用户");
        Button backButton = findViewById(R.id.title_back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The refresh button reruns the same fetch that onResume runs, which clears the visible
        // rows first.
        Button ref= findViewById(R.id.title_refreshbutton);
        ref.setVisibility(View.VISIBLE);
        ref.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetUnregisterUser();
            }
        });

        Button set= findViewById(R.id.title_setbutton);
        set.setVisibility(View.INVISIBLE);

        // Assigned before onResume can run, since every request reads the server URL and token
        // from it.
        mAppInstance = (MaintenanceApplication) getApplication();
        mAddButton = findViewById(R.id.new_user_btn);
        mAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add path sends every text extra empty and oper 1; the edit path fills them
                // from the row and sends oper 2.
                Intent addnewuserIntent = new Intent(NewUserActivity.this, AddUserActivity.class);
                addnewuserIntent.putExtra("name","");
                addnewuserIntent.putExtra("phone","");
                addnewuserIntent.putExtra("id","");
                addnewuserIntent.putExtra("day","");
                addnewuserIntent.putExtra("sysid","");
                addnewuserIntent.putExtra("updmark","");
                addnewuserIntent.putExtra("oper",1);
                startActivity(addnewuserIntent);
            }
        });

        initData();

        // The adapter must exist before GetUnregisterUser runs, because that method calls
        // notifyDataSetChanged on it; onResume and the refresh click both come after onCreate
        // finishes.
        recyclerView = findViewById(R.id.newuser_recycleview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NewUserActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        newuserAdapter = new NewUserAdapter(NewUserActivity.this, userDataList);
        recyclerView.setAdapter(newuserAdapter);

        newuserAdapter.buttonSetOnclick(new NewUserAdapter.ButtonInterface() {
            @Override
            public void onclick(View view, final int position) {
                // The menu and dialog read userDataList.get(position) when an item is chosen, not
                // when the menu opens, so they use whatever row is at that index at that moment.
                PopupMenu popup = new PopupMenu(NewUserActivity.this, view);
                popup.getMenuInflater().inflate(R.menu.addaction_popupmeun, popup.getMenu());
                // registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem setitem) {
                        switch(setitem.getItemId())
                        {
                            case R.id.useraction_change:
                                // DueData, MapId and UpdMark are turned into strings here, so
                                // AddUserActivity reads those three as string extras.
                                Intent aintent = new Intent(NewUserActivity.this, AddUserActivity.class);
                                aintent.putExtra("name", userDataList.get(position).getName());
                                aintent.putExtra("phone", userDataList.get(position).getPhone());
                                aintent.putExtra("id", userDataList.get(position).getId());
                                aintent.putExtra("day", String.valueOf(userDataList.get(position).getDueData()));
                                aintent.putExtra("mapid", String.valueOf(userDataList.get(position).getMapId()));
                                aintent.putExtra("updmark", String.valueOf(userDataList.get(position).getUpdMark()));
                                aintent.putExtra("oper", 2);
                                startActivity(aintent);
                                break;

                            case R.id.useraction_del:
                                showDelDialog(position);
                                break;
                        }
                        return true;
                    }
                });
                popup.show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refetching on every resume also picks up changes made in AddUserActivity after the user
        // comes back to this screen.
        GetUnregisterUser();
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    /**
     * Confirming sends oper 1 with the row's MapId and UpdMark; cancelling only closes the dialog,
     * and the list is untouched.
     */
    private void showDelDialog(final int position)//删除用户
    {
        AlertDialog.Builder delDialogDialog = new AlertDialog.Builder(NewUserActivity .this);
        delDialogDialog.setTitle("是否需要删除该账户");
        delDialogDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        OperMemberStatus(1,userDataList.get(position).getMapId(),userDataList.get(position).getUpdMark());
                    }
                });
        delDialogDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        delDialogDialog.show();
    }

    private void initData() {
    }

    private void assembleData() {
    }

    // Fetches the unregistered members from the server and refills the list
    private void GetUnregisterUser() {
        // Emptying the list before the request means stale rows disappear at once; if the request
        // fails or Res is not 1, the list stays empty.
        userDataList.clear();
        newuserAdapter.notifyDataSetChanged();
        String url = mAppInstance.GetServerUrl();
        OkHttpClient mOkHttpClient = new OkHttpClient();

        // The body built here is
        // {"Action":"GetNonRegs","Data":{"MobileId":"","EmpName":"","PageSize":100,"PageIndex":1}}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Action", "GetNonRegs");

        JsonObject jsonElement  = new JsonObject();
        jsonElement.addProperty("MobileId","");
        jsonElement.addProperty("EmpName","");
        jsonElement.addProperty("PageSize",PageSize);
        jsonElement.addProperty("PageIndex",pageNumber);

        jsonObject.add("Data", jsonElement);

        Gson gson = new Gson();
        String jsonObj = gson.toJson(jsonObject);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonObj);

        // The header carries whatever token the last successful answer stored, so overlapping
        // requests may send an older one.
        Request request = new Request.Builder().url(url).addHeader("AuthToken", mAppInstance.token).post(body)
                .build();

        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(),"修改失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the UI thread, because string() does blocking I/O and
                // the body can be consumed only once.
                final String  str = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An answer that ParseAnswer cannot turn into a ServerAnswer is routed to
                        // onFailure with the raw text, so the user sees the same failure toast as
                        // for a network error.
                        ServerAnswer fres = mAppInstance.ParseAnswer(str, ServerAnswer.class);
                        if (fres == null) {
                            onFailure(call, new IOException(str));
                            return;
                        }
                        if(fres.getRes() == 1) {
                            mAppInstance.token = fres.getAuthToken();
                            // Cleared again because a refresh click and onResume can each have a
                            // request in flight; clearing before each fill stops the rows of two
                            // answers from piling up.
                            userDataList.clear();
                            Gson gson = new Gson();
                            // The same text is parsed a second time, into the member list. Each
                            // entry maps EmpName to name, MobileId to phone, MemberId to id,
                            // InitDays to due data, and copies UpdMark and MapId.
                            UnRegisterMemberData  res = gson.fromJson(str, UnRegisterMemberData .class);
                            // With no rows the emptied list is shown and a toast says there are no
                            // unregistered users.
                            if(res.getData().size()>0){
                                for (int i = 0; i < res.getData().size(); i++) {
                                    UserData data = new UserData();
                                    data.setName(res.getData().get(i).getEmpName());
                                    data.setPhone(res.getData().get(i).getMobileId());
                                    data.setId(res.getData().get(i).getMemberId());
                                    data.setDueData(res.getData().get(i).getInitDays());
                                    data.setUpdMark(res.getData().get(i).getUpdMark());
                                    data.setMapId(res.getData().get(i).getMapId());
                                    userDataList.add(data);
                                }
                            }
                            else {
                                Toast.makeText(getApplicationContext(),"没有未注册的用户",Toast.LENGTH_SHORT).show();
                            }
                            newuserAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends a member operation; for a delete the body is
     * {"Action":"OperMember","Data":{"Oper":1,"MapId":mapid,"UpdMark":updmark}}, with the row's
     * own MapId and UpdMark.
     */
    private void OperMemberStatus(int oper,int mapid,String updmark){
        String url = mAppInstance.GetServerUrl();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Action", "OperMember");

        JsonObject jsonElement  = new JsonObject();
        jsonElement.addProperty("Oper", oper);
        jsonElement.addProperty("MapId", mapid);
        jsonElement.addProperty("UpdMark", updmark);

        jsonObject.add("Data", jsonElement);

        Gson gson = new Gson();
        String jsonObj = gson.toJson(jsonObject);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonObj);
        Request request = new Request.Builder().url(url).addHeader("AuthToken", mAppInstance.token).post(body)
                .build();

        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(),"操作失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // As in the fetch, the body is read on the callback thread before switching to the
                // UI thread.
                final String  str = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ServerAnswer fres = mAppInstance.ParseAnswer(str, ServerAnswer.class);
                        if (fres == null) {
                            onFailure(call, new IOException(str));
                            return;
                        }
                        // Only Res 1 gives feedback; it stores the new token and then refetches,
                        // which rebuilds the list from the server rather than removing the row
                        // locally. Any other Res value shows nothing.
                        if(fres.getRes() == 1) {
                            Toast.makeText(getApplicationContext(),"操作成功成功",Toast.LENGTH_SHORT).show();
                            mAppInstance.token = fres.getAuthToken();
                            GetUnregisterUser();
                        }
                    }
                });
            }
        });
    }
}
