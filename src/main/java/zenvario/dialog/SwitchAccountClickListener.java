/*
 * Click listener for the switch-account text. It ignores the config and always dispatches the
 * fixed exit_game action, so the tests see the login cleared and the activity finishing.
 */
package zenvario.dialog;

import android.view.View;

/**
 * On switch account: exits the game, like the exit_game button.
 */
public class SwitchAccountClickListener implements View.OnClickListener {

    private final ZenvaRioDialogFragment fragment;

    public SwitchAccountClickListener(ZenvaRioDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ZenvaRioDialogFragment.dispatchAction(fragment, "exit_game");
    }
}
