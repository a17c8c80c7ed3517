/*
 * Shows the enquiry dashboard: per-source totals and unread badges for live chat, MID, website and
 * direct enquiries, plus a combined "All" row, inside a navigation drawer that offers logout, a
 * privacy page and company switching, with a search action in the toolbar. onCreate reads the
 * cached login and company data, fills the drawer header, draws totals from the cached home data,
 * and then requests a push token; the token result feeds updateToken, which caches the server
 * response as "user_home_data" and redraws both totals and unread badges. onResume either re-runs
 * updateToken when the cached company id no longer matches the held one, or only refetches unread
 * counts. The count fields are shared between setTotalCount, which writes them, and the row click
 * listeners, which read them at click time.
 */
package com.tellelix.enquiry;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own drawer listener, so every drawer tap arrives in
 * onNavigationItemSelected.
 */
public class Drower extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {


    /**
     * Badges without the Total suffix show unread counts written by setUnreadCount; the Total
     * badges show overall counts written by setTotalCount.
     */
    TextView bdgMID, bdgLive, bdgWebsite, bdgDirect, bdgAll, bdgMIDTotal
            , bdgDirectTotal, bdgLiveTotal, bdgWebsiteTotal, bdgAllTotal;
    RelativeLayout tvListLiveChat, tvListMID, tvListWebsite, tvListDirect, tvListAll;
    /**
     * Per-source totals set only by setTotalCount and passed to EnquiryList as the "count" extra;
     * a source reporting zero or less keeps 0.
     */
    private int midCount, livechatCount, websiteCount, directCount, allCount;
    pojo logoutResponsesData;
    pojoUpdateToken updateResponsesData;
    /**
     * ADVT_Date holds the validity date after getADVTDate has reformatted it to dd-MM-yyyy.
     */
    String UserName, UserEmail, ADVT_Date, UserId,CompanyName;
    private TextView tvHeaderMail;
    private TextView navUsername, tvCompanyName;
    /**
     * Held so onResume can tell whether the cached company id has changed since it was last read.
     */
    private String CompanyId;
    private int getCount = 0;
    /**
     * Push token from the last completed fetch; it stays null until a fetch succeeds and is sent
     * as-is by updateToken.
     */
    String refreshedToken;
    /**
     * Kept so setTotalCount can reveal the company switch item once the cached home data lists
     * companies.
     */
    private MenuItem menuChangeCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drower);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Window window = this.getWindow();
        // Clearing the translucent flag and adding the system bar flag lets the window paint the
        // status bar background itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Counts start at zero, so a row tapped before any data arrives passes a count of 0.
        midCount = 0;
        livechatCount = 0;
        websiteCount = 0;
        directCount = 0;
        allCount = 0;
        // These ids are read once here; UserId and CompanyId go into every API call below, and
        // CompanyId is refreshed again in onResume.
        UserId = DataCacheManager.getInstance(this).getData("user_login_id");
        CompanyId = DataCacheManager.getInstance(this).getData("company_id");
        CompanyName = DataCacheManager.getInstance(this).getData("company_name");
        // Any exception while reading the cached login data is caught, so setup carries on with
        // UserName, UserEmail and ADVT_Date left null.
        try {
            pojoVerifyOTP verifyResponsesData = (pojoVerifyOTP) DataCacheManager.getInstance(this).getData("user_login_data", pojoVerifyOTP.class);
            UserName = verifyResponsesData.getData().getUserName();
            UserEmail = verifyResponsesData.getData().getUserEmail();
            ADVT_Date = (String) verifyResponsesData.getData().getADVTDate();
            ADVT_Date = getADVTDate(ADVT_Date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        tvListAll = findViewById(R.id.tvListAll);
        tvListLiveChat = findViewById(R.id.tvListLiveChat);
        tvListMID = findViewById(R.id.tvListMID);
        tvListWebsite = findViewById(R.id.tvListWebsite);
        tvListDirect = findViewById(R.id.tvListDirect);

        bdgMID = findViewById(R.id.bdgMID);
        bdgDirect = findViewById(R.id.bdgDirect);
        bdgLive = findViewById(R.id.bdgLive);
        bdgWebsite = findViewById(R.id.bdgWebsite);
        bdgAll = findViewById(R.id.bdgAll);

        bdgMIDTotal = findViewById(R.id.bdgMIDTotal);
        bdgDirectTotal = findViewById(R.id.bdgDirectTotal);
        bdgLiveTotal = findViewById(R.id.bdgLiveTotal);
        bdgWebsiteTotal = findViewById(R.id.bdgWebsiteTotal);
        bdgAllTotal = findViewById(R.id.bdgAllTotal);

        // Each row listener sends a fixed Type key, the current count field and a title string, so
        // the count reflects the latest setTotalCount run rather than the value at onCreate.
        tvListAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Drower.this, EnquiryList.class);
                intent.putExtra("Type", "All");
                intent.putExtra("count", allCount);
                intent.putExtra("title", getString(R.string.lbl_all_enquiries));
                startActivity(intent);
            }
        });

        tvListLiveChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Drower.this, EnquiryList.class);
                intent.putExtra("Type", "Live");
                intent.putExtra("count", livechatCount);
                intent.putExtra("title", getString(R.string.lbl_enquiries_live_chat));
                startActivity(intent);
            }
        });
        tvListMID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Drower.this, EnquiryList.class);
                intent.putExtra("Type", "Mid");
                intent.putExtra("count", midCount);
                intent.putExtra("title", getString(R.string.lbl_enquiries_mid));
                startActivity(intent);
            }
        });
        tvListWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Drower.this, EnquiryList.class);
                intent.putExtra("Type", "Website");
                intent.putExtra("count", websiteCount);
                intent.putExtra("title", getString(R.string.lbl_enquiries_from_website));
                startActivity(intent);
            }
        });
        tvListDirect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Drower.this, EnquiryList.class);
                intent.putExtra("Type", "Direct");
                intent.putExtra("count", directCount);
                intent.putExtra("title", getString(R.string.lbl_direct_enquiries));
                startActivity(intent);
            }
        });

        // For toggle button in navigation drawer
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's drawer icon to the drawer; syncState makes the icon match
        // the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.black));

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Hidden by default; setTotalCount makes it visible only when the cached home data has a
        // non-empty company list.
        menuChangeCompany = navigationView.getMenu().findItem(R.id.nav_company_select);
        if (menuChangeCompany != null) {
            menuChangeCompany.setVisible(false);//Hide menu item
        }

        // Index 0 is the drawer's first header view, which holds the name, mail, company and
        // version labels.
        View headerView = navigationView.getHeaderView(0);
        navUsername = headerView.findViewById(R.id.tvHeaderName);
        tvHeaderMail = headerView.findViewById(R.id.tvHeaderMail);
        tvCompanyName = headerView.findViewById(R.id.tvCompanyName);
        TextView txtVersion = headerView.findViewById(R.id.lbl_version);
        txtVersion.setText("Version 9 (1.0.9)");

        // substring(0, 10) throws if ADVT_Date is null or shorter than ten characters; the catch
        // keeps the labels that were already set. A dd-MM-yyyy date from getADVTDate is exactly
        // ten characters, so the whole date is kept.
        try {
            tvCompanyName.setText(CompanyName);
            navUsername.setText(UserName);
            tvHeaderMail.setText("Valid Till : " + ADVT_Date.substring(0, 10));
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // When the launching intent carries a "tag" extra, EnquiryDetail opens straight away on
        // top of this screen, with the tag passed as ID only when it is non-empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("tag")) {
                String tag = extras.getString("tag");
                Intent mainIntent = new Intent(this, EnquiryDetail.class);
                if (!tag.isEmpty()) {
                    mainIntent.putExtra("ID", tag);
                }
                startActivity(mainIntent);
            }
        }


        // Totals are drawn from the cached home data first, so badges show before any network
        // call; updateToken redraws them once the server answers.
        setTotalCount();
        getFCMToken();
    }

    /**
     * Counts completed token fetches; with the check against 3 below, at most three fetches are
     * made per onCreate.
     */
    private int tryFetchTokenCount = 0;

    /**
     * Requests the push token and, on completion, stores it and calls updateToken even if the
     * token is null. If getResult throws, refreshedToken keeps its earlier value. The attempt
     * counter is raised after every completion; while the token is still null or empty and fewer
     * than three attempts have been made, another fetch is posted on the main looper after one
     * second. Example: fetches 1 and 2 return nothing, giving counts 1 and 2, so each schedules a
     * retry; fetch 3 brings the count to 3 and stops.
     */
    private void getFCMToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (task.isComplete()) {
                        try {
                            refreshedToken = task.getResult();
                            updateToken();

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        tryFetchTokenCount++;
                        if ((refreshedToken == null || refreshedToken.isEmpty()) && tryFetchTokenCount < 3)
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                getFCMToken();
                            }, 1000);
                    }
                });
    }


    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only with the drawer closed does it ask to leave the
        // app.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            new AlertDialog.Builder(Drower.this)
                    .setTitle("Exit App")
                    .setMessage("Are you sure?")
                    .setPositiveButton("yes", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            // The home intent moves the user to the launcher before this activity
                            // is finished and the process exits.
                            Intent startMain = new Intent(Intent.ACTION_MAIN);
                            startMain.addCategory(Intent.CATEGORY_HOME);
                            startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(startMain);
                            finish();
                            System.exit(0);
                        }
                    })
                    .setNegativeButton("no", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    }).show();

        }
    }

    /**
     * The company id is read again on every resume. When it differs from the held one, the new
     * name is shown and updateToken refreshes totals and unread badges together. Otherwise only
     * the unread counts are refetched and the totals stay as they are.
     */
    protected void onResume() {
        super.onResume();
        String CompanyIdNew = DataCacheManager.getInstance(Drower.this).getData("company_id");
        if (CompanyIdNew != CompanyId) {
            CompanyId = CompanyIdNew;
            CompanyName = DataCacheManager.getInstance(Drower.this).getData("company_name");
            tvCompanyName.setText(CompanyName);
            updateToken();
        } else
            GetUnreadEnquiriesCount();

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every branch falls through to closing the drawer, and returning true marks the tapped
        // item as selected.
        int id = item.getItemId();

        if (id == R.id.nav_Logout) {
            new AlertDialog.Builder(Drower.this)
                    .setTitle("Logout?")
                    .setMessage("Are you sure?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Logout runs only after the user confirms; "No" just dismisses the
                            // dialog.
                            signOut();
                        }

                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();

        } else if (id == R.id.nav_Privacy) {
            Intent ef = new Intent(this, WebPages.class);
            startActivity(ef);

        } else if (id == R.id.nav_company_select) {

            Intent intent = new Intent(this, CompanySelectionActivity.class);
            // This activity does not read the result here; a company change is picked up on
            // return, when onResume compares the cached company id.
            startActivityForResult(intent, 100);

        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the search action; onOptionsItemSelected opens SearchEnquiry for it and passes any
        // other item to the superclass.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.search:
                Intent intent = new Intent(Drower.this, SearchEnquiry.class);
                startActivity(intent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Calls the logout API for UserId behind a progress dialog. On a "success" status it shows the
     * server message, clears all cached data, opens Login and finishes. Any other status only
     * shows the message. A network failure, or an exception while reading the body, shows a
     * generic retry message.
     */
    private void signOut() {
        final ProgressDialog progressDialog = new ProgressDialog(Drower.this);
        // Not cancelable, so the user cannot act on the screen while the logout call is pending.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();
        Call<pojo> call = RetrofitClient
                .getInstance().getApi().getUserLogout(UserId);

        call.enqueue(new Callback<pojo>() {
            @Override
            public void onResponse(Call<pojo> call, Response<pojo> response) {

                try {

                    logoutResponsesData = response.body();
                    // The dialog is dismissed before the status is read, so it still closes if a
                    // null body makes getStatus throw.
                    progressDialog.dismiss();
                    if (logoutResponsesData.getStatus().equals("success")) {
                        Toast.makeText(Drower.this, logoutResponsesData.getMessage(), Toast.LENGTH_SHORT).show();
                        DataCacheManager.getInstance(Drower.this).clearAllData();
                        Intent i = new Intent(Drower.this, Login.class);
                        startActivity(i);
                        finish();
                    } else {
                        Toast.makeText(Drower.this, logoutResponsesData.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(Drower.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<pojo> call, Throwable t) {

                progressDialog.dismiss();
                Toast.makeText(Drower.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Posts UserId, the current push token and CompanyId. Responses without a "success" status,
     * failures and exceptions are ignored without a message. On success the help URL is cached
     * only when non-empty, the whole response is cached, and the account status decides between a
     * blocking dialog and redrawing the badges.
     */
    private void updateToken() {
        Call<pojoUpdateToken> call =
                RetrofitClient.getInstance().getApi().getUserInfo(UserId, refreshedToken, CompanyId);
        call.enqueue(new Callback<pojoUpdateToken>() {


            @Override
            public void onResponse(Call<pojoUpdateToken> call, Response<pojoUpdateToken> response) {

                try {
                    updateResponsesData = response.body();
                    if (updateResponsesData.getStatus().equals("success")) {
                        if (updateResponsesData.getHelpUrl() != null && !updateResponsesData.getHelpUrl().isEmpty()) {
                            DataCacheManager.getInstance(Drower.this).storeData("help_url", updateResponsesData.getHelpUrl());
                        }

                        // Must be stored before setTotalCount runs, because setTotalCount reads
                        // the totals from this cache entry and not from the response object.
                        DataCacheManager.getInstance(Drower.this)
                                .storeData("user_home_data", updateResponsesData, pojoUpdateToken.class);

                        // Status 1 shows a dialog whose only button clears the cache and returns
                        // to Login; in that case the badges are not redrawn.
                        if (updateResponsesData.getData().getUserStatus() == 1) {
                            new AlertDialog.Builder(Drower.this)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setTitle("Your Service is temporarily closed, for forther information please contact to our executive.")
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            DataCacheManager.getInstance(Drower.this).clearAllData();
                                            Intent i = new Intent(Drower.this, Login.class);
                                            startActivity(i);
                                            finish();
                                        }

                                    }).show();
                        } else {
                            setTotalCount();
                            setUnreadCount(updateResponsesData);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<pojoUpdateToken> call, Throwable t) {
            }
        });
    }

    /**
     * Resets all counts to zero and redraws the Total badges from the cached "user_home_data". If
     * nothing is cached, the counts stay zero and the badges are left untouched. Each source with
     * a positive count stores it, shows "Total n" and becomes visible; otherwise it is hidden. The
     * All total is the sum of the positive sources. Example: live 4, MID 0, website 2, direct 1
     * hides the MID badge and shows "Total 7" for All, with allCount set to 7.
     */
    private void setTotalCount() {

        midCount = 0;
        livechatCount = 0;
        websiteCount = 0;
        directCount = 0;
        allCount = 0;

        pojoUpdateToken data = (pojoUpdateToken) DataCacheManager.getInstance(this).getData("user_home_data", pojoUpdateToken.class);

        if (data != null) {

            // This only ever makes the company item visible; nothing here hides it again once
            // companies are listed.
            if (data.getCompanies() != null && data.getCompanies().size() > 0)
                if (menuChangeCompany != null)
                    menuChangeCompany.setVisible(true);

            // Texts are cleared first so a hidden badge holds no stale total.
            bdgLiveTotal.setText("");
            bdgMIDTotal.setText("");
            bdgWebsiteTotal.setText("");
            bdgDirectTotal.setText("");
            bdgAllTotal.setText("");

            int lAllCount = 0;

            if (data.getLiveEnquiryCount() > 0) {
                livechatCount = data.getLiveEnquiryCount();
                bdgLiveTotal.setText("Total " + data.getLiveEnquiryCount());
                lAllCount = lAllCount + data.getLiveEnquiryCount();
                bdgLiveTotal.setVisibility(View.VISIBLE);
            } else {
                bdgLiveTotal.setVisibility(View.GONE);
            }

            if (data.getMidEnquiryCount() > 0) {
                midCount = data.getMidEnquiryCount();
                bdgMIDTotal.setText("Total " + data.getMidEnquiryCount());
                lAllCount = lAllCount + data.getMidEnquiryCount();
                bdgMIDTotal.setVisibility(View.VISIBLE);
            } else {
                bdgMIDTotal.setVisibility(View.GONE);
            }

            if (data.getWebsiteEnquiryCount() > 0) {
                websiteCount = data.getWebsiteEnquiryCount();
                bdgWebsiteTotal.setText("Total " + data.getWebsiteEnquiryCount());
                lAllCount = lAllCount + data.getWebsiteEnquiryCount();
                bdgWebsiteTotal.setVisibility(View.VISIBLE);
            } else {
                bdgWebsiteTotal.setVisibility(View.GONE);
            }

            if (data.getDirectEnquiryCount() > 0) {
                directCount = data.getDirectEnquiryCount();
                bdgDirectTotal.setText("Total " + data.getDirectEnquiryCount());
                lAllCount = lAllCount + data.getDirectEnquiryCount();
                bdgDirectTotal.setVisibility(View.VISIBLE);
            } else {
                bdgDirectTotal.setVisibility(View.GONE);
            }

            if (lAllCount > 0) {
                allCount = lAllCount;
                bdgAllTotal.setText("Total " + lAllCount);
                bdgAllTotal.setVisibility(View.VISIBLE);
            } else {
                bdgAllTotal.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lighter refresh used on resume without a company change: it sends no token and updates only
     * the unread badges, leaving totals and the cached home data as they are. A non-success status
     * or a failure changes nothing.
     */
    private void GetUnreadEnquiriesCount() {
        Call<pojoUpdateToken> call =
                RetrofitClient.getInstance().getApi().GetUnreadEnquiriesCount(UserId, CompanyId);
        call.enqueue(new Callback<pojoUpdateToken>() {

            @Override
            public void onResponse(Call<pojoUpdateToken> call, Response<pojoUpdateToken> response) {
                try {
                    pojoUpdateToken data = response.body();
                    if (data.getStatus().equals("success")) {
                        setUnreadCount(data);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<pojoUpdateToken> call, Throwable t) {
            }
        });
    }

    /**
     * Hides every unread badge first, so a source whose unread count dropped to zero loses its
     * badge. Each positive source is shown with the lbl_unread string formatted with its count,
     * and the All badge shows the sum. Example: live 3, direct 2 and the others 0 show the Live
     * and Direct badges, and All shows 5. A null argument leaves all badges as they were.
     */
    private void setUnreadCount(pojoUpdateToken data) {

        if (data != null) {
            bdgLive.setVisibility(View.GONE);
            bdgMID.setVisibility(View.GONE);
            bdgWebsite.setVisibility(View.GONE);
            bdgDirect.setVisibility(View.GONE);
            bdgAll.setVisibility(View.GONE);

            int lAllCount = 0;

            if (data.getLiveNewEnquiryCount() > 0) {
                bdgLive.setVisibility(View.VISIBLE);
                bdgLive.setText(getString(R.string.lbl_unread, data.getLiveNewEnquiryCount()));
                lAllCount = lAllCount + data.getLiveNewEnquiryCount();
            }
            if (data.getMidNewEnquiryCount() > 0) {
                bdgMID.setVisibility(View.VISIBLE);
                bdgMID.setText(getString(R.string.lbl_unread, data.getMidNewEnquiryCount()));
                lAllCount = lAllCount + data.getMidNewEnquiryCount();
            }
            if (data.getWebsiteNewEnquiryCount() > 0) {
                bdgWebsite.setVisibility(View.VISIBLE);
                bdgWebsite.setText(getString(R.string.lbl_unread, data.getWebsiteNewEnquiryCount()));
                lAllCount = lAllCount + data.getWebsiteNewEnquiryCount();
            }
            if (data.getDirectNewEnquiryCount() > 0) {
                bdgDirect.setVisibility(View.VISIBLE);
                bdgDirect.setText(getString(R.string.lbl_unread, data.getDirectNewEnquiryCount()));
                lAllCount = lAllCount + data.getDirectNewEnquiryCount();
            }

            if (lAllCount > 0) {
                bdgAll.setVisibility(View.VISIBLE);
                bdgAll.setText(getString(R.string.lbl_unread, lAllCount));
            }

        }
    }

    // Parses the advertisement date and returns it one year later as dd-MM-yyyy
    private String getADVTDate(String advt_date) {

        // Reads the cached date as month/day/year. If parsing fails, the calendar keeps the
        // current time, so the result is counted from today.
        SimpleDateFormat advtDateFormat = new SimpleDateFormat("MM/dd/yyy");

        Calendar c = Calendar.getInstance();
        try {
            c.setTime(advtDateFormat.parse(advt_date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Adds 365 days to the parsed date.
        c.add(Calendar.DATE, 365);
        // The output is always ten characters, which matches the substring(0, 10) applied in
        // onCreate.
        SimpleDateFormat validTillFormat = new SimpleDateFormat("dd-MM-yyyy");
        return validTillFormat.format(c.getTime());
    }
}
