/*
 * Wraps the system DownloadManager to save files into the public Downloads directory.
 * startDownload picks a file name, makes it unique in that directory and enqueues a request whose
 * title is that same name. queryStatus reads the task's row, maps the system status to Status and
 * rebuilds the path from the title and downloadDir. startDownloadWithCallback combines the two by
 * polling on a background thread and posting results to the UI thread, so the Context must then be
 * an Activity. openDownloadFolder tries two system intents before falling back to the clipboard.
 */
package com.zenvano.sfshipper.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.net.URLDecoder;
import java.util.UUID;

public class zytDownloader {
    private final Context mContext;

    // 下载管理器
    private final DownloadManager downloadManager;
    // 下载目录（默认公共Download）
    private final File downloadDir;

    // 下载状态枚举
    public enum Status {
        SUCCESS,        // 下载成功
        FAIL,           // 下载失败
        DOWNLOADING,    // 下载中
        PENDING,        // 等待中
        UNKNOWN         // 未查询到
    }

    // 下载结果模型
    public static class DownloadResult {
        public Status status;       // 下载状态
        public String failReason;   // 失败原因（失败时不为空）
        public String fileName;     // 文件名
        public String filePath;     // 完整文件路径

        /**
         * failReason starts as an empty string, so it can be shown without a null check. fileName
         * and filePath stay null unless queryStatus reaches the point where it fills them.
         */
        public DownloadResult(Status status) {
            this.status = status;
            this.failReason = "";
        }
    }
    /**
     * 构造方法：传入Context（带回调下载时需为Activity）
     */
    public zytDownloader(Context mContext) {
        this.mContext = mContext;
        this.downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // 默认下载目录：公共Download目录
        this.downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * 从URL中提取文件名
     * @param url 下载链接
     * @return 提取的文件名（无则返回null）
     */
    private String extractFileNameFromUrl(String url) {
        try {
            // 1. 去除URL参数（?后面的内容）
            String urlWithoutParams = url;
            if (url.contains("?")) {
                urlWithoutParams = url.substring(0, url.indexOf("?"));
            }
            // 2. 提取最后一个/后面的内容（常规URL结构）
            int lastSlashIndex = urlWithoutParams.lastIndexOf("/");
            if (lastSlashIndex != -1 && lastSlashIndex < urlWithoutParams.length() - 1) {
                String fileName = urlWithoutParams.substring(lastSlashIndex + 1);
                // URL解码（处理中文/特殊字符，如%E4%BD%A0→你）
                return URLDecoder.decode(fileName, "UTF-8");
            }
        } catch (Exception e) {
            // 解析失败时返回null
        }
        return null;
    }

    public void openDownloadFolder() {
        // 公共下载目录
        File downloadFolder = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS);

        // A missing public Downloads directory goes straight to the clipboard fallback.
        if (downloadFolder != null && downloadFolder.exists()) {
            try {
                // 方法1：尝试系统下载管理器
                Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
                // NEW_TASK lets startActivity work even when mContext is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e1) {
                // The second attempt is a generic content picker inside a chooser, used when no
                // app handles the downloads view.
                try {
                    // 方法2：使用系统文件选择器
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(Intent.createChooser(intent, "选择文件管理器"));
                } catch (ActivityNotFoundException e2) {
                    // This is the last resort when neither intent resolves: it copies a fixed link
                    // and tells the user with a toast.
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                            mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData.newPlainText(null,
                            "https://files.example/docs/%E6%8E%88%E6%9D%83%E4%B9%A6.pdf");
                    clipboard.setPrimaryClip(clip);
                    ToastUtil.showToast("下载链接已复制到剪贴板");
                }
            }
        }  else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                    mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText(null,
                    "https://files.example/docs/%E6%8E%88%E6%9D%83%E4%B9%A6.pdf");
            clipboard.setPrimaryClip(clip);
            ToastUtil.showToast("下载链接已复制到剪贴板");
        }
    }



    /**
     * 下载回调（成功/失败/进度）
     */
    public abstract static class DownloadCallback {
        /**
         * 下载失败（终止轮询）
         * @param failReason 失败原因
         */
        public abstract void onFail(String failReason);

        /**
         * 正在下载中（每次轮询回调）
         * @param status 下载状态
         * @param currentPollCount 当前轮询次数（1-10）
         */
        public void onProgress(Status status, int currentPollCount) {
            // 可选实现，默认空
        }

        /**
         * 下载完成且成功（终止轮询）
         * @param filePath 文件完整路径
         * @param fileName 文件名
         */
        public abstract void onSuccess(String filePath, String fileName);
    }


    /**
     * 获取失败原因描述
     * @param reason DownloadManager.COLUMN_REASON的值
     * @return 可读的失败原因
     */
    private String getFailReason(int reason) {
        // Maps five DownloadManager error codes to messages; any other value comes back as a
        // prefix plus the raw number.
        switch (reason) {
            case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                return "存储空间不足";
            case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                return "无效下载地址";
            case DownloadManager.ERROR_HTTP_DATA_ERROR:
                return "网络错误";
            case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                return "存储设备未找到";
            case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                return "文件已存在";
            default:
                return "错误码：" + reason;
        }
    }

    /**
     * 查询指定下载ID的状态
     * @param downloadId 下载ID（调用startDownload方法后返回）
     * @return DownloadResult 下载结果（状态+详细信息）
     */
    public DownloadResult queryStatus(long downloadId) {
        // UNKNOWN survives only when no row matches the id or the system status is not one handled
        // below.
        DownloadResult result = new DownloadResult(Status.UNKNOWN);
        // 校验下载服务和ID有效性
        if (downloadManager == null || downloadId == -1) {
            result.status = Status.FAIL;
            result.failReason = "下载服务不可用或ID无效";
            return result;
        }

        // 构建查询条件：按下载ID过滤
        DownloadManager.Query query = new DownloadManager.Query()
                .setFilterById(downloadId);
        // 执行查询，获取下载状态游标
        try (android.database.Cursor cursor = downloadManager.query(query)) {
            // 游标为空表示未查询到对应ID的任务
            if (!cursor.moveToFirst()) {
                // With no row, the status stays UNKNOWN rather than FAIL, so the poller reports
                // progress and keeps waiting.
                result.failReason = "未查询到任务（可能未开始或已清理）";
                return result;
            }

            // 提取关键状态字段的索引
            int statusColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int titleColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TITLE);
            int reasonColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_REASON);

            // 字段无效处理（极小概率）
            if (statusColumnIndex == -1 || titleColumnIndex == -1) {
                // The status and title columns are required; a missing reason column is tolerated
                // further down.
                result.status = Status.FAIL;
                result.failReason = "无法获取状态信息";
                return result;
            }

            // 解析状态、文件名、失败原因
            int statusCode = cursor.getInt(statusColumnIndex);
            result.fileName = cursor.getString(titleColumnIndex);
            // 拼接完整文件路径
            File downloadFile = new File(downloadDir, result.fileName);
            // The title equals the destination name set by startDownload, which is why joining it
            // to downloadDir gives the saved file's path.
            result.filePath = downloadFile.getAbsolutePath();

            // 根据系统状态码映射为自定义状态
            switch (statusCode) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    // 下载完成且成功
                    result.status = Status.SUCCESS;
                    break;

                case DownloadManager.STATUS_FAILED:
                    // 下载失败，提取失败原因
                    result.status = Status.FAIL;
                    if (reasonColumnIndex != -1) {
                        int reasonCode = cursor.getInt(reasonColumnIndex);
                        result.failReason = getFailReason(reasonCode);
                    } else {
                        result.failReason = "原因未知";
                    }
                    break;

                // A paused task also maps to DOWNLOADING, so it keeps the poller waiting instead
                // of ending it.
                case DownloadManager.STATUS_RUNNING:
                case DownloadManager.STATUS_PAUSED:
                    // 下载中/暂停（视为下载中逻辑）
                    result.status = Status.DOWNLOADING;
                    result.failReason = "下载中";
                    break;

                case DownloadManager.STATUS_PENDING:
                    // 等待下载
                    result.status = Status.PENDING;
                    result.failReason = "等待中";
                    break;

                default:
                    // 未知状态
                    result.failReason = "未知状态（" + statusCode + "）";
            }
        } catch (Exception e) {
            // Any error during the query or a column read becomes FAIL with the exception message,
            // which also ends polling.
            result.status = Status.FAIL;
            result.failReason = "查询出错：" + e.getMessage();
        }

        return result;
    }

    /**
     * 开始下载文件
     * @param url 下载链接
     * @param fileName 文件名（含后缀，如test.apk）
     * @return 下载任务ID（用于后续状态查询），-1表示失败
     */
    public long startDownload(String url, String fileName) {
        // -1 is the failure value that queryStatus and startDownloadWithCallback both check for.
        if (downloadManager == null) {
            return -1;
        }
        // 1. 优先使用用户传入的文件名，无则从url提取
        if (fileName == null || fileName.trim().isEmpty()) {
            // Names are chosen in this order: the caller's non-blank name, then the last URL path
            // segment, then "file_" plus a random UUID and the URL's extension if one is found.
            fileName = extractFileNameFromUrl(url);
            // 2. 兜底：生成默认文件名（含后缀）
            if (fileName == null || fileName.trim().isEmpty()) {
                String suffix = getFileExtension(url);
                fileName = "file_" + UUID.randomUUID() + (suffix.isEmpty() ? "" : "." + suffix);
            }
        }
        // 3. 处理文件名冲突（自动添加后缀）
        String finalFileName = getUniqueFileName(fileName);

        LogUtil.e(finalFileName  );
        // 构建下载请求
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE) // 允许WiFi+流量下载
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED) // 显示下载通知（完成后保留）
                .setTitle(finalFileName) // 通知标题
                // 保存到公共Download目录
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, finalFileName);

        // Android 10以下允许媒体库扫描
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // allowScanningByMediaScanner is called only below Android 10, where it is not yet
            // deprecated.
            request.allowScanningByMediaScanner();
        }

        // 加入下载队列，返回下载ID
        return downloadManager.enqueue(request);
    }


    /**
     * 文件名冲突时自动添加后缀（如test.apk→test(1).apk）
     * @param fileName 原文件名
     * @return 无冲突的文件名
     */
    private String getUniqueFileName(String fileName) {
        // 拆分文件名和后缀
        int dotIndex = fileName.lastIndexOf('.');
        // Because dotIndex must be greater than 0, a leading dot stays part of the name: ".env"
        // has no suffix.
        String name = dotIndex > 0 ? fileName.substring(0, dotIndex) : fileName;
        String suffix = dotIndex > 0 ? fileName.substring(dotIndex) : "";

        // 循环检查文件是否存在，无则返回
        int index = 1;
        String uniqueFileName = fileName;
        // Example: with test.apk and test(1).apk on disk, this tries test(1).apk, then returns
        // test(2).apk; each candidate is built from the original base name. Only files already on
        // disk are checked, not downloads still queued.
        while (new File(downloadDir, uniqueFileName).exists()) {
            uniqueFileName = name + "(" + index + ")" + suffix;
            index++;
        }
        return uniqueFileName;
    }


    /**
     * 工具方法：从URL中提取文件后缀（无后缀则返回空）
     * @param url 下载链接
     * @return 文件后缀（如apk、pdf，无则返回""）
     */
    private String getFileExtension(String url) {
        try {
            if (url.contains(".")) {
                String suffix = url.substring(url.lastIndexOf(".") + 1);
                // 处理含参数的URL（如xxx.apk?token=123→提取apk）
                if (suffix.contains("?")) {
                    suffix = suffix.substring(0, suffix.indexOf("?"));
                }
                // 后缀长度不超过10位（避免误判路径中的.）
                if (suffix.length() <= 10) {
                    return suffix;
                }
            }
        } catch (Exception e) {
            // 捕获异常（如空指针、越界）
        }
        return "";
    }


    /**
     * Returns the download id at once, and results arrive later through the callback on the UI
     * thread. If enqueueing fails, onFail runs synchronously on the caller's thread and -1 is
     * returned.
     */
    public long startDownloadWithCallback(String url, String fileName, DownloadCallback callback) {
        // 1. 先启动下载（复用原有方法）
        long downloadId = startDownload(url, fileName);
        if (downloadId == -1) {
            // 下载启动失败，直接回调失败
            callback.onFail("下载服务不可用或ID无效");
            return -1;
        }

        // 2. 启动子线程轮询（避免阻塞原线程）
        new Thread(() -> {
            // Polls at most 10 times, 3 s apart, for about 30 s in total. If the task is still
            // pending or running after the tenth query, the thread ends with no final onSuccess or
            // onFail.
            int pollCount = 0; // 轮询计数（10次后停止）
            final int MAX_POLL_COUNT = 10; // 最大轮询次数
            final long POLL_INTERVAL = 3000; // 轮询间隔（3秒/次）

            while (pollCount < MAX_POLL_COUNT) {
                try {
                    // 等待3秒
                    Thread.sleep(POLL_INTERVAL);
                    pollCount++;

                    // 查询状态
                    DownloadResult result = queryStatus(downloadId);
                    // A final copy lets the UI lambda see this iteration's count, from 1 to 10.
                    final int currentPollCount = pollCount;
                    // 回调到主线程（避免UI更新异常）
                    ((Activity) mContext).runOnUiThread(() -> {
                        if (result.status == Status.SUCCESS) {
                            // 下载成功
                            callback.onSuccess(result.filePath, result.fileName);
                        } else if (result.status == Status.FAIL) {
                            // 下载失败
                            callback.onFail(result.failReason);
                        } else {
                            // 下载中、等待中，回调进度
                            callback.onProgress(result.status, currentPollCount);
                        }
                    });
                    // 成功或失败时终止轮询
                    if (result.status == Status.SUCCESS || result.status == Status.FAIL) {
                        // The decision to stop uses the result on this thread, not on when the
                        // posted UI callback runs.
                        break;
                    }
                } catch (Exception e) {
                    // 轮询异常，终止并回调失败
                    ((Activity) mContext).runOnUiThread(() ->
                            callback.onFail("轮询出错：" + e.getMessage())
                    );
                    // An interrupted sleep or any other error posts onFail with the exception
                    // message and stops polling.
                    break;
                }
            }
        }).start();

        return downloadId;
    }

}
