/*
 * Stand-in for the TaoBao sign-in SDK (sign-in services are not rebuilt): nobody is signed in
 * unless a test signs an account in with setAccount.
 */
package thirdparty.taobao;

import com.app.baseproduct.model.bean.TaoBaoB;

public class TaoBaoLogin {
    private static TaoBaoB account;

    public static boolean isLogin() {
        return account != null;
    }

    /** @return the signed-in account, or null when the user did not sign in */
    public static TaoBaoB login() {
        return account;
    }

    public static void logout() {
        account = null;
    }

    public static void setAccount(TaoBaoB signedIn) {
        account = signedIn;
    }
}
