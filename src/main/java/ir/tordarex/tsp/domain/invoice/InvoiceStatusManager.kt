/*
 * Turns status strings into display data in two independent ways. StatusTag groups statuses into a
 * tag with a label and colours. invoiceStatusStringRes gives one label per status. For a tag
 * lookup, all entries' status lists are flattened in entry order into one list, and the contiguous
 * index range each entry occupies is computed. get then locates a status by its first index in
 * that list and returns the entry whose range holds it. A status listed under two entries
 * therefore resolves to the earlier entry.
 */
package ir.tordarex.tsp.domain.invoice

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import ir.tordarex.tsp.R

class InvoiceStatusManager{

    /**
     * The entry order matters: it fixes where each entry's statuses sit in statusTagList and so
     * which entry wins for a repeated status.
     */
    enum class StatusTag(
        val statuses: List<String>,
        @StringRes val tagStringRes: Int,
        @ColorRes val backgroundColorRes: Int,
        @ColorRes val foregroundColorRes: Int,
    ){
        SUCCESS(
            statuses = listOf(
                "InquiryIntaSuccess"
            ),
            tagStringRes = R.string.success,
            backgroundColorRes = R.color.success_background,
            foregroundColorRes = R.color.success_text,
        ),
        PROCESSING(
            statuses = listOf(
                "InsertedInDb",
                "ValidationSuccess",
                "SentToIntaSuccess",
                "SentForValidation",
                "SentToInta",
                "SentInquiry",
                "InquiryIntaInProgress",
                "ReadyForSending",
                "CheckByAdmin",
                "InquiryFailed",
                "InquiryError",
                "InquiryIntaNotFound",
                "InquiryIntaTimeout",
                "SentToIntaError",
                "SentToIntaFailed",
            ),
            tagStringRes = R.string.processing,
            backgroundColorRes = R.color.processing_background,
            foregroundColorRes = R.color.processing_text,
        ),
        VALIDATION_FAILURE(
            statuses = listOf(
                "ValidationFailed",
                "InvoiceIncorrectFields",
            ),
            tagStringRes = R.string.validator_failure,
            backgroundColorRes = R.color.validation_failure_background,
            foregroundColorRes = R.color.validation_failure_text,
        ),
        /**
         * "InquiryIntaNotFound" is also listed under PROCESSING at an earlier index, so get
         * returns PROCESSING for it, not FAILURE.
         */
        FAILURE(
            statuses = listOf(
                "InquiryIntaFailed",
                "InquiryIntaNotFound",
            ),
            tagStringRes = R.string.failure,
            backgroundColorRes = R.color.failure_background,
            foregroundColorRes = R.color.failure_text,
        ),
        /**
         * The empty list gives this entry an empty range (20..19), so get returns it only through
         * its else branch.
         */
        UNDEFINED(
            statuses = listOf(),
            tagStringRes = R.string.undefined,
            backgroundColorRes = R.color.undefined_background,
            foregroundColorRes = R.color.undefined_text
        ),
        ;

        companion object{
            /**
             * Holds 20 strings, including "InquiryIntaNotFound" twice, and must stay in entry
             * order for the ranges below to line up.
             */
            internal val statusTagList = entries.flatMap { it.statuses }
            private val statusTagSizes = entries.map { it.statuses.size }
            // Index range of each tag's statuses inside statusTagList, in entry order
            private val statusTagListRanges =
                buildList {
                    // The seed range ends at -1 so the first real range starts at 0; it is dropped
                    // afterwards.
                    add(IntRange(-1, -1))
                    statusTagSizes.forEach {
                        // Each range starts one past the previous end: sizes 1, 15, 2, 2, 0 give
                        // 0..0, 1..15, 16..17, 18..19 and 20..19.
                        add(IntRange(last().last + 1, last().last + it))
                    }
                }.drop(1)

            /**
             * A status not in the list gets index -1, which lies in no range, so it maps to
             * UNDEFINED.
             */
            fun get(status: String): StatusTag{
                val index = statusTagList.indexOf(status)
                // The branches are tested in order and the first true one wins; the ranges do not
                // overlap, so at most one can match.
                return when(true){
                    (index in statusTagListRanges[SUCCESS.ordinal]) -> SUCCESS
                    (index in statusTagListRanges[PROCESSING.ordinal]) -> PROCESSING
                    (index in statusTagListRanges[VALIDATION_FAILURE.ordinal]) -> VALIDATION_FAILURE
                    (index in statusTagListRanges[FAILURE.ordinal]) -> FAILURE
                    else -> UNDEFINED
                }
            }
        }
    }

    companion object{

        /**
         * Exposes the flattened tag list, so a listed status, such as "InquiryIntaNotFound", can
         * appear more than once.
         */
        val invoiceStatuses: List<String> get() = StatusTag.statusTagList
        /**
         * Unrelated to StatusTag: "NoFurtherActionIsRequired" has a label here, but get still tags
         * it UNDEFINED. Any unknown status falls back to the same undefined string that the
         * UNDEFINED tag uses.
         */
        fun invoiceStatusStringRes(status: String): Int {
            return when(status){
                "InsertedInDb" -> R.string.InsertedInDb
                "ValidationSuccess" -> R.string.ValidationSuccess
                "SentToIntaSuccess" -> R.string.IntaSuccess
                "SentToIntaFailed" -> R.string.IntaFailed
                "InquiryIntaSuccess" -> R.string.InquiryIntaSuccess
                "InquiryIntaNotFound" -> R.string.InquiryIntaNotFound
                "InquiryIntaFailed" -> R.string.InquiryIntaFailed
                "CheckByAdmin" -> R.string.CheckByAdmin
                "ValidationFailed" -> R.string.ValidationFailed
                "InvoiceIncorrectFields" -> R.string.InvoiceIncorrectFields
                "InquiryError" -> R.string.InquiryError
                "InquiryIntaInProgress" -> R.string.InquiryIntaPending
                "InquiryIntaTimeout" -> R.string.InquiryIntaTimeOut
                "ReadyForSending" -> R.string.ReadyForSending
                "SentForValidation" -> R.string.SentForValidation
                "SentToInta" -> R.string.SentToInta
                "SentInquiry" -> R.string.SentInquiry
                "InquiryFailed" -> R.string.InquiryFailed
                "SentToIntaError" -> R.string.IntaError
                "NoFurtherActionIsRequired" -> R.string.NoFurtherActionIsRequired
                else -> R.string.undefined
            }
        }
    }
}
