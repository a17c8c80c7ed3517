/*
 * Tests the six-field OTP screen. Typing digits one at a time must move focus from field to field.
 * A right code must store the user in the "login" preferences and open Drower, whose header and
 * counts then match a normal sign-in. A wrong code must show the server's message. No submit
 * button is clicked in either case, so filling the sixth field is what sends the code.
 */
package com.tellelix.enquiry;

import static com.tellelix.enquiry.EnquiryServer.await;
import static com.tellelix.enquiry.EnquiryServer.open;
import static com.tellelix.enquiry.EnquiryServer.splash;
import static com.tellelix.enquiry.EnquiryServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OTPVerifyTest {

    @Rule
    public EnquiryServer server = new EnquiryServer();

    /** Types each digit into the focused field, as a keyboard does. */
    private static OTPVerify typeCode(String code) {
        // Gives the screen the email extra it is launched with, naming the account being verified.
        Intent intent = new Intent().putExtra("email", EnquiryServer.EMAIL);
        OTPVerify otp = Robolectric.buildActivity(OTPVerify.class, intent).setup().get();
        // The loop only ever appends to the currently focused view, so digits reach fields two to
        // six only if the screen moves focus forward after each one.
        otp.findViewById(R.id.etOTP1).requestFocus();
        for (char digit : code.toCharArray()) {
            ((EditText) otp.getWindow().getCurrentFocus()).append(String.valueOf(digit));
        }
        return otp;
    }

    @Test
    public void rightCodeStoresTheUserAndOpensHome() throws Exception {
        OTPVerify otp = typeCode("482913");
        for (int i = 0; i < 6; i++) {
            // The array maps position i to its field id; for "482913", field 4 (i = 3) must hold
            // "9".
            EditText field = otp.findViewById(new int[]{R.id.etOTP1, R.id.etOTP2, R.id.etOTP3,
                    R.id.etOTP4, R.id.etOTP5, R.id.etOTP6}[i]);
            assertEquals(String.valueOf("482913".charAt(i)), field.getText().toString());
        }
        // After the sixth digit the focus stays on the last field instead of moving further.
        assertSame(otp.findViewById(R.id.etOTP6), otp.getWindow().getCurrentFocus());

        // The right code alone leads to Drower.
        Drower home = open(Drower.class);
        // The preferences file "login" is private to the app, and its keys come from
        // commonVariables.
        SharedPreferences login = otp.getSharedPreferences("login", Context.MODE_PRIVATE);
        assertEquals("7", login.getString(commonVariables.UserId, null));
        assertEquals("1", login.getString(commonVariables.CompId, null));
        assertEquals("Asha Patel", login.getString(commonVariables.UserName, null));
        assertEquals("9876543210", login.getString(commonVariables.UserPhone, null));

        // Home is signed in as after Login, and the next launch skips Login.
        await(() -> text(home, R.id.bdgAllTotal).equals("Total 18"));
        // The drawer header is the first header view of nav_view.
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Asha Patel", text(header, R.id.tvHeaderName));
        assertEquals("Northwind Traders", text(header, R.id.tvCompanyName));
        splash(null);
        open(Drower.class);
    }

    @Test
    public void wrongCodeShowsTheServersMessage() throws Exception {
        // The six zeros complete the code, which sends it with no further action.
        typeCode("000000");
        await(() -> "Invalid OTP, please try again".equals(ShadowToast.getTextOfLatestToast()));
    }
}
