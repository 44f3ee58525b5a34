/** Stand-in for the JPush SDK (not served by any registry here; there is no push server): each call only logs its arguments under the tag "JPush". */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPush";

    public static void setDebugMode(boolean debug) {
        Log.i(TAG, "setDebugMode " + debug);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        Log.i(TAG, "setAlias " + sequence + " " + alias);
    }

    public static void init(Context context) {
        Log.i(TAG, "init " + context.getPackageName());
    }
}
