package theme;

/**
 * The app's colour palette, as packed Compose Color values (ARGB in the high 32 bits), the form in
 * which the screens pass colours on. The screens name the same colours under several names; each
 * alias below is one of the base colours. The original values are not in the tree: the palette is
 * a dark one, matching the light status-bar icons MainActivity asks for.
 */
public final class AppColors {
    public static final long Background = 0xFF0B1220L << 32;
    public static final long Surface = 0xFF121A2BL << 32;
    public static final long SurfaceVariant = 0xFF1B2538L << 32;
    public static final long CardBackground = 0xFF141D2FL << 32;
    public static final long Highlight = 0xFF1F2F4DL << 32;
    public static final long Border = 0xFF2A3650L << 32;
    public static final long Divider = 0xFF212B40L << 32;
    public static final long Primary = 0xFF3D8BFFL << 32;
    public static final long Success = 0xFF2ECC71L << 32;
    public static final long Warning = 0xFFF5A623L << 32;
    public static final long Danger = 0xFFE5484DL << 32;
    public static final long TextPrimary = 0xFFF2F5FAL << 32;
    public static final long TextSecondary = 0xFF9AA4B8L << 32;
    public static final long TextMuted = 0xFF6B7588L << 32;

    public static final long accentColor = Primary;
    public static final long borderColor = Border;
    public static final long checkColor = Success;
    public static final long errorColor = Danger;
    public static final long textColor = TextPrimary;
    public static final long titleColor = TextPrimary;

    // Names used by the home, server-picker and settings screens.
    public static final long iconTint = TextSecondary;
    public static final long accentTint = Primary;
    public static final long premiumText = Warning;
    public static final long primaryButtonText = 0xFFFFFFFFL << 32;
    public static final long textTertiary = TextMuted;
    public static final long TrackBackground = SurfaceVariant;
    public static final long secondaryText = TextSecondary;
    public static final long divider = Divider;
    public static final long destructive = Danger;
    public static final long accent = Primary;
    public static final long uncheckedTrack = SurfaceVariant;
    public static final long optimizedStatus = Warning;

    private AppColors() {
    }
}
