/*
 * Feeds a RecyclerView with enquiry records. onCreateViewHolder inflates the row layout given to
 * the constructor. onBindViewHolder fills the holder's text views from the record at that
 * position, labels the enquiry type from its subject, and makes the card open EnquiryDetail when
 * tapped. Binding the last row notifies the registered OnLoadMoreListener. setEnquiries replaces
 * the list reference as a whole and redraws every row, and getDateFromString reformats the
 * received-date text before it is shown.
 */
package com.tellelix.enquiry;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Binds each Datum to a row inflated from rowLayout; tapping a row's card opens EnquiryDetail for
 * that record. enquiries must be non-null because getItemCount reads its size.
 */
public class EnquiryListAdapter extends RecyclerView.Adapter<EnquiryListAdapter.EnquiryViewHolder> {
    private String Type;
    private List<Datum> enquiries;
    /**
     * Layout resource id inflated for every row.
     */
    private int rowLayout;
    private Context context;
    private OnLoadMoreListener mOnLoadMoreListener;

    public EnquiryListAdapter(List<Datum> enquiries, int rowLayout, Context context, String type) {
        this.enquiries = enquiries;
        this.rowLayout = rowLayout;
        this.context = context;
        Type = type;
    }
    /**
     * Replaces rather than appends and then redraws all rows, so a caller loading further pages
     * must pass the combined list.
     */
    public void setEnquiries(List<Datum> enquiries) {
        this.enquiries = enquiries;
        notifyDataSetChanged();
    }

    /**
     * Optional; with no listener set, binding the last row does nothing extra.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }
    /**
     * Looks up the row's views once per holder so that binding only sets values; each id must
     * exist in rowLayout, or the field stays null and binding fails.
     */
    public class EnquiryViewHolder extends RecyclerView.ViewHolder {

        TextView tvEmailFrom;
        TextView tvEmailTo;
        TextView tvMsgBody;
        TextView tvDate;
        TextView tvType;
        LinearLayout llListCard;
        TextView tvNewBadge;

        public EnquiryViewHolder(View v) {
            super(v);

            tvEmailFrom = v.findViewById(R.id.tvEmailFrom);
            tvEmailTo = v.findViewById(R.id.tvEmailTo);
            tvMsgBody = v.findViewById(R.id.tvMsgBody);
            tvDate = v.findViewById(R.id.tvDate);
            tvType = v.findViewById(R.id.tvType);
            llListCard = v.findViewById(R.id.llListCard);
            tvNewBadge = v.findViewById(R.id.tvNewBadge);

        }
    }

    @Override
    public EnquiryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(rowLayout, viewGroup, false);
        return new EnquiryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EnquiryViewHolder enquiryViewHolder, int i) {

        enquiryViewHolder.tvEmailFrom.setText(enquiries.get(i).getEmailSender());
        enquiryViewHolder.tvEmailTo.setText(enquiries.get(i).getEmailTo());
        enquiryViewHolder.tvDate.setText(getDateFromString(enquiries.get(i).getEmailRecdDate()));
        enquiryViewHolder.tvMsgBody.setText(enquiries.get(i).getEmailSubject());
        // Checks run in this order, the first match wins and all are case-sensitive, so "MID
        // Enquiry From Website" is labelled Website Enquiry; the subject must be non-null because
        // contains is called on it.
        if(enquiries.get(i).getEmailSubject().contains("Enquiry From Website")){
            enquiryViewHolder.tvType.setText("Website Enquiry");
        }else if (enquiries.get(i).getEmailSubject().contains("Enquiry from Live Chat")){
            enquiryViewHolder.tvType.setText("Live Chat Enquiry");
        }else if (enquiries.get(i).getEmailSubject().contains("MID")){
            enquiryViewHolder.tvType.setText("MID Portal Enquiry");
        }else{
            enquiryViewHolder.tvType.setText("Direct Enquiry");
        }


        // Hidden on every bind, so a recycled row never keeps the badge.
        enquiryViewHolder.tvNewBadge.setVisibility(View.GONE);

        // Showing the last row asks the listener, if any, for the next page.
        if (i == enquiries.size() - 1 && mOnLoadMoreListener != null) {
            mOnLoadMoreListener.onLoadMore();
        }


        // The listener captures the position i of this bind and opens the record at that index
        // when tapped.
        enquiryViewHolder.llListCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                    Intent intent = new Intent(context, EnquiryDetail.class);
                    intent.putExtra("ID", String.valueOf(enquiries.get(i).getErId()));
                    // Starting an activity from a Context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return enquiries.size();
    }

    // Extracts the millisecond value from a "/Date(...)/" string and formats it
    private String getDateFromString(String datetime)
    {
        // Example: "/Date(1500000000000)/" becomes "1500000000000)/" after the first cut and
        // "1500000000000" after the second. Any exception is caught, and the method returns
        // whatever datetime held at that point. Missing parentheses or a null input return the raw
        // input, and "(abc)" returns "abc".
        try {
            datetime = datetime.substring(datetime.indexOf("(") + 1);
            datetime = datetime.substring(0, datetime.indexOf(")"));
            if (datetime.length() > 0) {
                long timeInMilliseconds = Long.parseLong(datetime);
                Date mDate = new Date(timeInMilliseconds);
                // Uses the device's default time zone and locale, giving day, short month name,
                // year and a 12-hour time with an AM/PM marker.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy hh:mm a");
                datetime = dateFormat.format(mDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datetime;
    }


}
