// Stand-in for ShareSDK (a share service, not rebuilt): sharing goes to Android's share sheet
// (see OnekeyShare), so platform keys are not needed.
package cn.sharesdk.framework;

import java.util.HashMap;

public class ShareSDK {
    public static void setPlatformDevInfo(String platform, HashMap<String, Object> info) {
    }
}
