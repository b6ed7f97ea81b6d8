// Stand-in for the third-party skeleton-loading view (aglibs loading-skeleton), which no registry
// serves: a plain LinearLayout that shows its children as they are, without the shimmer.
package aglibs.loading.skeleton.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SkeletonLinearLayout extends LinearLayout {
    public SkeletonLinearLayout(Context context) { super(context); }
    public SkeletonLinearLayout(Context context, AttributeSet attrs) { super(context, attrs); }
    public SkeletonLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
