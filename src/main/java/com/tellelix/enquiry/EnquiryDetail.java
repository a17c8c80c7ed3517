/*
 * Shows one enquiry fetched by the ID passed in the launching intent. onCreate binds the views
 * and, only when a connection is available, calls getDetails, which enqueues a Retrofit request
 * and fills the header fields and body in the callback. The subject line picks the enquiry type
 * and whether the body is rendered in the WebView or in a TextView. Live-chat bodies have their
 * timestamps turned into line breaks first. Any failed, unsuccessful or unparseable response ends
 * in the same toast.
 */
package com.tellelix.enquiry;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.github.ybq.android.spinkit.SpinKitView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnquiryDetail extends AppCompatActivity {

    TextView tvType, tvEmailFrom, tvEmailTo, tvDate, tvSubject, tvMsgBody;

    /**
     * Read from the "ID" intent extra in onCreate and sent unchanged as the request argument; it
     * stays null when the extra is absent.
     */
    String Id;

    PojoEnquiryDetail pojoEnquiryDetail;

    private SpinKitView mProgressBar;

    /**
     * Matches "<", then any mix of double-quoted runs, single-quoted runs or characters other than
     * quotes and ">", then ">". A ">" inside a quoted attribute therefore does not end the tag.
     */
    private static final String HTML_TAG_PATTERN = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>";

    /**
     * Day-month-four-digit-year, a space, then hour 01 to 23 with two-digit minutes and seconds,
     * the stamp that starts each live-chat line.
     */
    private static final String LIVE_CHAT_PATTERN = "([0-3][0-9])\\-([0-1][0-9])"
            + "\\-([0-9][0-9][0-9][0-9])\\s(2[0-3]|1[0-9]|0[1-9])(:[0-5]\\d)(:[0-5]\\d)";

    /**
     * Same stamp with the year first, tried only when the day-first form finds nothing.
     */
    private static final String LIVE_CHAT_PATTERN_YMD = "([0-9][0-9][0-9][0-9])\\-([0-1][0-9])\\-([0-3][0-9])"
            + "\\s(2[0-3]|1[0-9]|0[1-9])(:[0-5]\\d)(:[0-5]\\d)";

    private WebView webview;

    /**
     * Compiled once per class; the null branch is only reached if the pattern constant is empty.
     */
    static Pattern htmlValidator =
            TextUtils.isEmpty(HTML_TAG_PATTERN) ? null : Pattern.compile(HTML_TAG_PATTERN);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_detail);

        setTitle(Html.fromHtml("<font color='#000000'>" + "Enquiry Detail" + "</font>"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        mProgressBar = findViewById(R.id.progress_bar);

        webview = findViewById(R.id.webview);

        tvType = findViewById(R.id.tvType);
        tvEmailFrom = findViewById(R.id.tvEmailFrom);
        tvEmailTo = findViewById(R.id.tvEmailTo);
        tvDate = findViewById(R.id.tvDate);
        tvSubject = findViewById(R.id.tvSubject);
        tvMsgBody = findViewById(R.id.tvMsgBody);

        Id = getIntent().getStringExtra("ID");

            // Without a connection no request is made and the fields stay as laid out.
            if (commonVariables.isInternetAvailable(this)) {

                getDetails();

            } else {
                Toast.makeText(this, "Internet Connection not available", Toast.LENGTH_SHORT).show();
            }

    }

    private void getDetails() {

        mProgressBar.setVisibility(View.VISIBLE);

        Call<PojoEnquiryDetail> call = RetrofitClient.getInstance().getApi().getEnquiryDetails(Id);
        call.enqueue(new Callback<PojoEnquiryDetail>() {
            @Override
            public void onResponse(Call<PojoEnquiryDetail> call, Response<PojoEnquiryDetail> response) {

                // The spinner is hidden before parsing, so it also disappears when the parsing
                // below throws.
                mProgressBar.setVisibility(View.GONE);

                try {
                    // A null body or data object makes the following calls throw, and the catch
                    // shows the generic toast.
                    pojoEnquiryDetail = response.body();

                    if (pojoEnquiryDetail.getStatus().equals("success")) {

                        List<String> tempLiveChatMatchList = new ArrayList<>();

                        int iD = pojoEnquiryDetail.getData().getErId();

                        tvEmailFrom.setText(pojoEnquiryDetail.getData().getEmailSender());
                        tvEmailTo.setText(pojoEnquiryDetail.getData().getEmailTo());
                        tvDate.setText(getDateFromString(pojoEnquiryDetail.getData().getEmailRecdDate()));
                        tvSubject.setText(pojoEnquiryDetail.getData().getEmailSubject());

                        String body = pojoEnquiryDetail.getData().getEmailBody();

                        boolean ifLoadWebview = true;

                        // Checks run in order, so a subject containing both "Enquiry From Website"
                        // and "MID" is classed as a website enquiry. A null subject throws and
                        // falls to the catch.
                        if (pojoEnquiryDetail.getData().getEmailSubject().contains("Enquiry From Website")){
                            tvType.setText("Website Enquiry");
                            ifLoadWebview = true;
                        }else if (pojoEnquiryDetail.getData().getEmailSubject().contains("Enquiry from Live Chat")){
                            ifLoadWebview = false;

                            // Chat timestamps are replaced by line breaks so each message starts on its own line
                            final Pattern pattern = Pattern.compile(LIVE_CHAT_PATTERN);
                            final Matcher matcher = pattern.matcher(body);
                            while (matcher.find()) {
                                tempLiveChatMatchList.add(matcher.group(0));
                            }

                            // If day-first stamps were found, year-first stamps are never
                            // searched, so a body mixing both keeps the latter.
                            if (tempLiveChatMatchList.size() == 0) {
                                final Pattern ymdPattern = Pattern.compile(LIVE_CHAT_PATTERN_YMD);
                                final Matcher ymdMatcher = ymdPattern.matcher(body);
                                while (ymdMatcher.find()) {
                                    tempLiveChatMatchList.add(ymdMatcher.group(0));
                                }
                            }

                            if (tempLiveChatMatchList.size() > 0){
                                for (int i = 0; i < tempLiveChatMatchList.size(); i++){
                                    // Each stamp is replaced everywhere it occurs. Repeated stamps
                                    // add duplicate list entries whose later replace finds
                                    // nothing. Two stamps give two "<br><br>" breaks, which the
                                    // TextView path renders via validateHtml.
                                    body = body.replace(tempLiveChatMatchList.get(i), "<br><br>");
                                }
                            }

                            tvType.setText("Live Chat Enquiry");

                        }else if (pojoEnquiryDetail.getData().getEmailSubject().contains("MID")){
                            tvType.setText("MID Portal Enquiry");
                            ifLoadWebview = true;
                        }else {
                            tvType.setText("Direct Enquiry");
                            ifLoadWebview = false;
                        }

                        if (ifLoadWebview){
                            webview.setVisibility(View.VISIBLE);
                            tvMsgBody.setVisibility(View.GONE);

                            // Only these exact attribute strings are rewritten; tables with other
                            // widths or attribute order keep their fixed widths.
                            String html = body
                                    .replace("width=\"380\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\"", "class=\"table\"")
                                    .replace("width=\"900\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\"", "class=\"table\"")
                                    .replace("width=\"107\"", "")
                                    .replace("width=\"793\"", "");

                            // html.getBytes() uses the platform default charset. Passing base64
                            // with the "base64" encoding argument avoids the percent-escaping
                            // loadData otherwise needs for characters such as '#' and '%'.
                            String html64 = Base64.encodeToString(html.getBytes(), Base64.NO_PADDING);

                            webview.loadData(html64, "text/html", "base64");

                        }else {
                            webview.setVisibility(View.GONE);
                            tvMsgBody.setVisibility(View.VISIBLE);

                            // Plain text without any tag is set as is, so its line breaks are kept
                            // rather than collapsed by the HTML parser.
                            if (validateHtml(body)){
                                tvMsgBody.setText(HtmlCompat.fromHtml(body, HtmlCompat.FROM_HTML_MODE_LEGACY));
                            }else {
                                tvMsgBody.setText(body);
                            }
                        }

                    } else {
                        Toast.makeText(EnquiryDetail.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(EnquiryDetail.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PojoEnquiryDetail> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(EnquiryDetail.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });

    }

    // Extracts the milliseconds inside "(...)" and formats them; on failure returns the text as far as it was cut
    private String getDateFromString(String date) {
        try {
            // For "x(123)y" this leaves "123)y"; with no "(" indexOf gives -1, so the whole string
            // is kept.
            date = date.substring(date.indexOf("(") + 1);
            // "123)y" becomes "123". With no ")" substring(0, -1) throws and the caught path
            // returns the text cut after "(".
            date = date.substring(0, date.indexOf(")"));

            // "()" leaves an empty string, which is returned without parsing.
            if (date.length() > 0) {
                long milliSeconds = Long.parseLong(date);
                Date netDate = (new Date(milliSeconds));
                // Formats in the device's default locale and time zone with a 12-hour clock and
                // AM/PM marker, so 123 ms is shown relative to the epoch in local time.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy hh:mm a");
                date = dateFormat.format(netDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date;
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Closing the activity returns to whatever started it; returning true marks the up action
        // handled.
        finish();

        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public static boolean validateHtml(final String text) {
        boolean isValid = false;
        if (null != htmlValidator) {
            // find() succeeds on the first tag anywhere, so "Hi<br>" is true while "2 < 3" is
            // false because no ">" follows.
            isValid = htmlValidator.matcher(text).find();
        }

        return isValid;
    }
}
