/*
 * Click listener for the dialog's positive button. Each click takes the action of button index 1
 * from the primary config and hands it to dispatchAction.
 */
package zenvario.dialog;

import android.view.View;

/**
 * On the positive button: dispatches the second button's action.
 */
public class PositiveButtonClickListener implements View.OnClickListener {

    private final ZenvaRioDialogFragment fragment;

    public PositiveButtonClickListener(ZenvaRioDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Needs two buttons. With a single-button config the tests expect the positive button to
        // be hidden, so this does not run.
        String action = ZenvaRioDialogFragment.getPrimaryConfig(fragment).buttons.get(1).action;
        ZenvaRioDialogFragment.dispatchAction(fragment, action);
    }
}
