/*
 * Static helpers shared by the app's pages: a reflective field search by type, a blocking loading
 * dialog, sign-in through the user API, a device identifier, DES decryption of stored values,
 * input checks and small Android conveniences. login shows the dialog from showLoading, saves the
 * answer through saveLogin and reports the outcome with ToastHelper. loadDeviceId fills
 * DeviceInfo.deviceId and relies on decryptDefault to reverse the value it stores. The class has
 * no fields, so all state lives in AppSession, DeviceInfo and the preferences reached through
 * ToolUtils.
 */
package app.ui.toast.util.device;

import app.core.base.common.net.UserApi;
import app.data.core.common.AppSession;
import app.http.rewrite.ErrorLoggingObserver;
import app.tool.core.util.system.PackageUtils;
import app.tool.util.ToolUtils;
import app.lib.widget.dialog.loading.core.LoadingDialog;
import app.ui.toast.util.DeviceInfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.gson.Gson;
import com.torvazo.tool.common.Json.UserLoginInfo;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.exception.ApiException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 工具类相关方法集合
 */
public class CommonUtils {

    /**
     * Scans only the fields declared on obj's own class, not inherited ones, in two passes: the
     * first offers values whose runtime class equals type exactly, the second any value that is an
     * instance of type or a subtype. The first accept that returns true ends the search, and an
     * exact match rejected in the first pass is offered again in the second, since it also passes
     * isAssignableFrom.
     */
    public static void findFieldOfType(Object obj, Class<?> type, ObjectFilter objectFilter) {
        try {
            Class<?> objClass = obj.getClass();
            Field[] fields = objClass.getDeclaredFields();
            for (Field field : fields) {
                // The second loop reads the same Field objects without calling setAccessible
                // again, so this call serves both passes.
                field.setAccessible(true);
                Object fieldObj = field.get(obj);
                if (fieldObj != null && type.equals(fieldObj.getClass())) {
                    if (objectFilter.accept(fieldObj)) {
                        return;
                    }
                }
            }

            for (Field field : fields) {
                Object fieldObj = field.get(obj);
                if (fieldObj != null && type.isAssignableFrom(fieldObj.getClass())) {
                    if (objectFilter.accept(fieldObj)) {
                        return;
                    }
                }
            }
        } catch (IllegalAccessException e) {
            // A field that still cannot be read is rethrown as an Error, so callers see no checked
            // exception.
            throw new IllegalAccessError(e.getMessage());
        }
    }

    /**
     * Returns the dialog already showing, so the caller owns dismissing it, as login does in both
     * of its callbacks.
     */
    public static LoadingDialog showLoading(Context context, String title, String text) {
        LoadingDialog.Builder mBuilder = new LoadingDialog.Builder(context);
        mBuilder.showMessage = true;
        mBuilder.title = title;
        mBuilder.cancelable = false;
        mBuilder.message = text;
        mBuilder.cancelOutside = true;
        mBuilder.iconType = -2;
        mBuilder.showBackText = false;
        LoadingDialog mDialog = new LoadingDialog(mBuilder);
        mDialog.show();
        return mDialog;
    }

    /**
     * 登录: type 0 with the account and password, type 2 with the QQ sign-in's access_token. The
     * answer is saved as "UserInfo" and fills AppSession, as MainActivity restores it; then the
     * page closes. A refusal shows the server's message.
     */
    public static void login(Activity activity, Context context, int type, String user, String pass, String accessToken) {
        // The dialog is closed only in onSuccess and onError, so it stays up until the request
        // reaches one of them.
        LoadingDialog dialog = showLoading(activity, "提示", "正在登录中,请稍候...");
        XHttpProxy.proxy(UserApi.class).login(type, user, pass, accessToken).subscribe(new ErrorLoggingObserver<UserLoginInfo>() {
            @Override
            public void onSuccess(UserLoginInfo loginInfo) {
                // The answer is saved before the page closes, so AppSession is already filled for
                // whatever screen comes next.
                saveLogin(context, loginInfo);
                dialog.dismiss();
                ToastHelper.showSuccess("登录成功");
                activity.finish();
            }

            @Override
            public void onError(ApiException e) {
                // The base observer's handling runs first, then the dialog closes and the error
                // text is shown.
                super.onError(e);
                dialog.dismiss();
                ToastHelper.showError(e.getMessage());
            }
        });
    }

    /**
     * Keeps the signed-in user: saved as "UserInfo" and in AppSession, as MainActivity restores
     * it. Both login pages, the new and the old, end here.
     */
    public static void saveLogin(Context context, UserLoginInfo loginInfo) {
        // The whole answer is stored as JSON under UserInfo, so reading it back later yields the
        // same fields that are copied below.
        ToolUtils.putString(context, "UserInfo", new Gson().toJson(loginInfo));
        AppSession.nickname = loginInfo.getNickname();
        AppSession.token = loginInfo.getToken();
        AppSession.admin = loginInfo.isAdmin();
        AppSession.user = loginInfo.getUser();
        AppSession.userInfo = loginInfo.getUserInfo();
        AppSession.update = loginInfo.isUpdate();
    }

    /**
     * Resolves DeviceInfo.deviceId in order: the value under IM in preferences; else the text of a
     * file in the Download folder of external storage; else a random UUID with its dashes removed
     * and upper-cased, which is 32 hex characters. On every path after the preferences miss, the
     * id is written to that file and stored under IM in encrypted form.
     */
    public static void loadDeviceId(Context context) {
        DeviceInfo.deviceId = ToolUtils.getString(context, "IM", "");
        if (isEmpty(DeviceInfo.deviceId)) {
            String path = Environment.getExternalStorageDirectory().getPath() + "/Download/neDev.jpg";
            boolean isFilePathExist = false;
            if (!TextUtils.isEmpty(path)) {
                File f = new File(path);
                // The file is read only if it exists, is a regular file and is readable; otherwise
                // content stays empty and a new UUID is made.
                if (f.exists() && f.isFile() && f.canRead()) {
                    isFilePathExist = true;
                }
            }
            String content = "";
            if (isFilePathExist) {
                File file = new File(path);
                FileInputStream inputStream1 = null;
                try {
                    inputStream1 = new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                InputStreamReader input = null;
                try {
                    input = new InputStreamReader(inputStream1, "gbk");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                BufferedReader bufferedReader = new BufferedReader(input);
                StringBuffer sb = new StringBuffer();
                String data = null;
                try {
                    // The file is decoded as GBK, and readLine drops line breaks, so a file of
                    // several lines becomes one joined string.
                    while ((data = bufferedReader.readLine()) != null) {
                        sb.append(data);
                    }
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (!isEmpty(sb)) {
                    content = sb.toString();
                }
            }

            // Whatever non-empty text the file holds becomes the id, whatever its length; only an
            // empty result falls through to a UUID.
            DeviceInfo.deviceId = content;
            if (isEmpty(DeviceInfo.deviceId)) {
                DeviceInfo.deviceId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            }
            String msg = DeviceInfo.deviceId;
            File file = new File(Environment.getExternalStorageDirectory().getPath() + "/Download/");
            File file1 = new File(file, "neDev.jpg");
            try {
                // The file is rewritten even when it was just read, so a successful write leaves
                // it holding the current id; write failures are only printed.
                FileWriter writer = new FileWriter(file1);
                writer.write(msg);
                writer.flush();
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            String encryptedMsg = DeviceInfo.deviceId;
            try {
                // DESKeySpec uses just the first 8 bytes of the key, and the fixed prefix alone is
                // longer than that, so the key is the same on every device and decryptDefault,
                // keyed by the prefix only, can reverse it. Any failure here is swallowed and the
                // plain id is stored instead.
                DESKeySpec keySpec = new DESKeySpec(("com.torvazo.tool" + Build.MANUFACTURER + Build.MODEL).getBytes(StandardCharsets.UTF_8));
                SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
                SecretKey key = keyFactory.generateSecret(keySpec);
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(Cipher.ENCRYPT_MODE, key);
                encryptedMsg = Base64.encodeToString(cipher.doFinal(encryptedMsg.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
            } catch (Exception e) {

            }
            ToolUtils.putString(context, "IM", encryptedMsg);
        } else {
            // A stored value of exactly 32 characters is taken as a plain id, such as a UUID kept
            // when encryption failed; any other length is decrypted. For example, a 32-byte UUID
            // padded by DES to 40 bytes becomes 56 Base64 characters plus the line break that
            // Base64.DEFAULT appends.
            if (DeviceInfo.deviceId.length() != 32) {
                DeviceInfo.deviceId = decryptDefault(DeviceInfo.deviceId);
            }
        }
    }

    /**
     * Decodes data from Base64, decrypts it with DES under the first 8 UTF-8 bytes of key and
     * builds the text with the platform charset. Any failure, such as a key shorter than 8 bytes,
     * bad padding or null data, returns an empty string.
     */
    public static String desDecrypt(String data, String key) {
        try {
            DESKeySpec keySpec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(keySpec);
            byte[] encryptData = Base64.decode(data, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decryptData = cipher.doFinal(encryptData);
            return new String(decryptData);
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Letters and digits only, 6 to 16 of them: abc123 passes, while abc12 and abc_123 fail; a
     * null password throws from the matcher.
     */
    public static boolean isValidPassword(String password) {
        String str = "^[0-9a-zA-Z]{6,16}$";
        Pattern p = Pattern.compile(str);
        return p.matcher(password).matches();
    }

    public static String decryptDefault(String data) {
        return desDecrypt(data, "com.torvazo.tool");
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /** Keys that open their menu whatever the level: a row with no key has no level to check. */
    public static boolean isKeyAllowed(String key) {
        return isEmpty(key);
    }

    public static boolean listContains(List<?> list, Object obj) {
        for (int i = 0; i < list.size(); i++) {
            // equals is called on each element, so elements must be non-null; a null obj matches
            // nothing.
            if (list.get(i).equals(obj)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 检查应用是否安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // An empty name returns false without querying the package manager; a null name throws.
        if (!packageName.isEmpty()) {
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
            if (packages.isEmpty()) {
                return false;
            }
            for (PackageInfo packageInfo : packages) {
                if (packageName.equals(packageInfo.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static <T> String toJson(T object) {
        // A null object and a Gson failure both give null, so callers cannot tell the two apart.
        if (object == null) {
            return null;
        }
        String json = null;
        try {
            json = new Gson().toJson(object);
        } catch (Exception e) {

        }
        return json;
    }


    public interface ObjectFilter {

        boolean accept(Object obj);
    }

    public static int dipToPx(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 +
        // 0.5, which gives 28.
        return (int) (dip * scale + 0.5F);
    }

    public static void showKeyboard(Context context, EditText editText) {
        if (editText == null) {
            return;
        }
        // Focus is requested before asking the input method to show, because showSoftInput works
        // on the view that holds focus.
        editText.requestFocus();
        editText.setFocusableInTouchMode(true);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    @SuppressLint("SimpleDateFormat")
    public static String replaceTimePlaceholder(String text) {
        if (isEmpty(text) || !text.contains("{time}")) {
            return text;
        }
        // replace swaps every occurrence, so "{time} to {time}" gets the same timestamp twice,
        // formatted with the pattern passed to TimeUtil.format.
        text = text.replace("{time}", TimeUtil.format(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        return text;
    }

    public static int getAppVersionCode(Context context) {
        int versionCode = 0;
        try {
            // From Android 10 on, the long version code is narrowed to int; older releases read
            // the int field. A missing package makes requireNonNull throw, and the catch then
            // leaves 0.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P) {
                versionCode = (int) Objects.requireNonNull(PackageUtils.getPackageInfo(context, "com.torvazo.tool")).getLongVersionCode();
            } else {
                versionCode = Objects.requireNonNull(PackageUtils.getPackageInfo(context, "com.torvazo.tool")).versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static boolean isInvalidEmail(String account) {
        String str = "^([0-9A-Za-z]+([\\.\\-_]*[0-9a-zA-Z]+)*@(([0-9a-zA-Z]+[\\-_]*[0-9a-zA-Z]+\\.)+[a-zA-Z0-9]{2,6}))$";
        Pattern p = Pattern.compile(str);
        return !p.matcher(account).matches();
    }

    /**
     * 复制文本到剪贴板
     */
    public static void copyToClipboard(Context context, String text) {
        if (context == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("content", text));
    }

    /**
     * 文本是否包含任意一个关键字
     */
    public static boolean containsAny(String[] keywords, String text) {
        // Null or empty text is false before any keyword is checked, and an empty keyword matches
        // any non-empty text.
        if (isEmpty(text)) {
            return false;
        }
        for (String keyword : keywords) {
            if (text.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 通过 key 打开 QQ 加群页面
     */
    public static void joinQQGroup(Context context, String key) {
        Intent intent = new Intent();
        // The key is appended unchanged after an already percent-encoded address; if no app
        // handles the scheme, startActivity throws and the exception is ignored.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static int getDayOfMonth() {
        // Uses the device's default time zone and locale.
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return day;
    }

    /**
     * 随机一个范围内的数
     */
    public static int randomInt(int min, int max) {
        // Both bounds are included, equally likely: (0, 10) gives 0 to 10, (0, 0) gives 0.
        if (min == 0 && max == 0) {
            return 0;
        }
        Random random = new Random();
        // nextInt needs a positive bound, so max must not be below min: (3, 5) calls nextInt(3)
        // for 0 to 2 and adds 3.
        return random.nextInt(max - min + 1) + min;
    }

    /**
     * QQ号码: 5-11位数字,不以0开头
     */
    public static boolean isInvalidQqId(String qq) {
        // Also true for null: 12345 is accepted, while 01234 and 1234 are not.
        return qq == null || !qq.matches("^[1-9][0-9]{4,10}$");
    }

    /**
     * QQ频道ID: 5-20位数字
     */
    public static boolean isValidQqChannelId(String id) {
        // Leading zeros are allowed here, unlike in the QQ number check.
        return id != null && id.matches("^[0-9]{5,20}$");
    }

    /**
     * 是否已是根目录: the file picker's back button stops there.
     */
    public static boolean isRoot(String path) {
        // Null and empty paths count as the root as well.
        return isEmpty(path) || "/".equals(path);
    }

    /**
     * 用浏览器打开链接
     */
    public static void openUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        // No handler check is made here, so a URL no app can open throws to the caller, unlike
        // joinQQGroup, which catches it.
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * 随机数是否存在碰撞情况
     */
    public static boolean hasRandomCollision(int count) {
        // Draws distinct digits 0 to 9 until count are held and reports whether target is among
        // them, so the chance is count/10. With count >= 10 every digit is drawn, so the result is
        // always true.
        int target = (int) (Math.random() * 10);
        if (count >= 10) {
            return true;
        }
        if (count < 1) {
            return false;
        }
        List<Integer> list = new ArrayList<>();
        while (list.size() < count) {
            int random = (int) (Math.random() * 10);
            // Repeated digits are skipped, so the loop ends only after count distinct digits have
            // been added, which count below 10 always allows.
            if (!list.contains(random)) {
                if (target == random) {
                    return true;
                }
                list.add(random);
            }
        }
        return false;
    }
}
