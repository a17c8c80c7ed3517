package com.tellelix.enquiry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ClickActionHelper {
    /**
     * The payload only drives a class lookup; the bundle becomes the detail screen's extras.
     */
    public static void startActivity(String payload, Bundle bundle, Context context) {
        // The resolved class is not used; the detail screen is always opened
        try {
            // A lookup failure is swallowed, so an unknown payload still opens the screen.
            Class.forName(payload);
        } catch (ClassNotFoundException e) {
        }

        Intent intent = new Intent(context, EnquiryDetail.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
