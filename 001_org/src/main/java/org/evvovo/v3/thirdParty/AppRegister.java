/*
 * On any broadcast it receives, creates an IWXAPI handle from WXAPIFactory with the receiving
 * context and registers APP_ID with it; nothing in the intent is read.
 */
package org.evvovo.v3.thirdParty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";


    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp(APP_ID);
    }
}
