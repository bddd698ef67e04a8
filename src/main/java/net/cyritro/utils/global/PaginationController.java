package net.cyritro.utils.global;

/**
 * Paging state of a list loaded page by page: the page to ask for next, the page size, and whether
 * the whole list has been received (isFullFilled).
 */
public class PaginationController {
    private final int mFirstPage;
    private final int mPageSize;
    private int mPage;
    private boolean mFullFilled;

    public PaginationController(int firstPage, int pageSize) {
        mFirstPage = firstPage;
        mPageSize = pageSize;
        mPage = firstPage;
    }

    /** With restart, goes back to the first page; returns this for the request to read. */
    public PaginationController withRestart(boolean restart) {
        if (restart) {
            mPage = mFirstPage;
            mFullFilled = false;
        }
        return this;
    }

    /** Moves on to the next page once one has arrived. */
    public void nextPage() {
        mPage++;
    }

    public int getPage() {
        return mPage;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public boolean isFullFilled() {
        return mFullFilled;
    }

    public void setFullFilled(boolean fullFilled) {
        mFullFilled = fullFilled;
    }
}
