// Stand-in for the phone's screen and finger: runs the app from its launcher under Robolectric, prints the window on top and reads taps, typing and back from the terminal.
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import connsvr.ConnServer;

@RunWith(RobolectricTestRunner.class)
public class Phone {

    private static class Screen {
        ActivityController<? extends Activity> c;
        IntentForResult started;
        Screen caller;
        boolean stopped;

        Activity a() {
            return c.get();
        }
    }

    private final List<Screen> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;
    // wall clock and phone clock when the session began
    private long wallStart, clockStart;
    private Application app;
    private BufferedReader in;
    private PrintStream out;
    private Toast lastToast;

    @Test
    public void run() throws Exception {
        if (!Boolean.getBoolean("phone")) return;
        try {
            in = new BufferedReader(new InputStreamReader(new FileInputStream("/dev/tty"), StandardCharsets.UTF_8));
            out = new PrintStream(new FileOutputStream("/dev/tty"), true, "UTF-8");
        } catch (IOException e) {
            in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            out = System.out;
        }
        PrintStream sysOut = System.out;
        System.setOut(out);
        try {
            BackendServer b = BackendServer.start(18080);
            ConnServer.mount(b.http(), 18090);
            app = RuntimeEnvironment.getApplication();
            // the person holding the phone allows what the app asks for
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            launch(new IntentForResult(launch, -1));
            session();
        } finally {
            System.setOut(sysOut);
        }
    }

    private void session() throws Exception {
        String line = "screen";
        wallStart = System.currentTimeMillis();
        clockStart = SystemClock.uptimeMillis();
        do {
            // the phone's clock keeps up with the wall clock: a person's taps are seconds apart (the app's click guards count on it)
            long behind = System.currentTimeMillis() - wallStart - (SystemClock.uptimeMillis() - clockStart);
            if (behind > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(behind));
            settle();
            String[] w = line.trim().split("\\s+", 2);
            String arg = w.length > 1 ? w[1] : "";
            try {
                switch (w[0]) {
                    case "tap":
                        View v = find(arg);
                        while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
                        if (v == null) throw new IllegalArgumentException("nothing to tap: " + arg);
                        v.performClick();
                        break;
                    case "type":
                        String[] p = arg.split(" ", 2);
                        ((TextView) find(p[0])).setText(p.length > 1 ? p[1] : "");
                        break;
                    case "back":
                        back();
                        break;
                    case "wait":
                        for (int i = 0; i < 20; i++) {
                            Thread.sleep(100);
                            settle();
                        }
                        break;
                    case "quit":
                        return;
                    case "screen":
                    case "":
                        break;
                    default:
                        out.println("commands: tap <id|text>, type <id> <text>, back, wait, screen, quit");
                }
                settle();
            } catch (IllegalArgumentException e) {
                out.println(e.getMessage());
            } catch (Throwable t) {
                t.printStackTrace(out);
            }
            if (stack.isEmpty()) {
                out.println("(the app has closed)");
                return;
            }
            print();
            out.print("> ");
            out.flush();
        } while ((line = in.readLine()) != null);
    }

    // Runs what the app has queued, then follows its finished and started activities until it stops moving.
    private void settle() {
        for (boolean moved = true; moved && !stack.isEmpty(); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            moved = false;
            // read before a finishing starter leaves the stack: startActivity then finish() is common
            List<IntentForResult> started = new ArrayList<>();
            for (IntentForResult r; !stack.isEmpty() && (r = shadowOf(top().a()).getNextStartedActivityForResult()) != null; ) {
                started.add(0, r);
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Screen s = stack.get(i);
                if (s.a().isFinishing()) {
                    stack.remove(i);
                    close(s);
                    moved = true;
                }
            }
            for (IntentForResult r : started) {
                launch(r);
                moved = true;
            }
            if (!stack.isEmpty() && top().stopped) {
                top().stopped = false;
                top().c.restart().resume();
                moved = true;
            }
            moved |= services();
        }
    }

    // Runs the services the app starts, and ends those it stops, as the system does.
    private boolean services() {
        boolean moved = false;
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; moved = true) {
            String name = i.getComponent() == null ? null : i.getComponent().getClassName();
            ServiceController<? extends Service> c = services.get(name);
            if (c == null) {
                try {
                    if (name == null) throw new ClassNotFoundException();
                    c = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), i).create();
                } catch (ClassNotFoundException e) {
                    out.println("(the phone would start another app's service for " + i + ")");
                    continue;
                }
                services.put(name, c);
            }
            c.withIntent(i).startCommand(0, ++startId);
        }
        for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; moved = true) {
            ServiceController<? extends Service> c = i.getComponent() == null ? null : services.remove(i.getComponent().getClassName());
            if (c != null) c.destroy();
        }
        return moved;
    }

    private void launch(IntentForResult r) {
        Intent i = r.intent;
        ComponentName cn = i.getComponent();
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(i, 0);
            if (ri != null) cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        if (cn == null || !cn.getPackageName().equals(app.getPackageName())) {
            out.println("(the phone would open another app for " + i + ")");
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        int f = i.getFlags();
        for (int k = 0; k < stack.size(); k++) {
            boolean clearTop = (f & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && stack.get(k).a().getClass() == cls;
            if ((f & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 || clearTop) {
                for (int j = k; j < stack.size(); j++) stack.get(j).a().finish();
                break;
            }
        }
        Screen s = new Screen();
        s.started = r;
        s.caller = stack.isEmpty() ? null : top();
        if (s.caller != null && !s.caller.stopped) s.caller.c.pause();
        s.c = Robolectric.buildActivity(cls, i).setup();
        if (s.caller != null && !s.caller.stopped) {
            s.caller.c.stop();
            s.caller.stopped = true;
        }
        stack.add(s);
    }

    private void close(Screen s) {
        if (!s.stopped) s.c.pause().stop();
        s.c.destroy();
        if (s.started.requestCode >= 0 && stack.contains(s.caller)) {
            shadowOf(s.caller.a()).receiveResult(s.started.intent, shadowOf(s.a()).getResultCode(), shadowOf(s.a()).getResultIntent());
        }
    }

    private Screen top() {
        return stack.get(stack.size() - 1);
    }

    // The top activity's window, or the last dialog/popup window it shows over it.
    private View topWindow() {
        Activity a = top().a();
        View decor = a.getWindow().getDecorView(), w = decor;
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (v != decor && v.getVisibility() == View.VISIBLE && activityOf(v.getContext()) == a) w = v;
        }
        return w;
    }

    private static Activity activityOf(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    private static Dialog dialogOf(View w) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.getWindow() != null && d.getWindow().peekDecorView() == w) return d;
        }
        return null;
    }

    private void back() {
        View w = topWindow();
        if (w.getKeyDispatcherState() == null) {
            Dialog d = dialogOf(w);
            if (d != null) d.onBackPressed();
            else top().a().onBackPressed();
            return;
        }
        w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private List<View> views() {
        List<View> list = new ArrayList<>();
        walk(topWindow(), list);
        return list;
    }

    // Visible views only; children scrolled out sideways (other pager pages) are off screen.
    private static void walk(View v, List<View> list) {
        if (v.getVisibility() != View.VISIBLE) return;
        list.add(v);
        if (!(v instanceof ViewGroup)) return;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            float x = c.getX() - g.getScrollX();
            if (g.getWidth() > 0 && (x >= g.getWidth() || x + c.getWidth() < 0)) continue;
            walk(c, list);
        }
    }

    private View find(String key) {
        List<View> list = views();
        for (View v : list) if (key.equals(idName(v))) return v;
        for (View v : list) if (v instanceof TextView && key.equals(((TextView) v).getText().toString())) return v;
        for (View v : list) if (v instanceof TextView && ((TextView) v).getText().toString().contains(key)) return v;
        throw new IllegalArgumentException("no view " + key);
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void print() {
        Toast t = ShadowToast.getLatestToast();
        if (t != null && t != lastToast) {
            lastToast = t;
            out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        }
        View w = topWindow();
        Dialog d = dialogOf(w);
        String name = top().a().getClass().getSimpleName();
        if (w != top().a().getWindow().getDecorView()) name += " > " + (d != null ? "dialog " + d.getClass().getName() : "popup");
        out.println("==== " + name + " ====");
        for (View v : views()) {
            String id = idName(v), s = null;
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                s = "\"" + shorten(tv.getText()) + "\"";
                if (v instanceof EditText) s = "[edit] " + s + (tv.getText().length() == 0 && tv.getHint() != null ? " hint \"" + shorten(tv.getHint()) + "\"" : "");
                else if (tv.getText().length() == 0 && !v.isClickable()) s = null;
                if (v instanceof CompoundButton) s += ((CompoundButton) v).isChecked() ? " [x]" : " [ ]";
            } else if (v.isClickable() && id != null) {
                s = "";
            }
            if (s != null) out.println("  " + (id != null ? id : "-") + " " + s + (v.isClickable() ? " (tap)" : ""));
        }
    }

    private static String shorten(CharSequence cs) {
        String s = cs.toString().replace('\n', ' ');
        return s.length() > 160 ? s.substring(0, 160) + "..." : s;
    }
}
