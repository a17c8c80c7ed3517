/*
 * Robolectric tests of the Login screen, each run against a fresh EnquiryServer rule, since JUnit
 * builds a new test instance and so a new rule for every test. They type into the email and
 * password fields, click sign-in or the forgot-password link, then check one of three results: the
 * values cached through DataCacheManager, a field error, or the latest toast.
 */
package com.tellelix.enquiry;

import static com.tellelix.enquiry.EnquiryServer.EMAIL;
import static com.tellelix.enquiry.EnquiryServer.PASSWORD;
import static com.tellelix.enquiry.EnquiryServer.await;
import static com.tellelix.enquiry.EnquiryServer.nextStarted;
import static com.tellelix.enquiry.EnquiryServer.signIn;
import static com.tellelix.enquiry.EnquiryServer.typeIntoLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public EnquiryServer server = new EnquiryServer();

    private static void awaitToast(String text) throws InterruptedException {
        // The comparison is made with `text` as the receiver, so before any toast, when the latest
        // text is null, the check is false instead of throwing.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signInCachesTheUserAndOpensHome() throws Exception {
        // Calling get() on what signIn returns yields the Drower activity, which then serves as
        // the context for reading the cache.
        Drower home = signIn(EMAIL, PASSWORD).get();
        DataCacheManager cache = DataCacheManager.getInstance(home);
        // User 7 of company 1 is the same account that OTPVerifyTest expects in its stored
        // preferences.
        assertEquals("7", cache.getData("user_login_id"));
        assertEquals("1", cache.getData("company_id"));
        assertEquals("Northwind Traders", cache.getData("company_name"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        Login login = typeIntoLogin(EMAIL, "wrong");
        login.findViewById(R.id.btnLogin).performClick();
        awaitToast("Invalid email or password");
        // Calling isEmpty() also requires getData to return an empty string for the unset key; a
        // null would throw and fail the test.
        assertTrue(DataCacheManager.getInstance(login).getData("user_login_id").isEmpty());
    }

    @Test
    public void badEmailShapeAndEmptyPasswordAreRefusedBeforeAnyCall() {
        Login login = typeIntoLogin("asha.northwind", PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        // "asha.northwind" has no '@', so the email field carries the error.
        assertEquals("Enter valid Mail", ((EditText) login.findViewById(R.id.etUser)).getError());

        login = typeIntoLogin(EMAIL, "");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Enter Password", ((EditText) login.findViewById(R.id.etPassword)).getError());
        // Null here means neither refused click started any activity.
        assertNull(nextStarted());
    }

    @Test
    public void forgotPasswordToastsTheServersAnswer() throws Exception {
        // The forgot link reads only the email, so the password is left blank.
        typeIntoLogin(EMAIL, "").findViewById(R.id.tvForgot).performClick();
        awaitToast("A password reset link has been sent to " + EMAIL);

        typeIntoLogin("nobody@northwind.example", "").findViewById(R.id.tvForgot).performClick();
        awaitToast("This email id is not registered with us");

        // An empty email is reported by toast, not as a field error as on sign-in.
        typeIntoLogin("", "").findViewById(R.id.tvForgot).performClick();
        awaitToast("Enter User ID");
    }
}
