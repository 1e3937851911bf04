// Stand-in for the WeChat message (a share service, not rebuilt).
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public Object mediaObject;
}
