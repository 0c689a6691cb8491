/*
 * Turns each received broadcast into a JavaScript call string and hands it to a callback.
 * onReceive builds javascript:fn('action', "data") from the constructor's function name, the
 * intent's action and its data extra; JSONObject.quote escapes the data and wraps it in double
 * quotes. For example, action a with data x gives javascript:fn('a', "x"), which goes to
 * callback.onResult.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanmelor.DebugConfig;
import com.lanmelor.StringCallback3;
import com.lanmelor.StringUtils3;

import org.json.JSONObject;

/**
 * 广播接收器
 *
 * @Title app.receiver.JsBroadcastReceiver
 */
public class JsBroadcastReceiver extends BroadcastReceiver {

    /**
     * 回调函数
     */
    public StringCallback3 callback;
    /**
     * js方法名
     */
    public String jsFunctionName;
    public String host;
    public String page;
    /**
     * Only toString reads this field; onReceive reads the intent's own action into a local
     * variable that shadows it.
     */
    public String action;

    /**
     * 构造方法
     *
     * @param callback       回调函数
     * @param jsFunctionName js方法名
     */
    public JsBroadcastReceiver(StringCallback3 callback, String jsFunctionName,
            String host, String page, String action) {
        this.callback = callback;
        this.jsFunctionName = jsFunctionName;
        this.host = host;
        this.page = page;
        this.action = action;
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        // Without a callback, the broadcast is ignored.
        if (callback == null) {
            return;
        }
        //获取广播携带的数据
        String data = intent.getStringExtra("data");
        //获取传递过来的行为
        String action = intent.getAction();
        //拼接实际的js代码
        String jsCode = "javascript:" + jsFunctionName + "('" + action + "', " + JSONObject.quote(data) + ")";
        if (DebugConfig.DEBUG) {
            String logPrefix = "RNReceiver onReceive ## ";
            StringUtils3.debugLog(logPrefix, jsCode, "dataChannelTag");
        }
        //执行回到函数，发送数据(js代码 ， 并且信息是从广播接收到的)
        callback.onResult(jsCode);
    }

    @Override
    public String toString() {
        return JsBroadcastReceiver.class.getSimpleName() +
                " ## " + "host:" + this.host +
                " ## " + "page:" + this.page +
                " ## " + "action:" + this.action;
    }
}
