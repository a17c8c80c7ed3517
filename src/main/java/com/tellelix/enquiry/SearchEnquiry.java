/*
 * Lets a user search enquiries for the cached company by free text and shows the matches in a
 * list. A button tap or the keyboard's Done action leads to searchList, which hides the keyboard,
 * shows the spinner and sends an asynchronous Retrofit request with the company id and the typed
 * text. The callback either fills the shared adapter and puts the match count in the title, or
 * falls back to showNoResult, which clears the adapter and shows the empty-state panel. The
 * adapter is created once in onCreate and reused by every search.
 */
package com.tellelix.enquiry;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchEnquiry extends AppCompatActivity {


    EditText etSearch;

    Button btnSearch;
    RecyclerView rvSearchedList;
    LinearLayout mNoDataContainer;
    private ImageView mSearchIcon;
    private TextView mSearchText;
    private SpinKitView mProgressBar;
    /**
     * Holds the most recent response body; it is overwritten on each reply and read only inside
     * that reply's callback.
     */
    PojoEnquiryList searchResponsesData;
    private EnquiryListAdapter listAdapter;


    /**
     * Company id read from DataCacheManager once in onCreate and sent with every search; it is not
     * re-read while this screen stays open.
     */
    String CompanyId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_enquiry);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        // Html.fromHtml wraps the title in a font tag so the action bar draws it in a fixed color.
        setTitle(Html.fromHtml("<font color='#000000'> " + "Search Enquiry" + " </font>"));

        CompanyId = DataCacheManager.getInstance(this).getData("company_id");


        mSearchIcon = findViewById(R.id.search_icon);
        mSearchText = findViewById(R.id.search_text);
        rvSearchedList = findViewById(R.id.rvSearchedList);
        btnSearch=findViewById(R.id.btnSearch);
        etSearch=findViewById(R.id.etSearch);
        mNoDataContainer = findViewById(R.id.container_no_result);
        mProgressBar = findViewById(R.id.progress_bar);

        // The adapter starts empty. Each search replaces its contents through setEnquiries.
        listAdapter=new EnquiryListAdapter(new ArrayList<>(), R.layout.list_card,getApplicationContext(),"");
        rvSearchedList.setAdapter(listAdapter);
        rvSearchedList.setLayoutManager(new LinearLayoutManager(this));

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a non-empty field is searched; the text is not trimmed, so a single space
                // counts as input.
                if(etSearch.getText().toString().length()>0){
                    // The connectivity check runs only on this button path; the keyboard path
                    // below calls searchList directly.
                    if (commonVariables.isInternetAvailable(SearchEnquiry.this)) {
                        searchList();

                    } else {
                        Toast.makeText(SearchEnquiry.this, "Internet Connection not available", Toast.LENGTH_SHORT).show();

                    }
                }
                else{
                    Toast.makeText(SearchEnquiry.this,"Please, Input some data", Toast.LENGTH_SHORT).show();
                }


            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only IME_ACTION_DONE is consumed; returning false for any other action leaves it
                // to the default handling.
                if(actionId==EditorInfo.IME_ACTION_DONE){

                    if(etSearch.getText().toString().length()>0){
                        searchList();

                    }
                    else{
                        Toast.makeText(SearchEnquiry.this,"Please, Input some data", Toast.LENGTH_SHORT).show();
                    }

                    handled = true;
                }


                return handled;
            }
        });




    }


    private void searchList() {
        // Hides the keyboard from the focused view's window before the request so the results area
        // is not covered.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

        // The spinner stays visible until a callback path hides it, either the success branch or
        // showNoResult.
        mProgressBar.setVisibility(View.VISIBLE);
        Call<PojoEnquiryList> callSearch = RetrofitClient.getInstance().getApi().getSearchList(
                CompanyId ,
                etSearch.getText().toString());


        // enqueue runs the request off the main thread, and on Android Retrofit delivers these
        // callbacks on the main thread, so views can be touched here.
        callSearch.enqueue(new Callback<PojoEnquiryList>() {
            @Override
            public void onResponse(Call<PojoEnquiryList> call, Response<PojoEnquiryList> response) {


                // A null body or a missing status or data list throws inside this try, and the
                // catch sends it to the empty state like any other failure.
                try {
                    searchResponsesData = response.body();
                    // Any status other than exactly success counts as no result, and so does a
                    // success reply with an empty data list.
                    if (searchResponsesData.getStatus().equals("success")) {
                        if (searchResponsesData.getData().size() == 0) {
                            showNoResult();
                        } else {
                            mNoDataContainer.setVisibility(View.GONE);
                            rvSearchedList.setVisibility(View.VISIBLE);
                            // Example: a reply with 3 matches sets the title to Enquiry (3).
                            setTitle("Enquiry" + " (" + response.body().getData().size() + ")");
                            listAdapter.setEnquiries(response.body().getData());
                            mProgressBar.setVisibility(View.GONE);
                        }
                    } else {
                        showNoResult();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showNoResult();
                }
        }

            @Override
            public void onFailure(Call<PojoEnquiryList> call, Throwable t) {
                // Network errors and replies that fail to convert land here and show the same
                // empty state as a search with no matches.
                showNoResult();
            }
        });

}

    /**
     * Up and Back both just finish this activity.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return (true);
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Resets the screen to its empty state: clears the list, restores the default title, swaps in
     * the no-data image and text, and hides both the spinner and the list. It is called from every
     * non-success path.
     */
    private void showNoResult() {

        listAdapter.setEnquiries(new ArrayList<>());
        setTitle("Search Enquiry");
        mSearchIcon.setImageResource(R.drawable.ic_undraw_no_data);
        mSearchText.setText("No search result found.");
        mProgressBar.setVisibility(View.GONE);
        mNoDataContainer.setVisibility(View.VISIBLE);
        rvSearchedList.setVisibility(View.GONE);
    }

}
