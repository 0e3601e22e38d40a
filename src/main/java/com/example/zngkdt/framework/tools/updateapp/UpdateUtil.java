/*
 * Checks for a newer app version through the Umeng update agent and shows the app's own update
 * dialog in place of the agent's popup. UpdateCheck registers a listener and starts the check;
 * when an update exists, showUpdateDialog builds the dialog unless the user ignored that version.
 * Button clicks record a choice that the dismiss listener reads to download, install a stored
 * package or ignore the version. Download callbacks open, move and close a progress dialog kept in
 * two static fields, and starting an install or pressing back ends the process.
 */
package com.example.zngkdt.framework.tools.updateapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.LogUtil;
import com.example.zngkdt.framework.tools.factory.ApiFactory;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.update.NumberProgressBar;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

import java.io.File;

/**
 * 自动更新操作类
 */
public class UpdateUtil {
    /**
     * Set together only in startUpdate, so a non-null downloadDialog also means mProgress is
     * usable by updateProgress.
     */
    private static NumberProgressBar mProgress;
    private static Dialog downloadDialog;

    /**
     * APP更新检查，有更新时弹出更新对话框
     *
     * @param ac 上下文
     */
    public static void UpdateCheck(final AC ac) {
        // Popup off so the only UI is the dialog built from the listener below.
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setDeltaUpdate(false);
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                // Only an available update is handled; every other status returned by the check
                // does nothing.
                switch (updateStatus) {
                    case UpdateStatus.Yes: // has update
                        showUpdateDialog(updateInfo, ac);
                        break;
                }
            }
        });
        // Starts the check; the result arrives later in the listener registered just above.
        UmengUpdateAgent.forceUpdate(ac.getContext());
    }

    /**
     * 自动弹出更新对话框
     *
     * @param updateInfo
     * @param ac 上下文
     */
    private static void showUpdateDialog(UpdateResponse updateInfo, final AC ac) {
        // Versions marked with ignoreUpdate from a previous dialog are skipped here, so no dialog
        // appears for them.
        if (!UmengUpdateAgent.isIgnore(ac.getContext(), updateInfo)) {
            // A non-null file means this update's package is already stored, so the dialog offers
            // install instead of download.
            File file = UmengUpdateAgent.downloadedFile(ac.getContext(), updateInfo);
            createDialog(updateInfo, file != null ? true : false, file, ac).show();
        }
    }

    /**
     * Builds but does not show the dialog; the caller calls show() on the result.
     */
    private static Dialog createDialog(final UpdateResponse updateInfo,
                                       final boolean isDownloaded, final File file, final AC ac) {
        // One-element arrays let the anonymous listeners change these values. result starts as
        // NotNow, so closing without a choice leads to no action on dismiss.
        final boolean[] isIgnore = {false};
        final int[] result = {UpdateStatus.NotNow};
        Context context = ac.getContext();
        final Dialog dialog =
                new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        View v = LayoutInflater.from(context).inflate(R.layout.umeng_update_dialog, null);

        CompoundButton.OnCheckedChangeListener cl = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isIgnore[0] = isChecked;
            }
        };
        // Registered on the agent for each dialog built, so the callbacks of the most recently
        // built dialog are the ones in effect.
        UmengUpdateAgent.setDownloadListener(new UmengDownloadListener() {
            @Override
            public void OnDownloadUpdate(int progress) {
                LogUtil.log("更新包下载进度==" + progress);
                updateProgress(progress);
            }

            @Override
            public void OnDownloadStart() {
                LogUtil.log("更新包开始下载");
                startUpdate(ac.getContext());
            }

            @Override
            public void OnDownloadEnd(int status, String path) {
                updateProgress(status);
                closeProgress();
                // A failed download or a missing path only closes the progress dialog; install and
                // process exit happen only on success.
                if (status != UpdateStatus.DOWNLOAD_COMPLETE_SUCCESS || path == null) {
                    return;
                }
                UmengUpdateAgent.startInstall(context, new File(path));
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

        View.OnClickListener ll = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK and Ignore are checked first. For cancel, close or wrong, a checked ignore
                // box turns the choice into Ignore, so with the box checked the wrong button no
                // longer opens the browser; with it unchecked, close keeps NotNow and nothing
                // happens.
                if (R.id.umeng_update_id_ok == v.getId()) {
                    result[0] = UpdateStatus.Update;
                } else if (R.id.umeng_update_id_ignore == v.getId()) {
                    result[0] = UpdateStatus.Ignore;
                } else if (isIgnore[0]) {
                    result[0] = UpdateStatus.Ignore;
                } else if (R.id.umeng_update_id_wrong == v.getId()) {
                    UpdateWrong(ac);
                }
                // Each click dismisses, which runs the dismiss listener with the recorded result.
                dialog.dismiss();
            }
        };
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // With Update, a stored file is installed and the process killed; otherwise the
                // download starts and its listener drives the progress dialog.
                switch (result[0]) {
                    case UpdateStatus.Update:
                        if (file == null) {
                            UmengUpdateAgent.startDownload(context, updateInfo);
                            dialog.dismiss();
                        } else {
                            UmengUpdateAgent.startInstall(context, file);
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                        break;
                    case UpdateStatus.Ignore:
                        UmengUpdateAgent.ignoreUpdate(context, updateInfo);
                        break;
                }
            }
        });
        //判断是否wifi网络
        int indValue = View.VISIBLE;
        // The Wi-Fi indicator is hidden when Wi-Fi is connected or the package is already stored,
        // and shown in every other case.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        if (NetworkInfo.State.CONNECTED == state || isDownloaded) {
            indValue = View.GONE;
        }
        v.findViewById(R.id.umeng_update_wifi_indicator).setVisibility(indValue);
        v.findViewById(R.id.umeng_update_id_ok).setOnClickListener(ll);
        v.findViewById(R.id.umeng_update_id_cancel).setOnClickListener(ll);
        v.findViewById(R.id.umeng_update_id_ignore).setOnClickListener(ll);
        v.findViewById(R.id.umeng_update_id_close).setOnClickListener(ll);
        v.findViewById(R.id.umeng_update_id_wrong).setOnClickListener(ll);
        ((CheckBox) v.findViewById(R.id.umeng_update_id_check)).setOnCheckedChangeListener(cl);

        String content =
                updateContentString(updateInfo, isDownloaded, ac);
        final TextView tv = ((TextView) v.findViewById(R.id.umeng_update_content));
        tv.requestFocus();
        tv.setText(content);

        dialog.setContentView(v);
        // Back dismisses the dialog and then kills the process, so the app cannot be used past
        // this dialog without choosing.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    return true;
                } else {
                    return false;
                }
            }
        });
        return dialog;
    }

    /**
     * 开始下载
     */
    public static void startUpdate(Context context) {
        // Builds a non-cancelable progress dialog and stores its bar in mProgress; it is called
        // from OnDownloadStart.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("软件版本更新");
        final LayoutInflater inflater = LayoutInflater.from(context);
        // 获取当前Activity下的布局
        View v =
                inflater.inflate(R.layout.progress,
                        null);
        mProgress = (NumberProgressBar) v.findViewById(R.id.progress);
        builder.setView(v);

        downloadDialog = builder.create();
        downloadDialog.setCancelable(false);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
    }

    /**
     * 下载进度百分比
     *
     * @param pro
     */
    public static void updateProgress(int pro) {
        // Does nothing until startUpdate has run.
        if (null != downloadDialog) {
            mProgress.setProgress(pro);
        }
    }

    /**
     * 关闭进度
     */
    public static void closeProgress() {
        if (null != downloadDialog) {
            // Cancels without clearing the field, so downloadDialog stays non-null afterwards.
            downloadDialog.cancel();
        }
    }

    /**
     * 下载失败进入浏览器下载
     */
    private static void UpdateWrong(AC ac) {
        Intent intent = new Intent();
        // The browser fallback URL comes from the ApiFactory entry under "apk_url".
        Uri uri = Uri.parse(ApiFactory.getAPI("apk_url"));
        intent = new Intent(Intent.ACTION_VIEW, uri);
        ac.getContext().startActivity(intent);
    }

    /**
     * Produces the dialog text: version line, size lines or an install prompt, a blank line, then
     * the update log.
     */
    public static String updateContentString(UpdateResponse updateInfo,
                                             boolean isDownloaded, AC ac) {
        String versionPrefix = ac.getContext().getString(R.string.UMNewVersion);
        String sizePrefix = ac.getContext().getString(R.string.UMTargetSize);
        String deltaPrefix = ac.getContext().getString(R.string.UMUpdateSize);
        String updateLogPrefix = ac.getContext().getString(R.string.UMUpdateContent);
        String installApk = ac.getContext().getString(R.string.UMDialog_InstallAPK);
        String content;
        // A stored package needs no sizes, so the install prompt replaces them.
        if (isDownloaded) { // complete download
            content =
                    String.format("%s %s\n%s\n\n%s\n%s\n", versionPrefix, updateInfo.version,
                            installApk, updateLogPrefix, updateInfo.updateLog);
        } else {
            String delta = "";
            // When delta is set, a second size line shows updateInfo.size next to the full
            // target_size.
            if (updateInfo.delta) {
                delta = String.format("\n%s %s", deltaPrefix, filesizeToMB(updateInfo.size));
            }
            content =
                    String.format("%s %s\n%s %s%s\n\n%s\n%s\n", versionPrefix, updateInfo.version,
                            sizePrefix, filesizeToMB(updateInfo.target_size), delta,
                            updateLogPrefix, updateInfo.updateLog);
        }
        return content;
    }

    private static String filesizeToMB(String size) {
        // Bytes to megabytes. The first division is integer: "1234567" gives 1205, then
        // 1205/1024.0f = 1.1767578. A size that is not a whole number throws
        // NumberFormatException, since this line is outside the try.
        float num = Long.parseLong(size) / 1024l / (1024.0f);
        String mbsize = num + "";
        try {
            // Keeps the first four characters, truncating rather than rounding: "1.1767578"
            // becomes "1.17M". A shorter string such as "5.0" (from 5242880 bytes) throws here and
            // is caught, giving "5.0M".
            mbsize = mbsize.substring(0, 4) + "M";
        } catch (Exception e) {
            mbsize = mbsize + "M";
        }
        return mbsize;
    }
}
