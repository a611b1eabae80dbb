package app.inquiry;

/** The inquiry list screen; the row actions cast it back to InquiryListActivity. */
public interface InquiryListCallback {
}
