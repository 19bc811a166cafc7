/*
 * Shows a dialog that takes its content and buttons from a list of ConfigItems passed in the
 * fragment arguments. readArguments reads the user fields and the list, and parseConfigs picks the
 * type-1 entry as primary and the type-2 entry as secondary. updateViews fills the bound views
 * from the primary config, so readArguments and bindViews must already have run. handleAction
 * responds to three action strings: exit the game, open identity verification, or close the popup.
 * Verification starts an activity in another app with request code 1002, and onActivityResult
 * reads the result. The fragment registers itself with the ZenvaRioManager singleton in onCreate
 * and clears the manager's weak reference in onDestroy.
 */
package zenvario.dialog;

import android.app.DialogFragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import zenvario.sdk.common.core.base.util.ResourceUtils;
import zenvario.sdk.fcm.callback.OpenSdkCallback;
import zenvario.sdk.fcm.config.SdkConfig;
import zenvario.sdk.fcm.dialog.model.ConfigItem;
import zenvario.sdk.fcm.state.SdkState;
import zenvario.sdk.fcm.support.log.Logger;
import zenvario.sdk.fcm.support.ui.BaseDialogFragment;

import java.lang.ref.WeakReference;
import java.util.List;

public class ZenvaRioDialogFragment extends BaseDialogFragment {

    /**
     * uid, nick and platform come from the fragment arguments. They are passed unchanged as extras
     * to the verification activity.
     */
    public String uid;
    public String nick;
    public String platform;
    public List<ConfigItem> configList;

    public ConfigItem primaryConfig;
    public ConfigItem secondaryConfig;

    public TextView publicPolicyText; // 官方声明
    public TextView publicPolicyTipText; // 用于处理即将进入公益时段...
    public TextView warmTipText; // 温馨提示
    public TextView detailText; // 查看温馨提示

    public Button negativeButton;
    public Button positiveButton;
    public View buttonDivider; // 按钮之间的分割

    public TextView switchAccountText; // 切换账号

    /**
     * Seconds copied from the primary config in parseConfigs. buildCountdownText reads this field,
     * not the config.
     */
    public int countdownSeconds; // 倒计时时长


    /**
     * Returns null when the arguments held no config of type 1.
     */
    public static ConfigItem getPrimaryConfig(ZenvaRioDialogFragment fragment) {
        return fragment.primaryConfig;
    }

    @Override
    public String getLayoutName() {
        // bindViews looks up every view id by name inside this layout.
        return "hykb_anti_dialog_fragment";
    }

    @Override
    public void bindViews(View convertView) {

        // ResourceUtils resolves each id from its string name, using the activity this fragment is
        // attached to.
        Context context = getActivity();

        switchAccountText = convertView.findViewById(ResourceUtils.getViewId(context, "tv_switch_account"));
        publicPolicyText = convertView.findViewById(ResourceUtils.getViewId(context, "tv_public_policy"));
        publicPolicyTipText = convertView.findViewById(ResourceUtils.getViewId(context, "tv_public_policy_tip"));
        warmTipText = convertView.findViewById(ResourceUtils.getViewId(context, "tv_warm_tip"));
        detailText = convertView.findViewById(ResourceUtils.getViewId(context, "tv_detail"));

        negativeButton = convertView.findViewById(ResourceUtils.getViewId(context, "dlg_btn_negative"));
        positiveButton = convertView.findViewById(ResourceUtils.getViewId(context, "dlg_btn_positive"));
        buttonDivider = convertView.findViewById(ResourceUtils.getViewId(context, "view_btn_line"));
    }

    @Override
    public void bindClickListeners() {
        detailText.setOnClickListener(new DetailClickListener(this));
        negativeButton.setOnClickListener(new NegativeButtonClickListener(this));
        positiveButton.setOnClickListener(new PositiveButtonClickListener(this));
        switchAccountText.setOnClickListener(new SwitchAccountClickListener(this));
    }

    @Override

    public void readArguments() {
        uid = getArguments().getString("uid");
        nick = getArguments().getString("nick");
        platform = getArguments().getString("platform");
        // The list may be null. parseConfigs then treats it as empty.
        configList = getArguments().getParcelableArrayList("config");
        parseConfigs();
    }

    @Override

    public void updateViews() {

        // With no primary config, none of the views are changed and they keep their layout
        // defaults.
        if (primaryConfig != null) {
            Logger.debug("fcmdebug", primaryConfig.toString());
            // 公告声明
            if (!TextUtils.isEmpty(primaryConfig.publicPolicy)) {
                // On API 24 and above, fromHtml takes FROM_HTML_MODE_LEGACY. Older versions use
                // the single-argument form. The same split repeats for every HTML text below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    publicPolicyText.setText(Html.fromHtml(primaryConfig.publicPolicy, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    publicPolicyText.setText(Html.fromHtml(primaryConfig.publicPolicy));
                }

            }
            // 即将进入公益时段
            if (!TextUtils.isEmpty(primaryConfig.countdownFormat)) {
                publicPolicyTipText.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    publicPolicyTipText.setText(Html.fromHtml(buildCountdownText(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    publicPolicyTipText.setText(Html.fromHtml(buildCountdownText()));
                }

            } else if (!TextUtils.isEmpty(primaryConfig.publicPolicyTip)) { // 已经进入到公益时段
                publicPolicyTipText.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    publicPolicyTipText.setText(Html.fromHtml(primaryConfig.publicPolicyTip, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    publicPolicyTipText.setText(Html.fromHtml(primaryConfig.publicPolicyTip));
                }
            } else {
                publicPolicyTipText.setVisibility(View.GONE);
            }

            // 温馨提示
            if (primaryConfig.tips == null || primaryConfig.tips.size() == 0) {
                warmTipText.setVisibility(View.GONE);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    warmTipText.setText(Html.fromHtml(joinTexts(primaryConfig.tips), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    warmTipText.setText(Html.fromHtml(joinTexts(primaryConfig.tips)));
                }

                warmTipText.setVisibility(View.VISIBLE);

            }

            // 查看温馨提示
            if (primaryConfig.detail == null || TextUtils.isEmpty(primaryConfig.detail.text) || TextUtils.isEmpty(primaryConfig.detail.link)) {
                detailText.setVisibility(View.GONE);
            } else {
                detailText.setText(primaryConfig.detail.text);
                detailText.setVisibility(View.VISIBLE);
            }

            // 按钮设置
            if (primaryConfig.buttons != null && primaryConfig.buttons.size() > 0) {
                negativeButton.setText(primaryConfig.buttons.get(0).text);
            }

            // Two or more entries show both buttons, the divider and the left-half background.
            // Fewer show only the negative button with the single-button background. With no
            // entries, the negative button keeps its layout text.
            if (primaryConfig.buttons != null && primaryConfig.buttons.size() > 1) {
                positiveButton.setText(primaryConfig.buttons.get(1).text);
                positiveButton.setVisibility(View.VISIBLE);
                buttonDivider.setVisibility(View.VISIBLE);
                negativeButton.setBackgroundResource(ResourceUtils.getDrawableId(getActivity(), "hykb_bg_default_dialog_left_btn"));
            } else {
                positiveButton.setVisibility(View.GONE);
                buttonDivider.setVisibility(View.GONE);
                negativeButton.setBackgroundResource(ResourceUtils.getDrawableId(getActivity(), "hykb_bg_default_dialog_single_btn"));
            }
            // 切换账号
            if (primaryConfig.switchAccount != null && primaryConfig.switchAccount.enabled && SdkConfig.loginMode == 1) {
                switchAccountText.setVisibility(View.VISIBLE);
                switchAccountText.setText(primaryConfig.switchAccount.text);
            } else {
                switchAccountText.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Splits countdownSeconds into minutes and seconds. For example, 125 gives min 2 and sec 5,
     * and 45 gives min 0 and sec 45. These replace %min% and %sec% in countdownFormat, and the
     * result replaces %before_start% in publicPolicyTip. publicPolicyTip must be non-null here.
     */
    public String buildCountdownText() {
        int min = 0;
        int sec = 0;
        if (countdownSeconds < 60) {
            min = 0;
        } else {
            min = countdownSeconds / 60;
        }

        if (countdownSeconds >= 60) {
            sec = countdownSeconds % 60;
        } else {
            sec = countdownSeconds;
        }

        String time = primaryConfig.countdownFormat.replace("%min%", String.valueOf(min)).replace("%sec%", String.valueOf(sec));

        return primaryConfig.publicPolicyTip.replace("%before_start%", time);
    }


    /**
     * 解析两种弹框的配置
     */
    public final void parseConfigs() {
        // Null entries and types other than 1 or 2 are skipped. A later entry of the same type
        // overwrites an earlier one, so the last match wins.
        int size = configList != null ? configList.size() : 0;
        for (int i = 0; i < size; i++) {
            ConfigItem config = configList.get(i);

            if (config == null) {
                continue;
            }
            if (config.type == 1) {
                primaryConfig = config;
                countdownSeconds = primaryConfig.countdownSeconds;
            } else if (config.type == 2) {
                secondaryConfig = config;
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the result of the verification activity started with request code 1002. A
        // result without data is ignored.
        if (requestCode == 1002 && data != null) {
            // Status defaults to false when the extra is missing, so an empty result counts as a
            // failure.
            boolean status = data.getBooleanExtra("status", false);
            String msg = data.getStringExtra("msg");
            Logger.debug("m3839", "status = " + status + ", msg = " + msg);
            if (status) {
                // On success, the manager's callback is told the dialog closed. Then the current
                // login user is passed to onVerified, and the dialog is dismissed even if state
                // was already saved.
                if (ZenvaRioManager.Holder.INSTANCE.callback != null) {
                    ZenvaRioManager.Holder.INSTANCE.callback.onDialogClosed();
                }
                ZenvaRioManager.Holder.INSTANCE.onVerified(LoginManager.getInstance().currentUser);
                dismissAllowingStateLoss();
            } else if (!TextUtils.isEmpty(msg)) {
                ResourceUtils.showToast(getActivity(), msg);

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate之后，立刻添加实例
        ZenvaRioManager.Holder.INSTANCE.attachDialog(this);
    }

    @Override
    public void onDestroy() {
        // Clears and nulls the manager's dialog reference, whichever dialog it currently points
        // to.
        ZenvaRioManager manager = ZenvaRioManager.Holder.INSTANCE;
        WeakReference<DialogFragment> dialogRef = manager.dialogRef;
        if (dialogRef != null) {
            dialogRef.clear();
            manager.dialogRef = null;
        }
        super.onDestroy();
    }

    /**
     * 分发控制事件
     */
    public static void dispatchAction(ZenvaRioDialogFragment fragment, String action) {
        // Forwards the action string to the instance's handleAction.
        fragment.handleAction(action);
    }

    /**
     * A null list gives an empty string. Items are appended with no separator, so ["a", "b"] gives
     * "ab".
     */
    public final String joinTexts(List<String> list) {
        if (list == null) return "";
        StringBuilder strBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            strBuilder.append(list.get(i));
        }
        return strBuilder.toString();
    }

    public final void handleAction(String action) {
        // A null action throws NullPointerException from the string switch. Unknown strings do
        // nothing.
        switch (action) {
            // Dismisses the dialog, then clears the stored login user and token. Next it notifies
            // the manager's callback and reports code 2005 to the SDK listener. Exiting the app
            // comes last, after all the callbacks have run.
            case "exit_game":
                dismissAllowingStateLoss();
                // 清除登录信息
                SdkState state = SdkState.SdkStateHolder.INSTANCE;
                state.loginUser = null;
                state.loginToken = null;
                // 回调退出游戏或者切换账号
                if (ZenvaRioManager.Holder.INSTANCE.callback != null) {
                    ZenvaRioManager.Holder.INSTANCE.callback.onDialogClosed();
                }
                ((com.m3839.union.fcm.do2.m) OpenSdkCallback.Holder.INSTANCE.listener)
                        .a(2005, "退出游戏或者注销账号");
                ResourceUtils.exitApp(getActivity());
                break;

            // Repeated fast taps return early, so only one verification flow starts.
            case "wssfxx":
                // 防抖动
                if (ResourceUtils.isFastClick()) {
                    return;
                }
                Context context = getActivity();


                // The version name is only logged. If com.xmcy.hykb is not installed,
                // getPackageInfo throws and the name stays empty.
                String clientVersion = "";
                try {

                    clientVersion = context.getPackageManager().
                            getPackageInfo("com.xmcy.hykb", 0).versionName;

                } catch (Exception e) {

                }

                Logger.debug("m3839", "hykbAppVersion = " + clientVersion);

                // Below client version 237, the manager opens a download page. Otherwise an
                // explicit intent starts IdCardActivity with the user fields, the app id and the
                // key "loginsdk". Its result comes back to onActivityResult under request code
                // 1002.
                boolean clientSupported = ResourceUtils.isClientVersionSupported(getActivity(), 237L);

                // 客户端不满足要求时引导下载
                if (!clientSupported) {
                    ZenvaRioManager.Holder.INSTANCE.openDownloadPage(getActivity());
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.putExtra("uid", uid);
                    intent.putExtra("nick", nick);
                    intent.putExtra("platform", platform);
                    intent.putExtra("app_id", SdkConfig.appId);
                    intent.putExtra("key", "loginsdk");
                    intent.setComponent(new ComponentName("com.xmcy.hykb", "com.xmcy.hykb.app.ui.idcard.IdCardActivity"));
                    startActivityForResult(intent, 1002);
                }
                break;

            case "exit_popup":
                // The second dialog is shown only when a type-2 config was parsed. The
                // popup-closed code 2008 is reported and the fragment is dismissed either way.
                if (secondaryConfig != null) {
                    ZenvaRioManager.Holder.INSTANCE.showSecondaryDialog(secondaryConfig.publicPolicy, secondaryConfig.detail);
                }
                ((com.m3839.union.fcm.do2.m) OpenSdkCallback.Holder.INSTANCE.listener)
                        .a(2008, "防沉迷弹窗的关闭");
                dismissAllowingStateLoss();
                break;
        }


    }
}
