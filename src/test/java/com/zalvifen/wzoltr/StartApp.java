package com.zalvifen.wzoltr;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command: runs the app with Robolectric as its host, against the server stand-in.
 *
 * <pre>
 * mvn -q test -Dtest=StartApp -Dsteps="tap:btn_agree;tap:btn_agree;grant;wait:6000;tap:Close;wait:500;tap:stv_guide;tap:stv_guide;tap:stv_guide;wait:1000;tap:cbox_argee;tap:btn_login_login;wait:2000"
 * </pre>
 *
 * (The start for a new user: consent, its explainer, permissions, the splash ad closed, the three guide
 * pages, the login page with the device's user, the main screen with its tabs.)
 *
 * Starts WzServer on 127.0.0.1:18080 (where the settings point the app), App from the manifest,
 * then the launcher activity, then the steps, separated by ';':
 * <ul>
 * <li>tap:KEY - click the shown view whose id name, text or (part of its) text is KEY; dialogs first</li>
 * <li>longtap:KEY - long-press that view (or the first parent that takes a long press)</li>
 * <li>scroll or scroll:KEY - swipe up by one screen: the first shown view that scrolls down, or KEY's first parent that does</li>
 * <li>scrollback - swipe down by one screen, back toward the top: the first shown view that scrolls up</li>
 * <li>type:KEY=TEXT - put TEXT into the field whose id name or hint is KEY; {sms} in TEXT is the
 * last SMS code the server stand-in sent</li>
 * <li>back - back key to the top dialog, else to the activity</li>
 * <li>wait:MS - let the app run for MS milliseconds</li>
 * <li>grant / deny - answer the last permission request</li>
 * <li>start:CLASS?k=v&amp;k2=v2 - start an activity by its class name, with extras</li>
 * <li>view:URI - start what takes an ACTION_VIEW intent with that data, as a tapped link does
 * (e.g. view:baiduboxsdk://novel/open?param=...)</li>
 * <li>broadcast:ACTION@DATA?k=v - send a broadcast to the app, with an optional data URI (after
 * '@', up to the '?'; e.g. broadcast:android.intent.action.PACKAGE_ADDED@package:com.x) and
 * extras; one with data also goes by name to each manifest receiver whose filter takes it</li>
 * <li>query:URI - query a content provider and print its rows</li>
 * <li>setting:NAME=VALUE - change a device setting (Settings.Global), e.g.
 * development_settings_enabled=1</li>
 * </ul>
 * An extra k=v is a string; k:int=1000, k:long=4242 and k:boolean=true give the typed value
 * (start: and broadcast: alike; a data URI with a '?' of its own can't be given).
 * After the launch and after each step it prints the foreground activity, the open dialogs, the
 * visible texts and the address each shown web view has loaded ("web page:"), and writes
 * target/start/NN.png. The screen is a phone of 360 by 740 dp; a tap, long press or typing prints
 * "(unreached: ...)" when a finger can't reach the control, and -Dviews=1 prints each shown view's
 * place and size. Without -Dsteps (or STEPS in the environment) it launches and reports once.
 * System.exit in the app ends the run (reported as "app ended").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-mdpi")
public class StartApp {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    @Test
    public void start() {
        String steps = System.getProperty("steps", System.getenv().getOrDefault("STEPS", ""));
        File dir = new File("target/start");
        AppDriver driver = new AppDriver();
        driver.trapExit();
        try {
            int n = 0;
            driver.launch();
            driver.report(String.format("%02d launch %s", n, AppDriver.launcherClass()),
                    new File(dir, String.format("%02d.png", n)));
            for (String step : steps.split(";")) {
                if (step.trim().isEmpty()) {
                    continue;
                }
                n++;
                boolean running = driver.step(step);
                driver.report(String.format("%02d %s", n, step.trim()), new File(dir, String.format("%02d.png", n)));
                if (!running) {
                    break;
                }
            }
        } finally {
            driver.releaseExit();
        }
    }
}
