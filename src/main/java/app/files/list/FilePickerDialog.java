/*
 * Shows a DialogX custom dialog that browses the file system, listing subfolders and then files,
 * and reports a tapped file through OnPickListener. show binds the views and the adapter inside
 * onBind, then calls refreshFileList, which rebuilds fileItems from currentPath and notifies the
 * adapter. Tapping a folder updates currentPath and refreshes the list. Tapping a file may dismiss
 * the dialog, then calls the listener with the path and its extension. refreshFileList needs
 * pathText, emptyLayout and adapter, so it can run only after onBind has set them.
 */
package app.files.list;

import android.content.Context;
import com.torvazo.tool.R;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.toast.util.device.CommonUtils;
import app.util.text.format.TextFormatUtils;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

public class FilePickerDialog {

    /**
     * Null lists every file; otherwise only names whose suffix after the last dot matches exactly
     * are listed.
     */
    public String extensions[];// 扩展名数组

    public Context context;

    public CustomDialog dialog;
    public ListView listView;// 列表组件
    public TextView pathText;
    public Button confirmButton;
    public LinearLayout emptyLayout;
    public ImageView backButton;

    public FileAdapter adapter;
    /**
     * 0 lists files with a type label; any other value leaves files out, and 1 labels the confirm
     * button for choosing the current path.
     */
    public int pickMode = 0;
    /**
     * show overwrites this with its dismiss argument.
     */
    public Boolean dismissAfterPick = true;

    public interface OnPickListener {
        void onPick(String path, String extension);
    }

    public String currentPath;
    public String initialPath;

    /**
     * The same list object is handed to the adapter, and refreshFileList clears and refills it in
     * place, so replacing it would detach the adapter.
     */
    public ArrayList<FileItem> fileItems = new ArrayList<>();
    public OnPickListener listener;

    public final View.OnClickListener clickListener = new PickerButtonListener(this);
    public final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Position i indexes fileItems directly, which holds while the adapter shows that list
            // in order.
            FileItem fileItem = fileItems.get(i);
            String newPath = fileItem.path;
            File file = new File(newPath);
            if (file.isDirectory()) {
                currentPath = newPath;
                pathText.setText(newPath);
                refreshFileList();// 刷新文件列表
            } else if (listener != null) {
                // When dismissAfterPick is true, the dialog closes before the listener runs.
                if (dismissAfterPick) dismiss();
                listener.onPick(newPath, getExtension(fileItems.get(i).path));
            }
        }
    };

    /** 刷新文件列表 */
    public final void refreshFileList() {
        fileItems.clear();
        // With no current path, the list is cleared and the method returns without touching the
        // views.
        if (CommonUtils.isEmpty(currentPath)) return;
        pathText.setText(currentPath);
        final String filePath = currentPath;
        final String[] extArray = extensions;
        File[] folders = new File[0];
        {
            ArrayList<File> files = new ArrayList<>();
            File dir = new File(filePath);
            if (dir.isDirectory()) {
                // listFiles returns null if the path can't be read, hence the check.
                File[] foldersAll = dir.listFiles(File::isDirectory);
                if (foldersAll != null)
                    for (File file : foldersAll) {
                        file = file.getAbsoluteFile();
                        if (!Arrays.deepToString(new String[0]).contains(file.getName())) {
                            files.add(file);
                        }
                    }
                // Every entry here is a directory, so the comparator reduces to a case-insensitive
                // name order.
                Collections.sort(files, new DirFirstComparator());
                folders = files.toArray(new File[files.size()]);
            }
        }
        File[] files = null;
        if (extArray == null) {
            ArrayList<File> filesList = new ArrayList<>();
            File dir = new File(filePath);
            if (dir.isDirectory()) {
                File[] filedirs = dir.listFiles(File::isFile);
                if (filedirs != null) {
                    for (File file : filedirs) {
                        filesList.add(file.getAbsoluteFile());
                    }
                    Collections.sort(filesList, new DirFirstComparator());
                    files = filesList.toArray(new File[filesList.size()]);
                } else {
                    files = new File[0];
                }
            } else {
                files = new File[0];
            }
        } else {
            // This result is unsorted, and it is null when filePath is not a readable directory; a
            // null result skips the merge below and shows the empty view.
            files = new File(filePath).listFiles(new ExtensionFilter(extArray));
        }
        File[] tmp = null;

        if (folders != null && files != null) {
            // Folders come first, then files: 2 folders and 3 files give 5 entries, with the files
            // at indexes 2 to 4.
            tmp = new File[folders.length + files.length];
            System.arraycopy(folders, 0, tmp, 0, folders.length);
            System.arraycopy(files, 0, tmp, folders.length, files.length);
        }

        if (tmp == null || tmp.length < 1) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            for (File file : tmp) {
                FileItem fileItem = new FileItem();
                fileItem.path = file.getPath();
                Date date = new Date(file.lastModified());
                // Dates are shown to the minute, in the default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                fileItem.date = sdf.format(date);
                if (file.isDirectory()) {
                    // Counts direct children of every kind; an unreadable folder gets null and the
                    // fixed 0项 label.
                    File[] dirItemList = file.listFiles();
                    if (dirItemList != null) {
                        fileItem.info = TextFormatUtils.appendIntAndString(new StringBuilder(), dirItemList.length, "项");
                    } else {
                        fileItem.info = "0项";
                    }
                } else if (pickMode == 0) {//文件且为文件选择模式才显示文件类型信息
                    fileItem.info = TextFormatUtils.concatTwo(getExtension(file.getPath()), "文件");
                } else {
                    // When pickMode is not 0, files are left out, so only folders become rows.
                    continue;
                }
                fileItems.add(fileItem);
            }
            // In mode 1 the files are skipped, so a folder of files alone shows the empty view too.
            if (fileItems.isEmpty()) emptyLayout.setVisibility(View.VISIBLE);
        }
        // Notifies even when the list is empty, so rows from the previous folder disappear.
        adapter.notifyDataSetChanged();// 刷新文件列表
    }

    /** 文件选则功能：获取文件扩展名 */
    public final String getExtension(String path) {
        String extensionExt = "";
        // Splits the file's name on a literal dot and takes the last piece. "a/b.tar.gz" gives
        // "gz", and a name with no dot ("a.b/c") gives "".
        String[] array = new File(path).getName().split("\\.");
        // split drops trailing empty pieces, so "b." gives "" and ".bashrc" gives "bashrc".
        extensionExt = array.length > 1 ? array[array.length - 1] : "";
        return extensionExt;
    }

    /**
     * 初始化对话框
     */
    public void show(Context context, Window window, boolean dismiss) {
        this.context = context;
        dismissAfterPick=dismiss;
        // An existing dialog is closed, and no new one is built on this call.
        if (dialog != null) {
            dismiss();
        } else {
            // onBind runs when the layout is inflated; every view field and the adapter are set
            // there.
            dialog = CustomDialog.show(new OnBindView<CustomDialog>(R.layout.app_file_list) {
                @Override
                public void onBind(CustomDialog dialog, View v) {
                    backButton = (ImageView) v.findViewById(R.id.button_back);
                    pathText = (TextView) v.findViewById(R.id.text_path);
                    listView = (ListView) v.findViewById(R.id.lv_file);
                    // The confirm button is the view with id button_cancel; its label follows
                    // pickMode as read at bind time.
                    confirmButton = (Button) v.findViewById(R.id.button_cancel);
                    emptyLayout = (LinearLayout) v.findViewById(R.id.ll_empty);
                    backButton.setOnClickListener(clickListener);
                    confirmButton.setOnClickListener(clickListener);
                    confirmButton.setText(pickMode == 1 ? "选择当前路径" : "取消选择");
                    listView.setOnItemClickListener(itemClickListener);
                    String defaultPath = !CommonUtils.isEmpty(initialPath) && new File(initialPath).exists() ? initialPath : "";// 若指定了起始路径且该路径存在，则使用该路径
                    if (CommonUtils.isEmpty(defaultPath))
                        defaultPath = Environment.getExternalStorageDirectory().getAbsolutePath();// 若未指定默认路径或指定的默认路径无效，则使用SD卡根目录
                    // currentPath is set before refreshFileList, which reads it.
                    currentPath = defaultPath;
                    pathText.setText(defaultPath);
                    fileItems.clear();
                    // The adapter wraps fileItems itself, the list that refreshFileList refills.
                    adapter = new FileAdapter(context, fileItems);
                    listView.setAdapter(adapter);
                    refreshFileList();// 初始化文件列表
                }
            });
        }
    }

    public void dismiss() {
        // Guards calls made before show has created a dialog.
        if (null != dialog) {
            dialog.dismiss();
        }
    }
}
