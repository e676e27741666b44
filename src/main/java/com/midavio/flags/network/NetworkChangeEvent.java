/*
 * Value posted on the event bus saying whether a network became available or was lost.
 */
package com.midavio.flags.network;

/**
 * network event
 */
public class NetworkChangeEvent {

    /**
     * This flag is readable only through toString.
     */
    private final boolean networkAvailable;

    public NetworkChangeEvent(boolean isNetworkAvailable) {
        this.networkAvailable = isNetworkAvailable;
    }

    @Override
    public String toString() {
        return "NetworkChangeEvent" + "{" +
                "isNetworkAvailable=" + networkAvailable +
                '}';
    }
}
