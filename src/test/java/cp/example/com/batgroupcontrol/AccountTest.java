/*
 * Robolectric tests of the account flow, driven through ScreenTest helpers against a test server
 * on localhost. They cover the launcher's login checks, the forced change of a default password,
 * the dashboard figures and where each button leads, and the remember-me preferences. They also
 * cover the refusal of a stale session token, plus the application object's stored parameters, bit
 * helpers and text check. Checks made before any request use assertToast, while answers that need
 * the server use waitForToast.
 */
package cp.example.com.batgroupcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cp.example.com.batgroupcontrol.Activity.AddUserActivity;
import cp.example.com.batgroupcontrol.Activity.BatInOutActivity;
import cp.example.com.batgroupcontrol.Activity.CaboutBatConfigActivity;
import cp.example.com.batgroupcontrol.Activity.ChangePasswordActivity;
import cp.example.com.batgroupcontrol.Activity.LoginActivity;
import cp.example.com.batgroupcontrol.Activity.MainActivity;
import cp.example.com.batgroupcontrol.Activity.NewUserActivity;
import cp.example.com.batgroupcontrol.Activity.OpenDoorRecordActivity;
import cp.example.com.batgroupcontrol.Activity.OutbatRecordActivity;
import cp.example.com.batgroupcontrol.Activity.StationActivity;
import cp.example.com.batgroupcontrol.Activity.UserManageActivity;

/** Logging in, changing the password, the dashboard and the application. */
public class AccountTest extends ScreenTest {
    /**
     * Only the password is typed, so the name check is what refuses the login.
     */
    @Test
    public void launcherRefusesAnEmptyName() {
        Activity login = launch();
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.edit_loginpassword, "abc123");
        click(login, R.id.login_btn);
        assertToast("请输入用户名");
    }

    /**
     * The checks run in order. A missing password is refused locally. A wrong one returns the
     * server's message while the login screen stays open. After errorPages(true), the same click
     * ends in the generic failure toast.
     */
    @Test
    public void emptyPasswordIsRefusedAndAWrongOneGetsTheServersMessage() {
        Activity login = launch();
        type(login, R.id.edit_loginname, "admin01");
        click(login, R.id.login_btn);
        assertToast("请输入密码");

        type(login, R.id.edit_loginpassword, "wrong");
        click(login, R.id.login_btn);
        waitForToast("账号或密码错误");
        // A refused login must not close the login screen.
        assertFalse(login.isFinishing());

        errorPages(true);
        click(login, R.id.login_btn);
        waitForToast("登录失败");
    }

    /**
     * An account still on the default password is sent to ChangePasswordActivity instead of the
     * dashboard. The back button there must not finish the screen, so the change cannot be
     * skipped.
     */
    @Test
    public void defaultPasswordMustBeChangedThenTheNewOneLogsIn() {
        Activity change = login("store02", "123456");
        assertTrue(change instanceof ChangePasswordActivity);
        click(change, R.id.title_back_button);
        assertFalse(change.isFinishing());

        // Each row holds the old, new and confirm fields plus the expected toast. Each row passes
        // every earlier check and fails only the next one. For example, the second row differs
        // only by a wrong old password, and the fourth reuses the default as the new password.
        String[][] refused = {
                {"", "", "", "请输入原始密码"},
                {"654321", "", "", "原始密码输入错误"},
                {"123456", "", "", "请输入新密码"},
                {"123456", "123456", "123456", "新密码不能设置为默认密码"},
                {"123456", "pass77", "", "请输入确认密码"},
                {"123456", "pass77", "pass78", "两次密码输入不一致"}};
        for (String[] entry : refused) {
            type(change, R.id.edit_old_password, entry[0]);
            type(change, R.id.edit_new_password, entry[1]);
            type(change, R.id.edit_config_password, entry[2]);
            click(change, R.id.change_password_btn);
            assertToast(entry[3]);
        }
        // The fields keep the last row's old and new values, so retyping only the confirmation
        // makes the change valid.
        type(change, R.id.edit_config_password, "pass77");
        click(change, R.id.change_password_btn);
        assertTrue(next(change) instanceof MainActivity);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Afterwards the new password logs in, while the old default gets the ordinary
        // wrong-password message.
        assertTrue(login("store02", "pass77") instanceof MainActivity);
        submitLogin(launch(), "store02", "123456");
        waitForToast("账号或密码错误");
    }

    /**
     * The three figures come from the admin01 group's data on the test server and are shown with
     * their label prefixes.
     */
    @Test
    public void dashboardShowsTheGroupsFiguresAndItsButtonsOpenTheScreens() {
        Activity main = login("admin01", "abc123");
        assertTrue(main instanceof MainActivity);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("当前剩余天数：300", text(main, R.id.residue_day_text));
        assertEquals("今日在租电池数：2", text(main, R.id.charge_day_text));
        assertEquals("逾期人数：1", text(main, R.id.arrears_day_text));

        // Each pair maps a dashboard button to the activity it must start. getNextStartedActivity
        // takes one intent per click, so each click is checked against its own target.
        Object[][] buttons = {
                {R.id.mataince_user_button, ChangePasswordActivity.class},
                {R.id.mataince_add_button, AddUserActivity.class},
                {R.id.mataince_manage_button, UserManageActivity.class},
                {R.id.mataince_cab_button, StationActivity.class},
                {R.id.opencab_record_button, OpenDoorRecordActivity.class},
                {R.id.caboutbat_record_button, OutbatRecordActivity.class},
                {R.id.caboutbat_ledger_button, BatInOutActivity.class},
                {R.id.caboutbat_config_button, CaboutBatConfigActivity.class},
                {R.id.newuser_button, NewUserActivity.class},
                {R.id.exit_button, LoginActivity.class}};
        for (Object[] button : buttons) {
            click(main, (Integer) button[0]);
            assertEquals(((Class<?>) button[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theRememberBoxSavesTheParametersAndExitForgetsTheName() {
        SharedPreferences saved = app.getSharedPreferences("parameter", Context.MODE_PRIVATE);
        Activity login = launch();
        ((CheckBox) login.findViewById(R.id.rember_cb)).setChecked(false);
        submitLogin(login, "admin01", "abc123");
        next(login);
        assertEquals("", saved.getString("mobileid", ""));

        // login() leaves the box ticked, so the name, password, flag and current session token are
        // all stored.
        Activity main = login("admin01", "abc123");
        assertEquals("admin01", saved.getString("mobileid", ""));
        assertEquals("abc123", saved.getString("password", ""));
        assertTrue(saved.getBoolean("remberFlag", false));
        assertEquals(app.token, saved.getString("token", ""));

        assertTrue(open(main, R.id.exit_button) instanceof LoginActivity);
        assertTrue(main.isFinishing());
        // The defaults "x" and true only pass if the keys were overwritten with an empty name and
        // false. A removed key would return the default and fail.
        assertEquals("", saved.getString("mobileid", "x"));
        assertFalse(saved.getBoolean("remberFlag", true));
    }

    /**
     * Logging in twice issues a new token. Putting the first token back leaves the app with a
     * stale token, so the next screen's request is refused with the session-expired toast.
     */
    @Test
    public void aScreenWithoutTheSessionsTokenShowsTheRefusal() {
        login("admin01", "abc123");
        String first = app.token;
        login("admin01", "abc123");
        app.token = first;
        start(new Intent(app, OpenDoorRecordActivity.class));
        waitForToast("登录已失效，请重新登录");
    }

    @Test
    public void applicationReadsSavedParametersAtStartAndHelpsWithAddressBitsAndText() {
        // SaveParameter and then onCreate test the round trip: the fields are blanked in memory
        // and must come back from the stored preferences.
        app.userID = "admin01";
        app.remberFlag = true;
        app.SaveParameter();
        app.userID = null;
        app.remberFlag = false;
        app.onCreate();
        assertEquals("admin01", app.userID);
        assertTrue(app.remberFlag);

        // The URL is built from the test server's port and a fixed handler path.
        assertEquals("https://localhost:" + server.port() + "/ashx/UsrGrpHandler.ashx", app.GetServerUrl());
        // Bit positions count from zero. Setting bit 1 of 0b1000 gives 0b1010, and clearing it
        // gives back 0b1000. TestBit returns 1 or 0 rather than a boolean.
        assertEquals(0b1010, app.SetBit(0b1000, 1));
        assertEquals(0b1000, app.ClrBit(0b1010, 1));
        assertEquals(1, app.TestBit(0b1000, 3));
        assertEquals(0, app.TestBit(0b1000, 2));
        // A mixed string that contains Chinese characters counts as Chinese. Plain ASCII does not,
        // and null gives false without throwing.
        assertTrue(app.isChinese("abc电池"));
        assertFalse(app.isChinese("abc"));
        assertFalse(app.isChinese((String) null));
    }
}
