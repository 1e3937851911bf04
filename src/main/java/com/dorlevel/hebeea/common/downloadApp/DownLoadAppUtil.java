/*
 * Checks a server endpoint for a newer app version. When the server's version name is higher than
 * the installed one, it offers an update dialog, downloads the package file and passes it to
 * InstallAppUtil for installation. Control runs from okhttpCheckApp to showUpdateDialog, then to
 * downLoadApp if the user agrees, and the download callbacks drive the progress dialog. The
 * instance fields progressBar, progress_text and dialog are filled by downLoadDialog on the first
 * progress callback and read by later ones. Version names are compared as integers segment by
 * segment, and missing segments count as zero.
 */
package com.dorlevel.hebeea.common.downloadApp;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.dorlevel.hebeea.R;
import com.dorlevel.hebeea.common.colordialog.ColorDialog;
import com.dorlevel.hebeea.entity.CheckAppEntity;
import com.dorlevel.hebeea.http.ComUrl;
import com.dorlevel.hebeea.utils.FileUtil;
import com.dorlevel.hebeea.utils.LoggerUtil;
import com.dorlevel.hebeea.utils.NetWorkUtil;
import com.dorlevel.hebeea.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Arrays;

import okhttp3.Call;

public class DownLoadAppUtil {

    /**
     * Set by downLoadDialog and updated from the download's progress callbacks; null until the
     * first progress callback has run.
     */
    private ProgressBar progressBar;
    private TextView progress_text;
    /**
     * Path of the most recently downloaded package file, written when a download succeeds; static,
     * so every instance sees the same value.
     */
    public static String destPath;
    /**
     * Created on the first progress callback; once it is non-null, later callbacks update the bar
     * instead of building a new dialog.
     */
    private AlertDialog dialog;

    /**
     * check for a newer app version
     */
    public void okhttpCheckApp(Activity context) {
        // Without a network the check ends here with a toast, and no request is sent.
        if (!NetWorkUtil.isNetWorkEnable(context)) {
            ToastUtils.getInstance(context).showMessage(
                    context.getString(R.string.no_net));
            return;
        }
        OkHttpUtils.get().url(ComUrl.CHECK_APP)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        LoggerUtil.i("response" + response);
                        LoggerUtil.i("getVersionName" + getVersionName(context));
                        try {
                            CheckAppEntity bean = new Gson().fromJson(response,
                                    CheckAppEntity.class);
                            // Error code 0 means success; any other code shows the server's
                            // message and skips the version comparison.
                            if (bean.getErrorCode() == 0) {
                                // The dialog is shown only when the server version is strictly
                                // higher and the activity is not finishing, so no dialog is opened
                                // on an activity that is going away.
                                if (versionNameCompare(bean.getInfo()
                                                .getVersion(),
                                        getVersionName(context)) > 0 && !context.isFinishing()) {
                                    showUpdateDialog(context, bean);
                                }
                            } else {
                                Toast.makeText(context,
                                        bean.getErrorMsg(), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        } catch (Exception e) {
                            // Any failure while parsing or reading the response, such as malformed
                            // JSON or a missing info object, is only printed, so the check ends
                            // without telling the user.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取本机器app版本名
     */
    public static String getVersionName(Context context) {
        PackageInfo packInfo = getPackageInfo(context);
        return packInfo.versionName;
    }

    /**
     * 获取本机器app版本号
     */
    public static int getVersionCode(Activity activity) {
        PackageInfo packInfo = getPackageInfo(activity);
        return packInfo.versionCode;
    }

    /**
     * Looks up this app's own package; returns null if the lookup throws.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo packInfo = null;
        try {
            PackageManager pm = context.getPackageManager();
            packInfo = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packInfo;
    }

    /**
     * show update app dialog
     */
    public void showUpdateDialog(final Activity activity, final CheckAppEntity bean) {
        ColorDialog colorDialog = new ColorDialog(activity);
        colorDialog.setColor(ContextCompat.getColor(activity, android.R.color.white));
        colorDialog.setTitle("更新软件");
        // The server's description is rendered as HTML, so markup in it formats the dialog text.
        colorDialog.setContentText(Html.fromHtml(bean.getInfo().getDescribe()));
        colorDialog.setContentTextColor(R.color.c_333333);
        colorDialog.setPositiveListener("更新", new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
                // The dialog is dismissed first, then the download starts with the URL from the
                // same check response.
                downLoadApp(activity, bean.getInfo().getUrl());
            }
        }).setNegativeListener("稍后", new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * download app
     */
    public void downLoadApp(final Activity context, String appPath) {
        if (!NetWorkUtil.isNetWorkEnable(context)) {
            ToastUtils.getInstance(context).showMessage(
                    context.getString(R.string.no_net));
            return;
        }
        LoggerUtil.i("path:" + FileUtil.getPath(context));
        // The file is saved in the directory from FileUtil.getPath, using the app_name string as
        // its file name.
        OkHttpUtils.get()
                .url(appPath)
                .build()
                .execute(
                        new FileCallBack(FileUtil.getPath(context), context
                                .getResources().getString(R.string.app_name)) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(context, e.getMessage(),
                                        Toast.LENGTH_SHORT).show();
                                LoggerUtil.i("------e.getMessage():"
                                        + e.getMessage());
                                e.printStackTrace();
                                // The dialog exists only if at least one progress callback has
                                // run, which is why it is checked for null.
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void inProgress(float progress, long total,
                                                   int id) {
                                super.inProgress(progress, total, id);
                                // The first callback only builds and shows the dialog, and the bar
                                // is first set on the next one. Progress is a fraction from 0 to
                                // 1, so 0.375 becomes 37.5 and shows as 37 percent after the int
                                // cast.
                                if (dialog == null) {
                                    downLoadDialog(context);
                                } else {
                                    progressBar.setProgress((int) (100 * progress));
                                    progress_text.setText("正在下载--[" + (int) (100 * progress) + "%]");
                                }
                            }

                            @Override
                            public void onResponse(File response, int id) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                // The path is stored in the static destPath before the same path
                                // goes to the installer.
                                destPath = response.getPath();
                                InstallAppUtil.installApp(context,
                                        response.getPath());
                            }
                        });
    }

    /**
     * app downloading dialog
     */
    public void downLoadDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(
                R.layout.downapp_view, null);
        progressBar = (ProgressBar) view.findViewById(R.id.my_progress);
        progress_text = (TextView) view.findViewById(R.id.progress_text);
        builder.setView(view);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);  //按外侧的时候,dialog不会关闭
        dialog.show();
    }

    /**
     * compare two version names
     */
    public static int versionNameCompare(String version1, String version2) {
        // Returns 1 if version1 is higher, -1 if it is lower, and 0 if they are equal or any
        // segment fails to parse as an integer. Example: 1.2.10 against 1.2.9 splits into [1,2,10]
        // and [1,2,9]; the first two segments match, and 10 > 9 gives 1.
        try {
            // 版本号依照"."分隔开
            String[] v1s = version1.split("\\.");
            String[] v2s = version2.split("\\.");
            // The shorter array is padded with "0", so 1.2 against 1.2.0 becomes [1,2,0] against
            // [1,2,0] and returns 0.
            if (v1s.length != v2s.length) {
                if (v1s.length > v2s.length) {
                    v2s = fixStringArray(v2s, v1s.length);
                } else {
                    v1s = fixStringArray(v1s, v2s.length);
                }
            }
            for (String v1 : v1s) {
                int b1 = Integer.parseInt(v1);
                // v2s loses its first element after each equal segment, so index 0 always holds
                // the segment paired with the current v1.
                int b2 = Integer.parseInt(v2s[0]);
                if (b1 == b2) {
                    v2s = Arrays.copyOfRange(v2s, 1, v2s.length);
                    continue;
                } else {
                    if (b1 > b2) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Arrays.copyOf fills the extra slots with null, and TextUtils.isEmpty treats null and ""
     * alike, so padded slots and empty segments both become "0".
     */
    private static String[] fixStringArray(String[] stringArray, int len) {
        String[] result = Arrays.copyOf(stringArray, len);
        for (int i = 0; i < result.length; i++) {
            if (TextUtils.isEmpty(result[i])) {
                result[i] = "0";
            }
        }
        return result;
    }
}
