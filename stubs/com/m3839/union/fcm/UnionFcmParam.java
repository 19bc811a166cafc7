// Stand-in for the account and anti-addiction service's SDK, written for this project.
package com.m3839.union.fcm;

/**
 * Start-up parameters for initSDK.
 */
public class UnionFcmParam {

    private String gameId;

    public String getGameId() {
        return gameId;
    }

    public static class Builder {

        private final UnionFcmParam param = new UnionFcmParam();

        /** Ignored by the stand-in. */
        public Builder setContact(String contact) {
            return this;
        }

        public Builder setGameId(String gameId) {
            param.gameId = gameId;
            return this;
        }

        /** Ignored by the stand-in: it shows no screen of its own. */
        public Builder setOrientation(int orientation) {
            return this;
        }

        public UnionFcmParam build() {
            return param;
        }
    }
}
