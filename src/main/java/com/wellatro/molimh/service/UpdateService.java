/*
 * Downloads an APK named by the "downloadurl" intent extra on an AsyncTask and saves it in the
 * app's external Downloads directory. Progress is reported through a main-thread Handler that
 * updates both a modal ProgressDialog and a custom-view notification. onStartCommand must build
 * the notification and the dialog before the download starts, because the handler dereferences
 * both on every message. The worker sends DOWN_ING, DOWN_END or DOWN_ERROR. DOWN_END opens the
 * package installer on the saved file, and both DOWN_END and DOWN_ERROR stop the service.
 * progress, length and savePath are written by the worker and read by the handler.
 */
package com.wellatro.molimh.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.format.Time;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.wellatro.molimh.R;
import com.wellatro.molimh.utils.Log;
import com.wellatro.molimh.utils.UpgradeAppHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UpdateService extends Service {

    // 下载状态
    private final static int DOWN_ING = 1;
    private final static int DOWN_END = 2;
    private final static int DOWN_ERROR = 3;

    /**
     * progress is a 0–100 percentage of bytes read over length; length holds the Content-Length,
     * or -1 when the server sends none.
     */
    private int progress = 0;
    private int length = 0;
    private String apkDownloadUrl;
    private String apkFileName;
    private String savePath;
    private Notification notification;
    private NotificationManager notificationManager;

    /**
     * Built on UpgradeAppHelper.progressContext, which must hold a context able to show dialogs
     * before this service is started.
     */
    ProgressDialog pd;
    @Override
    public void onCreate() {
        super.onCreate();

        notificationManager = (NotificationManager) this
                .getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_REDELIVER_INTENT the same intent comes back after the process is killed, so
        // the download runs again from the start and rewrites the same file name.
        apkDownloadUrl = intent.getStringExtra("downloadurl");
        Log.e("UPDATE url",apkDownloadUrl);
        initNotify();
        pd=new ProgressDialog(UpgradeAppHelper.progressContext);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载");
        pd.setMax(100);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        reqDownloadApk(apkDownloadUrl);
        return START_REDELIVER_INTENT;
    }

    private void initNotify() {
        notification = new Notification();
        notification.icon = R.mipmap.ic_launcher;// 应用的图片

        notification.tickerText = getResources().getString(R.string.app_name) + "升级中";
        notification.when = System.currentTimeMillis();

        // 点击后自动清除
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // 自定义下载栏的样式
        RemoteViews contentView = new RemoteViews(getPackageName(),
                R.layout.download_progress);
        // 改变icon
        contentView.setImageViewResource(R.id.download_iv, R.mipmap.ic_launcher);
        notification.contentView = contentView;
        // The bar starts at 0 of 100; the text view is filled in only by the handler.
        contentView.setProgressBar(R.id.download_pb, 100, 0, false);
    }

    private void reqDownloadApk(String apkurl) {
        // A null URL only logs; no task runs and no handler message follows.
        if (apkurl == null) {
            Log.v("UPDATE", "apkurl == null");
        } else {
            new ReqDownloadApkTask().execute(apkurl);
        }
    }

    private class ReqDownloadApkTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            try {
                // The name is everything after the last slash, so ".../app-v2.apk" saves as
                // "app-v2.apk".
                apkFileName = getFileName(params[0]);
                Log.v("UPDATE", "download apkfile url request:" + params[0]);

                URL url = new URL(params[0]);
                HttpURLConnection conn = (HttpURLConnection) url
                        .openConnection();
                conn.setConnectTimeout(5 * 1000);
                conn.setRequestMethod("GET");
                // getContentLength returns -1 when the length is unknown, which changes how
                // completion is detected below.
                length = conn.getContentLength();
                Log.v("UPDATE", "download apkfile getResponseCode="
                        + conn.getResponseCode());
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream is = conn.getInputStream();
                    String dirPath = getSDPath();
                    if (dirPath == null) {
                        // Toast 只能在主线程显示
                        myHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(UpdateService.this,
                                        "SD卡不存在或者存储空间不足", Toast.LENGTH_SHORT).show();
                            }
                        });
                        // DOWN_ERROR closes the dialog, marks the notification as failed and stops
                        // the service.
                        myHandler.sendEmptyMessage(DOWN_ERROR);
                        return null;
                    }
                    savePath = dirPath + File.separator + apkFileName;
                    Log.v("UPDATE", "apkfile savePath=" + savePath);
                    FileOutputStream fos = new FileOutputStream(savePath);
                    byte[] buffer = new byte[1024];
                    int len;
                    int total = 0;
                    boolean firstChunk=true;
                    int  chunksSinceUpdate=0;
                    while ((len = is.read(buffer)) > 0) {
                        // On the first chunk total is still 0, so this first message posts 0% and
                        // puts the notification up before any bytes are written.
                        if(firstChunk){
                            progress = (int) (((float) total / length) * 100);
                            Log.v("UPDATE", "progress---" + progress);
                            myHandler.sendEmptyMessage(DOWN_ING);
                            firstChunk=false;
                        }
                        fos.write(buffer, 0, len);
                        total += len;
                        // Reaching exactly the reported length means the file is complete, so
                        // DOWN_END is sent after a 2 s pause and the loop exits without another
                        // read.
                        if(total!=length){
                            // The counter climbs to 100 and only the next chunk updates. With full
                            // 1024-byte reads and length 5,000,000, the first update comes at
                            // chunk 101: total 103,424 gives (103424/5000000)×100 = 2.07, stored
                            // as 2.
                            if(chunksSinceUpdate==100){
                                progress = (int) (((float) total / length) * 100);
                                Log.v("UPDATE", "progress====" + progress);
                                myHandler.sendEmptyMessage(DOWN_ING);
                                chunksSinceUpdate=0;
                            }else {
                                chunksSinceUpdate=chunksSinceUpdate+1;
                            }
                        }else {
                            try {
                                Thread.sleep(2000);
                                Log.e("sleep 2000ms...");
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            myHandler.sendEmptyMessage(DOWN_END);
                          break;
                        }

                    }
                    // The stream ended before the reported length, or no length was sent.
                    if (total != length) {
                        // With length -1 the equality branch above never fires, so completion is
                        // signalled only here. A stream cut short, such as 1,500 of 2,000 bytes,
                        // gives DOWN_ERROR.
                        myHandler.sendEmptyMessage(length < 0 ? DOWN_END : DOWN_ERROR);
                    }
                    fos.close();
                    is.close();
                } else {
                    // Any response other than 200 is treated as a failed download.
                    myHandler.sendEmptyMessage(DOWN_ERROR);
                }
            } catch (MalformedURLException e) {
                myHandler.sendEmptyMessage(DOWN_ERROR);
                e.printStackTrace();
            } catch (IOException e) {
                myHandler.sendEmptyMessage(DOWN_ERROR);
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * 获取下载目录路径，存储不可用时返回null
     */
    public String getSDPath() {
        // Returns null unless external storage is mounted and the app-specific Downloads directory
        // can be obtained.
        String dirPath = null;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            ContextWrapper cw = new ContextWrapper(getApplicationContext());
            File directory = cw.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (directory != null) {
                dirPath = directory.toString();
            }
        }
        return dirPath;
    }

    /**
     * 获取当前时间
     */
    public static String getCurDate() {
        // Formats today's date in the fixed zone as zero-padded year-month-day.
        Time curTime = new Time("Asia/Shanghai");
        curTime.setToNow();
        return curTime.format("%Y-%m-%d");
    }

    /**
     * 根据url获取文件名称
     *
     * @param url
     */
    private String getFileName(String url) {
        // A URL ending in "/" yields an empty name.
        return url.substring(url.lastIndexOf("/") + 1,
                url.length());
    }


    /**
     * Created without an explicit Looper during field initialization on the main thread, so every
     * message here runs on the UI thread.
     */
    private Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_ING:
                    // 100% is left to DOWN_END, which also closes the dialog and starts the
                    // install.
                    if (progress < 100) {
                        // 改变进度
                        pd.setProgress(progress);
                        notification.contentView.setProgressBar(
                                R.id.download_pb, 100, progress, false);
                        notification.contentView.setTextViewText(
                                R.id.download_tv,
                                getResources().getString(R.string.app_name) + "升级中" + progress
                                        + "%");
                        notification.flags |= Notification.FLAG_AUTO_CANCEL;
                        // 点击起作用
                        PendingIntent contentIntent = PendingIntent.getActivity(
                                UpdateService.this, 0, new Intent(), 0);
                        notification.contentIntent = contentIntent;
                        // Notification id 0 is reused by every branch, so each notify replaces the
                        // same entry.
                        notificationManager.notify(0, notification);
                    }
                    break;
                case DOWN_END:
                    Log.v("UPDATE", "下载完成，准备安装");
                    pd.setProgress(100);
                    pd.dismiss();
                    notification.contentView.setProgressBar(R.id.download_pb,
                            100, 100, false);
                    notification.contentView.setTextViewText(R.id.download_tv,
                            "下载完成");
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    notificationManager.notify(0, notification);
                    Intent in = new Intent();
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    in.setAction(Intent.ACTION_VIEW);
                    Uri data;
                    File file=new File(savePath);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        data= FileProvider.getUriForFile(UpdateService.this,
                                "com.jiker.meipinpin.MainActivity.provider", file);
                        // setFlags replaces the flags set earlier, keeping only NEW_TASK, which is
                        // needed to start an activity from a Service context.
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        in.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Log.d("data",data);

                    } else {
                        data = Uri.fromFile(new File(savePath));
                    }
                    in.setDataAndType(data, "application/vnd.android.package-archive");
                    startActivity(in);
                    // Stopping here leaves the "download complete" notification posted, because it
                    // was never tied to a foreground service.
                    stopSelf();
                    break;
                case DOWN_ERROR:
                    Log.v("UPDATE", "下载失败");
                    pd.dismiss();
                    notification.contentView.setTextViewText(R.id.download_tv,
                            "下载失败");
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    PendingIntent contentIntent = PendingIntent.getActivity(
                            UpdateService.this, 0, new Intent(), 0);
                    notification.contentIntent = contentIntent;
                    notificationManager.notify(0, notification);

                    stopSelf();
                    break;
                // Any other message code just stops the service.
                default:
                    stopSelf();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
