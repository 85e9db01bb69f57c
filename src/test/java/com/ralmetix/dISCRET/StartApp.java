/*
 * Launches the app under Robolectric and prints what each started screen shows; it checks nothing.
 * It resolves the launcher activity from the manifest, builds it, and lets both threads settle. It
 * then prints the view tree with 4GL control names and follows up to five activities the app
 * starts in turn. A DiscretServer is started for each run and its address published before the
 * launch, and main turns the run's outcome into the process exit code.
 */
package com.ralmetix.dISCRET;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.ralmetix.dISCRET.server.DiscretServer;
import fr.pcsoft.wdjava.net.http.HttpManager;
import fr.pcsoft.wdjava.ui.ChampBase;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.manager.EventThread;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric, as Android would: finds the MAIN/LAUNCHER activity that the
 * manifest declares, builds it through create/start/resume/visible and prints the visible screen.
 * Run with {@code mvn -q test -Dtest=StartApp} (its name does not end in Test, so a plain
 * {@code mvn test} leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  private DiscretServer server;

  /** The app's server is the stand-in, on a loopback port. */
  @Before
  public void startServer() throws Exception {
    server = DiscretServer.start(0);
    System.setProperty(HttpManager.SERVER_PROPERTY, server.address());
  }

  @After
  public void stopServer() {
    server.stop();
  }

  public static void main(String[] args) {
    // Failure traces go to stderr; the exit code is 0 only when every test passed, 1 otherwise.
    Result result = new JUnitCore().run(StartApp.class);
    for (Failure failure : result.getFailures()) {
      System.err.println(failure.getTrace());
    }
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void startLauncherActivity() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch =
        new Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(context.getPackageName());
    List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launch, 0);
    // A manifest with no launcher activity prints a message and returns, so the test passes
    // without showing anything.
    if (found.isEmpty()) {
      System.out.println("No MAIN/LAUNCHER activity is declared in the manifest of " + context.getPackageName());
      return;
    }
    // Only the first match is used. Its component is set on the intent so the loop below can read
    // the class name from it.
    ActivityInfo info = found.get(0).activityInfo;
    launch.setClassName(info.packageName, info.name);
    // the launcher, then each activity the app starts from there (a window opening another)
    for (int shown = 0; launch != null && shown < 5; shown++) {
      String name = launch.getComponent().getClassName();
      Class<? extends Activity> activityClass = Class.forName(name).asSubclass(Activity.class);
      // setup drives create, start, resume and visible, then get returns the activity instance.
      Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();
      settle();
      System.out.println("Started " + name + " (label \"" + activity.getTitle() + "\", sdk "
          + android.os.Build.VERSION.SDK_INT + ")");
      dump(activity.findViewById(android.R.id.content), "", activity.getResources(), controlNames(activity));
      launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
  }

  /** Lets the 4GL thread and the UI thread run until both wait. */
  private static void settle() throws InterruptedException {
    // Counts consecutive rounds in which both the 4GL event thread and the main looper were idle.
    // Any busy round resets the count to 0, so the method returns only after three quiet rounds in
    // a row. Each round runs the main looper's queued work and sleeps 20 ms.
    for (int quiet = 0; quiet < 3; ) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(20);
      quiet = EventThread.isIdle() && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
    }
  }

  /** The 4GL name of each control's view, from the window the activity shows. */
  private static Map<View, String> controlNames(Activity activity) throws Exception {
    Map<View, String> names = new HashMap<>();
    // getFenetre is fetched from WDActivite by reflection and made accessible; invoke fails if the
    // activity is not a WDActivite.
    Method window = WDActivite.class.getDeclaredMethod("getFenetre");
    window.setAccessible(true);
    Object fenetre = window.invoke(activity);
    // Only public fields are scanned, inherited ones included. Controls without a view are
    // skipped, so they never get a name in the dump.
    for (Field field : fenetre.getClass().getFields()) {
      if (field.get(fenetre) instanceof ChampBase) {
        ChampBase champ = (ChampBase) field.get(fenetre);
        if (champ.getVue() != null) {
          names.put(champ.getVue(), champ.getName());
        }
      }
    }
    return names;
  }

  private static void dump(View view, String indent, Resources res, Map<View, String> names) {
    // Prints one line per view: class, 4GL name when known, id, text for TextViews, and
    // visibility. Children follow, indented two more spaces per level.
    StringBuilder line = new StringBuilder(indent).append(view.getClass().getName());
    if (names.containsKey(view)) {
      line.append(" name=").append(names.get(view));
    }
    if (view.getId() != View.NO_ID) {
      String idName;
      try {
        // Ids with no resource name, such as generated ones, print in hex instead.
        idName = res.getResourceName(view.getId());
      } catch (Resources.NotFoundException e) {
        idName = "0x" + Integer.toHexString(view.getId());
      }
      line.append(" id=").append(idName);
    }
    if (view instanceof TextView) {
      line.append(" text=\"").append(((TextView) view).getText()).append('"');
    }
    int v = view.getVisibility();
    line.append(" visibility=")
        .append(v == View.VISIBLE ? "VISIBLE" : v == View.INVISIBLE ? "INVISIBLE" : "GONE");
    System.out.println(line);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        dump(group.getChildAt(i), indent + "  ", res, names);
      }
    }
  }
}
