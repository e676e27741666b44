// Stand-in (not the real Play Billing library) for the billing client. Answers are synchronous
// and come from what the stand-in keeps in the app's own SharedPreferences ("billing_standin"):
// nothing is paid or owned unless a test called markPaid / markOwned. Connecting answers OK (0);
// before that every call answers SERVICE_DISCONNECTED (-1). Purchase history lists the owned
// skus; sku details give one item per sku asked; a purchase flow answers OK (0) with the purchase
// when the sku was marked paid (it is owned afterwards), ITEM_ALREADY_OWNED (7) when owned,
// else USER_CANCELED (1) with no purchase list.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

public final class b_2 {
    private static final String PREFS = "billing_standin";
    private static final String PAID = "paid";
    private static final String OWNED = "owned";

    private final Context context;
    private final l purchasesListener;
    private boolean connected;

    private b_2(Context context, l purchasesListener) {
        this.context = context;
        this.purchasesListener = purchasesListener;
    }

    /** A client builder. */
    public static b_3 a(Context context) {
        return new b_3(context.getApplicationContext());
    }

    /** Test hook: the next purchase flow for the sku answers OK with its purchase. */
    public static void markPaid(Context context, String sku) {
        add(context, PAID, sku);
    }

    /** Test hook: the sku is owned (the purchase history lists it). */
    public static void markOwned(Context context, String sku) {
        add(context, OWNED, sku);
    }

    /** Connects; the listener hears OK. */
    public void a(d_2 stateListener) {
        connected = true;
        stateListener.a(new f_2(0));
    }

    /** Purchase history of the sku type ("inapp" lists the owned skus, "subs" none). */
    public void a(String skuType, HistoryListener listener) {
        if (!connected || !("inapp".equals(skuType) || "subs".equals(skuType))) {
            listener.a(new f_2(connected ? 5 : -1), null);
            return;
        }
        List<j> records = new ArrayList<>();
        if ("inapp".equals(skuType)) {
            for (String sku : read(context, OWNED)) {
                records.add(new j(sku));
            }
        }
        listener.a(new f_2(0), records);
    }

    /** Sku details: one per sku asked. */
    public void a(n params, DetailsListener listener) {
        if (!connected || params.skus == null || params.type == null) {
            listener.a(new f_2(connected ? 5 : -1), null);
            return;
        }
        List<m> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new m(sku));
        }
        listener.a(new f_2(0), details);
    }

    /** Launches the purchase flow; its outcome goes to the purchases listener and is returned. */
    public f_2 a(Activity activity, e_2 params) {
        if (!connected) {
            return new f_2(-1);
        }
        String sku = params.details.a();
        Set<String> paid = read(context, PAID);
        f_2 result;
        List<h> purchases = null;
        if (paid.remove(sku)) {
            write(context, PAID, paid);
            add(context, OWNED, sku);
            result = new f_2(0);
            purchases = new ArrayList<>(Collections.singletonList(new h(sku)));
        } else {
            result = new f_2(read(context, OWNED).contains(sku) ? 7 : 1);
        }
        purchasesListener.a(result, purchases);
        return result;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Set<String> read(Context context, String key) {
        return new TreeSet<>(prefs(context).getStringSet(key, Collections.emptySet()));
    }

    private static void write(Context context, String key, Set<String> skus) {
        prefs(context).edit().putStringSet(key, new TreeSet<>(skus)).commit();
    }

    private static void add(Context context, String key, String sku) {
        Set<String> skus = read(context, key);
        skus.add(Objects.requireNonNull(sku, "sku"));
        write(context, key, skus);
    }

    /** Hears the purchase history. */
    public interface HistoryListener {
        void a(f_2 result, List<j> records);
    }

    /** Hears the sku details. */
    public interface DetailsListener {
        void a(f_2 result, List<m> details);
    }

    /** The client builder: needs the purchases listener and pending purchases enabled. */
    public static final class b_3 {
        private final Context context;
        private l listener;
        private boolean pendingPurchases;

        private b_3(Context context) {
            this.context = context;
        }

        /** Enables pending purchases. */
        public b_3 b() {
            pendingPurchases = true;
            return this;
        }

        /** Sets the purchases listener. */
        public b_3 a(l listener) {
            this.listener = listener;
            return this;
        }

        /** Builds the client. */
        public b_2 a() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchases) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new b_2(context, listener);
        }
    }
}
