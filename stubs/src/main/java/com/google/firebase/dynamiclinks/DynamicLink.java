// Stand-in (not the real Firebase Dynamic Links) for a dynamic link's builder and its Android
// parameters. Builder.buildShortDynamicLink() gives a Task of the short link made from what was
// set: the domain prefix, "/" and the last 8 base-36 digits of the SHA-256 of the long link
// (prefix + "/?link=" + the encoded link). Without a link, or without a prefix that has a scheme
// and a host, the Task fails with ApiException DEVELOPER_ERROR (10). The Android parameters hold
// nothing, are accepted and add nothing.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public final class DynamicLink {
    private DynamicLink() {
    }

    public static final class Builder {
        private Uri link;
        private String domainPrefix;

        Builder() {
        }

        /** Sets the link. */
        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        /** Sets the domain URI prefix. */
        public Builder setDomainUriPrefix(String domainPrefix) {
            this.domainPrefix = domainPrefix;
            return this;
        }

        /** Sets the Android parameters. */
        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            Objects.requireNonNull(androidParameters, "androidParameters");
            return this;
        }

        /** Builds the short link. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            Uri prefix = domainPrefix == null ? null : Uri.parse(domainPrefix);
            if (link == null || prefix == null || prefix.getScheme() == null || prefix.getHost() == null) {
                return Tasks.forException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR,
                        "A link and a domain URI prefix are required")));
            }
            String base = domainPrefix.endsWith("/") ? domainPrefix.substring(0, domainPrefix.length() - 1) : domainPrefix;
            String longLink = base + "/?link=" + Uri.encode(link.toString());
            Uri shortLink = Uri.parse(base + "/" + code(longLink));
            return Tasks.forResult(new ShortDynamicLink(shortLink, Uri.parse(shortLink + "?d=1")));
        }

        private static String code(String longLink) {
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(longLink.getBytes(StandardCharsets.UTF_8));
                String base36 = "00000000" + new BigInteger(1, digest).toString(36);
                return base36.substring(base36.length() - 8);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class AndroidParameters {
        private AndroidParameters() {
        }

        public static final class Builder {
            public Builder() {
            }

            /** Builds the parameters. */
            public AndroidParameters build() {
                return new AndroidParameters();
            }
        }
    }
}
