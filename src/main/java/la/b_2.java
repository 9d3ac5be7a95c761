package la;

import theme.AppColors;

/**
 * The theme's colours for the home header's toolbar icons, as packed Compose Color values: the
 * icon tint, and the spinners that replace the refresh icon (h) and the log-out icon (q) while
 * those actions run.
 */
public final class b_2 {
    public static final long h = AppColors.Primary;
    public static final long j = AppColors.iconTint;
    public static final long q = AppColors.Danger;

    private b_2() {
    }
}
