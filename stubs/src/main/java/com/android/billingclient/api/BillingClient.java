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

public final class BillingClient {
    private static final String PREFS = "billing_standin";
    private static final String PAID = "paid";
    private static final String OWNED = "owned";

    private final Context context;
    private final PurchasesUpdatedListener purchasesListener;
    private boolean connected;

    private BillingClient(Context context, PurchasesUpdatedListener purchasesListener) {
        this.context = context;
        this.purchasesListener = purchasesListener;
    }

    /** A client builder. */
    public static Builder newBuilder(Context context) {
        return new Builder(context.getApplicationContext());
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
    public void startConnection(BillingClientStateListener stateListener) {
        connected = true;
        stateListener.onBillingSetupFinished(new BillingResult(0));
    }

    /** Purchase history of the sku type ("inapp" lists the owned skus, "subs" none). */
    public void queryPurchaseHistoryAsync(String skuType, HistoryListener listener) {
        if (!connected || !("inapp".equals(skuType) || "subs".equals(skuType))) {
            listener.onPurchaseHistoryResponse(new BillingResult(connected ? 5 : -1), null);
            return;
        }
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        if ("inapp".equals(skuType)) {
            for (String sku : read(context, OWNED)) {
                records.add(new PurchaseHistoryRecord(sku));
            }
        }
        listener.onPurchaseHistoryResponse(new BillingResult(0), records);
    }

    /** Sku details: one per sku asked. */
    public void querySkuDetailsAsync(SkuDetailsParams params, DetailsListener listener) {
        if (!connected || params.skus == null || params.type == null) {
            listener.onSkuDetailsResponse(new BillingResult(connected ? 5 : -1), null);
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku));
        }
        listener.onSkuDetailsResponse(new BillingResult(0), details);
    }

    /** Launches the purchase flow; its outcome goes to the purchases listener and is returned. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return new BillingResult(-1);
        }
        String sku = params.details.getSku();
        Set<String> paid = read(context, PAID);
        BillingResult result;
        List<Purchase> purchases = null;
        if (paid.remove(sku)) {
            write(context, PAID, paid);
            add(context, OWNED, sku);
            result = new BillingResult(0);
            purchases = new ArrayList<>(Collections.singletonList(new Purchase(sku)));
        } else {
            result = new BillingResult(read(context, OWNED).contains(sku) ? 7 : 1);
        }
        purchasesListener.onPurchasesUpdated(result, purchases);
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
        void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> records);
    }

    /** Hears the sku details. */
    public interface DetailsListener {
        void onSkuDetailsResponse(BillingResult result, List<SkuDetails> details);
    }

    /** The client builder: needs the purchases listener and pending purchases enabled. */
    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        private Builder(Context context) {
            this.context = context;
        }

        /** Enables pending purchases. */
        public Builder enablePendingPurchases() {
            pendingPurchases = true;
            return this;
        }

        /** Sets the purchases listener. */
        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Builds the client. */
        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchases) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient(context, listener);
        }
    }
}
