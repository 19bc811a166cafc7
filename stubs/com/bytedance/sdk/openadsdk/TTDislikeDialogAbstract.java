/*
 * Stand-in for the ad service's SDK, written for this project; it is not the real SDK.
 * Plain local code with no network access, kept to what this project calls.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Base of an app-supplied dislike dialog. The stand-in only shows it; it does not read the layout
 * values below.
 */
public abstract class TTDislikeDialogAbstract extends Dialog {

    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }

    /**
     * Ids of the list views in the layout that show the filter words.
     */
    public abstract int[] getTTDislikeListViewIds();

    /**
     * Layout resource of the dialog.
     */
    public abstract int getLayoutId();

    /**
     * Layout parameters of the dialog content, or null for the default.
     */
    public abstract ViewGroup.LayoutParams getLayoutParams();
}
