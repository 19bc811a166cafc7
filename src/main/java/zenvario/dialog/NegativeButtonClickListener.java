/*
 * Click listener for the dialog's negative button. Each click looks up the action string of button
 * index 0 in the fragment's primary config and passes it to the fragment's static dispatchAction.
 */
package zenvario.dialog;

import android.view.View;

/**
 * On the negative button: dispatches the first button's action.
 */
public class NegativeButtonClickListener implements View.OnClickListener {

    private final ZenvaRioDialogFragment fragment;

    public NegativeButtonClickListener(ZenvaRioDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Needs a buttons list with at least one entry; get(0) on an empty list throws.
        String action = ZenvaRioDialogFragment.getPrimaryConfig(fragment).buttons.get(0).action;
        ZenvaRioDialogFragment.dispatchAction(fragment, action);
    }
}
