package ir.tordarex.data;

public final class R {
    private R() {

    }

    public static final class string {
        public static int downloading_latest_version;
        public static int generic_exception;
        public static int network_error;
        public static int protocol_error;
        public static int sqlite_corrupted;
        public static int sqlite_db_access_error;
        public static int ssl_error;
        public static int update;
        public static int your_invoices_sent;

        private string() {

        }

        static {
            generic_exception = 2132017455;
            protocol_error = 2132017843;
            ssl_error = 2132017919;
            sqlite_db_access_error = 2132017918;
            sqlite_corrupted = 2132017917;
            your_invoices_sent = 2132018050;
            downloading_latest_version = 2132017378;
            update = 2132018021;
            network_error = 2132017741;
        }
    }
}
