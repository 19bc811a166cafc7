/*
 * Stand-in for the ad service's SDK, written for this project; it is not the real SDK.
 * Plain local code with no network access, kept to what this project calls.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A loaded express (banner) ad. render() builds a plain local view in place of ad content.
 */
public class TTNativeExpressAd {

    /** Tag of the close control inside the rendered view, so tests can find it. */
    public static final String CLOSE_TAG = "close";

    /** Interaction type of every stand-in ad: tapping opens a page. It is never a download ad. */
    private static final int INTERACTION_TYPE_PAGE = 2;

    private final Context mContext;
    private final AdSlot mSlot;
    private ExpressAdInteractionListener mListener;
    private TTDislikeDialogAbstract mDislikeDialog;
    private TTAdDislike.DislikeInteractionCallback mDislikeCallback;

    TTNativeExpressAd(Context context, AdSlot slot) {
        mContext = context;
        mSlot = slot;
    }

    /**
     * Told about rendering, showing and clicks of the ad view.
     */
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    /** Ignored: the stand-in never downloads. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * Always the "opens a page" type (2), never 4.
     */
    public int getInteractionType() {
        return INTERACTION_TYPE_PAGE;
    }

    /**
     * An empty filter-word list and no personalization prompt.
     */
    public DislikeInfo getDislikeInfo() {
        return new DislikeInfo(new ArrayList<FilterWord>(), null);
    }

    /**
     * Shown when the close control is tapped; takes precedence over a dislike callback.
     */
    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        mDislikeDialog = dialog;
    }

    /**
     * Told when the close control is tapped, unless a dislike dialog is set.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        mDislikeCallback = callback;
    }

    /**
     * Builds the ad view at the slot's express size (dp, converted with the display density),
     * then calls onRenderSuccess with the view and the size in dp, and then onAdShow. Tapping the
     * view calls onAdClicked; tapping its close control (tagged CLOSE_TAG) shows the dislike
     * dialog if one is set, or else calls the dislike callback's onShow and then
     * onSelected(0, "close", false).
     */
    public void render() {
        float widthDp = mSlot.getExpressViewAcceptedWidth();
        float heightDp = mSlot.getExpressViewAcceptedHeight();
        float density = mContext.getResources().getDisplayMetrics().density;

        final FrameLayout adView = new FrameLayout(mContext);
        adView.setLayoutParams(new FrameLayout.LayoutParams(toPx(widthDp, density), toPx(heightDp, density)));
        adView.setBackgroundColor(Color.rgb(0x1E, 0x3A, 0x5F));

        TextView label = new TextView(mContext);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        adView.addView(label, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView close = new TextView(mContext);
        close.setText("×");
        close.setTextColor(Color.BLACK);
        close.setBackgroundColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        close.setTag(CLOSE_TAG);
        close.setContentDescription(CLOSE_TAG);
        int closeSize = toPx(20, density);
        adView.addView(close, new FrameLayout.LayoutParams(closeSize, closeSize, Gravity.TOP | Gravity.END));

        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onAdClicked(adView, getInteractionType());
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDislikeDialog != null) {
                    mDislikeDialog.show();
                } else if (mDislikeCallback != null) {
                    mDislikeCallback.onShow();
                    mDislikeCallback.onSelected(0, "close", false);
                }
            }
        });

        if (mListener != null) {
            mListener.onRenderSuccess(adView, widthDp, heightDp);
            mListener.onAdShow(adView, getInteractionType());
        }
    }

    /**
     * Releases the listeners and the dislike handling, so the ad's view reports nothing more.
     */
    public void destroy() {
        mListener = null;
        mDislikeDialog = null;
        mDislikeCallback = null;
    }

    private static int toPx(float dp, float density) {
        return Math.round(dp * density);
    }
}
