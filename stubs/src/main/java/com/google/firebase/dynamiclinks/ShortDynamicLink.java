// Stand-in (not the real Firebase Dynamic Links) for a built short link: getShortLink(), and
// getPreviewLink() (the short link with "?d=1"), both made by DynamicLink.Builder.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public final class ShortDynamicLink {
    private final Uri shortLink;
    private final Uri previewLink;

    ShortDynamicLink(Uri shortLink, Uri previewLink) {
        this.shortLink = shortLink;
        this.previewLink = previewLink;
    }

    /** The short link. */
    public Uri getShortLink() {
        return shortLink;
    }

    /** The preview link. */
    public Uri getPreviewLink() {
        return previewLink;
    }
}
