/*
 * Reads the app's own signing certificate, hashes it with SHA-1 and formats the digest as
 * colon-separated uppercase hex pairs, then compares that text with the expected fingerprint given
 * at construction. check() drives the whole path and logs the computed value. Any lookup or
 * hashing failure comes back as a null fingerprint, which check() treats as a mismatch.
 */
package com.dorlevel.hebeea.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * 签名校验：应用签名证书的 SHA-1 指纹与给定的指纹（"AA:BB:..."）比较
 */
public class SignCheck {
    private final Context context;
    private final String realCer;

    public SignCheck(Context context, String realCer) {
        this.context = context;
        this.realCer = realCer;
    }

    /**
     * 证书的 SHA-1 指纹，取不到时为 null
     */
    public String getCertificateSHA1Fingerprint() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            // Only the first signature is hashed; any further signers are ignored.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // A colon goes before every pair except the first, so a 20-byte SHA-1 digest gives
                // 20 pairs and 19 colons.
                if (hex.length() > 0) {
                    hex.append(':');
                }
                // Masking with 0xff turns the signed byte into 0..255, so -1 prints as FF rather
                // than a sign-extended value.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean check() {
        String fingerprint = getCertificateSHA1Fingerprint();
        LoggerUtil.d("signature:" + fingerprint);
        // Case is ignored and only the expected value is trimmed, so " aa:bb" matches a computed
        // "AA:BB"; a null fingerprint always fails.
        return fingerprint != null && fingerprint.equalsIgnoreCase(realCer.trim());
    }
}
