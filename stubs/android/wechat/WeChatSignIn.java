// Plain stand-in for the WeChat sign-in SDK (WeChat sign-in is a sign-in service that can't be had here): only what
// LoginActivity calls. Nothing talks to WeChat; the profile the WeChat app on this device would hand back is set
// beforehand (by a test, or by whoever starts the app), and a sign-in without one is a cancelled/failed sign-in.
package wechat;

public final class WeChatSignIn {

    private static volatile Profile profile;

    private WeChatSignIn() {
    }

    /** The profile the next sign-ins hand back; null makes them fail as a cancelled sign-in does. */
    public static void setProfile(Profile answer) {
        profile = answer;
    }

    /** Signs in through WeChat: the signed-in user's profile, or null when the sign-in was cancelled or failed. */
    public static Profile signIn() {
        return profile;
    }

    /**
     * The WeChat user's profile as the sign-in hands it back. WeChat also sends nickname, sex, photo and openid; the
     * app logs in with the unionid alone, so only that is kept.
     */
    public static final class Profile {
        private final String unionid;

        public Profile(String unionid) {
            this.unionid = unionid;
        }

        /** The id of the WeChat user across all of one developer's apps. */
        public String getUnionid() {
            return unionid;
        }
    }
}
