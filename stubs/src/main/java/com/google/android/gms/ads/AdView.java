// Stand-in (not the real Mobile Ads SDK) for the banner view. It draws a dark grey bar with "Ad"
// on it. Loading is synchronous: with a request, the SDK initialised (MobileAds.initialize) and
// the view not destroyed, the listener hears onAdLoaded(); otherwise onAdFailedToLoad(1)
// (invalid request), or onAdFailedToLoad(0) (internal error) once destroyed. Pause, resume and destroy only set state. Its content
// description tells the state: "Ad loaded", "Ad paused" or "No ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AdListener listener;
    private boolean loaded;
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        update();
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void loadAd(AdRequest request) {
        int error = destroyed ? 0 : (request == null || !MobileAds.initialised(getContext())) ? 1 : -1;
        loaded = error < 0;
        if (listener != null) {
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(error);
            }
        }
        update();
    }

    /** Pauses the view. */
    public void pause() {
        paused = true;
        update();
    }

    /** Resumes the view. */
    public void resume() {
        paused = false;
        update();
    }

    /** Destroys the view: it shows no ad and loads none any more. */
    public void destroy() {
        destroyed = true;
        loaded = false;
        update();
    }

    private void update() {
        setContentDescription(!loaded ? "No ad" : paused ? "Ad paused" : "Ad loaded");
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(50 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(loaded && !paused ? Color.DKGRAY : Color.GRAY);
        textPaint.setTextSize(getHeight() * 0.5f);
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText("Ad", getWidth() / 2f, y, textPaint);
    }
}
