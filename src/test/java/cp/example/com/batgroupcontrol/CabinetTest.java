/*
 * Robolectric tests of the cabinet screens, driven through ScreenTest helpers against the test
 * server. They cover the station table and its drawer menu, drawer cards with their states and the
 * forced unlock, and door-open records. They also cover the outside-battery list per store, the
 * outside-battery ledger per date, and signing for a dispatched battery, which must then show up
 * both outside and in the ledger. The private helpers wrap Robolectric details: finding a laid-out
 * drawer card, reading a card's colour, picking a date and selecting a spinner entry.
 */
package cp.example.com.batgroupcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import cp.example.com.batgroupcontrol.Activity.BatQueueActivity;
import cp.example.com.batgroupcontrol.Activity.OpenDoorRecordActivity;

/** Cabinets and their drawers, door-open records, batteries outside the cabinets. */
public class CabinetTest extends ScreenTest {
    @Test
    public void cabinetTableShowsEachCabinetAndItsMenuOpensTheDrawers() {
        Activity main = login("admin01", "abc123");
        Activity station = open(main, R.id.mataince_cab_button);
        waitUntil(() -> texts(station, R.id.stationscrollable_panel).contains("CAB0002"));
        // texts returns the table's cells row by row: a seven-cell header, then seven cells per
        // cabinet. The offline cabinet shows a current of 0.0.
        assertEquals(List.of("柜子", "二维码", "编号", "柜子格数", "电池总数", "电流", "通信状态",
                "中心店1号柜", "CAB0001", "1", "4", "2", "3.2", "正常",
                "东区分店1号柜", "CAB0002", "2", "2", "1", "0.0", "离线"), texts(station, R.id.stationscrollable_panel));

        // Tapping a cabinet name opens its menu. Choosing to view batteries starts
        // BatQueueActivity with the cabinet's QR code and name as extras.
        find(station.findViewById(R.id.stationscrollable_panel), TextView.class, "中心店1号柜").performClick();
        choose("查看电池");
        Intent drawers = shadowOf(station).getNextStartedActivity();
        assertEquals(BatQueueActivity.class.getName(), drawers.getComponent().getClassName());
        assertEquals("CAB0001", drawers.getStringExtra("station_qr"));
        assertEquals("中心店1号柜", drawers.getStringExtra("station_name"));

        // With error pages on, reopening the station list ends in the generic failure toast.
        errorPages(true);
        open(main, R.id.mataince_cab_button);
        waitForToast("修改失败");
    }

    @Test
    public void drawersShowTheirStatesAndAForcedUnlockOpensTheDoorAndIsRecorded() {
        Activity main = login("admin01", "abc123");
        // The drawer screen is started directly, with the same extras the station menu passes.
        Activity queue = start(new Intent(app, BatQueueActivity.class).putExtra("station_qr", "CAB0001").putExtra("station_name", "中心店1号柜"));
        // Waits until the fourth drawer card is laid out, matching the cabinet's four drawers.
        waitUntil(() -> drawer(queue, 3) != null);
        // A card reads: battery, voltage pair, capacity, current and temperature, then the
        // unit-board, charge-board and lock states, then the unlock button.
        assertEquals(List.of("电池:0001", "48V/53.1", "容量95%", "1.5A", "26℃", "单元板正常", "充电板正常", "门锁正常", "强制开门"), texts(drawer(queue, 0)));
        assertEquals(List.of("电池:0002", "60V/61.8", "容量40%", "0.0A", "31℃", "单元板正常", "充电板故障", "门锁正常", "强制开门"), texts(drawer(queue, 1)));
        // Drawer 1, the one with a charge-board fault, draws its drawer_bat_inout_text in red.
        assertEquals(Color.RED, ((TextView) drawer(queue, 1).findViewById(R.id.drawer_bat_inout_text)).getCurrentTextColor());
        assertEquals("电池:无", texts(drawer(queue, 2)).get(0));
        // subList(5, 8) picks the three state cells of the last drawer: unit board faulty, charge
        // board normal, lock faulty.
        assertEquals(List.of("单元板故障", "充电板正常", "门锁故障"), texts(drawer(queue, 3)).subList(5, 8));
        assertEquals(Color.WHITE, background(drawer(queue, 2)));

        // The unlock needs a confirmation. The drawer only turns yellow after a refresh, not as
        // soon as the toast appears.
        drawer(queue, 2).findViewById(R.id.open_door_btn).performClick();
        confirm();
        waitForToast("解锁指令发送成功");
        click(queue, R.id.title_refreshbutton);
        waitUntil(() -> background(drawer(queue, 2)) == Color.YELLOW);
        // Under error pages, the refresh ends in the generic failure toast and an unlock reports
        // that the command failed. errorPages(false) then restores normal answers for the records
        // check.
        errorPages(true);
        click(queue, R.id.title_refreshbutton);
        waitForToast("修改失败");
        drawer(queue, 0).findViewById(R.id.open_door_btn).performClick();
        confirm();
        waitForToast("解锁命令发送失败");
        errorPages(false);

        Activity records = open(main, R.id.opencab_record_button);
        // The cabinet spinner must settle on CAB0001 before a query, and a query without a date is
        // refused locally.
        waitUntil(() -> "CAB0001".equals(((Spinner) records.findViewById(R.id.opendoor_cabno_spinner)).getSelectedItem()));
        click(records, R.id.opendoor_record_query_btn);
        assertToast("请选择查询日期");
        LocalDate today = LocalDate.now();
        pickDate(records, R.id.change_opendoor_data_btn, today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        click(records, R.id.opendoor_record_query_btn);
        waitUntil(() -> texts(records, R.id.open_record_recycleview).contains("王经理"));
        // Drawer position 2 is recorded as door 3, so door numbers count from 1. The battery cell
        // is empty because that drawer held no battery.
        assertEquals(List.of("3", "", "王经理", "开门"), texts(records, R.id.open_record_recycleview).subList(0, 4));
    }

    @Test
    public void doorRecordsOfAnotherDayShowRentsAndReturns() {
        login("admin01", "abc123");
        Activity records = start(new Intent(app, OpenDoorRecordActivity.class));
        waitUntil(() -> ((Spinner) records.findViewById(R.id.opendoor_cabno_spinner)).getCount() == 2);
        // pickDate takes a 1-based month and writes it back into the field in the year, month, day
        // format.
        pickDate(records, R.id.change_opendoor_data_btn, 2026, 12, 16);
        assertEquals("2026年12月 16日", text(records, R.id.opendoor_record_data_edit));
        click(records, R.id.title_refreshbutton);
        // Ten cells make two rows of five: door, battery, member, action and time. The return,
        // being earlier, is listed before the rent.
        waitUntil(() -> texts(records, R.id.open_record_recycleview).size() == 10);
        assertEquals(List.of("3", "BT200009", "张三", "归还", "08:29:10", "1", "BT100001", "张三", "租借", "08:30:00"),
                texts(records, R.id.open_record_recycleview));
        assertFailedFetchEmptiesTheList(records, R.id.title_refreshbutton, "查询柜子开门记录失败", R.id.open_record_recycleview);
    }

    @Test
    public void eachStoreShowsOnlyItsOwnBatteriesOutsideTheCabinets() {
        // Each store's list holds only that store's batteries. Choosing the second spinner entry
        // reloads the list with a single different row.
        Activity outside = open(login("admin01", "abc123"), R.id.caboutbat_record_button);
        click(outside, R.id.title_refreshbutton);
        waitUntil(() -> !texts(outside, R.id.outbat_record_recycleview).isEmpty());
        settle();
        assertEquals(List.of("BT300001", "总部调度", "调度", "2026-12-10 15:00:00"), texts(outside, R.id.outbat_record_recycleview));
        select(outside, R.id.outbat_storename_spinner, 1);
        waitUntil(() -> texts(outside, R.id.outbat_record_recycleview).contains("BT300002"));
        settle();
        assertEquals(List.of("BT300002", "李店长", "维修返回", "2026-12-12 09:00:00"), texts(outside, R.id.outbat_record_recycleview));
        assertFailedFetchEmptiesTheList(outside, R.id.title_refreshbutton, "查询柜外电池失败", R.id.outbat_record_recycleview);
    }

    @Test
    public void theLedgerShowsADaysEntriesAndExitsForTheChosenStore() {
        Activity ledger = open(login("admin01", "abc123"), R.id.caboutbat_ledger_button);
        click(ledger, R.id.batoutin_record_query_btn);
        assertToast("请选择查询日期");
        pickDate(ledger, R.id.change_batoutin_data_btn, 2026, 12, 14);
        click(ledger, R.id.batoutin_record_query_btn);
        waitUntil(() -> !texts(ledger, R.id.batoutin_record_recycleview).isEmpty());
        // One battery appears twice on the same day: first joining the outside stock by dispatch,
        // then leaving it when put into a cabinet.
        assertEquals(List.of("BT300003", "调度", "加入柜外", "2026-12-14 09:30:00", "BT300003", "放入柜中", "移出柜外", "2026-12-14 16:20:00"),
                texts(ledger, R.id.batoutin_record_recycleview));

        // Switching store and refreshing keeps the earlier date, and that store has no entries on
        // it, so the list empties until another date is queried.
        select(ledger, R.id.batoutin_storename_spinner, 1);
        click(ledger, R.id.title_refreshbutton);
        waitUntil(() -> texts(ledger, R.id.batoutin_record_recycleview).isEmpty());
        pickDate(ledger, R.id.change_batoutin_data_btn, 2026, 12, 12);
        click(ledger, R.id.batoutin_record_query_btn);
        waitUntil(() -> texts(ledger, R.id.batoutin_record_recycleview).contains("BT300002"));
        assertFailedFetchEmptiesTheList(ledger, R.id.batoutin_record_query_btn, "查询柜外电池台账失败", R.id.batoutin_record_recycleview);
    }

    @Test
    public void signingForADispatchedBatteryMovesItToTheOutsideStockAndTheLedger() {
        Activity main = login("admin01", "abc123");
        Activity dispatched = open(main, R.id.caboutbat_config_button);
        click(dispatched, R.id.title_refreshbutton);
        waitUntil(() -> !texts(dispatched, R.id.caboutbatconfig_recycleview).isEmpty());
        settle();
        assertEquals(List.of("BT400001", "总部调度", "2026-12-16 14:00:00", "签收"), texts(dispatched, R.id.caboutbatconfig_recycleview));
        assertFailedFetchEmptiesTheList(dispatched, R.id.title_refreshbutton, "查询待签收电池失败", R.id.caboutbatconfig_recycleview);
        errorPages(false);
        click(dispatched, R.id.title_refreshbutton);
        waitUntil(() -> !texts(dispatched, R.id.caboutbatconfig_recycleview).isEmpty());

        // Signing the only pending battery empties the list and shows the nothing-pending toast.
        find(dispatched.findViewById(R.id.caboutbatconfig_recycleview), TextView.class, "签收").performClick();
        waitForToast("没有待签收的电池");
        assertTrue(texts(dispatched, R.id.caboutbatconfig_recycleview).isEmpty());

        Activity outside = open(main, R.id.caboutbat_record_button);
        waitUntil(() -> texts(outside, R.id.outbat_record_recycleview).contains("BT400001"));
        Activity ledger = open(main, R.id.caboutbat_ledger_button);
        LocalDate today = LocalDate.now();
        pickDate(ledger, R.id.change_batoutin_data_btn, today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        click(ledger, R.id.batoutin_record_query_btn);
        waitUntil(() -> !texts(ledger, R.id.batoutin_record_recycleview).isEmpty());
        // The signed battery then appears in the outside list, and in today's ledger as a
        // dispatch-signed entry joining the outside stock.
        assertEquals(List.of("BT400001", "调度签收", "加入柜外"), texts(ledger, R.id.batoutin_record_recycleview).subList(0, 3));
        // Only the signed battery moves, so BT400002 stays out of the outside list.
        assertFalse(texts(outside, R.id.outbat_record_recycleview).contains("BT400002"));
    }

    /**
     * Calls texts first and discards its result, then looks the card up through the layout
     * manager. A null result means there is no layout manager yet or the position is not laid out,
     * so waitUntil can poll it.
     */
    private static View drawer(Activity queue, int position) {
        RecyclerView drawers = queue.findViewById(R.id.drawer_Gridview);
        texts(queue, R.id.drawer_Gridview);
        return drawers.getLayoutManager() == null ? null : drawers.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Assumes the card background is a ColorDrawable. Any other drawable type throws
     * ClassCastException.
     */
    private static int background(View drawer) {
        return ((ColorDrawable) drawer.findViewById(R.id.bat_drawer_layout).getBackground()).getColor();
    }

    /**
     * DatePickerDialog months are zero-based, so the 1-based month is reduced by one. Idling the
     * main looper lets the date callback update the screen before the caller continues.
     */
    private static void pickDate(Activity screen, int button, int year, int month, int day) {
        click(screen, button);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The texts call and the looper idle give the selection listener a chance to run before the
     * caller reads the list.
     */
    private static void select(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        texts(screen, spinner);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
