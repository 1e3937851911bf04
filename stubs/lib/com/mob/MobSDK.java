// Stand-in for MobSDK (a share service, not rebuilt): lets the project's code run.
package com.mob;

public class MobSDK {
    /** the user's answer to the share service's privacy policy; nothing here is sent anywhere */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
