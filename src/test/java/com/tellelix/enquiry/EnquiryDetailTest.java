/*
 * Robolectric tests of EnquiryDetail against the stub server, each opening one enquiry by its "ID"
 * extra. Website and MID enquiries are expected in the web view and Direct and Live Chat enquiries
 * in the plain text view. Live chat bodies are checked for timestamps removed in both date orders,
 * and an unknown id is checked for the error toast.
 */
package com.tellelix.enquiry;

import static com.tellelix.enquiry.EnquiryServer.await;
import static com.tellelix.enquiry.EnquiryServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EnquiryDetailTest {

    @Rule
    public EnquiryServer server = new EnquiryServer();

    /**
     * Returns once either the type label has text or any toast has appeared, so the error path
     * does not wait out the full 5 s.
     */
    private static EnquiryDetail detail(String id) throws InterruptedException {
        Intent intent = new Intent().putExtra("ID", id);
        EnquiryDetail detail = Robolectric.buildActivity(EnquiryDetail.class, intent).setup().get();
        await(() -> text(detail, R.id.tvType).length() > 0 || ShadowToast.shownToastCount() > 0);
        return detail;
    }

    /**
     * Asserts that the HTML path was taken, then decodes the Base64 data that was last passed to
     * the web view's loadData.
     */
    private static String webPage(EnquiryDetail detail) {
        WebView webview = detail.findViewById(R.id.webview);
        assertEquals(View.VISIBLE, webview.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tvMsgBody).getVisibility());
        return new String(Base64.decode(shadowOf(webview).getLastLoadData().data, Base64.DEFAULT));
    }

    @Test
    public void eachTypeShowsItsLabelHeaderAndBody() throws Exception {
        EnquiryDetail website = detail("102");
        assertEquals("Website Enquiry", text(website, R.id.tvType));
        assertEquals("buyer2@customer2.example", text(website, R.id.tvEmailFrom));
        assertEquals("sales@northwind.example", text(website, R.id.tvEmailTo));
        assertEquals("Enquiry From Website - valve kits (2 inch)", text(website, R.id.tvSubject));
        // Matched by pattern, because the hour and minute depend on the test machine's time zone.
        assertTrue(text(website, R.id.tvDate).matches("\\d\\d Nov, 2026 \\d\\d:\\d\\d [AP]M"));
        String page = webPage(website);
        assertTrue(page.contains("<table class=\"table\"><tr><td >Product</td><td>Valve Kits</td>"));

        EnquiryDetail mid = detail("115");
        assertEquals("MID Portal Enquiry", text(mid, R.id.tvType));
        assertTrue(webPage(mid).contains("Buyer: Kiran Rao"));

        EnquiryDetail direct = detail("117");
        assertEquals("Direct Enquiry", text(direct, R.id.tvType));
        // Direct enquiries show their body as plain text, with the line breaks kept.
        assertEquals(View.GONE, direct.findViewById(R.id.webview).getVisibility());
        assertTrue(text(direct, R.id.tvMsgBody).startsWith("Dear Asha,\nPlease quote for 50"));

        EnquiryDetail live = detail("113");
        assertEquals("Live Chat Enquiry", text(live, R.id.tvType));
        assertEquals(View.GONE, live.findViewById(R.id.webview).getVisibility());
    }

    @Test
    public void liveChatTimestampsBecomeLineBreaksInEitherDateOrder() throws Exception {
        // 113 stamps its messages day first and 114 year first. In both, each stamp becomes a
        // blank line, and no year text remains.
        String dayFirst = text(detail("113"), R.id.tvMsgBody);
        assertFalse(dayFirst.contains("2026"));
        assertTrue(dayFirst.contains("\n\nMeera: Hello, do you ship to Pune? \n\nAgent: Yes"));

        String yearFirst = text(detail("114"), R.id.tvMsgBody);
        assertFalse(yearFirst.contains("2026"));
        assertTrue(yearFirst.contains("\n\nJohn: Is the 2 inch valve in stock? \n\nAgent: It is"));
    }

    @Test
    public void unknownEnquiryShowsTheErrorToast() throws Exception {
        // Id 999 is unknown to the stub server, so the error toast appears and no field is filled.
        EnquiryDetail unknown = detail("999");
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(unknown, R.id.tvType));
    }
}
