package ir.tordarex.topmodalview;

public final class R {
    private R() {

    }

    public static final class id {
        public static int card_view;
        public static int card_view_shadow;
        public static int layout_container;
        public static int layout_top_modal;
        public static int view_scrim;

        private id() {

        }

        static {
            view_scrim = 2131362913;
            card_view_shadow = 2131362012;
            layout_top_modal = 2131362343;
            layout_container = 2131362299;
            card_view = 2131362008;
        }
    }

    public static final class layout {
        public static int top_modal_view;

        private layout() {

        }

        static {
            top_modal_view = 2131558621;
        }
    }

    public static final class style {
        public static int TopModalShapeAppearance;

        private style() {

        }

        static {
            TopModalShapeAppearance = 2132083476;
        }
    }
}
