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
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import com.zenvano.sfshipper.Stands;
import connsvr.ConnServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp", shadows = {Stands.Gallery.class, Png.class}) // a common phone's screen, its picture gallery and its PNG encoder
public class Phone {

    private static class Screen {
        ActivityController<? extends Activity> controller;
        IntentForResult started;
        Screen caller;
        boolean stopped;

        Activity activity() {
            return controller.get();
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
            WeChat.install(app);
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
                        tap(find(arg), arg.replaceFirst("(.) \\d+$", "$1"));
                        break;
                    case "type":
                        String[] p = arg.split(" ", 2);
                        View f = p[0].equals("-") ? focused() : find(p[0]);
                        if (!f.isEnabled() || !f.requestFocus()) throw new IllegalArgumentException("can't type into " + p[0]);
                        // A phone's keyboard types at the cursor and keeps what the field already
                        // holds; here an editable field is emptied first and each character is
                        // appended at its end, so typing always replaces the field's whole text.
                        if (f.onCheckIsTextEditor()) ((TextView) f).setText("");
                        // key by key into the field with the cursor (a code view moves it from cell to cell)
                        // a key enters a character whole: an emoji is one code point, not two halves
                        (p.length > 1 ? p[1] : "").codePoints().forEach(cp -> focused().append(new String(Character.toChars(cp))));
                        break;
                    case "enter":
                        // the keyboard's action key: what the focused field asks it to show
                        EditorInfo ei = new EditorInfo();
                        InputConnection ic = focused().onCreateInputConnection(ei);
                        if ((ei.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) ic.commitText("\n", 1);
                        else ic.performEditorAction(ei.imeOptions & EditorInfo.IME_MASK_ACTION);
                        break;
                    case "scroll":
                        String[] q = arg.split(" ", 2);
                        if (!q[0].matches("down|up")) throw new IllegalArgumentException("scroll down|up [<id|text> [n]]");
                        swipe(q.length > 1 ? find(q[1]) : scrollable(q[0].equals("up") ? -1 : 1), q[0].equals("up"));
                        break;
                    case "picture":
                        // a photo taken or downloaded into the picture folder; key=value words are the text it shows (a card's name and number)
                        String[] kv = arg.split("[ =]");
                        if (kv[0].isEmpty()) throw new IllegalArgumentException("picture <name> [key=value ...]");
                        out.println("(saved " + Stands.picture(kv[0] + ".png", Arrays.copyOfRange(kv, 1, kv.length)) + ")");
                        break;
                    case "js":
                        js(arg);
                        break;
                    case "fetch":
                        fetch(arg);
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
                        out.println("commands: tap <id|text|image> [n], type <id|hint|-> <text>, enter, scroll down|up [<id|text> [n]], picture <name> [key=value ...], js <interface>.<method> [args...], fetch [POST] <address>, back, wait, screen, quit");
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
            for (IntentForResult r; !stack.isEmpty() && (r = shadowOf(top().activity()).getNextStartedActivityForResult()) != null; ) {
                started.add(0, r);
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Screen s = stack.get(i);
                if (s.activity().isFinishing()) {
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
                top().controller.restart().resume();
                moved = true;
            }
            moved |= services();
            moved |= !stack.isEmpty() && draw(topWindow());
        }
    }

    // The phone's drawing runs each view's scroll animation (a pager turning to its page) frame by frame.
    private static boolean draw(View v) {
        int x = v.getScrollX(), y = v.getScrollY();
        v.computeScroll();
        boolean moved = x != v.getScrollX() || y != v.getScrollY();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) moved |= draw(((ViewGroup) v).getChildAt(i));
        return moved;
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
            // Start ids here count up across every service of the session and never restart, while
            // Android numbers the starts of each service separately.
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
        if (cn != null && cn.getPackageName().equals(WeChat.PACKAGE)) {
            Intent answer = WeChat.answer(i, out);
            if (answer != null) launch(new IntentForResult(answer, -1));
            return;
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
        // Only FLAG_ACTIVITY_CLEAR_TASK and FLAG_ACTIVITY_CLEAR_TOP are read, and a new instance
        // is always built. On Android, CLEAR_TASK works only together with FLAG_ACTIVITY_NEW_TASK,
        // and FLAG_ACTIVITY_SINGLE_TOP or a manifest launch mode can send the intent to an
        // existing instance's onNewIntent instead.
        for (int k = 0; k < stack.size(); k++) {
            boolean clearTop = (f & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && stack.get(k).activity().getClass() == cls;
            if ((f & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 || clearTop) {
                for (int j = k; j < stack.size(); j++) stack.get(j).activity().finish();
                break;
            }
        }
        Screen s = new Screen();
        s.started = r;
        s.caller = stack.isEmpty() ? null : top();
        if (s.caller != null && !s.caller.stopped) s.caller.controller.pause();
        s.controller = Robolectric.buildActivity(cls, i).setup();
        if (s.caller != null && !s.caller.stopped) {
            s.caller.controller.stop();
            s.caller.stopped = true;
        }
        stack.add(s);
    }

    private void close(Screen s) {
        if (!s.stopped) s.controller.pause().stop();
        s.controller.destroy();
        if (s.started.requestCode >= 0 && stack.contains(s.caller)) {
            shadowOf(s.caller.activity()).receiveResult(s.started.intent, shadowOf(s.activity()).getResultCode(), shadowOf(s.activity()).getResultIntent());
        }
    }

    private Screen top() {
        return stack.get(stack.size() - 1);
    }

    // The top activity's window, or the last dialog/popup window it shows over it.
    private View topWindow() {
        Activity a = top().activity();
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
            else top().activity().onBackPressed();
            return;
        }
        w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    // A finger's tap: a text field not yet focused takes the focus; a row that isn't clickable is its list's item click;
    // on a live link's text (key) in a text, the link's click; a disabled view takes the touch and does nothing.
    private static void tap(View v, String key) {
        ClickableSpan link = link(v, key);
        if (link != null) {
            link.onClick(v);
            return;
        }
        while (!v.isClickable()) {
            ViewParent p = v.getParent();
            if (p instanceof AdapterView) {
                AdapterView<?> l = (AdapterView<?>) p;
                if (!l.isEnabled()) return;
                int at = l.getPositionForView(v);
                l.performItemClick(v, at, l.getItemIdAtPosition(at));
                return;
            }
            if (!(p instanceof View)) throw new IllegalArgumentException("nothing to tap there");
            v = (View) p;
        }
        if (!v.isEnabled()) return;
        if (!v.isFocusableInTouchMode() || v.isFocused() || !v.requestFocus()) v.performClick();
    }

    // The link a finger lands on in an enabled text whose links are live (LinkMovementMethod), by the link's text.
    private static ClickableSpan link(View v, String key) {
        if (!(v instanceof TextView) || !v.isEnabled() || !(((TextView) v).getMovementMethod() instanceof LinkMovementMethod)) return null;
        for (ClickableSpan c : links((TextView) v)) if (linkText((TextView) v, c).contains(key)) return c;
        return null;
    }

    private static ClickableSpan[] links(TextView tv) {
        CharSequence t = tv.getText();
        return t instanceof Spanned ? ((Spanned) t).getSpans(0, t.length(), ClickableSpan.class) : new ClickableSpan[0];
    }

    private static String linkText(TextView tv, ClickableSpan c) {
        Spanned t = (Spanned) tv.getText();
        return t.subSequence(t.getSpanStart(c), t.getSpanEnd(c)).toString();
    }

    private TextView focused() {
        View f = topWindow().findFocus();
        if (!(f instanceof TextView) || !f.onCheckIsTextEditor()) throw new IllegalArgumentException("no field has the focus");
        return (TextView) f;
    }

    // A finger's swipe over the middle of what shows of v, from a sixth in from one edge to near the other (three quarters of its height), held still before lifting (no fling).
    private static void swipe(View v, boolean up) {
        Rect r = new Rect();
        if (!v.getGlobalVisibleRect(r)) throw new IllegalArgumentException("not on screen");
        View w = v.getRootView();
        float x = r.exactCenterX(), from = r.top + r.height() * (up ? 1 : 5) / 6f, to = r.top + r.height() * (up ? 19 : 1) / 20f;
        long t = SystemClock.uptimeMillis();
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 20; i++) w.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 20, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, to, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, to, 0));
    }

    // What a finger swipes without aiming: the first list or scroll view on screen that scrolls that way, else the whole screen (pull to refresh).
    private View scrollable(int direction) {
        for (View v : views()) if (v instanceof ViewGroup && v.canScrollVertically(direction)) return v;
        return topWindow();
    }

    private List<View> views() {
        List<View> list = new ArrayList<>();
        View w = topWindow();
        walk(w, list, new Rect(0, 0, w.getWidth(), w.getHeight()));
        return list;
    }

    // Views on screen only: children outside what their parent shows (scrolled out, other pager pages, below the screen) are skipped.
    private static void walk(View v, List<View> list, Rect shown) {
        if (v.getVisibility() != View.VISIBLE) return;
        list.add(v);
        if (!(v instanceof ViewGroup)) return;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            int x = Math.round(c.getX()) - g.getScrollX(), y = Math.round(c.getY()) - g.getScrollY();
            Rect r = new Rect(x, y, x + c.getWidth(), y + c.getHeight());
            // Robolectric never lays a WebView out (an empty frame at 0,0): it counts as shown
            if (g.getWidth() > 0 && !r.intersect(shown) && !(c instanceof WebView)) continue;
            r.offset(-x, -y);
            walk(c, list, r);
        }
    }

    // By id (the app's before the framework's), text or label, hint, then part of these; "key n" is the n-th on the screen.
    private View find(String key) {
        int n = 1;
        if (key.matches(".+ \\d+")) {
            n = Integer.parseInt(key.substring(key.lastIndexOf(' ') + 1));
            key = key.substring(0, key.lastIndexOf(' '));
        }
        List<View> list = views(), hits = new ArrayList<>();
        for (int pass = 0; pass < 5 && hits.isEmpty(); pass++) {
            for (View v : list) {
                String t = v instanceof TextView ? ((TextView) v).getText().toString() : v.getContentDescription() != null ? v.getContentDescription().toString() : v instanceof ImageView && v.isClickable() ? "image" : null;
                String h = v instanceof TextView && ((TextView) v).getHint() != null ? ((TextView) v).getHint().toString() : null;
                if (pass == 0 ? key.equals(idName(v)) && v.getId() >>> 24 == 0x7f : pass == 1 ? key.equals(idName(v))
                        : pass == 2 ? key.equals(t) : pass == 3 ? key.equals(h) : t != null && (t.contains(key) || h != null && h.contains(key))) hits.add(v);
            }
        }
        if (hits.size() < n) throw new IllegalArgumentException("no view " + key + (n > 1 ? " " + n : ""));
        return hits.get(n - 1);
    }

    // Ids made at run time (View.generateViewId) have no resource name.
    private static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() >>> 24 == 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void print() {
        // Android queues toasts and shows each one in turn; here only the latest toast since the
        // last print is shown, so any earlier ones raised between two prints never appear.
        Toast t = ShadowToast.getLatestToast();
        if (t != null && t != lastToast) {
            lastToast = t;
            out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        }
        View w = topWindow();
        Dialog d = dialogOf(w);
        String name = top().activity().getClass().getSimpleName();
        if (w != top().activity().getWindow().getDecorView()) name += " > " + (d != null ? "dialog " + d.getClass().getName() : "popup");
        out.println("==== " + name + " ====");
        List<View> list = views();
        for (View v : list) {
            String id = idName(v), s = null;
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                s = "\"" + shorten(tv.getText()) + "\"";
                if (v instanceof EditText) s = "[edit] " + s + (tv.getText().length() == 0 && tv.getHint() != null ? " hint \"" + shorten(tv.getHint()) + "\"" : "") + (v.isFocused() ? " (cursor)" : "");
                else if (tv.getText().length() == 0 && !v.isClickable()) s = null;
                if (v instanceof CompoundButton) s += ((CompoundButton) v).isChecked() ? " [x]" : " [ ]";
                for (ClickableSpan c : link(v, "") != null ? links(tv) : new ClickableSpan[0]) s += " (link \"" + linkText(tv, c) + "\")";
            } else if (v instanceof WebView) {
                s = shownPage((WebView) v);
            } else if (v.getContentDescription() != null) {
                s = "[" + shorten(v.getContentDescription()) + "]";
            } else if (v instanceof ImageView && v.isClickable()) {
                s = "[image]"; // a picture to tap: tap image [n]
            } else if (id != null && (v.isClickable() || v instanceof ViewGroup && ((ViewGroup) v).getChildAt(0) instanceof EditText)) {
                s = "";
            }
            if (s != null) out.println("  " + (id != null ? id : "-") + " " + s + (v.isClickable() && v.isEnabled() ? " (tap)" : ""));
        }
        // the scroll bar a phone shows
        if (list.stream().anyMatch(v -> v instanceof ViewGroup && v.canScrollVertically(1))) out.println("  (more below: scroll down)");
    }

    // A web page (its script isn't run here: what it does is done with js and fetch): its address and what its script can call of the app.
    private static String shownPage(WebView w) {
        StringBuilder s = new StringBuilder("[page " + w.getUrl() + "]");
        Map<String, Object> added = ReflectionHelpers.getField(shadowOf(w), "javascriptInterfaces");
        for (Map.Entry<String, Object> e : added.entrySet()) {
            for (Method m : e.getValue().getClass().getMethods()) {
                if (m.isAnnotationPresent(JavascriptInterface.class)) s.append(" js ").append(e.getKey()).append('.').append(m.getName()).append(m.getParameterCount() == 0 ? "" : " " + m.getParameterCount() + " arg(s)");
            }
        }
        return s.toString();
    }

    private WebView page() {
        for (View v : views()) if (v instanceof WebView) return (WebView) v;
        throw new IllegalArgumentException("no web page on screen");
    }

    // What a page's script does with an interface the app added to its WebView: <interface>.<method>(strings...), on the UI thread.
    private void js(String arg) throws Exception {
        String[] w = arg.trim().split("\\s+");
        int dot = w[0].indexOf('.');
        if (dot < 1) throw new IllegalArgumentException("js <interface>.<method> [args...]");
        Object o = shadowOf(page()).getJavascriptInterface(w[0].substring(0, dot));
        for (Method m : o == null ? new Method[0] : o.getClass().getMethods()) {
            if (m.isAnnotationPresent(JavascriptInterface.class) && m.getName().equals(w[0].substring(dot + 1)) && m.getParameterCount() == w.length - 1) {
                m.setAccessible(true);
                // Android calls a page's interface methods on a background thread that belongs to
                // the WebView, not on the main thread; here they run directly on the session's
                // thread. Every argument arrives as a string split at spaces, while a page's
                // script can also pass numbers and booleans.
                Object r = m.invoke(o, (Object[]) Arrays.copyOfRange(w, 1, w.length));
                if (m.getReturnType() != void.class) out.println("(answers " + r + ")");
                return;
            }
        }
        throw new IllegalArgumentException("the page can't call " + w[0] + " with " + (w.length - 1) + " arg(s)");
    }

    // What a page's script fetches, its address taken from the page's: the reply's status and body.
    private void fetch(String arg) throws IOException {
        String[] w = arg.trim().split("\\s+");
        if (w[0].isEmpty() || w.length > 2 || w.length == 2 && !w[0].equals("POST")) throw new IllegalArgumentException("fetch [POST] <address>");
        HttpURLConnection c = (HttpURLConnection) new URL(new URL(page().getUrl()), w[w.length - 1]).openConnection();
        if (w.length == 2) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // A POST here sends an empty body, and neither request carries the WebView's cookies
            // or the page's headers, while a page's own fetch can send a body and its cookies.
            c.getOutputStream().close();
        }
        try (InputStream body = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            out.println(c.getResponseCode() + " " + (body == null ? "" : new String(body.readAllBytes(), StandardCharsets.UTF_8)));
        }
    }

    private static String shorten(CharSequence cs) {
        String s = cs.toString().replace('\n', ' ');
        return s.length() > 160 ? s.substring(0, 160) + "..." : s;
    }
}
