/*
 * Robolectric tests of EnquiryList paging against the stub server, plus a reflective check of the
 * adapter's date formatting. Scrolling to the last row fires the adapter's load-more. The tests
 * check that paging adds a second page, stops at the count it was given, and that tapping a row
 * starts a detail screen carrying the row's ID.
 */
package com.tellelix.enquiry;

import static com.tellelix.enquiry.EnquiryServer.EMAIL;
import static com.tellelix.enquiry.EnquiryServer.PASSWORD;
import static com.tellelix.enquiry.EnquiryServer.await;
import static com.tellelix.enquiry.EnquiryServer.nextStarted;
import static com.tellelix.enquiry.EnquiryServer.open;
import static com.tellelix.enquiry.EnquiryServer.signIn;
import static com.tellelix.enquiry.EnquiryServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class EnquiryListTest {

    @Rule
    public EnquiryServer server = new EnquiryServer();

    /**
     * Shows the last row so the adapter fires load-more. The sleep gives the request time to go
     * out, and the second idle runs any callback that has arrived, but callers still await the row
     * count.
     */
    private static RecyclerView scrolledToEnd(EnquiryList list) throws InterruptedException {
        RecyclerView rows = list.findViewById(R.id.rvEnquiryList);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        return rows;
    }

    @Test
    public void listPagesThroughAllOfTheTypeAndOpensARow() throws Exception {
        Drower home = signIn(EMAIL, PASSWORD).get();
        await(() -> text(home, R.id.bdgWebsiteTotal).equals("Total 12"));
        home.findViewById(R.id.tvListWebsite).performClick();
        EnquiryList list = open(EnquiryList.class);
        assertEquals("Website Enquiries", list.getTitle().toString());
        RecyclerView rows = list.findViewById(R.id.rvEnquiryList);
        // The first page holds 10 rows, and the second brings the Website total to 12, matching
        // the count the home screen passed.
        await(() -> rows.getAdapter().getItemCount() == 10);

        scrolledToEnd(list);
        await(() -> rows.getAdapter().getItemCount() == 12);
        assertEquals("Website Enquiry", text(rows.getChildAt(0), R.id.tvType));

        // Position 11 is the twelfth and last row, loaded by the second page.
        RecyclerView.ViewHolder last = scrolledToEnd(list).findViewHolderForAdapterPosition(11);
        assertEquals("Enquiry From Website - centrifugal pumps (urgent", text(last.itemView, R.id.tvMsgBody));
        last.itemView.performClick();
        // A tap starts the detail screen with this row's enquiry ID as the "ID" extra.
        assertEquals("101", nextStarted().getStringExtra("ID"));
    }

    @Test
    public void pagingStopsAtTheCountItWasGiven() throws Exception {
        // Signing in fills the cached company_id that EnquiryList reads.
        signIn(EMAIL, PASSWORD);
        Intent intent = new Intent().putExtra("Type", "Website").putExtra("count", 10).putExtra("title", "Website");
        EnquiryList list = Robolectric.buildActivity(EnquiryList.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvEnquiryList);
        await(() -> rows.getAdapter().getItemCount() == 10);
        // The server holds 12 Website enquiries, but with count 10 a scroll to the end sends no
        // second request.
        assertEquals(10, scrolledToEnd(list).getAdapter().getItemCount());
    }

    @Test
    public void dateTextFallsBackToWhatCouldBeCut() throws Exception {
        // The date helper is private, so reflection reaches it. A null context suffices because
        // the helper does not use it.
        EnquiryListAdapter adapter = new EnquiryListAdapter(new ArrayList<>(), R.layout.list_card, null, "");
        Method format = EnquiryListAdapter.class.getDeclaredMethod("getDateFromString", String.class);
        format.setAccessible(true);
        // A /Date(ms)/ value is formatted as a local date: 1500000000000 ms falls in July 2017.
        assertTrue(((String) format.invoke(adapter, "/Date(1500000000000)/")).matches("\\d\\d Jul, 2017 \\d\\d:\\d\\d [AP]M"));
        assertEquals("Plain subject", format.invoke(adapter, "Plain subject"));
        // Text that does not parse as a number is returned cut out of its wrapper. If there is no
        // closing bracket, the rest of the text is kept, and "()" gives an empty string.
        assertEquals("abc", format.invoke(adapter, "/Date(abc)/"));
        assertEquals("123", format.invoke(adapter, "/Date(123"));
        assertEquals("", format.invoke(adapter, "()"));
    }
}
