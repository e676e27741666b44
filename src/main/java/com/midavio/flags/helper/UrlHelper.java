/*
 * Hands a URL, parsed with Uri.parse, to whichever app handles ACTION_VIEW for it, starting that
 * app from the caller's context.
 */
package com.midavio.flags.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UrlHelper {

    /**
     * Opens the address in the browser.
     */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
