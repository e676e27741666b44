// Stand-in (not the real Firebase Dynamic Links) for a built short link: W() the short link,
// X() its preview link (the short link with "?d=1"), both made by b_2.a().
package com.google.firebase.d;

import android.net.Uri;

public final class d_2 {
    private final Uri shortLink;
    private final Uri previewLink;

    d_2(Uri shortLink, Uri previewLink) {
        this.shortLink = shortLink;
        this.previewLink = previewLink;
    }

    /** The short link. */
    public Uri W() {
        return shortLink;
    }

    /** The preview link. */
    public Uri X() {
        return previewLink;
    }
}
