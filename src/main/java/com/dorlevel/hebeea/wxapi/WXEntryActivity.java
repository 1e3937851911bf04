/*
 * Handles WeChat callbacks through the ShareSDK base activity: a message request relaunches this
 * app via its own launch intent, while a show request toasts the extension info only when the
 * message carries an app-extension object.
 */
package com.dorlevel.hebeea.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**微信客户端回调
 *第三方开发者如果使用透传信息功能，需要实现onGetMessageFromWXReq和onShowMessageFromWXReq两个方法，
 *并直接将WXEntryActivity中的内容集成。
 */
public class WXEntryActivity extends WechatHandlerActivity {
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		// 启动本应用
		Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
		startActivity(iLaunchMyself);
	}
 
	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		//从微信消息进入，显示附带的扩展信息
		if( msg != null && msg.mediaObject != null && (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject appInfo = (WXAppExtendObject)msg.mediaObject;
			Toast.makeText(this, appInfo.extInfo, Toast.LENGTH_SHORT).show();
		}
		
	}
}
