/*
 * Android Application subclass holding process-wide state in public fields: server address parts,
 * cached area and store lists, login fields and connection flags. onCreate stores the application
 * context statically and runs Init, which starts the Baidu map SDK, opens the "parameter"
 * preferences and loads the saved login fields. The URL getters rebuild https addresses from ip,
 * port and a path tail on every call. The other methods are standalone helpers for bits, Gson
 * parsing, area lookup and Chinese text.
 */
package cp.example.com.batgroupcontrol.Application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.mapapi.SDKInitializer;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import cp.example.com.batgroupcontrol.Data.AreaInforData;
import cp.example.com.batgroupcontrol.Data.StoreData;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceApplication extends Application {
    public String port = "6511";       //端口
    public String ip = "server.example";//服务器IP地址
    public List<AreaInforData> areaList = new ArrayList<AreaInforData>();
    public List<StoreData> storeList = new ArrayList<StoreData>();
    public String serverUrl;
    public String urlTail = "/ashx/UsrGrpHandler.ashx";
    public String checkTail = "/ashx/checksite.aspx";
    public String hubTail = "/signalr/hubs";
    private String signalUrl = "http://server.example:9810/ashx/MaintainAppHandler.ashx";
    public int areaId;
    public String storeName;
    public String myaddress;
    public int chargeday;
    public int residueday;
    public int arrearsday;
    public int alarmType;
    public SharedPreferences sp;
    public String token;
    public String userID;
    public String userName;
    public String userPassword;
    public boolean loginStatus;
    public boolean isWHMana;
    public boolean connectState = false;                //用于表征HUB状态
    public String hubText = "未连接";
    public int mapDisPlayMode = 0;
    public double mylatitude = 0.0d;
    public double mylongitude = 0.0d;
    private static final String HUB_TRAG = "GeneralInfoPushHub";        //HUB的名称
    private static final String HUB_SERVER_SEND = "registerInfoPush";
    private static final String HUB_SERVER_RECEIVE = "monitorInfoPush";
    public String errorMsg = "";
    public boolean remberFlag;
    public String ver = "1.0.3";

    /**
     * Null until onCreate runs; Init, SaveParameter and ReadParameter all dereference it, so none
     * may be called earlier.
     */
    private static Context mContxt;
    @Override
    public void onCreate()
    {
        // Must come before Init, because Init and ReadParameter read mContxt.
        mContxt = getApplicationContext();
        Init();
    }

    public static Context getContxt()
    {
        return mContxt;
    }

    public void Init()
    {
        SDKInitializer.initialize(mContxt);
        // Opens the same "parameter" file that SaveParameter and ReadParameter open for
        // themselves.
        sp = mContxt.getSharedPreferences("parameter", MODE_PRIVATE);
        ReadParameter();
        SDKInitializer.initialize(mContxt);
    }

    // 设置一个字为某一位为true;
    public int SetBit(int data, int number) {
        // Example: SetBit(4, 0) gives 4 | 1 = 5. Java masks the shift count to five bits, so
        // number 32 acts like 0.
        return data | (1<<number);
    }

    // 清除一个字的特定位的数据;
    public int ClrBit(int data, int number) {
        // Example: ClrBit(7, 1) gives 7 & ~2 = 5.
        return data & ~(1<<number);
    }

    // 判断一个字的特定位上的数据是否为1;
    public int TestBit(int data, int number) {
        // Returns 1 or 0, not a boolean; TestBit(5, 2) gives 4 & 5 = 4, nonzero, so 1.
        return ((1<<number) & data) != 0 ? 1 : 0 ;
    }

    // 解析服务器应答; 应答为空或不是JSON时返回null;
    public <T> T ParseAnswer(String str, Class<T> type) {
        try {
            // Malformed text raises JsonSyntaxException, a subclass of JsonParseException, so it
            // is caught; other runtime exceptions still propagate.
            return new Gson().fromJson(str, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public String GetServerUrl()
    {
        return "https://" + ip + ":" + port + urlTail;
    }
    public String GetCheckUrl()
    {
        return "https://" + ip + ":" + port + checkTail;
    }

    public String GetHubUrl()
    {
        return "https://" + ip + ":" + port + hubTail;
    }

    public void SaveParameter()
    {
        SharedPreferences sharedPreferences = mContxt.getSharedPreferences("parameter",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Keys must match those in ReadParameter; userID is stored under "mobileid".
        editor.putBoolean("loginstatus",loginStatus);
        editor.putString("token",token);
        editor.putString("mobileid",userID);
        editor.putBoolean("remberFlag",remberFlag);
        editor.putString("password",userPassword);
        editor.commit();
        editor.apply();
    }

    public void ReadParameter()
    {
        SharedPreferences sharedPreferences = mContxt.getSharedPreferences("parameter",Context.MODE_PRIVATE);
        // Defaults apply when a key was never saved: false for flags, empty strings for text.
        loginStatus = sharedPreferences.getBoolean("loginstatus",false);
        remberFlag = sharedPreferences.getBoolean("remberFlag",false);
        token = sharedPreferences.getString("token","");
        userID = sharedPreferences.getString("mobileid","");
        userPassword = sharedPreferences.getString("password","");
    }

    public String GetAreaName(int id)
    {
        String name = "";
        // Linear scan; the first matching area wins if ids repeat, and an empty list or unknown id
        // yields "".
        for (int i= 0; i < areaList.size(); i++)
        {
            if (id == areaList.get(i).getAreaId())
            {
                name = areaList.get(i).getAreaName();
                break;
            }
        }
        return name;
    }

    public boolean isChinese(char a) {
        int v = a;
        // Bounds are U+4E00 to U+9FA5 of the CJK unified ideographs block; punctuation and
        // characters needing two UTF-16 units count as not Chinese.
        return (v >=19968 && v <= 40869);
    }

    public boolean isChinese(String str) {
        boolean res=false;
        // Null and empty strings both return false.
        if(str==null) return res;
        //字符串中只要有一个中文字符，则认为该字符串就是中文字符串
        char[] chars = str.toCharArray();
        for (char c : chars) {
            if(isChinese(c)) return true;
        }
        return res;
    }
}
