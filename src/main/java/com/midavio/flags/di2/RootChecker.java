package com.midavio.flags.di2;

import android.os.Build;

import java.io.File;

public class RootChecker {

    private static final String[] SU_PATHS = {"/system/app/Superuser.apk", "/system/bin/su", "/system/xbin/su",
            "/system/sd/xbin/su", "/system/bin/failsafe/su", "/su/bin/su", "/data/local/su", "/data/local/bin/su",
            "/data/local/xbin/su"};

    /**
     * A build signed with test keys, or a su binary in one of the usual Android system paths.
     */
    public static boolean isDeviceRooted() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) return true;
        for (String path : SU_PATHS) {
            if (new File(path).exists()) return true;
        }
        return false;
    }
}
