/*
 * Reads the signing certificate of one installed package, whose name comes from
 * ToolUtils.decodeString, and returns the SHA-1 of the certificate's encoded form as upper-case
 * hex pairs joined by colons. The constructor runs this once and discards the result, so
 * getSignatureSha1 can be called again whenever the hash is needed, with toHexString doing the
 * formatting.
 */
package app.ui.toast.util.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import app.util.text.format.TextFormatUtils;
import app.common.tools.ToolUtils;

public class SignatureHelper {

    public Context context;

    /**
     * The hash is computed here and thrown away, so a failure that throws shows up when the object
     * is constructed.
     */
    public SignatureHelper(Context context) {
        this.context = context;
        // 初始化时计算签名SHA1
        getSignatureSha1();
    }

    /**
     * 获取签名SHA1
     */
    public String getSignatureSha1() {
        PackageManager pm = context.getPackageManager();
        String packageName = ToolUtils.decodeString("jvt5uuulu5{vvs");
        Signature[] signs = new Signature[0];
        try {
            // From Android 10 on, the signing-certificate API is used and its current signers are
            // read; older releases read the signatures field.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P) {
                signs = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
            } else {
                signs = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Null when the lookup throws, for example when the package is not installed.
            return null;
        }
        // Only the first signer is hashed; an empty array would throw here.
        Signature signature = signs[0];
        byte[] cert = signature.toByteArray();
        ByteArrayInputStream bis = new ByteArrayInputStream(cert);
        CertificateFactory factory = null;
        try {
            factory = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
        }

        X509Certificate x509 = null;
        try {
            // The raw signature bytes are parsed into a certificate, and the bytes hashed are its
            // getEncoded form, not the raw ones.
            x509 = (X509Certificate) factory.generateCertificate(bis);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 获取SHA1
        MessageDigest md = null;
        String cer = null;
        try {
            md = MessageDigest.getInstance("SHA1");
            md.update(x509.getEncoded());
            cer = toHexString(md.digest());
        } catch (NoSuchAlgorithmException | CertificateEncodingException e) {
            e.printStackTrace();
        }
        // Null if the package is not found, SHA1 is unavailable or the certificate cannot be encoded.
        return cer;
    }

    /**
     * Integer.toHexString sign-extends a negative byte: -1 gives ffffffff, cut to its last two
     * characters, ff, while 10 gives a, padded to 0a. Each pair is upper-cased and a colon goes
     * between pairs, so {10, -1} becomes 0A:FF.
     */
    public final String toHexString(byte[] block) {
        StringBuilder buf = new StringBuilder(block.length * 2);
        int len = block.length;
        for (int i = 0; i < len; i++) {
            // 以下代码是吧一个byte型按16进制转换后获得的字符串最多两个字符长，
            String s = Integer.toHexString(block[i]);
            int l = s.length();
            if (l == 1) {
                s = TextFormatUtils.concat("0", s);
            }
            if (l > 2) {
                s = s.substring(l - 2, l);
            }
            buf.append(s.toUpperCase());
            if (i < len - 1) {
                buf.append(':');
            }
        }
        return buf.toString();
    }
}
