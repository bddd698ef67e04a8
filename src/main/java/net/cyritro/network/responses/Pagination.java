package net.cyritro.network.responses;

import com.google.gson.annotations.SerializedName;

/** Paging data of a list answer: the neighbour pages (null at either end) and the item count. */
public class Pagination {

    @SerializedName("nextPage")
    private Integer nextPage;

    @SerializedName("prevPage")
    private Integer prevPage;

    @SerializedName("totalCount")
    private Integer totalCount;

    public Integer getNextPage() {
        return nextPage;
    }

    public Integer getPrevPage() {
        return prevPage;
    }

    public Integer getTotalCount() {
        return totalCount;
    }
}
