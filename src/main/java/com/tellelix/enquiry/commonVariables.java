package com.tellelix.enquiry;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Keys of the "login" preferences that OTPVerify fills, and the network check the screens make
 * before a call.
 */
public class commonVariables {
    public static final String UserId = "UserId";
    public static final String CompId = "CompId";
    public static final String UserName = "UserName";
    public static final String UserEmail = "UserEmail";
    public static final String LiveChatStatus = "LiveChatStatus";
    public static final String UserPhone = "UserPhone";

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
