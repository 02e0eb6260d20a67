/*
 * Shows a paged, filterable table of members loaded from the application's server, and lets the
 * user open one member's details. Menu items and search dialogs set the shared filter fields
 * (name, phone, battery id and an OtherCond code). They then call GetRegisterUser, which posts a
 * GetPagerMembers request with OkHttp and fills nameList and userDataList on the UI thread.
 * assembleData then rebuilds the ScrollablePanel adapter from those lists. A battery-id search can
 * first go through SearchBatcord, whose fuzzy matches feed SelectQrDialog before the member query,
 * and initData resets filters, page and rows whenever the screen resumes.
 */
package cp.example.com.batgroupcontrol.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kelin.scrollablepanel.library.ScrollablePanel;

import cp.example.com.batgroupcontrol.Adapter.UserManageViewPageAdapter;
import cp.example.com.batgroupcontrol.Application.MaintenanceApplication;
import cp.example.com.batgroupcontrol.Data.BatcordSearchData;
import cp.example.com.batgroupcontrol.Data.GroupAccountData;
import cp.example.com.batgroupcontrol.Data.GroupMemberInforData;
import cp.example.com.batgroupcontrol.Data.ServerAnswer;
import cp.example.com.batgroupcontrol.Data.UserContentData;
import cp.example.com.batgroupcontrol.Data.UserData;
import cp.example.com.batgroupcontrol.Data.UserInfoData;
import cp.example.com.batgroupcontrol.R;
import cp.example.com.batgroupcontrol.Server.MessagePush;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Keeps the current page, filter strings and loaded rows in fields so that menu handlers, dialogs
 * and network callbacks all read and write one shared state; network replies change that state
 * only inside runOnUiThread, so every write happens on the UI thread.
 */
public class UserManageActivity extends AppCompatActivity {
    /**
     * Index of the checked item in SelectQrDialog; it is reset to 0 each time the dialog opens, so
     * confirming without tapping an item uses the default first entry.
     */
    int choice;
    private MaintenanceApplication mAppInstance;
    private ScrollablePanel scrollablePanel;
    /**
     * One adapter is reused for the whole activity; assembleData replaces its three lists and
     * assigns it to the panel again after every change.
     */
    final UserManageViewPageAdapter scrollablePanelAdapter = new UserManageViewPageAdapter();
    /**
     * Column headers whose order must match the six cells that assembleData builds for each member
     * row: days left, battery held, last rent date, freeze, charging and account state.
     */
    String[] USER_INFO_NAME = new String[] { "剩余天数", "持有电池", "最近换电", "冻结状态", "计费状态",  "停用状态"};
    private Button mFrontBtn;
    private Button mNextBtn;
    private TextView mPageNumberText;
    /**
     * First-column labels, one member name per row, kept index-aligned with userDataList.
     */
    private List<String> nameList =new ArrayList<>();
    private List<String> inforList =new ArrayList<>();
    /**
     * Members of the current page; the row action reads it with the panel position minus one.
     */
    private List<UserData> userDataList =new ArrayList<>();
    /**
     * Page last loaded with at least one member; 0 means no page is shown yet, and at 0 both
     * paging buttons do nothing.
     */
    private int pageNumber = 0;
    /**
     * Sent to the server as OtherCond: 0 for text searches and initData, and 1, 6, 4 or 7 when set
     * by the list-filter menu items.
     */
    private int searchMode = 0;
    /**
     * Rows requested per page; initData sets it back to 20.
     */
    private int ORDER_PAGE_SIZE = 20;
    private String searchName = "";
    private String searchPhone = "";
    private String searchBatid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application object supplies the server URL, the user id and the current token that
        // both requests use.
        mAppInstance = (MaintenanceApplication)getApplication();
        setContentView(R.layout.activity_usermanage);
        ((TextView) findViewById(R.id.title_name)).setText("人员管理");
        findViewById(R.id.title_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });
        mFrontBtn = findViewById(R.id.frontusers_btn);
        mFrontBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back needs page 2 or later, so page 1 is the lowest page ever requested;
                // for example, on page 3 this asks for page 2.
                if (pageNumber > 1){
                    GetRegisterUser(pageNumber-1);
                }
            }
        });
        mNextBtn = findViewById(R.id.nextusers_btn);
        mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forward paging needs a loaded page. If the next page comes back empty,
                // pageNumber does not change, so on page 4 each further press asks for page 5
                // again.
                if (pageNumber > 0){
                    GetRegisterUser(pageNumber+1);
                }
            }
        });
        mPageNumberText = findViewById(R.id.users_contentnumber_text);
        findViewById(R.id.title_setbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    PopupMenu popup = new PopupMenu( UserManageActivity.this, v);
                    popup.getMenuInflater().inflate(R.menu.usermanage_popupmeun, popup.getMenu());
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem setitem) {
                    // The first three items open a text search dialog; the filter items set an
                    // OtherCond code, drop back to no page and fetch page 1.
                    switch (setitem.getItemId()) {
                        case R.id.search_name:
                            showSearchDialog(1);
                            break;
                        case R.id.search_phone:
                            showSearchDialog(2);
                            break;
                        case R.id.search_id:
                            showSearchDialog(3);
                            break;
                        case R.id.normal_user:
                            searchMode = 1;
                            pageNumber = 0;
                            searchName = "";
                            searchPhone = "";
                            searchBatid = "";
                            GetRegisterUser(1);
                            break;
                        case R.id.stop_user:
                            searchMode = 6;
                            pageNumber = 0;
                            searchName = "";
                            searchPhone = "";
                            searchBatid = "";
                            GetRegisterUser(1);
                            break;
                        // Unlike the two items above, this case and the next one keep any name,
                        // phone or battery filter already set, so the code is sent together with
                        // the last search text.
                        case R.id.exceed_user:
                            searchMode = 4;
                            pageNumber = 0;
                            GetRegisterUser(1);
                            break;
                        case R.id.freeze_user:
                            searchMode = 7;
                            pageNumber = 0;
                            GetRegisterUser(1);
                            break;
                        default:
                            break;
                    }
                return true;
                }
                });//关闭setOnMenuItemClickListener
                popup.show();

            }
        });
        scrollablePanel = findViewById(R.id.userscrollable_panel);
        scrollablePanel.setPanelAdapter(scrollablePanelAdapter);
        // Row action: a popup for the tapped row whose details item passes that member's phone to
        // DetailsUserActivity.
        scrollablePanelAdapter.setOnControlQrViewItemClick(new UserManageViewPageAdapter.ControlQrViewItemClick() {
            @Override
            public void onControlQrViewItemClick(View view,final int position) {

                PopupMenu popup = new PopupMenu(UserManageActivity.this, view );
                popup.getMenuInflater().inflate(R.menu.useraction_popupmeun, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem setitem) {
                        switch (setitem.getItemId()) {
                            case R.id.useraction_details:
                                Intent userdetailsIntent = new Intent(UserManageActivity.this, DetailsUserActivity.class);
                                // The panel position is one more than the list index, so position
                                // 1 reads userDataList entry 0; mode 1 is passed on to the details
                                // screen as given.
                                userdetailsIntent.putExtra("phone", userDataList.get(position - 1).getPhone());
                                userdetailsIntent.putExtra("mode",1);
                                startActivity(userdetailsIntent);

                        }
                        return true;
                    }
                });//关闭setOnMenuItemClickListener
                popup.show();

            }
        });
        // onResume calls initData as well, so on first launch the reset runs twice, and the table
        // stays empty until a menu choice or search loads data.
        initData();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen, such as coming back from DetailsUserActivity, drops the
        // current filters, page and rows, and the user has to search again.
        initData();
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the MessagePush service when this screen is destroyed.
        Intent pushIntent = new Intent(this, MessagePush.class);
        stopService(pushIntent);
    }
    /**
     * Restores default filters and page size, empties the member rows and rebuilds the panel.
     */
    private void initData() {
        nameList.clear();
        userDataList.clear();
        inforList.clear();
        // Refills the header list from USER_INFO_NAME because it was cleared above; without this
        // the info list handed to the adapter would be empty.
        for (int i = 0; i< USER_INFO_NAME.length; i++){
            inforList.add(USER_INFO_NAME[i]);
        }
        pageNumber = 0;
        searchMode = 0;
        ORDER_PAGE_SIZE = 20;
        searchName = "";
        searchPhone = "";
        searchBatid = "";
        assembleData();
    }
    /**
     * Empties only the name column and redraws; userDataList and the headers are left as they are.
     */
    private void clearData() {
        nameList.clear();
        assembleData();
    }
    /**
     * Lets the user pick one of the battery ids returned by SearchBatcord; confirming makes that
     * id the only filter and loads page 1.
     */
    private void SelectQrDialog(List<String> searchqr) {

        // Copied into an array because the dialog takes String[] and the confirm handler reads it
        // by the chosen index.
        final String items[]  =  searchqr.toArray(new String[searchqr.size()]);
        choice = 0;
        AlertDialog.Builder singleChoiceDialog =
                new AlertDialog.Builder(this);
        singleChoiceDialog.setTitle("电池二维码");
        // 第二个参数是默认选项，此处设置为0
        singleChoiceDialog.setSingleChoiceItems(items, 0,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        choice = which;
                    }
                });
        singleChoiceDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        searchName = "";
                        searchPhone = "";
                        // Only the battery id is kept; name, phone and OtherCond are cleared so
                        // that earlier filters do not narrow this search.
                        searchBatid = items[choice] ;
                        searchMode = 0;
                        pageNumber = 0;
                        GetRegisterUser(1);
                    }
                });
        singleChoiceDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        singleChoiceDialog.show();

    }
    /**
     * Rebuilds the adapter's three lists from the fields: names for the first column, headers from
     * inforList and one six-cell row per member. It then assigns the adapter to the panel again.
     */
    private void assembleData() {
        List<GroupAccountData> groupNameList = new ArrayList<>();
        for (int i = 0; i < nameList.size(); i++) {
            GroupAccountData groupName = new GroupAccountData();
            groupName.setName(nameList.get(i));
            groupNameList.add(groupName);
        }
        scrollablePanelAdapter.setcontrolQrList(groupNameList);
        List<UserInfoData> userInfoList = new ArrayList<>();
        for (int i = 0; i < inforList.size(); i++) {
            UserInfoData userInfo = new UserInfoData();
            userInfo.setInfor(inforList.get(i));
            userInfoList.add(userInfo);
        }
        scrollablePanelAdapter.setcontrolInfoList(userInfoList);
        List<List<UserContentData>> userContentList = new ArrayList<>();
        for (int i = 0; i < userDataList.size(); i++) {
            List<UserContentData> contentList = new ArrayList<>();
            // Cells are added in header order, so adding, removing or moving one here must be
            // matched in USER_INFO_NAME.
            UserContentData dueDayContent = new UserContentData();
            dueDayContent.setContent(String.valueOf(userDataList.get(i).getDueData()));
            contentList.add(dueDayContent);
            UserContentData holdsBatContent = new UserContentData();
            // A member counts as holding a battery when the rented battery id is neither null nor
            // empty: null or "" gives the "no" text, and any other id gives "yes".
            if ((userDataList.get(i).getBorrowBatQR() != null) && !(userDataList.get(i).getBorrowBatQR().equals(""))){
                holdsBatContent.setContent("是");
            }else{
                holdsBatContent.setContent("否");
            }
            contentList.add(holdsBatContent);
            UserContentData borrowDateContent = new UserContentData();
            borrowDateContent.setContent(userDataList.get(i).getBorrowData());
            contentList.add(borrowDateContent);
            UserContentData freezeContent = new UserContentData();
            freezeContent.setContent(userDataList.get(i).getFreezeStatus());
            contentList.add(freezeContent);
            UserContentData chargeContent = new UserContentData();
            chargeContent.setContent(userDataList.get(i).getChargeStatus());
            contentList.add(chargeContent);
            UserContentData accountContent = new UserContentData();
            accountContent.setContent(userDataList.get(i).getAccountStatus());
            contentList.add(accountContent);
            userContentList.add(contentList);
        }
        scrollablePanelAdapter.setcontrolContentList(userContentList);
        // Assigning the adapter again is the only way this class makes the panel show the new
        // lists.
        scrollablePanel.setPanelAdapter(scrollablePanelAdapter);
    }
    /**
     * Mode 1, 2 or 3 selects a name, phone or battery-id search. Any other value leaves the title
     * empty, and confirming then clears every filter and loads page 1 unfiltered.
     */
    private void showSearchDialog(int mode) {
        final int inputmode = mode;
        String title = "";
        switch (inputmode) {
            case 1:
                title = "输入需要搜索的用户姓名";
                break;
            case 2:
                title = "输入需要搜索的用户手机号";
                break;
            case 3:
                title = "输入需要搜索的电池ID";
                break;
            default:
                break;
        }
        final EditText editText = new EditText(this);
        AlertDialog.Builder searchDialogDialog =
                new AlertDialog.Builder(this);
        searchDialogDialog.setTitle(title).setView(editText);
        searchDialogDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String searchStr = editText.getText().toString();
                // Empty input is refused with a toast. Otherwise every filter is reset first so
                // that only this mode's field is sent; for example, a phone search sends EmpName
                // and BatteryId as empty strings.
                if (searchStr != null && !searchStr.equals("")){
                    searchName = "" ;
                    searchPhone = "";
                    searchBatid = "";
                    searchMode = 0;
                    pageNumber = 0;
                    switch (inputmode) {
                        case 1:
                            searchName = searchStr;
                            break;
                        case 2:
                            searchPhone = searchStr;
                            break;
                        case 3:
                            searchBatid = searchStr;
                            break;
                        default:
                            break;
                    }
                    GetRegisterUser(1);
                }else{
                    Toast.makeText(UserManageActivity.this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Only the battery-id dialog offers fuzzy matching: this button sends the typed text to
        // SearchBatcord instead of using it directly as the filter.
        if (3 == mode){
            searchDialogDialog.setNeutralButton("匹配ID", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String searchStr = editText.getText().toString();
                    if (searchStr != null && !searchStr.equals("")){
                        SearchBatcord(searchStr);
                    }else{
                        Toast.makeText(UserManageActivity.this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        searchDialogDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        searchDialogDialog.show();

    }
    /**
     * Posts a FuzzySearchBatteryIds request with the logged-in user id and token. On success it
     * stores the returned token and shows the matched ids in SelectQrDialog; any other result
     * shows a not-found toast.
     */
    private void SearchBatcord(String searchqr) {
        String url = mAppInstance.GetServerUrl();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Both requests wrap their parameters in a Data object next to an Action name and also
        // send the token in the AuthToken header.
        final JsonObject  jsonObject = new JsonObject();
        jsonObject.addProperty("Action", "FuzzySearchBatteryIds");
        final JsonObject  jsonElement = new JsonObject();
        jsonElement.addProperty("MobileId", mAppInstance.userID);
        jsonElement.addProperty("Token", mAppInstance.token);
        jsonElement.addProperty("SearchBatId", searchqr);
        jsonObject.add("Data", jsonElement);
        Gson gson = new Gson();
        String json =gson.toJson(jsonObject);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body1 = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .url(url)
                .addHeader("AuthToken", mAppInstance.token)
                .post(body1)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // OkHttp runs these callbacks off the main thread, so each one posts its toast or dialog
        // work through runOnUiThread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                UserManageActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(UserManageActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on the background thread, before posting, because an
                // OkHttp response body can be read only once and the Runnable needs the text.
                final String str = response.body().string();
                UserManageActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        Gson fgson = new Gson();
                        ServerAnswer fres = mAppInstance.ParseAnswer(str, ServerAnswer.class);
                        // A reply that ParseAnswer cannot turn into a ServerAnswer is passed to
                        // onFailure with the raw text as the message, which posts the same failure
                        // toast.
                        if (fres == null) {
                            onFailure(call, new IOException(str));
                            return;
                        }
                        if (fres.getRes() == 1) {
                            // Keeps the renewed token from the reply for the AuthToken header of
                            // later requests.
                            mAppInstance.token = fres.getAuthToken();
                            BatcordSearchData res = fgson.fromJson(str, BatcordSearchData.class);
                            List<String> qrList = new ArrayList<>();
                            // The returned ids are copied one by one, in server order, into the
                            // dialog's choices.
                            for (int i = 0; i< res.getData().size(); i++){
                                qrList.add(res.getData().get(i));
                            }
                            SelectQrDialog(qrList);
                        } else {
                            Toast.makeText(getApplicationContext(), "没有找到相应的电池", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }
    /**
     * Loads one page of members with the current filters. pageNumber changes only when the reply
     * holds at least one member, so a failed or empty page leaves the old number on screen above
     * an empty table.
     */
    private void GetRegisterUser(int number) {
        // Clears and redraws before sending, so rows from the previous page are gone while the
        // request is pending.
        nameList.clear();
        userDataList.clear();
        assembleData();
        // Captured so that the callback can commit the requested page only after a non-empty
        // reply.
        final int pagenumber = number;
        String url = mAppInstance.GetServerUrl();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        final JsonObject  jsonObject = new JsonObject();
        jsonObject.addProperty("Action", "GetPagerMembers");
        final JsonObject  jsonElement = new JsonObject();
        // Here MobileId carries the phone filter, not the logged-in user id that SearchBatcord
        // sends; unused filters go out as empty strings.
        jsonElement.addProperty("MobileId", searchPhone);
        jsonElement.addProperty("EmpName", searchName);
        jsonElement.addProperty("BatteryId", searchBatid);
        jsonElement.addProperty("PageSize", ORDER_PAGE_SIZE);
        jsonElement.addProperty("PageIndex", pagenumber);
        jsonElement.addProperty("IsFuzzyCond", true);
        jsonElement.addProperty("OtherCond", searchMode);
        jsonObject.add("Data", jsonElement);
        Gson gson = new Gson();
        String json =gson.toJson(jsonObject);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body1 = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .url(url)
                .addHeader("AuthToken", mAppInstance.token)
                .post(body1)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                UserManageActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getApplicationContext(), "修改失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                UserManageActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        ServerAnswer fres = mAppInstance.ParseAnswer(str, ServerAnswer.class);
                        if (fres == null) {
                            onFailure(call, new IOException(str));
                            return;
                        }
                        if (fres.getRes() == 1) {
                            Gson gson = new Gson();
                            GroupMemberInforData res = gson.fromJson(str, GroupMemberInforData.class);
                            // Cleared again because, when two requests overlap, an earlier reply
                            // may already have filled the lists; the reply handled last replaces
                            // those rows instead of adding to them.
                            nameList.clear();
                            userDataList.clear();
                            if (res.getData().getEntities().size() > 0) {
                                for (int i = 0; i < res.getData().getEntities().size(); i++) {
                                    nameList.add(res.getData().getEntities().get(i).getEmpName());
                                    UserData userData = new UserData();
                                    userData.setName(res.getData().getEntities().get(i).getEmpName());
                                    userData.setDueData(res.getData().getEntities().get(i).getAvailableDays());
                                    userData.setPhone(res.getData().getEntities().get(i).getMobileId());
                                    userData.setRstData(res.getData().getEntities().get(i).getRegDt());
                                    // Server flags become display text here, and the freeze,
                                    // charging and account cells show these strings unchanged.
                                    userData.setAccountStatus(res.getData().getEntities().get(i).isIsStopped()? "停用":"正常");
                                    userData.setChargeStatus(res.getData().getEntities().get(i).isIsPaused()? "停止计费":"计费");
                                    userData.setFreezeStatus(res.getData().getEntities().get(i).isIsFreezed()? "冻结":"正常");
                                    userData.setBorrowBatQR(res.getData().getEntities().get(i).getRentingBatId());
                                    String data = res.getData().getEntities().get(i).getCurRentDtStr();
                                    if ((data != null) && !(data.equals(""))){
                                        // Keeps characters 5 through 10 of the rent time string as
                                        // the short date shown in the table; the string must be at
                                        // least 11 characters long for this call.
                                        userData.setBorrowData(res.getData().getEntities().get(i).getCurRentDtStr().substring(5, 11));
                                    }else{
                                        userData.setBorrowData("");
                                    }
                                    userDataList.add(userData);
                                }
                                // The page is committed only here, after at least one member
                                // arrived, which is what the paging buttons test against.
                                pageNumber = pagenumber;
                            } else {
                                Toast.makeText(getApplicationContext(), "未找到相关人员", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), fres.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Runs for both successful and error replies, so after an empty or
                        // rejected page the label still shows the last good page number.
                        mPageNumberText.setText(String.valueOf(pageNumber));
                        assembleData();
                    }
                });
            }
        });
    }
}
