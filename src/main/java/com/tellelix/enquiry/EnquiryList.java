/*
 * Screen that fills a RecyclerView with enquiries fetched over Retrofit, one page per call to
 * getList. getList asks for page plus one, and its callback runs on the main looper, where it
 * appends the page to the shared list and hands that list back to the adapter. The flags isLoading
 * and isLastPage and the page counter are shared by the load-more listener and the callback.
 * onCreate must set up the adapter before the first getList, because the callback writes to it.
 */
package com.tellelix.enquiry;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Enquiries of the Type that Drower passes, for the company cached at sign-in. GetRecords gives
 * one page at a time; the adapter asks for the next when its last row is shown, until the list
 * holds the count that Drower passed or a page comes back empty.
 */
public class EnquiryList extends AppCompatActivity {

    private RecyclerView rvEnquiryList;
    private SpinKitView mProgressBar;
    private EnquiryListAdapter listAdapter;
    /**
     * The adapter receives this same list instance and receives it again through setEnquiries
     * after each addAll.
     */
    private final List<Datum> enquiries = new ArrayList<>();
    private String Type, CompanyId;
    /**
     * page counts the pages received so far. It starts at 0, so the first request asks for "1".
     */
    private int count, page;
    private boolean isLoading, isLastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        setTitle(getIntent().getStringExtra("title"));

        Type = getIntent().getStringExtra("Type");
        // Defaults to 0 when the extra is missing. In that case enquiries.size() < 0 is never
        // true, so only the first page ever loads.
        count = getIntent().getIntExtra("count", 0);
        CompanyId = DataCacheManager.getInstance(this).getData("company_id");

        mProgressBar = findViewById(R.id.progress_bar);
        rvEnquiryList = findViewById(R.id.rvEnquiryList);
        listAdapter = new EnquiryListAdapter(enquiries, R.layout.list_card, getApplicationContext(), Type);
        listAdapter.setOnLoadMoreListener(() -> {
            // Skips the request while one is in flight, after an empty or failing page, or once
            // the list holds count rows. For example, with count 12 and 12 rows loaded, no further
            // request is sent.
            if (!isLoading && !isLastPage && enquiries.size() < count) {
                getList();
            }
        });
        rvEnquiryList.setAdapter(listAdapter);

        // With no network no request is made, so the list stays empty and has no last row to
        // trigger a load-more.
        if (commonVariables.isInternetAvailable(this)) {
            getList();
        } else {
            Toast.makeText(this, "Internet Connection not available", Toast.LENGTH_SHORT).show();
        }
    }

    private void getList() {
        // Set before the call is queued, so a load-more that fires while the request is in flight
        // is ignored.
        isLoading = true;
        mProgressBar.setVisibility(View.VISIBLE);
        Call<PojoEnquiryList> call = RetrofitClient.getInstance().getApi()
                .getFilterList(CompanyId, Type, "", "", "", String.valueOf(page + 1));
        call.enqueue(new Callback<PojoEnquiryList>() {
            @Override
            public void onResponse(Call<PojoEnquiryList> call, Response<PojoEnquiryList> response) {
                isLoading = false;
                mProgressBar.setVisibility(View.GONE);
                try {
                    PojoEnquiryList pojoObj = response.body();
                    // A null body or null status throws inside the try and shows the toast.
                    // isLastPage stays false then, so a later scroll retries the same page.
                    if (pojoObj.getStatus().equals("success") && pojoObj.getData().size() > 0) {
                        // page advances only when a non-empty page arrives, so a failed request is
                        // retried with the same number.
                        page++;
                        enquiries.addAll(pojoObj.getData());
                        listAdapter.setEnquiries(enquiries);
                    } else {
                        // A status other than "success" also ends paging, the same as an empty
                        // page.
                        isLastPage = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(EnquiryList.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PojoEnquiryList> call, Throwable t) {
                // page and isLastPage are left as they were, so the next load-more asks for the
                // same page again.
                isLoading = false;
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(EnquiryList.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
