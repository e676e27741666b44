// Stand-in (not the real Firebase Instance ID) for the instance id result: the kept token.
package com.google.firebase.iid;

public final class a_2 {
    private final String token;

    a_2(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
