/*
 * Tests that a push message posts a notification and that tapping it opens EnquiryDetail for the
 * message's tag. Also tests that ClickActionHelper opens the detail from a bundle of extras even
 * when the action it is given names no known target.
 */
package com.tellelix.enquiry;

import static com.tellelix.enquiry.EnquiryServer.await;
import static com.tellelix.enquiry.EnquiryServer.open;
import static com.tellelix.enquiry.EnquiryServer.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Rule
    public EnquiryServer server = new EnquiryServer();

    /**
     * A non-empty tvType shows the detail has loaded its enquiry, so callers can read the other
     * fields at once.
     */
    private static EnquiryDetail awaitDetail() throws InterruptedException {
        EnquiryDetail detail = open(EnquiryDetail.class);
        await(() -> text(detail, R.id.tvType).length() > 0);
        return detail;
    }

    @Test
    public void pushMessageNotificationOpensItsEnquiry() throws Exception {
        // The two extras are the keys RemoteMessage reads as the notification's title and tag;
        // "113" is the enquiry to open.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("gcm.notification.title", "New enquiry from Meera")
                .putExtra("gcm.notification.tag", "113");
        // handleIntent wraps the extras in a RemoteMessage and passes it to onMessageReceived.
        Robolectric.setupService(MyFirebaseMessagingService.class).handleIntent(message);

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The one message leaves two notifications posted, and the test inspects the one at index
        // 1.
        assertEquals(2, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(1);
        // The message title shows as the notification's content text.
        assertEquals("New enquiry from Meera", shadowOf(notification).getContentText());

        // Sending the content intent acts as the tap, which should open enquiry 113.
        notification.contentIntent.send();
        EnquiryDetail detail = awaitDetail();
        assertEquals("Live Chat Enquiry", text(detail, R.id.tvType));
        assertEquals("visitor.meera@mail.example", text(detail, R.id.tvEmailFrom));
    }

    @Test
    public void clickActionOpensTheDetailWithTheBundlesExtras() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("ID", "117");
        // Any set-up activity will do as the context the helper starts from.
        Login from = Robolectric.buildActivity(Login.class).setup().get();
        // "no.such.Payload" matches no activity, yet the detail opens with ID 117, so an unknown
        // action falls back to EnquiryDetail.
        ClickActionHelper.startActivity("no.such.Payload", extras, from);
        assertEquals("Direct Enquiry", text(awaitDetail(), R.id.tvType));
    }
}
