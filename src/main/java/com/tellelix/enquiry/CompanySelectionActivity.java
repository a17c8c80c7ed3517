/*
 * Lists the companies from the cached home reply and lets the user pick one, showing a selection
 * image on the current choice. onCreate reads the cached pojoUpdateToken and the stored company id
 * from DataCacheManager. A tap writes the picked company's id and name back to that cache and
 * redraws the list so the image moves. If no home data has been cached, the list stays empty.
 */
package com.tellelix.enquiry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CompanySelectionActivity extends AppCompatActivity {

    private RecyclerView recycler;
    private List<companies> mCompaniesList;
    private CompaniesAdapter companiesAdapter;
    private String CompanyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_selection);
        // These calls assume the theme provides an action bar, because getSupportActionBar returns
        // null otherwise.
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Companies");

        //Bind Resource IDs
        recycler = findViewById(R.id.recycler);
        // Starting with an empty list lets getItemCount return 0 when there is no cached data or
        // no companies.
        mCompaniesList = new ArrayList<>();

        pojoUpdateToken mpojoUpdateToken = (pojoUpdateToken) DataCacheManager.getInstance(CompanySelectionActivity.this).getData(Common.USER_HOME_DATA, pojoUpdateToken.class);

        if (mpojoUpdateToken != null && mpojoUpdateToken.getCompanies() != null) {
            mCompaniesList = mpojoUpdateToken.getCompanies();
        }
        // getData returns an empty string when nothing was stored, so equals in onBindViewHolder
        // still runs and no row is marked.
        CompanyId = DataCacheManager.getInstance(CompanySelectionActivity.this).getData(Common.CompanyId);
        companiesAdapter = new CompaniesAdapter();
        recycler.setAdapter(companiesAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    public class CompaniesAdapter extends RecyclerView.Adapter<CompaniesAdapter.CompaniesHolder> {

        @Override
        public CompaniesAdapter.CompaniesHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_list_adapter_view, parent, false);
            return new CompaniesAdapter.CompaniesHolder(view);
        }

        @Override
        public void onBindViewHolder(CompaniesAdapter.CompaniesHolder holder, int position) {
            // The listener is made once per holder, so the row's current position travels in the
            // tag and is read back on click.
            holder.itemView.setTag(position);
            holder.title.setText(mCompaniesList.get(position).getCompanyName());

            // Example: a stored id "3" shows the image on the row whose company id is "3" and
            // hides it on every other row.
            if (CompanyId.equals(mCompaniesList.get(position).getCompanyId())) {
                holder.imgSelection.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the image's space, so names stay aligned whether or not a row is
                // selected.
                holder.imgSelection.setVisibility(View.INVISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            return mCompaniesList.size();
        }

        public class CompaniesHolder extends RecyclerView.ViewHolder {
            private TextView title;
            private ImageView imgSelection;

            public CompaniesHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.comapany_name);
                imgSelection = itemView.findViewById(R.id.img_selection);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Order matters: the in-memory id is set first so the rebinds compare
                        // against the new choice, both values are saved, then notifyDataSetChanged
                        // redraws every row.
                        int position = (Integer) view.getTag();
                        CompanyId = mCompaniesList.get(position).getCompanyId();
                        DataCacheManager.getInstance(CompanySelectionActivity.this).storeData(Common.CompanyName, mCompaniesList.get(position).getCompanyName());
                        DataCacheManager.getInstance(CompanySelectionActivity.this).storeData(Common.CompanyId, mCompaniesList.get(position).getCompanyId());
                        notifyDataSetChanged();
                    }
                });

            }
        }
    }
}
