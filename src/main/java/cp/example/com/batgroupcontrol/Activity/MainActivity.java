/*
 * Home screen shown after login. It displays three counters that the login step stored on the
 * shared MaintenanceApplication and connects each button to another activity. The counter texts
 * are set once in onCreate, so they show the values held when the screen was created. Most buttons
 * only start their activity and keep this screen on the back stack. The exit button instead clears
 * the remembered login, saves it, opens LoginActivity and finishes this screen.
 */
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

    private Button mChangePasswordButton;
    private Button mAddUserButton;
    private Button mUserManageButton;
    private Button mStationButton;
    private Button mExitButton;
    private Button mOpenDoorRecordButton;
    private Button mOutbatRecordButton;
    private Button mBatInOutButton;
    private Button mCaboutBatConfigButton;
    private Button mNewUserButton;

    /**
     * Shared application object; its fields are filled by LoginActivity and read here.
     */
    private MaintenanceApplication mAppInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mAppInstance = (MaintenanceApplication)getApplication();

        mResiduedayText = findViewById(R.id.residue_day_text);
        // residueday, chargeday and arrearsday are set from AvailableDays, CurRented and
        // OverDueEmpCnt of the login answer; String.valueOf turns each number into display text.
        mResiduedayText.setText("当前剩余天数：" + String.valueOf(mAppInstance.residueday));
        mChargedayText = findViewById(R.id.charge_day_text);
        mChargedayText.setText("今日在租电池数：" + String.valueOf(mAppInstance.chargeday));
        mArrearsdayText = findViewById(R.id.arrears_day_text);
        mArrearsdayText.setText("逾期人数：" + String.valueOf(mAppInstance.arrearsday));

        GetStoreInfo();
        mChangePasswordButton = findViewById(R.id.mataince_user_button);
        mChangePasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent changepasswordIntent = new Intent(MainActivity.this, ChangePasswordActivity.class);
                // A null userPassword is replaced with an empty string on the application object
                // itself, so ChangePasswordActivity always gets a non-null password extra.
                if(mAppInstance.userPassword == null)
                {
                    mAppInstance.userPassword = "";
                }
                changepasswordIntent.putExtra("password", mAppInstance.userPassword);
                startActivity(changepasswordIntent);
            }
        });

        mAddUserButton = findViewById(R.id.mataince_add_button);
        mAddUserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Opens AddUserActivity with empty name, phone, id, day, sysid and updmark strings
                // and oper set to the int 1.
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

        mUserManageButton = findViewById(R.id.mataince_manage_button);
        mUserManageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent usemanageIntent = new Intent(MainActivity.this, UserManageActivity.class);
                startActivity(usemanageIntent);
            }
        });

        mStationButton = findViewById(R.id.mataince_cab_button);
        mStationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent stationIntent = new Intent(MainActivity.this, StationActivity.class);
                startActivity(stationIntent);
            }
        });

        mExitButton = findViewById(R.id.exit_button);
        mExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The remember flag and user ID have to be cleared before SaveParameter runs, so
                // that the saved state reflects the logout.
                mAppInstance.remberFlag = false;
                mAppInstance.userID = "";
                mAppInstance.SaveParameter();
                Intent loginIntent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(loginIntent);
                // finish removes this home screen, so it is not left under the new login screen.
                finish();
            }
        });

        mOpenDoorRecordButton = findViewById(R.id.opencab_record_button);
        mOpenDoorRecordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent openDoorRecordIntent = new Intent(MainActivity.this, OpenDoorRecordActivity.class);
                startActivity(openDoorRecordIntent);
            }
        });

        mOutbatRecordButton = findViewById(R.id.caboutbat_record_button);
        mOutbatRecordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent outbatRecordIntent = new Intent(MainActivity.this, OutbatRecordActivity.class);
                startActivity(outbatRecordIntent);
            }
        });

        mBatInOutButton = findViewById(R.id.caboutbat_ledger_button);
        mBatInOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent batInOutIntent = new Intent(MainActivity.this, BatInOutActivity.class);
                startActivity(batInOutIntent);
            }
        });

        mCaboutBatConfigButton = findViewById(R.id.caboutbat_config_button);
        mCaboutBatConfigButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent caboutBatConfigIntent = new Intent(MainActivity.this, CaboutBatConfigActivity.class);
                startActivity(caboutBatConfigIntent);
            }
        });

        mNewUserButton = findViewById(R.id.newuser_button);
        mNewUserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newUserIntent = new Intent(MainActivity.this, NewUserActivity.class);
                startActivity(newUserIntent);
            }
        });

    }

    protected void GetStoreInfo() {

    }
}
