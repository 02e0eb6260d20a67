/*
 * Robolectric tests of the member flow, driven through ScreenTest helpers against the test server.
 * They cover adding a member by phone and editing or deleting members who await registration. They
 * cover searching, filtering and paging the member list, and the freeze, billing and logoff
 * actions on the detail screen. They also cover refusing a stale screen after another change,
 * moving days between group and member, the buzzer, calling the rider and opening the battery map.
 * The private helpers read detail rows by label, find a row's button and drive the list's search
 * menu.
 */
package cp.example.com.batgroupcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;

import cp.example.com.batgroupcontrol.Activity.AddUserActivity;
import cp.example.com.batgroupcontrol.Activity.BatFollowActivity;
import cp.example.com.batgroupcontrol.Activity.DetailsUserActivity;
import cp.example.com.batgroupcontrol.Activity.UserManageActivity;
import cp.example.com.batgroupcontrol.Server.MessagePush;

/** Members, from adding one by phone to its battery on the map. */
public class MemberTest extends ScreenTest {
    @Test
    public void addingAMemberByPhoneListsItAsAwaitingRegistration() {
        Activity main = login("admin01", "abc123");
        Activity add = open(main, R.id.mataince_add_button);
        // An empty phone is refused locally. Under error pages the lookup fails generically, and
        // an unregistered number gets the server's refusal.
        click(add, R.id.add_user_btn);
        assertToast("请输入用户手机号");
        errorPages(true);
        type(add, R.id.edit_use_phone, "13800000006");
        click(add, R.id.add_user_btn);
        waitForToast("添加失败");
        errorPages(false);
        type(add, R.id.edit_use_phone, "13000000000");
        click(add, R.id.add_user_btn);
        waitForToast("该手机号没有注册骑手账号");

        type(add, R.id.edit_use_phone, "13800000006");
        click(add, R.id.add_user_btn);
        // A registered phone opens a days dialog. A non-numeric answer is refused only after the
        // confirmation.
        waitUntil(() -> dialog() != null);
        answer("abc", DialogInterface.BUTTON_POSITIVE);
        confirm();
        waitForToast("天数须为0或正整数");

        click(add, R.id.add_user_btn);
        waitUntil(() -> dialog() != null);
        // Answering 15 and then pressing the negative button on the follow-up dialog completes the
        // addition and finishes the screen.
        answer("15", DialogInterface.BUTTON_POSITIVE);
        answer(null, DialogInterface.BUTTON_NEGATIVE);
        waitForToast("添加修改用户成功");
        assertTrue(add.isFinishing());

        Activity pending = open(main, R.id.newuser_button);
        waitUntil(() -> texts(pending, R.id.newuser_recycleview).contains("周八"));
        List<String> rows = texts(pending, R.id.newuser_recycleview);
        // Each row has five cells (name, phone, ID number, days, button), so the days cell sits
        // three places after the name.
        assertEquals("15天", rows.get(rows.indexOf("周八") + 3));
    }

    @Test
    public void awaitingMembersAreListedEditedAndDeleted() {
        Activity pending = open(login("admin01", "abc123"), R.id.newuser_button);
        waitUntil(() -> texts(pending, R.id.newuser_recycleview).contains("孙七"));
        assertEquals(List.of("孙七", "13800000005", "110101199505055678", "30天", "操作"), texts(pending, R.id.newuser_recycleview));

        // The row's button opens a menu. The edit choice starts AddUserActivity with the member's
        // phone and oper 2.
        rowButton(pending, "孙七").performClick();
        choose("修改");
        Intent edit = shadowOf(pending).getNextStartedActivity();
        assertEquals(AddUserActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("13800000005", edit.getStringExtra("phone"));
        assertEquals(2, edit.getIntExtra("oper", 0));
        // The edit intent is started for real, and the new value of 45 days appears only after a
        // refresh.
        Activity add = start(edit);
        type(add, R.id.edit_use_phone, "13800000005");
        click(add, R.id.add_user_btn);
        waitUntil(() -> dialog() != null);
        answer("45", DialogInterface.BUTTON_POSITIVE);
        confirm();
        waitUntil(add::isFinishing);
        assertFailedFetchEmptiesTheList(pending, R.id.title_refreshbutton, "修改失败", R.id.newuser_recycleview);
        errorPages(false);
        click(pending, R.id.title_refreshbutton);
        waitUntil(() -> texts(pending, R.id.newuser_recycleview).contains("45天"));

        // Deleting the only awaiting member empties the list and shows the no-unregistered-members
        // toast.
        rowButton(pending, "孙七").performClick();
        choose("删除");
        confirm();
        waitForToast("没有未注册的用户");
        assertTrue(texts(pending, R.id.newuser_recycleview).isEmpty());
    }

    @Test
    public void memberListSearchesFiltersPagesAndOpensAMember() {
        Activity list = open(login("admin01", "abc123"), R.id.mataince_manage_button);
        menu(list, "冻结用户");
        waitUntil(() -> panel(list).contains("王五"));
        // The freeze filter leaves the header plus one member, seven cells each, hence 7 * 2.
        assertEquals(7 * 2, panel(list).size());
        search(list, "按姓名搜索", "张");
        waitUntil(() -> panel(list).contains("张三"));
        // The last-exchange cell keeps a trailing space after the day.
        assertEquals(List.of("姓名", "剩余天数", "持有电池", "最近换电", "冻结状态", "计费状态", "停用状态",
                "张三", "20", "是", "12-16 ", "正常", "计费", "正常"), panel(list));

        search(list, "按手机号搜索", "13800000002");
        waitUntil(() -> panel(list).contains("李四") && !panel(list).contains("张三"));

        // A battery-id search with no match toasts not-found. The neutral button instead lists the
        // matching battery ids to pick from, two for this prefix.
        search(list, "按电池ID搜索", "BT20");
        waitForToast("未找到相关人员");
        menu(list, "按电池ID搜索");
        answer("BT1000", DialogInterface.BUTTON_NEUTRAL);
        waitUntil(() -> dialog() != null && dialog().getListView() != null);
        assertEquals(2, dialog().getListView().getCount());
        // Picking the second id and confirming narrows the list to that battery's holder.
        dialog().getListView().performItemClick(null, 1, 1);
        confirm();
        waitUntil(() -> panel(list).contains("李四") && !panel(list).contains("张三"));

        // Searching for 1 fills a whole page: the header plus twenty members, 7 * 21 cells. The
        // next page holds one member, and going back shows page one again.
        search(list, "按手机号搜索", "1");
        waitUntil(() -> "1".equals(text(list, R.id.users_contentnumber_text)) && panel(list).size() == 7 * 21);
        click(list, R.id.nextusers_btn);
        waitUntil(() -> "2".equals(text(list, R.id.users_contentnumber_text)));
        assertEquals(7 * 2, panel(list).size());
        click(list, R.id.frontusers_btn);
        waitUntil(() -> "1".equals(text(list, R.id.users_contentnumber_text)) && panel(list).contains("张三"));

        find(list.findViewById(R.id.userscrollable_panel), TextView.class, "张三").performClick();
        choose("人员详情");
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailsUserActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("13800000001", details.getStringExtra("phone"));

        // A failed page request leaves only the header's seven cells.
        errorPages(true);
        click(list, R.id.nextusers_btn);
        waitForToast("修改失败");
        assertEquals(7, panel(list).size());
    }

    @Test
    public void leavingTheMemberListStopsThePushService() {
        // Built directly with Robolectric so the whole pause, stop and destroy sequence runs. The
        // stopped service is checked after destroy.
        ActivityController<UserManageActivity> list = Robolectric.buildActivity(UserManageActivity.class).setup();
        click(list.get(), R.id.title_back_button);
        assertTrue(list.get().isFinishing());
        list.pause().stop().destroy();
        assertEquals(MessagePush.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void memberDetailsFreezeUnfreezeStopAndStartBillingThenCancel() {
        Activity details = details("13800000001");
        assertEquals(List.of("姓名", "张三", "身份证", "110101199001011234", "手机号", "13800000001", "注册时间", "2026-11-02 09:15",
                "计费状态", "计费", "冻结状态", "正常", "使用状态", "正常", "逾期", "正常", "剩余天数", "20",
                "租赁电池", "BT100001", "租赁时间", "2026-12-16 08:30", "电池电量", "76.0%", "电池最近通信时间", "2026-12-17 09:12"),
                texts(details, R.id.batinfor_list_view));
        // Steps pair by index with buttons: each button is confirmed, then the test waits for its
        // row to show the expected value.
        String[][] steps = {{"冻结状态", "冻结"}, {"冻结状态", "正常"}, {"计费状态", "暂停计费"}, {"计费状态", "计费"}};
        int[] buttons = {R.id.freeze_btn, R.id.nofreeze_btn, R.id.stopcharge_btn, R.id.starcharge_btn};
        for (int i = 0; i < buttons.length; i++) {
            click(details, buttons[i]);
            confirm();
            String[] step = steps[i];
            waitUntil(() -> step[1].equals(row(details, step[0])));
        }
        // Logoff finishes the screen. Reopening it shows the member as disabled, and under error
        // pages the load fails generically.
        click(details, R.id.logoff_btn);
        confirm();
        waitUntil(details::isFinishing);
        Activity again = start(details.getIntent());
        waitUntil(() -> "停用".equals(row(again, "使用状态")));
        errorPages(true);
        start(details.getIntent());
        waitForToast("修改失败");
    }

    /**
     * Two screens show the same member. After the first unfreezes, the second still holds the old
     * state, so its freeze is refused with the changed-please-refresh toast.
     */
    @Test
    public void aChangeMadeElsewhereRefusesTheStaleScreen() {
        Activity first = details("13800000003");
        Activity second = start(first.getIntent());
        waitUntil(() -> "冻结".equals(row(second, "冻结状态")));
        click(first, R.id.nofreeze_btn);
        confirm();
        waitUntil(() -> "正常".equals(row(first, "冻结状态")));
        click(second, R.id.freeze_btn);
        confirm();
        waitForToast("人员信息已变更，请刷新后重试");
    }

    @Test
    public void daysAreTransferredAndRecalledWithinWhatTheGiverHas() {
        Activity details = details("13800000001");
        // Starting from 20 days, transferring 5 gives 25 and recalling 3 leaves 22. Recalling more
        // than the member has, transferring more than the group has, and transferring zero are all
        // refused, so the days end at 22.
        Object[][] steps = {{R.id.transfer_btn, "5", "25"}, {R.id.recall_btn, "3", "22"},
                {R.id.recall_btn, "100", "骑手剩余天数不足"}, {R.id.transfer_btn, "1000", "集团剩余天数不足"},
                {R.id.transfer_btn, "0", "天数须大于0"}};
        for (Object[] step : steps) {
            click(details, (Integer) step[0]);
            answer((String) step[1], DialogInterface.BUTTON_POSITIVE);
            String expected = (String) step[2];
            // Each step waits for whichever applies: the new days value or the expected refusal
            // toast.
            waitUntil(() -> expected.equals(row(details, "剩余天数")) || expected.equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals("22", row(details, "剩余天数"));
    }

    @Test
    public void theBuzzerSoundsOnlyForARentedBattery() {
        Activity renting = details("13800000001");
        click(renting, R.id.buz_btn);
        waitForToast("操作成功");
        Activity none = details("13800000003");
        click(none, R.id.buz_btn);
        waitForToast("没有找到该电池");
    }

    @Test
    public void thePhoneRowCallsTheRider() {
        Activity details = details("13800000002");
        ListView rows = details.findViewById(R.id.batinfor_list_view);
        // The third list row, index 2, is the phone row. Tapping it and confirming starts
        // ACTION_CALL to the member's number.
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        confirm();
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());
    }

    @Test
    public void theLocationButtonOpensTheMapOnlyForARentedBattery() {
        // A member renting a battery gets the map with the battery's latitude and longitude as
        // extras. A member without one gets a toast and no map.
        Activity renting = details("13800000002");
        assertEquals("逾期", row(renting, "逾期"));
        click(renting, R.id.location_btn);
        Intent map = shadowOf(renting).getNextStartedActivity();
        assertEquals(BatFollowActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(31.2410, map.getDoubleExtra("la", 0), 1e-9);
        assertEquals(121.4901, map.getDoubleExtra("lo", 0), 1e-9);

        Activity none = details("13800000003");
        click(none, R.id.location_btn);
        assertToast("该用户没有租赁电池");
    }

    @Test
    public void theBatteryMapIsCentredOnItsPositionWithAMarker() {
        Intent intent = new Intent(app, BatFollowActivity.class).putExtra("la", 31.2304).putExtra("lo", 121.4737);
        Activity follow = start(intent);
        BaiduMap map = ((MapView) follow.findViewById(R.id.bat_map_view)).getMap();
        assertEquals(31.2304, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(121.4737, map.getMapStatus().target.longitude, 1e-9);
        // The first marker sits at the same position the map is centred on.
        assertEquals(121.4737, map.getMarkers().get(0).getPosition().longitude, 1e-9);
    }

    private Activity details(String phone) {
        // Logs in only when no token is held, so one session serves every details screen in a
        // test.
        if (app.token == null || app.token.isEmpty()) {
            login("admin01", "abc123");
        }
        Activity details = start(new Intent(app, DetailsUserActivity.class).putExtra("phone", phone).putExtra("mode", 1));
        waitUntil(() -> !texts(details, R.id.batinfor_list_view).isEmpty());
        return details;
    }

    private static String row(Activity details, String label) {
        List<String> rows = texts(details, R.id.batinfor_list_view);
        // Rows alternate label and value, so a value is the cell right after its label. An absent
        // label gives an empty string.
        return rows.contains(label) ? rows.get(rows.indexOf(label) + 1) : "";
    }

    private static Button rowButton(Activity screen, String name) {
        // Finds the row layout containing the name, then a Button inside it, matched without a
        // text.
        return find(find(screen.findViewById(R.id.newuser_recycleview), LinearLayout.class, name), Button.class, null);
    }

    private static List<String> panel(Activity list) {
        return texts(list, R.id.userscrollable_panel);
    }

    /**
     * The title set button opens the list's menu, and the named item is chosen from it.
     */
    private static void menu(Activity list, String item) {
        click(list, R.id.title_setbutton);
        choose(item);
    }

    private static void search(Activity list, String item, String typed) {
        menu(list, item);
        // The chosen search item opens an input dialog, which is answered with the typed text and
        // its positive button.
        answer(typed, DialogInterface.BUTTON_POSITIVE);
    }
}
