/*
 * Robolectric tests of the home screen, Drower, run against the stub server that the EnquiryServer
 * rule starts fresh for each test. Each test signs in through Login with signIn, then drives the
 * drawer menu, dialogs and lifecycle, and checks the badges, the cached data and the activity that
 * starts next. await runs the main looper until the Retrofit callbacks have updated the views. The
 * expected numbers and names come from the stub server's data for each account.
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
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class DrowerTest {

    /**
     * A new server and cleared RetrofitClient and DataCacheManager singletons for every test, so
     * cache state never carries over.
     */
    @Rule
    public EnquiryServer server = new EnquiryServer();

    private static NavigationView drawer(Drower home) {
        return home.findViewById(R.id.nav_view);
    }

    /**
     * Runs the drawer item's handler as a tap on that menu item would.
     */
    private static void pick(Drower home, int item) {
        drawer(home).getMenu().performIdentifierAction(item, 0);
    }

    /**
     * Waits for any AlertDialog to appear and returns the most recent one, so it relies on the
     * target dialog being the last one shown.
     */
    private static AlertDialog awaitDialog() throws InterruptedException {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void homeShowsHeaderTotalsAndUnreadBadges() throws Exception {
        Drower home = signIn(EMAIL, PASSWORD).get();
        // The overall total of 18 equals the sum of the four types checked below: 2 + 2 + 12 + 2.
        await(() -> text(home, R.id.bdgAllTotal).equals("Total 18"));
        assertEquals("Total 2", text(home, R.id.bdgLiveTotal));
        assertEquals("Total 2", text(home, R.id.bdgMIDTotal));
        assertEquals("Total 12", text(home, R.id.bdgWebsiteTotal));
        assertEquals("Total 2", text(home, R.id.bdgDirectTotal));
        assertEquals("11 Unread", text(home, R.id.bdgAll));
        assertEquals("8 Unread", text(home, R.id.bdgWebsite));
        assertEquals("1 Unread", text(home, R.id.bdgLive));

        View header = drawer(home).getHeaderView(0);
        assertEquals("Asha Patel", text(header, R.id.tvHeaderName));
        assertEquals("Northwind Traders", text(header, R.id.tvCompanyName));
        assertEquals("Valid Till : 15-03-2027", text(header, R.id.tvHeaderMail));
        assertTrue(drawer(home).getMenu().findItem(R.id.nav_company_select).isVisible());
    }

    @Test
    public void closedServiceClearsTheDataAndReturnsToLogin() throws Exception {
        // This account's sign-in makes the home screen show a dialog straight away. Its positive
        // button wipes the cached login and sends the user to Login.
        Drower home = signIn("ravi@contoso.example", "secret2").get();
        awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the button click posted before the cache is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", DataCacheManager.getInstance(home).getData("user_login_id"));
        // open fails unless the next started activity is Login.
        open(Login.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void returningHomeRefreshesTheUnreadBadges() throws Exception {
        ActivityController<Drower> home = signIn(EMAIL, PASSWORD);
        await(() -> text(home.get(), R.id.bdgWebsite).equals("8 Unread"));
        Intent detail = new Intent(home.get(), EnquiryDetail.class).putExtra("ID", "102");
        EnquiryDetail opened = Robolectric.buildActivity(EnquiryDetail.class, detail).setup().get();
        // Waits until the detail has loaded, so its request reaches the server before home
        // refreshes.
        await(() -> text(opened, R.id.tvType).length() > 0);
        // The pause and resume run the home screen's resume path, after which Website drops from 8
        // to 7 unread and All from 11 to 10.
        home.pause().resume();
        await(() -> text(home.get(), R.id.bdgWebsite).equals("7 Unread"));
        assertEquals("10 Unread", text(home.get(), R.id.bdgAll));
    }

    @Test
    public void switchingCompanyShowsTheNewCompanysCounts() throws Exception {
        ActivityController<Drower> home = signIn(EMAIL, PASSWORD);
        pick(home.get(), R.id.nav_company_select);
        CompanySelectionActivity companies = open(CompanySelectionActivity.class);
        RecyclerView list = companies.findViewById(R.id.recycler);
        // The stub server offers two companies, and the current one, shown first, is ticked.
        assertEquals(2, list.getChildCount());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.img_selection).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.img_selection).getVisibility());

        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.img_selection).getVisibility());
        // Choosing the second row stores its id in the cache at once, before home is resumed.
        assertEquals("2", DataCacheManager.getInstance(companies).getData("company_id"));

        // After the resume, the home screen shows the counts and header for company 2: a total of
        // 4, with 1 from Website.
        home.pause().resume();
        await(() -> text(home.get(), R.id.bdgAllTotal).equals("Total 4"));
        assertEquals("Total 1", text(home.get(), R.id.bdgWebsiteTotal));
        assertEquals("Contoso Tools", text(drawer(home.get()).getHeaderView(0), R.id.tvCompanyName));
    }

    @Test
    public void helpLoadsTheServersHelpUrlOrTheDefault() throws Exception {
        // Opened with no extras and before sign-in, WebPages falls back to its built-in help URL.
        WebPages fresh = Robolectric.buildActivity(WebPages.class).setup().get();
        assertEquals("https://www.help-portal.example/contactus/ContactUsEnqApp",
                shadowOf((WebView) fresh.findViewById(R.id.web_view)).getLastLoadedUrl());

        Drower home = signIn(EMAIL, PASSWORD).get();
        pick(home, R.id.nav_Privacy);
        WebPages help = open(WebPages.class);
        // After sign-in, the help item loads the URL that the server sent for this account
        // instead.
        assertEquals("https://help.northwind.example/enquiry-app",
                shadowOf((WebView) help.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void signOutClearsTheCacheAndOpensLogin() throws Exception {
        Drower home = signIn(EMAIL, PASSWORD).get();
        pick(home, R.id.nav_Logout);
        awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        open(Login.class);
        // The toast text comes from the sign-out flow once the positive button is clicked and
        // Login has opened.
        assertEquals("Logged out successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("", DataCacheManager.getInstance(home).getData("user_login_id"));
    }

    @Test
    public void backAsksToExitAndYesLeavesToTheHomeScreen() throws Exception {
        Drower home = signIn(EMAIL, PASSWORD).get();
        home.onBackPressed();
        AlertDialog dialog = awaitDialog();
        assertEquals("Exit App", shadowOf(dialog).getTitle().toString());
        // The app ends its process after leaving; the test keeps the JVM running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // Allows every other permission check, including the setSecurityManager(null) in the
            // finally block.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // fail throws an AssertionError, which the catch below does not take, so a click that
            // does not exit fails the test.
            fail("the app did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // Before exiting, the app starts the launcher's home screen and finishes the home
        // activity.
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(home.isFinishing());
    }
}
