/*
 * The single callback the enquiry adapter invokes when it binds its last row.
 */
package com.tellelix.enquiry;

public interface OnLoadMoreListener {
    void onLoadMore();
}
