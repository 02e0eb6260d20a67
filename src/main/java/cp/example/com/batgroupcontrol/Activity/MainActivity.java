package cp.example.com.batgroupcontrol.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cp.example.com.batgroupcontrol.Application.MaintenanceApplication;
import cp.example.com.batgroupcontrol.R;

public class MainActivity extends AppCompatActivity {

    private TextView mResiduedayText;
    private TextView mChargedayText;
    private TextView mArrearsdayText;

    private Button mButton1;
    private Button mButton2;
    private Button mButton3;
    private Button mButton4;
    private Button mButton5;
    private Button mButton6;
    private Button mButton7;
    private Button mButton8;
    private Button mButton9;
    private Button mButton10;

    private MaintenanceApplication mAppInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mAppInstance = (MaintenanceApplication)getApplication();

        mResiduedayText = (TextView)findViewById(R.id.residue_day_text);
        mResiduedayText.setText("当前剩余天数：" + String.valueOf(mAppInstance.residueday));
        mChargedayText = (TextView)findViewById(R.id.charge_day_text);
        mChargedayText.setText("今日在租电池数：" + String.valueOf(mAppInstance.chargeday));
        mArrearsdayText = (TextView)findViewById(R.id.arrears_day_text);
        mArrearsdayText.setText("逾期人数：" + String.valueOf(mAppInstance.arrearsday));

        GetStoreInfo();
        mButton1 = (Button)findViewById(R.id.mataince_user_button);
        mButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent changepasswordIntent = new Intent(MainActivity.this, ChangePasswordActivity.class);
                if(mAppInstance.userPassword == null)
                {
                    mAppInstance.userPassword = "";
                }
                changepasswordIntent.putExtra("password", mAppInstance.userPassword);
                startActivity(changepasswordIntent);
            }
        });

        mButton2 = (Button)findViewById(R.id.mataince_add_button);
        mButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent addnewuserIntent = new Intent(MainActivity.this, AddUserActivity.class);
                addnewuserIntent.putExtra("name", "");
                addnewuserIntent.putExtra("phone", "");
                addnewuserIntent.putExtra("id", "");
                addnewuserIntent.putExtra("day", "");
                addnewuserIntent.putExtra("sysid", "");
                addnewuserIntent.putExtra("updmark", "");
                addnewuserIntent.putExtra("oper", 1);
                startActivity(addnewuserIntent);
            }
        });

        mButton3 = (Button)findViewById(R.id.mataince_manage_button);
        mButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent usemanageIntent = new Intent(MainActivity.this, UserManageActivity.class);
                startActivity(usemanageIntent);
            }
        });

        mButton4 = (Button)findViewById(R.id.mataince_cab_button);
        mButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent stationIntent = new Intent(MainActivity.this, StationActivity.class);
                startActivity(stationIntent);
            }
        });

        mButton5 = (Button)findViewById(R.id.exit_button);
        mButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAppInstance.remberFlag = false;
                mAppInstance.userID = "";
                mAppInstance.SaveParameter();
                Intent stationIntent2 = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(stationIntent2);
                finish();
            }
        });

        mButton6 = (Button)findViewById(R.id.opencab_record_button);
        mButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent stationIntent = new Intent(MainActivity.this, OpenDoorRecordActivity.class);
                startActivity(stationIntent);
            }
        });

        mButton7 = (Button)findViewById(R.id.caboutbat_record_button);
        mButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent stationIntent = new Intent(MainActivity.this, OutbatRecordActivity.class);
                startActivity(stationIntent);
            }
        });

        mButton8 = (Button)findViewById(R.id.caboutbat_ledger_button);
        mButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent stationIntent = new Intent(MainActivity.this, BatInOutActivity.class);
                startActivity(stationIntent);
            }
        });

        mButton9 = (Button)findViewById(R.id.caboutbat_config_button);
        mButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent stationIntent = new Intent(MainActivity.this, CaboutBatConfigActivity.class);
                startActivity(stationIntent);
            }
        });

        mButton10 = (Button)findViewById(R.id.newuser_button);
        mButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent stationIntent = new Intent(MainActivity.this, NewUserActivity.class);
                startActivity(stationIntent);
            }
        });

    }

    protected void GetStoreInfo() {

    }
}
