// Stand-in for the account and anti-addiction service's SDK, written for this project.
package com.m3839.union.fcm;

/**
 * A signed-in account.
 */
public class UnionFcmUser {

    private final String id;
    private final String nick;
    private final String platform;

    public UnionFcmUser(String id, String nick, String platform) {
        this.id = id;
        this.nick = nick;
        this.platform = platform;
    }

    public String getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public String getPlatform() {
        return platform;
    }

    @Override
    public String toString() {
        return "UnionFcmUser{id=" + id + ", nick=" + nick + ", platform=" + platform + "}";
    }
}
