/*
 * Stand-in for the WeChat sign-in SDK (sign-in services are not rebuilt): the user always grants
 * access, and the grant code names the request it answers.
 */
package thirdparty.wechat;

public class WeChatLogin {
    public interface Callback {
        void onGrant(String code);
    }

    public static void authorize(String state, Callback callback) {
        callback.onGrant("wx_grant_" + state);
    }
}
