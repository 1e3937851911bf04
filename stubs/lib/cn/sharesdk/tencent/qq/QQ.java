// Stand-in for ShareSDK's QQ platform name (a share service, not rebuilt).
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
