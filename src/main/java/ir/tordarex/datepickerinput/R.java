package ir.tordarex.datepickerinput;

public final class R {
    private R() {

    }

    public static final class attr {
        public static int cornerRadius;

        private attr() {

        }

        static {
            cornerRadius = 2130968930;
        }
    }

    public static final class drawable {
        public static int round_clear_24;

        private drawable() {

        }

        static {
            round_clear_24 = 2131231039;
        }
    }

    public static final class string {
        public static int confirm;
        public static int today;

        private string() {

        }

        static {
            confirm = 2132017326;
            today = 2132017990;
        }
    }

    public static final class styleable {
        public static int DatePickerInput_cornerRadius;
        public static int[] DatePickerInput;

        private styleable() {

        }

        static {
            DatePickerInput_cornerRadius = 0;
            DatePickerInput = new int[]{2130968930};
        }
    }
}
