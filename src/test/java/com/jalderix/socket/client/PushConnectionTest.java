package com.jalderix.socket.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalderix.socket.utils.SharedPrefsMgr;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.tab.MainTabActivity;
import com.zenvano.sfshipper.module.tab.Pushes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.security.Permission;

/** Jobs 2-4 of the push subsystem, from the app's tab shell against the connection-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PushConnectionTest {

    @Before
    public void setUp() {
        Pushes.begin();
    }

    @After
    public void tearDown() {
        Pushes.end();
    }

    @Test
    public void aLoggedInAppFetchesAddressAndKeyCompletesTheHandshakeAndKeepsTheHeartbeat() {
        String token = Stands.login("13800001801");
        Pushes.open(token);
        // By the time open returns, SocketConfig must hold the local server's address and port and
        // a private key must be saved.
        assertEquals("127.0.0.1", SocketConfig.instance().getHost());
        assertEquals(18090, SocketConfig.instance().getPort());
        assertFalse(SharedPrefsMgr.getInstance(RuntimeEnvironment.getApplication()).getString("private_key").isEmpty());
        // Exactly one connect request for this token; Pushes.log() is the failure message, so a
        // wrong count prints the whole log.
        assertTrue(Pushes.log(), Pushes.count("connect request ok, token " + token) == 1);
        // Waits up to 10 s for the first heartbeat after the handshake.
        assertTrue(Stands.until(() -> Pushes.count("connsvr: heartbeat from") >= 1, 10000));
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // The next heartbeat must already be scheduled with AlarmManager.
        ShadowAlarmManager.ScheduledAlarm next = shadowOf(am).getNextScheduledAlarm();
        assertNotNull(next);
        // Taken before the receiver fires, so the next check shows that this alarm caused a new
        // heartbeat, e.g. 1 before and 2 after.
        int beats = Pushes.count("connsvr: heartbeat from");
        // Robolectric does not fire scheduled alarms by itself, so the receiver is invoked
        // directly, here with a null intent.
        new HeartbeatAlarmManager.AlarmReceiver().onReceive(RuntimeEnvironment.getApplication(), null);
        assertTrue(Stands.until(() -> Pushes.count("connsvr: heartbeat from") > beats, 10000));
        // The app must also log that a heartbeat reply came back.
        assertTrue(Pushes.count("收到心跳回执") >= 1);
    }

    @Test
    public void aPushIsDecryptedAckedCountedOnTheMessageTabAndAnOrderEventOpensItsDialog() {
        String token = Stands.login("13800001802");
        MainTabActivity a = Pushes.open(token);
        TextView badge = a.unreadBadge;
        // Lets startup requests settle so the badge starts hidden, with no unread messages.
        Stands.settle(300);
        assertEquals(View.GONE, badge.getVisibility());
        // Stored before the push, so the unread count read after it includes this message.
        Stands.backend().addMessage("13800001802", "t", "您有一个指派订单", 1, "NO1");
        JsonObject r = Pushes.push(token, "ORDER_SPECIFIED_DRIVER", "您有一个指派订单", "m1", "NO1", false, false);
        // One connected client received the push and answered it.
        assertEquals(1, r.get("sent").getAsInt());
        assertEquals(1, r.get("acked").getAsInt());
        // The ack goes out before the app's callbacks log the push.
        assertTrue(Stands.until(() -> Pushes.log().contains("客户端收到push---->msgType:1---->msgBody:{\"notify\":\"1\""), 5000));
        // The badge turns visible only after the unread count is refreshed, showing the push
        // reached the message tab.
        assertTrue(Stands.until(() -> badge.getVisibility() == View.VISIBLE, 10000));
        assertEquals("1", badge.getText().toString());
        // The order event opens a dialog whose message text equals the pushed text.
        assertNotNull(Pushes.dialog(R.id.tv_message, "您有一个指派订单"));
    }

    @Test
    public void aPushThatIsNotJsonOrHasNoNotificationIsIgnoredAndTheConnectionStays() {
        String token = Stands.login("13800001805");
        Pushes.open(token);
        // one push without a notification and one whose body is not JSON: both are ignored, the connection stays up
        Stands.call("POST", "connsvr/push?type=1&token=" + token, "{\"notify\":\"1\"}", null);
        Stands.call("POST", "connsvr/push?type=1&token=" + token, "not json", null);
        // Gives the client two seconds to take in and drop both bad pushes before a valid one is
        // sent.
        Stands.settle(2000);
        Stands.backend().addMessage("13800001805", "t", "您有一个指派订单", 1, "NO5");
        // A valid push is still acked, so the client kept reading after the bad ones.
        assertEquals(1, Pushes.push(token, "ORDER_SPECIFIED_DRIVER", "您有一个指派订单", "m5", "NO5", false, false).get("acked").getAsInt());
        assertNotNull(Pushes.dialog(R.id.tv_message, "您有一个指派订单"));
        // Still one connect request: the bad pushes did not force a reconnect.
        assertEquals(Pushes.log(), 1, Pushes.count("connect request ok, token " + token));
    }

    @Test
    public void aRefusedSocketAddressIsAskedForAgain() {
        String token = Stands.login("13800001804");
        // The address request is refused, with a 404, while the tab shell starts.
        Stands.connServer(false);
        try {
            Robolectric.buildActivity(MainTabActivity.class).setup();
            assertTrue(Stands.until(() -> Pushes.count("socket address request failed: 404") == 1, 5000));
        } finally {
            // Restored in finally, so a failed wait cannot leave the server refusing later tests.
            Stands.connServer(true);
        }
        // Once the server answers again, the client asks on its own and connects once.
        assertTrue(Stands.until(() -> Pushes.count("connect request ok, token " + token) == 1, 10000));
        // The prefix matches every failure line, so this shows that the first retry after the
        // restore succeeded.
        assertEquals(1, Pushes.count("socket address request failed"));
    }

    @Test
    public void aLostConnectionIsRetriedAndExitClosesIt() {
        String token = Stands.login("13800001803");
        MainTabActivity a = Pushes.open(token);
        // Closes the live channel from the client side to simulate a dropped connection.
        ClientSocketManager.getInstance().channel().close();
        // A second connect request with the same token shows the client reconnected within 8 s.
        assertTrue(Stands.until(() -> Pushes.count("connect request ok, token " + token) == 2, 8000));
        // Even a push with empty type and text is acked, so the server delivers over the new
        // connection.
        assertEquals(1, Pushes.push(token, "", "", "m2", "", false, false).get("acked").getAsInt());
        // back twice: the app closes its connection, then ends the process (held back here)
        SecurityManager sm = new SecurityManager() {
            // An empty checkPermission lets the test install this manager and later remove it;
            // only exit is refused.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Turns System.exit into an exception carrying the status, so the test survives
                // and can check it.
                throw new SecurityException("exit " + status);
            }
        };
        System.setSecurityManager(sm);
        try {
            a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Reached only if neither key press tried to exit.
            throw new AssertionError("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The security manager is JVM-wide, so it is removed even when an assertion fails.
            System.setSecurityManager(null);
        }
        assertTrue(a.isFinishing());
        // Two departures: the channel closed above and the connection closed on exit.
        assertTrue(Stands.until(() -> Pushes.count("connsvr: client gone") == 2, 10000));
        Stands.settle(500);
        // sent is 0: no connection remains for this token.
        assertEquals(0, Pushes.push(token, "", "", "m3", "", false, false).get("sent").getAsInt());
    }
}
