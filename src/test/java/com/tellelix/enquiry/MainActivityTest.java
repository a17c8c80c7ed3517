/*
 * Tests where MainActivity routes after its splash. With nothing stored it opens Login, after a
 * sign-in it opens Drower, and a "tag" extra in the launch intent is carried through Drower into
 * the next activity it starts.
 */
package com.tellelix.enquiry;

import static com.tellelix.enquiry.EnquiryServer.EMAIL;
import static com.tellelix.enquiry.EnquiryServer.PASSWORD;
import static com.tellelix.enquiry.EnquiryServer.nextStarted;
import static com.tellelix.enquiry.EnquiryServer.open;
import static com.tellelix.enquiry.EnquiryServer.signIn;
import static com.tellelix.enquiry.EnquiryServer.splash;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public EnquiryServer server = new EnquiryServer();

    @Test
    public void freshInstallOpensLoginAfterSplash() throws Exception {
        splash(null);
        open(Login.class);
    }

    @Test
    public void signedInLaunchGoesStraightToHome() throws Exception {
        // Signing in first stores the user, which makes the launch skip Login.
        signIn(EMAIL, PASSWORD);
        splash(null);
        open(Drower.class);
    }

    @Test
    public void notificationTagIsHandedThroughHomeToTheDetail() throws Exception {
        signIn(EMAIL, PASSWORD);
        // Tag "113" rides on the launch intent as it would on a tapped notification.
        splash(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tag", "113"));
        open(Drower.class);
        // Drower forwards the tag under the key "ID".
        assertEquals("113", nextStarted().getStringExtra("ID"));
    }
}
