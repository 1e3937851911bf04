// Stand-in for the WeChat callback activity (a share service, not rebuilt). A request arrives as
// an intent: extra "command" is "get" (WeChat asks for a message) or "show" (WeChat shows one),
// and an "extInfo" extra becomes the message's WXAppExtendObject.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handle(intent);
        finish();
    }

    private void handle(Intent intent) {
        WXMediaMessage msg = new WXMediaMessage();
        if (intent.getStringExtra("extInfo") != null) {
            WXAppExtendObject extend = new WXAppExtendObject();
            extend.extInfo = intent.getStringExtra("extInfo");
            msg.mediaObject = extend;
        }
        if ("get".equals(intent.getStringExtra("command"))) {
            onGetMessageFromWXReq(msg);
        } else if ("show".equals(intent.getStringExtra("command"))) {
            onShowMessageFromWXReq(msg);
        }
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
