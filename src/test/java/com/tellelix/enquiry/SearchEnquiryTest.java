/*
 * Tests SearchEnquiry, which is reached from the Drower menu or built directly. A search with hits
 * puts the count in the title, lists matching rows and opens the detail for a tapped row. An empty
 * key is refused by toast, and a key with no hits shows the no-result panel and hides the list.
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
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchEnquiryTest {

    @Rule
    public EnquiryServer server = new EnquiryServer();

    /**
     * Each test assigns this before calling searchFor.
     */
    private SearchEnquiry search;

    /**
     * Focuses the field, sets the key and clicks search, in that order, so the screen sees the
     * field as focused when the click arrives.
     */
    private void searchFor(String key) {
        EditText field = search.findViewById(R.id.etSearch);
        // Robolectric reports the focus that a test gives, as a tap on the field would.
        shadowOf(search).setCurrentFocus(field);
        field.setText(key);
        search.findViewById(R.id.btnSearch).performClick();
    }

    @Test
    public void searchListsTheHitsAndARowOpensTheDetail() throws Exception {
        Drower home = signIn(EMAIL, PASSWORD).get();
        // The search menu item on Drower opens SearchEnquiry.
        shadowOf(home).clickMenuItem(R.id.search);
        search = open(SearchEnquiry.class);
        searchFor("gasket");
        // The hit count, here 2 for "gasket", is shown in the title.
        await(() -> search.getTitle().toString().equals("Enquiry (2)"));
        RecyclerView rows = search.findViewById(R.id.rvSearchedList);
        // Running the main looper lets the RecyclerView lay out its rows, so getChildAt returns
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("MID Portal lead - gasket sets", text(rows.getChildAt(0), R.id.tvMsgBody));
        // Tapping the second hit starts the detail with that row's ID, "106".
        rows.getChildAt(1).performClick();
        assertEquals("106", nextStarted().getStringExtra("ID"));
    }

    @Test
    public void emptyInputAndNoHitAreToldApart() throws Exception {
        signIn(EMAIL, PASSWORD);
        // Builds the screen directly, without going through the menu.
        search = Robolectric.buildActivity(SearchEnquiry.class).setup().get();
        searchFor("");
        // With no await, the empty-key toast must appear during the click itself.
        assertEquals("Please, Input some data", ShadowToast.getTextOfLatestToast());

        searchFor("no such words");
        // With no hits, the message replaces the list, and the title keeps its plain text without
        // a count.
        await(() -> text(search, R.id.search_text).equals("No search result found."));
        assertEquals(View.VISIBLE, search.findViewById(R.id.container_no_result).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.rvSearchedList).getVisibility());
        assertEquals("Search Enquiry", search.getTitle().toString());
    }
}
