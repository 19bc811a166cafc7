// Stand-in for the account and anti-addiction service's SDK, written for this project.
package com.m3839.union.fcm;

/**
 * Start-up parameters for initSDK.
 */
public class UnionFcmParam {

    private String contact;
    private String gameId;
    private int orientation;

    public String getGameId() {
        return gameId;
    }

    public static class Builder {

        private final UnionFcmParam param = new UnionFcmParam();

        public Builder setContact(String contact) {
            param.contact = contact;
            return this;
        }

        public Builder setGameId(String gameId) {
            param.gameId = gameId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            param.orientation = orientation;
            return this;
        }

        public UnionFcmParam build() {
            return param;
        }
    }
}
