package cp.example.com.batgroupcontrol;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * The start command (see README.md): brings up the stand-in server, then the app as a phone
 * would, through the manifest's application and launcher activity, and prints what the screen
 * shows. Given -Daccount=... -Dpassword=..., it then logs in on that screen and prints the screen
 * that opens. Surefire runs it only when asked for by name.
 */
public class StartApp extends ScreenTest {
    @Test
    public void start() {
        Activity screen = launch();
        System.out.println("Stand-in server: " + app.GetServerUrl());
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        if (System.getProperty("account") != null) {
            submitLogin(screen, System.getProperty("account"), System.getProperty("password", ""));
            Activity next = next(screen);
            System.out.println("Screen: " + next.getClass().getSimpleName());
            print(next.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
