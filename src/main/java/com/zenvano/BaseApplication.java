/*
 * Sets up the app process when it starts. It initializes shared utilities and the update checker,
 * and configures the socket client with its address, key and connection listener. A push callback
 * is registered that parses each socket push as JSON and calls MessageManager when the push is
 * marked persistent. The push, full analytics and map privacy setup run only when a stored
 * preference flag is true. A single static handler, created at the end of onCreate, receives
 * messages posted through sendMessage.
 */
package com.zenvano;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDexApplication;

import com.amap.api.maps.MapsInitializer;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hjq.toast.ToastUtils;
import com.igexin.sdk.PushManager;
import com.jalderix.socket.client.CallbackManager;
import com.jalderix.socket.client.ClientSocketManager;
import com.jalderix.socket.client.ConnectionLifecycleListener;
import com.jalderix.socket.client.PushMessageCallback;
import com.jalderix.socket.utils.SocketSdkUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.zenvano.sfshipper.beans.response.PushAssign;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.LogUtil;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;
import com.zenvano.sfshipper.util.config.PropertyUtils;
import com.zenvano.sfshipper.util.http.OKHttpUpdateHttpService;

import unnamed.MessageManager;

public class BaseApplication extends MultiDexApplication {

    private static final String TAG = "BaseApp";
    /**
     * Static so that sendMessage can reach it. It stays null until onCreate has called initGTSdk.
     */
    private static DemoHandler handler;
    int anInt;

    /**
     * The null check keeps one handler per process. The no-argument Handler constructor binds it
     * to the calling thread's looper, which is the main thread when called from onCreate.
     */
    private void initGTSdk() {
        if (handler == null) {
            handler = new DemoHandler();
        }
    }

    /**
     * Each case casts msg.obj to String except SHOW_TOAST, so a message of another type with a
     * non-String obj would throw ClassCastException.
     */
    public static class DemoHandler extends Handler {
        public final static int RECEIVE_MESSAGE_DATA = 0;
        public final static int RECEIVE_CLIENT_ID = 1;
        public final static int RECEIVE_ONLINE_STATE = 2;
        public static final int SHOW_TOAST = 3;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RECEIVE_MESSAGE_DATA: {
                    // Only this case notifies MessageManager, and it always passes an empty string
                    // whatever the payload.
                    MessageManager.getInstance().notifyMessage("");
                    String payloadData = (String) msg.obj;
                    new StringBuilder().append("payloadData:").append(payloadData);
                    break;
                }
                case RECEIVE_CLIENT_ID: {
                    String cid = (String) msg.obj;
                    new StringBuilder().append("cid:").append(cid);
                    break;
                }
                case RECEIVE_ONLINE_STATE: {
                    String isCIDOnLine = (String) msg.obj;
                    new StringBuilder().append("isCIDOnLine:").append(isCIDOnLine);
                    break;
                }
                case SHOW_TOAST: {
                    new StringBuilder().append("SHOW_TOAST:").append(msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * The caller must wait until onCreate has run, because handler is null before initGTSdk.
     */
    public static void sendMessage(Message message) {
        handler.sendMessage(message);
    }


    /**
     * Example: a body of {"notification":{"isPersistent":"1"}} notifies MessageManager, while "0",
     * a missing notification or malformed JSON does nothing.
     */
    private final PushMessageCallback callback = new PushMessageCallback() {
        @Override
        public void onReceive(int msgType, @NonNull String msgBody) {
            SocketSdkUtils.log("客户端收到push" + "---->msgType:" + msgType + "---->msgBody:" + msgBody);
            new StringBuilder().append("客户端收到push").append(msgBody);
            PushAssign noticePush;
            try {
                noticePush = new Gson().fromJson(new String(msgBody), PushAssign.class);
            } catch (JsonParseException e) {
                // A parse failure is dropped silently, with no retry and no notification.
                return;
            }
            // Gson can return null, for example for an empty body, so both null checks are needed.
            // Calling equals on the literal handles a null isPersistent.
            if (noticePush != null && noticePush.notification != null
                    && "1".equals(noticePush.notification.isPersistent)) {
                MessageManager.getInstance().notifyMessage("");
            }
        }
    };

    private final ConnectionLifecycleListener connectionLifecycleListener = new ConnectionLifecycleListener() {
        @Override
        public void onConnectFailure() {
            SocketSdkUtils.log("socket:连接失败，会几秒后自动重连");
        }

        @Override
        public void onConnectLost(boolean ifNeedReconnect) {
            SocketSdkUtils.log("socket:连接丢失。由客户端决定是否重连");
            // Reconnection here depends on the flag passed by the socket library. onConnectFailure
            // makes no reconnect call of its own.
            if (ifNeedReconnect) {
                ClientSocketManager.getInstance().reconnect();
            }
        }

        @Override
        public void onConnectSuccess() {
            SocketSdkUtils.log("socket:连接成功");
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        XUtil.initialize(this);
        ToastUtils.init(this); //初始化吐司
        // Must come before isShowLog and before the socket address and key are read further down,
        // since those values come from PropertyUtils.
        PropertyUtils.init(this);
        LogUtil.setIsLog(PropertyUtils.isShowLog());
        registerActivityLifecycleCallbacks(ActivityUtil.getActivityLifecycleCallbacks());
        // The pre-initialization runs on every start, whatever the flag below says.
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "");

        // Mode 0 is a private preferences file. Because "index" defaults to false, a fresh install
        // skips the whole block below until something stores true.
        boolean show = Boolean.valueOf(getSharedPreferences("app",0).getBoolean("index",false));
        if (show){
            PushManager.getInstance().initialize(this);
            UMConfigure.init(this,1, "YOUR_UMENG_APPKEY");
            MapsInitializer.updatePrivacyShow(this, true, true);
            MapsInitializer.updatePrivacyAgree(this, true);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }


        XUpdate.get()
                .debug(false)
                .isWifiOnly(false)               //不限于wifi下检查版本更新
                .isGet(true)                      //默认设置使用get请求检查版本
                .isAutoMode(false)                //默认设置非自动模式，可根据具体使用配置
                .setOnUpdateFailureListener(new OnUpdateFailureListener() { //设置版本更新出错的监听
                    @Override
                    public void onFailure(UpdateError error) {
                        // Every update error except code 2004 is shown to the user as a toast.
                        if (error.getCode() != 2004) {                   //对不同错误进行处理
                            ToastUtil.showToast(error.toString());
                        }
                    }
                })
                .supportSilentInstall(true)                     //设置是否支持静默安装
                .setIUpdateHttpService(new OKHttpUpdateHttpService()) //实现网络请求功能。
                .init(this);
        // Only configures the client. No connect call is made here.
        ClientSocketManager.getInstance().setSocketAddress(PropertyUtils.getSocketAddress()).setSocketKey(PropertyUtils.getSocketKey()).setConnectionLifecycleListener(connectionLifecycleListener);
        // Without this registration, socket pushes never reach onReceive.
        CallbackManager.getInstance().register(callback);
        // Done last, so handler is null for everything earlier in onCreate.
        initGTSdk();
    }
}
