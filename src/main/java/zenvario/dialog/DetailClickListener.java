/*
 * Click listener for the notice dialog's detail text. On each click it reads the detail link from
 * the fragment's primary config and starts a view intent for that link in the fragment's activity;
 * the link is parsed as given.
 */
package zenvario.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * On the detail text: opens the primary config's detail link.
 */
public class DetailClickListener implements View.OnClickListener {

    private final ZenvaRioDialogFragment fragment;

    public DetailClickListener(ZenvaRioDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String link = ZenvaRioDialogFragment.getPrimaryConfig(fragment).detail.link;
        // The intent carries no target component, so the system picks the app that handles the
        // link's scheme.
        fragment.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
