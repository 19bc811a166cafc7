/*
 * Template for the SDK dialogs. onCreateView inflates the layout found by name in the app's
 * package, then runs the subclass hooks in a fixed order. The order matters: arguments are read
 * before views are bound, listeners go onto views that already exist, and updateViews runs last so
 * it can use both the arguments and the views.
 */
package zenvario.sdk.fcm.support.ui;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zenvario.sdk.common.core.base.util.ResourceUtils;

/**
 * Inflates the layout named by getLayoutName, then runs readArguments, bindViews,
 * bindClickListeners and updateViews in that order.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract String getLayoutName();

    public abstract void readArguments();

    public abstract void bindViews(View convertView);

    public abstract void bindClickListeners();

    public abstract void updateViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog framework adds the view itself. An unknown
        // layout name yields id 0, which inflate cannot resolve.
        View view = inflater.inflate(ResourceUtils.getLayoutId(getActivity(), getLayoutName()), container, false);
        readArguments();
        bindViews(view);
        bindClickListeners();
        updateViews();
        return view;
    }
}
