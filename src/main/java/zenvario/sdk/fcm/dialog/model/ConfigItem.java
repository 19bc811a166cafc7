/*
 * Notice config passed to the dialog inside a Bundle. writeToParcel and the Parcel constructor
 * must mirror each other: fields are written and read in the same order, and each nested object is
 * preceded by a presence int. Adding or moving a field on one side only would shift every later
 * read. CREATOR is what the platform uses to rebuild items from a Parcel.
 */
package zenvario.sdk.fcm.dialog.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One notice config. Type 1 fills the dialog, type 2 is the dialog shown when it is closed.
 * The nested objects are parcelled inline, each may be null.
 */
public class ConfigItem implements Parcelable {

    public int type;
    /**
     * HTML. The dialogs render it with Html.fromHtml, so a tag such as b shows as formatting, not
     * text.
     */
    public String publicPolicy;
    /**
     * In the tests this holds a %before_start% placeholder, which the dialog replaces with the
     * filled countdown text.
     */
    public String publicPolicyTip;
    public String countdownFormat;
    /**
     * Example from the tests: format "in %min% min %sec% s" with 125 seconds gives "in 2 min 5 s",
     * since 125 = 2 × 60 + 5.
     */
    public int countdownSeconds;
    /**
     * The tests expect these to be joined with no separator: "Play " and "less" give "Play less".
     */
    public List<String> tips;
    public Detail detail;
    /**
     * Index 0 feeds the negative button and index 1 the positive one. Entries may be null and
     * still survive parcelling.
     */
    public List<ButtonItem> buttons;
    public SwitchAccount switchAccount;

    public ConfigItem() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; any mismatch misreads every later field.
     */
    protected ConfigItem(Parcel in) {
        type = in.readInt();
        publicPolicy = in.readString();
        publicPolicyTip = in.readString();
        countdownFormat = in.readString();
        countdownSeconds = in.readInt();
        tips = in.createStringArrayList();
        // A nonzero flag means detail's text and link follow; zero leaves detail null.
        if (in.readInt() != 0) {
            detail = new Detail();
            detail.text = in.readString();
            detail.link = in.readString();
        }
        int buttonCount = in.readInt();
        // A count of -1 leaves buttons null, and 0 gives an empty list. Example: two buttons with
        // the second null are read as 2, then 1, text, action, then 0.
        if (buttonCount >= 0) {
            buttons = new ArrayList<>(buttonCount);
            for (int i = 0; i < buttonCount; i++) {
                if (in.readInt() != 0) {
                    ButtonItem button = new ButtonItem();
                    button.text = in.readString();
                    button.action = in.readString();
                    buttons.add(button);
                } else {
                    buttons.add(null);
                }
            }
        }
        if (in.readInt() != 0) {
            switchAccount = new SwitchAccount();
            // enabled travels as an int: 1 for true, 0 for false.
            switchAccount.enabled = in.readInt() != 0;
            switchAccount.text = in.readString();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(publicPolicy);
        dest.writeString(publicPolicyTip);
        dest.writeString(countdownFormat);
        dest.writeInt(countdownSeconds);
        // writeStringList writes -1 for a null list, and createStringArrayList reads that back as
        // null.
        dest.writeStringList(tips);
        // A leading 0 marks a null object, -1 a null list.
        if (detail != null) {
            dest.writeInt(1);
            dest.writeString(detail.text);
            dest.writeString(detail.link);
        } else {
            dest.writeInt(0);
        }
        if (buttons != null) {
            dest.writeInt(buttons.size());
            for (ButtonItem button : buttons) {
                if (button != null) {
                    dest.writeInt(1);
                    dest.writeString(button.text);
                    dest.writeString(button.action);
                } else {
                    dest.writeInt(0);
                }
            }
        } else {
            // -1 lets the reader tell a null list from an empty one.
            dest.writeInt(-1);
        }
        if (switchAccount != null) {
            dest.writeInt(1);
            dest.writeInt(switchAccount.enabled ? 1 : 0);
            dest.writeString(switchAccount.text);
        } else {
            dest.writeInt(0);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    /**
     * The platform finds this static field by the name CREATOR when unparcelling, so it must stay
     * public, static and named this way.
     */
    public static final Creator<ConfigItem> CREATOR = new Creator<ConfigItem>() {
        @Override
        public ConfigItem createFromParcel(Parcel in) {
            return new ConfigItem(in);
        }

        @Override
        public ConfigItem[] newArray(int size) {
            return new ConfigItem[size];
        }
    };

    // 查看温馨提示
    public static class Detail {
        public String text;
        public String link;

        public Detail() {
        }
    }

    // 按钮：显示文字和点击动作
    public static class ButtonItem {
        public String text;
        public String action;

        public ButtonItem() {
        }
    }

    // 切换账号
    public static class SwitchAccount {
        public boolean enabled;
        public String text;

        public SwitchAccount() {
        }
    }
}
