package cp.example.com.batgroupcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cp.example.com.batgroupcontrol.Application.MaintenanceApplication;
import groupserver.GroupServer;

/**
 * Runs the app's screens under Robolectric against a fresh stand-in server on localhost, and
 * drives them as a person would: typing, clicking, answering dialogs and popup menus.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected GroupServer server;
    protected MaintenanceApplication app;

    @Before
    public void startServer() throws Exception {
        server = GroupServer.start();
        app = (MaintenanceApplication) RuntimeEnvironment.getApplication();
        app.ip = "localhost";
        app.port = String.valueOf(server.port());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** While on, the app posts to a path that the stand-in doesn't serve, which answers with its 404 page. */
    protected void errorPages(boolean on) {
        app.urlTail = on ? "/missing" : GroupServer.PATH;
    }

    /** Asserts that a fetch answered by an error page shows the screen's failure toast and an empty list. */
    protected void assertFailedFetchEmptiesTheList(Activity screen, int button, String toast, int list) {
        errorPages(true);
        click(screen, button);
        waitForToast(toast);
        assertTrue(texts(screen, list).isEmpty());
    }

    /** Brings up the launcher activity that the manifest names, as a phone would. */
    protected Activity launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    protected static Activity start(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the login screen and returns the screen that it opens. */
    protected Activity login(String name, String password) {
        Activity login = launch();
        submitLogin(login, name, password);
        return next(login);
    }

    /** Types the account and password into the login screen and presses 登录. */
    protected static void submitLogin(Activity login, String name, String password) {
        type(login, R.id.edit_loginname, name);
        type(login, R.id.edit_loginpassword, password);
        click(login, R.id.login_btn);
    }

    /** Waits for the given screen to start another one, and brings that one up. */
    protected static Activity next(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Clicks a button of the given screen and brings up the screen that it opens. */
    protected static Activity open(Activity from, int button) {
        click(from, button);
        return next(from);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out; the last toast was: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper on for half a second, so that the replies still due are handled too. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asserts that the last toast says the text, with no request still to answer. */
    protected static void assertToast(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts that a view and the views inside it show, in order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    protected static List<String> texts(Activity screen, int id) {
        View view = screen.findViewById(id);
        view.measure(0, 0);
        view.layout(0, 0, 1080, 100000);
        return texts(view);
    }

    /** The view of the given type in the tree that contains the given text. */
    protected static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || texts(root).contains(text))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static AlertDialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    /** Types into the open dialog's text box, if it has one, and presses one of its buttons. */
    protected static void answer(String typed, int button) {
        AlertDialog dialog = dialog();
        if (typed != null) {
            find(dialog.getWindow().getDecorView(), EditText.class, null).setText(typed);
        }
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void confirm() {
        answer(null, DialogInterface.BUTTON_POSITIVE);
    }

    /** Picks an item of the popup menu that is showing. */
    protected static void choose(String item) {
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView menu = find(windows.get(windows.size() - 1), ListView.class, null);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (item.equals(menu.getAdapter().getItem(i).toString())) {
                menu.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no menu item " + item);
    }
}
